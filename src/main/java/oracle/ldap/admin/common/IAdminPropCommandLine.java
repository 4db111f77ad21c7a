/*
 * Declares command-line counterparts of property IDs on top of IAdminPropPersist, plus the
 * PR_CMDLINE_FLAGS property and its values.
 */
package oracle.ldap.admin.common;

interface IAdminPropCommandLine extends IAdminPropPersist {
  static final int PR_CMDLINE_FLAGS =                              2163790;
   /**
    * Zero, so it sets no bit in PR_CMDLINE_FLAGS and (flags & it) is always zero.
    */
   static final int     CMDLINE_FLAGS_HIDE_TREE_VIEW_CHILDREN =                 0;
   /**
    * Each PR_CMDLINE_ ID whose counterpart appears in these files equals that ID plus
    * CMDLINE_PROP_MARK (0x1000 = 4096): PR_CMDLINE_DISPLAY_NAME 1118209 is PR_DISPLAY_NAME 1114113
    * + 4096, and the same offset holds for the status, description, run result, command list,
    * button command list, visible property list and card object list IDs.
    */
   static final int     CMDLINE_PROP_MARK =                                     0x1000;

  static final int PR_CMDLINE_STR_VERSION =                        1052827;
  static final int PR_CMDLINE_STATUS =                             3084300;
  static final int PR_CMDLINE_WIZARD_PAGE_CAN_FINISH =             8393862;
  static final int PR_CMDLINE_WIZARD_NEXT_OBJ =                    4199198;
  static final int PR_CMDLINE_GRID_PANEL_OBJ_LIST =                272634448;
  static final int PR_CMDLINE_TAB_STATUS =                         2166942;
  static final int PR_CMDLINE_DISPLAY_NAME =                       1118209;

  static final int PR_CMDLINE_TABLE_COLUMN_NAME_LIST =             269553697;
  static final int PR_CMDLINE_TABLE_COLUMN_PROP_LIST =             282005520;
  static final int PR_CMDLINE_TABLE_ROW_LIST =                     273223697;

  static final int PR_CMDLINE_RUN_RESULT =                         4788739;
  static final int PR_CMDLINE_DESCRIPTION =                        1643010;
  static final int PR_CMDLINE_TABLE_SELECTION =                    273224201;
  static final int PR_CMDLINE_COMMAND_LIST =                       273617409;
  static final int PR_CMDLINE_TABLE_COMMAND_LIST =                 273224204;
  static final int PR_CMDLINE_GRID_VIEW_COMMAND_LIST =             273224095;
  static final int PR_CMDLINE_VISIBLE_PROPERTY_LIST =              282005518;
  static final int PR_CMDLINE_TREE_VIEW_CHILDREN_LIST =            273616901;
  static final int PR_CMDLINE_TAB_OBJ_LIST =                       272699426;
  static final int PR_CMDLINE_EDITOR_TITLE =                       2035864;
  static final int PR_CMDLINE_CARD_OBJ_LIST =                      272700518;
  static final int PR_CMDLINE_SPLIT_PANEL_OBJ_LIST =               272634480;
  static final int PR_CMDLINE_VISIBLE_PROPERTY_LIST_OF_VALUES =    276762771;
  static final int PR_CMDLINE_TABPAGE_ENABLED =                    8393238;
  static final int PR_CMDLINE_BUTTON_COMMAND_LIST =                273617987;
  static final int PR_CMDLINE_WIZARD_FIRST_OBJ =                   4199197;
  static final int PR_CMDLINE_WIZARD_FINISH =                      4199451;
}
