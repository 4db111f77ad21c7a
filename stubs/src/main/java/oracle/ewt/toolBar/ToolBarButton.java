// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

import javax.swing.GrayFilter;

/**
 * A button showing an icon: raised under the mouse, sunk while pressed; a release over it (when
 * enabled) activates it.
 */
public class ToolBarButton extends ToolBarItem
{
  private Image _icon;
  private Image _grayOf, _gray;     // the disabled look, made once per icon (each new one repaints)
  private boolean _over;
  private boolean _pressed;

  public ToolBarButton(int id, Image icon)
  {
    super(id);
    _icon = icon;
  }

  public void setIcon(Image icon)
  {
    _icon = icon;
    revalidate();
    repaint();
  }

  public Image getIcon()
  {
    return _icon;
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Image icon = getIcon();
    int w = (icon == null) ? 16 : Math.max(icon.getWidth(this), 16);
    int h = (icon == null) ? 16 : Math.max(icon.getHeight(this), 16);
    return new Dimension(w + 6, h + 6);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    boolean down = (_pressed && _over) || isDown();
    if (down || (_over && isEnabled()))
    {
      g.setColor(Color.lightGray);
      g.draw3DRect(0, 0, getWidth() - 1, getHeight() - 1, !down);
    }
    Image icon = getIcon();
    if (icon != null)
    {
      if (!isEnabled() && _grayOf != icon)
        _gray = GrayFilter.createDisabledImage(_grayOf = icon);
      if (!isEnabled())
        icon = _gray;
      int d = down ? 1 : 0;
      g.drawImage(icon, (getWidth() - icon.getWidth(this)) / 2 + d,
                  (getHeight() - icon.getHeight(this)) / 2 + d, this);
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    switch (e.getID())
    {
      case MouseEvent.MOUSE_ENTERED:
        _over = true;
        break;
      case MouseEvent.MOUSE_EXITED:
        _over = false;
        break;
      case MouseEvent.MOUSE_PRESSED:
        _pressed = isEnabled() && !e.isMetaDown();
        break;
      case MouseEvent.MOUSE_RELEASED:
        boolean activate = _pressed && contains(e.getX(), e.getY()) && isEnabled();
        _pressed = false;
        if (activate)
          activate();
        break;
    }
    repaint();
    super.processMouseEvent(e);
  }

  /** True if the button is drawn sunk even when not pressed (a check that is on). */
  boolean isDown()
  {
    return false;
  }

  void activate()
  {
    ToolBar bar = getToolBar();
    if (bar != null)
      bar.fireAction(this);
  }
}
