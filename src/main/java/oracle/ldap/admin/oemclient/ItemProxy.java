package oracle.ldap.admin.oemclient;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;

/**
 * Shows the property panel of the selected tree node: when the tree sits in a
 * TreeDetailAppComponent, the node's admin object is wrapped in a MyObject and passed to the
 * detail view.
 */
public class ItemProxy extends TreeProxy implements TreeNodeSelectionListener
{
   public ItemProxy( DataDrivenTree tree )
   { super( tree ); }
   
   
   public ItemProxy()
   { super(); }

   public void treeSelectionChanging( DTreeSelectionEvent event, TreeItem node )
   { }
     
   public void treeSelectionChanged( DTreeSelectionEvent event, TreeItem node )
   { 
      Object comp = getTree().getAppComponent();
      if ( comp instanceof TreeDetailAppComponent )
      {
         TreeDetailAppComponent tdac = (TreeDetailAppComponent)comp; 
      
         // The cast requires nodes built as MyTreeItemData, as
         // AdminTreeDataSource.internal_getData does; its plain TreeItemData fallback would throw
         // here.
         MyTreeItemData tid = (MyTreeItemData)node;
         IAdminProp ap = tid.getAdminProp();
         tdac.getTreeDetail().showPropertyPanel( new MyObject(ap));
      }
   }
}
