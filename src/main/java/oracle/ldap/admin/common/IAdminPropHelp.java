/*
 * Help keys for topic, directory, base file name, an EM base file name and title, extending the
 * main-window keys.
 */
package oracle.ldap.admin.common;

interface IAdminPropHelp extends IAdminPropMainWindow {
  public static final int PR_HELP_TOPIC = 1048745;

  public static final int PR_HELP_DIR_NAME = 1049119;

  public static final int PR_HELP_BASE_FILE_NAME = 1049370;
  //
  // EM Help file constants.
  //
  public static final int PR_EM_HELP_BASE_FILE_NAME = 1049873;

  public static final int PR_HELP_TITLE = 1049371;
}
