// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.table;

/**
 * Names the cells of a table for assistive tools; by default a cell's name is its text.
 */
public class TableAccessibleGrid
{
  private final SpreadTable _table;

  public TableAccessibleGrid(SpreadTable table)
  {
    _table = table;
  }

  public String getAccessibleName(int column, int row)
  {
    Object value = (_table._cells == null) ? null : _table._cells.getData(column, row);
    return (value == null) ? "" : value.toString();
  }
}
