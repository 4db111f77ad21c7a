// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.adminObj.client;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.tabBar.TabBarEvent;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The pages of a GuiObject in tabs, above a row of buttons. The constructor makes only the button
 * row, so a subclass can add its own buttons; setGuiObject() then creates every page, adds Apply,
 * Revert and Help, and selects the first page. Each button sends its ActionEvent to the sheet.
 */
public class PropertySheet extends Container implements ActionListener
{
  private ImageLoader m_loader;
  private GuiObject m_object;
  private Vector m_pages = new Vector();
  private Container m_buttons;
  private PushButton m_ok;
  private PushButton m_cancel;
  private PushButton m_apply;
  private PushButton m_revert;
  private PushButton m_help;
  private String m_helpBook;
  private String m_helpTopic;

  public PropertySheet(ImageLoader loader)
  {
    m_loader = loader;
    m_buttons = new Container();
    m_buttons.setLayout(new FlowLayout(FlowLayout.RIGHT));
    super.setLayout(new BorderLayout());
    super.add(m_buttons, BorderLayout.SOUTH);
  }

  /**
   * The host gives the sheet its object: every page is created, initialized and put in a tab.
   */
  public void setGuiObject(GuiObject object)
  {
    m_object = object;
    TabPanel tabs = new TabPanel()
    {
      public void tabBarSelectionChanged(TabBarEvent e)
      {
        super.tabBarSelectionChanged(e);
        if (e.getItem() != null)
          tabPanelSelectionChanged(new TabPanelEvent(this, getPage(e.getItem().indexOf())));
      }
    };
    int count = object.getNumPages();
    for (int i = 0; i < count; i++)
    {
      PropertyPage page = object.createPageAt(i);
      page.m_sheet = this;
      m_pages.addElement(page);
      page.initializePage();
      page.m_tab = tabs.addPage(page.getTitle(), page);
      page.onCreatePage();
    }
    super.add(tabs, BorderLayout.CENTER);
    if (object.isModifiable())
    {
      m_apply = addButton("Apply");
      m_revert = addButton("Revert");
    }
    addHelpButton();
    enableButtons();
    if (count > 0)
      tabPanelSelectionChanged(new TabPanelEvent(tabs, tabs.getPage(0)));
  }

  public PushButton addOKButton()
  {
    return m_ok = addButton("OK");
  }

  public PushButton addCancelButton()
  {
    return m_cancel = addButton("Cancel");
  }

  public PushButton addButton(String label)
  {
    PushButton button = new PushButton(label);
    button.addActionListener(this);
    m_buttons.add(button);
    return button;
  }

  public void addHelpButton()
  {
    m_help = addButton("Help");
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  /**
   * A newly selected page is made active.
   */
  public void tabPanelSelectionChanged(TabPanelEvent e)
  {
    if (e != null && e.getPage() != null && e.getPage().getContent() instanceof PropertyPage)
      ((PropertyPage)e.getPage().getContent()).onSetActive();
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source == m_ok)
      onOK();
    else if (source == m_cancel)
      onCancel();
    else if (source == m_apply)
      onApply();
    else if (source == m_revert)
      onRevert();
    else if (source == m_help && m_loader instanceof WebApplication)
    {
      String[] bookNTopic = m_object == null ? null : m_object.getHelpBookNTopic();
      String book = m_helpBook != null || bookNTopic == null ? m_helpBook : bookNTopic[0];
      String topic = m_helpTopic != null || bookNTopic == null ? m_helpTopic : bookNTopic[1];
      ((WebApplication)m_loader).showStatus("Help: " + book + ", topic " + topic);
    }
  }

  /**
   * OK applies the changes.
   */
  public void onOK()
  {
    onApply();
  }

  public void onCancel()
  {
  }

  public void onApply()
  {
    try
    {
      updateObject();
      resetModified();
    }
    catch (GuiException e)
    {
      if (m_loader instanceof WebApplication)
        ((WebApplication)m_loader).showStatus(e.getMessage());
    }
  }

  public void onRevert()
  {
    if (m_object != null)
      m_object.revert();
    resetModified();
  }

  /**
   * Writes the pages back to the object.
   */
  protected void updateObject() throws GuiException
  {
    if (m_object != null && !m_object.commit())
      throw new GuiException("The changes could not be applied.");
  }

  protected void resetModified()
  {
    for (int i = 0; i < m_pages.size(); i++)
      ((PropertyPage)m_pages.elementAt(i)).setModified(false);
    enableButtons();
  }

  protected boolean isModified()
  {
    for (int i = 0; i < m_pages.size(); i++)
      if (((PropertyPage)m_pages.elementAt(i)).isModified())
        return true;
    return false;
  }

  /**
   * Apply and Revert are enabled while the sheet is modified.
   */
  protected void enableButtons()
  {
    boolean modified = isModified();
    if (m_apply != null)
      m_apply.setEnabled(modified);
    if (m_revert != null)
      m_revert.setEnabled(modified);
  }
}
