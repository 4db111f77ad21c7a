/*
 * Starts the navigator frame with the fixture's console arguments, opens a node two levels below
 * the first server through the servers folder, and then asks m_popPath for PR_RUN_RESULT. The
 * title history's current entry, just below m_titleIndex, must then be the parent path.
 */
package oracle.ldap.admin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ldap.admin.common.IAdminProp;

/** The navigation bar's Up command, run as its tool bar runs it, reopens the parent of a deep node. */
public class GlobalCommandsTest extends NavigatorFixture
{
    @Test
    public void upReopensTheParentOfADeepNode() throws Exception
    {
        String[] args = consoleArgs();
        NavigatorFrame frame = new NavigatorFrame(null, args);
        try
        {
            frame.init(args);
            NavFolderItem servers = servers(frame);
            String base = ((NavItem) servers.getItem(0)).getStringPath();
            assertTrue(servers.edit(base + "/Server Management/Directory Server"));
            frame.m_popPath.getProp(IAdminProp.PR_RUN_RESULT);
            // m_titleIndex stands one past the entry now shown, as NavigationTest's final check
            // after going forward shows, so index minus one is the current title.
            assertEquals(base + "/Server Management", frame.m_titleHistory.elementAt(frame.m_titleIndex - 1));
        }
        finally
        {
            frame.dispose();
        }
    }
}
