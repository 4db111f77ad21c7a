/*
 * Exposes static debug switches of client and common classes as boolean properties shown in a
 * grid. Each PR_ id maps to exactly one static field: getProp reads it as a Boolean, setProp
 * writes it, and registerMessages gives it a label. Because the fields are static, a change takes
 * effect at once for every user of those classes, and this object holds no state for them. Ids
 * that are not listed fall through to AdminProp.
 */
package oracle.ldap.admin.client;

import oracle.ldap.admin.client.common.AdminSearchCriteria;
import oracle.ldap.admin.client.propEditors.CriteriaView;
import oracle.ldap.admin.client.propEditors.GridView;
import oracle.ldap.admin.client.propEditors.SplitPanelView;
import oracle.ldap.admin.client.propEditors.TabView;
import oracle.ldap.admin.client.propEditors.Table;
import oracle.ldap.admin.common.AdminDirectory;
import oracle.ldap.admin.common.AdminLang;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.help.AdminHelp;

/**
 * Exposes the debug flags of the client classes as properties.
 */
class navDebugFlags extends AdminProp {

    public navDebugFlags() {
    }

    /**
     * These setProp calls take the default branch of the override below, so that branch must keep
     * delegating to AdminProp.
     */
    public void initProps() throws PropertyException {
        setProp(PR_STATUS,  STATUS_USE_GRID_VIEW);
        setProp (PR_DISPLAY_NAME, "Client");
        setProp(PR_GRID_VIEW_INSET_LEFT, 100);
    }

    /**
     * Seventeen consecutive ids, 8400896 to 8400912; adding a flag needs a new id plus a matching
     * case in getProp and setProp and a registerProp line, or it will not show up or cannot be
     * set.
     */
    public static final int PR_TABLE_DEBUG = 8400896;
    public static final int PR_ADMINLANG_DEBUG = 8400897;
    public static final int PR_ADMINSEARCHCRITERIA_DEBUG = 8400898;
    public static final int PR_CRITERIAVIEW_DEBUG = 8400899;
    public static final int PR_GRIDVIEW_DEBUG = 8400900;
    public static final int PR_SPLITPANELVIEW_DEBUG = 8400901;
    public static final int PR_TABVIEW_DEBUG = 8400902;
    public static final int PR_ADMINUTIL_DEBUG_NOTIFICATIONS = 8400903;
    public static final int PR_ADMINPROP_DEBUG_NOTIFICATIONS = 8400904;
    public static final int PR_ADMINDIRECTORY_DEBUG = 8400905;
    public static final int PR_NAVFOLDERITEM_DEBUG = 8400906;
    public static final int PR_ADMINHELP_DEBUG = 8400907;
    public static final int PR_MENUACTION_DUMP_PREF_SIZE = 8400908;
    public static final int PR_MENUACTION_DUMP_WINDOWS = 8400909;
    public static final int PR_NAVIGATORFRAME_DEBUG = 8400910;
    public static final int PR_PROPTOOLBAR_DEBUG = 8400911;
    public static final int PR_NAVIGATORFRAME_DEBUG_TRACE = 8400912;
    
    

    /**
     * Each case reads the static field live, so the grid always shows its current value even if
     * other code changed it.
     */
    public Object getProp(int type) throws PropertyException {
        switch (type) {
            case PR_TABLE_DEBUG:
                return (Table.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_ADMINLANG_DEBUG:
                return (AdminLang.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_ADMINSEARCHCRITERIA_DEBUG:
                return (AdminSearchCriteria.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_CRITERIAVIEW_DEBUG:
                return (CriteriaView.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_GRIDVIEW_DEBUG:
                return (GridView.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_SPLITPANELVIEW_DEBUG:
                return (SplitPanelView.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_TABVIEW_DEBUG:
                return (TabView.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            // Unlike the other cases, this one and the next read notification flags rather than
            // plain DEBUG fields.
            case PR_ADMINUTIL_DEBUG_NOTIFICATIONS:
                return (AdminUtil.DEBUG_NOTIFICATIONS ? Boolean.TRUE : Boolean.FALSE);

            case PR_ADMINPROP_DEBUG_NOTIFICATIONS:
                return (AdminProp.DEBUG_NOTIFICATIONS ? Boolean.TRUE : Boolean.FALSE);

            case PR_ADMINDIRECTORY_DEBUG:
                return (AdminDirectory.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_NAVFOLDERITEM_DEBUG:
                return (NavFolderItem.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_ADMINHELP_DEBUG:
                return (AdminHelp.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_MENUACTION_DUMP_PREF_SIZE:
                return (MenuAction.DUMP_PREF_SIZE ? Boolean.TRUE : Boolean.FALSE);

            case PR_MENUACTION_DUMP_WINDOWS:
                return (MenuAction.DUMP_WINDOWS ? Boolean.TRUE : Boolean.FALSE);

            case PR_NAVIGATORFRAME_DEBUG:
                return (NavigatorFrame.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_PROPTOOLBAR_DEBUG:
                return (PropToolbar.DEBUG ? Boolean.TRUE : Boolean.FALSE);

            case PR_NAVIGATORFRAME_DEBUG_TRACE:
                return (NavigatorFrame.DEBUG_TRACE ? Boolean.TRUE : Boolean.FALSE);

            // Ids not handled here, such as PR_STATUS and PR_DISPLAY_NAME, are served by
            // AdminProp.
            default:
                return super.getProp(type);
        }
    }

    /**
     * val must be a Boolean: any other type fails the cast and null fails the unboxing, and the
     * new value is written straight into the static field.
     */
    public void setProp (int type, Object val) throws PropertyException {
        switch (type) {

            // For example, setProp(PR_TABLE_DEBUG, Boolean.TRUE) sets Table.DEBUG to true, after
            // which getProp(PR_TABLE_DEBUG) returns Boolean.TRUE.
            case PR_TABLE_DEBUG:
                Table.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_ADMINLANG_DEBUG:
                AdminLang.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_ADMINSEARCHCRITERIA_DEBUG:
                AdminSearchCriteria.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_CRITERIAVIEW_DEBUG:
                CriteriaView.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_GRIDVIEW_DEBUG:
                GridView.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_SPLITPANELVIEW_DEBUG:
                SplitPanelView.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_TABVIEW_DEBUG:
                TabView.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_ADMINUTIL_DEBUG_NOTIFICATIONS:
                AdminUtil.DEBUG_NOTIFICATIONS = ((Boolean)val).booleanValue();
                return;

            case PR_ADMINPROP_DEBUG_NOTIFICATIONS:
                AdminProp.DEBUG_NOTIFICATIONS = ((Boolean)val).booleanValue();
                return;

            case PR_ADMINDIRECTORY_DEBUG:
                AdminDirectory.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_NAVFOLDERITEM_DEBUG:
                NavFolderItem.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_ADMINHELP_DEBUG:
                AdminHelp.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_MENUACTION_DUMP_PREF_SIZE:
                MenuAction.DUMP_PREF_SIZE = ((Boolean)val).booleanValue();
                return;

            case PR_MENUACTION_DUMP_WINDOWS:
                MenuAction.DUMP_WINDOWS = ((Boolean)val).booleanValue();
                return;

            case PR_NAVIGATORFRAME_DEBUG:
                NavigatorFrame.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_PROPTOOLBAR_DEBUG:
                PropToolbar.DEBUG = ((Boolean)val).booleanValue();
                return;

            case PR_NAVIGATORFRAME_DEBUG_TRACE:
                NavigatorFrame.DEBUG_TRACE = ((Boolean)val).booleanValue();
                return;

            // Keeps the standard properties working, including those set in initProps.
            default:
                super.setProp(type,val);
                return;
        }
    }

    /**
     * The superclass registrations run first, then each flag id gets its grid label with an empty
     * second text.
     */
    public void registerMessages() {
        super.registerMessages();

        registerProp(PR_TABLE_DEBUG, "Table", "");
        registerProp(PR_ADMINLANG_DEBUG, "AdminLang ", "");
        registerProp(PR_ADMINSEARCHCRITERIA_DEBUG, "AdminSearchCriteria", "");
        registerProp(PR_CRITERIAVIEW_DEBUG, "Criteria View", "");
        registerProp(PR_GRIDVIEW_DEBUG, "Grid View", "");
        registerProp(PR_SPLITPANELVIEW_DEBUG, "Split Panel View", "");
        registerProp(PR_TABVIEW_DEBUG, "Tabview", "");
        registerProp(PR_ADMINUTIL_DEBUG_NOTIFICATIONS, "AdminUtil Notifications", "");
        registerProp(PR_ADMINPROP_DEBUG_NOTIFICATIONS, "AdminProp Notifications", "");
        registerProp(PR_ADMINDIRECTORY_DEBUG, "AdminDirectory", "");
        registerProp(PR_NAVFOLDERITEM_DEBUG, "Nav Folder Item", "");
        registerProp(PR_ADMINHELP_DEBUG, "Admin Help", "");
        registerProp(PR_MENUACTION_DUMP_PREF_SIZE, "Menu Action Dump Pref Size", "");
        registerProp(PR_MENUACTION_DUMP_WINDOWS, "Menu Action Dump Windows", "");
        // Both NavigatorFrame switches, DEBUG and DEBUG_TRACE, appear under "Main Window" labels.
        registerProp(PR_NAVIGATORFRAME_DEBUG, "Main Window Debug", "");
        registerProp(PR_PROPTOOLBAR_DEBUG, "Toolbar", "");
        registerProp(PR_NAVIGATORFRAME_DEBUG_TRACE, "Main Window Trace", "");
        
    }

  /**
   * Nothing to commit, because setProp already applied each change to the static field.
   */
  public void saveChanges(int reason) throws SaveChangeException {
  }
}
