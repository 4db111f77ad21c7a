/*
 * Shows one boolean-like property as a radio button in a shared group and converts between the
 * property's stored form and Boolean. valueObject2Editor turns stored strings and integers into
 * Boolean.TRUE or FALSE and remembers the spelling pair it saw, so valueEditor2Object can write
 * the same style back to string properties. For sync properties each state change is written at
 * once through itemStateChanged; for other properties a change only toggles the components
 * registered with addEnabledFields. The parent is told of every state change, and m_initValue and
 * m_rollbackValue follow the same baseline and rollback split as the text items.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ldap.admin.client.common.AdminCheckboxGroup;
import oracle.ldap.admin.client.common.AdminRadioButton;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class GridViewRadio
extends AdminRadioButton
implements GridViewItem, ItemListener, IEnableField {
    GridView m_parent;
    IAdminProp m_ap;
    int m_propId;
    Object m_initValue;
    Object m_rollbackValue;

    public GridViewRadio(GridView parent, IAdminProp ap, 
    int propId, boolean readOnly, Object initValue, String label,
    AdminCheckboxGroup checkboxGroup) {
        super(label, checkboxGroup, false);
        m_parent = parent;
        m_ap = ap;
        m_propId = propId;

        Object vEditor = valueObject2Editor(initValue);
        // The button starts selected only when the converted value is Boolean.TRUE; null leaves it
        // unselected.
        setState((vEditor != null) && ((Boolean)vEditor).booleanValue());
        m_initValue = vEditor;
		m_rollbackValue = m_initValue;
       	// Exactly one of these two listeners is added: sync items toggle dependent fields and
       	// write the value, others only toggle the fields.
       	if (m_parent.isSyncProp(propId)) {
	    	addItemListener(this);
       	} else {
	    	addItemListener(new enableFields());
    	}
        // The parent listener is added after the item's own, for sync and non-sync items alike.
        addItemListener(m_parent);
        setEnabled(!readOnly);
    }

    /**
     * Listener for non-sync items: mirrors the button state onto the dependent fields without
     * touching the property.
     */
    class enableFields implements ItemListener {
        public enableFields() { }
        public void itemStateChanged(ItemEvent ie) {
            setEnabledFields(getState());
        }
    }

    public void itemStateChanged(ItemEvent ie) {
		if (GridView.DEBUG)
	    	System.out.println("itemStateChanged boolean property : " + ie + " " + m_ap.getPropName(m_propId) + " state =" + getState());

		setEnabledFields(getState());
		// The check is against m_initValue, which this method never changes; only the constructor,
		// update, commit and setInitValue set it.
		if (isModifiedNow(null)) {
			try {
				int [] ids = new int[1];
				Object [] values = new Object[1];
				// The Boolean is turned back into the stored form, e.g. TRUE becomes "yes" for a
				// string property last read as "no".
				ids[0]=m_propId; values[0] = valueEditor2Object(getItemValue());
				m_parent.setModified(m_propId);
				if (GridView.DEBUG)
					System.out.println("Setting boolean property synchronusly: " + m_ap.getPropName(m_propId) + " to " + values[0]);
				m_ap.setProps(ids, values);
			} catch (PropertyException ex) {
				AdminProp.sUnexpectedException(ex);
			}
		}
    }

    public int getPropId() { return m_propId; }

    public boolean setObject(Object o) {
        m_ap = (IAdminProp)o;
        update();
	return true;
    }

    public Object getInitValue() { return m_initValue; }
    public void setInitValue(Object o) { m_initValue=o; }

    public Object getItemValue() {
        return getState() ? Boolean.TRUE : Boolean.FALSE;
    }

    public void setItemValue(Object value) { 
		Object vEditor = valueObject2Editor(value);
		
    	// The state is set only when it differs from the converted value; dependent fields are
    	// refreshed either way.
    	if (getState() != ((Boolean)vEditor).booleanValue())
        	setState((Boolean)vEditor);
		setEnabledFields(getState());
	}
    public void shutdown() { }

	/**
	 * isModifiedNow is called on an item state change to see if
	 * you must write out any values or not.
	 */
	public boolean isModifiedNow(StringBuffer msg) {
		Object currInitValue = m_initValue;

		if (currInitValue == null) {
			if (((Boolean)getItemValue()).booleanValue()) { 
				if (GridView.DEBUG) {
				    System.out.print("Boolean field is modified (now)");
				    System.out.print(" m_initValue == " + m_initValue);
				    System.out.println("  currValue == " + getItemValue());
				}
		
				return true; 
			}
	    	else
				return false;
	    }
		else {
			if (!currInitValue.equals(getItemValue())){
				if (GridView.DEBUG) {
				    System.out.print("Boolean field is modified (now)");
				    System.out.print(" m_initValue == " + m_initValue);
				    System.out.println("  currValue == " + getItemValue());
				}
				return true; 
			}
			else
				return false;
		}
	}

	/**
	 * Same rule as isModifiedNow, but sync properties compare against m_rollbackValue, which only
	 * the constructor and commit set, so written changes still count until commit.
	 */
	public boolean isModified(StringBuffer msg) {
		Object currInitValue = m_initValue;

		if (m_parent.isSyncProp(m_propId)) {
			currInitValue = m_rollbackValue;
		}
		if (currInitValue == null) {
			if (((Boolean)getItemValue()).booleanValue()) { 
				if (GridView.DEBUG) {
				    System.out.print("Boolean field is modified");
				    if (m_parent.isSyncProp(m_propId))		
						System.out.print(" m_rollbackValue == " + m_rollbackValue);
					else
						System.out.print(" m_initValue == " + m_initValue);
				    System.out.println("  currValue == " + getItemValue());
				}
				return true; 
			}
	    	else
				return false;
	    }
		else {
			if (!currInitValue.equals(getItemValue())){
				if (GridView.DEBUG) {
				    System.out.print("Boolean field is modified");
				    if (m_parent.isSyncProp(m_propId))		
						System.out.print(" m_rollbackValue == " + m_rollbackValue);
					else
						System.out.print(" m_initValue == " + m_initValue);
				    System.out.println("  currValue == " + getItemValue());
				}
				return true; 
			}
			else
				return false;
		}
	}


    /**
     * A null baseline shows as unselected, and dependent fields follow the new state.
     */
    public void revert() { 
	setState((m_initValue != null) && ((Boolean)m_initValue).booleanValue());
	setEnabledFields(getState());
    }

    public void update() { 
	try {
	    // Conversion happens before revert so that revert casts a Boolean, not the stored string
	    // or integer.
	    m_initValue = valueObject2Editor(m_ap.getProp(getPropId()));
	    revert(); 
			if (GridView.DEBUG)
				System.out.println("Update boolean property: " + m_ap.getPropName(m_propId) + " to " + m_initValue + " verified " + getItemValue());
	} catch (PropertyException pe) {
	    AdminProp.sUnexpectedException(pe);
	}
    }

    public void commit() { 
        m_initValue = getItemValue(); 
		m_rollbackValue = m_initValue;
		if (GridView.DEBUG)
			System.out.println("Commit boolean property: " + m_ap.getPropName(m_propId) + " to " + m_initValue);
    }

    /**
     * Components that stay enabled only while this button is selected.
     */
    Vector m_enabledFields = new Vector();
    public void setEnabledFields(boolean onOff) {
	int s = m_enabledFields.size();

	for (int i = 0; i < s; i++) {
	    Component c = (Component) m_enabledFields.elementAt(i); 
	    if (GridView.DEBUG)
		System.out.println("setEnabled " + c + " on=" + onOff);
	    c.setEnabled(onOff);
	}
    }
    /**
     * c2 is optional; new components are disabled at once if the button is unselected, so they
     * match its state without waiting for an event.
     */
    public void addEnabledFields(Component c1, Component c2) {
	if (GridView.DEBUG)
	    System.out.println("addEnabledFields " + c1);
	m_enabledFields.addElement(c1);
	if (c2 != null) {
	    m_enabledFields.addElement(c2);
	}

	if (!getState()) {
	    c1.setEnabled(false);
	    if (c2 != null) {
		c2.setEnabled(false);
	    }
	}
    }

    /*
     * String values "0", "n", "no", "false" and "off" are read as false,
     * any other non-empty value as true. The matching true/false spelling
     * is remembered for writing back. Default is "0"/"1".
     */
    String m_falseValue = "0", m_trueValue = "1";

    /**
     * Tracing: "No" matches the false word of the yes/no pair, so the pair becomes "yes"/"no", s
     * becomes "0" and the result is FALSE. "Y" matches no false word, so the result is TRUE and
     * the pair is unchanged. An empty string skips the loop and, not being "0", also gives TRUE.
     * Integer 0 gives FALSE, other integers TRUE, and other types are returned as they are.
     */
    public Object valueObject2Editor(Object ov) {
	Object ret = ov;

	if (ov instanceof String) {
	    String s = (String)ov;
	    // loop through compatability values
	    if (s.length()>0) {
		String[] cv = {
		    "y", "n",		// pairs of true/false spellings
		    "yes", "no",
		    "true", "false",
		    "on", "off"
		};
		// Steps over the pairs: even index holds the true spelling, odd index the false one.
		for (int i = 0; i < cv.length; i = i + 2) {
		    if (s.equalsIgnoreCase(cv[i+1])) {
			/* given pairs, the other in the pair 
			 * is the "true"
			 */
			m_falseValue = cv[i+1]; m_trueValue = cv[i];
			s = "0";
		    }
		}
	    }

	    ret = s.equals("0") ? Boolean.FALSE : Boolean.TRUE;
	} else if (ov instanceof Integer) {
	    // convert to Boolean Object
	    ret = ov.equals(new Integer(0)) ? Boolean.FALSE : Boolean.TRUE;
	}
	return ret;
    }

    /**
     * Non-Boolean input comes back unchanged; string properties get the remembered spelling,
     * integer properties 1 or 0, and other types keep the Boolean.
     */
    public Object valueEditor2Object(Object ov) {
	Object ret = ov;
	
	if (!(ov instanceof Boolean)) {
	    return ret;
	} else if (AdminProp.getPropType(m_propId) == IAdminProp.PT_STRING) {
	    return ((Boolean)ov).booleanValue() ? m_trueValue : m_falseValue;
	} else if (AdminProp.getPropType(m_propId) == IAdminProp.PT_INTEGER) {
	    return new Integer(((Boolean)ov).booleanValue() ? 1 : 0);
	}
	return ret;
    }

	public String toString() {
	   return "[GridViewRadio of " 
			+ m_ap.getPropName(m_propId) + "]";
	}
}
