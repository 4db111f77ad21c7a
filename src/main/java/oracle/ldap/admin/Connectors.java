/*
 * Lists the connector profile entries found under a fixed directory entry and offers create,
 * create-like and edit commands on them. The constructor stores the parent, the meta configuration
 * set and the holder, then searches the server through findEntry with this list as the callback
 * object, and then builds the command list. doCommand dispatches on the command id. Ids -8 and -10
 * return a NewProcConnector dialog and invalidate the child list, -51 returns the first selected
 * entry, -9 deletes it from the directory and the list, and -5 reloads everything from the server.
 * The isConfigNewObject flag is passed into each new-connector dialog and can be read or replaced
 * through the status getter and setter.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Presents the Connectors to the administrator.
 */
public class Connectors extends AdminList implements ICommandParent
{
   /**
    * Search base used by loadConnectors; every listed connector comes from below this entry.
    */
   static final String DN_CONN_PROFILE = "cn=subscriber profile,cn=changelog subscriber, cn=oracle internet directory";
   static final String CONN_RDN_PREFIX = "orclODIPAgentName=";
   /**
    * Meta configuration set handed to each NewProcConnector dialog this list creates.
    */
   ProcMetaConfSet m_confSet;
   IAdminProp[] _cmdList;
   // current selection, used for create like
   IAdminProp[] m_selection = null;
   /**
    * Stored only so that getHolder can return it.
    */
   ProcConfSets m_holder=null;
   //flag to determine if the configuration set is a new set
   boolean isConfigNewObject=false;
/**
 * constructor for the list of connectors
 */
    public Connectors(Root p, ProcMetaConfSet props,ProcConfSets holder,boolean isNewObject) {
         // The child list starts empty and is filled by the search in loadConnectors.
         super(p, new Vector());
         m_confSet=props;
         isConfigNewObject=isNewObject;
         m_holder=holder;
         setSampleChild(new SampleProcConnector(p));
         // Load failures go to unexpectedException instead of being thrown, so construction still
         // finishes and the command list is still built.
         try {
            loadConnectors();
         } catch (Exception ex) {
            unexpectedException(ex);
         }
         buildCmdList();
   }

      public void buildCmdList() {
        try {
            // Has exactly three slots, one per command added below, so adding a command means
            // enlarging the array.
            _cmdList=new CommandProp[3];
            int j=0;
            // -8: new object, -10: create like, -51: edit
            _cmdList[j++]=new CommandProp(this,-8,LDAPLang.getStrCreateNewPlbl(), LDAPLang.getStrCreateProfileDesc(), "images/create.gif");
            _cmdList[j++]=new CommandProp(this,-10,LDAPLang.getStrCreateLikeLabel(),LDAPLang.getStrCreateLikeProfileDesc(), "images/createlike.gif",1,1);
            _cmdList[j++]=new CommandProp(this,-51,LDAPLang.getStrEditLabel(),LDAPLang.getStrEditLabel(), "images/edit.gif", 1, 1);
            setCommandList(_cmdList);
        } catch(Exception exc) {
            unexpectedException(exc);
        }
    }

    /**
     * Returns fixed values for the ids listed here and delegates every other id to AdminList.
     */
    public Object getProp(int propId) throws PropertyException {
      switch(propId) {
         case PR_HELP_TOPIC: return "integration_profiles_dialog_box";
         case PR_EDITOR_TITLE: return LDAPLang.getStrConnectors();

         case PR_HELP_BASE_FILE_NAME: return RootList.getHelpBaseFileName();
         case PR_EM_HELP_BASE_FILE_NAME: return RootList.getEMHelpBaseFileName();

         case 1638408: return "images/msprpms.gif";
         case PR_TABLE_STATUS: return new Integer(35136);
         case PR_STATUS: return new Integer(66);
         case 3081366: return new Integer(12);

      }
      return super.getProp(propId);
   }

   public void setProp(int propId, Object value) throws PropertyException {
         switch(propId) {
            // Keeps the latest table selection, and the value is still passed on to the
            // superclass.
            case PR_TABLE_SELECTION:   // selected entries
                    m_selection = ((IAdminProp[]) value);
                    break;
            default:
                    break;
         }
        super.setProp(propId, value);
   }




    /**
     * Requests all attributes of the entries under DN_CONN_PROFILE and passes this list as the
     * callback target for the results.
     */
    void loadConnectors() throws PropertyException {
       boolean debug=Root.debugConfMgmt;
       // Constants used in parameter passed to findEntry.
        String[]  attributesToSearch = { "*" };
        int[] scopes = { 7 };
        String[] objectClassAttr = { "objectclass" };

        int sizeLimit = DirTree.m_sizeLimit;
        int timeLimit = DirTree.m_timeLimit;
        // use in callback context to accumulate error messages needs to be cleared prior to
        // every findEntry call
        ((AdminProp)m_parent).setErrorMessage("");
        try {
            ((Root)m_parent).m_serverAccess.findEntry(
                             attributesToSearch, scopes,DN_CONN_PROFILE,
                             false, null,this, sizeLimit,
                             timeLimit, objectClassAttr);
        } catch (Exception ex) {
           if(debug)
              debugMessageLn(ex.getMessage());

           // Wrapping the exception lets refresh propagate it, while the constructor only reports
           // it.
           throw new PropertyException(ex);
        }
        // Errors gathered by callbacks are only printed in debug mode and are never thrown, so a
        // partial load still returns normally.
        String errorMsg = ((AdminProp)m_parent).getErrorMessage();
        if (!errorMsg.equals("")) {
           if(debug)
               debugMessageLn(errorMsg);
        }
    }

    public IAdminProp doCommand(IAdminProp invoker) throws PropertyException {

        IAdminProp ap = null;
        try {
            // A missing or non-Integer id fails here and ends up in the generic catch, which
            // rethrows it as a PropertyException.
            int cmd = ((Integer)invoker.getProp(PR_CMD_ID)).intValue();
            if (cmd == -8) {             // new object
                NewProcConnector ndlg =
                    new NewProcConnector((Root)m_parent, "", "", null, false, m_confSet,this,isConfigNewObject);

                makeInvalid();       // since children list no longer valid
                return ndlg;
            } else if (cmd == -9) {      // delete object
                IAdminProp[] objlist =
                    (IAdminProp[]) invoker.getProp(PR_TABLE_SELECTION);
                // With several rows selected, only the first one is deleted.
                if(objlist != null) {
                  Entry entry = (Entry) objlist[0];
                  delete(entry);
                }
            } else if (cmd == -51) {     // edit object
                IAdminProp[] objlist =
                    (IAdminProp[]) invoker.getProp(PR_TABLE_SELECTION);
                if(objlist != null) {
                  // The caller edits the selected node itself, so no dialog is created.
                  return objlist[0];    // just return selected node
                }
            } else if (cmd == -10) {     // create like
                IAdminProp[] objlist =
                    (IAdminProp[]) invoker.getProp
                    (PR_TABLE_SELECTION);
                NewProcConnector ndlg = null;
                ProcConnector sap = null;
                  if(objlist != null) {
                      sap = ((ProcConnector) objlist[0]);
                  }

                // The new dialog is seeded with the selected connector's message and attributes,
                // and its name is left empty.
                ndlg = new NewProcConnector((Root)m_parent, "",
                                        sap.getDisplayMsg(),
                                        sap.getAttributes(), true, m_confSet,this,isConfigNewObject);
               makeInvalid();               // since children list no longer valid
               return ndlg;
            } else if (cmd == -5){       // refresh
                // Refresh is handled by the refresh method below.
                refresh(invoker);
            } else
                return ap;
        } catch (PropertyException pex) {
            throw pex;
        } catch (Exception exc) {
            throw new PropertyException(exc);
        }
    return ap;
   }
   /**
    * The invoker's status message is cleared at the start and set to "finish" at the end. Clearing
    * m_children and notifying the tree and table views first makes both drop their old rows before
    * the reload and update.
    */
   public void refresh(IAdminProp invoker) throws PropertyException {
       ((CommandProp)invoker).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);
        // remove all the entries -- reload from server
       m_children = null;
       sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
       sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, null);
       loadConnectors();                // reload the list of connectors
       update();
       ((CommandProp)invoker).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
   }
    void delete(Entry obj) throws PropertyException {
      // The entry is deleted from the directory first. It is removed from the local list only when
      // deleteEntry succeeds; otherwise Root's error message is thrown and the list stays
      // unchanged.
      if(!((Root)m_parent).deleteEntry(obj)) { // delete the object from dir
         throw new PropertyException(((Root)m_parent).getErrorMessage());
      }
      removeChild(obj); // remove entry from the list of children
    }
    public void saveChanges(int c)throws SaveChangeException {

    }

   public ProcConfSets getHolder()
   {
      return m_holder;
   }

   /**
    * Returns the flag from the constructor or from the last setConfSetStatus call. Dialogs created
    * afterwards receive this value.
    */
   public boolean getConfSetStatus()
   {
      return isConfigNewObject;
   }

   /**
    * Affects only dialogs created after this call; dialogs already open keep the value they were
    * given.
    */
   public void setConfSetStatus(boolean isNewObject)
   {
      isConfigNewObject=isNewObject;
   }
}
