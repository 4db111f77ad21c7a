/*
 * Integer keys for file-view properties, plus the value codes that some of those properties take.
 * It inherits IAdminPropFinder, and through it IAdminPropCommands, so an implementer sees all of
 * their constants as well.
 */
package oracle.ldap.admin.common;

interface IAdminPropFileView extends IAdminPropFinder {
  public static final int PR_FILE_NAME = 1115252;
  public static final int PR_FILE_LINE =
        2163862;
  public static final int PR_FILE_OFFSET =
        2163863;

  public static final int PR_FILE_MODIFIED =
        8455320;

  public static final int PR_FILE_ACTION =
      2163865;
    /**
     * Values for PR_FILE_ACTION run from 1 to 5, so zero matches none of them. Interface fields
     * are implicitly public static final even when static is omitted.
     */
    public final int FILE_ACTION_SAVE = 1;
    public final int FILE_ACTION_SAVE_AS = 2;
    public final int FILE_ACTION_REVERT = 3;
    public final int FILE_ACTION_UPDATE = 4;
    public final int FILE_ACTION_DELETE = 5;

  public static final int PR_CHKPOINT_FILE_NAME = 1115290;
  public static final int PR_CHKPOINT_FILE_DIR = 1115293;
  public static final int PR_CHKPOINT_FREQUENCY = 2163867;

  public static final int PR_FILE_VIEW_OBJ_LIST = 272696476;

  public static final int PR_IMAGE = 1114269;
  public static final int PR_TEXT = 1114281;

  public static final int PR_FILE_VIEW_STATUS = 2162858;
    /**
     * Bit flags for PR_FILE_VIEW_STATUS. Each is a distinct power of two, so several combine with
     * OR and are tested with AND; for example USE_TEXT | USE_FILE = 0xA.
     */
    public final int FILE_VIEW_STATUS_USE_IMAGE = 0x1;
    public final int FILE_VIEW_STATUS_USE_TEXT = 0x2;
    public final int FILE_VIEW_STATUS_USE_HTML = 0x4;
    public final int FILE_VIEW_STATUS_USE_FILE = 0x8;
    public final int FILE_VIEW_STATUS_USE_MDI = 0x10;
    public final int FILE_VIEW_STATUS_USE_RAW_IMAGE = 0x20;

}
