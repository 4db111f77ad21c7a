/*
 * Main-window keys for titles, arguments, version, editing or replacing objects in the navigator
 * or editor, progress, cancel and revert, splash screen, icon, preference window size, debug
 * object and button status. It extends IAdminPropBasic, and IAdminPropHelp builds on it.
 */
package oracle.ldap.admin.common;

interface IAdminPropMainWindow extends IAdminPropBasic {
  public static final int PR_MAIN_WINDOW_TITLE = 2032709;

  public static final int PR_ABOUT_PRODUCT_TITLE =
    2032710;

  public static final int PR_EDITOR_TITLE =
    2031768;

  public static final int PR_APPLICATION_ARGS = 270074009;

  public static final int PR_STR_VERSION = 1048731;

  /**
   * Three object-placement keys: edit in the navigator, replace in the navigator and replace in
   * the editor, with standalone editing below.
   */
  public static final int PR_EDIT_OBJ_IN_NAVIGATOR = 4784293;

  public static final int PR_REPLACE_OBJ_IN_NAVIGATOR = 4785227;

  public static final int PR_REPLACE_OBJ_IN_EDITOR = 4785229;


  public static final int PR_EDIT_OBJ_STANDALONE = 4784294;

  public static final int PR_PROGRESS_OBJECT = 4785303;

  public static final int PR_EDITOR_CANCEL = 2163220;

  public static final int PR_EDITOR_REVERT = 2163740;

  //
  // application(editor) splash screen and icon.
  //
  public static final int PR_SPLASH_SCREEN = 1639543;

  public static final int PR_APP_ICON = 1639544;

  //
  // Preference window height and width.
  //
  public static final int PR_PREF_WIN_HEIGHT = 2688122;

  public static final int PR_PREF_WIN_WIDTH = 2688123;

  public final static int PR_DEBUG_OBJ = 5178518;

  //
  // Bit Flag for Main Button Status
  //
  public final static int PR_MAIN_BUTTON_STATUS = 3081366;
      /**
       * One bit per button from 0x1 to 0x10. NO_BUTTONS ORs all five into 0x1F, so status &
       * MAIN_BUTTON_STATUS_NO_BUTTONS is non-zero if any of those bits is set.
       */
      public final static int MAIN_BUTTON_STATUS_NO_OK_BTN = 0x1;
      public final static int MAIN_BUTTON_STATUS_NO_CANCEL_BTN  = 0x2;
      public final static int MAIN_BUTTON_STATUS_NO_APPLY_BTN  = 0x4;
      public final static int MAIN_BUTTON_STATUS_NO_REVERT_BTN  = 0x8;
      public final static int MAIN_BUTTON_STATUS_NO_HELP_BTN  = 0x10;
      public final static int MAIN_BUTTON_STATUS_NO_BUTTONS  =  MAIN_BUTTON_STATUS_NO_OK_BTN |
                                                                MAIN_BUTTON_STATUS_NO_CANCEL_BTN |
                                                                MAIN_BUTTON_STATUS_NO_APPLY_BTN |
                                                                MAIN_BUTTON_STATUS_NO_REVERT_BTN |
                                                                MAIN_BUTTON_STATUS_NO_HELP_BTN;
}
