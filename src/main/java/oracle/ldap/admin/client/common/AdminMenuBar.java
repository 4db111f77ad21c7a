package oracle.ldap.admin.client.common;

import oracle.ewt.lwAWT.lwMenu.LWMenuBar;

/**
 * Menu bar of AdminMenus. The help menu, once set, stays the last menu of the bar.
 */
public class AdminMenuBar extends LWMenuBar
{
	AdminMenu m_helpMenu;

	public AdminMenuBar()
	{
	}

	/**
	 * Adds the menu before the help menu, or at the end when the bar shows none.
	 */
	public void add(AdminMenu menu)
	{
		int n = getMenuCount();
		if (m_helpMenu != null && menu != m_helpMenu && n > 0 && getMenu(n - 1) == m_helpMenu)
			getContent().add(menu, n - 1);
		else
			getContent().add(menu);
	}

	public int getMenuCount()
	{
		return getContent().getComponentCount();
	}

	public AdminMenu getMenu(int index)
	{
		return (AdminMenu)getContent().getComponent(index);
	}

	public void remove(int index)
	{
		getContent().remove(index);
	}

	public void setHelpMenu(AdminMenu menu)
	{
		m_helpMenu = menu;
		getContent().add(menu);
	}
}
