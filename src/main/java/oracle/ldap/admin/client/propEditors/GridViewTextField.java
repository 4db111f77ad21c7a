/*
 * Edits a property as a single-line text field in a GridView, masked for password-typed
 * properties. The constructor sizes and fills the field and turns on save-on-focus-loss for sync
 * properties; focusLost then writes the text to m_ap and moves m_initValue forward. setItemValue
 * goes through the same path, so a value set by code is written at once for sync properties.
 * update, revert and commit follow the shared baseline and rollback scheme, and isModified wraps
 * isModified2 with debug output.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminTextField;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Text field item of a GridView.
 */
class GridViewTextField
	extends AdminTextField
	implements GridViewItem, ActionListener, FocusListener {
	Object m_initValue;	/* last data value written by update/commit/focus-lost */
	Object m_rollbackValue; /* last data value accepted by commit */

	GridView m_parent;
	IAdminProp m_ap;

	int m_propId;
	
        /**
         * The constructor takes all the arguments necessary to
         * set up the field on its own.
         */
	public GridViewTextField(
			GridView parent, 
			IAdminProp ap, 
			int propId, 
			boolean readOnly, 
			Object initValue
        ) {
            if (AdminProp.getPropType(propId) == IAdminProp.PT_PASSWORD) {
                setEchoChar('*');
            }
            // A width of zero or less from the parent keeps the default column count.
            int width = parent.getPropWidth(propId,0);
            if (width > 0)
                this.setColumns(width);
	    m_parent = parent;
	    m_ap = ap;
	    m_propId = propId;
	    addActionListener(this);
	    setEditable(!readOnly);
	    if (initValue != null) {
		setText(initValue.toString());
	    }
	    m_initValue = initValue;
		m_rollbackValue = m_initValue;
	    	if (m_parent.isSyncProp(propId))
		    	m_saveOnFocusLost = true;
		addFocusListener(this);
	}

	boolean m_saveOnFocusLost = false;
	public void focusGained(FocusEvent e) {
	    selectAll();
	}

        public void focusLost(FocusEvent e) {
		if ( GridView.DEBUG )
			System.out.println("Checking to see if saving textfield because focus is lost");
	    	// Only the stored value is trimmed here, so with trim mode off a baseline of "abc" and
	    	// text "abc " count as different and the text is written.
	    	if (m_saveOnFocusLost && !(m_initValue == null ? "".equals(getItemValue())
	    			: m_initValue.toString().trim().equals(getItemValue()))) {
			try {
				int [] ids = new int[1];
				Object [] values = new Object[1];
				ids[0]=m_propId; values[0] = getItemValue();
				
				m_parent.setModified(m_propId);
				m_ap.setProps(ids, values);
				// m_initValue moves forward only after setProps succeeds; on failure an error
				// dialog is shown and the next focus loss tries again.
				m_initValue = values[0];
		    } catch (PropertyException ex) {
				new ErrorAlert(AdminUtil.getFrame(m_parent), ex);
		    }
		}
	    select(0,0);
	}
        public void actionPerformed(ActionEvent ae) { 
	    m_parent.actionPerformed(null);
	}
        public int getPropId() { return m_propId; }
        public boolean setObject(Object o) {
            m_ap = (IAdminProp)o;
            update();
	    return true;
        }
        public Object getInitValue() { return m_initValue; }
        public void setInitValue(Object o) { 
            m_initValue=o; 
        }

        public Object getItemValue() {
            // In trim mode the focus-lost check, isModified and commit all see the text without
            // surrounding blanks.
            if ( m_parent.isTrimMode() )
                return getText().trim(); // get the trimmed text
			else
				return getText();
        }
        public void setItemValue(Object value) { 
            setText(value.toString());
    	    // Passing a null event is allowed because focusLost never reads it; the write happens
    	    // only for sync properties whose text changed.
    	    focusLost(null);
        }
        public void shutdown() { }
	public boolean isModified(StringBuffer msg) {
	    if (isModified2(msg)) {
			if (GridView.DEBUG) {
		    	System.out.println("isModified old='" + m_initValue + "' new='" + getItemValue() + "'");
				if (m_initValue != null && getItemValue() != null) {
					System.out.println("isModified old='" + m_initValue.getClass().getName() + "' new='" + getItemValue().getClass().getName() + "'");
			    }
			}
		    return true;
	    } else {
		return false;
	    }
	}
	public boolean isModified2(StringBuffer msg) {
		Object currInitValue = m_initValue;

		// Sync properties compare against m_rollbackValue, since focus-lost writes have already
		// moved m_initValue forward.
		if (m_parent.isSyncProp(m_propId)) {
			currInitValue = m_rollbackValue;
		}
		// The identity test only catches two nulls or the same object; equal but distinct strings
		// go on to the checks below.
		if (currInitValue == getItemValue()) {
		    return false;
		} else if (currInitValue != null && 
			getItemValue() == null) {
		    return true;
		} else if (currInitValue instanceof String) {
			if (currInitValue == null) {
		    	return !"".equals(getItemValue());
			} else {
		    	// Only the baseline is trimmed, so a baseline of " x" and text "x" are equal, but
		    	// text "x " is a change when trim mode is off.
		    	return !(((String)currInitValue).trim().equals(getItemValue()));
			}
		} else if (currInitValue == null) {
			return !"".equals(getItemValue());
		} else {
		    // Non-string baselines such as Integer are compared with equals against the String
		    // text, so an Integer baseline reports a change.
		    return !currInitValue.equals(getItemValue());
		}
	}
	public void revert() { 
	    if (m_initValue != null)
		setText(m_initValue.toString()); 
	    else
		setText("");
	}
    /**
     * If getProp fails, m_initValue and the shown text stay as they were.
     */
    public void update() {
			try {
   				m_initValue = m_ap.getProp(getPropId());
				revert();
			}
			catch (PropertyException e) {
				AdminProp.sUnexpectedException(e);
			}
	}
        /**
         * After commit both checks use the committed text as their baseline.
         */
        public void commit() { 
		m_initValue = getItemValue(); 
		m_rollbackValue = m_initValue; 
	}

		public String toString() {
			return "[GridViewTextField of " 
			+ m_ap.getPropName(m_propId) + "]";
		}
}
