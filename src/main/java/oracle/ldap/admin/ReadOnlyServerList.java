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
            case 2162725:
            return new Integer(49152);

            case 1114113:
            return LDAPLang.getStrServerManager();
            
            case 1048745:
            return "odsserver_list_tab_page_html";

            case 1049370:
            return "odm";

            case 1049873:
            return "ods";

            case 1049371:
            return LDAPLang.getStrHelpTitle();

            case 2686994:
            // Each request for this property counts the children and fires a 273219601 change
            // event before the superclass answers.
            countChildren(); 
            sendAdminPropertyChangeEvents(
                273219601, null);
            return super.getProp(propId);

            case 1638408:
            return "images/msprpms.gif";

            default:
            return super.getProp(propId);
        }
    }
}
