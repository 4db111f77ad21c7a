/*
 * Creates, edits, catalogs and deletes schema elements through the SubSchema node, then checks the
 * exact definition strings in cn=subschemasubentry and the attribute list in cn=catalogs. command
 * picks a command by id from a chosen command list. run sets the command's selection and then
 * reads PR_RUN_RESULT to run it, so the selection must come first. value returns the first value
 * of an attribute that contains a substring, and schema reaches the SubSchema node.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ldap.admin.common.IAdminProp;

/** Schema management and cataloging: the subschema entry's values change as the lists write them. */
public class SchemaJobsTest extends DirectoryFixture
{
    /** The command of the object's list (PR_TABLE_COMMAND_LIST) or own (PR_COMMAND_LIST) commands with that id. */
    static IAdminProp command(IAdminProp p, int list, int id) throws Exception
    {
        // Null entries are skipped before their id is read, which would otherwise throw a
        // NullPointerException.
        for (IAdminProp c : (IAdminProp[]) p.getProp(list))
            if (c != null && ((Integer) c.getProp(IAdminProp.PR_CMD_ID)).intValue() == id)
                return c;
        throw new AssertionError("no command " + id);
    }

    /** Runs the command on a selection, as a table's tool bar does. */
    static IAdminProp run(IAdminProp p, int list, int id, IAdminProp... selection) throws Exception
    {
        IAdminProp c = command(p, list, id);
        // The selection is empty when no objects are passed; reading PR_RUN_RESULT afterwards
        // returns what the command produced, such as the new schema object the callers then fill
        // in.
        c.setProp(IAdminProp.PR_TABLE_SELECTION, selection);
        return (IAdminProp) c.getProp(IAdminProp.PR_RUN_RESULT);
    }

    static String value(LDAPConnection ldap, String dn, String attr, String part) throws Exception
    {
        // Only attr is requested; if the entry has no such attribute, values is null, the loop
        // ends at once and null is returned.
        String[] values = ldap.getEntry(dn, attr).getAttributeValues(attr);
        for (int i = 0; values != null && i < values.length; i++)
            if (values[i].contains(part))
                return values[i];
        return null;
    }

    static SubSchema schema(Root root) throws Exception
    {
        // Child 0 of Schema Management is taken as the subschema node.
        return (SubSchema) ((IAdminProp[]) child(root, "Schema Management").getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST))[0];
    }

    @Test
    public void objectClassAndContentRuleAreCreatedEditedAndDeleted() throws Exception
    {
        Root root = logon(newRootList());
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        SubSchema ss = schema(root);
        assertEquals(5, ((IAdminProp[]) ss.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST)).length);

        // create: the editor reads the superior, must and may lists, the selectors add to them
        IAdminProp oc = run(ss.m_objectClassHolder, IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        oc.getProp(SchemaObject.PR_SUP_OBJS);
        oc.getProp(SchemaObject.PR_MUST_OBJS);
        oc.getProp(SchemaObject.PR_MAY_OBJS);
        oc.setProp(SchemaObject.PR_NAME, "standinClass");
        oc.setProp(SchemaObject.PR_OID, "1.3.6.1.4.1.32473.9.1");
        oc.setProp(SchemaObject.PR_AUXILIARY, Boolean.TRUE);
        // Selections take schema objects found by name in the loaded schema, not plain strings.
        oc.setProp(SchemaObject.PR_SELECT_SUP, new IAdminProp[] {ss.findObjectClass(SchemaObject.PR_NAME, "top")});
        oc.setProp(SchemaObject.PR_SELECT_MAY, new IAdminProp[] {ss.findAttributeType(SchemaObject.PR_NAME, "description")});
        oc.saveChanges(0);
        // The exact definition string is compared: OID, NAME, SUP, AUXILIARY, then MAY, so any
        // change in keyword order or quoting fails here.
        assertEquals("( 1.3.6.1.4.1.32473.9.1 NAME 'standinClass' SUP top AUXILIARY MAY description )",
            value(ldap, "cn=subschemasubentry", "objectclasses", "standinClass"));

        // edit: the old value is replaced by the new one
        ObjectClass saved = ss.findObjectClass(SchemaObject.PR_NAME, "standinClass");
        saved.setProp(SchemaObject.PR_DESC, "edited");
        // The save must replace the old definition, so value still finds one standinClass value,
        // and that value now carries the DESC.
        saved.saveChanges(0);
        assertTrue(value(ldap, "cn=subschemasubentry", "objectclasses", "standinClass").contains("DESC 'edited'"));

        // Deletion runs the holder's command with id -9 with the saved class as the selection;
        // afterwards no definition contains standinClass.
        run(ss.m_objectClassHolder, IAdminProp.PR_TABLE_COMMAND_LIST, -9, saved);
        assertNull(value(ldap, "cn=subschemasubentry", "objectclasses", "standinClass"));

        IAdminProp cr = run(ss.m_contentRulesHolder, IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        // A content rule carries no NAME, so the check below finds it by part of its OID.
        cr.getProp(SchemaObject.PR_AUX_OBJS);
        cr.getProp(SchemaObject.PR_MUST_OBJS);
        cr.getProp(SchemaObject.PR_MAY_OBJS);
        cr.setProp(SchemaObject.PR_OID, "1.3.6.1.4.1.32473.9.5");
        cr.setProp(SchemaObject.PR_OBJECTCLASS, "person");
        cr.setProp(SchemaObject.PR_SELECT_MAY, new IAdminProp[] {ss.findAttributeType(SchemaObject.PR_NAME, "mail")});
        cr.saveChanges(0);
        assertEquals("( 1.3.6.1.4.1.32473.9.5 OBJECTCLASS 'person' MAY mail )",
            value(ldap, "cn=subschemasubentry", "contentrules", "32473.9.5"));
        ldap.close();
    }

    @Test
    public void attributeTypeIsCreatedCatalogedDecatalogedAndDeleted() throws Exception
    {
        Root root = logon(newRootList());
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        SubSchema ss = schema(root);
        // The new attribute type's superior list is read first, as for the object class.
        IAdminProp at = run(ss.m_attributesHolder, IAdminProp.PR_TABLE_COMMAND_LIST, -8);
        at.getProp(SchemaObject.PR_SUP_OBJS);
        at.setProp(SchemaObject.PR_NAME, "standinAttr");
        at.setProp(SchemaObject.PR_OID, "1.3.6.1.4.1.32473.9.3");
        at.setProp(SchemaObject.PR_SYNTAX, "1.3.6.1.4.1.1466.115.121.1.15");
        at.setProp(SchemaObject.PR_EQUALITY, "caseIgnoreMatch");
        // Marking it cataloged and writable makes the save add its name to orclindexedattribute in
        // cn=catalogs, which is checked below.
        at.setProp(SchemaObject.PR_IS_CATALOGED_WRITABLE, Boolean.TRUE);
        at.saveChanges(0);
        // an attribute type is written with its own keywords only
        assertEquals("( 1.3.6.1.4.1.32473.9.3 NAME 'standinAttr' EQUALITY caseIgnoreMatch"
            + " SYNTAX '1.3.6.1.4.1.1466.115.121.1.15' USAGE userApplications )",
            value(ldap, "cn=subschemasubentry", "attributetypes", "standinAttr"));
        assertTrue(Arrays.asList(ldap.getEntry("cn=catalogs").getAttributeValues("orclindexedattribute"))
            .contains("standinAttr"));

        Attribute saved = ss.findAttributeType(SchemaObject.PR_NAME, "standinAttr");
        // Decataloging runs from the attribute's own PR_COMMAND_LIST with an empty selection and
        // must drop the name from cn=catalogs.
        run(saved, IAdminProp.PR_COMMAND_LIST, Attribute.CMD_DECATALOGE);
        assertFalse(Arrays.asList(ldap.getEntry("cn=catalogs").getAttributeValues("orclindexedattribute"))
            .contains("standinAttr"));

        // Deletion goes through the holder's table command with the attribute selected.
        run(ss.m_attributesHolder, IAdminProp.PR_TABLE_COMMAND_LIST, -9, saved);
        assertNull(value(ldap, "cn=subschemasubentry", "attributetypes", "standinAttr"));
        ldap.close();
    }
}
