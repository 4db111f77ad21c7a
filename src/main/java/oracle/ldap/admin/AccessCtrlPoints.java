/*
 * Lists the access control policy points (ACPs), which are directory entries carrying orclACI
 * values, as a node in the admin tree, and runs the commands offered in its table. loadACPs passes
 * this list to the server-access search calls, then reads m_children and the parent's error
 * message to learn what was found. getProp loads the children lazily the first time table or tree
 * rows are requested, and refresh clears and reloads them. saveEntry and removeEntry keep the list
 * in step when entries are changed elsewhere. A null m_children means "not loaded yet", while an
 * empty vector means "loaded, nothing found".
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.ServerDownException;

public class AccessCtrlPoints extends AdminList
    implements ICommandParent {
  static final int PR_BASE_DN = 1060864;
  static final int PR_ACPS_COUNT = 2109441;
  static final int PR_SEARCH_TYPE = 1060866;
  static final int PR_SIZELIMIT_ERR = 8400899;
  static final int PR_TIMELIMIT_ERR = 8400900;
  /**
   * Command id offered only when acpoption is 1; doCommand answers it by returning an ACPsSearch
   * for this list.
   */
  static final int CMD_CONFIGURE = -8199;
  /**
   * These fixed entries are each searched on every loadACPs call, before the search under the base
   * DN.
   */
  static final String DN_OF_SUBSCHEMA = "cn=subschemasubentry";
  static final String DN_OF_REGISTRY = "cn=subregistrysubentry";
  static final String DN_OF_CONFIG = "cn=subconfigsubentry";
  static final String DN_OF_REPLAGREE = "cn=orclreplagreements";
  static final String DN_OF_CHANGELOG = "cn=changelog";
  static final String DN_OF_AUDITLOG = "cn=auditlog";
  /**
   * An empty value means the search starts at the DSE root: loadACPs then calls findDSE first, and
   * getProp and toLine show "DSE Root".
   */
  String m_basedn = "";
  String m_displayMsg;
  Object[] m_attrs = null;
  /**
   * Passed as the size and time limits of every findEntry call in loadACPs.
   */
  int m_sizeLimit = 200;
  int m_timeLimit = 360;
  String m_searchType;
  /**
   * Reset and then set by loadACPs from the parent's error message; read through PR_SIZELIMIT_ERR
   * and PR_TIMELIMIT_ERR.
   */
  boolean m_sizeLimit_err = false;
  boolean m_timeLimit_err = false;
  /**
   * Copied from the Root in the constructors; a value of 1 adds the Configure command and allows a
   * non-subtree search.
   */
  int acpoption = 0;

  public AccessCtrlPoints() {
  }

  public AccessCtrlPoints(Root root, String displayName, String basedn, int sizeLimit, int timeLimit,
                          String searchType) {
    super(root);

    setDisplayName(displayName);

    this.m_basedn = basedn;
    this.m_sizeLimit = sizeLimit;
    this.m_timeLimit = timeLimit;
    this.m_searchType = searchType;

    init();

    // m_parent is the root handed to super, so this cast holds in both constructors.
    this.acpoption = ((Root) this.m_parent).getAcpoption();
  }

  public AccessCtrlPoints(Root root) {
    super(root);

    setDisplayName(LDAPLang.getStrAccessCtrlMgmt());

    init();

    this.acpoption = ((Root) this.m_parent).getAcpoption();
  }

  /**
   * Setting m_children to null marks the list as unloaded, so the first row request in getProp
   * triggers loadACPs.
   */
  void init() {
    setIconName("images/msques.gif");
    setSampleChild(new AccessCtrlPoint());
    this.m_children = null;
  }

  public void registerMessages() {
    super.registerMessages();

    registerProp(PR_BASE_DN, LDAPLang.getStrSearchRootPath(), LDAPLang.getStrSearchRootPathDescp());
    registerProp(PR_ACPS_COUNT, LDAPLang.getStrACPsCount(), LDAPLang.getStrACPsCountDescp());
    registerProp(PR_SEARCH_TYPE, LDAPLang.getStrSearchTypePlbl(), LDAPLang.getStrSearchTypePdsc());
    registerProp(PR_SIZELIMIT_ERR, LDAPLang.getStrErrSizeLimitExceeded(), LDAPLang.getStrSizeLimitExceededDescp());
    registerProp(PR_TIMELIMIT_ERR, LDAPLang.getStrErrTimeLimitExceeded(), LDAPLang.getStrTimeLimitExceededDescp());
  }

  /**
   * Returns true only when the parent is a Root whose subschema exists and has at least one child;
   * getProp uses this to disable Create and Create Like.
   */
  public boolean hasSubSchema() {
    boolean result = true;

    IAdminProp parent = getParent();
    SubSchema schema = null;

    if ((parent instanceof Root)) {
      schema = ((Root) parent).getSubSchema();
    }

    if ((schema == null) || (schema.countChildren() == 0)) {
      result = false;
    }

    return result;
  }

  public Object getProp(int propId)
      throws PropertyException {
    Object value = null;

    switch (propId) {
      case PR_HELP_TOPIC:
        value = "browsing_access_control_policy_points_acps_";

        break;
      case PR_HELP_BASE_FILE_NAME:
        value = RootList.getHelpBaseFileName();
        break;
      case PR_EM_HELP_BASE_FILE_NAME:
        value = RootList.getEMHelpBaseFileName();
        break;
      case PR_BASE_DN:
        // A null or empty base DN is shown as the DSE root rather than as an empty string.
        if ((this.m_basedn == null) || (this.m_basedn.length() == 0)) {
          value = "DSE Root";
        } else {
          value = this.m_basedn;
        }

        break;
      case PR_SEARCH_TYPE:
        value = this.m_searchType;
        break;
      case PR_STATUS_MESSAGE:
        if (this.m_children != null) {
          value = this.m_children.size() + " " + LDAPLang.getStrACPsFound();
        } else {
          value = "0 " + LDAPLang.getStrACPsFound();
        }
        break;
      case PR_ACPS_COUNT:
        if (this.m_children == null) {
          value = new Integer(0);
        } else {
          value = new Integer(this.m_children.size());
        }

        break;
      case PR_SIZELIMIT_ERR:
        value = new Boolean(this.m_sizeLimit_err);
        break;
      case PR_TIMELIMIT_ERR:
        value = new Boolean(this.m_timeLimit_err);

        break;
      case PR_STATUS:
        value = new Integer(3145796);
        break;
      case PR_TABLE_ROW_LIST:
      case PR_TREE_VIEW_CHILDREN_LIST:
        // If loading fails, a server-down error is always rethrown; any other failure is ignored
        // when some children were still loaded, and is otherwise replaced by the no-ACP message.
        if (this.m_children == null) {
          try {
            loadACPs();
          } catch (PropertyException e) {
            if ((e.getRealException() instanceof ServerDownException)) {
              throw e;
            }

            if (this.m_children == null) {
              e = new PropertyException(LDAPLang.getStrNoAcp());

              throw e;
            }
          }
        }
        // An empty list yields a null value rather than an empty array.
        if ((this.m_children != null) && (this.m_children.size() > 0)) {
          value = vectorToObjectArray(this.m_children);
        }
        break;
      case PR_TABLE_COMMAND_LIST:
        // The array size matches the commands added below: with acpoption 1 it holds Configure,
        // Create, Create Like, Delete, Refresh and Edit (6), and without it the same list minus
        // Configure (5).
        int count;
        if (this.acpoption == 1) {
          count = 6;
        } else {
          count = 5;
        }
        IAdminProp[] commands = new IAdminProp[count];
        int index = 0;

        if (this.acpoption == 1) {
          commands[(index++)] = new CommandProp(this, CMD_CONFIGURE, LDAPLang.getStrConfigure(),
              LDAPLang.getStrConfigureDescp(), "images/msdir.gif");
        }

        commands[(index++)] = new CommandProp(this, -8,
                LDAPLang.getStrCreateLabel(), LDAPLang.getStrCreateDesc(), "images/create.gif");

        if (!hasSubSchema()) {
          // index - 1 points at the command that was just added.
          commands[(index - 1)].setProp(PR_ENABLED, new Boolean(false));
        }

        commands[(index++)] = new CommandProp(this, -10, LDAPLang.getStrCreateLikeLabel(),
            LDAPLang.getStrCreateLikeDescp7(), "images/createlike.gif", 1, 1);

        if (!hasSubSchema()) {
          commands[(index - 1)].setProp(PR_ENABLED, new Boolean(false));
        }

        commands[(index++)] = new CommandProp(this, -9, LDAPLang.getStrAccessDeletePlbl(),
            LDAPLang.getStrDeleteDesc(), "images/delete.gif", 1, 0);

        // Deletion asks the user for confirmation before the command runs.
        commands[(index - 1)].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete());

        commands[(index++)] = new CommandProp(this, -5, LDAPLang.getStrCmdRefresh(),
            LDAPLang.getStrCmdDecpRefresh() + "...", "images/refresh.gif");

        commands[(index - 1)].setProp(PR_CMD_STATUS, new Integer(4));

        commands[(index++)] = new CommandProp(this, -51, LDAPLang.getStrEditLabel(),
            LDAPLang.getStrEditDesc(), "images/edit.gif", 1, 1);

        value = commands;

        break;
      case PR_VISIBLE_PROPERTY_LIST:
        value = new int[]{PR_BASE_DN, PR_ACPS_COUNT, PR_SEARCH_TYPE, PR_SIZELIMIT_ERR,
            PR_TIMELIMIT_ERR};
        break;
      default:
        value = super.getProp(propId);
    }

    return value;
  }

  public void setProp(int propId, Object value)
      throws PropertyException {
    switch (propId) {
      case PR_SEARCH_TYPE:
        // Only the search type is stored here; it is read again by the next loadACPs to choose the
        // search scope.
        this.m_searchType = ((String) value);

        break;
      default:
        super.setProp(propId, value);
    }
  }

  public void loadACPs()
      throws PropertyException {
    String[] attrs = {"*"};
    int[] attrTypes = {7};
    String[] aciAttrs = {"orclACI"};

    String[] returnAttrs = {"dn", "objectclass"};

    int sizeLimit = this.m_sizeLimit;
    int timeLimit = this.m_timeLimit;
    boolean subtree = true;
    String errorMessage = null;

    // The search is non-subtree only when acpoption is 1 and the chosen type equals the first
    // entry of ACPsSearch.m_searchTypes; otherwise it covers the whole subtree.
    if ((this.acpoption == 1) && (this.m_searchType.equals(ACPsSearch.m_searchTypes[0]))) {
      subtree = false;
    }

    AdminProp parentProp = (AdminProp) this.m_parent;
    // The error message is cleared so that the checks after the searches reflect only this load.
    parentProp.setErrorMessage("");
    try {
      if ("".equals(this.m_basedn)) {
        ((Root) this.m_parent).findDSE("", null, this);

        // wait up to 15 seconds for the DSE entries to arrive
        int tries = 0;
        // The loop ends early as soon as m_children becomes non-null, that is, once findDSE has
        // delivered entries to this list; interrupts are ignored.
        while ((tries++ < 30) && (this.m_children == null)) {
          try {
            Thread.sleep(500L);
          } catch (Exception ignored) {
          }
        }
      }

      String[] specialEntries = {DN_OF_SUBSCHEMA, DN_OF_REGISTRY, DN_OF_CONFIG, DN_OF_REPLAGREE,
          DN_OF_CHANGELOG, DN_OF_AUDITLOG};

      for (int k = 0; k < specialEntries.length; k++) {
        ((Root) this.m_parent).m_serverAccess.findEntry(attrs, attrTypes, specialEntries[k], 1,
            null, this, sizeLimit, timeLimit, aciAttrs);

        // The error read after each special-entry search is only written to the debug output, so a
        // failing entry does not stop the loop.
        errorMessage = ((AdminProp) this.m_parent).getErrorMessage();
        debugMessage("Exception: " + errorMessage + "From search " + specialEntries[k] + "\n");
      }

      ((Root) this.m_parent).m_serverAccess.findEntry(attrs, attrTypes, this.m_basedn, subtree,
          returnAttrs, this, sizeLimit, timeLimit, aciAttrs);
    } catch (Exception e) {
      // Any failure of the searches, including a server-down error, reaches callers wrapped in a
      // PropertyException.
      throw new PropertyException(e);
    }

    if (this.m_children == null) {
      // After a load that found nothing, the list becomes an empty vector, so it no longer counts
      // as unloaded.
      this.m_children = new Vector();
    }

    errorMessage = ((AdminProp) this.m_parent).getErrorMessage();
    this.m_timeLimit_err = false;
    this.m_sizeLimit_err = false;

    // The time-limit check runs first, so a message that contains both markers sets only the time
    // flag. Without SSL, any other error is ignored. indexOf > 0 requires that the marker not
    // start the message.
    if ((!errorMessage.equals("")) && (!Root.SSLEnabled) && (errorMessage.indexOf("=3\n") > 0)) {
      this.m_timeLimit_err = true;

      return;
    }

    if ((!errorMessage.equals("")) && (!Root.SSLEnabled) && (errorMessage.indexOf("=4\n") > 0)) {
      this.m_sizeLimit_err = true;

      return;
    }

    // With SSL enabled, any non-empty message that lacks the "=106\n" marker is raised as an
    // error.
    if ((!errorMessage.equals("")) && (Root.SSLEnabled) && (errorMessage.indexOf("=106\n") < 0)) {
      throw new PropertyException(errorMessage);
    }
  }

  /**
   * Returns the object the caller should open next (a new entry, a search dialog, or the selection
   * to edit), or null when nothing is to be opened.
   */
  public IAdminProp doCommand(IAdminProp command)
      throws PropertyException {
    IAdminProp result = null;
    Integer commandId = (Integer) command.getProp(PR_CMD_ID);

    switch (commandId.intValue()) {
      case -5:
        refresh(command);

        break;
      case CMD_CONFIGURE:
        result = new ACPsSearch((Root) this.m_parent, this);
        break;
      case -8:
        result = createChild();

        break;
      case -10:
        IAdminProp[] selection = (IAdminProp[]) command.getProp(PR_TABLE_SELECTION);

        if ((selection == null) || (selection.length == 0)) {
          return null;
        }

        NewAccessCtrlPoint newPoint = new NewAccessCtrlPoint((Root) this.m_parent, this);

        ((AdminProp) selection[0]).copyTo(newPoint);
        newPoint.setDn(((Entry) selection[0]).getDn());
        result = newPoint;

        break;
      case -9:
        selection = (IAdminProp[]) command.getProp(PR_TABLE_SELECTION);

        if ((selection == null) || (selection.length == 0)) {
          return null;
        }

        // Only the last selected item gets true: with 3 items the calls pass false, false and
        // true. Items that are not ACPs, or that have an empty DN, are skipped.
        for (int i = 0; i < selection.length; i++) {
          if ((selection[i] instanceof AccessCtrlPoint)) {
            AccessCtrlPoint point = (AccessCtrlPoint) selection[i];
            String dn = point.getDn();

            if ((dn != null) && (!dn.equals(""))) {
              point.delete(i + 1 == selection.length);
            }
          }
        }

        break;
      case -51:
        selection = (IAdminProp[]) command.getProp(PR_TABLE_SELECTION);

        if ((selection == null) || (selection.length == 0)) {
          return null;
        }

        // Edit opens only the first selected item, even when several are selected.
        result = selection[0];
    }

    return result;
  }

  /**
   * The status-message events sent with null before the reload and "finish" after it bracket the
   * reload for listeners on the command.
   */
  public void refresh(IAdminProp command)
      throws PropertyException {
    ((CommandProp) command).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);

    refresh();

    ((CommandProp) command).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
  }

  public void refresh()
      throws PropertyException {
    // Each child is cleaned before it is dropped, and m_children is set to null so that loadACPs
    // reloads from scratch rather than appending.
    if (this.m_children != null) {
      for (int i = 0; i < this.m_children.size(); i++) {
        ((AccessCtrlPoint) this.m_children.elementAt(i)).cleanup();
      }

      this.m_children.removeAllElements();
    }

    this.m_children = null;
    try {
      loadACPs();
    } catch (PropertyException e) {
      // As in getProp, a failure is ignored if some children were loaded. Unlike getProp, a
      // server-down error is not rethrown separately here.
      if (this.m_children == null) {
        e = new PropertyException(LDAPLang.getStrNoAcp());

        throw e;
      }
    }

    update();
    Runtime.getRuntime().gc();
  }

  public NewAccessCtrlPoint createChild() {
    return new NewAccessCtrlPoint((Root) this.m_parent, this);
  }

  /**
   * AccessCtrlPoint entries are ignored. For other entries, a child with the same DN (ignoring
   * case) is removed only if the entry's orclaci property was modified; if it was not, the method
   * returns. If the list is loaded and the entry still has an orclaci value, the entry is then
   * fetched again into this list.
   */
  public void saveEntry(Entry entry)
      throws PropertyException {
    if ((entry instanceof AccessCtrlPoint)) {
      return;
    }

    int childCount = countChildren();
    String dn = entry.getDn();
    int aciPropId = ((Root) this.m_parent).getAttrPropId("orclaci");
    int k = 0;

    while (k < childCount) {
      AccessCtrlPoint point = (AccessCtrlPoint) nthChild(k);

      if (!dn.equalsIgnoreCase(point.getDn())) {
        ++k;

        continue;
      }

      if (!entry.propertyIsModified(aciPropId)) {
        return;
      }

      removeChild(point);

      break;
    }

    if (this.m_children != null) {
      try {
        if (entry.getProp(aciPropId) != null) {
          ((Root) this.m_parent).m_serverAccess.findObjectSync(dn, null, this);
          update();
        }
      } catch (Exception e) {
        throw new PropertyException(e);
      }
    }
  }

  public void removeEntry(Entry entry) {
    if ((entry instanceof AccessCtrlPoint)) {
      return;
    }

    int childCount = countChildren();
    String dn = entry.getDn();
    // After a removal, the index and the count are both reduced so that the child that shifted
    // into slot j is checked too; every child with a matching DN is removed.
    for (int j = 0; j < childCount; j++) {
      AccessCtrlPoint point = (AccessCtrlPoint) nthChild(j);

      if (!dn.equalsIgnoreCase(point.getDn())) {
        continue;
      }

      removeChild(point);
      childCount--;
      j--;
      update();
    }
  }

  public void update() {
    super.update();

    if (this.m_children != null) {
      // The status message is set only when the list has been loaded.
      setStatusMessage(this.m_children.size() + LDAPLang.getStrACPsFound());
    }
  }

  public String getBasedn() {
    return this.m_basedn;
  }

  public int getSizeLimit() {
    return this.m_sizeLimit;
  }

  public void setSizeLimit(int sizeLimit) {
    this.m_sizeLimit = sizeLimit;
  }

  public int getTimeLimit() {
    return this.m_timeLimit;
  }

  public void setTimeLimit(int timeLimit) {
    this.m_timeLimit = timeLimit;
  }

  /**
   * m_parent is cleared, so this list cannot load or run commands after cleanup.
   */
  public void cleanup() {
    this.m_basedn = null;
    this.m_displayMsg = null;
    this.m_attrs = null;
    this.m_parent = null;

    // Children are cleaned while still reachable through nthChild, before m_children is dropped.
    for (int i = 0; i < countChildren(); i++) {
      ((AccessCtrlPoint) nthChild(i)).cleanup();
    }

    this.m_children = null;
  }

  public String toLine() {
    // Produces a colon-separated line with a trailing colon, for example base "o=example", limits
    // 200 and 360 give "o=example:<type>:200:360:".
    if ((this.m_basedn == null) || (this.m_basedn.length() == 0)) {
      return "DSE Root" + ":" + this.m_searchType + ":" +
          this.m_sizeLimit + ":" + this.m_timeLimit + ":";
    }
    return this.m_basedn + ":" + this.m_searchType + ":" +
        this.m_sizeLimit + ":" + this.m_timeLimit + ":";
  }
}
