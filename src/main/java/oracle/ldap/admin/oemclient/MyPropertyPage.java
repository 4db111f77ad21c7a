package oracle.ldap.admin.oemclient;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.ICommitPanel;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;

/**
 * Property Page.
 */
public class MyPropertyPage extends PropertyPage implements ICommitPanel,
                            AdminPropertyChangeListener
{
  /**
   * Only read in onCreatePage, so changing it after the page is created has no effect.
   */
  public boolean       m_initiallyModified = false;
  Component            m_editor;
  IEditor              m_ieditor;
  IAdminProp           m_ap;
  int                  m_level;

  /**
   * Create one page from the given object property.
   * @param  ap          of this object
   * <br> OEM method
   **/
  public MyPropertyPage(IAdminProp ap) 
  { 
    super("");
    m_ap = ap;
    // Order matters: setupTabPageEnabled runs after setupTabPageStatus, so an explicit enabled
    // value wins over the tab status.
    setupDisplayName();
    setupTabPageStatus();
    setupTabPageEnabled();
    // Removed again in shutdown.
    AdminUtil.addAdminPropertyChangeListener(m_ap, this);
  }

  /**
   * Create one page from the given object property.
   * @param  ap          of this object
   * @param  modified    if this property page is modified by default
   * <br> OEM method
   **/
  public MyPropertyPage(IAdminProp ap, boolean modified)
  {
    this(ap);
    // Setting this after this(ap) is enough, because it is only read when the page is created.
    m_initiallyModified = modified;
  }

  /**
   * Get the help topic of this page.
   * @return  the help topic string, or null if unavailable
   * <br> OEM method
   */
  public String getHelpTopic()
  {
    try
    {
      // Any failure, including a value that is not a String, yields null.
      return ((String) m_ap.getProp(IAdminProp.PR_HELP_TOPIC));
    }
    catch (Exception use) { return (null); }
  }

  /**
   * Get the help book name of this page.
   * @return  the help book name, or null if unavailable
   * <br> OEM method
   */
  public String getHelpBookName()
  {
    try
    {
      return ((String) m_ap.getProp(IAdminProp.PR_EM_HELP_BASE_FILE_NAME));
    }
    catch (Exception use) { return (null); }
  }
  /**
   * Nothing to initialize; the editor is created when the page
   * is created or made active.
   * <br> OEM method
   **/
  protected void initializePage()
  {
  }

  /**
   * Called when "this" page is made active.
   * <br> OEM method
   **/
  protected void onSetActive()
  {
    // The editor is built lazily by whichever of onSetActive or onCreatePage runs first. m_editor
    // is the component added to the page, and m_ieditor is the editor unwrapped from its scroll
    // box.
    if (m_editor == null)
    {
      m_editor = EditorFactory.getEditor(m_ap, null, true);
      m_ieditor = (IEditor)AdminUtil.removeScrollBox(m_editor);
      setLayout(new BorderLayout());
    }
    // The stored toolbar level is applied on every activation, since setupToolbar only records it.
    if (m_ieditor != null)
       m_ieditor.setupToolbar(m_level);
  }

  /**
   * Called when "this" page has been created.
   * <br> OEM method
   **/
  protected void onCreatePage()
  {
    if (m_editor == null)
    {
      m_editor = EditorFactory.getEditor(m_ap, null, true);
      m_ieditor = (IEditor)AdminUtil.removeScrollBox(m_editor);
      setLayout(new BorderLayout());
    }
    // The editor is added before fixup, and the default modified state is applied last.
    add("Center", m_editor);
    AdminUtil.fixup(this);
    if (m_initiallyModified)
      this.setModified(true);
  }

  /**
   * Check to see if modified
   * @return  true if the value has been modified.
   * <br> OEM method (not supported)
   */
  protected boolean isModified()
  {
    if (m_ieditor != null)
      return (m_ieditor.isModified(null));
    return (false);
  }

  /**
   * Called by notify to update the modify state of a page
   * when the state is changed for the Adpo of the page.
   * <br> OEM method
   */
  public void notifyState(int s, Object value)
  {
    // state 2 means modified
    this.setModified(s == 2);
  }

  /**
   * Change enable state of this property page.
   * Internal panel will similarly be adjusted
   * after we call super.
   * @param val  new state
   * <br> OEM method
   */
  public void setEnabled(boolean val)
  {
    super.setEnabled(val);
    // Only direct children are changed here.
    for (int i = 0; i < getComponentCount(); i++)
    {
      Component comp =  getComponent(i);
      comp.setEnabled(val);
    }
  }

  /**
   * Display the given object in the editor.
   * @return true if the object was displayed, false if there is no editor
   * <br> OEM method
   */
  public boolean displayObject(Object p0)
  {
    if (m_ieditor == null)
      return (false);
    return (m_ieditor.displayObject(p0));
  }

  /**
   * Get the value or expected type of a given object property.
   * @return the editor's help object, or the page's property if there is no editor
   * <br> OEM method
   */
  public Object getHelpObject()
  {
    if (m_ieditor == null)
      return (m_ap);
    return (m_ieditor.getHelpObject());
  }

  /**
   * Get the objects encapsulated by the property panels.
   * @return  the editor's object, or the page's property if there is no editor
   * <br> OEM method (ArchieTM)
   */
  public Object getObject()
  {
    if (m_ieditor == null)
      return (m_ap);
    return (m_ieditor.getObject());
  }

  /**
   * Get the modified status of each of the object's properties.
   * @param buf StringBuffer to hold modified proprty names
   * @return  true if any properties have been modified
   * <br> OEM method (ArchieTM)
   */
  public boolean isModified2(StringBuffer buf)
  {
    if (m_ieditor == null)
      return (false);
    return (m_ieditor.isModified(buf));
  }

  /**
   * Revert the property panels.
   * <br> OEM method (ArchieTM)
   */
  public void revert()
  {
    if (m_ieditor == null)
      return;
    m_ieditor.revert();
  }
  /**
   * Commit the page from memory to backend.
   * @return true if OK, false if not.
   * <br> OEM method (ArchieTM)
   */
  public boolean commit()
  {
    if (m_ieditor == null)
      return (true);
    return (m_ieditor.commit());
  }
  /**
   * Update (or re-bind) the page to reflect the latest
   * data in the backend.
   * <br> OEM method
   */
  public void update()
  {
    if (m_ieditor == null)
      return;
    m_ieditor.update();
  }
  
  /**
   * Shutdown the page.
   * <br> OEM method (ArchieTM wizards) 
   */
  public void shutdown()
  {
    AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
    if (m_ieditor == null)
      return;
    m_ieditor.shutdown();
  }
  
  /**
   * Get the Properties interface to the class to get
   * optional properties.
   * @return the Properties interface, if any
   * <br> OEM method
   */
  public IAdminProp properties()
  {
    if (m_ieditor == null)
      return (null);
    return (m_ieditor.properties());
  }
  
  /**
   * Set the objects to be displayed/edited by the EditorPanel.
   * @param obj the object to set
   * @return true if the object was set, false if not
   * <br> OEM method
   */
  public boolean setObject(Object obj)
  {
    if (m_ieditor == null)
      return (false);
    return (m_ieditor.setObject(obj));
  }
  
  /**
   * Get the type of editor in current use by the EditorPanel.
   * @return the editor type, or 0 if there is no editor
   * <br> OEM method
   */
  public int getEditorType()
  {
    if (m_ieditor == null)
      return (0);
    return (m_ieditor.getEditorType());
  }

  /**
   * Remember the toolbar level, applied to the editor
   * when the page is made active.
   * <br> OEM method <br> Override PropertyPage
   */
  public void setupToolbar(int level)
  {
    m_level = level;
  }

  /**
   * Handle TabPage Status.
   * Disable the page when its tab list flags mark it as hidden.
   */
  public void setupTabPageStatus()
  {
    try
    {
      Integer status = (Integer) m_ap.getProp(IAdminProp.PR_TABPAGE_STATUS);
      // A set bit 0x1 disables the page. A missing value leaves the enabled state unchanged.
      if (status != null)
        setEnabled((status.intValue() & 1) == 0);
    }
    catch (Exception use) { }
  }

  /**
   * setup Tab Page Enabled for this tabObjectHolder if
   * it has been overridden by the Tab page itself for whatever reason.
   */
  public void setupTabPageEnabled()
  {
    try
    {
      Boolean enabled = (Boolean) m_ap.getProp(IAdminProp.PR_TABPAGE_ENABLED);
      // An explicit Boolean overrides whatever the tab status set.
      if (enabled != null)
        setEnabled(enabled.booleanValue());
    }
    catch (Exception use) { }
  }

  /**
   * Handle Status. 
   * Modify the modified/unmodified state of a page 
   * when the state is changed for the AP of the page. 
   * <br> OEM method
   */
  public void setupStatus()
  {
    try 
    {
      // Unlike MyObject.checkModifiedStatus, this both sets and clears the modified state from bit
      // 0x2.
      Integer status = (Integer) m_ap.getProp(IAdminProp.PR_STATUS);
      if (status != null)
        setModified((status.intValue() & IAdminProp.STATUS_MODIFIED) != 0);
    }
    catch (Exception use) { }
  }

  /**
   * Handle Display Name. 
   * Set the page title, falling back to the general label.
   * <br> OEM method
   */
  public void setupDisplayName()
  {
    try 
    {
      String dn = (String) m_ap.getProp(IAdminProp.PR_DISPLAY_NAME);
      // A null or empty name falls back to the general label. If the read fails, the title stays
      // as it was.
      if (dn == null || dn.equals(""))
        dn = ClientLang.getStrGeneral();
      setTitle(dn);
    }
    catch (Exception ne)
    { 
    }
  }

  /**
   * Listen to admin property changes.
   * <br> OEM Method.
   */
  public void adminPropertyChange(AdminPropertyChangeEvent evt) 
  {
    // The event is a chain, and each element is handled in turn. break only leaves the switch, and
    // unknown property ids are ignored.
    while (true)
    {
      switch (evt.getPropId()) 
      {
	case IAdminProp.PR_TABPAGE_STATUS:
	  setupTabPageStatus();
	  break;
	case IAdminProp.PR_STATUS:
          setupStatus();
	  break;
	case IAdminProp.PR_TABPAGE_ENABLED:
          setupTabPageEnabled();
	  break;
	case IAdminProp.PR_DISPLAY_NAME:
	  // a display name change also refreshes the modified status
	  setupDisplayName();
          setupStatus();
	  break;
      }
      if (!evt.hasMoreElements())
        return;
      evt = (AdminPropertyChangeEvent) evt.nextElement();
    }
  }
}
