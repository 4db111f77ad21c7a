// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Entry;

/** An entry found by a search: its DN and its attributes. */
public class LDAPSearchEntry {
    private final String name;
    private final LDAPAttribute[] attributes;

    LDAPSearchEntry(Entry e) {
        name = e.getDN();
        attributes = new LDAPAttribute[e.getAttributes().size()];
        int i = 0;
        for (Attribute a : e.getAttributes())
            attributes[i++] = new LDAPAttribute(a.getName(), a.getValueByteArrays());
    }

    /** The entry's DN. */
    public String getName() { return name; }

    public LDAPAttribute[] getAttributes() { return attributes; }
}
