/*
 * Hosts the navigator tree and routes its selection, expand and collapse callbacks to hooks on the
 * affected NavItem or NavFolderItem, cancelling the event whenever a hook returns false. A press
 * inside the single selected item's edit bounds opens that item's popup menu. NavItem reads the
 * m_usingTreeView flag to decide how selection shows editors.
 */
package oracle.ldap.admin.client;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import oracle.ldap.admin.client.common.AdminTree;
import oracle.ldap.admin.client.common.AdminTreeEvent;
import oracle.ldap.admin.client.common.AdminTreeItem;

public class NavHTree extends AdminTree implements MouseListener
{

    /**
     * Registers the tree as its own mouse listener so that mousePressed below receives presses on
     * it.
     */
    public NavHTree(NavRootItem root)
    {
        super(root);
        setBackground(Color.white);
        addMouseListener(this);
    }

    /**
     * NavItem reads this flag: when true, selection skips the unsaved-editor check and shows the
     * editor directly.
     */
    public void setUsingTreeView(boolean flag)
    {
        m_usingTreeView = flag;
    }

    public boolean isUsingTreeView()
    {
        return m_usingTreeView;
    }

    /**
     * Inserts item under parent after the sibling after and returns the same item for chaining;
     * the two-argument overloads pass null for after.
     */
    public NavFolderItem addFolderItem(AdminTreeItem parent, NavFolderItem item, AdminTreeItem after)
    {
        addItem(parent, item, after);
        return item;
    }

    public NavFolderItem addFolderItem(AdminTreeItem parent, NavFolderItem item)
    {
        return addFolderItem(parent, item, null);
    }

    public NavItem addLeafItem(AdminTreeItem parent, NavItem item, AdminTreeItem after)
    {
        addItem(parent, item, after);
        return item;
    }

    public NavItem addLeafItem(AdminTreeItem parent, NavItem item)
    {
        return addLeafItem(parent, item, null);
    }

    /**
     * Vetoes leaving the current item if it denies permission, which may ask the user about
     * unsaved edits, or refuses to deselect; because of the short-circuit, doDeselect is not
     * called when permission is denied.
     */
    public void adminTreeSelectionChanging(AdminTreeEvent e)
    {
        NavItem navitem = getSelectionItem();
        if (navitem != null)
            if (!navitem.checkSelectionPermission() || !navitem.doDeselect())
                e.cancel();
    }

    /**
     * Runs after the change, so getSelectionItem now returns the newly selected item.
     */
    public void adminTreeSelectionChanged(AdminTreeEvent e)
    {
        NavItem navitem = getSelectionItem();
        if (navitem != null && !navitem.doSelect())
            e.cancel();
    }

    public void adminTreeItemExpanding(AdminTreeEvent e)
    {
        // The cast expects every item that expands to be a NavFolderItem.
        NavFolderItem navitem = (NavFolderItem)e.getItem();
        if (!navitem.doExpand())
            e.cancel();
    }

    public void adminTreeItemExpanded(AdminTreeEvent e) { }

    public void adminTreeItemCollapsing(AdminTreeEvent e)
    {
        NavFolderItem navitem = (NavFolderItem)e.getItem();
        if (!navitem.doCollapse())
            e.cancel();
    }

    public void adminTreeItemCollapsed(AdminTreeEvent e) { }

    /**
     * Returns null when nothing, several items or a non-NavItem is selected.
     */
    private NavItem getSelectionItem()
    {
        AdminTreeItem atis[] = getSelectedAdminTreeItems();
        if (atis != null && atis.length == 1 && (atis[0] instanceof NavItem))
            return (NavItem)atis[0];
        else
            return null;
    }

    public void mousePressed(MouseEvent e)
    {
        AdminTreeItem atis[] = getSelectedAdminTreeItems();
        // Acts only with exactly one selected item and when bit 0x10 of the press modifiers is
        // clear.
        if (atis != null && atis.length == 1 && (e.getModifiers() & 0x10) == 0)
        {
            Point point = new Point(e.getX(), e.getY());
            int x = e.getX();
            int y = e.getY();
            Rectangle rectangle = atis[0].getEditBounds();
            // The bounds test is strict: with x=10 and width=50, only presses at x 11 through 59
            // open the menu.
            if (x > rectangle.x && x < rectangle.x + rectangle.width && y > rectangle.y && y < rectangle.y + rectangle.height)
                ((NavItem)atis[0]).showMenuBackground(point);
        }
    }

    public void mouseClicked(MouseEvent e) { }
    public void mouseEntered(MouseEvent e) { }
    public void mouseExited(MouseEvent e) { }
    public void mouseReleased(MouseEvent e) { }

    boolean m_usingTreeView;
}
