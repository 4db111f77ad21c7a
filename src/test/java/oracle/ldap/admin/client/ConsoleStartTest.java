package oracle.ldap.admin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ldap.admin.DirectoryFixture;
import oracle.ldap.admin.Root;
import oracle.ldap.admin.RootList;
import oracle.ldap.admin.appserver.AppServer;

/**
 * The console as NavigatorFrame.main starts it: both plug-ins named in the -AdminRoot block, the
 * directory logged on by -logon in the -LDAPRoot block, so no start-up dialog waits for a click.
 */
public class ConsoleStartTest extends DirectoryFixture
{
    @Test
    public void frameShowsTheTreeWithBothPlugInsNodes() throws Exception
    {
        String[] args = consoleArgs();
        NavigatorFrame frame = new NavigatorFrame(null, args);
        try
        {
            frame.init(args);
            assertTrue(frame.isShowing());
            assertEquals(2, frame.m_treeItems.length);
            NavFolderItem servers = null, profiles = null;
            for (NavFolderItem item : frame.m_treeItems)
            {
                assertTrue(item.getTree() == frame.getTree());
                if (item.getAdminProp() instanceof RootList)
                    servers = item;
                if (item.getAdminProp() instanceof AppServer)
                    profiles = item;
            }
            assertTrue(profiles != null);
            // The directory-servers node is expanded and holds the logged-on connection.
            assertTrue(servers.isExpanded());
            NavItem connection = (NavItem)servers.getItem(0);
            assertTrue(connection.getAdminProp() instanceof Root);
            assertTrue(connection.isConnected());
        }
        finally
        {
            frame.dispose();
        }
    }
}
