// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** A text test. Operator codes: 1 starts with, 3 ends with, 5 contains, 6 does not contain. */
public class DCCollectionExpression extends DCBinaryExpression
{
  public DCCollectionExpression(DataConstraint left, DataConstraint right, int operand)
  {
    super(left, right, operand);
  }
}
