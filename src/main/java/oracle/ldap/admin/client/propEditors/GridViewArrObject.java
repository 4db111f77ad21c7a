package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.IAdminProp;

/**
 * An array property of a GridView whose items GridViewList cannot turn back into values (dates,
 * times, booleans, objects, JavaBeans). The list shows the items read only and hands the value
 * itself back.
 */
class GridViewArrObject extends GridViewList
{
  public GridViewArrObject(GridView parent, IAdminProp ap, int propId,
                           boolean readOnly, Object initValue)
  {
    super(parent, ap, propId, true, initValue);
  }

  public Object getItemValue() { return m_initValue; }
}
