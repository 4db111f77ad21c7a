package oracle.ldap.admin;

import javax.naming.directory.SearchResult;

// wraps a search result together with its full DN, built from the
// result name and the base DN
class SearchResultWrapper 
{
    private String m_dn;
    private SearchResult m_searchResult;

    public SearchResultWrapper(SearchResult sr, String baseDN) 
    {
        m_searchResult = sr;
        // Name cn=a with base o=b gives cn=a,o=b; an empty name gives the base alone, an empty
        // base the name alone. A null baseDN throws.
        if (baseDN.equals(""))
            m_dn = sr.getName();
        else if (sr.getName().equals(""))
            m_dn = baseDN;
        else
            m_dn = sr.getName() + "," + baseDN;
    }

    public String getName() 
    {
        return m_dn;
    }

    public SearchResult getSearchResult() 
    {
        return m_searchResult;
    }
}
