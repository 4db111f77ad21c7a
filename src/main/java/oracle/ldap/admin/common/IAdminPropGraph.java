/*
 * Graph-level property keys (status, auto-expand, node shape, node list, title, image and layout)
 * together with the codes their values use. It extends IAdminPropFont, and the node, line, port
 * and gauge interfaces build on this one in turn.
 */
package oracle.ldap.admin.common;

interface IAdminPropGraph extends IAdminPropFont {
  public static final int PR_GRAPH_STATUS = 2098277;

  public static final int PR_GRAPH_NODE_AUTO_EXPAND = 8389738;

  public static final int PR_GRAPH_NODE_SHAPE = 2098176;
    /**
     * Shape codes for PR_GRAPH_NODE_SHAPE. The GRAPH_NODE_SHAPE_ names below carry the same values
     * 0 to 4, so either set compares equal against a stored shape.
     */
    public static final int SHAPE_NONE = 0;
    public static final int SHAPE_RECTANGLE = 1;
    public static final int SHAPE_OVAL = 2;
    public static final int SHAPE_IMAGE = 3;
    public static final int SHAPE_LABEL = 4;

    public static final int GRAPH_NODE_SHAPE_NONE = 0;
    public static final int GRAPH_NODE_SHAPE_RECTANGLE = 1;
    public static final int GRAPH_NODE_SHAPE_OVAL = 2;
    public static final int GRAPH_NODE_SHAPE_IMAGE = 3;
    public static final int GRAPH_NODE_SHAPE_LABEL = 4;

  public static final int PR_GRAPH_NODE_LIST =  272630786;

  public static final int PR_GRAPH_TITLE = 1049607;

  public static final int PR_GRAPH_IMAGE = 1049112;

  public static final int PR_GRAPH_LAYOUT = 2098184;
    /**
     * Layout codes start at 1, so a PR_GRAPH_LAYOUT value of zero matches none of them.
     */
    public static final int GRAPH_LAYOUT_NONE = 1;
    public static final int GRAPH_LAYOUT_ORG  = 2;
    public static final int GRAPH_LAYOUT_BTREE = 3;
    public static final int GRAPH_LAYOUT_CLUSTERED = 4;
    public static final int GRAPH_LAYOUT_LINKLIST = 5;
    public static final int GRAPH_LAYOUT_DIRECTED = 6;

}
