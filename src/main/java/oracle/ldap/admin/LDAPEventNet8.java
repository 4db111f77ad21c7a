/*
 * Pairs a search entry with a caller-supplied object, both fixed at construction, so that a search
 * callback can get both back.
 */
package oracle.ldap.admin;

class LDAPEventNet8 
{
  private Object   		m_userParm   = null;
  private LDAPSearchEntryNet8 	m_srchEntry = null;


  public LDAPEventNet8 (
                        LDAPSearchEntryNet8 srchEntry,
                        Object       userParm
                        )
  {
    m_userParm = userParm;
    m_srchEntry = srchEntry;
  }

  public Object getUserParm()
  {
    return m_userParm;
  }
  public LDAPSearchEntryNet8 getSearchEntry()
  {
    return m_srchEntry;
  }
}
