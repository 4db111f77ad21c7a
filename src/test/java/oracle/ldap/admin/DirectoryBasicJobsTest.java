/*
 * Runs the plug-in's basic directory jobs end to end against the fixture's server. These cover
 * server list edits, logon and logoff, refresh, the root DSE editors, browsing, editing, creating
 * and deleting entries, searches, preferences and the command-line mains. Jobs are driven as the
 * console drives them: by building a CommandProp with an id and an optional selection and passing
 * it to doCommand, or by setting properties and calling saveChanges. Results are checked over a
 * separate connection opened by read, so each assertion sees what the server stored. The find and
 * tree helpers walk the directory tree from the root.
 */
package oracle.ldap.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.SearchResultEntry;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The connection, root DSE, directory tree, entry, search and preference jobs of the plug-in,
 * driven through its objects as the console drives them.
 */
public class DirectoryBasicJobsTest extends DirectoryFixture
{
    static final String JDOE = "uid=jdoe,ou=people,dc=example,dc=com";

    /**
     * Builds a command with empty label strings. PR_TABLE_SELECTION is set only when a selection
     * is passed, so a call with no varargs leaves it unset.
     */
    static CommandProp cmd(IAdminProp parent, int id, IAdminProp... selection) throws Exception
    {
        CommandProp c = new CommandProp(parent, id, "", "", "");
        if (selection.length > 0)
            c.setProp(IAdminProp.PR_TABLE_SELECTION, selection);
        return c;
    }

    /**
     * Opens a short-lived admin connection per read and closes it in finally, even when getEntry
     * throws. getEntry gives null for a DN that does not exist, which the delete checks rely on.
     */
    static SearchResultEntry read(String dn, String... attrs) throws Exception
    {
        LDAPConnection c = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
                                              standin.DirectoryServer.ADMIN_PASSWORD);
        try {
            return c.getEntry(dn, attrs);
        } finally {
            c.close();
        }
    }

    /** Expands the tree from the node down to the entry, level by level. */
    static DirTree find(IAdminProp node, String dn) throws Exception
    {
        for (IAdminProp c : (IAdminProp[]) node.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)) {
            String d = (String) c.getProp(Entry.PR_NAME);
            // The comparison ignores case, so a DN returned as dc=Example still matches
            // dc=example.
            if (d.equalsIgnoreCase(dn))
                return (DirTree) c;
            // A child whose DN ends the target after a comma is an ancestor of it. For
            // ou=people,dc=example,dc=com the child dc=example,dc=com matches, and the search
            // descends into that first matching child.
            if (dn.toLowerCase().endsWith("," + d.toLowerCase()))
                return find(c, dn);
        }
        // Reached when no child at this level is the entry or one of its ancestors.
        throw new AssertionError("no entry " + dn);
    }

    static DirTree tree(Root root)
    {
        // The root's fifth child is taken as the directory tree; the cast throws if it is a
        // different type.
        return (DirTree) root.m_children.elementAt(4);
    }

    @Test
    public void serverListLogonAndLogoff() throws Exception
    {
        RootList list = newRootList();
        // The second logon object is the server list.
        ServerList servers = (ServerList) ((IAdminProp[]) list.getProp(IAdminProp.PR_LOGON_OBJECTS))[1];
        // The new Server is filled and saved before the list itself saves, and the list's save is
        // what the fresh ServerList below reads back.
        Server s = (Server) servers.doCommand(cmd(servers, -8));
        s.setProp(Server.PR_SERVER, "127.0.0.1");
        s.setProp(Server.PR_PORT, new Integer(port));
        s.saveChanges(0);
        servers.saveChanges(0);
        // A new ServerList finds the saved server, so the entry outlives this object; its toString
        // gives host@port.
        assertEquals("127.0.0.1@" + port, new ServerList().nthChild(0).toString());

        Root root = (Root) list.nthChild(0);
        root.setProp(Root.PR_USER, "orcladmin");
        root.setProp(Root.PR_PASSWORD, "wrong");
        try {
            root.saveChanges(0);
            fail("bound with a wrong password");
        } catch (SaveChangeException e) {
            // A failed bind surfaces as SaveChangeException, and its message must carry 49, the
            // LDAP invalid-credentials result code.
            assertTrue(e.getMessage(), e.getMessage().contains("49"));
        }
        root = logon(list);
        // A logged-on root lists twelve top-level children.
        assertEquals(12, ((IAdminProp[]) root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)).length);

        Root closed = (Root) list.doCommand(cmd(list, -8));
        closed.setProp(Root.PR_HOST, "127.0.0.1");
        // Port 1 is expected to refuse the connection, and the error message must end with
        // host/port.
        closed.setProp(Root.PR_PORT, new Integer(1));
        try {
            closed.saveChanges(0);
            fail("logged on to a closed port");
        } catch (SaveChangeException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("127.0.0.1/1"));
        }
        Root second = (Root) list.doCommand(cmd(list, -8));
        second.setProp(Root.PR_HOST, "127.0.0.1");
        second.setProp(Root.PR_PORT, new Integer(port));
        second.setProp(Root.PR_USER, standin.DirectoryServer.ADMIN_DN);
        second.setProp(Root.PR_PASSWORD, standin.DirectoryServer.ADMIN_PASSWORD);
        second.saveChanges(0);
        // Both the root from logon and second are connected now.
        assertEquals(2, list.getConnectedCount());

        // Running -9 with second selected disconnects it. Then -4 on root returns null and leaves
        // no root connected.
        list.doCommand(cmd(list, -9, second));
        assertFalse(second.isConnected());
        assertNull(list.doCommand(cmd(list, -4, root)));
        assertEquals(0, list.getConnectedCount());
    }

    @Test
    public void refreshKeepsTheConnectionAndItsChildren() throws Exception
    {
        RootList list = newRootList();
        Root root = logon(list);
        // The root must still be connected with its twelve children after command -5.
        root.doCommand(cmd(root, -5));
        assertEquals(12, ((IAdminProp[]) root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)).length);
        assertTrue(root.isConnected());
        // The same list logs on again after the -4 command, and the root again shows twelve
        // children.
        list.doCommand(cmd(list, -4, root));
        root = logon(list);
        assertEquals(12, ((IAdminProp[]) root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)).length);
    }

    @Test
    public void logonRetriedInTheSameRootOnceTheServerIsUp() throws Exception
    {
        Root root = (Root) newRootList().nthChild(0);
        root.setProp(Root.PR_USER, standin.DirectoryServer.ADMIN_DN);
        root.setProp(Root.PR_PASSWORD, standin.DirectoryServer.ADMIN_PASSWORD);
        // The server is stopped only after the properties are set, so the bind is the one step
        // that fails.
        standin.DirectoryServer.stop();
        try {
            root.saveChanges(0);
            fail("logged on with the server down");
        } catch (SaveChangeException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("127.0.0.1/" + port));
        } finally {
            // Restarted in finally on the same port, so the retry below and any later tests find
            // it even when an assertion fails.
            standin.DirectoryServer.start(port);
        }
        // The same Root that failed now logs on, without being rebuilt.
        root.saveChanges(0);
        assertTrue(root.isConnected());
    }

    @Test
    public void rootDseAndItsEditors() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp[] tabs = (IAdminProp[]) root.getProp(IAdminProp.PR_TAB_OBJ_LIST);
        // The root DSE has seven editor tabs.
        assertEquals(7, tabs.length);
        tabs[0].setProp(root.getAttrPropId("orclservermode"), "rm");
        tabs[0].saveChanges(0);
        root.setProp(IAdminProp.PR_EDITOR_REVERT, new Integer(1));  // Revert, as the editor's button sends it
        ((SysPasswords) tabs[1]).setProp(root.getAttrPropId("orclgupassword"), "guest2");
        tabs[1].saveChanges(0);
        // each flag page writes the root DSE on its own, as the console applies only that page
        tabs[2].setProp(AuditLevelFlags.PR_SUPER_USER_LOGIN + 3, Boolean.TRUE);
        tabs[2].saveChanges(0);
        IAdminProp[] debug = (IAdminProp[]) ((DebugTab) tabs[3]).getProp(IAdminProp.PR_CARD_OBJ_LIST);
        debug[0].setProp(ProcDebugFlags.PR_SEARCH_FILTER, Boolean.TRUE);
        debug[0].saveChanges(0);
        // The second debug page's first visible property is set, whatever its id turns out to be.
        debug[1].setProp(((int[]) debug[1].getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST))[0], Boolean.TRUE);
        debug[1].saveChanges(0);
        SearchResultEntry dse = read("", "*");
        assertEquals("rm", dse.getAttributeValue("orclservermode"));
        assertEquals("guest2", dse.getAttributeValue("orclgupassword"));
        // Each flag page reaches the server as a decimal string in its own attribute: one audit
        // flag gives 8, and the two debug settings give 512 and 1.
        assertEquals("8", dse.getAttributeValue("orclauditlevel"));
        assertEquals("512", dse.getAttributeValue("orcldebugflag"));
        assertEquals("1", dse.getAttributeValue("orcldebugop"));

        ((PwdMgmt) tabs[4]).setProp(root.getAttrPropId("pwdmaxage"), new String[] {"1234"});
        tabs[4].saveChanges(0);
        // The password policy lives in its own entry, whose DN the root reports through
        // getPwdPolicyDN.
        assertEquals("1234", read(root.getPwdPolicyDN(), "pwdmaxage").getAttributeValue("pwdmaxage"));
        tabs[5].setProp(root.getAttrPropId("orcltlimitmode"), "1");
        tabs[5].saveChanges(0);
        assertEquals("1", read("cn=dsaconfig,cn=configsets,cn=oracle internet directory",
                               "orcltlimitmode").getAttributeValue("orcltlimitmode"));

        LDAPConnection c = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
                                              standin.DirectoryServer.ADMIN_PASSWORD);
        // The server mode is changed directly over LDAP, outside the admin objects.
        c.modify("", new com.unboundid.ldap.sdk.Modification(
            com.unboundid.ldap.sdk.ModificationType.REPLACE, "orclservermode", "r"));
        c.close();
        root.doCommand(cmd(root, -5));
        // After -5, the root's m_sysOpParams shows the value written directly, not rm as saved
        // earlier.
        assertEquals("r", root.m_sysOpParams.getProp(root.getAttrPropId("orclservermode")));
    }

    @Test
    public void browseTheTreeLevelByLevel() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp[] top = (IAdminProp[]) tree(root).getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        String names = "";
        for (IAdminProp e : top)
            names += e.getProp(Entry.PR_NAME) + ";";
        // Each name is followed by a semicolon in the joined string, so the check looks for a name
        // ending exactly at dc=com.
        assertTrue(names, names.contains("dc=example,dc=com;"));
        assertFalse(names, names.contains("cn=subconfigsubentry"));
        DirTree people = find(tree(root), "ou=people,dc=example,dc=com");
        // ou=people has two children at this point.
        assertEquals(2, ((IAdminProp[]) people.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)).length);
    }

    @Test
    public void editAnEntryAndAGroup() throws Exception
    {
        Root root = logon(newRootList());
        DirTree jdoe = find(tree(root), JDOE);
        IAdminProp card = ((IAdminProp[]) jdoe.getProp(IAdminProp.PR_TAB_OBJ_LIST))[0];
        // jpegphoto read through the tree node comes back as a JpegAttr.
        assertTrue(jdoe.getProp(root.getAttrPropId("jpegphoto")) instanceof JpegAttr);
        card.setProp(root.getAttrPropId("title"), new String[] {"Senior Engineer"});
        card.setProp(root.getAttrPropId("description"), new String[] {"likes LDAP"});
        // Setting null removes the attribute, which the null getAttribute check below confirms.
        card.setProp(root.getAttrPropId("telephonenumber"), null);
        card.saveChanges(0);
        SearchResultEntry e = read(JDOE, "title", "description", "telephoneNumber");
        assertEquals("Senior Engineer", e.getAttributeValue("title"));
        assertEquals("likes LDAP", e.getAttributeValue("description"));
        assertNull(e.getAttribute("telephoneNumber"));

        DirTree staff = find(tree(root), "cn=staff,ou=groups,dc=example,dc=com");
        IAdminProp group = ((IAdminProp[]) staff.getProp(IAdminProp.PR_TAB_OBJ_LIST))[0];
        group.setProp(root.getAttrPropId("member"), new String[] {JDOE, "cn=orcladmin"});
        group.saveChanges(0);
        assertEquals(Arrays.asList(JDOE, "cn=orcladmin"), Arrays.asList(
            read("cn=staff,ou=groups,dc=example,dc=com", "member").getAttributeValues("member")));
        // a second change, saved without reloading the group, starts from what the first one saved
        group.setProp(root.getAttrPropId("member"), new String[] {JDOE});
        group.saveChanges(0);
        assertEquals(Arrays.asList(JDOE), Arrays.asList(
            read("cn=staff,ou=groups,dc=example,dc=com", "member").getAttributeValues("member")));
    }

    @Test
    public void createCreateLikeAddClassAndDelete() throws Exception
    {
        Root root = logon(newRootList());
        NewEntry ne = (NewEntry) root.doCommand(cmd(root, -8));
        // The object-class list is read before any class command, as is done with every NewEntry
        // and EditEntryObjClasses in this class.
        ne.getProp(NewEntry.PR_OBJCLASS_OBJ);
        ne.doCommand(cmd(ne, NewEntry.CMD_ADD_OBJCLS));
        ne.setProp(NewEntry.PR_SELECT_OBJCLS, new IAdminProp[] {
            root.getSubSchema().findObjectClass(IAdminProp.PR_DISPLAY_NAME, "inetOrgPerson")});
        ne.setProp(NewEntry.PR_BASEDN, "uid=newu,ou=people,dc=example,dc=com");
        ne.setProp(root.getAttrPropId("cn"), new String[] {"New User"});
        ne.setProp(root.getAttrPropId("sn"), new String[] {"User"});
        ne.saveChanges(0);
        // The count of four object classes is taken from what the server stored, not from the
        // dialog.
        assertEquals(4, read("uid=newu,ou=people,dc=example,dc=com").getObjectClassValues().length);

        DirTree asmith = find(tree(root), "uid=asmith,ou=people,dc=example,dc=com");
        // Command -10 on asmith returns a NewEntry primed from that entry. Only the DN and uid are
        // changed, so cn comes from the source entry.
        NewEntry like = (NewEntry) asmith.doCommand(cmd(asmith, -10));
        like.getProp(NewEntry.PR_OBJCLASS_OBJ);
        like.setProp(NewEntry.PR_BASEDN, "uid=asmith2,ou=people,dc=example,dc=com");
        like.setProp(root.getAttrPropId("uid"), new String[] {"asmith2"});
        like.saveChanges(0);
        assertEquals("Anna Smith",
            read("uid=asmith2,ou=people,dc=example,dc=com", "cn").getAttributeValue("cn"));

        DirTree people = find(tree(root), "ou=people,dc=example,dc=com");
        // The parent is refreshed before looking up the copy, because the copy did not exist when
        // ou=people was first expanded.
        people.doCommand(cmd(people, DirTree.CMD_REFRESH_SUBENTRIES));
        DirTree copy = find(tree(root), "uid=asmith2,ou=people,dc=example,dc=com");
        copy.getProp(IAdminProp.PR_TAB_OBJ_LIST);
        EditEntryObjClasses ed = (EditEntryObjClasses) copy.doCommand(
            cmd(copy, DirTree.CMD_EDIT_OBJ_CLASSES));
        ed.getProp(NewEntry.PR_OBJCLASS_OBJ);
        ed.setProp(NewEntry.PR_SELECT_OBJCLS, new IAdminProp[] {
            root.getSubSchema().findObjectClass(IAdminProp.PR_DISPLAY_NAME, "orclprivilegegroup")});
        ed.setProp(root.getAttrPropId("uniquemember"), new String[] {"cn=orcladmin"});
        ed.saveChanges(0);
        assertTrue(read("uid=asmith2,ou=people,dc=example,dc=com").hasObjectClass("orclprivilegegroup"));

        // removing a class only is no crash: the editor adds classes, it removes none
        EditEntryObjClasses ed2 = (EditEntryObjClasses) copy.doCommand(
            cmd(copy, DirTree.CMD_EDIT_OBJ_CLASSES));
        AdminList classes = (AdminList) ed2.getProp(NewEntry.PR_OBJCLASS_OBJ);
        // The last class in the list is the one selected for deletion.
        ed2.doCommand(cmd(ed2, NewEntry.CMD_DELETE_OBJCLS,
                          (IAdminProp) classes.nthChild(classes.countChildren() - 1)));
        ed2.saveChanges(0);

        copy.doCommand(cmd(copy, Entry.CMD_DEL));
        ((DirTree) find(tree(root), "uid=newu,ou=people,dc=example,dc=com")).doCommand(
            cmd(copy, Entry.CMD_DEL));
        // read returns null for both DNs once they are deleted.
        assertNull(read("uid=asmith2,ou=people,dc=example,dc=com"));
        assertNull(read("uid=newu,ou=people,dc=example,dc=com"));
    }

    @Test
    public void searchWithCriteriaColumnsAndLocalDirectory() throws Exception
    {
        Root root = logon(newRootList());
        Directory dir = (Directory) child(root, "Entry Management");
        dir.setProp(Directory.PR_SEARCH_BASE, "dc=example,dc=com");
        // the criteria as the console's criteria editor hands them over, with its operator names
        dir.setProp(IAdminProp.PR_CRITERIA_RESULTS, new Object[] {"||", new Object[] {"Exact Match", "uid", "asmith"},
                                           new Object[] {"Less or Equals", "uid", "b"}});
        // saveChanges(1) runs the search with these criteria, and the results are then read as
        // tree-view children.
        dir.saveChanges(1);
        IAdminProp[] found = (IAdminProp[]) dir.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        // Only asmith is found: uid equal to asmith matches it, and uid less than or equal to b
        // matches it too, while jdoe sorts after b.
        assertEquals(1, found.length);
        assertEquals("uid=asmith,ou=people,dc=example,dc=com", found[0].getProp(Entry.PR_NAME));
        // The result count comes back as a String.
        assertEquals("1", dir.getProp(Directory.PR_RESULT_COUNT));
        // Command -51 with the results as selection opens the found entry, which has four tabs.
        IAdminProp opened = dir.doCommand(cmd(dir, -51, found));
        assertEquals(4, ((IAdminProp[]) opened.getProp(IAdminProp.PR_TAB_OBJ_LIST)).length);

        // Command -8192 returns the column manager. Setting its target list changes the
        // directory's columns at once; here the display name stays first, followed by cn and mail.
        ManageTableColumns columns = (ManageTableColumns) dir.doCommand(cmd(dir, -8192));
        columns.setProp(ManageTableColumns.PR_TO_LIST, new String[] {"cn", "mail"});
        assertEquals(Arrays.asList(IAdminProp.PR_DISPLAY_NAME, root.getAttrPropId("cn"), root.getAttrPropId("mail")),
                     toList((int[]) dir.getProp(IAdminProp.PR_TABLE_COLUMN_PROP_LIST)));
        assertEquals("mail", ((String[]) dir.getProp(IAdminProp.PR_TABLE_COLUMN_NAME_LIST))[2]);

        DirTree people = find(tree(root), "ou=people,dc=example,dc=com");
        // The second tab of a tree node is a Directory that searches under that node.
        Directory local = (Directory) ((IAdminProp[]) people.getProp(IAdminProp.PR_TAB_OBJ_LIST))[1];
        // Present with an empty value is accepted, while Exact Match with an empty value fails
        // further down.
        local.setProp(IAdminProp.PR_CRITERIA_RESULTS, new Object[] {"Present", "uid", ""});
        local.saveChanges(1);
        // Both children of ou=people have a uid.
        assertEquals(2, local.countChildren());

        // the criteria view's Search runs the search command: a term left without a value is
        // reported, and the command still ends with "finish", which closes its progress window
        IAdminProp view = (IAdminProp) dir.getProp(4206851);
        // A one-slot array lets the lambda record the last status message it sees.
        final Object[] status = new Object[1];
        ((CommandProp) ((IAdminProp[]) dir.getProp(IAdminProp.PR_GRID_VIEW_COMMAND_LIST))[0]).addAdminPropertyChangeListener(
            e -> { if (e.getPropId() == IAdminProp.PR_STATUS_MESSAGE) status[0] = e.getNewValue(); });
        view.setProp(IAdminProp.PR_CRITERIA_RESULTS, new Object[] {"Exact Match", "uid", ""});
        try {
            view.saveChanges(1);
            fail("searched with no value given");
        } catch (SaveChangeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("uid"));
        }
        // The last status recorded must be finish, even though the save threw.
        assertEquals("finish", status[0]);
    }

    @Test
    public void resultsOfASearchStayATable() throws Exception
    {
        Root root = logon(newRootList());
        Directory dir = (Directory) child(root, "Entry Management");
        dir.setProp(Directory.PR_SEARCH_BASE, "ou=people,dc=example,dc=com");
        dir.saveChanges(1);
        assertTrue(dir.countChildren() >= 2);
        // no pages: the console shows the results table, not the first results' cards
        assertNull(dir.getProp(IAdminProp.PR_TAB_OBJ_LIST));

        // a row that Create Like adds to the results comes with its columns
        IAdminProp[] rows = (IAdminProp[]) dir.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        // row stays null if asmith is not among the results, and the next line then throws.
        DirTree row = null;
        for (IAdminProp r : rows)
            if ("uid=asmith,ou=people,dc=example,dc=com".equals(r.getProp(Entry.PR_NAME)))
                row = (DirTree) r;
        NewEntry like = (NewEntry) row.doCommand(cmd(row, -10));
        like.getProp(NewEntry.PR_OBJCLASS_OBJ);
        like.setProp(NewEntry.PR_BASEDN, "uid=cl1,ou=people,dc=example,dc=com");
        like.setProp(root.getAttrPropId("uid"), new String[] {"cl1"});
        like.saveChanges(0);
        rows = (IAdminProp[]) dir.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        // The row added by Create Like is expected at the end of the results list.
        DirTree added = (DirTree) rows[rows.length - 1];
        try {
            assertEquals("uid=cl1,ou=people,dc=example,dc=com", added.getProp(Entry.PR_NAME));
            // cn was copied from asmith, which shows the added row carries its column values.
            assertEquals("Anna Smith", ((String[]) added.getProp(root.getAttrPropId("cn")))[0]);
        } finally {
            // The cl1 entry is deleted in finally so it does not remain even when an assertion
            // fails.
            added.doCommand(cmd(added, Entry.CMD_DEL));
        }
    }

    /**
     * Boxes an int array so it can be compared with an Arrays.asList of Integers.
     */
    static java.util.List<Integer> toList(int[] a)
    {
        java.util.List<Integer> l = new java.util.ArrayList<Integer>();
        for (int i : a)
            l.add(i);
        return l;
    }

    @Test
    public void preferencesAndDebugSwitches() throws Exception
    {
        // -debugDirTree sets the static Root.debugDirTree, which is reset in finally so other
        // tests run with it off.
        RootList list = newRootList("-debugDirTree");
        try {
            assertTrue(Root.debugDirTree);
            assertEquals(Boolean.TRUE, ((ldapDebugFlags) list.getProp(IAdminProp.PR_DEBUG_OBJ)).getProp(ldapDebugFlags.PR_DEBUG_DIRTREE));
        } finally {
            Root.debugDirTree = false;
        }
        ServerList servers = list.getServerList();
        // The server is added only when not already listed, so repeated runs do not create
        // duplicates.
        if (servers.getCurrentServer("127.0.0.1", port) == null) {
            new Server(servers, "127.0.0.1", new Integer(port)).saveChanges(0);
            servers.saveChanges(0);
        }
        Root root = (Root) list.nthChild(0);
        // The list of values is read before logon, and its result is discarded.
        root.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES);
        root = logon(list);
        IAdminProp[] pages = (IAdminProp[]) ((Options) root.doCommand(
            cmd(root, Root.CMD_OPTIONS))).getProp(IAdminProp.PR_TAB_OBJ_LIST);
        // A size limit of 3 is set on the first options page and later read back from both a fresh
        // server list and the root.
        pages[0].setProp(ConfigEntryMgmt.PR_SIZE_LIMIT, new Integer(3));
        pages[0].saveChanges(0);
        pages[1].setProp(ACPOptions.PR_ACP_DEFAULT, Boolean.FALSE);
        pages[1].setProp(ACPOptions.PR_ACP_CUSTOM, Boolean.TRUE);
        try {
            // The ACP page's save may raise a SaveChangeException as a notice. It is ignored here,
            // and the stored option is checked instead.
            pages[1].saveChanges(0);
        } catch (SaveChangeException notice) {
        }
        Server back = new ServerList().getCurrentServer("127.0.0.1", port);
        assertEquals(new Integer(3), back.getSizeLimit());
        // The custom ACP choice is stored as 1.
        assertEquals(new Integer(1), back.getAcpOption());
        assertEquals(3, root.getSizelimit());
    }

    @Test
    public void mainsOfTheFirstCommit() throws Exception
    {
        // The settings file in the user's home is removed first, so RootList.main starts with no
        // server listed.
        new File(System.getProperty("user.home"), "osdadmin.ini").delete();
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Standard output is captured and errors are discarded while the mains run; both streams
        // are restored in finally.
        System.setOut(new PrintStream(buf, true));
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        try {
            Root.main(new String[] {"127.0.0.1", String.valueOf(port)});
            // with no server listed it reports the failed logon to localhost:389 and goes on
            RootList.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String printed = buf.toString();
        // Root.main was given the fixture's host and port, so its printed tree must include
        // dc=example,dc=com.
        assertTrue(printed, printed.contains("dc=example,dc=com"));
        assertTrue(printed, printed.contains("----- Oracle Internet Directory Servers-----"));
    }
}
