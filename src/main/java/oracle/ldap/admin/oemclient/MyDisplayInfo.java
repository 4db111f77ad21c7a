/*
 * Supplies the label and icon for the one tool name "LDAPAdmin", matched ignoring case; any other
 * name gets an empty label or a null icon. The icon is loaded lazily through the image loader from
 * a resource found relative to NavigatorFrame and kept in a static field shared by all instances.
 */
package oracle.ldap.admin.oemclient;

import java.awt.Image;
import java.net.URL;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.ToolDisplayDriver;

/**
 * This class implements the ToolDisplayDriver interface. It supplies
 * the label and icon for the directory manager tool.
 **/

public class MyDisplayInfo implements ToolDisplayDriver
{

   public void setImageLoader(ImageLoader il)
   {
      m_imgLoader = il;
   }

   public String getLabel(String containerType)
   { 
      if ( containerType.equalsIgnoreCase(INTERNAL_NAME)) return NAME;
      return ""; 
   }

   public Image getIcon(String containerType)
   { 
      if ( containerType.equalsIgnoreCase(INTERNAL_NAME)) 
      {
         // A null load, such as before setImageLoader is called, leaves m_Image null, so a later
         // call tries again.
         if ( m_Image==null)
            m_Image = _loadImage(IMAGE);
         return  m_Image;
      }

      return null; 
   }

   private Image _loadImage(String name) 
   {
      if(m_imgLoader == null)
         return null;

      // The resolved NavigatorFrame class is cached in navigatorFrameClass, and the image name is
      // resolved relative to that class's package.
      URL url = (navigatorFrameClass==null?
         (navigatorFrameClass=classForName("oracle.ldap.admin.client.NavigatorFrame")):
         navigatorFrameClass).getResource(name);
      if(url == null)
         return null;
      return m_imgLoader.getImage(url);
   }

   static Class classForName(String s)
   {
      try 
      {
         return Class.forName(s);
      }
      catch(ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static Class navigatorFrameClass;

   private static String INTERNAL_NAME = "LDAPAdmin";
   private static String NAME = "Oracle Internet Directory Manager";
   private static String IMAGE= "images/ldaplo.gif";

   private ImageLoader m_imgLoader;

   private static Image m_Image;
}
