package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * The "Local Directory" card of an entry: the entry-management search rooted at that entry.
 */
class LocalDirectory extends Directory
{
    Entry m_entry;

    public LocalDirectory(Root parent, Entry entry)
    {
        super(parent);
        m_entry = entry;
        m_basedn = entry.getDn();
    }

    public Object getProp(int id) throws PropertyException
    {
        switch (id)
        {
        case PR_DISPLAY_NAME:
        case PR_EDITOR_TITLE:
            return LDAPLang.getStrLocalDirectory();
        default:
            return super.getProp(id);
        }
    }

    public void cleanup()
    {
        super.cleanup();
        m_entry = null;
    }
}
