// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.tabPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabBar.TabBarEvent;

/**
 * Pages under a bar of tabs. Every change of the selected tab (by the user or by
 * TabPanelPage.setSelected) calls tabBarSelectionChanged, which shows the page.
 */
public class TabPanel extends LWComponent
{
  private final JTabbedPane _tabs = new JTabbedPane();
  private final Vector _pages = new Vector();

  public TabPanel()
  {
    super.setLayout(new BorderLayout());
    super.add(_tabs, BorderLayout.CENTER);
    _tabs.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        int index = _tabs.getSelectedIndex();
        tabBarSelectionChanged(new TabBarEvent(TabPanel.this,
                                               (index < 0) ? null : getPage(index)));
      }
    });
  }

  /** Adds a page showing content under a tab labelled label. */
  public TabPanelPage addPage(String label, Component content)
  {
    TabPanelPage page = new TabPanelPage(_tabs, content);
    _pages.addElement(page);
    _tabs.addTab(label, content);
    return page;
  }

  public int getPageCount()
  {
    return _pages.size();
  }

  public TabPanelPage getPage(int index)
  {
    return (TabPanelPage)_pages.elementAt(index);
  }

  public void removeAllPages()
  {
    _tabs.removeAll();
    _pages.removeAllElements();
  }

  /** Called on each change of the selected tab; the tabbed pane has already shown the page. */
  public void tabBarSelectionChanged(TabBarEvent event)
  {
    revalidate();
    repaint();
  }
}
