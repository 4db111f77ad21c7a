// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * A parent whose children come from a data source: they are created (by createItem) the first
 * time the item expands, and made again when the data source reports a change.
 */
public class DTreeDeferringParent extends DTreeSimpleParent implements OneDDataSourceListener
{
  private final OneDDataSource _source;
  private boolean _loaded;

  public DTreeDeferringParent(OneDDataSource source)
  {
    super(null, null);
    _source = source;
    if (source != null)
      source.addDataSourceListener(this);
  }

  public OneDDataSource getDataSource()
  {
    return _source;
  }

  /** Makes the child item for index of the data source; null adds nothing. */
  protected DTreeItem createItem(int index)
  {
    return null;
  }

  /** Shows a handle until loading proves there are no children. */
  public boolean isExpandable()
  {
    return !_loaded || getItemCount() > 0;
  }

  public void setExpanded(boolean expanded)
  {
    if (expanded)
      _load();
    super.setExpanded(expanded);
  }

  public void itemsAdded(OneDDataSourceEvent event)
  {
    _reload();
  }

  public void itemsRemoved(OneDDataSourceEvent event)
  {
    _reload();
  }

  public void invalidateItems(OneDDataSourceEvent event)
  {
    _reload();
  }

  private void _load()
  {
    if (_loaded || _source == null)
      return;
    _loaded = true;
    int count = _source.getItemCount();
    for (int i = 0; i < count; i++)
    {
      DTreeItem item = createItem(i);
      if (item != null)
        addItem(item);
    }
  }

  private void _reload()
  {
    removeItems(0, getItemCount());
    _loaded = false;
    if (isExpanded())
      _load();
  }
}
