package oracle.ldap.admin.client.propEditors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import oracle.ldap.admin.client.common.AdminDateEditor;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * GridViewItem that displays date and time
 */
class GridViewDate extends AdminDateEditor
	implements GridViewItem, ActionListener, FocusListener {
  GridView m_parent;
  IAdminProp m_ap;
  int m_propId;
  Object m_initValue, m_rollbackValue;
  boolean m_isReadOnly;
  /**
   * Shared by all instances and created on the first getDf call. The constructor builds its own
   * format instead.
   */
  static SimpleDateFormat df ;

  public static SimpleDateFormat getDf() {
    if (df == null) {
      df = new SimpleDateFormat("MMMMM dd,yyyy  HH:mm:ss");
    }
    return df;
  }

  /**
   * @param parent the parent admin property
   * @param ap has a property with id propId
   * @param id the id of the property
   * @param initValue initial date value
   */
  public GridViewDate(GridView parent, IAdminProp ap, int id,
		       	boolean readOnly, Object initValue) {
	// A non-null initValue must be a Calendar. A null value shows the current time.
	super(initValue == null ? new Date() : ((Calendar)initValue).getTime(),
				GregorianCalendar.getInstance(),
				new SimpleDateFormat("MMMMM dd,yyyy  HH:mm:ss"));

    m_parent = parent;
    m_ap = ap;
    m_propId = id;
    m_isReadOnly = readOnly;
	setEnabled(!m_isReadOnly);

    if (initValue==null) initValue = ((Calendar)getItemValue()).clone();

    m_initValue = initValue;
    m_rollbackValue = m_initValue;
    
    if (m_parent.isSyncProp(m_propId)) {
	 addFocusListener(this);
    }
  }

  /**
   * Does nothing. The displayed date changes only through update or revert.
   */
  public void setItemValue(Object newValue) {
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
	try {
		// Returns the editor's Calendar. If that fails, the baseline is returned instead.
		return getCalendar();
	} catch (Exception e) {
		AdminProp.sUnexpectedException(e);
		return m_initValue;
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
    m_rollbackValue = m_initValue;
    return true;
  }

  /**
   * check if modified
   */
  public boolean isModified(StringBuffer currValue) {
    // Read-only fields never report changes.
    if (m_isReadOnly) return false;

	Object val = m_initValue;
    // Sync properties are sent on focus loss, so they compare with the last committed value.
    if (m_parent.isSyncProp(m_propId)) {
	  val = m_rollbackValue;
    } 
    if (GridView.DEBUG) 
	{
		System.out.println("Old Value is :" + m_initValue.toString() + ":");
		System.out.println("New Value is :" + getItemValue().toString() + ":");
	}
	// With no baseline, nothing counts as modified.
	if ( null != val)
		return ! (  ( getItemValue()).equals( val ));
	return false;
  }
  
  /**
   * Rollback to last updated/committed value
   */
  public void revert() {
	if (m_initValue != null) {
		setDate(((Calendar)m_initValue).getTime());
	} else {
		setDate(new Date());
	}
  }

  /**
   * Update data with server data
   */
  public void update() {
    try {
      // revert casts this value to Calendar.
      m_initValue = m_ap.getProp(getPropId());
		revert();
    } catch (PropertyException e) {
      AdminProp.sUnexpectedException(e);
    }
  }

  /**
   * Save data in this object
   */
  public void commit() {
    m_initValue = getItemValue();
	m_rollbackValue = m_initValue;
  }

  /**
   * Cleanup
   */
  public void shutdown() {
  }

  public void focusGained(FocusEvent fe) {
  }
  /**
   * Only sync properties register this listener. A changed date is sent when focus leaves, and the
   * grid is marked modified first.
   */
  public void focusLost(FocusEvent fe) {
    if (isModified(null)) {
      // propagate config data changes to server
      try {
          int[] ids = new int[1];
          Object[] vals = new Object[1];
          ids[0] = m_propId;
          vals[0] = getItemValue();
        m_parent.setModified(m_propId);
        m_ap.setProps(ids, vals);
      } catch (PropertyException e) {
        AdminProp.sUnexpectedException(e);
      }
    }
  }

  /**
   * Callback for receiving date selection.
   * Notifies the parent view
   */
  public void actionPerformed(ActionEvent ae) {
	// Passes null, so the grid receives no event details.
	m_parent.actionPerformed(null);
  }
}
