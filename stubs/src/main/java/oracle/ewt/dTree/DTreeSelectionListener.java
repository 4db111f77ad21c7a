// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

import java.util.EventListener;

/**
 * Told before (vetoable) and after the selection of a tree changes.
 */
public interface DTreeSelectionListener extends EventListener
{
  void dTreeSelectionChanging(DTreeSelectionEvent event);

  void dTreeSelectionChanged(DTreeSelectionEvent event);
}
