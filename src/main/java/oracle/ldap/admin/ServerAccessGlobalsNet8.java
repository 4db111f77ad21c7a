/*
 * Holds status flags for Net8 connections: bound, connected, data ready, and the add, modify and
 * delete results. While DEBUG is true, the constructor enables debug and setDebug calls are
 * ignored.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;

class ServerAccessGlobalsNet8 extends AdminProp {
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
    /**
     * Read in the constructor, so setting it later does not turn debug on for existing objects. It
     * only makes their setDebug calls do nothing.
     */
    public static boolean DEBUG = false;

	public ServerAccessGlobalsNet8() {
		if(DEBUG)
			super.setDebug(true);
	}
	
    public void setDebug(boolean dbg) {
    	if(DEBUG)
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
