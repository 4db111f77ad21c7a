/*
 * Base for the filters of a ConfigFilterList. Each filter names the property it filters by an
 * integer id and carries a type code: CHILD, PROPERTY or COMMAND. getProp answers type, id and
 * fixed status queries and passes all others to AdminProp. saveChanges marks the filter and its
 * parent list modified. Subclasses such as CommandFilter extend getProp and rely on init() having
 * registered the properties and messages.
 */
package oracle.ldap.admin.appserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

// Base class for configuration filters, which may be child,
// property or command oriented filters

public class ConfigFilter extends AdminProp
        implements Serializable
{
  static boolean DEBUG = false;

  public static final int CHILD_FILTER = 10;
  public static final int PROPERTY_FILTER = 15;
  public static final int COMMAND_FILTER = 20;

  // error msgs from successors
  static final int INVALID_PROPERTY = 900;

  // admin property id's associated with ConfigFilter object
  static final int PR_FILTER_TYPE = 0x1f7300;
  static final int PR_FILTER_PROP_ID = 0x2f7301;

  int m_propid;
  int m_type;
  ConfigFilterList m_parent;
  /**
   * Set through setTransformerOwner; because it is transient it is null after deserialization.
   */
  transient AdminProp m_transformerOwner;

  public int getType()
  {
    return m_type;
  }

  public int getPropID()
  {
    return m_propid;
  }

  private void init()
  {
    m_propid = 0;
    m_type = 0;
    m_transformerOwner = null;
    m_parent = null;

    // register property id's
    registerProp(PR_FILTER_TYPE,
                 "Filter Type",
                 "Type of filter");
    registerProp(PR_FILTER_PROP_ID,
                 "Property Id",
                 "Internal Id of Property to be filtered");

    // register messages
    registerMessage(CHILD_FILTER, "Child Filter");
    registerMessage(PROPERTY_FILTER, "Property Filter");
    registerMessage(INVALID_PROPERTY,
                    "A change request was made on a filter of the wrong type.");
  }

  public ConfigFilter(int propid, int type, ConfigFilterList parent)
  {
    init();
    m_propid = propid;
    m_type = type;
    m_parent = parent;
  }

  public void setTransformerOwner(AdminProp o)
  {
    m_transformerOwner = o;
  }

  public String toString()
  {
    // Not padded: an id of 0x0010 prints as "0x10".
    return "0x" + Integer.toHexString(m_propid);
  }

  /**
   * Overloads rather than overrides Object.equals, and compares only the ids, so filters of
   * different types on the same property count as equal.
   */
  public boolean equals(ConfigFilter pr)
  {
    if (m_propid != pr.getPropID())
    {
      return false;
    }

    return true;  // all tests passed
  }

  public Object getProp(int propid)
    throws PropertyException
  {
    switch (propid)
    {
      case PR_FILTER_TYPE:
      {
        // Only the CHILD and PROPERTY type messages are registered here.
        return getMessage(m_type);
      }
      case PR_FILTER_PROP_ID:
      case PR_DISPLAY_NAME:
      {
        return "0x" + Integer.toHexString(m_propid);
      }
      case PR_GRID_VIEW_STATUS:
      {
        // Fixed values that are returned whatever the filter's state.
        return new Integer(48);
      }
      case PR_STATUS:
      {
        return new Integer(8196);
      }
      case PR_ACCESS:
      {
        return new Integer(3);
      }
      default:
      {
        return super.getProp(propid);
      }
    }
  }



  public void saveChanges(int adminID)
    throws SaveChangeException
  {
    // Throws NullPointerException if the filter was built with a null parent.
    m_parent.setModified(true);
    setModified(true);
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    if (DEBUG)
    {
      System.out.print("+serializing " + this.getClass().getName() + "...");
    }

    out.defaultWriteObject();

    if (DEBUG)
    {
      System.out.println("done");
    }
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // init runs first so that the registrations exist; defaultReadObject then restores the id,
    // type and parent, and m_transformerOwner stays null.
    init();
    in.defaultReadObject();
  }
}
