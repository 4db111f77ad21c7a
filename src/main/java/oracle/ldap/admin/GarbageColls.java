/*
 * Presents the seven purge-configuration entries kept under cn=purgeconfig,cn=subconfigsubentry as
 * a sortable list and tree node. The first request for rows or tree children calls
 * loadGarbageColls, which asks the parent Root's server access to find each configured DN and
 * passes this list along with each request. The Refresh command goes through doCommand to refresh,
 * which cleans up and drops the current children, reloads them and tells listeners through update.
 * The status message and the list contents both read the shared m_children vector, where null
 * means nothing has been loaded yet.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.ServerDownException;

public class GarbageColls extends AdminList implements ICommandParent {

  boolean m_sizeLimit_err = false;
  boolean m_timeLimit_err = false;
  static final String GARBAGECOLL_PARENTDN =
    ",cn=purgeconfig,cn=subconfigsubentry";
  /**
   * Each entry here is joined to GARBAGECOLL_PARENTDN to form a full DN. For example, the first
   * one gives "cn=auditlog purgeconfig,cn=purgeconfig,cn=subconfigsubentry".
   */
  static final String[] GC_DNS =
  {
   "cn=auditlog purgeconfig",
   "cn=changelog purgeconfig",
   "cn=general stats purgeconfig",
   "cn=health stats purgeconfig",
   "cn=secrefresh events purgeconfig",
   "cn=sysresource events purgeconfig",
   "cn=tombstone purgeconfig",
};

  /**
   * Leaves the display name, icon and sample child unset, because init is only called from the
   * Root constructor.
   */
  public GarbageColls()
  {
  }

  public GarbageColls(Root parent)
  {

    super(parent);
    setDisplayName(LDAPLang.getStrGarbageCollMgmt());

    init();
  }

  void init()
  {
    setIconName("images/gccollmgmt.gif");
    setSampleChild(new GarbageColl());
    // A null vector marks the list as not yet loaded, so the first PR_TABLE_ROW_LIST or
    // PR_TREE_VIEW_CHILDREN_LIST request triggers loadGarbageColls.
    m_children = null;
  }
  public void registerMessages() 
  {
    super.registerMessages();
  }

  public Object getProp(int vid)
    throws PropertyException
    {
      switch(vid)
        {
        case PR_STATUS_MESSAGE: 
          if (m_children != null) {
            // For example, three loaded children give "3 " followed by the localized entries text.
            // An unloaded list reports "0 " instead of a count.
            return new StringBuffer().append(m_children.size()).append(" ").append(LDAPLang.getStrGarbageCollEntries()).toString();
          } else {
            return new StringBuffer().append("0 ").append(LDAPLang.getStrGarbageCollEntries()).toString();
          }

        case PR_HELP_TOPIC: return "ods_cs_Garbage Collection Management Window";
              
        case PR_HELP_BASE_FILE_NAME: return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME: return RootList.getEMHelpBaseFileName();

        case PR_STATUS: return new Integer(3145796);
          
        case PR_TABLE_ROW_LIST: 
        case PR_TREE_VIEW_CHILDREN_LIST:
          // Loads lazily, only when no children exist yet. A ServerDownException is rethrown
          // unchanged. Any other failure is reported as "no entry" only if nothing was loaded, so
          // a partial list from an interrupted load is still shown.
          if (m_children == null) {
            try {
              loadGarbageColls();
            }
            catch (PropertyException ex)
              {
                if (ex.getRealException() instanceof ServerDownException)
                  {
                    throw ex;
                  }

                if (m_children == null)
                  {
                    throw new PropertyException(LDAPLang.getStrNoGarbageCollEntry());
                  }
              }
              
          }
          // Sorts in place on PR_DISPLAY_NAME before every return, so rows keep the same order
          // however the children arrived. An empty or missing list returns null rather than an
          // empty array.
          if ((m_children != null) && (m_children.size() > 0)) {
            try {
              AdminSort.qsort(m_children, PR_DISPLAY_NAME, true);
            }
            catch (Exception e)
              {
                throw new PropertyException(e);
              }
              
            return AdminProp.vectorToObjectArray(m_children);
          }
          return null;
        case PR_TABLE_COMMAND_LIST:
          int i=0;
          IAdminProp[] cmds = new IAdminProp[2];
          // Only one slot of the two-element array is filled, and the refresh command gets status
          // 4 right after it is built.
          cmds[i++] = new CommandProp(this,
                                      -5,  // COMMAND_REFRESH
                                      LDAPLang.getStrCmdRefresh(),
                                      LDAPLang.getStrCmdGarbageCollRefresh()+"...",
                                      "images/refresh.gif");
          cmds[i-1].setProp(PR_CMD_STATUS, new Integer(4));
          return cmds;
              
            
        default:
          return super.getProp(vid);
        }
    }

  public void setProp(int vid, Object vval)
    throws PropertyException
    {
      super.setProp(vid, vval);
    }

  /**
   * Calls findObject once per DN in GC_DNS, in order, with this list as the third argument. The
   * first exception stops the loop, so later DNs are not queried, and it is rethrown wrapped in a
   * PropertyException.
   */
  public void loadGarbageColls()
    throws PropertyException
    {
      boolean debugGarbageColls = Root.debugGarbageColls;
      try
        {
          int max = GC_DNS.length;
          for (int i = 0; i < max; i++)
            {
              if (debugGarbageColls)
                debugMessageLn("in loadGarbageColls :"+GC_DNS[i]+
                               GARBAGECOLL_PARENTDN);
              ((Root)m_parent).m_serverAccess.findObject(
                                                         GC_DNS[i]+
                                                         GARBAGECOLL_PARENTDN,
                                                         null,
                                                         this);
            }
        }
      catch (Exception ex) {
        if (debugGarbageColls) {
          debugMessageLn(ex.getMessage());
        }
        throw new PropertyException(ex);
      }
    }

  public IAdminProp doCommand(IAdminProp cmd)
    throws PropertyException
    {
      switch(((Integer)cmd.getProp(PR_CMD_ID)).intValue()){
             
      // Command -8 returns a NewGarbageColl editor bound to the parent Root and this list. Command
      // -5 refreshes and returns null, as does any other id.
      case -8:
        return new NewGarbageColl((Root)m_parent, this);
      case -5:
        refresh(cmd);

        break;
      }
      return null;
    }

  /**
   * Brackets the reload with status-message events, null before and "finish" after, so a listener
   * can show progress. If refresh throws, the "finish" event is never sent.
   */
  public void refresh(IAdminProp command)
    throws PropertyException
    {
      ((CommandProp)command).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);
      refresh();
      ((CommandProp)command).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
    }

  public void refresh() 
    throws PropertyException
    {
      // Every element must be a GarbageColl, because each one is cast and cleaned up before the
      // vector is emptied. Setting the field to null afterwards makes loadGarbageColls start from
      // an empty state.
      if (m_children != null)
        {
          for (int i = 0; i < m_children.size(); i++)
            {
              ((GarbageColl)m_children.elementAt(i)).cleanup();
            }
          m_children.removeAllElements();
        }
      m_children = null;
      loadGarbageColls();
      update();
      Runtime.getRuntime().gc();
    }

  public void update()
    {
      super.update();
      // Sets a "N found" status only when children were loaded. A null vector keeps the previous
      // message.
      if (m_children != null) {
        setStatusMessage(
                         new StringBuffer().append(m_children.size()).append(LDAPLang.getStrGarbageCollsFound()).toString());
      }
    }
  // used to nullify references so garbage collection 
  // can reclaim them
  public void cleanup()
    {
      // The parent is cleared first, then each child is cleaned up, then the vector is dropped.
      // After this, loadGarbageColls cannot run, because it needs m_parent.
      m_parent = null;
      for (int i = 0; i < countChildren(); i++)
        ((GarbageColl)(nthChild(i))).cleanup();
      m_children = null;
    }
}
