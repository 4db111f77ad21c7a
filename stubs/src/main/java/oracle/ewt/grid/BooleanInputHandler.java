// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.grid;

import oracle.ewt.dataSource.TwoDDataSource;

/**
 * Cell input for Boolean cells: a press flips the value in the data source.
 */
public class BooleanInputHandler
{
  private static final BooleanInputHandler _HANDLER = new BooleanInputHandler();

  public static BooleanInputHandler getCellInputHandler()
  {
    return _HANDLER;
  }

  void cellPressed(TwoDDataSource data, int column, int row)
  {
    Object value = data.getData(column, row);
    data.setData(column, row, Boolean.valueOf(!Boolean.TRUE.equals(value)));
  }
}
