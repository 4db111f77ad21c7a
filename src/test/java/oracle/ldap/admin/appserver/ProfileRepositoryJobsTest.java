/*
 * Exercises the profile repository plug-in through the same props and commands the console uses:
 * logon, profiles, users, the filter pages of a profile's configuration, saving to AdminServer.cfg
 * in the user's home, and the plug-ins' main methods. Before each test, start deletes that file,
 * reinitializes the repository, finds the AppServer node under a root built from console arguments
 * and logs on as admin. The helpers chain together: command runs a command by id through
 * ICommandParent.doCommand, config opens a node's configuration with command 1, and set writes one
 * filter value and saves it. The repository lives in the static AppServer.m_pstore, which the
 * tests read directly to check results.
 */
package oracle.ldap.admin.appserver;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

import oracle.ldap.admin.DirectoryFixture;
import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminRoot;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The profile repository's jobs, driven as the console joins the plug-in's objects: AdminRoot
 * loads AppServer by name next to the LDAP plug-in, the logon props and saveChanges log on, list
 * commands create profiles and users, the "Config" command of a profile's tree opens AdminConfig.
 */
public class ProfileRepositoryJobsTest extends DirectoryFixture
{
    /**
     * The logged-on repository node, set afresh by start before every test.
     */
    AppServer server;

    /** A fresh start: no AdminServer.cfg, the console's root with both plug-ins, logged on. */
    @Before
    public void start() throws Exception
    {
        // Removes any file saved by an earlier test, so each test begins with the repository
        // initRepository sets up.
        new File(System.getProperty("user.home"), "AdminServer.cfg").delete();
        AppServer.initRepository();
        server = (AppServer) child(root(), "Profile Repository");
        logon(server, "admin", "welcome");
    }

    /**
     * Builds a console root whose -AdminRoot block names AppServer as an extra plug-in and whose
     * -LDAPRoot block points at the fixture's directory on 127.0.0.1.
     */
    static AdminRoot root() throws Exception
    {
        AdminRoot root = new AdminRoot();
        root.setProp(IAdminProp.PR_APPLICATION_ARGS, new String[] { "-AdminRoot:Start", "-ldap", AppServer.class.getName(),
            "-AdminRoot:End", "-LDAPRoot:Start", "-host", "127.0.0.1", "-port", "" + port, "-LDAPRoot:End" });
        return root;
    }

    @Test
    public void withNoPlugInBlockTheDefaultPlugInsStillLoad() throws Exception
    {
        // the console started without an -AdminRoot block: the messaging plug-in named by default
        // is not in the build, the profile repository still comes up
        AdminRoot root = new AdminRoot();
        // Empty arguments mean no -AdminRoot block at all, so only the default plug-ins are tried.
        root.setProp(IAdminProp.PR_APPLICATION_ARGS, new String[0]);
        IAdminProp[] plugins = kids(root);
        assertEquals(1, plugins.length);
        assertTrue(plugins[0] instanceof AppServer);
    }

    /**
     * Logs on by setting the user and password props and saving. A refused logon surfaces as a
     * SaveChangeException from saveChanges.
     */
    static void logon(AppServer as, String user, String password) throws Exception
    {
        as.setProp(AppServer.PR_SERVER_USER, user);
        as.setProp(AppServer.PR_SERVER_PASSWD, password);
        as.saveChanges(0);
    }

    /**
     * Child nodes as the tree view asks for them. This can be null, as it is for an AppServerRoot
     * before logon.
     */
    static IAdminProp[] kids(IAdminProp p) throws Exception
    {
        return (IAdminProp[]) p.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
    }

    /** Runs the command of the given id from a command list, as the tool bar does. */
    static IAdminProp command(IAdminProp p, int list, int id) throws Exception
    {
        // Comparing through Integer.valueOf(id).equals means an absent or non-Integer id never
        // matches. p must be an ICommandParent, and an unknown id fails the test with an
        // AssertionError.
        for (IAdminProp c : (IAdminProp[]) p.getProp(list))
            if (Integer.valueOf(id).equals(c.getProp(IAdminProp.PR_CMD_ID)))
                return ((ICommandParent) p).doCommand(c);
        throw new AssertionError("no command " + id);
    }

    Profile newProfile(String name) throws Exception
    {
        // Adds a profile through the Profiles list's table command, names it and saves it.
        Profile p = (Profile) command(child(server, "Profiles"), IAdminProp.PR_TABLE_COMMAND_LIST, ProfileList.CMD_ADD_PROFILE);
        p.setProp(IAdminProp.PR_NAME, name);
        p.saveChanges(0);
        return p;
    }

    AppServerUser newUser(String name, String... profiles) throws Exception
    {
        // Adds a user through the Users list, with password "pw" typed twice so the confirmation
        // check passes, and assigns the named profiles.
        AppServerUser u = (AppServerUser) command(child(server, "Users"), IAdminProp.PR_TABLE_COMMAND_LIST, UserList.CMD_ADD_USER);
        u.setProp(AppServerUser.PR_USERNAME, name);
        u.setProp(AppServerUser.PR_PASSWORD, "pw");
        u.setProp(AppServerUser.PR_CONFIRM_PASSWORD, "pw");
        u.setProp(AppServerUser.PR_PROFILES, profiles);
        u.saveChanges(0);
        return u;
    }

    /** The profile's AdminConfig of a node of its tree, opened by the node's "Config" command. */
    static AdminConfig config(IAdminProp node) throws Exception
    {
        // Command 1 of a node's command list is its "Config" command, which returns the node's
        // AdminConfig.
        return (AdminConfig) command(node, IAdminProp.PR_COMMAND_LIST, 1);
    }

    static IAdminProp filter(IAdminProp list, String name) throws Exception
    {
        return child(list, name);
    }

    /** The tree path Oracle servers / the connection, logged on, as a profile or user sees it. */
    static IAdminProp connection(IAdminProp tree) throws Exception
    {
        // Takes the first directory connection under the tree and sets the fixture's admin DN and
        // password into the two prop ids the node reads. Saving then logs it on.
        IAdminProp root = kids(child(tree, "Oracle Internet Directory Servers"))[0];
        root.setProp(1585157, standin.DirectoryServer.ADMIN_DN);
        root.setProp(14168070, standin.DirectoryServer.ADMIN_PASSWORD);
        root.saveChanges(0);
        return root;
    }

    static String[] names(IAdminProp[] props) throws Exception
    {
        // Display names in the same order as the props.
        String[] n = new String[props.length];
        for (int i = 0; i < n.length; i++)
            n[i] = (String) props[i].getProp(IAdminProp.PR_DISPLAY_NAME);
        return n;
    }

    @Test
    public void logonRefusesWrongPasswordAndUnknownUserAndChangesPassword() throws Exception
    {
        AppServer as = (AppServer) child(root(), "Profile Repository");
        // Before logon, both bits of 0x6000 are set in the status; after a good logon, the status
        // is exactly 0x202004.
        assertEquals(0x6000, ((Integer) as.getProp(IAdminProp.PR_STATUS)) & 0x6000);
        try { logon(as, "admin", "wrong"); fail(); }
        catch (SaveChangeException e) { assertEquals("The user information you specified is incorrect.", e.getMessage()); }
        try { logon(as, "nobody", "welcome"); fail(); }
        catch (SaveChangeException e) { assertEquals("The user is not known to the Profile Repository", e.getMessage()); }
        // Both refused logons leave the node disconnected.
        assertFalse(as.isConnected());
        // the logon dialog still asks for the user name
        assertArrayEquals(AppServer.LOGON_PROPS, (int[]) as.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST));
        logon(as, "admin", "welcome");
        assertEquals(0x202004, as.getProp(IAdminProp.PR_STATUS));

        // A new password whose confirmation differs is refused. Once the confirmation matches, the
        // save goes through, and authenticateUser accepts the new password.
        as.setProp(AppServer.PR_SERVER_PASSWD, "new");
        as.setProp(AppServer.PR_SERVER_CONFIRM_PASSWD, "other");
        try { as.saveChanges(0); fail(); } catch (SaveChangeException e) { }
        as.setProp(AppServer.PR_SERVER_CONFIRM_PASSWD, "new");
        as.saveChanges(0);
        AppServer.m_pstore.authenticateUser("admin", "new");
    }

    @Test
    public void profileIsCreatedEditedAndConfiguredThroughItsTree() throws Exception
    {
        Profile p = newProfile("ops");
        p.setProp(Profile.PR_COMMENT, "operators");
        p.saveChanges(0);
        assertSame(p, AppServer.m_pstore.getProfile("ops"));
        // The Profiles list holds exactly the one new profile, and after the rename it still holds
        // the same object.
        assertEquals(Arrays.asList(p), ((AdminList) child(server, "Profiles")).getChildren());
        assertEquals("operators", p.getProp(Profile.PR_COMMENT));
        p.setProp(IAdminProp.PR_NAME, "operations");
        p.saveChanges(0);
        // The rename replaces the old name in the store instead of adding a second entry.
        assertEquals(Arrays.asList("operations"), AppServer.m_pstore.getProfileNames());
        assertEquals(Arrays.asList(p), ((AdminList) child(server, "Profiles")).getChildren());

        // The profile's view of the whole tree: both plug-ins, each node with its "Config" command.
        IAdminProp tree = kids(p)[0];
        assertEquals(Arrays.asList("Profile Repository", "Oracle Internet Directory Servers"),
            Arrays.asList(names(kids(tree))));
        // Logging on inside the profile's tree is needed before the connection's configuration and
        // children can be read.
        IAdminProp conn = connection(tree);
        AdminConfig cfg = config(conn);
        IAdminProp[] tabs = (IAdminProp[]) cfg.getProp(IAdminProp.PR_TAB_OBJ_LIST);
        assertEquals(Arrays.asList("Configuration", "Property Filters", "Child Filters", "Command Filters"),
            Arrays.asList(names(tabs)));

        // Property filters: hide, read-only, rename.
        set(filter(tabs[1], "SSL Location"), PropFilter.PR_PFILTER_PROP_ISINVISIBLE, Boolean.TRUE);
        set(filter(tabs[1], "Server"), PropFilter.PR_PFILTER_PROP_ISRO_CHANGEABLE, Boolean.TRUE);
        set(filter(tabs[1], "User"), PropFilter.PR_PFILTER_PROP_NAME, "Login");
        // The hidden SSL Location id is missing from the visible list. The Server prop appears
        // with the 0x60000 bits added to its id, and its value can still be read through that id.
        // The User prop keeps its id 0x183005 but now shows the name "Login".
        int[] visible = (int[]) conn.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST);
        assertEquals(-1, indexOf(visible, 0x18300f));
        assertEquals("127.0.0.1", conn.getProp(visible[indexOf(visible, 0x183002 | 0x60000)]));
        assertEquals("Login", conn.getPropName(0x183005));
        assertEquals(standin.DirectoryServer.ADMIN_DN, conn.getProp(0x183005));

        // Child filters: hide one, show it again, hide another, add one from elsewhere in the tree.
        set(filter(tabs[2], "Audit Log Management"), ChildFilter.PR_CFILTER_CHILD_OP, "Hide");
        set(filter(tabs[2], "Schema Management"), ChildFilter.PR_CFILTER_CHILD_OP, "Hide");
        set(filter(tabs[2], "Schema Management"), ChildFilter.PR_CFILTER_CHILD_OP, "Show");
        // This local server, the URL of the Directory Server node under Server Management, shadows
        // the field. Adding it as a child filter makes that node a direct child of the connection.
        String server = (String) child(child(conn, "Server Management"), "Directory Server").getProp(IAdminProp.PR_ADMPROP_URL);
        ((ConfigFilterList) tabs[2]).addChildFilter(0x104f0005, server, 1);
        String[] shown = names(kids(conn));
        assertEquals(-1, Arrays.asList(shown).indexOf("Audit Log Management"));
        assertTrue(Arrays.asList(shown).contains("Schema Management"));
        // The added child comes after the connection's own children.
        assertEquals("Directory Server", shown[shown.length - 1]);

        // Command filters: disable and rename, remove, enable.
        IAdminProp refresh = filter(tabs[3], "Refresh");
        // The command filters below use these codes: code 1 renames Refresh to "Reload" and leaves
        // it disabled, 2 removes User Preferences, and 4 leaves Disconnect enabled. The assertions
        // afterwards check exactly these outcomes, with Disconnect now first.
        refresh.setProp(0x107313, "Reload");
        set(refresh, 0x107312, Integer.valueOf(1));
        set(filter(tabs[3], "User Preferences"), 0x107312, Integer.valueOf(2));
        set(filter(tabs[3], "Disconnect"), 0x107312, Integer.valueOf(4));
        IAdminProp[] cmds = (IAdminProp[]) conn.getProp(IAdminProp.PR_COMMAND_LIST);
        assertEquals("Disconnect", cmds[0].getProp(IAdminProp.PR_DISPLAY_NAME));
        assertEquals(Boolean.TRUE, cmds[0].getProp(IAdminProp.PR_ENABLED));
        assertEquals("Reload", cmds[1].getProp(IAdminProp.PR_DISPLAY_NAME));
        assertEquals(Boolean.FALSE, cmds[1].getProp(IAdminProp.PR_ENABLED));
        assertEquals(-1, Arrays.asList(names(cmds)).indexOf("User Preferences"));
    }

    /** Sets the child filter of the second replica node in the profile's tree to op. */
    static void replicaFilter(Profile p, String op) throws Exception
    {
        // Logs on in the profile's tree, finds the replica node's URL and opens Replication
        // Management's configuration. Tab 2 is the Child Filters page, so each filter there whose
        // child URL matches that node gets op.
        IAdminProp replication = child(connection(kids(p)[0]), "Replication Management");
        String url = (String) child(replication, REPLICA).getProp(IAdminProp.PR_ADMPROP_URL);
        for (IAdminProp f : kids(((IAdminProp[]) config(replication).getProp(IAdminProp.PR_TAB_OBJ_LIST))[2]))
            if (url.equals(f.getProp(ChildFilter.PR_CFILTER_CHILD_URL)))
                set(f, ChildFilter.PR_CFILTER_CHILD_OP, op);
    }

    static final String REPLICA = "Replica Node: standin_replica2";

    /** The replica nodes a user sees, logged on to the directory in the user's tree. */
    static java.util.List<String> replicas(IAdminProp user) throws Exception
    {
        // Logs on to the directory inside the given tree and lists the display names under
        // Replication Management.
        return Arrays.asList(names(kids(child(connection(user), "Replication Management"))));
    }

    @Test
    public void userSeesItsProfilesMergedAndIsEdited() throws Exception
    {
        // Profile a hides the replica and b shows it. bob starts with a only, so the replica is
        // missing from his tree.
        Profile a = newProfile("a"), b = newProfile("b");
        replicaFilter(a, "Hide");
        replicaFilter(b, "Show");
        AppServerUser u = newUser("bob", "a");
        assertEquals(Arrays.asList(u), ((AdminList) child(server, "Users")).getChildren());
        assertEquals(Arrays.asList("bob"), Arrays.asList((Object[]) a.getProp(Profile.PR_USERS)));
        assertFalse(replicas(u).contains(REPLICA));

        // With both profiles the less restrictive Show of b wins over the Hide of a.
        u.setProp(AppServerUser.PR_PROFILES, new String[] { "a", "b" });
        u.saveChanges(0);
        // The refresh rebuilds bob's tree from his new profile list; without it, the merge of a
        // and b would not be checked.
        command(u, IAdminProp.PR_COMMAND_LIST, AppServerUser.CMD_REFRESH);
        assertTrue(replicas(u).contains(REPLICA));

        u.setProp(AppServerUser.PR_USERNAME, "robert");
        u.setProp(AppServerUser.PR_PASSWORD, "x");
        // A new password without a confirmation is refused; once it is confirmed, the rename and
        // the password change are saved together.
        try { u.saveChanges(0); fail(); } catch (SaveChangeException e) { }
        u.setProp(AppServerUser.PR_CONFIRM_PASSWORD, "x");
        u.saveChanges(0);
        assertEquals(Arrays.asList(u), ((AdminList) child(server, "Users")).getChildren());
        AppServer.m_pstore.authenticateUser("robert", "x");

        // A renamed profile keeps its users.
        b.setProp(IAdminProp.PR_NAME, "b2");
        b.saveChanges(0);
        assertEquals(Arrays.asList("a", "b2"), Arrays.asList((Object[]) u.getProp(AppServerUser.PR_PROFILES)));
    }

    @Test
    public void repositoryIsSavedToAdminServerCfgAndReadOnNextStart() throws Exception
    {
        replicaFilter(newProfile("a"), "Hide");
        newUser("bob", "a");
        // Command 1 of the repository node saves it to AdminServer.cfg.
        command(server, IAdminProp.PR_COMMAND_LIST, 1);
        assertTrue(new File(System.getProperty("user.home"), "AdminServer.cfg").isFile());

        // Clearing the static store makes the new AppServer read the repository back from the file
        // when bob logs on.
        AppServer.m_pstore = null;
        AppServer next = new AppServer();
        logon(next, "bob", "pw");
        // The Hide filter from profile a survives the save and reload.
        assertFalse(replicas(AppServer.m_pstore.getUser("bob")).contains(REPLICA));

        // a user read back is renamed without retyping the password
        AppServerUser bob = AppServer.m_pstore.getUser("bob");
        // Only the name changes here; "pw" still authenticates afterwards.
        bob.setProp(AppServerUser.PR_USERNAME, "robert");
        bob.saveChanges(0);
        AppServer.m_pstore.authenticateUser("robert", "pw");
    }

    @Test
    public void aSaveThatCannotWriteTheFileFails() throws Exception
    {
        File cfg = new File(System.getProperty("user.home"), "AdminServer.cfg");
        // A directory at the file's path makes the write fail, and the save must report that as a
        // PropertyException. The finally block removes the directory so later tests start clean.
        assertTrue(cfg.mkdir());
        try
        {
            command(server, IAdminProp.PR_COMMAND_LIST, 1);
            fail("the save reported no error");
        }
        catch (PropertyException e)
        {
        }
        finally
        {
            cfg.delete();
        }
    }

    @Test
    public void appServerConsoleShowsTheLoggedOnUsersTree() throws Exception
    {
        replicaFilter(newProfile("a"), "Hide");
        newUser("bob", "a");
        AppServerRoot root = new AppServerRoot();
        // The AppServer console gets the same arguments as the test root. It shows no tree until a
        // user logs on, and then shows that user's filtered tree.
        root.setProp(IAdminProp.PR_APPLICATION_ARGS, root().getProp(IAdminProp.PR_APPLICATION_ARGS));
        assertNull(kids(root));
        logon(root, "bob", "pw");
        assertEquals(0x202004, root.getProp(IAdminProp.PR_STATUS));
        assertEquals(Arrays.asList("Profile Repository", "Oracle Internet Directory Servers"),
            Arrays.asList(names(kids(root))));
        // The directory side of the user's tree is an AdminTransform, through which the user's
        // filters apply.
        assertTrue(kids(root)[1] instanceof AdminTransform);
        assertFalse(replicas(root).contains(REPLICA));
    }

    @Test
    public void mainsRunAsWritten() throws Exception
    {
        // Output is captured in a buffer and System.out is restored in finally, even if a main
        // throws.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try
        {
            AdminTransform.main(new String[0]);
            Repository.main(new String[0]);
            AdminConfig.main(new String[0]);
            UserProfile.main(new String[0]);
            AppServer.main(new String[0]);
        }
        finally
        {
            System.setOut(old);
        }
        String printed = out.toString();
        assertTrue(printed, printed.contains("Ending AdminTransform Tests"));
        // With MULTILINE, the pattern matches "Test" and a digit at the start of any printed line,
        // and no such line may appear.
        assertFalse(printed, Pattern.compile("^Test\\d", Pattern.MULTILINE).matcher(printed).find());
    }

    /** An edit in a filter page as the editor makes it: the value, then the save. */
    static void set(IAdminProp filter, int id, Object value) throws Exception
    {
        // Saving right after each change applies it before the next filter is read.
        filter.setProp(id, value);
        filter.saveChanges(0);
    }

    static int indexOf(int[] ids, int id)
    {
        // Linear search returning the first index of id, or -1 if it is absent.
        for (int i = 0; i < ids.length; i++)
            if (ids[i] == id)
                return i;
        return -1;
    }
}
