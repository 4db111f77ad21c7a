// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;
import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * The children of one tree node, supplied through the internal_* hooks. The tree calls
 * internal_refreshData() before it first reads the items; events 2001 (added) and 2002 (removed)
 * passed to processEvent make the node reload its children.
 */
public abstract class TreeDataSource implements OneDDataSource
{
  private DataDrivenTree m_tree;
  private Vector m_listeners = new Vector();

  public TreeDataSource()
  {
  }

  public TreeDataSource(DataDrivenTree tree)
  {
    m_tree = tree;
  }

  public DataDrivenTree getTree()
  {
    return m_tree;
  }

  public int getItemCount()
  {
    return internal_getItemCount();
  }

  public Object getData(int index)
  {
    return internal_getData(index);
  }

  public void setData(int index, Object data)
  {
    internal_setData(index, data);
  }

  public void addDataSourceListener(OneDDataSourceListener listener)
  {
    m_listeners.addElement(listener);
  }

  public void removeDataSourceListener(OneDDataSourceListener listener)
  {
    m_listeners.removeElement(listener);
  }

  protected void processEvent(OneDDataSourceEvent event)
  {
    Object[] listeners = m_listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      OneDDataSourceListener l = (OneDDataSourceListener)listeners[i];
      if (event.getID() == OneDDataSourceEvent.ITEMS_ADDED)
        l.itemsAdded(event);
      else if (event.getID() == OneDDataSourceEvent.ITEMS_REMOVED)
        l.itemsRemoved(event);
      else
        l.invalidateItems(event);
    }
  }

  protected abstract int internal_getItemCount();

  protected abstract Object internal_getData(int index);

  protected abstract void internal_setData(int index, Object data);

  protected abstract DTreeItem internal_createItem(DTreeDeferringParent parent, int index);

  protected abstract void internal_clearData();

  protected abstract void internal_refreshData();

  /**
   * The node for an item, with the label and icon of the item's data.
   */
  DTreeItem createNode(DTreeDeferringParent parent, int index)
  {
    DTreeItem node = internal_createItem(parent, index);
    Object data = internal_getData(index);
    if (node instanceof DTreeSimpleParent && data instanceof TreeItemData)
    {
      DTreeSimpleParent item = (DTreeSimpleParent)node;
      item.setLabel(((TreeItemData)data).getLabel());
      item.setIcon(((TreeItemData)data).getIcon());
    }
    return node;
  }
}
