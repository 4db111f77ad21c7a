package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.common.ServerDownException;

/**
 * Entry for one replication agreement, with its replication naming contexts kept in m_namingctxs.
 * When m_holder is null the agreement stands alone: it shows the ASR label, gets no command
 * buttons and refreshes itself.
 */
public class ReplAgreement extends Entry {
    final static int PR_ID                       = 1454081;

    // ldap attribute types
    final static String ID_ATTR_TYPE             = "orclagreementid";
    final static String PROTOCOL_ATTR_TYPE       = "orclreplicationprotocol";
    final static String REPL_DN_ATTR_TYPE        = "orclreplicadn";
    final static String LAST_NUM_ATTR_TYPE       = "orcllastappliedchangenumber"; 

    final static String HIQ_SCHED_ATTR_TYPE      = "orclhiqschedule";
    final static String UPDATE_SCHED_ATTR_TYPE   = "orclupdateschedule";
    // replication agreement display name;
    String m_displayname				= null;
    // replication agreement id
    String m_agreementid				= null;

    // Replica that this agreement belongs to
    Replica m_holder					= null;

    // replication naming contexts
    AdminList m_namingctxs                      = new AdminList(this, new Vector());

    // searching numbers
    int m_sizeLimit                             = 200;
    int m_timeLimit                             = 360;

    boolean m_sizeLimit_err                     = false;
    boolean m_timeLimit_err                     = false;

    boolean m_isLocal					= false;

    public ReplAgreement() {
    }

    public boolean isLocal() {
	return m_isLocal;
    }

    public ReplAgreement(Root parent, String dn) {
	super(parent, null, dn, null, false);
	// m_holder has not been assigned at this point, so this constructor always leaves m_isLocal
	// false.
	m_isLocal		= (m_holder != null) ? m_holder.isLocal() : false;

	try {
	    // A load failure is reported and swallowed, so the constructor always completes, possibly
	    // with no attributes.
	    loadReplAgreement();
	} catch (Exception e) {
	    unexpectedException(e);
	}

        // every replication agreement has a unique ID, which is shown as the
        // first line (but unchangeable)
        unregisterProp(m_parent.getAttrPropId("dn"));
    }

    // replication agreement also inherits from Entry
    public ReplAgreement(Root parent, String dn, String agreement_id, 
	   Object[] attrs) {
	super(parent, null, dn, attrs, false);
	// As in the constructor above, m_holder is still null here, so m_isLocal is always false.
	m_isLocal		= (m_holder != null) ? m_holder.isLocal() : false;

            m_displayname       = getDisplayName(agreement_id);
            m_agreementid       = getAgreementID(agreement_id);
            parseAttributes(attrs);
            // Cleared only after parseAttributes has registered and set every property.
            m_bInitializing     = false;
        // every replication agreement has a unique ID, which is shown as the
        // first line (but unchangeable)
        unregisterProp(m_parent.getAttrPropId("dn"));
    }

    // replication agreement also inherits from Entry
    public ReplAgreement(Root parent, String dn, String agreement_id, 
	    Object[] attrs, Replica holder) {
	super(parent, null, dn, attrs, false);
	// m_holder must be assigned before m_isLocal, which is derived from it.
	m_holder	= holder;
	m_isLocal	= (m_holder != null) ? m_holder.isLocal() : false;
	m_displayname	= getDisplayName(agreement_id);
	m_agreementid	= getAgreementID(agreement_id);
	parseAttributes(attrs);
	m_bInitializing	= false;
        // every replication agreement has a unique ID, which is shown as the
        // first line (but unchangeable)
        unregisterProp(m_parent.getAttrPropId("dn"));
    }

    public void registerMessages() {
        super.registerMessages();
        registerProp(PR_ID, LDAPLang.getStrReplAgreementID(), 
		     LDAPLang.getStrReplAgreementID());
    }

    public void initProps() throws PropertyException {
        setProp(PR_STATUS, 16);
	setProp(PR_GRID_VIEW_STATUS, 2048);
    }

    public Object getProp(int id) throws PropertyException {
	switch (id) {
	  case 1638408:
	    return "images/pwdmgmt.gif";
	  case PR_DISPLAY_NAME:
	    // The top-level agreement has no replica, so it is labelled as the ASR agreement instead
	    // of by its ID.
	    if (m_holder == null) {
		return LDAPLang.getStrASRAgreement();
	    }
	    return m_displayname;
	case PR_HELP_TOPIC:
	    return "ods_cs_replica_naming_context_tab_page_html";
	case PR_HELP_BASE_FILE_NAME:
	    return RootList.getHelpBaseFileName();
	case PR_EM_HELP_BASE_FILE_NAME:
	    return RootList.getEMHelpBaseFileName();
	case PR_STATUS:
	    if (m_holder == null) {
	        return new Integer(8192);
	    } else {
	        return new Integer(3149828);
	    }
	case PR_ID:
            return m_agreementid;
	case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
	    return new Integer(5);
	case PR_TAB_OBJ_LIST:
	    {
		// make sure the naming contexts are loaded
		if (m_namingctxs.countChildren() == 0) {
		    loadReplNamingCtxs();
		}
		IAdminProp[] props = new IAdminProp[2];
		{
		    // tab page "general"
		    int[] ids = { PR_DISPLAY_NAME, PR_STATUS,
				  PR_COMMAND_LIST, PR_HELP_TOPIC };
		    Object[] vals = { 
                        LDAPLang.getStrGeneral(), 
                        new Integer(8192),
			null, 
                        "ods_cs_replica_agreement_window_html" };
		    props[0] = new AdminPropView(this, ids, vals);
		}
		{
		    // tab page "namingctxs"
		    int[] ids = {
			PR_DISPLAY_NAME, PR_STATUS,
			PR_COMMAND_LIST, PR_HELP_TOPIC };
		    Object[] vals = { LDAPLang.getStrReplNamingCtxs(), 
                                    new Integer(64),
				      null, 
                                      "ods_cs_replica_naming_context_tab_page_html" };
		    props[1] = new AdminPropView(m_namingctxs, ids, vals);
		}
		return props;
	    }
	case PR_COMMAND_LIST:
	{
	    if (m_holder == null) {
		return null;
	    }
	    // Exactly two commands fill this array; after each one is added, ii-1 indexes the command
	    // just created.
	    IAdminProp[] props = new IAdminProp[2];
	    int ii = 0;
		// create repl naming ctx
	    props[ii++] = new CommandProp(this, -8, 
					  LDAPLang.getStrCreateReplNamingCtx(), 
					  LDAPLang.getStrCreateReplNamingCtx(), 
					  "images/create.gif");
	    // For a non-local agreement the create command gets PR_ENABLED set to false.
	    if (!m_isLocal) {
		props[ii-1].setProp(PR_ENABLED, 
				    new Boolean(false));
	    }
	    // refresh
	    props[ii++] = new CommandProp(this, -5, 
					  LDAPLang.getStrCmdRefresh(), 
					  LDAPLang.getStrCmdReplAgreementRefresh()+"...", 
					  "images/refresh.gif");
	    props[ii-1].setProp(PR_CMD_STATUS, 
				new Integer(4));
	    return props;
        }
	case PR_TREE_VIEW_CHILDREN_LIST:
	{
	    // Lazy load. A ServerDownException is rethrown. Any other failure is ignored if some
	    // contexts still loaded; if none loaded, it becomes a "no naming context" error.
	    if (m_namingctxs.countChildren() == 0) {
	        try {
		    loadReplNamingCtxs();
	        } catch (PropertyException e) {
		    if (e.getRealException() instanceof ServerDownException) {
			// rethrow
			throw e;
		    }
		    if (m_namingctxs.countChildren() == 0) {
			throw new PropertyException(LDAPLang.getStrNoNamingCtx());
		    }
		}
	    }
	    // With no contexts the list is null, not an empty array.
	    if (m_namingctxs.countChildren() > 0) {
		return vectorToObjectArray(m_namingctxs.getChildren());
	    }
	    return null;
	}
	default:
	    break;
        }

        return super.getProp(id);
    }

    public void setProp(int id, Object val) throws PropertyException {
	super.setProp(id, val);
    }

    public IAdminProp doCommand(IAdminProp p) throws PropertyException {
	// Command id -8 opens the new-naming-context wizard and -5 refreshes; the top-level agreement
	// (null m_holder) runs no wizard.
	int cmdid = ((Integer) p.getProp(PR_CMD_ID)).intValue();
        switch (cmdid) {
	case -8:
	    // call the wizard
	    if (m_holder != null) {
		return new NewReplNamingCtx(m_parent, this);
	    }
	    break;
          case -5:
	    // let the owning replica do the refresh
	    if (m_holder != null) {
		// An agreement under a replica lets the replica refresh, and returns the replica's result.
		return m_holder.doCommand(p);
	    }
	    // refresh for the top-level
	    refresh(p);
	    break;
	default:
	    break;
        }
        return null;
    }

    public void setAttrs(Object[] attrs) {
	m_attributes = attrs;
	parseAttributes(attrs);
	m_bInitializing	= false;
    }


    /**
     * Only a true argument re-sends change events for the ids in PR_VISIBLE_PROPERTY_LIST; any failure
     * while doing so is dropped.
     */
    public void editorCancel(boolean b) {
	if (b) {
	    try {
		sendAdminPropertyChangeEvents(
		    ((int[]) getProp(PR_VISIBLE_PROPERTY_LIST)), null);
	    } catch (Exception ex) {
	    }
	}
    }

    // repl agreement RDN is what we're interested in
    void loadReplAgreement() throws PropertyException {
        boolean debugFlag = Root.debugReplica;
        // do not allow editing while loading
        setRefreshing(true);

        ((AdminProp) m_parent).setErrorMessage("");
        // The error message is cleared first so that, after the call, it holds only this lookup's
        // error. That error is only logged in debug mode, never thrown.
        try {
	    m_parent.m_serverAccess.findObject(
	        m_dn, null, (Entry) this);
        } catch (Exception e) {
	    if (debugFlag) {
		debugMessageLn(e.getMessage());
	    }
            throw new PropertyException(e);
        }
        String errMsg = ((AdminProp) m_parent).getErrorMessage();
	if (!errMsg.equals("")) {
	    if (debugFlag) {
		debugMessageLn(errMsg);
	    }
	}
    }

    public void loadReplNamingCtxs() throws PropertyException {
        // Loading the naming contexts ends the refresh state begun in loadReplAgreement.
        setRefreshing(false);
        String baseName = m_dn;
	String[] filter	= {"orclreplnamectxconfig"};

        int scope[]		= new int[1];
        scope[0]                = 2;
        String[] filter_attr   = {"objectclass"};
        int searchSize          = DirTree.m_sizeLimit;
        int time_out            = DirTree.m_timeLimit;
	String[] attrNames	= { "*" };

        ((AdminProp) m_parent).setErrorMessage("");
        try {
            m_parent.m_serverAccess.findEntry(
		filter,		    // filter[]
		scope,              // scope
		baseName,           // base
		true, 		    // dnonly?
                attrNames,          // attr_names[]
		(Entry) this, 	    // entry
                searchSize,         // sizelimit
                time_out,           // timelimit
		filter_attr         // return attrs
	    );
        } catch (Exception e) {
            throw new PropertyException(e);
        }

        String errMsg = ((AdminProp) m_parent).getErrorMessage();
        // Both flags are reset so they describe only this search.
        m_sizeLimit_err = m_timeLimit_err = false;

        if (!errMsg.equals("")) {
            // Without SSL, "=3\n" marks a time-limit hit and "=4\n" a size-limit hit. The partial
            // results are kept and no exception is raised; a match at index 0 does not count.
            // Without SSL no other message throws.
            if (!Root.SSLEnabled && (errMsg.indexOf("=3\n") > 0)) {
                m_timeLimit_err = true;
                return;
            }
            if (!Root.SSLEnabled && (errMsg.indexOf("=4\n") > 0)) {
                m_sizeLimit_err = true;
                return;
            }
            // With SSL, every message not containing "=106\n" is thrown.
            if (Root.SSLEnabled && (errMsg.indexOf("=106\n") < 0)) {
                throw new PropertyException(errMsg);
            }
        }
    }


    /**
     * These attributes are always registered, and are given placeholders if the entry lacks them.
     */
    String[] allAttrs = {
        PROTOCOL_ATTR_TYPE,	// required attribute
        REPL_DN_ATTR_TYPE, 	// required attribute
	UPDATE_SCHED_ATTR_TYPE,	// optional attribute
	HIQ_SCHED_ATTR_TYPE,	// optional attribute
	// operational attribute, which is either "0" or "1"
	"orclldapconnkeepalive", 
	LAST_NUM_ATTR_TYPE
    };
    /**
     * Attributes never shown; compared case-insensitively.
     */
    String[] skipAttrs = {
	"creatorsname",
	"createtimestamp",
	"modifiersname",
	"modifytimestamp",
	"orcldirreplgroupdsas",
	"orclincludednamingcontexts",
	"orclreploraclecontext"
    };

    /**
     * Registers the shown attributes, then adds any missing entries of allAttrs. With null attrs
     * every one of allAttrs is registered as missing. found holds the allAttrs indices that were
     * present.
     */
    public void parseAttributes(Object[] attrs) {
        boolean debugReplica = Root.debugReplica;
        boolean debugFlag = true;
	debugMessageLn("parseAttributes() start...");
	
	// array location index for "allAttrs"
        Vector found = new Vector();
	if (attrs == null) {
	    // do nothing
	} else {
	    for (int i = 0; i < attrs.length; i++) {
		String type	= m_parent.m_serverAccess.getType(attrs[i]);
		
		if (debugFlag) debugMessageLn("type='"+type+"'");

		boolean bSkip	= false;
		for (int j = 0; j < skipAttrs.length; j++) {
		    if (type.equalsIgnoreCase(skipAttrs[j])) {
			bSkip	= true;
			break;
		    }
		}
		if (bSkip) {
		    // skip
		    continue;
		}


		int iPropId = m_parent.getAttrPropId(type);
		if (debugFlag) debugMessageLn("iPropId="+iPropId);
		String[] vals 
		    = m_parent.m_serverAccess.getValues(attrs[i]);

		// add enumerator for the property
		registerPropLOV(iPropId, type);

		parseAttributes(type, vals, iPropId);
		// go through all attributes
		for (int j = 0; j < allAttrs.length; j++) 
		{
		    if (type.equalsIgnoreCase(allAttrs[j])) {
			// got it
			found.addElement(new Integer(j));
		    }
		}
	    }
	}
	for (int j = 0; j < allAttrs.length; j++) 
	{
	    boolean bFound      = false;
	    for (int i= 0; i < found.size(); i++) {
		int index = ((Integer) found.elementAt(i)).intValue();
		if (index == j) {
		    bFound      = true;
		    break;
		}
	    }
	    if (!bFound) {
		// register the attribute missing from the entry
                int iPropId = m_parent.getAttrPropId(allAttrs[j]);
		registerPropLOV(iPropId, allAttrs[j]);
                registerProp(iPropId, allAttrs[j], 
                    allAttrs[j]);
		// A missing change number is set to 0 rather than left null.
		if (allAttrs[j].equalsIgnoreCase(LAST_NUM_ATTR_TYPE)) {
		    // make it non-null
		    try {
			setProp(iPropId, 0);
		    } catch(Exception e) {
			unexpectedException(e);
		    }
		}
	    }
	}
    }

    public void parseAttributes(String attrName, String[] attrValues, 
	int propId) {
        boolean debugReplica	= Root.debugReplica;
        boolean debugFlag	= true;

	// first try and see if property-id is for a array value 
	if (debugFlag) debugMessageLn("vals.length=" + attrValues.length);
	// Every value of an array property is cut at its first '\0'. The id, cn and objectClass
	// attributes are still never registered.
	if (AdminProp.isPropArray(propId)) 
	{
            if (debugFlag) debugMessageLn("property id is for array value");
	    try {
		String[] adaptedValues = new String[attrValues.length];
		for (int i = 0; i < attrValues.length; i++) {
		    if (debugFlag) debugMessageLn("\t" + "val[" + i + "]='" 
			 + adaptString(attrValues[i]) +"'");
		    adaptedValues[i] = adaptString(attrValues[i]);
		}

		if (attrName.equalsIgnoreCase(ID_ATTR_TYPE)) {
		    // we don't display this attribute
		    return;
		}
		if (attrName.equalsIgnoreCase("cn")) {
		    // we don't display this attribute
		    return;
		}

		// should not try to show objectclass
		if (attrName.equalsIgnoreCase("objectClass")) {
		    // we don't display this attribute
		    return;
		}

		// register the property all at once
		registerProp(propId, attrName, attrName);
		setProp(propId, adaptedValues);
	    } catch (PropertyException e) {
                unexpectedException(e);
	    }
	    return;
	}

	try {
	    if (debugFlag) debugMessageLn("property id is not for array value");
	    if (attrName.equalsIgnoreCase("objectClass")) {
		// we don't display this attribute
		return;
	    }
	    if (attrName.equalsIgnoreCase(ID_ATTR_TYPE)) {
		// we don't display this attribute
		return;
	    }
	    // we only takes the last element in array as value
	    if (attrName.equalsIgnoreCase(LAST_NUM_ATTR_TYPE)) {
		registerProp(propId, attrName, attrName);
		setProp(propId, (new Integer(adaptString(attrValues[attrValues.
		    length-1]))).intValue());
	    } else {
		registerProp(propId, attrName, attrName);
		setProp(propId, adaptString(attrValues[attrValues.length-1]));
		// OK not array
		if (attrName.equalsIgnoreCase(HIQ_SCHED_ATTR_TYPE) ||
		    attrName.equalsIgnoreCase(UPDATE_SCHED_ATTR_TYPE)) {
		    // Both schedules are displayed with a minutes unit.
		    registerPropUnits(propId, ClientLang.getStrMinutes());
		}
	    }
        } catch (PropertyException e) {
            unexpectedException(e);
        }

    }

    void registerPropLOV(int iPropId, String type) {
	try {
	    // Only the keep-alive attribute gets a list of values: "0" is false and "1" is true. It
	    // defaults to "1", and any failure is ignored.
	    if (type.equalsIgnoreCase("orclldapconnkeepalive")) {
		Hashtable table = new Hashtable();
		table.put("0", LDAPLang.getStrFalse());
		table.put("1", LDAPLang.getStrTrue());
		
		registerPropListOfValues(iPropId, table);
		// default value
		setProp(iPropId, "1");
	    }
	} catch (Exception ex) {
	    // no throw
	}
    }

    // cut the value at the first \0
    String adaptString(String value) {
	// "12\0ab" becomes "12"; a value with no '\0' is returned unchanged.
	int index = value.indexOf('\0');
	if (index != -1) {
	    return value.substring(0, index);
	}
	return value;
    }

    /**
     * Order: reload the agreement, clear the old contexts, then reload them. The final "finish"
     * event tells the command that the refresh ended.
     */
    public void refresh(IAdminProp p) throws PropertyException {
	((CommandProp) p).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, 
	    null);
	sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
	sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, null);

        loadReplAgreement();
	// remove all existing replication naming contexts
	m_namingctxs.removeAllChildren();
        loadReplNamingCtxs();

	((CommandProp) p).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, 
	    "finish");
    }

    public void refresh() throws PropertyException {
	// remove all existing replication naming contexts
	m_namingctxs.removeAllChildren();
	// new loading
	loadReplNamingCtxs();
	sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);

	Runtime.getRuntime().gc();
    }

    public void saveChanges(int iType) throws SaveChangeException {
	super.saveChanges(iType);
    }

    public void cleanup() {
	// do nothing for now
    }


    public boolean alwaysUseDisplayName() {
        return true;
    }

    public void addChild(AdminProp container) {
        m_namingctxs.addChild(container);
    }

    // worst case: "replication agreement: " + dn
    String getDisplayName(String dn) {
        int index = dn.indexOf("=");
        if (index <= 0) {
            return LDAPLang.getStrReplAgreement()+": " + dn;
        }
	String newdn = dn.substring(index+1);
        return LDAPLang.getStrReplAgreement()+": " + newdn;
    }

    /**
     * "orclagreementid=000002" gives "000002". With no '=' or a leading '=', the string is
     * returned as is.
     */
    String getAgreementID(String dn) {
        int index = dn.indexOf("=");
        if (index <= 0) {
            return dn;
        }
        return dn.substring(index+1);
    }

    //==========================================================
    // Do not allow editing while loading
    //==========================================================

    boolean m_refreshing	= false;

    void setRefreshing(boolean b) {
	m_refreshing	= b;
    }

    boolean getRefreshing() {
	return m_refreshing;
    }


    // remove one single replication naming context
    public void removeChild(ReplNamingCtx ctx) {
	m_namingctxs.removeChild(ctx);
    }

}
