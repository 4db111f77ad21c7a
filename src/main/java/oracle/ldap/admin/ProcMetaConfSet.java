/*
 * Represents one metadirectory configuration set entry and the connector profiles it lists. The
 * set stores its connectors' DNs in a multi-valued attribute. loadConnectors reads those DNs,
 * passes each to m_parent.findObject along with this object, and polls m_connectors, which grows
 * through addChild. getProp exposes that list as a table tab with add, edit, remove and refresh
 * commands. save writes the current DNs back and raises the refresh flag. Deleting connectors also
 * drops their DNs from the uniquemember list of a shared group entry held in static fields, which
 * addMember and deleteMember reload before every change.
 */
package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class ProcMetaConfSet extends ProcConfSet
{
  // command id
  final static int CMD_ADD = 16;
  final static int CMD_REMOVE = 17;
  final static int CMD_REFRESH_TABLE = 18;

  /**
   * Multi-valued attribute listing the DNs of this set's connectors; save rebuilds it from
   * m_connectors and getConnDNs reads it.
   */
  static final String META_CONF_DNS = "orclODIPConfigDNs";
  /**
   * Attribute that save and updateRefreshFlag set to "1" on every write.
   */
  static final String META_CONF_REF = "orclODIPConfigRefreshFlag"; 
  /**
   * DN of the group whose uniquemember values addMember and deleteMember edit.
   */
  static final String ODIP_GROUP = "cn=odipgroup,cn=odi,cn=oracle internet directory";

  /**
   * Static, so it is shared by all instances and reassigned by every init call.
   */
  static String         STR_CONNECTORS;
  /**
   * Passed to Connectors when CMD_ADD first builds that holder; nothing here sets it to true.
   */
  boolean               isNewObject = false;

  AdminList             m_connectors;
  /**
   * Created by the first CMD_ADD and reused by later ones.
   */
  Connectors            m_conn_holder;

  /**
   * These three fields are static, so one group entry and one member list are shared by every
   * config set; addGroupEntry fills them.
   */
  static Entry          m_groupEntry= null;
  static int            m_grpmemID;
  static Vector         m_uniqueList= null; 
  
  public ProcMetaConfSet() {}

  public ProcMetaConfSet(Root root)
  {
    super(root);
  }

  public ProcMetaConfSet(Root root, Proc holder)
  {
    super(root);
    // The set's holder is the holder of the given Proc; doCommand and getHolder cast it to
    // ProcConfSets, so it must be one.
    m_holder = holder.getHolder();
  }

  public ProcMetaConfSet(Root root, String dn, String name, Object[] attrs) 
  {
    super(root, dn, name, attrs);
  }

  public ProcMetaConfSet(Root root, String dn, String name, Object[] attrs, Proc holder)
  {
    super(root, dn, name, attrs);
    m_holder = holder.getHolder();
  }

  public void registerMessages()
  {
    super.registerMessages(); 
  }

  public void init()
  {
    super.init();
    // The list starts empty; getProp and both refresh commands fill it through loadConnectors.
    m_connectors = new AdminList((AdminProp)this, new Vector());
    m_connectors.setSampleChild((AdminProp)new ProcConnectorSample(m_parent));
    STR_CONNECTORS = LDAPLang.getStrConnectors();
  }

  public void loadGroupEntry() throws PropertyException
  {
    boolean debug = Root.debugConfMgmt; 
 
    try
    {
      // The lookup is given this object; the loop below then polls m_groupEntry, which
      // addGroupEntry sets.
      m_parent.m_serverAccess.findObjectSync(ODIP_GROUP, 
                                                     null,
                                                     this); 
      // At most five 30 ms sleeps, about 150 ms in all. If the entry has not arrived by then, the
      // method returns without error, and callers check m_groupEntry themselves.
      int i = 0; 

      // wait briefly for the group entry to arrive
      while ((m_groupEntry == null) && (i++ < 5))
        Thread.sleep(30);
    } catch (Exception e)
    {
      if (debug)
        debugMessageLn(e.getMessage()); 
      // Any failure, including an interrupted sleep, is wrapped in a PropertyException.
      throw new PropertyException(e);
    }
  }

  public Object getProp(int id) throws PropertyException 
  {
     switch(id)
     {
        case PR_STATUS:
          return new Integer(4100);

        case PR_MAIN_BUTTON_STATUS:
          return new Integer(12);

        case PR_TAB_OBJ_LIST:
          // Loading happens on the first request and again whenever the list is empty, so a set
          // with no connectors queries the directory on each request.
          if ((m_connectors == null) || (m_connectors.countChildren() == 0))
            loadConnectors(); 

          // One tab view wraps m_connectors, with the four property ids in tid paired index by
          // index with the values in vals.
          Object[] tobj = new IAdminProp[1]; 
          int[] tid = new int[4];
          int tindex = 0;

          tid[tindex++] = PR_STATUS;
          tid[tindex++] = PR_DISPLAY_NAME;
          tid[tindex++] = PR_TABLE_COMMAND_LIST; 
          tid[tindex++] = 1638408;

          int asize = tid.length;

          Object vals[] = new Object[asize];
         
          vals[0] = new Integer(68);
          vals[1] = LDAPLang.getStrConnectors();
          vals[2] = getTableCommands();
          vals[3] = "images/msprpms.gif";

          tobj[0] = new AdminPropView(m_connectors, tid, vals);
          return tobj; 

        case PR_COMMAND_LIST:
          
          // add, delete, refresh
          IAdminProp[] objs = new IAdminProp[3]; 
          int index = 0;

          objs[index++] = new CommandProp(this, -8, LDAPLang.getStrCreateLabel1(), 
                                          LDAPLang.getStrCreateDescp3(), "images/create.gif");
          // delete

          objs[index++] = new CommandProp(this, CMD_DEL, LDAPLang.getStrAccessDeletePlbl(),
                                          LDAPLang.getStrDeleteDescp4(), "images/delete.gif");

          // index-1 is the command just added, so the confirmation belongs to delete.
          objs[index-1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete());

          // refresh

          objs[index++] = new CommandProp(this, -5, LDAPLang.getStrCmdRefresh(),
                                          LDAPLang.getStrRefreshDescp6()+"...", "images/refresh.gif");
          // index-1 again points at the command just added, here refresh.
          objs[index-1].setProp(PR_CMD_STATUS, new Integer(4)); 

          return objs; 

        default:
          return super.getProp(id); 
     }
  } 

  public void setProp(int id, Object val) throws PropertyException 
  {
    super.setProp(id, val); 
  } 

  IAdminProp[] getTableCommands() throws PropertyException
  {
    // These ids are dispatched in doCommand, where -51 returns the selected row for editing and
    // CMD_REMOVE takes connectors out of this set rather than deleting the set.
    IAdminProp[] cmds = new IAdminProp[4];
    int index = 0;

    cmds[index++] = new CommandProp((AdminProp)this, CMD_ADD, LDAPLang.getStrCreateLabel(),
                                    LDAPLang.getStrCreateProfileDesc(),
                                    "images/create.gif");

    cmds[index++] = new CommandProp((AdminProp)this, -51, LDAPLang.getStrEditLabel(),
                                    LDAPLang.getStrEditLabel(),
                                    "images/edit.gif", 1, 1);

    // this is not delete from config set. Treat it as remove of the connector from the config set.

    cmds[index++] = new CommandProp((AdminProp)this, CMD_REMOVE, LDAPLang.getStrDeleteLabel3(),
                                    LDAPLang.getStrRemoveConnector(),
                                    "images/delete.gif", 1, 3);

    // The confirmation is attached to the remove command, the last one added.
    cmds[index-1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete1());

    cmds[index++] = new CommandProp((AdminProp)this, CMD_REFRESH_TABLE, LDAPLang.getStrCmdRefresh(), 
                                    LDAPLang.getStrRefreshConnector(), "images/refresh.gif");  
    return cmds;
  }

  /**
   * Returns null both when the attribute is unset and when reading it fails, since every exception
   * is swallowed; loadConnectors treats null as a set with no connectors.
   */
  String[] getConnDNs()
  {
    String[] dns = null; 

    try
    {
      dns = (String[])getProp(m_parent.getAttrPropId(META_CONF_DNS)); 
    } catch (Exception e)
    {}
    return dns;
  }

  void loadConnectors() throws PropertyException
  {
    // we need to clean up the error message before any update to it.
    ((AdminProp)m_parent).setErrorMessage("");

    // The counter is shared by all DNs, so the whole method sleeps at most six times for 500 ms,
    // about 3 seconds. Because i++ is evaluated before the count check, each DN also uses up one
    // increment even after children have arrived.
    int i = 0;	
    
    try
    {
      String[] dns = getConnDNs(); 

      if (dns == null) // no connectors yet 
        return;

      for (int j=0; j<dns.length; j++)
      {
        // No per-DN check is made; the wait below ends as soon as any connector has reached
        // m_connectors.
        m_parent.findObject(dns[j], null, this);

        // wait a limited number of times for the connectors to arrive
  
        while ((i++ < 6) && (m_connectors.countChildren() == 0))
       	{
          try
          {
            Thread.sleep(500);
 	  } catch (Exception e){} 
        }
      }
    } catch (Exception e)
    {
      if (debug)
        debugMessageLn(e.getMessage());
      throw new PropertyException(e);
    }  

    // if there is a no such object exception, the result is an empty list.
    // So, ignore this exception.

    String errmsg = m_parent.getErrorMessage();
  
    // Errors from the lookups are only logged in debug mode, so an unfound connector leaves the
    // list shorter instead of failing.
    if (!errmsg.equals(""))
    {
      if (debug)
        debugMessageLn(errmsg); 
    }
  }

  public void addChild(AdminProp child)
  {
    m_connectors.addChild(child); 
  }

  public void removeChild(AdminProp child)
  {
    m_connectors.removeChild(child);
  }
  
  public void update()
  {
    m_connectors.update(); 
  }

  /**
   * The change event is sent only when saving succeeds; a failed save returns silently.
   */
  public void updateRefreshFlag() throws PropertyException 
  {
    int propID = m_parent.getAttrPropId(META_CONF_REF); 
 
    try {
      setProp(propID, "1"); 
    } catch (PropertyException e)
    {
      throw e;
    }

    if (m_parent.saveEntry(this))
      sendAdminPropertyChangeEvents(propID, "1"); 
  }

  /**
   * With update false, the entry is written at once and the pending modification lists are reset.
   * With update true, the changes are only staged and true is returned without writing. The DN
   * list is rebuilt from m_connectors, so an empty list writes an empty array.
   */
  public boolean save(boolean update) throws PropertyException
  {
    setProp(m_parent.getAttrPropId(META_CONF_REF), "1"); 

    String[] dns = new String[m_connectors.countChildren()];  

    for (int i=0; i<m_connectors.countChildren(); i++)
      dns[i] = ((ProcConnector)m_connectors.nthChild(i)).getDn();
  
    int propId = m_parent.getAttrPropId(META_CONF_DNS);

    // When this entry does not yet know the attribute, it is registered here so that setProp below
    // has a name to write.
    if (super.getPropName(propId) == null) // need to register this prop id, new property
    {
      registerProp(propId, META_CONF_DNS, META_CONF_DNS);
      addSetAttrName(META_CONF_DNS); 
    } 

    setProp(propId, dns); 

    if (!update)
    {
      boolean result = m_parent.saveEntry(this); 
      // Pending changes are discarded after saving, whatever the result of saveEntry.
      if (m_mods.size() != 0)
      {
        m_mods = new Vector();
        m_addMods = new Hashtable();
      }
      return result;
    }
    return true;
  }

  public IAdminProp doCommand(IAdminProp cmd) throws PropertyException 
  {
    // Ids come from getProp and getTableCommands; codes not matched here go to the superclass.
    int cmdCode = ((Integer)cmd.getProp(PR_CMD_ID)).intValue(); 

    switch (cmdCode)
    {
      case -51:
        // Edit returns only the first selected row; with no selection it returns null.
        IAdminProp[] result = (IAdminProp[])cmd.getProp(PR_TABLE_SELECTION);

        if ((result == null) || (result.length == 0))
          return null; 

        return result[0];

      // -10 builds a new, unsaved set that copies this set's attributes and takes the next set id
      // from the holder; -8 below does the same with no attributes.
      case -10:

        // new config set with the attributes of this one
        NewProcMetaConfSet cconf = new NewProcMetaConfSet(m_parent, "",
                                                          ((ProcConfSets)m_holder).computeNewSetId(),
                                                          getAttributes(), true, m_holder);
        return (IAdminProp)cconf;

      case -8:

        // allow default "" dn  
        NewProcMetaConfSet rconf = new NewProcMetaConfSet(m_parent, "",
                                                          ((ProcConfSets)m_holder).computeNewSetId(),
                                                          null, false, m_holder);
        return (IAdminProp)rconf;

      case CMD_DEL:
        deleteConfigSet(); 
        return null;

      case -5:
  
        // After the superclass handles the refresh, the connector list is emptied and reloaded so
        // that stale rows are dropped, and update is then called on the list.
        super.doCommand(cmd);

        if (m_connectors == null) 
          m_connectors = new AdminList((AdminProp)this, new Vector());
        else
        {
          m_connectors.removeAllChildren();
        }
        loadConnectors(); 
        m_connectors.update(); 

        return null;

      case CMD_ADD:
        // The Connectors holder is built only once; later calls clear and reload it in place.
        if (m_conn_holder == null)
          m_conn_holder = new Connectors(m_parent, this, (ProcConfSets)m_holder, isNewObject);
        else
        {
          m_conn_holder.removeAllChildren();
          m_conn_holder.loadConnectors(); 
        }
        return (IAdminProp)m_conn_holder;  

      // remove this connector from config set  
      case CMD_REMOVE:
        // Removes the selected connectors from this set and deletes their entries.
        deleteProfiles(cmd);
        return null;

      case CMD_REFRESH_TABLE:
        if (m_connectors == null) 
          m_connectors = new AdminList((AdminProp)this, new Vector());
        else
          m_connectors.removeAllChildren();

        loadConnectors();
        m_connectors.update(); 
        return null;

      default:
        return super.doCommand(cmd); 
    }
  }

  /**
   * Each connector's DN is dropped from the group and its entry deleted before the set itself is
   * deleted. The first failed deletion throws, leaving the later connectors, the set entry and the
   * holder as they were, while the earlier connectors are already gone.
   */
  public void deleteConfigSet() throws PropertyException
  {
    // delete the connectors of this config set first

    if (m_connectors.countChildren() != 0)
    {
      int count = m_connectors.countChildren();

      for (int i=0; i<count; i++)
      {
        deleteMember(((Entry)m_connectors.nthChild(i)).getDn());
        // nthChild(i) still refers to the same connector here because the list is emptied only
        // once, after the loop.
        if (!m_parent.deleteEntry((Entry)m_connectors.nthChild(i)))
          throw new PropertyException(m_parent.getErrorMessage()); 
      }
      m_connectors.removeAllChildren();
    }

    if (!m_parent.deleteEntry(this))
      throw new PropertyException(m_parent.getErrorMessage());

    // The set leaves its holder only after its entry has been deleted; the holder is then updated.
    m_holder.removeChild(this); 
    m_holder.update(); 
  }

  public void deleteProfiles(IAdminProp prop) throws PropertyException 
  {
    Entry gr= null; 
    IAdminProp[] profiles = null; 

    try
    {
      // If reading the selection fails, the error is reported and the method returns without
      // saving.
      profiles = (IAdminProp[])prop.getProp(PR_TABLE_SELECTION); 
    } catch (Exception e)
    {
      unexpectedException(e);
      return; 
    }

    // delete the connectors from config set

    if ((profiles != null) && (m_connectors.countChildren() != 0))
    {
      for (int i=0; i<profiles.length; i++)
      {
        deleteMember(((Entry)profiles[i]).getDn()); 
        if (!m_parent.deleteEntry((Entry)profiles[i]))
          throw new PropertyException(m_parent.getErrorMessage()); 

        // If a later profile fails to delete, the earlier ones are already gone and the save below
        // is skipped.
        m_connectors.removeChild(profiles[i]);
      }
    }

    // Runs even when nothing was selected or the list was empty; save(false) writes the remaining
    // connector DNs and the refresh flag at once.
    save(false); 
    update(); 
  }

  public ProcConfSets getHolder()
  {
    return (ProcConfSets)m_holder;
  }

  public AdminList getConnectorList()
  {
    return m_connectors;
  }

  /**
   * A group with no uniquemember values yields an empty list rather than null, which addMember and
   * deleteMember rely on to proceed.
   */
  void addGroupEntry(Entry gr) throws PropertyException 
  {
    m_groupEntry = gr;
    // The id is looked up through the group entry's own parent, which also saves that entry later.
    m_grpmemID = m_groupEntry.m_parent.getAttrPropId("uniquemember");

    String[] strVec = (String[])m_groupEntry.getProp(m_grpmemID);

    m_uniqueList = new Vector(); 

    if (strVec == null)
      return;

    for (int i=0; i<strVec.length; i++)
      m_uniqueList.addElement(strVec[i]); 
  }

  /**
   * Setting the field to null makes the check below always load the group again, so the member
   * list is re-read before each change. A failed or incomplete load is reported and throws.
   * The DN is appended even if it is already present.
   */
  public void addMember(String dn) throws PropertyException
  {
    m_groupEntry = null; 

    if (m_groupEntry == null)
    {
      try
      {
        loadGroupEntry();
      } catch (Exception e)
      {
        unexpectedException(e);
        throw new PropertyException(e);
      }
    }

    if ((m_groupEntry == null) || (m_uniqueList == null))
      throw new PropertyException("Group entry not available: " + ODIP_GROUP);

    m_uniqueList.addElement(dn); 
    // The whole member list is written back as a string array, replacing the attribute's previous
    // values.
    m_groupEntry.setProp(m_grpmemID,  (Object[])vectorToStringArray(m_uniqueList)); 

    // fail if saving fails
    if (!m_groupEntry.m_parent.saveEntry(m_groupEntry))
      throw new PropertyException(m_groupEntry.m_parent.getErrorMessage());
  }

  public void deleteMember(String dn) throws PropertyException  
  {
    m_groupEntry = null; 

    if (m_groupEntry == null)
    {
      try
      {
        loadGroupEntry();
      } catch (Exception e)
      {
        unexpectedException(e);
        throw new PropertyException(e);
      }
    }

    if ((m_groupEntry == null) || (m_uniqueList == null))
      throw new PropertyException("Group entry not available: " + ODIP_GROUP);

    // Each pass removes one occurrence, so up to size copies are dropped. For [a, b, a] and dn a,
    // passes one and two remove both a's and pass three finds none.
    int size = m_uniqueList.size(); 

    for (int i=0; i<size; i++)
    {
      if (m_uniqueList.contains(dn))
        m_uniqueList.removeElement(dn); 
    }

    m_groupEntry.setProp(m_grpmemID, (Object[])vectorToStringArray(m_uniqueList));

    // a failed save is ignored here

    if (!m_groupEntry.m_parent.saveEntry(m_groupEntry))
    {}
  }

} // ProcMetaConfSet
