/*
 * Backs the user preferences editor. It caches the config file and the server that matches the
 * parent's host and port. When PR_TAB_OBJ_LIST is requested, it lazily builds two tabs bound to
 * that server, a ConfigEntryMgmt and an ACPOptions. saveChanges does nothing here.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class Options extends AdminProp
{
	public Options(Root parent, ServerList serverList)
	{
		// initialize member data
		m_parent = parent;
		// m_serverList must be set before getCfgFile is read, and m_parent before getHost and
		// getPort. The field default of 389 is always overwritten here.
		m_serverList = serverList;
		m_file = m_serverList.getCfgFile();
		server = m_parent.getHost();
		port = m_parent.getPort();
		m_server=m_serverList.getCurrentServer(server, port);
	}

	public Root getRoot()
	{
		return m_parent;
	}

	public void initProps() throws PropertyException
	{
		setProp(PR_STATUS, new Integer(0x10));
	}

	public void saveChanges(int order) throws SaveChangeException
	{
	}

	public void registerMessages()
	{
		super.registerMessages();
	}

	public Object getProp(int id) throws PropertyException
	{
		switch (id)
		{
			case PR_DISPLAY_NAME:
			{
				return null;
			}

			case PR_EDITOR_TITLE:
			{
				// wizard title
				return LDAPLang.getStrUserPrefTitle();
			}

			case 2032706:
			{
				return null;
			}

			case PR_MAIN_BUTTON_STATUS:
			{
				return new Integer(0xc);
			}

			case PR_TAB_STATUS:
			{
				return new Integer(9);
			}

			case PR_STATUS:
			{
				return new Integer(4096);
			}

			case PR_TAB_OBJ_LIST:
			{
				// Each tab is created once and reused on later requests. Config management is
				// listed first.
				if (m_acpoptions == null)
					m_acpoptions = new ACPOptions(m_server,this);

				if (m_cfgmgmt == null)
					m_cfgmgmt = new ConfigEntryMgmt(this, m_server);

				return new IAdminProp[] { m_cfgmgmt, m_acpoptions };
			}

			default:
			{
				return super.getProp(id);
			}
		}
	}

	public ConfigFile getCfgFile()
	{
		return m_file;
	}

	// data members

	Root m_parent;
	ServerList m_serverList = null;
	public ACPOptions m_acpoptions=null;
	public ConfigEntryMgmt m_cfgmgmt=null;
	Server m_server;
	ConfigFile m_file = null;
	String server=null;
	int port=389;
}
