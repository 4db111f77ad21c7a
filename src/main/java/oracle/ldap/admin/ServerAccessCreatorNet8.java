/*
 * Builds and reads the Net8 LDAP modification, attribute, search-entry and event objects for
 * callers that handle them only as Object, and turns LDAP result codes into localized error
 * messages. The creation methods translate the caller's modification code into a native code and
 * wrap the values in LDAPAttributeNet8. A ByteArrayOutputStream value becomes a single string
 * value. The accessors cast their argument back to its Net8 type and delegate, so passing any
 * other type throws ClassCastException. getErrorMessage calls the subclass's shutdown and connect
 * to retry the session on code 80, and puts m_host into its text. The connection and SSL settings
 * are held in fields for subclasses.
 */
package oracle.ldap.admin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import oracle.net.ldap.NNFLWrapper;

abstract class ServerAccessCreatorNet8 extends ServerAccessGlobalsNet8
{
    String m_user = null;
    String m_password = null;
    /**
     * Starts as an empty string rather than null, so an error message built before a host is set
     * shows '' instead of 'null'.
     */
    String m_host = "";
    int m_port;
    boolean m_sslEnabled;
    int m_sslLevel;
    String m_sslLocation = "";
    String m_sslPassword = "";
    Root m_root;
    NNFLWrapper m_session;
    /**
     * Four integer connection settings kept for subclasses; nothing in this class reads them.
     */
    int[] m_connAttr = new int[] { 1, 5, 5, 30 };
    /**
     * Separate from the inherited m_bConnected flag, which is the one isConnected reports.
     */
    boolean m_isConnected = false;
    boolean debug = true;

    public ServerAccessCreatorNet8()
    {

    }

    /**
     * The array's runtime type is LDAPModificationNet8[], so storing any other kind of object in
     * it throws ArrayStoreException even though it is returned as Object[].
     */
    public Object[] createModificationArray(int arrayLen)
    {
        return new LDAPModificationNet8[arrayLen];
    }

    /**
     * modOp is ignored. The result always has operation code 2 and a value-less attribute of the
     * given type.
     */
    public Object createModification(int modOp, String type)
    {
        switch(modOp)
        {
        }
        return new LDAPModificationNet8(2, new LDAPAttributeNet8(type, (String)null));
    }

    /**
     * Mapping here: 1 stays 1, 2 becomes 3, and every other code, 0 and 4 included, becomes 2. The
     * overloads that take a value fall back to 1 instead, so modOp 0 gives 2 here but 1 there.
     */
    public Object createModification(int modOp, Object attr)
    {
        int nativeModOp;
        switch(modOp)
        {
        case 1:
            nativeModOp = 1;
            break;
        case 2:
            nativeModOp = 3;
            break;
        default:
            nativeModOp = 2;
            break;
        }
        // Any attr that is not an LDAPAttributeNet8 must be a String and is used as the attribute
        // type with no value. Another type throws ClassCastException, and null passes through as a
        // null type.
        if(attr instanceof LDAPAttributeNet8)
            return new LDAPModificationNet8(nativeModOp, (LDAPAttributeNet8)attr);
        else
            return new LDAPModificationNet8(nativeModOp, new LDAPAttributeNet8((String)attr, (String)null));
    }

    /**
     * Code 2 maps to 3 and code 4 maps to 2. Every other code falls to 1, so modOp 1 and modOp 7
     * both give native 1.
     */
    public Object createModification(int modOp, String type, String value)
    {
        int nativeModOp;
        switch(modOp)
        {
        default:
            nativeModOp = 1;
            break;
        case 2:
            nativeModOp = 3;
            break;
        case 4:
            nativeModOp = 2;
            break;
        }
        return new LDAPModificationNet8(nativeModOp, new LDAPAttributeNet8(type, value));
    }

    /**
     * Uses the same code mapping as the String-value overload. Only the way value becomes the
     * attribute's values differs.
     */
    public Object createModification(int modOp, String type, Object value)
    {
        int nativeModOp;
        switch(modOp)
        {
        default:
            nativeModOp = 1;
            break;
        case 2:
            nativeModOp = 3;
            break;
        case 4:
            nativeModOp = 2;
            break;
        }
        // A stream's bytes become one string value, decoded with ISO-8859-1, one char per byte.
        if(value instanceof ByteArrayOutputStream)
        {
            ByteArrayOutputStream stream = (ByteArrayOutputStream)value;
            String[] values = new String[1];
            values[0] = new String(stream.toByteArray(), StandardCharsets.ISO_8859_1);
            return new LDAPModificationNet8(nativeModOp, new LDAPAttributeNet8(type, values));
        }
        else
        {
            // Anything that is not a stream must be a String, or the cast throws. A null value
            // yields a one-element array holding null.
            String[] values = new String[1];
            values[0] = (String)value;
            return new LDAPModificationNet8(nativeModOp, new LDAPAttributeNet8(type, values));
        }

    }

    /**
     * Uses the same code mapping. The values array goes to the attribute as it is, including when
     * it is null.
     */
    public Object createModification(int modOp, String type, String values[])
    {
        int nativeModOp;
        switch(modOp)
        {
        default:
            nativeModOp = 1;
            break;
        case 2:
            nativeModOp = 3;
            break;
        case 4:
            nativeModOp = 2;
            break;
        }
        return new LDAPModificationNet8(nativeModOp, new LDAPAttributeNet8(type, values));
    }

    /**
     * As with createModificationArray, the runtime type is LDAPAttributeNet8[], so only those
     * objects can be stored in the returned array.
     */
    public Object[] createAttributeArray(int arrayLen)
    {
        return new LDAPAttributeNet8[arrayLen];
    }

    public Object createAttribute(String type, String value)
    {
        return new LDAPAttributeNet8(type, value);
    }

    public Object createAttribute(String type)
    {
        // The (String) cast selects the single-value constructor. A bare null would match both the
        // String and the String[] constructors and would not compile.
        return new LDAPAttributeNet8(type, (String)null);
    }

    public Object createAttribute(String type, String values[])
    {
        return new LDAPAttributeNet8(type, values);
    }

    public Object createAttribute(String type, Object value)
    {
        // Stream input becomes a one-element value array. Any other value must be a String and
        // goes to the single-value constructor.
        if(value instanceof ByteArrayOutputStream)
        {
            ByteArrayOutputStream stream = (ByteArrayOutputStream)value;
            String[] values = new String[1];
            values[0] = new String(stream.toByteArray(), StandardCharsets.ISO_8859_1);
            return new LDAPAttributeNet8(type, values);
        }
        else
            return new LDAPAttributeNet8(type, (String)value);
    }

    public String getType(Object attr)
    {
        return((LDAPAttributeNet8) attr).getType();
    }

    public String[] getValues(Object attr)
    {
        return((LDAPAttributeNet8) attr).getValues();
    }

    public ByteArrayOutputStream[] getNoUTF8Values(Object attr)
    {
        return((LDAPAttributeNet8) attr).getNoUTF8Values();
    }


    public String getName(Object entry)
    {

        return ((LDAPSearchEntryNet8) entry).getName();
    }

    public Object getUserParm(Object event)
    {
        return ((LDAPEventNet8) event).getUserParm();
    }

    public Object getSearchEntry(Object event)
    {
        return ((LDAPEventNet8) event).getSearchEntry();
    }


    public Object[] getAttributes(Object entry)
    {
        return ((LDAPSearchEntryNet8) entry).getAttributes();
    }

    /**
     * A null or empty detail is replaced by localized text chosen by the result code. Codes 101,
     * 105, 106, 108, 109 and 111 reuse the text of a lower code, and unlisted codes get the generic
     * unknown text.
     */
    public String getErrorMessage(String operation, int code, String detail)
    {
        // The null test runs first, so a null detail never reaches equals. Only a non-empty detail
        // from the caller skips the switch. For example, code 49 with detail "" becomes the
        // invalid-credentials text, while code 13 has no case and gets the unknown text.
        if(detail == null || detail.equals(""))
            switch(code)
            {
            case 0:
                detail = LDAPLang.getStrErrSuccess();
                break;

            case 1:
                detail = LDAPLang.getStrErrOperationError();
                break;

            case 2:
                detail = LDAPLang.getStrErrProtocolError();
                break;

            case 3:
            case 105:
                detail = LDAPLang.getStrErrTimeLimitExceeded();
                break;

            case 4:
                detail = LDAPLang.getStrErrSizeLimitExceeded();
                break;

            case 5:
                detail = LDAPLang.getStrErrCompareFalse();
                break;

            case 6:
                detail = LDAPLang.getStrErrCompareTrue();
                break;

            case 7:
                detail = LDAPLang.getStrErrAuthMethodNotSupported();
                break;

            case 8:
                detail = LDAPLang.getStrErrStrongAuthRequired();
                break;

            case 9:
                detail = LDAPLang.getStrErrPartialResults();
                break;

            case 10:
                detail = LDAPLang.getStrErrReferral();
                break;

            case 11:
                detail = LDAPLang.getStrErrAdminlimitExceeded();
                break;

            case 12:
                detail = LDAPLang.getStrErrUnavailableCriticalExtension();
                break;

            case 16:
            case 109:
                detail = LDAPLang.getStrErrNoSuchAttribute();
                break;

            case 17:
                detail = LDAPLang.getStrErrUndefinedAttributeType();
                break;

            case 18:
                detail = LDAPLang.getStrErrInappropriateMatching();
                break;

            case 19:
                detail = LDAPLang.getStrErrConstraintViolation();
                break;

            case 20:
                detail = LDAPLang.getStrErrAttributeOrValueExists();
                break;

            case 21:
                detail = LDAPLang.getStrErrInvalidAttributeSyntax();
                break;

            case 32:
            case 106:
                detail = LDAPLang.getStrErrNoSuchObject();
                break;

            case 33:
                detail = LDAPLang.getStrErrAliasProblem();
                break;

            case 34:
                detail = LDAPLang.getStrErrInvalidDnSyntax();
                break;

            case 35:
                detail = LDAPLang.getStrErrIsLeaf();
                break;

            case 36:
                detail = LDAPLang.getStrErrAliasDereferencingProblem();
                break;

            case 48:
                detail = LDAPLang.getStrErrInappropriateAuthentication();
                break;

            case 49:
                detail = LDAPLang.getStrErrInvalidCredentials();
                break;

            case 50:
            case 108:
                detail = LDAPLang.getStrErrInsufficientAccessRights();
                break;

            case 51:
                detail = LDAPLang.getStrErrBusy();
                break;

            case 52:
                detail = LDAPLang.getStrErrUnavailable();
                break;

            case 53:
                detail = LDAPLang.getStrErrUnwillingToPerform();
                break;

            case 54:
                detail = LDAPLang.getStrErrcwLoopDetect();
                break;

            case 64:
                detail = LDAPLang.getStrErrNamingViolation();
                break;

            case 65:
                detail = LDAPLang.getStrErrObjectClassViolation();
                break;

            case 66:
                detail = LDAPLang.getStrErrNotAllowedOnNonleaf();
                break;

            case 67:
                detail = LDAPLang.getStrErrNotAllowedOnRDN();
                break;

            case 68:
            case 111:
                detail = LDAPLang.getStrErrEntryAlreadyExists();
                break;

            case 69:
                detail = LDAPLang.getStrErrObjectClassModsProhibited();
                break;

            case 70:
                detail = LDAPLang.getStrErrResultsTooLarge();
                break;

            case 80:
                detail = LDAPLang.getStrErrOther();
                break;

            case 81:
            case 101:
                detail = LDAPLang.getStrErrCannotContactLdapServer();
                break;

            case 82:
                detail = LDAPLang.getStrErrLocalError();
                break;

            case 83:
                detail = LDAPLang.getStrEncodingError();
                break;

            case 84:
                detail = LDAPLang.getStrErrDecodingError();
                break;

            case 85:
                detail = LDAPLang.getStrErrTimeOut();
                break;

            case 86:
                detail = LDAPLang.getStrErrUnknownAuthError();
                break;

            case 87:
                detail = LDAPLang.getStrErrBadSearchFilter();
                break;

            case 88:
                detail = LDAPLang.getStrErrUserCancelledOperation();
                break;

            case 89:
                detail = LDAPLang.getStrErrBadParameter();
                break;

            case 90:
                detail = LDAPLang.getStrErrOutOfMemory();
                break;

            default:
                detail = LDAPLang.getStrUnknown();
                break;
            }
        // on an "other" error, try to reestablish the connection
        if(code == 80)
            try
            {
                // This reconnect runs for code 80 even when the caller supplied its own detail
                // text. Shutdown comes before connect so the old session is closed before a new
                // one opens. A false result from connect or an exception from either call leads to
                // the failure note.
                shutdown();
                if(connect())
                    detail = (new StringBuffer()).append(detail).append("\n\nNOTE:\nThe connection to the server was successfully reestablished!\nPlease try your operation again.").toString();
                else
                    detail = (new StringBuffer()).append(detail).append("\n\nAttempt reestablished connection failed.\nPlease logout and logon again.").toString();
            }
            catch(Exception ex)
            {
                // The exception's toString, which is its class name and message, is appended after
                // the original detail, so the base error text is kept.
                detail = (new StringBuffer()).append(detail).append("\n\nAttempt reestablished connection failed.\nPlease logout and logon again.\nReconnect error due to:\n").append(ex).toString();
            }
        // Code 4 is reported as incomplete rather than failed, under a result-code label and
        // without the host line. For example: "<operation> <incomplete>.\n<result
        // code>=4\n\n<details>:\n<detail>".
        if(code == 4)
            return (new StringBuffer()).append(operation).append(" ").append(LDAPLang.getStrIncomplete()).append(".\n").append(LDAPLang.getStrResultCode()).append("=").append(code).append("\n\n").append(LDAPLang.getStrDetails()).append(":\n").append(detail).toString();
        else
            return (new StringBuffer()).append(operation).append(" ").append(LDAPLang.getStrFailed()).append(".\n").append(LDAPLang.getStrHost()).append("='").append(m_host).append("'\n").append(LDAPLang.getStrErrorCode()).append("=").append(code).append("\n\n").append(LDAPLang.getStrDetails()).append(":\n").append(detail).toString();
    }


    /**
     * Subclasses open the session here and return true on success. getErrorMessage reports a false
     * result as a failed reconnect.
     */
    public abstract boolean connect();

    /**
     * getErrorMessage calls this right before connect on code 80, which can happen after the
     * session has already failed.
     */
    public abstract void shutdown();
}
