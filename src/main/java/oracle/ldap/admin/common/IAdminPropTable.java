package oracle.ldap.admin.common;

/**
 * Property ids of table models.
 */
interface IAdminPropTable extends IAdminPropCriteria {
  // information about the table itself
  static final int PR_TABLE_LIST_COLUMN_SEPARATOR = 2032714;
  /** group label of this table */
  static final int PR_TABLE_GROUP_LABEL  = 2032706;
  /** group title of this table */
  static final int PR_TABLE_GROUP_TITLE  = 2032707;
  /** description of this table */
  static final int PR_TABLE_DESCRIPTION  = 2032708;
  // list of table columns, see IAdminPropTableColumn
  static final int PR_TABLE_COLUMN_PROP_LIST
                                          = 282001424;
  // list of table rows, see IAdminPropTableRow
  static final int PR_TABLE_ROW_LIST     = 273219601;
  // information about scrolling attributes
  // note: number of rows available
  static final int PR_TABLE_ROW_COUNT = 2686994;
  // note: number of columns available
  static final int PR_TABLE_COLUMN_COUNT = 2686995;
  // note: lowest page start offset
  static final int PR_TABLE_WINDOW_MIN   = 2686996;
  // note: highest page start offset
  static final int PR_TABLE_WINDOW_MAX   = 2686997;
  // known attributes
  static final int PR_TABLE_ATTRIBUTES   = 2162713;
    /**
     * Bit flags OR-ed into the int value of PR_TABLE_ATTRIBUTES. Each flag uses its own bit, so
     * any mix can be tested with AND. These ids are static final int compile-time constants, so
     * callers that switch on them keep the old number until they are recompiled.
     */
    static final int TABLE_ATTR_CAN_ADD          = 0x01;
    static final int TABLE_ATTR_CAN_DELETE       = 0x02;
    static final int TABLE_ATTR_CAN_ORDERED      = 0x04;
    static final int TABLE_ATTR_CAN_MULTI_SELECT = 0x08;
    static final int TABLE_ATTR_CAN_EDIT_IN_PLACE= 0x10;
  // list of column widths, parallels list of columns
  static final int PR_TABLE_COLUMN_WIDTH_LIST
                                          = 281083936;
  // list of column names
  static final int PR_TABLE_COLUMN_NAME_LIST
                                          = 269549601;
  // information about the table state
  static final int PR_TABLE_STATUS       = 2162725;
    /**
     * Bit flags OR-ed into the int value of PR_TABLE_STATUS. For example, VERTICAL_SEPARATOR |
     * DISALLOW_DELETE gives 0x005. TableSelector always reports ALLOW_SAVE_CHANGES and
     * NOTIF_SELECTION as set.
     */
    static final int TABLE_STATUS_VERTICAL_SEPARATOR   =     0x001;
    static final int TABLE_STATUS_HORIZONTAL_SEPARATOR =     0x002;
    static final int TABLE_STATUS_DISALLOW_DELETE      =     0x004;
    static final int TABLE_STATUS_DISALLOW_CREATE      =     0x008;
    static final int TABLE_STATUS_DISALLOW_MOVE        =     0x010;
    static final int TABLE_STATUS_DISALLOW_SORT        =     0x020;
    static final int TABLE_STATUS_NOTIF_SELECTION      =     0x040;
    static final int TABLE_STATUS_DISALLOW_OPEN        =     0x080;
    static final int TABLE_STATUS_DISALLOW_EDIT        =     0x100;
    static final int TABLE_STATUS_SERVER_SORT          =     0x200;
    static final int TABLE_STATUS_VIRTUAL_LIST         =     0x400;
    static final int TABLE_STATUS_ALLOW_SAVE_CHANGES   =     0x800;
    static final int TABLE_STATUS_SINGLE_SELECTION     =    0x1000;
    static final int TABLE_STATUS_DONT_USE_BUTTONS     =    0x2000;
    static final int TABLE_STATUS_PLACE_BTNS_EAST      =    0x4000;
    static final int TABLE_STATUS_HIDE_TOOLBAR_BTNS    =    0x8000;
    /**
     * Flags from here on sit above 0xFFFF, so the status value must stay a full int and must not
     * be narrowed to short or char.
     */
    static final int TABLE_STATUS_LIMIT_SIZE           =   0x10000;
    static final int TABLE_STATUS_ALLOW_FIND           =   0x20000;
  /** gets/sets color of the specified PR_TABLE_ROW row */
  static final int PR_TABLE_ROW_COLOR    = 13172890;
  // row height in single or multiline mode
  static final int PR_TABLE_ROW_HEIGHT   = 2687130;
  /** list of values to be applied to selected objects of this round,
    the value itself is a vector of property specifications,
    see IAdminPropPropertySpec.
  */
  static final int PR_TABLE_PROPERTY_LIST_OF_VALUES
                                         = 276758684;
  /** index into <tt>PR_TABLE_ROW_LIST</tt> where the list starts
    initially. e.g. if this table displays rows 30 - 50 of an original 100
    rows, <tt>PR_TABLE_ROW_COUNT</tt> is 50, <tt>PR_TABLE_TOP_ROW</tt> is
    30 */
  static final int PR_TABLE_TOP_ROW      = 5177501;
  // information about the state of rows.
  // is there is a current selection of the table data<p>
  // if getProp returns null, it is not pointing to any selection at the moment.
  // else, it points to selected data set of the model
  static final int PR_TABLE_SELECTION    = 273220105;
  // is the minimum number of selected items for command processing <p>
  // to be used by command processing models to find out how many
  // items at least must be selected
  static final int PR_TABLE_SELECTION_CMD_MIN_COUNT
                                         = 2687498;
  // is the maximum number of selected items for command processing <p>
  // to be used by command processing models to find out how many
  // items at most may be selected
  static final int PR_TABLE_SELECTION_CMD_MAX_COUNT
                                         = 2687499;
  // which commands are possible to run on the currently selected rows
  static final int PR_TABLE_COMMAND_LIST = 273220108;
  /**
   * Ids for the edit button label, the find button label and the find help topic and file. Like
   * the other ids here, they are matched by exact value in getProp/setProp switches, so changing a
   * number changes which case handles it.
   */
  static final int PR_TABLE_EDIT_BTN_LABEL
                                         = 1639559;
  static final int PR_TABLE_FIND_BTN_LABEL
                                         = 1639560;
  static final int PR_TABLE_FIND_HELP_TOPIC
                                         = 1639586;
  static final int PR_TABLE_FIND_HELP_FILE
                                         = 1639587;
}
