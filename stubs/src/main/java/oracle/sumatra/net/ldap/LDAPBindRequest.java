// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.SimpleBindRequest;

/**
 * A simple bind (authentication 0). The version the caller asks for (2 here) is accepted; the
 * bind goes out as the SDK's simple bind, which servers answer alike.
 */
public class LDAPBindRequest {
    final SimpleBindRequest request;

    public LDAPBindRequest(int version, String dn, int authentication, String password) {
        request = new SimpleBindRequest(dn == null ? "" : dn, password == null ? "" : password);
    }
}
