package oracle.ldap.admin.common;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Enumeration;

/**
 * This class is thrown by getProp, setProp and by saveChanges.
 * Each Exception may be chained to a next PropertyException
 * (see SetNext / GetNext).
 * Usage:
 *   throw new PropertyException(msg);
 */
public class PropertyException extends Exception implements Enumeration {
    /**
     * m_type holds one of the *_ERROR codes below. It is separate from the severity class kept in
     * type.
     */
    protected int m_type;
    protected int m_property;
    protected Object m_value;
    protected PropertyException m_next;
  
    /** the property is not writeable or not existing so this is an invalid property */
    static public final int CANNOT_WRITE_ERROR = 1;
   /** the property is not readable or not existing so this is an invalid property */
    static public final int CANNOT_READ_ERROR = 2;
 /** the property is not removeable or not existing */
    static public final int CANNOT_DELETE_ERROR = 3;
  /** value is not allowed to set */
    static public final int INVALID_CHANGE_ERROR = 4;
 /** value already exists, e.g. DN */
    static public final int DUPLICATE_VALUE_ERROR = 5;
   /** no session available */
    static public final int NOT_CONNECTED_ERROR = 6;

    /**
     * Construct this exception.
     * @param message is the exception message.
     * @param value may be null
     */
    public PropertyException(String message, int type, int property, Object value) {
        super(message);
        m_type= type;
        m_property= property;
        m_value= value;
        m_next= null;
    }
    public PropertyException(String message) {
        this(message, 0, 0, null);
    }
    public PropertyException(String message, int type) {
        this(message, type, 0, null);
    }
    // this constructor takes the title instead of the model property
    String m_title;
    /**
     * The title is kept apart from the message. The error code and property stay 0, and the value
     * stays null.
     */
    public PropertyException(String title, String message) {
        this(message, 0, 0, null);
        m_title= title;
    }
    public String getTitle() {
        return m_title;
    }
    Exception m_e;
    /**
     * Wraps another exception and takes its message. m_type and m_property stay 0, and m_value
     * stays null.
     */
    public PropertyException(Exception e) {
        super(e.getMessage());
        m_e= e;
    }
    /** if this is based on real exception, e.g. LDAPException, provide access to it<p>
        may be useful for further processing or when stacktrace of the
        original exception must be printed to a stream.
        */
    public Exception getRealException() {
        return m_e;
    }
    
    public void printStackTrace() {
        // The wrapped exception's trace is printed first, then a separator, then this exception's
        // own trace.
        if (m_e != null) {
            m_e.printStackTrace();
            System.err.println("");
        }
        super.printStackTrace();
    }
    public void printStackTrace(PrintWriter writer) {
        if (m_e != null) {
            m_e.printStackTrace(writer);
            writer.println("-------------------------");
        }
        super.printStackTrace(writer);
    }
    public void printStackTrace(PrintStream str) {
        if (m_e != null) {
            m_e.printStackTrace(str);
            str.println("-------------------------");
        }
        super.printStackTrace(str);
    }

    /** Returns a value that specifies the type of error that has occurred */
    public int GetType() {
      return m_type;
    }
    /** Returns a value that specifies the property that caused this error to occur */
    public int getProperty() {
      return m_property;
    }
    /** Returns a value indicating what value caused this error */
    public Object GetValue() {
      return m_value;
    }
    /** may be a chain of exceptions */
    /** next pointer of the exception, i.e. another exception to be thrown. */
    public PropertyException GetNext() {
      return m_next;
    }
    /** set next pointer of the exception, i.e. another exception to be thrown. */
    public void SetNext(PropertyException ex) {
      m_next= ex;
    }
    /** current position of the enumeration in the chain */
    private PropertyException m_enumPos= this;
    /** implements Enumeration contract to get the next element of a chain */
    public boolean hasMoreElements() {
      return m_enumPos.GetNext() != null;
    }
    /** implements Enumeration contract to get the next element of a chain */
    public Object nextElement() {
      // Returns the following link of the chain on each call and moves the position forward.
      // hasMoreElements looks one link ahead of that position.
      PropertyException next= m_enumPos.GetNext();
      if (next != null) {
        m_enumPos= next;
      }
      return next;
    }

    /** the error class attribute of the exception.
        note that all property exceptions are errors by default */
    int T_ERROR= 1;
    int T_WARNING = 2;
    int T_NOTICE = 3;
    int T_REMINDER= 4;
    /**
     * Every new exception starts as T_ERROR, so isError is true until setWarning, setNotice or
     * setReminder is called.
     */
    int type= T_ERROR;
    public boolean isError() {
        // Checks the whole chain: true if this exception or any later link has the class. The
        // chain must not loop back on itself, or the recursion never ends.
        return type==T_ERROR || m_next!=null && m_next.isError();
    }
    public void setError() {
        type= T_ERROR;
    }
    boolean bWarning= false;
    public boolean isWarning() {
        return type==T_WARNING || m_next!=null && m_next.isWarning();
    }
    public void setWarning() {
        type= T_WARNING;
    }
    boolean bNotice= false;
    public boolean isNotice() {
        return type==T_NOTICE || m_next!=null && m_next.isNotice();
    }
    public void setNotice() {
        type= T_NOTICE;
    }
    boolean bReminder= false;
    public boolean isReminder() {
        return type==T_REMINDER || m_next!=null && m_next.isReminder();
    }
    public void setReminder() {
        type= T_REMINDER;
    }
}
