/*
 * Builds and maintains an AWT menu bar for an admin frame. init fills tables that map negative
 * item ids to labels, disabled flags and image paths, and CreateMenu then builds the File, Edit,
 * View, service and Help menus through createMenuItem, which reads those tables. Hashtables store
 * each pair in both directions, so ids, names, menu items and command objects can be looked up
 * from either side. resetMenu and replaceMenu swap in per-owner command menus, while mergeIn and
 * mergeOut bind toolbar commands to matching items. Property-change events then keep those items'
 * labels and enabled state in step.
 */
package oracle.ldap.admin.client;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.client.common.AdminFrame;
import oracle.ldap.admin.client.common.AdminMenu;
import oracle.ldap.admin.client.common.AdminMenuBar;
import oracle.ldap.admin.client.common.AdminMenuItem;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.IAdminPropCommandIds;

public class NavMenu extends AdminBorderPanel implements ActionListener, IAdminPropCommandIds, AdminPropertyChangeListener
{
  /**
   * When true, createViewMenu adds a separator and the -52 item; it is read only while menus are
   * built, so a later change affects only rebuilt menus.
   */
  static public boolean SHOW_DEBUG_MENU_ITEM = false;

  /**
   * CreateMenu builds nothing while this is null.
   */
  AdminFrame _frame = null;

  /**
   * Set once CreateMenu has built the bar; later calls still rerun init and create a new
   * MenuAction, but return false without rebuilding.
   */
  boolean    _fInitialized = false;

  /**
   * Only when true does createMenuItem load and attach the images named in _mapIdToImage.
   */
  static boolean         m_useMenuImage = false;

  AdminMenuBar           _mb;
  MenuAction             _ma;
  /**
   * Because labels are keys too, two ids with one label leave the label pointing at the later id:
   * -4 and -2 both use the Connect label, so getId on that label yields -2.
   */
  Hashtable              _mapIdToName;   // where entry either Integer->String or String->Integer
  Hashtable              _mapIdToImage;
  /**
   * Holds Integer id to item and item to Integer id, both filled by mapIdToMenuItem.
   */
  Hashtable              _mapIdToMenuItem;
  /**
   * Holds only FALSE entries; an id with no entry counts as enabled in getEnabled.
   */
  Hashtable              _mapIdToEnabled;
  /**
   * Holds both command-to-item and item-to-command pairs in one table; getMenuItem(IAdminProp) and
   * getCommand read opposite halves.
   */
  Hashtable              _mapCmdToMenuItem;

  // Menu
  AdminMenu     _mFile;
  AdminMenuItem _mFileConnect;
  AdminMenuItem _mFileExit;

  AdminMenu     _mView;
  AdminMenuItem _mViewRefresh;
  AdminMenuItem _mViewFilter;
  AdminMenuItem _mViewAdvance;

  AdminMenu     _mObject;
  AdminMenuItem _mObjectCreate;

  AdminMenu     _mLog;
  AdminMenuItem _mLogRecord;
  AdminMenuItem _mLogStop;
  AdminMenuItem _mLogPause;

  AdminMenu     _mHelp;
  AdminMenuItem _mHelpContents;
  AdminMenuItem _mHelpSearch;
  AdminMenuItem _mHelpUsing;
  AdminMenuItem _mHelpAbout;

public AdminMenuBar getMenuBar() {
    return _mb;
}


  /**
   * Owner last passed to resetMenu; a repeated call with the same object returns early.
   */
  IAdminProp _lastCmdMenuOwner;
  /**
   * True while replaceMenu's command menus are in the bar; replaceMenu(null) rebuilds only when
   * this is set.
   */
  boolean    _cmdMenuInstalled;
/**
 * Constructor for NavMenu.
 */
public NavMenu(AdminFrame frame)
{
  super();
  _frame = frame;
  // Mnemonics are shown only when the default locale string starts with "en", such as "en_US", and
  // this is fixed at construction.
  if( Locale.getDefault().toString().startsWith("en") ) {
      _showmnemonic = true;
  }
}

/* Factory method for the menu items of this menu bar.
 */
protected AdminMenuItem createMenuItem(AdminMenu menu, String name, MenuAction action)
{
  // Label-only variant used for service and command menus, whose labels come from IAdminProp
  // values; these items are not entered in the id tables.
  AdminMenuItem item = new AdminMenuItem(name);
  item.addActionListener(action);
  menu.add(item);
  return item;
}

protected AdminMenuItem createMenuItem(AdminMenu menu, int nItemId, MenuAction action)
{
  // getName reads _mapIdToName without a null check, so init must have run before any item is
  // created by id.
  AdminMenuItem item = createMenuItem(menu, getName(nItemId), action);
  mapIdToMenuItem(nItemId, item);
  item.setEnabled(getEnabled(nItemId));

  if( m_useMenuImage ) {
    String   sImgName = getImageName(nItemId);
    Image img = sImgName == null ? null : AdminUtil.loadImage(sImgName, null);
    if( img != null ) {
      int    nWidth     = img.getWidth(this);
      // Crops only when the height is exactly twice the width, so a 16x32 image becomes its top
      // 16x16 square. An image still loading reports -1 for both sizes, and -2 differs from -1, so
      // it is used uncropped.
      if( nWidth*2 == img.getHeight(this) ) { // Take only the first half
        // createImage needs a peer: if parent is null, create one
        if( getParent() == null ) {
         Frame frame = new Frame();
          frame.add(this);      // Just temporarily here
          frame.addNotify();
          this.addNotify();
        }
        img = createImage(new FilteredImageSource(img.getSource(),
               new CropImageFilter(0, 0, nWidth, nWidth)));
      }
      item.setImage(img);
    }
  }
  return item;
}

public IAdminProp getCommand(AdminMenuItem mi)
{
  // A null item gives null before the table is touched; the table is created lazily so later
  // lookups find it.
  if( mi == null ) return null;
 if( _mapCmdToMenuItem == null )
   _mapCmdToMenuItem = new Hashtable();
 return (IAdminProp)_mapCmdToMenuItem.get(mi);
}

public void setCommand(AdminMenuItem mi, IAdminProp cp)
{
 if(_mapCmdToMenuItem == null)
   _mapCmdToMenuItem = new Hashtable();
 // The command key is found through the item's entry, so it must be removed before the item key.
 // The item is then disabled and relabelled with its id-based name.
 if( cp == null ) {
     _mapCmdToMenuItem.remove(_mapCmdToMenuItem.get(mi));
    _mapCmdToMenuItem.remove(mi);
     mi.setEnabled(false);
     mi.setLabel(getName(mi));
 }
 else {
     // Both directions are stored so getMenuItem(cp) and getCommand(mi) each find the pair.
     _mapCmdToMenuItem.put(cp, mi);
     _mapCmdToMenuItem.put(mi, cp);
     // If PR_ENABLED is missing, the cast result is null and booleanValue throws, so the label
     // update is skipped and the exception is reported.
     try {
       mi.setEnabled(((Boolean)cp.getProp(IAdminProp.PR_ENABLED)).booleanValue() );
       mi.setLabel((String)cp.getProp(IAdminProp.PR_DISPLAY_NAME));
     }
     catch(Exception ignore) {
      AdminProp.sUnexpectedException(ignore);
     }
 }
}

public void mapIdToMenuItem(int nItemID, AdminMenuItem mi)
{
 if(_mapIdToMenuItem == null)
   _mapIdToMenuItem = new Hashtable();
 // Boxed Integer keys compare by value, so a new Integer with the same id finds this entry.
 _mapIdToMenuItem.put(new Integer(nItemID), mi);
 _mapIdToMenuItem.put(mi, new Integer(nItemID));
}

public AdminMenuItem getMenuItem(Integer oItem)
{
 // The table exists only after the first id-based item is created; Hashtable.get also throws on a
 // null key, which callers catch.
 return (AdminMenuItem)_mapIdToMenuItem.get(oItem);
}

public AdminMenuItem getMenuItem(IAdminProp cp)
{
  // Needs the command table, which getCommand or setCommand create on first use.
  return (AdminMenuItem)_mapCmdToMenuItem.get(cp);
}
public AdminMenuItem getMenuItem(int nItemID)
{
 return (AdminMenuItem)_mapIdToMenuItem.get(new Integer(nItemID));
}

public AdminMenuItem getMenuItem(String sItemName)
{
    // Name goes to id to item; an unknown name gives id 0, and init registers only negative ids.
    return getMenuItem(getId(sItemName));
}

public int getId(IAdminProp cp)
{
    // Zero serves as the not-found result for all getId overloads.
    return (cp == null)?0:getId(getMenuItem(cp));
}
public int getId(AdminMenuItem mi)
{
    if( mi == null ) return 0;
    Integer oItemId = (Integer)_mapIdToMenuItem.get(mi);
    return (oItemId == null)?0:oItemId.intValue();

}
public int getId(String sItemName)
{
    if( sItemName == null ) return 0;
    // Works because mapIdToName also stores each label as a key mapping back to its id.
    Integer oItemId = (Integer)_mapIdToName.get(sItemName);
    return (oItemId == null)?0:oItemId.intValue();
}

public void mapIdToImage(int nItemID, String sImageName)
{
 if(_mapIdToImage == null)
   _mapIdToImage = new Hashtable();
 Integer oKey = new Integer(nItemID);
 _mapIdToImage.put(oKey, sImageName);
}

public String getImageName(int nItemID)
{
  Integer oKey = new Integer(nItemID);
 return (String)_mapIdToImage.get(oKey);
}

public void mapIdToName(int nItemID, String sName, boolean enable)
{
 if(_mapIdToName == null)
   _mapIdToName = new Hashtable();
 Integer oKey = new Integer(nItemID);

 _mapIdToName.put(oKey, sName);
 _mapIdToName.put(sName, oKey);
 if( _mapIdToEnabled == null )
    _mapIdToEnabled = new Hashtable();
 // The put runs only when enable is false, so the stored value is always FALSE; passing true
 // leaves any earlier entry in place.
 if( enable == false )
    _mapIdToEnabled.put(oKey, enable ? Boolean.TRUE : Boolean.FALSE );
}
public boolean getEnabled(int nItemID)
{
  // Created lazily so lookups before any mapIdToName call still return the default.
  if( _mapIdToEnabled == null )
    _mapIdToEnabled = new Hashtable();
  Boolean b = (Boolean)_mapIdToEnabled.get(new Integer(nItemID));
    if( b == null )
     return true; // by default enabled
    else
      return b.booleanValue();

}
//  Assuming a static mapping from id to name, so that no
//  name depends on the frame
public String getName(int nItemID)
{
 return (String)_mapIdToName.get(new Integer(nItemID));
}
public String getName(IAdminProp cp)
{
    return (cp == null)?null:getName(getMenuItem(cp));
}
public String getName(AdminMenuItem mi)
{
    // Item goes to id to label; an unregistered item maps to id 0 and gets a null label.
    return (String)_mapIdToName.get(new Integer(getId(mi)));
}

public IAdminProp getCmd(int nItemID)
{
  // Follows id to item through _mapIdToMenuItem, then item to command through the combined command
  // table.
  return (IAdminProp)_mapCmdToMenuItem.get(getMenuItem(nItemID));
}
public IAdminProp getCmd(AdminMenuItem mi)
{
 if( mi == null ) return null;
 return (IAdminProp)_mapCmdToMenuItem.get(mi);
}
public IAdminProp getCmd(String sItemName)
{
 if( sItemName == null ) return null;
  return (IAdminProp)_mapCmdToMenuItem.get(getMenuItem(sItemName));
}

/**
 * Each call pairs a negative id with a label and an initial enabled flag, and each image call
 * pairs an id with a resource path. Ids with no image entry, such as -7, get null from
 * getImageName and no image.
 */
public void init()
{
  // Map from itemID to string: -usage negative values for itemID
    // File
  mapIdToName(-1,ClientLang.getStrChangeDatabaseConnection(),       false );
  // The -4 and -2 entries share one label, so the later put for -2 owns the reverse label-to-id
  // entry.
  mapIdToName(-4,ClientLang.getStrConnect(),       false );
  mapIdToName(-2,ClientLang.getStrConnect(),       false );
  mapIdToName(-3,ClientLang.getStrDisconnect(),         false );
  mapIdToName(-11,ClientLang.getStrExit(),              true );

  // Edit
  mapIdToName(-12,"Undo",   false);
  mapIdToName(-13,"Redo",   false);
  mapIdToName(-14,"Cut",  false);
  mapIdToName(-15,"Copy",  false);
  mapIdToName(-16,"Paste",  false);
  mapIdToName(-51, ClientLang.getStrEdit(),    false);
  mapIdToName(-52, "Debug",  true);

  mapIdToName(-9,ClientLang.getStrDelete(),        false);
  mapIdToName(-17,"Select All",       false);
  mapIdToName(-18,ClientLang.getStrFindObjects(),  true);
  mapIdToName(-19,"Find Again",       true);
  mapIdToName(-20,"Preferences...",   true);

  // View
  mapIdToName(-5,ClientLang.getStrRefresh(),          false);
  mapIdToName(-21,ClientLang.getStrTearOff(),          true);
  mapIdToName(-22,"Relationships",       false);
  mapIdToName(-23,"Code",       false);
  mapIdToName(-24,"Properties", true);
  mapIdToName(-25,"Table",       false);
  mapIdToName(-26,"List",       false);
  mapIdToName(-27,"Navigator Control",  false);
  mapIdToName(-28,"Toolbar",  false);
  mapIdToName(-29,"Status bar",  false);

  mapIdToName(-6,"Filter",   false);

  // Object Menu
  mapIdToName(-31,"Sort",   false);
  mapIdToName(-32,"Query",   false);
  mapIdToName(-33,"Split Navigator control",   false);
  mapIdToName(-34,"Expand One Level",   false);
  mapIdToName(-35,"Collapse Branch",   false);
  mapIdToName(-36,"Collapse All",   false);

  // Create
  mapIdToName(-7,ClientLang.getStrAdvancedMode(),     false);
  mapIdToName(-8,ClientLang.getStrCreate(),  false);
  mapIdToName(-10,ClientLang.getStrCreateLike(),   false);

  // Log Menu
  mapIdToName(-38,"Record",       false);
  mapIdToName(-39,"Stop",          false);
  mapIdToName(-41,"Pause",          false);

  // Help
  mapIdToName(-42,ClientLang.getStrContents(),           true);
  mapIdToName(-43,ClientLang.getStrSearchForHelpOn(),    true);
  mapIdToName(-44,"Context Sensitive Help",              true);
  mapIdToName(-45,ClientLang.getStrHowToUseHelp(),             true);
  mapIdToName(-46,ClientLang.getStrQuickTour(),          true);
  mapIdToName(-47,"Cue Cards",                           true);
  mapIdToName(-48,NavigatorFrame._aboutMenuLabel,       true);

  // Map from itemID to image

  mapIdToImage(-1,"images/reconnect.gif");
  mapIdToImage(-4,"images/connect.gif");
  mapIdToImage(-2,"images/connect.gif");
  mapIdToImage(-3,"images/disconnect.gif");
  mapIdToImage(-11,"images/exit.gif");

  mapIdToImage(-12,"images/undo.gif");
  mapIdToImage(-13,"images/redo.gif");
  mapIdToImage(-14,"images/cut.gif");
  mapIdToImage(-15,"images/copy.gif");
  mapIdToImage(-16,"images/paste.gif");

  mapIdToImage(-9,"images/delete.gif");
  mapIdToImage(-17,"images/selectAll.gif");
  mapIdToImage(-18,"images/findObject.gif");
  mapIdToImage(-19,"images/findAgain.gif");
  mapIdToImage(-20,"images/preference.gif");

  mapIdToImage(-5,"images/refresh.gif");
  mapIdToImage(-21,"images/tearOff.gif");
  mapIdToImage(-22,"images/relationships.gif");
  mapIdToImage(-23,"images/code.gif");
  mapIdToImage(-24,"images/properties.gif");
  mapIdToImage(-25,"images/table.gif");
  mapIdToImage(-26,"images/list.gif");
  mapIdToImage(-27,"images/navigator.gif");
  mapIdToImage(-28,"images/toolbar.gif");
  mapIdToImage(-29,"images/statusBar.gif");

  mapIdToImage(-6,"images/filter.gif");

  mapIdToImage(-31,"images/sort.gif");
  mapIdToImage(-32,"images/query.gif");
  mapIdToImage(-33,"images/split.gif");
  mapIdToImage(-34,"images/expandOne.gif");
  mapIdToImage(-35,"images/collapseOne.gif");
  mapIdToImage(-36,"images/collapseAll.gif");

  mapIdToImage(-8,"images/create.gif");
  mapIdToImage(-10,"images/createlike.gif");

  // Log
  mapIdToImage(-38,"images/record.gif");
  mapIdToImage(-39,"images/stop.gif");
  mapIdToImage(-41,"images/pause.gif");

  // Help
  mapIdToImage(-42,"images/contents.gif");
  mapIdToImage(-43,"images/help.gif");
  mapIdToImage(-44,"images/help.gif");
  mapIdToImage(-45,"images/help.gif");
  mapIdToImage(-46,"images/quickTour.gif");
  mapIdToImage(-47,"images/curCards.gif");
  mapIdToImage(-48,"images/about.gif");

}

public boolean CreateMenu()
{
  // init runs on every call and simply re-puts the same entries.
  init();

  // use class MenuAction to handle Action Command.
  _ma = new MenuAction(_frame,this);
  // Create the menubar if _fInitialized == false
  if( !_fInitialized && _frame != null ) {
      // The order of these calls fixes the menu order in the bar, which replaceMenu relies on when
      // it keeps the first four menus by index.
      _mb = new AdminMenuBar();

      createFileMenu(_mb, _ma);
      createEditMenu(_mb, _ma);
      createViewMenu(_mb, _ma);
      createObjectMenu(_mb, _ma);
      createSpecialMenu(_mb, _ma);
      createHelpMenu(_mb, _ma);

      _fInitialized = true;
      // Resetting the owner and flag lets the next resetMenu and replaceMenu(null) act on the
      // fresh bar.
      _lastCmdMenuOwner = null;
      _cmdMenuInstalled = false;
      _frame.setAdminMenuBar(_mb);
      return true;
  }
  return false;
}

protected void createFileMenu(AdminMenuBar parent, MenuAction ma)
{
  AdminMenuItem cm;

  _mFile = new AdminMenu(ClientLang.getStrFile());
  parent.add(_mFile);

  if( showMnemonic() ) {
      _mFile.setMnemonicChar('F');
  }

  // The -8 Create and -10 Create Like items come first in File; they start disabled per init.
  cm = createMenuItem(_mFile, -8, ma);
  if( showMnemonic() ) {
      cm.setMnemonicChar('C');
  }
  // Create like
  cm = createMenuItem(_mFile, -10, ma);
  if( showMnemonic() ) {
    cm.setMnemonicChar('L');
  }

  _mFile.addSeparator();

   // The field keeps the -1 item; the -4 item that follows is not kept in a field.
   _mFileConnect = createMenuItem(_mFile,-1,ma);
   cm = createMenuItem(_mFile,-4,ma);
   if( showMnemonic() ) {
     cm.setMnemonicChar('n');
   }

   _mFile.addSeparator();
   _mFileExit = createMenuItem(_mFile,-11,ma);
   if( showMnemonic() ) {
     _mFileExit.setMnemonicChar('x');
   }
}

protected void createEditMenu(AdminMenuBar parent, MenuAction ma)
{
  AdminMenuItem cm;
  AdminMenu _mEdit;
  _mEdit = new AdminMenu(ClientLang.getStrEdit());
  parent.add(_mEdit);
  if( showMnemonic() ) {
     _mEdit.setMnemonicChar('E');
  }
  cm = createMenuItem(_mEdit,-51,ma); // Edit
  if( showMnemonic() ) {
      cm.setMnemonicChar('d');
  }
  // Delete gets mnemonic 'R', not 'D', because 'd' is already taken by the Edit item above.
  cm = createMenuItem(_mEdit,-9,ma); // Delete
  if( showMnemonic() ) {
     cm.setMnemonicChar('R');
  }
  _mEdit.addSeparator();
  cm = createMenuItem(_mEdit,-18,ma);  // Find Objects
  if( showMnemonic() ) {
     cm.setMnemonicChar('F');
  }
}

protected void createViewMenu(AdminMenuBar parent, MenuAction ma)
{
  AdminMenuItem cm;
  _mView = new AdminMenu(ClientLang.getStrView());
  parent.add(_mView);
  if( showMnemonic() ) {
      _mView.setMnemonicChar('V');
  }
  _mViewRefresh = createMenuItem(_mView,-5,ma);
  if( showMnemonic() ) {
      _mViewRefresh.setMnemonicChar('R');
  }
   _mView.addSeparator();
   cm = createMenuItem(_mView,-21,ma);
   if( showMnemonic() ) {
     cm.setMnemonicChar('T');
   }
   // The Properties item is added only when NavigatorFrame.EDITOR_PROPERTIES is set.
   if( NavigatorFrame.EDITOR_PROPERTIES ) {
    createMenuItem(_mView,-24,ma);
   }
  if( SHOW_DEBUG_MENU_ITEM ) {
    _mView.addSeparator();

    _mViewAdvance = createMenuItem(_mView,-52,ma);
    if( showMnemonic() ) _mViewAdvance.setMnemonicChar('D');

  }
}

/**
 * Adds no menu to the bar.
 */
protected void createObjectMenu(AdminMenuBar parent, MenuAction ma)
{
}

/**
 * Builds service menus from the root's tree children. A first pass counts children that have a
 * menu name and non-empty PR_MENU_ITEMS; when more than one does, an "Application" menu holds one
 * submenu per service, and otherwise each service menu goes straight into the bar.
 */
protected void createSpecialMenu(AdminMenuBar parent, MenuAction ma)
{
  try {
    int nSrvs = 0;
    // A frame that is not an IFrame throws here, and the outer catch reports it, leaving no
    // service menu.
    IAdminProp service = ((IFrame)_frame).getRoot();
    if( service == null ) return;
    IAdminProp[] sm = (IAdminProp[])service.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
    if( sm == null ) return;

    // for now we are going to branch into menu if there is more than
    // one service menu

    // First count how many actual menu items there are
    for(int ii = 0; ii < sm.length; ii++) {
      try {
        String sName = (String)sm[ii].getProp(IAdminProp.PR_MENU_NAME);
        if( sName == null ) continue;
        IAdminProp[] ss = (IAdminProp[])sm[ii].getProp(IAdminProp.PR_MENU_ITEMS);
        if( ss == null || ss.length == 0 )
          continue;
        nSrvs++;
      }
      catch(Exception ignore) {
       AdminProp.sUnexpectedException(ignore);
      }
    }

    // Next we can start putting it in
    AdminMenu mApplication = null;
    // This pass also builds menus for children that have only toolbar items. With two menu-item
    // children and one toolbar-only child, nSrvs is 2, and all three become submenus of
    // Application.
    for(int ii = 0; ii < sm.length; ii++)   try {
        String sName = (String)sm[ii].getProp(IAdminProp.PR_MENU_NAME);
        if( sName == null ) continue;
        AdminMenuItem cm;
        int           nNumberOfItems = 0;  // Number of items

        AdminMenu mService = null;

        // Pass 0 reads PR_MENU_ITEMS and pass 1 reads PR_GLOBAL_TOOLBAR_ITEMS into the same
        // service menu.
        for(int jj = 0; jj < 2; jj++) {
          IAdminProp []ss = (IAdminProp[])sm[ii].getProp(
             jj == 0? IAdminProp.PR_MENU_ITEMS : IAdminProp.PR_GLOBAL_TOOLBAR_ITEMS);
          if( ss == null || ss.length == 0 ) continue;
          // Application is created lazily, so it is absent when no child has any items.
          if( mApplication == null && nSrvs > 1 ) {
             mApplication = new AdminMenu("Application");
             _specialMenu = mApplication;
             parent.add(mApplication);
          }

          // A service menu appears only on its first non-empty list, so children with neither list
          // get none.
          if( mService == null ) {
            mService = new AdminMenu(sName);

            if( nSrvs  > 1 )
              mApplication.add(mService);
            else {
              // _specialMenu becomes the service menu added directly, or the Application menu when
              // nSrvs exceeds 1; mergeIn adds items to it.
              _specialMenu = mService;
              parent.add(mService);                 // for now just put it right under
            }
            if( showMnemonic() ) {
                // Only the first character is used; an empty string throws from charAt, and the
                // per-child catch ends that child's build.
                String sMn = (String)sm[ii].getProp(IAdminProp.PR_MENU_MNEMONIC);
                if( sMn != null ) mService.setMnemonicChar(sMn.charAt(0));
            }
          }
          // Separate the default menu items from the children
          if( jj == 1 && nNumberOfItems != 0 )
            mService.addSeparator();
          for(int kk = 0; kk < ss.length; kk++) {
           if( ss[kk] == null ) continue;
           try {
            String sItemName = (String)ss[kk].getProp(IAdminProp.PR_DISPLAY_NAME);
            cm = createMenuItem(mService,sItemName,ma);
            if( showMnemonic() ) {
              String sMn = (String)ss[kk].getProp(IAdminProp.PR_MENU_MNEMONIC);
              if( sMn != null ) cm.setMnemonicChar(sMn.charAt(0));
            }

            // Hands the new item and its command to MenuAction; nNumberOfItems counts only items
            // built without exceptions.
            ma.associateCommandProp(cm,ss[kk]);
            nNumberOfItems++;
           }
           catch(Exception ignore) {
             AdminProp.sUnexpectedException(ignore);
           }
         }
       }
      }
      catch(Exception ignore) {
       AdminProp.sUnexpectedException(ignore);
      }
    }
    catch(Exception ignore) {
      AdminProp.sUnexpectedException(ignore);
    }
}

/**
 * Only replaceMenu calls this, so the Log menu appears only with command menus installed.
 */
protected void createLogMenu(AdminMenuBar parent, MenuAction ma)
{
  // - General Group
  _mLog = new AdminMenu("Log");
  parent.add(_mLog);
  _mLogRecord = createMenuItem(_mLog,-38,ma);
  _mLogStop = createMenuItem(_mLog,-39,ma);

  _mLogPause = createMenuItem(_mLog,-41,ma);
}

protected void createHelpMenu(AdminMenuBar parent, MenuAction ma)
{
  // - General Group
  _mHelp = new AdminMenu(ClientLang.getStrHelp());
  parent.add(_mHelp);
  if( showMnemonic() ) {
    _mHelp.setMnemonicChar('H');
  }
  // Registered as the bar's help menu after being added.
  parent.setHelpMenu(_mHelp);

  _mHelpContents = createMenuItem(_mHelp,-42,ma);
  if( showMnemonic() ) {
      _mHelpContents.setMnemonicChar('C');
  }
  _mHelpSearch = createMenuItem(_mHelp,-43,ma);
  if( showMnemonic() ) {
      _mHelpSearch.setMnemonicChar('S');
  }

  _mHelp.addSeparator();
  _mHelpAbout = createMenuItem(_mHelp,-48,ma);
  if( showMnemonic() ) {
    _mHelpAbout.setMnemonicChar('A');
  }
}

protected void disableMenuItem(String sName)
{
    // The name must map to a created item; otherwise getMenuItem returns null and this throws.
    getMenuItem(sName).setEnabled(false);
}

public void resetMenu(IAdminProp cp)
{
   // The comparison is by identity, so calling again with the same owner does nothing, even if its
   // command list changed.
   if( _lastCmdMenuOwner == cp )
        return;
   _lastCmdMenuOwner = cp;
   try {
        // The owner is recorded before this step, so after a silently dropped exception, a retry
        // with the same owner is skipped.
        CommandProp cpa[] = (CommandProp[])cp.getProp(IAdminProp.PR_MENU_CMD_LIST);
        replaceMenu(cpa);
   } catch(Exception ignore) {}
}

protected void replaceMenu(CommandProp cp[])
{
  // A null list restores the standard bar only when command menus were installed. The rebuild
  // skips createSpecialMenu, so the service menus are not restored, and _specialMenu keeps its
  // earlier value.
  if( cp == null ) {
      if(!_cmdMenuInstalled ) return;
      _mb = new AdminMenuBar();
      createFileMenu(_mb, _ma);
      createEditMenu(_mb, _ma);
      createViewMenu(_mb, _ma);
      createObjectMenu(_mb, _ma);
      createHelpMenu(_mb, _ma);
      _frame.setAdminMenuBar(_mb);
      _cmdMenuInstalled = false;
  }
  else try {
      int nCnt = _mb.getMenuCount();
      // Removes from the end down to index 4 so the remaining indices stay valid; with six menus,
      // indices 5 and 4 go, and each item's MenuAction listener is detached first.
      for( int i = nCnt - 1; i > 3; i-- ) {
          AdminMenu mMenu = _mb.getMenu(i);
          int nItemCount = mMenu.getItemCount();
          for( int j = 0; j < nItemCount; j++ ) {
            AdminMenuItem mItem = mMenu.getItem(j);
            mItem.removeActionListener(_ma);
          }
          _mb.remove(i);
      }

      // Insert the command menus
      for( int i = 0; i < cp.length; i ++ ) {
          // Each top command becomes a menu whose items come from its own PR_MENU_CMD_LIST; a null
          // child list throws into the catch below.
          String sMenuName = (String)cp[i].getProp(IAdminProp.PR_DISPLAY_NAME);
          AdminMenu mMenu = new AdminMenu(sMenuName);
          _mb.add(mMenu);
          CommandProp cp1[] = (CommandProp[])cp[i].getProp(IAdminProp.PR_MENU_CMD_LIST);
          for( int j = 0; j < cp1.length; j++ ) {
              String sCmdName = (String)cp1[j].getProp(IAdminProp.PR_DISPLAY_NAME);
              AdminMenuItem mItem = createMenuItem(mMenu, sCmdName, _ma);
              _ma.associateCommandProp(mItem, cp1[j]);
          }
      }
      // Log and Help are appended after the command menus, so Help stays last.
      createLogMenu(_mb, _ma);
      createHelpMenu(_mb, _ma);
      _cmdMenuInstalled = true;
  }
  catch(Exception ignore) {
      AdminProp.sUnexpectedException(ignore);
      if( _mb != null ) {
          // Setting the flag first lets the null call pass its early return and rebuild the
          // standard bar.
          _cmdMenuInstalled = true;
          replaceMenu(null);
      }
  }
}

/**
 * Menu items are wired to MenuAction, not to this panel, so nothing arrives here from them.
 */
public void actionPerformed(ActionEvent e)
{

}

/**
 * Walks the event's chain of layers and, for each one, finds an item by the source's PR_CMD_ID.
 * The first layer that maps to an item updates its label or enabled flag for those two property
 * ids and then stops, including for other property ids. Failures are reported, and the next layer
 * is tried.
 */
public void adminPropertyChange(AdminPropertyChangeEvent e)
{
  for( ;; ) {
      IAdminProp cp = (IAdminProp)e.getSource();
      // Try to find menu item specifically
      try {
     AdminMenuItem mi = getMenuItem((Integer)cp.getProp(IAdminProp.PR_CMD_ID));
     if( mi != null ) {
         switch(e.getPropId()) {
            case IAdminProp.PR_DISPLAY_NAME:
                mi.setLabel((String)cp.getProp(IAdminProp.PR_DISPLAY_NAME));
            break;
            case IAdminProp.PR_ENABLED:
                mi.setEnabled(((Boolean)cp.getProp(IAdminProp.PR_ENABLED)).booleanValue());
            break;
         }
         break;   // Done
        }
      }
      catch(Exception ignore) {
        AdminProp.sUnexpectedException(ignore);
      }

      // The event doubles as an enumeration of nested events, each checked in turn.
      if( !e.hasMoreElements() ) break;
      e = (AdminPropertyChangeEvent)e.nextElement(); // try next layer
  }
}


  /**
   * For each toolbar command, finds the fixed menu item by PR_CMD_ID. Commands with no item are
   * added to _specialMenu only when they are visible, the toolbar is not global and a service menu
   * exists.
   */
  public void mergeIn(PropToolbar tb) {
      Vector v =tb.getCmdList();
      if( v == null ) return;
      for( int i = 0, size = v.size(); i < size; i++ ) {
        try {
          IAdminProp cp = (IAdminProp)v.elementAt(i);
          AdminMenuItem mi = getMenuItem((Integer)cp.getProp(IAdminProp.PR_CMD_ID));
          if( mi == null ) {
            if( tb.isVisibleCmd(cp) && _specialMenu != null && !tb.isGlobal() ) {
              try {
                mi = createMenuItem(_specialMenu,
                   (String)cp.getProp(IAdminProp.PR_DISPLAY_NAME),
                   _ma);
                _ma.associateCommandProp(mi, cp);
              }
              catch(Exception ignore) {
                AdminProp.sUnexpectedException(ignore);
              }
            }
            continue; // Either this command not in the menu
          }           // or we dont want to put it there
          // merge only if and only if we are not
          // already there
          if( getCommand(mi) == null ) {
            cp.addAdminPropertyChangeListener(this);
            setCommand(mi,cp);
          }
        }
        catch(Exception ignore) {
         AdminProp.sUnexpectedException(ignore);
        }
      }
  }
  /**
   * Mirrors mergeIn: items added to _specialMenu are found through MenuAction, removed and
   * unbound, and fixed items are unbound only from the same command.
   */
  public void mergeOut(PropToolbar tb) {
      Vector v =tb.getCmdList();
      if( v == null ) return;
      for( int i = 0, size = v.size(); i < size; i++ ) {
        try {
            IAdminProp cp = (IAdminProp)v.elementAt(i);
          AdminMenuItem mi = getMenuItem((Integer)cp.getProp(IAdminProp.PR_CMD_ID));
            if( mi == null ) {
                if( tb.isVisibleCmd(cp) && _specialMenu != null && !tb.isGlobal() ) {
                    try {
                        mi = _ma.getMenuItem(cp);
                        if( mi != null ) {
                            _specialMenu.remove(mi);
                            _ma.disassociateCommandProp(mi, cp);
                        }
                    }
                    catch(Exception ignore) {
                        AdminProp.sUnexpectedException(ignore);
                    }
                }
                continue;  // Either this command was never inserted
            }          // or we dont want to include it at all

          // Identity check, so one toolbar's mergeOut cannot unbind a command another toolbar
          // bound.
          if( getCommand(mi) == cp ) {
            cp.removeAdminPropertyChangeListener(this);
            // setCommand with null also disables the item and restores its id-based label.
            setCommand(mi,null);
          }
        }
        catch(Exception ignore) {
          AdminProp.sUnexpectedException(ignore);
        }
      }
  }

 boolean _showmnemonic = false;
 public boolean showMnemonic()
 {
  return _showmnemonic;
 }

 /**
  * Set by createSpecialMenu and null when no service menu was built; mergeIn and mergeOut add and
  * remove extra items here.
  */
 AdminMenu  _specialMenu;
}
