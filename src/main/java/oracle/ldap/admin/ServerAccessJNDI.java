/*
 * Public JNDI server-access class. The full constructor passes all nine settings unchanged to
 * ServerAccessWrappersJNDI and then prints a trace line when Root.DEBUG is set.
 */
package oracle.ldap.admin;

public class ServerAccessJNDI extends ServerAccessWrappersJNDI implements IServerAccess
{
  public ServerAccessJNDI() 
  {
  }

  public ServerAccessJNDI( String name, String host, String user,
                           int port, boolean sslEnabled,
                           String sslLocation, String sslPassword,
                           String password, Root root) 
  {
    super( name, host, user, port, sslEnabled, sslLocation, sslPassword,
           password, root);
    if (Root.DEBUG) System.out.println("ServerAccessJNDI::constructor()");
  }

  // no-op for this implementation
  public void incrementRequestCount()
  {
  }

}
