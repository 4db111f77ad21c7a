/*
 * Menu whose entries live in an AdminPopupMenu submenu; add and remove update that submenu and
 * m_menuItems together, so getItemCount and getItem see only AdminMenuItem entries.
 */
package oracle.ldap.admin.client.common;

import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;

public class AdminMenu extends LWMenu
{
	public AdminMenu()
	{
		super();
		setSubMenu(new AdminPopupMenu());
	}

	public AdminMenu(String label)                                               {               super(label,new AdminPopupMenu());
	}

	/**
	 * Separators go only to the submenu, so indexes here skip them and can differ from positions
	 * in the popup.
	 */
	Vector m_menuItems = new Vector();
	public int getItemCount()
	{
		return m_menuItems.size();
	}

	public AdminMenuItem getItem(int idx)
	{
		return (AdminMenuItem)m_menuItems.elementAt(idx);
	}

	public void add(AdminMenuItem ami)
	{
		getSubMenu().add(ami);
		m_menuItems.addElement(ami);
	}

	public void remove(AdminMenuItem ami)
	{
		getSubMenu().remove(ami);
		m_menuItems.removeElement(ami);
	}

	public void addSeparator()
	{
		getSubMenu().add(new LWMenuSeparator());
	}

}
