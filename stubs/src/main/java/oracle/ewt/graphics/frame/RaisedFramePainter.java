// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.graphics.frame;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws a raised 3-D frame. The indent is its thickness in pixels (at least 1); light on the top
 * and left edges, shadow on the bottom and right.
 */
public class RaisedFramePainter
{
  private static final RaisedFramePainter _painter = new RaisedFramePainter();

  protected RaisedFramePainter()
  {
  }

  public static RaisedFramePainter getFramePainter()
  {
    return _painter;
  }

  public void paint(Graphics g, int x, int y, int width, int height, int indent)
  {
    Color light = Color.white, shadow = Color.gray, dark = Color.darkGray;
    int n = Math.max(1, indent);
    for (int i = 0; i < n && 2 * i < width && 2 * i < height; i++)
    {
      int r = x + width - 1 - i, b = y + height - 1 - i;
      g.setColor(light);
      g.drawLine(x + i, y + i, r - 1, y + i);
      g.drawLine(x + i, y + i, x + i, b - 1);
      g.setColor(i == 0 ? dark : shadow);
      g.drawLine(x + i, b, r, b);
      g.drawLine(r, y + i, r, b);
    }
  }
}
