// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Image;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Gives the host the label and icon of a tool a plug-in registers.
 */
public interface ToolDisplayDriver
{
  void setImageLoader(ImageLoader loader);

  String getLabel(String toolName);

  Image getIcon(String toolName);
}
