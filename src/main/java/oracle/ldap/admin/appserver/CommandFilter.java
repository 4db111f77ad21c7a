/*
 * Represents one command in a configuration filter list as a filter that enables, disables or
 * removes that command, and exposes its settings through AdminProp property ids. The constructor
 * copies the command's id, name, description, icon name and enabled flag from a source IAdminProp.
 * After that, getProp and setProp read and write the operation and the new name and description,
 * which shadow the originals. The operation is passed around either as its registered message
 * string or as an Integer, and getOperation turns both into a code. init() runs at construction
 * and again before default deserialization, so the property and message registrations exist in
 * both cases.
 */
package oracle.ldap.admin.appserver;

import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class CommandFilter extends  ConfigFilter implements Serializable
{
  static boolean DEBUG = false;


  // Possible filter operations
  public static final int FOP_DISABLE_COMMAND = 0x0001;
  public static final int FOP_REMOVE_COMMAND = 0x0002;
  public static final int FOP_ENABLE_COMMAND = 0x0004;

  public static final int INVALID_FILTER_OPERATOR = 0x0010;

  // admin property id's associated with CommandFilter object
  static final int PR_CMDFILTER_COMMAND_ICON = 0x767311;
  static final int PR_CMDFILTER_COMMAND_NAME = 0x107313;
  static final int PR_CMDFILTER_COMMAND_DESCRIPTION = 0x107314;
  static final int PR_CMDFILTER_COMMAND_OP = 0x107312;

  /**
   * Current operation: setProp only ever stores one of the three FOP codes, while the
   * constructor's filterop argument is stored without a check.
   */
  int m_filterop;  // value set by calling constructor
  int m_cmdid;
  /**
   * Values set through setProp; getProp falls back to the matching Orig value while the New value
   * is null.
   */
  String m_nameNew;
  String m_nameOrig;
  transient Image m_icon;
  String m_iconName;
  String m_descriptionNew;
  String m_descriptionOrig;

  private void init()
  {
    // In the constructor these defaults run after ConfigFilter's init and are then overwritten. In
    // readObject the values from the stream overwrite them.
    m_filterop = FOP_ENABLE_COMMAND;
    m_cmdid = 0;
    m_icon = null;
    m_descriptionOrig = null;
    m_nameOrig = null;
    m_descriptionNew = null;
    m_nameNew = null;

    // register property id's
    registerProp(PR_CMDFILTER_COMMAND_NAME,
                 "Name",
                 "Name of the command to be filtered");
    registerProp(PR_CMDFILTER_COMMAND_DESCRIPTION,
                 "Description",
                 "DEscription of the command to be filtered");
    registerProp(PR_CMDFILTER_COMMAND_OP,
                 "Operation",
                 "Filter operation to be applied to command object");

    // register messages
    registerMessage(FOP_DISABLE_COMMAND, "Disable");
    registerMessage(FOP_REMOVE_COMMAND, "Remove");
    registerMessage(FOP_ENABLE_COMMAND, "Eable");
    registerMessage(INVALID_FILTER_OPERATOR, "Invalid Command Filter Operator");
  }

  public CommandFilter(ConfigFilterList parent, int propid, IAdminProp prop)
    throws PropertyException
  {
    this(parent, propid, prop, FOP_ENABLE_COMMAND);  // default to allow command
  }

  public CommandFilter(ConfigFilterList parent,
                       int propid,
                       IAdminProp prop,
                       int filterop)
    throws PropertyException
  {
    // The superclass constructor runs ConfigFilter's init and fixes m_type to COMMAND_FILTER,
    // which the getProp and setProp checks below test.
    super(propid, COMMAND_FILTER, parent);
    init();
    // With a source prop its enabled flag replaces this argument. For example, FOP_REMOVE_COMMAND
    // with PR_ENABLED false ends as FOP_DISABLE_COMMAND.
    m_filterop = filterop;
    m_parent = parent;

    // my new properties available for query
    if (prop != null)
    {
      // The casts require these exact types: a null PR_CMD_ID or PR_ENABLED throws
      // NullPointerException on unboxing, and any other type throws ClassCastException.
      m_cmdid = ((Integer)prop.getProp(PR_CMD_ID)).intValue();
      m_descriptionOrig = (String)prop.getProp(PR_DESCRIPTION);
      m_nameOrig = (String)prop.getProp(PR_DISPLAY_NAME);
      m_iconName = (String)prop.getProp(PR_ICON_NAME);

      // the source's flag decides whether the command starts enabled or disabled
      if (((Boolean)prop.getProp(PR_ENABLED)).booleanValue())
      {
        m_filterop = FOP_ENABLE_COMMAND;
      }
      else
      {
        m_filterop = FOP_DISABLE_COMMAND;
      }
    }  // if(prop!=null)
  }

  public int getCommandFilterOp()
  {
    return m_filterop;
  }

  public int getCommandID()
  {
    return m_cmdid;
  }

  /**
   * Returns only the override, which stays null until setProp stores one, whereas getProp falls
   * back to the original name.
   */
  public String getName()
  {
    return m_nameNew;
  }

  public String getDescription()
  {
    return m_descriptionNew;
  }

  public String toString()
  {
    String strCmdInfo = super.toString();
    String strOp = getMessage(m_filterop);
    strCmdInfo = "Command: " + strCmdInfo + " Oper: " + strOp;

    return strCmdInfo;
  }

  /**
   * This overloads rather than overrides Object.equals, so collections never call it. It is true
   * when the property ids match, as checked by ConfigFilter.equals, and the operations match.
   */
  public boolean equals(CommandFilter cf)
  {
    if (super.equals(cf) == true)
    {
      if (m_filterop == cf.getCommandFilterOp())
      {
        return true;
      }

      return false;  // command same, operatons are not
    }
    else
    {
      return false;  // command and operatons not same
    }
  }

  // accepts either the registered message string or the operation code
  private int getOperation(Object v)
    throws PropertyException
  {
    // Strings are compared by value with the messages getMessage returns. An Integer is returned
    // without a range check.
    if(v instanceof String)
    {
      if (v.equals(getMessage(FOP_ENABLE_COMMAND)))
      {
        return FOP_ENABLE_COMMAND;
      }
      if (v.equals(getMessage(FOP_DISABLE_COMMAND)))
      {
        return FOP_DISABLE_COMMAND;
      }
      if (v.equals(getMessage(FOP_REMOVE_COMMAND)))
      {
        return FOP_REMOVE_COMMAND;
      }
      else
      {
        // A string that matches none of the three registered messages is rejected.
        throw new
          PropertyException(getMessage(INVALID_FILTER_OPERATOR));
      }
    }
    else if (v instanceof Integer)
    {
      return ((Integer)v).intValue();
    }
    else
    {
      throw new
          PropertyException(getMessage(INVALID_FILTER_OPERATOR));
    }
  }

  public Object getProp(int propid)
    throws PropertyException
  {
    switch (propid)
    {
      case PR_VISIBLE_PROPERTY_LIST_OF_VALUES:
      {
        // This recursive call reaches the default branch and takes the visible property list from
        // the superclass. The returned array is parallel to it, with one entry per property.
        int pr_prop[] = (int [])getProp(PR_VISIBLE_PROPERTY_LIST);
        Object pr_list[] = new Object[pr_prop.length];

        for (int i = 0; i < pr_prop.length; i++)
        {
          if (pr_prop[i] == PR_CMDFILTER_COMMAND_OP)
          {
            // Only the operation property gets choices: its three messages with the current
            // operation first. For example, a disabled command yields disable, enable, remove, and
            // every other slot stays null.
            String opmask[] = new String[3];

            switch (m_filterop)
            {
              case FOP_DISABLE_COMMAND:
              {
                opmask[0] = getMessage(FOP_DISABLE_COMMAND);
                opmask[1] = getMessage(FOP_ENABLE_COMMAND);
                opmask[2] = getMessage(FOP_REMOVE_COMMAND);
                break;
              }

              case FOP_ENABLE_COMMAND:
              {
                opmask[0] = getMessage(FOP_ENABLE_COMMAND);
                opmask[1] = getMessage(FOP_DISABLE_COMMAND);
                opmask[2] = getMessage(FOP_REMOVE_COMMAND);
                break;
              }

              // Remove and any unrecognised operation code list remove first.
              case FOP_REMOVE_COMMAND:
              default:
              {
                opmask[0] = getMessage(FOP_REMOVE_COMMAND);
                opmask[1] = getMessage(FOP_ENABLE_COMMAND);
                opmask[2] = getMessage(FOP_DISABLE_COMMAND);
                break;
              }
            }

            pr_list[i] = opmask;
          }
          else
          {
            pr_list[i] = null;
          }
        }

        return pr_list;
      }
      case PR_CMDFILTER_COMMAND_OP:
      {
        // The constructor always sets COMMAND_FILTER, so this exception is reached only if m_type
        // is changed later.
        if (m_type == COMMAND_FILTER)
        {
          return getMessage(m_filterop);
        }
        else
        {
          throw new PropertyException(getMessage(INVALID_PROPERTY),
                                      2, propid, null);
        }
      }
      case PR_CMDFILTER_COMMAND_ICON:
      {
        if (m_type == COMMAND_FILTER)
        {
          // The icon is transient, so it is null after deserialization.
          return m_icon;
        }
        else
        {
          throw new PropertyException(getMessage(INVALID_PROPERTY),
                                      2, propid, null);
        }
      }
      // PR_DISPLAY_NAME is answered here, ahead of ConfigFilter's hex id, so a command filter
      // displays the command's name.
      case PR_DISPLAY_NAME:
      case PR_CMDFILTER_COMMAND_NAME:
      {
        if (m_type == COMMAND_FILTER)
        {
          if (m_nameNew == null)
          {
            return m_nameOrig;
          }
          else
          {
            return m_nameNew;
          }
        }
        else
        {
          throw new PropertyException(getMessage(INVALID_PROPERTY),
                                      2, propid, null);
        }
      }
      case PR_CMDFILTER_COMMAND_DESCRIPTION:
      {
        if (m_type == COMMAND_FILTER)
        {
          if (m_descriptionNew == null)
          {
            return m_descriptionOrig;
          }
          else
          {
            return m_descriptionNew;
          }
        }
        else
        {
          throw new PropertyException(getMessage(INVALID_PROPERTY),
                                      2, propid, null);
        }
      }
      default:
      {
        return super.getProp(propid);
      }
    }
  }


  public void setProp(int propid, Object v)
    throws PropertyException
  {
    switch (propid)
    {
      case PR_CMDFILTER_COMMAND_OP:
      {
        if (m_type == COMMAND_FILTER)
        {
          // Integers outside the three codes match no case and leave m_filterop unchanged. For
          // example, an Integer of INVALID_FILTER_OPERATOR changes nothing.
          switch (getOperation(v))
          {
            case FOP_DISABLE_COMMAND:
            {
              m_filterop = FOP_DISABLE_COMMAND;
              break;
            }
            case FOP_ENABLE_COMMAND:
            {
              m_filterop = FOP_ENABLE_COMMAND;
              break;
            }
            case FOP_REMOVE_COMMAND:
            {
              m_filterop = FOP_REMOVE_COMMAND;
              break;
            }
          }
        }
        else
        {
          throw new PropertyException(getMessage(INVALID_PROPERTY),
                                      1, propid, null);
        }
        break;
      }
      // There is no type check: a non-String value throws ClassCastException, and null clears the
      // override so getProp returns the original again.
      case PR_DISPLAY_NAME:
      case PR_CMDFILTER_COMMAND_NAME:
      {
        m_nameNew = (String)v;
        break;
      }
      case PR_CMDFILTER_COMMAND_DESCRIPTION:
      {
        m_descriptionNew = (String)v;
        break;
      }
      default:
      {
        super.setProp(propid, v);
        break;
      }
    }
  }

  /**
   * This does not call the superclass, so neither this filter nor the parent list is marked
   * modified. It only notifies the owner that the tree children list changed, and it sends nothing
   * while no owner is set, such as after deserialization.
   */
  public void saveChanges(int adminID)
    throws SaveChangeException
  {
    if (m_transformerOwner != null)
    {
      m_transformerOwner.sendAdminPropertyChangeEvents(
        PR_TREE_VIEW_CHILDREN_LIST, null);
    }
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    if (DEBUG)
    {
      System.out.print("serializing " + this.getClass().getName() + "...");
    }

    // Writes the non-transient fields, so the icon image is not written.
    out.defaultWriteObject();

    if (DEBUG)
    {
      System.out.println("done");
    }
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Restores the registrations and defaults first; defaultReadObject then overwrites the
    // serialized fields, leaving m_icon null.
    init();

    in.defaultReadObject();
  }
}
