package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/** This class shows the ACI list of an Access Control Subentry or Entry
 */
public class AccessList extends List implements ICommandParent
{
     static final String ORCLACI           = "orclaci";
     static final String ORCLENTRYLEVELACI = "orclentrylevelaci";

     /**
      * Command id of the New command, answered in doCommand with a fresh NewAccessItem. It must
      * differ from the -10, -9 and -5 ids used by the other commands of this list.
      */
     static final int CMD_NEW              = -8;

     //-- ACL in an Access Control Subentry or assigned attribute of an entry
     String    m_subACLDn;

     public String getDn()
     {
          return m_subACLDn;
     }


     public void   setDn(String newDn)
     {
          m_subACLDn = newDn;
     }

     String    m_attrType;
     Entry     m_entry;
     /**
      * One sample item shared by every AccessList; init hands it to setSampleChild.
      */
     static AccessItem m_sampleAccessItem = new AccessItem();
     AccessCtrlPoint   m_acp;

     /** Default Constructor */
     public AccessList()
     {
     }


     /** Constructor
      * @param parent The parent root
      * @param subACLName The fully qualified name of the Access Control Subentry
      */
     public AccessList( Root parent, String subACLName )
     {
          super(parent, null);

          init( parent, subACLName );
          m_attrType = Root.ACCESSDIRECTIVE;
     }


     /**
      * Constructor.
      *
      * @param parent is the parent root.
      * @param subACLName is the fully qualified name of the Access Control
      *   Subentry
      * @param attrType is one of the access control attribute,
      * such as orclaci, orclentrylevelaci, etc.
      */
     public AccessList( Root parent, String subACLName, String attrType,
          Entry entry )
     {
          super(parent, null);

          init( parent, subACLName );
          m_attrType = attrType;
          m_entry    = entry;
     }


     /**
      * Returns the DN of the entry this access list belongs to.
      */
     public String getThisEntry() {
          return m_entry.getDn();
     }


     /**
      * Setup shared by both constructors. The DN is kept in m_subACLDn and also set as property
      * 1114113; a PropertyException goes to unexpectedException, so constructors never throw it.
      */
     void init( Root parent, String subACLDn )
     {

          if ( m_sampleAccessItem == null )
               m_sampleAccessItem = new AccessItem();
          setSampleChild( m_sampleAccessItem );
          m_subACLDn     = subACLDn;

          try
          {
               setProp( PR_DISPLAY_NAME, subACLDn );
          }
          catch (PropertyException ex)
          {
               unexpectedException(ex);
          }
     }

     public Object getProp( int propid )
          throws PropertyException
     {
          switch (propid)
          {
               case PR_EDITOR_TITLE:
                    return LDAPLang.getStrEditorTitle4();

               case 1638408:
                    return "images/ldapacl.gif";

               case PR_HELP_TOPIC:
                    return "controlling_access_to_the_directory";

               case PR_HELP_BASE_FILE_NAME:
                    return RootList.getHelpBaseFileName();

               // While disconnected no commands are offered (null). Create-like (-10) and delete
               // (-9) both act on the selected objects.
               case PR_TABLE_COMMAND_LIST:
               {
                    if ( !isConnected() )
                     return null;

                    int     irc = 0;
                    IAdminProp [] cmds = new IAdminProp[2];
                    cmds[irc++] = new CommandProp(this, -10,
                         LDAPLang.getStrCreateLikeLabel1(),
                         LDAPLang.getStrCreateLikeDescp1(),
                         "images/createlike.gif",
                         1, 1);

                    cmds[irc++] = new CommandProp(this, -9,
                         LDAPLang.getStrDeleteLabel4(),
                         LDAPLang.getStrDeleteDescp1(),
                         "images/delete.gif",
                         1, 0);
                    // irc-1 is the command just added, so the confirmation text goes to delete,
                    // not to create-like.
                    cmds[irc-1].setProp(PR_CONFIRM_MESSAGE,
                         LDAPLang.getStrConfirmDelete1());
                    return cmds;
               }
               // Offered whether or not the list is connected: New (CMD_NEW) and refresh (-5),
               // both handled in doCommand.
               case PR_COMMAND_LIST:
               {
                    int     irc = 0;
                    IAdminProp [] cmds = new IAdminProp[2];

                    cmds[irc++] = new CommandProp(this, CMD_NEW,
                         LDAPLang.getStrNewLabel(),
                         LDAPLang.getStrNewDescp(),
                         "images/create.gif");


                    cmds[irc++] = new CommandProp(this, -5,
                         LDAPLang.getStrCmdRefresh(),
                         LDAPLang.getStrRefreshDescp(),
                         "images/refresh.gif");
                    return cmds;
               }

               case PR_TABLE_STATUS:
                    return new Integer(2);

               case PR_ACCESS:
                    return new Integer(35);

               case PR_STATUS:
                    // Flags combined with OR: 1048576 only when there are children, 4 only when
                    // the parent root is connected, 2, 0x200000 and 0x40 always. With children and
                    // connected: 2|1048576|0x200000|0x40|4 = 3145798.
                    boolean isExpandable = m_children!=null && m_children.size()!=0;

                    return  new Integer(2 |
                         (isExpandable? 1048576 : 0) |
                         0x200000 | 0x40 |
                         (m_parent.isConnected()? 4 : 0));
               case PR_NEW_CHILD:
                    // A new NewAccessItem is built on every request; nothing is cached.
                    return new NewAccessItem(this, m_parent);
          }

          return super.getProp( propid );
     }


     /**
      * Return true if a property has duplicates among all elements of a vector
      * @param propid The id of the property to be tested
      * @param val Value of the property
      */
     public boolean areThereDuplicates(java.util.Vector mVector, int propid, Object val )
     {
          // A null vector means this list's own children. True only when count reports more than
          // one match.
          if ( mVector == null )
               mVector = m_children;

          if ( count(mVector, propid, val, 2) > 1 )
               return true;

          return false;
     }


     public IAdminProp doCommand( IAdminProp cmd)
          throws PropertyException
     {
          try
          {
               // The command id must be an Integer property of the command, or the cast fails.
               int            cmdid = ((Integer) cmd.getProp(PR_CMD_ID)).intValue();

               if ( cmdid == CMD_NEW )
               {
                    return (IAdminProp) getProp( PR_NEW_CHILD );
               }

               if ( cmdid == -10 )
               {
                    // Create-like copies only the first selected object into the new item; a null
                    // or empty selection returns null.
                    IAdminProp[] cmdObjs = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);

                    if ( cmdObjs == null || cmdObjs.length == 0 )
                         return null;

                    IAdminProp ai = (IAdminProp) getProp(PR_NEW_CHILD);

                    ((AdminProp)cmdObjs[0]).copyTo(ai);
                    return ai;
               }

               // Every id other than delete ends here. Refresh reloads the ACL through the parent;
               // unknown ids do nothing and return null.
               if ( cmdid != -9 )
               {
                    if ( cmdid == -5 )
                    {
                         // Update the ACL, which is a pseudo entry
                         m_parent.updateACL( this );
                    }
                    return null;
               }


               IAdminProp[] cmdObjs = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);

               if ( cmdObjs == null || cmdObjs.length == 0 )
                    return null;

               // Remove all the other objects
               for ( int i = 1; i < cmdObjs.length; i++ )
                    m_children.removeElement( cmdObjs[i] );

               try
               {
                    // Remove orclaci or orclentrylevelaci attribute if there
                    // is only one child
                    if ( countChildren() == 1 && m_entry != null )
                    {
                         // Checked after the extra selections were dropped. Any attribute type
                         // other than orclaci, compared ignoring case, is handled as
                         // orclentrylevelaci.
                         if ( m_attrType.equalsIgnoreCase(ORCLACI) )
                         { 
                              m_entry.removeOrclACI();
                         }
                         else
                         { 
                              m_entry.removeOrclEntryACI();
                         }
                         return null;
                    }

                    deleteItem( (AccessItem) cmdObjs[0] );
               }
               catch( SaveChangeException scex )
               {
                    // Refresh the AccessList to undo the deletion
                    m_parent.updateACL( this );
                    throw new PropertyException( scex );
               }

               return null;
          }
          catch( PropertyException pcex )
          {
               // Rethrown unchanged so the generic handler below does not wrap it a second time.
               throw pcex;
          }
          catch( Exception ex )
          {
               throw new PropertyException( ex );
          }
     }


     /**
      * Creates the vector on first use. It bypasses addChild, so no change event reaches the
      * access control point.
      */
     void addAccessItem( AdminProp ai )
     {
          if ( m_children == null )
               m_children = new Vector();

          m_children.addElement(ai);
     }


     public Vector getAccessItem()
     {
          return m_children;
     }


     public void setAccessCtrlPoint( AccessCtrlPoint acp )
     {
          m_acp = acp;
     }


     /**
      * The item is written to the server first and added as a child only when that succeeds. If an
      * exception escapes, the status stays on the saving message.
      */
     public void saveNewAccessItem(NewAccessItem ai)
          throws Exception
     {
          setStatusMessage(LDAPLang.getStrSaving() + " " + ai);
          // Clears the previous error so any message left after this call belongs to this save.
          m_parent.setErrorMessage( "" );

          if ( m_parent.saveNewSchemaObject(ai.toString(),
               m_subACLDn, m_attrType) )
          {
               // Add the schema object in m_children
               int[]   orders = new int[1];
               addChild( new AccessItem( m_parent, ai.toString(), orders, this) );
               this.update();
          }

          setStatusMessage(LDAPLang.getStrReady());

     }

     /**  Add a child to this object
       * @param child The child to be added
       */
     public void addChild( Object child )
     {
          super.addChild( child );

          // If no access control point is defined, I can't associate this
          // access control list to the access control point
          if ( m_acp != null )
               m_acp.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST,
               null);
     }

     /**
      * Replaces all values of m_attrType on m_subACLDn with the current children; with none left
      * the attribute is removed. True only when replaceAttributeValue returns 2; false when not
      * bound or on any exception.
      */
     public boolean saveAccessList()
     {
          try
          {
               // No need to commit changes if we are not bound yet
               if ( !m_parent.isBound() )
               {
                     setStatusMessage("Not bound");
                     return false;
               }
               String[]       vals = SubSchema.getSchemaValueArray( getAccessItem() );
               if ( vals == null )
                    vals = new String[0];
               int            err = m_parent.m_serverAccess.replaceAttributeValue(
                    m_subACLDn, m_attrType, vals );

               if ( err == 2 )
                    return true;
          }
          catch( Exception e)
          {
               unexpectedException(e);
          }
          return false;
     }


     public String getErrorMessage()
     {
          return m_parent.getErrorMessage();
     }


     /**
      * The child is removed before saving. If the save fails it stays removed locally and the
      * parent's error message goes into the SaveChangeException; doCommand then refreshes the
      * list.
      */
     public void deleteItem( AccessItem ai )
          throws SaveChangeException
     {

          removeChild(ai);

          // Set the access control attribute
          if ( !saveAccessList() )
               throw new SaveChangeException( getErrorMessage() );

          // If no access control point is defined, I can't associate this
          // access control list to the access control point
          if ( m_acp != null )
               m_acp.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST,
               null);
     }

     public void update()
     {
          super.update();

          if ( m_acp != null )
               m_acp.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST,
               null);
     }


     public AdminProp getEntry()
     {
          return m_entry;
     }


     /**
      * The superclass is cleaned up first. Every child must be an AccessItem, since each one is
      * cast and cleaned up before the vector is emptied.
      */
     public void cleanup()
     {
          super.cleanup();
          
          m_acp = null;
          m_sampleAccessItem = null;
          m_subACLDn = null;
          m_attrType = null;
          m_entry = null;
          m_parent = null;

          if (m_children != null)
          {
              for (int i = 0; i < m_children.size(); i++)
                  ((AccessItem)m_children.elementAt(i)).cleanup();

              m_children.removeAllElements();
          }
          m_children = null;
     }
}
