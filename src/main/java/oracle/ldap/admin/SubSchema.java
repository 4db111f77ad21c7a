/*
 * Keeps an in-memory model of a directory server's subschema entry: attribute types, object
 * classes, matching rules, syntaxes and content rules, each built from that entry's attribute
 * values through the parent's server access object. A reload marks every held object, parses each
 * returned attribute value (reparsing an existing object whose OID matches or creating a new one),
 * then drops whatever stayed marked and links content rules to their object classes. The first
 * load also creates one holder child node per kind and notifies tree and table views. Save and
 * remove methods write single values or whole value lists back to the entry named by
 * m_subSchemaDn, turning a server error message or return code 3 into a PropertyException.
 * update() and refresh clear the holders, ask the parent to reload and poll until the lists
 * refill; cleanup() releases everything and leaves the object unusable.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 * Acts as a list node whose children, once the first parse has run, are the five holders in the
 * order object classes, attributes, syntaxes, matching rules, content rules. It also receives
 * commands as an ICommandParent.
 */
public class SubSchema extends List
   implements ICommandParent
{
   static final String LDAPSYNTAXES = "ldapsyntaxes";
   static final String ATTRIBUTETYPES = "attributetypes";
   static final String OBJECTCLASSES = "objectclasses";
   static final String MATCHINGRULES = "matchingrules";
   static final String CONTENTRULES = "contentrules";

   /**
    * Property id used as a boolean reload mark. It is set TRUE on every held object before parsing
    * and set FALSE when a returned value merges into an object. Objects still TRUE afterwards are
    * removed.
    */
   static final int PR_MARK = 8990727;

   /**
    * Command ids are compared in doCommand against the command's PR_CMD_ID. The refresh command
    * built in getProp uses id -5.
    */
   static final int CMD_NEW_ATTR = 0;
   static final int CMD_NEW_OBJ_CLASS = 1;

   static final int CMD_NEW_ENTRY = 3;

   public String getDn() {
     return m_subSchemaDn;
   }

   public void setDn(String dn) {
     m_subSchemaDn = dn;
     return;
   }

   /**
    * The holder fields are assigned only in parseSubschema's first load. update, updateClient,
    * cleanup, the save methods and the create methods dereference them, so those calls need a
    * completed parse first.
    */
   ContentRules m_contentRulesHolder;
   MatchingRules m_matchingRulesHolder;
   Syntaxes m_syntaxesHolder;
   ObjectClasses m_objectClassHolder;
   Attributes m_attributesHolder;
   int m_lastAttrPropId;
   /**
    * DN of the subschema entry. Every add, delete and replace in this class targets it.
    */
   String m_subSchemaDn;
   /**
    * When non-null, each parsed value is sent to it as a status message. parseSubschemaAttribute
    * resets it to null when it reaches its end.
    */
   IAdminProp refreshCmd;
   
   /**
    * Leaves the holders, m_parent and the DN unset. Only the eagerly created vectors exist.
    */
   public SubSchema()
   {
   }
   
   /**
    * Uses the subschema name both as the DN and as the display name. A failure to set the display
    * name is reported, not thrown.
    */
   public SubSchema(Root p, String name)
   {
      super(p, null);
      m_subSchemaDn = name;
      try
      {
         setProp(PR_DISPLAY_NAME, name);
      }
      catch (PropertyException propertyexception)
      {
         unexpectedException(propertyexception);
      }
   }
   
   /**
    * Answers fixed help, title, icon and access values directly and hands everything else to the
    * superclass. PR_TAB_OBJ_LIST is rewritten to PR_TABLE_ROW_LIST before that hand-off.
    */
   public Object getProp(int propid) throws PropertyException
   {
      switch (propid)
      {
      case PR_HELP_TOPIC:
         return "understanding_directory_schema";

      case PR_HELP_BASE_FILE_NAME:
         return RootList.getHelpBaseFileName();

      case PR_EM_HELP_BASE_FILE_NAME:
         return RootList.getEMHelpBaseFileName();

      case PR_TAB_SUB_TITLE:
         return LDAPLang.getStrTabSubTitle();

      case 1638408:
         return "images/ldapschs.gif";

      case PR_EDITOR_TITLE:
         return LDAPLang.getStrEditorTitle29();

      case PR_TAB_STATUS:
         return new Integer(1);

      case PR_ACCESS:
         return new Integer(33);

      // With no children the status is 1. Otherwise the guard above makes the inner test always
      // true, so the flags become 0x1004 | 0x100000 | 0x200000 = 0x301004.
      case PR_STATUS:
      {
         if (m_children == null || m_children.isEmpty())
            return new Integer(1);
         int flags = 0x1004 | ((
              m_children != null && !m_children.isEmpty() ? 0x100000
                  : 0) | 0x200000);

         return new Integer(flags);
      }

      case PR_TAB_OBJ_LIST:
         propid = PR_TABLE_ROW_LIST;
         break;

      case PR_COMMAND_LIST:
      {
         // Offers no commands until the parent is connected and the children vector exists.
         if (!m_parent.isConnected() || m_children == null )
            return null;

         IAdminProp[] cmds = new IAdminProp[1];
         int i = 0;
         cmds[i++] = new CommandProp(this, -5, LDAPLang.getStrCmdRefresh(),
               LDAPLang.getStrRefreshDescp7()+"...",
               "images/refresh.gif");
         // i has already been incremented past the new command, so i-1 addresses it.
         cmds[i-1].setProp(PR_CMD_STATUS, new Integer(4));
         return cmds;
      }

      case PR_TABLE_COLUMN_PROP_LIST:
         {
            int ids[] = new int[1];
            ids[0] = PR_DISPLAY_NAME;
            return ids;
         }

      default:
         break;
     } 
      return super.getProp(propid);
   }

   /**
    * Clears the sender's status message, reloads through update(), then reports "finish". The
    * sender must be a CommandProp, and any exception, including a failed cast, is swallowed, so a
    * refresh never reports an error to its caller.
    */
   public void doRefresh(IAdminProp sender)
   {
       try {
     		((CommandProp)sender).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,null);
        	this.update();
     		((CommandProp)sender).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,"finish");
       } catch (Exception e) {
       }
       return;
   }

   /**
    * New-attribute, new-object-class and new-entry commands return the new child supplied by the
    * matching holder or by the parent's directory. Refresh and unknown ids return null. A
    * PropertyException passes through unchanged; any other failure, such as a PR_CMD_ID that is
    * not an Integer, is wrapped.
    */
   public IAdminProp doCommand(IAdminProp source)
      throws PropertyException
   {
      try
      {
         int cmd = ((Integer)source.getProp(PR_CMD_ID)).intValue();
         switch (cmd)
         {
         case CMD_NEW_ATTR: // '\0'
            return (IAdminProp)m_attributesHolder.getProp(PR_NEW_CHILD);

         case CMD_NEW_OBJ_CLASS: // '\001'
            return (IAdminProp)m_objectClassHolder.getProp(PR_NEW_CHILD);

         case CMD_NEW_ENTRY: // '\003'
            return (IAdminProp)m_parent.m_directory.getProp(PR_NEW_CHILD);

         case -5: // '\377\373'
            doRefresh(source);         
            break;

         default:
            break;
         }
      }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
      return null;
   }

   /**
    * The content-rules holder is neither cleared nor waited on here.
    */
   public void update()
   {
      m_matchingRulesHolder.getChildren().removeAllElements();
      m_syntaxesHolder.getChildren().removeAllElements();
      m_objectClassHolder.getChildren().removeAllElements();
      m_attributesHolder.getChildren().removeAllElements();
      if (Root.debugSaveObjectClass)
         System.out.println("schema updating...");
      m_parent.updateSchema(this);
      // Polls at most 30 times with 500 ms sleeps, about 15 seconds in all, and stops early once
      // all four holders have children. If they never fill, the loop sleeps 30 times and tries
      // ends at 31. If they fill after three sleeps, tries ends at 4.
      int tries = 0;
      while (tries++ < 30 &&  
             (m_attributesHolder.countChildren() == 0 ||
             m_syntaxesHolder.countChildren() == 0 ||
             m_objectClassHolder.countChildren() == 0 ||
             m_matchingRulesHolder.countChildren() == 0 ))
      {
        try {
           Thread.sleep(500);
        } catch (Exception e) { }
      }
      if (Root.debugSaveObjectClass)
         System.out.println("schema updating (returing early)... count="+tries);
   }


   /**
    * Refreshes the views of four holders. The content-rules holder is left as it is.
    */
   public void updateClient()
   {
      if (Root.debugSaveObjectClass)
         System.out.println("schema update done...");
      m_attributesHolder.update();
      m_objectClassHolder.update();
      m_matchingRulesHolder.update();
      m_syntaxesHolder.update();
   }

   /**
    * Dispatches one subschema attribute by its trimmed type, compared without case, to the
    * matching list. A null entry, type or value array returns at once. Every exception is caught
    * and printed only in debug mode, so one bad attribute does not stop the caller's loop over the
    * others.
    */
   void parseSubschemaAttribute(int ids[], Object e)
   {
      try
      {
         if (e == null) {
            return;
         }
         String type = m_parent.m_serverAccess.getType(e);
         if (type == null) {
            return;
         }
         type = type.trim();
         if (isDebug())
            debugMessageLn("type="+type);
         String s[] = m_parent.m_serverAccess.getValues(e);
         if (s == null) {
            return;
         }
         if (type.equalsIgnoreCase("attributetypes"))
         {
            Vector v = getAttributeTypes();
            // merge is decided once before the loop. On a first load, when the list is empty, no
            // value is merged, so a value repeated within the same batch creates a second object.
            boolean merge = (v != null) && (v.size() != 0);
            if (isDebug()) {
               debugMessageLn("Attributes");
            }
            for (int j = 0; j < s.length; j++)
            {
               if (isDebug()) {
                    debugMessageLn("j="+j+" input="+s[j]);
               }
               if (refreshCmd != null)
                  try {
                     refreshCmd.setProp(PR_STATUS_MESSAGE,s[j]);
                  } catch (Exception ex) {} 
               // A value merges when an object with the same OID already exists. Otherwise a new
               // object is built and inserted sorted.
               if (!merge || !mergeInNewInfo(v,ids, s[j]))
               {
                  SchemaObject so = new Attribute(s[j], ids, this);
                  try {
                     String ts = (String)so.getProp(SchemaObject.PR_OID);
                     // An attribute whose property PR_OID is null or blank is reported and
                     // skipped. It is never added, and the loop goes on with the next value.
                     if (ts == null || ts.trim().equals("")) {
                         setErrorMessage("Invalid attribute definition='"+s[j]+"'");
                         continue;
                     }
                  } catch (Exception exc) {
                     unexpectedException(exc);
                  }
                  if (isDebug())
                     debugMessageLn(so.toString());
                  addAttributeTypes(so);
                  if (v == null) {
                    v = getAttributeTypes();
                  }
               }
            }
            // Only the attribute-type list is handed to the parent, and this happens even when no
            // value was added.
            m_parent.addAttributeList(v);
         } else
         if (type.equalsIgnoreCase("objectclasses"))
         {
            Vector v = getObjectClasses();
            boolean merge = (v != null) && (v.size() != 0);
            if (isDebug()) {
               debugMessageLn("Object Classes");
            }
            for (int j = 0; j < s.length; j++)
            {
               if (isDebug()) {
                    debugMessageLn("j="+j+" input="+s[j]);
               }
               if (refreshCmd != null)
                  try {
                     refreshCmd.setProp(PR_STATUS_MESSAGE,s[j]);
                  } catch (Exception ex) {} 
               if (!merge || !mergeInNewInfo(v, ids, s[j]))
               {
                  addObjectClasses(new ObjectClass(s[j], ids, this));
                  if (v == null) {
                      v = getObjectClasses();
                  }
               }
            }
         } else
         if (type.equalsIgnoreCase("matchingrules"))
         {
            Vector v = getMatchingRules();
            boolean merge = (v != null) && (v.size() != 0);
            if (isDebug()) {
               debugMessageLn("Matching Rules");
            }
            for (int j = 0; j < s.length; j++)
            {
               if (refreshCmd != null)
                  try {
                     refreshCmd.setProp(PR_STATUS_MESSAGE,s[j]);
                  } catch (Exception ex) {} 
               if (!merge || !mergeInNewInfo(v, ids, s[j]))
               {
                   SchemaObject so = new MatchingRule(s[j], ids, this);
                  if (isDebug()) {
                     debugMessageLn(so.toString());
                  }
                  addMatchingRules(so);
                  if (v == null) {
                      v = getMatchingRules();
                  }
               }
            }
         } else
         if (type.equalsIgnoreCase("ldapsyntaxes"))
         {
            Vector v = getSyntaxes();
            boolean merge = (v != null) && (v.size() != 0);
            if (isDebug()) {
               debugMessageLn("Syntaxes");
            }
            for (int j = 0; j < s.length; j++)
            {
               if (refreshCmd != null)
                  try {
                     refreshCmd.setProp(PR_STATUS_MESSAGE,s[j]);
                  } catch (Exception ex) {} 
               if (!merge || !mergeInNewInfo(v, ids, s[j]))
               {
                   SchemaObject so = new Syntax(s[j], ids, this);
                   // Records the DN syntax id as each new syntax is parsed.
                   rememberDNSyntaxId((Syntax)so);
                   if (isDebug()) {
                      debugMessageLn(so.toString());
                   }
                   addSyntaxes(so);
                   if (v == null) {
                       v = getSyntaxes();
                   }
               }
            }
         } else
         if (type.equalsIgnoreCase("contentrules"))
         {
            Vector v = getContentRules();
            boolean merge = (v != null) && (v.size() != 0);
            if (isDebug()) {
               debugMessageLn("Content Rules");
            }
            for (int j = 0; j < s.length; j++)
            {
               if (isDebug()) {
                    debugMessageLn("j="+j+" input="+s[j]);
               }
               if (refreshCmd != null)
                  try {
                     refreshCmd.setProp(PR_STATUS_MESSAGE,s[j]);
                  } catch (Exception ex) {} 
               if (!merge || !mergeInNewInfo(v,ids, s[j]))
               {
                  addContentRules(new ContentRule(s[j], ids, this));
                  if (v == null) {
                      v = getContentRules();
                  }
               }
            }
         } else
         if (isDebug()) {
                debugMessageLn("type='"+type+"'");
         }
         refreshCmd = null;
      }
      catch (Exception exception)
      {
        if (isDebug())
            exception.printStackTrace();
      }
   }

   /**
    * The steps must run in this order: mark all, parse all values, remove what is still marked,
    * then link content rules. Linking after removal keeps dropped rules out. An exception anywhere
    * skips the remaining steps, leaving marks in place.
    */
   void parseSubschema(Object as[])
   {
      setStatusMessage(LDAPLang.getStrInitializing());
      try
      {
         markSchemaObject(getContentRules());
         markSchemaObject(getMatchingRules());
         markSchemaObject(getSyntaxes());
         markSchemaObject(getAttributeTypes());
         markSchemaObject(getObjectClasses());
         // This one-element array is shared by every parse call in this load.
         int ids[] = new int[1];
         for (int i = 0; i < as.length; i++) {
            parseSubschemaAttribute(ids, as[i]);
         }
         removeMarkedSchemaObject(getContentRules());
         removeMarkedSchemaObject(getMatchingRules());
         removeMarkedSchemaObject(getSyntaxes());
         removeMarkedSchemaObject(getAttributeTypes());
         removeMarkedSchemaObject(getObjectClasses());

         associateContentRulesAndObjClasses();
      }
      catch (Exception exception)
      {
         exception.printStackTrace();
      }
      setStatusMessage(LDAPLang.getStrReady());
      // Holders are built only when there are no children yet. Later loads change the same vectors
      // in place instead of creating new holders.
      if (m_children == null || m_children.size() == 0)
      {
         if (m_children == null)
            m_children = new Vector();
         m_children.addElement(m_objectClassHolder = new ObjectClasses(this, getObjectClasses()));
         m_children.addElement(m_attributesHolder = new Attributes(this, getAttributeTypes()));
         m_children.addElement(m_syntaxesHolder = new Syntaxes(this, getSyntaxes()));
         m_children.addElement(m_matchingRulesHolder = new MatchingRules(this, getMatchingRules()));
         m_children.addElement(m_contentRulesHolder = new ContentRules(this, getContentRules()));
         // Tells both the tree and the table views that the child list is now filled.
         sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, m_children);
         sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, m_children);
         if (isDebug())
         {
            debugMessageLn("Contentrules");
            printDebug(System.out, getContentRules(), false, true, false);
         }
      }
   }

   /**
    * Unwraps the search result into its entry and parses that entry's attributes.
    */
   void parseSubschema(Object o)
   {
      o = m_parent.m_serverAccess.getSearchEntry(o);
      if (isDebug())
         debugMessageLn("name="+m_parent.m_serverAccess.getName(o));
      parseSubschema(m_parent.m_serverAccess.getAttributes(o));
   }

   /**
    * Finds an existing object whose PR_OID equals the id SchemaObject.getId reads from the value,
    * then resets it and reparses it in place. For example, an attribute marked TRUE whose OID
    * comes back is reparsed and set FALSE, so it survives removal. Returns false for a null list
    * or no match, and the caller then creates a new object.
    */
   boolean mergeInNewInfo(Vector v, int ids[], String s)
   {
      if (v == null) {
         return false;
      }
      SchemaObject so = findSchemaObject(v, SchemaObject.getId(s), SchemaObject.PR_OID);
      if (so == null) {
         return false;
      }
      so.reset();
      so.parseSubschemaAttributeValue(ids, s);
      // A reparsed attribute gets its property id from the parent again, just as a newly added one
      // does.
      if (so instanceof Attribute)
      {
         try {
             so.setProp(SchemaObject.PR_PROPID, 
                     getAttrPropId(so));
         } catch (PropertyException pe) {
             unexpectedException(pe);
         }
      }
      try {
          so.setProp(PR_MARK, Boolean.FALSE);
      } catch (PropertyException pe) {
          unexpectedException(pe);
      }
      return true;
   }

   /**
    * m_objectClasses, m_contentRules and m_attributeTypes exist from construction. m_matchingRules
    * and m_syntaxes stay null until their first add, so their getters can return null.
    */
   Vector m_objectClasses = new Vector();
   Vector m_matchingRules;
   Vector m_syntaxes;

   void addObjectClasses(AdminProp op)
   {
      addSorted(m_objectClasses, op);
   }

   public Vector getObjectClasses()
   {
      return m_objectClasses;
   }

   void addMatchingRules(AdminProp op)
   {
      if (m_matchingRules == null)
         m_matchingRules = new Vector();
      addSorted(m_matchingRules, op);
   }

   public Vector getMatchingRules()
   {
      return m_matchingRules;
   }

   void addSyntaxes(AdminProp op)
   {
      if (m_syntaxes == null)
         m_syntaxes = new Vector();
      addSorted(m_syntaxes, op);
   }

   public Vector getSyntaxes()
   {
      return m_syntaxes;
   }

   Vector m_contentRules = new Vector();

   void addContentRules(AdminProp op)
   {
      addSorted(m_contentRules, op);
   }

   public Vector getContentRules()
   {
      return m_contentRules;
   }

   Vector m_attributeTypes = new Vector();
   // Id for the DN syntax
   public String m_DNSyntaxId;

   // Id for the Directory String Syntax
   public String m_directoryStringSyntaxId;

   static final String LDAPCATALOGS="cn=catalogs";
   static final String LDAPINDEXATTR="orclindexedattribute";

    /**
     * Assigns the attribute's property id from the parent before the sorted insert. A failure
     * there is reported, and the attribute is still added.
     */
    void addAttributeTypes(AdminProp op)
    {
        try {
            op.setProp(SchemaObject.PR_PROPID, 
                       getAttrPropId(op));
        } catch (PropertyException pe) {
            unexpectedException(pe); }
        addSorted(m_attributeTypes, op);

    }
    /**
     * Removes and reinserts the attribute so it is sorted again. Returns true when its index
     * changed, for example from 5 to 2 after a rename, or when it was absent (index -1) before.
     */
    public boolean updateAttributeTypes(AdminProp op)
    {
        int indx = m_attributeTypes.indexOf(op);
        m_attributeTypes.removeElement(op);
        addSorted(m_attributeTypes, op);
        return ( indx != m_attributeTypes.indexOf(op) );
     }
     public String getPropIdAttr(Integer propId)
     {
         return m_parent.getPropIdAttr(propId);
     }
     Integer getAttrPropId(Object op)
     {
         return m_parent.getAttrPropId(op);
     }

    public Vector getAttributeTypes()
    {
       return m_attributeTypes;
    }

    public String[] getAttributeNames(String first, boolean directoryRefBased, 
                                      boolean cataloged)
    {
        return getAttributeNames(first, directoryRefBased, cataloged, false);
    }

    /**
     * Each true flag adds a filter (DN-valued, cataloged, directory-string-valued), and a false
     * flag ignores that test. Names pass through the parent's display-name mapping. Returns null
     * when nothing matches. Otherwise first, if given, is placed at index 0: with two matches and
     * a non-null first, the result has three entries.
     */
    public String[] getAttributeNames(String first, boolean directoryRefBased, 
                           boolean cataloged,
                           boolean directoryStringBased)
    {
       Vector attribs;
       if ( (attribs = getAttributeTypes()) == null || attribs.size() == 0) {
          return null;
       }
       Vector   v = new Vector();
       Attribute attr;
       int      size = attribs.size();
       String   attrName;
       for (int i = 0; i < size; i++)
       {
          // Every element of the attribute-type list must be an Attribute, or this cast throws.
          attr = (Attribute)attribs.elementAt(i);

          if ( (!directoryRefBased || attr.isDNValued()) &&
               (!cataloged || attr.isCataloged())&&
               (!directoryStringBased || attr.isDirectoryStringValued())) {
              attrName = null;
              try {
                  attrName = (String)attr.getProp(PR_DISPLAY_NAME);
                  if (attrName != null) {
                      attrName = m_parent.getAttrDisplayName(attrName);
                  }
              } catch (PropertyException pe) {
                  unexpectedException(pe);
              }
              if (attrName != null) {
                  v.addElement(attrName);
              }
          }
      }
      if (v.size() == 0) {
         return null;
      }
      if (first != null) {
         v.insertElementAt(first, 0);
      }
      return vectorToStringArray(v);
   }

    /**
     * Synchronized on this, like the removal step it pairs with. Objects that fail to take the
     * mark are reported and left as they are.
     */
    synchronized void markSchemaObject(Vector v)
    {
        if (v == null) {
            return;
        }
        int size = v.size();
        for (int i = 0; i < size; i++) {
            try {
                ((AdminProp)v.elementAt(i)).setProp(PR_MARK, Boolean.TRUE);
            } catch (PropertyException pe) {
                unexpectedException(pe);
            }
        }
    }

    /**
     * After each removal, i and size are both reduced, so the element that shifts into slot i is
     * checked and the loop bound stays right. For marks T,T,F: slot 0 is removed, the next T moves
     * to slot 0 and is removed, and F is kept. An object whose mark cannot be read is kept.
     */
    synchronized void removeMarkedSchemaObject(Vector v)
    {
        if (v == null) {
            return;
        }
        boolean delete;
        int size = v.size();
        for (int i = 0; i < size; i++) {
            delete = false;
            try {
                delete = 
                    ((AdminProp)v.elementAt(i)).getBoolean(PR_MARK);
            } catch (PropertyException pe) {
                unexpectedException(pe);
                continue;
            }
            if (delete) {
                v.removeElementAt(i--);
                size--;
            }
        }
    }

   /**
    * Any lookup failure is reported and turned into null, so callers see only found or not found.
    */
   SchemaObject findSchemaObject(Vector v, Object o, int id)
   {
      try
      {
         return (SchemaObject)findObject(v, id, o);
      }
      catch (Exception exception)
      {
         AdminProp.sUnexpectedException(exception);
      }
      return null;
   }

   Object[] findSchemaObjects(Vector v, Object o, int id)
   {
      if (id == SchemaObject.PR_NAME)
      {
         Object[] found;
         // For property PR_NAME, the lookup is first done on property PR_SHORT_NAME, and falls
         // back to PR_NAME only when that finds nothing.
         found = findObjects(v, SchemaObject.PR_SHORT_NAME, o); 
         if (found != null)
            return found;
      }
      return findObjects(v, id, o);
   }

   /**
    * Searches attribute types, object classes, matching rules, syntaxes and then content rules,
    * and returns the first match.
    */
   SchemaObject findSchemaObject(String name, int id)
   {
      SchemaObject so;
      if ( (so = findSchemaObject(getAttributeTypes(),name, id)) != null )
         return so;
      if ( (so = findSchemaObject(getObjectClasses(),name, id)) != null )
         return so;
      if ( (so = findSchemaObject(getMatchingRules(),name, id)) != null )
         return so;
      if ( (so = findSchemaObject(getSyntaxes(),name, id)) != null )
         return so;
      if ( (so = findSchemaObject(getContentRules(),name, id)) != null )
         return so;
      return null;
   }

   public Object[] findAttributeTypes(int id, Object o)
   {
      return findSchemaObjects(getAttributeTypes(), o, id);
   }

   public Object[] findObjectClasses(int id, Object o)
   {
      return findSchemaObjects(getObjectClasses(), o, id);
   }

    public ObjectClass findObjectClass(int id, Object o)
    {
        return (ObjectClass)findSchemaObject(getObjectClasses(), o, id);
    }

    public MatchingRule findMatchingRule(int id, Object o)
    {
        return (MatchingRule)findSchemaObject(getMatchingRules(), o, id);
    }

    public Syntax findSyntax(int id, Object o)
    {
        return (Syntax)findSchemaObject(getSyntaxes(), o, id);
    }

    public ContentRule findContentRule(int id, Object o)
    {
        return (ContentRule)findSchemaObject(getContentRules(), o, id);
    }

    public Attribute findAttributeType(int id, Object o)
    {
        return (Attribute)findSchemaObject(getAttributeTypes(), o, id);
    }

    /**
     * With a null vector, counts matches across all five lists, passing 2 - c so each list is
     * asked only for what is still needed to reach two. It stops as soon as the total exceeds 1.
     * For example, one object-class match (c = 1) followed by one attribute match gives 2, which
     * is true. With a given vector, only that list is counted.
     */
    public boolean areThereDuplicates(Vector v, int id, Object o)
    {
       if (v == null)
       {
          int c = 0;
          c += count(getObjectClasses(), id, o, 2 - c);
          if (c > 1)
             return true;
          c += count(getAttributeTypes(), id, o, 2 - c);
          if (c > 1)
             return true;
          c += count(getSyntaxes(), id, o, 2 - c);
          if (c > 1)
              return true;
          c += count(getMatchingRules(), id, o, 2 - c);
          if (c > 1)
             return true;
          c += count(getContentRules(), id, o, 2 - c);
          return c > 1;
       } else
       {
          int c = count(v, id, o, 2);
          return c > 1;
       } 
   }

   /**
    * Turns each element into its schema text through toString. Returns null for a null or empty
    * list, which callers treat as nothing to save.
    */
   public static String[] getSchemaValueArray(Vector v)
   {
      if (v == null || v.size() == 0) {
         return null;
      }
      String sa[] = new String[v.size()];
      for (int i = 0; i < sa.length; i++) {
         sa[i] = v.elementAt(i).toString();
      }
      return sa;
   }

   /**
    * If an equal attribute is already held, the whole attribute-type list is rewritten and the
    * method returns. Otherwise the new value is added on the server, and on success it is added
    * locally, shown and selected in the holder. The parent's error message is checked after both
    * the success and the failure path.
    */
   public void saveNewAttribute(NewAttribute na)
      throws PropertyException
   {
      setStatusMessage(LDAPLang.getStrSaving()+" "+na);
      try
      {
         Vector v = getAttributeTypes();
         if (Root.debugSaveAttribute)
         {
            // Debug output is switched on only for this one message.
            setDebug(true);
            debugMessageLn("New attr='"+na+"'");
            setDebug(false);
         }
         if (v != null && v.contains(na))
         {
            saveAttributeTypes();
            return;
         }
         boolean noError = 
            m_parent.saveNewSchemaObject(na.toString(), m_subSchemaDn, ATTRIBUTETYPES);
         if (noError)
         {
            addAttributeTypes(na);
            m_attributesHolder.update();
            IAdminProp[] sa = new IAdminProp[1];
            sa[0] = na;
            m_attributesHolder.setProp(PR_TABLE_SELECTION, sa);
            m_attributesHolder.sendAdminPropertyChangeEvents(PR_TABLE_SELECTION, na);
         }
         String errorMsg = m_parent.getErrorMessage();
         if (errorMsg != null && !errorMsg.equals("")) {
            throw new PropertyException(errorMsg);
         }
      }
      catch (PropertyException propertyexception)
      {
         throw propertyexception;
      }
      catch (Exception exception)
      {
         throw new PropertyException(exception);
      }
      setStatusMessage(LDAPLang.getStrReady());
   }

   public void saveNewObjectClass(NewObjectClass noc)
      throws PropertyException
   {
      setStatusMessage(LDAPLang.getStrSaving()+" "+noc);
      try
      {
         Vector v = getObjectClasses();
         if (Root.debugSaveObjectClass)
         {
            setDebug(true);
            debugMessageLn("New ObjectClass='"+noc+"'");
            setDebug(false);
         }
         // An existing object class triggers a full rewrite of the object-class list instead of a
         // single add.
         if (v != null && vectorContains(v, noc))
         {
            saveObjectClasses();
            return;
         }
	 boolean noError = 
           m_parent.saveNewSchemaObject(noc.toString(), m_subSchemaDn, OBJECTCLASSES);
         if (noError)
         {
            addObjectClasses(noc);
            m_objectClassHolder.update();
            IAdminProp[] sa = new IAdminProp[1];
            sa[0] = noc;
            m_objectClassHolder.setProp(PR_TABLE_SELECTION, sa);
            m_objectClassHolder.sendAdminPropertyChangeEvents(PR_TABLE_SELECTION, noc);
         }
         String errorMsg = m_parent.getErrorMessage();
         if (errorMsg != null && !errorMsg.equals("")) {
            throw new PropertyException(errorMsg);
         }
      }
      catch (PropertyException propertyexception)
      {
         throw propertyexception;
      }
      catch (Exception exception)
      {
         throw new PropertyException(exception);
      }
      setStatusMessage(LDAPLang.getStrReady());
   }

   public void saveNewContentRule(NewContentRule ncr)
      throws PropertyException
   {
      setStatusMessage(LDAPLang.getStrSaving()+" "+ncr);
      try
      {
         Vector v = getContentRules();
         if (Root.debugSaveObjectClass)
         {
            setDebug(true);
            debugMessageLn("New ContentRule='"+ncr+"'");
            setDebug(false);
         }
         if (v != null && vectorContains(v, ncr))
         {
            saveContentRules();
            return;
         }
	 boolean noError = 
           m_parent.saveNewSchemaObject(ncr.toString(), m_subSchemaDn, CONTENTRULES);
         if (noError)
         {
            addContentRules(ncr);
            // A new content rule is linked to its structural object class before the holder is
            // refreshed.
            associateContentRulesAndObjClasses(ncr);
            m_contentRulesHolder.update();
         }
         String errorMsg = m_parent.getErrorMessage();
         if (errorMsg != null && !errorMsg.equals("")) {
            throw new PropertyException(errorMsg);
         }
      }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
      setStatusMessage(LDAPLang.getStrReady());
   }

   /**
    * Does nothing when the parent is not bound. The server value is replaced by deleting the
    * original text and adding the current text, so the original must match what the server holds.
    * Locally, the holder is refreshed only when re-sorting moved the attribute.
    */
   public void saveAttributeType(Attribute a)
      throws PropertyException
   {
      if(!m_parent.isBound()) return;
      try
      {
         String oldv = a.getOriginalString();
         String newv = a.toString();
         removeSchemaObject(oldv,ATTRIBUTETYPES);
         addSchemaObject(newv,ATTRIBUTETYPES);
         if (updateAttributeTypes(a))
            m_attributesHolder.update();
      }
      catch (PropertyException propertyexception)
      {
         throw propertyexception;
      }
      catch (Exception exception)
      {
         throw new PropertyException(exception);
      }
   }

   public void saveObjectClass(ObjectClass oc)
      throws PropertyException
   {
      if(!m_parent.isBound()) return;
      try
      {
         String oldv = oc.getOriginalString();
         String newv = oc.toString();
         removeSchemaObject(oldv,OBJECTCLASSES);
         addSchemaObject(newv,OBJECTCLASSES);
      }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
   }

   public void saveContentRule(ContentRule oc)
      throws PropertyException
   {
      if(!m_parent.isBound()) return;
      try
      {
         String oldv = oc.getOriginalString();
         String newv = oc.toString();
         removeSchemaObject(oldv,CONTENTRULES);
         addSchemaObject(newv,CONTENTRULES);
      }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
   }

   /**
    * Adds one value to the named attribute of the subschema entry. A non-empty server error
    * message is checked first and return code 3 after it, each becoming a PropertyException. A
    * null error message fails the trim call and ends up wrapped too.
    */
   public void addSchemaObject(String newv, String attrName)
      throws PropertyException
   {    
      try
      {
         if (Root.debugSaveObjectClass)
         {
            setDebug(true);
            debugMessageLn("set new "+attrName+" value='"+newv+"'");
            setDebug(false);
         }
         int code = m_parent.m_serverAccess.addAttributeValue(m_subSchemaDn,
                                                           attrName, 
                                                           newv); 
         String errorMsg = m_parent.m_serverAccess.getErrorMessage();
         if (!errorMsg.trim().equals("")) {
            throw new PropertyException(errorMsg);
         }
         // 3 signals a timeout
         if (code == 3) {
            throw new PropertyException(LDAPLang.getStrTimeout());
         }
       }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
   }


   /**
    * Replaces every object-class value on the server with the local list. An empty list throws
    * rather than writing nothing. Not being bound returns silently.
    */
   public void saveObjectClasses()
      throws PropertyException
   {
      if(!m_parent.isBound()) return;
      try
      {
         String newv[] = getSchemaValueArray(getObjectClasses());
         if (newv == null)
            throw new PropertyException(LDAPLang.getStrCannotSaveObjectclass());
         if (Root.debugSaveObjectClass)
         {
            setDebug(true);
            for (int i = 0; i < newv.length; i++)
                debugMessageLn("objectclass["+i+"]='"+newv[i]+"'");
            setDebug(false);
         }
         int code = m_parent.m_serverAccess.replaceAttributeValue(m_subSchemaDn,
                                                           OBJECTCLASSES, newv);
         String errorMsg = m_parent.m_serverAccess.getErrorMessage();
         if (!errorMsg.trim().equals("")) {
            throw new PropertyException(errorMsg);
         }
         if (code == 3) {
            throw new PropertyException(LDAPLang.getStrTimeout());
         }
       }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
   }

   /**
    * Same as saveObjectClasses, applied to the content-rule list.
    */
   public void saveContentRules()
      throws PropertyException
   {
      if(!m_parent.isBound()) return;
      try
      {
         String newv[] = getSchemaValueArray(getContentRules());
         if (newv == null)
            throw new PropertyException(LDAPLang.getStrCannotSaveContentRule());
         if (Root.debugSaveObjectClass)
         {
            setDebug(true);
            for (int i = 0; i < newv.length; i++)
                debugMessageLn("contentrules["+i+"]='"+newv[i]+"'");
            setDebug(false);
         }
         int code = m_parent.m_serverAccess.replaceAttributeValue(m_subSchemaDn,
                                                           CONTENTRULES, newv);
         String errorMsg = m_parent.m_serverAccess.getErrorMessage();
         if (!errorMsg.trim().equals("")) {
            throw new PropertyException(errorMsg);
         }
         if (code == 3) {
            throw new PropertyException(LDAPLang.getStrTimeout());
         }
       }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
   }

   /**
    * Deletes one value. Returns true only when the server access returns code 2, and false when
    * not bound, after setting a status message.
    */
   public boolean removeSchemaObject(String oldv, String attr)
      throws PropertyException
   {
      if (Root.debugSaveObjectClass)
          System.out.println("removeSchemaObject value='"+oldv+"'");
      try
      {
         if(m_parent.isBound())
         {
            int code = m_parent.m_serverAccess.deleteAttributeValue(m_subSchemaDn,
                                                              attr, oldv);
            String errorMsg = m_parent.m_serverAccess.getErrorMessage();
            if (!errorMsg.trim().equals("")) {
               throw new PropertyException(errorMsg);
            }
            return (code != 2) ? false : true;
         }
         else
         {
            setStatusMessage(LDAPLang.getStrNotBound());
            return false;
         }
      }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
   }

   public boolean removeObjectClass(String oldv)
      throws PropertyException
   {
      return removeSchemaObject(oldv, OBJECTCLASSES);
   }

   public boolean removeObjectClass(ObjectClass oc)
      throws PropertyException
   {
      return removeObjectClass(oc.toString());
   }

   public boolean removeAttributeType(String oldv)
      throws PropertyException
   {
      return removeSchemaObject(oldv, ATTRIBUTETYPES);
   }

   public boolean removeAttributeType(Attribute oc)
      throws PropertyException
   {
      return removeAttributeType(oc.toString());
   }

   public boolean removeContentRule(String oldv)
      throws PropertyException
   {
      return removeSchemaObject(oldv, CONTENTRULES);
   }

   public boolean removeContentRule(ContentRule oc)
      throws PropertyException
   {
      return removeContentRule(oc.toString());
   }

   /**
    * Unlike the object-class variant, an empty attribute list returns quietly without writing.
    */
   public void saveAttributeTypes()
      throws PropertyException
   {
       if(!m_parent.isBound()) return;
       String newv[] = getSchemaValueArray(getAttributeTypes());
       if (newv == null)
          return;
       if (Root.debugSaveAttribute)
       {
            setDebug(true);
            for (int i = 0; i < newv.length; i++)
               debugMessageLn("attribute["+i+"]='"+newv[i]+"'");
            setDebug(false);
       }
       try
       {
          int code = m_parent.m_serverAccess.replaceAttributeValue(m_subSchemaDn,
                                                               ATTRIBUTETYPES, newv); 
          String errorMsg = m_parent.m_serverAccess.getErrorMessage();
          if (!errorMsg.trim().equals("")) {
             throw new PropertyException(errorMsg);
          }
          if (code == 3) {
             throw new PropertyException(LDAPLang.getStrTimeout());
          }
       }
       catch (PropertyException pe)
       {
          throw pe;
       }
       catch (Exception e)
       {
          throw new PropertyException(e);
       }
       return;
   }

   public void saveSyntaxes()
   {
   }

   public void saveMatchingRules()
   {
   }

   /**
    * Removes the attribute locally and then rewrites the whole attribute-type list, instead of
    * deleting a single value.
    */
   public void deleteAttribute(Attribute oc)
                   throws PropertyException
   {
      m_attributesHolder.removeChild(oc);
      saveAttributeTypes();
   }

   /**
    * Deletes the object class's original text on the server. If it has none, only the holder
    * changes.
    */
   public void deleteObjectClass(ObjectClass oc)
                    throws PropertyException
   {
      m_objectClassHolder.removeChild(oc);
      String s = oc.getOriginalString(); 
      if (s != null)
         removeObjectClass(s);
   }

   public void deleteContentRule(ContentRule oc)
                    throws PropertyException
   {
      m_contentRulesHolder.removeChild(oc);
      String s = oc.getOriginalString(); 
      if (s != null)
         removeContentRule(s);
   }

   /**
    * @return DN syntax Id
    */
   public String getDNSyntaxId()
   {
      return m_DNSyntaxId;
   }

   /**
    * Keeps the earlier value unless this syntax reports itself as the DN syntax.
    */
   public void rememberDNSyntaxId(Syntax syntax)
   {
      if (syntax.isDNSyntaxId()) {
          m_DNSyntaxId = syntax.getSyntaxId();
      }
   }

   /**
    * @return Directory String syntax Id
    */
   public String getDirectoryStringSyntaxId()
   {
      return m_directoryStringSyntaxId;
   }

   /**
    * Same rule as rememberDNSyntaxId, for the directory-string syntax.
    */
   public void rememberDirectoryStringSyntaxId(Syntax syntax)
   {
      if (syntax.isDirectoryStringSyntaxId()) {
          m_directoryStringSyntaxId = syntax.getSyntaxId();
      }
   }

   public String getAttrDisplayName(String o)
   {
      return m_parent.getAttrDisplayName(o);
   }

   public void setAttrDisplayName(String serverName,
                                  String displayName)
   {
      m_parent.setAttrDisplayName(serverName, displayName);
   }

   /**
    * Changes only the local cataloged flag of every attribute. Nothing is written to the server.
    */
   public void setCataloged(boolean b) {
       Vector v = getAttributeTypes();
       if (v == null) {
           return;
       }
       int size = v.size();
       Attribute attr;
       for (int i = 0; i < size; i++) {
           attr = (Attribute)v.elementAt(i);
           attr.setCataloged(b);
       }
   }

   /**
    * Adds op to, or removes it from, LDAPINDEXATTR on the LDAPCATALOGS entry, depending on
    * catalog. Returns true only for code 2 and false when not bound. Server errors become
    * PropertyException.
    */
   public boolean CatalogeAttr(String op,
          boolean catalog)
      throws PropertyException
   {
      if (Root.debugSaveObjectClass)
           System.out.println("CatalogeAttr attr='"+op+"'");
      try
      {
         if(m_parent.isBound())
         {
            int code;
            if (catalog) {
               code = m_parent.m_serverAccess.addAttributeValue(LDAPCATALOGS,
                                                LDAPINDEXATTR, op);
            }
            else {
               code = m_parent.m_serverAccess.deleteAttributeValue(LDAPCATALOGS,
                                                LDAPINDEXATTR, op);
            }
            String errorMsg = m_parent.m_serverAccess.getErrorMessage();
            if (!errorMsg.trim().equals("")) {
               throw new PropertyException(errorMsg);
            }
            return (code != 2) ? false : true;
         }
         else
         {
            setStatusMessage(LDAPLang.getStrNotBound());
            return false;
         }
      }
      catch (PropertyException pe)
      {
         throw pe;
      }
      catch (Exception e)
      {
         throw new PropertyException(e);
      }
   }


   /**
    * Delegates to the holder, so the first parse must have run.
    */
   public IAdminProp createObjectClass()
   {
      return m_objectClassHolder.createChild();
   }

   public IAdminProp createAttribute()
   {
      return m_attributesHolder.createChild();
   }

   /**
    * Uses the rule's PR_NAME as the structural class name.
    */
   void associateContentRulesAndObjClasses(ContentRule CR) {
        try {
            String structuralOC = (String)CR.getProp(SchemaObject.PR_NAME);
            if ( structuralOC == null)
                return;
            // Looks up by property PR_NAME directly, without the PR_SHORT_NAME fallback of
            // findSchemaObjects. A rule whose class is not found is left unlinked, and any
            // exception is ignored.
            ObjectClass OC = findObjectClass(SchemaObject.PR_NAME,
                                             structuralOC);
            if (OC == null)
                return;
            if (isDebug())
                debugMessageLn("content rule is added to object class "+structuralOC);
            OC.addContentRule(CR);
        } catch (Exception E) {
        }
   }

   /**
    * Links every held content rule to its object class, one rule at a time.
    */
   void associateContentRulesAndObjClasses() 
   {
      int size = m_contentRules.size();
      for (int i = 0; i < size; i++) {
          associateContentRulesAndObjClasses(
                 (ContentRule)m_contentRules.elementAt(i));
      }
   }

   
   /**
    * Cleans and nulls four holders, cleans and empties the object-class, attribute, matching-rule
    * and syntax lists, then drops m_parent and the children. The content-rule list and its holder
    * are not touched. Afterwards, any method that reaches a holder or m_parent dereferences null.
    */
   public void cleanup()
   {
     m_matchingRulesHolder.cleanup();
     m_matchingRulesHolder = null;
     m_syntaxesHolder.cleanup();
     m_syntaxesHolder = null;
     m_objectClassHolder.cleanup();
     m_objectClassHolder = null;
     m_attributesHolder.cleanup();
     m_attributesHolder = null;

     if (m_objectClasses != null) {
        for (int i = 0; i < m_objectClasses.size(); i++)
           ((ObjectClass)m_objectClasses.elementAt(i)).cleanup();
        m_objectClasses.removeAllElements();
        m_objectClasses = null;
     } 
     if (m_attributeTypes != null) {
        for (int i = 0; i < m_attributeTypes.size(); i++)
           ((Attribute)m_attributeTypes.elementAt(i)).cleanup();
        m_attributeTypes.removeAllElements();
        m_attributeTypes = null;
     } 
     if (m_matchingRules != null) {
        for (int i = 0; i < m_matchingRules.size(); i++)
          ((MatchingRule)m_matchingRules.elementAt(i)).cleanup();
        m_matchingRules.removeAllElements();
        m_matchingRules = null;
     } 
     if (m_syntaxes != null) {
        for (int i = 0; i < m_syntaxes.size(); i++)
          ((Syntax)m_syntaxes.elementAt(i)).cleanup();
        m_syntaxes.removeAllElements();
        m_syntaxes = null;
     } 
     m_parent = null;
     if (m_children != null)
     {
        m_children.removeAllElements();
        m_children = null;
     }
   }
}
