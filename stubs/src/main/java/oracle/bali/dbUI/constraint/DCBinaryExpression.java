// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** An operator over two constraints, for example a variable and a constant. */
public class DCBinaryExpression extends DCExpression
{
  public DCBinaryExpression(DataConstraint left, DataConstraint right, int operand)
  {
    super(new DataConstraint[] { left, right }, operand);
  }
}
