/*
 * Edits the "by whom" clause of an access item. The constructor registers value lists for the
 * group, entry, subtree and attribute choices, then init parses the clause text m_who into a mode
 * flag plus its value. The flags and values are registered as fields, so the editor works on them
 * directly. saveChanges rebuilds a clause from the first true flag and passes it to the access
 * item through setUser.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

//################################################################################
public class StructUser extends AdminProp {
  public static final int PR_BIND_MODE     = 4206592;
  public static final int PR_BY_ALL      = 8400897;
  public static final int PR_BY_GROUP      = 8400898;
  public static final int PR_GROUP     = 1060867;
  public static final int PR_BY_ENTRY      = 8400900;
  public static final int PR_ENTRY     = 1060869;
  public static final int PR_BY_SUBTREE      = 8400902;
  public static final int PR_SUBTREE     = 1060871;
  public static final int PR_BY_ATTR_DN      = 8400904;
  public static final int PR_ATTR_DN     = 1060873;
  public static final int PR_BY_ATTR_GROUP = 8400906;
  public static final int PR_ATTR_GROUP    = 1060875;
  public static final int PR_BY_ATTR_GUID  = 8400908;
  public static final int PR_ATTR_GUID   = 1060877;
  public static final int PR_BY_LOCAL_ACCESS = 8400910;
  public static final int PR_THIS_ENTRY    = 1519632;

  /**
   * Defaults to everyone. init clears it for every other recognised clause, and saveChanges checks
   * it first.
   */
  public boolean m_byAll = true;
  public boolean m_byGroup;
  public boolean m_byEntry;
  public boolean m_bySubtree;
  public boolean m_byAttrDN;
  public boolean m_byAttrGroup;
  public boolean m_byAttrGUID;
  public boolean m_byLocalAccess;

  public String  m_group;
  public String  m_entry;
  public String  m_subtree;
  public String  m_attrDN;
  public String  m_attrGroup;
  public String  m_attrGUID;
  public String  m_thisEntry;

  public IAdminProp m_bindMode;
  StructAccessItem m_aai;  // access item that we belong to
  String m_who;


//--------------------------------------------------------------------------------
  public StructUser(StructAccessItem ai, String who, String curEntry) {
    m_who  = who;
    m_aai = ai;
    // Bind-mode editing goes to a separate StructBindMode object, exposed as the PR_BIND_MODE
    // field.
    m_bindMode = new StructBindMode(m_aai, curEntry);

    // Selector shared by the Entry and Subtree choices.
    EntrySelector entrySelector;
    entrySelector = new EntrySelector(m_aai.getRoot());

    // Add the info for the Group.
    EntrySelector groupSelector = new EntrySelector(m_aai.getRoot());
    // The group selector's search limits its choices to privilege-group entries.
    groupSelector.initSearch("(objectClass=orclprivilegegroup)");
    registerPropListOfValues(PR_GROUP, groupSelector);


    registerPropListOfValues(PR_ENTRY, entrySelector);
    registerPropListOfValues(PR_SUBTREE, entrySelector);

    // If fetching attribute names throws, the remaining attribute lists stay unregistered and
    // construction continues. A failure in init below is handled the same way.
    try {
      registerPropListOfValues(PR_ATTR_DN,
         m_aai.getAttributeNames(null, true/* sschema */, false));
      registerPropListOfValues(PR_ATTR_GROUP,
         m_aai.getAttributeNames(null, true/* sschema */, false));
      registerPropListOfValues(PR_ATTR_GUID,
         m_aai.getAttributeNames(null, false, false, true));
    } catch (PropertyException pe) {
    }

    m_thisEntry = m_aai.getThisEntry();

    try {
      init();
    } catch (Exception e) {
    }
  }


//------------------------------------------------------------------------------
  public void registerMessages() {
    super.registerMessages();

    // Each code is bound to a field through the field's name as a string, so renaming a field
    // means updating the string here.
    registerPropField(PR_BIND_MODE,
         LDAPLang.getStrBindmodesPlbl(), "", "m_bindMode");
    setPropertyLabelHidden(PR_BIND_MODE, true, false);

    registerPropField(PR_BY_ALL,
           LDAPLang.getStrEveryone1(), "", "m_byAll");
    registerPropField(PR_BY_GROUP,
           LDAPLang.getStrSpecificGroup(), "", "m_byGroup");
    registerPropField(PR_GROUP,
           LDAPLang.getStrGroup1(), "", "m_group");
    registerPropField(PR_BY_ENTRY,
           LDAPLang.getStrSpecificEntry(), "", "m_byEntry");
    registerPropField(PR_ENTRY,
           LDAPLang.getStrEntry(), "", "m_entry");
    registerPropField(PR_BY_SUBTREE,
           LDAPLang.getStrASubtree(), "", "m_bySubtree");
    registerPropField(PR_SUBTREE,
           LDAPLang.getStrSrctypeSubtree(), "", "m_subtree");
    registerPropField(PR_ATTR_DN,
           LDAPLang.getStrPartialEntry(), "", "m_attrDN");
    registerPropField(PR_BY_ATTR_DN,
           LDAPLang.getStrByAttrDN(), "", "m_byAttrDN");
    registerPropField(PR_ATTR_GROUP,
           LDAPLang.getStrPartialEntry(), "", "m_attrGroup");
    registerPropField(PR_BY_ATTR_GROUP,
           LDAPLang.getStrByAttrGroup(), "", "m_byAttrGroup");
    registerPropField(PR_ATTR_GUID,
           LDAPLang.getStrPartialEntry(), "", "m_attrGUID");
    registerPropField(PR_BY_ATTR_GUID,
           LDAPLang.getStrByAttrGUID(), "", "m_byAttrGUID");
    registerPropField(PR_BY_LOCAL_ACCESS,
           LDAPLang.getStrByLocalAccess(), "", "m_byLocalAccess");
    registerPropField(PR_THIS_ENTRY,
           LDAPLang.getStrThisEntry(), "", "m_thisEntry");
  }


//------------------------------------------------------------------------------
  public void init() throws PropertyException
  {
    // The lower-cased who is used only for keyword matching. The argument is cut from the original
    // m_who, so it keeps its case.
    String who = m_who.toLowerCase().trim();
    int    pos = m_who.indexOf("=");
    String arg = "";
    // The argument is everything after the first "=", with one pair of surrounding quotes removed
    // and then one pair of parentheses. For dnAttr=(manager) it becomes manager. Clauses without
    // "=", such as "*" or "self", get an empty argument.
    if (pos > 0) {
      arg = m_who.substring(pos+1).trim();
      if (arg.startsWith("\"") && arg.endsWith("\""))
        arg = arg.substring(1, arg.length()-1);
      if (arg.startsWith("(") && arg.endsWith(")"))
        arg = arg.substring(1, arg.length()-1);
    }

    // Longer keywords are tested before their prefixes, because "dnattr" also starts with "dn" and
    // "groupattr" with "group"; reordering would misfile those clauses. A clause matching no
    // keyword keeps the default everyone mode.
    if (who.startsWith("*") || who.startsWith("everyone")) {
      m_byAll = true;
    } else if (who.startsWith("dnattr")) {
      m_byAll = false;
      m_byAttrDN      = true;
      // Attributes are held as display names and mapped back to internal names in saveChanges.
      m_attrDN    = m_aai.getRoot().getAttrDisplayName(arg);
    } else if (who.startsWith("groupattr")) {
      m_byAll = false;
      m_byAttrGroup = true;
      m_attrGroup   = m_aai.getRoot().getAttrDisplayName(arg);
    } else if (who.startsWith("guidattr")) {
      m_byAll = false;
      m_byAttrGUID    = true;
      m_attrGUID    = m_aai.getRoot().getAttrDisplayName(arg);
    } else if (who.startsWith("dn")) {
      m_byAll = false;
      // For dn=".*,o=x", the argument ".*,o=x" yields "*,o=x", which saveChanges turns back into
      // dn=".*,o=x". Any other dn argument is treated as a single entry.
      if (arg.startsWith(".*")) {
        m_bySubtree = true;
        m_subtree   = arg.substring(2).trim();
        if(m_subtree.startsWith(","))
          m_subtree   = arg.substring(1).trim();
      } else {
        m_byEntry = true;
        m_entry   = arg;
      }
    } else if (who.startsWith("group")) {
      m_byAll = false;
      m_byGroup = true;
      m_group = arg;
    } else if (who.startsWith("self")) {
      m_byAll = false;
      m_byLocalAccess = true;
    }

  }


//------------------------------------------------------------------------------
  public Object getProp(int code) throws PropertyException
  {
    switch(code) {
    case PR_HELP_BASE_FILE_NAME:
      return RootList.getHelpBaseFileName();
    case PR_EM_HELP_BASE_FILE_NAME:
      return RootList.getEMHelpBaseFileName();
    case PR_HELP_TOPIC:
      return "structural_access_by_whom";

    case PR_DISPLAY_NAME:
      return LDAPLang.getStrByWhomPlbl();

    case PR_GRID_VIEW_STATUS:
        return new Integer(3342336);

    case PR_STATUS:
    return new Integer(8192);

    default:
    }
    return super.getProp(code);
  }


//------------------------------------------------------------------------------
  public void saveChanges(int options)  throws SaveChangeException
  {
    // Flags are tested in a fixed order and the first true one decides, so when several are set
    // the earlier one wins. With none set, setUser is not called. Subtree values get a ".*,"
    // prefix: "o=x" and ",o=x" both become dn=".*,o=x", "*,o=x" gets a leading dot, and ".*..." is
    // kept as is.
    if (m_byAll)
      m_aai.setUser("*");
    else if (m_byGroup)
      m_aai.setUser("group=\"" + m_group + "\"");
    else if (m_byEntry)
      m_aai.setUser("dn=\"" + m_entry + "\"");
    else if (m_bySubtree)
      if (m_subtree.startsWith(".*"))
        m_aai.setUser("dn=\"" + m_subtree + "\"");
      else if (m_subtree.startsWith("*"))
        m_aai.setUser("dn=\"." + m_subtree + "\"");
      else if (m_subtree.startsWith(","))
        m_aai.setUser("dn=\".*" + m_subtree + "\"");
      else
        m_aai.setUser("dn=\".*," + m_subtree + "\"");
    else if (m_byAttrDN)
      m_aai.setUser("dnAttr=(" + m_aai.getRoot().getAttrInternalName(m_attrDN) + ")");
    else if (m_byAttrGroup)
      m_aai.setUser("groupAttr=(" + m_aai.getRoot().getAttrInternalName(m_attrGroup) + ")");
    else if (m_byAttrGUID)
      m_aai.setUser("guidAttr=(" + m_aai.getRoot().getAttrInternalName(m_attrGUID) + ")");
    else if (m_byLocalAccess)
      m_aai.setUser("self");
  }

};/////////////////////////End of StructUser ////////////////////////////////
