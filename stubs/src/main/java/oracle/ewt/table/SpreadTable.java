// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.Scrollable;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A grid of cells under a column header (and beside a row header when one is given). Row
 * selections made in the grid reach the row select listeners through processRowSelectEvent.
 */
public class SpreadTable extends LWComponent implements Scrollable
{
  final TwoDDataSource _cells;
  private final Grid _grid;
  private final Header _columnHeader;
  private final Header _rowHeader;
  private final Vector _listeners = new Vector();

  public SpreadTable()
  {
    this(null, null, null);
  }

  /** columnHeader holds the column labels (item i above grid column i); rowHeader may be null. */
  public SpreadTable(TwoDDataSource cells, OneDDataSource columnHeader, OneDDataSource rowHeader)
  {
    _cells = cells;
    _grid = new Grid(cells)
    {
      protected void rowSelectionChange(int row, boolean selected, boolean changing)
      {
        int id = selected ? (changing ? TableEvent.ROW_SELECTING : TableEvent.ROW_SELECTED)
                          : (changing ? TableEvent.ROW_DESELECTING : TableEvent.ROW_DESELECTED);
        processRowSelectEvent(new TableEvent(SpreadTable.this, id, row));
      }
    };
    _columnHeader = new Header(columnHeader, false);
    _rowHeader = (rowHeader == null) ? null : new Header(rowHeader, true);
    // The grid scrolls under the headers, which stay in place, whatever size the table is given.
    JScrollPane pane = new JScrollPane(_grid);
    pane.setColumnHeaderView(_columnHeader);
    if (_rowHeader != null)
      pane.setRowHeaderView(_rowHeader);
    super.setLayout(new BorderLayout());
    super.add(pane, BorderLayout.CENTER);
  }

  /** Room for a few rows under the header and a scroll bar, even while the table holds fewer. */
  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    if (!isPreferredSizeSet())
      d.height = Math.max(d.height, getColumnHeaderHeight() + 6 * getDefaultRowHeight());
    return d;
  }

  // In a scroll box the table fills the view and scrolls itself, its header staying in place.
  public Dimension getPreferredScrollableViewportSize() { return getPreferredSize(); }
  public int getScrollableUnitIncrement(Rectangle r, int o, int d) { return 16; }
  public int getScrollableBlockIncrement(Rectangle r, int o, int d) { return 64; }
  public boolean getScrollableTracksViewportWidth() { return true; }
  public boolean getScrollableTracksViewportHeight() { return true; }

  public Grid getGrid()
  {
    return _grid;
  }

  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  /** The row header, or null when the table has none. */
  public Header getRowHeader()
  {
    return _rowHeader;
  }

  public void setRowHeaderWidth(int width)
  {
    if (_rowHeader != null)
    {
      _rowHeader.setPreferredSize(new Dimension(width, 0));
      revalidate();
    }
  }

  public int getColumnHeaderHeight()
  {
    return _columnHeader.getPreferredSize().height;
  }

  public int getDefaultRowHeight()
  {
    return _grid.getDefaultRowHeight();
  }

  public void setRowHeight(int row, int height)
  {
    _grid.setRowHeight(row, height);
  }

  public void addRowSelectListener(TableRowSelectListener listener)
  {
    _listeners.addElement(listener);
  }

  public void removeRowSelectListener(TableRowSelectListener listener)
  {
    _listeners.removeElement(listener);
  }

  /** Hands a row selection event to the row select listeners. */
  protected void processRowSelectEvent(TableEvent event)
  {
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      TableRowSelectListener l = (TableRowSelectListener)listeners[i];
      switch (event.getID())
      {
        case TableEvent.ROW_SELECTING:
          l.rowSelecting(event);
          break;
        case TableEvent.ROW_SELECTED:
          l.rowSelected(event);
          break;
        case TableEvent.ROW_DESELECTING:
          l.rowDeselecting(event);
          break;
        default:
          l.rowDeselected(event);
      }
    }
  }
}
