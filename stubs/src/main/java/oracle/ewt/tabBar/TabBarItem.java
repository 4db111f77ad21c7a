// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.tabBar;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * A tab of a tab bar (the tab that shows a component of a tabbed pane).
 */
public class TabBarItem
{
  private final JTabbedPane _tabs;
  private final Component _content;

  public TabBarItem(JTabbedPane tabs, Component content)
  {
    _tabs = tabs;
    _content = content;
  }

  /** The position of the tab, or -1 once it is removed. */
  public int indexOf()
  {
    return _tabs.indexOfComponent(_content);
  }
}
