package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Composite field consisting of a GridViewTextField and
 * a lookup button.
 *
 * Value access is delegated to the GridViewTextField.
 */
class GridViewTextButton
extends AdminPanel
implements GridViewItem, ActionListener {

    GridView m_parent;
    IAdminProp m_ap;
    int m_propId;
    AdminButton m_button;
	GridViewItem m_gvi;	 /* the child object */
	Object m_initValue;	/* last data value written by update/commit */
	Object m_rollbackValue; /* last data value accepted by commit */

    public GridViewTextButton(GridView parent, IAdminProp ap, int propId, boolean readOnly, Object initValue) {
        m_parent = parent;
        m_ap = ap;
	m_propId = propId;
	m_initValue = initValue;
               	m_rollbackValue = m_initValue;
        setLayout(new GridLayout(1,2));

        try {
            // The inner text field gets the same arguments and holds the value. If construction
            // throws, only a message is printed and m_gvi stays null.
            add((Component)(m_gvi = new GridViewTextField(parent, ap, propId, readOnly, initValue)));
        } catch (Exception e) { // for construction problems
            System.out.println(this.getClass().getName() + ": Unlikely Exception");
        }

        add(m_button = new AdminButton("..."));
        m_button.addActionListener(this);
    }

    /**
     * Values passed here never reach the inner text field.
     */
    public void setItemValue(Object value) { } // ignore this
    public Object getInitValue() { return m_initValue; }
    public void setInitValue(Object o) { m_initValue=o; }
    public Object getItemValue() { return m_gvi.getItemValue(); }
    public void shutdown() { }
    public int getPropId() { return m_propId; }
    public boolean setObject(Object o) {
        m_ap = (IAdminProp)o;
        m_gvi.setObject(o);
        update();
	return true;
    }
    /**
     * Modification follows the inner field, including its sync-property rule.
     */
    public boolean isModified(StringBuffer msg) { return m_gvi.isModified(msg); }
	public void revert() { 
		m_gvi.revert(); 
	}

    public void actionPerformed(ActionEvent ae) {
        if (GridView.DEBUG)
            System.out.println("Lookup button pressed");
    }
    /**
     * m_initValue is reloaded here and passed to the inner field before it reverts.
     */
    public void update() { 
	try {
   		m_initValue = m_ap.getProp(getPropId());
		m_gvi.setInitValue(m_initValue);
		revert(); 
	}
	catch (PropertyException e) {
		AdminProp.sUnexpectedException(e);
	}
	}
    /**
     * The inner field commits its text. m_rollbackValue here takes m_initValue, which commit
     * leaves unchanged.
     */
    public void commit() { 
        m_gvi.commit();
        m_rollbackValue = m_initValue;
    }
}
