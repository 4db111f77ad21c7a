/*
 * Keeps the audit level mask of one Entry property as thirteen Boolean fields, one per bit, which
 * the property framework edits by field name. setupFlags splits an int into the fields and
 * getAuditFlags joins them back. update writes the joined mask into the entry; this happens on
 * each check box change, on a cancel with refresh and on save. m_backupFlags holds the last saved
 * mask: the constructor and saveChanges set it, editorCancel restores from it and toString prints
 * it.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Editor of the audit level mask (orclauditlevel) of the root DSE: one check box per audited
 * event. The bits follow the order of the labels: 1 super user login, 2 schema element add or
 * replace, 4 schema element delete, 8 bind, and so on up to 0x1000 modify DN.
 */
public class AuditLevelFlags extends AdminProp
{
    /**
     * The fields start as the given mask, so the editor opens showing the entry's current value.
     */
    public AuditLevelFlags(Entry p, int propId, int flags, boolean isReadonly)
    {
        m_entry = p;
        m_propId = propId;
        m_isReadonly = isReadonly;
        // m_backupFlags is the last saved value; editorCancel restores it.
        m_backupFlags = flags;
        setupFlags(m_backupFlags);
    }

    public void setupFlags(int flags)
    {
        // Each field takes one bit. For example, flags 9 (0x1 | 0x8) makes m_superUserLogin and
        // m_bind true and the other eleven false. Bits above 0x1000 are ignored.
        m_superUserLogin     = Boolean.valueOf((flags & 0x1) != 0);
        m_schemaChange       = Boolean.valueOf((flags & 0x2) != 0);
        m_schemaDelete       = Boolean.valueOf((flags & 0x4) != 0);
        m_bind               = Boolean.valueOf((flags & 0x8) != 0);
        m_accessViolation    = Boolean.valueOf((flags & 0x10) != 0);
        m_dseModification    = Boolean.valueOf((flags & 0x20) != 0);
        m_replicationLogon   = Boolean.valueOf((flags & 0x40) != 0);
        m_aclModification    = Boolean.valueOf((flags & 0x80) != 0);
        m_userPasswordMod    = Boolean.valueOf((flags & 0x100) != 0);
        m_add                = Boolean.valueOf((flags & 0x200) != 0);
        m_delete             = Boolean.valueOf((flags & 0x400) != 0);
        m_modify             = Boolean.valueOf((flags & 0x800) != 0);
        m_modifyDN           = Boolean.valueOf((flags & 0x1000) != 0);
    }

    /**
     * The backup is computed from the current fields, not from what was last written to the entry.
     */
    public void updateBackup() { m_backupFlags = getAuditFlags(); }

    public void editorCancel(boolean refreshItem) {
        // The saved value is restored, then optionally shown again and written back to the entry.
        setupFlags(m_backupFlags);
        if (refreshItem) {
            // Exceptions from the refresh and from the write-back are swallowed, so cancel never
            // fails. The fields are restored even if the entry write fails.
            try {
                sendAdminPropertyChangeEvents((int[])getProp(PR_VISIBLE_PROPERTY_LIST), null);
            }
            catch (Exception e) { }
            try {
                update();
            }
            catch (Exception e) { }
        }
    }

    public void initProps() throws PropertyException
    {
        super.initProps();
        setProp(PR_GRID_VIEW_STATUS, new Integer(2048));
    }

    public Object getProp(int propId) throws PropertyException
    {
        switch (propId)
        {
            // A read-only editor reports access 1 instead of the base value; every other id falls
            // through to the base.
            case PR_ACCESS:
                if (m_isReadonly)
                    return new Integer(1);
                return super.getProp(propId);
            case PR_HELP_TOPIC:
                return "audit_level";
            case PR_HELP_BASE_FILE_NAME:
                return RootList.getHelpBaseFileName();
            case PR_DISPLAY_NAME:
                return LDAPLang.getStrAuditMaskLevels();
            case PR_GRID_VIEW_INSET_LEFT:
                return new Integer(100);
            default:
                return super.getProp(propId);
        }
    }

    public void registerMessages()
    {
        super.registerMessages();
        String[] labels = {
            LDAPLang.getStrSuperUserLogin(), LDAPLang.getStrSchemaElementChange(),
            LDAPLang.getStrSchemaElementDelete(), LDAPLang.getStrBind(),
            LDAPLang.getStrAccessViolation(), LDAPLang.getStrDseModification(),
            LDAPLang.getStrReplicationLogon(), LDAPLang.getStrAclModification(),
            LDAPLang.getStrUserPasswordMod(), LDAPLang.getStrAdd(), LDAPLang.getStrDelete(),
            LDAPLang.getStrModify(), LDAPLang.getStrModifyDN() };
        // Label i, id PR_SUPER_USER_LOGIN + i and m_fieldNames[i] must stay in the same order as
        // the bits in setupFlags and getAuditFlags, or a check box would set another bit.
        for (int i = 0; i < labels.length; i++)
            registerPropField(PR_SUPER_USER_LOGIN + i, labels[i], labels[i], m_fieldNames[i]);
    }

    public void setProp(int propId, Object val) throws PropertyException {
        // The base stores the value first, so update reads the new field. Property numbers 12288
        // to 12300 span thirteen values, one per check box, and only those trigger the immediate
        // write to the entry.
        super.setProp(propId, val);
        int groupId = getPropNumber(propId);
        // boolean field properties
        if (groupId >= 12288 && groupId <= 12300)
            this.update();
    }

    public int getAuditFlags() {
        Boolean[] v = { m_superUserLogin, m_schemaChange, m_schemaDelete, m_bind,
            m_accessViolation, m_dseModification, m_replicationLogon, m_aclModification,
            m_userPasswordMod, m_add, m_delete, m_modify, m_modifyDN };
        int flags = 0;
        // Bit i comes from v[i], the inverse of setupFlags. With only m_bind (index 3) and
        // m_modifyDN (index 12) set, the result is 8 | 4096 = 4104.
        for (int i = 0; i < v.length; i++)
            if (v[i].booleanValue()) flags |= 1 << i;
        return flags;
    }

    /**
     * Only the property m_propId is set. A mask of 4104 is written as the string "4104".
     */
    public void update() throws PropertyException {
        // The mask is stored as a decimal string.
        m_entry.setProps(new int[] { m_propId },
                         new Object[] { Integer.toString(getAuditFlags()) });
    }

    public void saveChanges(int changeType) throws SaveChangeException {
        try {
            // If update fails, the backup is left unchanged. The root DSE is then written, as the
            // system passwords page does.
            update();
            // The backup is updated before the entry is saved. If m_entry.saveChanges throws, the
            // backup already holds the new mask, and a later cancel keeps that mask.
            updateBackup();
            m_entry.saveChanges(changeType);
        }
        catch (Exception e) {
            throw new SaveChangeException(e);
        }
    }

    /**
     * Prints the last saved mask, not edits that are still unsaved.
     */
    public String toString() {
        return Integer.toString(m_backupFlags);
    }

    public void cleanup() {
        // Only the entry reference is dropped. update or saveChanges after this reaches a null
        // m_entry and throws.
        m_entry = null;
    }

    /**
     * Consecutive Boolean ids, one per bit, in the order of m_fieldNames.
     */
    static final int PR_SUPER_USER_LOGIN = 8400896;
    /**
     * Index i names the public field behind bit 1 << i; registerPropField is given these names for
     * ids PR_SUPER_USER_LOGIN + i.
     */
    static final String[] m_fieldNames = {
        "m_superUserLogin", "m_schemaChange", "m_schemaDelete", "m_bind",
        "m_accessViolation", "m_dseModification", "m_replicationLogon", "m_aclModification",
        "m_userPasswordMod", "m_add", "m_delete", "m_modify", "m_modifyDN" };

    /**
     * Property Field needs a valid reference.
     */
    public Boolean m_superUserLogin   = Boolean.FALSE;
    public Boolean m_schemaChange     = Boolean.FALSE;
    public Boolean m_schemaDelete     = Boolean.FALSE;
    public Boolean m_bind             = Boolean.FALSE;
    public Boolean m_accessViolation  = Boolean.FALSE;
    public Boolean m_dseModification  = Boolean.FALSE;
    public Boolean m_replicationLogon = Boolean.FALSE;
    public Boolean m_aclModification  = Boolean.FALSE;
    public Boolean m_userPasswordMod  = Boolean.FALSE;
    public Boolean m_add              = Boolean.FALSE;
    public Boolean m_delete           = Boolean.FALSE;
    public Boolean m_modify           = Boolean.FALSE;
    public Boolean m_modifyDN         = Boolean.FALSE;
    Entry m_entry;
    /**
     * Id of the property on m_entry that update writes the mask to.
     */
    int m_propId;
    boolean m_isReadonly;
    /**
     * The last saved mask: the constructor and updateBackup set it, and editorCancel and toString
     * read it.
     */
    int m_backupFlags;
}
