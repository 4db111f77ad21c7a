/*
 * Wraps another RootWrapper for views, reusing its server access and printing search progress when
 * DEBUG is set.
 */
package oracle.ldap.admin;

/**
 * ViewedEntry is used by views. 
 */
public class ViewedEntry extends RootWrapper
{
    RootWrapper m_root;
    
    public ViewedEntry(RootWrapper root)
    {
        super();
        m_root = root;
        m_serverAccess = m_root.getServerAccess();
    }

    void setRoot()
    {
        // The shared server access must be a ServerAccessSumatra, because it is cast before this
        // object is registered as its root.
        debug("setRoot() ...  ");
        ((ServerAccessSumatra)m_serverAccess).setRoot(this);       
    }
    
    /* For View */
    public void searchFoundEntry2(Object obj)
    {
        debug("searchFoundEntry2 ...  ");
        super.searchFoundEntry2(obj);
        debug("m_firstName = " + m_firstName);
    }
    
    public void debug(String msg)
    {
        if (DEBUG)
        {
            System.out.println("ViewedEntry:  " + msg);
        }
    }    
} // ViewedEntry
