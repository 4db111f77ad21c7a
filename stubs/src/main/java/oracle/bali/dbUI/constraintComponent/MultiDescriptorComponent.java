// Stand-in for the query-builder library's constraint editors, written from the project's calls
// (client/common/AdminSearchCriteria subclasses StringConstraintComp, MultiDescriptorComponent and
// ConstraintCompFactory and overrides their hooks).
package oracle.bali.dbUI.constraintComponent;

import java.awt.Dimension;
import java.awt.event.ItemEvent;

import javax.swing.JComboBox;

import oracle.bali.dbUI.constraint.DCExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;

/**
 * A term over a column chosen from the provider's descriptors. The rest of the term is edited by
 * the editor getConstraintComponent gives for the chosen column; it is made anew, keeping the
 * condition and value, whenever another column is chosen.
 */
public class MultiDescriptorComponent extends ConstraintComponent
{
  private final DataDescriptorProvider m_provider;
  /** The column chooser; no wider than sixteen letters, so a long name does not widen the pane. */
  private final JComboBox<DataDescriptor> m_column = new JComboBox<DataDescriptor>() {
    public Dimension getPreferredSize()
    {
      Dimension d = super.getPreferredSize();
      d.width = Math.min(d.width, 16 * getFontMetrics(getFont()).charWidth('m'));
      return d;
    }
  };
  private ConstraintComponent m_editor;

  public MultiDescriptorComponent()
  {
    this(null);
  }

  public MultiDescriptorComponent(DataDescriptorProvider provider)
  {
    m_provider = provider;
    add(m_column);
    m_column.addItemListener(e -> {
      if (e.getStateChange() == ItemEvent.SELECTED && m_editor != null)
        setDescriptor((DataDescriptor)e.getItem(), m_editor.getDataConstraint());
    });
  }

  /**
   * Shows the constraint with the given column; a null column is taken from the constraint's
   * variable, else it is the provider's first.
   */
  public void initState(DataDescriptor descriptor, DataConstraint constraint)
  {
    DataDescriptor[] all = (m_provider == null) ? new DataDescriptor[0] : m_provider.getDataDescriptors();
    String tested = (constraint instanceof DCExpression && ((DCExpression)constraint).getConstraintCount() > 0
                     && ((DCExpression)constraint).getConstraint(0) instanceof DCVariable)
      ? ((DCVariable)((DCExpression)constraint).getConstraint(0)).getVariable() : null;
    if (m_editor != null)
      remove(m_editor);
    m_editor = null; // the chooser's events are ignored while it is filled
    m_column.removeAllItems();
    boolean listed = false;
    for (int i = 0; i < all.length; i++)
    {
      m_column.addItem(all[i]);
      if (descriptor == null && all[i].getName().equals(tested))
        descriptor = all[i];
      listed |= (all[i] == descriptor);
    }
    if (descriptor == null && all.length > 0)
      descriptor = all[0];
    else if (descriptor != null && !listed)
      m_column.addItem(descriptor);
    m_column.setSelectedItem(descriptor);
    setDescriptor(descriptor, constraint);
  }

  /** The editor of the condition and value for a column. */
  protected ConstraintComponent getConstraintComponent(DataDescriptor descriptor)
  {
    return new StringConstraintComp();
  }

  public DataConstraint getDataConstraint()
  {
    return (m_editor == null) ? null : m_editor.getDataConstraint();
  }

  private void setDescriptor(DataDescriptor descriptor, DataConstraint constraint)
  {
    if (m_editor != null)
      remove(m_editor);
    m_descriptor = descriptor;
    m_editor = getConstraintComponent(descriptor);
    m_editor.m_descriptor = descriptor;
    m_editor.parseConstraint(constraint);
    add(m_editor);
    revalidate();
    repaint();
    constraintChanged();
  }
}
