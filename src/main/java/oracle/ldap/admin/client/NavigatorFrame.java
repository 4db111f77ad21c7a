package oracle.ldap.admin.client;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Vector;

import oracle.ldap.admin.appserver.AppServerRoot;
import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.client.common.AdminFrame;
import oracle.ldap.admin.client.common.AdminImageCanvas;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminScrollBox;
import oracle.ldap.admin.client.common.AdminScrollPane;
import oracle.ldap.admin.client.common.AdminSearchCriteria;
import oracle.ldap.admin.client.common.AdminSplitter;
import oracle.ldap.admin.client.propEditors.CriteriaView;
import oracle.ldap.admin.client.propEditors.GridView;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.client.propEditors.SplitPanelView;
import oracle.ldap.admin.client.propEditors.TabPage;
import oracle.ldap.admin.client.propEditors.TabView;
import oracle.ldap.admin.client.propEditors.Table;
import oracle.ldap.admin.client.propEditors.WizardView;
import oracle.ldap.admin.common.AdminDirectory;
import oracle.ldap.admin.common.AdminLang;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.help.AdminHelp;
import oracle.ldap.admin.oemclient.TreeDetailApp;

public class NavigatorFrame 
    extends AdminFrame 
    implements AdminPropertyChangeListener, ICommandEditor, IFrame
{
    String _title = "Oracle InterOffice Administration";

    public static String _aboutMenuLabel = "About Oracle InterOffice Administration";

    /** debug flags */
    public static boolean DEBUG = false;
    public static boolean DEBUG_TRACE = false;
    public static boolean DEBUG_CURSOR = false;
    public static boolean EDITOR_PROPERTIES = false;

    /** debug (and OEM) flag */
    static String corbaCltArg = "corbaClient";
    private boolean _useCorbaClient = false;
    private boolean _useAppServer = false;

    String m_autoEditObject;
    Vector m_autoOpenObject;
    Vector m_autoStandaloneObject;

    /**
     * Builds the frame, then initialises and shows it. An InternalError from construction is
     * rethrown carrying only its message.
     */
    public static void main(String[] args) {
      NavigatorFrame frame;
      try {
        frame = new NavigatorFrame(null, args);
      }
      catch (InternalError e) {
        throw new InternalError(e.getMessage());
      }
      frame.init(args);
    }

    /**
     * The corbaClient system property is read first; arguments can only turn flags on, never off.
     * Options are recognised only between -NavigatorFrame:Start and -NavigatorFrame:End, matched
     * ignoring case; -help is honoured anywhere and does not stop the parse.
     */
    public void parseArgs(String[] argv) {

      // check for a system property
      String str = System.getProperty(corbaCltArg);
      if (str != null &&
          str.equalsIgnoreCase("true")) {
        _useCorbaClient = true;
        System.out.println("use corba client");
      }

      // no parms to parse
      if (argv == null) return;

      // parse each parm
      for ( int i=0; i<argv.length; i++) {

        // print out all start options
        if (argv[i].equals("-help")) {
          System.out.println("Help for Main Window Configuration:");
          System.out.println(" -NavigatorFrame:Start - denotes start of Main Window command line options.");
          System.out.println(" -NavigatorFrame:End - denotes end of Main Window command line options.");
          System.out.println(" -title <string> - set title of main window.");
          System.out.println(" -aboutMenuLabel <string> - set menu item label of \"Help/About...\"");
          System.out.println(" -edit <path> - opens 'path' in tree view and edits object in right hand panel.");
          System.out.println(" -open <path> - opens 'path' in tree view.");
          System.out.println(" -editStandalone <path>- edits object at given 'path' in standalone editor.");
          System.out.println(" -disallowTabsInTabs - disallows the use of tab pages inside of parent tab pages.");
          System.out.println(" -disableButtonDisabling - enable the feature to disable ok/apply buttons appropriately."); 
          System.out.println("\nDEBUG FLAGS:");
          System.out.println(" -debugPropertyEditor - turn on debug code in property editor.");
          System.out.println(" -debugSplitPanelView - turn on debug code in split panel viewer.");
          System.out.println(" -debugTabView - turn on debug code in tab view.");
          System.out.println(" -debugTable - turn on debug code in Table viewer.");
          System.out.println(" -debugTree - turn on debug code in Tree viewer.");
          System.out.println(" -debugHelp - turn on debug code in Help package.");
          System.out.println(" -debugNavigatorFrame - turn on debug code in NavigatorFrame.");
          System.out.println(" -debugPropToolbar - turn on debug code in toolbar package.");
          System.out.println(" -debugDataTrace - turn on data access (set value, get value) tracing.");
          System.out.println(" -dumpWindows - cause the 'About' menu item to print out layout of main window and its subwindows.");
          System.out.println(" -dumpPrefSize - cause the 'About' menu item to print out preferred sizes of the main window and its subwindows.");
          System.out.println(" -debugNotifications - turn on debug messages for notications.");
          System.out.println(" -debugAdminDirectory - turn on debug messages for directory lookup.");
          System.out.println(" -debugMotifUI - make property editor layout items based on motif limitation.");
          System.out.println(" -debugLang - turn on debug messages in NLS lookup package.");
          System.out.println(" -debugCriteriaView - turn on debug messages in Criteria View.");
          System.out.println(" -debugGridViewLayout - turn on layout editor for Grid View.");
          System.out.println(" -debugWizardView - turn on debug messages for wizard view.");
        }

        // we found the start command
        if (argv[i].equalsIgnoreCase("-NavigatorFrame:Start")) {
           // The inner loop advances the shared index, so the outer loop resumes after the End
           // marker; without an End marker the rest of the arguments are consumed here.
           for ( i++; i < argv.length; i++) {
            if (argv[i].equalsIgnoreCase("-NavigatorFrame:End"))
              break;

            // we have a title
            if (argv[i].equalsIgnoreCase("-title")) {
              if (i+1 < argv.length) {
                i++;
                // Underscores stand for spaces so a multi-word title fits in one argument, e.g.
                // My_Admin_Tool becomes "My Admin Tool".
                _title = argv[i].replace('_', ' ');
              }
            }

            // we have a AboutMenuLable
            if (argv[i].equalsIgnoreCase("-aboutMenuLabel")) {
              if (i+1 < argv.length) {
                i++;
                _aboutMenuLabel = argv[i].replace('_', ' ');
              }
            }

            // the corba client flag is given as a command line parameter
            else if (argv[i].equalsIgnoreCase("-" + corbaCltArg)) {
              if (i+1 < argv.length) {
                i++;
                if (argv[i].equalsIgnoreCase("true")) {
                  _useCorbaClient = true;
                  System.out.println("use corba client");
                }
              }
            }

          else if (argv[i].equalsIgnoreCase("-debug")) {
            NavMenu.SHOW_DEBUG_MENU_ITEM = true;
          } else if (argv[i].equalsIgnoreCase("-debugGridViewLayout")) {
                EDITOR_PROPERTIES = true;
          } else if (argv[i].equalsIgnoreCase("-debugWizardView")) {
            WizardView.DEBUG = true;
          } else if (argv[i].equalsIgnoreCase("-disableButtonDisabling")) {
            RightNavPanel.ENABLE_BUTTON_DISABLING = false; 
          } else if (argv[i].equalsIgnoreCase("-disallowTabsInTabs")) {
            TabPage.DISALLOW_SUBTAB_VIEW = true;
          } else if (argv[i].equalsIgnoreCase("-AppServer")) {
            _useAppServer =true;
            System.out.println("Using AppServer.");
          } else if (argv[i].equalsIgnoreCase("-edit") && i+1 < argv.length){
            // The value is the next argument. Only the last -edit is kept, while -open and
            // -editStandalone accumulate every path in order.
            m_autoEditObject = argv[++i];
          } else if (argv[i].equalsIgnoreCase("-open") && i+1 < argv.length) {
            if (m_autoOpenObject == null)
              m_autoOpenObject = new Vector();
            m_autoOpenObject.addElement(argv[++i]);
          } else if (argv[i].equalsIgnoreCase("-editStandalone") && i+1 < argv.length) {
            if (m_autoStandaloneObject == null)
              m_autoStandaloneObject = new Vector();
            m_autoStandaloneObject.addElement(argv[++i]);
          }           
            
          else if (argv[i].equalsIgnoreCase("-debugTable"))             Table.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugMotifUI"))           GridView.ASSUME_SOLARIS = true;
          else if (argv[i].equalsIgnoreCase("-debugLang"))              AdminLang.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugCriteriaView")) {
            // Giving -debugCriteriaView twice also enables AdminSearchCriteria.DEBUG: the first
            // occurrence sets CriteriaView.DEBUG and the second sees it already set.
            if (CriteriaView.DEBUG)
              AdminSearchCriteria.DEBUG = true;
              
            CriteriaView.DEBUG = true;
          }
          
          else if (argv[i].equalsIgnoreCase("-debugPropertyEditor") || 
              argv[i].equalsIgnoreCase("-debugGridView"))
            GridView.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugSplitPanelView"))   SplitPanelView.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugTabView"))          TabView.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugNotifications"))  {
            AdminUtil.DEBUG_NOTIFICATIONS = true;
            AdminProp.DEBUG_NOTIFICATIONS = true;
          }
          else if (argv[i].equalsIgnoreCase("-debugAdminDirectory"))   AdminDirectory.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugTree"))             NavFolderItem.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugHelp"))             AdminHelp.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-dumpPrefSize"))          MenuAction.DUMP_PREF_SIZE = true;
          else if (argv[i].equalsIgnoreCase("-dumpWindows"))           MenuAction.DUMP_WINDOWS = true;
          else if (argv[i].equalsIgnoreCase("-debugNavigatorFrame"))   DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugPropToolbar"))      PropToolbar.DEBUG = true;
          else if (argv[i].equalsIgnoreCase("-debugDataTrace"))        DEBUG_TRACE = true;
          else if (argv[i].equalsIgnoreCase("-debugCursor"))           DEBUG_CURSOR = true;
          

        }
      }
    }

    }

    /**
     * Overwrite this method if a new title or an IconImage is desired.
     */
    public void setTitle(IAdminProp root) {
      // Directory values override the current title and about label. With _title already set, the
      // loop stops after the first directory. A null root leaves both unchanged.
      if (root == null) return;
      try {
        IAdminProp[] directories =  (IAdminProp[])root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        if (directories != null) {
          for ( int k=0; k < directories.length; k++) {
            String title = (String)directories[k].getProp(IAdminProp.PR_MAIN_WINDOW_TITLE);
            if (title != null)
              _title = title;
            
            String aboutItemLable = (String)directories[k].getProp(IAdminProp.PR_ABOUT_PRODUCT_TITLE);
            if (aboutItemLable != null)
              _aboutMenuLabel = aboutItemLable;

            if (_title != null) return;
          }
        }
      }
      catch (Exception e) {
        AdminProp.sUnexpectedException(e);
      }
    }

    /**
     * find any commands in the directory
     */
    public Vector getGlobalCmdItems() 
    {
    	// Collects the command props of every directory in order. Returns null rather than an
    	// empty vector when none are found; after an exception it is reported and whatever was
    	// collected so far is returned.
    	IAdminProp root = getRoot();
      	Vector cmds = new Vector();
      	try {
      		IAdminProp[] directories =  (IAdminProp[])root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
      		if (directories != null) {
      			for ( int k=0; k < directories.length; k++) {
      			IAdminProp[] advCmds = (IAdminProp[])directories[k].getProp(IAdminProp.PR_GLOBAL_TOOLBAR_ITEMS);
          			if (advCmds != null) {
          				for (int i=0; i < advCmds.length; i++) {
          					cmds.addElement(advCmds[i]);
          			}
      			} 
      			} 
      		} 
      } catch (Exception e) {
        AdminProp.sUnexpectedException(e);
      }
      return (cmds.size() == 0) ? null : cmds;
    }
    
    /**
     * Overwrite this method if a new title or an IconImage is desired.
     */
    public void setIconImage(IAdminProp root) {
      // The first directory icon that loads is used; otherwise, or after an exception, the default
      // image is. A null root leaves the icon unchanged.
      if (root == null) return;
      try {
        IAdminProp[] directories =  (IAdminProp[])root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        if (directories != null) {
          for ( int k=0; k < directories.length; k++) {
            String icon = (String)directories[k].getProp(IAdminProp.PR_APP_ICON);
            if (icon != null) {
              Image image = AdminUtil.loadImage(icon, this);
              if (image != null) {
                setIconImage(image);
                return;
              }
            }
          }
        }
      }
      catch (Exception e) {
        AdminProp.sUnexpectedException(e);
      }
      // fall back to the default icon
      Image img = AdminUtil.loadImage("images/ldaplo.gif", this);
      if (img != null)
        setIconImage(img);
    }

    //
    // Constructor
    //
    public NavigatorFrame() {
    }

    /**
     * Order matters: parseArgs sets the client flags that the first getRoot call uses, and the
     * root is then cached, so later getRoot calls ignore their arguments. Directory title settings
     * are applied after parseArgs, so they override -title.
     */
    public NavigatorFrame(Applet applet, String[] args) {

      // keep track of multiple windows
      m_windowCount++;

      // setup the flags of this frame
      parseArgs(args);

      // get root prop, so we can set the title.
      setTitle(getRoot(args));
      setIconImage(getRoot());

      // tell frame to show up
      addNotify();

      // set the frame size
      int offset = (Locale.getDefault().toString().startsWith("fr")) ?250:0;
      // Insets are known only once addNotify has created the peer. The content area is 900 by 600,
      // widened by 250 for French locales, e.g. 1150 by 600 plus the insets.
      setSize (getInsets().left+getInsets().right+900+offset, getInsets().top+getInsets().bottom+600);

      // set the window to a comfortable location (shouldn't be full screen)
      setLocation(50, 50);

      // Applies _title whether it came from the default, -title or a directory.
      setTitle(_title);

      // store the singular instance of NavigatorFrame
      AdminUtil.setNavigatorFrame(this);

      // store the Applet;
      AdminUtil.setApplet(applet);

      // handle window down event
      this.addWindowListener(new WAdapter(this));
    }


    //
    // Initialization
    //
    public void init(String[] args) {
      init(args, true);
    }

    class backgroundSplash implements Runnable {
      Component m_w;
      public backgroundSplash(Component w) {
        m_w = w;
      }

      public void run() {
        m_w.setVisible(true);
      }
    }

    /**
     * Order matters: the root is fetched, standalone editors are opened and help is initialised
     * before the UI is built, the menu created and the tree filled, with the loading dialog up
     * during those last steps.
     */
    public void init(String[] args, boolean visible)
    {
        IAdminProp root = getRoot(args);

        // code used to detect 'invalid logon' in standalone mode
        if (root instanceof AppServerRoot) {
            // An AppServerRoot is first shown in a standalone editor; if it is still a logon
            // object afterwards, the process exits.
            AdminUtil.editStandalone(root, null, this);
            
            // this will be the case if the user needs to get their username/password
            if (AdminUtil.isLogonObject(root)) {
              System.exit(0);
            }
          }

          // initialize the help system
          initializeHelp();

          // scan for precreated standalone objects and edit them;
          try {
            IAdminProp[] directories =  (IAdminProp[])root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
            if (directories != null) {
              for ( int k=0; k < directories.length; k++) {
                IAdminProp[] standaloneItemProps =  (IAdminProp[])directories[k].getProp(IAdminProp.PR_LOGON_OBJECTS);
                if (standaloneItemProps != null) {
                  for ( int j=0; j < standaloneItemProps.length; j++) {
                    try {
                      AdminUtil.editStandalone( standaloneItemProps[j], null,  this);

                      // check for cancel of 'no connection' dialog
                      if ( standaloneItemProps[j].getProp(IAdminProp.PR_EDITOR_CANCEL) != null) {
                        shutDown();
                        return;
                      }
                    }
                    catch ( Exception e) {
                      // An error on one standalone object is shown and the next one is still
                      // tried.
                      new ErrorAlert(this, e);
                    }
                  }
                } 
                else {
                  // user did not yet specify and object
                  // that could be a standalone dialog,
                  IAdminProp logonObject = (IAdminProp)directories[k].getProp(IAdminProp.PR_LOGON_OBJECT);
                  if (logonObject != null) {
                    // This is the property checked above for a cancel; it is set to 1 on this
                    // object before it is edited.
                    logonObject.setProp(IAdminProp.PR_EDITOR_CANCEL, new Integer(1));
                    AdminUtil.editStandalone(logonObject, null, this);
                  }
                }
              }
            }
          }
          catch (Exception e) {
            new ErrorAlert(this, e);
          }

          // show the loading dialog
          ConnectDialog connectDialog = new ConnectDialog(ClientLang.getStrLoadingSchema());
          connectDialog.run();

          // lay out all the items in this frame
          buildUI();

          // setup popup menu of tree items.
          // this must be called after 'this' object is instantiated.
          m_menuBar = new NavMenu(this);
          // mergeIn reads _toolbar, which buildUI has just created.
          m_menuBar.CreateMenu();
          m_menuBar.mergeIn(_toolbar);

          // populate the tree
          populateTree(m_htree, args);

          // The loading dialog is stopped before the frame becomes visible.
          connectDialog.stop();

          setVisible (visible);

          fixupToolbar(_toolbar2);
      }

    public boolean filterOutMainCommands() {
      return false;
    }

    public boolean useNavigatorToolbar() {
      return false;
    }

    TreeDetailApp m_emapp = null;

    public TreeDetailApp getEMApp() {
      return m_emapp;
    }

    public void setEMApp(TreeDetailApp emapp) {
      m_emapp = emapp;
    }

    /**
     * Creates the listener and the main toolbar only once, but a new navigation toolbar on every
     * call. The navigation toolbar is built even when useNavigatorToolbar is false, because
     * constructing navigateBar assigns m_historyBackward, m_historyForward and m_popPath, which
     * setEditorTitle and the history methods update.
     */
    public void buildToolbar() {
      if (DEBUG)
        System.out.println("\nNavigatorFrame.buildToolbar\n");

      // create a toolbar listener
      if (_toolbarParent == null) {
        _toolbarParent =  new ToolbarParent(this);
      }

      // create a main toolbar with some commands
      if (_toolbar == null) {
        _toolbar = createToolBar(_toolbarParent, filterOutMainCommands());
      }

      // put the toolbar up to the user
      _toolbar.setAuxillaryToolbar(null);

      addEditorToolbar(_toolbar, 0);

      // build a tool bar for the navigation buttons
      _toolbar2 = new PropToolbar(new navigateBar(this));

      // Column 0 holds the main toolbar; column 1 is used only when the navigation toolbar is
      // shown.
      if (useNavigatorToolbar())
        addEditorToolbar(_toolbar2, 1);

      _toolbar2.setGlobal(true);

      _toolbar.setGlobal(true);

      _toolbar.setEnabled(true);

      fixupToolbar(_toolbar);
      fixupToolbar(_toolbar2);
    }

    /**
     * Lays out the toolbar, the tree, the editor pane and the status bar.
     */
    private void buildUI()
        {
          //
          // Toolbar
          //
          buildToolbar();

          //
          // Left top
          //
          m_htree = new NavHTree(new NavRootItem());

          AdminScrollBox scrollBox = new AdminScrollBox(m_htree);
          scrollBox.setLoweredFrameBorder (2);

          m_leftSplitterPanel = scrollBox;

          // create the right side (default to canvas)
          m_rightSplitterPanel = new RightNavPanel();
          m_rightSplitterPanel.setIFrame(this);

          m_splashCanvas = new SplashCanvas();

          // create a container so that the panel keeps its own size
          AdminPanel tPanel = new AdminPanel();
          tPanel.add("Center", m_splashCanvas);
          m_rightSplitterPanel.add ("Center", tPanel);

          m_leftPane = new RecessedPane(this, m_leftSplitterPanel);
          m_rightPane = new RecessedPane(this, m_rightSplitterPanel);

          m_leftPane.setTitle(ClientLang.getStrSystemObjects());
          m_rightPane.setTitle(" ");

          m_splitter2 = new SplitPanelView(new AdminProp(), m_leftPane, m_rightPane, false);

          addContentComponent("Center",m_splitter2);

          //
          // Status bar
          //
          m_statusBar = new NavStatusBar(false);
          addContentComponent("South", m_statusBar);
          m_statusBar.init();

          // ensure that all of the parts are displayed
          invalidate();
          validate();
        }


        /**
         * Shared by every frame and filled by initializeHelp.
         */
        static Vector m_helpBookInfo = new Vector();
        public static Vector getHelpBookInfo() {
          return m_helpBookInfo;
        }

        static Vector m_emhelpBookInfo = new Vector();
        public static Vector getEMHelpBookInfo() {
          return m_emhelpBookInfo;
        }

          /**
           * initialize the help while browsing the prop
           *
           */
        protected void initializeHelp() {
          // Registers a help book for each directory that has both an id and a path. The lists are
          // static, shared by all frames, and hold flat triples: id, path, suffix in
          // m_helpBookInfo and id, emid, suffix in m_emhelpBookInfo.
          try {

            if (_root == null) _root = getRoot();
            IAdminProp[] directories =  (IAdminProp[])_root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
            if (directories == null) return;

            for (int j=0; j < directories.length; j++) {
              // get help lib info
              IAdminProp dir = directories[j];

              String id = (String)dir.getProp(IAdminProp.PR_HELP_DIR_NAME);
              String path = (String)dir.getProp(IAdminProp.PR_HELP_BASE_FILE_NAME);
              String emid = (String)dir.getProp(IAdminProp.PR_EM_HELP_BASE_FILE_NAME);
              String suffix = (String)dir.getProp(IAdminProp.PR_HELP_TITLE);

              if ((path != null) && (id != null)) {
                // addBook runs every time; only the static lists are de-duplicated. Each value is
                // checked on its own, so a book is skipped when its id, path and suffix each
                // already appear anywhere in the list, not necessarily as one triple.
                AdminHelp.addBook(id, path, suffix);

                // update m_helpBookInfo if it is necessary
                if (! (m_helpBookInfo.contains(id) &&
                    m_helpBookInfo.contains(path) && m_helpBookInfo.contains(suffix))) {

                  // maintain list so that we can set books in EM Page
                  m_helpBookInfo.addElement(id);
                  m_helpBookInfo.addElement(path);
                  m_helpBookInfo.addElement(suffix);
                  m_emhelpBookInfo.addElement(id);
                  m_emhelpBookInfo.addElement(emid);
                  m_emhelpBookInfo.addElement(suffix);
                }
              }
            }
          }
          catch (PropertyException e) { AdminProp.sUnexpectedException(e); }
        }

        /**
         * Pane whose top status bar serves as its title line. A scroll box is added directly; any
         * other component is wrapped in a lowered-border panel.
         */
        static class RecessedPane extends AdminBorderPanel
        {
          NavStatusBar m_status;
          private final NavigatorFrame navigator;

          public RecessedPane( NavigatorFrame navigator, Component c )
          {
            this.navigator = navigator;
            setLayout(new BorderLayout());
            add("North", m_status = new NavStatusBar(true));
            if (c instanceof AdminScrollBox)
              add("Center", c);
            else {
              AdminBorderPanel panel = new AdminBorderPanel();
              panel.setLayout(new BorderLayout());
              panel.setLoweredFrameBorder(2);

              // put the component to show up in the subpane
              panel.add("Center", c);

              add("Center", panel);
            }
            setTitle("");
          }

          /**
           * A zero minimum lets the splitter shrink the pane completely.
           */
          public Dimension getMinimumSize() { return new Dimension(0,0);  }

          public void setTitle( String strTitle )
          {
            m_status.addMessage(strTitle);
          }

          public void clearTitle()
          {
            m_status.removeMessage(null);
          }
        }

        int m_titleIndex = 0;
        Vector m_titleHistory;
        boolean m_ignoreTitleUpdate = false;

        /**
         * Records the title of the shown editor in a back/forward history. m_titleIndex counts the
         * entries up to and including the current one, so the current title sits at element
         * m_titleIndex-1 and anything beyond it is forward history. The right pane title is always
         * updated, but null or blank titles are never recorded, and titles arriving while history
         * is replayed are skipped.
         */
        public void setEditorTitle(String title)
        {
          if (m_rightPane == null) return;

          m_rightPane.setTitle(title);
          if (title == null || title.trim().length()==0) { return; }

          // log object in history
          if (m_ignoreTitleUpdate) return;

          if (m_titleHistory == null)
            m_titleHistory = new Vector();

          // clear anything that was in front or
          if (m_titleHistory.size() > m_titleIndex) {
            // A new title while forward entries exist overwrites the slot after the current one
            // and drops the rest. Example: history [A, B, C] with index 1 (showing A) and new
            // title D gives [A, D] with index 2, so forward becomes disabled.
            m_titleHistory.setElementAt(title, m_titleIndex);
            if (DEBUG)
              System.out.println("NavigatorFrame.setEditorTitle: truncate idx=" + m_titleIndex + " title=" + title);
            m_titleIndex++;
            m_titleHistory.setSize(m_titleIndex);
          }
          else {
            m_titleHistory.addElement(title);
            if (DEBUG)
              System.out.println("NavigatorFrame.setEditorTitle: addnew   idx=" + m_titleIndex + " title=" + title);
            m_titleIndex++;
          }

          // fix up the state of the commands
          try {
            // Forward is enabled only while entries lie beyond the index; back needs at least two
            // recorded entries.
            if (m_titleHistory.size() > m_titleIndex)
              m_historyForward.setProp(IAdminProp.PR_ENABLED,Boolean.TRUE);
            else
              m_historyForward.setProp(IAdminProp.PR_ENABLED,Boolean.FALSE);

            if (m_titleIndex > 1)
              m_historyBackward.setProp(IAdminProp.PR_ENABLED,Boolean.TRUE);
            else
              m_historyBackward.setProp(IAdminProp.PR_ENABLED,Boolean.FALSE);

            // Up is enabled only when a '/' appears after the first character: "a/b" and "/a/b"
            // enable it, "/a" does not, because lastIndexOf returns 0 there.
            if (title.lastIndexOf("/") > 0)
              m_popPath.setProp( IAdminProp.PR_ENABLED, Boolean.TRUE);
            else
              m_popPath.setProp( IAdminProp.PR_ENABLED, Boolean.FALSE);
          }
          catch (Exception e) {
            AdminProp.sUnexpectedException(e);
          }
        }

        /**
         * Steps back one entry and asks each root tree item in turn to edit that title, stopping
         * at the first that accepts. Example: index 3 becomes 2 and element 1 is replayed.
         * m_ignoreTitleUpdate is raised before the edit so the resulting title change is not
         * recorded, and it is reset in finally even if an edit throws.
         */
        public void historyBack()  throws PropertyException {
          if (m_titleIndex > 1) {
            if (DEBUG)
              System.out.println("NavigatorFrame.historyBack: idx=" + m_titleIndex + " size=" + m_titleHistory.size());
            m_titleIndex--;
            String title = (String) m_titleHistory.elementAt(m_titleIndex-1);

            // Having stepped back there is always a forward entry, so forward is enabled.
            if (m_titleHistory.size() > 1)
              m_historyForward.setProp(IAdminProp.PR_ENABLED,Boolean.TRUE);
            if (m_titleIndex == 1)
              m_historyBackward.setProp(IAdminProp.PR_ENABLED,Boolean.FALSE);

            m_ignoreTitleUpdate = true;

            try {
              for (int j=0; j < m_treeItems.length; j++) {
                // set the editor to pop up
                if (m_treeItems[j].edit(title))
                  break;
              }
            }
            finally {
              m_ignoreTitleUpdate = false;
            }
          }
        }

        /**
         * Replays element m_titleIndex and then advances. Forward is disabled once the index
         * reaches the end of the history; back is enabled as soon as more than one entry lies
         * behind.
         */
        public void historyForward() throws PropertyException  {
          if (m_titleIndex < m_titleHistory.size()) {
            if (DEBUG)
              System.out.println("NavigatorFrame.historyForward: idx=" + m_titleIndex + " size=" + m_titleHistory.size());
            String title = (String) m_titleHistory.elementAt(m_titleIndex);
            m_titleIndex++;

            if (m_titleIndex == m_titleHistory.size())
              m_historyForward.setProp(IAdminProp.PR_ENABLED,Boolean.FALSE);
            if (m_titleIndex > 1)
              m_historyBackward.setProp(IAdminProp.PR_ENABLED,Boolean.TRUE);

            m_ignoreTitleUpdate = true;
            try {
              for (int j=0; j < m_treeItems.length; j++) {
                // set the editor to pop up
                if (m_treeItems[j].edit(title))
                  break;
              }
            }
            finally {
              m_ignoreTitleUpdate = false;
            }
          }
        }

        /**
         * Opens the parent of the current title by dropping its last '/' segment, e.g. "/a/b/c"
         * becomes "/a/b". Up is then disabled when the parent has no '/' after position 0, e.g.
         * "/a". Assumes at least one title has been recorded, since it reads element
         * m_titleIndex-1.
         */
        public void pathPop()  throws PropertyException {

          String path = (String) m_titleHistory.elementAt(m_titleIndex-1);
          int pos = path.lastIndexOf("/");
          if (pos <= 0) return;
          path = path.substring(0, pos);

          if (path.lastIndexOf("/") <= 0)
            m_popPath.setProp( IAdminProp.PR_ENABLED, Boolean.FALSE);

          for (int j=0; j < m_treeItems.length; j++) {
            // set the editor to pop up
            if (m_treeItems[j].edit(path))
              break;
          }
        }

        /**
         * Command source for the back, forward and up buttons. Its constructor assigns the frame's
         * three history commands, with ids 1, 2 and 3, all disabled at first.
         */
        static class navigateBar extends AdminProp implements ICommandParent
        {
          private final  NavigatorFrame navigator;
          int CMD_BACK;
          int CMD_FORE;
          int CMD_UP;

          public navigateBar(NavigatorFrame navigator) {
            this.navigator = navigator;
            int i = 0;

            CMD_BACK = 1 + i++;
            CMD_FORE = 1 + i++;
            CMD_UP = 1 + i++;

            // define the command list
            cmdList = new IAdminProp[3];
            int j = 0;
            navigator.m_historyBackward   = new CommandProp(this, CMD_BACK, ClientLang.getStrGotoPrevObj(), ClientLang.getStrGotoPrevObj(),  CommandProp.CMD_BUTTON, "images/navback.gif");
            cmdList[j++] = navigator.m_historyBackward;
            navigator.m_historyForward    = new CommandProp(this, CMD_FORE, ClientLang.getStrGotoNextObj(), ClientLang.getStrGotoNextObj(),  CommandProp.CMD_BUTTON, "images/navfore.gif");
            cmdList[j++] = navigator.m_historyForward;
            navigator.m_popPath           = new CommandProp(this, CMD_UP  , ClientLang.getStrGotoPareObj(), ClientLang.getStrGotoPareObj(),  CommandProp.CMD_BUTTON, "images/navup.gif");
            cmdList[j++] = navigator.m_popPath;

            // set commands disabled by default
            for (j=0; j < cmdList.length; j++) {
              try {
                cmdList[j].setProp(PR_ENABLED, Boolean.FALSE);
              }
              catch (Exception e) {
                unexpectedException(e);
              }
            }
          }

          IAdminProp[] cmdList;

          //
          // OVERRIDES
          //

          /**
           * Get a property.
           */
          public Object getProp(int pid) throws PropertyException
          {
            // Only this property is answered here, with the command list; all others go to
            // AdminProp.
            if ( pid == PR_COMMAND_LIST )
                return cmdList;

            return super.getProp(pid);
          }


          public IAdminProp  doCommand(IAdminProp cmd) throws PropertyException
          {
            try {
              // Any failure other than a PropertyException is wrapped in one.
              int id = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();
              if (id == CMD_BACK) {
                navigator.historyBack();
              }
              else if (id == CMD_FORE) {
                navigator.historyForward();
              }
              else if (id == CMD_UP) {
                navigator.pathPop();
              }
              return null;
            }
            catch (PropertyException e) { throw e; }
            catch (Exception e) { throw new PropertyException(e); }
          }

        }

        /**
         * Closing the main window shuts down the whole application through shutDown; activation
         * refreshes the toolbar holder.
         */
        static class WAdapter extends WindowAdapter
        {
          private final NavigatorFrame navigator;

          WAdapter(NavigatorFrame navigator)
          {
            this.navigator = navigator;
          }

          // a window is closing, bring down the other windows
          public void windowClosing(WindowEvent e)
          {
            navigator.shutDown();
          }

          public void windowActivated(WindowEvent e)
          {
           // When the main window is activated, fix up the toolbar holder
           if (navigator.m_toolbarHolder != null)
             AdminUtil.fixup(navigator.m_toolbarHolder);
          }
        }


        /** shutdown this instance of the app */
        public void shutDown()
        {
          // decrement window count
          m_windowCount--;

          // ask the root to log out
          if (_root != null) {
            // Asks the root to log out; a failure is printed and shutdown carries on.
            try {
              _root.setProp(IAdminProp.PR_CLIENT_SHUTDOWN, Boolean.TRUE);
            }
            catch(Exception e) {
              e.printStackTrace();
              System.out.println("Unexpected Exception " + e);
            }
          }

          // The frame is disposed before exiting; inside a TreeDetailApp host its exit is used
          // instead of System.exit.
          dispose();

          // inside the EM application, let it exit instead of exiting directly
          TreeDetailApp emapp = getEMApp();
          if (emapp != null)
            emapp.exit();
          else
            exit();
        }

        /**
         * Exit from this application.
         */
        public void exit()
        {
            System.exit(0);
        }


        /**
         * Get the root from the server
         *
         * @return   the root
         */
        public IAdminProp getRoot() {
          return getRoot(null);
        }
        
        IAdminProp _root;
        /**
         * The root is fetched once, using the client flags set by parseArgs; later calls return it
         * whatever argv they pass.
         */
        public IAdminProp getRoot(String[] argv)
        {
        	if (_root == null) {
        		_root = AdminUtil.getRoot(argv, _useCorbaClient, _useAppServer);
        		}

        	return _root;
        }

        /**
         * Fills the tree with one top-level folder per directory. With DEBUG_TRACE the root is
         * wrapped in a tracing view and the directories come from that wrapper; the fallback
         * folder uses the unwrapped _root.
         */
        private void populateTree(NavHTree htree, String [] args)
        {
            IAdminProp[] dirs = null;
            IAdminProp root = _root;
            if (DEBUG_TRACE) {
              AdminPropView preNetObj = new AdminPropView(root);
              preNetObj.setDebugTreeTrace(true);
              root = preNetObj;
            }

            try {
              // The arguments are handed to the root before the directory list is read.
              root.setProp(IAdminProp.PR_APPLICATION_ARGS, args);
                dirs = (IAdminProp[]) root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
            } catch(Exception e) {
                e.printStackTrace();
                System.err.println("Unexpected Exception " + e);
            }

            // With no directories a single expanded folder for the root is shown, and m_treeItems
            // stays null.
            if (dirs == null) {
                // The server did not give us anything.  Create some.
                NavFolderItem fi = new NavFolderItem(this, _root);
                htree.addFolderItem(null, fi);
                fi.setExpanded(true);
            } else {

                // Build a tree of: folder -> container -> all the rest of them
                //             _root IAdminProp
                //           /         |        \
                //      folder        folder     folder
                //     /  |  \         |  \        |
                //    . . . . . .      . . .       . .
                //
                //
                m_treeItems = new NavFolderItem[dirs.length];
                for (int i=0; i<dirs.length; i++) {
                    NavFolderItem fi = new NavFolderItem(this, dirs[i]);
                    m_treeItems[i] = fi;
                    htree.addFolderItem(null, fi);

                    // auto expand the folder and its children unless its flags forbid it
                    try {
                      // A folder whose flag value has any bit of 0x6000 set starts collapsed;
                      // otherwise it and its first level are expanded. A flag that cannot be read
                      // also leaves it collapsed.
                      if ((((Integer)dirs[i].getProp(IAdminProp.PR_STATUS)).intValue() & 0x6000) == 0) {
                        fi.setExpanded(true);
                        fi.expandChildren(); // autoexpand the first level too
                      }
                      else {
                        fi.setExpanded(false);
                      }
                    }
                    catch (Exception e) {
                      fi.setExpanded(false);
                    }

                    // allow the folder to process autoexpansion
                    fi.init(m_autoEditObject, m_autoOpenObject, m_autoStandaloneObject);
                }
            }
        }

        /**
         * If the given editor is not in multiedit mode and its property
         * has changed, then prompt the user and ask whether the changes
         * should be saved, discarded, or if we should cancel out of this
         * <p>* case is when the new node will be selected in the tree or if the new
         * editor will appear in the same region as this one.
         * @return true if the changes were discarded
         */
        boolean warnUserAboutEditorChange( IEditor editor, String title)
        {
          return AdminUtil.warnUserAboutEditorChange( this, editor, title);
        }

        /**
         * Responds after the Server has changed the prop
         * @param e The event describing the change
         */
        public void adminPropertyChange( AdminPropertyChangeEvent e)
        {
            // Events arrive as a chain walked with hasMoreElements and nextElement; only events
            // whose source is the prop currently being edited are acted on.
            while(true) {
                // instead of exit, we show a splash canvas
                // example: when the user deletes a tree item
                Boolean state;

                // will happen upon 'deletion' of an item
                if (e.getSource() == _prop &&
                    e.getPropId() == IAdminProp.PR_OBJECT_VALID &&
                    (state = (Boolean)e.getNewValue()) != null &&
                    state.booleanValue() == false
                   ) {

                    // the target of the old item is shutting down.
                    showEditor(null, null);

                    // don't need these notifications anymore!
                    AdminUtil.removeAdminPropertyChangeListener (_prop, this);

                    // Returning here drops any events still chained after the deletion.
                    return;
                }

                // the target of an edit has changed
                else if (e.getSource() == _prop && e.getPropId() == IAdminProp.PR_REPLACE_OBJ_IN_NAVIGATOR) {

                    try {

                        // if the target of the edit request has changed, go ahead
                        // and use it.
                        IAdminProp toEdit = (IAdminProp)_prop.getProp(IAdminProp.PR_REPLACE_OBJ_IN_NAVIGATOR);
                        // Only the frame registered as the navigator follows a change of edit
                        // target.
                        if (toEdit != null && this == AdminUtil.getNavigator())
                            AdminUtil.edit(toEdit);
                    } catch (Exception ex) {
                        new ErrorAlert (this, ex);  // Show an error dialog
                    }
                }

                // sometimes the property may have changed without "attention"
                else if (e.getSource() == _prop && e.getPropId() == IAdminProp.PR_REPLACE_OBJ_IN_EDITOR) {
                    try {
                        // replace the existing editor with this one
                        IAdminProp toInspect = (IAdminProp)_prop.getProp(IAdminProp.PR_REPLACE_OBJ_IN_EDITOR);
                        if (toInspect != null)
                        {
                            // bring up the editor in this frame
                            Component editor = EditorFactory.getEditor(toInspect, null, this);
                            showEditor (editor, toInspect);
                        }
                    } catch (Exception ex) {
                        new ErrorAlert (this, ex);  // Show an error dialog
                    }
                }
                // set editor title once the title or name is set
                else if (e.getSource() == _prop && ((e.getPropId() == IAdminProp.PR_EDITOR_TITLE) ||
                             (e.getPropId() == IAdminProp.PR_DISPLAY_NAME ))) {
                          setEditorTitle();
                }

                //
                // Inform the next event
                //
                if (e.hasMoreElements()) {
                    e = (AdminPropertyChangeEvent)e.nextElement();
                } else {
                    break;
                }
            }
        }

        /**
         * Hook called when the watched prop's title or name changes; it does nothing in this
         * class.
         */
        public void setEditorTitle() {};

        /**
         * inform the contained editor that it is displaying the new prop.
         */
        public boolean displayObject(IAdminProp prop)
        {
            // Passes prop to the shown editor, unwrapping it from its scroll box first. Returns
            // false when no editor is shown or it is not an IEditor.
            if (_editor != null) {
                //
                // Remove the component from inside the scroll box.
                //
                Component c = AdminUtil.removeScrollBox(_editor);

                if (c instanceof IEditor) {
                	if (DEBUG)
                		System.out.print("NavigatorFrame.displayObject: c = " + c);
                	if (DEBUG)
                		System.out.println(" prop = " + prop);
                	
                  boolean result = ((IEditor)c).displayObject(prop);

                  if (DEBUG)
                    System.out.println("NavigatorFrame.displayObject: results = " + result);

                  return result;

                }
            }
            return false;
        }


        public Component getEditor()
        {
            return _editor;
        }

        /**
         * Remember the given object.
         * @param editor Component that will show this folder's children
         * @param prop The object to be edited
         */
        public void showEditor(Component editor, IAdminProp prop)
        {
            // optimization - don't create a scrollbox editor twice
            if (_editor == editor) {

              // the host window of this editor has changed,
              // ensure that we update the ealier registration
              if (_prop != null && prop != _prop) {
                // The listener is moved only when a previous prop was being watched; with _prop
                // null the new prop is not registered in this branch.
                AdminUtil.removeAdminPropertyChangeListener (_prop, this);
                _prop = prop;

                if (_prop != null) {
                  AdminUtil.addAdminPropertyChangeListener (_prop, this);
                }
              }

              // place the new layout in place
              Component subcomponent = m_rightSplitterPanel.getEditor();
              m_rightSplitterPanel.addEditor (subcomponent, prop); // this gives focus to the buttons
              invalidate();
              validate();
              return;
            }

            // stop listening for changes to this prop
            if (_prop != null) 
              AdminUtil.removeAdminPropertyChangeListener (_prop, this);

            // From here the previous prop's listener is gone. When editor or prop is null the
            // splash is shown and _prop keeps its previous value.
            _editor = editor;

            // put a splash canvas by default
            if (( editor == null) || (prop == null))  {
                if (m_splashCanvas == null)
                  m_splashCanvas = new SplashCanvas();

                m_rightSplitterPanel.addEditor(m_splashCanvas, prop); // this gives focus to the buttons
            }
            else {
              Component newEditor = editor;

              // support tab views on the fly
              if (AdminUtil.usesPropertyEditor(prop)) {
                // Props that use the property editor are wrapped in a tab view; the wrapper, not
                // editor, is shown and gets setupToolbar(0).
                newEditor  = TabView.createTabView(prop, null, editor);
              }

              m_rightSplitterPanel.addEditor(newEditor, prop);

              // put the toolbar in place if there is one
              if (newEditor instanceof IEditor)
                ((IEditor)newEditor).setupToolbar(0);

              //
              // Register to start getting change notifications
              //
              if (prop != null){
                AdminUtil.addAdminPropertyChangeListener (prop, this);
              }
              _prop = prop;
            }

            invalidate();
            validate();
        }


        public void showSBMessage(String text) {
          if (m_statusBar != null)
            m_statusBar.addMessage(text);
        }

        public void removeSBMessage(String text) {
          if (m_statusBar != null)
            m_statusBar.removeMessage(text);
        }

        public void showSBExecMessage(String text) {
          if (m_statusBar != null)
            m_statusBar.addMessage(text, NavStatusBar.EXEC_INDEX);
        }

        public void removeSBExecMessage(String text) {
          if (m_statusBar != null)
            m_statusBar.removeMessage(text, NavStatusBar.EXEC_INDEX);
        }

        public void showSBLogin(String message) {
          if (m_statusBar != null)
            m_statusBar.showConnection(message);
        }

        /** access the nav window tree */
        public NavHTree getTree() { return m_htree; }

        public IAdminProp[] getCommandList() { return _toolbarCommandList; }

        public NavMenu getNavMenu() { return m_menuBar; }

        public void resetMenu(IAdminProp editor) {
          if (m_menuBar != null)
            m_menuBar.resetMenu(editor);
        }

        public void removeSelectionOwner(ISelectionOwner so) {
          // Only the current owner is released; any other caller leaves it in place.
          if (m_selectionOwner == so)
            m_selectionOwner = null;
        }

        public void setSelectionOwner(ISelectionOwner so) {
          // Only one selection owner at a time: a different previous owner has its selection
          // cleared first.
          if (m_selectionOwner != null &&
              m_selectionOwner != so)
            m_selectionOwner.clearSelection();

          m_selectionOwner = so;
        }

        ISelectionOwner m_selectionOwner;

        static final int TB_CONNECT_INDX    = 0;
        static final int TB_SEPARATOR_INDX  = 1;
        static final int TB_REFRESH_INDX    = 2;
        static final int TB_ADVANCED_INDX   = 3;
        static final int TB_SEPARATOR2_INDX = 4;
        static final int TB_CREATE_INDX     = 5;
        static final int TB_CREATELIKE_INDX = 6;
        static final int TB_REMOVE_INDX     = 7;
        static final int TB_SEPARATOR3_INDX = 8;
        static final int TB_HELP_INDX       = 9;

        public String getToolbarName(PropToolbar toolbar) {
          if (toolbar == null) return "null";
          else {
            IAdminProp iap = toolbar.getProp();
            if (iap == null)
              return "unnamed " + toolbar;
          return iap + " " + toolbar;
          }
        }

      /** add a toolbar for an editor in this frame */
      public void setEditorToolbar(int num, PropToolbar toolbar) {
          // Places an editor toolbar at nesting level num, m_toolbars being indexed by level.
          // Negative levels count as 0. Every toolbar at level num or deeper is first taken out of
          // the holder, the menu bar and the main toolbar; a null toolbar just clears those
          // levels. Level n goes into grid column n+3, after the main, navigation and auxiliary
          // columns 0 to 2.
          if (DEBUG)
              System.out.println("\nNavigatorFrame.setEditorToolbar: level=" + num + " toolbar=" + getToolbarName(toolbar));

          if (m_toolbarHolder == null)
            createToolbarHolder();

          // force it to be at least level 0
          if (num < 0) num = 0;

          //Remove any lower toolbars
          int i, s;

          // Pads m_toolbars with nulls so slot num exists; s keeps the old size so removal only
          // visits slots that existed before. Example: size 2 and num 4 gives size 5 and no
          // removals; size 3 and num 1 removes levels 1 and 2.
          for (i=m_toolbars.size(), s=i; i<=num; i++)
            m_toolbars.addElement(null);

          for (i=num; i<s; i++) {
            PropToolbar toRemove =(PropToolbar)m_toolbars.elementAt(i);
            if (toRemove != null) {
              if (DEBUG)
                System.out.println("NavigatorFrame.setEditorToolbar: Remove lower level toolbars : level=" + i + " toolbar=" + getToolbarName(toRemove));

              // Errors while detaching are ignored so the menu merge-out and slot reset below
              // still run.
              try {
                m_toolbarHolder.remove(toRemove);
                m_toolbarHolderGBL.removeLayoutComponent(toRemove);
              } catch (Exception e) {}

              // remove from MenuBar
              if (m_menuBar != null)
                m_menuBar.mergeOut(toRemove);

              if (_toolbar != null)
                _toolbar.mergeOut(toRemove);

              m_toolbars.setElementAt(null,i);
            }
          }

          m_toolbars.setElementAt(toolbar, num);
          // add in the new toolbar
          if (toolbar != null) {

            if (m_toolbarHolder == null)
              createToolbarHolder();

            if (_toolbar == null) {
              buildToolbar();
              AdminUtil.fixup(this);
            }

            if (_toolbar != null) {
              _toolbar.mergeIn(toolbar);
            }

            addEditorToolbar(toolbar, num+3);
          }

          // The holder parent exists here because createToolbarHolder ran above whenever the
          // holder was missing, and it creates both together.
          m_toolbarHolderParent.invalidate();
          m_toolbarHolderParent.validate();
          m_toolbarHolderParent.doLayout();

          fixupToolbar(_toolbar);
          fixupToolbar(_toolbar2);
      }

      /** entry point which controls all toolbars */
      public void createToolbarHolder() {
          // Builds the toolbar row: a GridBag holder on the left and an image on the right. The
          // holder is always created so later toolbar calls have one, but it is added to the frame
          // only when useToolbar returns true.
          if (DEBUG)
              System.out.println("\nNavigatorFrame.createToolbarHolder\n");

          AdminBorderPanel holderParent = new AdminBorderPanel();
          m_toolbarHolderParent = holderParent;
          holderParent.setLayout(new BorderLayout());
          holderParent.setInsets(5, 5, 5, 5);

          AdminBorderPanel holder = new AdminBorderPanel();
          m_toolbarHolder = holder;
          holder.setLayout(m_toolbarHolderGBL = new GridBagLayout());

          AdminUtil.setBackground(holderParent);
          AdminUtil.setBackground(holder);

          // put the holder on the left side
          holderParent.add("West", holder);

          AdminImageCanvas imageCanvas = new AdminImageCanvas(AdminUtil.loadImage("images/oracle.gif", holderParent));
          holderParent.add("East", imageCanvas);

          if (useToolbar())
            addContentComponent("North", holderParent);
      }

      /**
       * override this method to return false so that no toolbar is used
       * @return
       */
      public boolean useToolbar() {
        return true;
      }

      /**
       * The single-argument form uses column 2, the slot registered as the main toolbar's
       * auxiliary.
       */
      public void addEditorToolbar(PropToolbar toolbar) {

        addEditorToolbar(toolbar, 2);        // cant use gridwidth BOTH as added to RecessedPane
      }

      public void addEditorToolbar(PropToolbar toolbar, int buttonNum)
      {
        // Merges the toolbar into the menu bar and, for column 2, registers it as the auxiliary of
        // the main toolbar. Both happen even when the toolbar is not visibly populated; such a
        // toolbar is just not placed in the holder.
        if (DEBUG)
          System.out.println("\nNavigatorFrame.addEditorToolbar: gridx=" + buttonNum + " toolbar=" + getToolbarName(toolbar));

        if (toolbar != null)
          fixupToolbar(toolbar);

        if (m_toolbarHolder == null)
          createToolbarHolder();

        //Add in the new toolbar
        if (m_menuBar != null)
          m_menuBar.mergeIn(toolbar);

        // buildToolbar assigns _toolbar before it calls back into this method, so this does not
        // recurse.
        if (_toolbar == null) {
          buildToolbar();
          AdminUtil.fixup(this);
        }

        if (buttonNum == 2)
          _toolbar.setAuxillaryToolbar(toolbar);
        // See if the toolbar is not visible
        if (!toolbar.isPopulatedVisibly()) {
          if (DEBUG)
            System.out.println("NavigatorFrame.addEditorToolbar: isPopulatedVisibly = false");
          return;
        }

        if (DEBUG)
          System.out.println("NavigatorFrame.addEditorToolbar: isPopulatedVisibly");

          // Each toolbar gets one cell in row 0 at column buttonNum. weightx 0 keeps it at its
          // preferred width, while weighty 1 with BOTH stretches it to the row height.
          GridBagConstraints gbc = new GridBagConstraints();
          gbc.gridy = 0;
          gbc.gridx = buttonNum;
          gbc.fill = GridBagConstraints.BOTH;
          gbc.anchor = GridBagConstraints.WEST;
          gbc.gridwidth = 1;
          gbc.gridheight = 1;
          gbc.weightx = 0;
          gbc.weighty = 1;
          m_toolbarHolderGBL.setConstraints(toolbar, gbc);
          m_toolbarHolder.add(toolbar);

          m_toolbarHolder.validate();
          m_toolbarHolder.doLayout();

        if (toolbar != null) {
            fixupToolbar(_toolbar);
            fixupToolbar(_toolbar2);
            fixupToolbar(toolbar);
          }

        if (DEBUG)
          System.out.println("NavigatorFrame.addEditorToolbar: Done\n");
      }

      /**
       *  Remove the toolbars in this frame including the optional one
       */
      public void removeEditorToolbar(PropToolbar toolbar) {

        // Merges the toolbar out of the menu bar, clears every editor level through
        // setEditorToolbar(0, null), drops the auxiliary reference and, if it was placed visibly,
        // removes it from the holder. Before the holder exists only the menu merge-out happens.
        if (DEBUG)
          System.out.println("NavigatorFrame.removeEditorToolbar: called.");

        // reset the MenuBar
        if (m_menuBar != null)
          m_menuBar.mergeOut(toolbar);

        if (m_toolbarHolder == null) return;

        // remove the toolbars lower than level
        setEditorToolbar(0, null);
        // release reference to the toolbar
        _toolbar.setAuxillaryToolbar(null);

        // See if the toolbar is not visible
        if (!toolbar.isPopulatedVisibly())
          return;

        if (DEBUG)
          System.out.println("NavigatorFrame.removeEditorToolbar: isPopulatedVisibly");

        m_toolbarHolder.remove(toolbar);
        m_toolbarHolderGBL.removeLayoutComponent(toolbar);
      }

      public void fixupToolbar(PropToolbar toolbar) {
        if (toolbar != null)
          toolbar.fixupItems();
      }

      public PropToolbar getToolBar() { return _toolbar; }

        /**
         * Builds the main toolbar.
         */
        public PropToolbar createToolBar(ToolbarParent listener, boolean minimal)
        {
            // The minimal form drops Connect and adds Advanced Mode with a separator after
            // Refresh. Directory commands follow the fixed ones after a separator, then a final
            // separator and Help unless disabled. The same separator instance is reused at each
            // position.
            Vector temp = new Vector();
            CommandProp sep = new CommandProp(listener, -1, "", "", CommandProp.CMD_SEPARATOR);
            if (!minimal)
              temp.addElement(new CommandProp(listener, -4,     ClientLang.getStrConnect(), ClientLang.getStrConnect(),   "images/connect.gif", AdminUtil.loadImage("images/connect.gif",this)));
            temp.addElement(new CommandProp(listener, -5,     ClientLang.getStrRefresh(),   ClientLang.getStrRefresh(),   "images/refresh.gif", AdminUtil.loadImage("images/refresh.gif",this)));
            if (minimal) {
                temp.addElement(new CommandProp(listener, -7,  ClientLang.getStrAdvancedMode(), ClientLang.getStrAdvancedMode(), "images/advanced.gif", AdminUtil.loadImage("images/advanced.gif",this)));
                temp.addElement(sep);
            }
            temp.addElement(new CommandProp(listener, -8,  ClientLang.getStrCreate(),       ClientLang.getStrCreate(),       "images/create.gif", AdminUtil.loadImage("images/create.gif",this)));
            temp.addElement(new CommandProp(listener, -10,  ClientLang.getStrCreateLike(),       ClientLang.getStrCreateLike(),       "images/createlike.gif", AdminUtil.loadImage("images/createlike.gif",this)));
            temp.addElement(new CommandProp(listener, -51, ClientLang.getStrEdit(), ClientLang.getStrEdit(), "images/edit.gif", AdminUtil.loadImage("images/edit.gif",this)));
            temp.addElement(new CommandProp(listener, -18,  ClientLang.getStrFindObjects(),       ClientLang.getStrFindObjects(),       "images/find.gif", AdminUtil.loadImage("images/find.gif",this)));
            temp.addElement(new CommandProp(listener, -9,  ClientLang.getStrRemove(),       ClientLang.getStrRemove(),       "images/remove.gif", AdminUtil.loadImage("images/remove.gif",this)));

            Vector advItems = getGlobalCmdItems();
            if (advItems != null) {
            	int size = advItems.size();
            	if (size != 0)
            		temp.addElement(sep);	
            	for (int j=0; j < size; j++ ) {
            		IAdminProp obj = (IAdminProp)advItems.elementAt(j);
            		 // make sure we have an image
            		try {
            			// An image is loaded from the command's file name and stored on it; any
            			// failure is ignored and the command is still added.
            			String fname = (String)obj.getProp(IAdminProp.PR_ICON_NAME); 
            			if (fname != null)
            			obj.setProp(IAdminProp.PR_ICON, AdminUtil.loadImage(fname, this));
            		} catch (Exception e) {};
            	  	temp.addElement(obj);
            	}
            }  
                    
            temp.addElement(sep);

            if (!this.m_disableHelpToolbar)
                temp.addElement(new CommandProp(listener, 9,    ClientLang.getStrHelp(),      ClientLang.getStrHelp(),      "images/help.gif", AdminUtil.loadImage("images/help.gif",this)));

            //Now convert from a Vector to a flatPropList :-)
            _toolbarCommandList = (IAdminProp[])AdminProp.vectorToObjectArray(temp);

            // _toolbarCommandList is assigned before the toolbar is created; getCommandList
            // exposes it.
            return new PropToolbar(this);
       }

        /** disable the help toolbar */
        public boolean m_disableHelpToolbar = false;
        public void disableHelpToolbar(boolean val) { m_disableHelpToolbar = val; }

        /**
         * Returns the prop of the editor that is currently showing.
         */
        public IAdminProp getProp() {  return _prop; }

        /** debug only */
        public void showDebugFlags() {
          AdminUtil.editStandalone(new allDebugFlags( getRoot() ), null, this);
        }

        NavMenu         m_menuBar;

        PropToolbar      _toolbar;
        PropToolbar      _toolbar2;
        AdminBorderPanel m_toolbarHolder;
        GridBagLayout    m_toolbarHolderGBL;
        private          IAdminProp[]      _toolbarCommandList;
        ToolbarParent   _toolbarParent;
        ToolBarPanel     m_toolBarPanel;


        /**
         * This is the left side of the split pane.  It holds the tree.
         */
        AdminScrollBox m_leftSplitterPanel;

        /**
         * The right side panel, which holds the current editor.
         */
        RightNavPanel m_rightSplitterPanel;

        /** right side of splitter.  contains the right side editor */
        AdminScrollPane m_rightScrollPanel;

        /**
         * The tree on the top left with folders and objects
         */
        NavHTree m_htree;


        /** status bar that shows the connection and status of command processing */
        NavStatusBar      m_statusBar;

        /** splash shown when no editor is showing */
         SplashCanvas m_splashCanvas;

        /**
         * This is set to a non-null prop if an editor is showing, and it
         * is used to listen for any editor commands (like close).
         */
        IAdminProp _prop;

        /**
         * Here we keep a reference to the editor that is currently showing.
         * It is OK if this is always null.
         */
        Component _editor;

        // Keep track of all active NavigatorFrame instances
        static int m_windowCount = 0;
        
          // keep track of what toolbars have been added so they can be taken away
          Vector m_toolbars = new Vector ();
          // holdout for the parent of the toolbar holder
          AdminBorderPanel m_toolbarHolderParent;

          NavigatorFrame.RecessedPane m_leftPane;
          NavigatorFrame.RecessedPane m_rightPane;

          NavFolderItem[] m_treeItems;
          AdminSplitter m_splitter;

          SplitPanelView m_splitter2;  // split view holding the tree and the editor panes


          CommandProp m_historyForward;
          CommandProp m_historyBackward;
          CommandProp m_popPath;
        }
