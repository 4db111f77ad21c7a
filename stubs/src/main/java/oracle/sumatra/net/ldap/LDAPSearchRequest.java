// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.DereferencePolicy;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchScope;

/**
 * A search: scope 0 base, 1 one level, 2 subtree; deref 0 never, 1 searching, 2 finding,
 * 3 always; limits 0 for none; no attributes for all user attributes.
 */
public class LDAPSearchRequest {
    final SearchRequest request;

    public LDAPSearchRequest(String base, int scope, int deref, int sizeLimit, int timeLimit,
        boolean typesOnly, ILDAPFilter filter, String[] attributes) {
        request = new SearchRequest(base, SearchScope.valueOf(scope), DereferencePolicy.valueOf(deref),
            sizeLimit, timeLimit, typesOnly, ((LDAPFilter) filter).filter, attributes);
    }

    public String toString() { return request.toString(); }
}
