// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

/** An attribute and the value a filter compares it with. */
public class LDAPAttributeValueAssertion {
    final String attribute;
    final String value;

    public LDAPAttributeValueAssertion(String attribute, String value) {
        this.attribute = attribute;
        this.value = value;
    }
}
