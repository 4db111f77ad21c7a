/*
 * Base list node that keeps its children in a Vector under a Root parent. The add methods create
 * the vector on demand. update sends the vector to listeners under both the tree and table child
 * properties. getProp first calls connect when isConnected reports false, which the defaults here
 * never do, and sends any property it does not handle to getTableProp with the sample child as a
 * template.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class List extends AdminProp
{
  String m_displayName;
  Vector m_children;
  Root   m_parent;

  IAdminProp m_sampleChild;

  public void setSampleChild(IAdminProp sample)
  {
    m_sampleChild = sample;
  }
  public Root getParent()
  {
    return m_parent;
  }

  public void setParent(Root parent)
  {
    m_parent = parent;
  }
  public Vector getChildren()
  {
    return m_children;
  }

  /**
   * Replacing the vector notifies listeners right away. addChild, addChildUnique, addChildSorted
   * and removeAllChildren do not, so callers must call update themselves.
   */
  public void setChildren(Vector children)
  {
    m_children = children;
    update();
  }

  public int countChildren()
  {
    if (m_children == null)
      return 0;
    else
      return m_children.size();
  }

  public void addChild(Object child)
  {
    if (m_children == null)
      {
        m_children = new Vector();
      }
    m_children.addElement(child);
  }
  public void addChildUnique(Object child)
  {
    if (m_children == null)
      {
        m_children = new Vector();
      }
    // Skips the child when vectorContains reports it already present, which keeps duplicates out.
    if (!vectorContains(m_children, child))
      {
        m_children.addElement(child);
      }
  }
  public void addChildSorted(IAdminProp child) 
  {
    if (m_children == null)
      {
        m_children = new Vector();
      }
    addSorted(m_children, child);
  }

  public void update()
  {
    sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, m_children);
    sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, m_children);
  }

  public void removeAllChildren()
  {
    if (m_children == null)
      return;

    m_children.removeAllElements();   
  }

  /**
   * Removes the element and then notifies listeners. If the list was never loaded, it returns
   * without an event.
   */
  public void removeChild(Object child)
  {
    if (m_children == null)
      return;

    m_children.removeElement(child);
    update();
  }
  public List()
  {
  }
  
  public List(Root parent)
  {
    setParent(parent);
  }
  public List(Root parent, Vector children)
  {
    setParent(parent);
    m_children = children;
  }

  public Object getProp(int vid)
    throws PropertyException
  {
    switch(vid)
      {
      case PR_COMMAND_LIST: return null;
      case PR_TABLE_ROW_LIST: 
      case PR_TREE_VIEW_CHILDREN_LIST: 
        if (!isConnected())
          connect();
        // A list that was never loaded returns null rather than an empty array.
        if (m_children == null)
          return null;

        return vectorToObjectArray(m_children);
        
      case PR_STATUS_MESSAGE: // This is a read only property
        // Reads the parent Root's status message, and falls back to the localized "ready" text
        // only when there is no parent.
        if (m_parent != null)
          return m_parent.getProp(PR_STATUS_MESSAGE);
        else
          return LDAPLang.getStrReady();

      case PR_ACCESS: // This is a read only property
        return new Integer(3); // Default count!

      case PR_STATUS: // This is a read only property
        // ORs three flags together. For example, two children and a connected parent give 1048576
        // | 0x200000 | 4. getParent() must not be null here, or this throws.
        return new Integer(
                           ((m_children == null || m_children.size() == 0)
                            ? 0 : 1048576) |
                           0x200000 |
                           (getParent().isConnected()
                            ? 4 : 0)
                           );

      case PR_PARENT: 
        return m_parent;
              
      default:
        // Lets the base table logic answer, using the children and the sample child as a column
        // template.
        return getTableProp(vid, m_children, m_sampleChild);
      }
  }

  public void setProp(int vid, Object vval)
    throws PropertyException
  {
    switch(vid)
      {
      case PR_ACCESS:
      case PR_STATUS: // This is a read only property
        // PR_ACCESS and PR_STATUS are derived values, so any attempt to set them is rejected.
        throw new PropertyException("Cannot modify a readonly property",
                                    1, vid, null);
      case PR_PARENT: 
        m_parent = (Root)vval;
        break;
              
      default:
        super.setProp(vid, vval);
        break;
      }
  }
  boolean isConnected()
    // default implementation -- list is always connected
  {
    return true;
  }
  void connect()
    // default implementation -- list is always connected
  {
  }
  // used to nullify references so garbage collection 
  // can reclaim them
  void cleanup() 
  {
    // Drops the parent, children and sample child. Elements are not cleaned up here, unlike the
    // GarbageColls version.
    m_parent = null;
    m_children = null;
    m_sampleChild = null;
  }
}
