/*
 * Grid panel keys for its object list, constraint list, layout direction, status, group title and
 * description, extending the file-view keys.
 */
package oracle.ldap.admin.common;

interface IAdminPropGridPanel extends IAdminPropFileView {
  public static final int PR_GRID_PANEL_OBJ_LIST = 272630352;

  public static final int PR_GRID_PANEL_GBC_LIST =
                              275776081;

    public static final int PR_GRID_PANEL_LAYOUT = 2097746;

      /**
       * The layout values are 1 and 2, so zero matches neither.
       */
      public static final int GRID_PANEL_LAYOUT_HORIZONTAL = 1;
      public static final int GRID_PANEL_LAYOUT_VERTICAL   = 2;

    public static final int PR_GRID_PANEL_STATUS = 2098294;
      /**
       * The only status value defined is 1.
       */
      public static final int GRID_PANEL_STATUS_SCROLL = 1;

    public static final int PR_GRID_PANEL_GROUP_TITLE = 1639543;
    public static final int PR_GRID_PANEL_DESCRIPTION = 1639583;
}
