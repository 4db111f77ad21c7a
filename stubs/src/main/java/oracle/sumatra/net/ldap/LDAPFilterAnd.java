// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Filter;

/** All of the filters in the vector (ILDAPFilter elements). */
public class LDAPFilterAnd extends LDAPFilter {
    public LDAPFilterAnd(java.util.Vector filters) {
        super(Filter.createANDFilter(of(filters)));
    }
}
