// Stand-in for the query-builder library's constraint editors, written from the project's calls
// (client/common/AdminSearchCriteria subclasses StringConstraintComp, MultiDescriptorComponent and
// ConstraintCompFactory and overrides their hooks).
package oracle.bali.dbUI.constraintComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;

import javax.swing.JComboBox;

import oracle.bali.dbUI.constraint.DCBinaryExpression;
import oracle.bali.dbUI.constraint.DCCollectionExpression;
import oracle.bali.dbUI.constraint.DCComparisonExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * A test of a column against a text: a choice of conditions and a value field. A condition is an
 * id; the choice shows getChoiceValues and maps positions to ids with convertSelectionToCondition
 * and back with convertConditionToSelection; getDataConstraint(DataDescriptor, int) builds the
 * term. Subclasses add conditions by overriding these. The own conditions are 0 equals, 1 does not
 * equal, 2 begins with, 3 ends with, 4 contains, 5 does not contain.
 */
public class StringConstraintComp extends ConstraintComponent
{
  private static final String[] CONDITIONS =
    { "equals", "does not equal", "begins with", "ends with", "contains", "does not contain" };
  // operator code of each condition: comparisons for 0-1, collection tests for 2-5
  private static final int[] CODES = { 3, 4, 1, 3, 5, 6 };

  /** The project casts the value field to the widget toolkit's text field. */
  private final LWTextField m_value = new LWTextField();
  private JComboBox<String> m_choice; // made on first use: it is filled through the hooks
  private int m_condition;

  public StringConstraintComp()
  {
    add(m_value);
    listen(m_value, new KeyAdapter() {
      public void keyReleased(KeyEvent e) { constraintChanged(); }
    });
  }

  /** This stand-in offers no "between" condition, so there is nothing to allow. */
  public void setBetweenAllowed(boolean allowed)
  {
  }

  /** Width of the value field in pixels. */
  public void setValueWidth(int width)
  {
    m_value.setPreferredSize(new Dimension(width, m_value.getPreferredSize().height));
  }

  public void setTestCondition(int condition)
  {
    m_condition = condition;
    if (m_choice != null && isConditionValid(condition))
      m_choice.setSelectedIndex(convertConditionToSelection(condition));
  }

  public DataConstraint getDataConstraint()
  {
    int condition = (choice().getSelectedIndex() < 0) ? m_condition
                    : convertSelectionToCondition(choice().getSelectedIndex());
    return getDataConstraint(m_descriptor, condition);
  }

  public void addNotify()
  {
    choice();
    super.addNotify();
  }

  protected String[] getChoiceValues(Locale locale)
  {
    return CONDITIONS.clone();
  }

  protected int getItemCount()
  {
    return CONDITIONS.length;
  }

  protected int convertConditionToSelection(int condition)
  {
    return (condition >= 0 && condition < CONDITIONS.length) ? condition : -1;
  }

  protected int convertSelectionToCondition(int selection)
  {
    return selection;
  }

  protected boolean isConditionValid(int condition)
  {
    return condition >= 0 && condition < CONDITIONS.length;
  }

  /** The term for one of the own conditions, or null. */
  protected DataConstraint getDataConstraint(DataDescriptor descriptor, int condition)
  {
    if (descriptor == null || condition < 0 || condition >= CONDITIONS.length)
      return null;
    DataConstraint variable = new DCVariable(descriptor.getName());
    DataConstraint value = getValueDataConstraint(m_value, descriptor, condition);
    if (condition < 2)
      return new DCComparisonExpression(variable, value, CODES[condition]);
    return new DCCollectionExpression(variable, value, CODES[condition]);
  }

  /** Loads a term built by getDataConstraint(DataDescriptor, int) for an own condition. */
  protected void parseConstraint(DataConstraint constraint)
  {
    if (!(constraint instanceof DCBinaryExpression))
      return;
    DCBinaryExpression e = (DCBinaryExpression)constraint;
    for (int c = 0; c < CODES.length; c++)
      if (CODES[c] == e.getOperand()
          && (c < 2 ? e instanceof DCComparisonExpression : e instanceof DCCollectionExpression))
      {
        if (e.getConstraint(1) instanceof DCConstant)
          m_value.setText(String.valueOf(((DCConstant)e.getConstraint(1)).getValue()));
        setTestCondition(c);
        return;
      }
  }

  /** The value field. */
  protected Component getValueComponent()
  {
    return m_value;
  }

  /** The value typed, as a text constant. */
  protected DataConstraint getValueDataConstraint(Component value, DataDescriptor descriptor, int condition)
  {
    return new DCConstant(((LWTextField)value).getText());
  }

  private JComboBox<String> choice()
  {
    if (m_choice == null)
    {
      m_choice = new JComboBox<String>();
      String[] labels = getChoiceValues(getLocale());
      for (int i = 0; i < getItemCount(); i++)
        m_choice.addItem(labels[i]);
      if (isConditionValid(m_condition))
        m_choice.setSelectedIndex(convertConditionToSelection(m_condition));
      m_choice.addActionListener(e -> constraintChanged());
      add(m_choice, 0);
    }
    return m_choice;
  }

  /** Hears the keys typed in a field and in any part of it. */
  private static void listen(Component c, KeyListener l)
  {
    c.addKeyListener(l);
    if (c instanceof Container)
      for (Component part : ((Container)c).getComponents())
        listen(part, l);
  }
}
