// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** An operator over one constraint; code 1 is not. */
public class DCUnaryExpression extends DCExpression
{
  public DCUnaryExpression(DataConstraint constraint, int operand)
  {
    super(new DataConstraint[] { constraint }, operand);
  }
}
