/*
 * Lists the directory's password policy entries under one tree node and table. loadPwdMgmts runs a
 * search for entries of object class pwdpolicy from base "" with the DirTree limits, passing this
 * list to findEntry. It then checks the root's error message to flag a time or size limit or to
 * throw. Rows load on the first table or tree request. The refresh command cleans up and drops the
 * old rows, searches again, and sets a status message with the count.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.ServerDownException;

public class PwdMgmts extends AdminList implements ICommandParent
{
  String                      m_displayMsg;
  Object[]                    m_attrs = null;
  /**
   * Set by the constructor; the search in loadPwdMgmts uses DirTree's limits instead.
   */
  int                         m_sizeLimit = 200;
  int                         m_timeLimit = 360;
  /**
   * Set by loadPwdMgmts when the last search reported a time or size limit; both are cleared
   * before each check.
   */
  boolean                     m_sizeLimit_err = false;
  boolean                     m_timeLimit_err = false;

  public PwdMgmts()
  {}

  public PwdMgmts(Root root, String name, String displayName, int sizelm, int timelm, String displayMsg)
  {
    super(root);
    setDisplayName(name);
    m_sizeLimit = sizelm;
    m_timeLimit = timelm;
    init();
  }

  public PwdMgmts(Root root)
  {
    super(root);

    setDisplayName(LDAPLang.getStrPwdPolicyMgmt());
    init();
  }

  /**
   * Leaving the children null makes the first table or tree request load them.
   */
  void init()
  {
    setIconName("images/pwdmgmts.gif");
    setSampleChild(new PwdMgmt());
    // clear children
    m_children = null;
  }

  public void registerMessages()
  {
    super.registerMessages();
  }

  public Object getProp(int propID) throws PropertyException
  {
    switch(propID)
    {
     case PR_STATUS_MESSAGE:
       // Before anything is loaded, the message shows 0 followed by the entries label.
       if (m_children != null)
         return new StringBuffer().append(m_children.size()).append(" ").append(LDAPLang.getStrPwdPolicyEntries()).toString();
       else
         return new StringBuffer().append("0 ").append(LDAPLang.getStrPwdPolicyEntries()).toString();
     case PR_HELP_BASE_FILE_NAME:
        return RootList.getHelpBaseFileName();

     case PR_EM_HELP_BASE_FILE_NAME:
        return RootList.getEMHelpBaseFileName();

     case PR_TABLE_ROW_LIST:
     case PR_TREE_VIEW_CHILDREN_LIST:
       // A ServerDownException always propagates. Other load failures surface only when nothing
       // was loaded; otherwise the rows that did arrive are shown.
       if (m_children == null)
         {
           try
           {
             loadPwdMgmts();
           }catch (PropertyException e)
           {
             if (e.getRealException() instanceof ServerDownException)
               throw e;
             if (m_children == null)
               throw new PropertyException(LDAPLang.getStrNoPwdPolicyEntry());
           }
         }
         // An empty result gives null rather than an empty array.
         if ((m_children != null) && (m_children.size() > 0)) return vectorToObjectArray(m_children);
         else return null;

     case PR_HELP_TOPIC:
        return "passwd_policy";

     case PR_STATUS:
        return new Integer(3145796);
     case PR_TABLE_COMMAND_LIST:
       IAdminProp[] objs = new IAdminProp[1];
       int idx = 0;
       objs[idx++] = new CommandProp((AdminProp)this, -5, LDAPLang.getStrCmdRefresh(),
                                            LDAPLang.getStrCmdPwdPolicyRefresh()+"...", "images/refresh.gif");
       objs[idx-1].setProp(PR_CMD_STATUS, new Integer(4));
       return objs;
   }

   return super.getProp(propID);
  }

  public void setProp(int propID, Object value)  throws PropertyException
  {
    super.setProp(propID, value);
  }

  public void loadPwdMgmts() throws PropertyException
  {
    // The search arguments are parallel one-element arrays: object class, scope, key and filter.
    String[] objectClasses = {"pwdpolicy"};
    int[]  scope = {2};
    String[] keys = {new String("objectclass")};
    String[] filters = {"*"};
    int sizelm = DirTree.m_sizeLimit;
    int timelm = DirTree.m_timeLimit;

    // we need to clean up the error message before any update to it.
    ((AdminProp)m_parent).setErrorMessage("");
    try
    {
      ((Root)m_parent).m_serverAccess.findEntry(objectClasses, scope,"", true, filters, this, sizelm, timelm, keys);
    }
    catch (Exception e)
    {

      throw new PropertyException(e);
    }
    // if there is a no such object exception, the result is an empty list.
    // So, ignore this exception.
    String errmsg = ((Root)m_parent).getErrorMessage();

    m_timeLimit_err = false;
    m_sizeLimit_err = false;

    // Without SSL, a message containing =3\n after its first character sets the time-limit flag,
    // and one containing =4\n sets the size-limit flag; either way the method returns normally
    // with the entries that arrived. Other errors without SSL are ignored.
    if (!errmsg.equals("") && !Root.SSLEnabled &&
        errmsg.indexOf("=3\n") > 0)
    {
      m_timeLimit_err = true;
      return;
    }
    if (!errmsg.equals("") && !Root.SSLEnabled &&
        errmsg.indexOf("=4\n") > 0)
    {
      m_sizeLimit_err = true;
      return;
    }
    // With SSL, any non-empty message lacking =106\n throws, including limit messages.
    if (!errmsg.equals("") && Root.SSLEnabled &&
        errmsg.indexOf("=106\n") < 0)
    {
      throw new PropertyException(errmsg);
    }
  }

  public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
  {
    int cmdCode = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();

    // Only refresh is handled; every code returns null.
    switch (cmdCode)
    {
      case -5:
        refresh(cmd);
        return null;
    }

    return null;
  }

  public void refresh(IAdminProp cmd) throws PropertyException
  {
    // spin the cursor
    ((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);

    refresh();
    // set back to default cursor
    ((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
  }

  /**
   * Each old row is cleaned up before the list is dropped, so loadPwdMgmts starts from null and
   * fills a fresh list.
   */
  public void refresh() throws PropertyException
  {
    if (m_children != null)
    {
      for (int i=0; i<m_children.size(); i++)
      {
        PwdMgmt acc = (PwdMgmt)m_children.elementAt(i);
        acc.cleanup();
      }
      m_children.removeAllElements();
    }
    m_children = null;
    loadPwdMgmts();
    update();
    // A garbage collection is requested after the old rows are released.
    Runtime.getRuntime().gc();
  }

  public void update()
  {
    // The count is placed directly before the found-string, with no separator added here.
    super.update();
    // Display some status message.
    if (m_children != null)
      setStatusMessage(new StringBuffer().append(m_children.size()).append(LDAPLang.getStrPwdPolicyFound()).toString() );
  }

  public void cleanup()
  {
    m_displayMsg = null;
    m_attrs = null;
    // m_parent is cleared before the children are cleaned up.
    m_parent = null;
    for (int i=0; i<countChildren(); i++)
    {
     PwdMgmt syn = (PwdMgmt)nthChild(i);
     syn.cleanup();
    }
    m_children = null;
  }

}
