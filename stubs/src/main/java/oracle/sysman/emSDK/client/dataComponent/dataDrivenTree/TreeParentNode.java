// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;

/**
 * A tree node whose children come from a data source, read when the node first expands. The
 * node's selection goes to its proxy.
 */
public class TreeParentNode extends DTreeDeferringParent implements TreeItem
{
  private TreeDataSource m_children;
  private TreeProxy m_proxy;
  private boolean m_refreshed;

  public TreeParentNode(TreeDataSource children, TreeProxy proxy, String itemType)
  {
    super(children);
    m_children = children;
    m_proxy = proxy;
  }

  TreeProxy getProxy()
  {
    return m_proxy;
  }

  /**
   * On the first expansion the data source refreshes its items before they are read.
   */
  public void setExpanded(boolean expanded)
  {
    if (expanded && !m_refreshed && m_children != null)
    {
      m_refreshed = true;
      m_children.internal_refreshData();
    }
    super.setExpanded(expanded);
  }

  protected DTreeItem createItem(int index)
  {
    return m_children.createNode(this, index);
  }
}
