/*
 * Shows replication status as a table whose rows pair a supplier and a consumer server with a
 * change number, rebuilt on demand and every two minutes by a background thread. loadStatusDetails
 * reads the group's server list into m_dsalist. The first request for table data then runs init,
 * which searches change-status entries for every ordered pair of servers, and getFanOutStatus,
 * which searches replication agreement entries; both pass this object as the search callback.
 * refresh drops the rows, reloads the server list and fires a row-list change so that the next
 * table request rebuilds them, and cleanup stops the thread.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class ReplStatus extends AdminList implements ICommandParent, Runnable {
  Object[] m_attrs = null;

  public static String REPLSTATUS_ASR_BASEDN =
                    "orclagreementid=000001,cn=replication configuration";
  /**
   * Values of orcldirreplgroupdsas set by parseAttributes; null until a load finds the attribute,
   * and init needs it non-null.
   */
  String[] m_dsalist = null;

  public ReplStatus(Root parent){
    m_parent = parent;
    m_children = null;
    setSampleChild(new ReplStatusEntry());
    try {
      // A failed load is ignored here and leaves m_dsalist null, so getProp then skips init.
      loadStatusDetails();
    } catch (PropertyException pe) {
    }
    buildCmdList();
  }

  /**
   * Issues one search per ordered pair, including each server with itself, so three servers mean
   * nine searches. The first failing search aborts with a PropertyException; server error messages
   * are only logged.
   */
  public void init()
         throws PropertyException {
    m_children = new Vector();

    String baseDN = "cn=changestatusentry";
    int dsaCount = m_dsalist.length;
    String attrs[] = {"changenumber", "supplier", "consumer"};
    // query the change status of every supplier/consumer pair
    for (int i=0; i<dsaCount; i++) {
      for (int j=0; j<dsaCount; j++) {
        String oClasses =
          "(&(objectclass=changestatusentry)" +
              "(supplier=" + m_dsalist[i] + ")" +
              "(consumer=" + m_dsalist[j] + "))";

        try {
          ((Root) m_parent).m_serverAccess.findEntry(
                  oClasses,
                  null,
                  baseDN,
                  2,
                  attrs,
                  this,
                  200,
                  360);
        } catch (Exception e) {
          if (debug)
            debugMessageLn(e.getMessage());
          throw new PropertyException(e);
        }
        String errMsg = ((AdminProp)m_parent).getErrorMessage();
        if (!errMsg.equals("")) {
          if (debug)
            debugMessageLn(errMsg);
        }
      }
    }
    // Starts the refresh thread unless one is already registered.
    if (refresh_runner == null) {
      refresh_runner = new Thread(this);
      refresh_runner.start();
    }
  }

  public void updateDsaList(Object[] attrs) {
    m_attrs = attrs;
    parseAttributes(attrs);
  }

  public void parseAttributes(Object[] attrs) {
    String type = null;
    if (attrs == null) {
      return;
    }

    for (int i=0; i<attrs.length; i++) {
      type = ((Root)m_parent).m_serverAccess.getType(attrs[i]);
      if (type.equalsIgnoreCase("orcldirreplgroupdsas")) {
        String[] val = ((Root)m_parent).m_serverAccess.getValues(attrs[i]);
        m_dsalist = val;
      }
    }
  }
  /**
   * Unlike in init, search failures here are only logged and not thrown.
   */
  public void getFanOutStatus() {

    String baseDN = "cn=replication configuration";
    String oClasses[] = {"orclReplAgreementEntry"};
    String attrs[] =
      {"orclreplicadn",
       "orcllastappliedchangenumber",
       "cn",
       "dn"
      };
    int iScope[] = { 2 };

    String sorts[] = {"objectclass"};
    int sizeLimit = DirTree.m_sizeLimit;
    int timeLimit = DirTree.m_timeLimit;

    try {
      ((Root) m_parent).m_serverAccess.findEntry(
               oClasses,
               iScope,
               baseDN,
               true,
               attrs,
               this,
               sizeLimit,
               timeLimit,
               sorts);
    } catch (Exception e) {
      if (debug)
        debugMessageLn(e.getMessage());
    }
        String errMsg = ((AdminProp)m_parent).getErrorMessage();
        if (!errMsg.equals("")) {
          if (debug)
            debugMessageLn(errMsg);
        }
  }

  public Object getProp(int id)
               throws PropertyException {
    Object value = null;

    switch(id) {
    case PR_STATUS:
        value = new Integer (3145796);
      break;
    case 1638408:
      value = "images/msprpms.gif";
      break;

    case PR_DISPLAY_NAME:
      value = LDAPLang.getStrReplStatus();
      break;

    case PR_EDITOR_TITLE:
      value = LDAPLang.getStrReplStatus();
      break;

    case PR_TABLE_STATUS:
      value = new Integer(33156);
      break;

    case PR_HELP_TOPIC:
      value = "ods_cs_replication_status_tab_page_html";
      break;

    case PR_HELP_BASE_FILE_NAME:
      value = RootList.getHelpBaseFileName();
      break;

    case PR_EM_HELP_BASE_FILE_NAME:
      value = RootList.getEMHelpBaseFileName();
      break;

    case PR_TABLE_COLUMN_COUNT:
    case PR_TABLE_COLUMN_NAME_LIST:
    case PR_TABLE_ROW_LIST:
    case PR_TABLE_COLUMN_PROP_LIST:
        // Rows are built lazily under the same lock as refresh. With a server list and no rows
        // both searches run, and without a server list only the agreement search runs. value stays
        // null, so the inherited getProp answers.
        synchronized (this) {
          if (m_dsalist != null && m_children == null) {
                init();
                getFanOutStatus();
          } else if (m_children == null ) {
                getFanOutStatus();
          }
        }
        break;
    default:
      break;
    }

    if (value == null) {
      value = super.getProp(id);
    }
    return value;
  }

  IAdminProp[] _cmdList;
  public void buildCmdList() {
    try {
      _cmdList = new CommandProp[1];
      _cmdList[0] = new CommandProp(this,
                        -5,
                        LDAPLang.getStrCmdRefresh(),
                        LDAPLang.getStrReplRefresh() + "...",
                        "images/refresh.gif");
      _cmdList[0].setProp(PR_CMD_STATUS,
          new Integer (4) );
      setCommandList(_cmdList);
    } catch (Exception e) {
      unexpectedException(e);
    }
  }

  public IAdminProp doCommand(IAdminProp prop)
         throws PropertyException {
    switch (((Integer) prop.getProp(PR_CMD_ID)).intValue()) {
      case -5:
        refresh(prop);
        break;
    }
    return null;
  }

  /**
   * Clears the caller's status message, refreshes, clears it again and then sends 'finish'.
   */
  public void refresh(IAdminProp caller)
    throws PropertyException {
      ((CommandProp)caller).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,
        null);
      refresh();
      ((CommandProp)caller).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,
        null);
      ((CommandProp)caller).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,
        "finish");
  }

  /**
   * Cleans up and drops every row and reloads the server list; the null m_children makes the next
   * table request in getProp rebuild the rows.
   */
  public synchronized void refresh() throws PropertyException {
        if (m_children != null) {
                for (int i=0; i< m_children.size(); i++) {
                        ((ReplStatusEntry)m_children.elementAt(i)).cleanup();
                }
                m_children.removeAllElements();
        }
        m_children = null;
        loadStatusDetails();
        sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, null);
        Runtime.getRuntime().gc();
  }

  /**
   * Volatile so that run sees cleanup's null from another thread; the loop goes on only while this
   * field names the running thread.
   */
  volatile Thread refresh_runner = null;
  /**
   * Runs until cleanup, sleeping 2*60*1000 = 120000 ms between refreshes. A refresh failure does
   * not stop the loop.
   */
  public void run() {
        while (refresh_runner == Thread.currentThread()) {
                try {
                Thread.sleep(2 * 60 * 1000);
                } catch (Exception e) {}
                // Rechecked after the sleep, so a cleanup during the sleep ends the loop without
                // one more refresh.
                if (refresh_runner != Thread.currentThread()) {
                        break;
                }
                try {
                        refresh();
                } catch (PropertyException e) {}
        }
  }

  /**
   * Reads the server list synchronously with this object as callback. Exceptions are wrapped in
   * PropertyException, while a server error message is only logged.
   */
  public void loadStatusDetails() throws PropertyException {
    String attrs[] = {"orcldirreplgroupdsas"};
    try {
      ((Root) m_parent).m_serverAccess.findObjectSync(
                REPLSTATUS_ASR_BASEDN, attrs , this);
    } catch (Exception e) {
      if (debug)
        debugMessageLn(e.getMessage());
      throw new PropertyException(e);
    }
    String errMsg = ((AdminProp)m_parent).getErrorMessage();
    if (!errMsg.equals("")) {
      if (debug)
        debugMessageLn(errMsg);
    }
    countChildren();
  }
  public void setProp(int id, Object value)
    throws PropertyException {
    super.setProp(id, value);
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

  public void saveChanges(int nFlag)
         throws SaveChangeException {

    // No valuable associate field get changed at this view
    super.saveChanges(nFlag);
  }

  /**
   * Nulls the field before interrupting, so the sleep in run wakes, finds its thread no longer
   * current and exits.
   */
  public void cleanup()
  {
    Thread t = refresh_runner;
    refresh_runner = null;
    if (t != null) {
      t.interrupt();
    }
  }

  public boolean alwaysUseDisplayName()
  {
    return true;
  }

  public void sortPropertiesByName(int propid[]) {}

  boolean debug = Root.debugPwdMgmt;

}
