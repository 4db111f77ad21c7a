package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Class representing the debug flags of the DAS
 */

public class ProcDebugFlags extends AdminProp
{
  // internal to external mapping
  static final int PR_TRACE_FUNC_CALLS            = 8400896;     /* < Report calls to library functions */
  /**
   * The PR_ ids run from 8400896 to 8400911 (0x803000 to 0x80300F), with 8400905 unused. setProp
   * reacts only to internal numbers 12288 to 12303 (0x3000 to 0x300F).
   */
  static final int PR_PACKET_HANDLING             = 8400897;     /* < Print packet handling debugging info */
  static final int PR_HEAVY_TRACE_DEBUGGING       = 8400898;     /* < Heavy trace debugging */
  static final int PR_CONNECTION_MANAGEMENT       = 8400899;     /* < Print connection management info */
  static final int PR_PRINT_PACKETS               = 8400900;     /* < Print packets sent/received call check > LDAP_PACKETS */
  static final int PR_SEARCH_FILTER               = 8400901;     /* < Search filter processing */
  static final int PR_CONFIG_FILE                 = 8400902;     /* < Configuration file processing */
  static final int PR_ACCESS_CONTROL              = 8400903;     /* < Access control list processing */
  static final int PR_STAT_LOG_CONNECT            = 8400904;     /* < Stat log connections and ops */
  static final int PR_PRINT_COMM                  = 8400906;     /* < Print communication debug */
  static final int PR_PRINT_ENTRY_PARSE           = 8400907;    /* < Print entry and attribute parse */
  static final int PR_SCHEMA                      = 8400908;    /* < Print schema related debugging */
  static final int PR_PROCESS                     = 8400909;    /* < Print thread processing */
  static final int PR_REPLICATION                 = 8400910;    /* < Print replication events */
  static final int PR_ALL                         = 8400911;    /* < Print ALL debugging flags */

  /**
   * Every flag except PR_ALL. This is set as property PR_GRID_VIEW_PROP_DISABLE_LIST while m_all is true and cleared
   * otherwise.
   */
  static final int[] m_enableList =
  {
    PR_TRACE_FUNC_CALLS,
    PR_PACKET_HANDLING,
    PR_HEAVY_TRACE_DEBUGGING,
    PR_CONNECTION_MANAGEMENT,
    PR_PRINT_PACKETS,
    PR_SEARCH_FILTER,
    PR_CONFIG_FILE,
    PR_ACCESS_CONTROL,
    PR_STAT_LOG_CONNECT,
    PR_PRINT_COMM,
    PR_PRINT_ENTRY_PARSE,
    PR_SCHEMA,
    PR_PROCESS,
    PR_REPLICATION
  };
  /**
   * Rows hidden for replica owners. Only PR_TRACE_FUNC_CALLS and PR_ALL stay visible.
   */
  static final int[] m_replHideList =
  {
    PR_PACKET_HANDLING,
    PR_HEAVY_TRACE_DEBUGGING,
    PR_CONNECTION_MANAGEMENT,
    PR_PRINT_PACKETS,
    PR_SEARCH_FILTER,
    PR_CONFIG_FILE,
    PR_ACCESS_CONTROL,
    PR_STAT_LOG_CONNECT,
    PR_PRINT_COMM,
    PR_PRINT_ENTRY_PARSE,
    PR_SCHEMA,
    PR_PROCESS,
    PR_REPLICATION
  };
  /*---------------------------------------------------------------------------
   * member variables
   *-------------------------------------------------------------------------*/
  public Boolean m_trace_func_calls   = Boolean.FALSE;
  public Boolean m_packet_handling    = Boolean.FALSE;
  public Boolean m_heavy_trace_debugging = Boolean.FALSE;
  public Boolean m_connection_management    = Boolean.FALSE;
  public Boolean m_print_packets      = Boolean.FALSE;
  public Boolean m_search_filter      = Boolean.FALSE;
  public Boolean m_config_file        = Boolean.FALSE;
  public Boolean m_access_control     = Boolean.FALSE;
  public Boolean m_stat_log_connect   = Boolean.FALSE;
  public Boolean m_print_comm         = Boolean.FALSE;
  public Boolean m_print_entry_parse  = Boolean.FALSE;
  public Boolean m_schema             = Boolean.FALSE;
  public Boolean m_process            = Boolean.FALSE;
  public Boolean m_replication        = Boolean.FALSE;
  public Boolean m_all                = Boolean.FALSE;
 Entry m_entry;
 int   m_propId;
 boolean m_isReadonly;
 /**
  * The mask restored by editorCancel and reported by toString. It changes only in the constructor
  * and in updateBackup.
  */
 int m_backupFlags;             /* < unmodified flag state */

 /**
 * Constructs the debug flags editor object for the given entry property
 * and initial flag bitmask.
 */

 public ProcDebugFlags(Entry entry, int propId, int flags, boolean isReadonly)
 {
   m_entry = entry;
   m_propId = propId;
   m_isReadonly = isReadonly;
   m_backupFlags = flags;
   setupFlags(flags);
 }

 /**
  * All fields are reset first, so a flag cleared in the new mask does not stay TRUE. Multi-bit
  * masks are set if any one of their bits is set. Flags 0x8000, for example, sets m_print_comm,
  * and getDebugFlags then writes back all of 0x78000.
  */
 public void setupFlags(int flags)
 {
   m_trace_func_calls   = Boolean.FALSE;
   m_packet_handling    = Boolean.FALSE;
   m_heavy_trace_debugging = Boolean.FALSE;
   m_connection_management    = Boolean.FALSE;
   m_print_packets      = Boolean.FALSE;
   m_search_filter      = Boolean.FALSE;
   m_config_file        = Boolean.FALSE;
   m_access_control     = Boolean.FALSE;
   m_stat_log_connect   = Boolean.FALSE;
   m_print_comm         = Boolean.FALSE;
   m_print_entry_parse  = Boolean.FALSE;
   m_schema             = Boolean.FALSE;
   m_process            = Boolean.FALSE;
   m_replication        = Boolean.FALSE;
   m_all                = Boolean.FALSE;

   /* parse from bit mask to boolean values */
   if ((flags & 0x1000000) != 0)
     m_trace_func_calls  = Boolean.TRUE;
   if ((flags & 0x80) != 0)
     m_packet_handling   = Boolean.TRUE;
   if ((flags & 0x1) != 0)
     m_heavy_trace_debugging  = Boolean.TRUE;
   if ((flags & 0x100) != 0)
     m_connection_management     = Boolean.TRUE;
   if ((flags & 0x40) != 0)
     m_print_packets     = Boolean.TRUE;
   if ((flags & 0x200) != 0)
     m_search_filter     = Boolean.TRUE;
   if ((flags & 0x800) != 0)
     m_config_file       = Boolean.TRUE;
   if ((flags & 0x2000) != 0)
     m_access_control    = Boolean.TRUE;
   if ((flags & 0x800000) != 0)
     m_stat_log_connect  = Boolean.TRUE;
   if ((flags & 0x78000) != 0)
     m_print_comm        = Boolean.TRUE;
   if ((flags & 0x400) != 0)
     m_print_entry_parse = Boolean.TRUE;
   if ((flags & 0x80000) != 0)
    m_schema             = Boolean.TRUE;
   if ((flags & 0x003e) != 0)
    m_process            = Boolean.TRUE;
   if ((flags & 0x400000) != 0)
    m_replication        = Boolean.TRUE;
   // m_all needs the exact value 0x3ffffff. The single flags above are also TRUE in that case.
   if (flags == 0x3ffffff)
    m_all                = Boolean.TRUE;

   // The enabled rows must follow m_all, so this runs after parsing.
   setEnabledProperties();
 }

 /**
  * Takes the current edits as the new baseline for a later cancel.
  */
 public void updateBackup()
 {
  m_backupFlags = getDebugFlags();
 }

 /**
  * Restores the baseline. With reInitAttr, it also announces the change and writes the restored
  * mask into the entry, ignoring any failure in either step.
  */
 public void editorCancel(boolean reInitAttr)
  {
    setupFlags(m_backupFlags);
    if ( reInitAttr )
    {
      try {
          sendAdminPropertyChangeEvents( (int[])getProp( PR_VISIBLE_PROPERTY_LIST ), null );
      } catch( Exception e ){
      }
      try { update(); }catch( Exception e ){
      }
    }
  }

  public void initProps() throws PropertyException
  {
    super.initProps();

    setProp(PR_GRID_VIEW_STATUS, new Integer(2048));
  }

  public Object getProp(int id) throws PropertyException
  {
    // A read-only editor forces PR_ACCESS to 1, whatever the base class holds.
    if(id == PR_ACCESS && m_isReadonly)
    {
      return new Integer(1);
    }
    //
    // see if we need to hide some rows for replicas
    //
    if(id == PR_GRID_VIEW_PROPS_HIDDEN && isReplOwner())
    {
      return m_replHideList;
    }
    return super.getProp(id);
  }

  /**
   *
   * register all properties of the editor
   */
  public void registerMessages()
  {
    super.registerMessages();

    registerPropField(PR_TRACE_FUNC_CALLS, LDAPLang.getStrTraceFuncCallsPlbl(), LDAPLang.getStrTraceFuncCallsPdsc(), "m_trace_func_calls");
    registerPropField(PR_PACKET_HANDLING, LDAPLang.getStrPacketHandlingPlbl(), LDAPLang.getStrPacketHandlingPdsc(), "m_packet_handling");
    registerPropField(PR_HEAVY_TRACE_DEBUGGING, LDAPLang.getStrHeavyTraceDebuggingPlbl(), LDAPLang.getStrHeavyTraceDebuggingPdsc(), "m_heavy_trace_debugging");
    registerPropField(PR_CONNECTION_MANAGEMENT, LDAPLang.getStrConnectionManagementPlbl(), LDAPLang.getStrConnectionManagementPdsc(), "m_connection_management");
    registerPropField(PR_PRINT_PACKETS, LDAPLang.getStrPrintPacketsPlbl(), LDAPLang.getStrPrintPacketsPdsc(), "m_print_packets");
    registerPropField(PR_SEARCH_FILTER, LDAPLang.getStrSearchFilterPlbl(), LDAPLang.getStrSearchFilterPdsc(), "m_search_filter");
    registerPropField(PR_CONFIG_FILE, LDAPLang.getStrConfigFilePlbl(), LDAPLang.getStrConfigFilePdsc(), "m_config_file");
    registerPropField(PR_ACCESS_CONTROL, LDAPLang.getStrAccessControlPlbl(), LDAPLang.getStrAccessControlPdsc(), "m_access_control");
    registerPropField(PR_STAT_LOG_CONNECT, LDAPLang.getStrStatLogConnectPlbl(), LDAPLang.getStrStatLogConnectPdsc(), "m_stat_log_connect");
    registerPropField(PR_PRINT_COMM, LDAPLang.getStrPrintCommPlbl(), LDAPLang.getStrPrintCommPdsc(), "m_print_comm");
    registerPropField(PR_PRINT_ENTRY_PARSE, LDAPLang.getStrPrintEntryParsePlbl(), LDAPLang.getStrPrintEntryParsePdsc(), "m_print_entry_parse");
    registerPropField(PR_SCHEMA, LDAPLang.getStrSchemaPlbl(), LDAPLang.getStrSchemaPdsc(), "m_schema");
    registerPropField(PR_PROCESS, LDAPLang.getStrProcessThreadStatus(), LDAPLang.getStrProcessThreadStatus(), "m_process");
    registerPropField(PR_REPLICATION, LDAPLang.getStrReplicationThreadStatus(), LDAPLang.getStrReplicationThreadStatus(), "m_replication");

    registerPropField(PR_ALL, LDAPLang.getStrAllPlbl(), LDAPLang.getStrAllPdsc(), "m_all");
 }

 /**
   * set iface property - used by the framework to set values into entry members.
   * this method can be optionally overridden to validate, or perform other
   * operations.
   *         @param id the id of the property to set
   *         @param obj  the value of the property to be set
   * @exception PropertyException the object is not set correctly
   */

 public void setProp(int id, Object obj ) throws PropertyException
 {
    super.setProp(id, obj);

    /* update bitmask */
    int internalId = getPropNumber(id);
    if (internalId >= 12288 && internalId <= 12303)
    {
      update();
      if (id == PR_ALL)
      {
        setEnabledProperties();
      }
    }
 }

 /**
   * set the enabled properties if all was marked
   */
 public void setEnabledProperties()
 {
    try
    {
      // A failure here is swallowed, including unboxing a null m_all.
      int id = PR_GRID_VIEW_PROP_DISABLE_LIST;
      if (m_all) super.setProp(id, m_enableList);
      else super.setProp(id, null);
      sendAdminPropertyChangeEvents(id, null);
    }
    catch (Exception e) { /* should never happen */}
 }

 /**
   * convert all properties of the editor to a bit mask
   * @return bitmask in int format
   */
 public int getDebugFlags()
 {
    int bitvalue = 0;
    if (m_trace_func_calls)
      bitvalue |= 0x01000000;
    if (m_packet_handling)
      bitvalue |= 0x80;
    if (m_heavy_trace_debugging)
      bitvalue |= 0x1;
    if (m_connection_management)
      bitvalue |= 0x100;
    if (m_print_packets)
      bitvalue |= 0x40;
    if (m_search_filter)
      bitvalue |= 0x200;
    if (m_config_file)
      bitvalue |= 0x800;
    if (m_access_control)
      bitvalue |= 0x2000;
    if (m_stat_log_connect)
      bitvalue |= 0x800000;
    if (m_print_comm)
      bitvalue |= 0x78000;
    if (m_print_entry_parse)
      bitvalue |= 0x400;
    if (m_schema)
      bitvalue |= 0x80000;
    if (m_process)
      bitvalue |= 0x003e;
    if (m_replication)
      bitvalue |= 0x400000;

    if (m_all) bitvalue = 0x3ffffff;
    return bitvalue;
 }


 /*
  * at times we need to hide some rows for the replicas
  */
 public boolean m_replOwner = false;
 public void setReplOwner(boolean set){ m_replOwner = set; }
 public boolean isReplOwner(){ return m_replOwner; }

/**
 * Writes the mask into m_propId of the entry as a decimal string, so 0x480000 becomes "4718592".
 * This fails after cleanup, which clears m_entry.
 */
public void update()
throws PropertyException
{
  int[] propId = new int[1];
  propId[0] = m_propId;
  Object[] values = new Object[1];
  int flags = this.getDebugFlags () ;
  values[0] = Integer.toString(flags);
  m_entry.setProps( propId, values );
}

/**
 * The backup moves only if the write succeeded, so a failed save can still be cancelled back to
 * the old mask.
 */
public void saveChanges( int ignoreWarnings )
  throws SaveChangeException
{
 try {
   update();
   updateBackup();
 }catch ( Exception e ){
   throw new SaveChangeException( e );
 }
}

/**
 * Shows the saved mask, not unsaved edits.
 */
public String toString(){
   return Integer.toString(m_backupFlags);
}

public void cleanup()
{
  m_entry = null;
}
}
