/*
 * Wraps a plain AWT dialog so callers add content and set layout through addContentComponent and
 * setContentLayout, which pass straight to the dialog's own add and setLayout.
 */
package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.LayoutManager;

public class AdminAWTDialog extends Dialog
{
	public AdminAWTDialog(Dialog owner, String title, boolean modal)
	{
		super(owner, title, modal);
	}

	public void addContentComponent(Component com)
	{
		add(com);
	}

	public void addContentComponent(String name, Component com)
	{
		add(name,com);
	}

	public void setContentLayout(LayoutManager layout)
	{
		setLayout(layout);
	}
}
