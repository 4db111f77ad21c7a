// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.util.EventListener;

/**
 * Told when a tool bar item is activated.
 */
public interface ToolBarActionListener extends EventListener
{
  void toolBarItemActionPerformed(ToolBarEvent event);
}
