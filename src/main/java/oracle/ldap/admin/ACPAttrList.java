package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * This class stores a list of AttributeAccessItems.
 *
 */
public class ACPAttrList extends ACPStructList
{
   static AttrAccessItem m_sampleAccessItem = new SampleAttrAccessItem();

   public ACPAttrList(AccessList owner, Entry entry) 
   { 
      super(owner, entry); 
   }

   /**
   * Register the specific property strings.
   */
   public void registerMessages()
   {
      super.registerMessages();
   }

   /**
   * Set the sample child as AttrAccessItem which is only used for display
   */
   public void setSampleChild()
   {
      setSampleChild(m_sampleAccessItem);
   }

   /**
   * Get the property value.
   *
   * @param propID - property id which may be a property number.
   * @return value of the property.
   * @exception PropertyException
   */
   public Object getProp(int propID) throws PropertyException
   {
      Object value;

      switch (propID) {
      case PR_HELP_TOPIC: // type
         value = "content_access";
         break;
      case PR_HELP_BASE_FILE_NAME: // help base file name
         value = RootList.getHelpBaseFileName();
         break;
      case PR_EM_HELP_BASE_FILE_NAME: // EM help base file name
          value = RootList.getEMHelpBaseFileName();
          break;
      default:
         value = super.getProp(propID);
         break;
      }
      return value;
   }

   /**
   * Add a child to the list.
   *
   * @param child the item to be added
   */
   public void addChild(Object child)
   {
      // An AccessItem is expanded into one AttrAccessItem per attribute and user pair, e.g. 2
      // attributes and 3 users give 6 children. bindModes and perms are indexed by the user index,
      // so they must be at least as long as users. Empty attrs or users add nothing.
      if (child instanceof AccessItem) {
         // It is an AccessItem, so responsible to creat AttrAccessItems based on it.
         AccessItem ai = (AccessItem)child;
         String[] users = ai.getUsers();
         String[] attrs = ai.getAttributes();
         String op = ai.getAttrOp();
         String[] perms = ai.getUserPermissions();
         String filter = ai.getFilter();
         String[] bindModes = ai.getBindModes();
         AttrAccessItem attrAcsItem;

         for (int i=0; i<attrs.length; i++) {
            for (int j=0; j<users.length; j++) {
               attrAcsItem = new AttrAccessItem(this, filter, attrs[i], op, users[j], bindModes[j], perms[j]);
               super.addChild(attrAcsItem);
               // Each child gets a separate backup copy, so editorCancel can restore it after the
               // child is edited.
               m_backup.addElement(createLike(attrAcsItem));
            }
         }
      } else
         super.addChild(child);
   }

   public boolean isDesiredItem(AccessItem ai)
   {
      return (!ai.isStructureAccess()) ? true : false;
   }

   /**
   * Returns the AttrAccessItem version of ai. 
   *
   * @param ai - the AttributeAccessItem to be cloned
   * @return the clone of the AttrAccessItem
   */ 
   public IAdminProp createLike(AttrAccessItem ai)
   {
      return new AttrAccessItem(this, ai.getFilter(), ai.getAttribute(),
                                ai.getOp(), ai.getUser(), ai.getBindMode(),
                                ai.getAccessRights());
   }
 
   /**
   * Execute the command.
   *
   * @param cmd the command object.
   * @return the command's return result or <code>null</code>.
   * @exception PropertyException
   */
   public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
   {
      IAdminProp[] ar;
      IAdminProp result = null;

      try {
          m_acp.getRoot().getAttributeNames();
          switch (((Integer)cmd.getProp(PR_CMD_ID)).intValue()) {
          case 1: // print this list
             System.out.println("ACPAttrList.toString = "+this.toString());
             break;
          case 2: // new item through the wizard
             // New items start with an empty filter, attribute "*", op "=", user "*", no bind mode
             // and all four rights. They are returned but not added as children.
             WizardAttrAccessItem wizardItem = new WizardAttrAccessItem(this, "", "*", "=", "*", "", 
                                               "(read,write,search,compare)");
             wizardItem.setDirty(true);
             result = wizardItem;
             break;
          case -8: // new item without the wizard
             AttrAccessItem newItem = new AttrAccessItem(this, "", "*", "=", "*", "", 
                                         "(read,write,search,compare)");
             newItem.setDirty(true);
             result = newItem;
             break;
          case 3: // standalone editor
             AdminUtil.editStandalone(this, null);
             break;
         case -10: // copy of the edited item
             ar = (IAdminProp[])cmd.getProp(PR_TABLE_SELECTION);
             // A missing or empty selection leaves the result null.
             if ( ar == null || ar.length == 0 ) break;
             result = createLike((AttrAccessItem)ar[0]);
             break;
         case -51: // accept the edited item
             ar = (IAdminProp[])cmd.getProp(PR_TABLE_SELECTION);
             if ( ar == null || ar.length == 0 ) break;
             ((AttrAccessItem)ar[0]).backup();
             result = ar[0];
             break;
         case -9:
             super.doCommand(cmd);
             break;
          default:
             break;
          }
      } catch (PropertyException e) {
         // A PropertyException passes through unchanged. Any other exception is wrapped.
         throw e;
      } catch (Exception e) {
         throw new PropertyException(e);
      }
      return result;
   }

   /*
   * saveChanges overrided in order to do nothing.
   *
   * @exception SaveChangeException
   */
   public void saveChanges(int level) throws SaveChangeException {}

   /**
   * Returns true if both groups have the same size and every item of the
   * first group has the same user info as some item of the second group.
   * Element 0 of each group is skipped.
   */
   public boolean containsSameUsers(Vector items1, Vector items2)
   {
      // Index 0 is skipped because it holds the group's header string, not an item. The match only
      // runs from items1 to items2, so {hdr, A, A} against {hdr, A, B} returns true.
      int size = items1.size();

     if (size != items2.size()) return false;
     for (int i = 1; i<size; i++) {
        AttrAccessItem aai = (AttrAccessItem)items1.elementAt(i);
        int j;
        for (j = 1; j<size; j++) {
           if (aai.hasSameUserInfo((AttrAccessItem)items2.elementAt(j)))
              break;
        }
        if (j == size)
           return false;
     }
     return true;
   }

   /**
   * Returns a Vector containing all reduced AttrAccessItems.
   * Each Vector contains elements that have the same attribute.
   *
   * @param items1 - Vector containing elements which have the same filter.
   */
   public Vector getAttributeGroups(Vector items1)
   {
      Vector attrGroups = new Vector();
      Vector nameAttrs = new Vector();
      Vector nameOps = new Vector();
      // Element 0 of items1 is the filter string, so item loops start at 1.
      int size = items1.size();
      Vector oneAttrGroups;

      // Get name attributes.
      for (int i = 1; i < size; i++) {
         AttrAccessItem aai = (AttrAccessItem)items1.elementAt(i);
         String nameAttr = aai.getAttribute();
         if (!nameAttrs.contains(nameAttr)) nameAttrs.addElement(nameAttr);
      }

      int attrGroupSize = nameAttrs.size();

      // Split according to " attr " and " attr != ".
      for (int i=0; i<attrGroupSize; i++) {
         String attr = (String)nameAttrs.elementAt(i);
         // Each attribute is split by op. Items whose op is neither "=" nor "!=" end up in no
         // group.
         String[] ops = { "=", "!=" };
         for (int j=0; j<ops.length; j++) {
            oneAttrGroups = new Vector();
            oneAttrGroups.addElement(attr);
            for (int k=1; k<size; k++) {
               AttrAccessItem aai = (AttrAccessItem)items1.elementAt(k);
               if ( (aai.getAttribute().equalsIgnoreCase(attr)) &&
                    (aai.getOp().equals(ops[j])) ) {
                  oneAttrGroups.addElement(aai);
               }
            }
            // Only groups with at least one item are kept. nameOps stays index-parallel to
            // attrGroups.
            if (oneAttrGroups.size() > 1) {
               attrGroups.addElement(oneAttrGroups);
               nameOps.addElement(ops[j]);
            }
         }
      }

      // Combine
      oneAttrGroups = attrGroups;
      attrGroupSize = oneAttrGroups.size();
      StringBuffer attrStrBuf = new StringBuffer();
      Root root = getRoot();
      for(int i=0; i<attrGroupSize; i++) {
         Vector v = (Vector)oneAttrGroups.elementAt(i);
         String attr = (String)v.elementAt(0);
         String displayAttr = root.getAttrInternalName(attr);
         attrStrBuf.setLength(0);
         attrStrBuf.append(displayAttr);

         // A later group with the same op and the same users is folded into group i and removed. j
         // and attrGroupSize are decremented so the shifted next group is not skipped. Example:
         // cn(=) and sn(=) with equal users become one group named "cn, sn".
         if(!displayAttr.equals("*")) { // but if it is *, do not combine
         Object op = nameOps.elementAt(i);
         for (int j=i+1; j<attrGroupSize; j++) {
            Vector v2 = (Vector)oneAttrGroups.elementAt(j);
            String attr2 = (String)v2.elementAt(0);

            if ( (op.equals(nameOps.elementAt(j))) &&
                 (containsSameUsers(v, v2)) ) {
               attrStrBuf.append(", ");
               attrStrBuf.append(root.getAttrInternalName(attr2));
               oneAttrGroups.removeElementAt(j);
               nameOps.removeElementAt(j);
               j -= 1;
               attrGroupSize -= 1;
            }
         }
         }

         // A "*" group is never merged and becomes "attr=(*)" or "attr!=(*)".
         if (displayAttr.equals("*")) {
            attrStrBuf.setLength(0);
            attrStrBuf.append("attr");
            attrStrBuf.append(nameOps.elementAt(i));
            attrStrBuf.append("(*)");
         } else {
            // Each insert goes at position 0, so the prefixes are added in reverse. The result is
            // e.g. "attr!=(cn, sn)".
            attrStrBuf.insert(0, "(");
            attrStrBuf.insert(0, nameOps.elementAt(i));
            attrStrBuf.insert(0, "attr");
            attrStrBuf.append(")");
         }
         // The header is replaced by the display string. The items from index 1 are kept.
         v.setElementAt(attrStrBuf.toString(), 0);
      }
      return oneAttrGroups;
   }

   /**
   * Converts this object into an array of Strings which are 
   * human-readable content access statements in proxy format. 
   *
   * @return array of content access statements in proxy format which represent
   *         this ACPAttrList
   */ 
   public String[] toStrings()
   {
      Vector strVec = new Vector();
      StringBuffer itemBuff = new StringBuffer(); // holds individual items
      Vector filterGroups = getFilters();

      for (int i=0, m=filterGroups.size(); i<m; i++) {
         Vector itemVec = (Vector)filterGroups.elementAt(i);
         // Element 0 of each filter group is the filter text.
         String filter = (String)itemVec.elementAt(0);

         // combine all attributes
         Vector newItemVec = getAttributeGroups(itemVec);

         for (int h=0,hi=newItemVec.size(); h<hi; h++) {
            itemBuff.append("access to ");

            // construct attributes
            Vector v = (Vector)newItemVec.elementAt(h);
            itemBuff.append((String)v.elementAt(0));

            // construct filter
            itemBuff.append(" ");
            itemBuff.append(filter);
            // With an empty filter no second space is added, e.g. "access to attr=(cn) by *
            // (read)".
            if (filter.length() > 0) itemBuff.append(" ");

            // construct users and rights
            for (int j=1, s=v.size(); j<s; j++) {
               AttrAccessItem aai = (AttrAccessItem)v.elementAt(j);

               itemBuff.append("by ");

               // construct user
               String itemAttr = aai.getUser();    
               // The localized "everyone" user is written as "*".
               if (itemAttr.equalsIgnoreCase(LDAPLang.getStrEveryone())) {  
                  itemAttr = "*";
               }
               itemBuff.append(itemAttr);
               itemBuff.append(" ");

               String bindMode = aai.getBindMode();
               // BindMode="..." is emitted only for a non-empty bind mode.
               if ( bindMode != null && !bindMode.equals("") ) {
                  // construct bindMode here.
                  itemBuff.append("BindMode=\"");
                  itemBuff.append(bindMode);
                  itemBuff.append("\" ");
               }

               // construct access rights
               itemBuff.append(aai.getAccessRights());
               // The by-clauses are space-separated, with no trailing space.
               if ((j+1) != s) itemBuff.append(" ");
            }

            strVec.addElement(itemBuff.toString());
            // The buffer is reused for the next statement.
            itemBuff.setLength(0);
         }
      }

      return vectorToStringArray(strVec); 
   }   // toStrings()

   /**
    * Called from the editor which provides us with a flag f: if we should
    * call update() or not.
    * In case of false we only "cancel" the data not the GUI.
    */
   public void editorCancel(boolean invoke)
   {
      // Remove the children and re-add them from the backup.
      removeAllChildren();
      int size = m_backup.size();
      for ( int i = 0; i < size; ++ i ) 
         super.addChild(createLike((AttrAccessItem)m_backup.elementAt(i)));
      if (invoke) update();
   }

   /**
    * Rebuilds the backup from the current children.
    */
   public void updateBackup() 
   {
      m_backup.removeAllElements();
      int size = countChildren();

      for ( int i = 0; i < size; ++i )
      {
        // Every child is assumed to be an AttrAccessItem, otherwise the cast fails.
        AttrAccessItem aai = (AttrAccessItem)nthChild(i);
        m_backup.addElement(createLike(aai));
      }
   }
}
