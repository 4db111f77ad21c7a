package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * SubscrStatus class represents a collection of subscriber status details
 * retrieved by performing a search under 
 * "cn=changelog subscriber,cn=oracle internet directory" container
 * entry for the all orclchangesubscriber entries. For each search criteria this 
 * class creates and returns a list of subscriber status details.
 */
public class SubscrStatus extends AdminList implements ICommandParent
{
    // control flag to print some useful messages
    boolean             debug = Root.debugPwdMgmt;
    
    // contains refresh command
    IAdminProp[]        _cmdList ;
    
    /* Constructor 
     * 
     * @param parent The replica object.
     */
    public SubscrStatus(Root parent)
    {
        m_parent        = parent;
        m_children      = null;
        setSampleChild (new SubscrStatusEntry());

        try
        {
            // loadStatusDetails assigns an empty Vector before searching, so after a failed search
            // m_children is empty rather than null. getProp will then not retry the load.
            loadStatusDetails() ;
        }
        catch(PropertyException pe) {}
        
        // Built even when loading failed, so refresh stays available to retry.
        buildCmdList() ;
    }
   
    /**
     * Get a property.
     * 
     * @param id Property id.
     * @return Property value.
     */
    public Object getProp(int id) throws PropertyException
    {
	Object ret = null;
	
	try
	{
	    switch (id)
	    { 
		case PR_TABLE_COLUMN_COUNT:
		case PR_TABLE_COLUMN_NAME_LIST:
		case PR_TABLE_ROW_LIST:
		case PR_TABLE_COLUMN_PROP_LIST:
		    // load the children on demand
		    if( m_children == null )
		        loadStatusDetails() ;
		    ret = super.getProp(id);
		    break; 
		    
		case PR_DISPLAY_NAME: 
		    ret = LDAPLang.getStrSubscrStatus();
		    break;
		    
		case 1638408:
		    ret = "images/msprpms.gif";
		    break;
		    
		case PR_HELP_TOPIC:
		    ret = "ods_cs_change_log_subscriber_tab_page_html";
		    break;

		case PR_HELP_BASE_FILE_NAME:
		    ret = RootList.getHelpBaseFileName();
		    break;

		case PR_EM_HELP_BASE_FILE_NAME:
		    ret = RootList.getEMHelpBaseFileName();
		    break;

		case PR_EDITOR_TITLE:
		    ret = LDAPLang.getStrSubscrStatus();
		    break;

		case PR_TABLE_STATUS:
		    ret = new Integer(33156);
		    break;

		case PR_STATUS:
		    ret = new Integer(3145796);
		    break;

		default:
		    ret = super.getProp(id);
		    break;
	    }
        }
	catch (PropertyException e)
	{
            throw e;
	}
	
	return ret;
    }
   
    /**
     * Build command list
     */
    public void buildCmdList()
    {
        try
        {

            // Holds only the refresh command, code -5, which doCommand matches.
            _cmdList = new CommandProp[1] ;

            _cmdList[0] = new CommandProp(this,
                                          -5,
                                          LDAPLang.getStrCmdRefresh(),
				          LDAPLang.getStrReplRefresh()
                                         +"...",
                                         "images/refresh.gif") ;

            _cmdList[0].setProp(PR_CMD_STATUS, new Integer(4));    	    
            
            setCommandList(_cmdList);
        }
	catch(Exception e)
	{
	    unexpectedException (e);
	}
    }
    
    /**
     * Perform refresh 
     */
    public IAdminProp doCommand(IAdminProp prop) throws PropertyException
    {
        int cmdCode = ((Integer)prop.getProp
                       (PR_CMD_ID)).intValue();

        switch (cmdCode)
	{
            // Only refresh is handled; other codes are ignored and null is returned.
            case -5:
                refresh(prop);
		break;
	}
	
        return null;
    }

    // refresh list by sending out events
    public void refresh(IAdminProp prop) throws PropertyException
    {
        // send out 'list is changing' property change event
        ((CommandProp)prop).sendAdminPropertyChangeEvents
                            (PR_STATUS_MESSAGE,
                             null);

	// Runs between the first two events so listeners see the change bracketed.
	refresh();

        // send out 'list has changed' property change event
        ((CommandProp)prop).sendAdminPropertyChangeEvents
                            (PR_STATUS_MESSAGE,
                             null);

        // send out 'list is done changing' property change event
        ((CommandProp)prop).sendAdminPropertyChangeEvents
                            (PR_STATUS_MESSAGE,
                             "finish");
    }
    
    /**
     * Determines if display name is always used.
     */
    public boolean alwaysUseDisplayName()
    {
        return true;
    }

    /**
     * Sorts the properties by the specified property.
     */
    public void sortPropertiesByName(int[] propIds) {}

    /**
     * Removes objects of this class and objects of its child
     * classes from UI and memory.
     */
    public void cleanup()
    {
    }

    /**
     * Refresh list.
     */
    public synchronized void refresh() throws PropertyException 
    {
	// Each entry is cleaned up before the vector is emptied, so no entry keeps references after
	// refresh.
	if (m_children != null)
	{
	    for (int i = 0; i < m_children.size(); i++)
	    {
		((SubscrStatusEntry)(m_children.elementAt(i))).cleanup ();
	    }
	    m_children.removeAllElements();
	}
	// Leaving null rather than an empty vector makes the next list getProp reload from the server.
	m_children = null;
	// Listeners are told the children changed only after the list has been cleared.
	sendAdminPropertyChangeEvents (PR_TABLE_ROW_LIST, null);
	Runtime.getRuntime().gc();
    } 

    /**
     * Loads subscription details of the replication nodes by making a search
     * for the orclchangesubscriber entries
     */
    public void loadStatusDetails() throws PropertyException
    {
        // A fresh vector replaces any previous children, so repeated loads do not accumulate
        // entries.
        m_children = new Vector();
    	String base =  "cn=changelog subscriber,cn=oracle internet directory";
	// These are the only attributes requested for each subscriber entry.
	String attrs[] = { "orclodipagentName","orcllastappliedchangenumber", "orclsubscriberdisable" } ;
    	try 
	{
    	    ((Root)m_parent).m_serverAccess.findEntry(
	            "objectclass=orclchangesubscriber", null,
		    base, 3, attrs, this, 200, 360);
	} 
	catch (Exception e) 
	{
	    if (debug)
	    {
	    	debugMessageLn(e.getMessage()); 
	    }
	    // Search errors are logged only in debug mode but are always rethrown.
	    throw(new PropertyException(e));
	}

	// Errors reported by the parent after the search are only logged, and only in debug mode; they
	// are not thrown.
	String errMsg = ((AdminProp)m_parent).getErrorMessage();
	
	if (!errMsg.equals("") && debug)
	    debugMessageLn(errMsg);

	// set m_numChilds to val of m_children.
	countChildren();
    }
   
    /**
     * Set a property.
     * 
     * @param id Property id.
     * @param value Property value.
     */
    public void setProp(int id, Object value) throws PropertyException
    {
        switch (id)
	{
            default:
                super.setProp(id, value);
	}
    }
    
    /**
     * Notifies if the Editor has been cancelled.
     * 
     * @param isCancel If true, then cancelled; if false not.
     */
    public void editorCancel(boolean isCancel)
    {
        // Property change events are sent only on cancel. Any failure while sending is ignored.
        if (isCancel)
	{
	    try
	    {
                sendAdminPropertyChangeEvents(
			(int[])getProp(PR_VISIBLE_PROPERTY_LIST), null);
            }
	    catch (Exception e) {}
	}
    }
    
    /**
     * Save changes.
     * 
     * @param flag Save flag.
     */
    public void saveChanges(int flag) throws SaveChangeException
    {
        super.saveChanges(flag);
    }
} // SubscrStatus
