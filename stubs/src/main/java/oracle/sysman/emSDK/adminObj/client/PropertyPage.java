// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.adminObj.client;

import java.awt.BorderLayout;
import java.awt.Container;

import oracle.ewt.tabPanel.TabPanelPage;

/**
 * One page of a property sheet. The sheet calls initializePage and onCreatePage once when it
 * takes the page in, and onSetActive each time the page's tab is selected. A change of the
 * modified state re-enables the sheet's buttons.
 */
public class PropertyPage extends Container
{
  private String m_title;
  private boolean m_modified;
  PropertySheet m_sheet;
  TabPanelPage m_tab;

  public PropertyPage(String title)
  {
    m_title = title;
    super.setLayout(new BorderLayout());
  }

  public String getTitle()
  {
    return m_title;
  }

  public void setTitle(String title)
  {
    m_title = title;
    if (m_tab != null)
      m_tab.setLabel(title);
  }

  public void setModified(boolean modified)
  {
    m_modified = modified;
    if (m_sheet != null)
      m_sheet.enableButtons();
  }

  protected boolean isModified()
  {
    return m_modified;
  }

  protected void initializePage()
  {
  }

  protected void onCreatePage()
  {
  }

  protected void onSetActive()
  {
  }

  public void setupToolbar(int level)
  {
  }

  public String getHelpTopic()
  {
    return null;
  }

  public String getHelpBookName()
  {
    return null;
  }
}
