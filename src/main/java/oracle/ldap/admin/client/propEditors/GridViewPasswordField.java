/*
 * Edits one property of an IAdminProp as a masked single-line field inside a GridView. The
 * constructor fills the field from the starting value and, for the parent's sync properties, turns
 * on writing the text straight to m_ap when focus leaves. update and setObject reread the property
 * and show it through revert, while commit records the current text as both baseline and rollback
 * point. isModified compares sync properties against m_rollbackValue, because focus-lost writes
 * move m_initValue forward and would otherwise hide changes that are not yet committed.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminPasswdField;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Password field item of a GridView.
 */
class GridViewPasswordField extends AdminPasswdField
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
	public GridViewPasswordField(
			GridView parent, 
			IAdminProp ap, 
			int propId, 
			boolean readOnly, 
			Object initValue) {
            // Masking applies only to password-typed properties; any other type passed here shows
            // plain text.
            if (AdminProp.getPropType(propId) == IAdminProp.PT_PASSWORD)
                setEchoChar('*');
            // A width of zero or less from the parent keeps the default column count.
            int width = parent.getPropWidth(propId,0);
            if (width > 0)
                this.setColumns(width);
	    m_parent = parent;
	    m_ap = ap;
	    m_propId = propId;
	    addActionListener(this);
	    setEditable(!readOnly);
	    if ( initValue != null ) {
		setText(initValue.toString());
	    }
	    m_initValue = initValue;
		m_rollbackValue = m_initValue;
		// Sync properties go to m_ap on each focus loss instead of waiting for commit.
		if (m_parent.isSyncProp(propId))
			m_saveOnFocusLost = true;
		addFocusListener(this);
	}

	boolean m_saveOnFocusLost = false;
	public void focusGained(FocusEvent e) {
	    selectAll();
	}

        public void focusLost(FocusEvent e) {
		// Writes only when the trimmed text differs from the trimmed last-written value; a null
		// baseline counts as unchanged only for empty text. For example, baseline "abc" and text "
		// abc " are not written even with trim mode off.
		if (m_saveOnFocusLost && !(m_initValue == null ? "".equals(getItemValue())
				: m_initValue.toString().trim().equals(getItemValue().toString().trim()))) {
			try {
				int [] ids = new int[1];
				Object [] values = new Object[1];
				ids[0]=m_propId; values[0] = getItemValue();
				
				// The parent is marked before setProps, and m_initValue moves forward only if
				// setProps succeeds, so a failed write is tried again on the next focus loss.
				m_parent.setModified(m_propId);
				m_ap.setProps(ids, values);
				m_initValue = values[0];
			} catch (PropertyException ex) {
				new ErrorAlert(AdminUtil.getFrame(m_parent), ex);
			}
		}
	    // Clears the selection that focusGained made with selectAll.
	    select(0,0);
	}
	
        /**
         * Enter in the field is passed to the parent's action handler with no event.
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

        public Object getItemValue() {
            Object result;
            // In trim mode the value seen by focusLost, isModified and commit has no surrounding
            // blanks.
            if ( m_parent.isTrimMode() )
                result = getText().trim();
            else
                result = getText();
            return result;
        }

        public void setItemValue(Object value) { setText(value.toString()); }
        public void shutdown() { }

        public boolean isModified(StringBuffer msg) {
		Object currInitValue = m_initValue;

		if (m_parent.isSyncProp(m_propId)) {
			currInitValue = m_rollbackValue;
		}
		// The identity test only catches two nulls or the same object; equal but distinct strings
		// fall through to the trimmed comparison below.
		if (currInitValue == getItemValue()) {
		    return false;
		} else if (currInitValue != null && 
		    getItemValue() == null) {
		    return true;
		} else if (currInitValue == null) {
		    return !"".equals(getItemValue());
		} else {
		    return !(currInitValue.toString().trim().equals(getItemValue().toString().trim()));
		}
        }

        public void revert() { 
		if (m_initValue != null)
			setText(m_initValue.toString()); 
		else
			setText("");
	}

        /**
         * If getProp fails, both m_initValue and the shown text stay as they were.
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
         * After commit, isModified reports false until the text changes again.
         */
        public void commit() { 
		m_initValue = getItemValue(); 
		m_rollbackValue = m_initValue;
	}
}
