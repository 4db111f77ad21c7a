/*
 * Repeats logon and entry reads over the other server-access paths. The Net8 path is picked either
 * by the -nnfl option or by SSL set on the connection, and the Sumatra path by -sumatra. The class
 * restarts the fixture's server with an LDAPS listener. It also resets Root's static switches
 * after each test and before each logon, since those switches outlive any one Root. Shared helpers
 * browse to jdoe and read its title, round-trip its photo, and collect table rows, so every path
 * runs the same checks.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ldap.admin.common.IAdminProp;

/** The other access paths: Net8 (-nnfl, or SSL ticked on the connection) and Sumatra (-sumatra). */
public class AccessPathsTest extends DirectoryFixture
{
    /**
     * Port of the LDAPS listener. port is reassigned alongside it, and both are read from the
     * restarted server's listeners.
     */
    static int sslPort;

    /** The fixture's server again, now with its LDAPS listener. */
    @BeforeClass
    public static void startWithLdaps() throws Exception
    {
        // The running server is stopped so it can come back with both an LDAP and an LDAPS
        // listener.
        standin.DirectoryServer.stop();
        com.unboundid.ldap.listener.InMemoryDirectoryServer server = standin.DirectoryServer.start(0, 0);
        port = server.getListenPort("ldap");
        sslPort = server.getListenPort("ldaps");
    }

    /** The switches are static: each logon, and the tests after these, start from the default path. */
    @After
    public void defaultPath()
    {
        Root.SSLEnabled = true;
        Root.NNFLEnabled = false;
    }

    Root logonVia(String... options) throws Exception
    {
        // The reset comes first so that switches left by an earlier logon in the same test do not
        // combine with these options.
        defaultPath();
        return logon(newRootList(options));
    }

    /** Browses the tree down to a user and reads its title from the entry's card. */
    static void readsAnEntry(Root root, Class<?> access) throws Exception
    {
        // The class of m_serverAccess shows which path the logon actually took.
        assertEquals(access, root.m_serverAccess.getClass());
        // The root's fifth child is the directory tree top, the same child
        // DirectoryBasicJobsTest.tree takes.
        IAdminProp top = (IAdminProp) root.m_children.elementAt(4);
        Entry jdoe = (Entry) child(child(child(top, "dc=example"), "ou=people"), "uid=jdoe");
        assertNotNull(jdoe.getProp(IAdminProp.PR_TAB_OBJ_LIST));
        // Attribute values come back as an array, here holding the single title Engineer.
        assertArrayEquals(new Object[] {"Engineer"}, (Object[]) jdoe.getProp(root.getAttrPropId("title").intValue()));
    }

    static List<Object> rows(IAdminProp table) throws Exception
    {
        List<Object> names = new ArrayList<Object>();
        // Display names are kept in table order, so two lists compare equal only if both the rows
        // and their order match.
        for (Object row : (Object[]) table.getProp(IAdminProp.PR_TABLE_ROW_LIST))
            names.add(((IAdminProp) row).getProp(IAdminProp.PR_DISPLAY_NAME));
        return names;
    }

    @Test
    public void nnflLogsOnAndReadsAnEntry() throws Exception
    {
        readsAnEntry(logonVia("-nnfl"), ServerAccessNet8.class);
    }

    @Test
    public void sslConnectionLogsOnToLdapsAndReadsAnEntry() throws Exception
    {
        RootList list = newRootList();
        Root root = (Root) list.nthChild(0);
        // Pointing the root at the LDAPS port with SSL on selects the Net8 access class without
        // any option, as readsAnEntry asserts.
        root.setProp(Root.PR_PORT, new Integer(sslPort));
        root.setProp(Root.PR_SSL_ENABLED, Boolean.TRUE);
        root.setProp(Root.PR_SSL_AUTH_LEVEL, "32");
        readsAnEntry(logon(list), ServerAccessNet8.class);
    }

    /** jdoe's photo read through Net8 is the directory's; a file's bytes saved through it are stored. */
    static void photoKeepsItsBytes(Root root) throws Exception
    {
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        String dn = "uid=jdoe,ou=people,dc=example,dc=com";
        IAdminProp top = (IAdminProp) root.m_children.elementAt(4);
        Entry jdoe = (Entry) child(child(child(top, "dc=example"), "ou=people"), "uid=jdoe");
        IAdminProp card = ((IAdminProp[]) jdoe.getProp(IAdminProp.PR_TAB_OBJ_LIST))[0];
        int photo = root.getAttrPropId("jpegphoto").intValue();
        // The photo read through the card's JpegAttr must match, byte for byte, what a direct LDAP
        // read returns.
        assertArrayEquals(ldap.getEntry(dn).getAttributeValueBytes("jpegphoto"),
            ((ByteArrayOutputStream) ((JpegAttr) card.getProp(photo)).getProp(IAdminProp.PR_IMAGE)).toByteArray());
        // The bytes run 0 through 255, each byte value once, so any conversion on the path that
        // alters a byte would change the stored value.
        byte[] bytes = new byte[256];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) i;
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), bytes);
        card.setProp(photo, new JpegAttr(file.getPath()));
        card.saveChanges(0);
        assertArrayEquals(bytes, ldap.getEntry(dn).getAttributeValueBytes("jpegphoto"));
        ldap.close();
    }

    @Test
    public void net8ReadsAndSavesAPhotoByteForByte() throws Exception
    {
        // The same round trip runs on both Net8 routes: first the -nnfl option, then SSL on the
        // LDAPS port after a reset.
        photoKeepsItsBytes(logonVia("-nnfl"));
        defaultPath();
        RootList list = newRootList();
        Root root = (Root) list.nthChild(0);
        root.setProp(Root.PR_PORT, new Integer(sslPort));
        root.setProp(Root.PR_SSL_ENABLED, Boolean.TRUE);
        root.setProp(Root.PR_SSL_AUTH_LEVEL, "32");
        photoKeepsItsBytes(logon(list));
    }

    @Test
    public void sumatraLogsOnAndReadsAnEntry() throws Exception
    {
        readsAnEntry(logonVia("-sumatra"), ServerAccessSumatra.class);
    }

    /** Change log and replication status read the same on every path (filter strings, DN match). */
    @Test
    public void statusViewsMatchTheDefaultPath() throws Exception
    {
        List<List<Object>> seen = new ArrayList<List<Object>>();
        // The -ssl run comes first and gives the list that the -nnfl and -sumatra runs are
        // compared against.
        for (String option : new String[] {"-ssl", "-nnfl", "-sumatra"})
        {
            Root root = logonVia(option);
            List<Object> views = rows(child(root, "Change Log Management"));
            IAdminProp[] tabs = (IAdminProp[]) child(root, "Replication Management").getProp(IAdminProp.PR_TAB_OBJ_LIST);
            // The row counts of the first and third replication tabs are appended after the
            // change-log row names.
            views.add(rows(tabs[0]).size());
            views.add(rows(tabs[2]).size());
            seen.add(views);
        }
        // 22 entries are the change-log row names plus the two counts, which means 20 change-log
        // rows.
        assertEquals(22, seen.get(0).size());
        assertEquals(seen.get(0), seen.get(1));
        assertEquals(seen.get(0), seen.get(2));
    }
}
