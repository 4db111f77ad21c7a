/*
 * Maps a target type name, ignoring case, to singular and plural labels and to small and large
 * icons, using arrays indexed in the same order as TYPES. Unknown types get an empty label or a
 * null icon. Icons are loaded lazily through the image loader from resources found relative to
 * NavigatorFrame. They are cached in static arrays shared by all instances.
 */
package oracle.ldap.admin.oemclient;

import java.awt.Image;
import java.net.URL;
import java.util.Locale;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.TargetDisplayDriver;

/**
 * This class implements the TargetDisplayDriver interface. It supplies
 * labels and icons for the directory and message server target types.
 **/

public class MyDisplayDriver implements TargetDisplayDriver
{
   /**
    * Parallel to IMAGES and both label arrays, so a new type needs an entry at the same index in
    * all four.
    */
   private static String[] TYPES = {
                                    "oracle_ldap_admin", 
                                    "oracle_ims_admin"};
   
   private static String[] IMAGES = {"images/ldaplo.gif",
                                     "images/msglo.gif"};
   
   private static String[] CONTAINER_LABELS = {
                           "Oracle Internet Directory Server",
                           "Oracle Internet Message Server"};
   
   private static String[] CONTAINER_PLURAL_LABELS = {
              "Oracle Internet Directory Servers",
              "Oracle Internet Message Servers"};
   
   private ImageLoader m_imgLoader;
   
   /**
    * Images of each size are cached per type in the arrays below, indexed like TYPES.
    */
   private static Image[] m_largeImages = new Image[TYPES.length];
   private static Image[] m_smallImages = new Image[TYPES.length];
   
   public void setImageLoader(ImageLoader il)
   { m_imgLoader = il; }

   /**
    * containerType must be non-null, since equalsIgnoreCase is called on it.
    */
   public String getLabel(String containerType)
   { 
      for ( int i=0; i<TYPES.length; i++ )
      {
         if ( containerType.equalsIgnoreCase(TYPES[i]))
            return CONTAINER_LABELS[i];
      }
      
      return ""; 
   }
   
   public String getPluralLabel(String containerType)
   {
      for ( int i=0; i<TYPES.length; i++ )
      {
         if ( containerType.equalsIgnoreCase(TYPES[i]))
            return CONTAINER_PLURAL_LABELS[i];
      }
      
      return ""; 
   }
   
   public Image getIcon(String containerType)
   { 
      for ( int i=0; i<TYPES.length; i++ )
      {
         if ( containerType.equalsIgnoreCase(TYPES[i]))
         {
            // A null load result is stored but not treated as cached, so the next call tries
            // again, for example once an image loader has been set.
            if ( m_smallImages[i]==null) 
               m_smallImages[i] = _loadImage(IMAGES[i]);
            return  m_smallImages[i];
         }
      }
      
      return null; 
   }  
   
   public Image getLargeIcon(String containerType)
   {
      for ( int i=0; i<TYPES.length; i++ )
      {
         if ( containerType.equalsIgnoreCase(TYPES[i]))
         {
            // Large and small icons load from the same IMAGES path but are cached in separate
            // arrays.
            if ( m_largeImages[i]==null) 
               m_largeImages[i] = _loadImage(IMAGES[i]);
            return  m_largeImages[i];
         }
      }
     
      return null; 
   }
   
   public void setLocale(Locale loc)
   { }
   
   public void setLocale(String loc)
   { }
   
   private Image _loadImage(String name) 
   {
      // Without an image loader no icon can be produced, so setImageLoader must come before the
      // first icon request.
      if(m_imgLoader == null)
         return null;
    
      // The NavigatorFrame class is resolved once and kept in navigatorFrameClass; a relative name
      // like "images/ldaplo.gif" resolves against that class's package.
      URL url = (navigatorFrameClass==null?
         (navigatorFrameClass=classForName("oracle.ldap.admin.client.NavigatorFrame")):
      navigatorFrameClass).getResource(name);
         if(url == null)
            return null;
      return m_imgLoader.getImage(url);
   }
   
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, so the lookup needs no checked
    * exception handling.
    */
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
}
