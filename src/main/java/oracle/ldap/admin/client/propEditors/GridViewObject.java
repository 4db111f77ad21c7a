package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.IAdminProp;

/**
 * An object (or JavaBean) property of a GridView. Its text cannot be turned back into the object,
 * so the field shows the value's text read only and hands the object itself back.
 */
class GridViewObject extends GridViewTextField
{
	public GridViewObject(GridView parent, IAdminProp ap, int propId,
			boolean readOnly, Object initValue)
	{
		super(parent, ap, propId, true, initValue);
	}

	public Object getItemValue() { return m_initValue; }
}
