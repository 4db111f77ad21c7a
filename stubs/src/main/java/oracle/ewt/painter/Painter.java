// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Draws something (a fill, a border, a cell value) into a rectangle of a component.
 */
public interface Painter
{
  /** Paints data (may be null) into the given rectangle of comp. */
  void paint(Component comp, Graphics g, Object data, int x, int y, int width, int height);

  /** The size the painter wants for data. */
  Dimension getPreferredSize(Component comp, Object data);
}
