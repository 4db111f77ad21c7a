// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.appContainer;

import java.awt.Image;
import java.net.URL;

/**
 * Loads the images of hosted code: display drivers and property sheets get one from the host.
 */
public interface ImageLoader
{
  Image getImage(URL url);
}
