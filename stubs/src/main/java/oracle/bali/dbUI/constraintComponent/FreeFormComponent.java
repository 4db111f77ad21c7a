// Stand-in for the query-builder library's constraint editors, written from the project's calls
// (client/common/AdminSearchCriteria subclasses StringConstraintComp, MultiDescriptorComponent and
// ConstraintCompFactory and overrides their hooks).
package oracle.bali.dbUI.constraintComponent;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraint.FreeFormDataConstraint;

/** A term typed in as free text. */
public class FreeFormComponent extends ConstraintComponent
{
  private final JTextField m_text = new JTextField(30);

  public FreeFormComponent()
  {
    add(m_text);
    m_text.addKeyListener(new KeyAdapter() {
      public void keyReleased(KeyEvent e) { constraintChanged(); }
    });
  }

  public DataConstraint getDataConstraint()
  {
    return new FreeFormDataConstraint(m_text.getText());
  }

  protected void parseConstraint(DataConstraint constraint)
  {
    if (constraint instanceof FreeFormDataConstraint)
      m_text.setText(((FreeFormDataConstraint)constraint).getString());
  }
}
