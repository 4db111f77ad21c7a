package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * An integration profile (connector) of a meta-directory configuration set: the entry
 * orclODIPAgentName=<name>,cn=subscriber profile,... with its synchronization mode.
 */
public class ProcConnector extends ProcBase
{
    static final String STR_MODE_ATTR = "orclODIPSynchronizationMode";

    boolean   isNewObject = false;
    String    m_connRDN;
    /**
     * Attributes of an export profile only (those orclchangesubscriber adds to orclODIProfile), left out in import mode.
     */
    String[]  m_saveExportAttrs = new String[0];
    ProcMetaConfSet m_confSet;
    Vector    m_syncNameCtx = new Vector();

    /**
     * A sample, for the table columns.
     */
    public ProcConnector(Root root)
    {
        m_parent = root;
        init();
    }

    public ProcConnector(Root root, String dn, String rdnValue, Object[] attrs, ProcConfSets holder)
    {
        super(root, dn, rdnValue, attrs);
        m_holder = holder;
        m_connRDN = rdnValue;
        init();
    }

    public ProcConnector(Root root, String displayName, String dn, Object[] attrs,
                         ProcMetaConfSet confSet, boolean isNew)
    {
        super(root, dn, displayName, attrs);
        m_confSet = confSet;
        isNewObject = isNew;
        init();
        if (attrs == null)
        {
            // a profile made from scratch offers the attributes of both profile classes
            m_objectClassNames = new String[] {"orclODIProfile", "orclchangesubscriber"};
            parseAttributes();
        }
    }

    void init()
    {
        registerProp(1454336, LDAPLang.getStrAgent(), "");
        if (m_parent == null)
            return;
        registerProp(getOperationMode(), STR_MODE_ATTR, LDAPLang.getStrMapping());
        unregisterProp(m_parent.getAttrPropId("dn"));
        try {
            if (m_connRDN != null)
                setProp(1454336, NewProcConnector.STR_CONN_NAME + "=" + m_connRDN);
        } catch (Exception e) {
            unexpectedException(e);
        }
        Vector v = getClassAttrs("orclchangesubscriber");
        Vector profile = getClassAttrs("orclODIProfile");
        for (int i = v.size() - 1; i >= 0; i--)
            for (int j = 0; j < profile.size(); j++)
                if (((String)v.elementAt(i)).equalsIgnoreCase((String)profile.elementAt(j)))
                {
                    v.removeElementAt(i);
                    break;
                }
        m_saveExportAttrs = new String[v.size()];
        v.copyInto(m_saveExportAttrs);
    }

    /**
     * The property id of the synchronization mode attribute.
     */
    public int getOperationMode()
    {
        return m_parent.getAttrPropId(STR_MODE_ATTR).intValue();
    }

    /**
     * "import", "export" or "both" (the default when the mode is not set).
     */
    public String getOperationModeval()
    {
        String mode = null;
        try {
            mode = (String)getProp(getOperationMode());
        } catch (Exception e) {
            unexpectedException(e);
        }
        if (mode == null || mode.trim().equals(""))
            return "both";
        return mode.trim().toLowerCase();
    }

    public String getDisplayMsg()
    {
        return getDn();
    }

    /**
     * Saves the edited profile; each configuration set listing it is flagged for a refresh.
     */
    public void saveChanges(int how) throws SaveChangeException
    {
        super.saveChanges(how);
        try {
            if (m_holder instanceof ProcConfSets)
                ((ProcConfSets)m_holder).updateHolders(getDn());
        } catch (PropertyException e) {
            throw new SaveChangeException(e);
        }
    }

    /**
     * Collects an entry found under this profile.
     */
    public void addSyncNameCtx(Entry entry)
    {
        m_syncNameCtx.addElement(entry);
    }
}
