// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told before and after a table row is selected or deselected.
 */
public interface TableRowSelectListener extends EventListener
{
  void rowSelecting(TableEvent event);

  void rowSelected(TableEvent event);

  void rowDeselecting(TableEvent event);

  void rowDeselected(TableEvent event);
}
