package oracle.ldap.admin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import oracle.net.ldap.NNFLWrapper;

/**
 * Builds Net8 LDAP modification and attribute objects behind plain Object types, so callers never
 * name the Net8 classes.
 */
abstract class ServerAccessCreatorNet8 extends ServerAccessGlobalsNet8
{
    String m_user = null;
    String m_password = null;
    String m_host = "";
    int m_port;
    boolean m_sslEnabled;
    int m_sslLevel;
    String m_sslLocation = "";
    String m_sslPassword = "";
    Root m_root;
    NNFLWrapper m_session;
    int[] m_connAttr = new int[] { 1, 5, 5, 30 };
    boolean m_isConnected = false;
    boolean debug = true;

    public ServerAccessCreatorNet8()
    {

    }

    public Object[] createModificationArray(int i)
    {
        return new LDAPModificationNet8[i];
    }

    /**
     * i is ignored. The result always has operation code 2 and a value-less attribute named s.
     */
    public Object createModification(int i, String s)
    {
        switch(i)
        {
        }
        return new LDAPModificationNet8(2, new LDAPAttributeNet8(s, (String)null));
    }

    /**
     * The operation code is mapped as 1 to 1, 2 to 3, and anything else to 2. This differs from
     * the three-argument overloads, where the default is 1 and 4 maps to 2.
     */
    public Object createModification(int i, Object obj)
    {
        int j;
        switch(i)
        {
        case 1:
            j = 1;
            break;
        case 2:
            j = 3;
            break;
        default:
            j = 2;
            break;
        }
        // Any obj that is not an LDAPAttributeNet8 must be a String and is used as the attribute
        // type with no value. Another type throws ClassCastException, and null passes through as a
        // null type.
        if(obj instanceof LDAPAttributeNet8)
            return new LDAPModificationNet8(j, (LDAPAttributeNet8)obj);
        else
            return new LDAPModificationNet8(j, new LDAPAttributeNet8((String)obj, (String)null));
    }

    /**
     * The mapping is 2 to 3, 4 to 2, and any other code, including 1, to 1. The same table appears
     * in the next two overloads and must stay in step with them.
     */
    public Object createModification(int i, String s, String s1)
    {
        int j;
        switch(i)
        {
        default:
            j = 1;
            break;
        case 2:
            j = 3;
            break;
        case 4:
            j = 2;
            break;
        }
        return new LDAPModificationNet8(j, new LDAPAttributeNet8(s, s1));
    }

    public Object createModification(int i, String s, Object obj)
    {
        int j;
        switch(i)
        {
        default:
            j = 1;
            break;
        case 2:
            j = 3;
            break;
        case 4:
            j = 2;
            break;
        }
        // A stream's bytes become one string value, decoded with ISO-8859-1, one char per byte.
        if(obj instanceof ByteArrayOutputStream)
        {
            ByteArrayOutputStream by = (ByteArrayOutputStream)obj;
            String[] z = new String[1];
            z[0] = new String(by.toByteArray(), StandardCharsets.ISO_8859_1);
            return new LDAPModificationNet8(j, new LDAPAttributeNet8(s, z));
        }
        else
        {
            // Anything that is not a stream must be a String, or the cast throws. A null obj
            // yields a one-element array holding null.
            String[] y = new String[1];
            y[0] = (String)obj;
            return new LDAPModificationNet8(j, new LDAPAttributeNet8(s, y));
        }

    }

    public Object createModification(int i, String s, String as[])
    {
        int j;
        switch(i)
        {
        default:
            j = 1;
            break;
        case 2:
            j = 3;
            break;
        case 4:
            j = 2;
            break;
        }
        return new LDAPModificationNet8(j, new LDAPAttributeNet8(s, as));
    }

    public Object[] createAttributeArray(int i)
    {
        return new LDAPAttributeNet8[i];
    }

    public Object createAttribute(String s, String s1)
    {
        return new LDAPAttributeNet8(s, s1);
    }

    public Object createAttribute(String s)
    {
        return new LDAPAttributeNet8(s, (String)null);
    }

    public Object createAttribute(String s, String as[])
    {
        return new LDAPAttributeNet8(s, as);
    }

    public Object createAttribute(String s, Object obj)
    {
        // Stream input becomes a one-element value array. Any other obj must be a String and goes
        // to the single-value constructor.
        if(obj instanceof ByteArrayOutputStream)
        {
            ByteArrayOutputStream by = (ByteArrayOutputStream)obj;
            String[] z = new String[1];
            z[0] = new String(by.toByteArray(), StandardCharsets.ISO_8859_1);
            return new LDAPAttributeNet8(s, z);
        }
        else
            return new LDAPAttributeNet8(s, (String)obj);
    }

    /**
     * These accessors cast without checking, so an argument of the wrong type throws
     * ClassCastException.
     */
    public String getType(Object obj)
    {
        return((LDAPAttributeNet8) obj).getType();
    }

    public String[] getValues(Object obj)
    {
        return((LDAPAttributeNet8) obj).getValues();
    }

    public ByteArrayOutputStream[] getNoUTF8Values(Object obj)
    {
        return((LDAPAttributeNet8) obj).getNoUTF8Values();
    }


    public String getName(Object obj)
    {

        return ((LDAPSearchEntryNet8) obj).getName();
    }

    public Object getUserParm(Object obj)
    {
        return ((LDAPEventNet8) obj).getUserParm();
    }

    public Object getSearchEntry(Object obj)
    {
        return ((LDAPEventNet8) obj).getSearchEntry();
    }


    public Object[] getAttributes(Object obj)
    {
        return ((LDAPSearchEntryNet8) obj).getAttributes();
    }

    /**
     * A null or empty s1 is replaced by localized text chosen by result code i. Codes 101, 105,
     * 106, 108, 109 and 111 reuse the text of a lower code, and unlisted codes get the generic
     * unknown text.
     */
    public String getErrorMessage(String s, int i, String s1)
    {
        if(s1 == null || s1.equals(""))
            switch(i)
            {
            case 0:
                s1 = LDAPLang.getStrErrSuccess();
                break;

            case 1:
                s1 = LDAPLang.getStrErrOperationError();
                break;

            case 2:
                s1 = LDAPLang.getStrErrProtocolError();
                break;

            case 3:
            case 105:
                s1 = LDAPLang.getStrErrTimeLimitExceeded();
                break;

            case 4:
                s1 = LDAPLang.getStrErrSizeLimitExceeded();
                break;

            case 5:
                s1 = LDAPLang.getStrErrCompareFalse();
                break;

            case 6:
                s1 = LDAPLang.getStrErrCompareTrue();
                break;

            case 7:
                s1 = LDAPLang.getStrErrAuthMethodNotSupported();
                break;

            case 8:
                s1 = LDAPLang.getStrErrStrongAuthRequired();
                break;

            case 9:
                s1 = LDAPLang.getStrErrPartialResults();
                break;

            case 10:
                s1 = LDAPLang.getStrErrReferral();
                break;

            case 11:
                s1 = LDAPLang.getStrErrAdminlimitExceeded();
                break;

            case 12:
                s1 = LDAPLang.getStrErrUnavailableCriticalExtension();
                break;

            case 16:
            case 109:
                s1 = LDAPLang.getStrErrNoSuchAttribute();
                break;

            case 17:
                s1 = LDAPLang.getStrErrUndefinedAttributeType();
                break;

            case 18:
                s1 = LDAPLang.getStrErrInappropriateMatching();
                break;

            case 19:
                s1 = LDAPLang.getStrErrConstraintViolation();
                break;

            case 20:
                s1 = LDAPLang.getStrErrAttributeOrValueExists();
                break;

            case 21:
                s1 = LDAPLang.getStrErrInvalidAttributeSyntax();
                break;

            case 32:
            case 106:
                s1 = LDAPLang.getStrErrNoSuchObject();
                break;

            case 33:
                s1 = LDAPLang.getStrErrAliasProblem();
                break;

            case 34:
                s1 = LDAPLang.getStrErrInvalidDnSyntax();
                break;

            case 35:
                s1 = LDAPLang.getStrErrIsLeaf();
                break;

            case 36:
                s1 = LDAPLang.getStrErrAliasDereferencingProblem();
                break;

            case 48:
                s1 = LDAPLang.getStrErrInappropriateAuthentication();
                break;

            case 49:
                s1 = LDAPLang.getStrErrInvalidCredentials();
                break;

            case 50:
            case 108:
                s1 = LDAPLang.getStrErrInsufficientAccessRights();
                break;

            case 51:
                s1 = LDAPLang.getStrErrBusy();
                break;

            case 52:
                s1 = LDAPLang.getStrErrUnavailable();
                break;

            case 53:
                s1 = LDAPLang.getStrErrUnwillingToPerform();
                break;

            case 54:
                s1 = LDAPLang.getStrErrcwLoopDetect();
                break;

            case 64:
                s1 = LDAPLang.getStrErrNamingViolation();
                break;

            case 65:
                s1 = LDAPLang.getStrErrObjectClassViolation();
                break;

            case 66:
                s1 = LDAPLang.getStrErrNotAllowedOnNonleaf();
                break;

            case 67:
                s1 = LDAPLang.getStrErrNotAllowedOnRDN();
                break;

            case 68:
            case 111:
                s1 = LDAPLang.getStrErrEntryAlreadyExists();
                break;

            case 69:
                s1 = LDAPLang.getStrErrObjectClassModsProhibited();
                break;

            case 70:
                s1 = LDAPLang.getStrErrResultsTooLarge();
                break;

            case 80:
                s1 = LDAPLang.getStrErrOther();
                break;

            case 81:
            case 101:
                s1 = LDAPLang.getStrErrCannotContactLdapServer();
                break;

            case 82:
                s1 = LDAPLang.getStrErrLocalError();
                break;

            case 83:
                s1 = LDAPLang.getStrEncodingError();
                break;

            case 84:
                s1 = LDAPLang.getStrErrDecodingError();
                break;

            case 85:
                s1 = LDAPLang.getStrErrTimeOut();
                break;

            case 86:
                s1 = LDAPLang.getStrErrUnknownAuthError();
                break;

            case 87:
                s1 = LDAPLang.getStrErrBadSearchFilter();
                break;

            case 88:
                s1 = LDAPLang.getStrErrUserCancelledOperation();
                break;

            case 89:
                s1 = LDAPLang.getStrErrBadParameter();
                break;

            case 90:
                s1 = LDAPLang.getStrErrOutOfMemory();
                break;

            default:
                s1 = LDAPLang.getStrUnknown();
                break;
            }
        // on an "other" error, try to reestablish the connection
        if(i == 80)
            try
            {
                // This reconnect runs for code 80 even when the caller supplied its own detail
                // text. Shutdown comes before connect so the old session is closed before a new
                // one opens. A false result from connect or an exception from either call leads to
                // the failure note.
                shutdown();
                if(connect())
                    s1 = (new StringBuffer()).append(s1).append("\n\nNOTE:\nThe connection to the server was successfully reestablished!\nPlease try your operation again.").toString();
                else
                    s1 = (new StringBuffer()).append(s1).append("\n\nAttempt reestablished connection failed.\nPlease logout and logon again.").toString();
            }
            catch(Exception exception1)
            {
                s1 = (new StringBuffer()).append(s1).append("\n\nAttempt reestablished connection failed.\nPlease logout and logon again.\nReconnect error due to:\n").append(exception1).toString();
            }
        // Code 4 is reported as incomplete rather than failed, under a result-code label and
        // without the host line. For example: "<s> <incomplete>.\n<result
        // code>=4\n\n<details>:\n<s1>".
        if(i == 4)
            return (new StringBuffer()).append(s).append(" ").append(LDAPLang.getStrIncomplete()).append(".\n").append(LDAPLang.getStrResultCode()).append("=").append(i).append("\n\n").append(LDAPLang.getStrDetails()).append(":\n").append(s1).toString();
        else
            return (new StringBuffer()).append(s).append(" ").append(LDAPLang.getStrFailed()).append(".\n").append(LDAPLang.getStrHost()).append("='").append(m_host).append("'\n").append(LDAPLang.getStrErrorCode()).append("=").append(i).append("\n\n").append(LDAPLang.getStrDetails()).append(":\n").append(s1).toString();
    }


    /**
     * getErrorMessage calls shutdown and then connect to rebuild the session on code 80.
     */
    public abstract boolean connect();

    public abstract void shutdown();
}
