package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**  class representing ProcInsts object
 *
 *
 */

public class ProcInsts extends ProcBases {

   /**
    * The base class gets the domain as given. m_basedn is then replaced with its registry form.
    */
   public ProcInsts(Root root, String domain, Proc proc){
     super(root, domain, proc);
     m_basedn = toRegistry (domain);
     m_tabName = LDAPLang.getStrTabName2 ();
     setDisplayName(LDAPLang.getStrTabName2 ());
     setIconName     ( "images/msprocs.gif");
     setSampleChild(     new ProcInst());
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
    int i = 0 ;
    Object obj = null;

    switch(id)
    {

      // Only refresh is offered. Its setProp of PR_CMD_STATUS matches the refresh command in ProcConfSets.
      case PR_COMMAND_LIST :
        obj = new IAdminProp[1];

        ((IAdminProp []) obj)[i++] = new CommandProp(this,
                                            -5,
                                            LDAPLang.getStrCmdRefresh (),
                                            LDAPLang.getStrRefreshDescp5   () + "...",
                                            "images/refresh.gif");
      ((IAdminProp [])obj)[i-1].setProp (PR_CMD_STATUS, new Integer(4));
       break;
      default :
            return  super.getProp (id );
    }

    return obj;
  }

  public void setProp(int id, Object obj ) throws PropertyException
  {
	     super.setProp(id, obj);
  }

  public IAdminProp  doCommand( IAdminProp command )
              throws PropertyException  {
    try{
      int cmdId = ((Integer)command.getProp (PR_CMD_ID)).intValue ();
      switch ( cmdId ) {

        case -5 :
            refresh( command );
            return null;

        default :
            return null;
      }
    }catch( PropertyException propE ) {
        throw propE;
    }catch( Exception e ){
       e.printStackTrace();
       throw new PropertyException( e ) ;
    }
  }

  /**
   * Children are fixed up only after the base load completes.
   */
  public void loadProcDetails() throws PropertyException {
        super.loadProcDetails ();
        fixChildren ();
  }

  /**
   * A DN containing "metadird" after position 0 maps to a fixed DN. Otherwise the DN must contain
   * "config", or substring throws. Everything before its first occurrence is kept, so
   * "cn=x,cn=subconfigsubentry" becomes "cn=x,cn=subregistrysubentry".
   */
  String toRegistry (String dn) {
        if (dn.indexOf("metadird") > 0)
                return ("cn=odisrv, cn=subregistrysubentry") ;
        else
                {
           String search = new String ("config"); /*for repl case*/
           dn = dn.substring (0, dn.indexOf (search)) + "registrysubentry";
           if (debug) {
             debugMessageLn ("new baseDN=" + dn);
           }
           return dn;
          }
  }

  /**
   * Gives each instance the configuration set its orclconfigset value names.
   */
  void fixChildren () {
        AdminList sets = m_process.getConfSets();
        for (int i = 0; i < countChildren(); i++) {
          ProcInst inst = (ProcInst) nthChild(i);
          String[] set = inst.getValues("orclconfigset");
          for (int k = 0; set != null && k < sets.countChildren(); k++)
            if (((ProcConfSet) sets.nthChild(k)).getBaseNum() == inst.parseBaseNum(set[0]))
              inst.setConfSet((ProcConfSet) sets.nthChild(k));
        }
  }
  /**
   * Unlike ProcConfSets.refresh, this does not notify m_process. The PR_STATUS_MESSAGE events bracket the
   * refresh, ending with "finish".
   */
  public void refresh( IAdminProp command )
                throws PropertyException  {
    ((CommandProp)command).sendAdminPropertyChangeEvents(
                                      PR_STATUS_MESSAGE, null );
    m_children = null;
    sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
    ((CommandProp)command).sendAdminPropertyChangeEvents(
                                      PR_STATUS_MESSAGE, "finish");
    return ;
  }
}
