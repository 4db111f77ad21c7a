// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

/** Ends the session's connection (the unbind goes out as the connection closes). */
public class LDAPUnbindRequest {
    public LDAPUnbindRequest() {
    }
}
