// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.sysman.emSDK.client.appComponent.BaseAppComponent;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuListener;

/**
 * A tree whose top level comes from a root data source and whose nodes fill themselves from
 * theirs. A node's selection is reported to the node's proxy; a right click selects the node
 * under the mouse and shows the menu that the right-mouse listeners build.
 */
public class DataDrivenTree extends DTree
{
  private BaseAppComponent m_app;
  private DTreeSimpleRoot m_root;
  private TreeDataSource m_rootSource;
  private Vector m_rMouseListeners = new Vector();
  private PopupCommandMenu m_menu;

  public DataDrivenTree(BaseAppComponent app)
  {
    this(app, new DTreeSimpleRoot());
  }

  private DataDrivenTree(BaseAppComponent app, DTreeSimpleRoot root)
  {
    super(root);
    m_app = app;
    m_root = root;
    Listener listener = new Listener();
    super.addSelectionListener(listener);
  }

  /**
   * The tree selects the node under a press itself; a right press then shows the menu.
   */
  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    if (e.getID() != MouseEvent.MOUSE_PRESSED
        || (!e.isPopupTrigger() && !SwingUtilities.isRightMouseButton(e)))
      return;
    if (m_menu != null)
      remove(m_menu);
    m_menu = new PopupCommandMenu();
    for (int i = 0; i < m_rMouseListeners.size(); i++)
      ((PopupMenuListener)m_rMouseListeners.elementAt(i)).buildRMouseMenu(m_menu);
    if (m_menu.getItemCount() > 0)
    {
      add(m_menu);
      m_menu.show(this, e.getX(), e.getY());
    }
  }

  public BaseAppComponent getAppComponent()
  {
    return m_app;
  }

  public void addRMouseListener(PopupMenuListener listener)
  {
    m_rMouseListeners.addElement(listener);
  }

  /**
   * The root source refreshes its items, and every change to them rebuilds the top level.
   */
  void setRootSource(TreeDataSource source)
  {
    m_rootSource = source;
    source.addDataSourceListener(new OneDDataSourceListener()
    {
      public void itemsAdded(OneDDataSourceEvent e) { rebuildTop(); }
      public void itemsRemoved(OneDDataSourceEvent e) { rebuildTop(); }
      public void invalidateItems(OneDDataSourceEvent e) { rebuildTop(); }
    });
    source.internal_refreshData();
    if (m_root.getItemCount() != source.getItemCount())
      rebuildTop();
  }

  private void rebuildTop()
  {
    m_root.removeItems(0, m_root.getItemCount());
    for (int i = 0; i < m_rootSource.getItemCount(); i++)
    {
      DTreeItem item = m_rootSource.createNode(null, i);
      if (item != null)
        m_root.addItem(item);
    }
    revalidate();
    repaint();
  }

  private class Listener implements DTreeSelectionListener
  {
    public void dTreeSelectionChanging(DTreeSelectionEvent e)
    {
      TreeNodeSelectionListener l = proxyOf(e.getItem());
      if (l != null)
        l.treeSelectionChanging(e, (TreeItem)e.getItem());
    }

    public void dTreeSelectionChanged(DTreeSelectionEvent e)
    {
      TreeNodeSelectionListener l = proxyOf(e.getItem());
      if (l != null)
        l.treeSelectionChanged(e, (TreeItem)e.getItem());
    }

    private TreeNodeSelectionListener proxyOf(DTreeItem item)
    {
      if (item instanceof TreeParentNode
          && ((TreeParentNode)item).getProxy() instanceof TreeNodeSelectionListener)
        return (TreeNodeSelectionListener)((TreeParentNode)item).getProxy();
      return null;
    }
  }
}
