package oracle.ldap.admin.client.propEditors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminNumberTextField;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * An integer field for one property. For sync props, the value is written to the property object
 * as soon as focus is lost.
 */
class GridViewNumTextField extends AdminNumberTextField
        implements GridViewItem, ActionListener, FocusListener {
        boolean m_saveOnFocusLost = false;
    	Object m_initValue;
        Object m_rollbackValue;         // In sync props, revert == rollback!
        GridView m_parent;
    	IAdminProp m_ap; int m_propId;

    public GridViewNumTextField(GridView parent, IAdminProp ap, int propId, 
		boolean readOnly, Object initValue)
    {
		/* set numeric handling */
		setDataType(getItemType());

		/* size patches */
		int setSize = parent.getPropWidth(propId, 0);
		if (setSize > 0) {
			setColumns(setSize);
		}

		m_parent = parent;
		m_ap = ap;
		m_propId = propId;

		/* add listeners */
		addActionListener(this);

		/* is this read only? */
		setEditable(!readOnly);
		// A non-null initValue must be a Number.
		if (initValue != null) {
			setNumber((Number) initValue);
		}
		m_initValue = initValue;
        // The rollback value starts at the initial value; commit() advances both together.
        m_rollbackValue = m_initValue;

		/* if this is a sticky prop, then save on focuslost */
		if (m_parent.isSyncProp(m_propId)) {
			/* given the panel state, we need to sync immediately */
			m_saveOnFocusLost = true;
		}

		/* get focus lost? */
		addFocusListener(this);
	}    

	public void focusGained(FocusEvent e) {
		selectAll();
	}

	public void focusLost(FocusEvent e)
    {
		if (GridView.DEBUG) {
			System.out.println("Checking to see if saving textfield because focus is lost");
		}

		/* need to sync? */
		if (m_saveOnFocusLost && isModified(null)) {
			// The parent is marked modified before the write. m_rollbackValue is not changed here,
			// only in commit() and setObject(). A failed write shows an alert and keeps the typed
			// value.
			try {
				int propIds[] = {m_propId};
				Object propValues[] = {getItemValue()};

				m_parent.setModified(m_propId);
				m_ap.setProps(propIds, propValues);
			} catch (PropertyException ee) {
				new ErrorAlert(
						AdminUtil.getFrame(m_parent), ee);
			}
		}

    }

	public void actionPerformed (ActionEvent e) {
		// Enter is passed to the grid view with a null event.
		m_parent.actionPerformed(null);
	}

    public int getPropId() { return (m_propId); }

	public boolean setObject(Object o) {
		m_ap = (IAdminProp) o;
		update();
		m_rollbackValue = m_initValue;
		return (true);
	}

	public Object getInitValue() { return m_initValue; }
	public void setInitValue(Object o) {
		m_initValue = o;
	}

    public Object getItemValue() {
        return (getNumber());
    }
    public void setItemValue(Object o) {
        setNumber((Number) o);
		/* run the focus-lost path so sync props get saved right away */
		focusLost(null);
    }
    public void shutdown() { };

	public boolean isModified(StringBuffer errmsg) {
		if (isModified2(errmsg)) {
			if (GridView.DEBUG) {
				System.out.println("isModified old='" + m_initValue + "' new='" + getItemValue() + "'");
				if (m_initValue != null && getItemValue() != null) {
					System.out.println("isModified old='" + m_initValue.getClass().getName() + "' new='" + getItemValue().getClass().getName() + "'");
				}
			}
			return (true);
		}

		return (false);
	}

    /**
     * Sync props compare against the rollback value, others against the initial value. A null
     * current value with a non-null old value counts as modified. A null old value compares
     * against the default: showing 0 is unchanged, showing 5 is modified.
     */
    public boolean isModified2(StringBuffer errmsg) {

		Object oldValue = m_initValue;

		/* if this item should be saved on enter, then the rollback value is the 
		   current value */
		if (m_parent.isSyncProp(m_propId)) {
			oldValue = m_rollbackValue;
		}

        // This identity check also covers both values being null.
        if (oldValue == getItemValue()) {
            return (false);
        } else {
			/* if the current value is null, then you must have 
				had a default value - check the error message */
			if (oldValue != null && getItemValue() == null) {
				return (true);
			} else if (oldValue == null) {
				/* If there isn't an initial value, then the initial value
					is the default value */
				return (!(getDefaultValue().equals(getItemValue())));
			} else {
            	return (!(oldValue.equals(getItemValue())));
			}
        }
    }

    /**
     * Shows the initial value, or 0 when there is none; the rollback value is untouched.
     */
    public void revert()
    {
		if (m_initValue != null) {
			setNumber((Number) m_initValue);
		} else {
			setNumber(getDefaultValue());
		}
    }

    public void update()
    {
		try {
			// The property value must be a Number or null, because revert() casts it.
			m_initValue = m_ap.getProp(getPropId());
			revert();
		} catch (PropertyException ee) {
			AdminProp.sUnexpectedException(ee);
			/* shrug off propexception */
		}
    }

    public void commit()
    {
		m_initValue = getItemValue();
        m_rollbackValue = m_initValue;
    }

	public Class getItemType() {
		// The Integer class is looked up once and cached in a static field.
		return (integerClass == null 
				? integerClass = classForName("java.lang.Integer")
				: integerClass);
	}

	/* default int value is zero */
	public Number getDefaultValue() {
		return (new Integer(0));
	}

	static Class classForName(String s) {
		try {
			return ((Class.forName(s)));
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error, so callers need no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    static Class integerClass;
}
