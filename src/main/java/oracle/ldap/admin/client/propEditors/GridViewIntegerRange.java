/*
 * Edits an integer property of a GridView object in a spin box whose bounds come from an int[]
 * pair widened to cover the starting value. m_initValue holds the last loaded or committed value,
 * and m_rollbackValue holds the baseline that sync properties compare against. When the parent
 * marks the property as sync, losing focus writes a changed value straight to the IAdminProp and
 * tells the parent.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import oracle.ldap.admin.client.common.AdminNumericSpinBox;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * GridViewIntegerRange controls a GridView and the Range integers get captured in it.
 */

class GridViewIntegerRange extends AdminNumericSpinBox implements GridViewItem, FocusListener
{
  Object m_initValue;
  Object m_rollbackValue;
  GridView m_parent;
  IAdminProp m_ap;
  int m_propId;

  public GridViewIntegerRange(GridView parent, IAdminProp ap, int propId, Object initValue, Object extra)
  {
    // Arguments run left to right, and widenRange changes extra in place, so the second read sees
    // the widened maximum: {0, 10} with 15 gives super(0, 15).
    super(widenRange(extra, initValue)[0], ((int[])extra)[1]);
    m_ap = ap;
    m_initValue = initValue;
    m_rollbackValue = m_initValue;
    setItemValue(m_initValue);
    m_parent = parent;
    m_propId = propId;
    // Only sync properties need the focus listener, because only they write on focus loss.
    if (m_parent.isSyncProp(m_propId))
      addFocusListener(this);
  }

  /**
   * Widens the caller's range array to include the initial value, so {0, 10} with 15 becomes {0,
   * 15}. This runs before the spin box takes its bounds.
   */
  private static int[] widenRange(Object extra, Object initValue)
  {
    int[] range = (int[])extra;
    if (initValue != null)
    {
      int n = ((Integer)initValue).intValue();
      if (n < range[0])
        range[0] = n;
      if (n > range[1])
        range[1] = n;
    }
    return range;
  }

  public void focusGained(FocusEvent ev) {}

  public void focusLost(FocusEvent ev)
  {
    // For sync properties isModified compares against m_rollbackValue, so each focus loss writes
    // again while the value differs from the last commit.
    if (m_parent.isSyncProp(m_propId) && isModified(null))
    {
      try
      {
        int[] propList = new int[1];
        Object[] valueList = new Object[1];
        propList[0] = m_propId;
        valueList[0] = getItemValue();
        // The parent is marked first, so a failing setProps still leaves the property flagged as
        // modified.
        m_parent.setModified(m_propId);
        m_ap.setProps(propList, valueList);
      }
      catch (PropertyException ex)
      {
        AdminProp.sUnexpectedException(ex);
      }
    }
  }

  public Object getInitValue()
  {
    return m_initValue;
  }

  public void setInitValue(Object obj)
  {
    m_initValue = obj;
  }

  public Object getItemValue()
  {
    int nVal = getIntValue();
    return new Integer(nVal);
  }

  public void setItemValue(Object obj)
  {
    // A null value shows as the spin box minimum.
    if (obj == null)
      obj = new Integer(getMinimum());
    Integer i = (Integer)obj;
    setIntValue(i.intValue());
  }

  public int getPropId()
  {
    return m_propId;
  }

  public boolean setObject(Object obj)
  {
    m_ap = (IAdminProp)obj;
    update();
    // update has already loaded m_initValue, so the rollback baseline becomes the newly loaded
    // value.
    m_rollbackValue = m_initValue;
    return true;
  }

  public boolean isModified(StringBuffer extra)
  {
    Object old = m_initValue;
    if (m_parent.isSyncProp(m_propId))
      old = m_rollbackValue;
    Object newVal = getItemValue();
    // A null baseline counts as the minimum, so a spin box left at its minimum is not modified.
    if (old == null)
      old = new Integer(getMinimum());
    return !old.equals(newVal);
  }

  public void revert()
  {
    setItemValue(m_initValue);
  }

  public void commit()
  {
    // Both baselines move to the shown value, so isModified turns false until the next edit.
    m_initValue = getItemValue();
    m_rollbackValue = m_initValue;
  }


  public void update()
  {
    try
    {
      m_initValue = m_ap.getProp(getPropId());
      revert();
    }
    catch (PropertyException ex)
    {
      AdminProp.sUnexpectedException(ex);
    }
  }


  public void shutdown()
  {
    // nothing to do for now
  }

}
