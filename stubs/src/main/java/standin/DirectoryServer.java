// Stand-in for the directory server the console administers, written from the project's calls:
// UnboundID's in-memory directory server, seeded from directory.ldif beside this class.
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.SelfSignedCertificateGenerator;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedModifyRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchEntry;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindResult;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.BindResult;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.ReadOnlySearchRequest;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldif.LDIFReader;
import com.unboundid.util.ObjectPair;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;
import com.unboundid.util.ssl.TrustAllTrustManager;

/**
 * A directory server on 127.0.0.1: {@code java standin.DirectoryServer [port [ldapsPort]]}
 * (port 3060 by default; LDAPS, with a self-signed certificate made at start, only if asked).
 * The administrator is cn=orcladmin with password welcome1; entries with a userPassword can bind
 * too. Add, modify, delete, modify-DN and search work on the data of directory.ldif, whose first
 * entry is the root DSE; nothing is schema-checked. The root DSE can be modified, and it shows the
 * last change number of the server's change log (cn=changelog). Ordering filters (>=, <=) compare
 * integer values as numbers.
 */
public final class DirectoryServer {
    public static final String ADMIN_DN = "cn=orcladmin";
    public static final String ADMIN_PASSWORD = "welcome1";

    private static InMemoryDirectoryServer server;
    private static volatile Entry rootDSE;

    private DirectoryServer() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3060;
        int sslPort = args.length > 1 ? Integer.parseInt(args[1]) : -1;
        start(port, sslPort);
        System.out.println("Directory server listening on 127.0.0.1:" + server.getListenPort("ldap")
            + (sslPort >= 0 ? ", LDAPS on 127.0.0.1:" + server.getListenPort("ldaps") : "")
            + "; administrator " + ADMIN_DN + ", password " + ADMIN_PASSWORD);
    }

    /** Starts the server on the port (0 for any free one) of 127.0.0.1. */
    public static InMemoryDirectoryServer start(int port) throws Exception {
        return start(port, -1);
    }

    /** Starts the server, with an LDAPS listener too if sslPort is 0 or more. */
    public static synchronized InMemoryDirectoryServer start(int port, int sslPort) throws Exception {
        List<Entry> entries;
        try (InputStream in = DirectoryServer.class.getResourceAsStream("directory.ldif")) {
            entries = LDIFReader.readEntries(in);
        }
        rootDSE = entries.remove(0);
        // every entry whose parent is not in the file is a base DN
        Set<DN> dns = new HashSet<DN>();
        for (Entry e : entries)
            dns.add(e.getParsedDN());
        List<DN> bases = new ArrayList<DN>();
        for (Entry e : entries)
            if (!dns.contains(e.getParsedDN().getParent()))
                bases.add(e.getParsedDN());

        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(bases.toArray(new DN[0]));
        config.setSchema(null);
        config.addAdditionalBindCredentials(ADMIN_DN, ADMIN_PASSWORD);
        config.setRootDSEEntry(rootDSE);
        config.setMaxChangeLogEntries(1000);
        config.addInMemoryOperationInterceptor(new Interceptor());
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        List<InMemoryListenerConfig> listeners = new ArrayList<InMemoryListenerConfig>();
        listeners.add(InMemoryListenerConfig.createLDAPConfig("ldap", loopback, port, null));
        if (sslPort >= 0) {
            ObjectPair<File, char[]> keyStore = SelfSignedCertificateGenerator
                .generateTemporarySelfSignedCertificate(DirectoryServer.class.getName(), "JKS");
            SSLUtil ssl = new SSLUtil(new KeyStoreKeyManager(keyStore.getFirst(), keyStore.getSecond(), "JKS", null),
                new TrustAllTrustManager());
            listeners.add(InMemoryListenerConfig.createLDAPSConfig("ldaps", loopback, sslPort,
                ssl.createSSLServerSocketFactory(), null));
        }
        config.setListenerConfigs(listeners);
        server = new InMemoryDirectoryServer(config);
        server.addEntries(entries);
        server.startListening();
        return server;
    }

    public static synchronized void stop() {
        if (server != null)
            server.shutDown(true);
        server = null;
    }

    /** The root DSE as it stands, with the change log's last change number. */
    private static Entry currentRootDSE() throws LDAPException {
        Entry dse = rootDSE.duplicate();
        long last = 0;
        for (SearchResultEntry c : server.search("cn=changelog", SearchScope.ONE, "(changenumber=*)",
                "changenumber").getSearchEntries())
            last = Math.max(last, c.getAttributeValueAsLong("changenumber"));
        dse.setAttribute("lastchangenumber", Long.toString(last));
        return dse;
    }

    /** The attributes of e that were asked for (none named, or "*": all). */
    private static Entry select(Entry e, List<String> names) {
        if (names.isEmpty() || names.contains("*"))
            return e;
        Entry s = new Entry(e.getDN());
        for (Attribute a : e.getAttributes())
            for (String n : names)
                if (a.getName().equalsIgnoreCase(n) || a.getBaseName().equalsIgnoreCase(n))
                    s.addAttribute(a);
        return s;
    }

    /** Operational attributes go out only when asked for by name (or "+"), as on a directory. */
    private static final String[] OPERATIONAL =
        {"creatorsName", "createTimestamp", "modifiersName", "modifyTimestamp", "entryUUID", "entryDN",
         "subschemaSubentry"};

    private static Entry withoutUnaskedOperational(Entry e, List<String> names) {
        Entry s = e.duplicate();
        for (String n : OPERATIONAL) {
            boolean asked = names.contains("+");
            for (String a : names)
                asked |= a.equalsIgnoreCase(n);
            if (!asked)
                s.removeAttribute(n);
        }
        return s;
    }

    private static boolean hasOrdering(Filter f) {
        switch (f.getFilterType()) {
            case Filter.FILTER_TYPE_AND:
            case Filter.FILTER_TYPE_OR:
                for (Filter c : f.getComponents())
                    if (hasOrdering(c))
                        return true;
                return false;
            case Filter.FILTER_TYPE_NOT:
                return hasOrdering(f.getNOTComponent());
            default:
                return f.getFilterType() == Filter.FILTER_TYPE_GREATER_OR_EQUAL
                    || f.getFilterType() == Filter.FILTER_TYPE_LESS_OR_EQUAL;
        }
    }

    /** Filter matching where >= and <= compare integers as numbers (integerOrderingMatch). */
    private static boolean matches(Filter f, Entry e) throws LDAPException {
        switch (f.getFilterType()) {
            case Filter.FILTER_TYPE_AND:
                for (Filter c : f.getComponents())
                    if (!matches(c, e))
                        return false;
                return true;
            case Filter.FILTER_TYPE_OR:
                for (Filter c : f.getComponents())
                    if (matches(c, e))
                        return true;
                return false;
            case Filter.FILTER_TYPE_NOT:
                return !matches(f.getNOTComponent(), e);
            case Filter.FILTER_TYPE_GREATER_OR_EQUAL:
            case Filter.FILTER_TYPE_LESS_OR_EQUAL:
                if (!f.getAssertionValue().matches("-?\\d+"))
                    break;
                long v = Long.parseLong(f.getAssertionValue());
                String[] values = e.getAttributeValues(f.getAttributeName());
                for (int i = 0; values != null && i < values.length; i++)
                    if (values[i].matches("-?\\d+")) {
                        long x = Long.parseLong(values[i]);
                        if (f.getFilterType() == Filter.FILTER_TYPE_GREATER_OR_EQUAL ? x >= v : x <= v)
                            return true;
                    }
                return false;
            default:
                break;
        }
        return f.matchesEntry(e);
    }

    private static final class Interceptor extends InMemoryOperationInterceptor {
        /** A modify of the root DSE changes the copy served here. */
        public void processModifyRequest(InMemoryInterceptedModifyRequest request) throws LDAPException {
            if (!new DN(request.getRequest().getDN()).isNullDN())
                return;
            rootDSE = Entry.applyModifications(rootDSE, true, request.getRequest().getModifications());
            throw new LDAPException(ResultCode.SUCCESS);
        }

        /** A failed bind gives its result code and no reason, as a directory server does. */
        public void processSimpleBindResult(InMemoryInterceptedSimpleBindResult result) {
            BindResult r = result.getResult();
            if (r.getResultCode() != ResultCode.SUCCESS)
                result.setResult(new BindResult(r.getMessageID(), r.getResultCode(), null, null, null, null));
        }

        /** A search with >= or <= is answered here, comparing integers as numbers. */
        public void processSearchRequest(InMemoryInterceptedSearchRequest request) throws LDAPException {
            ReadOnlySearchRequest s = request.getRequest();
            if (!hasOrdering(s.getFilter()))
                return;
            SearchRequest all = new SearchRequest(s.getBaseDN(), s.getScope(), s.getDereferencePolicy(), 0, 0,
                false, Filter.createPresenceFilter("objectclass"));
            int sent = 0;
            for (SearchResultEntry e : server.search(all).getSearchEntries()) {
                if (!matches(s.getFilter(), e))
                    continue;
                if (s.getSizeLimit() > 0 && sent == s.getSizeLimit())
                    throw new LDAPException(ResultCode.SIZE_LIMIT_EXCEEDED);
                request.sendSearchEntry(select(withoutUnaskedOperational(e, s.getAttributeList()),
                    s.getAttributeList()));
                sent++;
            }
            SearchRequest none = s.duplicate();
            none.setFilter(Filter.createORFilter());  // matches nothing: the entries went out above
            request.setRequest(none);
        }

        /** The root DSE goes out as it stands now; entries name its subschema subentry when asked. */
        public void processSearchEntry(InMemoryInterceptedSearchEntry entry) {
            String subschema = rootDSE.getAttributeValue("subschemaSubentry");
            if (!entry.getSearchEntry().getDN().isEmpty()) {
                Entry e = withoutUnaskedOperational(entry.getSearchEntry(), entry.getRequest().getAttributeList());
                if (subschema != null && e.hasAttribute("subschemaSubentry"))
                    e.setAttribute("subschemaSubentry", subschema);
                entry.setSearchEntry(e);
                return;
            }
            try {
                entry.setSearchEntry(select(currentRootDSE(), entry.getRequest().getAttributeList()));
            } catch (LDAPException e) {
                entry.setSearchEntry(select(rootDSE, entry.getRequest().getAttributeList()));
            }
        }
    }
}
