/*
 * Models one LDAP object class for an admin editor, turning its stored name lists into editable
 * AdminList tables of schema entries and writing edits back. getProp builds each table (super
 * classes, must attributes, may attributes) lazily on first request, caches it in m_supObjs,
 * m_mustObjs or m_mayObjs, and attaches the table's commands. doCommand runs those commands and
 * hands out lazily created TableSelector objects, whose selections come back through setProp and
 * are added to the cached lists. saveChanges copies the lists back into the string properties
 * outside command-line mode, runs validate, and stores the class through the SubSchema. cleanup
 * drops every cached list and selector so the next request rebuilds them from the current values.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.common.TableSelector;

/**
  *<p>
  *A class defines methods and variables for
  *viewing and editing objectClasses.
  *</p>
  */
public class ObjectClass extends SchemaObject implements ICommandParent
{

    /*
     *Command Codes.
     */
    static final int CMD_CREATE_MAY    = 1;
    static final int CMD_DELETE_MAY    = 2;
    static final int CMD_EDIT_MAY      = 3;
    /**
     * doCommand switches on these exact values and also on -10 and -9 from the PR_COMMAND_LIST
     * commands, so any new code must differ from all of them.
     */
    static final int CMD_CREATE_SUP    = 6;
    static final int CMD_DELETE_SUP    = 7;
    static final int CMD_EDIT_SUP      = 8;
    static final int CMD_CREATE_MUST   = 10;
    static final int CMD_DELETE_MUST   = 11;
    static final int CMD_EDIT_MUST     = 12;
    /**
     * Only offered on the must table of an existing class, where it moves the selected rows into
     * the may table.
     */
    static final int CMD_MAKE_OPTIONAL = 13;

    /*
     *A list of read only properties
     */
    static final int[] m_readOnlyProps = {
        PR_NAME,
        PR_OID,
        PR_DESC,
        PR_TYPE,
    };

    /*
     *A list of read only properties - for existing objclasses
     */
    static final int[] m_readOnlyProps2 = {
        PR_NAME,
        PR_OID,
    };

  /**
    *Sample Objectclass.
    */
  public static ObjectClass m_sampleOC = null;

  /**
    *Sample Attribute.  used by this objectclass for the must/may attributes.
    */
  public static Attribute m_sampleAttr = null;

  /**
    *sample objectclass.
    */
  public static ObjectClass getSampleOC()
  {
    // Created on first call and then shared by every ObjectClass through the static field; getProp
    // for 4206619 fills the same field directly, so both paths end with one shared sample.
    if(m_sampleOC == null)
    {
      m_sampleOC = new ObjectClassSample();
    }
    return m_sampleOC;
  }

  /**
    *sample attribute used for storing mandatory/optional attributes
    *on an objectclass.
    */
  public static Attribute getSampleAttr()
  {
    // One shared sample attribute serves as the sample child of both the must and the may tables
    // of every object class.
    if(m_sampleAttr == null)
    {
      m_sampleAttr = new AttributeSample();
    }

    return m_sampleAttr;
  }

  /**
    *Internal method to register properties.
    *This standard pattern allows extention of a class
    *by simply overriding this method and registering more props.
    *@see #registerProp
    */
  public void registerMessages()
  {
    // The base registrations run first, so the properties registered below are added on top of
    // them.
    super.registerMessages();
    registerProp(
                PR_NAME,
                LDAPLang.getStrDisplayNamePlbl(),
                LDAPLang.getStrNamePdsc2());

    registerProp(
                PR_OID,
                LDAPLang.getStrOidPlbl(),
                LDAPLang.getStrOidPdsc() );

    registerProp(
                PR_DESC,
                LDAPLang.getStrDescPlbl(),
                LDAPLang.getStrDescPdsc());

    registerProp(
                PR_OBSOLETE,
                LDAPLang.getStrObsoletePlbl(),
                LDAPLang.getStrObsoletePdsc());

    // In command-line mode the raw string property 269496329 is registered directly; otherwise it
    // is hidden and the table property 4206619, which getProp builds, is registered in its place
    // with its label hidden.
    if(Root.isClientCommandLine())
    {
        registerProp(
                    269496329,
                    LDAPLang.getStrSupPlbl1(),
                    LDAPLang.getStrSupPdsc2());
    } else {
        setPropHidden(269496329,true,false);
        registerProp(
                    4206619,
                    LDAPLang.getStrSupPlbl1(),
                    LDAPLang.getStrSupPdsc2());
        setPropertyLabelHidden(4206619,true,false);

    }

    registerProp(
                PR_ABSTRACT,
                LDAPLang.getStrAbstractPlbl(),
                LDAPLang.getStrAbstractPdsc());

    registerProp(
                PR_STRUCTURAL,
                LDAPLang.getStrStructuralPlbl(),
                LDAPLang.getStrStructuralPdsc());

    registerProp(
                PR_AUXILIARY,
                LDAPLang.getStrAuxiliaryPlbl(),
                LDAPLang.getStrAuxiliaryPdsc());

    // Same split as above: command-line mode edits the PR_MUST strings directly, the other mode
    // hides them and shows the PR_MUST_OBJS table instead.
    if(Root.isClientCommandLine())
    {
        registerProp(
                    PR_MUST,
                    LDAPLang.getStrMustPlbl(),
                    LDAPLang.getStrMustPdsc1());
    } else {
        setPropHidden(PR_MUST,true,false);
        registerProp(
                     PR_MUST_OBJS,
                     LDAPLang.getStrMustPlbl(),
                     LDAPLang.getStrMustPdsc1());
        setPropertyLabelHidden(PR_MUST_OBJS,true,false);

    }


    // Same split for the optional attributes: PR_MAY in command-line mode, the PR_MAY_OBJS table
    // otherwise.
    if(Root.isClientCommandLine())
    {
        registerProp(
                    PR_MAY ,
                    LDAPLang.getStrMayPlbl(),
                    LDAPLang.getStrMayPdsc1());
    } else {
        setPropHidden(PR_MAY,true,false);
        registerProp(
                    PR_MAY_OBJS ,
                    LDAPLang.getStrMayPlbl(),
                    LDAPLang.getStrMayPdsc1());
        setPropertyLabelHidden(PR_MAY_OBJS,true,false);
    }

    registerProp(
                PR_TYPE,
                LDAPLang.getStrTypePlbl2(),
                LDAPLang.getStrTypePdsc());

  }

  /**
    *constructor
    */
  public ObjectClass(String oidOCString,int[] cursor,SubSchema subSchema)
  {
    super(oidOCString,cursor,subSchema);
    // Kept so getOriginalString returns the server form until a successful saveChanges replaces it
    // with toString().
    m_originalString = oidOCString;
    // Every lookup, save and delete in this class goes through m_subSchema, so it must be set
    // before any table property is requested.
    m_subSchema = subSchema;
  }

  /**
    *default constructor.
    */
  public ObjectClass()
  {

  }

  /**
    *Return the orignial string from the ldap server.
    */
  public String getOriginalString()
  {
    return m_originalString;
  }

  /**
    *Validates the object class and saves it to the subschema.
    */
  public void saveChanges(int mode)
    throws SaveChangeException
  {

    // The lists are only written back when we are not in command line mode.
    if(!Root.isClientCommandLine())
    {
        // The table rows are written back into the string properties before validation, so
        // validate and the save both see what the tables show rather than the values loaded
        // earlier; in command-line mode the strings are edited directly and no copy is needed.
        setListProp(m_supObjs, 269496329);
        setListProp(m_mayObjs, PR_MAY);
        setListProp(m_mustObjs, PR_MUST);
    }

    // validate in this class either returns true or throws SaveChangeException, which passes out
    // of saveChanges uncaught; the early return only applies to an override that returns false.
    if(!validate())
    {
      return;
    }

    try
    {
      // Any failure while storing is wrapped in SaveChangeException, and on that path
      // m_originalString keeps its old value.
      m_subSchema.saveObjectClass(this);
    }
    catch(Exception e)
    {
      throw new SaveChangeException(e);
    }
    //reset the original string.
    m_originalString = toString();

  }

  /**
    *Sets a property. The list properties add children to the
    *super, may and must lists; the reload properties rebuild those lists.
    */
  public void setProp(int ptype,Object val)
    throws PropertyException
  {
    // Only REVERT and CANCEL reach the rebuild after the switch; the selection cases and the
    // default return inside it.
    switch(ptype)
    {
      // Breaks out to the rebuild below, which for this key also pushes the rebuilt lists to their
      // listeners.
      case PR_EDITOR_REVERT:
      {
        break;
      }

      case PR_EDITOR_CANCEL:
      {
        // For PR_EDITOR_CANCEL the lists are rebuilt only for existing object classes. A new one returns
        // here with its lists and modified flag untouched.
        if(!isExisting())
        {
          return;
        }
        break;
      }

      // addChildUnique skips rows already present, and comparing the counts before and after means
      // a selection made only of existing rows changes nothing. Example: a table of 2 rows and a
      // selection of 3, one already present, ends with 4 rows, so update runs and the class is
      // marked modified.
      case PR_SELECT_MAY:
      {
        IAdminProp tmp[] = (IAdminProp[])val;
        if(tmp == null)
        {
          return;
        }
        int c = m_mayObjs.countChildren();
        for(int i=0;i<tmp.length;i++)
        {
          m_mayObjs.addChildUnique(tmp[i]);
        }
        if(c != m_mayObjs.countChildren())
        {
            m_mayObjs.update();
            setModified(true);
        }
        return;
      }

      case PR_SELECT_MUST:
      {
        // Handles selections from the must selector created in doCommand with the PR_SELECT_MUST
        // key; it follows the same count check as the may case.
        IAdminProp tmp[] = (IAdminProp[])val;
        if(tmp == null)
        {
          return;
        }
        int c = m_mustObjs.countChildren();
        for(int i=0;i<tmp.length;i++)
        {
          m_mustObjs.addChildUnique(tmp[i]);
        }
        if(c != m_mustObjs.countChildren())
        {
            m_mustObjs.update();
            setModified(true);
        }
        return;
      }

      // 272642072 is the key passed to the super-class TableSelector in doCommand, so picks made
      // there land here and are added to the super list.
      case 272642072:
      {
        IAdminProp tmp[] = (IAdminProp[])val;
        if(tmp == null)
        {
          return;
        }
        int c = m_supObjs.countChildren();
        for(int i=0;i<tmp.length;i++)
        {
          m_supObjs.addChildUnique(tmp[i]);
        }
        if(c != m_supObjs.countChildren())
        {
            m_supObjs.update();
            setModified(true);
        }
        return;
      }

     // Every other key, including the plain string properties 269496329, PR_MAY and PR_MUST, is
     // stored by the base class and leaves the cached tables as they are.
     default:
        super.setProp(ptype,val);
        return;

    }

    // rebuild the super, may and must lists from the current values.
    if(m_supObjs != null)
      {
        // The rebuild starts empty and re-adds only the names the subschema resolves; unlike the
        // first build in getProp, names it cannot find are dropped instead of shown as placeholder
        // rows.
        m_supObjs.removeAllChildren();
        String values[] = (String[]) getProp(269496329);
        // look up the objectclasses from the subschema.
        if(values != null && values.length > 0)
        {
          for(int i=0;i<values.length;i++)
          {
            // Only the first match for each name is added.
            Object oclist[] = m_subSchema.findObjectClasses(PR_SHORT_NAME,values[i]);
            if(oclist != null && oclist.length > 0)
            {
              m_supObjs.addChild(oclist[0]);
            }
          }
        }
        // Only PR_EDITOR_REVERT pushes the rebuilt content to the list's listeners. PR_EDITOR_CANCEL rebuilds
        // silently.
        if (ptype == PR_EDITOR_REVERT)
        {
          m_supObjs.update();
        }
      }
      // The may and must tables are rebuilt the same way, but looked up among attribute types
      // instead of object classes.
      if(m_mayObjs!= null)
      {
        m_mayObjs.removeAllChildren();
        String values[] = (String[]) getProp(PR_MAY);
        // look up the attributes from the subschema.
        if(values != null && values.length > 0)
        {
          for(int i=0;i<values.length;i++)
          {
            Object oclist[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME,values[i]);
            if(oclist != null && oclist.length > 0)
            {
              m_mayObjs.addChild(oclist[0]);
            }
          }
        }
        if (ptype == PR_EDITOR_REVERT)
        {
          m_mayObjs.update();
        }
      }
      if(m_mustObjs != null)
    {
      m_mustObjs.removeAllChildren();
      String values[] = (String[]) getProp(PR_MUST);
      // look up the attributes from the subschema.
      if(values != null && values.length > 0)
      {
        for(int i=0;i<values.length;i++)
        {
          Object oclist[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME,values[i]);
          if(oclist != null && oclist.length > 0)
          {
            m_mustObjs.addChild(oclist[0]);
          }
        }
      }
      if (ptype == PR_EDITOR_REVERT)
      {
        m_mustObjs.update();
      }
    }
      // REVERT and CANCEL are not passed to super.setProp, so the tables are rebuilt from whatever
      // the string properties hold now, and the class then counts as unmodified.
      setModified(false);

  }

  /**
    *Object getProp.
    */
  public Object getProp(int p)
    throws PropertyException
  {
    switch(p)
    {
      // help file name
      case PR_HELP_TOPIC:
          return "viewing_and_changing_object_classes";

      case PR_STATUS:
      {
        // A class deleted through doCommand (-9) has m_bValid false and reports only 1.
        if (!m_bValid)
        {
            return new Integer(1);
        }
        // Otherwise the status is a bit mask: 4, 0x2000 and 0x200000 are set, 2 is added while
        // modified, and 1048576 is added when findObjectClass(269496329, getName()) finds a class.
        // Example: a modified class with no match gives 4|2|0x2000|0x200000 = 0x202006.
        return new Integer(4 |
                      (isModified()? 2 : 0) |
                      0x2000 |
                      (m_subSchema.findObjectClass(269496329,getName()) != null ?
                          1048576 : 0 ) |
                      0x200000
                    );
      }

      case PR_EDITOR_TITLE:
          return LDAPLang.getStrObjectClassPlbl();

      case 1638408:
          return "images/ldapobjclsro.gif";

      case PR_TREE_VIEW_CHILDREN_LIST:
          // Uses the same lookup as the 1048576 bit of PR_STATUS, but returns all matches instead
          // of testing for one.
          return m_subSchema.findObjectClasses(269496329, getName());

      case 4206619:
      {
        // Built once and cached; later calls return the same list until cleanup clears it, while
        // setProp adds to it or rebuilds it in place.
        if(m_supObjs == null)
        {
          m_supObjs = new AdminList(this,new Vector());

          // Fills the shared static sample directly, the same object getSampleOC would create.
          if(m_sampleOC == null)
          {
            m_sampleOC = new ObjectClassSample();
          }

          m_supObjs.setSampleChild(m_sampleOC);
          m_supObjs.setDisplayNameProp(PR_NAME);

          String values[] = null;
          values = (String[]) getProp(269496329);

          if(values != null && values.length > 0)
          {
            for(int i=0;i<values.length;i++)
            {
              // Only the first object class found for each name is used.
              Object oclist[] = m_subSchema.findObjectClasses(PR_SHORT_NAME,values[i]);
              if(oclist != null && oclist.length > 0)
              {
                m_supObjs.addChild(oclist[0]);
              }
              else
              {
                // A name the subschema cannot resolve still gets a row: a new object class from
                // the subschema, given that name and an unknown-class description, so the table
                // shows every stored name.
                IAdminProp unknownOC = m_subSchema.createObjectClass();
                unknownOC.setProp(PR_NAME,values[i]);
                unknownOC.setProp(PR_DESCRIPTION,LDAPLang.getStrUnknownObjclass());
                m_supObjs.addChild(unknownOC);
              }
            }
          }
          m_supObjs.setProp(2032706,
                                     getPropName(p));
          m_supObjs.setProp(PR_TABLE_STATUS,
                                      new Integer(114688));
          int cmdsCount = isExisting()?3:3;
          CommandProp cmds[] = new CommandProp[cmdsCount];
          int cmdCount=0;

          cmds[cmdCount++] = new CommandProp(this,CMD_CREATE_SUP,LDAPLang.getStrAccessAddPlbl(),LDAPLang.getStrAddDesc1(),"images/create.gif");
          // The delete command asks for confirmation and, on an existing class, is disabled, so
          // existing super classes can be added and edited from this table but not removed.
          cmds[cmdCount++] = new CommandProp(this,CMD_DELETE_SUP,LDAPLang.getStrAccessDeletePlbl(),LDAPLang.getStrDeleteDesc5(),"images/delete.gif",1,0);
          cmds[cmdCount-1].setProp(PR_CONFIRM_MESSAGE,LDAPLang.getStrConfirmDelete1());
          if(isExisting())
          {
            cmds[cmdCount-1].setEnabled(false);
          }
          // Edit returns the first selected row through doCommand instead of changing this class.
          cmds[cmdCount++] = new CommandProp(this,CMD_EDIT_SUP,LDAPLang.getStrEditLabel(),LDAPLang.getStrEditDesc3(),"images/edit.gif",1,1);

          m_supObjs.setCommandList(cmds);
        }
        return m_supObjs;
      }

      case PR_MUST_OBJS:
          if(m_mustObjs == null)
        {
          // The must table is built like the super table, but from PR_MUST names looked up as
          // attribute types, with the shared sample attribute as its sample child.
          m_mustObjs = new AdminList(this,new Vector());
          m_mustObjs.setSampleChild(getSampleAttr());
          m_mustObjs.setDisplayNameProp(PR_NAME);
          String values[] = null;
          values = (String[]) getProp(PR_MUST);
            if(values != null && values.length > 0)
            {
              for(int i=0;i<values.length;i++)
              {
                Object oclist[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME,values[i]);
                if(oclist != null && oclist.length > 0)
                {
                  m_mustObjs.addChild(oclist[0]);
                }
                else
                {
                  // Unresolved attribute names get a placeholder attribute row with an
                  // unknown-attribute description.
                  IAdminProp unknownOC = m_subSchema.createAttribute();
                  unknownOC.setProp(PR_NAME,values[i]);
                  unknownOC.setProp(PR_DESCRIPTION,LDAPLang.getStrUnknownAttribute());
                  m_mustObjs.addChild(unknownOC);
                }
              }
            }
          m_mustObjs.setProp(2032706,
                                     getPropName(p));
          m_mustObjs.setProp(PR_TABLE_STATUS,
                                      new Integer(114688));
          // Four slots for an existing class, which also gets the make-optional command, and three
          // for a new one.
          int cmdsCount = 3;
          if(isExisting())
          {
            cmdsCount++;
          }
          CommandProp cmds[] = new CommandProp[cmdsCount];
          int cmdCount=0;
          cmds[cmdCount++] = new CommandProp(this,CMD_CREATE_MUST,LDAPLang.getStrAccessAddPlbl(),LDAPLang.getStrAddDesc1(),"images/create.gif");
          cmds[cmdCount++] = new CommandProp(this,CMD_DELETE_MUST,LDAPLang.getStrAccessDeletePlbl(),LDAPLang.getStrDeleteDesc5(),"images/delete.gif",1,0);
          cmds[cmdCount-1].setProp(PR_CONFIRM_MESSAGE,LDAPLang.getStrConfirmDelete1());
          cmds[cmdCount++] = new CommandProp(this,CMD_EDIT_MUST,LDAPLang.getStrEditLabel(),LDAPLang.getStrEditDesc3(),"images/edit.gif",1,1);
          if(isExisting())
          {
            // On an existing class every command except the last built is disabled: with cmdCount
            // 3 the loop covers indexes 0 and 1, so add and delete are greyed while edit stays
            // enabled, and make-optional then fills slot 3.
            for(int i=0;i<cmdCount-1;i++)
            {
                cmds[i].setEnabled(false);
            }
            cmds[cmdCount++] = new CommandProp(this,CMD_MAKE_OPTIONAL,LDAPLang.getStrMakeOpt(),LDAPLang.getStrMakeOptDesc(),"images/makeoptional.gif",1,0);
            cmds[cmdCount-1].setProp(PR_CONFIRM_MESSAGE,LDAPLang.getStrConfirmMakeOpt());
          }

          m_mustObjs.setCommandList(cmds);
        }

      return m_mustObjs;

      case PR_MAY_OBJS:
          if(m_mayObjs == null)
          {
          // Built like the must table from the PR_MAY names; on an existing class only its delete
          // command is disabled, so optional attributes can still be added.
          m_mayObjs = new AdminList(this,new Vector());
          m_mayObjs.setSampleChild(getSampleAttr());
          m_mayObjs.setDisplayNameProp(PR_NAME);
          String values[] = null;
          values = (String[]) getProp(PR_MAY);
            if(values != null && values.length > 0)
            {
              for(int i=0;i<values.length;i++)
              {
                Object oclist[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME,values[i]);
                if(oclist != null && oclist.length > 0)
                {
                  m_mayObjs.addChild(oclist[0]);
                }
                else
                {
                  IAdminProp unknownOC = m_subSchema.createAttribute();
                  unknownOC.setProp(PR_NAME,values[i]);
                  unknownOC.setProp(PR_DESCRIPTION,LDAPLang.getStrUnknownAttribute());
                  m_mayObjs.addChild(unknownOC);
                }
              }
            }
          m_mayObjs.setProp(2032706,
                                     getPropName(p));
          m_mayObjs.setProp(PR_TABLE_STATUS,
                                      new Integer(114688));
          int cmdsCount = isExisting()?3:3;
          CommandProp cmds[] = new CommandProp[cmdsCount];
          int cmdCount=0;
          cmds[cmdCount++] = new CommandProp(this,CMD_CREATE_MAY,LDAPLang.getStrAccessAddPlbl(),LDAPLang.getStrAddDesc1(),"images/create.gif");
          cmds[cmdCount++] = new CommandProp(this,CMD_DELETE_MAY,LDAPLang.getStrAccessDeletePlbl(),LDAPLang.getStrDeleteDesc5(),"images/delete.gif",1,0);
          cmds[cmdCount-1].setProp(PR_CONFIRM_MESSAGE,LDAPLang.getStrConfirmDelete1());
          if(isExisting())
          {
            cmds[cmdCount-1].setEnabled(false);
          }
          cmds[cmdCount++] = new CommandProp(this,CMD_EDIT_MAY,LDAPLang.getStrEditLabel(),LDAPLang.getStrEditDesc3(),"images/edit.gif",1,1);

          m_mayObjs.setCommandList(cmds);
        }

      return m_mayObjs;

    case PR_COMMAND_LIST: // create like and delete commands
      {
          // Both commands are handled by doCommand, -10 as create-like and -9 as delete.
          CommandProp cmds[] = new CommandProp[2];
          int cmdCount = 0;
          cmds[cmdCount++] = new CommandProp(this,
                                  -10,LDAPLang.getStrCreateLikeLabel(),
                                LDAPLang.getStrCreateLikeDesc2(),"images/createlike.gif");
          cmds[cmdCount++] = new CommandProp(this, -9,LDAPLang.getStrAccessDeletePlbl(),LDAPLang.getStrDeleteDesc5(),
                          "images/delete.gif");

          if(isReadonly()) // read only objectclasses cannot be deleted
          {
              cmds[cmdCount-1].setEnabled(false);
          }

          // The confirmation message is set on the delete command whether or not it was disabled
          // above.
          cmds[cmdCount-1].setProp(PR_CONFIRM_MESSAGE,LDAPLang.getStrConfirmDelete1());
              return cmds;
      }


      case PR_GRID_VIEW_PROP_DISABLE_LIST:
        {
            // Read-only classes lock name, OID, description and type; other existing classes lock
            // only name and OID; a new class falls through to the base class's list.
            if(isReadonly())
            {
                return m_readOnlyProps;
            }
            else if(isExisting())
            {
                return m_readOnlyProps2;
            }

            break;
        }

    }

    // Keys not handled above, and the disable list for a new class, come from the base class.
    return super.getProp(p);
  }

  /**
   *internal method to determine the abstract prop.
   */
  boolean isAbstract()
    throws PropertyException
  {
    return getBoolean(PR_ABSTRACT);
  }

  /**
   *internal method to determine the structural prop.
   */
  boolean isStructural()
    throws PropertyException
  {
    return getBoolean(PR_STRUCTURAL);
  }

  boolean isAuxiliary()
    throws PropertyException
  {
    return getBoolean(PR_AUXILIARY);
  }

  /**
   * @return null or first duplicate
   */

  String hasDuplicates(String[] nn) {
    // Compares every pair ignoring case and returns the earlier element of the first pair found.
    // Example: {"cn","sn","CN"} returns "cn"; an empty array returns null.
    for (int i=0; i<nn.length; ++i)
    {
      for (int j=i+1; j<nn.length; ++j)
      {
        if (nn[i].equalsIgnoreCase(nn[j]))
        {
          return nn[i];
        }
      }
    }
    return null;
  }

  /**
    *Internal method for validation.
    * @return true if valid, otherwise a SaveChangeException is thrown.
    */
  public boolean validate()
    throws SaveChangeException
    {
    boolean structural = false;
    boolean auxiliary = false;
    boolean allowComments = false;
    boolean bAbstract = false;
    String errorString = "";

    try {
      allowComments = getBoolean(PR_EXISTING);
    } catch (PropertyException x) { unexpectedException(x); }

    // errors are collected and thrown together at the end.
    try
    {
        // The base class's message becomes the first part of the combined error text instead of
        // ending validation.
        super.validate();
    }
    catch(SaveChangeException e)
    {
      errorString += e.toString();
      if(isDebug()) debugMessageLn("super validate failed");
    }
    try
    {
        // verify a few attributes.
        bAbstract = isAbstract();
        structural = isStructural();
        auxiliary = isAuxiliary();

        // Make sure only one of absract, structural, auxillary is set
        int check = 0;

        if(bAbstract)
        {
            check++;
        }
        if(structural)
        {
            check++;
        }
        if(auxiliary)
        {
            check++;
        }
        // Example: abstract and auxiliary both true gives check 2 and an invalid-modifier error;
        // none or exactly one set passes.
        if(check > 1)
        {
          errorString += LDAPLang.getStrInvalidModifier();
          if(isDebug()) debugMessageLn("invalid modifier");
        }
    }
    catch (PropertyException e)
    {
        unexpectedException(e);
    }

      try {
          String supers[] = (String[])getProp(269496329);
          String name = (String) getProp(PR_NAME);
          String id = (String) getProp(PR_OID);
          String errstr = null;


          if( supers != null )
          {
            // Only the first duplicate super found is named in the message.
            if( (errstr = hasDuplicates(supers)) != null)
            {
              errorString += LDAPLang.getStrDupSup() + ": " + errstr ;
              if(isDebug()) debugMessageLn("duplicate super");
            }

            for ( int i=0; i<supers.length; ++i)
            {
              // Make Sure of not self referencing super classes.
              if(isDebug())
              {
                if(name == null) debugMessageLn("name == null");
                if(supers == null) debugMessageLn("astrs == null");
                if(supers[i] == null) debugMessageLn("astrs["+i+"] == null");
                if(id == null) debugMessageLn("id == null");
              }

              // A super equal to the class's own name or OID, ignoring case, is an error; each
              // such super appends the message again.
              if(name.equalsIgnoreCase(supers[i]) ||
                id.equalsIgnoreCase(supers[i]))
              {
                  errorString += LDAPLang.getStrSelfSup();
                  if(isDebug()) debugMessageLn("self super");
              }

             ObjectClass supoc = null;

               // A super is looked up by name first and by OID only when the name finds nothing.
               supoc = m_subSchema.findObjectClass(PR_NAME,supers[i]);
               if(supoc == null)
               {
                  supoc = m_subSchema.findObjectClass(PR_OID,supers[i]);
               }

               // the type of the super class is looked at but not enforced.
               if(supoc != null)
               {
                  if(bAbstract)
                  {
                   if(supoc.isAbstract() || supoc.isStructural() ||
                   !supoc.isAuxiliary())
                   {
                   }
                  }
                  else if(structural)
                  {
                    if(supoc.isAbstract() || supoc.isStructural() ||
                    !supoc.isAuxiliary())
                    {
                    }
                  }
                  else if(auxiliary && !supoc.isAbstract() && !supoc.isStructural() &&
                   supoc.isAuxiliary())
                  {
                  }
               }
            }
          }
      } catch (PropertyException x) { unexpectedException(x); }

      try {
          // do a further check using duplicate may/must and not having must/may intersect.
          String musts[] = (String[])getProp(PR_MUST);
          String errstr = null;
          if (musts != null  && (errstr = hasDuplicates(musts)) != null )
          {
            errorString += LDAPLang.getStrDupMust() + ": " + errstr ;
            if (isDebug()) debugMessageLn("dup must");
          }

          String mays[] = (String[])getProp(PR_MAY);
          if(mays != null && (errstr = hasDuplicates(mays)) != null)
          {
              errorString += LDAPLang.getStrDupMay() + ": " + errstr ;
              if(isDebug()) debugMessageLn("dup may");
          }
          if(isExisting()) {
            // existing objectclass: attributes in both lists are removed from the must list.
            if ( mays != null && musts !=null ) {
              // Removal works on a copy, so the loops keep walking the original musts array.
              // Example: musts {cn, sn} and mays {SN} write {cn} back to PR_MUST through setProp,
              // which stores it through the base class; validate therefore changes the class's
              // data for existing classes.
              Vector musts_v = objectArrayToVector(musts);
              boolean update = false;
              for (int i =0; i< mays.length; i++) {
                for(int j=0; j<musts.length; j++) {
                  if ( mays[i].equalsIgnoreCase(musts[j]) ) {
                    musts_v.removeElement(musts[j]);
                    update = true;
                  }
                }
              }
              if ( update ) setProp(PR_MUST,vectorToStringArray(musts_v));
            }
          } else {
            // For a new class an overlap is an error; break leaves only the inner loop, so each
            // may that matches some must appends one message.
            if ( mays != null && musts !=null ) {
              for (int i =0; i< mays.length; i++) {
                for(int j=0; j<musts.length; j++) {
                  if ( mays[i].equalsIgnoreCase(musts[j]) ) {
                    errorString += LDAPLang.getStrDupMayMust();
                    if(isDebug()) debugMessageLn("dup may must");
                    break;
                  }
                }
              }
            }
          }
      } catch (PropertyException x) { unexpectedException(x); }

      // Text made only of whitespace counts as no error.
      if (!errorString.trim().equals("")) {
        throw new SaveChangeException(errorString);
      }
      return true;
  }

  /**
   * Resolves each stored super name by PR_NAME only, without the OID fallback validate uses;
   * unknown names are skipped, and a missing value or a property failure gives an empty Vector.
   */
  public Vector getSuperClasses() {

    Vector objClasses = new Vector();

    ObjectClass tmp = null;

    String s[] = null;

    try {
      s = (String[]) getProp(269496329);
      if(s == null)
      {
        return objClasses;
      }
    } catch (PropertyException x) { unexpectedException(x); return objClasses; }

    for (int i=0; i<s.length; ++i) {
      tmp = m_subSchema.findObjectClass(PR_NAME,s[i]);
      if ( tmp != null ) {
        objClasses.addElement(tmp);
      }
    }
    return objClasses;
  }

  /**
    *do command handler.
    */
  public IAdminProp doCommand(IAdminProp info)
    throws PropertyException
  {

    // The returned object is what the caller shows next: a new editor, a selector, a selected row,
    // or null when nothing follows.
    IAdminProp entry = null;

    try
    {
        // The command id travels in info under PR_CMD_ID; a non-Integer value fails the cast and
        // is wrapped below.
        int i = ((Integer) info.getProp(PR_CMD_ID)).intValue();

          switch (i)
        {
          case -10: // create like
          {
            ObjectClass oc;

            // Builds a NewObjectClass in the subschema's object class holder and copies this
            // class's values into it; this method returns the copy without saving it.
            oc = new NewObjectClass(m_subSchema.m_objectClassHolder, m_subSchema);
            copyTo(oc);

              oc.setProp(PR_EDITOR_TITLE,
                       LDAPLang.getStrEditorTitle19()+": "+
                       LDAPLang.getStrCreateLikeLabel() + " " + (String)getProp(PR_NAME));
            entry = oc;

            break;
          }

          case -9: // delete
          {
            entry = null;
            // After the class is deleted it is marked invalid, and the same value getProp now
            // reports for PR_STATUS is sent to listeners.
            m_subSchema.deleteObjectClass(this);
            m_bValid = false;
            sendAdminPropertyChangeEvents(PR_STATUS,
                                              new Integer(1));

            break;
          }

          case CMD_CREATE_SUP: {

        // Each selector is created once and reused for later add commands until cleanup clears it.
        if (m_supSelector == null)
        {
          m_supSelector = new TableSelector(this,
                         m_subSchema.getObjectClasses(),
                         272642072,
                         LDAPLang.getStrObjclassSelector(),
                         null,
                         null);
            m_supSelector.setProp(PR_HELP_TOPIC,"super_class_selector");
            m_supSelector.setProp(PR_HELP_BASE_FILE_NAME, RootList.getHelpBaseFileName());
            m_supSelector.setProp(PR_EM_HELP_BASE_FILE_NAME, RootList.getEMHelpBaseFileName());
        }
          entry = m_supSelector;
                break;
           }

          case CMD_CREATE_MUST:
          {
            if (m_mustSelector == null)
            {
              // The must selector lists the subschema's attribute types, and its picks return
              // through setProp with PR_SELECT_MUST.
              m_mustSelector = new TableSelector(this,
                                        m_subSchema.getAttributeTypes(),
                                        PR_SELECT_MUST,LDAPLang.getStrManAttrSelector(),
                                        null,
                                        null);
                m_mustSelector.setProp(PR_HELP_TOPIC,"mandatory_attributes");
                m_mustSelector.setProp(PR_HELP_BASE_FILE_NAME, RootList.getHelpBaseFileName());
                m_mustSelector.setProp(PR_EM_HELP_BASE_FILE_NAME, RootList.getEMHelpBaseFileName());

            }
            entry =  m_mustSelector;
            break;
          }

          case CMD_CREATE_MAY:
          {
            if (m_maySelector == null)
            {
              // The may selector uses the same attribute types but returns its picks with
              // PR_SELECT_MAY.
              m_maySelector = new TableSelector(this,
                                       m_subSchema.getAttributeTypes(),
                                       PR_SELECT_MAY,LDAPLang.getStrOptAttrSelector(),
                                       null,
                                       null);
                m_maySelector.setProp(PR_HELP_TOPIC,"optional_attribute_selector");
                m_maySelector.setProp(PR_HELP_BASE_FILE_NAME, RootList.getHelpBaseFileName());
                m_maySelector.setProp(PR_EM_HELP_BASE_FILE_NAME, RootList.getEMHelpBaseFileName());
            }
            entry =  m_maySelector;

            break;
          }

          case CMD_DELETE_SUP:
          {
            // removeChildren gets the whole command info, and setModified is called whatever it
            // removed; the string properties change only when saveChanges copies the lists back.
            m_supObjs.removeChildren(info);
            setModified(true);
            entry = null;
            break;
          }

          case CMD_DELETE_MAY:
          {
            m_mayObjs.removeChildren(info);
            setModified(true);
            entry = null;
            break;
          }

          case CMD_DELETE_MUST:
          {
            m_mustObjs.removeChildren(info);
            setModified(true);
            entry = null;
            break;
          }

          // the edit commands return the first selected entry.
          case CMD_EDIT_SUP:
          case CMD_EDIT_MAY:
          case CMD_EDIT_MUST:
          {
            // The edit commands act only on the first selected row; with no selection nothing is
            // returned.
            IAdminProp cmdInfo[] = (IAdminProp[]) info.getProp(PR_TABLE_SELECTION);

            if(cmdInfo == null || cmdInfo.length == 0)
            {
              entry = null;
              break;
            }

            entry = cmdInfo[0];
            break;
          }

          case CMD_MAKE_OPTIONAL:
          {
                // move the selected attributes from the must list to the may list
                setProp(PR_SELECT_MAY,info.getProp(PR_TABLE_SELECTION));
                // The selection is added to the may table before it is removed from the must
                // table, and only the may table gets an update call, through setProp when rows
                // were added.
                m_mustObjs.removeChildren(info);
                setModified(true);
                break;
          }

          default:
            break;
        }
    } catch(PropertyException p) {
      // PropertyException passes through unchanged; any other failure is wrapped in one.
      throw p;
    } catch(Exception e) {
      throw new PropertyException(e);
    }

   return entry;
  }

    public Vector getSiblings()
    {
        return m_subSchema.getObjectClasses();
    }

    /**
     * Content rules are kept only in this Vector; add appends without checking for duplicates and
     * remove drops the first equal entry.
     */
    Vector m_contentRules = new Vector();
    public Vector getContentRules()
    {
        return m_contentRules;
    }
    public void addContentRule(ContentRule rule)
    {
        m_contentRules.addElement(rule);
    }
    public void removeContentRule(ContentRule rule)
    {
        if(m_contentRules != null && m_contentRules.size() > 0)
        {
            m_contentRules.removeElement(rule);
        }
    }
    /**
     * Only PR_MAY or PR_MUST produce a result; any other key returns null. The list is merged from
     * each content rule and from each object class named in the rule's 269496329 property, and any
     * exception during collection also returns null. Example: a rule with may {cn} naming a class
     * with may {CN, sn} gives {cn, sn}.
     */
    public String[] getCRAttrList(int attrs)
    {
        try
        {
            if(attrs == PR_MAY || attrs == PR_MUST)
            {
                Vector allAttrs = new Vector();
                Vector crs = getContentRules();
                for(int i = 0; i<crs.size(); i++)
                {
                  ContentRule cr = (ContentRule)crs.elementAt(i);
                    allAttrs = add2Vec(allAttrs,(String[])cr.getProp(attrs));
                    String sups[] = (String[])cr.getProp(269496329);
                    if(sups != null)
                    {
                        for(int j = 0; j < sups.length; j++)
                        {
                          allAttrs = add2Vec(allAttrs, (String[])m_subSchema.findObjectClass(PR_SHORT_NAME,sups[j]).getProp(attrs));
                        }
                    }
                }
                return vectorToStringArray(allAttrs);
            }
        } catch(Exception ex) { } return null;
    }
    Vector add2Vec(Vector vec,String arr[])
    {
        // Appends each entry not already present, ignoring case, to the Vector it was given and
        // returns that same Vector; repeats inside arr are collapsed too, because each added entry
        // is checked by later ones.
        if(arr == null || arr.length <= 0) return vec;
        boolean foundFlag = false;
        for(int i=0; i<arr.length; i++)
        {
            foundFlag = false;
            for(int j=0; j<vec.size(); j++)
            {
                if(arr[i].equalsIgnoreCase((String)vec.elementAt(j)))
                {
                    foundFlag=true;
                    break;
                }
            }
            if(!foundFlag) vec.addElement(arr[i]);
        }
        return vec;
    }

    public void cleanup()
    {
        // With the lists and selectors cleared, the next table request and the next add command
        // build fresh ones from the current values.
        super.cleanup();
        m_supObjs = null;
        m_mayObjs = null;
        m_mustObjs = null;
        m_maySelector = null;
        m_mustSelector = null;
        m_supSelector = null;
    }

  /**
    *The is the list of super object classes used to display this
    *objectClass in GUIs.
    */
  AdminList m_supObjs = null;

  /**
    *The is the list of may attributes used to display this
    *objectClass in GUIs.
    */
  AdminList m_mayObjs = null;

  /**
    *The is the list of must attributes used to display this
    *objectClass in GUIs.
    */
  AdminList m_mustObjs = null;

  /**
    *table selector used by may objects.
    */
  TableSelector m_maySelector = null;

  /**
    *table selector used by must objects
    */
  TableSelector m_mustSelector = null;

    /**
    *table selector used by sup objects
    */
  TableSelector m_supSelector = null;

}
