package oracle.ldap.admin;

import java.io.File;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
  * Module:  ServerList.java <BR>
  * Package:  <BR>
  * Description: Server List Object, loaded from and saved to a configuration file. <BR>
  */
public class ServerList extends AdminList implements ICommandParent
{
	// Debug
	static final boolean DEBUG = false;
   
	// Command ID
	static final int CMD_EDIT	 	= 0x1;	// Edit
	
	// Configuration File
	public ConfigFile 	m_cfgFile = null;

	// Command list
	IAdminProp[] _cmdList;
	
	// Configuration File name
	static final String CONFIG_FILE = "osdadmin.ini";		// configuration file

	// EOL mark
	static final char ENDOFLINE_MARK = '\n';				// end of line

	// Separator Mark
	static final char SEPARATOR_MARK = '@';

/** Constructor: Builds a `Server List' Object	
  */
	public ServerList()
	{
		// Starts with an empty child vector. The children are then filled by loadData, which also
		// creates m_cfgFile, so saveData and getCfgFile depend on this constructor having run
		// loadData first.
		super(null, new Vector());

		// Load Data
		loadData(CONFIG_FILE);
		// The sample child is a Server, matching the cast every method here applies to the
		// children.
		setSampleChild(new ServerSample());
		// Build Command List		
		buildCmdList();
	}

/** Register Messages
  */
	public void registerMessages()
	{
		super.registerMessages();
	}


/** Builds Command List
  */
	public void buildCmdList()
	{
		try
		{
			// The array size must equal the number of entries filled in below.
			_cmdList = new CommandProp[3];
			int i = 0;
			_cmdList[i++] = new CommandProp(this, -8,
				LDAPLang.getStrAccessAddPlbl(), LDAPLang.getStrAddDescp(), "images/create.gif");
			_cmdList[i++] = new CommandProp(this, CMD_EDIT,
				LDAPLang.getStrEditLabel(), LDAPLang.getStrEditDescp1(),
				"images/edit.gif", 1, 1);
			_cmdList[i++] = new CommandProp(this, -9,
				LDAPLang.getStrRemove(), LDAPLang.getStrDeleteDescp5(), "images/delete.gif",
				1, 0);
			setCommandList(_cmdList);
		}
		catch (Exception ex)
		{
			this.unexpectedException(ex);
		}
	}

/** Invoke the logic code associated with a command.
  * @param cmdProp The command or an ID associated with a command.
  * @exception PropertyException An exception occurs when trying to 
  * perform the command indicated by propId.
  */
	public IAdminProp doCommand(IAdminProp cmdProp) throws PropertyException
	{
		try {
			// Get the Command ID first and then branch to do the command processing
			int id = ((Integer)cmdProp.getProp(PR_CMD_ID)).intValue();
			switch(id)
			{
				case -8: // Add 
					// Add hands back a new Server for the caller to edit. This method does not add
					// it to the children.
					return new Server(this); // Note: Create a "dummy" entry

				case -9: // Delete
					// Delete removes the entries with no confirmation, and there is no object to
					// return.
					removeChildren(cmdProp);  // Delete entries from parent without asking.
                	return null ;
             	
				case CMD_EDIT: // Edit
					// Retrieve a set of IAdminProp objects from cmdProp
					IAdminProp[] props = null;
					try {
						props = (IAdminProp[])cmdProp.getProp(PR_TABLE_SELECTION);
					} catch (Exception ex)
					{
						this.unexpectedException(ex);
						return null;
					}
					// A null selection means nothing to edit. An empty array fails on props[0] and
					// is wrapped as a PropertyException.
					if (props == null)
						return null;
					// Only the first selected entry is edited.
					return props[0];
				default: return null;
			}
		}
		catch (PropertyException ex)
		{
			// Rethrown as is, so a PropertyException is not wrapped a second time by the catch
			// below.
			throw ex;
		}
		catch (Exception ex)
		{
			throw new PropertyException(ex);
		}
	}


/** Return the value associated with the property Id.
  * @param propId The property id.
  * @return The value associated with the property Id.
  * @exception PropertyException It is thrown when an error occurs
  *            getting propId.
  */
	public Object getProp(int propId) throws PropertyException
	{
		switch(propId)
		{
			case PR_HELP_BASE_FILE_NAME:			// help
				return RootList.getHelpBaseFileName();    
			case PR_EM_HELP_BASE_FILE_NAME:      // used by Enterprise Manager
				return RootList.getEMHelpBaseFileName();
			case PR_TABLE_ROW_LIST:		    // children, checked for availability
			{
				// Every child must be a Server. Availability is checked again on each request for
				// the children.
				IAdminProp[] objs = (IAdminProp[])super.getProp(propId);
				if (objs != null)
				{
					for (int i = 0; i < objs.length; i++)
					{
						((Server)objs[i]).checkAvailable();
					}
				}
				return objs;
			}
			case PR_GRID_VIEW_LOV_BROWSE_ICON:
				return "images/manageDomains.gif";
			case PR_HELP_TOPIC:
				return "select_directory_server" ;
			case PR_STATUS:
				return new Integer(66);
			case PR_GRID_VIEW_LOV_CHILDREN:		    // host names of all servers
			{
				int len = countChildren();
				// The hosts come back in child order, one per child. An empty list gives an empty
				// array.
				String[] hosts = new String[len];
				for (int i = 0; i < len; i++)
				{
					hosts[i] = ((Server)nthChild(i)).getHost();
				}
				return hosts;
			}
			case PR_EDITOR_TITLE:
				return LDAPLang.getStrEditorTitle28();
			case PR_GRID_VIEW_LOV_STATUS:
				return new Integer(3);
			case PR_TABLE_STATUS:
				return new Integer(51200);
			case PR_MODAL:
				return Boolean.TRUE;
			default:
				return super.getProp(propId);
		}
	}    


/** Makes current entry persistent.
  * @param flags Action to be performed
  * @exception SaveChangeException It is thrown when an error occurs
  *    saving changes.
  */
	public void saveChanges(int flags) throws SaveChangeException
	{
		// An empty list is never saved. Saving goes through m_cfgFile, not through the file name
		// given.
		if (countChildren() == 0)
			throw new SaveChangeException(LDAPLang.getStrNoServers());
		// Save it to a file
		saveData(CONFIG_FILE);
	}

/** Returns the default server to be managed.
  */
	public Server getDefaultServer()
	{
	    // The first child flagged as default wins.
	    int len = countChildren();
		for ( int index = 0; index < len; index++ )
		{
			Server srv = (Server)nthChild(index);
			if (srv.isDefaultServer())
				return srv ;
		}
		// With no flagged child, the first child is used. With no children at all, a Server for
		// localhost on the standard LDAP port 389 is returned.
		if (len != 0)
			return (Server)nthChild(0);
		// Return default parameters
		return new Server( this, "localhost",
						   new Integer(389));
	}

/** Unsets the current default server.
  */
	public void unsetDefServer()
	{
	    int len = countChildren();
		for ( int index = 0; index < len; index++ )
			((Server)nthChild(index)).unsetDefaultServer();
	}

/** Get a server port number.
  */
	public int getHostPort( String host, int dfltport )
	{
	    // Matches on host alone, ignoring case; the first match wins. The port is never compared,
	    // and dfltport is returned only when no host matches.
	    int len = countChildren();
		for ( int i = 0; i < len; i++ )
			if (((Server)nthChild(i)).getHost().equalsIgnoreCase( host ))
				return((Server)nthChild(i)).getPort();
		return dfltport;
	}

/** Returns a Server Object which contains the hostName and port No specified as input
  * iff the host name and port number exist in the list. Otherwise, it'll return 'null' value.
  * @param host Host name.
  * @param port port number.
  */    
	public Server getCurrentServer(String host, int port)
	{
		int len = countChildren();
		int index = 0;

		// Both must match: host ignoring case, and port exactly. Returns null if no child matches.
		while (index < len)
		{
			Server thisChild = (Server)nthChild(index);
			if (thisChild.getHost().equalsIgnoreCase(host))
				if (thisChild.getPort().intValue() == port)
					return thisChild ;
			index += 1;
			continue;
		} // end while loop
		return null;
	}

/** Manages file path name
  * @return file String
  */    
	public String getConfigPath()
	{
		// Falls back from user.home to java.home, then to the current directory, so the result is
		// never null.
		String filePath = System.getProperty("user.home");
		if (filePath == null)
			filePath = System.getProperty("java.home");
		if (filePath == null)
			filePath = ".";
		return filePath.trim();
	}

/** Returns a configuration file
  * @param fileName The name of the file.
  * @return A configuration file
  */
	public File getConfigFile(String fileName)
	{
		String filePath = getConfigPath();
		return new File(filePath, fileName);
	}

/** Loads data from a file.
  * @param fileName The name of the file.
  * @return true if file exists; false otherwise.
  */
	public boolean loadData(String fileName)
	{
		Vector servers = null;
		m_cfgFile = new ConfigFile(fileName, this);
		// Null means nothing was loaded; the list keeps whatever children it had. Every loaded
		// element must be a Server.
		servers = m_cfgFile.loadData();
		if (servers == null)
			return false;
		// Create objects
		for (int i = 0; i < servers.size(); i++)
		{
			Server ne = (Server)servers.elementAt(i);
			addChild(ne);
		}
		return true;
	}

/** Saves data to a file.
  * @param fileName The name of the file.
  * @return true if the data has been saved; false otherwise.
  */
	public boolean saveData(String fileName)
	{
		return (m_cfgFile.saveData());
    }
    
    public ConfigFile getCfgFile( )
    {
        return m_cfgFile ;
    }
};
