package oracle.ldap.admin;

import java.io.IOException;

import oracle.ldap.admin.common.PropertyException;
import oracle.sumatra.net.ldap.LDAPEvent;

/**
 * Wrapper class for Sumatra; passes search results and bound callbacks
 * through to its root object.
 */
public class ServerAccessSumatra extends ServerAccessWrappers implements IServerAccess {

	Root m_root;

/**
 * ServerAccessSumatra no arg constructor
 *
 */

	public ServerAccessSumatra() {
	}

	public ServerAccessSumatra(String user, String pwd, String host, int port,
		Root root) {
		super(user, pwd, host, port);

		if (Root.debugServerAccess)
			System.out.println ("ServerAccessSumatra::constructor()");
		m_root = root;
	}

	public void initInstance(String user, String pwd, String host, int port,
		boolean bSSL, String sSSLAuth, String sKeyStore, String sTrustStore,
		Root root) {

		super.initInstance(user, pwd, host, port,
			bSSL, sSSLAuth, sKeyStore, sTrustStore, root);
		m_root = root;
	}

	/**
	 * A caller that gives only the filter string (change log, replication and subscriber status)
	 * gets it read into criteria, which this search builds its filter from.
	 */
	public boolean findEntry(String key, Object filter, String baseDN, int searchType,
		String attributes[], Object ctx, int maxEntriesCount, int maxWaitTime) throws IOException {
		if (filter == null) try {
			Directory dir = m_root.getDirectory();
			filter = dir.transformCriteria(dir.writeStringToCriteria(key, m_root), m_root, false, false);
		} catch (PropertyException e) {
		}
		return super.findEntry(key, filter, baseDN, searchType, attributes, ctx, maxEntriesCount, maxWaitTime);
	}

	public synchronized void searchFoundEntry(LDAPEvent event) {

		if (isDebug()) {
			String dn = getName(getSearchEntry(event));
			debugMessageLn("\nsearchFoundEntry dn="+dn);
		}
		// pass through to delegated object
		m_root.searchFoundEntry(event);
	}

	public void setRequestCount(int requestCount) {
		m_requestCount=requestCount;
	}

	public void incrementRequestCount() {
		m_requestCount++;
	}

	public void doBoundCallback() {
		if (m_ignoreBoundCallback > 0) {
			m_ignoreBoundCallback--;
			return;
		}
		if (Root.debugServerAccess)
			System.out.println ("doBoundCallback");
		m_root.doBoundCallback();
	}

	public void setRoot(Root root) {
		m_root = root;
	}

}
