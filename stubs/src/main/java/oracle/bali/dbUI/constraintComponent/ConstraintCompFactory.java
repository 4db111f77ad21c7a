// Stand-in for the query-builder library's constraint editors, written from the project's calls
// (client/common/AdminSearchCriteria subclasses StringConstraintComp, MultiDescriptorComponent and
// ConstraintCompFactory and overrides their hooks).
package oracle.bali.dbUI.constraintComponent;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraint.FreeFormDataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;

/** Makes the editor of a term; the ConstraintBuilder asks it for every term it creates. */
public class ConstraintCompFactory
{
  public ConstraintCompFactory()
  {
  }

  /**
   * An editor showing the constraint (null for a new term). descriptor may be null: the editor
   * then takes the column the constraint tests, else the provider's first.
   */
  public ConstraintComponent createConstraintComponent(DataDescriptorProvider provider,
      DataDescriptor descriptor, DataConstraint constraint)
  {
    if (constraint instanceof FreeFormDataConstraint)
    {
      FreeFormComponent comp = new FreeFormComponent();
      comp.parseConstraint(constraint);
      return comp;
    }
    MultiDescriptorComponent comp = new MultiDescriptorComponent(provider);
    comp.initState(descriptor, constraint);
    return comp;
  }
}
