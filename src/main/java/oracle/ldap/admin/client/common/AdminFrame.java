/*
 * Buffered frame whose center holds one AdminPanel that receives every content call, while a menu
 * bar, when set, sits in the frame's North slot. Both constructors run initAdminFrame first, since
 * m_content is null until it does.
 */
package oracle.ldap.admin.client.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;

import oracle.ewt.lwAWT.BufferedFrame;

public class AdminFrame extends BufferedFrame 
{
	AdminFrame m_root;
	AdminPanel m_content;
	AdminMenuBar m_amb;

	private void initAdminFrame()
	{
		m_root = this;
		m_content = new AdminPanel();
		m_content.setLayout(new BorderLayout());
		setLayout(new BorderLayout());
		add("Center",m_content);
	}

	public AdminFrame()
	{
		super();
		initAdminFrame();
	}

	public AdminFrame(String title)
	{
		super(title);
		initAdminFrame();
	}

	public void addContentComponent(Component com)
	{
		m_content.add(com);
	}

	public void addContentComponent(String name, Component com)
	{
		m_content.add(name,com);
	}

	public void setContentLayout(LayoutManager layout)
	{
		m_content.setLayout(layout);
	}

	public void setAdminMenuBar(AdminMenuBar amb)
	{
		// Passing the bar already shown does nothing, so it is not removed and re-added; passing
		// null just removes the current bar.
		if(m_amb != amb)
		{
			if(m_amb != null)
				m_root.remove(m_amb);

			m_amb = amb;
			if(m_amb != null)
				m_root.add("North",m_amb);
		}
	}

	public AdminMenuBar getAdminMenuBar()
	{
		return m_amb;
	}
}
