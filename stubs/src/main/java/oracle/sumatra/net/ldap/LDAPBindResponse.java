// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

public class LDAPBindResponse extends LDAPResponse {
    LDAPBindResponse(int resultCode, String errorMessage) { super(resultCode, errorMessage); }
}
