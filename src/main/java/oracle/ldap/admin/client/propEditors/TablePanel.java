/*
 * Wraps a Table in a bordered panel that forwards every editor call to that table. It keeps a
 * group border title and a description label in sync with its property object, listening from
 * construction until shutdown. add must be given the table before any forwarded call, because each
 * forwarded call goes through m_child.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.client.common.AdminMultiLineLabel;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;

class TablePanel extends AdminBorderPanel
implements IEditor, AdminPropertyChangeListener 	
{

	Table				m_child;
	IAdminProp 			m_ap;
	AdminMultiLineLabel	m_mll;


	public TablePanel(IAdminProp ap)
	{
		super();
		setLayout(new BorderLayout());
		m_ap = ap;
		m_ap.addAdminPropertyChangeListener(this);
		setupGroupLabel();
	}

	/**
	 * child is the component placed in the center region, and t is the table that receives the
	 * editor calls.
	 */
	public void add(Component child, Table t)
	{
		super.add("Center", child);
		m_child = t;
	}	

	public boolean displayObject(Object o)
	{
		return m_child.displayObject(o);
	}

	public Object getHelpObject()
	{
		return m_child.getHelpObject();
	}

	public Object getObject()
	{
		return m_child.getObject();
	}

	public boolean setObject(Object o)
	{
		return m_child.setObject(o);
	}

	public int getEditorType()
	{
		return m_child.getEditorType();	
	}

	/**
	 * This panel installs no toolbar of its own.
	 */
	public  void setupToolbar(int tb)
	{
	}

	public boolean isModified(StringBuffer reason)
	{
		return m_child.isModified(reason);
	}
	
	public void revert()
	{
		m_child.revert();
	}
	
	public boolean commit()
	{
		return m_child.commit();
	}
	
	public void update()
	{
		m_child.update();
	}

	public IAdminProp[] getCommandList()
	{
		return m_child.getCommandList();
	}

	public IAdminProp properties()
	{
		return m_child.properties();
	}

	/**
	 * The table shuts down first, then this panel stops listening.
	 */
	public void shutdown()
	{
		m_child.shutdown();
		m_ap.removeAdminPropertyChangeListener(this);
	}

	/**
	 * Only the two label properties trigger a rebuild, and any exception is ignored.
	 */
	public void adminPropertyChange(AdminPropertyChangeEvent chEvent) {

		try {
			do {
				switch (chEvent.getPropId()) {
					case  2032706:	// group label
					case  IAdminProp.PR_TABLE_DESCRIPTION:	// group description
						setupGroupLabel();
						break;	
				}
			} while (chEvent.hasMoreElements() && (chEvent = (AdminPropertyChangeEvent) chEvent.nextElement()) != null);
		}catch (Exception e) {

		}
	}

	/**
	 * A null group label leaves any earlier border as it was. The description label is rebuilt
	 * each time: the old one is removed before a new one is added. A null description removes it,
	 * but m_mll keeps the reference, so a later removal is repeated harmlessly.
	 */
	public void setupGroupLabel()
	{
		try {
			String 	label;

			if ((label = (String)m_ap.getProp(2032706)) != null)	{
				setGroupBoxBorder(label, 2);
			}
			label = (String)m_ap.getProp(IAdminProp.PR_TABLE_DESCRIPTION);	
			if (label != null) {
				if (m_mll != null) {
					remove(m_mll);	
				}
				m_mll = new AdminMultiLineLabel(label);
				m_mll.setAlignment(3);
				add("North", m_mll);	
			} else if (m_mll != null) {
				remove(m_mll);	
			}
		}catch (Exception e) {
			new ErrorAlert(AdminUtil.getFrame(this), e);
		}
	}
}
