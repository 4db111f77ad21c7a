// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dataSource;

import java.util.EventObject;

/**
 * A change to count items of a one-dimensional data source, starting at index.
 */
public class OneDDataSourceEvent extends EventObject
{
  public static final int ITEMS_ADDED = 2001;
  public static final int ITEMS_REMOVED = 2002;
  public static final int ITEMS_INVALID = 2003;

  private final int _id;
  private final int _index;
  private final int _count;

  public OneDDataSourceEvent(Object source, int id, int index, int count)
  {
    super(source);
    _id = id;
    _index = index;
    _count = count;
  }

  public int getID()
  {
    return _id;
  }

  public int getIndex()
  {
    return _index;
  }

  public int getCount()
  {
    return _count;
  }
}
