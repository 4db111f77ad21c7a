// Stand-in for the asynchronous LDAP client library (oracle.sumatra.net.ldap), written from the
// project's calls; the LDAP work is handed on to the UnboundID LDAP SDK.
package oracle.sumatra.net.ldap;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPConnectionOptions;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.LDAPResult;
import com.unboundid.ldap.sdk.LDAPSearchException;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SearchResult;
import com.unboundid.ldap.sdk.SearchResultEntry;

/**
 * One connection to a directory server. connect and send return at once: the work is queued and
 * done in order on the session's own thread, which then calls every listener: connected or
 * connectFailed; searchFoundEntry for each entry found, then searched; bound, added, modified or
 * deleted with the result. Each event carries the context object the request was sent with.
 */
public class LDAPSession {
    private interface Callback { void call(LDAPListener l, LDAPEvent e); }

    private final String host;
    private final int port;
    private final List<LDAPListener> listeners = new CopyOnWriteArrayList<LDAPListener>();
    private final ExecutorService queue;
    private LDAPConnection connection;  // used on the queue's thread only

    public LDAPSession(String host) {
        this(host, 389);
    }

    public LDAPSession(String host, int port) {
        this.host = host;
        this.port = port;
        queue = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "LDAPSession " + host + ":" + port);
            t.setDaemon(true);
            return t;
        });
    }

    public void addLDAPListener(LDAPListener l) { listeners.add(l); }

    public void removeLDAPListener(LDAPListener l) { listeners.remove(l); }

    /** Opens the connection; the listeners hear connected or connectFailed. */
    public void connect() {
        queue.execute(() -> {
            try {
                LDAPConnectionOptions options = new LDAPConnectionOptions();
                // a DN with an empty password goes to the server, as an unauthenticated bind
                options.setBindWithDNRequiresPassword(false);
                connection = new LDAPConnection(options, host, port);
                fire(LDAPListener::connected, new LDAPEvent(null, null, null, null));
            } catch (LDAPException e) {
                fire(LDAPListener::connectFailed, new LDAPEvent(null, null, null, e.getMessage()));
            }
        });
    }

    /** Queues a request; context comes back in every event of its results. */
    public void send(Object request, Object context) throws IOException {
        try {
            queue.execute(() -> process(request, context));
        } catch (RejectedExecutionException e) {
            throw new IOException("the session to " + host + ":" + port + " is disconnected");
        }
    }

    /** Closes the connection after the requests already sent. */
    public void disconnect() throws IOException {
        try {
            queue.execute(this::close);
        } catch (RejectedExecutionException e) {
            return;
        }
        queue.shutdown();
    }

    private void close() {
        if (connection != null)
            connection.close();
        connection = null;
    }

    private void process(Object request, Object context) {
        if (request instanceof LDAPUnbindRequest) {
            close();
            return;
        }
        LDAPResult result;
        List<SearchResultEntry> found = Collections.emptyList();
        try {
            if (connection == null)
                throw new LDAPException(ResultCode.SERVER_DOWN, "not connected to " + host + ":" + port);
            if (request instanceof LDAPBindRequest)
                result = connection.bind(((LDAPBindRequest) request).request);
            else if (request instanceof LDAPSearchRequest) {
                SearchResult s = connection.search(((LDAPSearchRequest) request).request);
                found = s.getSearchEntries();
                result = s;
            } else if (request instanceof LDAPAddRequest)
                result = connection.add(((LDAPAddRequest) request).request);
            else if (request instanceof LDAPModifyRequest)
                result = connection.modify(((LDAPModifyRequest) request).request);
            else if (request instanceof LDAPDelRequest)
                result = connection.delete(((LDAPDelRequest) request).request);
            else
                throw new LDAPException(ResultCode.NOT_SUPPORTED, "unknown request " + request);
        } catch (LDAPSearchException e) {
            if (e.getSearchEntries() != null)
                found = e.getSearchEntries();
            result = e.toLDAPResult();
        } catch (LDAPException e) {
            result = e.toLDAPResult();
        }
        for (SearchResultEntry entry : found)
            fire(LDAPListener::searchFoundEntry, new LDAPEvent(null, context, new LDAPSearchEntry(entry), null));

        int code = result.getResultCode().intValue();
        String message = result.getDiagnosticMessage();
        if (request instanceof LDAPBindRequest)
            fire(LDAPListener::bound, new LDAPEvent(new LDAPBindResponse(code, message), context, null, null));
        else if (request instanceof LDAPSearchRequest)
            fire(LDAPListener::searched, new LDAPEvent(new LDAPSearchResponse(code, message), context, null, null));
        else if (request instanceof LDAPAddRequest)
            fire(LDAPListener::added, new LDAPEvent(new LDAPAddResponse(code, message), context, null, null));
        else if (request instanceof LDAPModifyRequest)
            fire(LDAPListener::modified, new LDAPEvent(new LDAPModifyResponse(code, message), context, null, null));
        else if (request instanceof LDAPDelRequest)
            fire(LDAPListener::deleted, new LDAPEvent(new LDAPDelResponse(code, message), context, null, null));
    }

    private void fire(Callback c, LDAPEvent e) {
        for (LDAPListener l : listeners)
            c.call(l, e);
    }
}
