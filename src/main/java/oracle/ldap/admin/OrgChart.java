package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;

/**
 * Handles searching manager/peers/reports for an entry
 */
public class OrgChart
{
	public OrgChart(RootWrapper parent)
	{
		m_root = parent;
	}

	/**
	 * Search callback. The entry goes into every list whose flag is set, so at most one search
	 * should be active at a time. It is added before its attributes are parsed.
	 */
	void processEntry(Object[] attrs)
	{
		debug("processEntry()");
		SearchedEntry entry = new SearchedEntry();

		if (m_isSearchingManager)
		{
			m_managers.addChild(entry);
		}

		if (m_isSearchingReport)
		{
			m_directReports.addChild(entry);
		}

		if (m_isSearchingPeers)
		{
			m_peers.addChild(entry);
		}

		entry.parseAttrs(attrs, m_root.m_serverAccess);

		if (m_isSearchingManager)
		{
			// The found entry's manager becomes the next DN to look up. The chain ends at an entry
			// with no manager.
			m_managerDN = entry.getManager();
			if (!isValidManager(m_managerDN))
				m_isSearchingManager = false;
			else
			{
				debug("find manager:  " + m_managerDN);
				// Continue searching
				m_isSearchingManager = true;
			}
		}
	}

	/** getManagers() returns an adminlist of String[] { uid, cn, title },
	 * starting with the topmost manager found;
	 * returns null if no manager found
	 **/

	// Whether it is recursively searching managers
	boolean m_isSearchingManager = false;
	AdminList m_managers = null;
	String m_managerDN;

	public void searchManagers()
	{
		// make sure root is set
		m_root.setRoot();

		m_managerDN = m_root.getDirectManager();

		if (!isValidManager(m_managerDN))
			return;

		m_isSearchingManager = true;
		m_managers = new AdminList();

		int count = 0;

		// Capped at 30 lookups so a cyclic manager chain cannot loop forever. A failed lookup
		// ends the search.
		while ((m_isSearchingManager) && count++ < 30)
		{
			// search for manager
			try
			{
				m_root.m_serverAccess.findObjectSync(m_managerDN, null, this);
			}
			catch (Exception ex)
			{
				debug("searchManagers failed:  " + ex);
				m_isSearchingManager = false;
			}
		}
	}

	/** Check if this entry has a manager. */
	boolean isValidManager(String manager)
	{
		// A null or empty DN means no manager.
		return ((manager == null) || (manager.length() == 0)) ? false : true;
	}

	public AdminList getManagers()
	{
		if ((m_managers == null) || (m_managers.countChildren() == 0))
			return null;

		AdminList retVal = new AdminList();
		// Start from the last child
		for (int i = m_managers.countChildren() - 1; i >= 0; i--)
		{
			SearchedEntry curChild = (SearchedEntry) m_managers.nthChild(i);
			String[] value = new String[3];

			// uid
			value[0] = curChild.getUID();

			// cn
			value[1] = curChild.getCN();

			// title
			value[2] = curChild.getTitle();
			debug("getManagers:   " + value[0] + " " + value[1] + " " + value[2]);
			retVal.addChild(value);
		}

		return retVal;
	}

	/** getPeers() returns an adminlist of String[] { uid, cn, title }
	 * for the entries sharing the same direct manager, excluding the current user
	 **/
	boolean m_isSearchingPeers = false;
	AdminList m_peers = null;

	public void searchPeers(String searchStr)
	{
		m_root.setRoot();

		// Find its direct manager first
		String manager = m_root.getDirectManager();

		if ((manager == null) || (manager.length() == 0))
			return;

		m_isSearchingPeers = true;
		m_peers = new AdminList();

		queryDirectReports(manager, searchStr);
	}

	public AdminList getPeers()
	{
		// Not searching peers anymore
		m_isSearchingPeers = false;

		if ((m_peers == null) || (m_peers.countChildren() == 0))
			return null;

		AdminList retVal = new AdminList();
		int count = m_peers.countChildren();

		for (int i = 0; i < count; i++)
		{
			SearchedEntry curChild = (SearchedEntry) m_peers.nthChild(i);
			String[] value = new String[3];

			// uid
			value[0] = curChild.getUID();

			// cn
			value[1] = curChild.getCN();

			// title
			value[2] = curChild.getTitle();
			debug("getPeers:   " + value[0] + " " + value[1] + " " + value[2]);

			// Don't add the current user to the peers list
			if (!value[0].equalsIgnoreCase(m_root.getUID()))
				retVal.addChild(value);
		}

		return retVal;
	}

	/** getReports() returns an adminlist of String[] { uid, cn, title }
	 * for the direct reports of the current entry
	 **/

	boolean m_isSearchingReport = false;
	AdminList m_directReports = null;

	public void searchReports(String searchStr)
	{
		m_root.setRoot();
		debug("searchReports:  m_rootDN = " + m_root.getDN());
		m_isSearchingReport = true;
		m_directReports = new AdminList();

		queryDirectReports(m_root.getDN(), searchStr);
	}

	void queryDirectReports(String manager, String searchStr)
	{
		// search the entries reporting to the manager
		String[] returnAttrs = { "uid", "cn", "title" };
		String[] stringDN = { manager };
		int[] scope = { 4 };

		// Restricts the search to entries whose manager attribute names this DN.
		String[] managerArr = { "manager" };

		try
		{
			// Errors are ignored. The list then stays empty and the matching getter returns null.
			m_root.m_serverAccess.findEntry(stringDN, scope, searchStr, true, returnAttrs, this, 500, 300, managerArr);
		}
		catch (Exception ex)
		{
		}
	}

	public AdminList getReports()
	{
		m_isSearchingReport = false;

		if ((m_directReports == null) || (m_directReports.countChildren() == 0))
			return null;

		AdminList retVal = new AdminList();
		int count = m_directReports.countChildren();

		for (int i = 0; i < count; i++)
		{
			SearchedEntry curChild = (SearchedEntry) m_directReports.nthChild(i);
			String[] value = new String[3];

			// uid
			value[0] = curChild.getUID();

			// cn
			value[1] = curChild.getCN();

			// title
			value[2] = curChild.getTitle();
			debug("getReports:   " + value[0] + " " + value[1] + " " + value[2]);

			retVal.addChild(value);
		}

		return retVal;
	}

	static public boolean DEBUG = false;

	/** Set the flag if these messages are to be printed on the console */
	static public void setSSADebug(boolean debugVal)
	{
		DEBUG = debugVal;
	}

	/** Function used to print a Debug message string. */
	public void debug(String message)
	{
		if (DEBUG)
			System.out.println("OrgChart:  " + message);
	}

	RootWrapper m_root;

}
