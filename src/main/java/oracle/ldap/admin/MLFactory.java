/*
 * Searches the directory below m_searchRoot for mailing-list entries and collects their names in a
 * fresh AdminList. The special query SUBSCRIBED_MAILING_LIST finds lists that name the current
 * root entry's DN as a uniquemember. Any other query matches cn against the query and objectclass
 * against m_attrName. Only "dn" is requested, and addML appends each result, so getResults
 * reflects the last search.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;

public class MLFactory
{
  public static final String SUBSCRIBED_MAILING_LIST="subscribed_root_mailing_list";
  RootWrapper m_root;
  String m_query;
  String m_searchRoot;
  String m_attrName;
  AdminList m_searchResults = new AdminList();


  public MLFactory(RootWrapper root, String query, String searchRoot,
                   String attrName)
  {
    m_root = root;
    m_query = query;
    m_searchRoot = searchRoot;
    m_attrName = attrName;

  }

  /**
   * Overloads equals for String, not Object, and compares ignoring case. A null stored query never
   * matches.
   */
  public boolean equals(String query) {
    if (m_query == null)
      return false;
    return m_query.equalsIgnoreCase(query);
  }

  public void setQuery(String query) {
    m_query = query;
  }

  public void search()
  {
    // Selects the root entry first, because the subscribed case reads its DN. m_query must not be
    // null here, since it is dereferenced right away.
    m_root.setRoot();
    m_searchResults = new AdminList();
    String [] searchValues = null; 
    int [] searchOp = null;
    String [] searchAttrs = null;
    if(m_query.equalsIgnoreCase(SUBSCRIBED_MAILING_LIST))
    {
      // lists having the current root entry as a member
      String dn = m_root.getDN();
      // One condition: the uniquemember attribute, operator 2, with the root's DN as its value.
      searchValues = new String[1];
      searchValues[0] = dn;
      searchOp = new int[1];
      searchOp[0] = 2;
      searchAttrs =  new String [1];
      searchAttrs[0] = "uniquemember";
    }
    
    else
    {
      // Two parallel conditions, each value paired by position with its attribute and operator: cn
      // with operator 1 and the query, then objectclass with operator 4 and m_attrName.
      searchValues = new String[2];
      searchValues[0] = m_query; 
      searchValues[1]=m_attrName;
      searchOp = new int[2];
      searchOp[0] = 1;
      searchOp[1] = 4;
      searchAttrs = new String[2];
      searchAttrs[0] = "cn";
      searchAttrs[1] = "objectclass";
    }
      
    String [] returnAttrs = { "dn" };
    
    try 
    {
      // This object is passed as the result target. Values 500 and 300 are passed as given. Any
      // exception is swallowed, so a failed search leaves an empty or partial result list with no
      // error.
      m_root.m_serverAccess.findEntry(searchValues ,
                                      searchOp,
                                      m_searchRoot,
                                      true,
                                      returnAttrs, this,
                                      500,
                                      300,
                                      searchAttrs);
    }
    
    catch (Exception lde)
    {
     
    }

  }

  
  /**
   * Appends without checking for duplicates.
   */
  public void addML(java.lang.String ldapObj)
  {
   
    m_searchResults.addChild(ldapObj);
  }
  
  public AdminList getResults()
  {
    return m_searchResults;
  }
}
