package oracle.ldap.admin.common;

/** property ids of tree views, based on the grid view */
interface IAdminPropTreeView extends IAdminPropGridView {
    /**
     * Tree view ids are added on top of the inherited grid view ids. A model answers them in the
     * same getProp/setProp switch, so each value must not collide with an id it already handles.
     */
    static final int PR_TREE_VIEW_OPEN_PATH_LIST
                                       = 270467609;
    static final int PR_TREE_VIEW_EDIT_NODE_LIST
                                       = 270467610;
    static final int PR_TREE_VIEW_EDIT_NODE
                                       = 2032155;
    static final int PR_TREE_VIEW_CHILDREN_LIST
                                       = 273612805;
    // min/max depth attributes of the current tree
    static final int PR_TREE_WINDOW_MIN= 2687139;
    static final int PR_TREE_WINDOW_MAX= 2687140;
    // name of open icon
    static final int PR_OPEN_ICON_NAME = 1638568;
    // name of close icon
    static final int PR_CLOSE_ICON_NAME= 1638408;
    static final int PR_TREE_VIEW_SELECTION
                                       = 4194830;
}
