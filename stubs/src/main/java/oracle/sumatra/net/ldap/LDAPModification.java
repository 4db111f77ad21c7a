// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

/** One change of a modify request: operation 0 add, 1 delete, 2 replace values of an attribute. */
public class LDAPModification {
    private final int operation;
    private final LDAPAttribute attribute;

    public LDAPModification(int operation, LDAPAttribute attribute) {
        this.operation = operation;
        this.attribute = attribute;
    }

    Modification toModification() {
        return new Modification(ModificationType.valueOf(operation), attribute.getType(),
            attribute.getBinaryValues());
    }
}
