// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * The tree side of a tree-detail component.
 */
public class TreeMaster
{
  private DataDrivenTree m_tree;

  public TreeMaster(DataDrivenTree tree)
  {
    m_tree = tree;
  }

  public DataDrivenTree getTree()
  {
    return m_tree;
  }

  /**
   * The data source's items become the top level of the tree.
   */
  public void setTreeRoot(TreeDataSource root)
  {
    m_tree.setRootSource(root);
  }
}
