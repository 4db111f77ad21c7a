/*
 * Declares the IDs of command and menu properties on top of IAdminPropTreeView; CommandProp
 * handles many of them in getProp and setProp, and PR_CMD_STATUS carries its own flag bits.
 */
package oracle.ldap.admin.common;

interface IAdminPropCommands extends IAdminPropTreeView {
  static final int PR_MENU_NAME =                                          1114271;
  static final int PR_MENU_ITEMS =                                         272695456;
  static final int PR_GLOBAL_TOOLBAR_ITEMS =                               272696468;
  static final int PR_COMMAND_LIST =                                       273613313;
  static final int PR_BUTTON_COMMAND_LIST =                                273613891;
  static final int PR_DESCRIPTION =                                        1638914;
  static final int PR_COPY_RIGHTS =                                        1639539;
  /**
   * Read-only in CommandProp: reading it runs the command, writing it throws a PropertyException
   * with CANNOT_WRITE_ERROR.
   */
  static final int PR_RUN_RESULT =                                         4784643;
  static final int PR_ENABLED =                                            8978948;
  static final int PR_SELECTED =                                           8978949;
  static final int PR_MODAL =                                              8978950;
  static final int PR_AWT_DIALOG =                                         8979730;
  /**
   * Holds one of CommandProp's CMD_* values as an Integer.
   */
  static final int PR_COMMAND_TYPE =                                       2687495;
  static final int PR_CMD_ID =                                             2687496;
  static final int PR_MENU_MNEMONIC =                                      2032137;
  static final int PR_MENU_CMD_LIST =                                      273613322;
  static final int PR_CMD_LO_RANGE =                                       2687504;
  static final int PR_CMD_HI_RANGE =                                       2687505;
  static final int PR_CMD_VALUE =                                          7930386;
  static final int PR_CMD_STATUS =                                         2687509;
  /**
   * Status bits combine with |, e.g. CMD_STATUS_BACKGROUND | CMD_STATUS_DISPLAY_PROGRESS = 0x03.
   */
  static final int     CMD_STATUS_BACKGROUND =                             0x01;
  static final int     CMD_STATUS_DISPLAY_PROGRESS =                       0x02;
  static final int     CMD_STATUS_DISPLAY_STATUS =                         0x04;
  static final int PR_PRECENT_COMPLETE =                                   1638935;
  /**
   * CommandProp reads this from the sub-command when one is attached and otherwise passes the
   * request to its superclass.
   */
  static final int PR_CONFIRM_MESSAGE =                                    1639168;
  static final int PR_CMD_ACTIVE =                                         8978957;
  /**
   * Set through CommandProp.setSubCmd, which also moves that command's change listener to the new
   * sub-command.
   */
  static final int PR_SUBCMD =                                             4784659;
}
