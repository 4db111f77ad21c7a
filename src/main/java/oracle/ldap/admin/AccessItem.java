/*
 * Models one access control item, a line of the form "access to <target> by <subject> (<rights>)
 * ...", that belongs to an AccessList and is edited in the admin UI. parseAccessDefinition splits
 * the text into a SelectAccessToWhat target (m_toWhat) and one ByWhomPermission child per "by"
 * clause, held in m_bySubjects. getProp then answers grid, tree, table and command queries from
 * those two objects, and toString and toLDIF rebuild the text from them. init must run before
 * parsing, because the target is built with m_bySubjects and the parser adds children to it.
 * Revert reparses the saved original text and saves the list through update; the delete command
 * removes the item from its list.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class AccessItem extends AdminProp implements ICommandParent {

   /**
    * Property ids answered by getProp below, most of them also given labels in registerMessages;
    * the numbers only serve as keys shared with the property framework.
    */
   static final int PR_TO_WHAT = 1060865;
   static final int PR_FILTER = 1060866;
   static final int PR_ADDEDOBJ_FILTER = 1060867;
   static final int PR_BY_WHOM = 1126656;

   static final int PR_ACCESS_RIGHT = 1126912;
   static final int                             PR_USER_RIGHTS = 1127168;
   static final int             PR_USERS = 1061633;
   static final int                             PR_ATTRIBUTE = 1061634;
   static final int                             PR_BINDMODES = 1127171;
   static final int                             PR_RIGHTS = 1061636;

   static final int                             PR_LDIF = 12006149;

   /**
    * Matched in doCommand against the PR_CMD_ID of the CommandProp built for
    * PR_BUTTON_COMMAND_LIST.
    */
   static final int                             DELETE_CMD = -9;
   static final int SHOW_LDIF_CMD         = 16;

   /**
    * Owning list, used for getThisEntry, deleteItem and the update/save pair.
    */
   AccessList            m_accessList            = null;
   /**
    * Parsed target of the item; rebuilt on every parse and on revert, so callers must not hold an
    * old reference.
    */
   SelectAccessToWhat    m_toWhat                = null;
   /**
    * One ByWhomPermission child per "by" clause, in the order they appear in the text.
    */
   ByWhomPermissions     m_bySubjects            = null;
   /**
    * Raw text from the first "by" to the end of the line, kept as parsed and returned for
    * PR_USER_RIGHTS.
    */
   String                m_userRights            = null;
   /**
    * Text the item was parsed from. Only the parsing constructor and copyTo set it, so an item
    * made empty never reparses or saves on revert.
    */
   String m_orgACIStr = null;
   boolean debug = false;

   Root                  m_parent;

   /**
    * PR_USERS reuses the by-whom label with the user-rights description, and PR_RIGHTS reuses the
    * access-right label with its own description.
    */
   public void registerMessages() {
      super.registerMessages();

      registerProp (PR_TO_WHAT,
                    LDAPLang.getStrToWhatPlbl(),
                    LDAPLang.getStrToWhatPdsc());
      registerProp (PR_BY_WHOM,
                    LDAPLang.getStrByWhomPlbl(),
                    LDAPLang.getStrByWhomPdsc());
      registerProp (PR_ACCESS_RIGHT,
                    LDAPLang.getStrAccessRightPlbl(),
                    LDAPLang.getStrAccessRightPdsc());
      registerProp (PR_USER_RIGHTS,
                    LDAPLang.getStrUserRightsPlbl(),
                    LDAPLang.getStrUserRightsPdsc());

      registerProp (PR_USERS,
                    LDAPLang.getStrByWhomPlbl(),
                    LDAPLang.getStrUserRightsPdsc());
      registerProp (PR_BINDMODES,
                    LDAPLang.getStrBindmodesPlbl(),
                    LDAPLang.getStrBindmodesPdsc());
      registerProp (PR_RIGHTS,
                    LDAPLang.getStrAccessRightPlbl(),
                    LDAPLang.getStrRightsPdsc());
      
      registerProp (PR_LDIF,
                    LDAPLang.getStrLdifPlbl(),
                    LDAPLang.getStrLdifPdsc());


   }
   /**
    * Default constructor.
    */
   public
   AccessItem() {
       // This constructor skips init, so m_accessList, m_toWhat and m_bySubjects stay null; only
       // parsing in configured mode, as main does, avoids touching them.
       debug = Root.debugAccessItemEntry;
       if ( debug ) {
           setDebug(true);
       }
   }
   /**
    * Creates an empty ACI for the given list.
    */
   public
   AccessItem(Root parent, AccessList parentList) {
      // The parent is stored first because init passes it to the new ByWhomPermissions; the target
      // is created last since it takes m_bySubjects.
      setParent(parent);
      init(parent, parentList);
      m_toWhat = new SelectAccessToWhat(this, null, m_bySubjects);
   }
   /** 
    * Creates an ACI by parsing the given ACI line starting at offset[0].
    */
   public
   AccessItem(Root parent, String aciStr, int[] offset, AccessList parentList) {
      // init must come before parseAccessDefinition, which hands m_bySubjects to the new target
      // and adds one child per clause. offset is read and advanced in place, so on return
      // offset[0] lies past the parsed text.
      setParent(parent);
      init(parent, parentList);
      m_orgACIStr = aciStr;
      parseAccessDefinition(offset, aciStr, false);
   }

   public String getThisEntry()
   {
       return m_accessList.getThisEntry();
   }

   /** used by constructors */
   void init(Root parent, AccessList parentList) {
       // Also sets the debug flag because the parsing constructors reach here without passing
       // through the default constructor.
       debug = Root.debugAccessItemEntry;
       if ( debug ) {
           setDebug(true);
       }
      m_accessList = parentList;

      // Starts with no children; parsing or the editor fills it.
      m_bySubjects = new ByWhomPermissions(parent, this);
   }

   /**
    * @return the Root parent
    */
   public Root
   getParent() {
      return m_parent;
   }

   public void
   setParent(Root parent) {
      m_parent = parent;
   }

   public Object
   getProp(int propId) throws PropertyException {

      // Each id is answered from the current m_toWhat and m_bySubjects; ids not handled here fall
      // through to the superclass.
      switch(propId) {
         case PR_EDITOR_TITLE:       return "Access Item";

         case PR_HELP_BASE_FILE_NAME:          return RootList.getHelpBaseFileName();

         case PR_EM_HELP_BASE_FILE_NAME:       return RootList.getEMHelpBaseFileName();

         case PR_HELP_TOPIC:     return "adding_and_modifying_access_control_items";
         case PR_GRID_VIEW_STATUS: return new Integer(48);

         case PR_ACCESS:     return new Integer(3);
         case PR_TABLE_LIST_COLUMN_SEPARATOR:         return "\n";
         case PR_CMDLINE_FLAGS:  return new Integer(0);
         // One row per subject plus one, so an item with two "by" clauses reports a height of 3.
         case PR_TABLE_ROW_HEIGHT:  return new Integer(m_bySubjects.countChildren() + 1);
         case PR_PARENT:  return m_parent;

         // Three constraints stacked in column 1, rows 0 to 2: row 0 keeps its height (weighty 0),
         // row 1 takes all spare height (weighty 1) and fills both ways, and row 2 fills only
         // horizontally.
         case PR_GRID_PANEL_GBC_LIST:
                      {GridBagConstraints [] gArray = new GridBagConstraints [3];
                       int i=0;
                       gArray[i] = new GridBagConstraints();
                       gArray[i].gridx      = 1;
                       gArray[i].gridy      = i;
                       gArray[i].weighty    = 0.0;
                       gArray[i].weightx    = 1;
                       gArray[i].fill       = GridBagConstraints.BOTH;
                       gArray[i].anchor     = GridBagConstraints.NORTHWEST;
                       gArray[i].gridwidth  = GridBagConstraints.REMAINDER;
                       i++;
                       gArray[i] = new GridBagConstraints();
                       gArray[i].gridx      = 1;
                       gArray[i].gridy      = i;
                       gArray[i].weighty    = 1.0;
                       gArray[i].weightx    = 1;
                       gArray[i].fill       = GridBagConstraints.BOTH;
                       gArray[i].anchor     = GridBagConstraints.NORTHWEST;
                       gArray[i].gridwidth  = GridBagConstraints.REMAINDER;
                       gArray[i].gridheight = GridBagConstraints.RELATIVE;
                       i++;
                       gArray[i] = new GridBagConstraints();
                       gArray[i].gridx      = 1;
                       gArray[i].gridy      = i;
                       gArray[i].weighty    = 0.0;
                       gArray[i].weightx    = 1;
                       gArray[i].fill       = GridBagConstraints.HORIZONTAL;
                       gArray[i].anchor     = GridBagConstraints.NORTHWEST;
                       gArray[i].gridwidth  = GridBagConstraints.REMAINDER;
                       gArray[i].gridheight = 0;
                       return gArray;
                      }

         case 1638408:         return "images/ldapaci.gif";
         case PR_DISPLAY_NAME:     return toString();
         case PR_BUTTON_COMMAND_LIST:
         {IAdminProp [] lIn = new IAdminProp [1];
          int i = 0;
          String pdsc = LDAPLang.getStrDeleteDesc1();
          lIn[i++] = new CommandProp(this, DELETE_CMD, LDAPLang.getStrDeleteLabel2(), pdsc,
                                     "images/delete.gif");
          // i was post-incremented when the command was stored, so i-1 addresses that same entry.
          lIn[i-1].setProp(PR_CONFIRM_MESSAGE, "Please confirm deletion.");

          return lIn;
         }
         case PR_GRID_PANEL_OBJ_LIST:
         {
            // The target editor comes first and the subject list second; this order lines up with
            // the stacked grid constraints above.
            IAdminProp [ ] res = new IAdminProp[2];
            res[0] = m_toWhat;
            res[1] = m_bySubjects;
            return res;
         }
         case PR_TREE_VIEW_CHILDREN_LIST:
            // Tree children are the table rows of the subject list, one per "by" clause.
            return m_bySubjects.getProp(PR_TABLE_ROW_LIST);

         case PR_USERS:
         {
           // Lines are joined with "\n" and none follows the last; e.g. subjects "*" and "self"
           // give "by *\nby self", and no subjects give "".
           StringBuffer sbuf = new StringBuffer();
           int len = m_bySubjects.countChildren();

           for (int i = 0; i < len; i++) {
               ByWhomPermission child =
                   (ByWhomPermission)m_bySubjects.nthChild(i);
               String currUser =
                   (String)child.getProp(ByWhomPermission.PR_BYWHOM);

               sbuf.append("by " + currUser);
               if ( ( (i+1) < len) )
                   sbuf.append("\n");
           }
           return sbuf.toString();
         }

         case PR_BINDMODES:
         {
           // Same joining as PR_USERS but without the "by " prefix.
           StringBuffer sbuf = new StringBuffer();
           int len = m_bySubjects.countChildren();

           for (int i = 0; i < len; i++) {
               ByWhomPermission child =
                   (ByWhomPermission)m_bySubjects.nthChild(i);
               String currRight =
                   (String) child.getProp(ByWhomPermission.PR_BINDMODE);
               sbuf.append(currRight);
               if ( ( (i+1)  < len) )
                   sbuf.append("\n");
           }
           return  sbuf.toString();
         }

         case PR_RIGHTS:
         {
           // Only this branch checks for a missing subject list; it then returns an empty string.
           if ( m_bySubjects == null ) {
               return "";
           }
           StringBuffer sbuf = new StringBuffer();
           int len = m_bySubjects.countChildren();

           for (int i = 0; i < len; i++) {
               ByWhomPermission child =
                   (ByWhomPermission)m_bySubjects.nthChild(i);
               String currRights =
                   (String)child.getProp(ByWhomPermission.PR_PERMISSION);
               sbuf.append(currRights);
               if ( ( (i+1) < len) )
                   sbuf.append("\n");
           }
           return sbuf.toString();
         }

         case PR_ATTRIBUTE:
             return m_toWhat.getAttribute();

         case PR_USER_RIGHTS:
             return m_userRights;

         case PR_TO_WHAT:
             return m_toWhat.toString();

         case PR_FILTER:
             return m_toWhat.getFilter();

         case PR_LDIF:
             return toLDIF();

         case PR_STATUS:
                     return new Integer(3178502);

      default: return super.getProp(propId);
      }
   }

   public String [ ] getUsers() {
     // Returns one entry per subject in child order; a subject whose property read throws is
     // reported as "*" instead of failing the whole call.
     int        len = m_bySubjects.countChildren();
     if ( len == 0 )
         return ( new String [0] );
     String [ ] res = new String [len];

     for (int i = 0; i < len; i++) {
         ByWhomPermission child =
             (ByWhomPermission)m_bySubjects.nthChild(i);
         try {
             String currUser =
                 (String)child.getProp(ByWhomPermission.PR_BYWHOM);
             res[i] = currUser;
         } catch (Exception e) {
             res[i] = "*";
         }
     }

     return res;
   }

   public String [ ] getBindModes() {
     // A subject whose bind mode cannot be read gets StructBindMode.DEFAULT_BIND_MODE.
     int        len = m_bySubjects.countChildren();
     if ( len == 0 )
         return ( new String [0] );
     String [ ] res = new String [len];

     for (int i = 0; i < len; i++) {
         ByWhomPermission child =
             (ByWhomPermission)m_bySubjects.nthChild(i);
         try {
             String currRight =
                 (String) child.getProp(ByWhomPermission.PR_BINDMODE);
             res[i] = currRight;
         } catch (Exception e) {
             res[i] = StructBindMode.DEFAULT_BIND_MODE;
         }
     }

     return res;
   }

   public String [ ] getUserPermissions() {
     // A subject whose permission cannot be read gets "" so the array stays aligned with getUsers.
     int       len = m_bySubjects.countChildren();
     if ( len == 0 )
         return ( new String [0] );
     String [ ] res = new String [len];
     for (int i = 0; i < len; i++) {
         ByWhomPermission child =
             (ByWhomPermission)m_bySubjects.nthChild(i);
         try {
             res[i] =
                 (String)child.getProp(ByWhomPermission.PR_PERMISSION);
         } catch (Exception e) {
             res[i] = "";
         }
     }

     return res;
   }

   public String [ ] getAddedObjFilters() {
     // Reads each subject's own added-object filter, with "" when it cannot be read, unlike
     // getAddedObjFilter which asks the target.
     int       len = m_bySubjects.countChildren();
     if ( len == 0 )
         return ( new String [0] );
     String [ ] res = new String [len];
     for (int i = 0; i < len; i++) {
         ByWhomPermission child =
             (ByWhomPermission)m_bySubjects.nthChild(i);
         try {
             res[i] =
                 (String)child.getProp(ByWhomPermission.PR_ADDEDOBJ_FILTER);
         } catch (Exception e) {
             res[i] = "";
         }
     }

     return res;
   }

   public String [ ] getAttributes() {
     return m_toWhat.getAttributes();
   }
   public String getAttrOp() {
     return m_toWhat.getAttrOp();
   }

   public String getAccessRights() {
     // Joins the permissions with commas; a subject that throws adds nothing, so with three
     // subjects where the second fails the result is "r1,r3".
     int len = m_bySubjects.countChildren();
     StringBuffer sbuf = new StringBuffer();

     for (int i = 0; i < len; i++) {
         ByWhomPermission child =
             (ByWhomPermission)m_bySubjects.nthChild(i);
         try {
             String currRight =
                 (String)child.getProp(ByWhomPermission.PR_PERMISSION);
             sbuf.append(currRight);

             if ( ( (i+1) < len) )
                 sbuf.append(",");
         } catch(Exception e ) {
             // rights of this subject are skipped
         }
     }

     return sbuf.toString();
   }
   public String getFilter() {
     return m_toWhat.getFilter();
   }

   public String getAddedObjFilter() {
     return m_toWhat.getAddedObjFilter();
   }


   public void
   setProp(int propId, Object propVal) throws PropertyException {

     // Property ids other than cancel and revert, including PR_TO_WHAT, PR_BY_WHOM and
     // PR_ACCESS_RIGHT set during parsing, are stored by the superclass.
     switch(propId) {
         case PR_EDITOR_CANCEL:
         case PR_EDITOR_REVERT:
         { // rebuild the children and reparse the original ACI

            // The subject list is rebuilt first because the new target is constructed with it; the
            // null target is replaced when the original text is reparsed.
            m_bySubjects = new ByWhomPermissions(m_parent, this);
            m_toWhat     = new SelectAccessToWhat(this, null, m_bySubjects);

            int [ ] offset = {0};

            if (m_orgACIStr != null) {
                parseAccessDefinition(offset, m_orgACIStr, false);
                // update saves the whole list and throws PropertyException if the server save
                // fails, so a revert can fail after the item is already rebuilt.
                update();
            }

         } break;

        default:
        super.setProp(propId, propVal);
      }
   }

   public IAdminProp
   doCommand(IAdminProp command) throws PropertyException {
     // The command's PR_CMD_ID must hold an Integer; any id other than DELETE_CMD does nothing.
     int commandId = ((Integer)command.getProp(PR_CMD_ID)).intValue();
     switch(commandId) {
     case DELETE_CMD:
     {
       // If deletion fails, the SaveChangeException message is rethrown as a PropertyException and
       // makeInvalid is not reached, so the item stays valid.
       try { m_accessList.deleteItem(AccessItem.this); }
       catch (SaveChangeException e) {throw new PropertyException (e.getMessage());}
       makeInvalid();

           } break;
     default:
     }
     return null;
   }



   /**
    * Only blank and tab count as space, so newlines act as ordinary characters here. Offsets at or
    * past the end count as non-space, which is what stops the forward skips at the end of the
    * string.
    */
   static boolean isSpace(String s, int offset) {
      if (offset >= s.length()) {
         return false;
      }
      char c = s.charAt(offset);
      if(c == ' ' || c == '\t') {
         return true;
      }
      return false;
   }

   /**
    * Leaves offset[0] on the first non-blank character, or at s.length() if only blanks remain.
    */
   static void skipSpace(String s, int [ ] offset) {
      int len = s.length();

      while(isSpace(s, offset[0]) && offset[0] < len) {
         offset[0]++;
      }
   }

   static void skipSpaceBackwards(String s, int [ ] offset) {
      while(isSpace(s, offset[0]) && offset[0] >= 0) {
         offset[0]--;
      }
   }

   /**
    * Leaves offset[0] on the next blank or at s.length().
    */
   static void skipNonSpace(String s, int [ ] offset) {
      int len = s.length();
      while(!isSpace(s, offset[0]) && offset[0] < len) {
         offset[0]++;
      }
   }

   static void skipNonSpaceBackwards(String s, int [ ] offset) {
      while(!isSpace(s, offset[0]) && offset[0] >= 0) {
         offset[0]--;
      }
   }

   /**
   * returns the next token in the string and advances offset[0]
   */
   static String getNextToken(String s, int [ ] offset) {
      // e.g. for "access to entry" with offset 0 this returns "access" and leaves offset at 6, on
      // the blank after the token.
      skipSpace(s, offset);
      int beginOffset = offset[0];
      skipNonSpace(s, offset);
      int endOffset = offset[0];
      if (beginOffset == endOffset)
        return "";
      return s.substring(beginOffset, endOffset);
   }


   /**
   * returns the last token in the string and moves the CP to the beginning
   * of the last token
   */
   static String getLastToken(String s, int [ ] offset) {
      // Scans left from offset[0], first over blanks and then over the token, and leaves offset[0]
      // on the blank just before that token.
      skipSpaceBackwards(s, offset);
      int endOffset = offset[0];
      skipNonSpaceBackwards(s, offset);
      int beginOffset = offset[0];
      if (endOffset == beginOffset)
        return "";
      return s.substring(beginOffset, endOffset);
   }

   /**
   * returns true if the "by" at pos stands alone, bounded by whitespace
   * or the ends of the string
   */
   private static boolean isByToken(String s, int pos) {
      // e.g. in "to attr=(bypass) by *" the "by" inside "bypass" follows "(" and is rejected; a
      // "by" ending the string passes the right-hand test through pos + 2 >= length.
      return (pos == 0 || isSpace(s, pos - 1))
          && (pos + 2 >= s.length() || isSpace(s, pos + 2));
   }

   /**
    * Flag with getter and setter only; nothing else in this class reads or sets it.
    */
   private boolean m_convertOk = true;
   boolean  canConvertOk() { return m_convertOk; }
   void setConvertOk(boolean ok) { m_convertOk = ok; }

   /**
   * Parses an access definition whose syntax looks like this exactly:
   *
   *     access to attr=(dn) by dnAttr=(manager)
   *                            access=(wcompare)
   *                            dnAttr=(seeAlso) BindMode=(Master) (wsearch)
   *                            Group=(cn=LDAPAdmins,o=acme,c=us)
   *                            access=(read,compare,search)
   *
   */
   void
   parseAccessDefinition(int [ ] offset, String access, boolean isForConfigurated)
   {

     // Alias so setProp calls below go through this item's own setProp and on to the superclass
     // store.
     AccessItem accessItem = this;

     try {
       if (debug)
           debugMessageLn("access item is "+access);

       // Trace for "access to entry by * (read)": "access" and "to" are read, the first standalone
       // "by" sits at 16, the target is "entry", subject "*" and rights "(read)" form one child,
       // and offset[0] ends at 27, the length.
       skipSpace(access, offset);
       // if the first token is not "access" then stop parsing
       String accessStr = getNextToken(access, offset);
       // Wrong leading words return silently with the item left empty; offset[0] has still moved
       // past the tokens read.
       if (!accessStr.equalsIgnoreCase("access"))
         return;

       // we have accessStr..now lets get the "to" token
       String toStr = getNextToken(access, offset);
       if (!toStr.equalsIgnoreCase("to"))
         return;

       // now the first "by" token hopefully appears after the current
       // position. if not then stop parsing.

       skipSpace(access, offset);
       // Only a "by" standing alone as a word is taken. A missing "by"
       // (-1) or an empty target (offset equal to the position) stops parsing.
       int offsetOfBy = access.indexOf("by", offset[0]);
       // The search resumes one character after a rejected match, so "by" inside longer words is
       // passed over.
       while (offsetOfBy >= 0 && !isByToken(access, offsetOfBy))
         offsetOfBy = access.indexOf("by", offsetOfBy + 1);
       if (offsetOfBy <= offset[0])
         return;

       // now things should be good. lets build an access to what object
       String toWhat = access.substring(offset[0], offsetOfBy);
       // offset now sits on the "by", so the clause loop below reads it as its first token.
       offset[0] = offsetOfBy;

       // strip of leading and trailing spaces from toWhat
       toWhat = toWhat.trim();

       accessItem.setProp(PR_TO_WHAT, toWhat);
       // Configured mode passes an extra flag to the target and later skips creating
       // ByWhomPermission children, leaving only the PR_BY_WHOM and PR_ACCESS_RIGHT values set by
       // each clause.
       if (isForConfigurated) {
           m_toWhat = new SelectAccessToWhat(this, toWhat, m_bySubjects, true);
       } else {
           m_toWhat = new SelectAccessToWhat(this, toWhat, m_bySubjects);
       }

       if (debug)
           debugMessageLn("to what is "+toWhat);
       if (debug)
           debugMessageLn("   filter is "+m_toWhat.getProp(SelectAccessToWhat.PR_FILTER));
       if (debug)
           debugMessageLn("   constraintfilter is "+m_toWhat.getProp(SelectAccessToWhat.PR_ADDEDOBJ_FILTER));

       // Taken before any clause is parsed, so it holds every clause as written, including
       // spacing.
       m_userRights = access.substring(offset[0]);
       if (debug)
           debugMessageLn("m_userRights = "+m_userRights);
       // now we parse each of the "by" clauses and add them to the ACI
       while (true) {
         // The loop ends at the end of the line, where the token is empty, or at the first token
         // after a clause that is not "by".
         String byToken = getNextToken(access, offset).toLowerCase();
         if (!byToken.equalsIgnoreCase("by")) {
           // we should have terminated before we hit another token.
           break;
         }

         // now we expect to start a by permission.
         // set the start position for the by permission
         int startOffset = offset[0];
         int endOffset = 0;
         int done = 0;

         boolean subj_dnattr = false;
         boolean subj_grpattr = false;
         boolean subj_guidattr = false;
         boolean subj_addobj_cons = false;
         boolean skip = false;
         boolean subj_bindmode = false;

         /**
         * The following relies on the fact that the user rights permission
         * in the access line will always be within parens and the
         * syntax before this permission value is fairly strict.
         */
         // start searching from the start offset for the beginning
         // of the user rights
         int numberOfParens = 0;

         // Walks forward from the subject start until the rights "(" or the next standalone "by".
         // Keywords are matched on a lowercased copy, so "dnAttr" and "BindMode" are found in any
         // case; any other character advances one position because match is left as ")".
         while (true) {
           // get the next token
           skipSpace(access, offset);
           String rest = access.substring(offset[0]).toLowerCase();
           if (rest.length() == 0 || (rest.startsWith("by") && isByToken(access, offset[0]))) {
             // if we get the "by" token then either we have a multiple
             // by access clause or we are at the beginning of the next
             // by clause. Either way what we want beigins at the beginning of the token

             // set offset[0] to point to the beginning of the
             // "by" or the original offset if there are no more by's
             getLastToken(access, offset);
             endOffset = offset[0];
             done = 1;
             break;
           } else {
             String match = "dnattr";
             if (rest.startsWith("dnattr"))
               subj_dnattr = true;
             else {
               match = "groupattr";
               if (rest.startsWith("groupattr"))
                 subj_grpattr = true;
               else {
                 match = "guidattr";
                 if (rest.startsWith("guidattr"))
                   subj_guidattr = true;
                 else {
                     match = "added_object_constraint";
                     if (rest.startsWith("added_object_constraint"))
                         subj_addobj_cons = true;
                     else {
                       match = "bindmode";
                       if (rest.startsWith("bindmode") )
                           subj_bindmode = true;
                       else {

                         match = "(";
                         if (rest.startsWith("(")) {
                             // A "(" right after a subject keyword opens that keyword's value, not
                             // the rights; e.g. in "dnAttr=(manager) BindMode=(Anonymous) (read)"
                             // the first two "(" reset the flags and only the third ends the
                             // subject.
                             if (subj_dnattr  || subj_grpattr || subj_guidattr ||
                                 subj_addobj_cons || subj_bindmode) {
                               // A constraint value may nest parentheses, so depth is counted: in
                               // "added_object_constraint=(&(a=b)(c=d)) (add)" the depth climbs to
                               // 2, falls back to 0, and only the "(" of "(add)" at depth 0 ends
                               // the subject. This flag is never cleared within a clause.
                               if (subj_addobj_cons) {
                                   if ((skip == false) && (numberOfParens == 0)) {
                                       skip = true;
                                       numberOfParens++;
                                   } else {
                                       if(numberOfParens == 0) {
                                           // endOffset stops just before the "(", while offset[0]
                                           // stays on it so the rights read below begin with the
                                           // parenthesis.
                                           endOffset = offset[0] - 1;
                                           break;
                                       } else {
                                           numberOfParens++;
                                       }
                                   }
                               } else {
                                   // the "(" belonged to a subject value like
                                   // ...dnattr=(cn=admins,ou=groups,dc=ca,dc=oracle,dc=com) by *
                                   subj_dnattr     = false;
                                   subj_grpattr    = false;
                                   subj_guidattr   = false;
                                   subj_addobj_cons= false;
                                   subj_bindmode= false;
                               }
                             } else {
                               // no subject keyword precedes this "(", so the
                               // user rights start here
                               endOffset = offset[0] - 1;
                               break;
                             }
                         } else {
                           match = ")";
                           if (rest.startsWith(")")) {
                             if (numberOfParens > 0)
                                 numberOfParens--;
                           }
                         }
                       }
                     }
                 }
               }
             }

             // Advances past the matched keyword or single character; the branches that end the
             // subject break out before this line.
             offset[0] += match.length();
           }
         }

         // For "by dnAttr=(manager) BindMode=(Anonymous) (read)" this gives "dnAttr=(manager)
         // BindMode=(Anonymous)".
         String byWhom = access.substring(startOffset, endOffset).trim();
         if (debug)
             debugMessageLn("by whom is "+byWhom);

         // now we have to read in the user rights string.

         if (debug)
             debugMessageLn("before while...");
         // offset[0] is on the opening "(" of the rights here.
         int beginOffset = offset[0];
         int lastOffset = 0;
         // When done is 0, this reads tokens from the "(" until one ends with ")" or the line
         // ends. Rights that contain spaces, such as "(read, write)", are therefore kept whole.
         while (true) {
           String token = getNextToken(access, offset);
           if (debug)
               debugMessageLn("token = "+token);
           if ((done == 1) || (token.endsWith(")")) || (token.length() == 0)) {
             lastOffset = offset[0];
             break;
           }
         }

         if (debug)
             debugMessageLn("after while...  beginOffset ="+beginOffset+"  lastOffset="+lastOffset+" value length="+access.length());

         String permString = access.substring(beginOffset, lastOffset).trim();

         if (debug)
             debugMessageLn("access is "+permString);

         // Each clause sets these two ids again, so the calls for the final clause come last.
         accessItem.setProp(PR_ACCESS_RIGHT, permString);
         accessItem.setProp(PR_BY_WHOM, byWhom);

           if (!isForConfigurated) {
              // make a new user by whom object and add it to the
              // by whom list
              ByWhomPermission subjectsItem = new ByWhomPermission(accessItem,byWhom, permString);
              // Children are added in text order, which fixes the row order used by getUsers,
              // toString and toLDIF.
              m_bySubjects.addChild(subjectsItem);
           }
       }
     } catch (PropertyException e) {
       // A PropertyException is reported rather than thrown, so the item keeps whatever was parsed
       // before the failure.
       unexpectedException(e);
     }
   }

   /**
    * Multi-line form: the target on the first line, then each subject's own text on its own line
    * indented by eight spaces, every line ending in "\n"; returned for PR_LDIF.
    */
   public String toLDIF() {
       StringBuffer  val = new StringBuffer();
       val.append("access to ");
       String access = m_toWhat.toString();
       // add to what
       val.append(access+"\n");
       int len = m_bySubjects.countChildren();
       int i;
       // for each by whom, write it in
       for (i = 0; i < len; i++) {
           ByWhomPermission child =
               (ByWhomPermission)m_bySubjects.nthChild(i);
           String byWhom = child.toString();
           val.append("        "+byWhom+"\n");
       }

       if (debug)
           debugMessageLn("AccessItem::toString():   val = "+val);
       return val.toString();
   }


   public boolean isStructureAccess()
   {
       return m_toWhat.isStructureAccess();
   }

   public String
   toString() {

       // Single-line form with the subjects joined by one blank; also returned for
       // PR_DISPLAY_NAME.
       StringBuffer  val = new StringBuffer();

       // add to what
       val.append("access to ");
       val.append(m_toWhat.toString());

       int len = m_bySubjects.countChildren();
       int i;
       // for each by whom, write it in
       for (i = 0; i < len; i++) {
           ByWhomPermission child =
               (ByWhomPermission)m_bySubjects.nthChild(i);
           String byWhom = child.toString();

           val.append(" "+byWhom);
       }

       if (debug)
           debugMessageLn("AccessItem::toString():   val = "+val);
       return val.toString();
   }

   public void copyTo(IAdminProp target) throws PropertyException {
     // Targets that are not AccessItems are ignored. The target reparses the source's original
     // text into its existing subject list, so it should have been built with init and have no
     // children yet.
     if (target instanceof AccessItem)  {
         AccessItem item = (AccessItem)target;
         item.m_orgACIStr = m_orgACIStr;

         // parse the source so that item gets parsed
         int [ ] offset = {0};
         item.parseAccessDefinition(offset, item.m_orgACIStr, false);
     }
   }

   public void reset() {
     // Clears the three values parsing stores through the superclass; main calls this between
     // sample lines. Failures are reported, not thrown.
     try {
       setProp(PR_TO_WHAT, "");
       setProp(PR_BY_WHOM, "");
       setProp(PR_ACCESS_RIGHT, "");
     } catch (Exception e) {
       unexpectedException(e);
     }
   }

   public void
   update() throws PropertyException {
      // The list is brought up to date before it is saved; a false save result becomes a
      // PropertyException carrying a localized message.
      m_accessList.update();
      if ( ! m_accessList.saveAccessList())
          throw new PropertyException(LDAPLang.getStrCannotUpdateServer());
   }

    public boolean isEntry() { return m_toWhat.isEntry(); }
    public boolean isAttr() { return m_toWhat.isAttr(); }

   public void saveChanges(int options) throws SaveChangeException {

   }

   public void
   cleanup() {

       // Drops every reference the item holds; most methods read these fields, so the item must
       // not be used after this call.
       m_parent = null;
       m_accessList = null;
       m_toWhat = null;
       m_bySubjects = null;
       m_userRights = null;
       m_orgACIStr = null;
   }

   public static void
   main(String args [ ]) {
       // Debug harness: must be set before the constructor, which copies it into the item's debug
       // flag.
       Root.debugAccessItemEntry = true;
       AccessItem                aci = new AccessItem();
       SelectAccessToWhat        swhat = new SelectAccessToWhat();
       SelectAccessByWhom        swhom = new SelectAccessByWhom();
       SelectAccessPermissions   sperm = new SelectAccessPermissions();
       int [ ]                   offs = new int [1];
       String []                 subjects = {
           "access to entry by dnAttr=(manager) BindMode=(Anonymous) (read)",
           "access to entry by BindMode=(Anonymous) * (read)"
       };


       aci.setDebug(true);
       for (int i=0; i<subjects.length; i++) {
           aci.debugMessageLn("+++++++++++++++++++++++++++++++++++++++++++");
           // The offset array is shared and advanced by parsing, so it is reset for each sample
           // line.
           offs[0] = 0;
           aci.debugMessage("in >");
           aci.debugMessageLn(subjects[i]);
           // Parsed in configured mode, the only mode that works on an item built with the default
           // constructor, since it adds no children to the null subject list.
           aci.parseAccessDefinition(offs, subjects[i], true);
           try {
               // The subject text stored by the last parsed clause is handed to the by-whom
               // parser, whose fields are then printed.
               swhom.parse((String)aci.getProp(PR_BY_WHOM));
               swhom.setDebug(true);
               swhom.debugMessageLn("   bindMode = "+swhom.getProp(SelectAccessToWhat.PR_BIND_MODE));
               swhom.debugMessageLn("   type = "+swhom.getProp(SelectAccessToWhat.PR_TYPE));
               swhom.debugMessageLn("   dn = "+swhom.getProp(SelectAccessToWhat.PR_DN));
               swhom.debugMessageLn("   dnAttr = "+swhom.getProp(SelectAccessToWhat.PR_DNATTR));
               swhom.debugMessageLn("   groupAttr = "+swhom.getProp(SelectAccessToWhat.PR_GROUPATTR));
               swhom.debugMessageLn("   guidAttr = "+swhom.getProp(SelectAccessToWhat.PR_GUIDATTR));
               swhom.debugMessageLn("   group = "+swhom.getProp(SelectAccessToWhat.PR_GROUP));
               swhom.debugMessageLn("   addedObjectConstraint = "+swhom.getProp(SelectAccessToWhat.PR_ADDEDOBJ_FILTER));
               swhom.reset();
           } catch (PropertyException ex) { System.out.println (ex.getMessage()); }
           // Clears the stored values so the next sample starts from empty properties.
           aci.reset();

       }

   }
}
