package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;

/**
 * The graph port through which a DirTree node links to its children.
 */
class DirTreeOutPort extends AdminProp
{
    public void cleanup()
    {
    }
}
