/*
 * Queues alerts so that only the one at the head is shown. lock appends an alert and reports
 * whether it is first. unlock removes the head and starts a thread for the next alert, whose run
 * then finds that alert at the head.
 */
package oracle.ldap.admin.client;

import java.util.Vector;

class ErrorLock
{
    Vector locked = new Vector();

    public ErrorLock() { }        

    public synchronized boolean lock(ErrorAlert item)
    {
        // The head locking again, as happens when unlock restarts it, is accepted without adding a
        // second entry.
        if (locked.size() > 0 && locked.elementAt(0) == item)
            return true;
        
        locked.addElement(item);
        return locked.size() == 1;
    }
   
    public synchronized void unlock(ErrorAlert item)
    {                    
        // Only the head may unlock; a call for any other alert changes nothing.
        if (locked.size() > 0 && locked.elementAt(0) != item) // something's wrong
            return;

        if (locked.size() > 0)
            locked.removeElementAt(0); // remove item

        // continue threading the next visible alert
        if (locked.size() > 0) 
        {
            ErrorAlert ea = (ErrorAlert)locked.elementAt(0);
            new Thread(ea).start();
        }
    }
}
