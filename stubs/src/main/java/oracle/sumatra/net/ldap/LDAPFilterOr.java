// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Filter;

/** Any of the filters in the vector (ILDAPFilter elements). */
public class LDAPFilterOr extends LDAPFilter {
    public LDAPFilterOr(java.util.Vector filters) {
        super(Filter.createORFilter(of(filters)));
    }
}
