package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
Read-only view of the server list of the root's parent.
*/

class ReadOnlyServerList extends ServerList
{
    Root m_root;

    public ReadOnlyServerList(Root root)
    {
	// Root's parent must already be set. Children are taken from its server list when this object
	// is built.
	setChildren(root.m_parent.getServerList().getChildren());
	m_root = root;
    }

    public Object getProp(int propId) throws PropertyException
    {
        switch(propId)
        {
            case PR_TABLE_STATUS:
            return new Integer(49152);

            case PR_DISPLAY_NAME:
            return LDAPLang.getStrServerManager();
            
            case PR_HELP_TOPIC:
            return "odsserver_list_tab_page_html";

            case PR_HELP_BASE_FILE_NAME:
            return "odm";

            case PR_EM_HELP_BASE_FILE_NAME:
            return "ods";

            case PR_HELP_TITLE:
            return LDAPLang.getStrHelpTitle();

            case PR_TABLE_ROW_COUNT:
            // Each request for this property counts the children and fires a PR_TABLE_ROW_LIST change
            // event before the superclass answers.
            countChildren(); 
            sendAdminPropertyChangeEvents(
                PR_TABLE_ROW_LIST, null);
            return super.getProp(propId);

            case 1638408:
            return "images/msprpms.gif";

            default:
            return super.getProp(propId);
        }
    }
}
