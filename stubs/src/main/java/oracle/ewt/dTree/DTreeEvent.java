// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/**
 * Base of the tree events. A listener vetoes the change with cancel().
 */
public class DTreeEvent extends EventObject implements Cancelable
{
  private final DTreeItem _item;
  private boolean _canceled;

  public DTreeEvent(DTree source, DTreeItem item)
  {
    super(source);
    _item = item;
  }

  /** The item the event is about (for a selection, the first newly selected item). */
  public DTreeItem getItem()
  {
    return _item;
  }

  public void cancel()
  {
    _canceled = true;
  }

  public boolean isCanceled()
  {
    return _canceled;
  }
}
