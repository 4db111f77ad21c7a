/*
 * A dialog that centers itself over an owner window each time it is shown and hides when its
 * window is closed. Centering uses the bounds of the optional owner dialog, or else those of the
 * parent frame.
 */
package oracle.ldap.admin.client;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ldap.admin.client.common.AdminDialog;

/**
 * Creates a utility dialog.
 *
 * @see AdminDialog
 */
public class CenteredDialog extends AdminDialog {

    /**
     * Set only by the constructor that takes a parent dialog. The other two constructors leave it
     * null.
     */
    Dialog  m_parentDialog;
    public CenteredDialog(Frame parent, String title, boolean modal) {
        super(parent, title, true);
        addWindowListener(new WAdapter(this));
    }

    public CenteredDialog(Frame parent, Dialog parentDialog, String title, boolean modal) {
        super(parent, title, true);
        m_parentDialog = parentDialog;
        addWindowListener(new WAdapter(this));
    }

    public CenteredDialog(Frame parent, boolean modal) {
        super(parent, true);
        addWindowListener(new WAdapter(this));
    }

    public void setVisible(boolean visible){
        if (visible)
        {
            doLayout();
            Rectangle ParentRect;
            if(m_parentDialog != null)
                ParentRect = m_parentDialog.getBounds();
            else
                ParentRect = getParent().getBounds();

            Rectangle rect = getBounds();
            // Example: a parent at 100,100 sized 400 by 300 and a dialog 200 by 100 give
            // 100+200-100 = 200 and 100+150-50 = 200.
            int posX = ParentRect.x + (ParentRect.width/2) -(rect.width/2);
            int posY = ParentRect.y + (ParentRect.height/2) -(rect.height/2);

            // A dialog larger than an owner placed near the screen's edge would get a negative
            // position, so each coordinate is clamped to zero.
            if (posX < 0)  posX = 0;
            if (posY < 0)  posY = 0;
            setBounds(posX, posY, rect.width, rect.height);
        }
        super.setVisible(visible);
    }

    static class  WAdapter extends WindowAdapter {
        private final CenteredDialog owner;
        WAdapter(CenteredDialog a) {
            owner = a;
        }

        public void windowClosing(WindowEvent e) {
            owner.setVisible(false);
        }
    }
}
