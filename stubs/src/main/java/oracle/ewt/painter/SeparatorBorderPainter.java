// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * An etched line frame drawn around a component, with a gap of the given width inside it.
 * The boolean asks for the etched (two-tone) look; the last argument is an outer offset.
 */
public class SeparatorBorderPainter extends BorderPainter
{
  private final int _gap;
  private final boolean _etched;
  private final int _offset;

  public SeparatorBorderPainter(int gap, boolean etched, int offset)
  {
    _gap = gap;
    _etched = etched;
    _offset = offset;
  }

  public Insets getInsets(Component comp)
  {
    int w = _offset + (_etched ? 2 : 1) + _gap;
    return new Insets(w, w, w, w);
  }

  public void paint(Component comp, Graphics g, Object data, int x, int y, int width, int height)
  {
    x += _offset;
    y += _offset;
    width -= 2 * _offset;
    height -= 2 * _offset;
    Color bg = (comp != null && comp.getBackground() != null) ? comp.getBackground() : Color.lightGray;
    if (_etched)
    {
      g.setColor(bg.darker());
      g.drawRect(x, y, width - 2, height - 2);
      g.setColor(bg.brighter());
      g.drawRect(x + 1, y + 1, width - 2, height - 2);
    }
    else
    {
      g.setColor(bg.darker());
      g.drawRect(x, y, width - 1, height - 1);
    }
  }
}
