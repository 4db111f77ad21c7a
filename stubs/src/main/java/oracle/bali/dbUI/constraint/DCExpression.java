// Stand-in for the query-builder library's constraint tree, written from the project's calls
// (client/common/AdminSearchCriteria builds, walks and prints these).
package oracle.bali.dbUI.constraint;

/** An operator node: an operator code over child constraints. */
public abstract class DCExpression implements DataConstraint
{
  private final DataConstraint[] m_constraints;
  private final int m_operand;

  protected DCExpression(DataConstraint[] constraints, int operand)
  {
    m_constraints = constraints.clone();
    m_operand = operand;
  }

  /** The operator code; its meaning depends on the kind of expression. */
  public int getOperand()
  {
    return m_operand;
  }

  public int getConstraintCount()
  {
    return m_constraints.length;
  }

  public DataConstraint getConstraint(int i)
  {
    return m_constraints[i];
  }
}
