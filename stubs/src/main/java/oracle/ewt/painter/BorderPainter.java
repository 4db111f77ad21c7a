// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * A painter for the edge of a component; its insets are the room the edge takes.
 */
public abstract class BorderPainter implements Painter
{
  public abstract Insets getInsets(Component comp);

  public Dimension getPreferredSize(Component comp, Object data)
  {
    Insets in = getInsets(comp);
    return new Dimension(in.left + in.right, in.top + in.bottom);
  }
}
