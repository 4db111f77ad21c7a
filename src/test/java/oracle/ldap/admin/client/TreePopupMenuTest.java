package oracle.ldap.admin.client;

import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** A right press on a tree item, as the display sends it, opens the item's command menu. */
public class TreePopupMenuTest extends NavigatorFixture
{
    @Test
    public void rightPressOnAnItemShowsItsMenu() throws Exception
    {
        // MouseEvent's class set up before any window shows (doing it later can deadlock with X's thread)
        Class.forName(MouseEvent.class.getName());
        String[] args = consoleArgs();
        NavigatorFrame frame = new NavigatorFrame(null, args);
        try
        {
            frame.init(args);
            NavFolderItem servers = servers(frame);
            NavItem acm = servers.expand(((NavItem) servers.getItem(0)).getStringPath()
                                         + "/Access Control Management");
            final NavHTree tree = frame.getTree();
            Rectangle r = acm.getEditBounds();
            // The display reports the right button in the extended modifiers only.
            final MouseEvent press = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                MouseEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3);
            EventQueue.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    tree.dispatchEvent(press);
                }
            });
            CommandPopupMenu menu = null;
            for (int i = 0; i < 60 && (menu == null || !menu.isPopupShowing()); i++, Thread.sleep(50))
                menu = find(frame, CommandPopupMenu.class);
            assertTrue(menu != null && menu.isPopupShowing() && menu.getItemCount() > 1);
        }
        finally
        {
            frame.dispose();
        }
    }
}
