package oracle.ldap.admin;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import oracle.ldap.admin.common.IAdminProp;

/**
 * Shared by the plug-in's tests: the stand-in directory server on a free loopback port, a fresh
 * home folder (osdadmin.ini and AdminServer.cfg live there), and a Root logged on as the console
 * does it (the logon props, then saveChanges).
 */
public abstract class DirectoryFixture
{
    protected static int port;

    @BeforeClass
    public static void startDirectory() throws Exception
    {
        File home = Files.createTempDirectory("security-home").toFile();
        System.setProperty("user.home", home.getPath());
        port = standin.DirectoryServer.start(0).getListenPort("ldap");
    }

    @AfterClass
    public static void stopDirectory()
    {
        standin.DirectoryServer.stop();
    }

    /** The plug-in's node as AdminRoot loads it, with its options from the command line. */
    protected static RootList newRootList(String... options) throws Exception
    {
        String[] args = new String[options.length + 6];
        args[0] = "-LDAPRoot:Start";
        args[1] = "-host";
        args[2] = "127.0.0.1";
        args[3] = "-port";
        args[4] = String.valueOf(port);
        System.arraycopy(options, 0, args, 5, options.length);
        args[args.length - 1] = "-LDAPRoot:End";
        RootList list = new RootList();
        list.setProp(IAdminProp.PR_APPLICATION_ARGS, args);
        return list;
    }

    /**
     * The console's arguments: the given NavigatorFrame options, both plug-ins, and the first
     * connection logged on as the administrator, so no start-up dialog waits for a click.
     */
    protected static String[] consoleArgs(String... navigatorOptions)
    {
        String[] rest = { "-AdminRoot:Start", "-ldap", "oracle.ldap.admin.appserver.AppServer", "-AdminRoot:End",
                          "-LDAPRoot:Start", "-host", "127.0.0.1", "-port", String.valueOf(port),
                          "-user", standin.DirectoryServer.ADMIN_DN,
                          "-password", standin.DirectoryServer.ADMIN_PASSWORD, "-logon",
                          "-LDAPRoot:End" };
        String[] args = new String[navigatorOptions.length + rest.length];
        System.arraycopy(navigatorOptions, 0, args, 0, navigatorOptions.length);
        System.arraycopy(rest, 0, args, navigatorOptions.length, rest.length);
        return args;
    }

    /** Logs the first connection of the list on as the administrator. */
    protected static Root logon(RootList list) throws Exception
    {
        Root root = (Root) list.nthChild(0);
        root.setProp(Root.PR_USER, standin.DirectoryServer.ADMIN_DN);
        root.setProp(Root.PR_PASSWORD, standin.DirectoryServer.ADMIN_PASSWORD);
        root.saveChanges(0);
        return root;
    }

    /** The shown child of a logged-on Root whose display name is the given one. */
    protected static IAdminProp child(IAdminProp parent, String name) throws Exception
    {
        IAdminProp[] children = (IAdminProp[]) parent.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        for (IAdminProp c : children)
            if (name.equals(c.getProp(IAdminProp.PR_DISPLAY_NAME)))
                return c;
        throw new AssertionError("no child " + name);
    }

    /** The first component of the given type in a component's tree, the component itself included. */
    public static <T> T find(Component c, Class<T> type)
    {
        if (type.isInstance(c))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
            {
                T found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
