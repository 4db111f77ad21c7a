/*
 * Drives the console's server-management objects against the directory fixture and checks each
 * result by reading the entry back over a separate LDAP connection. The cmd helper finds a command
 * by id in a prop's command list. The test walks from the "Server Management" node to the process,
 * its configuration-set table and that table's rows. It then runs commands -8, -10 and -9 and
 * saves edits, checking the cn=configsetN entries after each step.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;

/** Server management: configuration sets of the directory server process, and its instances. */
public class ServerManagementJobsTest extends DirectoryFixture
{
    /**
     * DN pattern of a configuration set; String.format(SET, 1) gives
     * "cn=configset1,cn=osdldapd,cn=subconfigsubentry".
     */
    static final String SET = "cn=configset%d,cn=osdldapd,cn=subconfigsubentry";

    /**
     * Returns the first command whose PR_CMD_ID equals id, or null if none matches. A missing
     * command list counts as empty, so a row with no commands yields null instead of failing on
     * the cast.
     */
    static IAdminProp cmd(IAdminProp p, int id) throws Exception
    {
        Object cmds = p.getProp(IAdminProp.PR_COMMAND_LIST);
        for (IAdminProp c : cmds == null ? new IAdminProp[0] : (IAdminProp[]) cmds)
            if (((Integer) c.getProp(IAdminProp.PR_CMD_ID)).intValue() == id)
                return c;
        return null;
    }

    @Test
    public void configurationSetsAreCreatedEditedAndDeleted() throws Exception
    {
        Root root = logon(newRootList());
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        Proc ldapd = (Proc) ((Object[]) child(root, "Server Management").getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST))[0];
        ProcConfSets sets = (ProcConfSets) ((IAdminProp[]) ldapd.getProp(IAdminProp.PR_TAB_OBJ_LIST))[0];
        ProcConfSet set0 = (ProcConfSet) ((Object[]) sets.getProp(IAdminProp.PR_TABLE_ROW_LIST))[0];
        assertNull(cmd(set0, -9));  // set 0 can't be deleted
        // The prop id for the orclmaxcc attribute is looked up through the root, so setProp on a
        // set writes that attribute.
        int maxcc = root.getAttrPropId("orclmaxcc").intValue();

        // The new set from command -8 is saved as configset1, as the next assertion checks.
        IAdminProp created = sets.doCommand(cmd(sets, -8));
        created.setProp(maxcc, "8");
        created.saveChanges(0);
        assertEquals("8", ldap.getEntry(String.format(SET, 1)).getAttributeValue("orclmaxcc"));
        // Command -10 on set 0 gives a set that, once saved, lands as configset2 and carries set
        // 0's non-SSL port 3060.
        IAdminProp like = set0.doCommand(cmd(set0, -10));
        like.saveChanges(0);
        assertEquals("3060", ldap.getEntry(String.format(SET, 2)).getAttributeValue("orclnonsslport"));

        // Row 1 is the set created first, which is configset1.
        ProcConfSet set1 = (ProcConfSet) ((Object[]) sets.getProp(IAdminProp.PR_TABLE_ROW_LIST))[1];
        set1.setProp(maxcc, "16");
        set1.saveChanges(0);
        assertEquals("16", ldap.getEntry(String.format(SET, 1)).getAttributeValue("orclmaxcc"));
        // After command -9 deletes configset1, the table keeps set 0 and the copy, so the row
        // count drops to 2.
        set1.doCommand(cmd(set1, -9));
        assertNull(ldap.getEntry(String.format(SET, 1)));
        assertEquals(2, ((Object[]) sets.getProp(IAdminProp.PR_TABLE_ROW_LIST)).length);

        // running instances are listed, read-only
        IAdminProp instance = (IAdminProp) ((Object[]) ldapd.getProcInsts().getProp(IAdminProp.PR_TABLE_ROW_LIST))[1];
        // Row 1 of the process's instance table is the fixture host's instance, and it offers no
        // commands.
        assertTrue(((ProcInst) instance).getDn().startsWith("cn=standinhost_1,cn=osdldapd"));
        assertNull(instance.getProp(IAdminProp.PR_COMMAND_LIST));
        ldap.close();
    }
}
