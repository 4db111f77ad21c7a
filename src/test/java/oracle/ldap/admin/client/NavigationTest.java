/*
 * Starts the navigator frame with console arguments and drives it as the tool bar would. One test
 * checks the -title option and the back and forward history over two opened nodes by the views
 * found in the right-hand panel; the other opens the first server and reads the status bar's
 * execution item. Each test disposes the frame in finally.
 */
package oracle.ldap.admin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import oracle.ldap.admin.client.common.AdminStatusBarTextItem;
import oracle.ldap.admin.client.propEditors.QueryView;
import oracle.ldap.admin.client.propEditors.Table;

/** The main window's options and its back/forward history, as the tool bar's commands run them. */
public class NavigationTest extends NavigatorFixture
{
    @Test
    public void titleOptionAndBackForwardHistoryReopenTheVisitedNodes() throws Exception
    {
        // The -title option sits between the NavigatorFrame start and end markers; its underscore
        // comes back as a space in the frame's title.
        String[] args = consoleArgs("-NavigatorFrame:Start", "-title", "My_Console", "-NavigatorFrame:End");
        NavigatorFrame frame = new NavigatorFrame(null, args);
        try
        {
            frame.init(args);
            assertEquals("My Console", frame.getTitle());
            NavFolderItem servers = servers(frame);
            String base = ((NavItem) servers.getItem(0)).getStringPath();
            assertTrue(servers.edit(base + "/Audit Log Management"));
            // Two visits make a history of two entries: back must reopen the audit log's query
            // view, and forward the access control table.
            assertTrue(servers.edit(base + "/Access Control Management"));
            assertTrue(find(frame.m_rightSplitterPanel, Table.class) != null);
            frame.historyBack();
            assertTrue(find(frame.m_rightSplitterPanel, QueryView.class) != null);
            frame.historyForward();
            assertTrue(find(frame.m_rightSplitterPanel, Table.class) != null);
            // After going forward to the last visit, the index equals the history's size, one past
            // its last entry.
            assertEquals(frame.m_titleHistory.size(), frame.m_titleIndex);
        }
        finally
        {
            frame.dispose();
        }
    }

    @Test
    public void theStatusBarShowsThatTheOpenedServerIsLoggedOn() throws Exception
    {
        String[] args = consoleArgs();
        NavigatorFrame frame = new NavigatorFrame(null, args);
        try
        {
            frame.init(args);
            NavFolderItem servers = servers(frame);
            // The first server's own path is opened here, not a node below it.
            assertTrue(servers.edit(((NavItem) servers.getItem(0)).getStringPath()));
            // m_text is private to AdminStatusBarTextItem, so reflection reads the text the status
            // bar item holds.
            Field text = AdminStatusBarTextItem.class.getDeclaredField("m_text");
            text.setAccessible(true);
            assertEquals("Logged-on", text.get(frame.m_statusBar.getAdminItem(NavStatusBar.EXEC_INDEX)));
        }
        finally
        {
            frame.dispose();
        }
    }
}
