/*
 * Checks the two log viewers against the directory: the audit log filtered through a criteria
 * string, and the change log listed newest first after a fresh modification. Both tests find their
 * node by display name under a logged-on Root.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;

/** The audit log viewer with criteria and the change log viewer. */
public class LogJobsTest extends DirectoryFixture
{
    @Test
    public void auditLogIsSearchedWithCriteria() throws Exception
    {
        Root root = logon(newRootList());
        AuditLogs logs = (AuditLogs) child(root, "Audit Log Management");
        // the criteria view hands its constraint over and saves with type 1
        logs.setProp(IAdminProp.PR_CRITERIA_RESULTS, logs.writeStringToCriteria("(orclopresult=0)", root));
        // The count of 2 and the SuperUserLogin type of the first hit depend on the audit entries
        // the directory server holds when the test runs.
        logs.saveChanges(1);
        assertEquals(2, logs.countChildren());
        assertEquals("SuperUserLogin", ((IAdminProp) logs.nthChild(0))
            .getProp(root.getAttrPropId("orcleventtype").intValue()));
    }

    @Test
    public void changeLogShowsTheLastChangesFirst() throws Exception
    {
        Root root = logon(newRootList());
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        // Modifying an entry just before lastchangenumber is read makes the newest change a modify
        // whose number is known.
        ldap.modify("uid=jdoe,ou=people,dc=example,dc=com",
            new Modification(ModificationType.REPLACE, "title", "tester"));
        String last = ldap.getRootDSE().getAttributeValue("lastchangenumber");
        ldap.close();
        ICommandParent changes = (ICommandParent) child(root, "Change Log Management");
        changes.doCommand(SchemaJobsTest.command((IAdminProp) changes, IAdminProp.PR_TABLE_COMMAND_LIST, -5));
        IAdminProp[] shown = (IAdminProp[]) ((IAdminProp) changes).getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        // 20 rows are shown, newest first, so with a last change number N the rows run from N at
        // index 0 down to N-19 at index 19; for example, N=45 gives 26 in the last row.
        assertEquals(20, shown.length);
        assertEquals(last, shown[0].getProp(ChangeLog.PR_CHANGE_LOG_NUM));
        assertEquals("modify", shown[0].getProp(ChangeLog.PR_CHANGE_LOG_OP));
        assertEquals(Integer.parseInt(last) - 19, Integer.parseInt((String) shown[19].getProp(ChangeLog.PR_CHANGE_LOG_NUM)));
    }
}
