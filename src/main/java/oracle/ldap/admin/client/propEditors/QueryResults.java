package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.common.AdminCheckboxGroup;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminRadioButton;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;

/** Query results editor displays the results of a search query, either as
  * a table or as a tree.
 */
class QueryResults extends AdminPanel implements IEditor, ItemListener
{
  /**
   * These are card names; they must match the names passed to m_cardPanel.add for show() to work.
   */
  String TABLE = ClientLang.getStrTable();
  String TREE = ClientLang.getStrTree();

  // private members
  AdminCheckboxGroup m_checkGroup;
  AdminRadioButton m_viewTable;
  AdminRadioButton m_viewTree;
  CardLayout m_cardLayout;
  AdminPanel m_radioPanel;
  AdminPanel m_cardPanel;
  IEditor m_editor1, m_editor2;
  int m_level;
  
  /** Creates a new instance of query results view panel.
    */
  public QueryResults(Component table, Component tree)
  {
    setLayout(new BorderLayout());
    m_radioPanel = new AdminPanel();
    m_radioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    
    // View results as
    m_radioPanel.add(new AdminLabel(ClientLang.getStrViewResultsAs()));
    
    // View results as
    m_checkGroup = new AdminCheckboxGroup();
    
    // Table
    m_radioPanel.add(m_viewTable =
		     new AdminRadioButton(ClientLang.getStrTable(), m_checkGroup, true));
    // The table button starts selected, matching the first card CardLayout shows.
    m_radioPanel.add(m_viewTree =
		     new AdminRadioButton(ClientLang.getStrTree(), m_checkGroup, false));
    m_viewTable.addItemListener(this);
    m_viewTree.addItemListener(this);
    add("North", m_radioPanel);
    
    m_cardPanel = new AdminPanel();
    m_cardPanel.setLayout(m_cardLayout = new CardLayout());
    add("Center", m_cardPanel);
    
    // Both panels are added as cards, while the editors are unwrapped from them below. Each must
    // contain an IEditor, or the cast throws.
    m_cardPanel.add(TABLE, table);
    m_cardPanel.add(TREE, tree);

    // just set both editors
    m_editor1 = (IEditor)AdminUtil.removeScrollBox(table);
    m_editor2 = (IEditor)AdminUtil.removeScrollBox(tree);

  } // end of constructor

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
    // Follows the selected radio button, so the object changes when the view is switched.
    if (m_checkGroup.getSelectedCheckbox() == m_viewTable)
    {
      return (m_editor1.getObject());
    }
    else
    {
      return (m_editor2.getObject());
    }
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
    // Stored so itemStateChanged can reapply it to whichever editor becomes visible.
    m_level = level;
    if (m_checkGroup.getSelectedCheckbox() == m_viewTable)
    {
      m_editor1.setupToolbar(m_level);
    }
    else
    {
      m_editor2.setupToolbar(m_level);
    }
  }
  
  /** Determines if the properties shown by the editor have been modified.
    * @param reason a cause for not commiting is returned in this parameter.
    * @return true if the property items shown by the editor have been modified
    *  or if sub-editors of this editor are also in modified state.
    */
  public boolean isModified(StringBuffer reason)
  {
    // Short-circuits: if the table editor is modified, the tree editor is not asked and reason
    // comes only from the first.
    return ((m_editor1.isModified(reason)) || (m_editor2.isModified(reason)));
  }
    
  /** Revert the old values of properties to the new ones. All base editors
    * understand this even if their property sheets are grayed out.
    */
  public void revert()
  {
    try
    {
      // If the first editor throws, the second is skipped.
      m_editor1.revert();
      m_editor2.revert();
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
      // Short-circuits. The tree editor commits only if the table editor succeeded.
      return (m_editor1.commit() && m_editor2.commit());
    }
    catch (Exception e)
    {
      oracle.ldap.admin.common.AdminProp.
	sUnexpectedException(e);
    }
    // Reached only after an exception has been reported, and reports failure.
    return false;

  }
 
  /** Refresh the values of the fields from the AD model.
    */
  public void update()
  {
    try
    {
      m_editor1.update();
      m_editor2.update();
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
      // The merged list combines commands from both editors, not just the visible one.
      return (AdminUtil.mergeCmdList(m_editor1.getCommandList(),
				     m_editor2.getCommandList()));
    }
    catch (Exception e)
    {
      oracle.ldap.admin.common.AdminProp.
	sUnexpectedException(e);
    }
    // Null only after an exception has been reported.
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
      m_editor1.shutdown();
      m_editor2.shutdown();
    }
    catch (Exception e)
    {
      oracle.ldap.admin.common.AdminProp.
	sUnexpectedException(e);
    }
  }

  /** Switches between the table and tree views when a radio button changes.
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Fires for both buttons, so it reads the group's selection rather than the event.
    if (m_checkGroup.getSelectedCheckbox() == m_viewTable)
    {
      m_cardLayout.show(m_cardPanel, TABLE);
      m_editor1.setupToolbar(m_level);
    }
    else
    {
      m_cardLayout.show(m_cardPanel, TREE);
      m_editor2.setupToolbar(m_level);
    }
  
  }


} // end of QueryResults
