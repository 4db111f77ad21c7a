// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Image;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Gives the host the label and icon of a palette a plug-in registers.
 */
public interface PaletteDisplayDriver
{
  void setImageLoader(ImageLoader loader);

  String getLabel(String paletteName);

  Image getIcon(String paletteName);
}
