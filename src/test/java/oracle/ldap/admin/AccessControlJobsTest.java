/*
 * Drives access-control jobs through the admin objects and checks what the server stored with a
 * direct LDAP read. One test edits an existing structural item's user and permission pages, then
 * creates a point with a new item and deletes it. Another picks an entry DN through the entry
 * selector. A third deletes legacy access directives one at a time, and the last saves an entry's
 * card after the entry's only ACI was removed. Each test logs on to a fresh root list, and values
 * opens and closes its own admin connection on every call.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

import oracle.ldap.admin.common.IAdminProp;

/** Access control points and their ACIs, and the legacy ACL subentry. */
public class AccessControlJobsTest extends DirectoryFixture
{
    /**
     * Reads every value of one attribute over a new admin-bound connection. The SDK's
     * getAttributeValues gives null when the attribute is absent, which the assertNull checks
     * after deletes rely on.
     */
    static String[] values(String dn, String attr) throws Exception
    {
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        String[] v = ldap.getEntry(dn, attr).getAttributeValues(attr);
        ldap.close();
        return v;
    }

    @Test
    public void structuralItemIsEditedAndAccessControlPointCreatedAndDeleted() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp acps = child(root, "Access Control Management");
        AccessCtrlPoint example = (AccessCtrlPoint) child(acps, "dc=example");
        // The grid panel list is read only for its side effect, before the point's m_structList is
        // taken on the next line.
        example.getProp(IAdminProp.PR_GRID_PANEL_OBJ_LIST);
        ACPStructList items = example.m_structList;
        // The point on dc=example starts with two structural items in the fixture's data.
        assertEquals(2, items.countChildren());

        // edit: deny delete to the group, on the permissions page of the item's editor
        StructAccessItem item = (StructAccessItem) SchemaJobsTest.run(items, IAdminProp.PR_TABLE_COMMAND_LIST, -51,
            (IAdminProp) items.nthChild(0));
        // The tab list is read before m_userObj and m_entryPermObj are used, as in the creation
        // steps below.
        item.getProp(IAdminProp.PR_TAB_OBJ_LIST);
        // the user page is applied too, its group picked again
        item.m_userObj.setProp(StructUser.PR_GROUP, "cn=directory admins,ou=groups,dc=example,dc=com");
        item.m_userObj.saveChanges(0);
        // The two permission ids differ by one. The first is cleared and the second is set, and
        // the ACI asserted below is what this produces on the entry.
        item.m_entryPermObj.setProp(0x800000 | (12288 + 2 * 3), Boolean.FALSE);
        item.m_entryPermObj.setProp(0x800000 | (12288 + 2 * 3 + 1), Boolean.TRUE);
        item.m_entryPermObj.saveChanges(0);
        // The item saves only after each of its pages has committed with saveChanges(0).
        item.saveChanges(0);
        // Only the first orclaci value is checked, and the group and permission lists must match
        // this wording exactly.
        assertEquals("access to entry by group=\"cn=directory admins,ou=groups,dc=example,dc=com\""
            + " (browse,add,nodelete) by * (browse)", values("dc=example,dc=com", "orclaci")[0]);

        NewAccessCtrlPoint acp = (NewAccessCtrlPoint) SchemaJobsTest.run(acps, IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        // The same property id that pathToEntryPickedIsTheFullDn fills through the picker; here it
        // is typed directly.
        acp.setProp(1064961, "ou=people,dc=example,dc=com");
        acp.getProp(IAdminProp.PR_GRID_PANEL_OBJ_LIST);
        StructAccessItem created = (StructAccessItem) SchemaJobsTest.run(acp.m_structList, IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        created.getProp(IAdminProp.PR_TAB_OBJ_LIST);
        // Turning off the by-all user and turning on local access yields the by self clause
        // asserted below.
        created.m_userObj.setProp(StructUser.PR_BY_ALL, Boolean.FALSE);
        created.m_userObj.setProp(StructUser.PR_BY_LOCAL_ACCESS, Boolean.TRUE);
        created.m_userObj.saveChanges(0);
        created.saveChanges(0);
        assertEquals("access to entry by self (add,delete,browse)",
            values("ou=people,dc=example,dc=com", "orclaci")[0]);
        // Four points are listed after the creation and three after the delete, so the delete
        // removes exactly one point.
        assertEquals(4, ((IAdminProp[]) acps.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)).length);

        SchemaJobsTest.run(acps, IAdminProp.PR_TABLE_COMMAND_LIST, -9, child(acps, "ou=people"));
        // No orclaci attribute is left on ou=people after the delete, so values returns null.
        assertNull(values("ou=people,dc=example,dc=com", "orclaci"));
        assertEquals(3, ((IAdminProp[]) acps.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)).length);
    }

    @Test
    public void pathToEntryPickedIsTheFullDn() throws Exception
    {
        Root root = logon(newRootList());
        NewAccessCtrlPoint acp = (NewAccessCtrlPoint) SchemaJobsTest.run(
            child(root, "Access Control Management"), IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        // the Browse button of Path To Entry opens this picker on the field
        EntrySelector picker = (EntrySelector) acp.getVisiblePropListOfValues()[0];
        // The picker is told which object and property id receive its pick before it searches.
        picker.setProp(IAdminProp.PR_FINDER_OBJ, acp);
        picker.setProp(IAdminProp.PR_FINDER_PROP, new Integer(1064961));
        picker.setProp(Directory.PR_SEARCH_BASE, "ou=people,dc=example,dc=com");
        picker.setProp(IAdminProp.PR_CRITERIA_RESULTS, new Object[] {"Exact Match", "uid", "jdoe"});
        // saveChanges(1) runs the search. Its results are then read as tree-view children, and the
        // whole list becomes the selection that saveChanges(0) hands back.
        picker.saveChanges(1);
        picker.setProp(IAdminProp.PR_TABLE_SELECTION, picker.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST));
        picker.saveChanges(0);
        // The picked value is the full DN of jdoe.
        assertEquals("uid=jdoe,ou=people,dc=example,dc=com", acp.getProp(1064961));
    }

    @Test
    public void legacyAclSubentryLosesADeletedDirective() throws Exception
    {
        Root root = logon(newRootList());
        // The root's third child is cast to SubACLDns, and its first child holds the subentry's
        // directives.
        AccessList acl = (AccessList) ((SubACLDns) root.m_children.elementAt(2)).getChildren().elementAt(0);
        assertEquals(2, acl.countChildren());
        SchemaJobsTest.run(acl, IAdminProp.PR_TABLE_COMMAND_LIST, -9, (IAdminProp) acl.getChildren().elementAt(0));
        String[] left = values("cn=accesscontrol,cn=subconfigsubentry", "accessdirective");
        assertEquals(1, left.length);
        // replaceAll collapses runs of spaces, so the comparison ignores how the server spaces the
        // stored directive.
        assertEquals("access to attr=(*) by self (read,search,write,compare) by * (read,search,compare)",
            left[0].replaceAll(" +", " "));

        // the last directive goes too, and with it the attribute
        SchemaJobsTest.run(acl, IAdminProp.PR_TABLE_COMMAND_LIST, -9, (IAdminProp) acl.getChildren().elementAt(0));
        // Deleting the last directive leaves no accessdirective value, so values returns null.
        assertNull(values("cn=accesscontrol,cn=subconfigsubentry", "accessdirective"));
    }

    @Test
    public void editSavedAfterTheEntryLostItsLastAciIsKept() throws Exception
    {
        String dn = "ou=groups,dc=example,dc=com";
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        // The ACI is added over LDAP before logon, so the tree loads the entry already holding
        // exactly one ACI.
        ldap.modify(dn, new Modification(ModificationType.ADD, "orclaci", "access to entry by * (browse)"));
        ldap.close();
        Root root = logon(newRootList());
        DirTree groups = DirectoryBasicJobsTest.find(DirectoryBasicJobsTest.tree(root), dn);
        // The card is taken before the ACI is deleted and saved after it. This checks that a
        // change made after the delete still reaches the server.
        IAdminProp card = ((IAdminProp[]) groups.getProp(IAdminProp.PR_TAB_OBJ_LIST))[0];
        AccessList acl = groups.getOrclACI();
        SchemaJobsTest.run(acl, IAdminProp.PR_TABLE_COMMAND_LIST, -9, (IAdminProp) acl.getChildren().elementAt(0));
        assertNull(values(dn, "orclaci"));
        card.setProp(root.getAttrPropId("description"), new String[] {"all groups"});
        card.saveChanges(0);
        assertEquals("all groups", values(dn, "description")[0]);
    }
}
