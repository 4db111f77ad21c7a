/*
 * Checks the first layout of two editors that EditorFactory builds for logged-on nodes, without
 * relying on a later relayout. The first test lays a frame out at 640 by 480 with the audit log's
 * split view, then swaps in the access control table; the second finds the command that opens the
 * table-columns shuttle and checks its button's size. Each frame is disposed in finally.
 */
package oracle.ldap.admin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import org.junit.Test;

import oracle.ldap.admin.DirectoryFixture;
import oracle.ldap.admin.Root;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.propEditors.CriteriaView;
import oracle.ldap.admin.client.propEditors.Table;
import oracle.ldap.admin.common.IAdminProp;

/** The console's first layout of the views a selected node opens in, as a user first sees them. */
public class TableAndMenusTest extends DirectoryFixture
{
    @Test
    public void viewsAreLaidOutRightByTheFirstLayout() throws Exception
    {
        Root root = logon(newRootList());
        Frame frame = new Frame();
        try
        {
            // The audit log's split view: the criteria box at its full width, the results below it.
            frame.add(EditorFactory.getEditor(child(root, "Audit Log Management"), null, true));
            frame.setSize(640, 480);
            // addNotify creates the frame's peers without showing it, and validate then runs the
            // one layout this test checks.
            frame.addNotify();
            frame.validate();
            CriteriaView criteria = find(frame, CriteriaView.class);
            // The criteria box must get at least its preferred width, and the results table below
            // it a height above zero.
            assertTrue(criteria.getWidth() >= criteria.getPreferredSize().width);
            assertTrue(find(frame, Table.class).getHeight() > 0);
            // A table wider than its panel keeps its column header (to click for a sort).
            frame.removeAll();
            frame.add(EditorFactory.getEditor(child(root, "Access Control Management"), null, true));
            // The frame already has its peers, so validate alone lays out the new editor.
            frame.validate();
            Table table = find(frame, Table.class);
            // Equal heights mean the header kept its preferred height and was not squeezed by the
            // wide table.
            assertEquals(table.getColumnHeader().getPreferredSize().height,
                         table.getColumnHeader().getHeight());
        }
        finally
        {
            frame.dispose();
        }
    }

    @Test
    public void manageTableColumnsShowsTheShuttleButtons() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp entries = child(root, "Entry Management");
        IAdminProp manage = null;
        // Runs every command whose id matches, keeping the last result; if none matches, manage
        // stays null.
        for (IAdminProp cmd : (IAdminProp[]) entries.getProp(IAdminProp.PR_TABLE_COMMAND_LIST))
            if (((Integer) cmd.getProp(IAdminProp.PR_CMD_ID)).intValue() == -8192)
                manage = ((oracle.ldap.admin.common.ICommandParent) entries).doCommand(cmd);
        Frame frame = new Frame();
        try
        {
            frame.add(EditorFactory.getEditor(manage, null, true));
            frame.setSize(524, 621);
            frame.setVisible(true);
            frame.validate();
            AdminButton button = find(frame, AdminButton.class);
            // The button must get exactly its preferred height and at least its preferred width.
            assertEquals(button.getPreferredSize().height, button.getHeight());
            assertTrue(button.getWidth() >= button.getPreferredSize().width);
        }
        finally
        {
            frame.dispose();
        }
    }
}
