/*
 * Runs the standalone main methods of several editors, the error alert and AdminURL and checks
 * what each one shows or prints. Windows the mains open are found by polling in shown, and
 * closeWindows disposes every window after each test so none carries over. The AdminURL test
 * captures System.out and restores it in finally.
 */
package oracle.ldap.admin.client.propEditors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static oracle.ldap.admin.DirectoryFixture.find;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.common.AdminURL;
import oracle.ldap.admin.common.ClientLang;

/** The first commit's demo and self-test mains, run as they are and checked without blocking. */
public class DemoMainsTest
{
    @After
    public void closeWindows()
    {
        // The mains leave their frames open, so every window still alive is disposed before the
        // next test.
        for (Window w : Window.getWindows())
            w.dispose();
    }

    static Window shown(Class<?> type, String title) throws InterruptedException
    {
        // Polls up to 100 times with 50 ms between rounds, about five seconds, for a showing
        // window of the type; a null title takes the first such window, and a non-null title is
        // read through a Frame cast, so type must then be a Frame class.
        for (int i = 0; i < 100; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()
                    && (title == null || title.equals(((Frame) w).getTitle())))
                    return w;
        throw new AssertionError("no window " + title);
    }

    @Test
    public void standaloneEditorMainsShowTheirEditors() throws Exception
    {
        Table.main(null);
        // The expected counts, 10 table rows and 2 tab pages, are what these demo mains build.
        assertEquals(10, find(shown(Frame.class, "Table Test"), Table.class).m_data.getRows().length);
        TabView.main(null);
        assertEquals(2, find(shown(Frame.class, "Test Tab View"), TabView.class).m_vTabPages.size());
        ShuttleView.main(null);
        assertNotNull(find(shown(Frame.class, "Test Shuttle"), ShuttleView.class));
    }

    @Test
    public void errorAlertMainShowsTheGenericErrorAndClosesOnItsButton() throws Exception
    {
        ErrorAlert.main(null);
        ErrorAlert alert = (ErrorAlert) shown(ErrorAlert.class, null);
        assertEquals(ClientLang.getStrAnErrOccured(), alert.getMessage());
        AdminButton close = find(alert, AdminButton.class);
        // A press and release of the first button dispatched on this thread, as
        // EditorViewsTest.press does.
        close.dispatchEvent(new MouseEvent(close, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        close.dispatchEvent(new MouseEvent(close, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        assertFalse(alert.isShowing());
    }

    @Test
    public void adminUrlSelfTestPrintsNoFailure() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The autoflushing stream collects everything the self-test prints.
        System.setOut(new PrintStream(printed, true));
        try
        {
            AdminURL.main(null);
        }
        finally
        {
            // Restored in finally, so a failing main does not leave System.out redirected for
            // later tests.
            System.setOut(out);
        }
        // Line separators are turned into \n so the expected two lines match on any platform.
        assertEquals("Starting AdminURL tests.\nEnding AdminURL tests.\n",
                     printed.toString().replace(System.lineSeparator(), "\n"));
    }
}
