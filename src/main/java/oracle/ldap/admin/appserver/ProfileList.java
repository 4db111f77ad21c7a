/*
 * Builds a list node whose children are the repository's profiles, kept sorted and each linked
 * back to this list as its parent. The constructor registers display strings, installs one button
 * command and fills the children from the repository, and passing null to setChildren refills them
 * later. Firing the command yields a new unnamed Profile bound to this list; that profile's own
 * save adds it to the repository and to this list.
 */
package oracle.ldap.admin.appserver;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

// List node holding the profiles of a repository.

class ProfileList extends AdminList
        implements ICommandParent
{
static boolean DEBUG = false;
public ProfileList(Repository pStore)
{
	m_pstore = pStore;

	// Registers strings for the property command.
	//

	registerMessage(PR_STR_ADD_PROFILE_BTNTEXT,
		"New Profile");
	registerMessage(PR_STR_ADD_PROFILE_DESCRIP,
		"Create a new Admin Server profile");
	registerMessage(PR_STR_PROFILE_LIST,
		"Profiles");
	setDisplayName(getMessage(PR_STR_PROFILE_LIST));

	// Create the property command for adding a profile
	IAdminProp [] commands = {
		new CommandProp(this,
			CMD_ADD_PROFILE,
			getMessage(PR_STR_ADD_PROFILE_BTNTEXT),
			getMessage(PR_STR_ADD_PROFILE_DESCRIP),
			CommandProp.CMD_BUTTON,
			"images/configure.gif")
	};

	setCommandList(commands);
	// m_pstore must already be set here, because the rebuild reads the profile names from it.
	rebuildChildrenList();
}

// passing NULL in causes children to be rebuilt
public void setChildren(Vector kids)
{
	if(kids == null)
		rebuildChildrenList();
	else super.setChildren(kids);
}

// called when the database has been changed
private void rebuildChildrenList()
{
	// Clearing first makes a rebuild replace the children rather than append to them, and a null
	// repository leaves the list empty.
	super.setChildren((Vector) null);

	if(m_pstore == null)
		return;

	Vector list = m_pstore.getProfileNames();
	if(list != null) {
		for(int i=0, steps = list.size() ; i<steps ; ++i) {
			try {
				Profile profile = m_pstore.getProfile((String)list.elementAt(i));
				if(profile != null) {
					// The back link lets a newly saved profile add itself to this list and refresh
					// its tree and table.
					profile.setParent(this);
					super.addChildSorted(profile);
					if(DEBUG)
						System.out.print("retrieve profile --->");
					if(DEBUG)
						System.out.println(profile.getName());
				}
			} catch(RepositoryException e) {
				// A profile that fails to load is reported and skipped, and the remaining names
				// are still processed.
				sUnexpectedException(e);
			}
		}
	}
}

public Object getProp(int propid)
	throws PropertyException
{
	Object ret = null;

	switch(propid)
	{

	// The table has one column, the display name, 20 wide.
	case PR_TABLE_COLUMN_COUNT: ret = new Integer(1); break;
	case PR_TABLE_COLUMN_NAME_LIST: ret = new String[]{"Name"}; break;
	case PR_TREE_VIEW_CHILDREN_LIST:
		ret = super.getProp(PR_TREE_VIEW_CHILDREN_LIST);
		break;

	case PR_TABLE_COLUMN_PROP_LIST:
		ret = new int[]{
			PR_DISPLAY_NAME};
		break;

	case PR_TABLE_COLUMN_WIDTH_LIST:
		ret = new int[]{20};
		break;

        default:
		ret = super.getProp(propid);
		break;
	}

	return ret;
}

public IAdminProp doCommand(IAdminProp firedcmd)
	throws PropertyException
{
	IAdminProp ret = null;
	int cmd = ((Integer)firedcmd.getProp(PR_CMD_ID)).intValue();

	switch(cmd)
	{
	case CMD_ADD_PROFILE:
		if(DEBUG)
		System.out.println("Creating a new profile");
		// The new profile has an empty name and reaches the repository only when its saveChanges
		// runs.
		ret = new Profile(m_pstore, "", this);
		break;

	}

	return ret;
}


static final int PR_STR_ADD_PROFILE_BTNTEXT  = 12544;
static final int PR_STR_ADD_PROFILE_DESCRIP  = 12545;
static final int PR_STR_PROFILE_LIST	 = 12546;


// command to add a profile
static final int CMD_ADD_PROFILE = -8;

Repository m_pstore;

}
