// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.tabPanel;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

import oracle.ewt.tabBar.TabBarItem;

/**
 * A page of a tab panel: its tab (label, icon, enabled) and its content.
 */
public class TabPanelPage extends TabBarItem
{
  private final JTabbedPane _tabs;
  private final Component _content;

  TabPanelPage(JTabbedPane tabs, Component content)
  {
    super(tabs, content);
    _tabs = tabs;
    _content = content;
  }

  public Component getContent()
  {
    return _content;
  }

  public String getLabel()
  {
    return (indexOf() < 0) ? null : _tabs.getTitleAt(indexOf());
  }

  public void setLabel(String label)
  {
    if (indexOf() >= 0)
      _tabs.setTitleAt(indexOf(), label);
  }

  public void setIcon(Image icon)
  {
    if (indexOf() >= 0)
      _tabs.setIconAt(indexOf(), (icon == null) ? null : new ImageIcon(icon));
  }

  public void setEnabled(boolean enabled)
  {
    if (indexOf() >= 0)
      _tabs.setEnabledAt(indexOf(), enabled);
  }

  /** Selecting a page shows it (the panel's tabBarSelectionChanged is called). */
  public void setSelected(boolean selected)
  {
    if (selected && indexOf() >= 0)
      _tabs.setSelectedIndex(indexOf());
  }
}
