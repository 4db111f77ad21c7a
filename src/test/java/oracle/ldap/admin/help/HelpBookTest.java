/*
 * Finds the shipped help book through the -ohhome option and shows it through AdminHelp's static
 * methods. The test builds a root list from the book's location, adds the book with the list's
 * help properties, opens the list's topic, and then switches the viewer's tabs. forgetHome clears
 * Root's static homes and disposes every window after the test.
 */
package oracle.ldap.admin.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Test;

import oracle.help.htmlBrowser.ICEBrowser;
import oracle.ldap.admin.DirectoryFixture;
import oracle.ldap.admin.Root;
import oracle.ldap.admin.RootList;
import oracle.ldap.admin.common.IAdminProp;

/** The shipped help book, found under the -ohhome home and shown through AdminHelp. */
public class HelpBookTest extends DirectoryFixture
{
    @After
    public void forgetHome()
    {
        // Clearing Root's static homes keeps any value left after this test from reaching later
        // tests.
        Root.odm_home = null;
        Root.oracle_home = null;
        for (Window w : Window.getWindows())
            w.dispose();
    }

    @Test
    public void theConsolesTopicOpensFromTheShippedBookAndTheNavigatorsSwitch() throws Exception
    {
        File book = new File(AdminHelp.class.getResource("/help/ldap/oidadmin/odm_help.jar").toURI());
        // For a book at /r/help/ldap/oidadmin/odm_help.jar the home passed is /r/help, three
        // levels above the jar.
        RootList list = newRootList("-ohhome", book.getParentFile().getParentFile().getParent());
        // as NavigatorFrame.initializeHelp and MenuAction.doHelp ask for it
        AdminHelp.addBook((String) list.getProp(IAdminProp.PR_HELP_DIR_NAME), (String) list.getProp(IAdminProp.PR_HELP_BASE_FILE_NAME),
                          (String) list.getProp(IAdminProp.PR_HELP_TITLE));
        // Exactly one book assumes AdminHelp held none before this test.
        assertEquals(1, AdminHelp.getBookCount());
        AdminHelp.showTopic((String) list.getProp(IAdminProp.PR_HELP_TOPIC), (String) list.getProp(IAdminProp.PR_HELP_BASE_FILE_NAME));

        Window viewer = null;
        // The viewer is the last showing window that contains an ICEBrowser.
        for (Window w : Window.getWindows())
            if (w.isShowing() && find(w, ICEBrowser.class) != null)
                viewer = w;
        ICEBrowser page = find(viewer, ICEBrowser.class);
        assertTrue(String.valueOf(page.getPage()), page.getPage().toString().endsWith("/view_drectory_servers.html"));
        AdminHelp.showSearch();
        // showSearch selects tab index 2 and showIndex tab index 1 of the viewer's tabbed pane.
        assertEquals(2, find(viewer, JTabbedPane.class).getSelectedIndex());
        AdminHelp.showIndex();
        assertEquals(1, find(viewer, JTabbedPane.class).getSelectedIndex());
    }
}
