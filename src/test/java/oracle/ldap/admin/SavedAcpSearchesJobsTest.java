package oracle.ldap.admin;

import static org.junit.Assert.*;

import org.junit.Test;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.SaveChangeException;

/** Saved ACP searches: the user preference and the searches, kept in osdadmin.ini across starts. */
public class SavedAcpSearchesJobsTest extends DirectoryFixture
{
    /** A start with the logon on the command line (-logon), which skips the logon dialog. */
    static Root start() throws Exception
    {
        return (Root) newRootList("-user", standin.DirectoryServer.ADMIN_DN,
            "-password", standin.DirectoryServer.ADMIN_PASSWORD, "-logon").nthChild(0);
    }

    @Test
    public void searchIsSavedAndReadBackAfterARestart() throws Exception
    {
        // the server list dialog: Add, then OK
        ServerList servers = new RootList().getServerList();
        new Server(servers, "127.0.0.1", port).saveChanges(0);
        servers.saveChanges(0);

        // User Preferences: only display ACPs found by a search (takes effect after a restart)
        Options options = (Options) SchemaJobsTest.run(start(), IAdminProp.PR_COMMAND_LIST, Root.CMD_OPTIONS);
        ACPOptions acp = (ACPOptions) ((IAdminProp[]) options.getProp(IAdminProp.PR_TAB_OBJ_LIST))[1];
        acp.setProp(ACPOptions.PR_ACP_DEFAULT, Boolean.FALSE);
        acp.setProp(ACPOptions.PR_ACP_CUSTOM, Boolean.TRUE);
        try { acp.saveChanges(0); fail("no restart notice"); } catch (SaveChangeException notice) { }

        ACPsMgmt searches = (ACPsMgmt) child(start(), "Access Control Management");
        ACPsSearch search = (ACPsSearch) SchemaJobsTest.run(searches, IAdminProp.PR_TABLE_COMMAND_LIST, RootList.CMD_ACPS_SEARCH);
        search.setProp(ACPsSearch.PR_SEARCH_ROOT, "dc=example,dc=com");
        search.setProp(ACPsSearch.PR_SEARCH_TYPE, ACPsSearch.m_searchTypes[1]);
        search.saveChanges(0);

        searches = (ACPsMgmt) child(start(), "Access Control Management");
        assertEquals(1, searches.countChildren());
        AccessCtrlPoints found = (AccessCtrlPoints) searches.nthChild(0);
        assertEquals("dc=example,dc=com", found.getBasedn());
        assertEquals(2, found.countChildren());
    }
}
