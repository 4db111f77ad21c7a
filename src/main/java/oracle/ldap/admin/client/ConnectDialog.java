/*
 * Shows a notice dialog with a single message while a connection is made, and closes it when the
 * caller calls stop. The constructor lays out the label and shows the dialog from a separate
 * thread, so it returns to the caller. It then waits half a second before fixing up the label's
 * container.
 */
package oracle.ldap.admin.client;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.ldap.admin.client.common.AdminDialog;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminMeter;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.ClientLang;

/**
 *  Notice dialog that shows a single message while connecting
 */

class ConnectDialog extends AdminDialog implements Runnable
{

// constructor
    public ConnectDialog(String msgPrefix) {

	init(msgPrefix);
        setTitle(ClientLang.getStrNotice());
        setLocation(50,50);
        m_thread = new Thread(this);
        m_thread.start();
        try
        {
            Thread.sleep(500);
        } catch (Exception e) {}
        AdminUtil.fixup(m_mll.getParent());
    }
    
    public void init(String msgPrefix)
    {
        AdminPanel mainPanel = new AdminPanel();
        setContentLayout(new BorderLayout());
        addContentComponent("Center", mainPanel);

        GridBagLayout   gbl  = new GridBagLayout();
        mainPanel.setLayout(gbl);

        // Width grows with the message: a 20-character message gives 250 + 60 = 310 pixels wide by
        // 100 high.
        setSize(250+msgPrefix.length()*3, 100);

        m_mll  = new AdminLabel(msgPrefix);
        GridBagConstraints gbc  = new GridBagConstraints();
    
        //  major label
        gbc.gridx               = 0;            // horizontal component index (>=0)
        gbc.gridy               = 0;            // vertical component index (>=0)
        gbc.insets.top          = 20;
        gbc.insets.bottom       = 20;
        gbc.insets.left         = 0;
        gbc.insets.right        = 0;
        gbc.fill                = GridBagConstraints.NONE;
        gbc.anchor              = GridBagConstraints.WEST;
        gbc.gridwidth           = GridBagConstraints.REMAINDER;

        gbc.weightx             = 0;
        
        gbl.setConstraints(m_mll, gbc);
        mainPanel.add(m_mll);
        
        // The full message is also set as the tooltip.
        m_mll.setToolTipValue(msgPrefix);
        m_mll.requestFocus();
    }

    public void stop()
    {
        setVisible(false);
        dispose();
    }

    public void run()
    {
        // Focus is requested again once the dialog is visible, because the request in init comes
        // before it is shown.
        setVisible(true);
        m_mll.requestFocus();
    }

    // vars

    Thread  m_thread;
    AdminLabel   m_mll;
    AdminMeter   m_meter;
    boolean m_showProgress;

}
