// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.util.EventObject;

/**
 * An item of a tool bar was activated.
 */
public class ToolBarEvent extends EventObject
{
  private final ToolBarItem _item;

  public ToolBarEvent(ToolBar source, ToolBarItem item)
  {
    super(source);
    _item = item;
  }

  public ToolBarItem getItem()
  {
    return _item;
  }
}
