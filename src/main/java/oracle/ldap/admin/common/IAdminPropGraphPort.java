/*
 * Port keys for name, order, color, owning node, placement side, attached lines, shape, display
 * and child ports. It extends the line-label interface, so its implementers inherit all of the
 * line and node keys.
 */
package oracle.ldap.admin.common;

/**
 * This is the property interface for setting and getting the port attribute.
 */
interface IAdminPropGraphPort extends IAdminPropGraphLineLabel {
  public static final int PR_PORT_NAME = 1049621;

  public static final int PR_PORT_ORDER = 2098198;

  public static final int PR_PORT_COLOR = 12583959;

  public static final int PR_PORT_NODE = 4195352;

  public static final int PR_PORT_PLACEMENT = 2098201;
    /**
     * Placement codes 1 to 4 for right, left, top and bottom; zero names no side.
     */
    public static final int PORT_PLACEMENT_RIGHT  = 1;
    public static final int PORT_PLACEMENT_LEFT   = 2;
    public static final int PORT_PLACEMENT_TOP    = 3;
    public static final int PORT_PLACEMENT_BOTTOM = 4;

  public static final int PR_PORT_LINE_LIST = 272630816;

  public static final int PR_PORT_SHAPE = 2098227;

  public static final int PR_PORT_DISPLAY = 2098228;

  public static final int PR_PORT_CHILDREN_LIST = 273613880;

}
