// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModifyRequest;

public class LDAPModifyRequest {
    final ModifyRequest request;

    public LDAPModifyRequest(String dn, LDAPModification[] modifications) {
        Modification[] m = new Modification[modifications.length];
        for (int i = 0; i < m.length; i++)
            m[i] = modifications[i].toModification();
        request = new ModifyRequest(dn, m);
    }
}
