/*
 * Declares chart property IDs on top of IAdminPropCache, with the enumerated values for chart
 * status, orientation, view and type listed under their IDs.
 */
package oracle.ldap.admin.common;

interface IAdminPropChart extends IAdminPropCache {
    static final int PR_CHART_Y_AXIS_RANGE =   273743936;

    static final int PR_CHART_XLABEL_LIST =    269549633;

    static final int PR_LINE_DATA_VALUES =     273678420;

    static final int PR_CHART_COLOR_NAME_LIST = 269549634;

    static final int PR_CHART_LEGEND_NAME_LIST = 269549635;

    static final int PR_CHART_DATA_PROP_LIST = 281083972;

	static final int PR_CHART_DATA_ITEM_LIST =    272695365;

    //
    // PR_CHART_STATUS
    //
    static final int PR_CHART_STATUS =            2162758;
    /**
     * These are codes, not bits: CHART_MULOBJ_SINPROP (0x03) equals CHART_SINOBJ_MULPROP |
     * CHART_MULOBJ_MULPROP, so compare the value with == rather than testing bits.
     */
    static final int 	CHART_SINOBJ_MULPROP	  =0x01;
    static final int 	CHART_MULOBJ_MULPROP	  =0x02;
    static final int 	CHART_MULOBJ_SINPROP	  =0x03;

    //
    // PR_CHART_ORIENTATION
    //
	static final int PR_CHART_ORIENTATION =        2162759;
	static final int 	CHART_VERTICAL = 0x01;
	static final int 	CHART_HORIZONTAL = 0x02;

    //
    // PR_CHART_VIEW
    //
	static final int PR_CHART_VIEW =               2162760;
	static final int 	CHART_VIEW2D =                0x01;
	static final int 	CHART_VIEW3D =                0x02;

    static final int PR_CHART_LABEL_COLOR =        283181129;

    static final int PR_CHART_TITLE =              1114192;

    static final int PR_CHART_TITLE_COLOR =        283181137;

    static final int PR_CHART_RADIUS =             5308498;

    //
    // PR_CHART_TYPE
    //
    static final int PR_CHART_TYPE =               2162771;
    /**
     * As with the status codes, chart types 1 to 3 are exclusive values; 0x03 for a line chart is
     * not a pie and bar combination.
     */
    static final int 	CHART_TYPE_PIE =           0x01;
    static final int 	CHART_TYPE_BAR =           0x02;
    static final int 	CHART_TYPE_LINE =          0x03;

}
