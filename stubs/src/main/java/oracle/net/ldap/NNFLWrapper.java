// Stand-in for the synchronous LDAP client library (oracle.net.ldap), written from the project's
// calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.net.ldap;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import com.unboundid.ldap.sdk.AddRequest;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.DereferencePolicy;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPConnectionOptions;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.LDAPSearchException;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;
import com.unboundid.util.ssl.TrustAllTrustManager;
import com.unboundid.util.ssl.TrustStoreTrustManager;

/**
 * A synchronous connection. Calls return 0 on success, else the LDAP result code. After
 * queryByFilter, getNextEntry steps through the entries found (currDN), and for the current entry
 * getAttrBinValues reads one named attribute and getAttrValues steps through all its attributes
 * (currAttr, currVals, currBinVals, numVals); each returns 0 while there is something to read.
 */
public class NNFLWrapper {
    public String currDN;
    public String currAttr;
    public String[] currVals;
    public byte[][] currBinVals;
    public int numVals;

    private static final int NONE = -1;  // nothing (more) to read
    private static final ModificationType[] OPERATIONS =
        { null, ModificationType.ADD, ModificationType.DELETE, ModificationType.REPLACE };

    private LDAPConnection connection;
    private String[] certInfo;
    private int sizeLimit;
    private int timeLimit;
    private Iterator<SearchResultEntry> entries = Collections.<SearchResultEntry>emptyList().iterator();
    private SearchResultEntry entry;
    private Iterator<Attribute> attributes;

    public NNFLWrapper() {
    }

    /** Keeps {wallet location, wallet password} for the SSL levels. */
    public int setAuthInfo(int level, String[] certInfo) {
        this.certInfo = certInfo;
        return 0;
    }

    /**
     * Connects and, given a user, binds simply. Levels: 0 none, 1 simple, 5 SSL without
     * certificates, 6 SSL checking the server against the wallet, 7 SSL with the wallet's client
     * certificate too. A wallet is a key store file; without one the server's certificate is
     * taken as it is. connAttr is not used.
     */
    public int openBindConn(String host, int port, String user, String password, int level, int[] connAttr) {
        closeConn();
        try {
            SocketFactory factory = null;
            if (level >= 5) {
                String wallet = certInfo == null ? null : certInfo[0];
                char[] pin = certInfo == null || certInfo[1] == null ? null : certInfo[1].toCharArray();
                boolean hasWallet = wallet != null && new File(wallet).isFile();
                TrustManager trust = hasWallet && level > 5
                    ? new TrustStoreTrustManager(wallet, pin, null, true) : new TrustAllTrustManager();
                KeyManager key = hasWallet && level == 7 ? new KeyStoreKeyManager(wallet, pin) : null;
                factory = new SSLUtil(key, trust).createSSLSocketFactory();
            }
            LDAPConnectionOptions options = new LDAPConnectionOptions();
            options.setBindWithDNRequiresPassword(false);
            connection = new LDAPConnection(factory, options, host, port);
            if (user != null && user.length() > 0)
                connection.bind(user, password == null ? "" : password);
            return 0;
        } catch (LDAPException e) {
            closeConn();
            return e.getResultCode().intValue();
        } catch (GeneralSecurityException e) {
            return ResultCode.LOCAL_ERROR_INT_VALUE;
        }
    }

    public void closeConn() {
        if (connection != null)
            connection.close();
        connection = null;
    }

    /** Option 3 the size limit, 4 the time limit (seconds) of the following searches. */
    public void setOptions(int option, int value) {
        if (option == 3)
            sizeLimit = value;
        else if (option == 4)
            timeLimit = value;
    }

    /**
     * Operation 0 adds the entry dn with the params as its attributes; 1 adds, 2 deletes and
     * 3 replaces the params' values in the entry. newRdn is not used.
     */
    public int updateEntry(String dn, String newRdn, NNFLUpdateParam[] params, int operation) {
        try {
            if (operation == 0) {
                Attribute[] a = new Attribute[params.length];
                for (int i = 0; i < a.length; i++)
                    a[i] = new Attribute(params[i].type, params[i].values);
                connection().add(new AddRequest(dn, a));
            } else {
                Modification[] m = new Modification[params.length];
                for (int i = 0; i < m.length; i++)
                    m[i] = new Modification(OPERATIONS[operation], params[i].type, params[i].values);
                connection().modify(dn, m);
            }
            return 0;
        } catch (LDAPException e) {
            return e.getResultCode().intValue();
        }
    }

    public int deleteNamedEntry(String dn) {
        try {
            connection().delete(dn);
            return 0;
        } catch (LDAPException e) {
            return e.getResultCode().intValue();
        }
    }

    /**
     * Searches (scope 0 base, 1 one level, 2 subtree); the filter may lack its outer parentheses,
     * and null means every entry. A size or time limit hit still leaves the entries found to read.
     */
    public int queryByFilter(String base, int scope, String filter, String[] attrs, boolean typesOnly) {
        List<SearchResultEntry> found = Collections.emptyList();
        int code = 0;
        try {
            String f = filter == null ? "(objectclass=*)" : filter.startsWith("(") ? filter : "(" + filter + ")";
            found = connection().search(new SearchRequest(base, SearchScope.valueOf(scope),
                DereferencePolicy.NEVER, sizeLimit, timeLimit, typesOnly, Filter.create(f),
                attrs == null ? new String[0] : attrs)).getSearchEntries();
        } catch (LDAPSearchException e) {
            if (e.getSearchEntries() != null)
                found = e.getSearchEntries();
            code = e.getResultCode().intValue();
        } catch (LDAPException e) {
            code = e.getResultCode().intValue();
        }
        entries = found.iterator();
        entry = null;
        attributes = null;
        return code;
    }

    public int getNextEntry() {
        if (!entries.hasNext())
            return NONE;
        entry = entries.next();
        currDN = entry.getDN();
        attributes = entry.getAttributes().iterator();
        return 0;
    }

    /** Reads the named attribute of the current entry, if it has it. */
    public int getAttrBinValues(String attr) {
        Attribute a = entry == null ? null : entry.getAttribute(attr);
        if (a == null)
            return NONE;
        read(a);
        return 0;
    }

    /** Reads the next attribute of the current entry. */
    public int getAttrValues() {
        if (attributes == null || !attributes.hasNext())
            return NONE;
        read(attributes.next());
        return 0;
    }

    private void read(Attribute a) {
        currAttr = a.getName();
        currVals = a.getValues();
        currBinVals = a.getValueByteArrays();
        numVals = currVals.length;
    }

    private LDAPConnection connection() throws LDAPException {
        if (connection == null)
            throw new LDAPException(ResultCode.SERVER_DOWN, "not connected");
        return connection;
    }
}
