/*
 * Edits an integer property as a checkbox in which 1 means checked and any other value means
 * unchecked. The parent listens to every box. The box listens to itself only for sync properties:
 * each change is then written at once and m_initValue advances, while m_rollbackValue keeps the
 * baseline until commit.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ldap.admin.client.common.AdminCheckbox;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * GridViewIntegerRangeBoolean controls a GridView and the IntegerRange for Boolean.
 */
class GridViewIntegerRangeBoolean extends AdminCheckbox implements GridViewItem, ItemListener
{
  GridView m_parent;
  IAdminProp m_ap;
  int m_propId;
  Object m_initValue;
  Object m_rollbackValue;

  public GridViewIntegerRangeBoolean(GridView gv, IAdminProp ap, int propId, Object initValue, Object extra)
  {
    m_parent = gv;
    m_ap = ap;
    m_propId = propId;
    // Only Integer 1 checks the box, so 0, 2 and null all show it unchecked.
    setState(initValue != null && ((Integer)initValue).intValue() == 1);
    m_initValue = initValue;
    m_rollbackValue = m_initValue;
    if (m_parent.isSyncProp(m_propId))
      addItemListener(this);
    // The parent is added after this object, so for sync properties it is registered second.
    addItemListener(m_parent);
  }

  public void itemStateChanged(ItemEvent ev)
  {
    if (isModifiedNow(null))
    {
      try
      {
        int[] propList = new int[1];
        Object[] valueList = new Object[1];
        propList[0] = m_propId;
        valueList[0] = getItemValue();
        m_parent.setModified(m_propId);
        m_ap.setProps(propList, valueList);
        // Advancing m_initValue makes the next event compare with the value just written, while
        // isModified still compares with the rollback baseline.
        m_initValue = valueList[0];
      }
      catch (PropertyException ex)
      {
        AdminProp.sUnexpectedException(ex);
      }
    }
  }

  public int getPropId()
  {
    return m_propId;
  }

  public boolean setObject(Object obj)
  {
    m_ap = (IAdminProp)obj;
    // Unlike the spin box, this leaves m_rollbackValue at its old baseline.
    update();
    return true;
  }

  static Integer m_one = new Integer(1);
  static Integer m_zero = new Integer(0);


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
    return getState() ? m_one : m_zero;
  }

  public void setItemValue(Object obj)
  {
    Integer i = (Integer)obj;
    // A null value is cast to Integer and then unboxed, which throws, while revert treats null as
    // unchecked.
    setState(i.intValue() == 1);
  }

  public void shutdown()
  {
    // nothing to do for now
  }

  public boolean isModifiedNow(StringBuffer extra)
  {
    Object old = m_initValue;
    Object newVal = getItemValue();
    if (old == null)
      return ((Integer)newVal).intValue() == 1;
    return !old.equals(newVal);
  }

  public boolean isModified(StringBuffer extra)
  {
    Object old = m_initValue;
    if (m_parent.isSyncProp(m_propId))
      old = m_rollbackValue;
    Object newVal = getItemValue();
    if (old == null)
      return ((Integer)newVal).intValue() == 1;
    return !old.equals(newVal);
  }

  public void revert()
  {
    setState(m_initValue != null && ((Integer)m_initValue).intValue() == 1);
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


  public void commit()
  {
    // The current 1 or 0 becomes both baselines, so a later isModified reports only newer changes.
    m_initValue = getItemValue();
    m_rollbackValue = m_initValue;
  }

}
