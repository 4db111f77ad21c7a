/*
 * Keeps the saved access control point searches of the current server, each child an
 * AccessCtrlPoints built from one stored search line. The constructor clears m_children, and
 * loadChildren then builds one child per search string the server holds. The configure command
 * returns an ACPsSearch editor bound to this manager, whose saveChanges adds the new child. Remove
 * drops the selected children and calls their cleanup.
 */
package oracle.ldap.admin;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

public class ACPsMgmt extends AdminList implements
			ICommandParent {
	static final int CMD_ACPS_SEARCH = -8199;
	String m_basedn = "";
	String m_displayMsg;
	Object m_attrs[] = null;
	public ACPsMgmt(Root parent) {
		super(parent);
		setDisplayName(LDAPLang.getStrAccessCtrlMgmt());
		setIconName("images/msques.gif");
		setSampleChild(new AccessCtrlPoints());
		// getProp reports a null child vector as no searches defined.
		m_children = null;
		loadChildren();
	}
	public void loadChildren()
	{
		Server server;
		// With no current server nothing is loaded.
		if ((server=((Root)m_parent).getCurrentServer()) != null) {
			int nChildren = server.getSearchCount();
			for (int i=0; i<nChildren; i++) {
				parseStringToChildren(server.getSearchStringAt(i));
			}
		}
	}
        // Line format: base:searchType:sizeLimit:timeLimit
        public void parseStringToChildren(String line)
        {
            String basedn = null;
            String dispName = null;
            int size = 100;
            int time = 360;
	    String searchType = null;
            if (line != null && line.length()>0) {
                    StringTokenizer st = new StringTokenizer( line,":");
                    // The defaults 100 and 360 remain when the line has too few fields; only
                    // NoSuchElementException is caught, so just missing fields are tolerated.
                    // Example: "o=example:T" loads base o=example, search type T and limits 100
                    // and 360.
                    try {
                    dispName = st.nextToken();
                    searchType = st.nextToken();
                    size = (Integer.valueOf(st.nextToken())).intValue();
                    time = (Integer.valueOf(st.nextToken())).intValue();
                    } catch (NoSuchElementException e) {}
                    // DSE Root, in any letter case, stands for the empty base DN, while the text
                    // as written still goes into the display name.
                    if (dispName.equalsIgnoreCase("DSE Root") == true) {
                            basedn = "";
                        }
                    else {
                            basedn = dispName;
                    }
                    dispName = " "
                            + LDAPLang.getStrACPsUnder() + "\""
                            + dispName + "\"";
		    // The editor built here is discarded; constructing it fills the shared
		    // ACPsSearch.m_searchTypes when that is not yet set.
		    new ACPsSearch((Root) m_parent, this);
                    AccessCtrlPoints ac = new AccessCtrlPoints((Root)m_parent,
                                    dispName,
                                    basedn,
				    size, time, searchType);
                    // A load failure is ignored, and the child is added anyway.
                    try {
                    ac.loadACPs();
                    } catch (PropertyException e) {}
                    addChild(ac);
            }
            
        }
                
	public void registerMessages() {
		super.registerMessages();
	}
	public Object getProp(int propId) throws PropertyException {
		switch (propId) {
		case PR_STATUS_MESSAGE:
			if (m_children != null)
				return m_children.size()+" "+LDAPLang.getStrACPsSearchDefined();
			return LDAPLang.getStrACPsSearchNotFound();
		case PR_TABLE_COMMAND_LIST:
			IAdminProp[] cmdList = new IAdminProp[2];
			int i = 0;
			cmdList[i++] = new CommandProp(this,
				CMD_ACPS_SEARCH,
				LDAPLang.getStrConfigureACPsSearch(),
				LDAPLang.getStrConfigureACPsSearch(),
				"images/msdir.gif");
			cmdList[i++] = new CommandProp(this,
		                                    -9,
		                                    LDAPLang.getStrRemove(),
		                                    LDAPLang.getStrRemoveACPsSearch(),
		                                    "images/delete.gif",
		                                    1,
		                                    0);
			return cmdList;
		case PR_STATUS:
			return new Integer(3145796);
		case PR_TABLE_ROW_LIST:
		case PR_TREE_VIEW_CHILDREN_LIST:
			if(m_children != null) {
				return vectorToObjectArray(m_children);
			}
			else {
				setStatusMessage(LDAPLang.getStrACPsSearchNotFound());
				return null;
			}
		default:
			return super.getProp(propId);
		}
	}
	public IAdminProp doCommand( IAdminProp cmd )	throws PropertyException
	{
		int command = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();
		switch (command) {
		// Only AccessCtrlPoints selections are removed, each then cleaned up; other objects are
		// skipped.
		case -9:
			IAdminProp[] selectedObjs = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);
			if (selectedObjs == null || selectedObjs.length == 0)
					return null;
			for (int i=0; i<selectedObjs.length; i++)
			{
				if (selectedObjs[i] instanceof AccessCtrlPoints)
				{
					AccessCtrlPoints ac = (AccessCtrlPoints)selectedObjs[i];
					removeChild(ac);
					ac.cleanup();
					}
				}
			break;
		case CMD_ACPS_SEARCH:
			// The returned editor adds the new search to this manager itself when saved.
			return new ACPsSearch((Root)m_parent, this);
                
		}

		return null;
	}
	public void cleanup() {
	}

    	public NewAccessCtrlPoint createChild() {	
		return new NewAccessCtrlPoint((Root)m_parent, new AccessCtrlPoints());
        }
}
