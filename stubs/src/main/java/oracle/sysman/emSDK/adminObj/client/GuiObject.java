// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.adminObj.client;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * An object the host edits in a property sheet: it tells how many pages it has and makes each of
 * them. The constructor only stores the client; the host asks for the pages later.
 */
public abstract class GuiObject
{
  private Object m_client;

  public GuiObject(Object client)
  {
    m_client = client;
  }

  public abstract String getDisplayName();

  public abstract int getNumPages();

  public abstract PropertyPage createPageAt(int index);

  protected boolean arePagesResizable()
  {
    return true;
  }

  /**
   * A sheet without buttons of its own; the host fills it with the pages.
   */
  public PropertySheet createPropertySheet(ImageLoader loader)
  {
    return new PropertySheet(loader);
  }

  /**
   * False makes the sheet read-only: no Apply and Revert buttons.
   */
  protected boolean isModifiable()
  {
    return true;
  }

  public boolean isModified(StringBuffer names)
  {
    return false;
  }

  public boolean commit()
  {
    return true;
  }

  public void revert()
  {
  }

  public void update()
  {
  }

  public void shutdown()
  {
  }

  public Object getObject()
  {
    return null;
  }

  public boolean setObject(Object object)
  {
    return false;
  }

  public boolean displayObject(Object object)
  {
    return false;
  }

  public Object getHelpObject()
  {
    return null;
  }

  /**
   * The help book and topic of the object: those of its first page.
   */
  public String[] getHelpBookNTopic()
  {
    if (getNumPages() == 0)
      return null;
    PropertyPage page = createPageAt(0);
    return new String[] { page.getHelpBookName(), page.getHelpTopic() };
  }
}
