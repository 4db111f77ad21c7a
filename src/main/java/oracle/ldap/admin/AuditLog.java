/*
 * Holds one audit log entry read from the directory as a set of display properties. The
 * constructor first registers one labelled property per audit attribute in init, then
 * parseAttributes walks the raw server attributes, turns numeric OIDs into attribute names, maps
 * each name to a property id through convertPropId and stores one value per attribute. The static
 * arrays m_auditAttributes and m_auditAttrTypes and the array from getAuditAttrOpList are parallel
 * by index, and the audit log list reads them to build its search criteria. Event times arrive as
 * a digit string and are stored as a locale-formatted long date and time, or as null when they
 * cannot be read.
 */
package oracle.ldap.admin;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;

public class AuditLog extends AdminProp
{
    /**
     * Root that supplies server access for attribute types and values, and the name to property-id
     * lookups.
     */
    Root m_parent;
    String m_basedn;
    /**
     * Returned as the entry's display name by getProp.
     */
    String m_displayName;

    /**
     * Order matters: m_auditAttrTypes, the operator lists from getAuditAttrOpList and the labels
     * in init are all indexed in parallel with this array.
     */
    public static final String[] m_auditAttributes = { "orclsequence", "orcleventtime", "orclopresult", "orcleventtype",
                "orclauditmessage", "orcluserdn" };
    /**
     * Only index 1, orcleventtime, is a Date; the rest are String. The first String slot loads the
     * class and caches it in stringClass, and later slots reuse it, because the conditional
     * assignment only runs while the field is still null.
     */
    public static final Class[] m_auditAttrTypes = { AuditLog.stringClass == null ? AuditLog.stringClass = AuditLog.loadClass("java.lang.String") : AuditLog.stringClass,
                AuditLog.dateClass == null ? AuditLog.dateClass = AuditLog.loadClass("java.util.Date") : AuditLog.dateClass,
                AuditLog.stringClass == null ? AuditLog.stringClass = AuditLog.loadClass("java.lang.String") : AuditLog.stringClass,
                AuditLog.stringClass == null ? AuditLog.stringClass = AuditLog.loadClass("java.lang.String") : AuditLog.stringClass,
                AuditLog.stringClass == null ? AuditLog.stringClass = AuditLog.loadClass("java.lang.String") : AuditLog.stringClass,
                AuditLog.stringClass == null ? AuditLog.stringClass = AuditLog.loadClass("java.lang.String") : AuditLog.stringClass };
    static Class stringClass;
    static Class dateClass;

    public AuditLog()
    {

    }

    /**
     * m_parent must be set before parseAttributes runs, because parseAttributes reads it; init
     * only needs p because it uses its argument directly.
     */
    public AuditLog(Root p, String basedn, String displayname, Object[] attributes)
    {
        init(p);
        this.m_parent = p;
        this.m_basedn = basedn;
        this.m_displayName = displayname;
        parseAttributes(attributes);
    }

    public static String[] getAuditAttributes()
    {
        return AuditLog.m_auditAttributes;
    }

    public static Object[] getAuditAttrTypes()
    {
        return AuditLog.m_auditAttrTypes;
    }

    /**
     * A new array is built on each call. The date operator list sits at index 1 so that it lines
     * up with orcleventtime.
     */
    public static Object[] getAuditAttrOpList()
    {
        return (new String[][] { Directory.SEARCH_TYPE_LOV, Directory.SEARCH_TYPE_LOV_DATE, Directory.SEARCH_TYPE_LOV, Directory.SEARCH_TYPE_LOV, Directory.SEARCH_TYPE_LOV, Directory.SEARCH_TYPE_LOV });
    }

    /**
     * Registers each audit attribute under the same converted id that parseAttributes computes, so
     * the later setProp calls land on labelled properties with an empty description.
     */
    void init(Root p)
    {

        // keep messages in sync with entries in m_auditAttributes array
        String[] auditAttrLabels = { LDAPLang.getStrSequence(), LDAPLang.getStrEventTime(),
                    LDAPLang.getStrOpResult(), LDAPLang.getStrEventType(),
                    LDAPLang.getStrAuditMessage(),
                    LDAPLang.getStrUserDn() };

        for (int i = 0; i < AuditLog.m_auditAttributes.length; i++)
        {
            int iPropId = p.getAttrPropId(AuditLog.m_auditAttributes[i]).intValue();
            registerProp(AuditLog.convertPropId(AuditLog.m_auditAttributes[i], iPropId), auditAttrLabels[i], "");
        }
    }

    // adjust the property id of an audit log attribute
    public static int convertPropId(String name, int iPropId)
    {

        // Names outside m_auditAttributes fall through the loop and come back unchanged, for
        // example convertPropId("cn", 0x10000005) returns 0x10000005; the break stops at the first
        // match.
        int i;

        for (i = 0; i < AuditLog.m_auditAttributes.length; i++)
        {
            if (name.equalsIgnoreCase(AuditLog.m_auditAttributes[i]))
            {
                // clear bit 28 for audit log attributes
            	iPropId &= 0xefffffff;
		
                // This compare is case-insensitive, so every spelling of the audit message is
                // moved under 0xb00000. Other attributes keep just the cleared bit, for example
                // 0x10000005 becomes 0x00000005.
                if (name.equalsIgnoreCase("orclauditmessage"))
                {
                    // the audit message keeps only its property number under 0xb00000
                    iPropId = AuditLog.getPropNumber(iPropId) | 0xb00000;
                }

                break;
            }
        }

        return iPropId;
    }

    /**
     * For each raw attribute the steps are: get its type, turn a numeric OID into a name, derive
     * the property id, fetch the values and store one of them. The objectclass attribute is read
     * but never stored, and an attribute with no values leaves its property untouched.
     */
    public void parseAttributes(Object[] attributes)
    {
        String val = null;
        int iPropId = 0;
        String type = null;
        boolean bDebug = Root.debugAuditLog;

        if (bDebug)
        {
            setDebug(true);
        }

        for (int i = 0; i < attributes.length; i++)
        {

            // A type beginning with a digit is treated as an OID and looked up in the schema; if
            // the lookup or getName gives nothing, the OID itself stays as the type.
            type = m_parent.m_serverAccess.getType(attributes[i]);

            if (Character.isDigit(type.charAt(0)))
            {
                if (bDebug)
                {
                    debugMessageLn("looking attribute by oid");
                }

                Attribute attr = m_parent.findAttributeType(1060883, type);
                if (attr != null)
                {
                    if (bDebug)
                    {
                        debugMessageLn("got attribute");
                    }
                    try
                    {
                        String attrName = attr.getName();
                        if (attrName != null)
                        {
                            if (bDebug)
                            {
                                debugMessageLn("translated type=" + type + "to name=" + attrName);
                            }
                            type = attrName;
                        }
                    }
                    catch (PropertyException e)
                    {
                        super.unexpectedException(e);
                    }
                }
            }

            if (bDebug)
            {
                debugMessageLn("type='" + type + "'");
            }

            // This must use the same conversion as init and AuditLogs.getAttrPropId, so that the
            // stored id matches the registered property.
            iPropId = m_parent.getAttrPropId(type).intValue();

            iPropId = AuditLog.convertPropId(type, iPropId);

            if (bDebug)
            {
                debugMessageLn("iPropId=" + iPropId);
            }

            String[] vals = m_parent.m_serverAccess.getValues(attributes[i]);

            if (bDebug)
            {
                debugMessageLn("vals.length=" + vals.length);
            }

            if (!type.equalsIgnoreCase("objectclass"))
            {

                if (bDebug)
                {
                    debugMessageLn("property id is not for array value");
                }

                try
                {

                    if (vals.length == 1)
                    {

                        if (bDebug)
                        {
                            debugMessageLn("val='" + vals[0] + "'");
                        }

                        val = vals[0];
                        String displayDate = null;

                        if (type.equalsIgnoreCase("orcleventtime"))
                        {

                            if (vals[0] != null)
                            {
                                // Uses the long date and long time style of the default locale;
                                // the calendar below uses the default time zone.
                                DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
                                try
                                {
                                    // The value is read by fixed positions: year at 0-4, month at
                                    // 4-6 (made zero-based for GregorianCalendar), day at 6-8,
                                    // then hour, minute and second as two-digit pairs up to
                                    // position 14; any characters past 14 are ignored.
                                    GregorianCalendar time = new GregorianCalendar(Integer.parseInt(vals[0].substring(0, 4)),
                                                Integer.parseInt(vals[0].substring(4, 6)) - 1,
                                                Integer.parseInt(vals[0].substring(6, 8)), Integer.parseInt(vals[0].substring(8, 10)),
                                                Integer.parseInt(vals[0].substring(10, 12)), Integer.parseInt(vals[0].substring(12, 14)));

                                    displayDate = formatter.format(time.getTime());
                                }
                                catch (Exception e)
                                {
                                    // A value shorter than 14 characters, or one with non-digits
                                    // in those positions, ends here, so the event time property is
                                    // set to null rather than to the raw string.
                                    displayDate = null;
                                }

                            }

                            val = displayDate;
                        }

                        setProp(iPropId, val);
                    }
                    else if (vals.length != 0)
                    {
                        // multivalued: use the last value
                        if (bDebug)
                        {
                            debugMessageLn("value is multivalued! inconsistent w/ propId");
                        }

                        if (bDebug)
                        {
                            debugMessageLn("val='" + vals[0] + "'");
                        }

                        setProp(iPropId, vals[vals.length - 1]);
                    }
                }
                catch (PropertyException e)
                {
                    super.unexpectedException(e);
                }
            }

        }

        if (bDebug)
        {
            debugMessageLn("Done");
        }

        return;
    }

    /**
     * Answers the fixed editor properties here and passes every other id, including the audit
     * values set by parseAttributes, to AdminProp.
     */
    public Object getProp(int id) throws PropertyException
    {
        switch (id)
        {
        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();
        case PR_HELP_TOPIC:
            return "view_audit_log_properties";
        case PR_DISPLAY_NAME:
            return m_displayName;
        case PR_EDITOR_TITLE:
            return LDAPLang.getStrAuditLogEntry();
        case PR_ACCESS:
            return new Integer(1);
        case PR_STATUS:
            return new Integer(8196);
        }

        return super.getProp(id);
    }

    public void setProp(int id, Object value) throws PropertyException
    {
        super.setProp(id, value);
    }

    /**
     * Wraps the checked ClassNotFoundException in an Error so that the method can be called from
     * the static initializer of m_auditAttrTypes.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
