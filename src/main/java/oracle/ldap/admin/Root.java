/*
 * Keeps the logon settings and the live session for one directory server, and serves as the root
 * node under which that server's administration nodes are built. Reading the tree children, or
 * saving the logon, calls connect, which loads and initialises an access object in initClient;
 * once doBoundCallback runs, the root entry is searched with this root as the callback label.
 * Every search result arrives in searchFoundEntry2, which dispatches on that label: the root's own
 * result builds m_children in a fixed order and starts the ACL and subschema searches, while other
 * labels hand entries to the node that asked for them. initDSE later replaces a shared placeholder
 * at position 0 with the real system entry, and getProp waits for it before returning children or
 * tab pages. shutdown releases every node and the access object and clears the connected state,
 * and getAttrPropId keeps a two-way table of generated property ids for attribute names.
 */
package oracle.ldap.admin;

import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.AdminURL;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The CommandProp objects in m_cmdList are built with this root as their first argument, and
 * doCommand handles their ids -4, -5 and CMD_OPTIONS along with CMD_NEW_ENTRY.
 */
public class Root extends AdminProp
implements ICommandParent
{
	/**
	 * Serves both as the search base and as the callback label for the base schema refresh in
	 * reloadSchemaModifiers; the result branch that matches this label does nothing.
	 */
	final static String ATTR_BASE_SCHEMA_LIST = "cn=baseschema";
	/**
	 * Read as a root entry attribute type whose values fill m_catalogDn, and also passed as the
	 * callback label for catalog searches, whose results set the cataloged flag on attributes.
	 */
	final static String ATTR_CATALOG_ENTRY_DN = "orclcatalogentrydn";

	/**
	 * A value of 1 makes searchFoundEntry2 build an ACPsMgmt node, and any other value an
	 * AccessCtrlPoints node; loadOptions copies it from the stored server entry before that choice
	 * is made.
	 */
	int m_acpoption = 0;
	/**
	 * Defaults until loadOptions copies the stored server's limits; they are only read back
	 * through the accessors near the end of the class.
	 */
	int m_timelimit = 25;
	int m_sizelimit = 200;

	public static final int  CMD_OPTIONS        = -8200;

	static final String ACCESSDIRECTIVE = "accessdirective";

	/**
	 * doCommand answers this id with the new child offered by m_directory.
	 */
	static final int  CMD_NEW_ENTRY		= -8;

	/**
	 * PR_HOST and PR_HOST_HIDDEN both read m_host, but setProp treats them differently: PR_HOST
	 * also looks up the port for the new host, while PR_HOST_HIDDEN stores only the host.
	 */
	static final int  PR_HOST				= 1585154;
	static final int  PR_HOST_HIDDEN		= 1650690;
	static final int  PR_PORT			= 3026947;
	static final int  PR_USER				= 1585157;
	static final int  PR_PASSWORD			= 14168070;

	static final int  PR_MARK			= 8990727;
	static final int  PR_IDLE_AMOUNT	= 2699272;
	static final int  PR_SSL_ENABLED	= 8925193;

	static final int  PR_NAMING_CONTEXTS= 4730891;
	static final int  PR_SUBSCHEMA_DNS	= 4730892;
	static final int  PR_SUBACL_DNS				= 4730893;
	static final int  PR_SYS_OP_ATTRS		= 4730894;

	static final int  PR_SSL_LOCATION			= 1585167;
	static final int  PR_SSL_PASSWD			= 14168080;
	static final int  PR_SSL_AUTH_LEVEL		= 1585169;
	/**
	 * Static settings shared by every Root instance in the process.
	 */
	public static String odm_home = null;
	/**
	 * When true, the logon page lists sslLogonProps and initClient chooses between the first two
	 * access classes; when false only logonProps and the third class are used.
	 */
	public static boolean SSLEnabled = true;
	/**
	 * Forces initClient onto the first access class even when this root has SSL switched off,
	 * provided SSLEnabled is true.
	 */
	public static boolean NNFLEnabled = false;
	public static String oracle_home = null;
	public static boolean MetaDirEnabled = false;
	/**
	 * Turns on console tracing; the debug flags below switch setDebug on inside the matching
	 * branch of searchFoundEntry2.
	 */
	public static boolean DEBUG = false;
	public static boolean debugSaveEntry = false;
	public static boolean debugLoadSchema = false;
	public static boolean debugSearchEntry = false;
	public static boolean debugSaveACI = false;
	public static boolean debugSaveObjectClass = false;
	public static boolean debugSaveAttribute = false;
	public static boolean debugDeleteEntry = false;
	public static boolean debugAccessItemEntry = false;
	public static boolean debugConfMgmt = false;
	public static boolean debugDirTree = false;
	public static boolean debugAuditLog = false;
	public static boolean debugServerAccess = false;
	public static boolean debugDirectory = false;
	public static boolean debugPwdMgmt = false;
	public static boolean debugChangeLogs = false;
	public static boolean debugPlugIns = false;
	public static boolean debugAUConstraints = false;
	public static boolean debugGarbageColls = false;
	public static boolean debugReplica = false;

	/**
	 * Placeholder put at position 0 of m_children while the root entry is processed; initDSE
	 * inserts the real system entry ahead of it and then removes it. Being static, one placeholder
	 * serves all instances.
	 */
	static final AdminProp m_dummySysOpParams = new AdminProp();
	/**
	 * Fields shown on the logon page when SSLEnabled is true; logonProps holds the first four of
	 * them for the plain case.
	 */
	static int[] sslLogonProps = {
		PR_USER,
		PR_PASSWORD,
		PR_HOST,
		PR_PORT,
		PR_SSL_ENABLED,
		PR_SSL_LOCATION,
		PR_SSL_PASSWD,
		PR_SSL_AUTH_LEVEL
	};

	static int[] logonProps = {
		PR_USER,
		PR_PASSWORD,
		PR_HOST,
		PR_PORT
	};

	final static int m_maxResults = 200;
	NamingContexts m_namingContexts;

	/**
	 * Created on the first PR_VISIBLE_PROPERTY_LIST_OF_VALUES request; loadOptions returns early
	 * while it is null, and saveData needs it set.
	 */
	RootServerList m_rootServerList = null;


	Directory m_directory;
	Names		m_adminNamesHolder;

	// Save the connected-to server to detect if user typed new information into
	// one of the logon id fields
	String		m_connectedHost = null;
	String		m_connectedUser = null;
	String		m_connectedPassword = null;
	int			m_connectedPort = 0;

	/**
	 * Supplies the default server, the port lookup for a typed host and the server list; the host
	 * and port constructors leave it null, so those paths need the RootList constructor.
	 */
	RootList	m_parent = null;

	/**
	 * Chosen and created in initClient only while null, reused across reconnects, and released and
	 * cleared by shutdown.
	 */
	IServerAccess	m_serverAccess;

	int		m_idleAmount = 200;
	String	m_user = "";
	String  m_password = "";
	String  m_displayName;
	/**
	 * Filled by the root entry branch of searchFoundEntry2 in a fixed order that
	 * PR_TREE_VIEW_CHILDREN_LIST relies on when it picks nodes by position.
	 */
	Vector	m_children;
	String	m_host = "";
	int     m_port = 389;
	boolean  m_ssl_enabled = false;
	/**
	 * Display-order copy of twelve children, built once per root entry search and cleared by that
	 * search and by shutdown.
	 */
	IAdminProp[] m_newChildren;

	/**
	 * Stays null until initDSE builds it; getProp polls for it before returning children or tab
	 * pages.
	 */
	DSEEntry m_sysOpParams;
	IAdminProp m_serverManager;
	IAdminProp m_auditLogs;
	IAdminProp m_pwdMgmts;
	IAdminProp m_pwdVerMgmt;
	IAdminProp m_changeLogs;
	IAdminProp m_plugIns;
	IAdminProp m_auConstraints;
	IAdminProp m_garbageColls;
	IAdminProp m_replicas;
	int m_namingCtxPropId;

	/**
	 * Static, built by the first registerMessages call and reused by later instances.
	 */
	static Hashtable m_sslLevels;
	/**
	 * Must be one of the keys of m_sslLevels, that is 1, 32 or 64; 1 is the default.
	 */
	public String m_sslLevel = "1";
	public String m_sslPassword = "";
	public String m_sslLocation = "";

	boolean m_bBound = false;
	/**
	 * Set by connect from the result of the access object's connect; callers read it straight
	 * after calling connect to decide whether to fail.
	 */
	boolean      m_bConnectionOk = false;


	/**
	 * Static, so one getProp(PR_CMDLINE_STATUS) on any instance sets it for all of them.
	 */
	static boolean m_usingCommandLine = false;
	IAdminProp[] m_cmdList;
	/**
	 * Catalog DNs taken from the root entry; reloadSchemaModifiers searches each one, and shutdown
	 * clears the list.
	 */
	Vector m_catalogDn;

	public static boolean isClientCommandLine()
	{
		return m_usingCommandLine;
	}

	/**
	 * True only for the duration of the synchronous refresh search in doCommand.
	 */
	boolean m_refreshSysOp = false;
	/**
	 * Stored by setProp(PR_EDITOR_CANCEL) and returned unchanged by getProp.
	 */
	Object m_editorCancelObj = null;

	public Root()
	{
		super();

		setStatusMessage(LDAPLang.getStrNotConnected());

		// Slot 0 is the connect/disconnect command, slot 1 refresh and slot 2 options;
		// setConnected rewrites slot 0 and enables or disables slot 1.
		m_cmdList = new IAdminProp[3];

		// m_bConnected is still false here, so the Connect form is built; setConnected swaps in
		// the Disconnect form once the session is bound.
		if (isConnected())
			m_cmdList[0] = new CommandProp(this, -4,
					LDAPLang.getStrDisconnect(),
					LDAPLang.getStrDisconnect() + "...",
					"images/disconnect.gif");
		else
			m_cmdList[0] = new CommandProp(this, -4,
					LDAPLang.getStrConnect(),
					LDAPLang.getStrConnect() + "...",
					"images/connect.gif");

		m_cmdList[1] = new CommandProp(this, -5,
					LDAPLang.getStrCmdRefresh(),
					LDAPLang.getStrCmdRefresh() + "...",
					"images/refresh.gif");

		m_cmdList[2] = new CommandProp(this, CMD_OPTIONS,
			LDAPLang.getStrUserPrefTitle(),
			LDAPLang.getStrUserPrefTitle(),
			"images/options.gif");

		try
		{
			// Gives the refresh command its initial status; a failure is reported through
			// unexpectedException and construction continues.
			m_cmdList[1].setProp(PR_CMD_STATUS, new Integer(4));
		}
		catch(Exception e)
		{
			unexpectedException(e);
		}
	}

	public void registerMessages()
	{
		super.registerMessages();

		// Host-tab fields for the logon page; the SSL fields further down go on their own tab.
		registerPropOnTabPage(PR_USER,
							  LDAPLang.getStrUserPlbl(), LDAPLang.getStrUserPdsc(),
							  LDAPLang.getStrHostPtab());
		registerPropOnTabPage(PR_PASSWORD,
							  LDAPLang.getStrPasswordPlbl(),
							  LDAPLang.getStrPasswordPdsc(),
							  LDAPLang.getStrHostPtab());

		registerPropOnTabPage(PR_HOST,
							  LDAPLang.getStrHostPlbl(), LDAPLang.getStrHostPdsc(),
							  LDAPLang.getStrHostPtab());
		registerPropOnTabPage(PR_HOST_HIDDEN,
							  LDAPLang.getStrHostPlbl(), LDAPLang.getStrHostPdsc(),
							  LDAPLang.getStrHostPtab());
		registerPropOnTabPage(PR_PORT,
							  LDAPLang.getStrPortPlbl(), LDAPLang.getStrPortPdsc(),
							  LDAPLang.getStrHostPtab());
		registerPropOnTabPage(PR_SSL_ENABLED,
							  LDAPLang.getStrSSLEnabled(),
							  "",
							  LDAPLang.getStrHostPtab());

		// Registered without a tab page, unlike the logon fields around it.
		registerProp(PR_IDLE_AMOUNT,
					 LDAPLang.getStrIdleAmountPlbl(), LDAPLang.getStrIdleAmountPdsc());

		registerPropOnTabPage(PR_SSL_LOCATION,
							 LDAPLang.getStrSslLocationPlbl(),
							 LDAPLang.getStrEmptyString(),
							 LDAPLang.getStrSslLocationPtab());
	  registerPropWidth(PR_SSL_LOCATION, 30);
							 
		registerPropOnTabPage(PR_SSL_PASSWD,
							 LDAPLang.getStrSslPasswdPlbl(),
							 LDAPLang.getStrEmptyString(),
							 LDAPLang.getStrSslLocationPtab());

		registerPropOnTabPage(PR_SSL_AUTH_LEVEL,
							  LDAPLang.getStrSslAuthLevelPlbl(),
							  LDAPLang.getStrEmptyString(),
							  LDAPLang.getStrSslLocationPtab());

		// Keys are strings so they match m_sslLevel, which holds the chosen level as a string.
		if (m_sslLevels == null)
		{
			m_sslLevels = new Hashtable();
			m_sslLevels.put("1", LDAPLang.getStrNoSslAuth());
			m_sslLevels.put("32", LDAPLang.getStrNoSslServer());
			m_sslLevels.put("64", LDAPLang.getStrNoSslClientServer());
		}

		registerPropListOfValues(PR_SSL_AUTH_LEVEL, m_sslLevels);

		// The strings are the names of the public SSL fields declared above.
		registerPropField(PR_SSL_LOCATION, "m_sslLocation");
		registerPropField(PR_SSL_PASSWD, "m_sslPassword");
		registerPropField(PR_SSL_AUTH_LEVEL, "m_sslLevel");
	}

	/**
	 * Chains to the default constructor first, so the commands exist before the parent is set.
	 */
	public Root(RootList parent)
	{
		this();
		m_parent = parent;
	}

	/**
	 * Runs this(host), which runs this(), then replaces the default port 389.
	 */
	public Root(String host, int port)
	{
		this(host);
		m_port = port;
	}

	public Root(String host)
	{
		this();
		m_host = host;
	}


	/**
	 * Builds on the host and port constructor, then stores the per-root SSL settings that
	 * initClient passes to the access object.
	 */
	public Root(String host, int port, boolean ssl_enabled, String sslLevel, String sslLocation, String sslPassword)
	{
		this(host, port);
		m_ssl_enabled = ssl_enabled;
		m_sslLevel = sslLevel;
		m_sslLocation = sslLocation;
		m_sslPassword = sslPassword;
	}

	public Object getProp(int propID) throws PropertyException
	{
		// Loop counter shared by the two waiting loops and the reorder below.
		int s;

		switch(propID)
		{
			// An empty host is filled from the parent's default server, setting the port too, so
			// reading the host can change the port; m_parent must be set on this path.
			case PR_HOST:
			case PR_HOST_HIDDEN:
				if(m_host == null || m_host.equals(""))
				{
					Server firstServer = m_parent.getDefaultServer();

					m_host = firstServer.getHost();
					m_port = firstServer.getPort();
				}

				if (DEBUG) System.out.println("PR_HOST");
				return m_host;

			// Same fallback as PR_HOST, so a port read before the host still belongs to the
			// default server.
			case PR_PORT:
				if (m_host == null || m_host.equals(""))
				{
					Server firstServer = m_parent.getDefaultServer();

					m_host = firstServer.getHost();
					m_port = firstServer.getPort();
				}

				if (DEBUG) System.out.println("PR_PORT");
				return new Integer(m_port);
			case PR_USER:
				return m_user;

			// Returns 1 while shutdown runs. Otherwise 0x300000 is ORed with 24576 when
			// disconnected, or when connected with 4096 if both children and system entry exist
			// and 1 if either is missing, plus 2 when modified, 4 when connected and the anonymous
			// flag. Example: connected, unmodified, not anonymous, children built but no system
			// entry yet gives 0x300000|1|4 = 0x300005. PR_LAST_ERROR tests that low bit.
			case PR_STATUS:
				if (isShutdowning())
					return new Integer(1);

				return new Integer(0x300000
								 | (isConnected()?((m_children!=null&&m_sysOpParams!=null)?4096:1):24576)
								 | (isModified()?2:0)
								 | (isConnected()?4:0)
								 | (isAnonymous()?STATUS_CONNECTED_AS_ANONYMOUS:0));
			case PR_PASSWORD:
				return m_password;

			case PR_SSL_ENABLED:
				return new Boolean(m_ssl_enabled);

			// The static SSLEnabled decides the field list for every root, whatever this root's
			// m_ssl_enabled is.
			case PR_VISIBLE_PROPERTY_LIST:
				if (SSLEnabled)
					return sslLogonProps;
				else
					return logonProps;

			case PR_LOGON_TITLE:
				return LDAPLang.getStrLogonTitle1();

			case PR_LOGON_BKGRND:
				return "images/logonBkgrnd.gif";

			case PR_COPY_RIGHTS:
				return LDAPLang.getStrOracleCopyrights();


			case PR_FONT_COLOR:
				return new Integer(isConnected()?1:2);


			// An explicit m_displayName wins. Otherwise, connected as cn=admin to h on 389 gives
			// cn=admin@h:389, with an empty user h:389; disconnected with host h gives h:389
			// followed by the not-connected text.
			case PR_DISPLAY_NAME:
				if(m_displayName != null)
					return m_displayName;

				if (isConnected())
				{
					if(!m_user.trim().equals(""))
						return m_user + "@" + m_host + ":" + m_port;
					else
						return m_host + ":" + m_port;
				}
				else
				{
					if(!m_host.trim().equals(""))
						return m_host + ":" + m_port + LDAPLang.getStrNotConnected();
					else
						return LDAPLang.getStrOIDServerNotConnected();
				}

			case PR_STATUS_MESSAGE:
				return m_statusMessage;

			// Both disconnected cases return the same image; setConnected announces this property
			// whenever the connection state flips.
			case 1638408:
				if (isConnected())
					return "images/ldapadmin.gif";
				else if(!m_host.trim().equals(""))
					return "images/ldapdisconnectedadmin.gif";
				else
					return "images/ldapdisconnectedadmin.gif";

			case PR_EDITOR_TITLE:
				return LDAPLang.getStrOIDServer();

			// The component text is user:host:port, e.g. cn=admin:h:389, or host:port when the
			// user is blank.
			case PR_ADMPROP_URL:
			{
				if(DEBUG)	System.out.println("PR_ADMPROP_URL");
				return AdminURL.makeComponent(getClass().getName(),
						!m_user.trim().equals("")
						? m_user + ":" + m_host + ":" + m_port
						: m_host + ":" + m_port);
			}
			// When connected the break falls through to super.getProp; otherwise a fixed top inset
			// of 100 is returned.
			case PR_GRID_VIEW_INSET_TOP:
				if (isConnected())
					break;
				return new Integer(100);

			case PR_EDITOR_CANCEL:
				return m_editorCancelObj;

			case PR_ACCESS:
				return new Integer(3);

			case PR_TAB_STATUS:
				return new Integer(1);

			case PR_GRID_VIEW_STATUS:
				return new Integer(1050624);

			case PR_MAIN_BUTTON_STATUS:
				return new Integer(8);

			// Reading the children connects on demand: connect runs initClient and the access
			// object's connect, and a failed connect throws with the access object's error text
			// and code 6.
			case PR_TREE_VIEW_CHILDREN_LIST:
				if (isShutdowning())
					return null;

				if ( !isConnected() )
				{
					connect();	// establishes bind connection
					if (! m_bConnectionOk ) {
						throw new PropertyException(getErrorMessage(), 6, propID, null);
					}

				}

				// Null children mean the root entry result has not populated the list yet.
				if(m_children == null )
				{
					setStatusMessage(LDAPLang.getStrNoChildren());
					return null;
				}
				setStatusMessage(LDAPLang.getStrReady());
				// Built once and reused until the next root entry result or shutdown clears
				// m_newChildren.
				if (m_newChildren == null)
				{
					// wait for the initialization to complete
					for (s=0; m_sysOpParams==null && s < 50 ; s++)
					{
						// Up to 50 sleeps of 500 ms, at most 25 seconds, ending early once initDSE
						// sets m_sysOpParams; interruptions are ignored, and the reorder goes
						// ahead even if it is still null.
						try
						{
							Thread.sleep(500);
						}
						catch(Exception e)
						{
						}
					}

					// The root entry branch of searchFoundEntry2 yields sixteen nodes; with fewer
					// than twelve, the present ones are listed in the message, the session is shut
					// down and the read fails.
					if(m_children.size() < 12)
					{
						StringBuffer strBuff = new StringBuffer();

						int size = m_children.size();
						for (s=0; s<size; s++)
						{
							Object ob = m_children.elementAt(s);
							if(ob != null) strBuff.append("   " + ob.toString() + "\n");
						}

						setProp(PR_CLIENT_SHUTDOWN, Boolean.TRUE);
						throw new PropertyException(LDAPLang.getStrNoChildren() + "\n" + strBuff.toString());
					}

					// reorder the children for display
					s = 0;
					m_newChildren = new IAdminProp[12];

					// Positions as appended by searchFoundEntry2: 7 access-control node, 13
					// AUConstraints, 8 AuditLogs, 11 ChangeLogs, 3 Directory, 14 GarbageColls, 9
					// PwdMgmts, 10 PwdVerMgmt, 12 PlugIns, 15 ReplMgmt, 1 SubSchemaDns, 6 Procs.
					// Positions 0, 2, 4 and 5, the system entry, SubACLDns, DirTree and Names, are
					// left out of the tree. A change to the append order there must be mirrored
					// here.
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(7);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(13);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(8);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(11);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(3);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(14);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(9);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(10);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(12);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(15);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(1);
					m_newChildren[s++] = (IAdminProp)m_children.elementAt(6);
				}

				return m_newChildren;

			case PR_COMMAND_LIST:
				return m_cmdList;

			case PR_HELP_TOPIC:
				return "logging_on";

			case PR_GRID_VIEW_TAB_HELPFILE_LIST:
					return new String[]
					{
						RootList.getHelpBaseFileName(),
						RootList.getHelpBaseFileName()
				};

		// Sets the static command-line flag, then breaks so super.getProp supplies the value.
		case PR_CMDLINE_STATUS:
			m_usingCommandLine = true;
			break;

		// Disconnected gives null. Connected with the low status bit set, meaning the children or
		// the system entry are missing, throws a reminder-only access-rights error; otherwise
		// super answers.
		case PR_LAST_ERROR:
				if(!isConnected())
					return null;
			else if ((((Integer)getProp(PR_STATUS)).intValue()
					 & 1) == 1)
			{
				PropertyException e = new PropertyException(
					LDAPLang.getStrErrInsufficientAccessRights());
				e.setReminder();	// don't show, only remember
				throw e;
			}
			break;

		case PR_GRID_VIEW_TAB_HELPTOPIC_LIST:
			return new String[]
				{
		"logging_on",
		"ssl_login"
    };
		case PR_HELP_BASE_FILE_NAME:
			return RootList.getHelpBaseFileName();
		case PR_EM_HELP_BASE_FILE_NAME:
			return RootList.getEMHelpBaseFileName();

		// The server list and logon lookup are created and registered once; the value itself still
		// comes from super.getProp.
		case PR_VISIBLE_PROPERTY_LIST_OF_VALUES:
				if(m_rootServerList == null)
				{
					m_rootServerList = new RootServerList(this, this);

			// the server list and logon lookup provide values for the host and user fields
			registerPropListOfValues(PR_HOST, m_rootServerList);
			registerPropListOfValues(PR_USER, new LogonLookup(this));
				}
				break;

			case PR_GRID_PANEL_OBJ_LIST:
			case PR_TAB_OBJ_LIST:
			{
				// If the user didn't have bind permission,
				// then these will be null

				for (s=0; m_sysOpParams==null && s < 50 ; s++)
				{
					try
					{
						Thread.sleep(500);
					}
					catch(Exception e)
				 	{
					}
				}

				// Still null after up to 25 seconds of waiting means the system entry never
				// arrived, which is reported as a remembered access-rights error.
				if (m_sysOpParams==null)
				{
					PropertyException e = new PropertyException(
						LDAPLang.getStrErrInsufficientAccessRights());
					e.setReminder();	// don't show, only remember
					throw e;
				}

				// return a tab page
				if(propID == PR_GRID_PANEL_OBJ_LIST)
				{
	       			m_sysOpParams.setProp(PR_GRID_VIEW_GROUP_TITLE,
						LDAPLang.getStrSysOpAttrs());

					return new IAdminProp[]	{
						m_sysOpParams, m_serverManager
							};
				}
				else
				{

					// provide tab combo page with other tabpages
					int propIds[] = { PR_COMMAND_LIST };
					// The view wraps m_sysOpParams with PR_COMMAND_LIST answered as null.
					Object	values[] = { null };
					IAdminProp passwordPanel = null;
					IAdminProp auditLevelPanel = null;
					IAdminProp debugPanel = null;
					IAdminProp restrictionPanel = null;
					IAdminProp optimizerPanel = null;

				// Always true here, since the null case was thrown above.
				if (m_sysOpParams != null)
				{
	   			  auditLevelPanel = m_sysOpParams.getAuditLevelEditor();
	   			  passwordPanel = m_sysOpParams.getPasswordsEditor();
	   			  debugPanel = m_sysOpParams.getDebugFlagsEditor();
	   			  restrictionPanel = m_sysOpParams.getPwdMgmtEditor();
	   			  optimizerPanel = m_sysOpParams.getOptimizeEditor();

	  			}

					// Tab order: the system entry view, then each editor the system entry offers
					// in the fixed order password, audit level, debug, password management,
					// optimizer, and the server manager last.
					Vector v = new Vector();

	 				v.addElement(new AdminPropView(m_sysOpParams, propIds, values));
					if(passwordPanel != null)
	 	 				v.addElement(passwordPanel);
					if(auditLevelPanel != null)
	 	 				v.addElement(auditLevelPanel);
					if(debugPanel != null)
	 	 				v.addElement(debugPanel);
					if(restrictionPanel != null)
	 	 				v.addElement(restrictionPanel);
					if(optimizerPanel != null)
	 	 				v.addElement(optimizerPanel);
					v.addElement(m_serverManager);

					return (IAdminProp[]) vectorToObjectArray(v);
	 			}
			}
			default:
				break;
		}
		// Unhandled ids, and the cases that break above, are answered by AdminProp.
		return super.getProp(propID);
	}


	public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
	{
		try
		{
			// The id is read from the command; CMD_NEW_ENTRY, -4, -5 and CMD_OPTIONS are handled
			// and any other id returns null.
			int command = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();
			if (command == CMD_NEW_ENTRY)
			{
				return (IAdminProp)m_directory.getProp(PR_NEW_CHILD);
			}

			else if(command == -4)	// connect / disconnect
			{
				// While connected, the command disconnects through setProp(PR_CLIENT_SHUTDOWN) and
				// returns null; otherwise it returns this root itself.
				if ( isConnected() )
				{
					// Disconnect and clean up
					setProp(PR_CLIENT_SHUTDOWN, Boolean.TRUE);
					return null;
				}
				else
				{
					return this;
				}
			}
			else if (command == -5)	// refresh
			{
				((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);

				// With m_refreshSysOp set, searchFoundEntry2 only puts the dummy entry back at
				// position 0 of the children and stores the new DSE attributes. The search is
				// synchronous, so initDSE then finds m_sysOpParams null and rebuilds the entry. The
				// tab pages are announced again afterwards.
				m_refreshSysOp = true;
				m_serverAccess.findObjectSync("", null, this);
				m_refreshSysOp = false;
				initDSE();
				sendAdminPropertyChangeEvents(PR_TAB_OBJ_LIST, null);
				cmd.setProp(PR_STATUS_MESSAGE, "finish");
				((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,
																  "finish");
			}
			else if (command == CMD_OPTIONS)
			{
				// Options receives the shared server list, which is null until
				// PR_VISIBLE_PROPERTY_LIST_OF_VALUES has been read.
				return new Options(this, m_rootServerList);
			}
		}
		catch(PropertyException e)
		{
			// A PropertyException passes through untouched; any other exception, such as a
			// ClassCastException from the id or command casts, is wrapped.
			throw e;
		}
		catch(Exception e)
		{
			throw new PropertyException(e);
		}

		return null;
	}



	public void shutdown()
	{
			// Does nothing unless connected, so a second call returns at once.
			if (! isConnected() )
				 return;	// not connected to anything

			// While this flag is set, getProp reports status 1 and returns no tree children, so
			// reads during teardown see an empty root.
			setShutdowning(true);

			// setConnected(false) fires the status, display name and icon events and turns slot 0
			// back into Connect.
			setBound(false);
			setConnected(false);

			m_children= null;
			m_newChildren= null;
			m_catalogDn = null;
			// Only the password is blanked; host, port and user stay for the next logon, and
			// saveChanges keeps its own copy of the password around its call to shutdown.
			m_password="";


	// Tree listeners are told the children are gone before the nodes below are cleaned up.
	sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);

			makeInvalid();

			if(m_serverAccess != null)
			   m_serverAccess.shutdown();

			m_serverAccess= null;

			// Each subschema is cleaned, then the vector is replaced rather than nulled, so
			// addSubSchemas and the find methods still have a vector to use.
			for(int i = 0; i < m_subSchemas.size(); i++)
			{
				((SubSchema)m_subSchemas.elementAt(i)).cleanup();
			}

			m_subSchemas = new Vector();

			if (m_adminNamesHolder != null)
				m_adminNamesHolder.cleanup();
			m_adminNamesHolder=null;

			if (m_directory != null) m_directory.cleanup();
			m_directory = null;

			if (m_namingContexts != null)
			m_namingContexts.cleanup();
			m_namingContexts = null;

			if (m_sysOpParams != null)
			m_sysOpParams.cleanup();
			m_sysOpParams = null;

			// The holders are typed as IAdminProp, so each is cast to its concrete class to reach
			// cleanup.
			if (m_serverManager != null)
			((Procs)m_serverManager).cleanup();
			m_serverManager=null;

			if (m_auditLogs != null)
			((AuditLogs)m_auditLogs).cleanup();
			m_auditLogs=null;

			if (m_pwdMgmts != null)
			((PwdMgmts)m_pwdMgmts).cleanup();
			m_pwdMgmts=null;

			if (m_pwdVerMgmt != null)
			((PwdVerMgmt)m_pwdVerMgmt).cleanup();
			m_pwdVerMgmt=null;

			if (m_catalogDn != null) m_catalogDn.removeAllElements();
			m_catalogDn = null;

			if (m_subACLDns != null) m_subACLDns.removeAllElements();
			// Like m_subSchemas, the ACL vector is replaced with an empty one.
			m_subACLDns = new Vector();

			if (m_sysOpAttrs != null) m_sysOpAttrs.removeAllElements();
			m_sysOpAttrs = null;

			if (m_accessCtrlPoints != null)
			m_accessCtrlPoints.cleanup();
			m_accessCtrlPoints = null;

			if (m_changeLogs != null)
			((ChangeLogs)m_changeLogs).cleanup();
			m_changeLogs=null;

			if (m_plugIns != null)
			((PlugIns)m_plugIns).cleanup();
			m_plugIns=null;

			if (m_auConstraints != null)
			((AUConstraints)m_auConstraints).cleanup();
			m_auConstraints=null;

			if (m_garbageColls != null)
			((GarbageColls)m_garbageColls).cleanup();
			m_garbageColls=null;

			if (m_replicas != null)
			((ReplMgmt)m_replicas).cleanup();
			m_replicas=null;

			// clean up last vestiges
			Runtime.getRuntime().gc();

			// The connected-to record is cleared; initClient fills it again on the next connect.
			m_connectedHost = null;
			m_connectedUser = null;
			m_connectedPassword = null;
			m_connectedPort = 0;
			m_directory= null;

			// The parent's menus are enabled again once the session is gone.
			if(m_parent != null)
				m_parent.enableMenuList();

			// Cleared last, so status and children reads behave normally again.
			setShutdowning(false);
	}


	public void setProp(int propID, Object propVal)
	throws PropertyException
	{
		switch( propID ) {
			// The parent supplies the port for that host, defaulting to the current one, and
			// PR_PORT listeners are told before the host itself is stored.
			case PR_HOST:
					m_port = m_parent.getHostPort((String)propVal, m_port);
					sendAdminPropertyChangeEvents(PR_PORT, null);
					m_host = (String)propVal;
					return;
			// Stores only the host, with no port lookup; the server list and main use this form.
			case PR_HOST_HIDDEN:
					m_host = (String)propVal;
					return;
			case PR_PORT:
					m_port = ((Integer)propVal).intValue();
					return;
			case PR_USER:
					m_user = (String)propVal;
					return;

			case PR_PASSWORD:
					m_password = (String)propVal;
					return;
			// Only this root's flag; it affects the access class and initInstance on the next
			// initClient.
			case PR_SSL_ENABLED:
					m_ssl_enabled = ((Boolean) propVal).booleanValue();
					return;
			case PR_EDITOR_CANCEL:
				m_editorCancelObj = propVal;
				// fall through: also forwarded to the system operational attributes
			case PR_EDITOR_REVERT:
				if (m_sysOpParams != null)
					m_sysOpParams.setProp(propID, propVal);

				return;
			// A shutdown request, used by doCommand and by the tree read when too few children
			// arrived.
			case PR_CLIENT_SHUTDOWN:
					shutdown();
					return;
			default:
				super.setProp(propID, propVal);
				return;
		}

	}

	public void saveChanges(int flags) throws SaveChangeException
	{


	// With an access object loaded, any difference between the connected-to record and the current
	// host, port, user or password closes the session and reinitialises the client; otherwise an
	// existing connection needs nothing more.
	if(m_serverAccess!= null && ((m_connectedHost != null && m_host != null &&
	!m_connectedHost.equals(m_host)) ||
	 m_connectedPort != m_port ||
	  (m_connectedUser != null && m_user != null && m_connectedUser != m_user)||
	   (m_connectedPassword != null && m_password != null && m_connectedPassword != m_password)
	  ))
		{
			// shutdown blanks m_password, so the newly typed one is kept across it for initClient.
			String newPassword = m_password;
			shutdown();
			m_password = newPassword;
			initClient();
		}
		else if (isConnected())
			return;

		// A TCP probe of host and port runs before any logon attempt, so an unreachable server
		// fails with host/port in the message.
		if(!isRunning())
			throw new SaveChangeException(LDAPLang.getStrNotRunning() + ": " + m_host + "/" + m_port);

			// connect does nothing while already connected or while another connect runs;
			// m_bConnectionOk then tells whether the attempt worked.
			connect();
			if(! m_bConnectionOk )
			{
				String message = getErrorMessage();
				if (isConnected())
					shutdown();
				throw new SaveChangeException(message);
			}

			// A connection that did not bind is shut down and reported with host and port.
			if (! m_serverAccess.isBound() )
			{
				if (isConnected())
					shutdown();
					Object[]	messageArgs = {m_host, new Integer(m_port)};
					throw new SaveChangeException(getMessage(LDAPLang.getStrCannotBind(),messageArgs));
			}

			// Only a bound logon is saved to the parent's list.
			if (m_parent != null)
				m_parent.save(this);

	}

	boolean m_isSessionValid = true;

	/**
	 * Opens and closes a TCP socket to host and port. A failed probe clears m_isSessionValid. The
	 * next successful probe reconnects the server access, if one is loaded, once before returning
	 * true.
	 */
	boolean isRunning() {
		try
		{
			Socket sock = new Socket(m_host, m_port);
			sock.close();


			if(!m_isSessionValid)
			{
				m_isSessionValid = true;
				if (m_serverAccess != null)
					m_serverAccess.connect();
			}

			return true;
		}
		catch (Exception ex)
		{
			m_isSessionValid = false;
			return false;
		}
	}


	/**
	 * Loads the class by name and creates it with its no-argument constructor; any exception, or
	 * an instance that is not IServerAccess, gives null, with a console message only in the latter
	 * case.
	 */
	public IServerAccess loadServerAccess(String className)
	{
		try
		{
			Class c = Class.forName(className);
			Object instance = null;
			if (c != null)
				instance = c.newInstance();
			if (instance instanceof IServerAccess)
				return (IServerAccess)instance;
			System.out.println("Couldn't IServerAccess class " + className);
		}
		catch (Exception ex)
		{
		}
		return null;
	}


	void initClient()
	{
		String user = m_user;

		// A user without = is taken as a common name: admin becomes cn=admin, uid=x stays as is,
		// and an empty user stays empty. Only the copy passed to initInstance changes.
		if (user.indexOf("=") < 0 && user.length()>0)
			user = "cn=" + user;

	// The class is chosen only when no access object exists, so SSL setting changes take effect
	// after shutdown has cleared it.
	if (m_serverAccess == null)
	{
		if(SSLEnabled)
		{
				if(m_ssl_enabled || NNFLEnabled)
				{
				if(DEBUG) System.out.println("Using Net8 package...");
					m_serverAccess = loadServerAccess("oracle.ldap.admin.ServerAccessNet8");
				}
		else
				{
					if(DEBUG) System.out.println("Using JNDI package...");
					m_serverAccess = loadServerAccess("oracle.ldap.admin.ServerAccessJNDI");
		}
		}
		else
		{
				if(DEBUG) System.out.println("Using Sumatra package...");
				m_serverAccess = loadServerAccess("oracle.ldap.admin.ServerAccessSumatra");
		}
	}

		// initInstance receives the bind settings and this root as the last argument.
		if(m_serverAccess!= null)
			m_serverAccess.initInstance(user, m_password , m_host, m_port, m_ssl_enabled, m_sslLevel, m_sslLocation, m_sslPassword,	this);
		// An anonymous logon clears the stored user, so the display name and URL show host:port
		// only.
		if(isAnonymous())
			m_user = "";
		// Records what the session was built with; saveChanges compares the current fields against
		// this record.
		m_connectedPort = m_port;
		m_connectedUser = m_user;
		m_connectedHost = m_host;
		m_connectedPassword = m_password;
	}


	boolean m_bShutdowning = false;

	/**
	 * The shutdown, bound and connected accessors all lock this instance; Java monitors are
	 * reentrant, so setConnected can call getProp, which calls isConnected and isShutdowning, on
	 * the same thread without blocking.
	 */
	synchronized boolean isShutdowning()
	{
		return m_bShutdowning;
	}

	synchronized void setShutdowning(boolean b)
	{
		m_bShutdowning = b;
	}


	synchronized boolean isBound() {
		return m_bBound;
	}
	synchronized void setBound(boolean value) {
		m_bBound	= value;
	}

	boolean m_bConnected = false;
	synchronized boolean isConnected() {
		return m_bConnected;
	}
	/**
	 * A logon counts as anonymous unless a password is given or the user is one of the two fixed
	 * administrator names, matched ignoring case; that name with an empty password is not
	 * anonymous, while cn=admin with an empty password is.
	 */
	synchronized boolean isAnonymous() {
		if ((m_password != null && m_password.length() > 0)||
			m_user.equalsIgnoreCase("orcladmin")||
			m_user.equalsIgnoreCase("cn=orcladmin")
			)
			return false;
		else
			return true;
	}
	/**
	 * After storing the flag it announces status, display name and property 1638408, enables or
	 * disables refresh, and switches slot 0 between Disconnect and Connect; a PropertyException
	 * here is reported, not thrown.
	 */
	synchronized void setConnected(boolean value) {
		m_bConnected	= value;

		try {
			sendAdminPropertyChangeEvents(PR_STATUS, getProp(PR_STATUS));
			sendAdminPropertyChangeEvents(PR_DISPLAY_NAME, getProp(PR_DISPLAY_NAME));
			sendAdminPropertyChangeEvents(1638408, getProp(1638408));
			m_cmdList[1].setProp(PR_ENABLED, value? Boolean.TRUE : Boolean.FALSE);
			if (value)
			{
				m_cmdList[0].setProp(CommandProp.PR_ICON_NAME, "images/disconnect.gif");
				m_cmdList[0].setProp(PR_DISPLAY_NAME, LDAPLang.getStrDisconnect());
				m_cmdList[0].setProp(CommandProp.PR_DESCRIPTION, LDAPLang.getStrDisconnect() + "...");
			}
			else
			{
				m_cmdList[0].setProp(CommandProp.PR_ICON_NAME, "images/connect.gif");
				m_cmdList[0].setProp(PR_DISPLAY_NAME, LDAPLang.getStrConnect());
				m_cmdList[0].setProp(CommandProp.PR_DESCRIPTION, LDAPLang.getStrConnect() + "...");
			}


    }
		catch(PropertyException e)
		{
			unexpectedException(e);
		}

	}

	/**
	 * Guards connect against re-entry while initClient or the access object's connect is in
	 * progress.
	 */
	private boolean  m_bLockConnect = false;
	void connect()
	{
if(m_host!=null && !isConnected())
{
		// A second caller arriving while a connect runs returns at once with m_bConnectionOk
		// unchanged.
		if(m_bLockConnect) return;

		m_bLockConnect = true;

		initClient();
		// Relies on initClient having loaded an access object; the connect result is copied into
		// m_bConnectionOk.
		if(m_serverAccess.connect() == true)
			m_bConnectionOk = true;
		else
			m_bConnectionOk = false;

		m_bLockConnect = false;
}

	}




	boolean m_active = false;
	boolean isActive()
	{
		return m_active;
	}
	void setActive(boolean value)
	{
		m_active = value;
	}

	boolean m_loadingDSE = true;
	public void setLoadingDSE(boolean b) { m_loadingDSE = b; }

	/**
	 * When set, doBoundCallback marks the root connected but skips the root entry search, so no
	 * children are built.
	 */
	boolean m_useForServlet = false;
	public void setServletFlag(boolean b) { m_useForServlet = b; }


	public void doBoundCallback()
	{

		// Bound and connected are set before the search starts, and setConnected announces the
		// change.
		setBound(true);
		setConnected(true);

		try
		{
			if(m_useForServlet)
			{
				return;
			}
			// Searches the root entry with this root as the callback label; the result is handled
			// by the first branch of searchFoundEntry2. A failure here is only logged.
			findDSE(
				"",
		null,
		this);
		setStatusMessage(LDAPLang.getStrInitializing());
		}
		catch (Exception ex)
		{
			debugMessageLn("Error searching " + m_host +" " +  ex);
		}
	}


	public Names getAdminNames()
	{
		return m_adminNamesHolder;
	}


	/**
	 * The name methods delegate to the Names holder, which searchFoundEntry2 creates; before the
	 * first root entry result and after shutdown it is null.
	 */
	public String getAttrDisplayName(String attributeName)
	{
		return m_adminNamesHolder.getPropName(attributeName);
	}

	public String getAttrDisplayNameReal(String attributeName)
	{
		return m_adminNamesHolder.getPropNameReal(attributeName);
	}

	public void setAttrDisplayName(
		String attributeName,
		String attributeDisplayName)
	{
		m_adminNamesHolder.setPropName(
			attributeName,
			attributeDisplayName);
	}

	public String getAttrInternalName(String attributeName)
	{
			return m_adminNamesHolder.getAttrName(attributeName);
	}


	 Vector m_subSchemas = new Vector();
	/**
	 * Entries go in through addSorted; getSubSchema returns element 0, and the find methods search
	 * in vector order.
	 */
	void addSubSchemas(AdminProp value)
	{
		addSorted(m_subSchemas, value);
	}
	public Vector getSubSchemas()
	{
		return m_subSchemas;
	}
	/**
	 * Null when no subschema has been added, as before the root entry result or after shutdown.
	 */
	public SubSchema getSubSchema()
	{
	   	if ( m_subSchemas == null || m_subSchemas.size()==0 )
  			return null;
			return (SubSchema) m_subSchemas.elementAt(0);
	}


	Vector m_subACLDns =new Vector();
	void addSubACLDns(AdminProp value)
	{
		addSorted(m_subACLDns, value);
	}
	public Vector getSubACLDns()
	{
		return m_subACLDns;
	}

	Vector m_sysOpAttrs = new Vector();
	void addSysOpAttrs(AdminProp value)
	{
		addSorted(m_sysOpAttrs, value);
	}
	public Vector getSysOpAttrs()
	{
		return m_sysOpAttrs;
	}

	ACPsMgmt m_acpMgmt;
	AccessCtrlPoints m_accessCtrlPoints;

	final static String ATTR_NAME_FOR_DN_OF_SUBSCHEMA =
				  "subschemasubentry";
	final static String ATTR_NAME_FOR_DN_OF_ACL =
				  "subaclsubentry";
  final static String ATTR_NAME_FOR_NAMING_CONTEXTS =
				  "namingcontexts";
	final static String ATTR_NAME_FOR_ALTSERVER =
				  "altserver";

	/**
	 * The system entry is saved under the empty DN, the root entry, and any other entry under its
	 * own DN. Success is a result code of 2 from the access object, the same code addEntry,
	 * deleteEntry and saveNewSchemaObject test.
	 */
	public boolean saveEntry(IEntry entry) throws PropertyException
	{
		String dnStr = "";

		if (m_sysOpParams != entry)
			dnStr = entry.getDn();

		if(DEBUG)
			System.out.println("Root.saveEntry: dn='" + dnStr +"'");

		return
			(m_serverAccess.saveEntry(dnStr, entry.getMods())
			 == 2);

	}

	public boolean addEntry(INewEntry entry)
	{
		return
			(m_serverAccess.addEntry(entry.getDn(), entry.getAttributes()) ==
			 2);
	}

	public boolean deleteEntry(Entry entry)
	{
		return (m_serverAccess.deleteEntry(entry.getDn())==2);
	}

	/**
	 * callbackLabel is what searchFoundEntry2 later reads back with getUserParm to pick its
	 * branch, so the label's type decides how the results are handled.
	 */
	public int findDSE(String searchBase, String[] attributesToReturn, Object callbackLabel)
	 throws Exception
	{
		return m_serverAccess.findObject(searchBase, attributesToReturn, callbackLabel);
	}

	/**
	 * A null base falls back to a fixed subschema DN built from the pieces above; otherwise the
	 * base is used as given.
	 */
	public int findSubschema(String searchBase, String[] attributesToReturn, Object callbackLabel)
	 throws Exception
	{
		String dn = "cn" + "=" + "subschemasubentry" + "," + "dc=oracle,dc=com";
		if (searchBase == null) searchBase = dn;
		return m_serverAccess.findObject(searchBase, attributesToReturn, callbackLabel);
	}

	/**
	 * Same null fallback as findSubschema, with a fixed ACL DN.
	 */
	public int findACL(String searchBase, String[] attributesToReturn, Object callbackLabel)
	 throws Exception
	{
		String dn = "cn" + "=" + "aclsubentry" + "," + "dc=oracle,dc=com";
		if (searchBase == null) searchBase = dn;
		return m_serverAccess.findObject(searchBase, attributesToReturn, callbackLabel);
	}

	public int findObject(String searchBase, String[] attributesToReturn, Object callbackLabel)
	 throws Exception
	{
		return m_serverAccess.findObject(searchBase, attributesToReturn, callbackLabel);
	}

	/**
	 * Every element must be a SchemaObject. All elements are validated even after one fails; each
	 * failure is printed and makes the result false. A null vector gives false, an empty one true.
	 */
	public boolean validate(Vector vec)
	{
		 if (vec == null) {
			 return false;
		 }

		boolean b = true;
		int size  = vec.size();

		for (int i = 0; i < size; i++)
		{
			SchemaObject o = (SchemaObject) vec.elementAt(i);

			try {
			 o.validate();
			} catch (SaveChangeException ex)
			{
				debugMessageLn(""+o.getClass().getName()+ "="+o);
				System.out.println(ex.toString());
				b = false;
			}
		}
		return b;
	}

	public boolean saveNewSchemaObject(
		String name,
		String attr,
		String newObjectStr)	throws Exception
	{
		// Clears the error message on this root and its access object first, so a message read
		// after a failure belongs to this add.
		setErrorMessage("");
		int code = m_serverAccess.addAttributeValue(attr, newObjectStr, name);
		return code == 2;
	}

	 /**
	  * Does nothing before the Names holder exists.
	  */
	 void addAttributeList(Vector attrs)
	{
		if(m_adminNamesHolder != null)
			m_adminNamesHolder.addAttributeList(attrs);
	}

	void updateACL(AccessList list)
	{
		// Children are reset to an empty vector before the ACL is searched again with the list as
		// its label.
		list.setChildren(new Vector());
		try {
			findACL(list.getDn(), null, list);
			list.update();
		}
		catch (Exception e) {
			unexpectedException(e);
		}
	}

	void updateSchema(SubSchema list)
	{
		// Only starts the search; the SubSchema branch of searchFoundEntry2 parses the result and
		// builds the system entry if it is missing.
		try {
			findSubschema(list.getDn(), null, list);
		}
		catch (Exception e) {
			unexpectedException(e);
		}
	}

	int requestCount = 0;

 	final static String DN_FOR_CONF_MGMT = "subconfigsubentry";
 	final static String DN_FOR_CONF_MGMT_META = "metadird";
 	final static String DN_FOR_REGISTRY  = "subregistrysubentry";
 	final static String DN_FOR_ODIP_GROUP = "odipgroup";

 	/**
 	 * Test entry point: the usage line is printed for a wrong argument count but execution goes
 	 * on; the first argument becomes the hidden host, the second is parsed as the port, and
 	 * connect runs without a parent.
 	 */
 	public static void main(String args[])
	{
		Root dseEntry = new Root();

		dseEntry.setDebug(true);
		try
		{
			if ( args.length < 1 || args.length > 3 )
			{
				System.out.println("usage: java Root host [basedn] [port]");
			}
			if ( args.length >= 1 )
			{
				dseEntry.setProp(PR_HOST_HIDDEN, args[0] );
			}
			if ( args.length >= 2 )
			{
				dseEntry.setProp(
					PR_PORT,
					new Integer(Integer.parseInt(args[1])) );
			}
		}
		catch (PropertyException ex)
		{
			dseEntry.unexpectedException(ex);
			dseEntry.debugMessageLn("Can't set basic properties");
		}
		dseEntry.connect();
	}

	/**
	 * Searches subschemas in vector order and returns the first match; null when none matches or
	 * none is loaded. The two find methods below work the same way.
	 */
	MatchingRule findMatchingRule(int  propID, Object propVal )
	{
		int size = m_subSchemas.size();
		for ( int i = 0; i < size; i++ )
		{
	  		SubSchema s = ( SubSchema ) m_subSchemas.elementAt(i);
	  		MatchingRule r = s.findMatchingRule ( propID, propVal );
	  		if ( r != null ) return r;
		}
		return null;
	}

	Attribute findAttributeType(int  propID, Object propVal )
	{
		int size = m_subSchemas.size();
		for ( int i = 0; i < size; i++ )
		{
 			SubSchema s = ( SubSchema ) m_subSchemas.elementAt(i);
			Attribute r = s.findAttributeType ( propID, propVal );
			if ( r != null ) return r;


		}
		return null;
	}

	ObjectClass findObjectClass(int  propID, Object propVal )
	{

		int size = m_subSchemas.size();
		for ( int i = 0; i < size; i++ )
		{
  			SubSchema s = ( SubSchema ) m_subSchemas.elementAt(i);
  				ObjectClass oc = s.findObjectClass ( propID, propVal );
			if ( oc != null ) return oc;
		}
		return null;
	}

	/**
	 * Holds both directions in one table: name or OID string to Integer id, and Integer id back to
	 * the name.
	 */
	Hashtable m_attrPropIds = new Hashtable();  // attribute name <-> prop id


	/**
	 * Gives null for an id that has no reverse entry.
	 */
	public String getPropIdAttr (Integer attrPropId ) {
		return (String) m_attrPropIds.get ( attrPropId );
	}

	/**
	 * Collects attribute names across all subschemas; a name defined in two subschemas appears
	 * twice, and a failing getName is reported and skipped.
	 */
	public Vector getAllAttrNames() {
		Vector vec = new Vector ( );
		int size = m_subSchemas.size();
		for ( int i = 0; i < size; i++ )
		{
	  			SubSchema s = ( SubSchema ) m_subSchemas.elementAt(i);
	  			Vector v = s.getAttributeTypes ();
				int len = v.size();
				for ( int j = 0; j < len; j++ ) {
					Attribute att = (Attribute) v.elementAt(j);
					try {
						String attrName = att.getName();
						if (attrName!=null) vec.addElement(attrName);
					} catch (Exception e1) {
						unexpectedException(e1);
					}
				}
		}
		return vec;
	}

	/**
	 * Same collection for object classes; a subschema without a class vector is skipped.
	 */
	public Vector getAllObjectClassNames() {
		Vector vec = new Vector ( );
		int size = m_subSchemas.size();
		for ( int i = 0; i < size; i++ )
		{
	  			SubSchema s = ( SubSchema ) m_subSchemas.elementAt(i);
	  			Vector v = s.getObjectClasses();
				if (v!=null) {
					int len = v.size();
					for ( int j = 0; j < len; j++ ) {
						ObjectClass objc = (ObjectClass) v.elementAt(j);
						try {
							String classname = objc.getName();
							if (classname!=null) vec.addElement(classname);
						} catch (Exception e1) {
							unexpectedException(e1);
						}
					}
				}
		}
		return vec;
	}



	/**
	 * Names in this list get bits 0x60000 in getAttrPropId, matched ignoring case.
	 */
	static String[] m_readOnlyAttributes = {
	"orclSymmetricAgreement",
	"orclDirReplGroupAgreement",
	"changeLog",
	"changeStatus",
	"orclAgreementId",
	"orclReplicationProtocol",
	"orclreplagreements",
	"createTimestamp",
	"orclDbType",
	"creatorsName",
	"orclcatalogentrydn",
	"orclguid",
	"orclsequence",
	"orcleventtime",
	"orclopresult",
	"orcleventtype",
   "orclauditmessage",
	"orclODIPAttributeMappingRules",
	"orclODIPConfigRefreshFlag",
	"dn",
	"orclupgradeinprogress",
	"orcldirectoryversion",
  	"pwdpolicyentry",
  	"supportedcontrol",
	"orclODIPAgentName",
	"orclODIPAgentConfigInfo",
	"orclODIPSynchronizationStatus",
	"orclODIPSynchronizationErrors",
  "orclAppId",
  "orclVersion",
  "orclreplicaid",
  "orclreplicaversion",
  "orclagreementid",
  "orclreplicationprotocol",
  "orclreplicadn",
  "pwdchangedtime",
  "pwdfailuretime",
  "pwdaccountlockedtime",
  "pwdexpirationwarned",
  "pwdreset",
  "pwdhistory",
  "pwdgraceusetime",
  "orclpwdaccountunlock",
  "supportedldapversion",
  "supportedextension",
  "supportedsaslmechanisms",
  "seealso",
  "orclnormdn"
 };


	/**
	 * Names in this list get bit 0x10000, checked only when the schema defines the attribute.
	 */
	static String[] m_hiddenAttributes = {
	"orclaci",
	"orclDbType",
	"orclSuffix",
	"orclDitRoot",
	"orclEntrylevelaci",
	"orclsslversion",
	"orclODIPConfigDNs",
	"orclODIPAgentName",
	"orcloptcontainsquery",
	"orclpurgefilter",
	"orclpurgeexpire"
  };

	/**
	 * Counter for new ids; each miss in getAttrPropId draws the next value.
	 */
	int m_lastAttrPropId = 0;
	/**
	 * Opaque attribute objects of the root entry, read only through m_serverAccess.getType and
	 * getValues.
	 */
	Object[] m_dseAttributes;

	/**
	 * Returns the id for an attribute name or schema object, minting one on first use. A String is
	 * lowercased first, so CN and cn share one id. An AdminProp is keyed by its OID; with no OID
	 * it is printed and keyed as Unknown.
	 */
	Integer getAttrPropId (Object value) {

	Integer propIdInt = null;
	Attribute att = null;
	AdminProp ap = null;

	if (value instanceof String) {
		value=((String)value).toLowerCase();
		propIdInt = (Integer) m_attrPropIds.get (value);
	} else if (value instanceof AdminProp) {
		try {
			ap = (AdminProp)value;
			String vattr = (String) ap.getProp (SchemaObject.PR_OID);
			if (vattr==null) {
				System.out.println("This object as no object id:");
				ap.printDebug(System.out);
				value="Unknown";
				propIdInt=null;
			}
			else {
				propIdInt = (Integer) m_attrPropIds.get (vattr);
				value = vattr;
			}
		} catch (ClassCastException ce) {
			unexpectedException(ce);
		} catch (PropertyException pe) {
			unexpectedException(pe);
		}
	}

	// A new id is 16384 plus the counter: the first miss gives 16384 (0x4000), and for a
	// single-valued attribute with no special case 0x100000 is ORed in, giving 0x104000.
	if (propIdInt == null) {
		// new prop id; the high bits encode how the attribute is presented
		int propId = 16384 + (m_lastAttrPropId ++);

		// A schema object passed in is used as the Attribute itself, and a non-Attribute is
		// printed and treated as undefined; a name is looked up in the loaded subschemas instead.
		if (ap!=null) {
			try {
					att = (Attribute) ap;
			} catch (Exception ex) {
					System.out.println("class is " + ap.getClass().getName());
					ex.printStackTrace();
			}
		} else {
				 att = findAttributeType(SchemaObject.PR_NAME, value);
		}

		String attName = "";

		if (att != null)
		{

			try
			{
				attName = att.getName();
			}
			catch (Exception ics)
			{

			}
			if (att.isSingleValue())
			{
				try
				{
					// For userPassword the suffix is assword and len = 12 - 7 - 1 = 4, so the name
					// becomes user + Confirm + Password = userConfirmPassword. attName keeps this
					// Confirm form afterwards, so the read-only and hidden lists below are checked
					// against it.
					if (attName != null && (attName.endsWith("assword")||attName.endsWith("asswd")))
					{
						// register the matching "Confirm" password attribute as well
						String suffix = attName.endsWith("assword") ? "assword" : "asswd";
						propId |= 0xd00000;
						int len = attName.length() - suffix.length() - 1;

						attName =
							attName.substring(0, len)
								+ "Confirm"
								+ attName.substring(len);

						// The recursive call mints an id for the Confirm name; the outer id was
						// already drawn from the counter, so the outer gets 16384 and the Confirm
						// name 16385 on a fresh table.
						getAttrPropId(attName);
					}
					else if (attName != null && attName.equalsIgnoreCase("orclODIPConDirAccessPassword"))
					{
						propId |= 0xd00000;
					}
					else if (att != null && att.hasJpegSyntax() || (attName != null && attName.equalsIgnoreCase("jpegphoto")))
					{
						propId |= 0x400000;
					}
					else if (attName.equalsIgnoreCase("orclsequence"))
					{
						propId |= 0x200000;
					}
					else if (attName.equalsIgnoreCase("orclODIPLastSuccessfulExecutionTime"))
					{
						propId |= 0x300000;
					}
					else if (attName != null && attName.equalsIgnoreCase("orcllastappliedchangenumber"))
					{
						propId |= 0x200000;
					}
					else if (attName != null && attName.equalsIgnoreCase("orclODIPSyncRetryCount"))
					{
						propId |= 0x200000;
					}
					else if (attName != null && attName.equalsIgnoreCase("orclodipprofiledebuglevel"))
					{
						propId |= 0x200000;
					}
					else if (attName != null && attName.equalsIgnoreCase("orclODIPSchedulingInterval"))
					{
						propId |= 0x200000;
					}
					else if (attName != null && attName.equalsIgnoreCase("orclODIPLastExecutionTime"))
					{
						propId |= 0x300000;
					}
					else
					{
						// Any other single-valued attribute, or one whose checks throw, gets
						// 0x100000.
						propId |= 0x100000;
					}
				}
				catch (Exception ex)
				{
					propId |= 0x100000;
				}
			}
			else
			{
				// Multi-valued password attributes get 0xd00000 like single-valued ones; three
				// named attributes get 0x100000, JPEG ones 0x400000 and all others 0x10100000.
				if (attName.equalsIgnoreCase("userPassword")
					|| attName.equalsIgnoreCase("orclODIPConDirAccessPassword")
					|| attName.equalsIgnoreCase("orclODIPAgentPassword"))
				{
					propId |= 0xd00000;
				}
				else if (
attName.equalsIgnoreCase("orclauditlevel")
							|| attName.equalsIgnoreCase("orclcatalogentrydn")
							|| attName.equalsIgnoreCase("orclreplicatype"	))
				{
					propId |= 0x100000;
				}
				else if (att != null && att.hasJpegSyntax() || (attName != null && attName.equalsIgnoreCase("jpegphoto")))
						propId |= 0x400000;
				else
				{
					propId |= 0x10100000;
				}
			}

		try
		{
			// Read-only names add 0x60000 and hidden names 0x10000; exceptions here are ignored.
			if (attName != null)
			{
				for (int i = 0; i < m_readOnlyAttributes.length; i++)
				{
					if (attName.equalsIgnoreCase(m_readOnlyAttributes[i]))
					{
						propId |= 0x60000;
						break;
					}
				}

				for (int i = 0; i < m_hiddenAttributes.length; i++)
				{
					if (attName.equalsIgnoreCase(m_hiddenAttributes[i]))
					{
						propId |= 0x10000;
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
		}

			try
			{
				// An attribute whose usage is set and is neither userApplications nor
				// dsaOperation, for example directoryOperation, is marked 0x60000 as well.
				String opCat = (String) att.getProp(SchemaObject.PR_USAGE);

				if (opCat != null
					&& !opCat.equals("")
					&& !opCat.equalsIgnoreCase("userApplications")
					&& !opCat.equalsIgnoreCase("dsaOperation"))
						{
							propId |= 0x60000;
						}
			}
			catch (Exception e)
			{
				unexpectedException(e);
			}

		}
		else	// att == null
		{
			// Without a schema definition the flags come from the name alone: a few listed names
			// get 0x10100000, names ending in assword or asswd 0xd00000, and others 0x100000; only
			// the read-only list is checked here.
			attName = value.toString();

			if(attName != null
				&& (attName.equalsIgnoreCase("orcldirreplgroupdsas")
					|| attName.equalsIgnoreCase("orclexcludednamingcontexts")
					|| attName.startsWith("orclpwdverifierparams")
					|| attName.startsWith("authpassword")
					|| attName.startsWith("orclpasswordverifier")
					))
				{
					propId |= 0x10100000;
				}
			else if (attName != null
								&& (attName.endsWith("assword") || attName.endsWith("asswd")))
			{
				propId |= 0xd00000;
			}
				else
					propId |= 0x100000;

			if (attName != null)
			{
				for (int i = 0; i < m_readOnlyAttributes.length; i++)
				{
					if (attName.equalsIgnoreCase(m_readOnlyAttributes[i]))
					{
						propId |= 0x60000;
						break;
					}
				}
			}
		}

			// String keys are stored both ways, name to id and id to name, and getPropIdAttr and
			// getAttributeByPropId read them back. For an AdminProp, its lowercased PR_NAME name
			// is also mapped to the same id, so a later lookup by that name does not mint a second
			// id.
			m_attrPropIds.put ( value, propIdInt = new Integer ( propId ) );
			if ( value instanceof String )
	  		m_attrPropIds.put ( propIdInt, value );

			if(ap != null)
			{
				try
				{
					String name = (String)ap.getProp(SchemaObject.PR_NAME);

					if(name != null)
	  				  m_attrPropIds.put (name.toLowerCase(), propIdInt );
				}
				catch ( PropertyException  e)
				{
	  				unexpectedException(e);
				}
    	}
		}

		// A later call with the same lowercase name finds this id in the table and draws no new
		// one.
		return propIdInt;

	}

	public Attribute getAttributeByPropId ( Integer propIdInt )
{
		// Maps an id back to its schema Attribute through the stored name; null if the id has no
		// name.
		String value = (String) m_attrPropIds.get (propIdInt);

			if(value == null)
				return null;

			int endIdx;
			// A name with an option, such as cn;lang-fr, is cut to cn, whose id and stored name
			// are used instead; null if the base name has no id.
			if ( ( endIdx = value.indexOf(';')) >= 0 ) {
				String specProp = value.substring(0, endIdx );
			propIdInt = (Integer)
		  m_attrPropIds.get ( specProp );
			if(propIdInt == null)
				return null;
				value = (String)  m_attrPropIds.get(propIdInt);
			}

			int type, type2;
			// Stored values beginning with a digit are searched by PR_OID first and by PR_NAME as
			// the fallback. Other names are searched the other way round.
			if ( value.length() > 0 && Character.isDigit ( value.charAt(0) )) {
				type = SchemaObject.PR_OID;
				type2 = SchemaObject.PR_NAME;
	    } else {
				type = SchemaObject.PR_NAME;
				type2 = SchemaObject.PR_OID;
	    }
			Attribute att = null;
			// No match under either key gives null, which is what validAttributePropId tests.
			att = findAttributeType(type, value);
			if ( att == null )
			{
	  		att = findAttributeType(type2, value);
			}
	return att;
	}

	public boolean validAttributePropId ( Integer propIdInt )
	{
		return ( getAttributeByPropId(propIdInt)!= null )? true:false;
	}
 	protected void finalize()
   	{
   	}

	String m_serverVer = null;
	boolean m_isVerGreater = false;

 	public boolean isServerGreaterThan(String oid)
	{
		String attrType;


		// False until the root entry has been read.
		if(m_dseAttributes == null || m_dseAttributes.length == 0)
		{
			return false;
		}
		else if(m_serverVer == null)
		{
			// The first value of the first orcldirectoryversion attribute is cached in
			// m_serverVer.
			for(int i = 0; i < m_dseAttributes.length; i++)
			{
				attrType = m_serverAccess.getType(m_dseAttributes[i]);

				if(attrType.equalsIgnoreCase("orcldirectoryversion"))
				{
					m_serverVer =
						m_serverAccess.getValues(m_dseAttributes[i])[0];
					break;
				}
			}
		}

		// m_isVerGreater caches a true result only; a false result is computed again on each call.
		if(m_serverVer == null)
			return false;
		else if(m_isVerGreater)
			return true;

		// the version follows the product name, e.g. "<name> 2.0.0"
		int idx;
		int dotIdx;
		String substr;
		int major;
		int min;


		// Expects the form name major.minor.rest, e.g. Server 2.1.0: idx is 6 and dotIdx 8, so
		// substr is 2 and major is 2.
		idx = m_serverVer.indexOf(" ");	// end of the product name
		dotIdx = m_serverVer.indexOf(".");

		substr = m_serverVer.substring(idx+1, dotIdx);
		major = (new Integer(substr)).intValue();

		// Major 1 or lower is false; 3 or higher is true and cached.
		if(major < 2)
			return false;
		else if(major > 2)
		{
			m_isVerGreater = true;
			return true;
		}



		// For Server 2.1.0 afterMajor is 1.0 and the minor is 1, so the result is true and cached;
		// 2.0.x gives false.
		String afterMajor = m_serverVer.substring(dotIdx+1);	// move past '.'

		substr = afterMajor.substring(0, afterMajor.indexOf("."));
		min = (new Integer(substr)).intValue();

		if(min == 0)
			return false;

		m_isVerGreater = true;
		return true;
	}


	public boolean isServerVerGreater(String oid)
	{
		// Compares the whole cached version string with the argument using String.compareTo, so
		// the test runs character by character, not numerically.
		String attrType;


		if(m_dseAttributes == null || m_dseAttributes.length == 0)
			return false;
		else if(m_serverVer == null)
		{
			for(int i = 0; i < m_dseAttributes.length; i++)
			{
				attrType = m_serverAccess.getType(m_dseAttributes[i]);

				if(attrType.equalsIgnoreCase("orcldirectoryversion"))
				{
					m_serverVer =
						m_serverAccess.getValues(m_dseAttributes[i])[0];
					break;
				}
			}
		}

		if(m_serverVer == null)
			return false;
		else if(m_serverVer.compareTo(oid) >= 0)
			return true;

		return false;
	}


	// Returns the orclreplicaid value of the Root DSE entry,
	// or null if the Root DSE entry has not yet been read
	public String getLocalReplicaNode()
	{
		if(m_dseAttributes == null)
			return null;

		// Returns the first value of the first orclreplicaid attribute, or null if the root entry
		// has none.
		for(int i = 0; i < m_dseAttributes.length; i++)
		{
			if (m_serverAccess.getType(m_dseAttributes[i])
				.equalsIgnoreCase("orclreplicaid"))
			{
				return m_serverAccess.getValues(m_dseAttributes[i])[0];
			}
		}

		return null;
	}


	// Called after we get the attributes from the Root DSE entry.
	// Builds the System Operational Attributes object and puts it
	// first in the children list.
	public void initDSE()
	{
		// The guard makes repeat calls no-ops until a new root entry result clears m_sysOpParams
		// and stores fresh attributes; it is called after each subschema result and after refresh.
		if(m_sysOpParams != null || m_dseAttributes == null)
			return;



		if (DEBUG)
			System.out.println("Building DSE Entry");

		try {
			DSEEntry dseEntry = new DSEEntry(this, null,
				LDAPLang.getStrSysOpAttrs(),
				m_dseAttributes);

			m_sysOpParams = dseEntry;

			dseEntry.setProp(PR_HELP_TOPIC,
				"ods_cs_viewing_server_attributes_htm");

			// getAttrPropId mints ids for these names if needed, and the system entry drops those
			// two properties.
			dseEntry.unregisterProp(getAttrPropId("dn"));

			dseEntry.unregisterProp(getAttrPropId("matchingRules"));

			// Inserting ahead of the placeholder and then removing it keeps the system entry at
			// position 0 and every other position unchanged.
			m_children.insertElementAt(dseEntry, 0);

			m_children.removeElement(m_dummySysOpParams);

  	} catch (Exception ex)
  	{
			unexpectedException(ex);
  	}

	}


	public void searchFoundEntry(Object searchResult)
	{
		// Any exception from the dispatch is reported through unexpectedException instead of
		// reaching the caller.
		try
		{
			searchFoundEntry2(searchResult);
		}
		catch (Exception ex)
		{
			unexpectedException(ex);
		}
	}


  public void reloadSchemaModifiers()
	{
			// Searches every catalog DN with the catalog label, then the base schema with its own
			// label; each failure is stored as the error message and the loop goes on.
			if ( m_catalogDn != null ) {
				for (
		int i = 0, len = m_catalogDn.size();
		i < len;
		i++
			)
			{
				String catalogDn = (String) m_catalogDn.elementAt(i);

				try
				{
					m_serverAccess.findObject(
											catalogDn,
											null,
											ATTR_CATALOG_ENTRY_DN );
				}
				catch (Exception ex)
				{
					setErrorMessage(
				LDAPLang.getStrExecutionFailed() + " " + ex);
				}
			}
			}

			// Refresh the base schema to
			// detect recent changes.
			try {
			m_serverAccess.findObject(

				ATTR_BASE_SCHEMA_LIST,
			  null,
				ATTR_BASE_SCHEMA_LIST);
			}
			catch (Exception ex)
			{
				setErrorMessage(
					LDAPLang.getStrExecutionFailed() + " " + ex);
			}
}

	public void searchFoundEntry2(Object searchResult)
	{
		// Dispatches one search result by its callback label: identity with this root first, then
		// the two String labels, then each node type in turn; a label that matches none is
		// printed.
		if(DEBUG)
		System.out.println("Search found something");

	Object searchResultEntry =
		m_serverAccess.getSearchEntry(searchResult);

		// The label given to the search that produced this result selects the branch below.
		Object searchResultTarget = m_serverAccess.getUserParm(searchResult);
		if (debugSearchEntry) setDebug(true);

		if (searchResultTarget == this )
		{
			debugMessageLn("search for DSE completed");
			// loadOptions runs first, so m_acpoption holds the stored server's value when the
			// access-control node is chosen below.
			loadOptions();

			Object vals[] = m_serverAccess.getAttributes(
				searchResultEntry);

			// On refresh the children built at logon stay, and only the system entry gives way.
			if (m_refreshSysOp)
				m_children.removeElementAt(0);
			else
				m_children = new Vector();
			// The placeholder at 0 keeps the later positions fixed, which the display reorder in
			// getProp depends on.
			m_children.insertElementAt(m_dummySysOpParams, 0);

      m_newChildren = null;  // in case refresh was selected
			m_dseAttributes = vals;

      m_sysOpParams = null;  // in case refresh was selected

				// On refresh the holders are not rebuilt.
				if(m_refreshSysOp) return;

			// Create an empty Naming Context holder
			m_namingContexts = new NamingContexts(this, null);

			// Create an AdminProp to hold all the subschemas
			SubSchemaDns psubschema = new SubSchemaDns(this,
				getSubSchemas());
			// Append order fixes the positions getProp reads: 1 SubSchemaDns, 2 SubACLDns, 3
			// Directory, 4 DirTree, 5 Names, 6 Procs, 7 access-control node, and 8 to 15 from
			// AuditLogs through ReplMgmt.
			m_children.addElement(psubschema);

			// Create an AdminProp to hold all the subacl's
			SubACLDns paclentry = new SubACLDns(this,
				getSubACLDns());
			m_children.addElement(paclentry);

			// An existing directory and Names holder are reused; after shutdown both are null and
			// new ones are built.
			if ( m_directory != null )
				m_children.addElement(m_directory);
			else
				m_children.addElement(m_directory = new Directory (this));

			DirTree dirTree = new DirTree(this, null);
			m_children.addElement(dirTree);
			if ( m_adminNamesHolder != null )
				m_children.addElement(m_adminNamesHolder);
			else
				m_children.addElement(
		m_adminNamesHolder = new Names (this, null));

      m_serverManager = new Procs(this);

			m_children.addElement(m_serverManager);


				// Position 7 holds either node, and only the chosen one's field is set.
				if (m_acpoption==1) {
					m_children.addElement(m_acpMgmt = new ACPsMgmt(this));
				} else {
					m_children.addElement
				(m_accessCtrlPoints = new AccessCtrlPoints (this));
				}
			m_children.addElement(m_auditLogs = new AuditLogs(this));
			m_children.addElement(m_pwdMgmts = new PwdMgmts(this));
			m_children.addElement(m_pwdVerMgmt = new PwdVerMgmt(this));
			m_children.addElement(m_changeLogs = new ChangeLogs(this));
			m_children.addElement(m_plugIns = new PlugIns(this));
			m_children.addElement(
	m_auConstraints = new AUConstraints(this));
			m_children.addElement(
	m_garbageColls = new GarbageColls(this));

			m_children.addElement(m_replicas = new ReplMgmt(this));


			// First pass: each ACL subentry DN gets an AccessList that is searched with itself as
			// label, and catalog DNs are collected; other types are only logged when debugging.
			for (int i = 0; i < vals.length; i++)
			{
				String type = m_serverAccess.getType(vals[i]);
				debugMessageLn("DSE type=" + type);

				String[] values = m_serverAccess.getValues(vals[i]);

				if (values == null)
					continue;

		if (type.equalsIgnoreCase(ATTR_NAME_FOR_DN_OF_ACL))
		{
			for (int j = 0; j < values.length; j++)
			{
		String val = values[j];

		debugMessageLn("dn acl=" + val);
		try {
			// Counted once for each search launched here, before the search starts.
			m_serverAccess.incrementRequestCount();
			AccessList list = new AccessList(this, val);
			findACL(val, null, list);
			addSubACLDns(list);
		}
		catch(Exception ex)
		{
			setErrorMessage(
				LDAPLang.getStrExecutionFailed() + " " + ex);
		}
			}
		}
		else if (type.equalsIgnoreCase(ATTR_CATALOG_ENTRY_DN ))
		{
		for ( int j = 0; j < values.length; j++ )
		{
			String val = values[j];
			if ( m_catalogDn == null )
			m_catalogDn = new Vector();
			debugMessageLn("dn catelog entry=" + val);
			m_catalogDn.addElement(val);
		}
	  }
		else if (this.isDebug())
		{
		for(int j = 0; j < values.length; j++)
		{
			String val = values[j];
			debugMessageLn("DSE value=" + val);
		}
	  }
	}

	// Second pass for the subschemas
	for (int i = 0; i < vals.length; i++)
    {
      String type = m_serverAccess.getType(vals[i]);
			debugMessageLn("DSE type=" + type);

			String[] values = m_serverAccess.getValues(vals[i]);

			if (values == null)
				continue;
				else if (
				 type.equalsIgnoreCase(ATTR_NAME_FOR_DN_OF_SUBSCHEMA ))
		 {
		for ( int j = 0; j < values.length; j++ )
		{
			String val = values[j];
				debugMessageLn("dn subschema=" + val);
					// Each subschema is added before its search starts and set on the directory
					// afterwards; the catalog DNs from the first pass are already in m_catalogDn
					// when its result calls reloadSchemaModifiers.
					try 	{
				  	 m_serverAccess.incrementRequestCount();
					 SubSchema list = new SubSchema(this, val);
					   addSubSchemas(list);
						findSubschema(val, null, list);
						 m_directory.setSubSchema(list);
					}
					catch(Exception ex)
					{
						setErrorMessage(
				LDAPLang.getStrExecutionFailed() + " " + ex);
					}
		}
     	}
    }

		setStatusMessage(LDAPLang.getStrReady());
		}


		else if (searchResultTarget instanceof String
				&& searchResultTarget.equals(ATTR_BASE_SCHEMA_LIST))
		{
			// nothing to do for the base schema
		}
		else if (searchResultTarget instanceof String
				&& searchResultTarget.equals(ATTR_CATALOG_ENTRY_DN))
		{
			// Catalog result: only indexed-attribute types are read, and the cataloged flags of
			// the first matching attribute's subschema are reset once before any flag is set.
			boolean firstEdit = true;
			Object vals[] = m_serverAccess.getAttributes(
				searchResultEntry);

			for (int i = 0; i < vals.length; i++)
			{
				String type = m_serverAccess.getType(vals[i]);
				if (type.equalsIgnoreCase("orclindexedattribute")
	  				|| type.equalsIgnoreCase("orclindexedattributes")
				)
				{
		debugMessageLn("Attr Catalog entry type=" + type);
		String[] values = m_serverAccess.getValues(vals[i]);
		 if (values != null)
		{
					for (int j=0; j < values.length; j++)
					{
		String val = values[j];
		// An option suffix is cut off, so cn;lang-fr looks up cn; a ; at position 0 is left in
		// place.
		int idx = val.indexOf (";");
		if ( idx > 0 )
							val = val.substring(0, idx);
		if((DEBUG)) System.out.println("attr.findAttributeType() searching for " + val);
		Attribute attr = findAttributeType(SchemaObject.PR_SHORT_NAME, val);
		if ( attr != null ) {

			if (firstEdit) {
				firstEdit = false;
				// reset the cataloged flags before applying the returned ones
				attr.getSubSchema().setCataloged (false);
			}
			if((DEBUG)) System.out.println("attr.setCataloged() " + val);
			attr.setCataloged (true);

		} else if ((DEBUG)) System.out.println("Couldn't find cataloged attribute: " + val);

				}
		}
			 }
			}
	}
		else if (searchResultTarget instanceof SubSchema)
		{
				try {
			SubSchema thisSubSchema = (SubSchema) searchResultTarget;

			if (debugLoadSchema)
			{
				setDebug(true);
				debugMessageLn("Search for Subschema completed");
				thisSubSchema.setDebug(true);
			}

			// The subschema parses the raw result, updates its client and triggers the catalog and
			// base schema searches; any failure is reported and processing goes on.
			thisSubSchema.parseSubschema(searchResult);

			if (debugLoadSchema)
			{
				thisSubSchema.setDebug(false);
				setDebug(false);
			}

			thisSubSchema.updateClient();

			reloadSchemaModifiers();
				}   catch (Exception e) {
						unexpectedException(e);
				}

				// initDSE runs after every subschema result but builds the system entry only once
				// per root entry result; tree listeners are then told to read the children again.
				initDSE();
				sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
			}
		else if (searchResultTarget instanceof AccessList)
		{
			try
			{
				AccessList thisActList = (AccessList) searchResultTarget;


				if (debugLoadSchema)
				{
					setDebug(true);
					debugMessageLn("Search for ACL completed");
				}

				Object vals[] = m_serverAccess.getAttributes(
					searchResultEntry);
				// A one-slot array passed to each AccessItem and reset to 0 before each one is
				// built.
				int[] error=new int[1];
				for (int i = 0; i < vals.length; i++)
				{
					String type = m_serverAccess.getType(vals[i]);
					if (debugLoadSchema) debugMessageLn("type=" + type);

					if (type.equalsIgnoreCase(ACCESSDIRECTIVE))
		  		{
						String[] values = m_serverAccess.getValues(
							vals[i]);

						for (int j = 0; j < values.length; j++)
						{
		  					error[0]=0;
							if (debugLoadSchema) debugMessageLn("aci= " + "'" + values[j] + "'");
							thisActList.addAccessItem(new AccessItem(this,
								values[j],error,thisActList));
						}
		 			}
				}
				if (debugLoadSchema)
				{
					debugMessageLn("Done");
					setDebug(false);
				}
			}   catch (Exception e)
			{
				unexpectedException(e);
			}
		}
		else if (searchResultTarget instanceof DirTree )
		{
			// A refreshed tree node takes the attributes itself; otherwise a child node is added
			// whose name is the first RDN, e.g. cn=a,o=x gives cn=a.
			DirTree master = (DirTree)searchResultTarget;
		  	String displayName = m_serverAccess.getName(searchResultEntry);
		  	String name=displayName;
			int commaIdx = indexOf_DN(name, ",");
			if (commaIdx > 0)
	  			name = name.substring(0, commaIdx);

			if (	master.isEntryRefreshed()) {
				master.update( m_serverAccess.getAttributes(searchResultEntry));
			} else {
		  		DirTree dirTree = new DirTree(this, null, displayName,
					  name, null, false);

		  		master.addChild(dirTree);
			}
	  }
	  else if (searchResultTarget instanceof AuditLogs) {
		boolean has = debugPwdMgmt;
		if ( has )
		{
			setDebug(true);
		}
		if ( has )
		{
			debugMessageLn("AuditLogs result");
		}
		// Audit log names keep only the value of the first RDN: cn=log1,cn=x gives log1, where
		// most other branches keep cn=log1. With no unquoted comma the full DN is used.
		AuditLogs master = (AuditLogs) searchResultTarget;
	  	String displayName = m_serverAccess.getName(searchResultEntry);
		String name=displayName;
		int idx = name.indexOf("=");
		int commaIdx = indexOf_DN(name, ",");
		if (commaIdx > 0)
				name = name.substring(idx+1, commaIdx);

			Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
			AuditLog au = new AuditLog(this, displayName, name, attrs);
		master.addChild(au);

		if ( has )
		{
			debugMessageLn("AuditLogs result Done.");
	 	}
	}
		else if (searchResultTarget instanceof PwdMgmts) {
				boolean has = debugPwdMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("PwdMgmts result");
				}

		 		PwdMgmts master = (PwdMgmts) searchResultTarget;
	  		String displayName = m_serverAccess.getName(searchResultEntry);
				String name=displayName;
				int commaIdx = indexOf_DN(name, ",");
			// The default policy DN is matched with spaces removed on both sides and shown with a
			// localized name; commaIdx -1 stops the cut below.
			if ( normalizeDN(getPwdPolicyDN()).equalsIgnoreCase ( normalizeDN(displayName) )
		) {
				commaIdx = -1;
				name = LDAPLang.getStrDefPwdPolicy();
	  	}
				if (commaIdx > 0)
	  			name = name.substring(0, commaIdx);

		PwdMgmt aMgmt = new PwdMgmt(this, displayName, name, m_serverAccess.getAttributes(searchResultEntry),
		master
		);

		master.addChild(aMgmt);

		if ( has )
	  {
			debugMessageLn("PwdMgmts result Done.");
	}
	}
	else if (searchResultTarget instanceof PwdVerMgmt)
		{
				boolean has = debugPwdMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("PwdVerMgmt result");
				}

		 		PwdVerMgmt master = (PwdVerMgmt)searchResultTarget;
	  			String displayName = m_serverAccess.getName(searchResultEntry);
				String name=displayName;
				int commaIdx = indexOf_DN(name, ",");
				if (commaIdx > 0)
	  			name = name.substring(0, commaIdx);

				Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
				PwdVerifier c = new PwdVerifier(this, displayName, name, attrs);
		master.addChild(c);
				if ( has ) {
						debugMessageLn("PwdVerMgmt result Done.");
				}
	  }
		else if (searchResultTarget instanceof Directory)
		{
			if (debugSearchEntry) setDebug(true);

			try
			{
				// A directory result becomes a DirTree child under the searching directory, named
				// by its first RDN and carrying its attributes.
				Directory master = (Directory)searchResultTarget;

 				if (debugSearchEntry)
 				{
 	  			debugMessageLn("Search for Directory Entry completed");
 	  			debugMessageLn("dn=" + m_serverAccess.getName(searchResultEntry));
 				}

				m_serverAccess.getName(searchResultEntry);

	  			try
	  			{
	  				String displayName = m_serverAccess.getName(searchResultEntry);
						String name=displayName;
						int commaIdx = indexOf_DN(name, ",");
						if (commaIdx > 0)
	  					name = name.substring(0, commaIdx);
						Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);

	  				DirTree dirTree = new DirTree(
	  					this, master,
	  					displayName,
	  					name, attrs, true);

									master.addChild(dirTree);
	  			}
	  			catch (Exception e)
	  			{
						unexpectedException(e);
					}
	  			if (debugSearchEntry)
 				 	debugMessageLn("Done");
  	  	}
  			catch (Exception e)
  	  	{
  				unexpectedException(e);
  			}
  		 	if (debugSearchEntry)
  				setDebug(false);
	  }
		else if (searchResultTarget instanceof NamingContexts)
		{
			if (debugLoadSchema) setDebug(true);

			try {

					// A naming context becomes a plain Entry with access 1 under NamingContexts;
					// the value dump runs only in debug mode.
					NamingContexts master = (NamingContexts)searchResultTarget;

 				if (debugLoadSchema) {
 	  			debugMessageLn("Search for naming contexts completed");
 	  			debugMessageLn("dn=" +	m_serverAccess.getName(searchResultEntry));
	 			}

	  			String displayName = m_serverAccess.getName(searchResultEntry);
					Object[] vals = m_serverAccess.getAttributes(searchResultEntry);
					if ( isDebug() ) {
						for (int i = 0; i < vals.length; i++)
						{
				String type = m_serverAccess.getType(vals[i]);
							if ( debugLoadSchema) debugMessageLn("type=" + type);
				String[] values = m_serverAccess.getValues(vals[i]);
			if ( debugLoadSchema) for (int k=0; k < values.length; k++) debugMessageLn("val=" + values[k]);
				}
					}
	  			try
	  			{
	  	  			Entry entry  = new Entry(this, null, displayName,vals);
						entry.setProp(PR_ACCESS, new Integer(1));
						master.addChild(entry);
	  			} catch (Exception e) {
						unexpectedException(e);
					}
	  			if (debugLoadSchema) {
 				 	debugMessageLn("Done");
  			}
  	  	} catch (Exception e) {
  				unexpectedException(e);
  			}
  		 	if (debugLoadSchema) setDebug(false);

 	  } else if (searchResultTarget instanceof ProcMetaConfSet) {
	  			boolean has = debugConfMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("ProcMetaConfSet result");
				}
		ProcMetaConfSet master = (ProcMetaConfSet) searchResultTarget;
	  	String displayName = m_serverAccess.getName(searchResultEntry);
			// A DN containing odipgroup past position 0 becomes a group entry; others become
			// connectors named by the first RDN value, as audit logs are.
			boolean isGroup = (displayName.indexOf(DN_FOR_ODIP_GROUP) > 0);
			if ( isGroup ) {
				Entry odipGroup = new Entry (this, null, displayName,
					m_serverAccess.getAttributes(searchResultEntry), true);

			try {
					master.addGroupEntry(odipGroup);
			} catch (Exception ex) {
			unexpectedException(ex);
			}
			} else {
				String name=displayName;
				int idx = name.indexOf("=");
				int commaIdx = indexOf_DN(name, ",");
				if (commaIdx > 0)
						name = name.substring(idx+1, commaIdx);

				Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
				ProcConnector conn = new ProcConnector(this, displayName, name, attrs, master.getHolder());
	  		master.addChild(conn);
			}

	 		 if ( has ) debugMessageLn("ProcMetaConfSet result Done.");
	  } else if (searchResultTarget instanceof Procs) {
	  			boolean has = debugConfMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("Procs result");
				}

		 		// Server manager results become Proc children named by the first RDN value.
		 		Procs master = (Procs)searchResultTarget;
	  			String displayName = m_serverAccess.getName(searchResultEntry);
				String name=displayName;
				int idx = name.indexOf("=");
				int commaIdx = indexOf_DN(name, ",");
				if (commaIdx > 0)
	  			name = name.substring(idx+1, commaIdx);

				Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
				Proc proc = new Proc(this, displayName, name, attrs);
		master.addChild(proc);
				if ( has ) {
						debugMessageLn("Procs result Done.");
				}
	  }
		else if (searchResultTarget instanceof Proc)
		{
	  			boolean has = debugConfMgmt;
			if ( has ) {
				debugMessageLn("Proc result");
			}

		 		// DNs containing catalogs are dropped before the debug flag is applied. Otherwise
		 		// the DN picks the target: subconfigsubentry gives a configuration set, metadird a
		 		// meta configuration set unless it is configset0, and anything else a process
		 		// instance.
		 		Proc master = (Proc)searchResultTarget;
	  			String displayName = m_serverAccess.getName(searchResultEntry);
				// catalog entries are ignored here
				if (displayName.indexOf("catalogs")>0)
				return;
			if ( has )
				setDebug(true);
				boolean isConf = (displayName.indexOf(DN_FOR_CONF_MGMT) > 0);
				boolean isMetaConf = (displayName.indexOf(DN_FOR_CONF_MGMT_META) > 0);
				String name=displayName;
				int commaIdx = indexOf_DN(name, ",");

				if (isConf) {
					if (commaIdx > 0)
	  					name = name.substring(0, commaIdx);
Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
ProcConfSet procConf = new ProcConfSet(this, displayName, name, attrs);
	  			master.addConfSet(procConf);
	  		} else if (isMetaConf) {
						if (displayName.indexOf ("configset0") < 0) {
							if (commaIdx > 0)
					name = name.substring(0, commaIdx);
Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
ProcMetaConfSet metaConfSet = new ProcMetaConfSet(this, displayName, name, attrs);

			  			master.addConfSet(metaConfSet);
						}	else {
								if (has) debugMessageLn("dn is:" +  displayName);
						}
				} else {
					if (commaIdx > 0)
	  					name = name.substring(0, commaIdx);

Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
ProcInst procInst = new ProcInst(this, displayName, name, attrs);

		master.addProcInst(procInst);
	  		}
				if ( has )
					debugMessageLn("Proc result Done.");
	} else if (searchResultTarget instanceof PwdMgmt) {
	  		boolean has = debugPwdMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("PwdMgmt result");
				}
		 		PwdMgmt master = (PwdMgmt)searchResultTarget;
				// A password policy result replaces the attributes of the policy that searched.
				master.setAttrs(m_serverAccess.getAttributes(searchResultEntry));

				if ( has ) {
						debugMessageLn("PwdMgmt result Done.");
				}
	} else if (searchResultTarget instanceof OptimizerTab) {
	  		boolean has = debugPwdMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("Optimizer result");
				}
		 		OptimizerTab master = (OptimizerTab)searchResultTarget;
				master.setAttrs(m_serverAccess.getAttributes(searchResultEntry));

				if ( has ) {
						debugMessageLn("Optimizer result Done.");
				}
	} else if (searchResultTarget instanceof Connectors) {

	  			boolean has = debugConfMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("Connectors result");
				}

		 		// Same naming and construction as the connector case of ProcMetaConfSet.
		 		Connectors master = (Connectors)searchResultTarget;
	  			String displayName = m_serverAccess.getName(searchResultEntry);

				String name=displayName;
				int idx = name.indexOf("=");
				int commaIdx = indexOf_DN(name, ",");
				if (commaIdx > 0)
	  			name = name.substring(idx+1, commaIdx);

				Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
				ProcConnector conn = new ProcConnector(this, displayName, name, attrs, master.getHolder());
	  		master.addChild(conn);
				if ( has ) {
						debugMessageLn("Connectors result Done.");
				}

	}	else if (searchResultTarget instanceof ProcConnector) {
		  			boolean has = debugConfMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("ProcConnector result");
				}
				ProcConnector master = (ProcConnector)searchResultTarget;
  			String displayName = m_serverAccess.getName(searchResultEntry);
				// Each result adds a naming context entry to the connector.
				master.addSyncNameCtx(new Entry(this, null, displayName,
					m_serverAccess.getAttributes(searchResultEntry), true));
				if ( has ) debugMessageLn("ProcConnector result Done.");

	} else if (searchResultTarget instanceof ReplStatus) {
		String displayName = m_serverAccess.getName(searchResultEntry);

				ReplStatus master = (ReplStatus) searchResultTarget;
				Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
				// The fixed ASR base DN updates the DSA list; every other DN becomes a status
				// child.
				if(displayName.equalsIgnoreCase(ReplStatus.REPLSTATUS_ASR_BASEDN)) {
					master.updateDsaList(attrs);
				}
				else {
					master.addChild(new ReplStatusEntry(this, displayName, attrs));
				}
	} else if (searchResultTarget instanceof SubscrStatus) {

				SubscrStatus master = (SubscrStatus) searchResultTarget;
				Object[] attrs = m_serverAccess.getAttributes(searchResultEntry);
				String name = m_serverAccess.getName(searchResultEntry);
				master.addChild(new SubscrStatusEntry(this,
											 name, attrs));
	} else if (searchResultTarget instanceof AgreementDNs) {
	  			boolean has = debugConfMgmt;
				if ( has )
				{
					setDebug(true);
				}
				if ( has )
				{
					debugMessageLn("AgreementDNs result");
				}

		 		AgreementDNs master = (AgreementDNs)searchResultTarget;
	  			String displayName = m_serverAccess.getName(searchResultEntry);

				String name=displayName;
				int commaIdx = indexOf_DN(name, ",");

					ASRAgreement agr = null;
				// While replication management is loading ASR, its held agreement is added instead
				// of a new one.
				if ( m_replicas!= null && ((ReplMgmt) m_replicas).isLoadingASR() ) {
													agr =
						((ReplMgmt) m_replicas).getASRAgreement();
				} else agr = new ASRAgreement(this, displayName, (commaIdx > 0) ?
						(name.substring(0, commaIdx)): name,
					m_serverAccess.getAttributes(searchResultEntry), null);
	  		master.addChild(agr);
				if ( has ) {
						debugMessageLn("AgreementDNs result Done.");
				}

	}	else if (searchResultTarget instanceof NewAccessCtrlPoint) {

	}	else if (searchResultTarget instanceof AccessCtrlPoints) {
	  // A NewAccessCtrlPoint label is tested before both access-control types, so its results stop
	  // at the empty branch above. Access point results become children named by the first RDN
	  // with no attributes; AccessCtrlPoint results update an existing point.
	  AccessCtrlPoints master = (AccessCtrlPoints)searchResultTarget;
	  		String displayName = m_serverAccess.getName(
	  			searchResultEntry);

	  		String name=displayName;
				int commaIdx = indexOf_DN(name, ",");
				if (commaIdx > 0)
	  			name = name.substring(0, commaIdx);

	  		AccessCtrlPoint acp = new AccessCtrlPoint(this,
					displayName, name, null, false, master);
	  		master.addChild(acp);
	}	else if (searchResultTarget instanceof AccessCtrlPoint) {
		((AccessCtrlPoint)searchResultTarget).update (
		m_serverAccess.getAttributes(
 			searchResultEntry));
	} else if	 (searchResultTarget instanceof ChangeLogs){
	  			boolean has = debugChangeLogs;
				if (has){
					setDebug(true);
	}
				if ( has ) debugMessageLn("ChangeLogs result");
				ChangeLogs master = (ChangeLogs)searchResultTarget;

	  			String displayName = m_serverAccess.getName(searchResultEntry);

					// An empty DN carries the last change number; any other DN becomes a ChangeLog
					// child.
					if ( displayName != null &&  displayName.length() == 0 ) {

						master.setLastChangeNumber
					(
			 			m_serverAccess.getAttributes(
			 			searchResultEntry
		)
					);
					} else {
					String name=displayName;
					int commaIdx = indexOf_DN(name, ",");
					if (commaIdx > 0)
		  			name = name.substring(0, commaIdx);


		ChangeLog change = new ChangeLog(this,
		displayName, name,
			 m_serverAccess.getAttributes(
			 searchResultEntry
		),
		master
					);

						master.addChild(change);
					}
					if ( has ) debugMessageLn("ChangeLogs result Done.");

			} else if (searchResultTarget instanceof ChangeLog )
			{
			boolean has = debugChangeLogs;
							if ( has )
				{
					setDebug(true);
				}

			if ( has ) debugMessageLn("ChangeLog result");
			ChangeLog aMgmt = (ChangeLog) searchResultTarget;
			String displayName = m_serverAccess.getName(searchResultEntry);
			// ChangeLog, PlugIn, AUConstraint and GarbageColl labels each update their own node
			// from the new attributes, while their plural holders add children named by the first
			// RDN.
			aMgmt.update( m_serverAccess.getAttributes(searchResultEntry));
							if ( has ) debugMessageLn("ChangeLog result Done.");
			}
			else if	 (searchResultTarget instanceof PlugIns){
			boolean has = debugPlugIns;
				if ( has )
				{
					setDebug(true);
				}
			if ( has ) debugMessageLn("PlugIns result");
			PlugIns master = (PlugIns)searchResultTarget;
	  			String displayName = m_serverAccess.getName(searchResultEntry);
				String name=displayName;
				int commaIdx = indexOf_DN(name, ",");
				if (commaIdx > 0)
	  			name = name.substring(0, commaIdx);

		PlugIn pi = new PlugIn(this,
		displayName, name,
			 m_serverAccess.getAttributes(
			 searchResultEntry
		),
		master
					);
				master.addChild(pi);
			if ( has ) debugMessageLn("PlugIns result Done.");
			} else if (searchResultTarget instanceof PlugIn) {
								boolean has = debugPlugIns;
							  if ( has )
				{
					setDebug(true);
				}
			if ( has ) debugMessageLn("PlugIn result");
							PlugIn aMgmt = (PlugIn) searchResultTarget;
						String displayName = m_serverAccess.getName(searchResultEntry);
				aMgmt.update( m_serverAccess.getAttributes(searchResultEntry));
								if ( has ) debugMessageLn("PlugIn result Done.");
			} else if	 (searchResultTarget instanceof AUConstraints){
	  			boolean has = debugAUConstraints;
				if ( has )
				{
					setDebug(true);
	}
				if ( has ) debugMessageLn("AUConstraints result");
				AUConstraints master = (AUConstraints)searchResultTarget;
	  			String displayName = m_serverAccess.getName(searchResultEntry);
				String name=displayName;
				int commaIdx = indexOf_DN(name, ",");
				if (commaIdx > 0)
	  			name = name.substring(0, commaIdx);

		AUConstraint aucon = new AUConstraint(this,
		displayName, name,
			 m_serverAccess.getAttributes(
			 searchResultEntry
		),
		master
					);
				master.addChild(aucon);
			if ( has ) debugMessageLn("AUConstraints result Done.");
			} else if (searchResultTarget instanceof AUConstraint) {
								boolean has = debugAUConstraints;
							if ( has )
				{
					setDebug(true);
				}
			if ( has ) debugMessageLn("AUConstraint result");
							AUConstraint aMgmt = (AUConstraint) searchResultTarget;
						String displayName = m_serverAccess.getName(searchResultEntry);
				aMgmt.update( m_serverAccess.getAttributes(searchResultEntry));
								if ( has ) debugMessageLn("AUConstraint result Done.");
			} else if	 (searchResultTarget instanceof GarbageColls){
	  					boolean has = debugGarbageColls;
				if ( has )
				{
					setDebug(true);
	}
				if ( has ) debugMessageLn("GarbageColls result");
				GarbageColls master = (GarbageColls)searchResultTarget;
	  		String displayName = m_serverAccess.getName(searchResultEntry);
					String name=displayName;
					int commaIdx = indexOf_DN(name, ",");
					if (commaIdx > 0)
	  				name = name.substring(0, commaIdx);
					GarbageColl paragon = new GarbageColl(this,
		displayName, name,
			 m_serverAccess.getAttributes(
			 searchResultEntry
		),
		master
					);
						master.addChild(paragon);
			if ( has ) debugMessageLn("GarbageColls result Done.");

			} else if	 (searchResultTarget instanceof GarbageColl) {
				boolean has = debugGarbageColls;
							if ( has )
				{
					setDebug(true);
				}
			if ( has ) debugMessageLn("GarbageColl result");
							GarbageColl master = (GarbageColl)searchResultTarget;
	  		String displayName = m_serverAccess.getName(searchResultEntry);
						master.update( m_serverAccess.getAttributes(searchResultEntry));
								if ( has ) debugMessageLn("GarbageColl result Done.");
			} else if	 (searchResultTarget instanceof ReplMgmt){
	  			boolean has = debugReplica;
				if ( has )
				{
					setDebug(true);
	}
				if ( has ) debugMessageLn("ReplMgmt result");

				ReplMgmt master = (ReplMgmt)searchResultTarget;

				// While loading ASR the single agreement is stored on the manager; otherwise each
				// result becomes a Replica child.
				if(master.isLoadingASR()) {
	  				String displayName = m_serverAccess.getName(searchResultEntry);
					String name=displayName;
					int commaIdx = indexOf_DN(name, ",");
					if (commaIdx > 0)
	  				name = name.substring(0, commaIdx);

					ASRAgreement paragon = new ASRAgreement(this,
		displayName, name,
			 m_serverAccess.getAttributes(
			 searchResultEntry
		),
		null
			);
			master.setASRAgreement(paragon);
				}
				else {
	  				String displayName = m_serverAccess.getName(searchResultEntry);
					String name=displayName;
					int commaIdx = indexOf_DN(name, ",");
					if (commaIdx > 0)
	  				name = name.substring(0, commaIdx);
					Replica paragon = new Replica(this,
		displayName, name,
			 m_serverAccess.getAttributes(
			 searchResultEntry
		),
		master
					);
						master.addChild(paragon);
				}
			if ( has ) debugMessageLn("ReplMgmt result Done.");
			} else if	 (searchResultTarget instanceof Replica){
	  			boolean has = debugReplica;
				if ( has )
				{
					setDebug(true);
	}
				if ( has ) debugMessageLn("Replica result");
				Replica master = (Replica)searchResultTarget;
				// Refreshing replicas and agreements update themselves; otherwise results add
				// agreements or naming contexts below them.
				if (master.getRefreshing())
				{
							String displayName = m_serverAccess.getName(searchResultEntry);
					master.update( m_serverAccess.getAttributes(searchResultEntry));
				}
				else
				{
	  			String displayName = m_serverAccess.getName(searchResultEntry);
					String name=displayName;
					int commaIdx = indexOf_DN(name, ",");
					if (commaIdx > 0)
	  					name = name.substring(0, commaIdx);
	  			ReplAgreement replAgreement = new ReplAgreement(this,
		displayName, name,
			 m_serverAccess.getAttributes(
			 searchResultEntry
		),
		master
					);
						master.addChild(replAgreement);
				}
							if ( has ) debugMessageLn("Replica result Done.");
			} else if	 (searchResultTarget instanceof ReplAgreement){
							boolean has = debugReplica;
							if ( has )
				{
					setDebug(true);
				}
			if ( has ) debugMessageLn("ReplAgreement result");
							ReplAgreement master = (ReplAgreement)searchResultTarget;
				if (master.getRefreshing())
				{
				 		String displayName = m_serverAccess.getName(searchResultEntry);
				 		master.update( m_serverAccess.getAttributes(searchResultEntry));
				}
					else
				{
					String displayName = m_serverAccess.getName(searchResultEntry);
					String name=displayName;
					int commaIdx = indexOf_DN(name, ",");
					if (commaIdx > 0)
	  			name = name.substring(0, commaIdx);
	  			ReplNamingCtx replNamingCtx = new ReplNamingCtx(this,
		displayName, name,
			 m_serverAccess.getAttributes(
			 searchResultEntry
		),
		master
					);
						master.addChild(replNamingCtx);
				}
							if ( has ) debugMessageLn("Replica Agreement result Done.");
			} else if	 (searchResultTarget instanceof ReplNamingCtx){
			boolean has = debugReplica;
				if ( has )
				{
					setDebug(true);
				}
			if ( has ) debugMessageLn("ReplNamingCtx result");
				ReplNamingCtx master = (ReplNamingCtx)searchResultTarget;
				m_serverAccess.getName(searchResultEntry);
				master.update( m_serverAccess.getAttributes(
			 	searchResultEntry ) );
							if ( has ) debugMessageLn("ReplNamingCtx result Done.");
	} else  System.out.println("Got unknown search results: "
		+ searchResultTarget);


		// Only the debugSearchEntry flag switches debug output off here.
		if (debugSearchEntry) setDebug(false);
	}

	public void setErrorMessage(String msg) {
		// Stored on the access object, when one exists, and on this root.
		if(m_serverAccess != null)
				m_serverAccess.setErrorMessage(msg);
		super.setErrorMessage(msg);
 	}

	public String getErrorMessage() {
		// Reads the access object's message when one exists, otherwise this root's.
		if(m_serverAccess != null)
				return m_serverAccess.getErrorMessage();
		else
			return  super.getErrorMessage();
 	}



	public String[]	getAttributeNames() throws PropertyException
	{
	  // Attribute name lists come from the directory node, which the root entry result creates.
	  return m_directory.getAttributeNames();
	}
	public String[]	getAttributeNames(String first,
					  boolean directoryRefBased,
					  boolean cataloged,
					  boolean directoryStringBased
					  )
	throws PropertyException
	{
	  return m_directory.getAttributeNames(first, directoryRefBased, cataloged, directoryStringBased);
	}

	public String[]	getAttributeNames(String first,
					  boolean directoryRefBased,
					  boolean cataloged
					  )
	throws PropertyException
	{
	  return m_directory.getAttributeNames(
		first, directoryRefBased, cataloged);
	}




	public String[]	getOperationNames()
	{
	  return m_directory.getOperationNames();
	}


	public Directory getDirectory()
	{
	 return m_directory;
	}


	/**
	 * Server list used as the host chooser on the logon page; it starts with the children of the
	 * parent's server list and pushes the selected server back to its root.
	 */
	static class RootServerList extends ServerList
	{
		Root m_root;

		public RootServerList(Root 	anRoot
							, Root holder )
		{
	  		// Needs a holder whose parent RootList is set.
	  		setChildren(holder.m_parent.getServerList().getChildren());
	  		m_root = holder;
	  }

		public Object getProp(int propID) throws PropertyException
		{
			switch (propID)
			{
				case PR_TABLE_STATUS:
				return new Integer(55360);

				case PR_MODAL:
				return Boolean.TRUE;

				case PR_EDITOR_TITLE:
					return LDAPLang.getStrServerListTitle();
				default:
					return super.getProp(propID);
	  		}
		}

		public void saveChanges(int flags) throws SaveChangeException
		{
			super.saveChanges(flags);
			// the root needs to be notified of the selected server
			try {
				// No selection only refreshes the logon fields; otherwise the first selected
				// server's host and port go to the root through PR_HOST_HIDDEN, which skips the
				// port lookup of PR_HOST.
				IAdminProp[] prop = (IAdminProp[])getProp(PR_TABLE_SELECTION);
		if(prop == null || prop.length == 0)
		{
		m_root.sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null);
		return;
	  	}

		Server server = (Server)prop[0];
				int propID[] = {
							PR_HOST_HIDDEN,
							PR_PORT
					};
					Object propVal[] = {
							server.getHost(),
							server.getPort()
		};
	 		m_root.setProps(propID, propVal);

				m_root.sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null);
	  } catch (Exception ex) {
	  	// Any failure, including a selection that is not a Server, is rethrown as
	  	// SaveChangeException.
	  	throw new SaveChangeException(ex);
	  }

	 }
   }

public IAdminProp createObjectClass()
{
	// Uses the first subschema only, returning from inside the loop; null when none is loaded.
	// createAttribute below does the same.
	int cnt = m_subSchemas.size();

	SubSchema sub = null;
	for (int i=0; i<cnt; i++) {
		sub = (SubSchema) m_subSchemas.elementAt(i);
		return sub.createObjectClass();
	}
	return null;
}

public IAdminProp createAttribute()
{
	int cnt = m_subSchemas.size();

	SubSchema sub = null;
	for (int i=0; i<cnt; i++) {
		sub = (SubSchema) m_subSchemas.elementAt(i);
			return sub.createAttribute();
	}
	return null;
}

public IAdminProp createEntry()
{
		return m_directory.createChild();
}

public IAdminProp createACP()
{
		// m_accessCtrlPoints is built only when m_acpoption was not 1 at the last root entry
		// result.
		return m_accessCtrlPoints.createChild();
}

public	String  getHost()
{
	return m_host;
}

public	int  getPort()
{
	return m_port;
}

boolean getSSLEnabled()
{
	return m_ssl_enabled;
}

String  getSSLLevel()
{
	return m_sslLevel;
}

String  getSSLLocation()
{
	return m_sslLocation;
}

String  getSSLPassword()
{
	return m_sslPassword;
}
public int getAcpoption()
{
	return m_acpoption;
}
public void setAcpoption(int m_acpoption)
{
	this.m_acpoption = m_acpoption;
}

public int getTimelimit()
{
	return m_timelimit;
}

public void setTimelimit(int limit) {
	m_timelimit = limit;
}

public int getSizelimit() {
	return m_sizelimit;
}

public void setSizelimit( int limit )
{
	m_sizelimit = limit;
}

public Procs getServerMgmt() {
	return (Procs) m_serverManager;
}

		public void saveData() {
				// Needs m_rootServerList to exist.
				m_rootServerList.saveData("dummy");
		}

		Server m_server = null;
		public Server getCurrentServer() {
		return m_server;
		}

	public void loadOptions() {

		// Finds this host and port in the server list once per root, copies its access-control
		// option and limits, makes it the default server and saves the list; nothing happens
		// before the server list exists or when the server is not listed.
		if ( m_rootServerList == null)
	  		 	return;

		if (m_server == null) {

	  m_server = m_rootServerList.getCurrentServer(m_host,
		m_port);
		}
		if ( m_server != null) {
	  		m_acpoption = m_server.getAcpOption();
				m_sizelimit = m_server.getSizeLimit();
				m_timelimit = m_server.getTimeLimit();
			m_rootServerList.unsetDefServer();
			m_server.setDefaultServer();
	  	m_rootServerList.saveData( "dummy" );
		}
	}

	// DN of the default password policy entry
	public String getPwdPolicyDN () {
		return  "cn=pwdpolicyentry,cn=oracle internet directory";
	}


	public static String normalizeDN(String dn) {
		// Removes every space, not only those around separators: cn=a, o=b c gives cn=a,o=bc.
		StringBuffer strBuff = new StringBuffer();
		int len = dn.length();

		for (int i=0; i<len; i++) {
			char cv = dn.charAt(i);
			if(cv != ' ')
				strBuff.append(cv);
		}

		return strBuff.toString();
	}


	public static String[] setDnTypes(String dn)
	{
		// Returns the attribute types of the first RDN, following + for multi-valued RDNs.
		// Example: cn=a+sn=b,o=x is cut at the comma, index 9, to cn=a+sn=b; cn is taken, + at 4
		// moves past to sn=b, sn is taken, and no further + ends with {cn, sn}. No = gives null.
		String tempStr = dn;
		int tempIdx;
		int startIdx = 0;

		if((startIdx = indexOf_DN(dn, ",")) > 0)
			tempStr = dn.substring(0, startIdx);

		Vector m_dnTypes = new Vector ();
		startIdx = 0;
		while(true)
		{
			tempStr = tempStr.substring(startIdx);
			tempIdx = tempStr.indexOf("=");

			if(tempStr == null || tempIdx <= 0)
				break;

			m_dnTypes.addElement(tempStr.substring(0, tempIdx));

			// continue through multi-valued rdn's
			if((startIdx = tempStr.indexOf("+")) > 0)
				startIdx++;
			else
				break;
		}

		if(m_dnTypes.size() > 0)
			return vectorToStringArray(m_dnTypes);
		else
			return null;
	}


	public static boolean isTypeAsRDN(String type, String[] dnTypes)
	{
		int idx;


		// objectClass never counts as an RDN type; other types match the list ignoring case.
		if(dnTypes == null || dnTypes.length <= 0)
			return false;
		else if(type.equalsIgnoreCase("objectClass"))
			return false;

		for(idx = 0; idx < dnTypes.length; idx++)
		{
			if (type.equalsIgnoreCase(dnTypes[idx]))
				return true;
		}

		return false;
	}


protected static int indexOf_DN(String dn, String ch)
{
	// With a quoted value the search starts after the closing quote: cn="a,b",o=x has quotes at 3
	// and 7, so the comma is found at 8. An unclosed quote gives -1; without quotes it is a plain
	// indexOf.
	int nIndex = dn.indexOf("\"");
	if (nIndex >= 0) {
	  int nIndex2 = dn.indexOf("\"",nIndex+1);
	  if (nIndex2 >= 0) {
		return (dn.indexOf(ch,nIndex2+1));
	  }
	  else return -1;
	} else {
	  return dn.indexOf(ch);
	}

}
}
