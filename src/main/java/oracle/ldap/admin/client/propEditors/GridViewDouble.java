package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.IAdminProp;

/**
 * A double field for one property; GridViewNumTextField with Double values.
 */
class GridViewDouble extends GridViewNumTextField
{
    public GridViewDouble(GridView parent, IAdminProp ap, int propId,
		boolean readOnly, Object initValue)
    {
		super(parent, ap, propId, readOnly, initValue);
    }

	public Class getItemType() {
		return (doubleClass == null
				? doubleClass = classForName("java.lang.Double")
				: doubleClass);
	}

	/* default double value is zero */
	public Number getDefaultValue() {
		return (new Double(0));
	}

    static Class doubleClass;
}
