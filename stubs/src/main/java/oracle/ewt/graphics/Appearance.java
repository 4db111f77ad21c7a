// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

import oracle.ewt.util.ImmInsets;

/**
 * How a cell looks: font, colours and the space around its content. A null value means
 * "as the component".
 */
public class Appearance
{
  private Font _font;
  private Color _foreground;
  private Color _background;
  private ImmInsets _insets;

  public Appearance()
  {
  }

  public Appearance(Appearance other)
  {
    _font = other._font;
    _foreground = other._foreground;
    _background = other._background;
    _insets = other._insets;
  }

  public Font getFont() { return _font; }
  public void setFont(Font font) { _font = font; }
  public Color getForeground() { return _foreground; }
  public void setForeground(Color c) { _foreground = c; }
  public Color getBackground() { return _background; }
  public void setBackground(Color c) { _background = c; }
  public ImmInsets getInsets() { return _insets; }
  public void setInsets(ImmInsets insets) { _insets = insets; }
}
