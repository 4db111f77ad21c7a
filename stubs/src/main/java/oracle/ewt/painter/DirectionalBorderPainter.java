// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * An empty border of a fixed width on each side.
 */
public class DirectionalBorderPainter extends BorderPainter
{
  private final Insets _insets;

  public DirectionalBorderPainter(int top, int left, int bottom, int right)
  {
    _insets = new Insets(top, left, bottom, right);
  }

  public Insets getInsets(Component comp)
  {
    return (Insets)_insets.clone();
  }

  public void paint(Component comp, Graphics g, Object data, int x, int y, int width, int height)
  {
  }
}
