/*
 * Wraps an NNFLWrapper session so the admin code can connect to an LDAP server, search it, and
 * add, modify or delete entries, with status codes for each result. initInstance stores the
 * credentials, maps the SSL choice to a numeric auth level and creates the session. connect must
 * then succeed before the entry methods do any work, since each one checks m_isConnected. Writes
 * turn LDAPModificationNet8 or LDAPAttributeNet8 arrays into NNFLUpdateParam arrays for
 * updateEntry, skipping names listed in opAttrs. Searches run queryByFilter, then walk the
 * session's cursor fields entry by entry, wrapping each entry in an LDAPEventNet8 that is handed
 * to m_root.searchFoundEntry. The int-returning methods use 2 for success, 1 for failure and 4 for
 * no connection, and store a message through setErrorMessage.
 */
package oracle.ldap.admin;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

import oracle.ldap.admin.common.ServerDownException;
import oracle.net.ldap.NNFLUpdateParam;
import oracle.net.ldap.NNFLWrapper;

/**
 * Holds one session and its connection state, so every call on an instance shares the same bind,
 * auth level and search limits.
 */
class ServerAccessWrappersNet8 extends ServerAccessCreatorNet8 {
    private static final String AUTH_NONE = "Anonymous";
    private static final String AUTH_SIMPLE = /* NOTI18N */ "Simple";
    /**
     * initInstance compares these strings case-insensitively against its sslLevel argument: "1"
     * selects auth level 5, "32" selects level 6 and "64" selects level 7.
     */
    private static final String AUTH_SSL_NOAUTH = /* NOI18N */ "1";
    private static final String AUTH_SSL_ONEWAY = /* NOI18N */ "32";
    private static final String AUTH_SSL_TWOWAY = /* NOI18N */ "64";

    /**
     * Leaves every field unset, so initInstance must run before connect or any other operation,
     * because m_session is only created there.
     */
    public ServerAccessWrappersNet8() {
        super();
    }

    public ServerAccessWrappersNet8( String user, String password, String host, int port,
        boolean usessl,  String sslLevel, String sslLocation, String sslPassword, Root root ) {
        // Runs the same setup as a later initInstance call would.
        super();

        initInstance( user, password, host, port,
                      usessl, sslLevel, sslLocation, sslPassword, root );
    }


    /**
     * Stores the connection settings, derives m_sslLevel and replaces m_session. For example, a
     * null user and password with usessl false gives level 0, a user "admin" with usessl false
     * gives level 1, and usessl true with sslLevel "32" gives level 6.
     */
    public void initInstance( String user, String password, String host, int port,
        boolean usessl,  String sslLevel, String sslLocation, String sslPassword, Root root ) {
        m_user = user;
        m_password = password;
        m_host = host;
        m_port = port;
        m_sslEnabled = usessl;
        m_sslLocation = sslLocation;
        m_sslPassword = sslPassword;
        m_root = root;

        debug = Root.DEBUG;
        if (debug) System.out.println("initInstance:: sslLevel="+sslLevel);
        // Authentication levels: 0 none, 1 simple, 5 SSL no auth, 6 SSL one-way, 7 SSL two-way
        if ( (m_user == null ) && ( m_password == null) && ( !m_sslEnabled )) {
            if (debug) System.out.println("NNFL_AUTH_NONE");
            // Reached only when the user and the password are both null and SSL is off. A null
            // user with a non-null password still falls through to level 1.
            m_sslLevel = 0;
        } else
        if ( !m_sslEnabled ) {
            if (debug) System.out.println("NNFL_AUTH_SIMPLE");
            // Reached when SSL is off and at least one credential is set. sslLevel is not read on
            // this path, so it may be null here.
            m_sslLevel = 1;
        } else
        if ( sslLevel.equalsIgnoreCase( this.AUTH_SSL_NOAUTH )) {
            if (debug) System.out.println("NNFL_AUTH_SSL_NOAUTH");
            // From here on SSL is on, so sslLevel must be non-null, because equalsIgnoreCase is
            // called on it.
            m_sslLevel = 5;
        } else
        if ( sslLevel.equalsIgnoreCase( this.AUTH_SSL_ONEWAY )) {
            if (debug) System.out.println("NNFL_AUTH_SSL_ONEWAY");
            m_sslLevel = 6;
        } else
        if ( sslLevel.equalsIgnoreCase( this.AUTH_SSL_TWOWAY )) {
            if (debug) System.out.println("NNFL_AUTH_SSL_TWOWAY");
            m_sslLevel = 7;
        } else {
            if (debug) System.out.println("NNFL_AUTH_NONE");
            // Any other sslLevel string with SSL on, such as "33", yields level 0.
            m_sslLevel = 0;
        }

        // A fresh session is created on each initInstance call; connect, the searches and the
        // updates all go through this object.
        m_session = new NNFLWrapper();

        if (debug) setDebug(true);
        if (debug) System.out.println("ServerAccessWrapper constructor:");
        // Both passwords are printed as fixed masks, so the debug output never shows their values.
        if (debug) System.out.println("   user=" + m_user +
                        " password=" + "xxxxxxx" +
                        " host=" + m_host +
                        " port=" + m_port +
                        " sslLevel=" + m_sslLevel +
                        " sslLocation=" +  m_sslLocation +
                        " sslPassword=" + "xxxxxx" );

    }


    /**
     * Closes the connection to the server if one is open.
     */
    public void shutdown() {

        // Repeat calls are harmless: m_isConnected guards closeConn and is cleared afterwards, so
        // a second shutdown, or one made before connect, does nothing.
        if ( debug ) debugMessageLn("ServerAccessWrapper::shutdown() Entered");
        if ( m_isConnected ) {
            m_session.closeConn();
            m_isConnected = false;

        }
    }


    /**
     * Establishes a connection with the server.
     */
    public boolean connect() {

        // Sets the auth level and certificate data on the session first, then opens and binds in a
        // second call.
        if ( debug ) debugMessageLn("ServerAccessWrapper::connect() Entered");

        int errorcode;

        if (debug) debugMessageLn("calling setAuthInfo()");

        // A two-element array holding the certificate location followed by its password. It is
        // passed with whatever m_sslLocation and m_sslPassword hold, null included.
        String myCertInfo[] = new String[2];
        myCertInfo[0] = m_sslLocation;
        myCertInfo[1] = m_sslPassword;

        errorcode = m_session.setAuthInfo(m_sslLevel, myCertInfo);

        // This value is overwritten after openBindConn, so the final connected state depends only
        // on the bind result. The setAuthInfo outcome appears only in debug output.
        m_isConnected = (errorcode == 0);

        if (debug) debugMessageLn("finishing setAuthInfo():  m_isConnected="+m_isConnected);

        if (debug) debugMessageLn("calling openBindConn()");
        // Creates the connection and binds to the server with the specified info.
        errorcode = m_session.openBindConn(m_host, m_port, m_user,
                      m_password, m_sslLevel, m_connAttr);

        // Zero from openBindConn is the only code treated as a successful connect.
        m_isConnected = (errorcode == 0);
        if (debug) debugMessageLn("finishing openBindConn(): m_isConnected="+m_isConnected);

        if (m_isConnected) {
            // The instance is marked bound and the root is notified only on success. On failure
            // the bind-failed text is stored for the caller to read through the error message.
            setBound(true);
            m_root.doBoundCallback();
        }
        else {
            setErrorMessage(LDAPLang.getStrBindFailed());
        }

        return m_isConnected;
    }

    /* Updates the entry.
       params:
          dn - string dn, in human readable format.
          data - ldapmodification[],
    */
    public int saveEntry(String dn, Object data[])  {

        // If the server is not running, there is no sense to continue.
        if (!m_root.isRunning()) {
            // The server-running check comes before the connection check, so a stopped server
            // returns 1 even when the instance is also disconnected.
            setErrorMessage(LDAPLang.getStrServerDown());
            return 1;
        }

        int errorcode = 0;

        if ( debug ) debugMessageLn("ServerAccessWrapper::saveEntry() Entered");

        if( !m_isConnected ) {
            setErrorMessage(LDAPLang.getStrNotConnectToServer());
            // 4 separates "no connection" from the 1 used for both a stopped server and a failed
            // update.
            return 4;
        }

        // The cast requires the caller to pass an LDAPModificationNet8 array; any other array type
        // throws ClassCastException here.
        LDAPModificationNet8[] mods = (LDAPModificationNet8[]) data;

        if (debug) debugMessageLn("Saving entry=" + dn);
        if (debug) debugMessageLn("mods.length= " + mods.length);

        // This vector is for storing the attribute set for add.
        Vector addArr = new Vector();
        // The loop stops at the first failing non-add update. Later modifications, and the batched
        // adds sent after the loop, are then not sent.
        for (int i = 0; ((i < mods.length) && (errorcode == 0)); i++) {

            LDAPAttributeNet8 attr = mods[i].getAttr();
            // A new one-slot array is made per modification, because each non-add change is sent
            // to updateEntry on its own.
            NNFLUpdateParam[] thisParam = new NNFLUpdateParam[1];
            if (debug) debugMessageLn("attr.getType()= " + attr.getType());

            // Server-maintained names from opAttrs are skipped, so values such as modifytimestamp
            // taken from a search result are never written back.
            if (isOperationalAttr(attr.getType())) {
                                                continue;
            }
            else {
                if (debug) {
                    // Values of orclsupassword are kept out of the debug output.
                    if (!attr.getType().equalsIgnoreCase("orclsupassword")) {
                        String[] vals = attr.getValues();
                        if (vals != null) {
                            for (int m = 0; m < vals.length; m++)
                                debugMessageLn("val[" + m + "] = " + vals[m]);
                        }
                    }
                }

                int operation = mods[i].getOperation();
                // Operation 1 is an add; adds are collected and sent together.
                boolean addOperation = (operation == 1);
                if (debug) debugMessageLn("operation= " + operation);
                if (!attr.getType().equalsIgnoreCase("jpegphoto")) {
                    String[] values = attr.getValues();

                    // A null or empty value list becomes a single empty string, so updateEntry
                    // always receives at least one value for the attribute.
                    if ( (values == null) || (values.length == 0 ) ) {
                        String[] nullVals = new String[1];
                                                nullVals[0] = "";
                        if (addOperation) {
                            addArr.addElement(new NNFLUpdateParam(attr.getType(), nullVals)); }
                        else {
                            thisParam[0] = new NNFLUpdateParam(attr.getType(), nullVals); }

                    } else {
                        // Add the attribute values if not empty.
                        if (addOperation) {
                            addArr.addElement(new NNFLUpdateParam(attr.getType(),values)); }
                        else {
                            thisParam[0] = new NNFLUpdateParam(attr.getType(),values); }

                    }
                } else {
                    // For jpegphoto only the first element of getNoUTF8Values() is sent, converted
                    // to a byte array.
                    byte[] imgData = attr.getNoUTF8Values()[0].toByteArray();

                    if (addOperation) {
                            addArr.addElement(new NNFLUpdateParam(attr.getType(),imgData)); }
                    else {
                            thisParam[0] = new NNFLUpdateParam(attr.getType(),imgData); }
                }

                // Non-add changes go out at once with their own operation code. They are therefore
                // applied in array order and before any of the adds.
                if (!addOperation)
                errorcode = m_session.updateEntry(dn, "", thisParam,  operation);

            } // if: operational else
        } // for loop

        // All adds are sent in one updateEntry call with operation 1, and only if every earlier
        // update succeeded. Example: mods [add cn, replace sn, add mail] sends sn first, then cn
        // and mail together in a single call.
        if ((errorcode == 0) && (addArr.size() > 0)) {
            NNFLUpdateParam[] addNP = new NNFLUpdateParam[addArr.size()];
            for (int i = 0; i < addArr.size(); i++) {
                addNP[i] = ((NNFLUpdateParam) addArr.elementAt(i));
            }
            errorcode = m_session.updateEntry(dn, "", addNP, 1);
        }

        if (errorcode != 0) {
            if (debug) { debugMessageLn("updateEntry() fail !"); }
            // The stored message combines the localized modify text with the numeric error code.
            setErrorMessage(getErrorMessage(LDAPLang.getStrModify(),errorcode,""));
        }
        // Returns 2 on success, 1 on failure.
        return (errorcode == 0) ? 2 : 1;
    }


    public int addEntry(String dn, Object data[]) {

            // If the server is not running, there is no sense to continue.
            if (!m_root.isRunning()) {
                // Same order of checks and same return codes as saveEntry: 1 for a stopped server,
                // 4 when not connected.
                setErrorMessage(LDAPLang.getStrServerDown());
                return 1;
            }

        int errorcode = 0;

        if ( debug ) debugMessageLn("ServerAccessWrapper::addEntry() Entered");

        if( !m_isConnected ) {
            setErrorMessage(LDAPLang.getStrNotConnectToServer());
            return 4;
        }

        if (debug) debugMessageLn("Adding entry with DN="+dn);

        // The cast requires an LDAPAttributeNet8 array; each element is one attribute of the new
        // entry.
        LDAPAttributeNet8[] attrs = (LDAPAttributeNet8 [])data;
        if (debug) debugMessageLn("Saving entry=" + dn);
        if (debug) debugMessageLn("attrs.length= " + attrs.length);

        // The first pass counts the attributes that have values and are not operational, to size
        // the parameter array; the second pass fills it in the same order. Example: cn=[a],
        // description=[] and createtimestamp=[x] give a length of 1, with only cn sent.
        int arrayLen = 0;

        for (int i = 0; i < attrs.length; i++) {
            LDAPAttributeNet8 attr = attrs[i];
            String[] values = attr.getValues();
             // Can't save empty attributes.
            if ((values == null) || (values.length == 0) ||
                (isOperationalAttr(attr.getType()))) { continue; } else { arrayLen++; }
        }

        int arrayPos = 0;
        NNFLUpdateParam[] addAttr= new NNFLUpdateParam[arrayLen];

        for (int i = 0; i < attrs.length; i++) {
            LDAPAttributeNet8 attr = attrs[i];

            // jpegphoto skips the value and operational checks and always sends the first raw
            // value as bytes.
            if (! attr.getType().equalsIgnoreCase("jpegphoto") ) {
                String[] values = attr.getValues();

                if (debug) debugMessageLn("attr.getType()= " + attr.getType());

                if (debug && (values != null)) {
                    for (int m = 0; m < values.length; m++)
                            debugMessageLn("val[" + m + "] = " + values[m]);
                }

                 // Can't save empty attributes.
                if ( (values == null) || (values.length == 0) ||
                     (isOperationalAttr(attr.getType())) ) { continue; }
                 else { addAttr[arrayPos++] = new NNFLUpdateParam(attr.getType(),values); }
            } else {
                byte[] imgData = attr.getNoUTF8Values()[0].toByteArray();
                addAttr[arrayPos++] = new NNFLUpdateParam(attr.getType(),imgData);
            }
        }

        // Operation 0 creates the whole entry in a single call. The attribute-value wrappers
        // further down pass 1, 2 and 3 instead.
        errorcode = m_session.updateEntry(dn, "", addAttr, 0);

        if (errorcode != 0) {
            if (debug) { debugMessageLn ("addEntry() fail !"); }
            setErrorMessage(getErrorMessage(LDAPLang.getStrAdd(),errorcode,""));
        }

        if ( debug ) debugMessageLn("ServerAccessWrapper::addEntry(): Returned\n");

        // Returns 2 on success, 1 on failure.
        return (errorcode == 0) ? 2 : 1;
    }


    public int deleteEntry(String dn) {

            // If the server is not running, there is no sense to continue.
            if (!m_root.isRunning()) {
                setErrorMessage(LDAPLang.getStrServerDown());
                return 1;
            }

        int errorcode = 0;

        if ( debug ) debugMessageLn("ServerAccessWrapper::deleteEntry() Entered");

        if( !m_isConnected ) {
            setErrorMessage(LDAPLang.getStrNotConnectToServer());
            return 4;
        }

        if (debug) debugMessageLn("Deleting entry with DN="+dn);

        // Deletes only the entry named by dn and reports the result with the same 2 and 1 codes.
        errorcode = m_session.deleteNamedEntry(dn);

        if (errorcode != 0) {
            if (debug) { debugMessageLn ("deleteNamedEntry() fail !"); }
            setErrorMessage(getErrorMessage(LDAPLang.getStrDelete(),errorcode,""));
        }

        if ( debug ) debugMessageLn("ServerAccessWrapper::deleteEntry(): Returned\n");

        // Returns 2 on success, 1 on failure.
        return (errorcode == 0) ? 2 : 1;
    }

    /*
     * This takes attrs to retrieve and adds the operational attributes to them
     * when the server version is greater than 2.0.6.
     */

    static String opAttrs[] =  new String[]{"createtimestamp", "creatorsname", "modifytimestamp", "modifiersname", "modifiersname", "pwdchangedtime", "pwdfailuretime", "pwdaccountlockedtime", "pwdexpirationwarned", "pwdreset", "pwdhistory", "pwdgraceusetime", "orclpwdaccountunlock"};

    /**
     * The length of opAttrs, fixed when the class loads. modifyAttrFilters uses it to size the
     * widened list, and isOperationalAttr matches names against the same array.
     */
    static int opSize = opAttrs.length;

    /**
     * Returns the list unchanged, null included, for servers up to 2.0.6. Otherwise a null or
     * empty list becomes "*", and the opAttrs names are appended. For example, ["cn"] becomes
     * ["cn", "createtimestamp", "creatorsname", ...], so the server returns those operational
     * attributes next to the requested ones.
     */
    private String[]  modifyAttrFilters(String[] attributes) {

        // dont consider attrFilter if server version not greater than 2.0.6
        if (!m_root.isServerGreaterThan("2.0.6") ) return attributes;
        // No attributes requested means all user attributes.
        if ((attributes == null) || (attributes.length == 0))
        {
          attributes = new String[1];
          // "*" keeps all user attributes in the result; without it, a list of only operational
          // names would return just those.
          attributes[0] = "*";
        }
        String[] modifiedAttrs = new String[attributes.length + opSize];
        int j;
        for (j = 0; j < attributes.length; j++)
              modifiedAttrs[j] = attributes[j];
        for (j = 0; j < opSize; j++)
              modifiedAttrs[j + attributes.length] = opAttrs[j];

        return modifiedAttrs;
    }

    /**
     * Escapes the characters that have meaning in an LDAP filter value as a backslash plus two hex
     * digits. For example, "a*(b)" becomes "a\2a\28b\29". A null value is returned as is.
     */
    private static String escapeFilterValue(String value) {
        if (value == null) return value;
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\5c"); break;
                case '*':  sb.append("\\2a"); break;
                case '(':  sb.append("\\28"); break;
                case ')':  sb.append("\\29"); break;
                case '\0': sb.append("\\00"); break;
                default:   sb.append(c); break;
            }
        }
        return sb.toString();
    }

    /**
     * Case-insensitive linear match against opAttrs, so "ModifyTimestamp" counts as operational.
     * elem must be non-null.
     */
    private boolean isOperationalAttr(String elem) {
          int i = 0;
          for (i = 0; i < opAttrs.length; i++)
                if (elem.equalsIgnoreCase(opAttrs[i]))
                  return true;
                return false;
    }

    /*
     * Searches with a filter built from the query values and passes each entry
     * found to the root as an event.
     */
    public boolean findEntry( String[] queryString, int[] operation,
                              String baseDN, boolean wholeSubtree,
                              String[] attributeFilter,
                              Object listener,
                              int maxResults,
                              int maxTime,
                              String[] fieldName
                            ) throws java.io.IOException {

            // wholeSubtree maps to type 3, which the int overload turns into scope 2 (subtree);
            // otherwise type 2 gives scope 1 (one level). This overload therefore never runs a
            // base search.
            int searchType; // This translates the query's searchType parameter to C2J's searchType parameter.

            if ( wholeSubtree ) { searchType = 3; }
            else { searchType = 2; }

            return findEntry(queryString, operation, baseDN, searchType, attributeFilter, listener, maxResults, maxTime, fieldName );
    }

    public boolean findEntry( String[] queryString, int[] operation,
                              String baseDN, int searchType,
                              String[] attributeFilter,
                              Object listener,
                              int maxResults,
                              int maxTime,
                              String[] fieldName
                            ) throws java.io.IOException {

        // If the server is not running, there is no sense to continue.
        if (!m_root.isRunning()) {
            // Unlike the int-returning methods, a stopped server raises ServerDownException
            // instead of returning a code.
            String errorStr = LDAPLang.getStrServerDown();
            throw new ServerDownException(errorStr);
        }

        int resultCode = 0;

        if ( debug ) debugMessageLn("ServerAccessWrapper::findEntry() Entered");

        if( !m_isConnected ) {
            setErrorMessage(LDAPLang.getStrNotConnectToServer());
            // Not being connected is reported as false plus a stored message, not as an exception.
            return false;
        }

        if (debug) {
            debugMessage("queryVals =");
            for (int i=0; i<queryString.length; i++)
                debugMessage(" " + queryString[i]);
            debugMessageLn("");
            debugMessage("queryOps =");
            for (int i=0; i<operation.length; i++)
                debugMessage(" " + operation[i]);
            debugMessageLn("");
            debugMessageLn("baseDN = " + baseDN);
            debugMessageLn("depth = " + searchType);
            if ( (attributeFilter == null) || (attributeFilter.length == 0)) {
                debugMessageLn("attributeFilter = null");
            } else {
                debugMessage("attributeFilter =");
                for (int i=0; i<attributeFilter.length; i++)
                    debugMessage(" " + attributeFilter[i]);
                debugMessageLn("");
            }
            debugMessageLn("maxResults = " + maxResults);
            debugMessageLn("maxTime = " + maxTime);
            debugMessage("queryFlds =");
            for (int i=0; i<fieldName.length; i++)
                debugMessage(" " + fieldName[i]);
            debugMessageLn("");
        }

        // Build the LDAP search filter; each query term replaces the previous one,
        // so only the last term is used.
        String filter = null;

        // queryString, operation and fieldName are read at the same index, so operation and
        // fieldName must be at least as long as queryString.
        if ( (queryString != null) && (queryString.length != 0) ) {
            for ( int i = 0; i<queryString.length; i++) {
                 switch (operation[i]) {
                   // Case 1 matches anywhere in the value: field cn with "ab" gives "cn=*ab*".
                   // Case 2 is a prefix match, "cn=ab*"; case 3 is a suffix match, "cn=*ab"; case
                   // 4 is an exact match, "cn=ab".
                   case 1:
                        // The typed value is escaped so that a "*" or a parenthesis stays literal.
                        // For example, "a*" gives "cn=*a\2a*".
                        filter = new String(fieldName[i]+"=*" +
                                                 escapeFilterValue(queryString[i]) +"*");
                        break;
                   case 2:
                        filter = new String(fieldName[i]+"=" +
                                                 escapeFilterValue(queryString[i])+"*");
                        break;
                   case 3:
                        filter  = new String(fieldName[i]+"=*" +
                                                 escapeFilterValue(queryString[i]));
                        break;
                   case 4:
                        filter  = new String(fieldName[i]+"=" +
                                                 escapeFilterValue(queryString[i]));
                        break;
                   // Cases 5 and 6 are ordering matches (>= and <=). Case 7 ignores the value and
                   // tests presence, "cn=*". Case 8 is an approximate match, "cn~=ab".
                   case 5:
                        filter  = new String(fieldName[i]+">=" +
                                                 escapeFilterValue(queryString[i]));
                        break;
                   case 6:
                        filter  = new String(fieldName[i]+"<=" +
                                                 escapeFilterValue(queryString[i]));
                        break;
                   case 7:
                        filter  = new String(fieldName[i]+"=*");
                        break;
                   case 8:
                        filter  = new String(fieldName[i]+"~=" +
                                                 escapeFilterValue(queryString[i]));
                        break;
                   default:
                        // An unknown code clears the filter, so a null filter reaches
                        // queryByFilter unless a later term sets one again.
                        filter = null;
                        if (debug) debugMessageLn("Invalid operation:"+operation[i]);
                                break;
                 }
            }
        } else {
            // With no query terms the filter stays null.
            filter = null;
        }


        if (debug) debugMessageLn("filter = " + filter);

        // Translate the search type to the session's scope (0 base, 1 one level, 2 subtree).
        int searchScope;
        // Type 1 maps to base scope and 2 to one level; 3 and any other value map to subtree.
        switch (searchType) {
            case 1:
                searchScope = 0;
                break;
            case 2:
                searchScope = 1;
                break;
            default:
                searchScope = 2;
                break;
        }

    if (isDebug()) debugMessageLn("searchType="+searchScope);

    if (debug) debugMessageLn("begin queryByFilter()");
        // Search limits
        m_session.setOptions(4, maxTime);
                m_session.setOptions(3, maxResults);

        // Operational attributes are appended for base searches, or when no list was given. A
        // one-level or subtree search with an explicit list keeps that list as given.
        if ((searchScope == 0) || (attributeFilter == null))
          attributeFilter = modifyAttrFilters(attributeFilter);  //Modifying the attrs to be retrieved ie filters

        // A null base is searched as the empty DN.
        if (baseDN==null) baseDN="";
        resultCode = m_session.queryByFilter( baseDN, searchScope, filter,
                                                 attributeFilter, false );

    if (debug) debugMessageLn("end queryByFilter()");

        if ( resultCode != 0 ) {
            setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(),resultCode,""));

            if ( debug ) debugMessageLn("ServerAccessWrapper::findEntry(): Returned\n");

            // Result code 4 still delivers the entries found so far.
            if ( resultCode != 4 )
              return false; // Search failed
        }

    if (debug) debugMessageLn("begin getNextEntry()");
        // Loop through each entry found during the search.
        while ( (resultCode = m_session.getNextEntry()) == 0 ) {

            // The session exposes the current entry through its public fields. Each field is read
            // right after the cursor call that sets it, and copied into new objects before the
            // next getNextEntry.
            if (debug) debugMessageLn("find DN : " + m_session.currDN );

            // Vector to contain the LDAPAttribute object for each attribute inside this entry.
            Vector attributes = new Vector();

            // build binvalue attrs
            if ( m_session.getAttrBinValues( "jpegPhoto" ) == 0 ) {
               // Binary values are turned into Strings with ISO-8859-1, one char per byte.
               String[] vals = new String[m_session.numVals];
               for (int i=0; i<m_session.numVals; i++) {
                   vals[i] = new String(m_session.currBinVals[i], StandardCharsets.ISO_8859_1);
               }
               // The binary attribute is placed first in the entry's attribute list.
               attributes.addElement(new LDAPAttributeNet8(m_session.currAttr, vals));
            }

            // build normal attrs
            while ( (resultCode = m_session.getAttrValues()) == 0 ) {
                // already read by getAttrBinValues
                if ( m_session.currAttr.equalsIgnoreCase("jpegPhoto") ) continue;

                // Each getAttrValues call that returns 0 moves to the next attribute of the
                // current entry; the loop ends at the first nonzero code.
                attributes.addElement(new LDAPAttributeNet8(m_session.currAttr, m_session.currVals));

                if (debug) {
                    // print out the current attr-value for debugging
                    for (int i=0; i < m_session.numVals; i++) {
                        debugMessage("    " + m_session.currAttr + "=");
                        debugMessageLn(m_session.currVals[i]);
                    }
                }
            }

            if (debug) debugMessageLn("ServerAccessWrapper::before vectorToObjectArray()");
            // Extract the LDAPAttribute objects from the previous Vector.
            LDAPAttributeNet8[] attrs = new LDAPAttributeNet8[attributes.size()];
            // Copies the vector into a typed array that LDAPSearchEntryNet8 can take.
            attributes.copyInto(attrs);

            if (debug) debugMessageLn("ServerAccessWrapper::before new LDAPSearchEntryNet8()");
            LDAPSearchEntryNet8 e = new LDAPSearchEntryNet8(m_session.currDN,attrs);

            if (debug) debugMessageLn("ServerAccessWrapper::before new LDAPEventNet8()");

            // The listener passed in is carried in every event built for this search.
            LDAPEventNet8 evt = new LDAPEventNet8(e,listener);

            if (debug) debugMessageLn("ServerAccessWrapper::before m_root.searchFoundEntry()");
            // Hand the found entry to the root.
            m_root.searchFoundEntry(evt);
        }
    if (debug) debugMessageLn("end getNextEntry()");

        if ( debug ) debugMessageLn("ServerAccessWrapper::findEntry(): Returned\n");

        // Returns true even when the search ended with code 4 or found no entries; the final
        // resultCode from the cursor loops is not examined.
        return true;
    }


    /*
     * Searches with the given LDAP search string and passes each entry found
     * to the root as an event.
     */
    public boolean findEntry( String ldapSearchString, Object unused,
                              String baseDN, int searchType,
                              String[] attributeFilter,
                              Object listener,
                              int maxResults,
                              int maxTime
                            ) throws java.io.IOException {

        // If the server is not running, there is no sense to continue.
        if (!m_root.isRunning()) {
            String errorStr = LDAPLang.getStrServerDown();
            throw new ServerDownException(errorStr);
        }

        int resultCode = 0;

        // Same checks as the query-term overload; a stopped server throws and a missing connection
        // returns false.
        if ( debug ) debugMessageLn("ServerAccessWrapper::findEntry(ldapSearchString) Entered");

        if( !m_isConnected ) {
            setErrorMessage(LDAPLang.getStrNotConnectToServer());
            return false;
        }

        if (debug) {
            debugMessage("ldapSearchString =" + ldapSearchString );
            debugMessageLn("baseDN = " + baseDN);
            debugMessageLn("searchType = " + searchType);
            if ( (attributeFilter == null) || (attributeFilter.length == 0)) {
                debugMessageLn("attributeFilter = null");
            } else {
                debugMessage("attributeFilter =");
                for (int i=0; i<attributeFilter.length; i++)
                    debugMessage(" " + attributeFilter[i]);
                debugMessageLn("");
            }
            debugMessageLn("maxResults = " + maxResults);
            debugMessageLn("maxTime = " + maxTime);
            debugMessageLn("");
        }

        // Translate the search type to the session's scope (0 base, 1 one level, 2 subtree).
        int searchScope;
        // Same type-to-scope mapping as the query-term overload, with 3 or any other value meaning
        // subtree.
        switch (searchType) {
            case 1:
                searchScope = 0;
                break;
            case 2:
                searchScope = 1;
                break;
            default:
                searchScope = 2;
                break;
        }

        if (isDebug()) debugMessageLn("searchType="+searchScope);

        if (debug) debugMessageLn("begin queryByFilter()");

        // Search limits
        m_session.setOptions(4, maxTime);
            m_session.setOptions(3, maxResults);

        // Same widening rule as the other overload: applied to base searches or to a null list.
        if ((searchScope == 0) || (attributeFilter == null))
          attributeFilter = modifyAttrFilters(attributeFilter);  //Modifying the attrs to be retrieved ie filters

        if (baseDN==null) baseDN="";
        // ldapSearchString goes to queryByFilter unchanged and unescaped, so the caller must
        // supply a complete filter. The unused parameter is never read.
        resultCode = m_session.queryByFilter( baseDN, searchScope, ldapSearchString,
                                                 attributeFilter, false );

    if (debug) debugMessageLn("end queryByFilter()");

        if ( resultCode != 0 ) {
            setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(),resultCode,""));

            if ( debug ) debugMessageLn("ServerAccessWrapper::findEntry(ldapsearchString): Returned\n");

            // Result code 4 still delivers the entries found so far.
            if ( resultCode != 4 )
              return false; // Search failed
        }

    if (debug) { debugMessageLn("begin getNextEntry()"); }
        // Loop through each entry found during the search.
        while ( (resultCode = m_session.getNextEntry()) == 0 ) {

            if (debug) debugMessageLn("find DN : " + m_session.currDN );

            // Vector to contain the LDAPAttribute object for each attribute inside this entry.
            Vector attributes = new Vector();

            // build binvalue attrs
            if ( m_session.getAttrBinValues( "jpegPhoto" ) == 0 ) {
               String[] vals = new String[m_session.numVals];
               for (int i=0; i<m_session.numVals; i++) {
                   // Each byte becomes one char with the same code under ISO-8859-1, so the bytes
                   // can be recovered by encoding with that charset.
                   vals[i] = new String(m_session.currBinVals[i], StandardCharsets.ISO_8859_1);
               }
               attributes.addElement(new LDAPAttributeNet8(m_session.currAttr, vals));
            }

            // build normal attrs
            while ( (resultCode = m_session.getAttrValues()) == 0 ) {
                // already read by getAttrBinValues
                if ( m_session.currAttr.equalsIgnoreCase("jpegPhoto") ) continue;

                attributes.addElement(new LDAPAttributeNet8(m_session.currAttr, m_session.currVals));

                if (debug) {
                    // print out the current attr-value for debugging
                    for (int i=0; i < m_session.numVals; i++) {
                        debugMessage("    " + m_session.currAttr + "=");
                        debugMessageLn(m_session.currVals[i]);
                    }
                }
            }

            if (debug) debugMessageLn("ServerAccessWrapper::before vectorToObjectArray()");
            // Extract the LDAPAttribute objects from the previous Vector.
            LDAPAttributeNet8[] attrs = new LDAPAttributeNet8[attributes.size()];
            attributes.copyInto(attrs);

            if (debug) debugMessageLn("ServerAccessWrapper::before new LDAPSearchEntryNet8()");
            LDAPSearchEntryNet8 e = new LDAPSearchEntryNet8(m_session.currDN,attrs);

            if (debug) debugMessageLn("ServerAccessWrapper::before new LDAPEventNet8()");

            LDAPEventNet8 evt = new LDAPEventNet8(e,listener);

            if (debug) debugMessageLn("ServerAccessWrapper::before m_root.searchFoundEntry()");
            // Hand the found entry to the root.
            m_root.searchFoundEntry(evt);
        }
        if ( debug ) debugMessageLn("end getNextEntry()");
        if ( debug ) debugMessageLn("ServerAccessWrapper::findEntry(): Returned\n");

        // Returns true on the same terms as the other overload, including after a code 4 and when
        // no entries were found.
        return true;
    }

    /*
     * Reads the entry with the given DN using the filter "objectclass=*".
     * Returns 2 on success, 1 on a failed search and 4 when not connected.
     */
    public int findObject( String dn, String[] attributeFilter,
                           Object listener)
                           throws java.io.IOException {

        // Delegates with a filter that matches every entry, so with the base scope used below it
        // reads just the entry at dn.
        return findObject(dn, attributeFilter, "objectclass=*", listener);
    }

    /**
     *  The object filter is used to pass in the type of objects being searched for,
     *  e.g. for persons, objectclass=person is used to search for only persons in the entry.
     */
    public int findObject( String dn, String[] attributeFilter,
                           String  filter, Object listener)
                           throws java.io.IOException {


        // A stopped server throws ServerDownException here, as in findEntry.
        if (!m_root.isRunning()) {
            String errorStr = LDAPLang.getStrServerDown();
            throw new ServerDownException(errorStr);
        }

        int resultCode = 0;

        if ( debug ) debugMessageLn("ServerAccessWrapper::findObject() Entered");

        if( !m_isConnected ) {
            setErrorMessage(LDAPLang.getStrNotConnectToServer());
            return 4;
        }

        if (debug) debugMessageLn("find entry with DN="+dn);

        // Unlike findEntry, only a null list is widened; an empty array is passed through
        // unchanged.
        if (attributeFilter == null)
          attributeFilter = modifyAttrFilters(attributeFilter);  //Modifying the attrs to be retrieved ie filters

        if ( debug ) debugMessageLn("begin queryByFilter()");
        // Scope 0 reads only dn itself. The filter then decides whether that entry is returned;
        // for example, objectclass=person skips an entry that is not a person.
        if (dn==null) dn="";
        // Base scope search
        resultCode = m_session.queryByFilter( dn, 0,
                                                 filter, attributeFilter, false );

        if ( debug ) debugMessageLn("end queryByFilter()");

        if ( resultCode != 0 ) {
            setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(),resultCode,""));

            if ( debug ) debugMessageLn("ServerAccessWrapper::findObject(): Returned\n");

            // Any nonzero code returns 1, including 4, which findEntry treats as a partial
            // success.
            return 1;
        }

    if ( debug ) debugMessageLn("begin getNextEntry()");

        // Loop through each entry found during the search, even though only one entry should be expected.
        while ( (resultCode = m_session.getNextEntry()) == 0 ) {

            if (debug) debugMessageLn("find DN : " + m_session.currDN );

            // Vector to contain the LDAPAttribute object for each attribute inside this entry.
            Vector attributes = new Vector();

            // The same cursor walk as findEntry: binary jpegPhoto first, then the other
            // attributes, with each entry sent to the root as an event.
            if ( m_session.getAttrBinValues( "jpegPhoto" ) == 0 ) {
               String[] vals = new String[m_session.numVals];
               for (int i=0; i<m_session.numVals; i++) {
                   vals[i] = new String(m_session.currBinVals[i], StandardCharsets.ISO_8859_1);
               }
               attributes.addElement(new LDAPAttributeNet8(m_session.currAttr, vals));
            }
            while ( (resultCode = m_session.getAttrValues()) == 0 ) {
                if ( m_session.currAttr.equalsIgnoreCase("jpegPhoto") ) continue;
                // Process the current attribute into an LDAPAttribute object, and
                // add it to the Vector.
                attributes.addElement(new LDAPAttributeNet8(m_session.currAttr, m_session.currVals));

            if ( debug )
            for (int i=0; i < m_session.numVals; i++) {
            debugMessage("    " + m_session.currAttr + "=");
            debugMessageLn(m_session.currVals[i]);
            }

            }

            if ( debug ) debugMessageLn("before vectorToObjectArray()");
            // Extract the LDAPAttribute objects from the previous Vector.
            LDAPAttributeNet8[] attrs = new LDAPAttributeNet8[attributes.size()];
            attributes.copyInto(attrs);

            if ( debug ) debugMessageLn("before new LDAPSearchEntryNet8()");
            LDAPSearchEntryNet8 e = new LDAPSearchEntryNet8(m_session.currDN,attrs);

            if ( debug ) debugMessageLn("before new LDAPEventNet8()");

            LDAPEventNet8 evt = new LDAPEventNet8(e,listener);

            if ( debug ) debugMessageLn("before m_root.searchFoundEntry()");
            // Hand the found entry to the root.
            m_root.searchFoundEntry(evt);

        }
        if ( debug ) debugMessageLn("end getNextEntry()");

        if ( debug ) debugMessageLn("ServerAccessWrapper::findObject(): Returned\n");

        // Returns 2 even when no entry matched the filter.
        return 2;
    }


    public boolean findObjectSync( String dn, String[] attributeFilter,
                                   Object listener ) throws java.io.IOException {


        if (!m_root.isRunning()) {
            String errorStr = LDAPLang.getStrServerDown();
            throw new ServerDownException(errorStr);
        }

        int returnCode;

        if ( debug ) debugMessageLn("ServerAccessWrapper::findObjectSync() Entered");

        if( !m_isConnected ) {
            setErrorMessage(LDAPLang.getStrNotConnectToServer());
            return false;
        }

        if (debug) debugMessageLn("find entry with DN="+dn);

        // Delegates to the three-argument findObject, which repeats the running and connection
        // checks. Any matching entry has already been passed to m_root.searchFoundEntry by the
        // time this call returns.
        returnCode = findObject( dn, attributeFilter, listener );

        // Replaces any specific message stored by findObject with this generic text.
        if ( returnCode != 2)
            setErrorMessage("findObjectSync() failed!");

        if ( debug ) debugMessageLn("ServerAccessWrapper::findObjectSync(): Returned\n");

        // Maps the findObject status to a boolean: only 2 gives true.
        return ( returnCode != 2) ? false : true;
    }


    /*
     * Add a new value for the specified attribute for the specified dn
     */
    public int addAttributeValue( String dn, String attrName, String value )
        throws Exception {
        // Wraps the single value in a one-element array and uses operation 1, the same code
        // saveEntry treats as an add.
        return modifyAttributeValue( dn, attrName, new String[] {value},
                                     1 );
    }

    /*
     * Replace the values for the named attribute for the specified dn
     */
    public int replaceAttributeValue( String dn,
                                      String attrName,
                                      String[] value)
                                      throws Exception {
        // Operation 3 with the full array, so every given value is sent in one parameter.
        return modifyAttributeValue( dn, attrName, value, 3 );
    }


    /*
     * Delete the specified value for the specified attribute for the specified dn
     */
    public int deleteAttributeValue( String dn, String attrName, String value )
                              throws Exception {
        // Wraps the single value and uses operation 2.
        return modifyAttributeValue( dn, attrName, new String[] {value},
                                     2 );
    }


    /*
     * Modify the value(s) for the specified attribute for the specified dn
     */
    public int modifyAttributeValue( String dn, String attrName,
                                     String[] value,  int operation )
                              throws Exception {

        // Checks only the connection, not m_root.isRunning, before sending a single
        // NNFLUpdateParam with the caller's operation code.
        int errorcode = 0;

        if ( debug ) debugMessageLn("ServerAccessWrapper::modifyAttributeValue() Entered");

        if( !m_isConnected ) {
            setErrorMessage(LDAPLang.getStrNotConnectToServer());
            return 4;
        }

        if (debug) debugMessageLn("modify attribute : DN="+dn);

            NNFLUpdateParam[] thisParam = new NNFLUpdateParam[1];

            // All values travel in one parameter; for example, ["a","b"] with operation 3 sends
            // both in one updateEntry call.
            thisParam[0] = new NNFLUpdateParam(attrName, value);
            if (debug) {
                debugMessageLn("attr= "+attrName );
                debugMessageLn("values= ");
                for (int j=0; j<value.length; j++) {
                    debugMessageLn("    values["+j+"]="+value[j] );
                }
                debugMessageLn("operation= "+operation );
            }

        errorcode = m_session.updateEntry( dn, "", thisParam, operation );

        // On failure the stored message combines the modify text with the error code, as in
        // saveEntry.
        if (errorcode != 0) {
            if (debug) { debugMessageLn ("updateEntry() fail !"); }
            setErrorMessage(getErrorMessage(LDAPLang.getStrModify(),errorcode,""));
        }

        if ( debug ) debugMessageLn("ServerAccessWrapper::modifyAttributeValue(): Returned\n");

        // Returns 2 on success, 1 on failure.
        return (errorcode == 0) ? 2 : 1;
    }
}
