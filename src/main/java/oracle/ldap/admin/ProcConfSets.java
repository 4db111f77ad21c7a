/*
 * Lists the configuration sets that sit under one server process node and runs the commands for
 * them. getProp offers "create like" as the table command, and "create" plus refresh as the node's
 * commands; it hides them on a replication server, and "create like" is also hidden on a meta
 * server. doCommand maps each command id to an action: the two create ids build a NewProcConfSet
 * from the first child set, using an id from computeNewSetId. Refresh clears the cached children.
 * updateHolders marks the meta sets whose connector list holds a given DN.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 *  class representing server configuration sets
 *
 */

public class ProcConfSets extends ProcBases implements ICommandParent {
  public ProcConfSets( Root root, String strBaseDN,
                                Proc proc ){
     super ( root, strBaseDN ,proc);
     m_tabName = LDAPLang.getStrTabName1 ();
     setDisplayName(LDAPLang.getStrDisplayName12  ());
     setIconName     ( "images/msprpms.gif");
     setSampleChild  (  new ProcConfSet (root)) ;
  }


   /**
    * After the base update, the owning process is told its tree children changed, when one is
    * attached.
    */
   public void update (  ) {
       super.update();
       if ( m_process != null )
          m_process.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
   }

  public Object getProp(int id) throws PropertyException
  {
    int i = 0 ;
    Object obj = null;

    switch(id)
    {
      // Table command: a single "create like" command, id -10, which doCommand handles.
      case PR_TABLE_COMMAND_LIST :
        /* we don't support create like in replicas */
        if (m_process.isREPLServer())
          return null;
        if (m_process.isMETAServer())
          return null;
        obj = new IAdminProp[1];
        ((IAdminProp []) obj)[i++] = new CommandProp(this,
                                            -10,
                                            LDAPLang.getStrCreateLikeLabel2   (),
                                            LDAPLang.getStrCreateLikeDescp6   (),
                                            "images/create.gif",
                                            1,
                                            0);
        return obj;


      // Node commands: create (-8) and refresh (-5); refresh alone is given PR_CMD_STATUS 4.
      case PR_COMMAND_LIST :


        /* we don't support create in replicas */
        if (m_process.isREPLServer())
          return null;

        obj = new IAdminProp[2];

        ((IAdminProp []) obj)[i++] = new CommandProp(this,
                                            -8,
                                            LDAPLang.getStrCreateLabel2 (),
                                            LDAPLang.getStrCreateLikeDescp6   (),
                                            "images/create.gif");

       ((IAdminProp []) obj)[i++] = new CommandProp(this,
                                            -5,
                                            LDAPLang.getStrCmdRefresh (),
                                            LDAPLang.getStrRefreshDescp4   () + "...",
                                            "images/refresh.gif");
      ((IAdminProp [])obj)[i-1].setProp (PR_CMD_STATUS, new Integer(4));
       return obj;

      default :
            return  super.getProp (id );
    }
  }

  public void setProp(int id, Object obj ) throws PropertyException
  {
     super.setProp(id, obj);
  }

  public IAdminProp  doCommand( IAdminProp command )
              throws PropertyException  {
    try{
      // A PR_CMD_ID that is not an Integer fails the cast and goes to the generic catch below.
      int cmdId = ((Integer)command.getProp (PR_CMD_ID)).intValue ();
      switch ( cmdId ) {
        case -10:
          // Both create ids copy the attributes and DN of child 0, so with no children nothing is
          // built unless the meta-server branch below applies.
          if (countChildren () > 0) {
            ProcConfSet firstSet;
            firstSet = (ProcConfSet)m_children.elementAt (0);
            // The two create ids differ only in the boolean passed here: true for -10, false for
            // -8.
            return  new NewProcConfSet ((Root)getParent(), getProc(), this, firstSet.getAttributes (), firstSet.getDn (), true, computeNewSetId ());
          }
          break;

        case -8 :
          if (countChildren () > 0) {
            ProcConfSet firstSet;
            firstSet = (ProcConfSet)m_children.elementAt (0);
            return  new NewProcConfSet ((Root)getParent(), getProc(), this, firstSet.getAttributes (), firstSet.getDn (), false, computeNewSetId ());
          }
          // Only reached when there are no children: a meta server then gets a ProcMetaConfSet.
          if (m_process.isMETAServer())
          {
            return new ProcMetaConfSet( (Root) getParent ( ), m_process);
          }
          break;

        case -5 :
            refresh( command );
            return null;

        default :
            return null;
      }
      // Reached when a create command had nothing to build from.
      return null;
    }catch( PropertyException propE ) {
        // PropertyException passes through unchanged; any other exception is printed and wrapped.
        throw propE;
    }catch( Exception e ){
       e.printStackTrace();
       throw new PropertyException( e ) ;
    }
  }
  /**
   * Returns the lowest id from 1 to 999 that no child uses, as a string. For example, children
   * holding 1, 2 and 4 give "3". When there are still no children after a load, or that load
   * throws, the result is "1". When all 999 ids are taken it also returns "1".
   */
  String computeNewSetId () {
    int baseNumber;
    Vector inUse;
    Object pid;
    baseNumber = countChildren ();
    try {
      if (baseNumber == 0) {
        // With no cached children, the set details are loaded first, so existing ids are seen.
        loadProcDetails ();
        baseNumber = countChildren ();
        if (baseNumber == 0) {
          return "1";
        }
      }
    }catch (PropertyException pe) {
    }
    inUse = new Vector ();
    for (int i = 0; i < baseNumber; i++) {
      ProcConfSet confSet;
      confSet = (ProcConfSet)m_children.elementAt (i);
      try {
        // A child's id is read from property 1048577, falling back to its base number when that is
        // null.
        pid = confSet.getProp (1048577);
        if (pid == null) {
          pid = new Integer (confSet.getBaseNum ());
        }
        inUse.addElement (pid);
      }catch (Exception e) {
        // A child whose id can't be read is reported and left out, so its id may be handed out
        // again.
        unexpectedException (e);
      }
    }
    //
    // look for the first missing id
    //
    for (int i = 1; i < 1000; i++) {
      pid = new Integer (i);
      if ( !inUse.contains ( pid ) ) {
        return pid.toString ();
      }
    }
    return "1";
  }
  public void refresh( IAdminProp command )
    throws PropertyException
  {
    ((CommandProp)command).sendAdminPropertyChangeEvents(
                                      PR_STATUS_MESSAGE, null );
    // Drops the cached child list. The PR_STATUS_MESSAGE events before and after bracket the whole refresh,
    // ending with "finish".
    m_children = null;
    // The process is notified before this node itself.
    if ( m_process != null )
        m_process.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
    sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
    ((CommandProp)command).sendAdminPropertyChangeEvents(
                                        PR_STATUS_MESSAGE, "finish" );
  }

  /**
   * Does nothing unless the process is a meta server. It then casts every child to
   * ProcMetaConfSet.
   */
  public void updateHolders(String dn) throws PropertyException
  {
    if (m_process.isMETAServer() != true) return;
    ProcConnector mc;
    AdminList cl;
    int i, cc, holdercount;
    holdercount = countChildren();
    for (i=0; i < holdercount; i++)
    {
      ProcMetaConfSet mcs = (ProcMetaConfSet)nthChild(i);
      cl = mcs.getConnectorList();
      // The connector list is loaded on demand when empty, so the DN comparison sees the real
      // connectors.
      if (cl.countChildren() == 0)
        mcs.loadConnectors();
      cc = cl.countChildren();
      for (int j=0; j < cc; j++)
      {
        mc = (ProcConnector) cl.nthChild(j);
        // DNs are compared ignoring case. The first match sets the refresh flag and stops scanning
        // that set.
        if (mc.getDn().equalsIgnoreCase(dn))
        {
          mcs.updateRefreshFlag();
          break;
        }
      }
    }
  }
}
