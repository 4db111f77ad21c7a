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
                if (dn.equalsIgnoreCase((String)((IAdminProp)nthChild(i)).getProp(PR_DISPLAY_NAME)))
                    return;
            } catch (PropertyException e) {
                unexpectedException(e);
            }
        AdminProp user = new AdminProp();
        try {
            user.setProp(PR_DISPLAY_NAME, dn);
        } catch (PropertyException e) {
            unexpectedException(e);
        }
        addChild(user);
    }

    public Object getProp(int id) throws PropertyException
    {
        if (id == PR_EDITOR_TITLE)
            return LDAPLang.getStrUserPlbl();
        // a modal dialog owned by the logon dialog, a table of the users' DNs whose Select saves
        // the pick, as the logon's server list
        if (id == PR_MODAL || id == PR_AWT_DIALOG)
            return Boolean.TRUE;
        if (id == PR_STATUS)
            return new Integer(66);
        if (id == PR_TABLE_STATUS)
            return new Integer(55360);
        if (id == PR_TABLE_COLUMN_PROP_LIST)
            return new int[] {PR_DISPLAY_NAME};
        return super.getProp(id);
    }

    public void saveChanges(int flags) throws SaveChangeException
    {
        try {
            IAdminProp[] sel = (IAdminProp[])getProp(PR_TABLE_SELECTION);
            if (sel != null && sel.length > 0)
                m_root.setProps(new int[] {Root.PR_USER}, new Object[] {sel[0].getProp(PR_DISPLAY_NAME)});
            m_root.sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null);
        } catch (Exception ex) {
            throw new SaveChangeException(ex);
        }
    }
}
