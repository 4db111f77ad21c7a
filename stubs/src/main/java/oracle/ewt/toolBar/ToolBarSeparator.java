// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Space between tool bar items, with an etched line in the middle.
 */
public class ToolBarSeparator extends ToolBarItem
{
  private int _width = 8;

  public ToolBarSeparator()
  {
    super(-1);
  }

  public void setSize(int width)
  {
    _width = width;
    revalidate();
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(_width, 22);
  }

  protected void paintComponent(Graphics g)
  {
    int x = getWidth() / 2;
    g.setColor(Color.gray);
    g.drawLine(x - 1, 2, x - 1, getHeight() - 3);
    g.setColor(Color.white);
    g.drawLine(x, 2, x, getHeight() - 3);
  }
}
