/*
 * Declares the basic property IDs that admin objects answer through getProp and setProp, together
 * with the flag values that make up PR_ACCESS and PR_STATUS. The flag constants sit indented under
 * the ID they belong to and are mostly single bits, combined with | and tested with &. The
 * interface extends IAdminPropFoundation, and its constants are implicitly public, static and
 * final.
 */
package oracle.ldap.admin.common;

interface IAdminPropBasic extends IAdminPropFoundation {
    static final int PR_DISPLAY_NAME =  1114113;
    static final int PR_NAME =          1048577;
    static final int PR_PARENT =        4784130;
    /**
     * Access bits combine: read plus write is 0x01 | 0x02 = 0x03, and (access & ACCESS_DELETE) !=
     * 0 tests a single right.
     */
    static final int PR_ACCESS =        2686979;
    static final int 	ACCESS_READ =            0x01;
    static final int 	ACCESS_WRITE	=        0x02;
    static final int 	ACCESS_DELETE	=        0x04;
    static final int 	ACCESS_EXISTS =          0x08;
    static final int 	ACCESS_EXTENSIBLE =      0x10;
    static final int    ACCESS_CREATE_CHILD =    0x20;
    static final int PR_PROPERTY_LIST =	282001412;
    static final int PR_ADMIN_LANG =    4784134;
    static final int PR_OBJECT_ID =     7929863;
    static final int PR_ICON =          7929864;
    static final int PR_ICON_NAME =  	1638408; //String
    static final int PR_PARENT_ID =     7929865;
    static final int PR_EDITOR =        7929866;
    static final int PR_LOGON_OBJECT =	4785223;
    static final int PR_LOGON_OBJECTS =	273220679;
    static final int PR_LOGON_BKGRND =	1639496;
    static final int PR_LAST_ERROR =    7929867;
    /**
     * A bit set of object state and view flags; CommandProp answers PR_STATUS with
     * STATUS_USE_PROPERTY_VIEW.
     */
    static final int PR_STATUS =        3080204;
    static final int 	STATUS_INVALID =                0x01;
    static final int 	STATUS_MODIFIED =               0x02;
    static final int 	STATUS_CONNECTED =              0x04;
    static final int    STATUS_USE_CRITERIA_VIEW =      0x08;
    static final int    STATUS_HAS_EDITOR =             0x10;
    static final int    STATUS_USE_TREE_VIEW =          0x20;
    static final int    STATUS_USE_TABLE_VIEW =         0x40;
    static final int    STATUS_USE_QUERY_VIEW =         0x100;
    static final int    STATUS_USE_GRAPH_VIEW =         0x200;
    static final int    STATUS_USE_CHART_VIEW =         0x400;
    static final int    STATUS_USE_SHUTTLE_VIEW =       0x800;
    static final int    STATUS_USE_TAB_VIEW =           0x1000;
    static final int    STATUS_USE_GRID_VIEW =          0x2000;
    /**
     * Has the same value, 0x2000, as STATUS_USE_GRID_VIEW, so a bit test cannot tell the two
     * apart.
     */
    static final int    STATUS_USE_PROPERTY_VIEW =      0x2000;
    static final int    STATUS_USE_LOGON_VIEW =         0x6000; // includes STATUS_USE_GRID_VIEW
    static final int    STATUS_USE_GRID_PANEL_VIEW =    0x8000;
    static final int    STATUS_USE_ORG_VIEW =           0x10000;
    static final int    STATUS_USE_SPLIT_PANEL_VIEW =   0x20000;
    static final int    STATUS_USE_WIZARD_VIEW =        0x40000;
    static final int    STATUS_USE_FILE_VIEW =          0x80000;
    static final int    STATUS_USE_CARD_VIEW =          0x400000;
    static final int    STATUS_CONNECTED_AS_ANONYMOUS = 0x800000;
    static final int    STATUS_USE_IMAGE_SELECTOR_VIEW = 0x1000000;
    /**
     * This flag, like STATUS_DISPLAY_NAME_REAONLY, STATUS_CONNECTIONLESS and STATUS_SESSION_OWNER
     * below, is zero: OR-ing it in changes nothing and (status & flag) is always zero.
     */
    static final int    STATUS_IN_EDITOR =              0x00000000;
    /**
     * STATUS_USE_IMAGE_VIEW and STATUS_USE_TEXT_VIEW both equal STATUS_USE_FILE_VIEW (0x80000), so
     * the three are one bit.
     */
    static final int    STATUS_USE_IMAGE_VIEW =         0x80000; // STATUS_USE_FILE_VIEW
    static final int    STATUS_USE_TEXT_VIEW =          0x80000;
    static final int    STATUS_HAS_CHILDREN =           0x100000;
    static final int    STATUS_CAN_HAVE_CHILDREN =      0x200000;
    static final int    STATUS_DISPLAY_NAME_REAONLY =   0x00000000;
    static final int    STATUS_CONNECTIONLESS =         0x00000000;
    static final int    STATUS_SESSION_OWNER =          0x00000000;

    static final int PR_SET_ADMIN_LANG =       4784141;
    /**
     * CommandProp answers this ID with a fresh int[] of the property IDs to display.
     */
    static final int PR_VISIBLE_PROPERTY_LIST= 282001422;
    static final int PR_STATUS_MESSAGE =       2031631;
	static final int PR_COMPARE_PROPERTY_LIST= 281608214;
	static final int PR_COPY_PROPERTY_LIST=    281608215;

	static final int PR_STR_DISPLAY_NAME =     1048600;
     // Object states
    static final int PR_OBJECT_VALID   =       8454179;
    static final int PR_CLIENT_SHUTDOWN =      8454180;
    static final int PR_CLASS_NAME =           1114150;
    static final int PR_NEW_CHILD =            5177493;
    static final int PR_DELETE_CHILD=          4784278;
    static final int PR_DELETE_CHILDREN =      273219734;
    static final int PR_CLONE =                5177495;
    // Error messages
	static final int PR_ERROR_MESSAGE =        2031760;
	static final int PR_INTERNAL_ERROR_MESSAGE= 2031761;
	static final int PR_INTERNAL_DEBUG_MESSAGE= 2031762;
    static final int PR_CONFIG_PROP_LIST =     282002580;
    static final int PR_ADMPROP_URL =          2032789;

}
