/*
 * Represents one plug-in configuration entry in the admin tree. The constructor hands the entry's
 * raw LDAP attributes to parseAttributes, which turns each one into a registered property, assigns
 * it to the mandatory or optional tab page and attaches a value list; it then also registers every
 * expected plug-in attribute the entry lacks. The property ids of the operation, timing,
 * replacement, attribute list and result code attributes are remembered during parsing. setProp
 * uses those ids to run the update methods, which disable, force or reject dependent values. The
 * subscriber DN list is held as a string array but read back through getRealProp as one
 * ';'-terminated string.
 */
package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Property ids come from the parent Root's attribute ids. The id fields below stay 0 until
 * parseAttributes meets the matching attribute, and the update methods treat 0 as not yet known
 * and return early.
 */
public class PlugIn extends Entry {
  // property ID
  static final int PR_ENTRY_NAME=1454081;
  // attribute types
  static final String CN_ATTR_TYPE="cn";
  static final String PLUGIN_OBJCLASSES[]={"orclPluginConfig", "top"};

  /**
   * Last cn value of the entry; returned as the display name.
   */
  String m_entryname=null;
  /**
   * Cached operation and timing values, read by the update methods to check the combination of
   * both without reading the other property again.
   */
  String m_opVal=null;
  String m_timeVal=null;
  /**
   * Owning list; may be null, in which case delete only removes the entry on the server.
   */
  PlugIns m_holder=null;
  // property ID
  int m_subscriberdnlistPropId;
  int m_operationId;
  int m_replacementId;
  int m_attrlistId;
  int m_timingId;
  int m_resultcodeId;

  /**
   * Empty instance with no attributes parsed, used by PlugIns as its sample child.
   */
  public PlugIn()
  {
  }

/** this is used to construct a PlugIn Node under PlugIns group.
 */
  public PlugIn(Root root, String name, String dn, Object[] attributes, PlugIns holder)
  {
     super(root, null, name, attributes, false);
     parseAttributes(attributes);
     // remove the dn property so it doesnt show up in the props
     unregisterProp(m_parent.getAttrPropId("dn"));
     m_holder=holder;
     // Cleared only after parsing and setting the holder, so every setProp made during parsing
     // happens while the entry is still initializing.
     m_bInitializing=false;
  }

/** add entries that may be used by UI later
 */
  public void registerMessages()
  {
    super.registerMessages();
    registerProp(PR_ENTRY_NAME, LDAPLang.getStrPlugInEntryName(), LDAPLang.getStrPlugInEntryName());
    // The tab names are static and loaded on the first call only; they stay null until some
    // instance has registered its messages, and both registerTabPages and the tab name list read
    // them.
    if (STR_MANDATORY==null)
    {
      STR_MANDATORY=LDAPLang.getStrMustProps();
      STR_OPTIONAL=LDAPLang.getStrMayProps();
    }
  }

  static String STR_MANDATORY;
  static String STR_OPTIONAL;
  /**
   * Attributes shown on the mandatory tab; parseAttributes also registers any of these the entry
   * does not have.
   */
  static String pluginmustattrs[]={
          "orclPluginName",
          "orclPluginType",
          "orclPluginKind",
          "orclPluginLDAPOperation",
          "orclPluginEnable",
          "orclPluginTiming",
          "orclPluginIsReplace"};
  /**
   * Attributes shown on the optional tab, also registered when absent from the entry.
   */
  static String pluginmayattrs[]={
          "orclPluginVersion",
          "orclPluginSubscriberDNList",
          "orclPluginAttributeList",
          "orclPluginResultCode",
          "orclPluginEntryProperties",
          "orclPluginRequestGroup"};
  /**
   * Matches case-insensitively and checks the mandatory list first; an attribute in neither list
   * gets no tab page. For example, "orclPluginVersion" goes to the optional tab.
   */
  public void registerTabPages(String attrname, int attrPropId) throws PropertyException
  {
    int i;
    for (i=0; i<pluginmustattrs.length; i++)
      if (attrname.equalsIgnoreCase(pluginmustattrs[i]))
      {
        setPropTabPages(attrPropId, STR_MANDATORY);
        return;
      }
    for (i=0; i<pluginmayattrs.length; i++)
      if (attrname.equalsIgnoreCase(pluginmayattrs[i]))
      {
        setPropTabPages(attrPropId, STR_OPTIONAL);
        return;
      }
  }

  public void initProps() throws PropertyException
  {
    setProp(PR_STATUS, new Integer(16));
    setProp(PR_GRID_VIEW_STATUS, new Integer(2048));
  }

  /**
   * Ids handled here are answered locally; every other id falls through to the superclass.
   */
  public Object getProp(int iPropId) throws PropertyException
  {
    switch (iPropId)
    {
    case PR_DISPLAY_NAME:
      // entry name property
      return m_entryname;

    case 1638408:
      // return default plug-in icon
      return "images/serverplugin.gif";

    case PR_EDITOR_TITLE:
      return LDAPLang.getStrPlugIn();

    case PR_HELP_BASE_FILE_NAME:
      return RootList.getHelpBaseFileName();

    case PR_EM_HELP_BASE_FILE_NAME:
      return RootList.getEMHelpBaseFileName();

    case PR_HELP_TOPIC:
      return "ods_cs_Edit_Plug-in_Window";

    case PR_GRID_VIEW_TAB_NAME_LIST:
      // Tab order here matches the names used by registerTabPages.
      return new String[] {STR_MANDATORY, STR_OPTIONAL};

    case PR_GRID_VIEW_SKIP_SAVECHANGE:
      return new Boolean(false);

    case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
      return new Integer(10);

    case PR_STATUS:
      return new Integer(8192);

    case PR_COMMAND_LIST:
      IAdminProp command[]=new IAdminProp[2];
      int i=0;
      command[i++] = new CommandProp(this, -8,
          LDAPLang.getStrCreateLabel1(), LDAPLang.getStrCreateDescp3(),
          "images/create.gif");
      command[i++] = new CommandProp(this, CMD_DEL,
          LDAPLang.getStrAccessDeletePlbl(),LDAPLang.getStrDelDescp(),
          "images/delete.gif");
      // After two increments i is 2, so the confirmation message is attached only to the delete
      // command.
      command[i-1].setProp(PR_CONFIRM_MESSAGE,
          LDAPLang.getStrConfirmDelete());
      return command;
    }
    return super.getProp(iPropId);
  }

  /**
   * For the subscriber DN list this returns the joined form; for example {"cn=a","cn=b"} becomes
   * {"cn=a;cn=b;"}. Every other id reads the same as getProp.
   */
  public Object getRealProp(int iPropId) throws PropertyException
  {
    if (iPropId==m_subscriberdnlistPropId)
      return getSubscriberDNListVal();
    else
      return getProp(iPropId);
  }

  /**
   * The value is stored first, so the update methods read the new value through getProp; if they
   * throw, the value stays stored. On the first parse the id fields are assigned only after their
   * own setProp call, so no update method runs then.
   */
  public void setProp(int iPropId, Object value) throws PropertyException
  {
    super.setProp(iPropId, value);
    if (iPropId==m_operationId)
      updateOperationEnabledProperties();
    else if (iPropId==m_timingId)
      updateTimingEnabledProperties();
    else if (iPropId==m_replacementId)
      updateReplacementProperties();
  }

  public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
  {
    // CMD_DEL deletes this entry and -8 opens a new-entry dialog under the same holder.
    switch (((Integer)cmd.getProp(PR_CMD_ID)).intValue())
    {
    // The entry is deleted, and null is returned so no dialog opens; unknown command ids also
    // return null.
    case CMD_DEL:
      // delete
      delete();
      return null;

    case -8:
      // create
      return new NewPlugIn(m_parent, m_holder);
    }
    return null;
  }

  /**
   * Works in two phases: first each attribute the entry has is registered and given its value,
   * then every expected attribute that was not found is registered without a value. A
   * PropertyException on one attribute is reported and parsing moves on to the next one.
   */
  public void parseAttributes(Object[] attributes)
  {
    /** this array are for tracking mandatory and optional attributes, when
      * setting the visual property tabs
      */
    boolean debug=Root.debugPlugIns;
    setDebug(debug);
    debugMessageLn("parseAttributes() start...");
    int i;
    int must_count=pluginmustattrs.length;
    // These flags record which expected attributes were present, so the second phase registers
    // only the missing ones.
    boolean[] pluginmust_found=new boolean[must_count];
    for (i=0; i<must_count; i++) pluginmust_found[i]=false;
    int may_count=pluginmayattrs.length;
    boolean[] pluginmay_found=new boolean[may_count];
    for (i=0; i<may_count; i++) pluginmay_found[i]=false;

    if (attributes != null)    {
      for (i=0; i<attributes.length; i++)
      {
        try
        {
          String type="";
          type = m_parent.m_serverAccess.getType(attributes[i]);
          debugMessageLn("type='"+type+"'");
          m_parent.getAttrDisplayNameReal(type);
          int iPropId=m_parent.getAttrPropId(type);
          debugMessageLn("iPropId="+iPropId);

          String vals[] = m_parent.m_serverAccess.getValues(attributes[i]);
          debugMessageLn("vals.length="+vals.length);

          // objectClass gets no property and no tab, and is not marked as found.
          if (type.equalsIgnoreCase("objectClass"))
            continue;
          // cn goes only to the entry name, with the last value winning; it is not placed on a tab
          // page.
          if (type.equalsIgnoreCase(CN_ATTR_TYPE))
          {
            m_entryname = adaptString(vals[vals.length-1]);
            setProp(PR_ENTRY_NAME, m_entryname);
            continue;
          }

          // The returned id can differ from the parent's id (the subscriber DN list gets extra
          // bits), so every later step uses the returned id.
          iPropId = registerPropLOV(iPropId, type);
          if (iPropId==m_subscriberdnlistPropId)
          {
            // for subscriber dn list attribute
            registerProp(iPropId, type, type);
            if (vals != null && vals[0] != null) {
              Vector apnlist = new Vector();
              // Only the first value is read; it holds the whole ';'-separated list.
              String str = vals[0];
              // strip the trailing ';' and blanks
              int len=str.length(), semicolon=0;
              // Scans backward over trailing blanks and semicolons and keeps the leftmost of those
              // semicolons. For "a;b;;" the scan records 4, then 3, then stops at 'b', so the
              // string becomes "a;b".
              for (int j=len-1; j>=0; j--) {
                if (str.charAt(j)==';')
                  semicolon = j;
                else if (str.charAt(j)!=' ')
                  break;
              }
              // When there is no trailing ';' the semicolon index stays 0 and the string is kept
              // whole.
              if (semicolon>0)
                str = str.substring(0, semicolon);
              if (debug) debugMessageLn("str is "+str);
              // split the ';' separated list
              int prev=0;
              len = str.length();
              // Empty pieces are kept, so "a;;b" yields "a", "", "b".
              for (int j=0; j<len; j++) {
                if (str.charAt(j)==';') {
                  if (debug) debugMessageLn("add string: "+str.substring(prev, j));
                  apnlist.addElement(str.substring(prev, j));
                  prev = j+1;
                }
              }
              // Adds the piece after the last ';', or the whole string when it has no ';' at all.
              if (prev<len) {
                if (debug) debugMessageLn("add string: "+str.substring(prev, len));
                apnlist.addElement(str.substring(prev, len));
              }
              // An empty string collects nothing, and then the property is left unset.
              if (apnlist.size() > 0) {
                String apn[] = new String[apnlist.size()];
                for (int j=0; j<apnlist.size(); j++) {
                  if (debug) debugMessageLn("\tval["+j+"]='"+adaptString((String)apnlist.elementAt(j))+"'");
                  apn[j] = adaptString((String)apnlist.elementAt(j));
                }
                setProp(iPropId, apn);
              }
           }
          }
          else if (!AdminProp.isPropArray(iPropId))
          {
            // single value, property ID is not for array
            if (debug) debugMessageLn("property id is not for array value");
            registerProp(iPropId, type, type);
            // Single-valued property: when the server returns several values, the last one wins.
            setProp(iPropId, adaptString(vals[vals.length-1]));
          }
          else
          {
            // property ID is for an array
            if (debug) debugMessageLn("property id is for array value");
            // Array property: every value is kept, in server order.
            String vstrs[] = new String[vals.length];
            for (int j=0; j<vals.length; j++)
            {
              if (debug) debugMessageLn("\tval["+j+"]='"+adaptString(vals[j])+"'");
              vstrs[j] = adaptString(vals[j]);
            }
            registerProp(iPropId, type, type);
            setProp(iPropId, vstrs);
          }
          // Tab assignment and the found flags apply only to attributes other than cn and
          // objectClass.
          registerTabPages(type, iPropId);
          for (int j=0; j<pluginmustattrs.length; j++)
            if (type.equalsIgnoreCase(pluginmustattrs[j]))
            {
              pluginmust_found[j]=true;
              break;
            }
          for (int j=0; j<pluginmayattrs.length; j++)
            if (type.equalsIgnoreCase(pluginmayattrs[j]))
            {
              pluginmay_found[j]=true;
              break;
            }

          // Remembers ids for the dependent-field logic and seeds the cached operation and timing
          // values from the last value. An attribute missing from the entry leaves its id at 0,
          // and the update methods that need that id then do nothing.
          if (type.equalsIgnoreCase("orclPluginLDAPOperation"))
          {
            m_operationId = iPropId;
            m_opVal = vals[vals.length-1];
          }
          else if (type.equalsIgnoreCase("orclPluginIsReplace"))
            m_replacementId = iPropId;
          else if (type.equalsIgnoreCase("orclPluginAttributeList"))
            m_attrlistId = iPropId;
          else if (type.equalsIgnoreCase("orclPluginTiming"))
          {
            m_timingId = iPropId;
            m_timeVal = vals[vals.length-1];
          }
          else if (type.equalsIgnoreCase("orclPluginResultCode"))
            m_resultcodeId = iPropId;
        }
        catch (PropertyException e)
        {
          unexpectedException(e);
        }
      }
    }

    // register the attributes the entry does not have yet
    String attr="";
    int iPropId;
    // Pass 0 covers the mandatory list and pass 1 the optional list, so absent attributes still
    // appear as empty fields on their tabs.
    for (int k=0; k<2; k++)
    {
      int attr_count=0;
      boolean[] attr_found=null;
      String attrA[]=null;
      if (k==0)
      {
        attr_count=must_count;
        attr_found=pluginmust_found;
        attrA=pluginmustattrs;
      }
      else
      {
        attr_count=may_count;
        attr_found=pluginmay_found;
        attrA=pluginmayattrs;
      }
      for (i=0; i<attr_count; i++)
        if (!attr_found[i])
        {
          try
          {
            attr=attrA[i];
            iPropId = m_parent.getAttrPropId(attr);
            m_parent.getAttrDisplayNameReal(attr);
            iPropId = registerPropLOV(iPropId, attr);
            registerProp(iPropId, attr, attr);
            registerTabPages(attr, iPropId);
          }
          catch (PropertyException e)
          {
            unexpectedException(e);
          }
        }
    }
  }

  /**
   * Each row pairs a stored value with the label shown for it; the enable and replacement maps
   * show localized disable and enable labels for "0" and "1".
   */
  static String typeMap[][]={
    {"operational", "operational"}
  };

  static String kindMap[][]={
    {"PL/SQL", "PL/SQL"}
  };

  static String enableMap[][]={
    {"0", LDAPLang.getStrDisable()},
    {"1", LDAPLang.getStrEnable()}
  };

  static String opMap[][]={
    {"ldapcompare", "ldapcompare"},
    {"ldapmodify", "ldapmodify"},
    {"ldapbind", "ldapbind"},
    {"ldapadd", "ldapadd"},
    {"ldapdelete", "ldapdelete"},
    {"ldapsearch", "ldapsearch"}
  };

  static String timingMap[][]={
    {"post", "post"},
    {"pre", "pre"},
    {"when", "when"}
  };

  static String replaceMap[][]={
    {"0", LDAPLang.getStrDisable()},
    {"1", LDAPLang.getStrEnable()}
  };

  /**
   * Picks a value map by case-insensitive attribute name. Operation, timing and replacement are
   * also marked through setPropertyUpdatedSync. The subscriber DN list gets a modified id and an
   * entry selector instead of a map. Any other attribute keeps its id and gets no list.
   */
  int registerPropLOV(int iPropId, String attr)
  {
    String sMap[][]=null;
    if (attr.equalsIgnoreCase("orclplugintype"))
      sMap = typeMap;
    else if (attr.equalsIgnoreCase("orclpluginkind"))
      sMap = kindMap;
    else if (attr.equalsIgnoreCase("orclpluginenable"))
      sMap = enableMap;
    else if (attr.equalsIgnoreCase("orclpluginldapoperation"))
    {
      sMap = opMap;
      setPropertyUpdatedSync(iPropId, true, false);
    }
    else if (attr.equalsIgnoreCase("orclpluginTiming"))
    {
      sMap = timingMap;
      setPropertyUpdatedSync(iPropId, true, false);
    }
    else if (attr.equalsIgnoreCase("orclpluginisreplace"))
    {
      setPropertyUpdatedSync(iPropId, true, false);
      sMap = replaceMap;
    }
    else if (attr.equalsIgnoreCase("orclpluginsubscriberdnlist"))
    {
      // array property with an entry selector as list of values
      iPropId = iPropId | 0x10100000;
      EntrySelector es = new EntrySelector(m_parent);
      try {
        es.setProp(PR_FINDER_STATUS, new Integer(1));
        es.setProp(EntrySelector.PR_RESET_RESULTS, new Boolean(true));
      } catch (Exception e) {
        unexpectedException(e);
      }
      registerPropListOfValues(iPropId, es);
      m_subscriberdnlistPropId = iPropId;
      return iPropId;
    }
    else
      return iPropId;

    // Keys are the stored values and the mapped values are the labels.
    Hashtable lovlist = new Hashtable();
    for (int i=0; i<sMap.length; i++)
      lovlist.put(sMap[i][0], sMap[i][1]);
    registerPropListOfValues(iPropId, lovlist);
    return iPropId;
  }

  /** update the attributes and calls update()
  */
  public void update(Object[] attributes)
  {
    // Re-parsing replaces all property values. By now the ids are known, so operation, timing and
    // replacement values set here run their update methods.
    m_attributes=attributes;
    parseAttributes(m_attributes);
    update();
  }

  /** deletes the entry and removes it from its holder
  */
  public void delete() throws PropertyException
  {
    // The server deletion comes first; if it fails, the exception carries the parent's error and
    // the entry stays in its holder.
    if (!m_parent.deleteEntry(this))
      throw new PropertyException(m_parent.getErrorMessage());
    if (m_holder!=null)
      m_holder.removeChild(this);
    makeInvalid();
  }

  public boolean alwaysUseDisplayName()
  {
    return true;
  }

  /** the subscriber DN list property id is valid besides the parent's attribute property ids
   */
  public boolean validAttributePropId(Integer propId)
  {
    if (propId.intValue()==m_subscriberdnlistPropId)
      return true;
    else
      return m_parent.validAttributePropId(propId);
  }

  /**
   * Returns null when the list is unset or empty. Otherwise every value is followed by ';', which
   * parseAttributes strips again when the entry is read back.
   */
  String[] getSubscriberDNListVal() throws PropertyException
  {
    String apn[] = (String[])getProp(m_subscriberdnlistPropId);
    if (apn==null || apn.length<=0)
      return null;

    // join the values to a single ';' terminated list
    StringBuffer buffer=new StringBuffer();
    for (int j=0; j<apn.length; j++) {
      buffer.append(apn[j]);
      buffer.append(";");
    }
    String result = buffer.toString();
    String retStr[] = new String[1];
    retStr[0] = result;
    return retStr;
  }

  /** replacement may not be disabled when 'LDAPCompare' or 'LDAPBind' is combined with timing 'When'
    */
  protected void updateReplacementProperties() throws PropertyException
  {
    // Only rejects a combination and never reverts it; the value is already stored by then. For
    // example, replacement "0" with operation ldapbind and timing when throws the error with code
    // 2.
    if (m_replacementId==0 || m_operationId==0)
      return;
    String replVal = (String)getProp(m_replacementId);
    if (replVal!=null && replVal.equalsIgnoreCase("0"))
      if (m_opVal!=null && m_timeVal!=null && (m_opVal.equalsIgnoreCase("ldapbind") || m_opVal.equalsIgnoreCase("ldapcompare")) && m_timeVal.equalsIgnoreCase("when"))
        throw new PropertyException(LDAPLang.getStrPlugInErrMsg(2));
  }

  /** client changed operation; it will trigger the disabling of other props
  */
  public void updateOperationEnabledProperties() throws PropertyException
  {
    // Returning early here also skips refreshing the cached operation value.
    if (m_replacementId==0 || m_timingId==0)
      return;
    String opVal = (String)getProp(m_operationId);
    m_opVal = opVal;
    if (opVal==null)
      return;
    if (opVal.equalsIgnoreCase("ldapsearch"))
    {
      // Search disables replacement and the attribute list and moves timing to "post" when timing
      // is "when" or unknown.
      setPropertyDisabled(m_replacementId, true, true);
      setPropertyDisabled(m_attrlistId, true, true);
      // when user Op is Search then timing should "post" only.
      // so select 'post'
      if (m_timeVal==null || m_timeVal.equalsIgnoreCase("when"))
      {
        // The superclass setter is used so the timing handler in this class's setProp does not run
        // again.
        super.setProp(m_timingId, "post");
        m_timeVal = "post";
        update();
      }
    }
    else
    {
      if (opVal.equalsIgnoreCase("ldapbind"))
        setPropertyDisabled(m_attrlistId, true, true);
      else
        setPropertyDisabled(m_attrlistId, false, true);
      // LDAPCompare or LDAPBind & Timing:When, enable is auto set TRUE
      if (opVal.equalsIgnoreCase("ldapbind") || opVal.equalsIgnoreCase("ldapcompare"))
        if (m_timeVal!=null && m_timeVal.equalsIgnoreCase("when"))
        {
          // Bind or compare with timing "when" forces replacement to "1" without going through
          // this class's setProp.
          super.setProp(m_replacementId, "1");
          update();
        }
      setPropertyDisabled(m_replacementId, false, true);
    }
  }

  // in response to user's selection of Timing value
  // b/c Timing has been changed, need to update the state of "Result Code", "Replacement"
  public void updateTimingEnabledProperties() throws PropertyException
  {
    if (m_operationId==0 || m_replacementId==0)
      return;
    String timeVal = (String)getProp(m_timingId);
    m_timeVal = timeVal;
    if (timeVal==null)
      return;
    // With "when" the result code is disabled. Search is rejected with the error with code 1, and
    // bind or compare forces replacement to "1".
    if (timeVal.equalsIgnoreCase("when"))
    {
      setPropertyDisabled(m_resultcodeId, true, true);
      if (m_opVal!=null && m_opVal.equalsIgnoreCase("ldapsearch")) {
        // validate the selection
        throw new PropertyException(LDAPLang.getStrPlugInErrMsg(1));
      }
      else if (m_opVal!=null && (m_opVal.equalsIgnoreCase("ldapcompare") || m_opVal.equalsIgnoreCase("ldapbind")))
      {
        // LDAPCompare or LDAPBind & Timing:When, enable is auto set TRUE
        super.setProp(m_replacementId, "1");
        update();
      }
      setPropertyDisabled(m_replacementId, false, true);
    }
    else
    {
      // for both Pre | Post, disabled the Replacement
      setPropertyDisabled(m_replacementId, true, true);
      // Only "post" enables the result code; "pre" and any other value disable it.
      if (timeVal.equalsIgnoreCase("post"))
        setPropertyDisabled(m_resultcodeId, false, true);
      else // Pre, disable Result
        setPropertyDisabled(m_resultcodeId, true, true);
    }
  }

  public void cleanup()
  {
    super.cleanup();
  }
}
