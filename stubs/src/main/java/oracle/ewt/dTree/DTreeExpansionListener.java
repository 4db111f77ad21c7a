// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

import java.util.EventListener;

/**
 * Told before (vetoable) and after an item expands or collapses.
 */
public interface DTreeExpansionListener extends EventListener
{
  void dTreeItemExpanding(DTreeItemEvent event);

  void dTreeItemExpanded(DTreeItemEvent event);

  void dTreeItemCollapsing(DTreeItemEvent event);

  void dTreeItemCollapsed(DTreeItemEvent event);
}
