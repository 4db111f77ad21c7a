// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * A tool bar item holding any component (which handles its own input).
 */
public class ToolBarComponentWrapper extends ToolBarItem
{
  private final Component _component;

  public ToolBarComponentWrapper(Component component, int id)
  {
    super(id);
    _component = component;
    super.setLayout(new BorderLayout());
    super.add(component, BorderLayout.CENTER);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _component.setEnabled(enabled);
  }
}
