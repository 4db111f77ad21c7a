package oracle.ldap.admin;

import java.util.Vector;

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
     * Attributes of an export profile only (those of orclchangesubscriber), left out in import mode.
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
    }

    void init()
    {
        registerProp(1454336, LDAPLang.getStrAgent(), "");
        if (m_parent == null)
            return;
        registerProp(getOperationMode(), LDAPLang.getStrMapping(), "");
        try {
            if (m_connRDN != null)
                setProp(1454336, NewProcConnector.STR_CONN_NAME + "=" + m_connRDN);
        } catch (Exception e) {
            unexpectedException(e);
        }
        SubSchema ss = m_parent.getSubSchema();
        ObjectClass oc = ss == null ? null : ss.findObjectClass(1114113, "orclchangesubscriber");
        if (oc != null)
        {
            Vector v = new Vector();
            String[][] lists = { oc.getCRAttrList(269496330), oc.getCRAttrList(269496331) };
            for (int i = 0; i < lists.length; i++)
                for (int j = 0; j < lists[i].length; j++)
                    if (!lists[i][j].equalsIgnoreCase(OBJECT_CLASS_ATTR_TYPE))
                        v.addElement(lists[i][j]);
            m_saveExportAttrs = new String[v.size()];
            v.copyInto(m_saveExportAttrs);
        }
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
     * Collects an entry found under this profile.
     */
    public void addSyncNameCtx(Entry entry)
    {
        m_syncNameCtx.addElement(entry);
    }
}
