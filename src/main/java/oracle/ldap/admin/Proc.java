/*
 * Models one directory server process in the admin tree and answers the property queries that
 * build its panel, tabs and commands. The constructor creates two holders under the same base DN:
 * one for configuration sets and one for running instances. Most table and tree queries are
 * forwarded to those holders. The kind of server is read from tokens inside the base DN, and it
 * decides the help topic, the tabs shown and which commands appear. The replication and subscriber
 * status views and the integration profile template are created on first use and then reused.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class Proc extends AdminProp
{
    // PropertyID constants
    static final int    PR_NAME                 = 1064960;

	/**
	 * Tokens searched for inside the base DN by the isXXXServer tests; a match counts only when
	 * the token is found after the first character.
	 */
	static final String DN_FOR_LDAP_SERVER		= "osdldapd";
	static final String DN_FOR_REPL_SERVER		= "osdrepld";
	static final String DN_FOR_META_SERVER		= "metadird";


	// Various command types for a PROC.
	// no_create_cmd is given in order to avoid a "create nested set" cmd
	static final int	NO_CREATE_CMD				= 0x0000001;
	// default command type
	static final int	DEFAULT_CMD					= 0x0000002;


    // Property Data Members ///////////////////////////////////////////////////
	Root			m_parent;
	String			m_basedn;
	String			m_displayName;
	Object[]		m_attrs;
	ProcConfSets	m_confSets;
	ProcInsts		m_procInsts;
	ProcMetaConfSet m_pmcs;
	
	// Configuration and Activation Child Data Members /////////////////////////
	Vector			m_children;
	/**
	 * Created on first use by either the tab list or getReplStatus, and shared by both, so the
	 * same status object is returned each time.
	 */
	ReplStatus		m_replstatus=null;
	SubscrStatus	m_Subscrstatus=null;

    public Proc()
    {
    }
    public Proc(Root parent, String dn, String displayName, Object[] attrsAr)
    {
        // Set up important PRs and LBLs
        m_parent            = parent;
        m_basedn            = dn;
        m_displayName       = displayName;
        m_attrs             = attrsAr;

        // Create sub processes for config sets and processes
		m_confSets          = new ProcConfSets(parent, dn, this );
		m_procInsts         = new ProcInsts(parent, dn, this);

		// Create children points of this parent
		m_children			= new Vector();
		// The children vector holds the two holders in a fixed order: configuration sets first,
		// then instances.
		m_children.addElement(m_confSets);
		m_children.addElement(m_procInsts);
    }

	public void registerMessages()
	{
		super.registerMessages();
		// Proc panel tab
		registerProp(PR_NAME,		LDAPLang.getStrNamePlbl1(),		LDAPLang.getStrNamePdsc3());
	}

    public Object getProp(int index) throws PropertyException
    {
    	Object obj;

		switch(index)
		{
			case PR_HELP_TOPIC:
			{
				String replServer = LDAPLang.getStrReplServer();
				String metaServer = LDAPLang.getStrMetaServer();
				// The help topic is chosen by comparing the display name, ignoring case, with the
				// localized replication and integration server names; any other name falls back to
				// the instance browsing topic.
				if (m_displayName.equalsIgnoreCase(replServer))
					obj = "viewing_replication_servers";
				else if (m_displayName.equalsIgnoreCase(metaServer))
					obj = "integration_profiles_active";
				else
					obj = "browsing_directory_instances";
			}
			break;

			case PR_HELP_BASE_FILE_NAME:
				obj = RootList.getHelpBaseFileName();
			    break;

			case PR_EM_HELP_BASE_FILE_NAME:
				obj = RootList.getEMHelpBaseFileName();
			    break;

			case PR_NAME:
                obj = m_displayName+" process";
			break;

			case PR_DISPLAY_NAME:
				obj = m_displayName;
			break;

			case 1638408:
				obj = "images/msproc.gif";
			break;

            // Help for panel label, i.e. the string on top of panel
            case PR_TABLE_EDIT_BTN_LABEL:
                obj =   LDAPLang.getStrViewProps();
            break;

			case 2032706:
				if (this.isREPLServer())
					obj =  null; //no refresh button on replication server panel.
				else
					obj =   LDAPLang.getStrActiveProcesses(); //"Active Processe(s)";
				break;
			// Every table query is answered by the instances holder, so the process panel lists
			// its running instances.
			case PR_TABLE_DESCRIPTION:
			case PR_TABLE_LIST_COLUMN_SEPARATOR:
			case PR_TABLE_STATUS:
			case PR_TABLE_ROW_COUNT:
			case PR_TABLE_COLUMN_COUNT:
			case PR_TABLE_COLUMN_NAME_LIST:
			case PR_TABLE_ROW_LIST:
			case PR_TABLE_SELECTION:
			case PR_TABLE_COMMAND_LIST:
			case PR_TABLE_PROPERTY_LIST_OF_VALUES:
			case PR_TABLE_COLUMN_WIDTH_LIST:
			case PR_TABLE_COLUMN_PROP_LIST:
				obj = m_procInsts.getProp(index);break;
			case PR_TAB_STATUS:
				obj = new Integer(1);
			break;
			case PR_STATUS:
				if (Root.isClientCommandLine())
					obj = new Integer(1052676);
				else if (this.isREPLServer())
					obj = new Integer(1052672);
				else
					obj = new Integer(1048644);
			break;
			// Replication servers get three tabs: a fixed view of this process, labelled as the
			// active replication server with no commands, then replication status, then subscriber
			// status. Other servers get the configuration sets holder and the instances holder.
			case PR_TAB_OBJ_LIST:
				if (this.isREPLServer())
				{
					IAdminProp[] prList ;
					prList = new IAdminProp[3];
					int[]   prArray;
					prArray = new int[] { PR_STATUS,
					                      PR_DISPLAY_NAME,
					                      PR_COMMAND_LIST
									     };
					Object[] valueArray = new Object[3]; 
					valueArray[0] = new Integer(1048644);
					valueArray[1] = LDAPLang.getStrActiveReplServer();
					valueArray[2] = null;
					prList[0] = new AdminPropView(this, prArray, valueArray);
					if (m_replstatus == null)
					{
						m_replstatus = new ReplStatus(m_parent);
					}
					prList[1] = m_replstatus;
					if (m_Subscrstatus == null)
					{
						m_Subscrstatus = new SubscrStatus(m_parent);
					}
					prList[2] = m_Subscrstatus;
					obj = prList;
				}
				else
				{
					IAdminProp[] prList ;
					prList = new IAdminProp[2];
					// getConfSets loads only when the holder is empty, while getProcInsts reloads
					// each time this is asked.
					prList[0] = getConfSets();
					prList[1] = getProcInsts();
					obj = prList;
				}
			break;
			case PR_TREE_VIEW_CHILDREN_LIST:
				obj = m_confSets.getProp(index);
			break;
			case PR_COMMAND_LIST:
			{
			ProcConfSet csTmp;

				// if there are children, get the first one as template
				if(m_confSets.countChildren() > 0)
				{
					csTmp = (ProcConfSet)m_confSets.nthChild(0);
					if (this.isREPLServer())
						obj = csTmp.getParentCommandList(NO_CREATE_CMD);
					else
					    obj = csTmp.getParentCommandList(DEFAULT_CMD);
				}
				else
				{
					// With no sets loaded, only an integration server still offers commands,
					// through a template created once and kept in m_pmcs; other servers get no
					// command list.
					if (isMETAServer())
					{
						if (m_pmcs == null)
						{
							m_pmcs = new ProcMetaConfSet(m_parent, this);
						}
						obj = m_pmcs.getParentCommandList(DEFAULT_CMD);
					}
					else
						obj = null;
				}
			}	
		    break;
            default:
                obj = super.getProp(index);
            break;
        }

        return obj;
    }
    public void setProp(int index, Object val) throws PropertyException
    {
        super.setProp(index, val);
    }
	public void addConfSet(ProcConfSet conf)
	{
		m_confSets.addChild(conf);
		conf.setHolder(m_confSets);
	}
	public void addProcInst(ProcInst procInst)
	{
		m_procInsts.addChild(procInst);
		procInst.setHolder(m_procInsts);
	}
	/**
	 * Loads the sets only when none are present. A load failure is reported through
	 * unexpectedException, and the holder is still returned, possibly empty.
	 */
	public AdminList getConfSets() 
	{
		try
		{
		if ( m_confSets.countChildren() == 0)
			m_confSets.loadProcDetails();
		}
		catch(PropertyException e)
		{
			this.unexpectedException(e);
		}
		return m_confSets;
	}
	/**
	 * Queries the directory again on every call and passes any failure to the caller.
	 */
	public ProcInsts getProcInsts() throws PropertyException 
	{
		m_procInsts.loadProcDetails();
		return m_procInsts;
	}
	public ProcConfSets getHolder() { return m_confSets; } 
	public boolean isLDAPServer()
	{
		return (m_basedn.indexOf(DN_FOR_LDAP_SERVER) > 0);
	}
	public boolean isREPLServer()
	{
		return (m_basedn.indexOf(DN_FOR_REPL_SERVER) > 0);
	}    
	public boolean isMETAServer()
	{
		return (m_basedn.indexOf(DN_FOR_META_SERVER) > 0);
	}    
    public ReplStatus getReplStatus()
    {
		if (m_replstatus == null)
			m_replstatus = new ReplStatus(m_parent);
		return m_replstatus;
    }
    
    public SubscrStatus getSubscriberStatus()
    {
    	if (m_Subscrstatus == null)
			m_Subscrstatus = new SubscrStatus(m_parent);
		return m_Subscrstatus;
    }
    	
	/**
	 * Drops the references this process holds; after this call, the getProp branches that read
	 * these fields would throw NullPointerException, so the object must not be used again.
	 */
	public void cleanup()
	{
	 	m_parent			= null;				
		m_basedn			= null;	
		m_displayName		= null;  
		m_attrs				= null;
		m_confSets			= null;
		m_procInsts			= null;
		m_children			= null;
	}	
} // Proc
