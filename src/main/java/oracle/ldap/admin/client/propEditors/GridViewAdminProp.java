package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;

/**
 * Container (panel) for holding the editor of a sub-property value
 */
class GridViewAdminProp extends AdminPanel
  implements GridViewItem, ISetupToolbar, AdminPropertyChangeListener {

  GridView m_parent;
  IAdminProp m_ap;
  int m_propId;
  Component m_comp;
  AdminButton m_button;
	GridViewItem m_gvi;
  Object m_initValue, m_rollbackValue;
  IEditor  m_iEditor;
  IAdminProp m_subap;  // To store the listener of the object.

  /**
   * @param parent the grid view
   * @param ap the parent admin property
   * @param id of the property
   * @param initValue its value
   */
  public GridViewAdminProp(GridView parent, IAdminProp ap, int id,
                    boolean readOnly, Object initValue) {
    m_parent = parent;
    m_ap = ap;
    m_propId = id;
    m_initValue = initValue;
    m_rollbackValue = m_initValue;

    setLayout(new BorderLayout());

    Component comp = null;

    if (initValue != null) {
      // initValue must be an IAdminProp, or this cast throws ClassCastException. It is kept in
      // m_subap so shutdown or a later value change can detach this listener again.
      m_subap = (IAdminProp)initValue;   //Store the subap to remove the listener later.
      if (AdminUtil.isImageSelectorObject(m_subap))
            comp = ImageView.createImageView(null, null);
        else 
            comp = EditorFactory.getEditor(m_subap, null, true);

      // The listener is attached only while this value is held. Every value swap below first
      // detaches the old one.
      m_subap.addAdminPropertyChangeListener(this);
    }
    if (comp != null) {
      // The factory's component goes into the layout. The component returned by removeScrollBox
      // becomes m_comp and, when it is an IEditor, m_iEditor.
      add("Center", comp);
      comp = AdminUtil.removeScrollBox(comp);
      if (comp instanceof IEditor) {
        try {
          m_iEditor = (IEditor)comp;
        } catch (Exception e) { AdminProp.sUnexpectedException(e); }
      }
    } else {
      // With no value or no editor, a prompt label fills the centre and m_iEditor stays null.
      // isModified, revert and toolbar calls then fall through.
      comp = new AdminLabel(ClientLang.getStrBrowseForDefiningValue());
      add("Center", comp);
    }

    m_comp = comp;
 }

  /**
   * Set this field enabled/disabled
   * @param on enabled if true, otherwise this field is disabled
   */
  public void setEnabled(boolean on) {
	  super.setEnabled(on);
      if (GridView.DEBUG) System.out.println("m_comp = " + m_comp);
    // m_comp is set on every constructor path, so it is not null here.
    m_comp.setEnabled(on);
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
    return m_subap;
  }

  /**
   * Set the value for this item
   * @param value new value
   */
  public void setItemValue(Object value) {
    // If old Value is not null, remove listener from it.
    if (m_subap != null) {
        // Detach from the old value before replacing it, or its events would keep reaching this
        // panel.
        m_subap.removeAdminPropertyChangeListener(this);
        m_subap = null;
    }
    Component comp=null;

    m_subap = (IAdminProp)value ;    //Store the new Value
    // If new Value is not null , add listener to it.
    if (m_subap != null) {
        m_subap.addAdminPropertyChangeListener(this);
    }
    // If (iEditor is not null && new value is not null) 
    // iEditor.setObject(new Value);
    if (m_iEditor != null && value != null) {
        // The current editor is handed the new value before the centre component is rebuilt below.
        m_iEditor.setObject(value);
    }
        // Remove the old component
        remove(m_comp);
        if (value != null) 
            comp = EditorFactory.getEditor((IAdminProp)value, null, true);
       else {
             // A null value shows an empty image view, not the prompt label the constructor uses.
             comp = ImageView.createImageView(null, null);
       }

        if (comp != null) {
          add("Center", comp);
          comp = AdminUtil.removeScrollBox(comp);
          if (comp instanceof IEditor) {
            try {
              m_iEditor = (IEditor)comp;       // Store iEditor
            } catch (Exception e) { AdminProp.sUnexpectedException(e); }
          }
        } else {
            comp = new AdminLabel("No editor");
            add("Center", comp);
        }
        m_comp = comp;                       // ANd the comp.
    
    // The whole grid is re-laid out because the centre component changed.
    m_parent.validate();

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
   //   Disable parent node and get new child node.
    if (m_subap != null) {
        m_subap.removeAdminPropertyChangeListener(this);
        m_subap = null;
    }

    m_ap = (IAdminProp)ap;
    Object value = null;
    try {
      // If the read fails, this item stays detached (m_subap is null) and false is returned.
      value = m_ap.getProp(getPropId());
    } catch (Exception e) {
      return false;
    }

    Component comp = null;
    // The newly read value becomes the baseline for isModified and revert.
    m_initValue = value;
    // Add listener to the Value
    if (value != null) {
        m_subap = (IAdminProp)value;   // Set the new subap into member
        m_subap.addAdminPropertyChangeListener(this);
    }

    if (m_iEditor != null && value != null) {
        // If the existing editor accepts the new value, it is kept and the component is not
        // rebuilt.
        if (m_iEditor.setObject(value))
            return true;              // Set the Object
    }
    
    remove(m_comp);
    comp = null;

    if (value != null) {
        comp = EditorFactory.getEditor((IAdminProp)value, null, true);
    }
    if (comp != null) {
      add("Center", comp);
      comp = AdminUtil.removeScrollBox(comp);
      if (comp instanceof IEditor) {
        try { m_iEditor = (IEditor)comp; } catch (Exception e) { 
            AdminProp.sUnexpectedException(e); 
        }
      }
    } else {
      comp = new AdminLabel("No editor");
      add("Center", comp);
    }

    m_comp = comp;

    return true;
  }

  /**
   * Check if there are changes in the editor
   * @param msg contains the updated value as first element,
   *        if the field was modified
   * @return true if the field changed in the editor
   */
  public boolean isModified(StringBuffer msg) {
    // This compares references: a different sub-property object counts as modified even if its
    // contents match. A null current value defers to the editor.
    if ( (getItemValue() != null) && (m_initValue != getItemValue())) {
      return true;
    }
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
    // Rebuilds the editor around the committed sub-property before that editor reverts its own
    // fields.
    setItemValue(m_initValue);
    if (m_iEditor != null) m_iEditor.revert();
  }

  /**
   * Commit changes in editor to internal state.
   * revert() will revert to internal state
   */
  public void commit() {
    // The baseline is the held object itself, so a later setItemValue with another object reads as
    // modified.
    m_initValue = getItemValue();
    if (m_iEditor != null) m_iEditor.commit();
  }

  /**
   * Internal update of the changes.
   * This method is called by the parent editor for syncronizing
   * changes between two editors on the same object.
   * The local admin proper is used to determine if there are
   * changes to be applied.
   */
  public void update() {
    if (m_iEditor != null) m_iEditor.update();
  }

  /**
   * Shutdown GV admin field and release resources
   */
  public void shutdown() {
    if (m_iEditor != null) m_iEditor.shutdown();
      if (m_subap != null) {
          m_subap.removeAdminPropertyChangeListener(this);
          m_subap = null;
      }
  }

  /**
   ** Called when this editor or its children or their children
   ** fetched (possibly changed) property-related values
   @param evt property event
   **/
  public void adminPropertyChange(final AdminPropertyChangeEvent evt) {
    AdminPropertyChangeEvent evtcur = evt;
      do {
        // Each event in the chain is checked. Every one whose property number is below 12288
        // triggers a grid fixup.
        if (AdminProp.getPropNumber(evtcur.getPropId()) < 12288) {
            AdminUtil.fixup(m_parent);
        }
        if (!evtcur.hasMoreElements()) {
            break;
        }
        // Walk the chained events until hasMoreElements is false.
        evtcur = (AdminPropertyChangeEvent) evtcur.nextElement();
    } while (true);
  }
}
