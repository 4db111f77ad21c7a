// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.lwAWT.LWComponent;

/**
 * An etched line between groups of menu items.
 */
public class LWMenuSeparator extends LWComponent
{
  public LWMenuSeparator()
  {
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(10, 6);
  }

  protected void paintComponent(Graphics g)
  {
    int y = getHeight() / 2 - 1;
    g.setColor(getBackground().darker());
    g.drawLine(2, y, getWidth() - 3, y);
    g.setColor(getBackground().brighter());
    g.drawLine(2, y + 1, getWidth() - 3, y + 1);
  }
}
