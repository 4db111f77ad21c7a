/*
 * Models one replication naming-context entry held under a replication agreement as an editable
 * admin property object. The constructors derive a display name and an id from the RDN, then
 * parseAttributes maps the entry's LDAP attributes to registered properties, with extra id bits
 * when the holding agreement is not local. They then clear m_bInitializing and drop the dn
 * property. getProp and doCommand expose create and delete commands, which are enabled only for
 * local agreements, and delete removes the entry on the server before detaching it from its
 * holder. saveChanges checks DN-valued edits before calling the inherited save.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class ReplNamingCtx extends Entry {

  /**
   * Property id under which getProp returns the id taken from the RDN; registerMessages registers
   * it with the localized naming-context label.
   */
  static final int PR_ENTRY_NAME = 1454081;
  static final String ID_ATTR_TYPE = "cn";
  static final String INC_NAMING_CTX_ATTR_TYPE =
                              "orclincludednamingcontexts";
  static final String EXC_NAMING_CTX_ATTR_TYPE =
                              "orclexcludednamingcontexts";
  static final String EXC_ATTRS_ATTR_TYPE =
                              "orclexcludedattributes";
  String m_displayname = null;
  String m_id = null;

  /**
   * Agreement that owns this context. It supplies m_isLocal and gets removeChild and refresh after
   * a delete; it stays null with the four-argument constructor.
   */
  ReplAgreement m_holder = null;

  /**
   * When false, the naming-context property ids are ORed with 0x60000, both commands are disabled,
   * and PR_ACCESS reports 1 instead of 3.
   */
  boolean m_isLocal = false;

  public ReplNamingCtx() {
  }

  public ReplNamingCtx(Root parent,
                String parentDN,
                String rDN,
                Object[] attributes) {
    super(parent, null, parentDN, attributes, false);
    // For an rDN of cn=ctx1 the id is ctx1 and the display name is the localized label followed by
    // ': ctx1'.
    m_displayname = getDisplayName(rDN);
    m_id = getID(rDN);
    parseAttributes(attributes);
    m_bInitializing = false;
    // dn doesn't apply to replNamingCtx
    unregisterProp(m_parent.getAttrPropId("dn"));
  }

  public ReplNamingCtx(Root parent,
                String parentDN,
                String rDN,
                Object[] attributes,
                ReplAgreement holder) {
    super(parent, null, parentDN, attributes, false);
    m_displayname = getDisplayName(rDN);
    m_id = getID(rDN);
    // m_isLocal must be set before parseAttributes runs, because that call uses it to pick the
    // property ids.
    m_holder = holder;
    if (holder != null) {
      m_isLocal = holder.isLocal();
    }
    parseAttributes(attributes);
    // Cleared only after parsing, so the setProp calls made inside parseAttributes happen while
    // the entry is still flagged as initializing.
    m_bInitializing = false;
    // dn doesn't apply to replNamingCtx
    unregisterProp(m_parent.getAttrPropId("dn"));
  }

  public void registerMessages() {
    super.registerMessages();

    registerProp(PR_ENTRY_NAME,
                 LDAPLang.getStrReplNamingCtxID(),
                 LDAPLang.getStrReplNamingCtxID());
  }

  public void initProps()
         throws PropertyException {
    setProp(PR_STATUS, 16);
    setProp(PR_GRID_VIEW_STATUS, 2048);
  }

  public Object getProp(int propid)
         throws PropertyException {
    Object value = null;
    switch (propid) {
      case 1638408:
        value = "images/pwdmgmt.gif";
        break;

      // Builds the create (-8) and delete (-9) commands that doCommand dispatches on; nIndex-1
      // always refers to the command just added.
      case PR_COMMAND_LIST:
        {
          int nIndex = 0;
          CommandProp cmdList[] = new CommandProp[2];
          cmdList[nIndex++] =
              new CommandProp(this,
                              -8,
                              LDAPLang.getStrCreateLabel1(),
                              LDAPLang.getStrCreateDescp3(),
                              "images/create.gif");
          if (!m_isLocal) {
            cmdList[nIndex-1].setProp(PR_ENABLED, new Boolean(false));
          }
          cmdList[nIndex++] =
            new CommandProp(this,
                            -9,
                            LDAPLang.getStrAccessDeletePlbl(),
                            LDAPLang.getStrDeleteDescp3(),
                            "images/delete.gif",
                            1,
                            0);
          if (!m_isLocal) {
            cmdList[nIndex-1].setProp(PR_ENABLED, new Boolean(false));
          }
          cmdList[nIndex-1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete1());
          value = cmdList;
          break;
        }

      case PR_HELP_BASE_FILE_NAME:
        value = RootList.getHelpBaseFileName();
        break;

      case PR_DISPLAY_NAME:
        value = m_displayname;
        break;

      case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
        value = new Integer(5);
        break;

      case PR_HELP_TOPIC:
        value = "ods_cs_replica_naming_context_tab_page_html";
        break;

      case PR_ACCESS:
        if (m_isLocal) {
          value = new Integer(3);
        } else {
          value = new Integer(1);
        }
        break;

      case PR_EM_HELP_BASE_FILE_NAME:
        value = RootList.getEMHelpBaseFileName();
        break;

      case PR_STATUS:
        value = new Integer(8192);
        break;

      case PR_ENTRY_NAME:
        value = m_id;
        break;

      default:
        value = super.getProp(propid);
        break;
    }

    return value;
  }

  /**
   * Accepts one String or a String array, and a value of '*' is not checked as a DN. Any
   * exception, including one for a value of neither type, becomes a SaveChangeException with the
   * invalid-DN message.
   */
  void verifyDNInput(Object obj)
       throws SaveChangeException {
    try {
      if (obj instanceof String) {
        if (!((String) obj).equals("*")) {
          verifyDN ((String) obj);
        }
      } else {
        String values[] = (String[]) obj;
        for (int i = 0; i < values.length; i++) {
          if (!values[i].equals("*")) {
            verifyDN (values[i]);
          }
        }
      }
    } catch(Exception e) {
      throw new SaveChangeException(LDAPLang.getStrInvalidDn());
    }
  }

  /**
   * When the id maps to the included-naming-contexts attribute, the value is also put straight
   * into m_Properties; the inherited setProp still runs for every id.
   */
  public void setProp(int propid, Object value)
         throws PropertyException {
    if (m_parent != null) {
      Attribute attr = m_parent.getAttributeByPropId(new Integer(propid));
      if (attr != null) {
        if (attr.getName().equalsIgnoreCase(INC_NAMING_CTX_ATTR_TYPE)) {
          this.m_Properties.put(propid, value);
        }
      }
    }
    super.setProp(propid, value);
  }

  /**
   * Create returns a NewReplNamingCtx bound to the same parent and holder; delete and unknown
   * command ids return null.
   */
  public IAdminProp doCommand(IAdminProp actionProp)
         throws PropertyException {

    IAdminProp prop = null;
    switch (((Integer) actionProp.getProp(
        PR_CMD_ID)).intValue()) {
      case -8:
        prop = new NewReplNamingCtx(this.m_parent, m_holder);
        break;

      case -9:
        delete();
        break;
    }
    return prop;
  }

  public void setAttrs(Object attributes[]) {
    m_attributes = attributes;
    parseAttributes(m_attributes);
    m_bInitializing = false;
  }

  public void editorCancel(boolean bCancel) {
    if (bCancel == true) {
      try {
        // Fire off a change event ON the parent.
        sendAdminPropertyChangeEvents(
                (int[]) getProp(
                PR_VISIBLE_PROPERTY_LIST), null);
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * parseAttributes records positions in this array, so its order decides which attributes count
   * as already present.
   */
  String[] allAttrs = { INC_NAMING_CTX_ATTR_TYPE,
                        EXC_NAMING_CTX_ATTR_TYPE,
                        EXC_ATTRS_ATTR_TYPE
                      };
  String[] skipAttrs = { "creatorsname",
                         "createtimestamp",
                         "modifiersname",
                         "modifytimestamp"
                       };
  /**
   * Works in two passes. Each attribute not in skipAttrs is mapped to a property id by the parent
   * and handed to the three-argument overload. Then each attribute in allAttrs that the entry
   * lacked is registered without a value.
   */
  public void parseAttributes(Object[] attributes) {
    // debug output is always enabled here
    boolean debug = true;
    debugMessageLn("parseAttributes() start...");

    Vector attrList = new Vector();
    String type = null;
    if (attributes != null) {
      for (int i = 0; i < attributes.length; i++) {
        type = m_parent.m_serverAccess.getType(attributes[i]);
        if (debug) debugMessageLn("type="+"'"+type+"'");
        boolean bSkip = false;
        for (int n = 0; n < skipAttrs.length; n++) {
          if (type.equalsIgnoreCase(skipAttrs[n])) {
            bSkip = true;
            break;
          }
        }
        if (!bSkip) {
          int iPropId = m_parent.getAttrPropId(type);
          if (debug) debugMessageLn("iPropId="+iPropId);
          parseAttributes(
              type,
              m_parent.m_serverAccess.getValues(attributes[i]),
              iPropId);
          for (int n = 0; n < allAttrs.length; n++) {
            if (type.equalsIgnoreCase(allAttrs[n])) {
              attrList.addElement(new Integer(n));
            }
          }
        }
      }
    }

    // register the attributes that the entry did not carry
    for (int i = 0; i < allAttrs.length; i++) {
      // Example: an entry carrying only orclincludednamingcontexts leaves just index 0 in
      // attrList, so the excluded naming contexts and excluded attributes are registered here;
      // with null attributes all three are.
      boolean bOk = false;
      for (int n = 0; n < attrList.size(); n++) {
        if (((Integer) attrList.elementAt(n)).intValue() == i) {
          bOk = true;
          break;
        }
      }
      if (!bOk) {
        int iPropId = m_parent.getAttrPropId(allAttrs[i]);
        // Excluded attributes keep their plain id even for a remote agreement; only the two
        // naming-context types get the extra bits.
        if (!m_isLocal && (allAttrs[i].equalsIgnoreCase(
            EXC_NAMING_CTX_ATTR_TYPE) ||
            allAttrs[i].equalsIgnoreCase(
            INC_NAMING_CTX_ATTR_TYPE))) {
          iPropId = (iPropId | 0x60000);
        }
        registerProp(iPropId, allAttrs[i], allAttrs[i]);
      }
    }
  }

  /**
   * Array ids register and set all three naming-context attributes with NUL-trimmed values.
   * Single-valued ids handle only the included naming contexts and keep the last value, so
   * ['a','b'] sets 'b'. Other types such as cn and objectClass are dropped.
   */
  public void parseAttributes(String type, String[] values, int iPropId) {
    // debug output is always enabled here
    boolean debug = true;
    if (debug) debugMessageLn("vals.length="+values.length);

    if (AdminProp.isPropArray(iPropId)) {
      if (debug) debugMessageLn("property id is for array value");
      try {
        String[] valArray = new String[values.length];
        for (int i = 0; i < values.length; i++) {
          if (debug)
            debugMessageLn("\tval["+i+"]="+"'"+adaptString(values[i])+"'");
          valArray[i] = adaptString(values[i]);
        }
        if (type.equalsIgnoreCase(ID_ATTR_TYPE)) {
          // no need to reuse id for our gui display
        } else if (type.equalsIgnoreCase(INC_NAMING_CTX_ATTR_TYPE) ||
                   type.equalsIgnoreCase(EXC_NAMING_CTX_ATTR_TYPE) ||
                   type.equalsIgnoreCase(EXC_ATTRS_ATTR_TYPE)) {
          if (!m_isLocal) {
            iPropId = (iPropId | 0x60000);
          }
          registerProp(iPropId, type, type);
          setProp(iPropId, valArray);
        } else if (type.equalsIgnoreCase(ID_ATTR_TYPE)) {
          // no need to display / store ID attribute
        } else if (type.equalsIgnoreCase("objectClass")) {
          // no need to display / store objectclass attribute
        }
      } catch (PropertyException pe) {
        // A failed setProp goes to unexpectedException, and the caller goes on with its next
        // attribute.
        unexpectedException(pe);
      }
    } else {
      if (debug) debugMessageLn("property id is not for array value");
      if (type.equalsIgnoreCase("objectClass")) {
        // no need to display / store objectclass attribute
      } else if (type.equalsIgnoreCase(ID_ATTR_TYPE)) {
        // no need to display / store cn attribute
      } else if (type.equalsIgnoreCase(INC_NAMING_CTX_ATTR_TYPE)) {
        if (!m_isLocal) {
          iPropId = (iPropId | 0x60000);
        }
        registerProp(iPropId, type, type);
        try {
          setProp(iPropId,
                  adaptString(values[values.length -1]));
        } catch (PropertyException pe) {
          unexpectedException(pe);
        }
      }
    }
  }

  /**
   * Cuts the value at its first NUL character, so 'abc', NUL, 'xyz' becomes 'abc'; a value without
   * NUL is returned as is.
   */
  String adaptString(String value) {
    int index = value.indexOf(0);
    if (index != -1) {
      return value.substring(0, index);
    } else {
      return value;
    }
  }
  /**
   * Only modified, non-null values of DN-valued attributes are checked. A value that cannot be
   * read goes to unexpectedException and is skipped. The first invalid DN throws, so the inherited
   * save does not run.
   */
  public void saveChanges(int nFlag)
         throws SaveChangeException {
    if (m_mods != null) {
      for (int i = 0; i < m_mods.size(); i++) {
        Object value = null;
        Integer pid = (Integer) m_mods.elementAt(i);
        try {
          value = getRealProp((Integer) m_mods.elementAt(i));
        } catch (Exception e) {
          unexpectedException(e);
        }
        Attribute attr = m_parent.getAttributeByPropId(pid);
        if (value != null) {
          if (attr != null) {
            if (attr.isDNValued()) {
              verifyDNInput(value);
            }
          }
        }
      }
    }
    super.saveChanges(nFlag);
  }

  /**
   * The server delete must succeed first; on failure the parent's error message is thrown and the
   * holder is untouched.
   */
  public void delete()
      throws PropertyException {
    if (! m_parent.deleteEntry(this)) {
      throw new PropertyException(m_parent.getErrorMessage());
    }
    m_holder.removeChild(this);
    makeInvalid();
    m_holder.refresh();
  }

  public void cleanup() {}

  public boolean alwaysUseDisplayName() {
    return true;
  }

  /**
   * Takes the text after the first '='; if there is none, or it is the first character, the whole
   * rDN is used.
   */
  String getDisplayName(String rDN) {
    int i = rDN.indexOf ("=");
    String text = null;
    if (i <= 0) {
      text = rDN;
    } else {
      text = rDN.substring (i+1);
    }
    return LDAPLang.getStrReplNamingCtx() + ": " + text;
  }

  /**
   * Same split as getDisplayName without the label: 'cn=ctx1' gives 'ctx1' and '=x' stays '=x'.
   */
  String getID(String rDN) {
    int i = rDN.indexOf ("=");
    String id = null;
    if (i <= 0) {
      id = rDN;
    } else {
      id = rDN.substring(i+1);
    }
    return id;
  }
}
