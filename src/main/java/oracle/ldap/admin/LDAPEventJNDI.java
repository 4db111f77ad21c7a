/*
 * Pairs a search result wrapper with a caller-supplied object, both fixed at construction, so that
 * a search callback can get both back.
 */
package oracle.ldap.admin;

class LDAPEventJNDI 
{
  private Object   		m_userParm   = null;
  private SearchResultWrapper 	m_srWrapper = null;


  public LDAPEventJNDI (
                        SearchResultWrapper srWrapper,
                        Object       userParm
                        )
  {
    m_userParm = userParm;
    m_srWrapper = srWrapper;
  }

  public Object getUserParm()
  {
    return m_userParm;
  }
  public SearchResultWrapper getSearchResultWrapper()
  {
    return m_srWrapper;
  }
}
