// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

import oracle.ewt.lwAWT.LWContainer;

/**
 * A column of menu items shown over the window by popup(). It closes when the user presses the
 * mouse outside every open menu, or releases it over an item that is not itself a menu. Menus
 * opened from an item of an open menu cascade: the ones beneath stay open.
 */
public class LWPopupMenu extends LWContainer
{
  private static final ArrayList<LWPopupMenu> _open = new ArrayList<LWPopupMenu>();
  private static boolean _watching;

  private Popup _popup;
  private Component _invoker;

  public LWPopupMenu()
  {
    super.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setOpaque(true);
    super.setBackground(new Color(0xEEEEEE));
    super.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
                                                       BorderFactory.createEmptyBorder(2, 2, 2, 2)));
  }

  /** Shows the menu with its top left corner at (x,y) in invoker's coordinates. */
  public void popup(Component invoker, int x, int y)
  {
    int below = 0;
    for (int i = 0; i < _open.size(); i++)
      if (SwingUtilities.isDescendingFrom(invoker, _open.get(i)))
        below = i + 1;
    closeFrom(below);
    if (invoker == null || !invoker.isShowing())
      return;
    _invoker = invoker;
    Point p = new Point(x, y);
    SwingUtilities.convertPointToScreen(p, invoker);
    revalidate();
    _popup = PopupFactory.getSharedInstance().getPopup(invoker, this, p.x, p.y);
    _popup.show();
    _open.add(this);
    watch();
  }

  /** Hides this menu and the menus cascaded from it. */
  public void hidePopup()
  {
    int i = _open.indexOf(this);
    if (i >= 0)
      closeFrom(i);
  }

  public boolean isPopupShowing()
  {
    return _popup != null;
  }

  public Component getInvoker()
  {
    return _invoker;
  }

  /** Hides every open menu. */
  public static void closeAll()
  {
    closeFrom(0);
  }

  private static void closeFrom(int index)
  {
    while (_open.size() > index)
    {
      LWPopupMenu m = _open.remove(_open.size() - 1);
      if (m._popup != null)
        m._popup.hide();
      m._popup = null;
    }
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    if (comp instanceof javax.swing.JComponent)
      ((javax.swing.JComponent)comp).setAlignmentX(0f);
    super.addImpl(comp, constraints, index);
    comp.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent e)
      {
        Component c = e.getComponent();
        if (c.isEnabled() && c.contains(e.getPoint()) && !(c instanceof LWMenu)
            && !(c instanceof LWMenuSeparator))
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              closeAll();
            }
          });
      }
    });
  }

  private static void watch()
  {
    if (_watching)
      return;
    _watching = true;
    Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener()
    {
      public void eventDispatched(AWTEvent event)
      {
        if (event.getID() != MouseEvent.MOUSE_PRESSED || _open.isEmpty())
          return;
        Component c = ((MouseEvent)event).getComponent();
        for (LWPopupMenu m : _open)
          if (SwingUtilities.isDescendingFrom(c, m))
            return;
        if (c instanceof LWMenu && ((LWMenu)c).getSubMenu() != null
            && ((LWMenu)c).getSubMenu().isPopupShowing())
          return; // the menu title toggles its own menu
        closeAll();
      }
    }, AWTEvent.MOUSE_EVENT_MASK);
  }
}
