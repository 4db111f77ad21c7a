package oracle.ldap.admin;

import java.io.IOException;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.PropertyException;

/**
 * The replication agreements of a configuration set. Each agreement DN is read from the server
 * with this list as the listener, and Root adds an ASRAgreement per entry found.
 */
public class AgreementDNs extends AdminList
{
    Root m_root;
    String[] m_dns;

    public AgreementDNs(Root root, String[] agreementDNs)
    {
        super(root);
        m_root = root;
        m_dns = agreementDNs;
        setSampleChild(new ASRAgreement());
        setDisplayName(LDAPLang.getStrAgreements());
    }

    /**
     * The agreements are read on the first request for the rows.
     */
    public Object getProp(int id) throws PropertyException
    {
        if ((id == PR_TABLE_ROW_LIST || id == PR_TREE_VIEW_CHILDREN_LIST) && m_children == null && m_dns != null)
        {
            try {
                for (int i = 0; i < m_dns.length; i++)
                    m_root.m_serverAccess.findObjectSync(m_dns[i], null, this);
            } catch (IOException e) {
                throw new PropertyException(e);
            }
        }
        return super.getProp(id);
    }

    public void cleanup()
    {
        m_children = null;
        m_sampleChild = null;
        m_root = null;
    }
}
