package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Bordered wrapper that forwards every IEditor call to m_child. The no-argument constructor leaves
 * m_child null, so only the three-argument form gives a usable editor.
 */
class CriteriaPanel 
		extends AdminBorderPanel 
		implements IEditor {

	CriteriaView m_child;

	public CriteriaPanel() {
	}

	public CriteriaPanel(Component comp, CriteriaView child, IAdminProp ap) {
		setLayout(new BorderLayout());
		super.add("Center", comp);
		try {
			// The group box border is drawn only when a label is supplied. A failed lookup still
			// assigns m_child below.
			String label = (String)ap.getProp(IAdminProp.PR_CRITERIA_GROUP_TITLE);
			if (label != null)
				setGroupBoxBorder(label, 2);
		} catch (PropertyException ex) {
			AdminProp.sUnexpectedException(ex);
		}
		m_child = child;
	}

	public boolean displayObject(Object obj) {
		return m_child.displayObject(obj);
	}

	public Object getHelpObject() {
		return m_child.getHelpObject();
	}

	public Object getObject() {
		return m_child.getObject();
	}

	public boolean setObject(Object obj) {
		return m_child.setObject(obj);
	}

	public int getEditorType() {
		return m_child.getEditorType();
	}

	/**
	 * Intentionally empty; the child's setupToolbar is not forwarded.
	 */
	public void setupToolbar(int scope) {
	}

	/**
	* Returns true if the editor has modified data.  If return true, the string
	* buffer contains some description of why the data is modified.
	*/
	public boolean isModified(StringBuffer conflicts) {
		return m_child.isModified(conflicts);
	}

	/**
	* call back from the toplevel for editor to revert changes.
	*/
	public void revert() {
		m_child.revert();
	}

	/**
	* call back from the toplevel for editor to commit changes.
	*/
	public boolean commit() {
		return m_child.commit();
	}

	/**
	* Toolbar update editor to inform the editor to update the 
	* according to the next selected object
	*/
	public void update() {
		m_child.update();
	}

	public IAdminProp[] getCommandList() {
		return m_child.getCommandList();
	}

	public IAdminProp properties() {
		return m_child.properties();
	}

	public void shutdown() {
		m_child.shutdown();
	}
}
