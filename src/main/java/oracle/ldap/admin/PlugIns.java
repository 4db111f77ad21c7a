/*
 * Lists the plug-in configuration entries under one Root and offers create and refresh commands.
 * Children load lazily: the first request for table rows or tree children calls loadPlugIns, whose
 * search is given this list as its listener, and the rows are then sorted by display name. refresh
 * cleans up and drops the cached children, then searches again. Create opens a NewPlugIn dialog
 * bound to this list, which PlugIn also uses as its holder.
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

/**
 * A null m_children means not loaded yet, which differs from an empty list that has been loaded.
 */
public class PlugIns extends AdminList implements ICommandParent {
  // size/time limit error return from search
  boolean m_sizeLimit_err=false;
  boolean m_timeLimit_err=false;

  public PlugIns()
  {
  }

  public PlugIns(Root parent)
  {
    super(parent);
    setDisplayName(LDAPLang.getStrPlugInMgmt());
    init();
  }

  void init()
  {
    setIconName("images/serverplugins.gif");
    // The sample child is an empty PlugIn; setting m_children to null leaves loading to the first
    // request.
    setSampleChild(new PlugIn());
    m_children=null;
  }

  /** add entries that may be used by UI later
  */
  public void registerMessages()
  {
    super.registerMessages();
  }


  public Object getProp(int iPropId) throws PropertyException
  {
    switch (iPropId)
    {
      case PR_STATUS_MESSAGE:
        // Before loading, the count is reported as 0.
        if (m_children!=null)
          return new StringBuffer().append(m_children.size()).append(" ").append(LDAPLang.getStrPlugInEntries()).toString();
        else
          return new StringBuffer().append("0").append(" ").append(LDAPLang.getStrPlugInEntries()).toString();

      case PR_HELP_BASE_FILE_NAME:
        return RootList.getHelpBaseFileName();

      case PR_EM_HELP_BASE_FILE_NAME:
        return RootList.getEMHelpBaseFileName();

      case PR_HELP_TOPIC:
        return "ods_cs_Plug-in_Management_Window";

      case PR_TABLE_ROW_LIST: // children of this group
      case PR_TREE_VIEW_CHILDREN_LIST:
        // A lost server connection is always passed on; any other failure surfaces as "no entry"
        // only when nothing was loaded.
        if (m_children==null)
        {
          try
          {
            loadPlugIns();
          } catch (PropertyException e) {
            // a lost server connection is passed on, otherwise no plug-in entry was found
            if (e.getRealException() instanceof ServerDownException) {
              throw e;
            } else if (m_children==null)
              throw new PropertyException (LDAPLang.getStrNoPlugInEntry());
          }
        }
        if (m_children!=null && m_children.size() > 0)
        {
          try {
            // Sorts the cached vector in place on every request.
            AdminSort.qsort(m_children, PR_DISPLAY_NAME, true);
          } catch (Exception e) {
            throw new PropertyException(e);
          }
          return vectorToObjectArray(m_children);
        }
        // An empty or unloaded list yields null.
        return null;

      case PR_STATUS:
       return(new Integer(3145796));

      case PR_TABLE_COMMAND_LIST:
        IAdminProp command[]=new IAdminProp[2];
        int i=0;

        command[i++] = new CommandProp(this, -8,
            LDAPLang.getStrCreateLabel1(), LDAPLang.getStrCreateDescp3(),
            "images/create.gif");

        command[i++] = new CommandProp(this,
          -5, LDAPLang.getStrCmdRefresh(),
          new StringBuffer().append(LDAPLang.getStrCmdPlugInRefresh()).append(
              "...").toString(), "images/refresh.gif");

        // The command status is set only on the refresh command, which is index 1.
        command[i-1].setProp(PR_CMD_STATUS, new Integer(4));
        return command;
    }
    return super.getProp(iPropId);
  }

  public void setProp(int propId, Object value) throws PropertyException
  {
    super.setProp(propId, value);
  }

  public void loadPlugIns() throws PropertyException
  {
    // Searches every entry below entryDN for all attributes except objectclass, using the size and
    // time limits held in DirTree.
    String[] names = new String[] {"*"};
    int[] type = new int[] {7};
    String attrsToReturn[] = new String[] {"*"};
    String excludeAttrs[] = new String[] {"objectclass"};
    int tlocal;
    int slocal;

    slocal = DirTree.m_sizeLimit;
    tlocal = DirTree.m_timeLimit;

    // clear any previous server error
    ((AdminProp)m_parent).setErrorMessage("");

    String entryDN="cn=plugin, cn=subconfigsubentry";
    try
    {
      ((Root)m_parent).m_serverAccess.findEntry(names, type, entryDN, true,
                attrsToReturn, this /* as listener */,
                slocal, tlocal, excludeAttrs);
    } catch (Exception e2) {   throw new PropertyException(e2);  }

    // check for server connection error
    String errMsg=((AdminProp)m_parent).getErrorMessage();

    m_timeLimit_err = false;
    m_sizeLimit_err = false;

    // On non-SSL connections, an error containing "=3\n" or "=4\n" past the first character only
    // sets a flag and returns normally. Every other error is thrown, except on SSL connections
    // when it contains "=106\n".
    if (!errMsg.equals("") && !Root.SSLEnabled &&
         errMsg.indexOf("=3\n")>0) {
        // time limit exceeded
        m_timeLimit_err = true;
        return;
    } else if (!errMsg.equals("") && !Root.SSLEnabled &&
         errMsg.indexOf("=4\n")>0) {
       // consume the search error and show partial list
       m_sizeLimit_err = true;
       return;
    } else if (!errMsg.equals("") &&
         (!Root.SSLEnabled || errMsg.indexOf("=106\n")<0)) {
         throw new PropertyException (errMsg);
    }
  }

  public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
  {
    switch (((Integer)cmd.getProp(PR_CMD_ID)).intValue())
    {
    case -5:
      // refresh
      refresh(cmd);
      return null;

    case -8:
      // create
      return new NewPlugIn((Root)m_parent, this);
    }
    return null;
  }

  public void refresh(IAdminProp cmd)  throws PropertyException
  {
    // reset status bar
    ((CommandProp)cmd).
    sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);
    refresh();
    ((CommandProp)cmd).
    sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
  }
  /** this is to clear the cached PlugIns entries and do the LDAP search again
   */
  public void refresh() throws PropertyException
  {
    // Each child is cleaned up before the vector is emptied. If loadPlugIns throws, m_children
    // stays null, so the next request tries loading again.
    if (m_children!=null)
    {
      for (int i=0; i<m_children.size(); i++)
        ((PlugIn)m_children.elementAt(i)).cleanup();
      m_children.removeAllElements();
    }
    m_children=null;
    loadPlugIns();
    update();
    Runtime.getRuntime().gc();
  }

  /** update the status message with the number of entries
  */
  public void update()
  {
    super.update();
    // The status message is set only once children have been loaded.
    if (m_children!=null)
      setStatusMessage(new StringBuffer().append(m_children.size()).append(LDAPLang.getStrPlugInsFound()).toString());
  }

  /** clean itself.
  */
  public void cleanup()
  {
    // The parent is cleared first; then every child is cleaned up and the list is dropped, so
    // later requests would load again.
    m_parent=null;
    for (int i=0; i<countChildren(); i++) ((PlugIn)nthChild(i)).cleanup();
    m_children=null;
  }
}
