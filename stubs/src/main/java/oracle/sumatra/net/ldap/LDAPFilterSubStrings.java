// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Filter;

/** A substring filter with one part: which 0 initial (value*), 1 any (*value*), 2 final (*value). */
public class LDAPFilterSubStrings extends LDAPFilter {
    public LDAPFilterSubStrings(String attribute, int which, String value) {
        super(which == 0 ? Filter.createSubInitialFilter(attribute, value)
            : which == 2 ? Filter.createSubFinalFilter(attribute, value)
            : Filter.createSubAnyFilter(attribute, value));
    }
}
