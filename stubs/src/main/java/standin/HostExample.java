// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package standin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * Does the host's part for the hosted console: loads the application class by name, hands it the
 * command-line arguments, runs init() and start() (which shows its window), and ends the process
 * when that window is closed.
 */
public class HostExample
{
  public static void main(String[] args) throws Exception
  {
    WebApplication app = (WebApplication)Class.forName("oracle.ldap.admin.oemclient.TreeDetailApp")
      .getDeclaredConstructor().newInstance();
    app.setCommandLineArgs(args);
    app.init();
    app.getFrame().addWindowListener(new WindowAdapter()
    {
      public void windowClosed(WindowEvent e)
      {
        System.exit(0);
      }
    });
    app.start();
  }
}
