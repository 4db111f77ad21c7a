/*
 * Node property keys covering display, color, editability, ports, image, flash state, gauges,
 * expansion, the neighbour in each compass direction, and layout direction with its indent. It
 * extends IAdminPropGraph, and the label, line, port and gauge interfaces inherit these keys.
 */
package oracle.ldap.admin.common;

interface IAdminPropGraphNode extends IAdminPropGraph {
  public static final int PR_NODE_DISPLAY = 2098192;

  /**
   * FILL = 0x1 and DRAW = 0x2 combine to 0x3. They share their values with SHAPE_RECTANGLE and
   * SHAPE_OVAL from IAdminPropGraph, so the property a value is read from decides which meaning
   * applies.
   */
  public static final int SHAPE_FILL = 0x1;
  public static final int SHAPE_DRAW = 0x2;

  public static final int PR_ISEDITABLE = 8389687;
  public static final int PR_NODE_COLOR = 12583945;

  public static final int PR_NODE_PORT_LIST = 272630804;

  public static final int PR_NODE_IMAGE = 1049653;

  public static final int PR_NODE_FLASH_STATE = 8389686;

  /**
   * Keys for the nodes at a line's two ends are declared here beside the node keys; the keys for
   * the port ends are in IAdminPropGraphLine.
   */
  public static final int PR_LINE_FROM_NODE = 4195332;
  public static final int PR_LINE_TO_NODE = 4195333;

  public static final int PR_NODE_GAUGE_LIST = 272630785;

    public static final int PR_NODE_EXPAND_OBJECT = 4195100;
    /**
     * Both names hold the same key, so reading or writing either one reaches the same property.
     */
    public static final int PR_GRAPH_EXPAND_OBJECT = PR_NODE_EXPAND_OBJECT;

  /**
   * Neighbour keys, one per compass direction, with consecutive values from east to south.
   */
  public static final int PR_NODE_EAST_OF_NODE = 4195457;
  public static final int PR_NODE_WEST_OF_NODE = 4195458;
  public static final int PR_NODE_NORTH_OF_NODE = 4195459;
  public static final int PR_NODE_SOUTH_OF_NODE = 4195460;

  /**
   * How this node is placed relative to other nodes, as a combination of the
   * NODE_DIRECTION_* flags below.
   */
  public static final int PR_NODE_DIRECTION = 2098309;
    /**
     * Each direction flag is a distinct bit from 0x1 to 0x800, so one PR_NODE_DIRECTION value can
     * carry several of them; for example NEW_LINE | INDENT_IN = 0xA.
     */
    public static final int NODE_DIRECTION_LEFT      = 0x0001;
    public static final int NODE_DIRECTION_NEW_LINE  = 0x0002;
    public static final int NODE_DIRECTION_NEW_LINE_NEXT = 0x0004;
    public static final int NODE_DIRECTION_INDENT_IN    = 0x0008;
    public static final int NODE_DIRECTION_INDENT_OUT   = 0x0010;
    public static final int NODE_DIRECTION_INDENT_NEXT  = 0x0020;
    public static final int NODE_DIRECTION_INDENT_BSTART = 0x0040;
    public static final int NODE_DIRECTION_INDENT_BEND   = 0x0080;
    // this places the node in the next line but does not indent for the coming node
    public static final int NODE_DIRECTION_WRAP_POINT   = 0x0100;

    /**
     * The TMP and NLN variants use bits 0x200 to 0x800, above WRAP_POINT, so they never overlap
     * the plain indent flags.
     */
    public static final int NODE_DIRECTION_INDENT_OUT_TMP   = 0x0200;
    public static final int NODE_DIRECTION_INDENT_OUT_NLN   = 0x0400;

    public static final int NODE_DIRECTION_INDENT_IN_TMP   = 0x0800;


  public static final int PR_NODE_DIRECTION_INDENT = 2098319;

}
