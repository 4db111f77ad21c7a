/*
 * Holds the server process nodes for the admin tree and a flat table of their running instances.
 * The constructor builds a fixed list of Proc objects for the LDAP server, the replication server
 * and, when metadirectory support is on, the metadirectory server, in that order. The tree lists
 * these Procs. Table rows are gathered lazily by loadServerChildren from every Proc's ProcInsts,
 * and the refresh command rebuilds them and fires a change event.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

public class Procs extends AdminList implements ICommandParent
{
  static final String LDAP_CONF_DN  = "cn=osdldapd, cn=subconfigsubentry";
  static final String REPL_CONF_DN  = "cn=osdrepld, cn=subconfigsubentry";
  static final String META_CONF_DN  = "cn=metadird, cn=configsets, cn=oracle internet directory";

  String                m_displayMsg;
  Object[]              m_attrs = null;

  Vector                m_procs;

  public Procs(Root root)
  {
    super(root);
    setDisplayName(LDAPLang.getStrDisplayName14());
    setIconName("images/svrmgmnt.gif");

    m_procs = new Vector();

    Proc proc = new Proc(root, LDAP_CONF_DN, LDAPLang.getStrLdapServer(), root.m_serverAccess.createAttributeArray(0));
    m_procs.addElement(proc);

    // This must stay the second element, since getReplServer reads index 1.
    proc = new Proc(root, REPL_CONF_DN, LDAPLang.getStrReplServer(), root.m_serverAccess.createAttributeArray(0));
    m_procs.addElement(proc);

    if (Root.MetaDirEnabled)
    {
      proc = new Proc(root, META_CONF_DN, LDAPLang.getStrMetaServer(), root.m_serverAccess.createAttributeArray(0));
      m_procs.addElement(proc);
    }

    // children are loaded on demand
    m_children = null;
  }

  public Object getProp(int propId) throws PropertyException
  {
    switch(propId)
    {
      case PR_TABLE_EDIT_BTN_LABEL:
        return LDAPLang.getStrViewProps();

      // Rows are collected on the first request; if no Proc has any instances, m_children stays
      // null and each request collects again.
      case PR_TABLE_ROW_LIST:

        // we need to return an object array

        if (m_children == null)
          loadServerChildren();

        return vectorToObjectArray(m_children);

      case PR_TABLE_COLUMN_COUNT:
      case PR_TABLE_COLUMN_NAME_LIST:
      case PR_TABLE_COLUMN_WIDTH_LIST:
      case PR_TABLE_COLUMN_PROP_LIST:

        // These column cases only install an instance sample row, then break to the superclass
        // call below.
        if (getSampleChild() == null)
          setSampleChild(new ProcInstSample((Root)getParent()));

        break;

      case PR_HELP_BASE_FILE_NAME:
        return RootList.getHelpBaseFileName();
      case PR_EM_HELP_BASE_FILE_NAME:
         return RootList.getEMHelpBaseFileName();
      case PR_TREE_VIEW_CHILDREN_LIST:
        return vectorToObjectArray(m_procs);
      case PR_HELP_TOPIC:
        return "configuring_servers";
      case PR_STATUS:
        // The status value differs when running as a command-line client.
        if (Root.isClientCommandLine())
          return new Integer(3145732);
        else
          return new Integer(3145796);
      case 2032706:
        return LDAPLang.getStrActiveProcesses();
      case PR_COMMAND_LIST:

        int index = 0;
        IAdminProp[] objs = new IAdminProp[1];

        objs[index++] = new CommandProp(this, -5, LDAPLang.getStrCmdRefresh(),
                                        LDAPLang.getStrRefreshDescp4()+"...", "images/refresh.gif");
        return objs;
    }

    return super.getProp(propId);
  }

  public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
  {
    try
    {
      int cmdCode = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();

      switch (cmdCode)
      {
        // The status message is set to null before reloading and to "finish" after it. Other
        // command codes do nothing, and null is returned in every case.
        case -5:
          // spin the cursor
          ((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);

          loadServerChildren();
          // Tells listeners the row list changed so the table reads it again.
          sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, null);

          // set back to default cursor
          ((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
      }
    } catch (PropertyException e)
    {
      throw e;
    } catch (Exception e1)
    {
      // Failures other than PropertyException are printed and wrapped; property exceptions pass
      // through unchanged.
      e1.printStackTrace();
      throw new PropertyException(e1);
    }

    return null;
   }

  public void addChild(Object member)
  {
    // Proc objects go to the tree list; anything else goes to the table rows through the
    // superclass.
    if (member instanceof Proc)
    {
      if (m_procs == null)
        m_procs = new Vector();
      m_procs.addElement(member);
    }
    else
      super.addChild(member);
  }

  public void setProp(int propID, Object value)   throws PropertyException
  {
    super.setProp(propID, value);
  }

  public void loadServerChildren() throws PropertyException
  {
    Object member;
    // Reset first so a reload drops rows from an earlier load; the vector is created only when the
    // first instance is found.
    m_children = null;

    if (m_procs != null)
    {
      int size = m_procs.size();

      for (int i=0; i<size; i++)
      {
        Proc proc = (Proc)m_procs.elementAt(i);
        ProcInsts procinsts = proc.getProcInsts();
        Vector instances = procinsts.getChildren();

        // instances may be null
        if (instances != null)
        {
          int childSize = instances.size();
          for (int j=0; j<childSize; j++)
          {
            member = instances.elementAt(j);

            if (m_children == null)
              m_children = new Vector();

            m_children.addElement(member);
          }
        } // if != null
      }
    }
  }

  public Proc getReplServer()
  {
     // Index 1 is the replication server because of the constructor's order.
     return (Proc)m_procs.elementAt(1);
  }

  /**
   * Each Proc is cleaned up before both lists are dropped.
   */
  public void cleanup()
  {
    m_displayMsg = null;
    m_attrs = null;

    for (int i=0; i<m_procs.size(); i++)
    {
     Proc proc = (Proc)m_procs.elementAt(i);
     proc.cleanup();
    }

    m_procs = null;
    m_children = null;
  }

}
