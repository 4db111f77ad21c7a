package oracle.ldap.admin.client;

import java.awt.Frame;
import java.util.Vector;

import oracle.ldap.admin.common.PropertyException;

/**
 * Admin Command Executer. Executes queued commands one at a time on a worker thread.
 *
 */

class AdminExec implements Runnable {
    /**
     * The running command stays at index 0 until doWork returns or throws, so commands enqueued
     * meanwhile wait behind it.
     */
    Vector  commands = new Vector();
    Thread        runningTask = null;

    static AdminExec m_workThread;
    static java.awt.Frame m_frame;

    public synchronized IWorkCommand head() {
        return (IWorkCommand)commands.elementAt(0);
    }

    public synchronized IWorkCommand dequeue() {
        Object obj = commands.elementAt(0);

        commands.removeElementAt(0);

        return (IWorkCommand)obj;
    }

    public synchronized void enqueue(IWorkCommand theTask) {
        commands.addElement(theTask);
        theTask.setStatus(1);
        try {
            System.out.println("ADMINEXEC: command " + theTask.getName() + " enqueued !");
        } catch(PropertyException e){;}
        // Wakes the worker if it waits on an empty queue.
        notify();
    }


    public synchronized boolean shouldDoWork() {
        if (commands.size() != 0) return true;
        return false;
    }

    public void run() {
        IWorkCommand task;

        while (true) {
            if (shouldDoWork()) {
                task = head();
                try {
                    task.setStatus(2);
                    task.doWork();
                    dequeue();
                    try {
                        System.out.println("ADMINEXEC: command " + task.getName() + " complete !");
                    } catch(PropertyException e){;}
                }
                catch (Exception e) {
                    // A failing command is reported and still removed, so the loop goes on with
                    // the next one.
                    new ErrorAlert(AdminUtil.getFrame(m_frame), e);
                    dequeue();
                }
            } else {
                // The queue is checked again under the lock that enqueue holds, so a command
                // enqueued after shouldDoWork is not missed.
                synchronized (this) {
                    if (commands.size() == 0)
                        try { wait(); } catch (InterruptedException e) {;}
                }
            }
        }
    }

    public AdminExec() {
    }

    public static void execute(IWorkCommand command) {
        // Only the first call creates the worker and starts its thread.
        if (m_workThread == null) {
            m_workThread = new AdminExec();
            Thread thr = new Thread(m_workThread);
            thr.start();
            // The pause lets the new thread reach run before the first command is enqueued.
            try {Thread.sleep(500);} catch (Exception e) {;}
        }

        m_workThread.enqueue(command);
    }

    public static void setFrame(java.awt.Frame frame) {
        m_frame = frame;
    }

    public static java.awt.Frame getFrame() {
        return m_frame;
    }

    public static void main(String[] args) {
        AdminExecDialog dialog = new AdminExecDialog(new java.awt.Frame(), m_workThread);
        dialog.display();
        ICommand command = null;
    }
}
