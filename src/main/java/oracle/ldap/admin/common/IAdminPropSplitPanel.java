/*
 * Split panel keys for its object list and for its layout, whose two values are 1 and 2, extending
 * the grid panel keys.
 */
package oracle.ldap.admin.common;

interface IAdminPropSplitPanel extends IAdminPropGridPanel {
    public static final int PR_SPLIT_PANEL_OBJ_LIST =
        272630384;

    public static final int PR_SPLIT_PANEL_LAYOUT =
        2097777;

        public final int SPLIT_PANEL_LAYOUT_HORIZONTAL = 1;
        public final int SPLIT_PANEL_LAYOUT_VERTICAL   = 2;
}
