package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.common.ServerDownException;

/*
 * Represents a replica node entry and its replication agreements. m_isLocal
 * tells whether this replica is the local replica node of the server.
 */

public class Replica extends Entry
{

	static final int PR_REPLICA_ID = 1454081;
	static final int PR_REPLICA_STATE_ID = 1454082;
	static final int PR_REPLICA_TYPE_ID = 1454083;

	/**
	 * Attribute type for orclreplicaid
	 */
	static final String REPLICA_ID_ATTR_TYPE = "orclreplicaid";

	/**
	 * Attribute type for orclreplicastate
	 */
	static final String REPLICA_STATE_ATTR_TYPE = "orclreplicastate";

	/**
	 * Attribute type for orclreplicatype
	 */
	static final String REPLICA_TYPE_ATTR_TYPE = "orclreplicatype";

	/**
	 * Display name
	 */
	String m_displayname = null;

	/**
	 * orclreplicaid
	 */
	String m_replid = null;

	/**
	 * orclreplicastate
	 */
	String m_replState = LDAPLang.getStrOnline();

	/**
	 * orclreplicatype
	 */
	String m_replType = LDAPLang.getStrReadWrite();

	/**
	 * ReplMgmt object where this replica comes from
	 */
	ReplMgmt m_holder = null;

	/**
	 * A list of replication agreements for this replica
	 */
	AdminList m_agreements = new AdminList(this, new Vector());

	/**
	 * Max number of entries to return from a search
	 */
	int m_sizeLimit = 200;

	/**
	 * Max number of seconds to spend trying to return the results of a search
	 */
	int m_timeLimit = 360;

	/**
	 * Set to true if a sizeLimit error occurs during an entry search
	 */
	boolean m_sizeLimit_err = false;

	/**
	 * Set to true if a timeLimit error occurs during an entry search
	 */
	boolean m_timeLimit_err = false;

	// list of values for orclreplicastate
	static Hashtable m_stateLOV = null;

	// list of values for orclreplicatype
	static Hashtable m_typeLOV = null;

	/**
	 * True if this Replica is the local replica node of the server.
	 */
    boolean m_isLocal = false;

	/**
	 * Constructor without an entry.
	 */
	public Replica()
	{
		// register the replica state and type props
		registerProp(PR_REPLICA_STATE_ID, LDAPLang.getStrReplicaState(), LDAPLang.getStrReplicaState());
		registerProp(PR_REPLICA_TYPE_ID, LDAPLang.getStrReplicaType(), LDAPLang.getStrReplicaType());

	}

	/**
	 * Constructor, loads the replica entry of the given dn from the server.
	 */
	public Replica(Root parent, String dn)
	{
		super(parent, null, dn, null, false);
		try {
			loadReplica();
		} catch (Exception e) {
			unexpectedException(e);
		}
		// remove the dn property
		unregisterProp(m_parent.getAttrPropId("dn"));
	}

	/**
	 * Constructor, used when a replica and its attributes are already obtained.
	 */
	public Replica(Root parent, String dn, String rdn, Object[] attrs)
	{
		super(parent, null, dn, attrs, false);
		m_replid = getReplID(rdn);
		parseAttributes(attrs);

		// determine whether this Replica is the same Replica the server is in
		String myID = adaptString(m_parent.getLocalReplicaNode());
		// The local-node match ignores case. If either id is missing, m_isLocal stays false and
		// the display name carries no local-node suffix.
		if((myID != null) && (m_replid != null))
		{
			m_isLocal = m_replid.equalsIgnoreCase(myID);
		}

		// This must run after m_isLocal is set, because getDisplayName appends the local-node text
		// only when m_isLocal is already true.
		m_displayname = getDisplayName(rdn);
		m_bInitializing = false;

		// remove the dn property
		unregisterProp(m_parent.getAttrPropId("dn"));
	}

	/**
	 * Constructor, used when a replica and its attributes are already obtained
	 * through a ReplMgmt object.
	 */
	public Replica(Root parent, String dn, String rdn, Object[] attrs, ReplMgmt holder)
	{
		super(parent, null, dn, attrs, false);
		m_replid = getReplID(rdn);
		parseAttributes(attrs);

		// determine whether this Replica is the same Replica the server is in
		String myID = adaptString(m_parent.getLocalReplicaNode());
		// Same local-node check as the other constructor. It must also come before the display
		// name is built.
		if((myID != null) && (m_replid != null))
		{
			m_isLocal = m_replid.equalsIgnoreCase(myID);
		}

		m_displayname = getDisplayName(rdn);
		m_bInitializing = false;
		m_holder = holder;

		// remove the dn property
		unregisterProp(m_parent.getAttrPropId("dn"));
	}

	public void registerMessages()
	{
		super.registerMessages();
		registerProp(PR_REPLICA_ID, LDAPLang.getStrReplicaID(), LDAPLang.getStrReplicaID());

		// The value tables are static and built once, then shared by every Replica. Their keys are
		// the raw attribute values, for example "1" maps to the online string.
		if(m_stateLOV == null)
		{
			m_stateLOV = new Hashtable();
			m_stateLOV.put("1", LDAPLang.getStrOnline());
			m_stateLOV.put("2", LDAPLang.getStrOffline());
			m_stateLOV.put("0", LDAPLang.getStrBootStrap());
		}
		if(m_typeLOV == null)
		{
			m_typeLOV = new Hashtable();
			m_typeLOV.put("0", LDAPLang.getStrReadWrite());
			m_typeLOV.put("1", LDAPLang.getStrReadOnly());
		}
	}

	public void initProps() throws PropertyException
	{
		setProp(PR_STATUS, 16);
		setProp(PR_GRID_VIEW_STATUS, 2048);
	}

	public Object getProp(int propId) throws PropertyException
	{
		switch(propId)
		{
		case 1638408:
		{
			return ("images/pwdmgmt.gif");
		}
		case PR_EDITOR_TITLE:
		{
			return (LDAPLang.getStrReplica());
		}
		case PR_HELP_BASE_FILE_NAME:
			return (RootList.getHelpBaseFileName());

		case PR_EM_HELP_BASE_FILE_NAME:
			return (RootList.getEMHelpBaseFileName());

		case PR_TAB_OBJ_LIST:
		{
			if(m_agreements.countChildren() == 0)
			{
				loadReplAgreements();
			}
			// Two property pages are built: general settings on this replica, and agreements on
			// m_agreements.
			IAdminProp[] propViews = new IAdminProp[2];
			int[] propIDs;
			Object[] propValues;

			propIDs = new int[] { PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST, PR_HELP_TOPIC };
			propValues = new Object[] { LDAPLang.getStrGeneral(), new Integer(8192), null,
					"ods_cs_replica_node_general_htm" };

			propViews[0] = new AdminPropView(this, propIDs, propValues);

			propIDs = new int[] { PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST, PR_HELP_TOPIC };
			propValues = new Object[] { LDAPLang.getStrReplAgreements(), new Integer(64), null,
					"ods_cs_replica_agreements_tab_page_html" };

			propViews[1] = new AdminPropView(m_agreements, propIDs, propValues);
			return propViews;
		}

		case PR_HELP_TOPIC:
		{
			return ("ods_cs_replica_agreements_tab_page_html");
		}

		case PR_STATUS:
		{
			return (new Integer(3149828));
		}
		case PR_TREE_VIEW_CHILDREN_LIST:
		{
			// Agreements are loaded only while the list is empty. A replica with no agreements is
			// therefore queried again on every read of this property.
			if(m_agreements.countChildren() == 0)
			{
				try
				{
					loadReplAgreements();
				}
				catch(PropertyException e)
				{
					// A server-down failure always propagates. Any other failure is swallowed when
					// some agreements were already added to m_agreements, so partial results are
					// still returned.
					if(e.getRealException() instanceof ServerDownException)
					{
						throw e;
					}
					if(m_agreements.countChildren() == 0)
					{
						throw new PropertyException(LDAPLang.getStrNoReplica());
					}
				}
			}
			// Callers get null, not an empty array, when there are no agreements.
			if(m_agreements.countChildren() > 0)
			{
				return vectorToObjectArray(m_agreements.getChildren());
			}
			return (null);
		}
		case PR_COMMAND_LIST:
		{
			IAdminProp[] props;
			int i = 0;

			props = new IAdminProp[1];
			// The command id -5 must match the case handled in doCommand.
			props[i++] = new CommandProp(this, -5,
					LDAPLang.getStrCmdRefresh(),
					LDAPLang.getStrCmdReplicaNodeRefresh() + "...",
					"images/refresh.gif");
			props[i-1].setProp(PR_CMD_STATUS, new Integer(4));
			return props;
		}

		case PR_DISPLAY_NAME:
		{
			if (m_displayname == null)
				return (LDAPLang.getStrReplica());
		    else
			    return (m_displayname);
		}
		case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
		{
			return (new Integer(5));
		}

		case PR_REPLICA_ID:
			return (m_replid);

		case PR_REPLICA_STATE_ID:
			return (m_replState);

		case PR_REPLICA_TYPE_ID:
			return (m_replType);

		default:
		{
			return (super.getProp(propId));
		}
		}
	}

	public void setProp(int id, Object val) throws PropertyException
	{
		super.setProp(id, val);
	}

	public IAdminProp doCommand(IAdminProp cmdProp) throws PropertyException
	{
		int cmd;

		cmd = ((Integer)cmdProp.getProp(PR_CMD_ID)).intValue();
		switch(cmd)
		{
		case -5:
		{
			// With a holder, the holder's result is returned and this replica does not reload
			// itself.
			if(m_holder != null)
			{
				// If the replica comes from a ReplMgmt holder
				// then just refresh the ReplMgmt object
				return m_holder.doCommand(cmdProp);
			}
			else
			{
				refresh(cmdProp);
			}
			break;
		}
		}
		return (null);
	}

	public void setAttrs(Object[] _attrs)
	{
		m_attributes = _attrs;
		parseAttributes(_attrs);
		m_bInitializing = false;
	}

	public void editorCancel(boolean sendevents)
	{
		if (sendevents)
		{
			// fire event for this PageBase and all child accessories
			try
			{
			    // Any exception while firing the events is ignored, so cancelling never fails.
			    sendAdminPropertyChangeEvents((int[])this.getProp(PR_VISIBLE_PROPERTY_LIST),null);
	        }
	        catch (Exception ex) {}
		}
	}

	/////////////////////////////////////////////////////////
	//                                                     //
	//          Implementation specific stuffs             //
	//                                                     //
	/////////////////////////////////////////////////////////

	/**
	 * Creates and sends a search request to the server to get information about the replica of this Replica
	 * @throws PropertyException
	 */
	void loadReplica() throws PropertyException
	{
		boolean debugOn = Root.debugReplica;

		setRefreshing(true);

		String base = m_dn;

		String err = "";
		m_parent.setErrorMessage("");

		try
		{
			// Passes this entry as the target of the lookup. Failures reported through the
			// parent's error message are only logged below, never thrown.
			m_parent.m_serverAccess.findObject(base, null, this);
		}
		catch(Exception e)
		{
			if(debugOn)
			{
				debugMessageLn(e.getMessage());
			}
			throw (new PropertyException(e));
		}

		err = m_parent.getErrorMessage();

		if(!err.equals(""))
		{
			if(debugOn)
			{
				debugMessageLn(err);
			}
		}
	}

	static String allAttrs[] = { "orclreplicauri", "orclreplicasecondaryuri", REPLICA_STATE_ATTR_TYPE,
			REPLICA_TYPE_ATTR_TYPE };

	/**
	 * Creates and sends a search request to the server to get the replication agreements for this Replica.
	 */
	public void loadReplAgreements() throws PropertyException
	{
		setRefreshing(false);
		String base = m_dn;
		String[] nodeTypes = { "orclreplagreemententry" };
		int[] scopes = new int[] { 2 };
		String[] objclass = new String[] { "objectclass" };
		String[] all = new String[] { "*" };

		int sizelimit = DirTree.m_sizeLimit;
		int timelimit = DirTree.m_timeLimit;
		String err = "";
		m_parent.setErrorMessage("");

		try
		{
			m_parent.m_serverAccess.findEntry(nodeTypes, scopes, base, false, all, this, sizelimit, timelimit,
					objclass);

		}
		catch(Exception e)
		{
			throw new PropertyException(e);
		}

		err = m_parent.getErrorMessage();
		// Both flags are cleared before the checks, so they describe only the latest agreement
		// search.
		m_timeLimit_err = false;
		m_sizeLimit_err = false;

		// If error is not due to SSL port and there is TIMELIMIT exceeded then allow to continue.
		if((!err.equals("")) && (!Root.SSLEnabled) && (err.indexOf("=3\n") > 0))
		{
			// The marker must appear after the first character (indexOf > 0). In that case the
			// search ends without an exception and the agreements collected so far are kept.
			m_timeLimit_err = true;
			// Do not throw exception, just return
			return;
		}

		// If error is not due to SSL port and there is SIZELIMIT exceeded then allow to continue.
		if((!err.equals("")) && (!Root.SSLEnabled) && (err.indexOf("=4\n") > 0))
		{
			// The flag is set and the method returns without throwing, as for the time-limit case;
			// agreements collected so far stay in the list.
			m_sizeLimit_err = true;
			// Do not throw exception, just return
			return;
		}

		// With SSL enabled, an error is thrown unless its text contains "=106\n". Without SSL,
		// errors other than the two limit cases are not thrown here.
		if(!err.equals("") && Root.SSLEnabled && err.indexOf("=106\n") < 0)
		{
			throw new PropertyException(err);
		}
	}

	/**
	 * This method takes care of parsing the attributes of a Replica object. It also creates the props for this
	 * Replica object.
	 */
	public void parseAttributes(Object attrs[])
	{
		boolean debugOn = Root.debugReplica;
		debugOn = true;

		debugMessageLn("parseAttributes() start...");
		// Records which top-node attributes are returned from server.

		Vector vecAttrFound = new Vector();
		boolean iFound;
		if(attrs != null)
		{
			for(int index = 0; index < attrs.length; index++)
			{
				String type = m_parent.m_serverAccess.getType(attrs[index]);
				if(debugOn)
				{
					debugMessageLn("type='" + type + "'");
				}
				int iPropId = m_parent.getAttrPropId(type);
				if(debugOn)
				{
					debugMessageLn("iPropId=" + iPropId);
				}
				String[] vals = m_parent.m_serverAccess.getValues(attrs[index]);

				parseAttributes(type, vals, iPropId);

				for(int i = 0; i < allAttrs.length; i++)
				{
					if(type.equalsIgnoreCase(allAttrs[i]))
					{
						vecAttrFound.addElement(new Integer(i));
					}
				}
			}
		}

		/*
		 * Some attributes may not be returned from the server. Register props
		 * for those missing attributes; replica state and type also get a
		 * default value.
		 */

		for(int i = 0; i < allAttrs.length; i++)
		{
			// Registers attributes from allAttrs that the server did not return, so every replica
			// exposes the same four props.
			iFound = false;
			for(int j = 0; j < vecAttrFound.size(); j++)
			{

				if(((Integer)vecAttrFound.elementAt(j)).intValue() == i)
				{
					iFound = true;
					break;
				}
			}
			if(!iFound)
			{
				int iPropId = m_parent.getAttrPropId(allAttrs[i]);

				// specially handle replicastate and replicatype
				if(allAttrs[i].equalsIgnoreCase(REPLICA_STATE_ATTR_TYPE))
				{
					registerPropListOfValues(iPropId, m_stateLOV);
					registerProp(iPropId, allAttrs[i], allAttrs[i]);
					// set default value if the attribute is not set
					try {
						// "1" is the online key in m_stateLOV. This matches the field default of
						// m_replState, which is not updated on this path.
						setProp(iPropId, "1");
					}catch(Exception e)
					{
						unexpectedException(e);
					}
				}
				else if(allAttrs[i].equalsIgnoreCase(REPLICA_TYPE_ATTR_TYPE))
				{
					registerPropListOfValues(iPropId, m_typeLOV);
					registerProp(iPropId, allAttrs[i], allAttrs[i]);
					// set default value if the attribute is not set
					try {
						// "0" is the read-write key in m_typeLOV, matching the field default of
						// m_replType.
						setProp(iPropId, "0");
					}catch(Exception e)
					{
						unexpectedException(e);
					}
				}
				else
				{
					registerProp(iPropId, allAttrs[i], allAttrs[i]);
				}
			}
		}
	}

	public String getReplicaState(String val)
	{
		// Any value other than "0" or "2" maps to online, including unknown values. val must not
		// be null.
		if(val.equalsIgnoreCase("0"))
			return LDAPLang.getStrBootStrap();
		else if(val.equalsIgnoreCase("2"))
			return LDAPLang.getStrOffline();
		else
			return LDAPLang.getStrOnline();
	}

	public String getReplicaType(String val)
	{
		// Only "1" maps to read-only; every other value maps to read-write.
		if(val.equalsIgnoreCase("1"))
			return LDAPLang.getStrReadOnly();
		else
			return LDAPLang.getStrReadWrite();
	}

    public boolean isLocal()
    {
		return m_isLocal;
    }

	public void parseAttributes(String type, String vals[], int iPropId)
	{
		boolean debugOn = Root.debugReplica;
		debugOn = true;
		if (debugOn)
		{
			debugMessageLn("vals.length=" + vals.length);
		}
		if(!AdminProp.isPropArray(iPropId))
		{
			if(debugOn)
			{
				debugMessageLn("property id is not for array value");
			}
			try
			{
				// objectClass and the replica id are not turned into props. The id comes from the
				// rdn through getReplID instead.
				if(type.equalsIgnoreCase("objectClass"))
				{
					return;
				}
				else if(type.equalsIgnoreCase(REPLICA_ID_ATTR_TYPE))
				{
					return;
				}
				else if(type.equalsIgnoreCase(REPLICA_STATE_ATTR_TYPE))
				{
					registerPropListOfValues(iPropId, m_stateLOV);
					registerProp(iPropId, type, type);
					// For a single-valued prop the last value wins. vals must not be empty: an
					// empty array throws ArrayIndexOutOfBoundsException, which this catch does not
					// handle.
					String val = adaptString(vals[vals.length - 1]);
					setProp(iPropId, val);
					m_replState = getReplicaState(val);
					return;
				}
				else if(type.equalsIgnoreCase(REPLICA_TYPE_ATTR_TYPE))
				{
					registerPropListOfValues(iPropId, m_typeLOV);
					registerProp(iPropId, type, type);
					String val = adaptString(vals[vals.length - 1]);
					setProp(iPropId, val);
					m_replType = getReplicaType(val);
					return;
				}
				else
				{
					registerProp(iPropId, type, type);
				}
				setProp(iPropId, adaptString(vals[vals.length - 1]));
			}
			catch(PropertyException e)
			{
				unexpectedException(e); // this should not occur!
				return;
			}
		}
		else
		{
			if(debugOn)
			{
				debugMessageLn("property id is for array value");
			}
			try
			{
				String[] newStr = new String[vals.length];
				for(int ii = 0; ii < vals.length; ii++)
				{
					if(debugOn)
					{
						debugMessageLn("\tval[" + ii + "]='" + adaptString(vals[ii]) + "'");
					}
					// Every value is cut at its first NUL before it is stored.
					newStr[ii] = adaptString(vals[ii]);
				}
				if(type.equalsIgnoreCase(REPLICA_ID_ATTR_TYPE))
				{
					return;
				}
				else if(type.equalsIgnoreCase("cn"))
				{
					return;
				}
				else if(type.equalsIgnoreCase("objectClass"))
				{
					return;
				}
				else
				{
					registerProp(iPropId, type, type);
				}
				setProp(iPropId, newStr);
			}
			catch(PropertyException e)
			{
				unexpectedException(e); // this should not occur!
				return;
			}
		}
	}

	String adaptString(String str)
	{
		// Cuts at the first NUL character, for example "ab\0cd" gives "ab". str must not be null.
		int pos = str.indexOf('\0');
		if(pos != -1)
		{
			return (str.substring(0, pos));
		}

		return (str);
	}

	/**
	 * The reload sits between a start notification and a "finish" notification on the command.
	 * Listeners of the agreement prop are notified before the replica is reloaded.
	 */
	public void refresh(IAdminProp cmdProp) throws PropertyException
	{
		((CommandProp)cmdProp).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);
		sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST,null);
		sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, null);
		loadReplica();
		((CommandProp)cmdProp).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
	}

	public void saveChanges(int saveLevel) throws SaveChangeException
	{
		super.saveChanges(saveLevel);
	}

	public void cleanup()
	{
	}

	public boolean alwaysUseDisplayName()
	{
		return true;
	}

	public void addChild(AdminProp prop)
	{
		// Children go into the agreements list, not into this entry. The countChildren checks in
		// getProp depend on this.
		m_agreements.addChild(prop);
	}

	/**
	 * Creates a display name for this Replica
	 */
	String getDisplayName(String rdn)
	{
		String id = rdn;
		// For example "orclreplicaid=n1" gives id "n1". An rdn with no '=', or one starting with
		// '=', is used whole.
		int pos = rdn.indexOf("=");
		if(pos > 0)
			id = rdn.substring(pos + 1);
		String extraText = "";
		if(m_isLocal)
			extraText = LDAPLang.getStrLocalNode();

		return LDAPLang.getStrReplNode() + ": " + id + extraText;
	}

	/**
	 * Return the orclreplicaid component in an orclreplicaid=xx entry
	 */
	String getReplID(String rdn)
	{
		String ret = rdn;
		// For example "orclreplicaid=n1" gives "n1". Without an '=' at a position above 0, the
		// whole rdn is returned.
		int pos = rdn.indexOf("=");
		if(pos > 0)
		{
			ret = rdn.substring(pos + 1);
		}
		return ret;
	}

	// retrieving status of replica entry
	boolean m_refreshing = false;

	void setRefreshing(boolean status)
	{
		m_refreshing = status;
	}

	boolean getRefreshing()
	{
		return m_refreshing;
	}

}
