// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.grid;

import java.util.BitSet;

/**
 * The selected rows of a grid. Each change repaints the grid and is reported by it (row
 * selecting, then row selected; likewise for deselecting).
 */
public class GridSelection
{
  private final BitSet _rows = new BitSet();
  Grid _grid;

  public int[] getSelectedRows()
  {
    int[] rows = new int[_rows.cardinality()];
    for (int i = 0, r = _rows.nextSetBit(0); r >= 0; r = _rows.nextSetBit(r + 1))
      rows[i++] = r;
    return rows;
  }

  public boolean isSomethingSelected()
  {
    return !_rows.isEmpty();
  }

  public boolean isRowSelected(int row)
  {
    return row >= 0 && _rows.get(row);
  }

  public void setRowSelected(int row, boolean selected)
  {
    if (row < 0 || _rows.get(row) == selected)
      return;
    Grid grid = _grid;
    if (grid != null)
      grid.rowSelectionChange(row, selected, true);
    _rows.set(row, selected);
    if (grid != null)
    {
      grid.repaint();
      grid.rowSelectionChange(row, selected, false);
    }
  }

  public void deselectAll()
  {
    int[] rows = getSelectedRows();
    for (int i = 0; i < rows.length; i++)
      setRowSelected(rows[i], false);
  }
}
