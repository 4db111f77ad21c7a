// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

/**
 * An item is expanding, expanded, collapsing or collapsed.
 */
public class DTreeItemEvent extends DTreeEvent
{
  public DTreeItemEvent(DTree source, DTreeItem item)
  {
    super(source, item);
  }
}
