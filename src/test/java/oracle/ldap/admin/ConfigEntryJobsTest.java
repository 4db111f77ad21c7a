/*
 * Creates, edits and deletes configuration entries (server plug-ins, attribute uniqueness
 * constraints and purge configurations) through the admin objects, then checks each change with a
 * direct admin LDAP read. Creation runs a command that hands back a new-entry object; its name and
 * attributes are set, and saveChanges(0) writes it. Edits set an attribute through the id given by
 * Root.getAttrPropId and then save. Deletion runs a command on the entry itself, after which
 * getEntry returns null. Two tests check the new-entry dialogs: values set on separate tabs must
 * all reach the server, and the purge base field must be writable.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ldap.admin.client.propEditors.GridView;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;

/** Server plug-ins, attribute uniqueness constraints and garbage collectors (purge entries). */
public class ConfigEntryJobsTest extends DirectoryFixture
{
    /**
     * Opens a fresh admin connection on each call, and each test closes the one it opened.
     */
    static LDAPConnection ldap() throws Exception
    {
        return new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
    }

    @Test
    public void plugInIsCreatedEditedAndDeleted() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp plugIns = child(root, "Plug-in Management");
        // The table command run with -8 returns the object that saveChanges(0) turns into a new
        // plug-in entry.
        IAdminProp created = SchemaJobsTest.run(plugIns, IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        created.setProp(NewPlugIn.PR_NEW_ENTRY_NAME, "standinplugin");
        created.setProp(root.getAttrPropId("orclPluginName").intValue(), "standin");
        created.saveChanges(0);
        // The entry name set above becomes the cn of the DN the entry is written to.
        String dn = "cn=standinplugin,cn=plugin,cn=subconfigsubentry";
        LDAPConnection ldap = ldap();
        // the required attributes the user left alone go out with their defaults
        assertEquals("PL/SQL", ldap.getEntry(dn).getAttributeValue("orclPluginKind"));
        assertEquals("post", ldap.getEntry(dn).getAttributeValue("orclPluginTiming"));

        // The new plug-in is found in the management list under its entry name.
        IAdminProp plugIn = child(plugIns, "standinplugin");
        plugIn.setProp(root.getAttrPropId("orclPluginEnable").intValue(), "1");
        plugIn.saveChanges(0);
        assertEquals("1", ldap.getEntry(dn).getAttributeValue("orclPluginEnable"));
        // The command runs on the entry's own command list, and afterwards getEntry returns null
        // for the DN.
        SchemaJobsTest.run(plugIn, IAdminProp.PR_COMMAND_LIST, -9);
        assertNull(ldap.getEntry(dn));
        ldap.close();
    }

    @Test
    public void newPlugInKeepsWhatEachTabWasGiven() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp created = SchemaJobsTest.run(child(root, "Plug-in Management"), IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        // the dialog's tabs commit in turn, then the tab view saves
        IAdminProp[] tabs = (IAdminProp[]) GridView.handleTabPageTransform(created).getProp(IAdminProp.PR_TAB_OBJ_LIST);
        tabs[0].setProp(NewPlugIn.PR_NEW_ENTRY_NAME, "tabbed");
        tabs[0].setProp(root.getAttrPropId("orclPluginName").intValue(), "tabbed");
        tabs[0].saveChanges(0);
        tabs[1].setProp(root.getAttrPropId("orclPluginVersion").intValue(), "2.0");
        tabs[1].saveChanges(0);
        created.saveChanges(0);
        LDAPConnection ldap = ldap();
        assertEquals("2.0", ldap.getEntry("cn=tabbed,cn=plugin,cn=subconfigsubentry").getAttributeValue("orclPluginVersion"));
        ldap.close();
    }

    @Test
    public void uniquenessConstraintIsCreatedEditedAndDeleted() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp constraints = child(root, "Attribute Uniqueness Management");
        IAdminProp created = SchemaJobsTest.run(constraints, IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        created.setProp(NewAUConstraint.PR_NEW_ENTRY_NAME, "uid");
        // The unique attribute name is given as a String array, while the entry name is a plain
        // String.
        created.setProp(root.getAttrPropId("orcluniqueattrname").intValue(), new String[] {"uid"});
        created.saveChanges(0);
        String dn = "cn=uid,cn=unique,cn=common,cn=products,cn=oraclecontext";
        LDAPConnection ldap = ldap();
        // No scope was set on the dialog, yet the stored entry holds base.
        assertEquals("base", ldap.getEntry(dn).getAttributeValue("orcluniquescope"));

        IAdminProp constraint = child(constraints, "uid");
        constraint.setProp(root.getAttrPropId("orcluniquescope").intValue(), "sub");
        constraint.saveChanges(0);
        assertEquals("sub", ldap.getEntry(dn).getAttributeValue("orcluniquescope"));
        SchemaJobsTest.run(constraint, IAdminProp.PR_COMMAND_LIST, -9);
        assertNull(ldap.getEntry(dn));
        ldap.close();
    }

    @Test
    public void garbageCollectorIsEditedAndCreated() throws Exception
    {
        Root root = logon(newRootList());
        // The existing tombstone purgeconfig collector is edited first, then used to create a
        // second collector.
        IAdminProp collector = child(child(root, "Garbage Collection Management"), "tombstone purgeconfig");
        int interval = root.getAttrPropId("orclpurgeinterval").intValue();
        // The interval is given as a String and must read back unchanged.
        collector.setProp(interval, "12");
        collector.saveChanges(0);
        LDAPConnection ldap = ldap();
        assertEquals("12", ldap.getEntry("cn=tombstone purgeconfig,cn=purgeconfig,cn=subconfigsubentry")
            .getAttributeValue("orclpurgeinterval"));

        // Here the creating command runs on the collector's own command list, not on a table.
        IAdminProp created = SchemaJobsTest.run(collector, IAdminProp.PR_COMMAND_LIST, -8);
        created.setProp(NewGarbageColl.PR_NEW_ENTRY_NAME, "standin purgeconfig");
        created.setProp(root.getAttrPropId("orclpurgebase").intValue(), "cn=standin");
        created.saveChanges(0);
        assertEquals("cn=standin", ldap.getEntry("cn=standin purgeconfig,cn=purgeconfig,cn=subconfigsubentry")
            .getAttributeValue("orclpurgebase"));
        ldap.close();
    }

    @Test
    public void newGarbageCollectorTakesThePurgeBaseTyped() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp collector = child(child(root, "Garbage Collection Management"), "tombstone purgeconfig");
        IAdminProp created = SchemaJobsTest.run(collector, IAdminProp.PR_COMMAND_LIST, -8);
        // the dialog's Purge Base field is one the user can fill in (read-only ids carry 0x60000)
        int base = 0;
        // Each visible id is mapped to its attribute name and compared ignoring case; if several
        // ids match, the last one wins.
        for (int id : (int[]) created.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST))
            if ("orclpurgebase".equalsIgnoreCase(((Entry) created).getPropNameNormal(id)))
                base = id;
        assertTrue(base != 0);
        // The check is made on the id the dialog itself lists, so the dialog's choice of id
        // decides the result.
        assertFalse(AdminProp.isPropReadonly(base));
    }
}
