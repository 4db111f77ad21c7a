/*
 * Describes a filter on one child object of a configuration list, identified by a URL and carrying
 * an add, hide or show operation. The URL is wrapped in a ConfigChildDesc, and the operation is an
 * integer code whose display label is registered as a message under the same number. getProp
 * therefore returns labels, while setProp accepts labels or codes. Child name, URL and operation
 * are reachable only while the filter's type is CHILD_FILTER. After deserialization, readObject
 * reruns init before restoring the fields.
 */
package oracle.ldap.admin.appserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;

import oracle.ldap.admin.common.AdminURL;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class ChildFilter
    extends ConfigFilter
    implements Serializable
{
  static boolean DEBUG = false;

  /**
   * Operation codes double as message keys, so getMessage(code) yields the label; 16 is the key of
   * the error text.
   */
  public static final int FOP_ADD_CHILD = 1;
  public static final int FOP_DEL_CHILD = 2;
  public static final int FOP_SHOW_CHILD = 4;
  public static final int INVALID_FILTER_OPERATOR = 16;

  static final int PR_CFILTER_CHILD_NAME = 1471250,
                   PR_CFILTER_CHILD_URL = 11957011,
                   PR_CFILTER_CHILD_OP = 1078033;

  /**
   * Built as a CHILD_URL descriptor from the constructor's URL string, or replaced by setProp.
   */
  ConfigChildDesc m_child_desc;
  /**
   * Defaults to show, both in init and in the URL-only constructors.
   */
  int m_filterop;

  /**
   * Resets the descriptor and operation and registers the URL and operation properties plus the
   * four message labels; the main constructor and readObject both call it.
   */
  void init()
  {
    m_child_desc = null;
    m_filterop = FOP_SHOW_CHILD;
    registerProp(PR_CFILTER_CHILD_URL,
                 "URL",
                 "URL of the object to be filtered");
    registerProp(PR_CFILTER_CHILD_OP,
                 "Operation",
                 "Filter operation to be applied to object");


    registerMessage(FOP_ADD_CHILD,
                    "Add");
    registerMessage(FOP_DEL_CHILD,
                    "Hide");
    registerMessage(FOP_SHOW_CHILD,
                    "Show");
    registerMessage(INVALID_FILTER_OPERATOR,
                    "Invalid Child Filter Operator");
  }


  /**
   * Converts the AdminURL to its string form and uses the show operation.
   */
  public ChildFilter(ConfigFilterList creator,
                     int listPropId,
                     AdminURL url)
         throws MalformedURLException
  {
    this(creator, listPropId, url.toString(), FOP_SHOW_CHILD);
  }

  public ChildFilter(ConfigFilterList creator,
                     int listPropId,
                     String url)
         throws MalformedURLException
  {
    this(creator, listPropId, url, FOP_SHOW_CHILD);

    // The Name property is registered only for list property id -4; the other constructors never
    // register it.
    if (listPropId == -4)
    {
      registerProp(PR_CFILTER_CHILD_NAME,
                   "Name",
                   "Name of the object to be filtered");
    }
  }

  /**
   * Every constructor ends here. super sets the type to CHILD_FILTER, init resets state, and
   * ConfigChildDesc parses the URL, so a malformed URL aborts construction.
   */
  public ChildFilter(ConfigFilterList creator,
                     int listPropId,
                     String url,
                     int op)
         throws MalformedURLException
  {
    super(listPropId, CHILD_FILTER, creator);

    init();
    m_child_desc = new ConfigChildDesc(ConfigChildDesc.CHILD_URL, url);
    m_filterop = op;
    m_parent = creator;
  }

  public ConfigChildDesc getChildDescriptor()
  {
    return (m_child_desc);
  }

  public int getChildFilterOp()
  {
    return (m_filterop);
  }

  /**
   * Unlike setProp, this stores any code without checking it and then fires a change event for the
   * operation property.
   */
  public void setChildFilterOp(int op)
  {
    m_filterop = op;
    sendAdminPropertyChangeEvents(PR_CFILTER_CHILD_OP,
                                  null);
  }

  /**
   * Produces, for example, "Property: <super text> Oper: Hide URL: <url>", or "URL: none" when
   * there is no descriptor.
   */
  public String toString()
  {
    String s1 = super.toString();
    String s2 = getMessage(m_filterop);

    if (m_child_desc == null)
      return ("Property: " + s1 +
              " Oper: " + s2 +
              " URL: none");

    return ("Property: " + s1 +
            " Oper: " + s2 +
            " URL: " + m_child_desc.toString());
  }

  /**
   * Takes a ChildFilter, so calls typed as Object reach the inherited equals instead. A match
   * needs equal superclass state, an equal descriptor and the same operation code.
   */
  public boolean equals(ChildFilter obj)
  {
    if (super.equals(obj))
    {
      if (m_child_desc.equals(obj.getChildDescriptor()) &&
                             (m_filterop == obj.getChildFilterOp()))
        return (true);

      return (false);
    }
    return (false);
  }

  // Accepts either the operation's display label or its numeric code.
  private int getOperation(Object val)
                            throws PropertyException
  {
    // A string must equal one of the three labels exactly, and an Integer is returned as is
    // without a range check. Any other type, null included, throws.
    if (val instanceof String)
    {
      if (val.equals(getMessage(FOP_ADD_CHILD)))
      {
        return (FOP_ADD_CHILD);
      }
      else if (val.equals(getMessage(FOP_DEL_CHILD)))
      {
        return (FOP_DEL_CHILD);
      }
      else if (val.equals(getMessage(FOP_SHOW_CHILD)))
      {
        return (FOP_SHOW_CHILD);
      }
      else
        throw new PropertyException(getMessage(INVALID_FILTER_OPERATOR));

    }
    else if (val instanceof Integer)
    {
      return (((Integer)val).intValue());
    }
    throw new PropertyException(getMessage(INVALID_FILTER_OPERATOR));
  }

  public Object getProp(int propid)
         throws PropertyException
  {
    switch (propid)
    {
    // Offers only Hide and Show as choices for the operation, although setProp also accepts Add;
    // other visible properties get null.
    case PR_VISIBLE_PROPERTY_LIST_OF_VALUES:
      {
        int[] pids = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
        Object[] dmvTypes = new Object[pids.length];

        for (int i = 0; i < pids.length; i++)
        {
          switch (pids[i])
          {
            case PR_CFILTER_CHILD_OP:
            {
              String[] selectionList = new String[2];
              selectionList[0] = getMessage(FOP_DEL_CHILD);
              selectionList[1] = getMessage(FOP_SHOW_CHILD);
              dmvTypes[i] = selectionList;
            }
            break;

            default:
            {
              dmvTypes[i] = null;
            }
            break;
          }
        }
        return (dmvTypes);
      }

    case PR_CFILTER_CHILD_NAME:
    case PR_DISPLAY_NAME:
    {
      // Name and display name both come from the descriptor's object name.
      if (m_type != CHILD_FILTER)
        throw new PropertyException(getMessage(INVALID_PROPERTY),
                                    2,
                                    propid,
                                    null);
      return (m_child_desc.getObjectName());
    }

    case PR_CFILTER_CHILD_URL:
    {
      if (m_type != CHILD_FILTER)
        throw new PropertyException(getMessage(INVALID_PROPERTY),
                                    2,
                                    propid,
                                    null);
      return (m_child_desc.toString());
    }

    case PR_CFILTER_CHILD_OP:
    {
      if (m_type != CHILD_FILTER)
        throw new PropertyException(getMessage(INVALID_PROPERTY),
                                    2,
                                    propid,
                                    null);
      return (getMessage(m_filterop));
    }

    default:
      return (super.getProp(propid));
    }
  }

  public void setProp(int propid,
                      Object val)
          throws PropertyException
  {
    switch (propid)
    {
    case PR_CFILTER_CHILD_OP:
    {
      if (m_type != CHILD_FILTER)
        throw new PropertyException(getMessage(INVALID_PROPERTY),
                                    1,
                                    propid,
                                    null);

      // An Integer outside the three known codes falls through and leaves the operation unchanged
      // without error.
      switch (getOperation(val))
      {
        case FOP_ADD_CHILD:
          m_filterop = FOP_ADD_CHILD;
          return;

        case FOP_DEL_CHILD:
          m_filterop = FOP_DEL_CHILD;
          return;

        case FOP_SHOW_CHILD:
          m_filterop = FOP_SHOW_CHILD;
          return;
      }
      return;
    }

    case PR_CFILTER_CHILD_URL:
    {
      if (m_type != CHILD_FILTER)
        throw new PropertyException(getMessage(INVALID_PROPERTY),
                                    1,
                                    propid,
                                    null);
      try {
        // A malformed URL is rethrown as a PropertyException and the old descriptor stays in
        // place.
        m_child_desc = new ConfigChildDesc(ConfigChildDesc.CHILD_URL, (String)val);
      } catch (MalformedURLException e)
      {
        throw new PropertyException(e.getMessage(),
                                    1,
                                    propid,
                                    null);
      }
    }
    return;

    default:
      super.setProp(propid, val);
    }
  }

  /**
   * Persists nothing itself; it only fires a tree-children change event on m_transformerOwner when
   * that is set.
   */
  public void saveChanges(int flags)
      throws SaveChangeException
  {
    if (m_transformerOwner != null)
    {
      m_transformerOwner.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST,
                                                       null);
    }
  }


private void writeObject(ObjectOutputStream s)
              throws IOException
  {
    if (DEBUG)
      System.out.print("serializing " + getClass().getName() + "...");

    s.defaultWriteObject();

    if (DEBUG)
      System.out.println("done");
  }

  /**
   * init resets the fields and registers properties before defaultReadObject restores the
   * serialized descriptor and operation.
   */
  private void readObject(ObjectInputStream s)
          throws IOException, ClassNotFoundException
  {
    init();
    s.defaultReadObject();
  }

}
