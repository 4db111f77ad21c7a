// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import java.nio.charset.StandardCharsets;

import com.unboundid.ldap.sdk.Attribute;

/** An attribute type with its values, kept as bytes; text values are UTF-8. */
public class LDAPAttribute {
    private final String type;
    private final byte[][] values;

    /** A null array gives an attribute with no values (a null value is an empty one). */
    public LDAPAttribute(String type, String[] values) {
        this.type = type;
        this.values = new byte[values == null ? 0 : values.length][];
        for (int i = 0; i < this.values.length; i++)
            this.values[i] = values[i] == null ? new byte[0] : values[i].getBytes(StandardCharsets.UTF_8);
    }

    /** Binary values (e.g. a jpegPhoto), sent as they are. */
    public LDAPAttribute(String type, byte[][] values) {
        this.type = type;
        this.values = values == null ? new byte[0][] : values;
    }

    public String getType() { return type; }

    /** The values as UTF-8 text. */
    public String[] getValues() {
        String[] s = new String[values.length];
        for (int i = 0; i < s.length; i++)
            s[i] = new String(values[i], StandardCharsets.UTF_8);
        return s;
    }

    /** The values as they came from the server. */
    public byte[][] getBinaryValues() { return values; }

    Attribute toAttribute() { return new Attribute(type, values); }
}
