/*
 * Embeds the LDAP admin navigator in a web application container. init builds a NavigatorFrame
 * from the command-line arguments, or from a default set when no "-AdminRoot" argument is given.
 * It then takes over the navigator's menus and toolbar, loads help books and installs a
 * TreeDetailComponent. Editors connect through the IFrame methods: these record the edited
 * property object, listen for its change events, and merge editor toolbars into the shared toolbar
 * and menu bar. Every merge is followed by cleanupToolbar, which removes the trailing toolbar item
 * only on its first call. Registered as AdminUtil's frame creator, it opens child windows as
 * BaseApp frames.
 */
package oracle.ldap.admin.oemclient;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.IFrame;
import oracle.ldap.admin.client.ISelectionOwner;
import oracle.ldap.admin.client.NavHTree;
import oracle.ldap.admin.client.NavMenu;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.client.PropToolbar;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

public class TreeDetailApp extends WebApplication implements ToolBarActionListener,
IFrame, AdminPropertyChangeListener,
AdminUtil.AdminUtilFrameCreator
{

  PropToolbar m_toolbar;
  Component m_editor;
  IEditor m_ieditor;
  IAdminProp _prop;
  RootProxy m_rootProxy;
  NavMenu m_menuBar;
  /**
   * Set by the first cleanupToolbar call; every later call returns at once.
   */
  boolean remove_help_once = false;
  /**
   * Maps an editor toolbar type, boxed as Integer, to the toolbar last merged for it, so
   * setEditorToolbar can merge the previous one out.
   */
  Hashtable m_toolbars = new Hashtable();

  public void init()
  {
    super.init();
    setFrameSize(800,600);

    // From here on, AdminUtil asks createFrame for new windows.
    AdminUtil.setFrameCreator(this);
    AdminUtil.disableBackgroundColor(true);


    String args[] = getCommandLineArgs();
    // Use the default arguments unless -AdminRoot is given
    boolean fixArgs = true;

    // Only an argument equal to "-AdminRoot", ignoring case, keeps the given args. For example
    // {"-AdminRoot:Start", "-ldap"} has no such argument, so the defaults replace it.
    if(args!=null)
    {
      for(int i=0;i<args.length;i++)
      {
        if(!args[i].equalsIgnoreCase("-AdminRoot"))
          continue;
        fixArgs = false;
        break;
      }

    }

    if(fixArgs)
    {
      final String fdebugargs[] = {"-AdminRoot:Start", "-ldap",
                                    "-AdminRoot:End",
                                    "-LDAPRoot:Start", "-ssl", "-meta",
                                    "-LDAPRoot:End"};
     args = fdebugargs;
    }

    NavigatorFrame nav = new NavigatorFrame(null, args);
    nav.setEMApp(this);
    nav.init(args, false);
    setApplicationName(nav.getTitle());

    LWMenuBar menubar = getMenuBar();

    // OEM view stuff
    m_menuBar = nav.getNavMenu();
    // With no navigator menu, init stops here: no toolbar, help or tree component is set up.
    if (m_menuBar == null)
      return;

    /* Use the menubar from the navigator frame, instead of the
     * overriding menubar. The last component is left out.
     */
    Component components[] = ((LWMenuBar)nav.getAdminMenuBar()).getContent().getComponents();
    // Every component but the last is copied, so the admin menu bar needs at least one component,
    // and each copied one must be an LWMenu or arraycopy fails.
    LWMenu menu[] = new LWMenu[components.length-1];
    System.arraycopy(components, 0, menu, 0, components.length - 1);
    LWMenu help_menu = getHelpMenu();
    for (int i = 0; i < menu.length; i++)
    {
      // Takes the container help menu's colours so the borrowed menus match it.
      menu[i].setForeground(help_menu.getForeground());
      menu[i].setBackground(help_menu.getBackground());
    }
    this.addMenus(menu);


    // The OEM File menu sits on top of our Action menu.
    menubar.remove(getFileMenu());


    addTitleAreaImage(getImage("images/oracle.gif"));

    m_toolbar = nav.getToolBar();

    addToolBar(m_toolbar);
    addToolBarActionListener(this);


    // Merge in the RHS menu stuff
    m_menuBar.mergeIn(m_toolbar);
    // This is the first call, so it removes the last item of the navigator toolbar.
    cleanupToolbar();

    initializeHelp();

    Frame jf = getFrame();
    if(jf!=null)
    {
      jf.setIconImage(nav.getIconImage());
    }


    TreeDetailComponent tdc = new TreeDetailComponent(this);
    addApplicationComponent(tdc);

    // No effect, because the call above already set remove_help_once.
    cleanupToolbar();

    return;
  }

  void cleanupToolbar()
  {
    // Remove the last toolbar item, only once
    if(remove_help_once==true)
      return;

    // Removes items[n-1]: with three items, items[2] goes. The toolbar must not be empty here.
    ToolBarItem[] items = m_toolbar.getItems();
    int n = 0;
    if (items != null)
    {
      n = items.length;
      m_toolbar.removeItem((Object)items[n-1]);
    }
    remove_help_once = true;
  }



  public void toolBarItemActionPerformed(ToolBarEvent event)
  {
  }

  // IFrame interface..
  public IAdminProp getAdminProp()
  {
    return _prop;
  }

  /**
   * Stops listening to the old property object before swapping, so its events no longer reach
   * adminPropertyChange. The editor must implement IEditor or be null, or the cast fails.
   */
  public void setEditAdminProp(Component editor, IAdminProp iProp,
      RootProxy rootProxy)
  {
    m_rootProxy = rootProxy;

    m_editor = editor;
    m_ieditor = (IEditor) editor;

    if (m_ieditor != null)
      m_ieditor.setupToolbar(0);

    if (_prop != null)
      AdminUtil.removeAdminPropertyChangeListener(_prop, this);

    _prop = iProp;

    if (_prop != null)
    {
      AdminUtil.addAdminPropertyChangeListener(_prop, this);
    }
  }

  // IFrame interface
  public void setEditAdminProp(IEditor ieditor,
          IAdminProp iProp, RootProxy rootProxy)
  {
    // Unlike the Component form, this leaves m_editor null, so getEditor returns null afterwards.
    m_rootProxy = rootProxy;

    m_editor = null;
    m_ieditor = ieditor;

    if (m_ieditor != null)
      m_ieditor.setupToolbar(0);

    if (_prop != null)
      AdminUtil.removeAdminPropertyChangeListener(_prop, this);

    _prop = iProp;

    if (_prop != null)
    {
      AdminUtil.addAdminPropertyChangeListener(_prop, this);
    }


    return;
  }

  /**
   * The argument is ignored; the status bar always goes back to the "Ready" text.
   */
  public void removeSBMessage(String messageToClear)
  {
    showStatus(ClientLang.getStrReady());
  }

  public void showSBMessage(String s)
  {
    showStatus(s);
  }

  public void removeSBExecMessage(String messageToClear)
  {
    showStatus(ClientLang.getStrReady());
  }

  public void showSBExecMessage(String s)
  {
    showStatus(s);
  }

  // IFrame interface
  public IAdminProp getRoot()
  {
    return AdminUtil.getRoot();
  }

  // IFrame interface
  public NavHTree getTree()
  {
    return null;
  }

  // IFrame interface
  public Component getEditor()
  {
    return m_editor;
  }

  // IFrame interface
  public void showEditor(Component editor, IAdminProp rootProp)
  {
    // Does nothing until a setEditAdminProp call has supplied a RootProxy.
    if (m_rootProxy != null)
      m_rootProxy.editObject(editor, rootProp);
  }

  public void removeSelectionOwner(ISelectionOwner prev)
  {
  }

  public void setSelectionOwner(ISelectionOwner newOwner)
  {
  }


  // IFrame interface.
  public void addEditorToolbar(PropToolbar toolbar)
  {
    if (m_toolbar != null && toolbar != null)
    {
      m_toolbar.mergeIn(toolbar);

      // Merge in the RHS menu stuff
      m_menuBar.mergeIn(toolbar);
    }
    cleanupToolbar();
  }

  // IFrame interface
  public void removeEditorToolbar(PropToolbar toolbar)
  {
    if (m_toolbar != null && toolbar != null)
    {
      m_toolbar.mergeOut(toolbar);

      // Merge out the RHS menu stuff
      m_menuBar.mergeOut(toolbar);
    }
    cleanupToolbar();
  }

  public void setEditorToolbar(int type, PropToolbar toolbar)
  {
    // Holds at most one toolbar per type. A null toolbar merges the old one out but leaves its map
    // entry in place.
    PropToolbar oldToolbar = (PropToolbar) m_toolbars.get(new Integer(type));

    if (m_toolbar != null && oldToolbar != null)
    {
      m_toolbar.mergeOut(oldToolbar);

      // Merge out the RHS menu stuff
      m_menuBar.mergeOut(oldToolbar);
    }

    if (toolbar != null)
    {
      m_toolbars.put(new Integer(type), toolbar);

      if (m_toolbar != null && toolbar != null)
      {
        m_toolbar.mergeIn(toolbar);

        // Merge in the RHS menu stuff
        m_menuBar.mergeIn(toolbar);
      }
    }
    cleanupToolbar();
  }

  // Sets the exit-requested property on the admin root
  public void myExit()
  {
    // Shutdown is requested by setting a property on the admin root. A failure is only printed,
    // not passed to the caller.
    IAdminProp root = AdminUtil.getRoot();
    try
    {
      root.setProp(IAdminProp.PR_CLIENT_SHUTDOWN, Boolean.TRUE);
    }catch(Exception ex)
    {
      ex.printStackTrace();
      System.out.println("Unexpected Exception " + ex);
    }
  }

  // IFrame interface
  public void setEditorTitle()
  {
  }

  public void setEditorTitle(String s)
  {
  }

  public boolean displayObject(IAdminProp _root)
  {
    return false;
  }

  /**
   * Each event can chain further events, and the loop handles them in turn. Only events whose
   * source is the current _prop have any effect.
   */
  public void adminPropertyChange(AdminPropertyChangeEvent apce)
  {
    do
    {
      if (apce.getSource() == _prop &&
          apce.getPropId() == IAdminProp.PR_OBJECT_VALID)
      {
        Boolean isValid = (Boolean)apce.getNewValue();
        if (isValid != null && !isValid.booleanValue())
        {
          // Once the edited object turns invalid, the editor is cleared and the listener removed.
          // The break then skips any events still left in the chain.
          showEditor(null, null);

          AdminUtil.removeAdminPropertyChangeListener(_prop, this);
          break;
        }
      }


      else if (apce.getSource() == _prop &&
               apce.getPropId() == IAdminProp.PR_REPLACE_OBJ_IN_NAVIGATOR)
      {
        try
        {
          // The replacement object is opened through AdminUtil.edit; any failure is shown in an
          // ErrorAlert on this frame.
          IAdminProp propsAdv = (IAdminProp)_prop.getProp(IAdminProp.PR_REPLACE_OBJ_IN_NAVIGATOR);
          if (propsAdv != null)
            AdminUtil.edit(propsAdv);
        }
        catch (Exception e)
        {
          new ErrorAlert(getFrame(), e);
        }
      }
      else if (apce.getSource() == _prop &&
               apce.getPropId() == IAdminProp.PR_REPLACE_OBJ_IN_EDITOR )
      {
        try
        {
          // Builds a fresh editor for the replacement object and shows it through the root proxy.
          IAdminProp props = (IAdminProp)_prop.getProp(IAdminProp.PR_REPLACE_OBJ_IN_EDITOR);
          if (props != null)
            showEditor(EditorFactory.getEditor(props, null, this),
                 props);
        }
        catch (Exception e)
        {
          new ErrorAlert(getFrame(), e);
        }
      }
      else if (apce.getSource() == _prop &&
               (apce.getPropId() == IAdminProp.PR_EDITOR_TITLE ||
                apce.getPropId() == IAdminProp.PR_DISPLAY_NAME))
      {
        // The title update does nothing in this class.
        setEditorTitle();
      }
      if (apce.hasMoreElements())
        apce = (AdminPropertyChangeEvent)apce.nextElement();
      else break;
    }
    while (true);
  }


  protected void initializeHelp()
  {
    // Fall back to the help books from the admin root
    Vector v = NavigatorFrame.getEMHelpBookInfo();
    if(v==null)
    {
      initializeHelp2();
      return;
    }

    // Entries come in triples: name, language, remote location
    int max = v.size();
    // Steps three entries at a time. Six entries give two books, at i=0 and i=3. A size that is
    // not a multiple of three makes elementAt fail on the last group.
    for(int i=0;i<max;i += 3)
    {
      String name = (String)v.elementAt(i);
      String lang = (String)v.elementAt(i+1);
      String remote = (String)v.elementAt(i+2);

      // The help class is loaded once and cached in the static field, which initializeHelp2 also
      // shares.
      if (adminHelpClass == null)
        adminHelpClass = classForName("oracle.ldap.admin.help.AdminHelp");
      // Add the help book
      addHelpBook(adminHelpClass, name+"{0}", lang, remote);
    }
  }

  protected void initializeHelp2()
  {
    try
    {
      // Help books come from the admin root's children list. A null list adds none.
      IAdminProp[] helpArray = (IAdminProp[])getRoot().getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
      if (helpArray == null) return;
      IAdminProp   adminHelp;
      String       prefix;
      String       lang;
      String       remote;

      for (int i=0; i < helpArray.length; i++)
      {
        adminHelp = helpArray[i];
        // Object name
        prefix = (String)adminHelp.getProp(IAdminProp.PR_HELP_DIR_NAME);
        // Locale
        lang = (String)adminHelp.getProp(IAdminProp.PR_HELP_BASE_FILE_NAME);
        // Server Path (http://...)
        remote = (String)adminHelp.getProp(IAdminProp.PR_HELP_TITLE);
        // Entries lacking a language or a prefix are skipped; remote may still be null.
        if (lang != null && prefix != null)
        {
          if (adminHelpClass == null)
            adminHelpClass =
                classForName("oracle.ldap.admin.help.AdminHelp");
          addHelpBook(adminHelpClass, prefix+"{0}", lang, remote);
        }
      }
    }
    catch (PropertyException e)
    {
      // Any PropertyException ends the loop, so later entries are not added.
      AdminProp.sUnexpectedException(e);
    }
  }

  public Frame createFrame(IAdminProp iap,
                             Component app,
                             int x, int y)
  {
    // The child gets the same launch context as this app. If reading it fails, the child gets
    // null.
    BaseApp child = new BaseApp(iap, app);

    Object launchContext = null;
    try
    {
      launchContext = this.getLaunchContext();
    }
    catch(Exception ex)
    {
    }

    child.setLaunchContext(launchContext);
    child.init();
    Frame frame = child.getFrame();
    // The frame exists only after child.init, so it is placed after that call.
    frame.setLocation(x, y);

    child.start();

    /* The child makes extra toolbars - Get rid of them. */
    child.removetoolbar();

    // The child shares this window's icon when one is set.
    Image icon = this.getFrame().getIconImage();
    if (icon != null)
    {
      frame.setIconImage(icon);
    }

    return frame;
  }


  static Class adminHelpClass;
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers in the help
   * setup need no catch.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
