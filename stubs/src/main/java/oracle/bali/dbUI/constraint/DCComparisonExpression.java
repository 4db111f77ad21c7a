// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** A comparison. Operator codes: 1 &gt;, 2 &lt;, 3 ==, 4 !=, 5 &gt;=, 6 &lt;=. */
public class DCComparisonExpression extends DCBinaryExpression
{
  public DCComparisonExpression(DataConstraint left, DataConstraint right, int operand)
  {
    super(left, right, operand);
  }
}
