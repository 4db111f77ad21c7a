// Stand-in for the synchronous LDAP client library (oracle.net.ldap), written from the project's
// calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.net.ldap;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One attribute of an NNFLWrapper.updateEntry call with its values. Null and empty text values
 * are left out, so a list holding only "" stands for "no values" (a whole-attribute delete or
 * replace).
 */
public class NNFLUpdateParam {
    final String type;
    final byte[][] values;

    public NNFLUpdateParam(String type, String[] values) {
        this.type = type;
        List<byte[]> v = new ArrayList<byte[]>();
        if (values != null)
            for (String s : values)
                if (s != null && s.length() > 0)
                    v.add(s.getBytes(StandardCharsets.UTF_8));
        this.values = v.toArray(new byte[v.size()][]);
    }

    /** One binary value, e.g. a photo. */
    public NNFLUpdateParam(String type, byte[] value) {
        this.type = type;
        this.values = new byte[][] { value };
    }
}
