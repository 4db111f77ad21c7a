package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;

/** This class represents the Query View, bunch of different editor views.
 *
 */
public class QueryView extends AdminPanel
  implements IEditor, AdminPropertyChangeListener
{
  // variables
  Component m_table;
  Component m_gridView;
  IAdminProp m_ap;

  /**
   * Lays out a grid on one side and the results on the other inside a SplitPanelView. It listens
   * for property changes on ap until shutdown.
   */
  public QueryView(IAdminProp ap, EditorOwner o)
  {
    m_ap = ap;
    // Grid
    Component gridPane = GridView.createGridView(ap, o);
    // The scroll-box-wrapped gridPane goes into the split panel; the unwrapped editor is kept for
    // IEditor calls.
    m_gridView = AdminUtil.removeScrollBox(gridPane);

    // Get Property List for Query Results
    IAdminProp [] all_panes = null;
    try
    {
      // Any exception leaves all_panes null, which selects the single-table layout.
      all_panes =
	(IAdminProp []) m_ap.getProp(IAdminProp.PR_TAB_OBJ_LIST);
    }
    catch (Exception e)
    {
    }
      
    // Table or Query results layout
    Component tablePane;
    // With two or more panes the first pane's editor is used. With zero or one, a plain table is
    // built from ap.
    if (all_panes != null && all_panes.length > 1)
    {
      m_table = tablePane = EditorFactory.getEditor(all_panes[0], o, true);
    }
    else
    {
      tablePane = Table.createTable(ap, o);
      // Avoid the scroll pane container here
      m_table = AdminUtil.removeScrollBox(tablePane);
    }

    // BorderLayout for this
    setLayout(new BorderLayout());

    // Do the following if 2 or more panes
    if (all_panes != null && all_panes.length > 1 && all_panes[1] != null)
    {
      Component m_tree = EditorFactory.getEditor(all_panes[1], o, true);
      // m_table is replaced by the QueryResults wrapper, so toolbar, commit and other calls go
      // through its table/tree switch.
      m_table = tablePane = new QueryResults(tablePane, m_tree);
    }

    // new split panel view
    boolean isResultsOnLeft = true;
    add("Center", new SplitPanelView(m_ap, gridPane, tablePane, isResultsOnLeft));

    // Adin Property Change Listener
    AdminUtil.addAdminPropertyChangeListener(m_ap, this);

  } // end of QueryView constructor

  /**
   * Create a query view.
   */
  public static Component createQueryView(IAdminProp ap, EditorOwner o)
  {
    return new QueryView(ap, o);
  }


  /** Identifies if the editor should respond to updates for a particular
    * object and its properties.
    * @param p the AD object or property to be checked
    * @return true if the object and its propeties are used in this editor's
    *  view
    */
  public boolean displayObject(Object p)
  {
    Object o = getObject();
    return (o == p);
  }

  
  /** Returns the AD object or node to bring up the help for. */
  public Object getHelpObject()
  {
    return getObject();
  }

  
  /** Returns the AD object being viewed by this editor.
    * @return the AD object being viewed by this editor
    */
  public Object getObject()
  {
    return m_ap;
  }
  
  
  /** Sets the object being viewed by this editor to a new object.
    * @param edObject the AD object to be edited  
    * @return true if the old edit object has changed. false, otherwise.
    */
  public boolean setObject(Object edObject)
  {
    return false;
  }
    
  /** Returns the type of object view represented by this editor.
    * @see IEditorTypes
    */
  public int getEditorType()
  {
    return IAdminProp.STATUS_USE_QUERY_VIEW;
  }
  
    
  /** Sets up the toolbar preferences for a particular level.
    */
  public void setupToolbar(int level)
  {
    // The results editor sets up the toolbar
    if (m_table instanceof IEditor)
      ((IEditor)(m_table)).setupToolbar(level);
  }
  
  /** Determines if the properties shown by the editor have been modified.
    * @param reason a cause for not commiting is returned in this parameter.
    * @return true if the property items shown by the editor have been modified
    *  or if sub-editors of this editor are also in modified state.
    */
  public boolean isModified(StringBuffer reason)
  {
    // nothing has been modified here, it is read only
    return false;
  }
    
  /** Revert the old values of properties to the new ones. All base editors
    * understand this even if their property sheets are grayed out.
    */
  public void revert()
  {
    // Both fields are cast to IEditor, and a ClassCastException lands in the catch. If the table
    // throws, the grid is skipped.
    try
    {
      ((IEditor)m_table).revert();
      ((IEditor)m_gridView).revert();
    }
    catch (Exception e)
    {
      oracle.ldap.admin.common.AdminProp.
	sUnexpectedException(e);
    }
  }
  
  /** Update the object with the new values of the fields modified
    * by the user.
    * @return true if all the modified fields are commited or if
    * are dependent editors are also commited.
    * displaying an error.
    */
  public boolean commit()
  {
    try
    {
      // Short-circuits: the grid commits only if the table succeeded. After a reported exception
      // the method still returns true.
      return (((IEditor)m_table).commit() && ((IEditor)m_gridView).commit());
    }
    catch (Exception e)
    {
      oracle.ldap.admin.common.AdminProp.
	sUnexpectedException(e);
    }
     // by default we will return true
    return true;
  }
 
  /** Refresh the values of the fields from the AD model.
    */
  public void update()
  {
    try
    {
      ((IEditor)m_table).update();
      ((IEditor)m_gridView).update();
    }
    catch (Exception e)
    {
      oracle.ldap.admin.common.AdminProp.
	sUnexpectedException(e);
    }
  }

  /** This gets the list of supported actions for the editor. These actions
    * can be on a menubar, toolbar or popup menu. Each menu command is
    * represented in the AdminProp tree by a "ORCL_ADMIN_MENU_COMMAND" node.
    * See the AdminProp tree description for menu/toolbar construction in
    * AdminUtil.buildMenus(). It is important to give each menu item a
    * "UNIQUE" ID, to avoid duplications of menu items on menus.
    * @return the response AdminProp tree with supported actions.
    * @see AdminUtil
    */
  public IAdminProp [] getCommandList()
  {
    try
    {
      // Only the grid's commands are offered, not the results editor's.
      return ((IEditor)m_gridView).getCommandList();
    }
    catch (Exception e)
    {
      oracle.ldap.admin.common.AdminProp.
	sUnexpectedException(e);
    }
    return null;

  }
   
  /** Returns the AdminProp tree corresponding to the properties of the AD
    * object which are shownby this editor's view.
    * @return the AdminProp object tree which corresponds to the properties 
    *  in this editor
    */
  public IAdminProp properties()
  {
    return null;
  }

  /** Discard pointers to models or AD objects, unregister listeners and such.
    */
  public void shutdown()
  {
    try {
      ((IEditor)m_table).shutdown();
      ((IEditor)m_gridView).shutdown();
    }
    catch (Exception e)
    {
      oracle.ldap.admin.common.AdminProp.
	sUnexpectedException(e);
    }

    // Placed after the catch, so the listener is removed even if an editor's shutdown throws.
    AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
  
  }

  /** Adin Property Change Listener
   */
  public void adminPropertyChange(AdminPropertyChangeEvent e)
  {
    // Walks the chained events. Each one whose property number is below 12288 triggers a fixup, so
    // one change can cause several.
    do
    {
      // properties below the application specific boundary
      if (AdminProp.getPropNumber(e.getPropId()) <
	  12288)
      {
	AdminUtil.fixup(this);
      }
      if (!e.hasMoreElements())
	break;
      e = (AdminPropertyChangeEvent) e.nextElement();
    }
    while (true);
  }

} // end of QueryView
