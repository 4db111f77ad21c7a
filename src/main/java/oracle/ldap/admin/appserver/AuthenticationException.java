package oracle.ldap.admin.appserver;

/**
 * Thrown when a repository user gives the wrong password. Not a SaveChangeException:
 * AppServer.saveChanges turns it into one.
 */
public class AuthenticationException extends Exception
{
  public AuthenticationException(String msg)
  {
    super(msg);
  }
}
