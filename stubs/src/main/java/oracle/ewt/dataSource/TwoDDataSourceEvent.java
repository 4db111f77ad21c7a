// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dataSource;

import java.util.EventObject;

/**
 * A change to a block of a two-dimensional data source: columnCount columns from column and
 * rowCount rows from row.
 */
public class TwoDDataSourceEvent extends EventObject
{
  public static final int COLUMNS_ADDED = 2001;
  public static final int COLUMNS_REMOVED = 2002;
  public static final int COLUMNS_INVALID = 2003;
  public static final int ROWS_ADDED = 2004;
  public static final int ROWS_REMOVED = 2005;
  public static final int ROWS_INVALID = 2006;
  public static final int CELLS_INVALID = 2007;

  private final int _id;
  private final int _column;
  private final int _columnCount;
  private final int _row;
  private final int _rowCount;

  public TwoDDataSourceEvent(Object source, int id, int column, int columnCount, int row,
                             int rowCount)
  {
    super(source);
    _id = id;
    _column = column;
    _columnCount = columnCount;
    _row = row;
    _rowCount = rowCount;
  }

  public int getID()
  {
    return _id;
  }

  public int getColumn()
  {
    return _column;
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  public int getRow()
  {
    return _row;
  }

  public int getRowCount()
  {
    return _rowCount;
  }
}
