// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dataSource;

import java.util.EventListener;

/**
 * Told when columns, rows or cells of a two-dimensional data source change.
 */
public interface TwoDDataSourceListener extends EventListener
{
  void columnsAdded(TwoDDataSourceEvent event);

  void columnsRemoved(TwoDDataSourceEvent event);

  void invalidateColumns(TwoDDataSourceEvent event);

  void rowsAdded(TwoDDataSourceEvent event);

  void rowsRemoved(TwoDDataSourceEvent event);

  void invalidateRows(TwoDDataSourceEvent event);

  void invalidateCells(TwoDDataSourceEvent event);
}
