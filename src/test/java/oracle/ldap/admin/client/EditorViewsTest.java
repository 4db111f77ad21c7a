/*
 * Opens the plug-in's nodes through EditorFactory inside a plain AWT Frame and checks the views
 * each editor builds. Both tests log on through the DirectoryFixture base, add the editor to the
 * frame, size and show it, and then search the component tree for view, field, list and button
 * classes. The first test also edits and reverts the audit log's search string; the second moves
 * the table columns with the shuttle's buttons. press and all are static helpers for the second
 * test, and each test disposes its frame in finally so no window outlives it.
 */
package oracle.ldap.admin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import oracle.ldap.admin.DirectoryFixture;
import oracle.ldap.admin.Root;
import oracle.ldap.admin.client.propEditors.CriteriaView;
import oracle.ldap.admin.client.propEditors.GridPanelView;
import oracle.ldap.admin.client.propEditors.GridView;
import oracle.ldap.admin.client.propEditors.Table;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.client.propEditors.QueryView;
import oracle.ldap.admin.client.propEditors.ShuttleView;
import oracle.ldap.admin.client.propEditors.TabView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.client.common.AdminList;
import oracle.ldap.admin.client.common.AdminTextField;
import oracle.ewt.button.PushButton;

/** The plug-in's nodes open in the views EditorFactory picks by their status bits, as NavItem asks. */
public class EditorViewsTest extends DirectoryFixture
{
    @Test
    public void nodesOpenInTheirViewsAndRevertDropsAnEdit() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp acm = child(root, "Access Control Management");
        // Each row pairs a node with a view class its editor must contain; the audit log row is
        // last, so its editor is still in the frame for the criteria and revert checks that follow
        // the loop.
        Object[][] cases = { { root, TabView.class }, { acm, Table.class },
                             { child(acm, "dc=example"), GridPanelView.class },
                             { child(root, "Audit Log Management"), QueryView.class } };
        Frame frame = new Frame();
        try
        {
            for (Object[] c : cases)
            {
                // Clearing the frame drops the previous case's editor, so the search below sees
                // only the current one.
                frame.removeAll();
                frame.add(EditorFactory.getEditor((IAdminProp) c[0], null, true));
                frame.pack();
                frame.setVisible(true);
                // The expected class's toString is the failure message, so a failure names the
                // view that was not found.
                assertNotNull(c[1].toString(), find(frame, (Class<?>) c[1]));
            }
            // The audit log's search pane is a criteria view holding one criteria row.
            CriteriaView criteria = find(frame, CriteriaView.class);
            // Only a preferred height of 41 pixels or more passes.
            assertTrue(criteria.getPreferredSize().height > 40);
            // Committing the untouched criteria row leaves the view unmodified.
            criteria.commit();
            assertFalse(criteria.isModified(null));
            // An edit in the search string field marks the view modified; revert drops it.
            IEditor query = find(frame, GridView.class);
            AdminTextField field = find(frame, AdminTextField.class);
            // Keeping the starting text lets the check after revert compare against it, whatever
            // the field held at first.
            String old = field.getText();
            field.setText("(cn=x)");
            assertTrue(query.isModified(null));
            query.revert();
            assertEquals(old, field.getText());
            assertFalse(query.isModified(null));
        }
        finally
        {
            frame.dispose();
        }
    }

    @Test
    public void movingAllColumnsBackAndForthListsEachColumnOnce() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp dir = child(root, "Entry Management");
        // The same command id is matched in TableAndMenusTest's table command list; here a
        // CommandProp is built directly with empty strings, and the node doCommand returns is the
        // one opened in the shuttle editor.
        IAdminProp columns = ((ICommandParent) dir).doCommand(new CommandProp(dir, -8192, "", "", ""));
        Frame frame = new Frame();
        try
        {
            frame.add(EditorFactory.getEditor(columns, null, true));
            frame.pack();
            frame.setVisible(true);
            assertNotNull(find(frame, ShuttleView.class));
            // the search results' columns: the attributes left out, then those shown
            List<AdminList> lists = all(frame, AdminList.class);
            // count is the total of both lists, which the moves must keep: with 3 columns left out
            // and 5 shown, count is 8, and after the three presses the first list holds 0 and the
            // second 8.
            int count = lists.get(0).getItemCount() + lists.get(1).getItemCount();
            // A button whose label is never found stays null, and press then throws a
            // NullPointerException on it.
            PushButton moveAll = null, moveAllBack = null;
            for (PushButton b : all(frame, PushButton.class))
                if (">>".equals(b.getLabel()))
                    moveAll = b;
                else if ("<<".equals(b.getLabel()))
                    moveAllBack = b;
            // The presses end on move-all, so every column should sit in the second list; going
            // back and forth is what would show a column listed twice or lost.
            press(moveAll);
            press(moveAllBack);
            press(moveAll);
            assertEquals(0, lists.get(0).getItemCount());
            assertEquals(count, lists.get(1).getItemCount());
        }
        finally
        {
            frame.dispose();
        }
    }

    /** A press and release of the first mouse button over the button. */
    static void press(Component c)
    {
        // dispatchEvent handles the event on the calling thread, so both events are processed
        // before press returns; the modifiers are 0, so only the button argument names the first
        // button, and (1, 1) is the point pressed.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Walks the tree depth-first, testing the component itself before its children in
     * getComponents order; the shuttle test relies on that order, reading the first list found as
     * the columns left out and the second as those shown.
     */
    static <T> List<T> all(Component c, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        if (type.isInstance(c))
            found.add(type.cast(c));
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                found.addAll(all(child, type));
        return found;
    }
}
