// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

/** What a listener gets: a result or a found entry, with the context the request was sent with. */
public class LDAPEvent {
    private final Object response;
    private final Object userParm;
    private final LDAPSearchEntry entry;
    private final String error;

    LDAPEvent(Object response, Object userParm, LDAPSearchEntry entry, String error) {
        this.response = response;
        this.userParm = userParm;
        this.entry = entry;
        this.error = error;
    }

    /** The context object given to LDAPSession.send with the request. */
    public Object getUserParm() { return userParm; }

    /** The entry of a searchFoundEntry event, else null. */
    public LDAPSearchEntry getSearchEntry() { return entry; }

    /** Why a connect failed, else null. */
    public String getError() { return error; }

    public LDAPBindResponse getBindResponse() { return response instanceof LDAPBindResponse ? (LDAPBindResponse) response : null; }
    public LDAPSearchResponse getSearchResponse() { return response instanceof LDAPSearchResponse ? (LDAPSearchResponse) response : null; }
    public LDAPAddResponse getAddResponse() { return response instanceof LDAPAddResponse ? (LDAPAddResponse) response : null; }
    public LDAPDelResponse getDelResponse() { return response instanceof LDAPDelResponse ? (LDAPDelResponse) response : null; }
    public LDAPModifyResponse getModifyResponse() { return response instanceof LDAPModifyResponse ? (LDAPModifyResponse) response : null; }
}
