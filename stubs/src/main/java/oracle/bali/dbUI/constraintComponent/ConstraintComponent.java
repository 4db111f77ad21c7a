// Stand-in for the query-builder library's constraint editors, written from the project's calls
// (client/common/AdminSearchCriteria subclasses StringConstraintComp, MultiDescriptorComponent and
// ConstraintCompFactory and overrides their hooks).
package oracle.bali.dbUI.constraintComponent;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;

/**
 * The editor of one term of a constraint. When its constraint changes it fires the property
 * change "DataConstraint" (an editor nested in another editor lets the outer one fire it).
 */
public abstract class ConstraintComponent extends JPanel
{
  /** The column the term tests; set by the MultiDescriptorComponent that holds this editor. */
  DataDescriptor m_descriptor;

  protected ConstraintComponent()
  {
    super(new FlowLayout(FlowLayout.LEFT, 4, 0));
  }

  /** The term being edited, or null if it is incomplete. */
  public abstract DataConstraint getDataConstraint();

  /** Loads a constraint into the editor; editors that cannot show it leave it. */
  protected void parseConstraint(DataConstraint constraint)
  {
  }

  void constraintChanged()
  {
    if (getParent() instanceof ConstraintComponent)
      ((ConstraintComponent)getParent()).constraintChanged();
    else
      firePropertyChange("DataConstraint", null, getDataConstraint());
  }
}
