package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ldap.admin.client.common.AdminCheckbox;
import oracle.ldap.admin.client.common.AdminCheckboxGroup;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * GridViewItem holds a boolean value
 */
class GridViewBoolean extends AdminCheckbox
  implements GridViewItem, ItemListener, IEnableField {

  GridView m_parent;
  IAdminProp m_ap;
  int m_propId;
  Object m_initValue, m_rollbackValue;

  /**
   * @param parent the parent admin property
   * @param ap has a property with id propId
   * @param propId the id of the property
   * @param initValue initial state of a boolean field
   * @param label the label text for this field
   */
  public GridViewBoolean(GridView parent, IAdminProp ap, int propId,
                         boolean readOnly, Object initValue, String label) {
    super(label);
    m_parent = parent;
    m_ap = ap;
    m_propId = propId;

	  // Strings and Integers become Boolean. A null value stays null and gives an unchecked box.
	  Object val = valueObject2Editor(initValue);
	  setState(val != null && ((Boolean)val).booleanValue());

	  m_initValue = val;
	  m_rollbackValue = m_initValue;

    // For sync properties, every click is pushed to the server through itemStateChanged. Other
    // properties only toggle their dependent fields locally.
    if (m_parent.isSyncProp(m_propId)) {
      if (GridView.DEBUG) System.out.println("add itemStateChanged boolean property : "+
                       m_ap.getPropName(m_propId));
      addItemListener(this);
    } else {
	    addItemListener(new enableFields());
    }

    // The grid view listens in both modes.
    addItemListener(m_parent);

	  setEnabled(!readOnly);
    String desc = m_ap.getPropDescription(m_propId);
    if (desc != null && desc.length()>0) {
      setToolTipValue(desc);
    }

  }

  /**
   * Radio button GridViewBoolean
   * @param parent parent admin property
   * @param ap has a property with id propId
   * @param propId the id of the property
   * @param initValue initial state of a boolean field
   * @param label the label text for this field
   * @param group attach this field to radio group
   */
  public GridViewBoolean(GridView parent, IAdminProp ap, int propId,
                         boolean readOnly, Object initValue,
                         String label, AdminCheckboxGroup group) {
    super(label, group, false);
    m_parent = parent;
    m_ap = ap;
    m_propId = propId;

	  Object val = valueObject2Editor(initValue);
	  setState(val != null && ((Boolean)val).booleanValue());

	  m_initValue = val;
	  m_rollbackValue = m_initValue;

    if (m_parent.isSyncProp(m_propId)) {
      addItemListener(this);
    } else {
	    addItemListener(new enableFields());
    }

    addItemListener(m_parent);
	  setEnabled(!readOnly);
    String desc = m_ap.getPropDescription(m_propId);
    if (desc != null && desc.length()>0) {
      setToolTipValue(desc);
    }

}

  /**
   * Used for enabling/disabling field without syncronization with server
   */
  class enableFields implements ItemListener {
    public void itemStateChanged(ItemEvent ie) {
      setEnabledFields(getState());
    }
  }

  /**
   * Enables dependent fields and synchronously propagates the new
   * state to the admin property
   */
  public void itemStateChanged(ItemEvent ie) {
    if (GridView.DEBUG) System.out.println("itemStateChanged boolean property : "+ie+" "+
                       m_ap.getPropName(m_propId)+" state ="+getState());

    setEnabledFields(getState());

    // synchronously propagate config data to server
    if (isModifiedNow(null)) {
      try {
        int[] ids = new int[1];
        Object[] vals = new Object[1];
        ids[0] = m_propId;
        // Converted back to the property's own form, for example "yes"/"no" or 1/0.
        vals[0] = valueEditor2Object(getItemValue());
        // The grid is marked modified before setProps, so it stays marked even if the server call
        // throws.
        m_parent.setModified(m_propId);
        if (GridView.DEBUG) System.out.println("Setting boolean property synchronusly: "+
                           m_ap.getPropName(m_propId)+" to "+vals[0]);
        m_ap.setProps(ids, vals);
      } catch (PropertyException e) {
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
   * @param ap a parent admin property
   */
  public boolean setObject(Object ap) {
    m_ap = (IAdminProp)ap;
    update();
    return true;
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
  * Return field current value
  */
  public Object getItemValue() {
    // Always a Boolean, never null.
    return ((getState()) ? Boolean.TRUE : Boolean.FALSE);
  }

  /**
   * Set the value for this item
   * @param value new value
   */
  public void setItemValue(Object value) {

		value  = valueObject2Editor(value);
    if ( getState() != (((Boolean)value).booleanValue()) ) {
		 setState((Boolean)value);
    }

    // Dependent fields are refreshed even when the state did not change.
    setEnabledFields(getState());
  }

  /**
   ** Shutdown GV field and release resources
   **/
  public void shutdown() {
  }

  /**
   * Check if the field had been modified
   */
  public boolean isModifiedNow(StringBuffer currValue) {
    if (m_initValue == null ?
      ((Boolean)getItemValue()).booleanValue()!=false : !m_initValue.equals(getItemValue())) {
      if (GridView.DEBUG) {
        System.out.print("Boolean field is modified (now)");
        System.out.print(" m_initValue == "+m_initValue);
        System.out.println("  currValue == "+getItemValue());
      }
      return true;
    }

    return false;
  }

  /**
   * Check if the field is different from the initial value
   */
  public boolean isModified(StringBuffer currValue) {
    Object val;
    // Sync properties have already been sent, so compare with the last committed value instead of
    // the last server read.
    if (m_parent.isSyncProp(m_propId)) {
     val = m_rollbackValue;
  } else {
	  val = m_initValue;
  }

    if (val == null ?
      ((Boolean)getItemValue()).booleanValue() : !val.equals(getItemValue())) {
    if (GridView.DEBUG) {
      System.out.print("Boolean field is modified");
      if (m_parent.isSyncProp(m_propId)) {
        System.out.print(" m_rollbackValue == "+m_rollbackValue);
      } else {
        System.out.print(" m_initValue == "+m_initValue);
      }
      System.out.println("  currValue == "+getItemValue());
    }
      return true;
    }

    return false;
  }

  /**
   * Restore initial value
   */
  public void revert() {
    // A null initial value restores an unchecked box.
    setState( (m_initValue != null) && ((Boolean)m_initValue).booleanValue() );

    setEnabledFields(getState());
  }

  /**
   * Update the value of the field with server data
   */
  public void update() {
    try {
      // Runs the same conversion as the constructor, which can also change the true/false
      // spellings used when writing back.
      m_initValue = valueObject2Editor(m_ap.getProp(getPropId()));
      revert();
      if (GridView.DEBUG) {
        System.out.println("Update boolean property: "+
                           m_ap.getPropName(m_propId)+" to "+
                           m_initValue+
                           " verified "+getItemValue());
      }
    } catch (PropertyException e) {
      AdminProp.sUnexpectedException(e);
    }
  }

  /**
   * Save field current value as the initial value
   */
  public void commit() {
    m_initValue = getItemValue();
    // Both baselines move together, so neither isModified nor isModifiedNow reports the committed
    // state.
    m_rollbackValue = m_initValue;
    if (GridView.DEBUG) {
      System.out.println("Commit boolean property: "+
                         m_ap.getPropName(m_propId)+" to "+
                         m_initValue);
    }
  }

  ////////////////////////////////////////////////////////////
  // Support for enableing/disabling associated editor fields
  ////////////////////////////////////////////////////////////

  /**
   * Editor fields that should be enabled/disabled when
   * this checkbox state changes
   */
  Vector m_enabledFields = new Vector();

  /**
   * Set the enabled field of all the components which
   * are controlled by this checkbox
   * @param onoff turn all components on/off
   */
  public void setEnabledFields(boolean onoff) {
    int i, n = m_enabledFields.size();
    for (i = 0; i < n; i++) {
      Component comp = (Component)m_enabledFields.elementAt(i);
      if (GridView.DEBUG) System.out.println("setEnabled "+comp+" on="+onoff);
      comp.setEnabled(onoff);
    }
  }

  /**
   * Call this method to make a field dependent of this field state.
   * This is done by adding the field in the list of fields and setting
   * it inactive if this field is not enabled
   * @param editorField a component dependent on this field's state
   */
  public void addEnabledFields(Component editorField, Component editorFieldLabel) {
    if (GridView.DEBUG) {
      System.out.println("addEnabledFields "+editorField);
    }

    // The label is stored next to its field so both are enabled and disabled together.
    m_enabledFields.addElement(editorField);
    if (editorFieldLabel!=null) {
      m_enabledFields.addElement(editorFieldLabel);
    }
    // A field added while the box is unchecked starts disabled. A checked box leaves it as it is.
    if (!getState()) {
      editorField.setEnabled(false);
      if (editorFieldLabel!=null)
          editorFieldLabel.setEnabled(false);
    }
  }

  //////////////////////////////////////////////////////
  // Conversion as used by the LDAP connector
  /////////////////////////////////////////////////////

  String m_falseValue = "0";
  String m_trueValue = "1";
 
  public Object valueObject2Editor(Object initValue) {
    if (initValue instanceof String) {
      String val = (String)initValue;
      if (val.length()>0) {
        // Pairs of true and false spellings. Stepping by 2 makes bool[i] the true word and
        // bool[i+1] its false partner.
        String[] bool = { "y","n","yes","no","true","false","on","off"};
        for (int i = 0; i < bool.length; i+= 2) {
          // Either spelling of a pair is matched. "No" gives FALSE and "Yes" gives TRUE, and both
          // set the write-back pair to "yes"/"no".
          if (val.equalsIgnoreCase(bool[i+1]) || val.equalsIgnoreCase(bool[i])) {
            m_falseValue = bool[i+1];
            m_trueValue = bool[i];
            initValue = val.equalsIgnoreCase(bool[i]) ? "1" : "0"; 
            break;
          }
        }
	    }
	    // After the loop, only "0" is false. Any other string, such as "1" or "yes", is true.
	    initValue =(initValue.equals("0") ? Boolean.FALSE : Boolean.TRUE);	
    } else if (initValue instanceof Integer) {
	    // Integer 0 is false and any other integer is true. Other types are returned unchanged.
	    initValue = (initValue.equals(new Integer(0)) ? 
          Boolean.FALSE : Boolean.TRUE); 
    } 
	  return initValue;
  }
 
  public Object valueEditor2Object(Object initValue) {
    if (!(initValue instanceof Boolean)) {
      return initValue;
    } else {
      // The property type decides the output: one type gets the remembered string spelling, the
      // other gets Integer 1 or 0. Any other type returns the Boolean itself.
      if (AdminProp.getPropType(m_propId) == IAdminProp.PT_STRING) {
        return (((Boolean)initValue).booleanValue() ? m_trueValue : m_falseValue);
      } else if (AdminProp.getPropType(m_propId) == IAdminProp.PT_INTEGER) {
        return new Integer(((Boolean)initValue).booleanValue() ? 1 : 0);
      }
    }
    return initValue;
  }

  public String toString() {
    return "[GridViewBoolean of "+m_ap.getPropName(m_propId)+"]";
  }

}
