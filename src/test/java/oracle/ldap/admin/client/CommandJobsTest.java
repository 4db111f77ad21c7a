/*
 * Runs commands through PropToolbar.callCommand as the tool bar does and watches the windows that
 * result. The first test runs the root's Refresh command, expects a CommandProgress dialog within
 * 5 seconds, and expects it closed 3 seconds later. The second test queues three background
 * commands on a parent that records each run and fails one. It then closes every ErrorAlert as it
 * appears and checks both the run order and the alert count. The showing helper polls the open
 * windows for both tests.
 */
package oracle.ldap.admin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import oracle.ldap.admin.DirectoryFixture;
import oracle.ldap.admin.Root;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/** Commands as the tool bar runs them: the progress dialog and the background queue (AdminExec). */
public class CommandJobsTest extends DirectoryFixture
{
    /** The showing window of the given class, or null, waiting up to the given time for it. */
    static Window showing(Class<?> type, long millis) throws InterruptedException
    {
        // Polls every 50 ms and always makes at least one pass, so a time of 0 checks once or
        // twice before giving up.
        for (long end = System.currentTimeMillis() + millis; ; Thread.sleep(50))
        {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return w;
            if (System.currentTimeMillis() > end)
                return null;
        }
    }

    @Test
    public void refreshShowsItsProgressDialogUntilTheCommandFinishes() throws Exception
    {
        Root root = logon(newRootList());
        // Entry 1 of a logged-on root's command list is its Refresh command.
        IAdminProp refresh = ((IAdminProp[]) root.getProp(IAdminProp.PR_COMMAND_LIST))[1];
        PropToolbar.callCommand(refresh, new Frame());
        assertTrue("progress dialog shown", showing(CommandProgress.class, 5000) != null);
        // The test assumes the refresh finishes within these 3 seconds.
        Thread.sleep(3000);
        assertEquals("progress dialog closed on finish", null, showing(CommandProgress.class, 0));
    }

    @Test
    public void aFailingQueuedCommandShowsItsErrorAndTheQueueGoesOn() throws Exception
    {
        final List<String> ran = new ArrayList<String>();
        // Records each command's display name in the order run and throws for "bad", so the test
        // can see that the later command still runs.
        class Parent extends AdminProp implements ICommandParent
        {
            public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
            {
                String name = (String) cmd.getProp(IAdminProp.PR_DISPLAY_NAME);
                ran.add(name);
                if (name.equals("bad"))
                    throw new PropertyException("bad command failed");
                return null;
            }
        }
        Parent parent = new Parent();
        Frame frame = new Frame();
        for (String name : new String[] { "one", "bad", "three" })
        {
            CommandProp cmd = new CommandProp(parent, 1, name, name, null);
            // Setting PR_CMD_STATUS to 1 sends the command to the background queue, where its
            // outcome is reported by alerts.
            cmd.setProp(IAdminProp.PR_CMD_STATUS, new Integer(1));       // background: through AdminExec
            PropToolbar.callCommand(cmd, frame);
            // The pause keeps the three queued commands in the order "one", "bad", "three".
            Thread.sleep(700);
        }
        // The alerts come one at a time: three "in the background", two "done", one error.
        List<String> messages = new ArrayList<String>();
        // Each alert is hidden and disposed so the next can show. The loop ends once no alert
        // appears for 3 seconds.
        for (ErrorAlert a; (a = (ErrorAlert) showing(ErrorAlert.class, 3000)) != null; )
        {
            messages.add(a.getMessage());
            a.setVisible(false);
            a.dispose();
        }
        assertEquals(Arrays.asList("one", "bad", "three"), ran);
        assertEquals(6, messages.size());
        assertTrue(messages.toString(), messages.contains("bad command failed"));
    }
}
