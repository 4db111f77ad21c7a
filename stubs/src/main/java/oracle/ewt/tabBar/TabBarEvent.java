// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.tabBar;

import java.util.EventObject;

/**
 * The selected tab of a tab bar changed; the item is the new tab (null when none is selected).
 */
public class TabBarEvent extends EventObject
{
  private final TabBarItem _item;

  public TabBarEvent(Object source, TabBarItem item)
  {
    super(source);
    _item = item;
  }

  public TabBarItem getItem()
  {
    return _item;
  }
}
