package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The list of values of the logon user field: the administrator and the user of this connection.
 * The chosen DN is written into the connection's user field.
 */
class LogonLookup extends AdminList
{
    Root m_root;

    public LogonLookup(Root root)
    {
        super(null, new Vector());
        m_root = root;
        setSampleChild();
        addUser("cn=orcladmin");
        addUser(root.m_user);
    }

    void addUser(String dn)
    {
        if (dn == null || dn.equals(""))
            return;
        for (int i = 0; i < countChildren(); i++)
            try {
                if (dn.equalsIgnoreCase((String)((IAdminProp)nthChild(i)).getProp(1114113)))
                    return;
            } catch (PropertyException e) {
                unexpectedException(e);
            }
        AdminProp user = new AdminProp();
        try {
            user.setProp(1114113, dn);
        } catch (PropertyException e) {
            unexpectedException(e);
        }
        addChild(user);
    }

    public Object getProp(int id) throws PropertyException
    {
        if (id == 2031768)
            return LDAPLang.getStrUserPlbl();
        // a modal dialog owned by the logon dialog, a table of the users' DNs whose Select saves
        // the pick, as the logon's server list
        if (id == 8978950 || id == 8979730)
            return Boolean.TRUE;
        if (id == 3080204)
            return new Integer(66);
        if (id == 2162725)
            return new Integer(55360);
        if (id == 282001424)
            return new int[] {1114113};
        return super.getProp(id);
    }

    public void saveChanges(int flags) throws SaveChangeException
    {
        try {
            IAdminProp[] sel = (IAdminProp[])getProp(273220105);
            if (sel != null && sel.length > 0)
                m_root.setProps(new int[] {Root.PR_USER}, new Object[] {sel[0].getProp(1114113)});
            m_root.sendAdminPropertyChangeEvents(282001422, null);
        } catch (Exception ex) {
            throw new SaveChangeException(ex);
        }
    }
}
