package oracle.ldap.admin.appserver;

/**
 * Thrown by the profile repository when a user or profile is not specified, not found, or the
 * store is missing. Not a SaveChangeException: AppServer.saveChanges turns it into one.
 */
public class RepositoryException extends Exception
{
  public RepositoryException(String msg)
  {
    super(msg);
  }
}
