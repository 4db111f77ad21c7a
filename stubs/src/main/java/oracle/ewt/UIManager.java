// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import oracle.ewt.painter.BorderPainter;

/**
 * Makes the standard look's painters.
 */
public class UIManager
{
  private UIManager()
  {
  }

  /**
   * A border painter that draws an etched group box with title set into its top edge, round
   * the insets of inner.
   */
  public static BorderPainter createGroupBoxPainter(BorderPainter inner, String title)
  {
    return new GroupBoxPainter(inner, title);
  }

  private static class GroupBoxPainter extends BorderPainter
  {
    private final BorderPainter _inner;
    private final String _title;

    GroupBoxPainter(BorderPainter inner, String title)
    {
      _inner = inner;
      _title = title;
    }

    private static FontMetrics metrics(Component comp)
    {
      Font f = (comp.getFont() != null) ? comp.getFont() : new Font("Dialog", Font.PLAIN, 12);
      return comp.getFontMetrics(f);
    }

    public Insets getInsets(Component comp)
    {
      Insets in = (_inner != null) ? _inner.getInsets(comp) : new Insets(0, 0, 0, 0);
      int top = (_title == null || _title.length() == 0) ? 2 : metrics(comp).getHeight();
      return new Insets(in.top + top, in.left + 2, in.bottom + 2, in.right + 2);
    }

    public void paint(Component comp, Graphics g, Object data, int x, int y, int width, int height)
    {
      FontMetrics fm = metrics(comp);
      boolean titled = _title != null && _title.length() > 0;
      int top = y + (titled ? fm.getHeight() / 2 : 0);
      java.awt.Color bg = comp.getBackground() != null ? comp.getBackground() : java.awt.Color.lightGray;
      g.setColor(bg.darker());
      g.drawRect(x, top, width - 2, height - (top - y) - 2);
      g.setColor(bg.brighter());
      g.drawRect(x + 1, top + 1, width - 2, height - (top - y) - 2);
      if (titled)
      {
        int tw = fm.stringWidth(_title);
        g.setColor(bg);
        g.fillRect(x + 6, y, tw + 6, fm.getHeight());
        g.setColor(comp.getForeground() != null ? comp.getForeground() : java.awt.Color.black);
        g.setFont(fm.getFont());
        g.drawString(_title, x + 9, y + fm.getAscent());
      }
      if (_inner != null)
      {
        Insets in = getInsets(comp);
        Insets ii = _inner.getInsets(comp);
        _inner.paint(comp, g, data, x + in.left - ii.left, y + in.top - ii.top,
                     width - in.left - in.right + ii.left + ii.right,
                     height - in.top - in.bottom + ii.top + ii.bottom);
      }
    }
  }
}
