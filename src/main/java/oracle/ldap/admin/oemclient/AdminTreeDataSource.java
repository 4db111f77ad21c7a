/*
 * Supplies the data behind a data-driven tree, where each instance wraps one admin object and
 * lists that object's children as tree items. Children and their display names load lazily in
 * _populate on the first data or item request, into the parallel arrays m_children and m_items.
 * internal_createItem wraps each child in a new AdminTreeDataSource, so the hierarchy is expanded
 * one level at a time. Clearing drops both arrays and fires ITEMS_REMOVED, and refreshing clears,
 * repopulates and then fires ITEMS_ADDED.
 */
package oracle.ldap.admin.oemclient;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;

public class AdminTreeDataSource extends TreeDataSource
{
   /**
    * Target type string handed to every tree node created here; it matches the first entry in
    * MyDisplayDriver.TYPES.
    */
   private static String TYPE = "oracle_ldap_admin";
   private IAdminProp[]   m_children;
   private IAdminProp     m_parent;
   private String[]     m_items;
   
   public AdminTreeDataSource()
   {
      super();
      
      m_parent = AdminUtil.getRoot();
      // If no root exists yet, one is requested with a fixed argument list and both flags false.
      if ( m_parent==null)
         m_parent =  AdminUtil.getRoot(
            new String[] {"-AdminRoot:Start", "-ldap","-AdminRoot:End"}, 
                                       false, false);
   }
      
   public AdminTreeDataSource( DataDrivenTree tree )
   {
      super(tree);
      m_parent = AdminUtil.getRoot();
      
      if ( m_parent==null )
         m_parent =  AdminUtil.getRoot(
            new String[] {"-AdminRoot:Start", "-ldap","-AdminRoot:End"}, 
                            false, false );
   }
   
   public AdminTreeDataSource( DataDrivenTree tree, IAdminProp parent )
   {
      super(tree);
      // The parent may be null, as in the fallback branch of internal_createItem, and _populate
      // then falls back to AdminUtil.getRoot().
      m_parent = parent;
   }
   
   private void _populate()
   {
      if ( m_parent==null )
         m_parent = AdminUtil.getRoot();
      
      TreeDetailApp app = (TreeDetailApp) 
         ((TreeDetailAppComponent)
         getTree().getAppComponent()).getContainer();
      Frame frame =  app.getFrame();  
      // Without a frame, population is skipped and m_children stays null, so the item count
      // remains 0.
      if (frame==null) return ;
      
      frame.setCursor(Cursor.getPredefinedCursor(Frame.WAIT_CURSOR));
      try 
      {
         // child entries of the parent
         m_children = (IAdminProp[])
            m_parent.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
         // A null child list becomes an empty array, so the count is 0 and the name loop does
         // nothing.
         if ( m_children==null) m_children = new IAdminProp[0];
         
         // m_items[i] is always the display name of m_children[i], so both arrays share indexes.
         m_items = new String[m_children.length];
         for ( int i=0; i<m_children.length; i++ )
         {
            // display name of each child
            m_items[i] = (String)
               m_children[i].getProp(IAdminProp.PR_DISPLAY_NAME);
         }
      } 
      
      catch( Exception e )   
      {
        String err= ((AdminProp)m_parent).getErrorMessage();
        // A stack trace is printed only when the parent's error message is non-empty and passes
        // the substring test; the cast assumes the parent is an AdminProp.
        if ( !err.equals("") &&
            (err.indexOf("=32\n")<0 || err.indexOf("=4\n")<0) )
           e.printStackTrace();
      }
      // Runs after the try whether or not an exception was caught, so the wait cursor set above is
      // reset.
      frame.setCursor(Cursor.getPredefinedCursor(Frame.DEFAULT_CURSOR));   
   }

   protected int internal_getItemCount()
   {
      // Until internal_getData or internal_createItem has triggered _populate, the tree sees zero
      // items.
      if ( m_children==null ) return 0;
      else return m_children.length;
   }
      
   protected Object internal_getData(int index)
   {
      try 
      {
         if ( m_children==null )
         _populate();
         
         // Icon path is looked up in order: property 1638408, then PR_ICON, then the bundled
         // default image.
         String img = (String)
            m_children[index].getProp(1638408);
         
         if ( img == null )
            img = (String)m_children[index].getProp(IAdminProp.PR_ICON);
            
         if (img == null) img = "images/bluebook.gif";
         
         Image image = AdminUtil.loadImage(img, null);
         
         return new MyTreeItemData(
            m_items[index], image, m_children[index]);
      }
      catch( Exception e )   
      {
         // If population failed so that m_children is still null, indexing throws and lands here;
         // with m_items also null the item shows an empty label and no icon.
         return new TreeItemData( m_items==null ? "" : m_items[index], null);
      }
   }

   protected void internal_setData(int index, Object data)
   { }

   protected DTreeItem internal_createItem(
      DTreeDeferringParent parent, int index)
   {
      RootProxy proxy = RootProxy.getProxy(getTree());
      
      try
      {
         if ( m_children==null )
         _populate();
        
         // Each child gets its own data source rooted at that child, so expanding the node
         // populates the child's own children.
         return new MyTreeParentNode(new AdminTreeDataSource(
            getTree(), m_children[index]), proxy, TYPE, 
            m_children[index]);
      }
      catch ( Exception e )
      {
         // The fallback node's data source has a null parent, which _populate replaces with the
         // root object.
         return new TreeParentNode(new AdminTreeDataSource(
            getTree(),null), proxy, TYPE );
      }
   }
   
   protected void internal_clearData()
   {
      if ( m_children!=null )
      {
         // Length is read before the arrays are dropped because the removal event reports the
         // range 0 to len.
         int len = m_children.length;
         m_items = null;
         m_children = null;
         processEvent(new OneDDataSourceEvent(this, 
            OneDDataSourceEvent.ITEMS_REMOVED, 0, len ));
      }
   }
      
   public void external_clearData()
   {
      internal_clearData();
   }
   
   protected void internal_refreshData()
   {  
      internal_clearData();
      _populate();
      
      // ITEMS_ADDED is fired only when population produced at least one item.
      if ( m_items!=null && m_items.length>0) 
         processEvent(new OneDDataSourceEvent(this, 
         OneDDataSourceEvent.ITEMS_ADDED, 0, m_items.length ));
   }

   public void external_refreshData()
   {
      internal_refreshData();
   }
}
