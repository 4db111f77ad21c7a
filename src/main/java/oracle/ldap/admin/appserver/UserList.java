/*
 * Shows the repository's users as a sorted admin list with a single "New User" command button. The
 * constructor registers display strings, sets up that command and an AppServerUser sample child,
 * and then fills the list from the repository; setChildren(null) refills it the same way later.
 * doCommand answers the button with a new AppServerUser built from the repository and this list.
 */
package oracle.ldap.admin.appserver;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

class UserList extends AdminList implements ICommandParent {

   static boolean DEBUG = false;

   // CONSTANTS
    static final int PR_STR_ADD_USER_BTNTEXT    = 12544;
    static final int PR_STR_ADD_USER_DESCRIP    = 12545;
    static final int PR_STR_USER_LIST           = 12546;

    static final int CMD_ADD_USER               = -8;

    /**
     * May be null, in which case rebuildChildrenList leaves the list empty.
     */
    Repository m_pstore;

    public UserList(Repository pstore) {

        m_pstore = pstore;

        registerMessage(PR_STR_ADD_USER_BTNTEXT, "New User");
        registerMessage(PR_STR_ADD_USER_DESCRIP, "Create a new Admin Server user");
        registerMessage(PR_STR_USER_LIST, "Users");

        setDisplayName(getMessage(PR_STR_USER_LIST));

        IAdminProp[] cmds= { new CommandProp (this, CMD_ADD_USER,
                                              getMessage(PR_STR_ADD_USER_BTNTEXT),
                                              getMessage(PR_STR_ADD_USER_DESCRIP),
                                              CommandProp.CMD_BUTTON,
                                              "images/configure.gif"
                                             )
                           };

        setCommandList(cmds);

        // sample child
        setSampleChild(new AppServerUser());
        rebuildChildrenList();      
    }

    /**
     * Set children vector.  Use children stored in repository if given a null.
     */
     public void setChildren(Vector children){
        if (children == null) {
            rebuildChildrenList();
        } else {
            super.setChildren(children);
        }
     }

    /**
     * Clears through super.setChildren directly, because this class's own setChildren treats null
     * as a request to rebuild and would call back into this method without end.
     */
    private void rebuildChildrenList() {
        /* First reset our children to null */
        super.setChildren((Vector)null);

        if (m_pstore == null) {
            return;
        }

        /* add the list of AppServerUsers */
        Vector listofUsers = m_pstore.getUserNames();

        if (listofUsers != null) {
            int size = listofUsers.size();
            if (DEBUG) System.out.println(size);

            for (int i=0; i<listofUsers.size(); i++) {
                try {
                    // Every listed user gets this list as its parent, but users reporting
                    // isAdminUser are not added as children; a RepositoryException is logged and
                    // the loop moves on to the next name.
                    AppServerUser whichUser = m_pstore.getUser((String)listofUsers.elementAt(i));
                    whichUser.setParent(this);

                    // dont show the admin entry
                    if (!whichUser.isAdminUser()) {
                        super.addChildSorted(whichUser);

                        if (DEBUG) System.out.print("retrieve user --->");
                        if (DEBUG) System.out.println(whichUser.getName());
                    }
                } catch (RepositoryException e) {
                    sUnexpectedException(e);
                }
            }
        }
    }

    public Object getProp(int propID) throws PropertyException {
        switch (propID) {
        // The column count must equal the length of the property-ID array below: one column for
        // the user name and one for the auth class.
        case PR_TABLE_COLUMN_COUNT:
            return new Integer(2);
        case PR_TABLE_COLUMN_PROP_LIST: {
            int[]      tab = new int[2];
            tab[0] = AppServerUser.PR_USERNAME;
            tab[1] = AppServerUser.PR_AUTHCLASS;
            return(tab);
        }
        default:
            return super.getProp(propID);
        }
    }

   public IAdminProp doCommand(IAdminProp cProp) throws PropertyException {
     // The command's ID comes back as an Integer from PR_CMD_ID; only CMD_ADD_USER is handled, and
     // any other ID returns null.
     int cmdID = ((Integer) cProp.getProp(PR_CMD_ID)).intValue();

        switch(cmdID) {
        case CMD_ADD_USER:
            if (DEBUG) System.out.println("Creating a new user");
            return (new AppServerUser(m_pstore, this));
        default:
            return (null);
        }
    }


}
