/*
 * Manages a list of replicas found by searching under "cn=replication configuration", plus one
 * optional ASR agreement read from a fixed entry. The constructor loads the ASR agreement and
 * ignores any failure. Replicas load only when the tree first asks for children. Both lookups pass
 * this object as the container for results, and report errors through the parent's error-message
 * string. refresh discards the children and the agreement, reloads both, and then sends change
 * events so views rebuild their tree and tabs.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.ServerDownException;

public class ReplMgmt extends AdminList 
    implements ICommandParent
{
    // Display message
    String m_displayMsg;
    // replication attributes
    Object[] m_attrs                    = null;
    // list size limit
    int m_sizeLimit                     = 200;
    // time limit
    int m_timeLimit                     = 360;

    /**
     * Set by the load methods when a non-SSL error message carries the time-limit or size-limit
     * marker. Both are cleared at the start of each error check.
     */
    boolean m_sizeLimit_err             = false;
    boolean m_timeLimit_err             = false;

    /**
     * Stays null unless setASRAgreement stores one. When set, it becomes a fourth tab page in
     * PR_TAB_OBJ_LIST.
     */
    ASRAgreement m_ASRAgreement		= null;

    //
    // help topic
    //
    static final String STR_REPLMGMT_HTOPIC = 
	"ods_cs_Fan-out_Replica_Status";

    static final String STR_FANOUT_HTOPIC 
		= "ods_cs_Fan-out_Replica_Status";
    static final String STR_SUBSCR_HTOPIC 
		= "ods_cs_change_log_subscriber_tab_page_html";
    /**
     * Evaluated once, when the class is initialised, not on each use.
     */
    static final String STR_GENERAL_HFILE 
        = RootList.getHelpBaseFileName();

    public ReplMgmt() {
    }

    public ReplMgmt(Root parent) {
        super(parent);
        setDisplayName(LDAPLang.getStrReplicaMgmt());
        init();
    }

    void init() {
        setIconName("images/pwdmgmts.gif");
        setSampleChild(new Replica());
	// Null, rather than an empty vector, is what tells PR_TREE_VIEW_CHILDREN_LIST and refresh that
	// no replica load has happened yet.
	m_children = null;
	try {
	    // load agreement for LDAP replication
	    loadASRAgreement();
	} catch(Exception e) {
	}
    }

    public void registerMessages() {
        super.registerMessages();
    }

    public Object getProp(int id) throws PropertyException { 
        switch (id) {
	case PR_HELP_BASE_FILE_NAME:
	    return RootList.getHelpBaseFileName();
	case PR_EM_HELP_BASE_FILE_NAME:
	    return RootList.getEMHelpBaseFileName();

        case PR_TAB_STATUS:
            return new Integer(1);

        case PR_STATUS:
            return new Integer(3149828);

        case PR_HELP_TOPIC:
            return "ods_cs_Fan-out_Replica_Status";

	case PR_TAB_OBJ_LIST:
	    {
		// The replication server process supplies tab 0 (replication status) and tab 2 (subscriber
		// status). Tab 1 is a view of this list.
		Proc replserver		= ((Root) m_parent).getServerMgmt().getReplServer();
		IAdminProp[] props;
		// dummy fan-out/subscriber/ASR properties for tab pages
		if (m_ASRAgreement == null) {
		    // Three tabs without an ASR agreement and four with one, so props[3] is filled only in
		    // the second case.
		    props		= new IAdminProp[3];
		} else {
		    // need to expose the ASR agreement
		    props		= new IAdminProp[4];
		}
		props[0]	= replserver.getReplStatus();
		{
		    // fan-out
		    int[] ids = { PR_DISPLAY_NAME, PR_STATUS,
				  PR_COMMAND_LIST, 
				  PR_HELP_TOPIC };
		    Object [] vals = {
                        LDAPLang.getStrFanOutStatus(),
                        new Integer(64),
			null, 
                        STR_FANOUT_HTOPIC };
		    props[1]	= new AdminPropView(this, ids, vals);
		}
		props[2] = replserver.getSubscriberStatus();

		if (m_ASRAgreement != null) {
		    props[3]	= m_ASRAgreement;
		}
		return props;
	    }

	case PR_TREE_VIEW_CHILDREN_LIST:
            // On a failed lazy load, a ServerDownException is always rethrown. Other failures
            // raise the no-replica error only if nothing was loaded. If some children arrived
            // before the failure, they are shown.
            if (m_children == null) {
                try {
                    loadReplicas();
                } catch (PropertyException e) {
                    if (e.getRealException() instanceof ServerDownException) {
                        // rethrow
                        throw e;
                    }
                    if (m_children == null) {
                        throw new PropertyException(LDAPLang.getStrNoReplica());
                    }
                }
            }
            // An empty or unloaded list yields null, not an empty array.
            if (m_children != null && m_children.size() > 0) {
                return vectorToObjectArray(m_children);
            }
	    return null;

	case PR_COMMAND_LIST:
	    {
		IAdminProp[] props = new IAdminProp[1];
		// refresh
		props[0] = new CommandProp(this, -5, 
					      LDAPLang.getStrCmdRefresh(),
					      LDAPLang.getStrCmdReplMgmtRefresh()+"...",
					      "images/refresh.gif");
		props[0].setProp(PR_CMD_STATUS, 
				    new Integer(4));
		return props;
	    }

	case PR_STATUS_MESSAGE:
	    // number of replicas followed by the label
	    if (m_children != null) {
		// For example, 3 loaded replicas produce "3 " followed by the replica label. An unloaded
		// list reports 0.
		return m_children.size() + " "
		       + LDAPLang.getStrReplica();
	    }  else {
		return "0 " + LDAPLang.getStrReplica();
	    }

	default:
	     break;
	}
        return super.getProp(id);
    }

    public void setProp(int id, Object val) throws PropertyException {
        super.setProp(id, val);
    }

    public void loadReplicas() throws PropertyException {
	// Clearing the flag marks this search as the replica lookup; loadASRAgreement sets it before
	// its own lookup.
	setLoadingASR(false);
	String baseName = "cn=replication configuration";

	String[] filter = new String[1]; 
	filter[0] = "orclreplicasubentry";

	int[] scope	= new int[1];
	scope[0] = 2;
	
	String[] filter_attr = { "objectclass" };
	
	int searchSize = DirTree.m_sizeLimit;

	String[] attrNames	= {"*"};

	int time_out = DirTree.m_timeLimit;

        ((AdminProp) m_parent).setErrorMessage("");
	try {
	    ((Root) m_parent).m_serverAccess.findEntry(
		     filter,		// filter[]
		     scope,		// scope	
		     baseName,		// base
		     false,		// dnOnly?
		     attrNames,		// attr_names[]
		     this,		// container
		     searchSize,        // sizelimit
		     time_out,          // timelimit
		     filter_attr	// return attrs
	    );
	} catch (Exception e) {
	    throw new PropertyException(e);
	}

        // Without SSL, a message containing "=3\n" or "=4\n" after its first character sets the
        // matching flag and returns without throwing. Other non-SSL messages are ignored. With
        // SSL, any message lacking "=106\n" is thrown.
        String err_msg = ((AdminProp) m_parent).getErrorMessage();
	m_timeLimit_err = m_sizeLimit_err = false;
        if (!err_msg.equals("")) {
            if (!Root.SSLEnabled && (err_msg.indexOf("=3\n") > 0)) {
                m_timeLimit_err = true;
                return;
            }
            if (!Root.SSLEnabled && (err_msg.indexOf("=4\n") > 0)) {
                m_sizeLimit_err = true;
                return;
            }
            if (Root.SSLEnabled && (err_msg.indexOf("=106\n") < 0)) {
                throw new PropertyException(err_msg);
            }
        }
    }

    public void loadASRAgreement() throws PropertyException 
    {
	setLoadingASR(true);
	// Fixed DN of the single ASR agreement entry, with agreement id 000001.
	String baseName = "orclagreementid=000001"
	    +",cn=replication configuration";

        ((AdminProp) m_parent).setErrorMessage("");
	try {
	    ((Root) m_parent).m_serverAccess.findObject(
		     baseName,		// base dn
		     null,		// attr_names[]
		     this		// container
	    );
	} catch (Exception e) {
	    throw new PropertyException(e);
	}

        // Same error rules as loadReplicas, so a time or size limit returns quietly and is
        // recorded in the flags.
        String err_msg = ((AdminProp) m_parent).getErrorMessage();
	m_timeLimit_err = m_sizeLimit_err = false;
        if (!err_msg.equals("")) {
            if (!Root.SSLEnabled && (err_msg.indexOf("=3\n") > 0)) {
                m_timeLimit_err = true;
                return;
            }
            if (!Root.SSLEnabled && (err_msg.indexOf("=4\n") > 0)) {
                m_sizeLimit_err = true;
                return;
            }
            if (Root.SSLEnabled && (err_msg.indexOf("=106\n") < 0)) {
                throw new PropertyException(err_msg);
            }
        }
    }

    public IAdminProp doCommand(IAdminProp p) throws PropertyException {
	int cmdid = ((Integer) p.getProp(PR_CMD_ID)).intValue();
        // Only the refresh command (-5) is handled. Every command returns null, so no follow-up
        // object such as a wizard is opened.
        switch (cmdid) {
          case -5:
	    // refresh for the top-level
	    refresh(p);
	    break;
	default:
	    break;
        }

        return null;
    }

    public void refresh(IAdminProp p) throws PropertyException {

	((CommandProp) p).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, 
	    null);
        // The null and "finish" status messages bracket the reload, so listeners can show
        // progress.
        refresh();
	((CommandProp) p).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,
	    "finish");
    }

    public void refresh() throws PropertyException {
        // Each replica gets cleanup before the vector is emptied and dropped.
        if (m_children != null) {
	    for (int i = 0; i < m_children.size(); i++) {
		((Replica) m_children.elementAt(i)).cleanup();
	    }
	    m_children.removeAllElements();
	}
	m_children					= null;
	m_ASRAgreement					= null;

	// The ASR agreement loads before the replicas. If it throws, loadReplicas, update and the tab
	// event are skipped, and m_children stays null. The next tree request then retries the replica
	// load lazily.
	loadASRAgreement();
	loadReplicas();
        update();
	// Tabs are re-sent because their count depends on whether the ASR agreement came back.
	sendAdminPropertyChangeEvents(PR_TAB_OBJ_LIST, null);
	Runtime.getRuntime().gc();
    }

    public void update() {
        super.update();
	// The status line is reset only when a replica list exists. An unloaded list leaves the
	// message as it was.
	if (m_children != null) {
	    // reset status line
	    setStatusMessage(m_children.size() + 
		    LDAPLang.getStrReplicaFound());
	}
    }

    //==========================================================
    // Tracks whether the ASR agreement is being loaded
    //==========================================================

    boolean m_loadingASR	= false;

    void setLoadingASR(boolean b) {
	m_loadingASR	= b;
    }

    boolean isLoadingASR() {
	return m_loadingASR;
    }

    void setASRAgreement(ASRAgreement holder) {
	m_ASRAgreement	= holder;
    }

    ASRAgreement getASRAgreement() {
	return m_ASRAgreement;
    }

    public void cleanup() {
	m_displayMsg	= null;
	m_attrs		= null;
	m_parent	= null;
	// The loop walks the children through countChildren and nthChild before m_children is cleared.
	// The parent reference is also dropped at this point.
	for (int i = 0; i < countChildren(); i++) {
	    ((Replica) nthChild(i)).cleanup();
	}
	m_children	= null;
    }

}
