// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Filter;

public class LDAPFilterPresent extends LDAPFilter {
    public LDAPFilterPresent(String attribute) {
        super(Filter.createPresenceFilter(attribute));
    }
}
