/*
 * Opens a directory entry in its standalone editor and drives the Swing frame with synthetic
 * events, as a user would. find locates components by type and text, and send dispatches events on
 * the event thread and waits for them. The test presses on the givenName list's text area and
 * types "ny" after "John". It then clicks OK and checks that the directory holds "Johnny" and that
 * the frame is gone.
 */
package oracle.ldap.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import org.junit.Test;

import oracle.ldap.admin.client.AdminPropFrame;
import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.propEditors.AWTList;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;

/** An entry in its standalone editor, as Edit opens it: a value typed into a list field, then OK. */
public class StandaloneEditorsTest extends DirectoryFixture
{
    /**
     * Depth-first search returning the first component of the given type. A null text matches any
     * such component. Otherwise only an AWTList with exactly one item equal to text matches, or an
     * AdminButton labelled text.
     */
    static <T extends Component> T find(Component c, Class<T> type, String text)
    {
        if (type.isInstance(c) && (text == null
            || (c instanceof AWTList && ((AWTList) c).getItemCount() == 1 && text.equals(((AWTList) c).getItem(0)))
            || (c instanceof AdminButton && text.equals(((AdminButton) c).getLabel()))))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
            {
                T found = find(child, type, text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Runs the events in order on the event dispatch thread and blocks until they are handled, so
     * the checks that follow see their effects. Because it uses invokeAndWait, it must not be
     * called from the event thread itself.
     */
    static void send(final Component target, final java.awt.AWTEvent... events) throws Exception
    {
        EventQueue.invokeAndWait(new Runnable()
        {
            public void run()
            {
                for (java.awt.AWTEvent e : events)
                    target.dispatchEvent(e);
            }
        });
    }

    @Test
    public void clickingAListFieldTakesTheTypedValueAndOkCommitsIt() throws Exception
    {
        // MouseEvent's class set up before any window shows (doing it later can deadlock with X's thread)
        Class.forName(MouseEvent.class.getName());
        Root root = logon(newRootList());
        AdminUtil.editStandalone(DirectoryBasicJobsTest.find((IAdminProp) root.m_children.elementAt(4),
                                 DirectoryBasicJobsTest.JDOE), null, null);
        // Keeps the last showing AdminPropFrame, which is the editor just opened.
        Window frame = null;
        for (Window w : Window.getWindows())
            if (w instanceof AdminPropFrame && w.isShowing())
                frame = w;
        // Waits up to 3 seconds (60 × 50 ms) for the new window to own the keyboard focus before
        // sending events.
        for (int i = 0; i < 60 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == null; i++)
            Thread.sleep(50);
        // A press on the givenName list's text leaves the focus there (the list panel takes none).
        JTextArea text = find(find(frame, AWTList.class, "John"), JTextArea.class, null);
        long t = System.currentTimeMillis();
        send(text, new MouseEvent(text, MouseEvent.MOUSE_PRESSED, t, MouseEvent.BUTTON1_DOWN_MASK, 40, 5, 1, false, 1),
             new MouseEvent(text, MouseEvent.MOUSE_RELEASED, t, 0, 40, 5, 1, false, 1));
        // Focus moves asynchronously after the press, so this polls up to 3 seconds before the
        // assertion.
        for (int i = 0; i < 60 && !text.isFocusOwner(); i++)
            Thread.sleep(50);
        Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        assertTrue(String.valueOf(owner), owner == text);
        // Position 4 is just after "John", so the two typed characters make "Johnny".
        text.setCaretPosition(4);
        // Each character is sent as a press, typed and released triple. The KEY_TYPED event must
        // carry VK_UNDEFINED, and the text area inserts the character from that event.
        for (char ch : "ny".toCharArray())
            send(owner, new KeyEvent(owner, KeyEvent.KEY_PRESSED, t, 0, KeyEvent.getExtendedKeyCodeForChar(ch), ch),
                 new KeyEvent(owner, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, ch),
                 new KeyEvent(owner, KeyEvent.KEY_RELEASED, t, 0, KeyEvent.getExtendedKeyCodeForChar(ch), ch));
        // The OK button is found by its localized label, so the check does not depend on the
        // locale.
        AdminButton ok = find(frame, AdminButton.class, ClientLang.getStrOk());
        assertTrue(ok.isEnabled());
        send(ok, new MouseEvent(ok, MouseEvent.MOUSE_PRESSED, t, MouseEvent.BUTTON1_DOWN_MASK, 3, 3, 1, false, 1),
             new MouseEvent(ok, MouseEvent.MOUSE_RELEASED, t, 0, 3, 3, 1, false, 1));
        assertEquals("Johnny", DirectoryBasicJobsTest.read(DirectoryBasicJobsTest.JDOE, "givenName")
                                   .getAttributeValue("givenName"));
        // A frame that is no longer displayable has been disposed, which OK does after committing.
        assertFalse(frame.isDisplayable());
    }
}
