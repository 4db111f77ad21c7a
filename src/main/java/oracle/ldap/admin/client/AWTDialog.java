/*
 * Keeps a dialog centered over its owning dialog each time it is shown, and hides it when the user
 * closes its window. setVisible(true) lays the dialog out, moves it to the owner's center with
 * both coordinates kept at zero or above, then shows it. The inner window listener sends window
 * closing through the same setVisible.
 */
package oracle.ldap.admin.client;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ldap.admin.client.common.AdminAWTDialog;

/**
 * Creates a utility dialog.
 *
 * @see AdminDialog
 */
public  class AWTDialog extends AdminAWTDialog {

    /**
     * The owner whose bounds are used for centering. When it is null, getParent() is used instead.
     */
    Dialog  m_parentDialog;

    public AWTDialog(Dialog parent, String title, boolean modal) {
        super(parent, title, true);
        addWindowListener(new WAdapter(this));
        m_parentDialog = parent;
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
            int posX = ParentRect.x + (ParentRect.width/2) -(rect.width/2);
            int posY = ParentRect.y + (ParentRect.height/2) -(rect.height/2);

            if (posX < 0)  posX = 0;
            if (posY < 0)  posY = 0;
            setBounds(posX, posY, rect.width, rect.height);
        }
        super.setVisible(visible);
    }

    static class  WAdapter extends WindowAdapter {
        private final AWTDialog owner;
        WAdapter(AWTDialog a) {
            owner = a;
        }

        public void windowClosing(WindowEvent e) {
            owner.setVisible(false);
        }
    }
}
