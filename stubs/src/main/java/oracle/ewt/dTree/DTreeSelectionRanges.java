// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

/**
 * The items of a tree selection.
 */
public class DTreeSelectionRanges
{
  private final DTreeItem[] _items;

  public DTreeSelectionRanges(DTreeItem[] items)
  {
    _items = items;
  }

  public DTreeItem[] getItems()
  {
    return _items.clone();
  }
}
