// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Filter;

/** What the filter classes share: the SDK filter each one builds. */
abstract class LDAPFilter implements ILDAPFilter {
    final Filter filter;

    LDAPFilter(Filter filter) { this.filter = filter; }

    static Filter[] of(java.util.Vector filters) {
        Filter[] f = new Filter[filters.size()];
        for (int i = 0; i < f.length; i++)
            f[i] = ((LDAPFilter) filters.elementAt(i)).filter;
        return f;
    }

    public String toString() { return filter.toString(); }
}
