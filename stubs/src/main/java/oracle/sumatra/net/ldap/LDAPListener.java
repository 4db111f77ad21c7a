// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

/** Callbacks of a session, each with the event of one result (and the request's context). */
public interface LDAPListener {
    void connected(LDAPEvent event);
    void connectFailed(LDAPEvent event);
    void bound(LDAPEvent event);
    void searchFoundEntry(LDAPEvent event);
    void searched(LDAPEvent event);
    void added(LDAPEvent event);
    void deleted(LDAPEvent event);
    void modified(LDAPEvent event);
    void modifiedRdn(LDAPEvent event);
    void compared(LDAPEvent event);
}
