// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dataSource;

import java.util.EventListener;

/**
 * Told when items of a one-dimensional data source are added, removed or changed.
 */
public interface OneDDataSourceListener extends EventListener
{
  void itemsAdded(OneDDataSourceEvent event);

  void itemsRemoved(OneDDataSourceEvent event);

  void invalidateItems(OneDDataSourceEvent event);
}
