/*
 * Edits a per-operation debug bitmask as nine boolean properties plus an "all" switch, and writes
 * the mask back to one attribute of the owning Entry. `setupFlags` decodes an int into the Boolean
 * fields, and `getDebugFlags` encodes them back. Each change to a boolean property pushes the
 * encoded value into the entry through `update`. `m_backupFlags` holds the last saved or initial
 * mask: `editorCancel` restores it, and `saveChanges` refreshes it after writing. When "all" is
 * on, the nine individual properties are disabled in the grid.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Representation of the per-operation debug flags.
 */

public class DebugOpFlags extends AdminProp 
{
    /**
     * Constructor
     */
    public DebugOpFlags(Entry p, int  propId, int  flags)
    { 
        // The mask is stored as the backup before decoding, so a cancel right after construction
        // returns to the value the editor was given.
        m_entry = p;
        m_propId = propId;
        m_backupFlags = flags;
        setupFlags(m_backupFlags);
    }	

    public void setupFlags(int flags)
    {
        // Every field is reset first, so bits missing from `flags` clear any earlier state. For
        // example, 0x81 leaves only bind and search set.
        m_op_bind     = Boolean.FALSE; 
        m_op_unbind   = Boolean.FALSE; 
        m_op_add      = Boolean.FALSE; 
        m_op_delete   = Boolean.FALSE; 
        m_op_modify   = Boolean.FALSE; 
        m_op_modrdn   = Boolean.FALSE; 
        m_op_compare  = Boolean.FALSE; 
        m_op_search   = Boolean.FALSE; 
        m_op_abandon  = Boolean.FALSE; 
        m_all          = Boolean.FALSE; 

        if ((flags & 1) != 0) 
            m_op_bind = Boolean.TRUE; 
        if ((flags & 2) != 0) 
            m_op_unbind = Boolean.TRUE; 
        if ((flags & 4) != 0) 
            m_op_add = Boolean.TRUE; 
        if ((flags & 8) != 0) 
            m_op_delete = Boolean.TRUE; 
        if ((flags & 0x10) != 0) 
            m_op_modify = Boolean.TRUE; 
        if ((flags & 0x20) != 0) 
            m_op_modrdn = Boolean.TRUE; 
        if ((flags & 0x40) != 0) 
            m_op_compare = Boolean.TRUE; 
        if ((flags & 0x80) != 0) 
            m_op_search = Boolean.TRUE; 
        if ((flags & 0x100) != 0) 
            m_op_abandon = Boolean.TRUE; 
        // all operation bits set
        if (flags == 511)
            m_all = Boolean.TRUE;
        // Called after decoding so the grid's disable list matches the new "all" state.
        setEnabledProperties();
    }

    public void updateBackup() { m_backupFlags = getDebugFlags(); }

    public void editorCancel(boolean refreshItem) {
        // Restores the fields only. With `refreshItem`, the visible properties are re-announced
        // and the restored mask is written back into the entry. Errors from either step are
        // ignored.
        setupFlags(m_backupFlags);
        if (refreshItem) {
            try {
                sendAdminPropertyChangeEvents((int[])getProp(PR_VISIBLE_PROPERTY_LIST), 
                        null);
            }
            catch (Exception e) { }
            try {
                update();
            }
            catch (Exception e) { }
        }
    }

    //////////////////////////////////////////////////////
    //
    // Methods defined in AdminProp class
    //
    //////////////////////////////////////////////////////

    public void initProps() throws PropertyException
    {
        super.initProps();
        // The grid-view status value 2048 is set after the base class initializes its properties.
        setProp(PR_GRID_VIEW_STATUS, 2048);
    }

    public Object getProp(int propId) throws PropertyException
    {
        switch (propId)
        { 
            case PR_HELP_TOPIC:
                return "debug_flags";
            case PR_HELP_BASE_FILE_NAME:
                return RootList.getHelpBaseFileName();
            case PR_DISPLAY_NAME:
                return LDAPLang.getStrOpDebug();
            case PR_GRID_VIEW_INSET_LEFT:
                return new Integer(100);
            default:
                return super.getProp(propId);
        }
    }

    /**
     * Define the properties for this node.
     */
    public void registerMessages()
    {
        super.registerMessages();

        registerPropField(PR_TRACE_OP_BIND, LDAPLang.getStrOpBindPlbl(), 
                LDAPLang.getStrOpBindPdsc(), "m_op_bind");
        registerPropField(PR_TRACE_OP_UNBIND, LDAPLang.getStrOpUnbindPlbl(), 
                LDAPLang.getStrOpUnbindPdsc(), "m_op_unbind");
        registerPropField(PR_TRACE_OP_ADD, LDAPLang.getStrOpAddPlbl(), 
                LDAPLang.getStrOpAddPdsc(), "m_op_add");
        registerPropField(PR_TRACE_OP_DELETE, LDAPLang.getStrOpDeletePlbl(), 
                LDAPLang.getStrOpDeletePdsc(), "m_op_delete");
        registerPropField(PR_TRACE_OP_MODIFY, LDAPLang.getStrOpModifyPlbl(), 
                LDAPLang.getStrOpModifyPdsc(), "m_op_modify");
        registerPropField(PR_TRACE_OP_MODRDN, LDAPLang.getStrOpModrdnPlbl(), 
                LDAPLang.getStrOpModrdnPdsc(), "m_op_modrdn");
        registerPropField(PR_TRACE_OP_COMPARE, LDAPLang.getStrOpComparePlbl(), 
                LDAPLang.getStrOpComparePdsc(), "m_op_compare");
        registerPropField(PR_TRACE_OP_SEARCH, LDAPLang.getStrOpSearchPlbl(), 
                LDAPLang.getStrOpSearchPdsc(), "m_op_search");
        registerPropField(PR_TRACE_OP_ABANDON, LDAPLang.getStrOpAbandonPlbl(), 
                LDAPLang.getStrOpAbandonPdsc(), "m_op_abandon");
        registerPropField(PR_TRACE_OP_ALL, LDAPLang.getStrAllPlbl(), 
                LDAPLang.getStrAllPdsc(), "m_all");
    }

    public void setProp(int propId, Object val) throws PropertyException {
        // The base class stores the value first. For property numbers in the boolean-field range,
        // the new mask is then written to the entry immediately. Only the "all" property changes
        // which fields are enabled.
        super.setProp(propId, val);
        int groupId = getPropNumber(propId);
        // boolean field properties
        if (groupId >= 12288 && groupId <= 12303) {
            this.update();
            if (propId == PR_TRACE_OP_ALL)
               setEnabledProperties();
        }
    }

    public void setEnabledProperties() {
        try {
            int propId = PR_GRID_VIEW_PROP_DISABLE_LIST;
            // When "all" is on, the nine individual operation properties go into the disable list.
            // When it is off, the list is cleared. A change event is sent in both cases, and any
            // failure is swallowed.
            if (m_all) super.setProp(propId, m_enableList);
            else super.setProp(propId, null);
            sendAdminPropertyChangeEvents(propId, null);
        }
        catch (Exception e) { }
    }

    public int getDebugFlags() {
        // The Boolean fields are unboxed here, so a field set to null would throw. When "all" is
        // on, the individual bits are ignored and 511 is returned.
        int flags = 0;
        if (m_op_bind) flags |= 1;
        if (m_op_unbind) flags |= 2;
        if (m_op_add) flags |= 4;
        if (m_op_delete) flags |= 8;
        if (m_op_modify) flags |= 0x10;
        if (m_op_modrdn) flags |= 0x20;
        if (m_op_compare) flags |= 0x40;
        if (m_op_search) flags |= 0x80;
        if (m_op_abandon) flags |= 0x100;
        if (m_all) flags = 511;
        return flags;
    }

    public void update() throws PropertyException {
        int propIds[] = new int[1];
        Object vals[] = new Object[1];
        propIds[0] = m_propId; 
        // The mask is written as a decimal string into the single attribute `m_propId` of the
        // owning entry, not sent to the server directly.
        vals[0] = Integer.toString(getDebugFlags());
        m_entry.setProps(propIds, vals);
    }

    public void saveChanges(int changeType) throws SaveChangeException {
        try {
            // The order is: write the current mask into the entry, make it the new backup so a
            // later cancel keeps it, then let the entry save. Any failure is wrapped in a
            // SaveChangeException.
            update();
            updateBackup();
            m_entry.saveChanges(changeType);
        } 
        catch (Exception e) { 
            throw new SaveChangeException(e);
        }
    }

    public String toString() {
        // Shows the backup mask, so unsaved edits do not appear here.
        return Integer.toString(m_backupFlags);
    }

    public void cleanup() {
        m_entry = null;
    }

    static final int PR_TRACE_OP_BIND    = 8400896;
    static final int PR_TRACE_OP_UNBIND  = 8400897;
    static final int PR_TRACE_OP_ADD     = 8400898;
    static final int PR_TRACE_OP_DELETE  = 8400899;
    static final int PR_TRACE_OP_MODIFY  = 8400900;
    static final int PR_TRACE_OP_MODRDN  = 8400901;
    static final int PR_TRACE_OP_COMPARE = 8400902;
    static final int PR_TRACE_OP_SEARCH  = 8400903;
    static final int PR_TRACE_OP_ABANDON = 8400904;
    static final int PR_TRACE_OP_ALL     = 8400905;

    /**
     * Keep the information on the checked/
     * unchecked state of the individual flags.
     * Property Field needs a valid reference.
     */
    public Boolean m_op_bind     = Boolean.FALSE; 
    public Boolean m_op_unbind   = Boolean.FALSE; 
    public Boolean m_op_add      = Boolean.FALSE; 
    public Boolean m_op_delete   = Boolean.FALSE; 
    public Boolean m_op_modify   = Boolean.FALSE; 
    public Boolean m_op_modrdn   = Boolean.FALSE; 
    public Boolean m_op_compare  = Boolean.FALSE; 
    public Boolean m_op_search   = Boolean.FALSE; 
    public Boolean m_op_abandon  = Boolean.FALSE; 
    public Boolean m_all          = Boolean.FALSE; 

    /**
     * Cleared by `cleanup`, after which `update` and `saveChanges` can no longer write anything.
     */
    Entry m_entry=null;
    int m_propId;
    int m_backupFlags;

    /**
     * Lists all nine individual operation properties, but not PR_TRACE_OP_ALL, so the "all" switch
     * stays editable while the others are disabled.
     */
    static final int[] m_enableList = {
         DebugOpFlags.PR_TRACE_OP_BIND, DebugOpFlags.PR_TRACE_OP_UNBIND,
         DebugOpFlags.PR_TRACE_OP_ADD,  DebugOpFlags.PR_TRACE_OP_DELETE,
         DebugOpFlags.PR_TRACE_OP_MODIFY,  DebugOpFlags.PR_TRACE_OP_MODRDN,
         DebugOpFlags.PR_TRACE_OP_COMPARE, DebugOpFlags.PR_TRACE_OP_SEARCH,
         DebugOpFlags.PR_TRACE_OP_ABANDON
    };
}
