// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A menu title that opens its sub-menu when pressed: below itself on a menu bar, to its right
 * inside another menu. Components added to it go into the sub-menu. The mnemonic is underlined.
 */
public class LWMenu extends LWComponent
{
  private String _label;
  private LWPopupMenu _subMenu;
  private char _mnemonic;
  private boolean _rollover;

  public LWMenu()
  {
    this(null, null);
  }

  public LWMenu(String label, LWPopupMenu subMenu)
  {
    _label = label;
    _subMenu = subMenu;
    setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        if (_subMenu != null && _subMenu.isPopupShowing())
          _subMenu.hidePopup();
        else
          showSubMenu();
      }

      public void mouseEntered(MouseEvent e)
      {
        _rollover = true;
        repaint();
        // Moving between menus of a bar, or onto a cascading item, opens the menu under the mouse.
        if (isEnabled() && (inPopup() || LWPopupMenuOpen()))
          showSubMenu();
      }

      public void mouseExited(MouseEvent e)
      {
        _rollover = false;
        repaint();
      }
    });
  }

  private boolean LWPopupMenuOpen()
  {
    Container bar = getParent();
    if (bar == null)
      return false;
    for (Component c : bar.getComponents())
      if (c != this && c instanceof LWMenu && ((LWMenu)c).getSubMenu() != null
          && ((LWMenu)c).getSubMenu().isPopupShowing())
        return true;
    return false;
  }

  private boolean inPopup()
  {
    for (Container c = getParent(); c != null; c = c.getParent())
      if (c instanceof LWPopupMenu)
        return true;
    return false;
  }

  /** Opens the sub-menu beside or below this title. */
  public void showSubMenu()
  {
    if (_subMenu == null || !isEnabled() || _subMenu.getComponentCount() == 0)
      return;
    if (inPopup())
      _subMenu.popup(this, getWidth(), 0);
    else
      _subMenu.popup(this, 0, getHeight());
  }

  public void setSubMenu(LWPopupMenu subMenu)
  {
    _subMenu = subMenu;
  }

  public LWPopupMenu getSubMenu()
  {
    return _subMenu;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = label;
    revalidate();
    repaint();
  }

  public void setMnemonicChar(char c)
  {
    _mnemonic = c;
    repaint();
  }

  public char getMnemonicChar()
  {
    return _mnemonic;
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    if (_subMenu == null)
      _subMenu = new LWPopupMenu();
    _subMenu.add(comp, constraints, index);
  }

  public void remove(Component comp)
  {
    if (_subMenu != null)
      _subMenu.remove(comp);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    FontMetrics fm = getFontMetrics(getFont());
    Insets in = getInsets();
    int w = (_label == null) ? 0 : fm.stringWidth(_label);
    if (inPopup())
      w += 12; // room for the cascade arrow
    return new Dimension(w + in.left + in.right, fm.getHeight() + in.top + in.bottom);
  }

  protected void paintComponent(Graphics g)
  {
    boolean open = _subMenu != null && _subMenu.isPopupShowing();
    if (open || (_rollover && isEnabled()))
    {
      g.setColor(getBackground().darker());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    if (_label == null)
      return;
    FontMetrics fm = g.getFontMetrics(getFont());
    Insets in = getInsets();
    int y = in.top + fm.getAscent();
    g.setFont(getFont());
    g.setColor(isEnabled() ? getForeground() : getBackground().darker());
    g.drawString(_label, in.left, y);
    int m = (_mnemonic == 0) ? -1 : _label.toLowerCase().indexOf(Character.toLowerCase(_mnemonic));
    if (m >= 0)
    {
      int x = in.left + fm.stringWidth(_label.substring(0, m));
      g.drawLine(x, y + 1, x + fm.charWidth(_label.charAt(m)) - 1, y + 1);
    }
    if (inPopup())
    {
      int ax = getWidth() - in.right - 4, ay = getHeight() / 2;
      g.fillPolygon(new int[] { ax - 4, ax, ax - 4 }, new int[] { ay - 4, ay, ay + 4 }, 3);
    }
  }
}
