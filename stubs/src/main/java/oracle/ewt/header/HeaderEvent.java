// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.header;

import java.util.EventObject;

/**
 * A header item is being (or has been) selected or deselected.
 */
public class HeaderEvent extends EventObject
{
  private final int _item;

  public HeaderEvent(Header source, int item)
  {
    super(source);
    _item = item;
  }

  /** The index of the item. */
  public int getHeaderItem()
  {
    return _item;
  }
}
