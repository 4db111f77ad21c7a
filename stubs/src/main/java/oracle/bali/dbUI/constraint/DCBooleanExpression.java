// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** Constraints combined by operator code 1 (and) or 2 (or). */
public class DCBooleanExpression extends DCExpression
{
  public DCBooleanExpression(DataConstraint[] constraints, int operand)
  {
    super(constraints, operand);
  }
}
