// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.appComponent;

import java.awt.Container;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * A part of a hosted application, shown in its content area. The host calls initClient() once
 * when the application starts, and isExitAllowed() and destroy() before it closes.
 */
public class BaseAppComponent extends Container
{
  private WebApplication m_app;
  private boolean m_started;

  public BaseAppComponent(WebApplication app)
  {
    m_app = app;
  }

  public WebApplication getContainer()
  {
    return m_app;
  }

  /**
   * Called by the application's start(); runs initClient() the first time.
   */
  public void start()
  {
    if (m_started)
      return;
    m_started = true;
    initClient();
    validate();
  }

  protected void initClient()
  {
  }

  public boolean isExitAllowed()
  {
    return true;
  }

  public void destroy()
  {
  }
}
