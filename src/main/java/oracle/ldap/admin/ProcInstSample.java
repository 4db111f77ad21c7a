package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * The sample instance of the server-management instance table: its columns are the process type
 * and the instance number.
 */
class ProcInstSample extends ProcInst
{
    public ProcInstSample(Root root)
    {
        super();
        m_parent = root;
        registerProp(PR_PROC_TYPE, LDAPLang.getStrProcess(), "");
    }

    public Object getProp(int id) throws PropertyException
    {
        if (id == PR_VISIBLE_PROPERTY_LIST)
            return new int[] {PR_PROC_TYPE, PR_INST_NAME};
        return super.getProp(id);
    }
}
