/*
 * Keeps the ACP management choice (default or custom) as two Boolean properties. The constructor
 * seeds the choice from the server through init, and the editor reads or changes it through
 * getProp and setProp. On save, the choice is written back to the server as 0 or 1 and the server
 * list's config file is saved. The holder is then marked invalid and a notice-level
 * SaveChangeException is thrown.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
* ACP management options.
*/

public class ACPOptions extends AdminProp
{
    static final int PR_ACP_DEFAULT = 8400896;
    static final int PR_ACP_CUSTOM  = 8400897;

    public Boolean m_defaultacp;
    public Boolean m_customacp;
    public Server  m_server;
    public AdminProp m_holder;

    public ACPOptions(Server server, AdminProp acl)
    {
	m_server = server;
	m_holder = acl;
	m_defaultacp = new Boolean(true);
	m_customacp  = new Boolean(false);

	// Any exception from init is swallowed, so a failed read leaves the values set just above:
	// default true, custom false.
	try { init(); } catch(Exception e){ }
    }

    public void saveChanges(int level) throws SaveChangeException
    {
	// Default wins when both flags are true. When neither is true, no option is written, but the
	// config file is still saved.
	if(m_defaultacp.booleanValue())
	  m_server.setAcpOption(new Integer(0));
	else if(m_customacp.booleanValue())
	  m_server.setAcpOption(new Integer(1));

	m_server.getServerList().getCfgFile().saveData();

	// Always report the saved preferences as a notice.
	SaveChangeException sce = new SaveChangeException(LDAPLang.getStrWarnPreferences());
	// A successful save always ends by throwing this notice, after the holder has been
	// invalidated.
	sce.setNotice();
	m_holder.makeInvalid();
	throw sce;
    }

    
    public void registerMessages()
    {
	super.registerMessages();
	registerProp(PR_ACP_DEFAULT, LDAPLang.getStrACPPref1(), LDAPLang.getStrACPPref1());
	registerProp(PR_ACP_CUSTOM, LDAPLang.getStrACPPref2(), LDAPLang.getStrACPPref2());
    }

    public Object getProp(int propID) throws PropertyException
    {
	Object value;
	
	switch(propID)
	{
	case PR_HELP_TOPIC: // type
	    value = "setacpmngmnt";
	    break;
	case PR_DISPLAY_NAME: // panel name
	    value = LDAPLang.getStrACPConfiguration();
	    break;
	case PR_EDITOR_TITLE:
	    value = null;
	    break;
	case 2032706:
	    value = null;
	    break;
	case PR_HELP_BASE_FILE_NAME: // help base file name
	    value = RootList.getHelpBaseFileName();
	    break;
        case PR_EM_HELP_BASE_FILE_NAME: // EM help base file name
            value = RootList.getEMHelpBaseFileName();
            break;
	case PR_GRID_VIEW_STATUS:
	    value = new Integer(2097152);
	    break;
	case PR_STATUS:
	    value = new Integer(8192);
	    break;
	case 3081366:
	    value = new Integer(12);
	    break;
	case PR_ACP_DEFAULT:
	    value = m_defaultacp;
	    break;
	case PR_ACP_CUSTOM:
	    value = m_customacp;
	    break;
	default:
	    value = super.getProp(propID);
	}
	return value;
    }

    public void setProp(int propID, Object value) throws PropertyException
    {
      
	switch (propID)
	{
	case PR_ACP_DEFAULT:
	    m_defaultacp = ((Boolean)value);
	    break;
	case PR_ACP_CUSTOM:
	    m_customacp  = ((Boolean)value);
	    break;
	default:
	    super.setProp(propID, value);
	}      
    }

    public void init() throws PropertyException
    {
	int optval = 0;
	if(null != m_server)
	    optval = m_server.getAcpOption();
	// A null server counts as 0, meaning default. Any nonzero value, such as 1, selects custom,
	// while 0 leaves m_customacp unchanged.
	if( 0 == optval)
	    m_defaultacp = new Boolean(true);
	else
	{
	    m_defaultacp = new Boolean(false);
	    m_customacp  = new Boolean(true);
	}
    }
}
