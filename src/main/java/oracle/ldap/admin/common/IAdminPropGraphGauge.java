/*
 * Gauge keys for the value and its min/max range, title, three zones, type, image, gradations,
 * flash state and on/off state. It extends IAdminPropGraphPort, the end of the graph chain, so
 * implementers also see every graph, font and panel constant.
 */
package oracle.ldap.admin.common;

interface IAdminPropGraphGauge extends IAdminPropGraphPort {
  public static final int PR_GAUGE_VALUE = 5243984;
  public static final int PR_GAUGE_MIN_VAL = 5243985;
  public static final int PR_GAUGE_MAX_VAL = 5243986;
  public static final int PR_GAUGE_TITLE = 1049683;
  public static final int PR_GAUGE_ZONE_NORMAL = 273679444;
  public static final int PR_GAUGE_ZONE_LOW = 273679445;
  public static final int PR_GAUGE_ZONE_HIGH = 273679446;

  public static final int PR_GAUGE_TYPE = 2098263;
    /**
     * Gauge type codes run from 1 to 5 and are plain values rather than bits; zero is none of
     * them.
     */
    public static final int GAUGE_TYPE_ANALOG = 1;
    public static final int GAUGE_TYPE_DIGITAL = 2;
    public static final int GAUGE_TYPE_SIGNAL = 3;
    public static final int GAUGE_TYPE_THERMOMETER = 4;
    public static final int GAUGE_TYPE_IMAGE = 5;

  public static final int PR_GAUGE_IMAGE = 1049687;
  public static final int PR_GAUGE_GRADATIONS = 5243992;

  public static final int PR_GAUGE_FLASH_STATE = 8389721;

  public static final int PR_GAUGE_STATE = 2097694;
    /**
     * State codes are ON = 1 and OFF = 2, which leaves zero unassigned.
     */
    public static final int GAUGE_STATE_ON = 1;
    public static final int GAUGE_STATE_OFF = 2;

}
