package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.PropertyException;

/**
 * Base of the server-management entries (configuration sets, instances, agreements, status
 * rows): an entry read from the server, with its raw attributes, its display name and the base
 * number ending its first RDN ("cn=configset3" has base number 3).
 */
public class ProcBase extends Entry
{
    Object[]      m_attrs;
    String        m_displayName;
    String[]      m_objectClassNames;
    AdminList     m_holder;
    AgreementDNs  m_agreementDNs;
    int           m_baseNum;
    boolean       debug = Root.debugConfMgmt;

    public ProcBase()
    {
    }

    /**
     * Any of dn, name and attrs may be null, as for the status rows that parse their own
     * attributes.
     */
    public ProcBase(Root root, String dn, String name, Object[] attrs)
    {
        super(root, null, dn, null, false);
        m_attrs = attrs;
        m_displayName = name;
        m_baseNum = parseBaseNum(name);
        parseAttributes();
    }

    /**
     * The trailing digits of name ("cn=configset3" or "3" give 3); 0 when there are none.
     */
    int parseBaseNum(String name)
    {
        if (name == null)
            return 0;
        int i = name.length();
        while (i > 0 && Character.isDigit(name.charAt(i - 1)))
            i--;
        return i == name.length() ? 0 : Integer.parseInt(name.substring(i));
    }

    public int getBaseNum()
    {
        return m_baseNum;
    }

    /**
     * The values of the attribute of m_attrs with the given type; null when there is none.
     */
    String[] getValues(String type)
    {
        for (int i = 0; m_attrs != null && i < m_attrs.length; i++)
            if (type.equalsIgnoreCase(m_parent.m_serverAccess.getType(m_attrs[i])))
                return m_parent.m_serverAccess.getValues(m_attrs[i]);
        return null;
    }

    public Object[] getAttributes()
    {
        return m_attrs;
    }

    public void setHolder(AdminList holder)
    {
        m_holder = holder;
    }

    public AdminList getHolder()
    {
        return m_holder;
    }

    /**
     * Registers and sets a property per attribute of m_attrs, each on its tab page; a replication
     * configuration set's agreements are loaded into m_agreementDNs. Without attributes (a
     * sample), the attributes of m_objectClassNames are registered from the schema.
     */
    public void parseAttributes()
    {
        if (m_parent == null)
            return;
        if (m_attrs != null)
        {
            parseSearchResult(m_attrs);
            String[] agreements = getValues(AGREEMENT_DN_ATTR_TYPE);
            if (agreements != null)
                m_agreementDNs = new AgreementDNs(m_parent, agreements);
            setTabPages();
            return;
        }
        if (m_objectClassNames == null)
            return;
        for (int i = 0; i < m_objectClassNames.length; i++)
        {
            Vector names = getClassAttrs(m_objectClassNames[i]);
            for (int k = 0; k < names.size(); k++)
                registerProp(m_parent.getAttrPropId(names.elementAt(k)).intValue(),
                             m_parent.getAttrDisplayName((String)names.elementAt(k)), "");
        }
        setTabPages();
        m_bInitializing = false;
    }

    /**
     * Puts each property on its tab page: general, debug or SSL settings, the pages whose help
     * topics ProcConfSet and ProcInst list.
     */
    void setTabPages()
    {
        try {
            int[] ids = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
            for (int i = 0; ids != null && i < ids.length; i++)
            {
                String name = String.valueOf(getPropNameNormal(ids[i])).toLowerCase();
                if (name.startsWith("orcldebug"))
                    setPropTabPages(ids[i], LDAPLang.getStrDebugFlags());
                else if (name.startsWith("orclssl"))
                    setPropTabPages(ids[i], LDAPLang.getStrSslSettings());
                else
                    setPropTabPages(ids[i], LDAPLang.getStrGeneral());
            }
        } catch (PropertyException e) {
            unexpectedException(e);
        }
    }

    /**
     * The labels of Names, not the raw attribute names.
     */
    public boolean alwaysUseDisplayName()
    {
        return true;
    }

    /**
     * The must and may attributes of an object class of the schema (empty if it is unknown).
     */
    Vector getClassAttrs(String className)
    {
        Vector names = new Vector();
        SubSchema ss = m_parent.getSubSchema();
        ObjectClass oc = ss == null ? null : ss.findObjectClass(PR_DISPLAY_NAME, className);
        try {
            for (int id = SchemaObject.PR_MUST; oc != null && id <= SchemaObject.PR_MAY; id++)
            {
                String[] list = (String[])oc.getProp(id);
                for (int k = 0; list != null && k < list.length; k++)
                    names.addElement(list[k]);
            }
        } catch (PropertyException e) {
            unexpectedException(e);
        }
        return names;
    }

    /**
     * The objectclass values of the attributes, else m_objectClassNames.
     */
    public String[] getSampleObjectClasses()
    {
        if (m_attrs != null && m_parent != null)
            for (int i = 0; i < m_attrs.length; i++)
                if (OBJECT_CLASS_ATTR_TYPE.equalsIgnoreCase(
                        m_parent.m_serverAccess.getType(m_attrs[i])))
                    return m_parent.m_serverAccess.getValues(m_attrs[i]);
        return m_objectClassNames;
    }

    public Object getProp(int id) throws PropertyException
    {
        if (id == PR_DISPLAY_NAME && m_displayName != null)
            return m_displayName;
        return super.getProp(id);
    }

    /**
     * Deletes the entry, then drops it from the list holding it.
     */
    public void delete() throws PropertyException
    {
        super.delete();
        if (m_holder != null)
        {
            m_holder.removeChild(this);
            m_holder.update();
        }
    }

    public void cleanup()
    {
        super.cleanup();
        if (m_agreementDNs != null)
            m_agreementDNs.cleanup();
        m_agreementDNs = null;
        m_holder = null;
        m_attrs = null;
    }
}
