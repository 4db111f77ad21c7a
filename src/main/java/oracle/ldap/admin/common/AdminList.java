package oracle.ldap.admin.common;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class implements a list to use as a node in an
 * Administration Client Tree.  It maintains a list
 * of necessary components as well as all related children.
 *
 * @see                AdminTree
 * @see                AdminProp
 */
public class AdminList extends AdminProp implements Serializable
{
    public String         m_displayName;
    public int            m_displayNameProp;
    public Vector         m_children;
    /**
     * When non-null, this array takes precedence over m_children in countChildren, the type flags
     * and the child-array properties of getProp; the add and remove methods only ever touch
     * m_children.
     */
    public IAdminProp[]   m_childrenArr;
    public IAdminProp     m_parent;
    /**
     * Shared by every list; setSampleChild() with no argument points a list at this same instance.
     */
    public static IAdminProp m_defaultSampleChild = new AdminListSampleChild();
    public IAdminProp     m_sampleChild;
    public IAdminProp []  m_cmdList;
    public String         m_iconName;

    /**
     * Read by getProp and written by setProp under the same id.
     */
    static final     int PR_SAMPLE_CHILD       = 0x403000;

/**
 *  Constructs a standard non-editable list.
 */
    public AdminList()
    {
    }

/**
 *  Constructs a standard non-editable list.
 *
 *  @param             parent A List's parent is typically a group (i.e. "Users")
 */
    public AdminList(IAdminProp parent)
    {
        this.setParent(parent);
    }
    
/**
 *  Constructs a standard non-editable list.
 *
 *  @param             parent A List's parent is typically a group (i.e. "Users")
 *  @param             children A List is never used without children nodes.
 */
    public AdminList(IAdminProp parent, Vector children)
    {
        // this(parent) sets the parent first; the vector is then stored as given.
        this(parent);
        this.m_children = children;
    }

/**
 *  Constructs a standard non-editable list.
 *
 *  @param             children A List is never used without children nodes.
 */
    public AdminList(Vector children)
    {
        this.m_children = children;
    }

/**
 *  Constructs a standard non-editable list.
 *
 *  @param             children A List is never used without children nodes.
 */
    public AdminList(IAdminProp[] children)
    {
        this.m_childrenArr= children;
    }

/**
 *  Constructs a standard non-editable list.
 *
 *  @param             parent A List's parent is typically a group (i.e. "Users")
 *  @param             children A List is never used without children nodes.
 */
    public AdminList(IAdminProp parent, IAdminProp[] children)
    {
        this(parent);
        this.m_childrenArr= children;
    }

/**
 *  Constructs a standard non-editable list with an alternate String to be
 *  used instead of the 'Display Name' parameter.
 *
 *  @param             parent A List's parent is typically a group (i.e. "Users")
 *  @param             displayname is the name to use for this list
 *  @param             children A List is never used without children nodes.
 */
    public AdminList(IAdminProp parent, String displayname, Vector children)
    {
        this(parent, children);
        // Only stores the string; once a display-name property is set, getProp builds the name
        // from the children instead.
        this.setDisplayName(displayname);

    }

/**
 *  Constructs a standard non-editable list with an alternate String to be
 *  used instead of the 'Display Name' parameter.
 *
 *  @param             parent A List's parent is typically a group (i.e. "Users")
 *  @param             displayname is intended to be the name to use for this list, 
 *			however, see setDisplayName if your display name will ever change
 *  @param             children A List is never used without children nodes.
 *  @param             sampleChild is the sample child of this list
 */
    public AdminList(IAdminProp parent, String displayname, Vector children, 
             IAdminProp sampleChild)
    {
        this(parent, displayname, children);
        this.m_sampleChild= sampleChild;
    }

/**
 *  Constructs a standard non-editable list with an alternate String to be
 *  used instead of the 'Display Name' parameter.
 *
 *  @param             parent A List's parent is typically a group (i.e. "Users")
 *  @param             displayname is intended to be the name to use for this list,
 *                        however, see setDisplayName if your display name will ever change
 *  @param             children A List is never used without children nodes.
 *  @param             sampleChild is the sample child of this list
 *  @param             cmdList is the command list of this list
 */
    public AdminList(IAdminProp parent, String displayname, Vector children, 
             IAdminProp sampleChild, IAdminProp []  cmdList)
    {
        this(parent, displayname, children, sampleChild);
        this.m_cmdList = cmdList;
    }

/**
 *  Icon name to use
 */
    public void setIconName(String iconName)
    {
        m_iconName = iconName;
    }

/**
 *  Sets sample child.
 */
    public void setSampleChild(IAdminProp sampleChild)
    {
        m_sampleChild= sampleChild;
    }

/**
 *  Sets sample child to the default sample child..
 */
    public void setSampleChild()
    {
        m_sampleChild= m_defaultSampleChild;
    }

/**
 *  Returns the sample child.
 */
    public IAdminProp getSampleChild()
    {
        return m_sampleChild;
    }

/**
 *  Sets commandList.
 */
    public void setCommandList(IAdminProp []  cmdList)
    {
        m_cmdList = cmdList;
    }


/**
 *  Sets the identification number of the property on the 
 *  children whose values are joined into the display name.
 *  If this is set then m_displayName is not used.
 *
 *  @param             displaynameprop is the displayname property number
 *                     for each child.
 */
    public void setDisplayNameProp(int displaynameprop)
    {
        m_displayNameProp = displaynameprop;
    }

/**
 *  Sets the display name, used in the display tree.
 *  If 'setDisplayNameProp()' was set the list of child names
 *  will be compiled into a single string to be used as the
 *  display name of this node instead.
 *
 *  @param             displayname is the text to display in the tree
 */
    public void setDisplayName(String displayname)
    {
        m_displayName = displayname;
    }

/**
 *  Retrieve the parent property.
 *
 *  @return            Returns the parent property instance
 */
    public IAdminProp getParent()
    {
       return m_parent;
    }

/**
 *  Sets the parent property.
 *
 *  @param             parent is the parent property instance.
 */
    public void setParent(IAdminProp parent)
    {
       m_parent= parent;
    }

/**
 *  Retrieves the children.
 *
 *  @return            the vector list of the children.
 */
    public Vector getChildren()
    {
        return m_children;
    }

/**
 *  Sets the children name property.
 *
 *  @param             children is a vector list of the children.
 */
    public void setChildren(Vector children)
    {
        m_children= children;
        // Both change events carry m_children.
        update();
    }

/**
 *  Sets the children name property.
 *
 *  @param             children is an array list of the children.
 */
    public void setChildren(IAdminProp[] children)
    {
        m_childrenArr= children;
        // The events sent by update() carry m_children, not the array just stored.
        update();
    }

/**
 *  Returns the number of children.
 *
 *  @return            the number of children.
 */
    public int countChildren()
    {
        // The array form wins: if both forms are set, the count is the array length and the vector
        // is ignored.
        if (m_childrenArr != null)
            return m_childrenArr.length;

        if (m_children == null)
            return 0;

        return m_children.size();
    }

/**
 *  Adds the child to the end of the list
 *
 *  @param             child is added to the end of the list.
 */
    public void addChild(Object child)
    {
        // Creates the vector on first use. Duplicates are allowed and no change event is sent,
        // unlike setChildren and removeChild.
        if (m_children == null)
            m_children = new Vector();
        m_children.addElement(child);
    }

    public boolean existChild(Object child)
    {
        return this.vectorContains(m_children, child);
    }

/**
 *  Adds the child to the end of the list only if there is no exist object
 *  in the list 
 *
 *  @param             child is added to the end of the list.
 */
    public void addChildUnique(Object child)
    {
        if (m_children == null)
            m_children = new Vector();
        if ( this.vectorContains(m_children, child) == false)
            m_children.addElement(child);
    }

/**
 * Get an object direct from the children.  This method
 * can be used to add a unique object to the vector and 
 * then obtain the unique object for the caller
 */
    public Object nthChild(int nth)
    {
        // Leaves an empty vector behind as a side effect. nth must be non-negative;
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for a negative index.
        if (m_children == null)
            m_children = new Vector();
        if (nth >=  m_children.size())
            return null;
        return m_children.elementAt(nth);
    }

/**
 *  Adds the child to the list
 *
 *  @param             child is added to the the list.
 */
    public void addChildSorted(IAdminProp child)
    {
        if (m_children == null)
            m_children = new Vector();
        addSorted(m_children, child);
    }


    public void update()
    {
        // Both events carry the same vector, so listeners on either id see the same children.
        sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, m_children);
        sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, m_children);
    }

/**
 *  Removes the specified child from the list.
 *
 *  @param             child is removed from the the list.
 */
    public void removeChild(Object child)
    {
        if (m_children == null)
            return;
        // Vector.removeElement drops only the first element equal to child. The event is sent even
        // when nothing matched.
        m_children.removeElement(child);
        update();
    }

/**
 *  Removes all children from the list.
 */
    public void removeAllChildren()
    {
        if (m_children == null)
            return;
        // Unlike removeChild, no change event is sent.
        m_children.removeAllElements();
    }

/**
 *  Adds the object to the list if it is not already there.
 */
    public void save(Object obj)
    {
        // When m_children is null, addChild creates it.
        if (m_children == null || m_children.contains(obj) == false)
            addChild(obj);
    }

/**
 *  Removes the object from the list.
 */
    public void remove(Object obj)
    {
        // Requires m_children to be non-null.
        m_children.removeElement(obj);
    }

/**
 *  PropertyList implementation of getProp
 */
    public Object getProp(int prop) throws PropertyException
    {
        boolean      hasChildren;

        switch (prop)
        {
          case PR_DISPLAY_NAME:
              // With a display-name property set and a vector present, the name is the children's
              // values joined with ", ", e.g. children "a", "b", "c" give "a, b, c", and an empty
              // vector gives "". Each element must be an IAdminProp. The array form is not
              // consulted, and a null vector falls back to m_displayName.
              if (m_displayNameProp != 0 && m_children != null)
              {
                 StringBuffer displaylist = new StringBuffer();
                 int ii;
                 int len;

                 len = m_children.size();
                 for(ii = 0; ii < len; ii++)
                 {
                    displaylist
                        .append(((IAdminProp)m_children.elementAt(ii)).getProp(m_displayNameProp));
                    if (ii+1 < len)
                        displaylist.append(", ");
                 }
                 return displaylist.toString();
              }
              return m_displayName;

          case PR_STATUS_MESSAGE:
              // Passes the request up the parent chain; only a list without a parent answers with
              // its own message.
              if (m_parent != null)
                  return m_parent.getProp(PR_STATUS_MESSAGE);
              return getMessage(PR_STR_READY);

          case PR_PARENT:
              return m_parent;

          case PR_ICON_NAME:
          case PR_ICON:
              return m_iconName;

          case PR_SAMPLE_CHILD:
              return m_sampleChild;

          case PR_TABLE_COMMAND_LIST:
              return m_cmdList;

          case PR_ACCESS:
              return new Integer(3);

          case PR_STATUS:
              // Base flags are 0x200044; the 0x100000 bit is added only when there is at least one
              // child, giving 0x300044. A non-null array decides on its own, even when it is
              // empty.
              int status = STATUS_CAN_HAVE_CHILDREN | STATUS_USE_TABLE_VIEW | STATUS_CONNECTED;

              if (m_childrenArr != null)
              {
                 hasChildren = true;

                 if (m_childrenArr.length == 0)
                     hasChildren = false;

                 if (hasChildren)
                    status |= STATUS_HAS_CHILDREN;

                 return new Integer(status);
              }

              hasChildren = true;
              if (m_children == null || m_children.size() == 0)
                 hasChildren = false;
              if (hasChildren)
                 status |= STATUS_HAS_CHILDREN;

              return new Integer(status);

          case PR_TABLE_ROW_LIST:
          case PR_TREE_VIEW_CHILDREN_LIST:
          case PR_TAB_OBJ_LIST:
              // In this class isConnected always returns true, so connect runs only where a
              // subclass overrides it.
              if ( !isConnected() ) {
                 this.connect();
              }

              if (m_childrenArr != null) {
                  return m_childrenArr;
              }

              if (m_children == null)
                  return null;

              return vectorToObjectArray(m_children);
        }

        // Every id not handled above is answered from both child forms and the sample child.
        return getTableProp(prop, m_children, m_childrenArr, m_sampleChild);
    }

    public void setProp(int prop, Object value) throws PropertyException
    {
        switch (prop)
        {
           // Only this icon id is writable here; the other icon id read in getProp is not handled
           // and goes to super.setProp.
           case PR_ICON_NAME:
               m_iconName = (String)value;
               return;

           case PR_SAMPLE_CHILD:
               m_sampleChild = (IAdminProp)value;
               return;

           case PR_PARENT:
               m_parent = (IAdminProp)value;
               return;

           default:
               super.setProp(prop, value);
        }
    }

/**
 *  Removes the children of the given property from the list.
 *
 *  @param             removelp holds the children to remove from the list.
 */
    public void removeChildren(IAdminProp removelp)
    {
        int ii;
        IAdminProp[] array= null;

        try
        {
           // Any failure reading the removal list is reported, and nothing is removed.
           array = (IAdminProp[])removelp.getProp(PR_TABLE_SELECTION);
        }
        catch(Exception e)
        {
            unexpectedException(e);
            return;
        }

        if (array==null || m_children==null || countChildren()==0)
           return;

        for (ii = 0; ii < array.length; ii++)
        {
           // Each entry removes at most its first equal match.
           m_children.removeElement(array[ii]);
        }

        // Items have been removed from the list
        // Inform all listeners that the 'child' has been removed.
        sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, m_children);

        sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, m_children);
    }

    boolean isConnected()
    {
        return true;
    }

    void connect()
    {
    }

}
