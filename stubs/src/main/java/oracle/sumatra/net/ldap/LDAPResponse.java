// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

/** The result of one request: the LDAP result code and the server's diagnostic message. */
public abstract class LDAPResponse {
    private final int resultCode;
    private final String errorMessage;

    LDAPResponse(int resultCode, String errorMessage) {
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
    }

    public int getResultCode() { return resultCode; }

    public String getErrorMessage() { return errorMessage; }
}
