// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Image;
import java.util.Locale;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Gives the host the labels and icons of the target types a plug-in registers.
 */
public interface TargetDisplayDriver
{
  void setImageLoader(ImageLoader loader);

  void setLocale(Locale locale);

  String getLabel(String targetType);

  String getPluralLabel(String targetType);

  Image getIcon(String targetType);

  Image getLargeIcon(String targetType);
}
