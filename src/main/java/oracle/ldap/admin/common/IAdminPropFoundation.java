/*
 * Defines how a property int is split into bit fields: a flag field, a type field that includes an
 * array bit, a cache field and a 16-bit number. The masks named PM_ are ANDed with a property
 * value to pull out one field. The PT_, PF_ and PTF_ constants are the values found in those
 * fields.
 */
package oracle.ldap.admin.common;

interface IAdminPropFoundation extends IAdminPropCommandIds {
  /**
   * The flag field occupies bits 16 to 19. PF_READONLY = 0x60000 equals PF_NOT_REPLACIBLE |
   * PF_NOT_EDITABLE, so an AND with either of those flags is non-zero when it is set.
   */
  public static final int PM_PROP_FLAG = 0x000F0000;
    public static final int PF_HIDDEN        = 0x00010000;
    public static final int PF_ENCRYPT       = 0x00000000;
    public static final int PF_NOT_REPLACIBLE = 0x00020000;
    public static final int PF_NOT_EDITABLE = 0x00040000;
    public static final int PF_READONLY =  0x00060000;
    public static final int PF_CANNOT_DELETE = 0x00080000;

  /**
   * The type mask covers the type codes in bits 20 to 23 and also the PTF_IS_ARRAY bit 0x10000000.
   * Masking PT_ARR_STRING (0x10100000) therefore keeps the array bit and yields PT_ARR_STRING, not
   * PT_STRING.
   */
  public static final int PM_PROP_TYPE = 0x10F00000;

    public static final int PT_STRING    = 0x00100000;
    public static final int PT_INTEGER   = 0x00200000;
    public static final int PT_DATE      = 0x00300000;
    public static final int PT_ADMINOBJ  = 0x00400000;
    public static final int PT_DOUBLE    = 0x00500000;
    public static final int PT_JAVABEAN  = 0x00600000;
    public static final int PT_OBJECT    = 0x00700000;
    public final static int PT_BOOLEAN   = 0X00800000;
    public final static int PT_TIME      = 0X00900000;
    public final static int PT_CLASS     = 0X00A00000;
    public final static int PT_TEXT      = 0X00B00000;
    public final static int PT_COLOR     = 0X00C00000;
    public final static int PT_PASSWORD  = 0X00D00000;
    public final static int PT_LONG      = 0X00E00000;

  /**
   * PTF_NAME_LOOKUP and PTF_DESC_LOOKUP lie outside PM_PROP_TYPE, so setting them does not change
   * the type extracted with that mask.
   */
  public static final int PTF_IS_ARRAY = 0x10000000;
  public static final int PTF_NAME_LOOKUP = 0x20000000;
  public static final int PTF_DESC_LOOKUP = 0x40000000;

  /**
   * The cache field sits in bits 24 to 27 and does not overlap the flag, type or number masks.
   */
  public static final int PM_CACHE_FLAG = 0x0F000000;
    public static final int PF_NO_CACHE   = 0x01000000;
    public static final int PF_CLASS_CACHE = 0x02000000;

  /**
   * Array types OR the array bit onto a scalar type code; for example PT_ARR_INTEGER = 0x10000000
   * | 0x00200000 = 0x10200000.
   */
  public static final int PT_ARR_STRING    = PTF_IS_ARRAY | PT_STRING;
  public static final int PT_ARR_INTEGER   = PTF_IS_ARRAY | PT_INTEGER;
  public static final int PT_ARR_DATE      = PTF_IS_ARRAY | PT_DATE;
  public static final int PT_ARR_ADMINOBJ  = PTF_IS_ARRAY | PT_ADMINOBJ;
  public static final int PT_ARR_DOUBLE    = PTF_IS_ARRAY | PT_DOUBLE;
  public static final int PT_ARR_JAVABEAN  = PTF_IS_ARRAY | PT_JAVABEAN;
  public static final int PT_ARR_OBJECT    = PTF_IS_ARRAY | PT_OBJECT;
  public static final int PT_ARR_BOOLEAN   = PTF_IS_ARRAY | PT_BOOLEAN;
  public static final int PT_ARR_TIME      = PTF_IS_ARRAY | PT_TIME;
  public static final int PT_ARR_CLASS     = PTF_IS_ARRAY | PT_CLASS;

  public static final int PT_ARR_METHOD   = PTF_IS_ARRAY | 0x00B00000;
  public static final int PT_ARR_INT      = PTF_IS_ARRAY | 0x00C00000;
  public static final int PT_ARR_LONG     = PTF_IS_ARRAY | 0x00D00000;
  public static final int PT_ARR_COLOR    = PTF_IS_ARRAY | 0x00E00000;


  /**
   * The low 16 bits hold the property number, 0 to 65535, separate from the flag, type and cache
   * fields.
   */
  public static final int PM_PROP_NUM  = 0x0000FFFF;
}
