// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** A constraint typed in as free text. */
public class FreeFormDataConstraint implements DataConstraint
{
  private final String m_string;

  public FreeFormDataConstraint(String string)
  {
    m_string = string;
  }

  public String getString()
  {
    return m_string;
  }
}
