/*
 * Models one node of an LDAP directory browse tree on top of Entry, and loads its children lazily
 * from the server the first time a view asks for its child list. A top-level node gets its first
 * level in one of two ways: it reads the base entry, or it arranges an attached Directory's
 * children into a hierarchy with PseudoTree. PseudoTree splits each DN into RDN components and
 * fills in red placeholder nodes where no entry was loaded. Refresh commands, base-DN changes and
 * saved search filters all clear m_children and send change events, so listeners ask again and a
 * new search runs. Added or deleted entries are routed down the loaded tree by matching DN
 * components in addOrRemoveChild.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class DirTree extends Entry {
    // commands
    static final int CMD_REFRESH_ENTRY = -8195;
    static final int CMD_REFRESH_SUBENTRIES = -8196;
    static final int CMD_CONF_SEARCH_FILTER = -8197;
    static final int CMD_EDIT_OBJ_CLASSES = -8194;

    static int m_sizeLimit = 200;
    static int m_timeLimit = 25;


    /**
     * count the initial number of children of a DirTree node
     *
     */
    public int countChildren() {
        // A null vector means the children were never loaded, so it counts as zero;
        // addOrRemoveChild uses a zero count to ignore nodes that were never expanded.
        if (m_children == null)
            return 0;
        return m_children.size();
    }

    /**
     * add a Child to this DirTree node
     *
     *
     */
    public void addChild(Object child) {
        // The vector is created on the first arrival, so a non-null m_children after a search
        // means at least one child came in through this method.
        if (m_children == null) {
            m_children = new Vector();
        }
        try {
            // The name comes from this class's getProp, which adds " :filter" when a search filter
            // is set, so a filtered root no longer matches here and keeps its DSE children;
            // unfiltered, a child named "cn=changeLog" under "Root" is dropped without being
            // added.
            String dname = (String)getProp(PR_DISPLAY_NAME);
            // DSE roots are not shown beneath the root node
            if (dname.equalsIgnoreCase(LDAPLang.getStrAllEntries()) ||
                dname.equalsIgnoreCase(DSE_DISP_NAME2)) {
                String cn = (String)((IAdminProp)child).getProp(PR_DISPLAY_NAME);
                int length = dseRoots.length;
                for (int i = 0; i < length; i++) {
                    if (cn.equalsIgnoreCase(dseRoots[i])) {
                        return;
                    }
                }
            }
        } catch (PropertyException pex) {
            unexpectedException(pex);
        }

        if (Root.debugDirTree) {
            System.out.println("DirTree.addChild: child = " + child);
        }

        // Children are kept in arrival order here; sorting by display name happens each time the
        // tree child list is requested.
        m_children.addElement(child);
        ((Entry)child).setDirTreeParent(this);
    }

    /**
     * remove a Child from this DirTree node
     *
     *
     */
    public void removeChild(Object child) {
        if (m_children == null) {
            return;
        }

        // Listeners on this node are told first, then the Directory if this is a root-level node,
        // so views of the root child list also reload.
        m_children.removeElement(child);
        sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, m_children);

        // Nodes built without a Directory borrow the Root's one for the notification.
        Directory dir = m_directory;
        if (dir == null && m_parent != null) {
            dir = m_parent.getDirectory();
        }
        if (dir != null && (m_topLevel || getDn().equals(""))) {
            dir.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
        }
    }

    /**
     * With a Directory attached, initTopLevelChildren builds the first level from the directory's
     * children instead of reading the base entry.
     */
    public DirTree(Root parent, Vector children, Directory directory) {
        this(parent, children);
        m_directory = directory;
    }

    /**
     * Builds a top-level node through Entry's no-argument constructor; unlike the two-argument
     * form, it passes no attribute array up.
     */
    public DirTree(Root parent) {
        m_parent = parent;
        m_basedn = "";
        // m_nodeNumber takes the next value of the shared counter, so nodes are numbered in
        // creation order.
        m_nodeNumber = m_count++;
        m_topLevel = true;
        // Property 1458176 is backed by m_basedn through getProp and setProp, starting here as the
        // empty base DN.
        registerProp(1458176, LDAPLang.getStrRoot(), LDAPLang.getStrEmptyString());
        try {
            setProp(PR_DISPLAY_NAME, LDAPLang.getStrTabName());
        } catch (PropertyException pex) {
            unexpectedException(pex);
        }
        initPorts();
    }

    /**
     * Top-level node whose Entry part is given an empty DN and an empty attribute array from the
     * server access object.
     */
    public DirTree(Root parent, Vector children) {
        super(parent, null, "", parent.m_serverAccess.createAttributeArray(0));
        m_parent = parent;
        m_basedn = "";
        m_nodeNumber = m_count++;
        m_topLevel = true;
        registerProp(1458176, LDAPLang.getStrRoot(), LDAPLang.getStrEmptyString());
        try {
            setProp(PR_DISPLAY_NAME, LDAPLang.getStrTabName());
        } catch (PropertyException pex) {
            unexpectedException(pex);
        }
        initPorts();
    }

    /**
     * Non-top-level node for one entry; this form always asks Entry to show warnings, while the
     * next constructor lets the caller choose.
     */
    public DirTree(Root parent, Directory directory, String baseDn, String dn, Object[] attrs) {
        super(parent, directory, baseDn, attrs, true);
        init(parent, baseDn, dn, attrs);
    }

    public DirTree(Root parent, Directory directory, String baseDn, String dn, Object[] attrs, boolean showWarning) {
        super(parent, directory, baseDn, attrs, showWarning);
        init(parent, baseDn, dn, attrs);
    }

    /**
     * Shared set-up for entry nodes. The label shown later comes from m_displayName (the dn
     * argument), because getProp answers PR_DISPLAY_NAME from that field rather than from the tab
     * name stored in Entry below.
     */
    void init(Root root, String baseDn, String dn, Object[] attrs) {
        m_parent = root;
        m_basedn = baseDn;
        m_displayName = dn;
        m_attrs = attrs;
        m_nodeNumber = m_count++;
        try {
            setProp(PR_DISPLAY_NAME, LDAPLang.getStrTabName());
        } catch (PropertyException pex) {
            unexpectedException(pex);
        }
        initPorts();
    }

    /**
     * Empty in this class, yet every constructor and refresh call it, so an override can set up
     * m_inPort and m_outPort at those points.
     */
    public void initPorts() {
    }


    /**
     * Supplies graph-drawing values for the node; anything it does not handle goes straight to
     * Entry, skipping this class's getProp. PR_NODE_LABEL goes through getProp so the label
     * includes any filter suffix.
     */
    public Object getNodeProp(int propid) throws PropertyException {
        Object prop;
        switch (propid) {
        case PR_NODE_IMAGE:
            prop = (m_normalColor) ? "images/object.gif" : "images/robject.gif";
            break;
        case PR_GRAPH_NODE_SHAPE:
            prop = new Integer(3);
            break;
        case PR_GRAPH_LAYOUT:
            prop = new Integer(2);
            break;
        case PR_NODE_DISPLAY:
            prop = new Integer(1);
            break;
        case PR_NODE_LABEL:
            prop = getProp(PR_DISPLAY_NAME);
            break;
        case PR_NODE_FLASH_STATE:
            prop = Boolean.FALSE;
            break;
        case PR_GRAPH_NODE_AUTO_EXPAND:
            prop = Boolean.TRUE;
            break;
        default:
            prop = super.getProp(propid);
        }
        return prop;
    }

    /**
     * Serves properties this class owns and passes the rest to getNodeProp, which in turn falls
     * back to Entry.
     */
    public Object getProp(int propid) throws PropertyException {
        Object prop;
        switch (propid) {
        case PR_HELP_TOPIC:
            if (!m_topLevel) {
                prop = super.getProp(propid);
            } else {
                prop = "browsing_root_of_search";
            }
            break;
        case PR_HELP_BASE_FILE_NAME:
            prop = RootList.getHelpBaseFileName();
            break;
        case PR_EM_HELP_BASE_FILE_NAME:
            prop = RootList.getEMHelpBaseFileName();
            break;
        case PR_DISPLAY_NAME:
            // With m_displayName "ou=people" and filter "(cn=a*)" the label is "ou=people
            // :(cn=a*)".
            if (m_searchFilter != null) {
                prop = m_displayName + " :" + m_searchFilter;
            } else {
                prop = m_displayName;
            }
            break;
        case 1458176:
            prop = m_basedn;
            break;
        case PR_EDITOR_TITLE:

            prop = LDAPLang.getStrEntry();

            break;
        case PR_STATUS:

            // Top-level nodes report a fixed combination that differs only by whether a Directory
            // is attached; other nodes merge the inherited m_status into their bits.
            if (m_topLevel) {
                prop = new Integer(4 | (m_directory != null ? 512 : 32768) | 0x100000);
            } else {
                prop = new Integer(0x1004 | m_status | 0x100000);
            }
            break;
        case 1638408:

            prop = "images/ldapdir.gif";
            break;
        case PR_GRID_PANEL_OBJ_LIST:

            // Two views are returned: the first shows only the base-DN property 1458176 in the
            // grid, and the second carries a status value alone.
            IAdminProp props[] = new IAdminProp[2];
            int propids[] = {PR_STATUS, PR_VISIBLE_PROPERTY_LIST, PR_GRID_VIEW_STATUS};
            int[] visibleProps = {1458176};
            Integer integer = new Integer(8192);
            Object[] gridValues = {integer, visibleProps, new Integer(48)};

            props[0] = new AdminPropView(this, propids, gridValues);

            int[] statusIds = {PR_STATUS};
            integer = new Integer(512);
            Object[] statusValues = {integer};

            props[1] = new AdminPropView(this, statusIds, statusValues);

            prop = props;
            break;
        case PR_NODE_PORT_LIST:

            // A loaded but empty child list drops the out port, while an unloaded (null) list
            // keeps it so the node can still be expanded; top-level and hidden nodes show only an
            // out port.
            if (!m_topLevel && !m_hideInPort) {
                if (m_children != null && m_children.size() == 0) {
                    prop = new IAdminProp[] {m_inPort};
                } else {
                    prop = new IAdminProp[] {m_inPort, m_outPort};
                }
            } else {
                prop = new IAdminProp[] {m_outPort};
            }
            break;
        case PR_TAB_OBJ_LIST:

            // The tab list needs the entry's attributes; if they cannot be loaded, null is
            // returned instead of a tab list.
            if (m_attributes == null) {
                if (!loadAttrs(false))
                    return null;
            }
            prop = getNodeProp(propid);
            break;
        case PR_GRAPH_NODE_LIST:
            // Without a Directory only the first child is listed; initTopLevelChildren throws
            // unless there is at least one child, so that element exists. A blank name becomes
            // "Root", which also matches DSE_DISP_NAME2 in addChild, so DSE entries are left out
            // beneath it.
            if (m_topLevel) {
                initTopLevelChildren();
                // An attached Directory with no children yields null rather than an error.
                if (m_directory != null && (m_children == null || m_children.size() == 0))
                    return null;

                IAdminProp[] list;
                if (m_directory != null) {
                    list = (IAdminProp[])vectorToObjectArray(m_children);
                } else {
                    list = new IAdminProp[1];
                    list[0] = (IAdminProp)m_children.elementAt(0);
                }

                for (int i = 0; i < list.length; i++) {
                    ((DirTree)list[i]).m_hideInPort = true;
                    String name = ((DirTree)list[i]).m_displayName;
                    if (name == null || name.trim().length() == 0)
                        ((DirTree)list[i]).m_displayName = "Root";
                }


                prop = list;

            } else {
                prop = null;
            }
            break;
        case PR_COMMAND_LIST:
            // Wraps Entry's command list with the edit, create, refresh and filter commands.
            prop = getRefreshCommandList(super.getProp(propid));
            break;
        case PR_TREE_VIEW_CHILDREN_LIST:
            // Clearing the flag makes a later update() send child-list events instead of reloading
            // this entry.
            m_refreshEntry = false;
            // The root delegates to its first graph node, so the tree shows that node's children
            // directly.
            if (m_topLevel) { // children at root node
                IAdminProp[] children = (IAdminProp[])getProp(PR_GRAPH_NODE_LIST);
                if (children == null) {
                    prop = null;
                } else {
                    prop = children[0].getProp(PR_TREE_VIEW_CHILDREN_LIST);
                }
                break;
            }
            // Only the "dn" attribute is requested, which is enough to build child nodes. The
            // Root's error message is cleared first, because search failures are reported there
            // rather than thrown.
            if (m_children == null) {
                String [] attrs = new String[1];
                attrs[0] = "dn";
                int sizeLimit = m_parent.getSizelimit();
                int timeLimit = m_parent.getTimelimit();
                m_parent.setErrorMessage("");
                try {
                    // Without a filter, the search matches any objectclass value; with one, the
                    // stored filter and criteria are used instead.
                    if (m_searchFilter == null) {
                        String [] values = {"*"};
                        int[] scope = {7};
                        String [] objectClass = {"objectclass"};
                        m_parent.m_serverAccess.findEntry(values,
                            scope, m_basedn, false, attrs,
                            this, sizeLimit, timeLimit, objectClass);
                    } else {
                        m_parent.m_serverAccess.findEntry(m_searchFilter,
                            m_searchCriteria, m_basedn, 2, attrs,
                            this, sizeLimit, timeLimit);
                    }
                } catch (Exception ex) {
                    throw new PropertyException(ex);
                }
                // If the search reported an error after some children arrived, listeners are told
                // to reload and the exception is marked as a notice. Because m_children is then
                // non-null, the next request skips the search and returns what did arrive.
                String message = m_parent.getErrorMessage();
                if (!message.equals("")) {
                    PropertyException pex = new PropertyException(message);
                    if (m_children != null) {
                        Directory dir = m_directory;
                        if (dir == null && m_parent != null) {
                            dir = m_parent.getDirectory();
                        }
                        if (dir != null && (m_topLevel || getDn().equals(""))) {
                            dir.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
                        }

                        sendAdminPropertyChangeEvents(propid, null);
                        pex.setNotice();
                    }
                    throw pex;
                }
            }

            try {
                // The list is sorted by display name on every request, so the order does not
                // depend on arrival order.
                AdminSort.qsort(m_children, PR_DISPLAY_NAME, false);
            } catch (Exception ex) {
                throw new PropertyException(ex);
            }

            prop = vectorToObjectArray(m_children);

            break;
        default:

            prop = getNodeProp(propid);
        }
        return prop;
    }

    /**
     * The result has room for the inherited commands plus the five added here, in this order: edit
     * object classes, create, the inherited ones, refresh entry, refresh subentries, configure
     * filter. A two-entry inherited list gives an array of 7.
     */
    public IAdminProp[] getRefreshCommandList(Object prop) throws PropertyException {
        IAdminProp[] sublist = (IAdminProp[])prop;
        int size = sublist.length;
        int count = 0;
        IAdminProp[] list = new IAdminProp[size+5];

        list[count++] = new CommandProp(this, CMD_EDIT_OBJ_CLASSES, LDAPLang.getStrCmdEditObjClasses(),
                LDAPLang.getStrEditObjClassesDescp() + "...", "images/addobjcls.gif");

        // The create command targets the Root, not this node; it is disabled when hasSubSchema
        // reports no subschema.
        list[count++] = new CommandProp(m_parent, -8,
                LDAPLang.getStrCreateLabel(), LDAPLang.getStrNewEntryDesc(),
                "images/create.gif");

        // creating an entry is disabled while no subschema is known

        if (!hasSubSchema())
            list[count-1].setProp(PR_ENABLED, new Boolean(false));

        for (int i = 0; i < size; i++) {
            list[count++] = sublist[i];
        }

        list[count++] = new CommandProp(this, CMD_REFRESH_ENTRY, LDAPLang.getStrCmdRefreshEntry(),
                LDAPLang.getStrRefreshEntryDescp2() + "...", "images/updateentry.gif");

        // Both refresh commands get the same command status value.
        list[count-1].setProp(PR_CMD_STATUS, new Integer(4));

        list[count++] = new CommandProp(this, CMD_REFRESH_SUBENTRIES, LDAPLang.getStrCmdRefreshSubentries(),
                LDAPLang.getStrRefreshSubentriesDescp1() + "...", "images/updatesubentry.gif");

        list[count-1].setProp(PR_CMD_STATUS, new Integer(4));

        list[count++] = new CommandProp(this, CMD_CONF_SEARCH_FILTER,
                LDAPLang.getStrCmdConfigSearchFilter(), LDAPLang.getStrConfigSearchFilterDescp() + "...",
                "images/confsearchfilter.gif");

        return list;
    }

    /**
     * A new base DN drops the loaded children, moves the entry's DN and refreshes, so the next
     * child-list request searches under it. Setting the same value, or a node whose m_basedn is
     * null, changes nothing here; every property, this one included, is still passed on to Entry.
     */
    public void setProp(int propid, Object prop) throws PropertyException {
        switch (propid) {
        case 1458176:
            if (m_basedn == null || m_basedn.equals(prop)) {
                break;
            }
            m_basedn = (String)prop;
            m_children = null;
            setDn(m_basedn);
            refresh();
            break;
        }
        super.setProp(propid, prop);
    }


    /**
     * The child-list events make views ask for the lists again; with m_children null that runs a
     * new search.
     */
    public void update() {
        if (m_refreshEntry)
            super.update();
        else {
            sendAdminPropertyChangeEvents(PR_GRAPH_NODE_LIST, null);
            sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
        }
    }

    /**
     * Failures while sending status events are ignored so they cannot stop the refresh; listeners
     * get "finish" once it completes.
     */
    public void refresh(IAdminProp command) throws PropertyException {
        try {
            ((CommandProp)command).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);
        } catch (Exception ex) {
        }

        if (m_refreshEntry) {
            // refresh only this Entry
            emptySetAttrName();
            emptyUnsetAttrName();
            emptyCircleV();
            m_objectClasses = null;
            try {
                m_parent.m_serverAccess.findObjectSync(m_dn, null, this);
            } catch (Exception ex) {
                throw new PropertyException(ex);
            }
        } else {
            // refresh all subentries
            refresh();
        }

        try {
            command.setProp(PR_STATUS_MESSAGE, "finish");
            ((CommandProp)command).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
        } catch (Exception ex) {
        }

    }

    /**
     * Each child's cleanup runs before the vector is emptied, because the loop needs the elements;
     * children clean only themselves, not their own children. update() then tells listeners to
     * request fresh lists.
     */
    public void refresh() throws PropertyException {
        if (Root.debugDirTree) {
            System.out.println("DirTree:refresh()...");
        }
        initPorts();
        if (m_children != null && m_children.size() > 0) {
            for (int i = 0; i < m_children.size(); i++) {
                ((DirTree)m_children.elementAt(i)).cleanup();
            }
            m_children.removeAllElements();
        }
        m_children = null;
        update();
        Runtime.getRuntime().gc();
    }

    /**
     * Trie of DN components linked first-child/next-sibling. m_entry is the real node whose DN
     * ends at this level, and m_baseDn is the DN rebuilt up to this level.
     */
    class PseudoTree {
        PseudoTree m_child;
        PseudoTree m_sibling;
        String m_rdn;
        DirTree m_entry;
        String m_baseDn;

        public String getBaseDn() {
            return m_baseDn;
        }

        /**
         * vdn holds RDNs root-first, so the DN is rebuilt from the given level back down to 0.
         * With ["dc=com","dc=example","ou=people"] and level 1 it gives "dc=example, dc=com".
         */
        public void setBaseDn(Vector vdn, int level) {
            StringBuffer sb = new StringBuffer();
            for (int i = level; i >= 0; i--) {
                sb.append(vdn.elementAt(i));
                if (i != 0)
                    sb.append(", ");
            }
            m_baseDn = sb.toString();
        }

        /**
         * An empty node takes the RDN, a node with the same RDN (ignoring case) descends one
         * level, and any other RDN goes to the sibling chain. The last level stores the entry, so
         * a repeated DN replaces the earlier entry.
         */
        public void add(Vector vdn, String rdn, int level, DirTree entry) {
            if (m_rdn == null) {
                m_rdn = rdn;
                setBaseDn(vdn, level);
                level++;
                if (level < vdn.size()) {
                    m_child = new PseudoTree();
                    rdn = (String)vdn.elementAt(level);
                    m_child.add(vdn, rdn, level, entry);
                } else {
                    m_entry = entry;
                }
            } else {
                if (m_rdn.equalsIgnoreCase(rdn)) {
                    level++;
                    if (level < vdn.size()) {
                        if (m_child == null)
                            m_child = new PseudoTree();
                        rdn = (String)vdn.elementAt(level);
                        m_child.add(vdn, rdn, level, entry);
                    } else {
                        m_entry = entry;
                    }
                } else {
                    if (m_sibling == null)
                        m_sibling = new PseudoTree();
                    m_sibling.add(vdn, rdn, level, entry);
                }
            }
        }

        /**
         * Each sibling becomes one DirTree, and its subtree comes from the child trie. Levels
         * without a real entry get a placeholder drawn in the other colour. Real entries have
         * their m_children replaced by the built list.
         */
        Vector getDirTreeChildren(Root parent) {
            Vector result = new Vector();
            PseudoTree ptree = this;
            while (ptree != null) {
                DirTree current = ptree.m_entry;
                Vector children;
                if (ptree.m_child != null) {
                    children = ptree.m_child.getDirTreeChildren(parent);
                } else {
                    children = new Vector();
                }
                if (current == null) {
                    current = new DirTree(parent, null, ptree.getBaseDn(), ptree.m_rdn, parent.m_serverAccess.createAttributeArray(0));
                    current.m_normalColor = false;
                }
                current.m_children = children;
                result.addElement(current);
                ptree = ptree.m_sibling;
            }
            return result;
        }

        /**
         * create the tree with children from directory
         */
        public Vector createDirTree(Root parent, Directory directory) {
            Vector children = directory.getChildren();
            if (children == null)
                return null;
            int cnt = children.size();
            Vector vdn = new Vector();
            String dn;
            int start;
            int last;
            for (int i = 0; i < cnt; i++) {
                DirTree dnode = (DirTree)children.elementAt(i);
                // The trailing comma lets the loop capture the last RDN. Inserting at index 0
                // makes the vector root-first: "ou=people,dc=example,dc=com" becomes
                // ["dc=com","dc=example","ou=people"].
                dn = dnode.getDn() + ",";
                start = 0;
                while ((last = dn.indexOf(",", start)) > 0) {
                    vdn.insertElementAt(dn.substring(start, last).trim(), 0);
                    start = last+1;
                    if (start >= dn.length())
                        break;
                }
                add(vdn, (String)vdn.elementAt(0), 0, dnode);
                // vdn is reused for each DN, so it is emptied after each add.
                vdn.removeAllElements();
            }

            return getDirTreeChildren(parent);
        }

        public void print() {
            System.out.print("(");
            System.out.print(m_rdn);
            System.out.print("[");
            if (m_child != null)
                m_child.print();
            System.out.print("]");
            System.out.print(")");
            if (m_sibling != null) {
                System.out.print(", ");
                m_sibling.print();
            }
        }
    }

    /**
     * Top Level Children from root
     *
     */
    public synchronized void initTopLevelChildren() throws PropertyException {
        if (m_directory != null) {
            m_children = (new PseudoTree()).createDirTree(m_parent, m_directory);
            return;
        }
        if (m_children == null) {
            m_parent.setErrorMessage("");
            try {
                m_parent.m_serverAccess.findObjectSync(m_basedn,
                    null, this);
            } catch (Exception ex) {
                throw new PropertyException(ex);
            }
            String message = m_parent.getErrorMessage();
            if (!message.equals("")) {
                if (message.equals(LDAPLang.getStrNotConnectToServer())) {
                    message = getBindFailedMessage();
                }
                // An empty vector is stored before throwing, so a later call skips the read and
                // fails with the invalid-DN message below instead.
                m_children = new Vector();
                throw new PropertyException(message);
            }
        }
        if (m_children == null || m_children.size() < 1) {
            throw new PropertyException("Root of tree is an invalid Distinguished Name");
        }
    }

    /**
     * Package-private hook for the message shown when the Root reports no server connection.
     */
    String getBindFailedMessage() {
        return LDAPLang.getStrBindingFailed();
    }

    /**
     * Commands handled here return null or a new property object; -10 loads attributes and then
     * falls through to Entry like any unknown command. PropertyExceptions pass through unchanged
     * and other failures are wrapped.
     */
    public IAdminProp doCommand(IAdminProp prop) throws PropertyException {
        try {
            int cmd = ((Integer)prop.getProp(PR_CMD_ID)).intValue();

            switch (cmd) {
            case CMD_REFRESH_ENTRY:
                m_refreshEntry = true;
                m_repaint = true;
                refresh(prop);
                return null;
            case CMD_REFRESH_SUBENTRIES:
                m_refreshEntry = false;
                refresh(prop);
                return null;
            case CMD_EDIT_OBJ_CLASSES:
                // Falls back to the Root's Directory; without one, the command does nothing.
                if (m_directory == null) {
                    m_directory = m_parent.getDirectory();
                }
                if (m_directory == null) { return null; }

                // The editor gets the subschema, current and cached attributes, and this DN; it
                // leaves its initializing state only after copyTo has filled it.
                EditEntryObjClasses creator = new EditEntryObjClasses(m_parent, m_directory,
                    m_directory.getSubSchema(), m_attributes, m_cachedAttrs, this);
                creator.setDn(getDn());
                copyTo(creator);
                creator.setInitializingState(false);
                return creator;

            case CMD_CONF_SEARCH_FILTER:
                // Opens a criteria editor offering the Root's attribute and operation names, with
                // "Common Name" as the default attribute; its result comes back through
                // saveChanges.
                int [] pids = {PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST, PR_CRITERIA_ATTRIBUTES,
                    PR_CRITERIA_OPERATIONS, PR_CRITERIA_DEFAULT_ATTR, PR_CRITERIA_GROUP_TITLE};
                Object[] objs = new Object[] {LDAPLang.getStrCmdConfigSearchFilter(),
                    new Integer(8), null, m_parent.getAttributeNames(),
                    m_parent.getOperationNames(), "Common Name",
                    LDAPLang.getStrConfigSearchFilterGroupTitle()};

                return new AdminPropView(this, pids, objs);

            case -10:
                if (m_attributes == null) {
                    loadAttrs(true);
                }
                break;
            }

           /*
            * Calls common code in Entry class.
            */
            return super.doCommand(prop);
        } catch (PropertyException pex) {
            throw pex;
        } catch (Exception ex) {
            throw new PropertyException(ex);
        }
    }

    /**
     * Returns null only for a null DN. Components are trimmed and lowercased, root first:
     * "OU=People, DC=Example" gives ["dc=example","ou=people"], and "" gives an empty vector.
     */
    Vector getDNVector(String s) {
        if (s == null)
            return null;

        s = s.trim().toLowerCase();
        Vector dnv = new Vector();
        int start = 0;
        int last;

        int size = s.length();

        /* split the dn at each , which separates the rdns, most significant first */

        while ((last = s.indexOf(",", start)) > 0) {
            dnv.insertElementAt(s.substring(start, last).trim(), 0);
            start = last+1;
        }
        /* now add the last rdn from the dn to the vector */

        if (last < 0 && start < size) {
            dnv.insertElementAt(s.substring(start).trim(), 0);
        }

        return dnv;
    }

    /* return the n-th child or NULL if there is no such child */

    public Object nthChild(int n) {
        if (m_children == null)
            return null;
        if (n >= m_children.size()) return null;
        return m_children.elementAt(n);
    }

    /* add a new entry beneath this node */
    public void addNewChild(NewEntry newchild) {
        try {
            addOrRemoveChild(newchild, null);
        } catch (Exception e) {
        }
        return;
    }

    /* remove an old entry (entry deleted) */
    public void removeOldChild(Entry childentry) {
        try {
            addOrRemoveChild(null, childentry);
        } catch (Exception e) {
        }
    }

    /* add or remove a child entry beneath this node
     * to avoid code replication for the great similar function
     * operations
    */
    public void addOrRemoveChild(NewEntry newchild, Entry childentry) {
        int cnt = countChildren();

        if (Root.debugDirTree) {
            System.out.println(
                (newchild == null ? "removeOldChild": "addNewChild") +
                " children size=" + cnt);
        }

        // Unloaded nodes ignore the change; their next load will read the server anyway.
        if (cnt == 0) {
            if (Root.debugDirTree) {
                System.out.println("no children loaded yet");
            }
            return;
        }
        Vector newdn = getDNVector(newchild != null ? newchild.getDn() : childentry.getDn());
        Vector olddn = getDNVector(this.getDn());
        int i;

        int sizeOfNewDN;
        int sizeOfOldDN;

        /* if dn missing just return */
        if (newdn == null || olddn == null)
            return;

        sizeOfNewDN = newdn.size();
        sizeOfOldDN  = olddn.size();

        if (Root.debugDirTree) {
            System.out.println("old dn " + olddn);
        }

        if (Root.debugDirTree) {
            System.out.println("new dn " + newdn);
        }


        /* insure that old dn is the ansestor of new dn */

        if (sizeOfOldDN >= sizeOfNewDN) {
            if (Root.debugDirTree) {
                System.out.println("old dn is longer than new dn");
            }
            return;
        }

        /* insure that old dn matches the ansestor of new dn*/

        for (i = 0; i < sizeOfOldDN; i++) {
            String r1 = (String)newdn.elementAt(i);
            String r2 = (String)olddn.elementAt(i);
            if (r2 == null || r1 == null) {
                return;
            }
            if (!r1.equals(r2))
                break;
        }

        if (i != sizeOfOldDN) {
            return;
        }

        if (Root.debugDirTree) {
            System.out.println("old dn matches ansestor of new dn");
        }

        /* okay, we know this node can make some useful work */

        /* the trivial case of parent/sibling match */

        if ((sizeOfOldDN + 1) == sizeOfNewDN && (newchild != null) && !m_topLevel) {
            if (Root.debugDirTree) {
                System.out.println("old dn matches parent of new dn");
            }
            /* load the new entry beneath this node and refresh
             * only if the number of children changed
            */
            try {
                m_parent.m_serverAccess.findObjectSync(newchild.getDn(), null, this);
                if (cnt != countChildren()) {
                    update();
                }
            } catch (Exception e) {
                unexpectedException(e);
            }
            return;
        }

        /* okay, here we determine weather to pass the buck
           (addOrRemoveChild) to the next in line
        */

        /* but, first insure that current dn (the old dn from the new object)
           matches the distinguished name of the child passed in
        */

        String key = (String)newdn.elementAt(i);

        if (key == null)
            return;

        /* loop through the children matching names */

        for (i = 0; i < cnt; i++) {
            DirTree child = (DirTree)nthChild(i);
            String name = child.getDisplayName();

            if (Root.debugDirTree) {
                System.out.println("old dn has child " + i + " named = '" +
                    name + "' dn=" + child.getDn());
            }


            /* compare the display name against the dn component */

            if (name != null && (key.equalsIgnoreCase(name) || child.getDn().equals(""))) {
                if (Root.debugDirTree) {
                    System.out.println("old dn is younger ansestor of new dn at " +
                    name );
                }
                if (Root.debugDirTree) {
                    System.out.println();
                }
                if (childentry != null) {
                    // The top level never removes a child directly; it always passes the removal
                    // down.
                    if (((sizeOfOldDN + 1) == sizeOfNewDN) && !m_topLevel) {
                        // the removed entry is this direct child
                        removeChild(child);
                    } else {
                        child.removeOldChild(childentry);
                    }
                } else {
                    child.addNewChild(newchild);
                }

                return;
            }
        }
        return;
    }

    public String getDisplayName() {
        return m_displayName;
    }

    public boolean isEntryRefreshed() { return m_refreshEntry; }

    /**
     * Ports have their node reference cleared before they are dropped, and the out port is also
     * cleaned, so nothing keeps this node reachable through them.
     */
    public void cleanup() {
        try {
            m_attrs = null;
            m_children = null;
            m_parent = null;
            if (m_inPort != null) {
                m_inPort.setProp(PR_PORT_NODE, null);
            }
            m_inPort = null;
            if (m_outPort != null) {
                m_outPort.setProp(PR_PORT_NODE, null);
                ((DirTreeOutPort)m_outPort).cleanup();
            }
            m_outPort = null;
            m_directory = null;
            super.cleanup();
        } catch (PropertyException pex) {
            unexpectedException(pex);
        }
    }

    /**
     * The filter and criteria are set together; the filter changes both the child search and the
     * label.
     */
    public void setFilter(String searchFilter, Object searchCriteria) {
        m_searchFilter = searchFilter;
        m_searchCriteria = searchCriteria;
    }

    /**
     * DirTree.uninitConstraint is invoked by saveChanges()
     * uninit in the original criteria means the criteria is not configured, that is StructFilter
     * is in its initial state
     * @return true: DirTree.saveChanges() dont need to set search filter if isn't changed
     *
     */
    public boolean uninitConstraint(Object criteria, Directory dir) {
        if (criteria instanceof Object[]) {
            Object[] criteria2 = (Object[])criteria;
            if (criteria2.length == 3 && criteria2[1] instanceof String &&
                criteria2[0].equals(dir.getStrBeginsWith()) &&
                (criteria2[2] == null || criteria2[2].equals(""))) {
                return true;
            }
        }
        return false;
    }

    public void saveChanges(int reason) throws SaveChangeException {
        // Entry's own changes are saved before the filter is applied; any failure after that is
        // wrapped in SaveChangeException.
        super.saveChanges(reason);

        try {
            Object criteria = getProp(PR_CRITERIA_RESULTS);

            Directory dir = m_parent.getDirectory();

            // Unconfigured criteria clear any filter that was set, reloading the subtree and
            // re-announcing the label. Configured ones become
            // a filter string, after which the subtree reloads and the label, which shows the
            // filter, is re-announced. A null filter string is reported as invalid criteria.
            String filter = null;
            if (criteria == null || uninitConstraint(criteria, dir)) {
                if (m_searchFilter == null)
                    return;
                criteria = null;
            } else {
                criteria = dir.transformCriteria(criteria, m_parent);

                filter = dir.criteriaToString(criteria);
                if (filter == null)
                    throw new PropertyException(LDAPLang.getStrInvalidCriteria());

                if (Root.debugDirTree) {
                    System.out.println("StructFilter.saveChanges = " + filter);
                }
            }

            setFilter(filter, criteria);
            
            m_refreshEntry = false;
            refresh();
            sendAdminPropertyChangeEvents(PR_DISPLAY_NAME, null);
        } catch (Exception ex) {
            throw new SaveChangeException(ex);
        }
    }


    /**
     * Every constructor overwrites this initial value.
     */
    String m_basedn = "objectclass= ";

    String m_displayMsg;

    /*
     * The display name of this node in the tree panel.
     */
    String m_displayName = LDAPLang.getStrAllEntries();

    /**
     * false for placeholder nodes created for dn components that have no
     * loaded entry (drawn with the red image)
    */
    boolean m_normalColor = true;
    /**
     * Taken from m_count when the node is built.
     */
    int m_nodeNumber = 1;
    Object[] m_attrs = null;
    /**
     * Null means not loaded yet; an empty vector means loaded with no children, or a failed
     * top-level read.
     */
    Vector m_children;
    Root m_parent;
    /**
     * True only for nodes built by the Root-only and Root-plus-children constructors, including
     * the Directory form that delegates to the latter.
     */
    boolean m_topLevel = false;
    IAdminProp m_inPort;
    IAdminProp m_outPort;
    /**
     * Set on the nodes a top-level node lists as its graph nodes, so they show only an out port.
     */
    boolean m_hideInPort = false;
    Directory m_directory;
    /**
     * Null means an unfiltered objectclass search and a plain label.
     */
    String m_searchFilter = null;
    Object m_searchCriteria = null;

    /**
     * Shared by all instances and increased by every constructor.
     */
    static int m_count = 0;
    static final String DSE_DISP_NAME2 = "Root";
    /**
     * Compared ignoring case against child display names under the root, and matching children are
     * never added.
     */
    static final String[] dseRoots = {"cn=subconfigsubentry", "cn=orclreplagreements", "cn=subregistrysubentry", "cn=changeLog",
        "cn=changestatus", "cn=eventlog", "cn=baseschema"};
}
