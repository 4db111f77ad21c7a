/*
 * Tab control keys for the object list, status bits, each page's enabled flag and status,
 * sub-title and group title, extending IAdminPropTable.
 */
package oracle.ldap.admin.common;

interface IAdminPropTab extends IAdminPropTable {
  public static final int PR_TAB_OBJ_LIST =
        272695330;

  public static final int PR_TAB_STATUS =  2162846;
    /**
     * The TAB_STATUS_ bits 0x1 to 0x8 combine with OR and are tested with AND.
     */
    public final int TAB_STATUS_NO_GENERAL_PAGE = 0x1;
    public final int TAB_STATUS_SAVE_ON_CHANGE  = 0x2;
    public final int TAB_STATUS_DO_COMMIT       = 0x4;
    public final int TAB_STATUS_BUILD_ALL_PAGES = 0x8;

  public static final int PR_TABPAGE_ENABLED = 8389142;

  public static final int PR_TABPAGE_STATUS = 2098293;
    /**
     * The page status values 1, 2 and 4 are also single bits, so they never overlap when ORed.
     */
    public final int TABPAGE_STATUS_DISABLE = 1;
    public final int TABPAGE_STATUS_SCROLL  = 2;
    public final int TABPAGE_STATUS_BUILD_NOW = 4;

  public static final int PR_TAB_SUB_TITLE = 1115212;

  public static final int PR_TAB_GROUP_TITLE = 1639536;
}
