/*
 * Shows the directory's password verifier profiles as one node in the admin tree and table views,
 * loading its children only when first asked for them. The first request for the row or tree child
 * list calls loadPwdVerifiers, which passes this object to a server search and never assigns
 * m_children itself, so the children come from that search call. Afterwards it reads the error
 * text the parent Root collected during the search. Without SSL, a time or size limit error only
 * sets a flag and returns, so the partial result still shows; other errors become
 * PropertyExceptions. The Refresh command cleans up the old children, reloads, and updates the
 * status message from the shared m_children vector.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.ServerDownException;

public class PwdVerMgmt extends AdminList implements ICommandParent
{
    String m_displayMsg;
    Object[] m_attrs = null;
    int m_sizeLimit = 200;
    int m_timeLimit = 360;

    /**
     * Both flags are reset at the start of each error check in loadPwdVerifiers, so they describe
     * only the latest load.
     */
    boolean m_sizeLimit_err = false;
    boolean m_timeLimit_err = false;

    public PwdVerMgmt()
    {
    }
    
    /**
     * Stores the given limits and uses displayName as the label before the shared init.
     */
    public PwdVerMgmt(Root parent, String displayName, String baseDn, 
                          int sizeLimit, int timeLimit, String searchFilter)
    {
        super(parent);
        setDisplayName(displayName);

        m_sizeLimit = sizeLimit;
        m_timeLimit = timeLimit;
        init();
    }

    public PwdVerMgmt(Root parent)
    {
        super(parent);
        setDisplayName(LDAPLang.getStrPwdVerifierMgmt());
        init();
    }

    /**
     * Setting m_children to null marks the list as not loaded, so the next PR_TABLE_ROW_LIST or
     * PR_TREE_VIEW_CHILDREN_LIST request triggers a server load.
     */
    void init()
    {
        setIconName("images/pwdvers.gif");
        setSampleChild(new PwdVerifier());
        m_children = null;
    }

    public void registerMessages()
    {
        super.registerMessages();
    }

    public Object getProp(int propId) throws PropertyException
    {
        switch (propId) {
            case PR_HELP_TOPIC:
            return "verifier_mgmt";

            case PR_TABLE_COMMAND_LIST:
            // One-element array holding the Refresh command; its id -5 is the one doCommand routes
            // to refresh.
            IAdminProp[] cmdRef = new IAdminProp[1];
            int tCount = 0;
            cmdRef[tCount++] = new CommandProp(this, -5,
                                    LDAPLang.getStrCmdRefresh(),
                                    LDAPLang.getStrCmdPwdVerifierRefresh()+"...",
                                    "images/refresh.gif");
            cmdRef[tCount - 1].setProp(PR_CMD_STATUS, 
                                       new Integer(4));
            return cmdRef;

            case PR_STATUS:
            return new Integer(3145796);

            case PR_TABLE_ROW_LIST:
            // Both list properties share one lazy load, and a null m_children is the only trigger
            // for it.
            case PR_TREE_VIEW_CHILDREN_LIST:
            if (m_children == null) {
                try {
                    loadPwdVerifiers();
                }
                catch (PropertyException e) {
                    if (e.getRealException() instanceof ServerDownException)
                    // If the server went down while this password verifier
                    // node is being displayed, the exception is passed on
                    // for the top level to handle.
                        throw e;

                    // If the load failed but some children had already arrived, the exception is
                    // dropped and the partial list is returned below.
                    if (m_children == null) {
                        // otherwise no password verifier was found.
                        throw new PropertyException(
                                    LDAPLang.getStrNoPwdVerEntry());
                    }
                }
            }
            
            // A loaded but empty vector answers null, the same as no children, yet stays non-null,
            // so later requests do not search again.
            if (m_children != null && m_children.size() > 0) 
                return vectorToObjectArray(m_children);
            else
                return null;
            
            case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
            
            case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();

            // For example, 5 loaded children give "5 " followed by the localized entries text; an
            // unloaded list gives "0 ".
            case PR_STATUS_MESSAGE:
            // numbers of password verifiers
            if (m_children != null)
                return (m_children.size()+" "+LDAPLang.getStrPwdVerifierEntries());
            else
                return "0 "+LDAPLang.getStrPwdVerifierEntries();

            default:
            return super.getProp(propId);
        }
    }

    
    public void setProp(int propId, Object value) throws PropertyException
    {
        super.setProp(propId, value);
    }


    /**
     * Searches under the "orclpwdverifierprofile" base with mode 2, an empty filter and all
     * attributes, using DirTree's global size and time limits.
     */
    public void loadPwdVerifiers()  throws PropertyException
    {
        String[] baseDNs = {"orclpwdverifierprofile"};
        int[] baseDNModes = {2};
        String[] retAttrs = {"*"};
        String[] objectClasses = {"objectclass"};
        int sizeLimit = DirTree.m_sizeLimit;
        int timeLimit = DirTree.m_timeLimit;

        ((AdminProp)m_parent).setErrorMessage("");

        try
        {
            ((Root)m_parent).m_serverAccess.findEntry(baseDNs, baseDNModes,
                                       "", true, retAttrs, this, sizeLimit,
                                       timeLimit, objectClasses);
        }
        catch (Exception e)
        {
            throw new PropertyException(e);
        }

        // The error text was cleared on the parent just before the search, so whatever is read
        // here comes from this search alone.
        String errStr = ((AdminProp)m_parent).getErrorMessage(); 
        m_timeLimit_err = false;
        m_sizeLimit_err = false;
        // This branch and the next are checked before the generic non-SSL branch, so a limit error
        // returns normally instead of throwing. With SSL, a message containing "=106" plus a
        // newline is accepted silently, and any other non-empty message throws.
        if (!errStr.equals("") &&!Root.SSLEnabled && (errStr.indexOf("=3\n") > 0))
        // errStr.indexOf("=3\n") > 0 represents LDAPv2 and LDAPv3 errorcode
        {
            // This is actually the time limit was exceeded error, just don't 
            // throw an exception so we can still populate the partial search 
            // result on the screen
            m_timeLimit_err = true;
            return;
        }
        else if (!errStr.equals("") && !Root.SSLEnabled && (errStr.indexOf("=4\n") > 0))
        // errStr.indexOf("=4\n") > 0 represents LDAPv2 and LDAPv3 errorcode
        {
            // This is actually the size limit exceeded error, just don't 
            // throw an exception so we can still populate the partial search 
            // result on the screen
            m_sizeLimit_err = true;
            return;
        }
        else if (!errStr.equals("") && Root.SSLEnabled && (errStr.indexOf("=106\n")<0))
            // with SSL, any error other than code 106 is reported
            throw new PropertyException(errStr);
        else if (!errStr.equals("") && !Root.SSLEnabled)
            // without SSL, any error other than the limit errors is reported
            throw new PropertyException(errStr);
    }

    /**
     * Only command id -5 does anything; any other id returns null with no action.
     */
    public IAdminProp doCommand(IAdminProp adminProp)
                    throws PropertyException
    {
        // PR_CMD_ID must hold an Integer, or the cast throws.
        int cmd = ((Integer)(adminProp.getProp(
                PR_CMD_ID))).intValue();

        switch (cmd)
        {
            case -5:
            refresh(adminProp);
            return null;

        }

        return null;
    }

    /**
     * Listeners on PR_STATUS_MESSAGE get null before the reload and "finish" after it.
     */
    public void refresh(IAdminProp adminProp) throws PropertyException
    {
        ((CommandProp)adminProp).sendAdminPropertyChangeEvents(
                       PR_STATUS_MESSAGE, null);
        // Runs between the null and "finish" status events; if it throws, "finish" is never sent.
        refresh();
        ((CommandProp)adminProp).sendAdminPropertyChangeEvents(
                       PR_STATUS_MESSAGE, "finish");
    }


    /**
     * Each old PwdVerifier is cleaned up and the vector emptied before m_children is nulled and
     * reloaded. If loadPwdVerifiers throws, update is skipped and m_children stays as the failed
     * load left it.
     */
    public void refresh() throws PropertyException
    {
        if (m_children != null)
        {
            for (int i = 0; i < m_children.size(); i++)
            {
                ((PwdVerifier)m_children.elementAt(i)).cleanup();
            }

            m_children.removeAllElements();
        }

        m_children = null;

        loadPwdVerifiers();

        update();

        Runtime.getRuntime().gc();
    }

    public void update()
    {
        super.update();

        if (m_children != null)
        {
            // The count is joined directly to the localized text, for example 3 followed by that
            // text.
            setStatusMessage(m_children.size() + LDAPLang.getStrPwdVerifierFound());
        }
    }

    public void cleanup()
    {
        m_displayMsg = null;
        m_attrs = null;
        m_parent = null;

        // The loop reads children through countChildren and nthChild, so m_children must be
        // cleared only after it finishes.
        for (int i = 0; i < countChildren(); i++)
        {
            ((PwdVerifier)nthChild(i)).cleanup();
        }

        m_children = null;
    }

}
