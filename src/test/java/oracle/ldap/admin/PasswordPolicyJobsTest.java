/*
 * Edits the default password policy and one password verifier profile through their tree nodes,
 * then reads both entries back over a separate connection to confirm the saved values. Properties
 * are addressed by attribute name through getAttrPropId and hold String arrays.
 */
package oracle.ldap.admin;

import static org.junit.Assert.*;

import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ldap.admin.common.IAdminProp;

/** Password policies and password verifier profiles: list, view, edit. */
public class PasswordPolicyJobsTest extends DirectoryFixture
{
    @Test
    public void policyAndVerifierProfileAreEdited() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp policy = child(child(root, "Password Policy Management"), "Default Password Policy");
        int minLength = root.getAttrPropId("pwdminlength").intValue();
        // The policy must start at 5, so the value 8 read back after the save shows a real change.
        assertArrayEquals(new String[] {"5"}, (String[]) policy.getProp(minLength));
        policy.setProp(minLength, new String[] {"8"});
        policy.saveChanges(0);

        IAdminProp verifier = child(child(root, "Password Verifier Management"), "cn=standinapp");
        int enable = root.getAttrPropId("orclcommonverifierenable").intValue();
        verifier.setProp(enable, new String[] {"0"});
        verifier.saveChanges(0);

        // Reading over a fresh connection confirms that the values reached the directory entries,
        // not only the nodes' properties.
        LDAPConnection ldap = new LDAPConnection("127.0.0.1", port, standin.DirectoryServer.ADMIN_DN,
            standin.DirectoryServer.ADMIN_PASSWORD);
        assertEquals("8", ldap.getEntry("cn=pwdpolicyentry,cn=oracle internet directory").getAttributeValue("pwdminlength"));
        assertEquals("0", ldap.getEntry("cn=standinapp,cn=oracle internet directory").getAttributeValue("orclcommonverifierenable"));
        ldap.close();
    }
}
