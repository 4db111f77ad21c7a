/*
 * Edits a server's search size and time limits as two Integer fields, bound by name to
 * PR_SIZE_LIMIT and PR_TIME_LIMIT. The constructor copies the limits from the Server. saveChanges
 * writes them back to the Server, applies them to the Options' parent and saves the configuration
 * file.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Entry management options: the size and time limits of the searches, kept per server in the
 * configuration file.
 */
public class ConfigEntryMgmt extends AdminProp
{
    static final int PR_SIZE_LIMIT = 2109440;
    static final int PR_TIME_LIMIT = 2109441;

    public Integer m_sizelimit;
    public Integer m_timelimit;
    Options m_options;
    Server  m_server;

    public ConfigEntryMgmt(Options options, Server server)
    {
	m_options = options;
	m_server = server;
	// Without a server both limits stay null, and saveChanges then only saves the file.
	if (server != null) {
	    m_sizelimit = server.getSizeLimit();
	    m_timelimit = server.getTimeLimit();
	}
    }

    /**
     * The limits apply to the connection at once and are saved with the server list.
     */
    public void saveChanges(int level) throws SaveChangeException
    {
	if (m_server != null) {
	    m_server.setSizeLimit(m_sizelimit);
	    m_server.setTimeLimit(m_timelimit);
	}
	// Null limits are passed to the Server as they are but are skipped here, because intValue
	// would fail on them.
	if (m_options.m_parent != null) {
	    if (m_sizelimit != null)
		m_options.m_parent.setSizelimit(m_sizelimit.intValue());
	    if (m_timelimit != null)
		m_options.m_parent.setTimelimit(m_timelimit.intValue());
	}
	m_options.getCfgFile().saveData();
    }

    public void registerMessages()
    {
	super.registerMessages();
	registerPropField(PR_SIZE_LIMIT, LDAPLang.getStrSizeLimitLabel(),
			  LDAPLang.getStrSizeLimitLabel(), "m_sizelimit");
	registerPropField(PR_TIME_LIMIT, LDAPLang.getStrTimeLimitLabel(),
			  LDAPLang.getStrTimeLimitLabel(), "m_timelimit");
    }

    public Object getProp(int propID) throws PropertyException
    {
	// The editor title is null, and id 2032706 shares the display name.
	switch(propID)
	{
	case PR_HELP_TOPIC:
	    return "setentrymngmnt";
	case PR_DISPLAY_NAME:
	case 2032706:
	    return LDAPLang.getStrEntryMgmt();
	case PR_EDITOR_TITLE:
	    return null;
	case PR_HELP_BASE_FILE_NAME:
	    return RootList.getHelpBaseFileName();
	case PR_EM_HELP_BASE_FILE_NAME:
	    return RootList.getEMHelpBaseFileName();
	case PR_GRID_VIEW_STATUS:
	    return new Integer(2097152);
	case PR_STATUS:
	    return new Integer(8192);
	case 3081366:
	    return new Integer(12);
	default:
	    return super.getProp(propID);
	}
    }
}
