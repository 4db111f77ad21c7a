package oracle.ldap.admin.client.propEditors;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminChoice;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * GridViewLOV controls a GridView and the list of Values.
 */

class GridViewLOV extends AdminChoice implements GridViewItem, ItemListener
{
  int m_initSelection = -1;
  int m_rollbackInitSelection = -1;

  Object m_initValue;
  Object m_rollbackValue;
  GridView m_parent;
  Object[] m_lov;
  Object[] m_keys;
  Hashtable m_map;
  IAdminProp m_ap;
  int m_propId;

  /* lov is either Object[] -> values w/o keys, an IAdminProp -> values fetched from it,
   * or Hashtable -> keys and values
   */
  public GridViewLOV(GridView parent, IAdminProp ap, int propId, Object initValue, Object lov)
  {
    m_ap = ap;
    m_initValue = initValue;
    m_rollbackValue = m_initValue;
    m_parent = parent;
    m_propId = propId;
    // initialize list-of-values cache
    if (lov instanceof Hashtable)
    {
      Hashtable table = (Hashtable)lov;
      // Keys and values are stored from the end, reversing the enumeration order. AdminSort then
      // gets both arrays together, and a failure there is reported while construction goes on.
      m_keys = new Object[table.size()];
      m_lov = new Object[table.size()];
      int i = 0;
      for (Enumeration e = table.keys(); e.hasMoreElements(); i++)
      {
        int idx = m_keys.length - 1 - i;
        m_keys[idx] = e.nextElement();
        m_lov[idx] = table.get(m_keys[idx]);
        if (GridView.DEBUG)
          System.out.println("hashlov m_keys[" + idx + "] = '" + m_keys[idx] + "' -> '" + m_lov[idx] + "'");
      }
      try
      {
        AdminSort.qsort(m_lov, m_keys, false);
      }
      catch (Exception ex)
      {
        AdminProp.sUnexpectedException(ex);
      }
    }
    else if (lov instanceof IAdminProp)
    {
      try
      {
        IAdminProp apLov = (IAdminProp)lov;
        // The values come from the source's 276366443 property; a failure here leaves m_lov empty.
        Object raw = apLov.getProp(IAdminProp.PR_GRID_VIEW_LOV_CHILDREN);
        m_lov = (Object[])raw;
      }
      catch (Exception ex)
      {
        AdminProp.sUnexpectedException(ex);
        m_lov = new Object[0];
      }
    }
    else
    {
      m_lov = (Object[])lov;
    }
    String currentValue = null;
    if (initValue != null)
      currentValue = initValue.toString();
    m_initSelection = -1;
    m_rollbackInitSelection = -1;
    for (int i = 0; i < m_lov.length; i++)
    {
      // A null entry is replaced by a label holding its index, so every row has text.
      if (m_lov == null || m_lov[i] == null)
        m_lov[i] = "null idx=" + i;
      String lValue = m_lov[i].toString();
      if (GridView.DEBUG)
        System.out.println("\tlov[" + i + "] ='" + m_lov[i].toString() + "'");
      add(lValue);
      // The first match wins. With keys, the raw initial value is matched against the key; without
      // keys, string forms are compared.
      if (m_initSelection == -1)
      {
        if (m_keys != null)
        {
          if (initValue != null && m_keys[i].equals(initValue))
          {
            m_initSelection = i;
            m_rollbackInitSelection = i;
          }
        }
        else
        {
          if (currentValue != null && lValue.equals(currentValue))
          {
            m_initSelection = i;
            m_rollbackInitSelection = i;
          }
        }
      }
    }
    if (m_initSelection != -1) // we saw it
      select(m_initSelection);
    else if (currentValue != null)
    { // something not in the list of values
      add(currentValue);
      m_initSelection = m_lov.length;
      m_rollbackInitSelection = m_initSelection;
      select(m_initSelection);
    }
    else
    {
      // With no initial value the first row is selected.
      m_initSelection = 0;
      m_rollbackInitSelection = m_initSelection;
      select(0);
    }
    if (m_parent.isSyncProp(m_propId))
      addItemListener(this);
    // The parent listener is added last, after the choice is filled and selected, so building the
    // list does not report to the parent.
    addItemListener(m_parent);
  }

  public void itemStateChanged(ItemEvent ev)
  {
    if (isModified2(null))
    {
      try
      {
        int[] propList = new int[1];
        Object[] valueList = new Object[1];
        propList[0] = m_propId;
        valueList[0] = getItemValue();
        // The new selection becomes the baseline for the next event; the rollback index stays
        // until commit.
        m_initSelection = getSelectedIndex();
        m_parent.setModified(m_propId);
        m_ap.setProps(propList, valueList);
      }
      catch (PropertyException ex)
      {
        // Errors from the property source are shown to the user in an alert on the parent frame.
        new ErrorAlert(AdminUtil.getFrame(m_parent), ex);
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
    update();
    return true;
  }

  public Object getInitValue()
  {
    return m_initValue;
  }

  public void setInitValue(Object obj)
  {
    m_initValue = obj;
  }

  public void setItemValue(Object obj)
  {
  }

  public Object getItemValue()
  {
    // An index past the known values can only be the appended extra row, which stands for the
    // initial value.
    int sel = getSelectedIndex();
    if (m_keys != null && sel < m_keys.length)
      return m_keys[sel];
    else if (sel < m_lov.length)
      return m_lov[sel];
    else
      return m_initValue; // something nondescript that we never saw before
  }

  public void shutdown()
  {
    // nothing to do for now
  }

  public boolean isModified(StringBuffer extra)
  {
    if (GridView.DEBUG)
    {
      if (!m_parent.isSyncProp(m_propId))
        System.out.print("GridViewLOV.isModified old=" + m_initSelection);
      else
        System.out.print(" rollback=" + m_rollbackInitSelection);
      System.out.println(" new=" + getSelectedIndex());
    }
    // Synced properties compare against the selection at the last commit.
    int old = m_initSelection;
    if (m_parent.isSyncProp(m_propId))
      old = m_rollbackInitSelection;
    return old != getSelectedIndex();
  }

  // called in event listener => we should just use m_initSelection
  // the other routine is called on "sync" => we must use m_rollbackInitSelection
  public boolean isModified2(StringBuffer extra)
  {
    if (GridView.DEBUG)
    {
      System.out.print("GridViewLOV.isModified2 old=" + m_initSelection);
      System.out.println(" new=" + getSelectedIndex());
    }
    return m_initSelection != getSelectedIndex();
  }

  public void revert()
  {
    if (m_initSelection >= getItemCount())
      m_initSelection = 0; // hokey test to make sure we don't crash
    select(m_initSelection);
  }

  public void update()
  {
    try
    {
      m_initValue = m_ap.getProp(getPropId());
      m_initSelection = findSelection(m_initValue);
      revert();
    }
    catch (PropertyException ex)
    {
      AdminProp.sUnexpectedException(ex);
    }
  }

  /**
   * Returns 0 for null and the first matching index otherwise. An unknown value gives m_lov.length,
   * the index of the appended extra row, for example 3 for three values; revert turns this into 0
   * whenever it is not below getItemCount().
   */
  int findSelection(Object initValue)
  {
    String currentValue = null;
    if (initValue != null)
      currentValue = initValue.toString();
    if (currentValue == null)
      return 0;
    int sel = -1;
    for (int i = 0; i < m_lov.length; i++)
    {
      if (m_keys != null)
      {
        if (m_keys[i].equals(initValue))
          return i;
      }
      else
      {
        if (m_lov[i].toString().equals(currentValue))
          return i;
      }
    }
    if (sel != -1)
      return sel;
    else if (currentValue != null)
    { // something not in the list of values
      return m_lov.length;
    }
    else
    { // null -> point back to first item in list
      return 0;
    }
  }

  /**
   * Both baselines are recomputed from the current selection, so isModified and isModified2 both
   * read false afterwards.
   */
  public void commit()
  {
    m_initValue = getItemValue();
    m_rollbackValue = m_initValue;
    m_initSelection = findSelection(m_initValue);
    m_rollbackInitSelection = m_initSelection;
  }

  public String toString()
  {
    // Requires a non-null m_ap.
    return "[GridViewLOV of " + m_ap.getPropName(m_propId) + "]";
  }
}
