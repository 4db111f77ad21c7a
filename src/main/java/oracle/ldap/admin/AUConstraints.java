/*
 * Keeps the list of AUConstraint entries found under a fixed container DN. The list is loaded
 * lazily the first time rows or tree children are asked for. The search passes this object as the
 * receiver of results. The root's error message is then read to set the size and time-limit flags,
 * or to throw. refresh cleans up and drops the current children, then reloads them. m_children
 * being null means "not loaded".
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.ServerDownException;

public class AUConstraints extends AdminList implements ICommandParent
{
    /**
     * Set by loadAUConstraints from the search error text; both are cleared at the start of each
     * check.
     */
    boolean m_sizeLimit_err = false;
    boolean m_timeLimit_err = false;
    public AUConstraints()
    {
        super();
    }

    public AUConstraints(Root parent)
    {
        super(parent);
        setDisplayName(LDAPLang.getStrAUConstraintMgmt());
        init();
    }
    void init()
    {
        setIconName("images/auniqmgmt.gif");
        setSampleChild(new AUConstraint());
        // Null marks the list as not yet loaded, so the first row request triggers a search.
        m_children = null;
    }

    public void registerMessages()
    {
        super.registerMessages();
    }

    public Object getProp(int id)
    throws PropertyException
    {
        switch (id)
        {
        case PR_STATUS_MESSAGE: // status text
            if (m_children != null)
                return m_children.size() + " " + LDAPLang.getStrAUConstraintEntries();
            return "0 " + LDAPLang.getStrAUConstraintEntries();
        case PR_HELP_TOPIC: // help context
            return "ods_cs_Attribute_Uniqueness_Management";
        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();

       case PR_STATUS:
          return  new Integer(3145796);

        case PR_TABLE_COMMAND_LIST: // commands
          // Create (-8) and refresh (-5) commands; only refresh gets a command status.
          IAdminProp [] cmd = new  IAdminProp[2];
          int index=0;
          cmd[index++] =  new CommandProp(this, -8, LDAPLang.getStrCreateLabel1(), LDAPLang.getStrCreateDescp3(), "images/create.gif");

          cmd[index++] =  new CommandProp(this, -5, LDAPLang.getStrCmdRefresh(),  LDAPLang.getStrCmdAUConstraintRefresh() + "...", "images/refresh.gif");
          cmd[index-1].setProp(PR_CMD_STATUS, new Integer(4));

          return cmd;
        case PR_TABLE_ROW_LIST:
        case PR_TREE_VIEW_CHILDREN_LIST:
          // A ServerDownException is rethrown. Other load failures raise the no-entry message only
          // when nothing was loaded, so a partial result is still shown.
          if (m_children == null) {
              try {
                  loadAUConstraints();
              }
              catch (PropertyException ex) {
                  if ( ex.getRealException() instanceof ServerDownException) {
                      throw ex;
                  }
                  if (m_children == null) {
                      throw new PropertyException(LDAPLang.getStrNoAUConstraintEntry());
                  }
              }
          }
         // Rows are sorted by display name. An empty or unloaded list returns null.
         if (m_children != null && m_children.size() > 0) {
              try {
                  AdminSort.qsort(m_children, PR_DISPLAY_NAME, true);
              } catch (Exception ex) {
                  throw new PropertyException(ex);
              }
                  return AdminProp.vectorToObjectArray(m_children);
              }
              return null;
        default:
            return super.getProp(id);

        } /* switch  */
    }

    public void setProp(int id, Object val)
    throws PropertyException
    {
        super.setProp(id, val);
    }


    /**
     * The root error message is cleared before the search, so any text afterwards comes from this
     * search. Without SSL, only the "=3\n" and "=4\n" markers are acted on, and other errors are
     * ignored. With SSL, any non-empty message lacking "=106\n" throws. Each marker must sit after
     * position 0 to count.
     */
    public void loadAUConstraints()
    throws PropertyException {

        //make a search call to the server and load AUConstraints

        String filters[] = {"*"};

        int scopes[] = {7};
        String attributes[] = {"*"};
        String objectClassAttr[] = {"objectclass"};

        // Size and time limits come from DirTree's static settings.
        int sizeLimit = DirTree.m_sizeLimit;
        int timeLimit = DirTree.m_timeLimit;

        ((AdminProp)m_parent).setErrorMessage("") ;

        try
        {
	    ((Root)m_parent).m_serverAccess.findEntry(
	          filters,
                  scopes,
                  "cn=unique,cn=common,cn=products,cn=oraclecontext",
		  false,
                  attributes,
                  this,
                  sizeLimit,
                  timeLimit,
                  objectClassAttr);

        }
        catch (Exception ex)
        {
            throw new PropertyException(ex);
        }

        String msg = "";
        msg = ((AdminProp)m_parent).getErrorMessage();
        m_timeLimit_err = m_sizeLimit_err = false;

        // Example: a non-SSL message "...=4\n" sets m_sizeLimit_err and returns without throwing.
        if (!msg.equals("") && !Root.SSLEnabled) {
            if (msg.indexOf("=3\n") > 0) {
                m_timeLimit_err = true;
                return;
            }
            else if (msg.indexOf("=4\n") > 0) {
                m_sizeLimit_err = true;
                return;
            }
        }

		if (!msg.equals("") && Root.SSLEnabled) {
            if(msg.indexOf("=106\n") < 0 ) {
				throw  new PropertyException(msg);
			}
		}

    }

    /**
     * -8 returns a new NewAUConstraint bound to this list; -5 refreshes; every case returns null
     * except create.
     */
    public IAdminProp doCommand(IAdminProp cmd)
        throws PropertyException
    {
        int id = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();
        switch (id)
        {
        case -8: // create
             return new NewAUConstraint((Root)m_parent, this);
        case -5: // refresh
          refresh(cmd);
          break;
        } // switch
        return (null);
    }

    /**
     * Sends a busy event (null message), then "finish". If refresh throws, the finish event is
     * never sent.
     */
    public void refresh(IAdminProp cmd)
        throws PropertyException
    {
        /* send the BUSY_Flag */
        ((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);

        refresh();

        /* send the FINISH  flag */
        ((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");

    }

    /**
     * Each child is cleaned up before removal. m_children is then set to null, so a later row
     * request searches again if this load added nothing.
     */
    public void refresh()
    throws PropertyException
    {

        if (m_children != null)
        {
            for (int i=0; i<m_children.size(); i++)
            {
            	((AUConstraint)m_children.elementAt(i)).cleanup();
            }
            m_children.removeAllElements();
        }
        m_children = null;

        loadAUConstraints();

        update();

        Runtime.getRuntime().gc();
    }

    public void update()
    {
        super.update();

        if (m_children != null)
        {
            setStatusMessage(m_children.size() + LDAPLang.getStrAUConstraintsFound());
        }
    }

    /**
     * m_parent is dropped first, then each child is cleaned up, leaving the list unusable until
     * rebuilt.
     */
    public void cleanup()
    {
        m_parent = null;
        for (int i=0; i<countChildren(); i++)
        {
            AUConstraint child = (AUConstraint)nthChild(i);
            child.cleanup();
        }
        m_children = null;
    }
}
