/*
 * Holds the children of one process, loaded by searching the directory under the process base DN.
 * Children are loaded on demand the first time rows, tree children or column information are asked
 * for. The query base, which starts as the owning process, is passed to the search calls. After
 * each load, children with the same base number are removed, keeping the first of each. The sample
 * child set in the constructor is replaced by the first loaded child.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class ProcBases extends AdminList
{
    // Class types /////////////////////////////////////////////////////////////
    static ProcConfSet m_sampleChild;

    // Data members ////////////////////////////////////////////////////////////
    String          m_basedn;
    Proc	        m_process;
	String			m_tabName;  // Docking tab name
    /**
     * Passed to the search calls in execFunc; it starts as the owning process and can be replaced
     * with setQueryBase.
     */
    AdminProp       m_queryBase;
    boolean			debug = false;

	public ProcBases(Root parent, String dn, Proc process)
	{
		super(parent);

		// Tree Leaf list
		m_children	    = null;

		m_basedn		= dn;
		m_process		= process;
		m_queryBase		= m_process;

        // Docking tab name
        m_tabName       = "Configuration Set ";
        setDisplayName("Configuration Sets");
		setIconName("images/msprpms.gif");
		if (Root.debugConfMgmt)
			setDebug(true);
        if (m_sampleChild == null)
            m_sampleChild = new ProcConfSet(parent);
        setSampleChild((IAdminProp)m_sampleChild);

	}

	/////////////////////////////////////////////////////////////////////////////
	// public Object getProp(int)
	//
	// Description:
	//		Implement IAdminProp interface
	//
	////////////////////////////////////////////////////////////////////////////	
	public Object getProp(int index) throws PropertyException
	{
		Object obj;

		// Make sure the children are loaded before these are answered
		switch(index)
		{
			// Column information depends on the loaded children, so these queries trigger a load
			// first when nothing has been loaded yet. Once a load has run, m_children is non-null
			// even when empty, so no reload happens here.
			case PR_TABLE_COLUMN_COUNT:
			case PR_TABLE_COLUMN_NAME_LIST:
			case PR_TABLE_COLUMN_PROP_LIST:
				if(m_children == null)
					this.loadProcDetails();
				break;
			default:
				break;
		}

		switch(index)
		{
		   case PR_HELP_TOPIC:
				obj = "browsing_configuration_sets";
				break;

		   case PR_HELP_BASE_FILE_NAME:
						obj = RootList.getHelpBaseFileName();
						break;

		   case PR_EM_HELP_BASE_FILE_NAME:
		        obj = RootList.getEMHelpBaseFileName();
				break;

			case PR_STATUS:
				obj = new Integer(3145796);
				break;

			// Rows and tree children come from the same vector, converted to an array after
			// loading when needed.
			case PR_TABLE_ROW_LIST:
			case PR_TREE_VIEW_CHILDREN_LIST:
					if (m_children == null)
						this.loadProcDetails();

					if(debug)
					{
						debugMessageLn("ProcConfSets::PR_TREE_VIEW_CHILDREN_LIST");

						for(int i=0; i<m_children.size(); i++)
						{
							AdminProp val = (AdminProp)m_children.elementAt(i);
							debugMessageLn("child["+i+"] = "+val.getProp(PR_DISPLAY_NAME));
						}
					}
				obj = vectorToObjectArray(m_children);
				break;
			default:
				obj = super.getProp(index);break;
		}

        return obj;
    }
	/////////////////////////////////////////////////////////////////////////////
	// public void setProp(int, Object)
	//
	// Description:
	//		Implement IAdminProp interface
	//
	////////////////////////////////////////////////////////////////////////////	
    public void setProp(int index, Object val) throws PropertyException
    {

		switch(index)
		{
			default:
				super.setProp(index, val);
				break;
		}
	}

    public Proc getProc()
    {
        return m_process;
    }
    public void setQueryBase(AdminProp base)
    {
        m_queryBase = base;
    }
    public AdminProp getQueryBase()
    {
        return m_queryBase;
    }

    ////////////////////////////////////////////////////////////////////////////
    // execFunc
    //
    // Description:
    //		Searches the entries below the base DN into the query base.
    //
    ////////////////////////////////////////////////////////////////////////////
    void execFunc() throws PropertyException
    {
       // Requests all attributes; the scope and the object class filter are passed as arrays to
       // the server access search.
       String []attrs = {"*"};
       int []scope = {7};
       String []oclass = {"objectclass"};
       int sizelimit = ((Root)m_parent).getSizelimit();
       int timelimit = ((Root)m_parent).getTimelimit();


    	  ((AdminProp)m_parent).setErrorMessage("");

        try
        { int retries = 0;
		  if(Root.debugServerAccess)
			System.out.println("ProcBases.execFunc "+m_basedn+" "+this.getClass().getName());
          // For configuration sets, the default set entry is fetched first. Except for integration
          // servers, the loop then polls up to 20 times at 500 ms each, about 10 seconds at most,
          // until at least one child has appeared.
          if (this instanceof ProcConfSets )
          {
          	    ((Root)m_parent).findObject("cn=configset0, "+m_basedn, null, m_queryBase);

                // wait until the children have arrived
                if (m_process != null && !m_process.isMETAServer())
                {
          		    for ( ; retries++ < 20; )
      	            {
      			        if ((m_children != null) && (m_children.size() > 0))
      			    	    break;
			            try
			            {
          			        Thread.sleep(500);
			            }
			            catch(Exception exp){ }
      	            }//end of for
                }
          }

          ((Root)m_parent).m_serverAccess.findEntry(attrs, scope, m_basedn, true, null, m_queryBase, sizelimit, timelimit, oclass);
      	}
      	catch(Exception ex)
	  	{
      		if ( debug )
				debugMessageLn( ex.getMessage() );
            // Every failure of either search reaches the caller as a PropertyException that wraps
            // the cause.
            throw new PropertyException(ex);
		}

		String err;
		err = ((AdminProp)m_parent).getErrorMessage();
		if( !err.equals("") && debug)
			debugMessageLn(err);
	}

	////////////////////////////////////////////////////////////////////////////
	// loadProcDetails
	//
	// Description:
	//		Reloads the children and removes those with a duplicate base number.
	//
	////////////////////////////////////////////////////////////////////////////
	public void  loadProcDetails () throws PropertyException
    {
		if (debug)
			debugMessageLn("ProcBases::loadProcDetails() start...");
		// A fresh vector is installed before searching, so earlier children are discarded, and a
		// failed search leaves an empty list.
		m_children	= new Vector();
		execFunc();
        // remove duplicate children from sub proc

        int size = countChildren();
        if (size >=1)
		{
		    // The first loaded child becomes the sample child; with no children, the method
		    // returns without changing the sample.
		    setSampleChild((IAdminProp)m_children.elementAt(0));
        }
		else
			return;

		try
		{
            // A pairwise pass that keeps the first child of each base number. After a removal, j
            // and size both step back so that the element moved into slot j is checked next. For
            // base numbers 0,1,1,2, the second 1 is removed at j=2, size drops to 3, and the 2 now
            // at index 2 is compared, leaving 0,1,2.
            for (int i=0; i<size; i++)
            {
				ProcConfSet firstNode = (ProcConfSet)nthChild(i);
                for (int j=i+1; j<size; j++)
                {
            		ProcConfSet node = (ProcConfSet)nthChild(j);
                	if (firstNode.getBaseNum() == node.getBaseNum())
	                {
						removeChild(node);
						j--;
						size--;
			        }
		        }
			}
   		}
   		catch(Exception ex){}
	}
	public String getDn()
	{
		return m_basedn;
	}
}
