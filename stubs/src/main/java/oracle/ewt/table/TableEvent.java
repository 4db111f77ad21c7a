// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.table;

import java.util.EventObject;

/**
 * A row of a table is being (or has been) selected or deselected.
 */
public class TableEvent extends EventObject
{
  public static final int ROW_SELECTING = 2101;
  public static final int ROW_SELECTED = 2102;
  public static final int ROW_DESELECTING = 2103;
  public static final int ROW_DESELECTED = 2104;

  private final int _id;
  private final int _row;

  public TableEvent(Object source, int id, int row)
  {
    super(source);
    _id = id;
    _row = row;
  }

  public int getID()
  {
    return _id;
  }

  public int getRow()
  {
    return _row;
  }
}
