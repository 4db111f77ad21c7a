/*
 * Presents one server instance as a read-only node. getProp reports the instance name as its base
 * number and infers the process type from the DN. It builds a two-tab object list from a
 * status/command view and the configuration set handed in through setConfSet. Ids it does not
 * handle go to the base class, and saving does nothing.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/** ProcInst -  class representing the Proc Instance
 *
 */

public class ProcInst extends ProcBase {
   static final int PR_PROC_TYPE = 1060864;
   static final int PR_INST_NAME    = 2113536; /* attr "cn"            */

   /**
    * Stays null until setConfSet is called, in which case the second tab entry is null.
    */
   ProcConfSet m_cs;

   private void  init(){
    m_cs=null;
        registerProp (PR_INST_NAME,       LDAPLang.getStrInstNamePlbl       (), LDAPLang.getStrInstNamePdsc       ());
        // The parent's "dn" attribute property is removed from this node when a parent is set.
        if (m_parent != null) {
          unregisterProp (m_parent.getAttrPropId ("dn"));
        }
    
    
   }
   public ProcInst(){
    super (); init ();
   }

   public ProcInst(Root root,  String path, String name, Object[] destProps){
    super(root, path, name, destProps);
    init();
        // The display name is the label followed by the base number, e.g. the label then 3 for
        // base number 3.
        m_displayName = LDAPLang.getStrInstNamePlbl () + getBaseNum ();
   }

  /**
   * get iface property - used by the framework to get a values from entry
   * members. This method can be optionally overridden to validate, or perform
   * other operations.
   *         @param id the id of the property
   *         @return the property value, null if there is no such property
   * @exception PropertyException
   */
  public Object getProp(int id) throws PropertyException
  {
    Object obj = null;

    switch( id )
    {
      case PR_PROC_TYPE:
          // indexOf > 0 needs the text after position 0. "repl" is tested first, so a DN with both
          // strings reports the replication type.
          if (getDn().toLowerCase().indexOf("repl") > 0)
             return LDAPLang.getStrReplType();
          else if (getDn().toLowerCase().indexOf("odisrv") > 0)
            return LDAPLang.getStrMetaType();
          else
            return LDAPLang.getStrEditorTitle9();
      case PR_EDITOR_TITLE:
            return LDAPLang.getStrEditorTitle24();

      case PR_INST_NAME      :
        obj = new Integer(getBaseNum ());
        break;

      case PR_ACCESS         :
        obj = new Integer( 1 );
        break;

      // Status is 1 while the entry is not valid, otherwise 1056772.
      case PR_STATUS:
        if (!m_bValid)
          obj = new Integer(1);
        else
          obj = new Integer(1056772);
        break;

      case PR_GRID_VIEW_TAB_HELPTOPIC_LIST:
        // Three help topics, paired by index with the three help files below.
        obj = new String[] { 
                                                  "view_configset_general" ,
                                                  "view_debug_flags",
                                                  "view_ssl_settings"} ;
        break;

      case PR_GRID_VIEW_TAB_HELPFILE_LIST:
        obj = new String[]{ RootList.getHelpBaseFileName(),
                                                    RootList.getHelpBaseFileName() , 
                                                    RootList.getHelpBaseFileName()      
                                                   };
        break;

      case PR_TAB_OBJ_LIST:
        {
                // First entry is a view carrying PR_STATUS and PR_COMMAND_LIST; second is the
                // assigned configuration set.
                IAdminProp[] ps = new IAdminProp[2];
                int i = 0;
                obj = new AdminPropView ( this, new int[] {
                                                     PR_STATUS,
                                                     PR_COMMAND_LIST
                                                   },
                                                   new Object[] {
                                                     new Integer(8196),
                                                     null
                                                   } );
                ps[i++] = (AdminPropView)obj;
        ps[i++] = m_cs;
              obj = ps;
        }
        break;

      // No commands are offered for an instance.
      case PR_COMMAND_LIST:
         obj = null;
         break;

      default :
            return  super.getProp (id );
    }

    return obj;
  }

  public void setProp(int id, Object obj ) throws PropertyException {

    switch(id)
    {
      default :
        super.setProp(id, obj);
    }
  }

    public void setConfSet(ProcConfSet cs) {
        m_cs = cs;
    }

  /**
   * Nothing is written back, in line with isReadonly returning true.
   */
  public void saveChanges (  ) {
  }

    public boolean isReadonly () {
        return true;
    }
}
