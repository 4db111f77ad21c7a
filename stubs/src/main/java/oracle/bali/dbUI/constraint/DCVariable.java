// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** A variable: the name of a data descriptor (a column or attribute). */
public class DCVariable implements DataConstraint
{
  private final String m_variable;

  public DCVariable(String variable)
  {
    m_variable = variable;
  }

  public String getVariable()
  {
    return m_variable;
  }
}
