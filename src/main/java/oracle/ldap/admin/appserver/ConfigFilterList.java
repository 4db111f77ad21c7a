package oracle.ldap.admin.appserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * The filters of one type that a profile keeps for one object: property filters (15), child
 * filters (10) or command filters (20). The filters are the children of the list. The owner is the
 * AdminTransform that applies them; it is live, so it is not serialized.
 */
public class ConfigFilterList extends AdminList
  implements Serializable
{
  static boolean DEBUG = false;

  /**
   * The bits applyPropertyFilters ORs into the id of a read-only property.
   */
  static final int READONLY_BITS = 0x60000;

  int m_type;
  transient AdminProp m_transformerOwner;

  private void init()
  {
    m_transformerOwner = null;

    registerMessage(ConfigFilter.CHILD_FILTER, "Child Filters");
    registerMessage(ConfigFilter.PROPERTY_FILTER, "Property Filters");
    registerMessage(ConfigFilter.COMMAND_FILTER, "Command Filters");
  }

  public ConfigFilterList(int type)
  {
    this(type, null);
  }

  public ConfigFilterList(int type, AdminProp owner)
  {
    init();
    m_type = type;
    m_transformerOwner = owner;
    m_children = new Vector();
  }

  /**
   * Stores the owner and hands it to every filter of the list.
   */
  public void setTransformerOwner(AdminProp o)
  {
    m_transformerOwner = o;
    for (int i = 0; i < size(); i++)
      getFilterAt(i).setTransformerOwner(o);
  }

  public int size()
  {
    return m_children.size();
  }

  public ConfigFilter getFilterAt(int i)
  {
    return (ConfigFilter)m_children.elementAt(i);
  }

  /**
   * A copy, so a caller may add the filters to this same list.
   */
  public Vector getAllFilters()
  {
    return (Vector)m_children.clone();
  }

  public void addFilter(ConfigFilter filter)
  {
    if (m_transformerOwner != null)
      filter.setTransformerOwner(m_transformerOwner);
    m_children.addElement(filter);
  }

  public void delPropFilter(PropFilter filter)
  {
    m_children.removeElement(filter);
  }

  public void delChildFilter(ChildFilter filter)
  {
    m_children.removeElement(filter);
  }

  public void addPropFilter(int propid, int flags, String name, String desc)
  {
    addFilter(new PropFilter(this, propid, flags, name, desc));
  }

  public void addChildFilter(int listPropId, String url, int op)
    throws MalformedURLException
  {
    addFilter(new ChildFilter(this, listPropId, url, op));
  }

  /**
   * The filter of this list's type for a property id, or for a command id in a command filter
   * list. With ignoreFlags, an id that carries the read-only bits of a filtered property list
   * (0x262001 for 0x202001) finds the filter too, once no filter has the exact id.
   */
  public ConfigFilter getFilter(int id, boolean ignoreFlags)
  {
    ConfigFilter filter = getFilter(id, m_type, m_children, false);
    if (filter == null && ignoreFlags)
      filter = getFilter(id, m_type, m_children, true);
    return filter;
  }

  /**
   * The child filter for a child list and a child, or null. As in every lookup here, a filter
   * added later wins over an earlier one for the same thing.
   */
  public ConfigFilter getFilter(int listPropId, ConfigChildDesc desc, boolean ignoreFlags)
  {
    for (int i = size() - 1; i >= 0; i--)
    {
      ConfigFilter filter = getFilterAt(i);
      if (filter instanceof ChildFilter && idMatches(filter.getPropID(), listPropId, ignoreFlags)
          && desc.equals(((ChildFilter)filter).getChildDescriptor()))
        return filter;
    }
    return null;
  }

  /**
   * The filters of this list's type for the given property ids, or null if there are none.
   */
  public Vector getFilters(int[] propids, boolean ignoreFlags)
  {
    if (propids == null)
      return null;
    Vector filters = new Vector();
    for (int i = 0; i < propids.length; i++)
    {
      ConfigFilter filter = getFilter(propids[i], m_type, m_children, ignoreFlags);
      if (filter != null && !filters.contains(filter))
        filters.addElement(filter);
    }
    return filters.size() == 0 ? null : filters;
  }

  /**
   * The child filters of a child list with the given operation, or null if there are none.
   */
  public Vector getChildFilters(int listPropId, int op, boolean ignoreFlags)
  {
    Vector filters = new Vector();
    for (int i = 0; i < size(); i++)
    {
      ConfigFilter filter = getFilterAt(i);
      if (filter instanceof ChildFilter && idMatches(filter.getPropID(), listPropId, ignoreFlags)
          && ((ChildFilter)filter).getChildFilterOp() == op)
        filters.addElement(filter);
    }
    return filters.size() == 0 ? null : filters;
  }

  /**
   * How many property filters of the vector have any of the given flags set.
   */
  public static int countFiltersByFlags(int flags, Vector filters, boolean ignoreFlags)
  {
    int count = 0;
    for (int i = 0; filters != null && i < filters.size(); i++)
    {
      Object filter = filters.elementAt(i);
      if (filter instanceof PropFilter && (((PropFilter)filter).getPropFlags() & flags) != 0)
        count++;
    }
    return count;
  }

  /**
   * The filter of the given type for an id in the vector, or null. Command filters are matched by
   * their command id, the others by their property id.
   */
  public static ConfigFilter getFilter(int id, int type, Vector filters, boolean ignoreFlags)
  {
    for (int i = (filters == null) ? -1 : filters.size() - 1; i >= 0; i--)
    {
      ConfigFilter filter = (ConfigFilter)filters.elementAt(i);
      if (filter.getType() != type)
        continue;
      int fid = (type == ConfigFilter.COMMAND_FILTER) ?
        ((CommandFilter)filter).getCommandID() : filter.getPropID();
      if (idMatches(fid, id, ignoreFlags))
        return filter;
    }
    return null;
  }

  static boolean idMatches(int fid, int id, boolean ignoreFlags)
  {
    if (ignoreFlags)
      return (fid & ~READONLY_BITS) == (id & ~READONLY_BITS);
    return fid == id;
  }

  public Object getProp(int propid)
    throws PropertyException
  {
    // display name by the type of the filters
    if (propid == PR_DISPLAY_NAME)
      return getMessage(m_type);
    return super.getProp(propid);
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    if (DEBUG) System.out.print("serializing " + getClass().getName() + "...");
    out.defaultWriteObject();
    if (DEBUG) System.out.println("done");
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // init runs first, so the messages are registered and the stream restores the type.
    init();
    in.defaultReadObject();
  }
}
