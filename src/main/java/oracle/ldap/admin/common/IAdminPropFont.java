/*
 * Keys for font color, style, name and size, layered on IAdminPropSplitPanel so that the graph
 * interfaces extending this one inherit them.
 */
package oracle.ldap.admin.common;

interface IAdminPropFont extends IAdminPropSplitPanel {
  public static final int PR_FONT_COLOR = 12583682;
    /**
     * Enumerated values for PR_FONT_COLOR, not bits; zero is FONT_COLOR_NORMAL.
     */
    public final int FONT_COLOR_NORMAL = 0;
    public final int FONT_COLOR_CONNECTED = 1;
    public final int FONT_COLOR_DISCONNECTED = 2;
    public final int FONT_COLOR_ACTIVE = 3;
    public final int FONT_COLOR_INACTIVE = 4;

  public static final int PR_FONT_STYLE = 2097923;
    /**
     * NORMAL is zero, meaning no bits are set, while BOLD | ITALIC = 0x3 selects both styles.
     */
    public final int FONT_STYLE_NORMAL = 0;
    public final int FONT_STYLE_BOLD = 0x1;
    public final int FONT_STYLE_ITALIC = 0x2;

  public static final int PR_FONT_NAME = 1049116;

  public static final int PR_FONT_SIZE = 2097693;
  public static final int PR_FONT_SIZE_DELTA = 2098310;
}
