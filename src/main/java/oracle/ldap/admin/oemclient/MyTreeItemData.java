package oracle.ldap.admin.oemclient;

import java.awt.Image;

import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

/**
 * Label and icon of one tree item, with the admin object the item stands for.
 */
public class MyTreeItemData extends TreeItemData
{
   IAdminProp m_ap;

   public MyTreeItemData( String label, Image icon, IAdminProp ap )
   {
      super( label, icon );
      m_ap = ap;
   }

   public IAdminProp getAdminProp()
   { return m_ap; }
}
