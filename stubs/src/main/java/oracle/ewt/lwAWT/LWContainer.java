// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT;

import java.awt.FlowLayout;

/**
 * Plain lightweight container: a component with a layout (flow layout until one is set). It takes
 * no focus itself, so a request for it leaves the focus on the part inside that has it.
 */
public class LWContainer extends LWComponent
{
  public LWContainer()
  {
    super.setLayout(new FlowLayout());
    setFocusable(false);
  }
}
