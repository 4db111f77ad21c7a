/*
 * Property keys and value codes for a grid view: tab lists, groups, visible-property lists, unit
 * names, status and command flags, list-of-values settings, insets and button labels. It extends
 * IAdminPropChart. The int fields are compile-time constants, while the PU_ time-unit strings are
 * filled in from ClientLang getters when the interface is first initialized.
 */
package oracle.ldap.admin.common;

interface IAdminPropGridView extends IAdminPropChart {
    /**
     * Four tab-related list keys, for tab names, properties, help topics and help files, with
     * values close together.
     */
    public static final int PR_GRID_VIEW_TAB_NAME_LIST =
        269550656;

    public static final int PR_GRID_VIEW_TAB_PROP_LIST =
        269550657;

    public static final int PR_GRID_VIEW_TAB_HELPTOPIC_LIST =
        269550752;

    public static final int PR_GRID_VIEW_TAB_HELPFILE_LIST =
        269550753;

    public static final int PR_GROUP_NAME_LIST =
        269550621;

    public static final int PR_GROUP_GBC_LIST =
        7406622;

    public static final int PR_GRID_VIEW_INNER_OBJECT =
        8455199;

    public static final int PR_VISIBLE_PROPERTY_GBC_LIST =
        275841152;

    public static final int PR_VISIBLE_PROPERTY_LIST_OF_VALUES =
        276758675;

    public static final int PR_VISIBLE_PROPERTY_LIST_OF_UNITS =
        270467219;

    /**
     * The length and byte unit names are fixed literals, so code that compares against them should
     * use these constants rather than retyping the text.
     */
    public static final String PU_INCHES = "inches";
    public static final String PU_FEET = "feet";
    public static final String PU_YARDS = "yards";
    public static final String PU_MILES = "miles";

    /**
     * These time units come from ClientLang calls rather than literals, so they are not
     * compile-time constants. They cannot serve as switch case labels, and comparisons must call
     * equals against these fields.
     */
    public static final String PU_SECONDS = ClientLang.getStrSeconds();
    public static final String PU_MINUTES = ClientLang.getStrMinutes();
    public static final String PU_HOURS = ClientLang.getStrHours();
    public static final String PU_DAYS = ClientLang.getStrDays();
    public static final String PU_WEEKS = ClientLang.getStrWeeks();
    public static final String PU_MONTHS = ClientLang.getStrMonths();
    public static final String PU_YEARS = ClientLang.getStrYears();

    public static final String PU_BYTES = "bytes";
    public static final String PU_KILOBYTES = "kilobytes";
    public static final String PU_MEGABYTES = "megabytes";
    public static final String PU_GIGABYTES = "gigabytes";

    //
    // The below property define the width, height or length of the grid
    // view.
    //
    public static final int PR_VISIBLE_PROPERTY_LIST_OF_WIDTH =
        282001953;
    public static final int PR_VISIBLE_PROPERTY_LIST_OF_LENGTH =
        282001952;
    public static final int PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT =
        282001954;

    public static final int PR_LOGON_TITLE =
        2031764;

    /**
     * Status key that holds the GRID_VIEW_STATUS_ bit flags below; fields declared public final
     * without static are still static.
     */
    public static final int PR_GRID_VIEW_STATUS = 2687386;

        /**
         * The flags are distinct powers of two from 0x1 to 0x400000, so any set of them ORs into
         * one int. NO_SCROLLBARS is NO_VSCROLLBAR | NO_HSCROLLBAR = 0x30, and an AND with it is
         * non-zero when either bit is set.
         */
        public final int GRID_VIEW_STATUS_NO_CANCEL_BUTTON = 0x1;
        public final int GRID_VIEW_STATUS_NO_SAVE_BUTTON = 0x2;
        public final int GRID_VIEW_STATUS_USE_DIALOG = 0x4;
        public final int GRID_VIEW_STATUS_SET_MODAL = 0x8;
        public final int GRID_VIEW_STATUS_NO_VSCROLLBAR = 0x10;
        public final int GRID_VIEW_STATUS_NO_HSCROLLBAR = 0x20;
        public final int GRID_VIEW_STATUS_NO_SCROLLBARS =  GRID_VIEW_STATUS_NO_VSCROLLBAR |
                                                           GRID_VIEW_STATUS_NO_HSCROLLBAR;

        /**
         * Button placement uses one bit per side, from NORTH 0x80 through WEST 0x400, next to the
         * label-placement bit 0x40.
         */
        public final int GRID_VIEW_STATUS_PLACE_LABEL_ABOVE = 0x40;
        public final int GRID_VIEW_STATUS_PLACE_BTNS_NORTH  = 0x80;
        public final int GRID_VIEW_STATUS_PLACE_BTNS_SOUTH  = 0x100;
        public final int GRID_VIEW_STATUS_PLACE_BTNS_EAST   = 0x200;
        public final int GRID_VIEW_STATUS_PLACE_BTNS_WEST   = 0x400;
        /**
         * The flags from NO_CACHE_PROPS 0x800 up to EXPAND_ADMINOBJ 0x400000 each take the next
         * higher bit, so none of them collides with the placement bits.
         */
        public final int GRID_VIEW_STATUS_NO_CACHE_PROPS    = 0x800;
        public final int GRID_VIEW_STATUS_NO_STR_TRIM       = 0x1000;
        public final int GRID_VIEW_STATUS_NO_BLANK_RM       = 0x2000;
        public final int GRID_VIEW_STATUS_NO_EXTERN_COMMIT  = 0x4000;
        public final int GRID_VIEW_STATUS_MIN_LIST_HEIGHT   = 0x8000;
        public final int GRID_VIEW_STATUS_DONT_LABEL        = 0x10000;
        public final int GRID_VIEW_STATUS_USE_ENABLE_FLDS   = 0x20000;
        public final int GRID_VIEW_STATUS_ENABLE_FLDS_LAY   = 0x40000;
        public final int GRID_VIEW_STATUS_NO_LABEL_SUBOBJ   = 0x80000;
        public final int GRID_VIEW_STATUS_USE_BROWSE_BTN    = 0x100000;
        public final int GRID_VIEW_STATUS_USE_CHK_GRP       = 0x200000;
        public final int GRID_VIEW_STATUS_EXPAND_ADMINOBJ   = 0x400000;

    public static final int PR_GRID_VIEW_TABLE_COL_NAMES =
        270074403;

    public static final int PR_GRID_VIEW_TABLE_ROW_NAMES =
        270074404;

    public static final int PR_GRID_VIEW_TABLE_SKIP_ROWS =
        2687525;

    public static final int PR_GRID_VIEW_SAVE_BTN_LABEL =
        1638811;

    public static final int PR_GRID_VIEW_CANCEL_BTN_LABEL =
        1638812;

    public static final int PR_GRID_VIEW_COMAND_BTN_LIST =
        273219997;

    public static final int PR_GRID_VIEW_INSETS =
        7930270;

    public static final int PR_GRID_VIEW_COMMAND_LIST =
        273219999;

    public static final int PR_GRID_VIEW_COMMAND_STATUS =
        2687264;
        /**
         * The actions SAVE to REBUILD use 0x1 to 0x20, and the callback options sit at 0x10000 and
         * 0x20000. An action and an option therefore combine without overlap; for example SAVE |
         * POST_CALLBACK = 0x10001.
         */
        public final int GVCMD_STATUS_SAVE          = 0x1;
        public final int GVCMD_STATUS_CANCEL        = 0x2;
        public final int GVCMD_STATUS_REVERT        = 0x4;
        public final int GVCMD_STATUS_SETPROPS      = 0x8;
        public final int GVCMD_STATUS_UPDATE        = 0x10;
        public final int GVCMD_STATUS_REBUILD       = 0x20;
        public final int GVCMD_STATUS_POST_CALLBACK = 0x10000;
        public final int GVCMD_STATUS_NO_CALLBACK   = 0x20000;

    public static final int PR_GRID_VIEW_GROUP_TITLE =
        1638690;

    public static final int PR_GRID_VIEW_LOV_STATUS =
        2688106;
        /**
         * Bits for PR_GRID_VIEW_LOV_STATUS, each tested with AND against the stored status.
         */
        public final int GRID_VIEW_LOV_STATUS_USE_BROWSE_BTN        = 0x1;
        public final int GRID_VIEW_LOV_STATUS_USE_CHILDREN_CHOICE   = 0x2;
        public final int GRID_VIEW_LOV_STATUS_USE_SHUTTLE           = 0x4;
        public final int GRID_VIEW_LOV_STATUS_USE_TABLE             = 0x4;
        public final int GRID_VIEW_LOV_STATUS_DONT_CREATE_LABEL     = 0x8;

    public static final int PR_GRID_VIEW_LOV_CHILDREN =
        276366443;

    public static final int PR_GRID_VIEW_LOV_TABLE_ROW_ID_PROP =
        2688108;

    public static final int PR_GRID_VIEW_LOV_BROWSE_ICON =
        1639538;

    public static final int PR_GRID_VIEW_PROP_DISABLE_LIST =
        281609325;

    public static final int PR_GRID_VIEW_PROPS_WITH_HIDDEN_LABELS =
        281609326;

    public static final int PR_GRID_VIEW_PROPS_HIDDEN =
        281609329;

    public static final int PR_GRID_VIEW_SYNC_PROPS_LIST =
        281609327;

    public static final int PR_GRID_VIEW_BROWSE_ICON_LIST =
        270074994;

    public static final int PR_GRID_VIEW_PROP_GROUP_TITLE_LIST =
        270075001;

    /**
     * Per-side inset keys with consecutive values from left to bottom, followed by INSET_ALL.
     */
    public static final int PR_GRID_VIEW_INSET_LEFT  =
        2163836;

    public static final int PR_GRID_VIEW_INSET_TOP   =
        2163837;

    public static final int PR_GRID_VIEW_INSET_RIGHT  =
        2163838;

    public static final int PR_GRID_VIEW_INSET_BOTTOM  =
        2163839;

    public static final int PR_GRID_VIEW_INSET_ALL  =
        2163840;

    /** How much extra space to reserve on the property label. */
    public static final int PR_GRID_VIEW_EXTRA_LABEL_SIZE  =
        2163876;

    public static final int PR_GRID_VIEW_SKIP_SAVECHANGE  =
        8455333;
}
