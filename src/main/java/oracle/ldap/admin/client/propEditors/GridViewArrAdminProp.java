package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;

/**
 * Property editor for AdminProp[] data
 */
class GridViewArrAdminProp extends AdminPanel
  implements GridViewItem, ISetupToolbar {

  GridView m_parent;
  IAdminProp m_ap;
  int m_propId;
  AdminButton m_button;
	GridViewItem m_gvi;
  Object m_initValue, m_rollbackValue;
  IEditor  m_iEditor;
  /**
   * Wraps the IAdminProp[] value so one list editor shows all rows. It is built once in init and
   * reused by setItemValue.
   */
  AdminList  m_fakeParent;

  /**
   * @param parent the grid view
   * @param ap the parent admin property
   * @param id of the property
   * @param initValue its value
   */
  public GridViewArrAdminProp(GridView parent, IAdminProp ap, int id,
                    boolean readOnly, Object initValue) {
    m_parent = parent;
    m_ap = ap;
    m_propId = id;
    m_initValue = initValue;
    m_rollbackValue = m_initValue;

    setLayout(new BorderLayout());

     init(initValue);
 }

  public void init(Object initValue) {
    Component comp = null;

    if (initValue != null) {
      try {
        // A value that is not an IAdminProp[] is reported through sUnexpectedException, and the
        // "No Rows" label is shown.
        IAdminProp[] ch = (IAdminProp[])initValue;
        // Don't need to set parent because of scrollable list of children
        m_fakeParent = new AdminList(m_ap, ch);
        comp = EditorFactory.getEditor(m_fakeParent, null, true);
      } catch (Exception e) { AdminProp.sUnexpectedException(e); }
    }

    if (comp != null) {
      add("Center", comp);
      if (comp instanceof IEditor) {
        try {
          m_iEditor = (IEditor)comp;
        } catch (Exception e) { AdminProp.sUnexpectedException(e); }
      }
    } else {
      comp = new AdminLabel("No Rows");
      add("Center", comp);
    }

 }

	/**
	 * Get initial value
	 */
  public Object getInitValue() {
    return m_initValue;
  }
	/**
	 * Set initial value
	 */
  public void setInitValue(Object initValue) {
    m_initValue = initValue;
  }

  /**
   * Get the current value
   */
  public Object getItemValue() {
    // The current value is the array last set, not read back from the list editor.
    return m_initValue;
  }

  /**
   * Set the value for this item
   * @param value new value
   */
  public void setItemValue(Object value) {
    m_initValue = value;

    // Until a list exists (the first value was null or failed), the panel is rebuilt from scratch.
    // After that, only the list's children are replaced and the same editor stays.
    if (m_fakeParent == null) {
      removeAll();
      init(m_initValue);
    } else {
      try {
        m_fakeParent.setChildren((IAdminProp[])m_initValue);
      } catch (Exception e) {
        AdminProp.sUnexpectedException(e);
      }
    }

  }

  /**
   * Return the AdminProp id that is associated with this visual object
   */
  public int getPropId() {
    return m_propId;
  }

  /**
   * Set the new AdminProp value.
   * If this is an AdminList/ADMIN_PROP_ARRAY value, it will not be
   * refreshed
   * @param ap AdminProp parent object
   */
  public boolean setObject(Object ap) {
    m_ap = (IAdminProp)ap;
    update();
    return true;
  }

  /**
   * Check if there are changes in the editor
   * @param msg contains the updated value as first element,
   *        if the field was modified
   * @return true if the field changed in the editor
   */
  public boolean isModified(StringBuffer msg) {
    if (m_iEditor != null) {
      return m_iEditor.isModified(msg);
    }
    return false;
  }

  /**
   * How to setup the toolbar for this editor
   */
  public void setupToolbar(int modeBits) {
    if (m_iEditor != null) {
      m_iEditor.setupToolbar(modeBits);
    }
  }

  /**
   * Revert changes in editor to last saved state
   */
  public void revert() {
    // Reapplies the held array, so the rows come back before the editor reverts.
    setItemValue(m_initValue);
    if (m_iEditor != null) m_iEditor.revert();
  }

  /**
   * Commit changes in editor to internal state.
   * revert() will revert to internal state
   */
  public void commit() {
    //parent is used for this object and hence
    //initval is not required.
    if (m_iEditor != null) 
		m_iEditor.commit();
  }

  /**
   * Internal update of the changes.
   * This method is called by the parent editor for syncronizing
   * changes between two editors on the same object.
   * The local admin proper is used to determine if there are
   * changes to be applied.
   */
  public void update() {
    try {
		// A failed read is ignored, the previous rows stay, and the editor still updates.
		setItemValue(m_ap.getProp(getPropId()));
    } catch (Exception e) {
    }
    if (m_iEditor != null) m_iEditor.update();
  }

  /**
   * Shutdown GV admin field and release resources
   */
  public void shutdown() {
    if (m_iEditor != null) m_iEditor.shutdown();
  }

}
