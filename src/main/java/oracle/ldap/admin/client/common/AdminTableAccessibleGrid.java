package oracle.ldap.admin.client.common;

import oracle.ewt.table.TableAccessibleGrid;
import oracle.ldap.admin.common.IAdminProp;

/**
 * This class is used to work out the correct accessibility field
 * for a particular cell in the first column of the applications spreadtable.
 */
public class AdminTableAccessibleGrid extends TableAccessibleGrid {

  IAdminProp m_ap;
  IAdminProp [] m_rows;

  public AdminTableAccessibleGrid(IAdminProp ap, AdminSpreadTable table)
  {
      super(table);
      m_ap = ap;

      // If getProp throws or returns something that is not an IAdminProp array, m_rows stays null
      // and every first-column cell gets preftext.
      try {
        m_rows = (IAdminProp[])m_ap.getProp(IAdminProp.PR_TABLE_ROW_LIST);

      } catch (Exception e) {
      }
  }

  static  String preftext = "First column cell value image ";
  static  String preftext2 = "First column cell value image for ";

  /**
   * x is the column number starting at 0
   * y is the row number starting at 0
   * @param x     The column number
   * @param y     The row number
   * @return      The correct name
   **/

  public String getAccessibleName(int x, int y)
  {
      // We only overloaded first column cell value

      if (x == 0) {

          System.out.println("getAccessibleName: col is 0;  " );

          if (m_rows != null) {
          	System.out.println("m_rows is not null");
          	System.out.println("m_rows length is " + m_rows.length );
          }

          try {

              // A row index outside m_rows gives the generic prefix and is never used to index the
              // array.
              if (m_rows != null && y < m_rows.length && y >= 0) {

                  IAdminProp row = m_rows[y];
            	  String descp = (String)row.getProp (IAdminProp.PR_DESCRIPTION);	// short description/title
            	  String apname = (String)row.getProp (IAdminProp.PR_NAME); 	// ap name
            	  System.out.println("descp = " + descp + "  apname = " + apname);
            	  // The description is preferred, then the name, then the bare prefix. For
            	  // example, a description "Users" gives "First column cell value image for
            	  // Users".
            	  if (descp != null) {
                      return(preftext2 + descp);
            	  } else if (apname != null) {
                      return( preftext2 + apname);
            	  } else {
                      return( preftext);
                  }
              } else {
                return( preftext);
              }

          } catch (Exception e) {
          }

      }
      // Other columns, and first-column lookups that threw, fall back to the superclass name.
      return super.getAccessibleName(x,y);
  }
}
