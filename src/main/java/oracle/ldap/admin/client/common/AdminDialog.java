/*
 * Buffered dialog with a constructor for each owner, title and modality combination; its content
 * helpers add components and set the layout directly on the dialog itself, unlike AdminFrame,
 * which routes them to an inner panel.
 */
package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Frame;
import java.awt.LayoutManager;

import oracle.ewt.lwAWT.BufferedDialog;

public class AdminDialog extends BufferedDialog
{
	public AdminDialog()
	{
	}

	public AdminDialog(Frame owner)
	{
		super(owner);
	}

	public AdminDialog( Frame owner,
						String title )
	{
		super(owner,title);
	}

	public AdminDialog( Frame owner, boolean modal )
	{
		super(owner,modal);
	}
								
    public AdminDialog( Frame owner,
					    String title,
					    boolean modal )
	{
		super(owner,title,modal);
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
