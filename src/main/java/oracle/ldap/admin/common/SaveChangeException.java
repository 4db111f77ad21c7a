package oracle.ldap.admin.common;

/**
 * Thrown by saveChanges. It is a PropertyException, so it keeps the severity
 * (error, warning, notice, reminder) and the chain of its base.
 */
public class SaveChangeException extends PropertyException {
    public SaveChangeException(String message) {
        super(message);
    }
    public SaveChangeException(String message, int type) {
        super(message, type);
    }
    public SaveChangeException(Exception e) {
        super(e);
    }
}
