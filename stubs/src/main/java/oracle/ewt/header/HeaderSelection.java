// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.header;

import java.util.BitSet;

/**
 * The selected items of a header. Each change repaints the header and is reported by it.
 */
public class HeaderSelection
{
  private final BitSet _items = new BitSet();
  Header _header;

  public boolean isItemSelected(int item)
  {
    return item >= 0 && _items.get(item);
  }

  public void setItemSelected(int item, boolean selected)
  {
    if (item < 0 || _items.get(item) == selected)
      return;
    Header header = _header;
    if (header != null)
      header.fire(item, selected, true);
    _items.set(item, selected);
    if (header != null)
    {
      header.repaint();
      header.fire(item, selected, false);
    }
  }

  public void deselectAll()
  {
    for (int i = _items.nextSetBit(0); i >= 0; i = _items.nextSetBit(i + 1))
      setItemSelected(i, false);
  }
}
