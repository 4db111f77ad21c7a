/*
 * Popup menu that can open with a disabled title entry, with show as a plain call to popup.
 */
package oracle.ldap.admin.client.common;

import java.awt.Component;

import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;

public class AdminPopupMenu extends LWPopupMenu
{
	public AdminPopupMenu()
	{
		super();
	}

	public AdminPopupMenu(String title)
	{
		// A null or empty title adds no entry, leaving the menu as the no-argument form builds it.
		if ( title != null && !title.equals("")) {
			AdminMenuItem item = null;
			item = new AdminMenuItem(title);
			item.setEnabled(false);
			add(item);
		}
	}

	public void addSeparator()
	{
		super.add(new LWMenuSeparator());
	}

	public void show(Component source, int x, int y)
	{
		popup(source, x, y);
	}
}
