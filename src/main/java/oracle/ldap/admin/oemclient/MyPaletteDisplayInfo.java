package oracle.ldap.admin.oemclient;

import java.awt.Image;
import java.net.URL;

import oracle.ldap.admin.client.NavigatorFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.PaletteDisplayDriver;

/**
 * The three arrays are parallel. The container name at index i has its label and image at the same
 * index.
 */
public class MyPaletteDisplayInfo implements PaletteDisplayDriver
{
  private final String[] INTERNAL_NAMES =
    new String[] { "oracle_ldap_admin_palette", 
    		   "oracle_ims_admin_palette" };   

  private static String[] IMAGES =
    new String[] { "images/ldaplo.gif", 
    		   "images/msglo.gif"};
  
  private static String[] CONTAINER_LABELS =
    new String[] { "Oracle Internet Directory Server",
    		   "Oracle Internet Message Server" }; 
    
  private ImageLoader m_imgLoader;
  private static Image m_image;
  private static Image[] m_images = new Image[IMAGES.length];
	
  /**
   * Set the ImageLoader to load images for the Palette.
   * @param loader the ImageLoader
   * <br> OEM
   */
  public void setImageLoader(ImageLoader loader)
  {
    m_imgLoader = loader;
  }
  
  /**
   * Get the display label to be used for the container.
   * @param contName the name of the container
   * @return the display label
   * <br> OEM
   */
  public String getLabel(String contName)
  {
    // Names match case-insensitively. An unknown name gets an empty label, and a null name throws
    // NullPointerException.
    for (int i = 0; i < INTERNAL_NAMES.length; ++i)
      if (contName.equalsIgnoreCase(INTERNAL_NAMES[i]))
        return CONTAINER_LABELS[i];
    return "";
  }
  
  /**
   * Get the image to be used for the container. 
   * The image is loaded once and then cached.
   * @param contName the name of the container
   * @return the image icon
   * <br> OEM
   */
  public Image getIcon(String contName)
  {
    // The caches are static and shared by all instances. Each container's image is cached
    // separately, and the first image loaded is returned for unknown names. A failed load is
    // retried on the next call.
    for (int i = 0; i < INTERNAL_NAMES.length; ++i)
      if (contName.equalsIgnoreCase(INTERNAL_NAMES[i]))
      {
        if (m_images[i] == null)
          m_images[i] = _loadImage(IMAGES[i]);
        if (m_image == null)
          m_image = m_images[i];
        return m_images[i];
      }
    return m_image;
  }
    
  private Image _loadImage(String imageName)
  {
    if (m_imgLoader == null) 
      return null;

    URL        imageURL = null;		
    // Relative paths resolve against NavigatorFrame's package.
    imageURL = NavigatorFrame.class.getResource(imageName);		
    if (imageURL == null) 
      return null;
    
    return m_imgLoader.getImage(imageURL);
  }
}
