// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeSelectionEvent;

/**
 * A node's proxy that implements this hears when the node is being and has been selected.
 */
public interface TreeNodeSelectionListener
{
  void treeSelectionChanging(DTreeSelectionEvent event, TreeItem item);

  void treeSelectionChanged(DTreeSelectionEvent event, TreeItem item);
}
