// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.painter.Painter;

/**
 * Paints a Boolean cell as a check box, ticked for Boolean.TRUE.
 */
public class CheckPainter implements Painter
{
  private static final CheckPainter _PAINTER = new CheckPainter();

  public static CheckPainter getPainter()
  {
    return _PAINTER;
  }

  public void paint(Component comp, Graphics g, Object data, int x, int y, int width, int height)
  {
    int s = 12;
    int bx = x + (width - s) / 2;
    int by = y + (height - s) / 2;
    g.setColor(Color.white);
    g.fillRect(bx, by, s, s);
    g.setColor(Color.darkGray);
    g.drawRect(bx, by, s - 1, s - 1);
    if (Boolean.TRUE.equals(data))
    {
      g.setColor(Color.black);
      for (int d = 0; d < 2; d++)
      {
        g.drawLine(bx + 2, by + 5 + d, bx + 4, by + 7 + d);
        g.drawLine(bx + 4, by + 7 + d, bx + 9, by + 2 + d);
      }
    }
  }

  public Dimension getPreferredSize(Component comp, Object data)
  {
    return new Dimension(12, 12);
  }
}
