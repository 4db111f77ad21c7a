// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** Arithmetic. Operator codes: 1 +, 2 -, 3 *, 4 /. */
public class DCArithmeticExpression extends DCBinaryExpression
{
  public DCArithmeticExpression(DataConstraint left, DataConstraint right, int operand)
  {
    super(left, right, operand);
  }
}
