/*
 * Describes one directory server connection entry: host, port, size and time limits, an option
 * value, a default flag and a list of search strings. Host and port are exposed as editable
 * properties. registerMessages binds the two properties to their fields with a display width and a
 * port range. startCheck runs run on a background thread, which opens and closes a socket to the
 * host and port and fires a change event when availability flips. saveChanges rejects a blank
 * host, then adds the entry to its ServerList and updates that list.
 */
package oracle.ldap.admin;

import java.net.Socket;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class Server extends AdminProp implements Runnable {
	ServerList m_serverList;
	public String m_server = "";
	/**
	 * Defaults are port 389, time limit 25, size limit 200 and option 0; constructors that omit a
	 * value keep these.
	 */
	public Integer m_port = new Integer(389);
	/* timelimit property */
	public Integer m_timelimit = new Integer(25);
	/* sizelimit property */
	public Integer m_sizelimit = new Integer(200);
	/* ACP option property */
	public Integer m_acpoption = new Integer(0);
	/* default server setting */
	public boolean m_defServer = false;
	/* vector containing the ACP search strings */
	public Vector m_acpsearch = null;

	/**
	 * Last known reachability, changed only by run. It starts false, so the first successful check
	 * fires an event.
	 */
	public boolean m_available;

	static final int PR_SERVER = 1060864;
	static final int PR_PORT = 2109441;
	static final int PR_AVAILABLE = 1454082;
	/**
	 * Thread of the check in progress, or null; stopCheck clears it when run ends so that a later
	 * startCheck can start a new check.
	 */
	Thread m_checkThread;

	public Server() {
	}

	public Server(ServerList serverList) {
		m_serverList = serverList;
	}

	/**
	 * Copies only host and port from the other entry; the limits, option and search list keep
	 * their defaults.
	 */
	public Server(ServerList serverList, Server obj) {
		m_serverList = serverList;
		m_server = obj.getHost();
		m_port = obj.getPort();
	}
	public Server(ServerList serverList, String host, Integer port) {
		m_serverList = serverList;
		m_server = host;
		m_port = port;
	}

	/**
	 * The size limit comes before the time limit in this parameter order.
	 */
	public Server(ServerList serverList, String host, Integer port, Integer sizelimit, Integer timelimit, Integer acpoption) {
		m_serverList = serverList;
		m_server = host;
		m_port = port;
		m_timelimit = timelimit;
		m_sizelimit = sizelimit;
		m_acpoption = acpoption;
	}

	public Server(ServerList serverList, String host, Integer port, Integer sizelimit,
                                       Integer timelimit, Integer acpoption, Vector acplist) {
		m_serverList = serverList;
		m_server = host;
		m_port = port;
		m_timelimit = timelimit;
		m_sizelimit = sizelimit;
		m_acpoption = acpoption;
		m_acpsearch = acplist;
	}

	public void registerMessages() {
		super.registerMessages();

		registerPropField(PR_SERVER, LDAPLang.getStrHostPlbl(), LDAPLang.getStrHostPdsc(), "m_server");
		registerPropField(PR_PORT, LDAPLang.getStrPortPlbl(), LDAPLang.getStrPortPdsc(), "m_port");
		registerPropWidth(PR_SERVER, 15);
		registerPropWidth(PR_PORT, 15);
		// Ports are accepted only from 0 to 65535.
		registerPropRange(PR_PORT, 0, 65535);
	}

	public Object getProp(int prop) throws PropertyException {
		switch(prop) {
		default:
			return super.getProp(prop);

		case PR_EDITOR_TITLE:         return LDAPLang.getStrEditorTitle13();
		case 1638408:   return "images/ldapadmin.gif";
		case PR_HELP_BASE_FILE_NAME:
			return RootList.getHelpBaseFileName();
		case PR_EM_HELP_BASE_FILE_NAME:
			return RootList.getEMHelpBaseFileName();
		case PR_HELP_TOPIC:     return "directory_server_connection";
		case PR_GRID_VIEW_STATUS:      return new Integer(12*4);
		case PR_MAIN_BUTTON_STATUS:       return new Integer(12);
		case PR_MODAL:   return Boolean.TRUE;
		case PR_AWT_DIALOG:      return Boolean.TRUE;
		case PR_AVAILABLE:   return (m_available? LDAPLang.getStrYes() : LDAPLang.getStrNo());
		}
	}

	/**
	 * Starts a thread only when no check is pending, so repeated calls during a check start just
	 * one thread.
	 */
	public synchronized void startCheck() {
		if(m_checkThread == null) {
			m_checkThread = new Thread(this);
			m_checkThread.start();
		}
	}
	public synchronized void stopCheck() {
		m_checkThread = null;
	}
	public void checkAvailable() {
		startCheck();
	}

	/**
	 * A socket that opens counts as available, and any exception, such as a refused connection or
	 * an unknown host, counts as unavailable. Events go out only on a change, so repeated checks
	 * with the same outcome stay silent.
	 */
	public void run() {
		try {
			Socket socket = new Socket(m_server, m_port.intValue());
			socket.close();
			if(!m_available) {
				m_available = true;
				sendAdminPropertyChangeEvents(PR_AVAILABLE, LDAPLang.getStrYes());
			}
		} catch (Exception e) {
			if(m_available) {
				m_available = false;
				sendAdminPropertyChangeEvents(PR_AVAILABLE, LDAPLang.getStrNo());
			}
		}
		stopCheck();
	}

	public String getHost(){
		return m_server;
	}

	public void setHost(String host) {
		m_server = host;
	}

	public Integer getPort() {
		return m_port;
	}

	public void setPort(Integer port) {
		m_port = port;
	}

	public Integer getTimeLimit() {
		return m_timelimit;
	}

	public void setTimeLimit(Integer timelimit) {
		m_timelimit = timelimit;	
	}

	public Integer getSizeLimit() {
		return m_sizelimit;
	}

	public void setSizeLimit(Integer sizelimit) {
		m_sizelimit = sizelimit;
	}

	public Integer getAcpOption() {
		return m_acpoption;
	}

	public void setAcpOption(Integer acpoption) {
		m_acpoption = acpoption;	
	}

	public void unsetDefaultServer() {
		m_defServer = false;
	}

	public void setDefaultServer() {
		m_defServer = true;
	}

	public boolean isDefaultServer() {
		return m_defServer;
	}

	public void saveChanges(int resolution) throws SaveChangeException {
		// A host made only of whitespace is rejected before the entry joins the list.
		if(m_server.trim().equals("")) {
			throw new SaveChangeException(LDAPLang.getStrInvalidServer());
		}
		m_serverList.addChildUnique(this);
		m_serverList.update();
	}

	public String toString() {
		return m_server + "@" + m_port;
	}

	/**
	 * One "@"-separated line ending in a newline, such as "host@389@200@25@0@false\n" for an entry
	 * with default values; the search strings are not included.
	 */
	public String toLine() {
		return m_server + "@" + m_port + "@" + m_sizelimit + "@"
			  + m_timelimit + "@" + m_acpoption + "@" + m_defServer +"\n";
	}

	public ServerList getServerList() {
		return m_serverList;
	}

	public void addAcpsSearch(String str) {
		// The list is created on first use.
		if(m_acpsearch == null) {
			m_acpsearch = new Vector();
		}
		m_acpsearch.addElement(str);
	}

	public int getSearchCount() {
		if(m_acpsearch != null) {
			return m_acpsearch.size();
		} else {
			return 0;
		}
	}

	/**
	 * Returns null when there is no list; an index past the end makes Vector.elementAt throw.
	 */
	public String getSearchStringAt(int index) {
		if(m_acpsearch != null) {
			return (String)m_acpsearch.elementAt(index);
		}
		return null;
	}
}
