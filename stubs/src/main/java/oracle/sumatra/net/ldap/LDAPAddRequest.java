// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import com.unboundid.ldap.sdk.AddRequest;
import com.unboundid.ldap.sdk.Attribute;

public class LDAPAddRequest {
    final AddRequest request;

    public LDAPAddRequest(String dn, LDAPAttribute[] attributes) {
        Attribute[] a = new Attribute[attributes.length];
        for (int i = 0; i < a.length; i++)
            a[i] = attributes[i].toAttribute();
        request = new AddRequest(dn, a);
    }
}
