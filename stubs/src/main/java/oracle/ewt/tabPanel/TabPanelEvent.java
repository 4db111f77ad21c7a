// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.tabPanel;

import java.util.EventObject;

/**
 * The selected page of a tab panel changed.
 */
public class TabPanelEvent extends EventObject
{
  private final TabPanelPage _page;

  public TabPanelEvent(Object source, TabPanelPage page)
  {
    super(source);
    _page = page;
  }

  public TabPanelPage getPage()
  {
    return _page;
  }
}
