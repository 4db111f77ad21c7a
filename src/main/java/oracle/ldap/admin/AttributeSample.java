package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * Sample child of the superior, must and may attribute lists: its visible properties are the
 * table columns, name and OID.
 */
class AttributeSample extends Attribute
{
    public AttributeSample()
    {
    }

    public Object getProp(int id) throws PropertyException
    {
        if (id == PR_VISIBLE_PROPERTY_LIST)
            return new int[] {PR_NAME, PR_OID};
        return super.getProp(id);
    }
}
