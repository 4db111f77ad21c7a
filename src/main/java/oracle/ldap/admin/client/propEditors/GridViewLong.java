package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.IAdminProp;

/**
 * A long field for one property; GridViewNumTextField with Long values.
 */
class GridViewLong extends GridViewNumTextField
{
    public GridViewLong(GridView parent, IAdminProp ap, int propId,
		boolean readOnly, Object initValue)
    {
		super(parent, ap, propId, readOnly, initValue);
    }

	public Class getItemType() {
		return (longClass == null
				? longClass = classForName("java.lang.Long")
				: longClass);
	}

	/* default long value is zero */
	public Number getDefaultValue() {
		return (new Long(0));
	}

    static Class longClass;
}
