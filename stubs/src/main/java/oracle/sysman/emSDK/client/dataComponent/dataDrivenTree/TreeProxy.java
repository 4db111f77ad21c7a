// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * Acts for the nodes it is given to: the tree reports their selection to it when it is a
 * TreeNodeSelectionListener.
 */
public class TreeProxy
{
  private DataDrivenTree m_tree;

  public TreeProxy()
  {
  }

  public TreeProxy(DataDrivenTree tree)
  {
    m_tree = tree;
  }

  public DataDrivenTree getTree()
  {
    return m_tree;
  }
}
