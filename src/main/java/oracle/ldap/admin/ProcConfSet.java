/*
 * Represents one configuration set of a server process: its display name, help topics, grid
 * layout, any replication agreements it holds and the commands offered on it. The base number
 * drives much of this: set 0 gets its own display name and cannot be deleted. When agreements
 * exist, the first status query registers an agreements tab, and the grid, tree and agreements
 * queries show them through views. Without agreements, the set offers create, create-like, delete
 * and refresh commands. Create and refresh are passed to the holding list, while create-like
 * builds a new set from this one's attributes.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;

import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class ProcConfSet extends ProcBase 
{
    // PropertyID constants
    static final int    PR_NAME                 = 2510848;
    static final int    PR_AGREEMENTS           = 4214797;
    /**
     * Per-instance flag, so the agreements tab is registered only on the first status query that
     * finds agreements.
     */
    boolean             once                    = false;


    /**
     * A bare instance that only registers the name property.
     */
    public ProcConfSet() 
    {
        registerProp(PR_NAME,          LDAPLang.getStrNamePlbl2(),  LDAPLang.getStrNamePdsc4());
    }

    /**
     * Used as the sample child of the holding lists; it sets the object classes it matches and
     * parses attributes without a DN or display name.
     */
    public ProcConfSet(Root root) 
    {
        m_objectClassNames = new String[] {"orclreplsubconfig", "orclldapsubconfig"};
        m_parent    = root;
        parseAttributes();
        registerProp(PR_NAME,          LDAPLang.getStrNamePlbl2(),  LDAPLang.getStrNamePdsc4());
    }
    public ProcConfSet(Root root, String oid, String dspName, Object []attrAr)
	{
		super(root, oid, dspName, attrAr);
		init();
	}
    
    /**
     * The display name comes from the base number: 0 gets its own localized label, and any other
     * number N gets the configuration set label followed by N, so base 3 reads as that label plus
     * 3. The DN property is unregistered so that the name property stands in for it.
     */
    void init()
    {
    	if (getBaseNum()==0) 
			m_displayName = LDAPLang.getStrDisplayName11();
		else
	        m_displayName = LDAPLang.getStrConfSet()+getBaseNum();
	
	    registerProp(PR_NAME, LDAPLang.getStrNamePlbl2(), LDAPLang.getStrNamePdsc4());
		
		// Overloads the "DN" prop
		unregisterProp(m_parent.getAttrPropId("dn"));
	}
    
	/////////////////////////////////////////////////////////////////////////////
	// public Object getProp(int)
	//
	// Description:
	//		Implement IAdminProp interface
	//
	////////////////////////////////////////////////////////////////////////////	
    public Object getProp (int index) throws PropertyException
    {
        Object          obj;

        switch(index)
        {
            case PR_HELP_TOPIC:
                // The "repl" test runs before the "metadird" test, so a DN that holds both gets
                // the replication topic.
                if ( getDn() != null && getDn().indexOf("repl") >= 0 )
                {
                    obj = "viewing_and_modifying_replication_parameters";
                }
                else
                if ( getDn() != null && getDn().indexOf("metadird") >= 0 )
                {
                    obj = "configuration_sets_integration_profiles";
                }
                else
                {
                    obj = "changing_configuration_set_entries";
                }
            break;

            case PR_EDITOR_TITLE:
            	obj = LDAPLang.getStrEditorTitle23();
            break;
        
            case PR_CMDLINE_FLAGS:
                obj = new Integer(0);
            break;

            case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
            	obj = new Integer(30);
        	break;

            case PR_NAME:
                // The name column shows the base number as an integer, not the display name.
                obj = new Integer(getBaseNum());
                break;

            case PR_STATUS:
                // The agreements tab is registered on the first status query, and PR_AGREEMENTS is
                // registered only when m_agreementDNs is non-null, which the PR_AGREEMENTS branch
                // below relies on.
                if (m_agreementDNs!=null && once==false)
                {
                    // register the agreements tab only once
                    once = true;
                    registerPropOnTabPage(PR_AGREEMENTS, LDAPLang.getStrGroupLabel(),                //"Group/Label",
                                        LDAPLang.getStrEmptyString(),                           //"",
                                        LDAPLang.getStrASRAgreement());                         //"Replication Agreements");

                    setPropertyLabelHidden(PR_AGREEMENTS, true, false);
                }
                if(m_bValid == false)
					obj = new Integer(1);
				else if(m_agreementDNs == null)
                    obj = new Integer(8196);
				else
                    obj = new Integer(8196);
            break;

            case PR_AGREEMENTS:
            {
                // Asking for the row list loads the agreements before they are counted.
                m_agreementDNs.getProp(PR_TABLE_ROW_LIST);

                // A single agreement is shown directly; zero or several are wrapped in a view of
                // the agreements list with a fixed status and no commands.
                if (m_agreementDNs.countChildren() == 1)
                {
                    obj = m_agreementDNs.nthChild(0);
                }
                else
                {
                int []propIdAr = {PR_STATUS, PR_COMMAND_LIST};
                Object []valAr = {new Integer(68), null };
                obj         = new AdminPropView(m_agreementDNs, propIdAr, valAr);
                }
            }
            break;

            case PR_GRID_VIEW_TAB_HELPTOPIC_LIST:
                // Five help topics, one for each grid tab; only the first two differ for
                // replication DNs.
                if (getDn() != null && getDn().indexOf("repl") >= 0)
                {
                    obj = new String[] {"replication_configset_general", "replication_debug_flags", "ssl_settings",
                                        "replication_agreement", "replication_agreement"};
                }
                else
                {
                    obj = new String[] {"configset_general", "debug_flags", "ssl_settings",
                                        "replication_agreement", "replication_agreement"};
                }
            break;

            case PR_GRID_PANEL_OBJ_LIST:
            case PR_SPLIT_PANEL_OBJ_LIST:
            {
                IAdminProp[] props;
                // One panel for the set's own settings, plus a second panel for the agreements
                // list when there are agreements.
                if (m_agreementDNs == null)
                    props = new IAdminProp[1];
                else
                    props = new IAdminProp[2];
                int []propIdAr = {PR_STATUS, PR_COMMAND_LIST, PR_GRID_VIEW_GROUP_TITLE};
                Object []valAr = {new Integer(8196), null, LDAPLang.getStrReplServerSettings()};
                props[0] = new AdminPropView(this, propIdAr, valAr);
                if (m_agreementDNs != null)
                {
                    int []propIdAr1 = {PR_STATUS, PR_COMMAND_LIST};
                    Object []valAr1 = {new Integer(68), null};
                    props[1] = new AdminPropView(m_agreementDNs, propIdAr1, valAr1);
                }
                obj = props;
            }
            break;

            // A set without agreements has no children.
            case PR_TREE_VIEW_CHILDREN_LIST:
                obj = m_agreementDNs == null ? null : m_agreementDNs.getProp(PR_TABLE_ROW_LIST);
            break;

            case PR_COMMAND_LIST:
                // Sets that hold agreements offer no commands.
                if (m_agreementDNs != null)
                {
                    obj = null;
                }
                else
                {
                    IAdminProp[] cmdList;
                    // The array length must match the commands added: four, including delete, for
                    // non-zero sets, and three for set 0. i tracks the next free slot, and i-1
                    // refers to the command just added so that its extra property can be set.
                    if (getBaseNum() != 0)
                        cmdList = new IAdminProp[4];
                    else
                        cmdList = new IAdminProp[3];
                    int i = 0;
                    cmdList[i++] = new CommandProp(this, -8, LDAPLang.getStrCreateLabel1(), LDAPLang.getStrCreateDescp3(), "images/create.gif");
                    cmdList[i++] = new CommandProp(this, -10, LDAPLang.getStrCreateLikeLabel1(), LDAPLang.getStrCreateLikeDescp5(), "images/createlike.gif");
                    // the default configuration set cannot be deleted
                    if (getBaseNum() != 0)
                    {
                        cmdList[i++] = new CommandProp(this, CMD_DEL, LDAPLang.getStrAccessDeletePlbl(), LDAPLang.getStrDeleteDescp4(), "images/delete.gif");
                        cmdList[i-1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete());
                    }
                    cmdList[i++] = new CommandProp(this, -5, LDAPLang.getStrCmdRefresh(), LDAPLang.getStrRefreshDescp6()+"...", "images/refresh.gif");
                    cmdList[i-1].setProp(PR_CMD_STATUS, new Integer(4));
                    obj = cmdList;
                }
            break;

            // A two-row layout: row 0 fills horizontally and takes no extra height; row 1 fills
            // both ways, takes all extra height and sits 5 pixels lower. A gridheight of 0 equals
            // GridBagConstraints.REMAINDER.
            case PR_GRID_PANEL_GBC_LIST:
                GridBagConstraints []constraintsAr  = new GridBagConstraints[2];
                GridBagConstraints constraints = null;
                constraints                         = new GridBagConstraints();
                constraints.gridx                   = 0;
                constraints.gridy                   = 0;
                constraints.weightx                 = 1.0;
                constraints.weighty                 = 0.0;
                constraints.gridwidth               = GridBagConstraints.REMAINDER;
                constraints.gridheight              = GridBagConstraints.RELATIVE;
                constraints.fill                    = GridBagConstraints.HORIZONTAL;
                constraintsAr[0]   = constraints;

                constraints                         = new GridBagConstraints();
                constraints.gridx                   = 0;
                constraints.gridy                   = 1;
                constraints.weightx                 = 1.0;
                constraints.weighty                 = 1.0;
                constraints.gridwidth               = GridBagConstraints.REMAINDER;
                constraints.gridheight              = 0;
                constraints.insets.top              = 5;
                constraints.fill                    = GridBagConstraints.BOTH;
                constraintsAr[1]                    = constraints;

                obj                                 = constraintsAr;
            break;

            default:
                obj = super.getProp(index);
            break;
        }

        return obj;
    }

	/**
	 * Builds the commands shown on the parent process for this template set: NO_CREATE_CMD yields
	 * refresh only, and any other type yields create, then refresh. Refresh gets command status 4.
	 * A PropertyException while setting that status makes the method return null.
	 */
	public IAdminProp[] getParentCommandList(int commandType)
    {
	    try {
            int i;
            IAdminProp[] cmdList;
            if (commandType == Proc.NO_CREATE_CMD) //only refresh commmand
            {
                cmdList = new IAdminProp[1];
                i=0;
            }
            else  //both create refresh command
            {
                cmdList = new IAdminProp[2];
                i=0;
            }
            if (commandType != Proc.NO_CREATE_CMD)
                cmdList[i++] = new CommandProp(this, -8, LDAPLang.getStrCreateLabel1(), LDAPLang.getStrCreateDescp3(), "images/create.gif");
            cmdList[i++] = new CommandProp(this, -5, LDAPLang.getStrCmdRefresh(), LDAPLang.getStrRefreshDescp3()+"...", "images/refresh.gif");
            cmdList[i-1].setProp(PR_CMD_STATUS , new Integer(4));
	        return cmdList;

        }
        catch(PropertyException e){}
        return null;
    }
    /////////////////////////////////////////////////////////////////////////////
    // public void setProp(int, Object)
    //
    // Description:
    //		Implement IAdminProp interface
    //
    ////////////////////////////////////////////////////////////////////////////
    public void setProp (int index, Object val) throws PropertyException
    {
        switch (index)
        {
            default:
                super.setProp(index, val);
                break;
        }
    }

    public IAdminProp doCommand(IAdminProp cmdObj) throws PropertyException
    {
        int cmdId;
        try{
            cmdId = ((Integer)(cmdObj.getProp(PR_CMD_ID))).intValue();
            switch (cmdId)
            {
                 // create like
                 case -10:
							// Create-like builds a new set from this set's attributes and DN,
							// under the id chosen by the holder's computeNewSetId. When this set
							// is itself a NewProcConfSet, its state is copied too and the base
							// number is parsed again from that id.
							try{
		                        String s;
		                        NewProcConfSet newObj = new NewProcConfSet(m_parent,
		                                                                   ((ProcConfSets)m_holder).getProc(),
		                                                                   m_holder,
		                                                                   getAttributes(),
		                                                                   getDn(), true, s = ((ProcConfSets)m_holder).computeNewSetId());
					                                                
						if (this instanceof NewProcConfSet)
						{ 	copyTo(newObj);
							newObj.m_baseNum = parseBaseNum(s);
						}
		                        return newObj;
			                }
			                catch(PropertyException e)
			                {
			                	throw e;
			                }
	            // create
	            case -8:
	            	// Create and refresh are handled by the holding list, so the holder must be a
	            	// ProcConfSets.
	            	return ((ProcConfSets)m_holder).doCommand(cmdObj);

	            // refresh
	            case -5:
	            	return ((ProcConfSets)m_holder).doCommand(cmdObj);
	            default:
	            	break;
           }
           // Any other command id goes to the base class.
           return super.doCommand(cmdObj);
        }
        catch(PropertyException e)
        {
           throw e;
        }
    }
}
