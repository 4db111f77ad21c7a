/*
 * Exercises RootWrapper as a program would, logged on as a user rather than as the administrator:
 * login, identity and photo, searches, user lookups, the org chart, mailing lists, photo and
 * password changes, reconnect and a failed login. wrapper clears the static Root.SSLEnabled before
 * each facade is built, and defaultPath sets it back to true after every test so that other tests
 * in the same run see the default.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ldap.admin.common.AdminList;

/** The facade a program of its user's calls: RootWrapper and its org chart and mailing lists. */
public class ProgrammaticFacadeTest extends DirectoryFixture
{
    static final String JDOE = "uid=jdoe,ou=people,dc=example,dc=com";
    static final String BASE = "dc=example,dc=com";

    @After
    public void defaultPath()
    {
        Root.SSLEnabled = true;
    }

    /**
     * Builds a facade for JDOE that is not yet logged in; callers may switch PR_USER before login.
     * dir is the folder the user's photo is written to, or null when no identity photo is needed.
     */
    static RootWrapper wrapper(String dir, String password) throws Exception
    {
        Root.SSLEnabled = false;  // the facade runs on the Sumatra access class
        RootWrapper w = new RootWrapper(dir);
        w.setProp(RootWrapper.PR_HOST, "127.0.0.1");
        w.setProp(RootWrapper.PR_PORT, new Integer(port));
        w.setProp(RootWrapper.PR_USER, JDOE);
        w.setProp(RootWrapper.PR_PASSWORD, password);
        return w;
    }

    @Test
    public void userLogsInReadsSearchesAndChangesHisEntry() throws Exception
    {
        File dir = Files.createTempDirectory("photos").toFile();
        // getIdentity writes the user's photo into this folder under the user's name, which the
        // length check below confirms.
        RootWrapper w = wrapper(dir.getPath() + File.separator, "secret2");
        assertTrue(w.login());
        w.setDN(JDOE);
        w.getIdentity();
        assertEquals("Engineer", w.getTitle());
        assertTrue(new File(dir, "John Doe.jpg").length() > 0);

        w.searchEntries("Smith", BASE);
        // Each search result row is a String array, and column 2 holds the mail address.
        String[] row = (String[]) ((AdminList) w.getSearchResults()).nthChild(0);
        assertEquals("asmith@example.com", row[2]);
        // a user found by uid, then one that is not there
        assertEquals(JDOE, w.getUserDN("uid", "jdoe", BASE));
        // A lookup with no match yields null rather than an exception.
        assertNull(w.getUserDN("uid", "nobody", BASE));

        OrgChart chart = w.getOrgChart();
        chart.searchManagers();
        assertEquals("Anna Smith", ((String[]) chart.getManagers().nthChild(0))[1]);
        MLFactory lists = w.getMailingListFactory("admins", BASE, "groupOfUniqueNames");
        lists.search();
        String list = (String) lists.getResults().nthChild(0);
        MailingList members = new MailingList(w, "directory admins", BASE, "groupOfUniqueNames");
        members.search();
        assertEquals("cn=directory admins,ou=groups," + BASE, list);
        assertEquals("uid=asmith,ou=people," + BASE, members.getResults().nthChild(0));

        // A 3-byte file is uploaded, so the read back below can check the stored jpegphoto by its
        // length of exactly 3.
        Files.write(new File(dir, "new.jpg").toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 7});
        assertTrue(w.changePhoto(dir.getPath(), "new.jpg"));
        assertTrue(w.changePassword("secret3"));
        // Binding with the new password proves the change took effect, and the same connection
        // then reads the photo back.
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, JDOE, "secret3");
        assertEquals(3, ldap.getEntry(JDOE).getAttributeValueBytes("jpegphoto").length);
        ldap.close();
    }

    @Test(timeout = 30000)
    public void reconnectBindsAgainAsTheUser() throws Exception
    {
        // No photo folder is passed, since this test reads no identity.
        RootWrapper w = wrapper(null, "secret1");
        w.setProp(RootWrapper.PR_USER, "uid=asmith,ou=people," + BASE);
        assertTrue(w.login());
        assertTrue(w.reconnect());
    }

    @Test(timeout = 30000)
    public void aSearchAndALookupThatFindNoOneEnd() throws Exception
    {
        RootWrapper w = wrapper(null, "secret1");
        w.setProp(RootWrapper.PR_USER, "uid=asmith,ou=people," + BASE);
        assertTrue(w.login());
        // A search with no hits leaves getSearchResults null, and an identity read for a missing
        // DN leaves the title null; the 30-second timeout fails the test if either call does not
        // return.
        w.searchEntries("Nobody", BASE);
        assertNull(w.getSearchResults());
        w.setDN("uid=nobody,ou=people," + BASE);
        w.getIdentity();
        assertNull(w.getTitle());
    }

    @Test
    public void wrongPasswordFailsTheLogin() throws Exception
    {
        assertFalse(wrapper(null, "wrong").login());
    }
}
