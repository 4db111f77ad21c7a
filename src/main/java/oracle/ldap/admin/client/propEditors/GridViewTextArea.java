/*
 * Edits a property as multi-line text, sized from the parent's height and width for it with
 * defaults of 4 rows and 60 columns. update rereads the property and shows m_initValue through
 * revert, and commit sets both baseline and rollback value from the current text. For sync
 * properties a focus loss writes the text when isModified reports a change. Unlike the single-line
 * fields, text here is compared without trimming, and m_initValue is not moved forward after a
 * focus-lost write.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import oracle.ldap.admin.client.common.AdminTextArea;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class GridViewTextArea
extends AdminTextArea
implements GridViewItem, ActionListener, FocusListener {
	Object m_initValue;	/* last data value written by update/commit */
	Object m_rollbackValue; /* last data value accepted by commit */

    GridView m_parent;
    IAdminProp m_ap;
    int m_propId;

    public GridViewTextArea(GridView parent, IAdminProp ap, int propId, boolean readOnly, Object initValue) {
	super( parent.getPropHeight(propId, 4), parent.getPropWidth(propId,60));
		m_parent = parent;
		m_ap = ap;
	    m_propId = propId;
	    setEditable(!readOnly);
	    if ( initValue != null )
	    	setText(initValue.toString());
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
			// For sync properties isModified compares against m_rollbackValue, so after an edit
			// every focus loss writes again until commit.
			if (m_saveOnFocusLost && isModified(null)) {
				try {
					int [] ids = new int[1];
					Object [] values = new Object[1];
					ids[0]=m_propId; values[0] = getItemValue();
					
					m_parent.setModified(m_propId);
					m_ap.setProps(ids, values);
				} catch (PropertyException ex) {
					AdminProp.sUnexpectedException(ex);
				}
			}
            select(0,0);
        }
        /**
         * Forwards to the parent's action handler with a null event.
         */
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
        public void setInitValue(Object o) { m_initValue=o; }

        public Object getItemValue() { return getText(); }
        public void setItemValue(Object value) { setText(value.toString()); }
        public void shutdown() { }
        public boolean isModified(StringBuffer msg) {
			Object currInitValue = m_initValue;

			if (m_parent.isSyncProp(m_propId)) {
				currInitValue = m_rollbackValue;
			}
			// Comparison is exact: "a " against a baseline of "a" counts as modified.
			if (currInitValue == getItemValue()) {
			    return false;
			} else if (currInitValue != null && 
			    getItemValue() == null) {
			    return true;
			} else if (currInitValue == null) {
			    return !"".equals(getItemValue());
			} else {
			    // Here equals is used on the untrimmed values, so an added trailing blank or
			    // newline is a change.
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
         * After commit the focus-lost check finds no change until the text is edited again.
         */
        public void commit() { 
		m_initValue = getItemValue(); 
		m_rollbackValue = m_initValue;
	}
}
