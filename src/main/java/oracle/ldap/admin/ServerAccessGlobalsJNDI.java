/*
 * Keeps the bound and connected flags for JNDI-based access. While the static DEBUG is true, the
 * constructor enables debug and setDebug ignores its argument.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;

class ServerAccessGlobalsJNDI extends AdminProp 
{
  /**
   * Public and static, so one assignment affects all instances from that point on.
   */
  public static boolean DEBUG = false;

  boolean m_bBound = false;
  boolean m_bConnected = false;
	
  public ServerAccessGlobalsJNDI() 
  {
    if(DEBUG)
      super.setDebug(true);
  }
	
  public void setDebug( boolean dbg) 
  {
    if(DEBUG)
      return;
    super.setDebug(dbg);
  }

  public void setBound( boolean bound) 
  {
    m_bBound = bound;
  }
	
  public void setConnected( boolean connected) 
  {
    m_bConnected = connected;
  }
	
  public boolean isConnected() 
  {
    return m_bConnected;
  }
    
  public boolean isBound() 
  {
    return m_bBound;
  }
}
