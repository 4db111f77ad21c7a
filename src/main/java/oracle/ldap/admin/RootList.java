package oracle.ldap.admin;

import java.io.File;
import java.net.URL;
import java.util.Locale;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.AdminURL;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.help.AdminHelp;

public class RootList extends AdminList implements ICommandParent, AdminPropertyChangeListener
{
    //
    // Introduced new properties
    //
    public static final int PR_CHILDREN_CONFIG_LIST            = 269496320;

    // Product banner appended to the version string.
    private static final String  PR_ODM_BANNER = "10.1.0.3.0 Production";

    //
    // Command ids associated with each command objects contained by this object
    //
    public static final int CMD_CREATE_OBJCLASS     =    1;
    public static final int CMD_CREATE_ATTR         =    2;
    public static final int CMD_CREATE_ACP          =    3;
    public static final int CMD_CREATE_ENTRY        =    4;

    public static final int CMD_MAN_TABLE_COL       =    -8192;
    public static final int CMD_MAN_ATTR            =    -8193;
    public static final int CMD_EDIT_OBJ_CLASSES    =    -8194;
    public static final int CMD_REFRESH_ENTRY       =    -8195;
    public static final int CMD_REFRESH_SUBENTRIES  =    -8196;
    public static final int CMD_CONF_SEARCH_FILTER  =    -8197;
    public static final int CMD_DECATALOGE          =    -8198;
    public static final int CMD_ACPS_SEARCH         =    -8199;
    public static final int CMD_OPTIONS             =    -8200;

    //
    // Children list
    //
    static final int m_childConfigList[] = { PR_CHILDREN_CONFIG_LIST };

    //
    // Global command items
    //
    CommandProp m_globalCmdItems[];

    //
    // top menu
    //
    CommandProp m_menuList[];

    CommandProp m_toggleConnect;

    ServerList m_serverList;
    //
    // Command buttons
    //
    IAdminProp m_cmdList[];
//-------------------------------------
    public int getHostPort(String host, int port) {
	 return m_serverList.getHostPort(host, port);
    }

    public Server getDefaultServer() {
	 return m_serverList.getDefaultServer();
    }
//-------------------------------------
    /**
     * Add to the super list of children.  Register self as a listener for any child property changes.
     */
    public void addChild(Object obj) {
	// The object must be an IAdminProp. It is added to the list before the cast, so a wrong type
	// is already in the list when the ClassCastException is thrown.
	super.addChild(obj);
	((IAdminProp) obj).addAdminPropertyChangeListener(this);
    }
    
    /**
     * Remove from the super list of a child.  Unregister self as a listener.
     */
    public void removeChild(Object obj) {
	super.removeChild(obj);
	((IAdminProp) obj).removeAdminPropertyChangeListener(this);
    }

    /**
     * Listen for any admin property change event.
     */
    public void adminPropertyChange(AdminPropertyChangeEvent evt) {
	// Events are chained. The loop walks the chain until it finds a 1114113 change, sends one
	// 282002580 refresh, and stops, so a chain produces at most one refresh.
	while (true) {
	    int id = evt.getPropId();
	    if (id == PR_DISPLAY_NAME) {
		//
		// Send a children config change event to update tree.
		//
		sendAdminPropertyChangeEvents(PR_CONFIG_PROP_LIST, null);		
		break;
	    }

	    if (!evt.hasMoreElements()) break;

	    //
	    // Get the next event.
	    //
	    evt = (AdminPropertyChangeEvent) evt.nextElement();
	}
    }
    //
    // public constructor
    //
    public RootList() {
	super(null, new Vector());
	// The Roots read the default server and host ports from the list before any logon dialog.
	m_serverList = new ServerList();
	addChild(new Root(this));

	registerProp(PR_CHILDREN_CONFIG_LIST, LDAPLang.getStrChildrenConfigListPlbl(),
		     LDAPLang.getStrChildrenConfigListPdsc());

	setupHelp();

	try {
	    //
	    // Setup up the toolbar items for this (Root object.
	    //
	    m_cmdList = new IAdminProp[3];
	    int i = 0;
	    // The toolbar ids -8, -9 and -4 match the cases in doCommand.
	    m_cmdList[i++] = new CommandProp(this, -8,
					     LDAPLang.getStrCmdNew1(),
					     LDAPLang.getStrCmdDecpNew1(),
					     "images/create.gif");

	    m_cmdList[i++] = new CommandProp(this, -9,
					     LDAPLang.getStrAccessDeletePlbl(),
					     LDAPLang.getStrCmdDecpDelete1(),
					     "images/delete.gif", 
					     1, 
					     0);

	    // Ask for confirmation before deleting.
	    m_cmdList[i-1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete());

	    m_cmdList[i++] = m_toggleConnect = new CommandProp(this,
							       -4,
							       LDAPLang.getStrConnect(),
							       LDAPLang.getStrCmdDecpConnect(),
							       "images/connect.gif",
							       1,
							       1);

	} catch (Exception e) {
	  // A failure here is reported but the constructor still finishes, so m_cmdList may be only
	  // partly filled.
	  unexpectedException(e);
	}

    }

    public ServerList getServerList() {
	return m_serverList;
    }


    //
    // Registers the help book for multi-language help files
    //
    public void setupHelp() {
	URL u = null;
	try {
	    //
	    // The help drive is taken from the system property
	    // -DhelpDrive=<specify drive here>; without it no help book is added.
	    //
	    final String propName = "helpDrive";
	    String drive = System.getProperty(propName);
	    // Without the helpDrive property, no help book is added. For helpDrive=D: the URL is
	    // file:/D:/oracle/io/admin/help/ldap/.
	    if (drive == null || drive.length() == 0) return;
	    drive = "file:/" + drive + "/oracle/io/admin/help/ldap/";

	    u = new URL(drive);
	} catch (Exception e) {}
	AdminHelp.addBook(u, "ods", LDAPLang.getStrHelpTitle());
    }

    //
    // Mapping between language and help file directory;
    //
    static String helpLangs[][] = { 
	{ "de", "de_DE" },
	{ "de_AT", "de_DE" },
	{ "de_LI", "de_DE" },
	{ "de_LU", "de_DE" },
	{ "de_DE", "de_DE" },
	{ "de_CH", "de_DE" },
	{ "fr", "fr_FR" },
	{ "fr_BE", "fr_FR" },
	{ "fr_CA", "fr_CA" },
	{ "fr_LU", "fr_FR" },
	{ "fr_FR", "fr_FR" },
	{ "fr_CH", "fr_FR" },
	{ "ja", "ja" },
	{ "ja_JP", "ja" },
	{ "zh_CN", "zh_CN" },
	{ "zh", "zh_CN" },
	{ "pt_BR", "pt_BR" },
	{ "pt_PT", "pt_BR" },
	{ "pt", "pt_BR" },
	{ "ko", "ko" },
        { "ko_KO", "ko" },	 
	{ "ko_KR", "ko" },
	{ "es_ES", "es_ES" },            // Castilian Spanish
	{ "es_AR", "es" },               // Spanish - Argentina
	{ "es_BO", "es" },               // Spanish - Bolivia
	{ "es_CL", "es" },               // Spanish - Chile
	{ "es_CO", "es" },               // Spanish - Colombia
	{ "es_CR", "es" },               // Spanish - Costa Rica
	{ "es_DO", "es" },               // Spanish - Dominican Republic
	{ "es_EC", "es" },               // Spanish - Ecuador
	{ "es_SV", "es" },               // Spanish - El Salvador
	{ "es_GT", "es" },               // Spanish - Guatemala
	{ "es_HN", "es" },               // Spanish - Honduras
	{ "es_MX", "es" },               // Spanish - Mexico
	{ "es_NI", "es" },               // Spanish - Nicaragua
	{ "es_PA", "es" },               // Spanish - Panama
	{ "es_PY", "es" },               // Spanish - Paraguay
	{ "es_PE", "es" },               // Spanish - Peru
	{ "es_PR", "es" },               // Spanish - Puerto Rico
	{ "es_UY", "es" },               // Spanish - Uruguay
	{ "es_VE", "es" },               // Spanish - Venezuela
	{ "es", "es" },	                 // Latin American Spanish
	{ "it", "it_IT" },               // Italian
	{ "it_CH", "it_IT" },            // Italian - Switzerland
	{ "it_IT", "it_IT" },            // Italian - Italy
    };

    //
    // Help base file name used for the help files on the panels
    //
    public static String getHelpBaseFileName() {
	return "odm";
    }

    //
    // Help base file name used for the EM help menus
    //
    public static String getEMHelpBaseFileName() {
      return "ods";
    }

    public static String getHelpDir() {
      String language = Locale.getDefault().toString();
      
      String dir = null;
      // Compares the full Locale string, ignoring case, against every entry, and the last match
      // wins. For example, fr_CA gives ldap_fr_CA. A locale with a variant, or an unlisted one
      // such as en_US, falls back to "ldap".
      for (int i = 0; i < helpLangs.length; i++) {
	if (language.equalsIgnoreCase(helpLangs[i][0])) {
	 // Help files are under directory named "ldap_" + language extensions
	  dir = new String("ldap_" + helpLangs[i][1]);
        }
      }
    //
    // Use default help directory
    //
      if (dir == null) {
	dir = new String("ldap");
      }

      return dir;
    } 

 
    //
    // AdminList methods
    //

    //
    // getProp get a property from this admin list
    //
    // Paramaters:
    //
    // id - the property identifier
    //
    public Object getProp(int id) throws PropertyException {
	Object val = null;
	switch (id) {
	case PR_CHILDREN_CONFIG_LIST:
	{
	    // Serializes each child as "name host port" separated by spaces; setProp reverses this. A
	    // null value becomes @null@ and a blank one becomes @empty@, so an empty field cannot
	    // collapse the separators. The three ids match those returned for 282001424.
	    Vector children = getChildren();
	    int size = children.size();
	    String value[] = new String[size];
	    for (int i = 0; i < size; i++) {
		IAdminProp child = (IAdminProp) children.elementAt(i);
		String stemp = (String) child.getProp(Root.PR_USER);
		if (stemp == null) stemp = "@null@";
		else {
		    stemp = stemp.trim();
		    if (stemp.length() == 0) stemp = "@empty@";
		}
		String host = (String) child.getProp(Root.PR_HOST);
		if (host == null) host = "@null@";
		else {
		    host = host.trim();
		    if (host.length() == 0) host = "@empty@";
		}
		Integer port = (Integer) child.getProp(Root.PR_PORT);
		String sport = null;
		if (port == null) sport = "@null@";
		else sport = port.toString();
		// For example, a child with no name, host "ldap1" and port 389 gives "@null@ ldap1 389".
		value[i] = stemp + " " + host + " " + sport;

System.out.println("child config = " + value[i]);
	
	    }
	    val = value;
	}
	break;
	case PR_TAB_OBJ_LIST:
	{
	    IAdminProp children[] = new IAdminProp[2];
	    Root r = (Root) nthChild(0);	
	    //
	    // The read-only server list is the second child connector.
	    //
	    children[1] = new ReadOnlyServerList(r);

	    // cols and vals are parallel arrays: vals[n] is the value for cols[n], so both must keep
	    // the same length and order. vals[4] is 16448, which is 0x4040, the same value the getter
	    // returns for 2162725.
	    int cols[] = new int[] { 
		PR_STATUS,
		PR_DISPLAY_NAME,
		PR_TABLE_COMMAND_LIST,
		1638408,
		PR_TABLE_STATUS
	    };
	    Object vals[] = new Object[cols.length];
	    vals[0] = new Integer(1048644);
	    vals[1] = LDAPLang.getStrConnServers();
	    vals[2] = m_cmdList;
	    vals[3] = "images/ldapsrvrs.gif";
	    vals[4] = new Integer(16448);

	    children[0] = new AdminPropView(this, cols, vals);
	    val = children;
	} 
	break;
	case PR_MENU_ITEMS:
	{
	    //
	    // This is the navigation menu's initial context menu
	    //
	    if (m_menuList == null) {
		m_menuList = new CommandProp[4];
		int i = 0;
		m_menuList[i++] = new CommandProp(this,
						  CMD_CREATE_OBJCLASS,
						  LDAPLang.getStrMenuCreateObjclass(),
						  LDAPLang.getStrMenuDecpCreateObjclass(),
						  'b');

		m_menuList[i++] = new CommandProp(this,
						  CMD_CREATE_ATTR,
						  LDAPLang.getStrMenuCreateAttr(),
						  LDAPLang.getStrMenuDecpCreateAttr(),
						  'A');

		m_menuList[i++] = new CommandProp(this,
						  CMD_CREATE_ACP,
						  LDAPLang.getStrMenuCreateAcp(),
						  LDAPLang.getStrMenuDecpCreateAcp(),
						  'P');

		m_menuList[i++] = new CommandProp(this,
						  CMD_CREATE_ENTRY,
						  LDAPLang.getStrMenuCreateEntry(),
						  LDAPLang.getStrMenuDecpCreateEntry(),
						  'E');
	    }
	    val = m_menuList;
	}
	break;
	case PR_GLOBAL_TOOLBAR_ITEMS:
	{
	    //
	    // The global (Options) menu settings.
	    //
	    if (m_globalCmdItems == null) {
		m_globalCmdItems = new CommandProp[7];
		int i = 0;

		m_globalCmdItems[i++] = new CommandProp(this,
							CMD_EDIT_OBJ_CLASSES,
							LDAPLang.getStrCmdEditObjClasses(),
							LDAPLang.getStrEditObjClassesDescp(),
							"images/addobjcls.gif",
							'o');

		m_globalCmdItems[i++] = new CommandProp(this,
							CMD_REFRESH_ENTRY,
							LDAPLang.getStrCmdRefreshEntry(),
							LDAPLang.getStrRefreshEntryDescp2(),
							"images/updateentry.gif",
							'f');

		m_globalCmdItems[i++] = new CommandProp(this,
							CMD_REFRESH_SUBENTRIES,
							LDAPLang.getStrCmdRefreshSubentries(),
							LDAPLang.getStrRefreshSubentriesDescp1(),
							"images/updatesubentry.gif",
							'r');

        	 	m_globalCmdItems[i++] = new CommandProp(this,
                                                 CMD_CONF_SEARCH_FILTER,
                                                 LDAPLang.getStrCmdConfigSearchFilter(),
                                                 LDAPLang.getStrConfigSearchFilterDescp(),
                                                 "images/confsearchfilter.gif",
                                                 'c');

	
		m_globalCmdItems[i++] = new CommandProp(this,
							CMD_DECATALOGE,
							LDAPLang.getStrDeCataloge(),
							LDAPLang.getStrDeCatalogeDescp(),
							"images/decatalog.gif",
							'D');

		m_globalCmdItems[i++] = new CommandProp(this,
							CMD_ACPS_SEARCH,
							LDAPLang.getStrSearch(),
							LDAPLang.getStrSearchACPs(),
							"images/msdir.gif",
							'S');

		m_globalCmdItems[i++] = new CommandProp(this,
							CMD_OPTIONS,
							LDAPLang.getStrUserPrefTitle(),
							LDAPLang.getStrUserPrefTitle(),
							"images/options.gif",
							'U');

	    }
	    val = m_globalCmdItems;
	}
	break;
	case PR_LOGON_OBJECTS:
	    // This object caches the child connector definitions -
	    if (m_serverList == null) {
		m_serverList = new ServerList();
	    }

	    //
	    // A connector must be sent back if the Root level
	    // does not have any children
	    //
	    if (m_serverList.countChildren() == 0) {
		Root r = (Root) nthChild(0);
		if (!r.isConnected()) {
		    //
		    // setup child connector list
		    //
		    IAdminProp ao[] = new IAdminProp[3];
		    ao[0] = new InitialScreen();
		    ao[1] = m_serverList;
		    ao[2] = r;
		    val = ao;
		    // The break leaves the switch with the connector list set. Every other path returns
		    // null.
		    break;
		}
	    }
	    val = null;
	break;
	case PR_LOGON_OBJECT:
	    //
	    // A single unconnected Root is handed back.
	    //
	    if (countChildren() == 1) {
		Root r = (Root) nthChild(0);
		if (!r.isConnected()) {
		    val = r;
		    break;
		}
	    }
	    val = null;
	break;
	case PR_ADMPROP_URL:
	    {
		//
		// Help topic derived from this class name
		//
	 	val =  AdminURL.makeComponent(getClass().getName());
	    }
	break;

	// Must match getHelpBaseFileName.
	case PR_HELP_BASE_FILE_NAME:
	  	return("odm");

	// Must match getEMHelpBaseFileName.
	case PR_EM_HELP_BASE_FILE_NAME:
	  	return("ods");

	case PR_TABLE_STATUS:
	    val = new Integer(0x4040);
	break;
	case PR_TAB_STATUS:
	    val = new Integer(9);
	break;
	case PR_STATUS:
	    val = new Integer(1052676);
	break;

	case 1638408:
	    val = "images/ldapsrvrs.gif";
	break;
	case 1639543:
	    val = "images/logo.gif";
	break;
	case PR_APP_ICON:
	    val = "images/ldaplo.gif";
	break;
	case PR_MENU_MNEMONIC:
	    val = "O";
	break;

	case PR_TABLE_COMMAND_LIST:
	    val = m_cmdList;
	break;

	case PR_STR_VERSION:
	    val = LDAPLang.getStrVersionLocal()+PR_ODM_BANNER;
	break;

	case PR_ABOUT_PRODUCT_TITLE:
	    val = LDAPLang.getStrAboutProductTitle();
	break;

	case PR_HELP_TITLE:
	case PR_MAIN_WINDOW_TITLE:
	    val = LDAPLang.getStrHelpTitle();
	break;
	
	//
	// Help directory for multi-language help files
	//
	case PR_HELP_DIR_NAME:
	    // This sets the directory depending on the locale
	    val = getHelpDir();
	break;

	case PR_HELP_TOPIC:
	    val = "view_drectory_servers"; /* LDAP summary guide */
	break;

	case PR_MENU_NAME:
	    val = LDAPLang.getStrOperation();
	break;

	case PR_DISPLAY_NAME:
	    val = LDAPLang.getStrDisplayName15();
	break;

	case PR_DEBUG_OBJ:
	    val = new ldapDebugFlags();
	break;

	case PR_TABLE_COLUMN_PROP_LIST:
	    val = new int[] { Root.PR_USER, Root.PR_HOST, Root.PR_PORT };
	break;

	case PR_CONFIG_PROP_LIST:
	    val = m_childConfigList;
	break;

	default:
	    val = super.getProp(id);
	break;
	}
	return val;
    }


    //
    // setProp set a property into this admin object
    //
    // Parameters:
    //
    // id - the property identifier
    //
    // val - a property object cast as an Object
    //
    public void setProp(int id, Object val) throws PropertyException {
	switch (id) {
	case PR_CHILDREN_CONFIG_LIST:
	{
	    Vector children = getChildren();
	    String value[] = (String []) val;
	    for (int i = 0; i < value.length; i++) {
System.out.println("Child config = " + value[i]);
		// Each entry has the form "name host port", split at the first two spaces, so the name and
		// host must not contain a space. Entries with fewer than two spaces are skipped.
		int j = value[i].indexOf(" ");
		if (j >= 0) {
		    int k = value[i].indexOf(" ", j+1);
		    // k moves past the second space to where the port begins. For "@null@ ldap1 389": j=6,
		    // k=13, host="ldap1", sport="389".
		    if (k++ >= 0) {
		// the saved list may hold more servers than there are children
		if (i >= children.size()) {
		    addChild(new Root(this));
		}
			IAdminProp child = (IAdminProp) children.elementAt(i);	
			String stemp = value[i].substring(0, j);
			String host = value[i].substring(j+1, k-1);
			String sport = value[i].substring(k);
			//
			// Special values for undefined or empty string connector entries.
			//
			if (stemp.equals("@null@")) stemp = null;
			else if (stemp.equals("@empty@")) stemp = "";
			if (host.equals("@null@")) host = null;
			else if (host.equals("@empty@")) host = "";
			// A missing port falls back to 389, the standard LDAP port. The getter never writes
			// @empty@ for the port, and a non-numeric port makes new Integer throw.
			if (sport.equals("@null@")) sport = "389";

			child.setProp(Root.PR_USER, stemp);
			child.setProp(Root.PR_HOST_HIDDEN, host);
			child.setProp(Root.PR_PORT, new Integer(sport));
		    }
		}
	    }
	    // The view is refreshed once, after all entries are applied. This case returns without
	    // calling super.setProp.
	    update();
	}
	return;
	case PR_APPLICATION_ARGS:
	{
	    String args[] = (String []) val;
	    if (args == null) return;

	    //
	    // Tokenize the arguments
	    //
	    int limit = countChildren();
	    int i = 0;

	    Root r = (Root) nthChild(i);
	    for (int j = 0; j < args.length; j++) {
		if (args[j].equalsIgnoreCase("-help")) {
		    doHelp();
		} else if (args[j].equalsIgnoreCase("-LDAPRoot:Start")) {
		    //
		    // Add entries for the next option.
		    //
		    j++;
		    // Only arguments between -LDAPRoot:Start and -LDAPRoot:End are applied. The loop stops
		    // one short of the end, so every args[++j] stays in range. As a result, a flag given
		    // as the very last argument is never read.
		    for (; j+1 < args.length; j++) {
			if (args[j].equalsIgnoreCase("-LDAPRoot:End")) break;
			if (args[j].equalsIgnoreCase("-user")) {
			    // Options update the current Root r. After a -new, the options that follow apply
			    // to the next Root.
			    r.m_user = args[++j];
			} else if (args[j].equalsIgnoreCase("-password")) {
			    r.m_password = args[++j];
			} else if (args[j].equalsIgnoreCase("-host") ||
				  args[j].equalsIgnoreCase("-server")) {
			    r.m_host = args[++j];
			} else if (args[j].equalsIgnoreCase("-port")) {
			    // A non-numeric port throws NumberFormatException, which leaves this method
			    // uncaught.
			    r.m_port = Integer.parseInt(args[++j]);
			} else if (args[j].equalsIgnoreCase("-sslLevel")) {
			    r.m_sslLevel = args[++j];
			} else if (args[j].equalsIgnoreCase("-sslLocation")) {
			    r.m_sslLocation = args[++j];
			} else if (args[j].equalsIgnoreCase("-sslPassword")) {
			    r.m_sslPassword = args[++j];
			} else if (args[j].equalsIgnoreCase("-logon")) {
			    try {
			        r.getProp(PR_VISIBLE_PROPERTY_LIST_OF_VALUES);	// the server list the logon dialog builds
			        r.saveChanges(0);
			    } catch (Exception e) {
				unexpectedException(e);
			    }
			} else if (args[j].equalsIgnoreCase("-new")) {
			    // Moves to the next existing child if there is one. Otherwise a new Root is added,
			    // so a run of -new options can grow the list beyond its starting size.
			    if (++i < limit) {
				r = (Root) nthChild(i);
			    } else {
				r = new Root(this);
				addChild(r);
			    }
			} else if (args[j].equalsIgnoreCase("-noSyntaxLOV")) {
			    SchemaObject.NO_SYNTAX_LOV = true;
			} else if (args[j].equalsIgnoreCase("-useDisplayNames")) {
			    Names.USE_DISPLAY_NAME = true;
			} else if (args[j].equalsIgnoreCase("-ssl")) {
			    Root.SSLEnabled = true;
			} else if (args[j].equalsIgnoreCase("-sumatra")) {
			    Root.SSLEnabled = false;
			} else if (args[j].equalsIgnoreCase("-nnfl")) {
			    Root.NNFLEnabled = true;
			} else if (args[j].equalsIgnoreCase("-meta")) {
			    //
			    // Support for meta directory admin functions.
			    //
			    Root.MetaDirEnabled = true;
			} else if (args[j].equals("-debug")) {
			    Root.DEBUG = true;
			    Root.debugDirTree = true;
			    Root.debugServerAccess = true;
			    Root.debugLoadSchema = true;
			    Root.debugSaveEntry = true;
			    Root.debugDeleteEntry = true;

			    Root.debugConfMgmt = true;
			    Root.debugAccessItemEntry = true;

			    Root.debugSaveAttribute = true;
			    Root.debugSaveObjectClass = true;
			    Root.debugSearchEntry = true;
			    Root.debugSaveACI = true;

			    Root.debugAuditLog = true;
			    Root.debugDirectory = true;
			    Root.debugPwdMgmt = true;
			    Root.debugChangeLogs = true;
			    Root.debugPlugIns = true;
			    Root.debugAUConstraints = true;
			    Root.debugGarbageColls = true;
			} else if (args[j].equalsIgnoreCase("-debugDirTree")) {
			    Root.debugDirTree = true;
			} else if (args[j].equalsIgnoreCase("-debugServerAccess")) {
			    Root.debugServerAccess = true;
			} else if (args[j].equalsIgnoreCase("-debugSaveEntry")) {
			    Root.debugSaveEntry = true;
			} else if (args[j].equalsIgnoreCase("-debugLoadSchema")) {
			    Root.debugLoadSchema = true;
			} else if (args[j].equalsIgnoreCase("-debugDeleteEntry")) {
			    Root.debugDeleteEntry = true;
			} else if (args[j].equalsIgnoreCase("-debugSearchEntry")) {
			    Root.debugSearchEntry = true;
		        } else if (args[j].equalsIgnoreCase("-debugSaveACP")) {
                             Root.debugSaveACI = true;
                        } else if (args[j].equalsIgnoreCase("-debugSaveObjectClass")) {
                            Root.debugSaveObjectClass = true;
                        } else if (args[j].equalsIgnoreCase("-debugSaveAttribute")) {
                            Root.debugSaveAttribute = true;
                        } else if (args[j].equalsIgnoreCase("-debugAccessItemEntry")) {
                            Root.debugAccessItemEntry = true;
                        } else if (args[j].equalsIgnoreCase("-debugConfMgmt")) {
                            Root.debugConfMgmt = true;
			} else if (args[j].equalsIgnoreCase("-debugAuditLog")) {
			    Root.debugAuditLog = true;
			} else if (args[j].equalsIgnoreCase("-debugDirectory")) {
			    Root.debugDirectory = true;
			} else if (args[j].equalsIgnoreCase("-debugPwdMgmt")) {
			    Root.debugPwdMgmt = true;
			} else if (args[j].equalsIgnoreCase("-debugChangeLogs")) {
			    Root.debugChangeLogs = true;
			} else if (args[j].equalsIgnoreCase("-debugPlugIns")) {
			    Root.debugPlugIns = true;
			} else if (args[j].equalsIgnoreCase("-debugAUConstraints")) {
			    Root.debugAUConstraints = true;
			} else if (args[j].equalsIgnoreCase("-debugGarbageColls")) {
			    Root.debugGarbageColls = true;
			} else if (args[j].startsWith("-ohhome")) {
			    //
			    // The next argument is the Oracle home directory.
			    //
			    String java_ohhome = args[++j];
			    String os = System.getProperty("file.separator");
			    //
			    // If we, for some reason, do not have a value for the
			    // file separator, assume Unix conventions.
			    //
			    if (os == null) os = "/";
			    if (java_ohhome != null) {
				// For example, home /u01/app with separator "/" gives /u01/app/ldap/oidadmin.
				// odm_home is always set; oracle_home is set only if that path is an existing
				// directory.
				String odmHome = java_ohhome + os + "ldap" + os + "oidadmin";
				Root.odm_home = odmHome;
				//
				// Use it as the Oracle home if it is a directory.
				//
				try {
				    File f = new File(odmHome);
				    if (f.isDirectory()) {
					Root.oracle_home = odmHome;
				    }
				} catch (Exception e) {
				}
			    }
			    m_serverList = new ServerList();
			}
		    }
		}
	    }
	}
	return;

	case PR_TABLE_SELECTION:
	{
	    IAdminProp cl[] = (IAdminProp[]) val;
	    // The button reflects the selected Root only when exactly one Root is selected. This case
	    // breaks rather than returns, so super.setProp also receives the value.
	    if (cl != null
		&& cl.length == 1  // this list only supports one connection
		&& m_toggleConnect != null) {
		//
		// Decide how the connect/disconnect button should look based
		// on the status of the owner Root object.
		//
		if (((Root) cl[0]).isConnected()) {
		    m_toggleConnect.setProp(PR_DISPLAY_NAME, LDAPLang.getStrDisconnect());
		    m_toggleConnect.setProp(CommandProp.PR_DESCRIPTION, LDAPLang.getStrDisconnectDesc());
		    m_toggleConnect.setProp(CommandProp.PR_ICON_NAME, "images/ldapdisconnectedadmin.gif");
		} else {
		    m_toggleConnect.setProp(PR_DISPLAY_NAME, LDAPLang.getStrConnect());
		    m_toggleConnect.setProp(CommandProp.PR_DESCRIPTION, LDAPLang.getStrConnectDesc());
		    m_toggleConnect.setProp(CommandProp.PR_ICON_NAME, "images/connect.gif");
		}
	    }
	}
	break;

	// Forwarded to every Root, and returns without passing the value to super.setProp.
	case PR_CLIENT_SHUTDOWN:
	{
	    int limit = countChildren();
	    for (int i = 0; i < limit; i++) {
		((Root) nthChild(i)).setProp(id, val);
	    }
	}
	return;
	}

	super.setProp(id, val);
    }

    //
    // Miscellaneous methods
    //

    /**
     * Get the number of connected servers.
     */
    public int getConnectedCount() {
	int count = 0;
	int limit = countChildren();
	for (int i = 0; i < limit; i++) {	    
            if (((Root)nthChild(i)).isConnected())
		count++;
	}
	return count;
    }

    public void enableMenuList() {
        try{
        // The create menu is enabled only when exactly one server is connected. If the menu has
        // not been built yet, the resulting exception is swallowed and nothing changes.
        if (getConnectedCount() != 1) {
          for (int i = 0; i < m_menuList.length; i++)
	    m_menuList[i].setProp(PR_ENABLED, Boolean.FALSE);
        }
        else {
          for (int i = 0; i < m_menuList.length; i++)
	    m_menuList[i].setProp(PR_ENABLED, Boolean.TRUE);
        }
        } catch(Exception e){
        }
    }

    //
    // ICommands methods
    //
    //
    // Listen for commands that get dispatched from other objects.  Some
    // commands are created by other objects, and are fielded by this object
    // such as the new command, but the new object is then returned
    // to the command dispatcher method which passed in the 'src' cmd object.
    //
    // Parameters:
    // 
    // cmd - the command object that caused this method to be called
    //
    public IAdminProp doCommand(IAdminProp cmd) throws PropertyException {
	try {
	    IAdminProp o = null;
	    Root r;
	    // Unknown command ids return null. Any exception is rethrown as a PropertyException that
	    // carries only the message.
	    switch (((Integer) cmd.getProp(PR_CMD_ID)).intValue()) {
	    // Removes every selected Root after the first. If only one child remains, a fresh Root is
	    // added before the first selected one is removed, so the list never becomes empty and
	    // nthChild(0) stays valid. Each removed Root receives 8454180.
	    case -9:
		IAdminProp conns[] = (IAdminProp []) cmd.getProp(PR_TABLE_SELECTION);	
		if (conns != null) {
		    for (int i = 1; i < conns.length; i++) {
			removeChild(conns[i]);
			conns[i].setProp(PR_CLIENT_SHUTDOWN, Boolean.TRUE);
		    }
		    if (countChildren() == 1) {
			//
			// Create a new Root object.
			//
			addChild(new Root(this));
		    }
		    removeChild(conns[0]);
		    conns[0].setProp(PR_CLIENT_SHUTDOWN, Boolean.TRUE);
		}
	    return null;
	    // The new Root is returned to the dispatcher without being added; save() adds it later.
	    case -8:
		o = new Root(this);		
	    break;
	    case -4:
		conns = (IAdminProp []) cmd.getProp(PR_TABLE_SELECTION);
		if (conns == null || conns.length == 0) return null;
		r = (Root) conns[0];
		// When the Root is already connected, the command disconnects it. Otherwise the Root is
		// handed back so the dispatcher can connect it.
		if (r.isConnected()) {
		    //
		    // This is the case for disconnection, send the update.
		    //
		    r.setProp(PR_CLIENT_SHUTDOWN, Boolean.TRUE);
		    return null;
		}
		o = r;
	    break;
	    // The create commands act on the first connected Root and return null when none is
	    // connected.
	    case CMD_CREATE_OBJCLASS:
		int limit = countChildren();
		for (int i = 0; i < limit; i++) {
		    r = (Root) nthChild(i);
		    if (r.isConnected()) {
			o = r.createObjectClass();
			break;
		    }  
		}
		return o;		
	    case CMD_CREATE_ATTR:
		limit = countChildren();
		for (int i = 0; i < limit; i++) {
		    r = (Root) nthChild(i);
		    if (r.isConnected()) {
			o = r.createAttribute();
			break;
		    }
		} 
		return o;
	    case CMD_CREATE_ACP:
		limit = countChildren();
		for (int i = 0; i < limit; i++) {
		    r = (Root) nthChild(i);
		    if (r.isConnected()) {
			o = r.createACP();
			break;
		    }
		} 
		return o;
	    case CMD_CREATE_ENTRY:		
		limit = countChildren();
		for (int i = 0; i < limit; i++) {
		    r = (Root) nthChild(i);
		    if (r.isConnected()) {
			o = r.createEntry();
			break;
		    }
		} 
		return o;
	    }
	    return o;
	} catch (Exception e) {
	    throw new PropertyException(e.getMessage());
	}
    }

    //
    // initial commands parameters for Root level objects.
    //
    public void save(Root nw) {
	//
	// Make sure this root is included.
	//
	addChildUnique(nw);
	//
	// Update the view container.
	//	    
	update();

	//
	// Update the menu list to include the Create Menu,
	// based on the number of connected servers.
	//
	enableMenuList();	
    }


    public void doHelp() {
	System.out.println("\nHelp for LDAP Administration Server:");
	System.out.println(" -LDAPRoot:Start - denotes start of ldap admin server command line options.");
	System.out.println(" -LDAPRoot:End - denotes end of ldap admin server command line options.");
	System.out.println(" -user <username> - specify entry dn for ldap authentication.");
	System.out.println(" -password <string> - specify password of entry for ldap authentication.");
	System.out.println(" -host <hostname> - specify ldap server host name");
	System.out.println(" -port <port#> - specify port number that ldap server is listening on.");
	System.out.println(" -logon - initiate logon to ldap server");
	System.out.println(" -new - create another ldap server object.");
	System.out.println(" -noSyntaxLOV - disable the use of List of values for the Syntax field of schema objects to allow the user to type in any value desired.");
	System.out.println(" -meta - enabling meta directory admin functions.");
	System.out.println(" -ssl - using net8 packages with SSL support.");
	System.out.println(" -sslLevel - SSL authentication level which can be : Anonymous, Simple SSLNoAuth, SSLOneWay, SSLTwoWay");
	System.out.println(" -sslLocation - the location where stores wallet certificate.");
	System.out.println(" -sslPassword - the password associated with the wallet.");
	System.out.println(" -useDisplayName - enable use of more user friendly attribute names.");
	System.out.println("\nDEBUG FLAGS:");
	System.out.println(" -debugSaveEntry - enable debug message for directory entry save.");
	System.out.println(" -debugLoadSchema - enable debug messages for schema data loading.");
	System.out.println(" -debugDeleteEntry - enable debug messages for directory entry deletion.");
	System.out.println(" -debugSearchEntry - enable debug messages for directory entry search.");
	System.out.println(" -debugSaveACP - enable debug messages for access control item save.");
	System.out.println(" -debugSaveObjectClass - enable debug messages for object class save.");
	System.out.println(" -debugSaveAttribute - enable debug messages for attribute save.");
	System.out.println(" -debugAccessItemEntry - enable debug messages for entry access item.");
	System.out.println(" -debugConfMgmt - enable debug messages for configuration management.");
	System.out.println(" -debugServerAccess - enable debug messages for server network access.");
	System.out.println(" -debugAuditLog - enable debug messages for audit log.");
	System.out.println(" -debug - enable all debug flags.");
    }

    /**
     * Builds the list and prints its tree with debug detail.
     */
    public static void main(String args[]) {
	RootList rl = new RootList();
	boolean dbg = true;
	boolean id = true;
	rl.printDebugTraverse(System.out, dbg, id, id);	
    }
}
