/*
 * Shows a progress dialog for a running command and closes it when the command reports that it has
 * finished. The constructor builds the labels, subscribes to property changes on the command's
 * IAdminProp and shows the dialog from its own thread, so construction returns to the caller. Each
 * status or percent event goes through update, which either stops the dialog on a "finish" status
 * or moves the meter. stop sets m_finished, so a show that has not happened yet is skipped.
 */
package oracle.ldap.admin.client;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminMeter;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;

class CommandProgress extends CenteredDialog implements Runnable, AdminPropertyChangeListener
{

// constructor
    public CommandProgress(IAdminProp prop, Frame owner, String command, boolean showProgress) {
				// showProgress is used when the status to be displayed
				// is also in the form of percentage
        super(owner, command, true);
        // Set before init, because init reads it to decide whether to build the meter row.
        m_showProgress = showProgress;
        m_prop = prop;
        init(prop);
        prop.addAdminPropertyChangeListener(this);
        setSize(300, 70);
        // Showing happens on this separate thread; the half-second sleep below gives that thread
        // time to start before the label's container is fixed up.
        m_thread = new Thread(this);
        m_thread.start();
        try
        {
            Thread.sleep(500);
        } catch (Exception e) {}
        AdminUtil.fixup(m_mll.getParent());
    }
    
    public void init(IAdminProp prop) {
        AdminPanel mainPanel = new AdminPanel();
        setContentLayout(new BorderLayout());
        addContentComponent("Center", mainPanel);

        GridBagLayout   gbl  = new GridBagLayout();
        mainPanel.setLayout(gbl);

		String progressString = null;
		try {
	        progressString = (String)(prop.getProp(IAdminProp.PR_DESCRIPTION));
		} catch (Exception de)
		{
			AdminProp.sUnexpectedException(de);
		}
		// A missing or empty description, or one that could not be read, falls back to the generic
		// search text.
		if ((progressString == null) || (progressString.length() == 0)) {
        	progressString = ClientLang.getStrSearch();
		}
        m_mll  = new AdminLabel(progressString);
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
	    // REMAINDER makes the status label take the whole first row.
	    gbc.gridwidth           = GridBagConstraints.REMAINDER;
	
	    gbc.weightx             = 0;
	    
        gbl.setConstraints(m_mll, gbc);
        mainPanel.add(m_mll);

        // The meter row exists only when progress is requested; update returns before touching
        // m_meter otherwise, so the field is never used while it is null.
        if (m_showProgress)
        {
		    AdminLabel  ml  = new AdminLabel(ClientLang.getStrProgress());
		    gbl.setConstraints(ml, gbc);
		
	
		    //  label
		    gbc.gridx               = 0;            // horizontal component index (>=0)
		    gbc.gridy               = 1;            // vertical component index (>=0)
		    gbc.insets.left         = 15;
		    gbc.insets.right        = 5;
		    gbc.fill                = GridBagConstraints.NONE;
		    gbc.anchor              = GridBagConstraints.NORTHWEST;
		    gbc.gridwidth           = GridBagConstraints.RELATIVE;
		
		    gbc.weightx             = 0;
		    gbc.gridwidth            = 1;
		    gbl.setConstraints(ml, gbc);
		    mainPanel.add(ml);
		
		
	
		    //  progress meter
		    m_meter  = new AdminMeter(0, 0, 100);
		    gbc.gridx               = 1;            // horizontal component index  (>=0)
		    gbc.fill                = GridBagConstraints.HORIZONTAL;
		    gbc.anchor              = GridBagConstraints.NORTHWEST;
		    gbc.gridwidth           = GridBagConstraints.REMAINDER;
		    gbc.insets.left         = 0;
		    gbc.insets.right        = 20;
		    gbc.weightx             = 1;
		    gbc.weighty             = 1;
		    gbl.setConstraints(m_meter, gbc);
		    mainPanel.add(m_meter);
        }

        // Applies the current state at once. If the status is already "finish", stop runs here and
        // sets m_finished, so run later leaves the dialog hidden.
        update(prop);
    }

	/**
	 * Reacts only to a "finish" status, compared ignoring case; any other text is ignored and the
	 * meter is not touched.
	 */
	public void update(String status)
	{
		if (status.equalsIgnoreCase("finish")) {
			stop();
		}
	}

    public void update(IAdminProp prop)
    {

        String val = null;
        try {
                // When the command's own status message is null or empty, the status message of
                // its PR_SUBCMD child is used instead.
                val = (String)(prop.getProp(IAdminProp.PR_STATUS_MESSAGE));
				if (((val == null) || (val.length() == 0)) &&
					 ((IAdminProp)(prop.getProp(IAdminProp.PR_SUBCMD))) != null)
					val = (String)(((IAdminProp)(prop.getProp(IAdminProp.PR_SUBCMD))).getProp(IAdminProp.PR_STATUS_MESSAGE));
        } catch (Exception e)
        {
            AdminProp.sUnexpectedException(e);
        }

		if (val != null && val.equalsIgnoreCase("finish")) {
			stop();
		}

        if (!m_showProgress) return;

        int progress = 0;
        Integer percent = null;
        try
        {
            percent = (Integer)prop.getProp(IAdminProp.PR_PRECENT_COMPLETE);
        } catch (Exception ex)
        {
            AdminProp.sUnexpectedException(ex);
        }

        // Without a percent value, the meter keeps its last reading.
        if (percent == null) return;

        progress = percent.intValue();

        // Clamped into 0 to 100, so 130 becomes 100 and -5 becomes 0.
        if (progress < 0)
        {
            progress = 0;
        } else if (progress > 100)
        {
            progress = 100;
        }

        m_meter.setValue(progress);
    }

    public void stop()
    {
        // Set before hiding so that run, if it has not executed yet, does not show a dialog that
        // is already finished; the field is volatile because run reads it on another thread.
        m_finished = true;
        setVisible(false);
        dispose();
    }

    public void run()
    {
        if (!m_finished)
            setVisible(true);
    }

    public void adminPropertyChange(AdminPropertyChangeEvent e)
    {
        // Events may be chained; each one is handled in turn until hasMoreElements reports that
        // none are left.
        while (true)
        {
            switch(e.getPropId())
            {
            case IAdminProp.PR_PRECENT_COMPLETE:
        	case IAdminProp.PR_STATUS_MESSAGE:
				    Object newVal = e.getNewPropValue().getValue();
				    // A String value goes to update(String), which can only stop the dialog; any
				    // other value, such as a percent, triggers a full re-read from m_prop.
				    String val = (newVal instanceof String) ? (String)newVal : null;
				    if (val != null)
				    	update(val);
				    else
						update(m_prop);
            	    break;

            }
            if (!e.hasMoreElements())
                return;
            e = (AdminPropertyChangeEvent) e.nextElement();
        }
    }

    // vars

    Thread  m_thread;
    AdminLabel   m_mll;
    AdminMeter   m_meter;
    IAdminProp m_prop;
    boolean m_showProgress;
    volatile boolean m_finished;

}
