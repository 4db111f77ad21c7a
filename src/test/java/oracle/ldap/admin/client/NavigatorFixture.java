package oracle.ldap.admin.client;

import oracle.ldap.admin.DirectoryFixture;
import oracle.ldap.admin.RootList;

/** Shared by the tests that start the main window: its directory-servers folder in the tree. */
public abstract class NavigatorFixture extends DirectoryFixture
{
    static NavFolderItem servers(NavigatorFrame frame)
    {
        NavFolderItem servers = null;
        for (NavFolderItem item : frame.m_treeItems)
            if (item.getAdminProp() instanceof RootList)
                servers = item;
        return servers;
    }
}
