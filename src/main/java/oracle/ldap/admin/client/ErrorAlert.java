/*
 * Shows an alert for a message or an exception, optionally with a Details button that appends the
 * stack trace. Showing is serialised through the shared ErrorLock. While m_running is false,
 * setVisible starts a thread that calls run, which locks and shows the alert only if it heads the
 * queue. Hiding the alert unlocks, so the next queued alert gets its own thread. Constructors
 * build the dialog, center it on the parent, call runAlert and keep its outcome in results.
 */
package oracle.ldap.admin.client;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.ldap.admin.client.common.AdminAlert;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.PropertyException;

public class ErrorAlert extends AdminAlert implements Runnable, ActionListener
{
    // shared queue so that only one alert is shown at a time
    static ErrorLock m_errorLock = new ErrorLock();

    public int results = -1;
    /**
     * Incremented as alerts are constructed; toString shows the value stored in myCounter.
     */
    static int counter = 0;
    int myCounter;
    
    public String toString(){return "ErrorAlert"+myCounter;}
    
    public static String getMessage(String message)
    {
        // A null, empty or blank message is replaced by the generic error text.
        if (message == null || message.trim().length() == 0)
            return ClientLang.getStrAnErrOccured();
        return message;
    }
    
    public static String getMessage(Exception e)
    {
        String message = e.getMessage();
        // An exception without a message still says what it was: a NullPointerException with no
        // message yields the generic text, a newline and java.lang.NullPointerException.
        if (message == null || message.trim().length() == 0)
            return getMessage("") + "\n" + e.getClass().getName();
        
        return getMessage(message);
    }

    boolean m_hasDetailBtn = true;
	
    Exception m_e;
    AdminButton m_btn;
    
    public void addStackTraceButton(Exception e)
    {
        // Without an exception there is no trace to show, so no button is added.
        if (e == null)
            return;
        
        m_e = e;
        addUserButton(m_btn = new AdminButton(ClientLang.getStrDetails()));
        m_btn.setLeftmost(true);
        m_btn.setRightmost(true);
        m_btn.addActionListener(this);  
    }
    public void actionPerformed(ActionEvent e) 
    {
        if (e.getSource() == m_btn)
        {
        	StringWriter sw = new StringWriter();
        	PrintWriter pw = new PrintWriter(sw);
            // Disabled at once so the trace is appended only once.
            m_btn.setEnabled( false );
            m_e.printStackTrace(pw);

            // append the stack trace and replace tabs and carriage returns with spaces
            StringBuffer sb =  new StringBuffer(getMessage()
                                                + "\n-----------------------------\n" 
                                                + sw.toString());
            int length = sb.length();
            for(int i=0; i<length; i++)
                switch( sb.charAt( i ))
                {
                    case '\r':
                    case '\t':
                    {
                        sb.setCharAt(i,' ');
                        break;
                    }
                    default: continue;
                }
            
            setMessage( sb.toString() );
            
            // readjust size
            setSize(getPreferredSize());
            invalidate();
            doLayout();
            setSize(getPreferredSize());
            invalidate();
            validate();
            doLayout();
        }
    }

    boolean m_running = false;
    public void run()
    {
        // Set first so that setVisible below shows the dialog instead of starting yet another
        // thread.
        m_running = true;
        // lock returns true only when this alert heads the queue. Otherwise the alert stays queued
        // until the one before it is hidden and unlock starts a thread for it.
        if (m_errorLock.lock(this))
        {
            setVisible(true);
        }
    }        

    public ErrorAlert(Frame parent, String message)
    {
        this(parent, getMessage(message), 1);
    }
    
    public ErrorAlert(Frame parent, String message, int alertType)
    {
        this(parent, getMessage(message), ClientLang.getStrError(), alertType, 4);
        myCounter = ++counter;
        addWindowListener( new WAdapter(this) );
        setModal(true);
    }
    
    public ErrorAlert(Frame parent, String message, String alertTitle, int alertType, int buttons)
    {
        this(parent, message, alertTitle, alertType, buttons, false);
    }
    
    public ErrorAlert(Frame parent, String message, String alertTitle, int alertType, int buttons, boolean deferRunning)
    {
        super(parent, getMessage(message), alertType, buttons);
        // With deferRunning false, any setVisible call made before m_running is set to true below
        // is sent through run and the lock on a new thread.
        m_running = deferRunning;
        myCounter = ++counter;
        setTitle(alertTitle);
        addWindowListener( new WAdapter(this) );
        center();
        try {
            results = runAlert();
        }
        catch (NullPointerException e2)
        {
            // When the message was null and the alert failed with a NullPointerException, a second
            // alert with the generic text is shown and its result is kept.
            if (message == null)
                results = new ErrorAlert(parent, ClientLang.getStrAnErrOccured()).getResults();
        }
        catch (Exception e) {}
        
        m_running = true;
    }

    public ErrorAlert(Frame parent, Exception e, String alertTitle, int alertType, int buttons, boolean enableDetails)
    {
        this(parent, getMessage(e), alertTitle, alertType, buttons);
        m_hasDetailBtn = enableDetails;
        if (m_hasDetailBtn)
            addStackTraceButton(e);
        myCounter = ++counter;
        addWindowListener( new WAdapter(this) );
        m_running = true;
    }

    public ErrorAlert(Frame parent, Exception e, String alertTitle, int alertType, int buttons)
    {
        this(parent, getMessage(e), alertTitle, alertType, buttons);
        if (m_hasDetailBtn)
            addStackTraceButton(e);
        myCounter = ++counter;
        addWindowListener( new WAdapter(this) );
        m_running = true;
    }
        
    static class WAdapter extends WindowAdapter
    {
        private final ErrorAlert errorAlert;
        WAdapter( ErrorAlert errorAlert )
        {
            this.errorAlert = errorAlert;
        }

        public void windowClosing(WindowEvent e) 
        {
            errorAlert.dispose();
        }  
    }


    public ErrorAlert(Frame parent, Exception e)
    {
        super(parent, getMessage(e), getAlertType(e), 1);
        // Reminder PropertyExceptions get no Details button; any other exception gets one.
        if (e instanceof PropertyException)
            m_hasDetailBtn = !((PropertyException)e).isReminder();
        if (m_hasDetailBtn)
            addStackTraceButton(e);
        setTitle(e);
        m_running = false;
        myCounter = ++counter;
        addWindowListener( new WAdapter(this) );
        setModal(true);
        center();
        try {
            results = runAlert();
        }
        catch (Exception swallowed) {}
        
        m_running = true;
    }

	public void setTitle(String alertTitle)
	{
        super.setTitle(alertTitle);
	}
	
	public void setTitle (Exception e)
	{
        if (e instanceof PropertyException)
        {
            PropertyException pException = 
                (PropertyException)e;
            // Notice is checked before warning, so an exception that is both gets the notice
            // title; exceptions of other classes get the exception title.
            if (pException.isNotice())
                setTitle(ClientLang.getStrNotice());
            else
            if (pException.isWarning())
                setTitle(ClientLang.getStrWarning());
            else
                setTitle(ClientLang.getStrError());
        }
        else
            setTitle(ClientLang.getStrException());
	}
	public static int getAlertType(Exception e)
	{
       if (e instanceof PropertyException)
        {
            PropertyException pException = 
                (PropertyException)e;
            // Same order as setTitle: notice gives 2, warning gives 1, and everything else,
            // including any non-PropertyException, gives 0.
            if (pException.isNotice())
                return 2;
            if (pException.isWarning())
                return 1;
        }
    
       return 0;
	}
	
    public int getResults()	{   return results; }
    public void center()
    {
        // Centers on the parent using the preferred size and keeps the corner on screen. A
        // 300-wide alert over a parent at x 100 with width 400 lands at x 100 + 200 - 150 = 150.
        // Over a parent at x 0 with width 200 it would land at -50, so it is moved to 0.
        Rectangle lb = getParent().getBounds();
        Rectangle wb = getBounds();
        Dimension wsz = getPreferredSize();
        
        wb.width = wsz.width;
        wb.height = wsz.height;
        int x = lb.x + lb.width/2 - wb.width/2;
        int y = lb.y + lb.height/2 - wb.height/2;

        if (x < 0)
            x = 0;
        if (y < 0)
            y = 0;
        setBounds(x, y, wb.width, wb.height);
    }

    public void setVisible(boolean visible)
    {
        // Until the alert is marked running, a request is handed to a new thread that goes through
        // run and the shared lock, and the call returns at once.
        if (!m_running)
        {
            new Thread(this).start();
            return;
        }
        if ( visible )
        {
            center();
        }
        super.setVisible(visible);
        // Hiding releases the lock, which lets the next queued alert be shown.
        if (visible == false)
            m_errorLock.unlock(this);
    }
    
    public static void main(String args[])
    {
        Frame f = new Frame();
        f.setBounds(150,130,200,100);
        // A null message is turned into the generic error text by getMessage.
        new ErrorAlert(f, (String)null);
    }
}
