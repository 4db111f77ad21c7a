package oracle.ldap.admin;

/**
 * The Net8 (NNFL) access class that Root loads by name when SSL or NNFL is asked for.
 */
public class ServerAccessNet8 extends ServerAccessWrappersNet8 implements IServerAccess
{
  /**
   * Sets no host, user, port or SSL settings; those arrive through initInstance.
   */
  public ServerAccessNet8()
  {
  }

  // no-op for this implementation
  public void incrementRequestCount()
  {
  }

}
