/*
 * Drives the integration profiles of configuration set 1 through the plug-in's object model, and
 * checks each step against the directory over a separate UnboundID connection. set1 walks from a
 * logged-on Root to the set, and cmd picks a command by id out of a command list. The first test
 * adds, edits and removes a profile, and checks the entry, the set's DN list, the group membership
 * and the refresh flag. The second opens a loaded profile in its editor.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.common.AdminNumberTextField;
import oracle.ldap.admin.common.IAdminProp;

/** Integration profiles (-meta): the connectors of a configuration set, the refresh flag, the odip group. */
public class IntegrationProfilesJobsTest extends DirectoryFixture
{
    /**
     * DN of configuration set 1; the test reads its orclODIPConfigDNs list and its refresh flag
     * directly from the directory.
     */
    static final String SET1 = "cn=configset1,cn=metadird,cn=configsets,cn=oracle internet directory";
    /**
     * DN of the group whose uniquemember values must gain each added profile and lose each removed
     * one.
     */
    static final String GROUP = "cn=odipgroup,cn=odi,cn=oracle internet directory";

    /**
     * Linear search by PR_CMD_ID in which the first match wins; no match fails the test with an
     * AssertionError instead of returning null.
     */
    static IAdminProp cmd(IAdminProp[] cmds, int id) throws Exception
    {
        for (IAdminProp c : cmds)
            if (((Integer) c.getProp(IAdminProp.PR_CMD_ID)).intValue() == id)
                return c;
        throw new AssertionError("no command " + id);
    }

    /** Configuration set 1 of the integration server. */
    static ProcMetaConfSet set1(Root root) throws Exception
    {
        // Index 2 of the Server Management children is cast to the integration server process, so
        // a change in child order fails here with a ClassCastException.
        Proc meta = (Proc) ((Object[]) child(root, "Server Management").getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST))[2];
        ProcConfSets sets = (ProcConfSets) ((IAdminProp[]) meta.getProp(IAdminProp.PR_TAB_OBJ_LIST))[0];
        // Row 1, not row 0, of the configuration sets table is configuration set 1.
        return (ProcMetaConfSet) ((Object[]) sets.getProp(IAdminProp.PR_TABLE_ROW_LIST))[1];
    }

    @Test
    public void profilesAreAddedEditedAndRemoved() throws Exception
    {
        // Each test logs on its own RootList, so no tree state passes between tests; only the
        // directory is shared through the class fixture.
        Root root = logon(newRootList("-meta"));
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        ProcMetaConfSet set1 = set1(root);
        IAdminProp profiles = ((IAdminProp[]) set1.getProp(IAdminProp.PR_TAB_OBJ_LIST))[0];
        IAdminProp[] cmds = (IAdminProp[]) profiles.getProp(IAdminProp.PR_TABLE_COMMAND_LIST);
        ProcConnector existing = (ProcConnector) ((Object[]) profiles.getProp(IAdminProp.PR_TABLE_ROW_LIST))[0];

        // create a new import profile through the connectors dialog
        Connectors dialog = (Connectors) set1.doCommand(cmd(cmds, ProcMetaConfSet.CMD_ADD));
        // The connectors dialog's command with id -8 hands back the new profile object, which is
        // filled in and saved below.
        IAdminProp profile = dialog.doCommand(cmd((IAdminProp[]) dialog.getProp(IAdminProp.PR_TABLE_COMMAND_LIST), -8));
        profile.setProp(NewProcConnector.PR_NEW_CONN_NAME, "hr");
        // Attribute names become property ids through root.getAttrPropId, so the profile is set by
        // its schema attribute names.
        profile.setProp(root.getAttrPropId("orclODIPSynchronizationMode").intValue(), "IMPORT");
        profile.setProp(root.getAttrPropId("orclODIPAgentPassword").intValue(), "secret");
        profile.saveChanges(0);
        String dn = ((ProcConnector) profile).getDn();
        // The agent password is expected under userpassword and not under its own attribute name.
        assertEquals("secret", ldap.getEntry(dn).getAttributeValue("userpassword"));
        assertNull(ldap.getEntry(dn).getAttributeValue("orclODIPAgentPassword"));
        assertTrue(Arrays.asList(ldap.getEntry(SET1).getAttributeValues("orclODIPConfigDNs")).contains(dn));
        assertTrue(Arrays.asList(ldap.getEntry(GROUP).getAttributeValues("uniquemember")).contains(dn));

        // editing a listed profile raises the refresh flag of the set
        ldap.modify(SET1, new com.unboundid.ldap.sdk.Modification(
            com.unboundid.ldap.sdk.ModificationType.REPLACE, "orclODIPConfigRefreshFlag", "0"));
        // The flag is first reset to 0 so that reading 1 afterwards proves this save raised it,
        // rather than it having been 1 already.
        existing.setProp(root.getAttrPropId("orclODIPSchedulingInterval").intValue(), new Integer(120));
        existing.saveChanges(0);
        assertEquals("120", ldap.getEntry(existing.getDn()).getAttributeValue("orclODIPSchedulingInterval"));
        assertEquals("1", ldap.getEntry(SET1).getAttributeValue("orclODIPConfigRefreshFlag"));

        // remove the new profile from the set
        IAdminProp remove = cmd(cmds, ProcMetaConfSet.CMD_REMOVE);
        // The remove command acts on PR_TABLE_SELECTION, so the new profile is put there before
        // the set runs it; the entry, its DN in the set and its group membership must all be gone
        // afterwards.
        remove.setProp(IAdminProp.PR_TABLE_SELECTION, new IAdminProp[] {profile});
        set1.doCommand(remove);
        assertNull(ldap.getEntry(dn));
        assertFalse(Arrays.asList(ldap.getEntry(SET1).getAttributeValues("orclODIPConfigDNs")).contains(dn));
        assertFalse(Arrays.asList(ldap.getEntry(GROUP).getAttributeValues("uniquemember")).contains(dn));
        ldap.close();
    }

    @Test
    public void aLoadedProfileOpensWholeInItsSheet() throws Exception
    {
        Root root = logon(newRootList("-meta"));
        IAdminProp profiles = ((IAdminProp[]) set1(root).getProp(IAdminProp.PR_TAB_OBJ_LIST))[0];
        IAdminProp existing = (IAdminProp) ((Object[]) profiles.getProp(IAdminProp.PR_TABLE_ROW_LIST))[0];
        // Edit builds the sheet past its execution times, up to its number fields
        assertNotNull(find(EditorFactory.getEditor(existing, null), AdminNumberTextField.class));
    }
}
