package oracle.ldap.admin.oemclient;

import oracle.ldap.admin.client.propEditors.GridView;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Cached selectObject.
 */
public class MyObject extends GuiObject implements IEditor
{
  private IAdminProp    m_ap;          // cached navTree object
  private IAdminProp [] m_tabObjList;  // cached children of object
  public  boolean       m_initiallyModified = false;
  /**
   * Sized by getNumPages, so getNumPages must run before createPageAt or setupToolbar. A null slot
   * is a page not yet created.
   */
  MyPropertyPage  []    m_pages;       // cached for commit and update


  public MyObject(IAdminProp ap)
  {
    super (new MyClient()); 
    // m_ap must be assigned before checkModifiedStatus, which reads its flags.
    m_ap = GridView.doTransforms(ap);
    // Must run before any page exists, because tab pages copy m_initiallyModified when they are
    // created.
    checkModifiedStatus();
  }

  public String getDisplayName()
  {
    String dn = "";
    // If the read throws, the initial value is returned. A null property value is returned as
    // null.
    try
    {
      // display name property
      dn = (String) m_ap.getProp(IAdminProp.PR_DISPLAY_NAME); 
    }
    catch (Exception use) { }
    return (dn);
  }
   /**
   * Get the number of pages into which the GuiObject's UI will be split.
   * @return   The number of pages
   * <br> OEM method
   */
  public int getNumPages()
  {
    // Once a tab list has been found it is reused. Until then, every call re-reads the flags.
    if (m_tabObjList != null)
    {
      if (m_pages == null)
        m_pages = new MyPropertyPage[ m_tabObjList.length ];
      return (m_tabObjList.length); 
    }
    try
    {
      // the GuiObject has tabs?
      int objFlags = ((Integer) m_ap.getProp(IAdminProp.PR_STATUS)).intValue();
      // Bit 0x1000 marks an object with tabs. Each of its children then becomes one page.
      if ((objFlags & IAdminProp.STATUS_USE_TAB_VIEW) != 0)
      {
        m_tabObjList = (IAdminProp [])m_ap.getProp(IAdminProp.PR_TAB_OBJ_LIST);
	if (m_tabObjList != null)
	{
          if (m_pages == null)
            m_pages = new MyPropertyPage[ m_tabObjList.length ];
          return (m_tabObjList.length); 
	}
      }
    }
    catch (Exception use) { }
    // A single page, built from the object itself, results from any of these: no tabs flag, an
    // unreadable flag, or a null child list.
    if (m_pages == null)
      m_pages = new MyPropertyPage[1];
    return (1);
  }

  /**
   * Create a PropertyPage with the given page index.
   * @param  pageIndex  The index of the page to create
   * @return  The created page
   * <br> OEM method
   */
  public PropertyPage createPageAt(int pageIndex)
  {
    // Pages are built once per index and then reused. pageIndex must be below the count that
    // getNumPages returned.
    if (m_pages[pageIndex] != null)
      return (m_pages[pageIndex]);

    if (m_tabObjList == null) 
    {
      // The single untabbed page does not receive m_initiallyModified.
      m_pages[pageIndex] = new MyPropertyPage(m_ap );
    }
    else
    {
      m_pages[pageIndex] = new MyPropertyPage(m_tabObjList[pageIndex],
                                                m_initiallyModified);
    }
    return (m_pages[pageIndex]);
  } 

  /**
   * Reports that PropertyPages created by this GuiObject can be resized.
   * @return  True if the PropertyPages can be resized
   * <br> OEM method
   */
  protected boolean arePagesResizable()
  {
    return (true);
  }
  
  /**
   * Create and return a PropertySheet using this GuiObject's underlying data.
   * @param p0 ImageLoader to use
   * @return the new PropertySheet
   * <br> OEM method
   */
  public PropertySheet createPropertySheet(ImageLoader p0)
  {
    return (new MyPropertySheet(p0, m_ap, this));
  }
  

  /**
   * Reports whether this GuiObject can have values modified by an Apply
   * or OK button.
   * @return  True if the this GuiObject can have values modified, or if
   *          its access flags cannot be read
   * <br> OEM method
   * <br> Override
   */
  protected boolean isModifiable()
  {
    try {
      int flags = ((Integer) m_ap.getProp(IAdminProp.PR_ACCESS)).intValue();
      // Bit 0x2 of the access flags allows modification. If the flags cannot be read, the object
      // counts as modifiable.
      if ((flags & IAdminProp.ACCESS_WRITE) != 0)
        return (true);
      return (false);
    }
    catch (Exception use) { }
    return (true);
  }

   /**
   * The given object is not displayed by this GuiObject.
   * @param p0 rawData of this object
   * @return false
   */
  public boolean displayObject(Object p0)
  {
    return (false);
  }
  
  /**
   * Get the object used to generate help for this GuiObject.
   * @return the underlying object property
   * <br> OEM method
   */
  public Object getHelpObject()
  {
    return (m_ap);
  }
  
  /**
   * Get the raw data of this GuiObject.
   * The data object can be any type of object.
   * @return the object representing the raw data of this object
   * <br> OEM method
   */
  public Object getObject()
  {
    return (m_ap);
  }

   /**
   * Gets the modified status of each of the object's properties.
   * @param  p0 a StringBuffer in which the names of modified properties
   *            will be appended, or null if no need
   *            to know the modified properties
   * @return  True if any properties have been modified
   * <br> OEM method (ArchieTM)
   * <br> Override
   */
  public boolean isModified(StringBuffer p0)
  {
    if (m_pages == null)
      return (false); 
    // Stops at the first modified page, so p0 only receives names from pages up to that one.
    for (int i = 0; i < m_pages.length; i++)
    {
      if (m_pages[i] == null)
	continue;
      if (m_pages[i].isModified2(p0))
        return (true);
    }
    return (false);
  }

   /**
   * Handles GuiObject "refresh" by updating each page.
   * <br> OEM method (ArchieTM)
   * <br> Override
   */
  public void update()
  {
    if (m_pages == null)
      return; 
    // Null slots are skipped here. There is no null check in revert, commit and shutdown. Every
    // slot must be filled by createPageAt before those run.
    for (int i = 0; i < m_pages.length; i++)
    {
      if (m_pages[i] != null)
        m_pages[i].update();
    }
  }
  /**
   * Handles GuiObject "revert".
   * @see  GuiObject
   * <br> OEM method (ArchieTM)
   * <br> Override
   */
  public void revert()
  {
    if (m_pages == null)
      return; 
    for (int i = 0; i < m_pages.length; i++)
    {
      m_pages[i].revert();
    }
  }

  /**
   * Commit the GuiObject's property data.
   * @return  false if any page failed to commit, else true
   * <br> OEM method (ArchieTM)
   * <br> Override
   */
  public boolean commit()
  {
    if (m_pages == null)
      return (true);
    // Stops at the first failing page. Pages before it stay committed, and later ones are not
    // tried.
    for (int i = 0; i < m_pages.length; i++)
    {
      if (!m_pages[i].commit())
        return (false);
    }
    return (true);
  }

   /**
   * Handles GuiObject "shutdown" by shutting down each page.
   * <br> OEM method (ArchieTM)
   * <br> Override Object
   */
  public void shutdown()
  {
    if (m_pages == null)
      return; 
    for (int i = 0; i < m_pages.length; i++)
    {
      m_pages[i].shutdown();
    }
  }

  /**
   * Returns an interface that the caller can use to get and set
   * optional properties for the panel.
   * @return  The panel's properties, or null if none implemented
   * <br> OEM method
   */
  public IAdminProp properties()
  {
    return (null);
  }

  /**
   * Sets the raw data of this GuiObject.
   * The data object can be any type of object.
   * @param  p0  the new raw data
   * @return  true if the object could be set, false if not
   * <br> OEM method
   */
  public boolean setObject(Object p0)
  {
    return (false);
  }

  /**
   * Get the currently active editor type.
   * For this object, the following return values are implemented:
   * <br> 8192 when the object has no tabs
   * <br> 4096 when the object has tabs
   * @return  The currently active editor type
   * <br> OEM method
   */
  public int getEditorType()
  {
    // Depends on whether getNumPages found a tab list, so 8192 is reported until then.
    return (m_tabObjList == null? 8192 :
                                  4096);
  }
  /**
   * Pass the given toolbar "level" to each page.
   * @param  level  the toolbar "level" for which the buttons
   *                are to be created
   * <br> OEM method (ArchieTM)
   */
  public void setupToolbar(int level)
  {
    // Pages only store the level. Each page applies it to its editor when made active.
    for (int i = 0; i < m_pages.length; i++)
    {
      m_pages[i].setupToolbar(level);
    }
  }

  /**
   * Return the array of command objects for the documents currently
   * accessible through this editor panel.
   * @return   The commands, none for this object
   * @see #setupToolbar
   * <br> OEM method (ArchieTM)
   */
  public IAdminProp[] getCommandList()
  {
    return (null);
  }

  /**
   * Returns the array containing the help topic and
   * book for the BaseObject.
   * @return The help Book and topic that is associated with
   *         this object.
   * <br> OEM method 
   * <br> Override Object
   */
  public String[] getHelpBookNTopic()
  {
    System.out.println("MyObject.getHelpBookNTopic()");
    return (super.getHelpBookNTopic());
  }

  /*
   * This routine checks the flags property for the object
   * and sets the m_initiallyModified flag. GuiObject isModified()
   * and isModifiable() cannot be overridden, so pages must 
   * handle their own indication of objects which default to
   * modified. 
   */
  public void checkModifiedStatus()
  {
    Integer status = null;
    try 
    {
      status = (Integer) m_ap.getProp(IAdminProp.PR_STATUS);
      if (status != null) 
      {
	// Bit 0x2 marks an object as modified by default. This method only ever sets the flag and
	// never clears it.
	if ((status.intValue() & IAdminProp.STATUS_MODIFIED) != 0) 
          m_initiallyModified = true;
      }
    }
    catch (Exception ause) 
    {
      // Unlike the other property reads in this class, a failure here is reported rather than
      // ignored.
      AdminProp.sUnexpectedException(ause);
    }
  }
}
