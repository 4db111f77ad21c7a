package oracle.ldap.admin.client;

import oracle.ldap.admin.client.common.AdminTreeRootItem;

/**
 * The invisible root of a NavHTree; the NavFolderItems of the directories hang below it.
 */
public class NavRootItem extends AdminTreeRootItem
{
  public NavRootItem()
  {
  }
}
