// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.adminObj.client;

/**
 * A property sheet could not write its pages back to the object.
 */
public class GuiException extends Exception
{
  public GuiException(String message)
  {
    super(message);
  }
}
