// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

/**
 * The selection is changing (vetoable) or has changed.
 */
public class DTreeSelectionEvent extends DTreeEvent
{
  private final DTreeSelectionRanges _newSelection;

  public DTreeSelectionEvent(DTree source, DTreeItem[] newItems)
  {
    super(source, newItems.length > 0 ? newItems[0] : null);
    _newSelection = new DTreeSelectionRanges(newItems);
  }

  public DTreeSelectionRanges getNewSelectionRanges()
  {
    return _newSelection;
  }
}
