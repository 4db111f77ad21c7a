// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Filter;

public class LDAPFilterEqualityMatch extends LDAPFilter {
    public LDAPFilterEqualityMatch(LDAPAttributeValueAssertion a) {
        super(Filter.createEqualityFilter(a.attribute, a.value));
    }
}
