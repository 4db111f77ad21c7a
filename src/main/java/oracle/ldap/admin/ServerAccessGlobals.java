/*
 * Holds per-connection status flags for server access, plus a debug switch tied to
 * Root.debugServerAccess. When that flag is set, the constructor turns debug on and setDebug
 * ignores every later call, so debug output cannot be switched off.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;

class ServerAccessGlobals extends AdminProp {
	boolean m_bConnecting = true;
	boolean m_searchStarted = false;
    boolean m_bBound = false;
    boolean m_bModifyDone = false;
    boolean m_bConnectionOk = true;
    boolean m_bConnected = false;
    boolean m_bDataReady = false;
    boolean m_bDeleteDone;
    boolean m_bAddDone;
    boolean m_bModifyOk;
    boolean m_bDeleteOk;
    boolean m_bAddOk;
    boolean m_bBindFailed = false;

    /**
     * Static, so a single error code is shared by every instance in the JVM rather than kept per
     * connection.
     */
    static int m_errorCode = 0;
	
	public ServerAccessGlobals() {
		if(Root.debugServerAccess)
			super.setDebug(true);
	}
	
    public void setDebug(boolean dbg) {
    	if(Root.debugServerAccess)
    		return;
    	super.setDebug(dbg);
    }

	public void setBound(boolean bound) {
		m_bBound = bound;
	}
	
	public void setConnected(boolean connected) {
		m_bConnected = connected;
	}
	
    public boolean isConnected() {
    	return m_bConnected;
    }
    
    public boolean isBound() {
    	return m_bBound;
    }
}
