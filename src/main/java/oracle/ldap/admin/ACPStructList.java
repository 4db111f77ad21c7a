/*
 * Presents the entry-level access items of one access control point as an editable table whose
 * rows are StructAccessItem objects, one per user. update rebuilds the rows from the AccessList
 * this list listens to. It keeps only items whose isStructureAccess is true and splits each into
 * per-user rows through addChild, which also stores a copy of each row in m_backup. Table commands
 * arrive through doCommand, and deletion saves through the owning Entry, undoing the removal if
 * that save fails. editorCancel restores rows from m_backup, updateBackup resets it, and toStrings
 * renders the rows grouped by filter as one access directive line per group.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Lists the structural access items of an access control point.
 */
public class ACPStructList extends AdminList implements AdminPropertyChangeListener,
    ICommandParent {
    /**
     * Positive command ids defined here; doCommand handles them next to the negative literal ids
     * that buildCmdList also registers.
     */
    static final int  CMD_TEST             = 1;
    static final int  CMD_CREATE_VIA_WIZARD = 2;
    static final int CMD_TEAR_OFF = 3;
    /**
     * One sample row shared by every instance and handed to setSampleChild.
     */
    static StructAccessItem m_sampleAccessItem = new SampleStructAccessItem();


    /**
     * Set through setDirty; a true value is also pushed up to m_acp.
     */
    boolean m_isDirty = false;
    /**
     * Independent copies of the rows as last loaded or as last passed to updateBackup, used by
     * editorCancel to restore the table.
     */
    Vector  m_backup  = new Vector();
    /**
     * Owning access control point: supplies the DN, the Root and the saveChanges call used when
     * rows are deleted.
     */
    Entry   m_acp;
    /**
     * Source of the rows; update leaves the list empty when this is null.
     */
    AccessList m_orclACI;

    /**
     * Constructor.  <br><br>
     */
    public ACPStructList(AccessList orclaci, Entry parent) {
        super(parent, new Vector());
        this.m_acp = parent;
        if (orclaci != null) {
            m_orclACI = orclaci;
            // Registering as listener makes row-list changes in the source rebuild this list
            // through adminPropertyChange.
            m_orclACI.addAdminPropertyChangeListener(this);
        }
        // Fills rows and m_backup without calling the superclass update, so no refresh is sent
        // during construction.
        update(false);
        setSampleChild();
        setDisplayName(LDAPLang.getStrDisplayName());
    }

    public void registerMessages() {
        super.registerMessages();
    }

    public Object getProp(int propId) throws PropertyException {
        switch (propId) {
            case PR_HELP_TOPIC:
                return "structural_access";
            case PR_HELP_BASE_FILE_NAME:
                return RootList.getHelpBaseFileName();
            case PR_EM_HELP_BASE_FILE_NAME:
                return RootList.getEMHelpBaseFileName();

            default:
                return super.getProp(propId);
        }
    }

    public boolean isDirty() { return m_isDirty; }

    public void setDirty(boolean dirty) {
        // Assigns first and then tests the new value: false only clears the flag, while true also
        // marks the owning entry dirty, so a change to any row makes the whole access point need
        // saving.
        if (this.m_isDirty = dirty) {
            if (m_acp != null && dirty)
                m_acp.setDirty(dirty);
        }
    }

    public String[] getExistingFilters() {
        return getFilters(LDAPLang.getStrNone(), null);
    }

    public String[] getCreateLikeFilters() {
        String newLabel = LDAPLang.getStrNew();
        return getFilters(newLabel, newLabel);
    }

    /**
     * Collects distinct non-empty filters in row order, comparing them case-sensitively through
     * Vector.contains. With no filters at all the result is just {noneLbl}, and createLike is not
     * added. Otherwise createLike, when not null, is put first. Example: rows with filters (cn=a),
     * empty, (cn=a), (ou=b) and a createLike label L give {L, (cn=a), (ou=b)}.
     */
    public String[]  getFilters(String noneLbl, String createLike) {
        Vector allFilters = new Vector();
        Vector vlist = getChildren();
        int sz = vlist.size();
        for (int i=0; i<sz; i++) {
            StructAccessItem saccess = (StructAccessItem) vlist.elementAt(i);
            String curr = saccess.getFilter();
            if (curr != null && curr.length() != 0 && !allFilters.contains(curr))
                allFilters.addElement(curr);
        }

        if (allFilters.size() == 0)
            return new String[] { noneLbl };

        if (createLike != null)
            allFilters.insertElementAt(createLike, 0);

        return vectorToStringArray(allFilters);
    }

    public String getThisEntry() {
        return m_acp.getDn();
    }

    public Entry getThisACP() {
        return m_acp;
    }
    public Root getRoot() {
        return m_acp.getRoot();
    }

    public String[] getAttributeNames() throws PropertyException {
        return getRoot().getAttributeNames();
    }

    public String[] getOperationNames() {
        return getRoot().getOperationNames();
    }

    public void setSampleChild() {
        setSampleChild(m_sampleAccessItem);
    }
    public void buildCmdList() {
        // Six commands in table order; i ends at 6, matching the array size.
        CommandProp[] commandList = new CommandProp[6];
        int i = 0;
        commandList[i++] = new CommandProp(this,
            -8,
            LDAPLang.getStrCreateLabel(),
            LDAPLang.getStrCreateDescp(), "images/create.gif");
        commandList[i++] = new CommandProp(this,
            CMD_CREATE_VIA_WIZARD,
            LDAPLang.getStrCreateViaWizard(),
            LDAPLang.getStrCreateDescp(), "images/create.gif");
        commandList[i++] = new CommandProp(this,
            -10,
            LDAPLang.getStrCreateLikeLabel(),
            LDAPLang.getStrCreateLikeDescp(),
            "images/createlike.gif",
            1, 1);
        commandList[i++] = new CommandProp(this,
            -9,
            LDAPLang.getStrAccessDeletePlbl(),
            LDAPLang.getStrDeleteDescp(),
            "images/delete.gif",
            1, 0);
        // i-1 points at the delete command just stored, so only delete gets the confirmation
        // message. A failure to set it is ignored, and the command then has no message.
        try {
            commandList[i-1].setProp(PR_CONFIRM_MESSAGE,
                LDAPLang.getStrConfirmDelete());
        } catch (Exception e) { }
        commandList[i++] = new CommandProp(this,
            -51,
            LDAPLang.getStrEditLabel(),
            LDAPLang.getStrEditDescp(), "images/edit.gif", 1, 1);
        commandList[i++] = new CommandProp(this,
            CMD_TEAR_OFF, ClientLang.getStrTearOff(), ClientLang.getStrTearOff(),
            "images/edit.gif");
        setCommandList(commandList);
    }

    public void initProps() throws PropertyException {
        super.initProps();
        buildCmdList();
        setProp(PR_TABLE_STATUS, new Integer(34816));
    } // initProps


    /**
     * Builds a new row object bound to this list, with the same filter, added-object filter, user,
     * bind mode and rights as item. It serves both create-like and the independent copies kept in
     * m_backup.
     */
    public IAdminProp createLike(StructAccessItem item) {
        return new StructAccessItem(this,
            item.getFilter(),
            item.getAddedObjFilter(),
            item.getUser(),
            item.getBindMode(),
            item.getAccessRights());
    }



    /**
     * Dispatches a table command by its PR_CMD_ID. Create, wizard, create-like and edit return an
     * item for the caller to edit and add nothing to the list here, while delete removes and saves
     * at once. PropertyException passes through unchanged, and any other exception is wrapped in
     * one.
     */
    public IAdminProp doCommand(IAdminProp cmd) throws PropertyException {
        try {
            // The result is discarded, so this call affects the command only through its side
            // effects or by throwing, which ends the command through the catch blocks below.
            m_acp.getRoot().getAttributeNames();
            StructAccessItem curr;
            int      command       = ((Integer) cmd.getProp(PR_CMD_ID)).intValue();

            switch (command) {
            case CMD_TEAR_OFF:
                AdminUtil.editStandalone(this, null);
                return null;

            case -51:
                // Edit acts on the first selected row only and backs it up before handing it to
                // the editor; an empty selection returns null.
                IAdminProp[] children = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);

                if (children == null || children.length == 0)
                    return null;

                curr = (StructAccessItem) children[0];
                curr.backup();

                return children[0];

            case CMD_TEST:
                System.out.println("ACPStructList.toString = " + toString());
                return null;

            case -8:
                // New rows start with an empty filter and bind mode, user "*" and rights
                // (add,delete,browse), and are marked dirty.
                curr = new StructAccessItem(this, "", "", "*", "", "(add,delete,browse)");
                curr.setDirty(true);
                return curr;

            case CMD_CREATE_VIA_WIZARD:
                WizardStructAccessItem wizard = new WizardStructAccessItem(this, "", "*", "", "(add,delete,browse)");
                wizard.setDirty(true);
                return wizard;

            case -10:

                // Create-like copies only the first selected row.
                IAdminProp[] items = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);

                if (items == null || items.length == 0)
                    return null;

                return createLike((StructAccessItem) items[0]);


            case -9:
                Vector vlist = getChildren();
                // Snapshot of the rows before removal, so a failed save can put them all back.
                Vector copy  = new Vector();
                int sz = vlist.size();
                for (int i=0; i<sz; i++)
                    copy.addElement(vlist.elementAt(i));

                IAdminProp[] selectedObjs = null;
                try {
                    selectedObjs = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);
                } catch (Exception e) {
                    unexpectedException(e);
                    return null;
                }

                // Removes from the vector getChildren returned, so the list changes in place;
                // removeElement skips any selection not found in it.
                if (selectedObjs != null && vlist.size() != 0) {
                    sz = selectedObjs.length;
                    for (int i=0; i<sz; i++)
                        vlist.removeElement(selectedObjs[i]);
                }

                try {
                    // Marking dirty also dirties m_acp, whose saveChanges(0) writes the deletion
                    // at once.
                    setDirty(true);
                    m_acp.saveChanges(0);
                } catch (SaveChangeException e) {
                    // restore the children removed above
                    setChildren(copy);
                    throw new PropertyException(e);
                }

                // The refresh runs only after the save has succeeded.
                update();
                break;
            } // switch command
        } catch (PropertyException e) {
            throw e;
        } catch (Exception e) {
            throw new PropertyException(e);
        }
        return null;
    } // doCommand

    public void addChildUnique(Object obj) {
        // make sure it is unique so that dirty flag is not inadvertently set
        int sz = countChildren();
        super.addChildUnique(obj);
        // A changed count means obj was really added.
        if (sz != countChildren())
            setDirty(true);
    }


    // An access item is split into one structural item per user.
    public void addChild(Object obj) {
        // Attribute-level items and other objects are added unchanged. Users, bind modes,
        // added-object filters and rights are read as parallel arrays indexed by user, so the
        // other three need at least as many entries as users. Example: an item with filter (cn=a)
        // and users {u1, u2} yields two rows, both with filter (cn=a), each with its own bind
        // mode, added-object filter and rights.
        if (obj instanceof AccessItem && !(obj instanceof AttrAccessItem)) {
            AccessItem aci = (AccessItem) obj;
            String[] users     = aci.getUsers();
            String[] accessRights = aci.getUserPermissions();
            String filter      = aci.getFilter();
            String[] bindMode  = aci.getBindModes();
            String[] addedItem = aci.getAddedObjFilters();

            for (int i=0; i<users.length; i++) {
                StructAccessItem item = new StructAccessItem(this,
                    filter,
                    addedItem[i],
                    users[i],
                    bindMode[i],
                    accessRights[i]);
                super.addChild(item);
                // Each split row also gets an independent copy in m_backup, so editorCancel can
                // restore the loaded state.
                m_backup.addElement(createLike(item));
            }
        }
        else
            super.addChild(obj);
    }

    /**
     * Clears rows and backup and rebuilds both from the source list, and with notify true the
     * superclass update runs afterwards. With no source list it returns early and skips the
     * notification even when notify is true.
     */
    public void update(boolean notify) {
        m_children.removeAllElements();
        m_backup.removeAllElements();
        if (m_orclACI == null)
            return;
        Vector vlist = m_orclACI.getChildren();
        if (vlist != null) {
            int size = vlist.size();
            for (int i=0; i<size; i++) {
                AccessItem info = (AccessItem) vlist.elementAt(i);
                if (isDesiredItem(info)) {
                    addChild(info);
                }
            }
        }
        if (notify)
            super.update();
    }

    /**
     * Filter used by update: only items reporting structure access become rows.
     */
    public boolean isDesiredItem(AccessItem info) {
        return info.isStructureAccess();
    }

    /**
     * Walks the chained events through hasMoreElements and nextElement and rebuilds with
     * notification for each event carrying PR_TABLE_ROW_LIST, so several such events in one chain
     * rebuild several times.
     */
    public void adminPropertyChange(AdminPropertyChangeEvent e) {
        AdminPropertyChangeEvent sub = e;

        do {
            if (sub.getPropId() == PR_TABLE_ROW_LIST)
                update(true);

            if (sub.hasMoreElements())
                sub = (AdminPropertyChangeEvent) sub.nextElement();
            else
                break;
        } while (true);
    }

    /**
     * Compares item with every other row by equals and skips item itself by identity, so a row
     * already in the list is not reported as its own duplicate.
     */
    public boolean checkDuplicates(StructAccessItem item) {
        int sz = countChildren();
        for (int i=0; i<sz; i++) {
            StructAccessItem curr = (StructAccessItem) nthChild(i);
            if (curr != item && curr.equals(item))
                return true;
        }
        return false;
    }

    /**
     * Same scan as checkDuplicates, but testing conflicts instead of equality.
     */
    public boolean checkConflicts(StructAccessItem item) {
        int sz = countChildren();
        for (int i=0; i<sz; i++) {
            StructAccessItem curr = (StructAccessItem) nthChild(i);
            if (curr != item && curr.conflicts(item))
                return true;
        }
        return false;
    }


    /**
     * Does nothing; deletions are saved through m_acp in doCommand.
     */
    public void saveChanges(int command) throws SaveChangeException {
    }

    /**
     * Groups rows by filter key: a null or empty filter gives the key "", and any other filter
     * gives "filter=" plus the trimmed filter. Each group is a Vector holding the key at index 0
     * and then its rows in order, and groups appear in the order their keys first occur. Example:
     * filters (cn=a), " (CN=A) ", empty give groups [filter=(cn=a), row1, row2] and ["", row3],
     * because insertFilters matches keys ignoring case.
     */
    public  Vector getFilters() {
        Vector filters = new Vector();
        String curr;
        int i, sz = countChildren();
        for (i=0; i<sz; i++) {
            StructAccessItem item = (StructAccessItem) nthChild(i);
            curr = item.getFilter();
            if (curr == null || curr.length() == 0)
                curr = "";
            else {
                curr = "filter=" + curr.trim();
            }
            insertFilters(filters, curr, item);
        }
        return filters;
    }


    /**
     * Starts a new group whose first element is the key.
     */
    void addFilters(Vector filters, String key, StructAccessItem item) {
        Vector filterEntry = new Vector();
        filterEntry.addElement(key);
        filterEntry.addElement(item);
        filters.addElement(filterEntry);
    }

    /**
     * Adds item to the first group whose key matches ignoring case, otherwise starts a new group
     * at the end.
     */
    void insertFilters(Vector filters, String key, StructAccessItem item) {
        int sz = filters.size();
        for (int i=0; i<sz; i++) {
            Vector filterEntry = (Vector) filters.elementAt(i);
            if (((String)filterEntry.elementAt(0)).equalsIgnoreCase(key)) {
                filterEntry.addElement(item);
                return;
            }
        }

        addFilters(filters, key, item);
    }

    /**
     * Numbers each line from toStrings, for example "[0] = access to entry ...", after a leading
     * newline, one line per group.
     */
    public String toString() {
        String[] lines = toStrings();
        StringBuffer buf = new StringBuffer();
        buf.append("\n");
        for (int i=0; i<lines.length; i++) {
            buf.append("[");
            buf.append(i);
            buf.append("] = ");
            buf.append(lines[i]);
            buf.append("\n");
        }
        return buf.toString();
    }

    // Keeping it simple by outputing one line for each filter
    public String[] toStrings() {
        // Builds one line per filter group: "access to entry", the key, then for each row "by",
        // the user, an optional BindMode="..." and added_object_constraint=..., then the rights,
        // with rows separated by single spaces. Example: key filter=(cn=a) with one row, user "*",
        // no bind mode, empty added-object filter and rights (browse) gives "access to entry
        // filter=(cn=a) by * (browse)".
        Vector final_vect = new Vector();
        StringBuffer buf = new StringBuffer();
        Vector filters = getFilters();
        Vector currentFilter;
        StructAccessItem item;

        int sz, size = filters.size();
        String filter;

        for (int i=0; i<size; i++) {
            currentFilter = (Vector) filters.elementAt(i);
            filter = (String) currentFilter.elementAt(0);

            buf.append("access to ");
            buf.append("entry ");
            buf.append(filter);
            // An empty key adds nothing, giving "access to entry by ...".
            if (filter.length() > 0)
                buf.append(" ");
            sz = currentFilter.size();
            for (int j=1; j<sz; j++) {
                item = (StructAccessItem) currentFilter.elementAt(j);
                buf.append("by ");
                // The user and the added-object filter are dereferenced without null checks, so
                // rows must carry non-null values for both.
                String user = item.getUser();
                // everyone is written as "*"
                if (user.equalsIgnoreCase(LDAPLang.getStrEveryone()))
                    user = "*";
                buf.append(user);
                buf.append(" ");
                String bindMode = item.getBindMode();
                if (bindMode != null && bindMode.equals("") == false) {
                    buf.append("BindMode=");
                    buf.append('"');
                    buf.append(bindMode);
                    buf.append('"');
                    buf.append(" ");
                }
                String objectFilter = item.getAddedObjFilter();
                if (objectFilter.length() > 0) {
                    buf.append("added_object_constraint=");
                    buf.append(objectFilter);
                    buf.append(" ");
                }
                buf.append(item.getAccessRights());

                // No trailing space after the last row of a group.
                if (j+1 != sz)
                    buf.append(" ");
            }

            final_vect.addElement(buf.toString());
            // The buffer is reused for the next group.
            buf.setLength(0);
        }

        return vectorToStringArray(final_vect);
    }

    /**
     * Replaces all rows with fresh copies of m_backup, added through super.addChild so no
     * splitting happens and m_backup is not appended to. The backup therefore stays intact for
     * another cancel, and update true also refreshes the view.
     */
    public void editorCancel(boolean update) {
        removeAllChildren();
        int sz = m_backup.size();
        for (int i=0; i<sz; i++) {
            super.addChild(createLike((StructAccessItem) m_backup.elementAt(i)));
        }
        if (update)
            update();
    }

    /**
     * Replaces m_backup with copies of the current rows, so a later editorCancel returns to this
     * state rather than to the loaded one.
     */
    public void updateBackup() {
        m_backup.removeAllElements();
        int sz = countChildren();
        for (int i=0; i<sz; i++) {
            StructAccessItem item = (StructAccessItem) nthChild(i);
            m_backup.addElement(createLike(item));
        }
    }
}
