/*
 * A list node for access-list areas that uses one static AccessList, shared by all instances, as
 * its sample child. While it holds exactly one child, getProp subscribes to that child and hands
 * the table and command properties to it. adminPropertyChange then re-sends the child's change
 * events to this node's own listeners, with this node as source.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class SubACLDns extends List
  implements AdminPropertyChangeListener
{
    public void registerMessages()
    {
      super.registerMessages();
    }

    /**
     * The child currently subscribed to. It is unsubscribed and replaced when the single child
     * changes.
     */
    IAdminProp  m_listening;

  //----------------------------------------------------------------------------
  static AccessList m_sampleSubACL = new AccessList();

  //--------------------------------------------------------------------------------------
  public SubACLDns(Root root, Vector children)
  {
    super(root, children);
    setSampleChild(m_sampleSubACL);
    try { setProp(PR_DISPLAY_NAME, LDAPLang.getStrDisplayName19()); }
    catch (PropertyException pe) { unexpectedException(pe); }
  }

  //------------------------------------------------------------------------------
  public Object getProp(int code) throws PropertyException {
  // Subscription happens lazily, on a property request, and only while there is exactly one child.
  // With any other count, no listener is moved.
  if (m_children != null && m_children.size() == 1)
  {
    // Track the single child so its changes are forwarded to our listeners.
    if (m_listening != m_children.elementAt(0)) {
    if (m_listening != null)
      m_listening.removeAdminPropertyChangeListener(this);
    m_listening = (IAdminProp)m_children.elementAt(0);
    m_listening.addAdminPropertyChangeListener(this);
    }

    // These table and command codes are answered by the single child. All other codes fall through
    // to this node's own answers.
    switch (code)
    {
    case PR_TABLE_ROW_COUNT:
    case PR_TABLE_COLUMN_COUNT:
    case PR_TABLE_COLUMN_NAME_LIST:
    case PR_TABLE_ROW_LIST:
    case PR_TABLE_COMMAND_LIST:
    case PR_COMMAND_LIST:
    case PR_TABLE_COLUMN_WIDTH_LIST:
    case PR_TABLE_COLUMN_PROP_LIST:
      return ((IAdminProp)m_children.elementAt(0)).getProp(code);
    }
  }
    switch(code) {
    case PR_HELP_BASE_FILE_NAME:
        return RootList.getHelpBaseFileName();
    case PR_EM_HELP_BASE_FILE_NAME:
        return RootList.getEMHelpBaseFileName();


    case PR_HELP_TOPIC:
    return "controlling_access_to_the_directory";

    case PR_STATUS: {
      int flags = 0;
      // An extra flag bit is added once the list has at least one child.
      if (m_children != null && m_children.size() != 0) {
        flags |= 1048576;
      }
      return new Integer(0x44 | flags | 0x200000);
    }

      case 1638408:
        return "images/ldapacl.gif";

      case PR_EDITOR_TITLE:
        return "Access List Areas";

      case PR_TABLE_COLUMN_NAME_LIST:
        {
          String[] ln = new String[1];
          ln[0] = "Administration Point";
          return ln;
        }
      case PR_TABLE_COLUMN_PROP_LIST:
        {
      int[] validPhases = new int[1];
      validPhases[0] = PR_DISPLAY_NAME;
      return validPhases;
    }
    }

    return super.getProp(code);
  } // EO getProps.

  //----------------------------------------------------------------------------------------
  public void adminPropertyChange(AdminPropertyChangeEvent e)
  {
    if (m_adminPropertyChangeListener == null)
      return;
        // The listener count is read once, and every listener receives the same wrapped event.
        int n = m_adminPropertyChangeListener.size();
    if (n == 0)
      return;
        AdminPropertyChangeEvent e1 = new AdminPropertyChangeEvent(this, e);
    for (int i = 0; i < n; i++)
      ((AdminPropertyChangeListener)m_adminPropertyChangeListener.elementAt(i)).adminPropertyChange(e1);
  }
} ///////////////////////////End of SubACLDns //////////////////////////////////////////
