/*
 * Looks up mailing-list entries whose cn and objectclass match the query and m_attrName, asking
 * for description, uniquemember and mail. parse reads an entry's attributes through the server
 * access. It keeps the first description and mail values and adds every uniquemember value to the
 * results. search replaces the result list, so anything parse added earlier is dropped.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;

public class MailingList
{
  RootWrapper m_root;
  String m_query;
  String m_searchRoot;
  String m_attrName;
  String m_description;
  String m_email;
  AdminList m_searchResults = new AdminList();

  /**
   * Static, so setSSADebug turns debug output on or off for every instance at once.
   */
  public static boolean DEBUG = false;
  public static void setSSADebug(boolean v) {
    DEBUG =v;
  }
  public void debug(String msg) {
    if (DEBUG) {
      System.out.println("MailingList:  "+msg);
    }
  }
  public MailingList(RootWrapper root, String query, String searchRoot,
                     String attrName)
  {
    m_root =root;
    m_query = query;
    m_searchRoot = searchRoot;
    m_attrName = attrName;

  }

  public void search()
  {
    m_root.setRoot();
    m_searchResults = new AdminList();
    String [] searchValues = new String[2];
    int [] searchOp = new int[2];
    String [] searchAttrs = new String[2];
    searchValues[0] = m_query;
    searchOp[0] = 4;
    searchAttrs[0] = "cn";
    searchValues[1]=m_attrName;
    searchOp[1] = 4;
    searchAttrs[1] = "objectclass";
    String [] returnAttrs = { "description",
                              "uniquemember", "mail"};
    try 
    {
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
   * Attribute types are matched ignoring case. If a type repeats, the last description or mail
   * seen wins. Description and mail must have at least one value, or vals[0] fails.
   */
  void parse(Object [] allAttrs) {
    if (allAttrs == null)
          return;

    for (int i = 0; i < allAttrs.length; i++) {
      String attrName = m_root.m_serverAccess.getType(allAttrs[i]);
      debug("type="+attrName);

      String [] vals = m_root.m_serverAccess.getValues(allAttrs[i]);
      if (attrName.equalsIgnoreCase("description")) {
        m_description = vals[0];
      } else if (attrName.equalsIgnoreCase("mail")) {
        m_email = vals[0];
      } else if (attrName.equalsIgnoreCase("uniquemember")) {
        // Every member value is appended in order, and duplicates are not removed.
        for (int j=0; j<vals.length; j++) {
          debug("val="+vals[j]);

          m_searchResults.addChild(vals[j]);
        }
      }
    }

  }

  public AdminList getResults() {
    return m_searchResults;
  }

  public String getDescription() {
    return m_description;
  }

  public String getmlEmail() {
    return m_email;
  }

}
