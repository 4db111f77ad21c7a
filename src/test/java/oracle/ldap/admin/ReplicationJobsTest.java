/*
 * Walks the replication subtree of a logged-on Root. One test adds a naming context under the
 * first agreement of the local replica, deletes it, and saves a schedule on the ASR agreement tab.
 * The other reads the status tab pages for a supplier-consumer pair and a subscriber. cmd finds
 * commands by id in each node's own PR_COMMAND_LIST, and every write is checked over a separate
 * administrator connection.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;

/** Replication: replicas, agreements, naming contexts, the ASR agreement, status tab pages. */
public class ReplicationJobsTest extends DirectoryFixture
{
    /**
     * Searches the node's own PR_COMMAND_LIST rather than a table command list; a missing id fails
     * with an AssertionError.
     */
    static IAdminProp cmd(IAdminProp p, int id) throws Exception
    {
        for (IAdminProp c : (IAdminProp[]) p.getProp(IAdminProp.PR_COMMAND_LIST))
            if (((Integer) c.getProp(IAdminProp.PR_CMD_ID)).intValue() == id)
                return c;
        throw new AssertionError("no command " + id);
    }

    @Test
    public void namingContextIsCreatedUnderAgreementAndDeleted() throws Exception
    {
        Root root = logon(newRootList());
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        IAdminProp repl = child(root, "Replication Management");
        // Child 0 of Replication Management is taken as the local replica, which isLocal confirms
        // before its first agreement is used.
        Replica local = (Replica) ((Object[]) repl.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST))[0];
        assertTrue(local.isLocal());
        ReplAgreement agreement = (ReplAgreement) ((Object[]) local.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST))[0];

        // The agreement's command with id -8 returns a new naming context object; its name becomes
        // the cn below cn=replication namecontext under the agreement's DN.
        IAdminProp ctx = agreement.doCommand(cmd(agreement, -8));
        ctx.setProp(NewReplNamingCtx.PR_NEW_ENTRY_NAME, "people");
        ctx.setProp(root.getAttrPropId("orclincludednamingcontexts").intValue(),
            new String[] {"ou=people,dc=example,dc=com"});
        ctx.saveChanges(0);
        String dn = "cn=people,cn=replication namecontext," + agreement.getDn();
        assertEquals("ou=people,dc=example,dc=com",
            ldap.getEntry(dn).getAttributeValue("orclincludednamingcontexts"));
        Object[] ctxs = (Object[]) agreement.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
        // Two contexts after the save: the one already present at index 0 and the new one at index
        // 1, which is deleted next, leaving 1.
        assertEquals(2, ctxs.length);

        ReplNamingCtx created = (ReplNamingCtx) ctxs[1];
        created.doCommand(cmd(created, -9));
        assertNull(ldap.getEntry(dn));
        assertEquals(1, ((Object[]) agreement.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)).length);

        // the ASR agreement tab page saves its schedule
        ASRAgreement asr = (ASRAgreement) ((IAdminProp[]) repl.getProp(IAdminProp.PR_TAB_OBJ_LIST))[3];
        // The property id is found by mapping each visible id back to its attribute name; hiq
        // stays -1 if none maps to orclhiqschedule.
        int hiq = -1;
        for (int id : (int[]) asr.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST))
            if ("orclhiqschedule".equals(root.getPropIdAttr(new Integer(id))))
                hiq = id;
        asr.setProp(hiq, "700");
        asr.saveChanges(0);
        assertEquals("700", ldap.getEntry(asr.getDn()).getAttributeValue("orclhiqschedule"));
        ldap.close();
    }

    @Test
    public void statusPagesShowPairsAndSubscribers() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp[] tabs = (IAdminProp[]) child(root, "Replication Management").getProp(IAdminProp.PR_TAB_OBJ_LIST);
        boolean pair = false;
        // pair becomes true if any row links standin_replica1 to standin_replica2 with last change
        // number 0; |= keeps a true once it is found, so row order does not matter.
        for (Object row : (Object[]) tabs[0].getProp(IAdminProp.PR_TABLE_ROW_LIST))
            pair |= "standin_replica1".equals(((IAdminProp) row).getProp(ReplStatusEntry.PR_SUPPLIER))
                && "standin_replica2".equals(((IAdminProp) row).getProp(ReplStatusEntry.PR_CONSUMER))
                && "0".equals(((IAdminProp) row).getProp(ReplStatusEntry.PR_LAST_CHGNUM));
        assertTrue(pair);
        // Tab 2 lists subscribers, and only its first row is checked.
        IAdminProp subscriber = (IAdminProp) ((Object[]) tabs[2].getProp(IAdminProp.PR_TABLE_ROW_LIST))[0];
        assertEquals("standin_replica1", subscriber.getProp(SubscrStatusEntry.PR_SUPPLIER));
        assertEquals("0", subscriber.getProp(SubscrStatusEntry.PR_LAST_CHGNUM));
        // orclsubscriberdisable: 0, an enabled subscriber
        assertEquals(Boolean.FALSE, subscriber.getProp(SubscrStatusEntry.PR_DISABLED));
    }
}
