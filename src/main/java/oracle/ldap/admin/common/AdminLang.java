/*
 * Supplies localized message text for one class from a resource bundle named after it, and keeps
 * one such instance per class in a shared table. setProp with PR_SET_ADMIN_LANG finds or creates
 * the instance for the value's class and gives it to the value as PR_ADMIN_LANG. The first time a
 * class is seen, an AdminProp value also registers its messages. getProp looks a message up by the
 * id in hex, then by the name of a matching PR_ field of the class, and otherwise falls back to
 * the superclass.
 */
package oracle.ldap.admin.common;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class
AdminLang
extends AdminProp {
  static public boolean DEBUG=false;

  /**
   * Shared instance with no class and no bundle, so its getProp always falls back to the
   * superclass.
   */
  public static AdminLang db = new AdminLang();

  /**
   * Maps each Class to its AdminLang and is filled on demand by setProp.
   */
  protected static Hashtable m_dbbyclass = new Hashtable();

  /***************************************************************************
   * Data
   **************************************************************************/

  /** The Java class that this lang represents */
  protected Class m_forClass;

  /** The resource bundle for the class */
  protected ResourceBundle m_forLocale = null;

  /***************************************************************************
   *
   * NLS Instance Methods
   *
   **************************************************************************/

  Field[] m_flds;

  public AdminLang() {
  }

  /**
   * Open a NLS for a class
   */
  public AdminLang(Class forClass) {
    m_forClass = forClass;
    String className = m_forClass.getName();
    try {

      // The bundle name is the package, then NLS., then the simple name, so a.b.C loads a.bNLS.C.
      // A class without a package, or a missing bundle, leaves m_forLocale null.
      int si = className.lastIndexOf(".");
      String baseClass = className.substring(si + 1);
      String basePackage = className.substring(0, si);
      m_forLocale = ResourceBundle.getBundle(
                        basePackage + "NLS." + baseClass);
    }
    catch (Exception e) {
      if (DEBUG) System.out.println("Not support NLS for class: " + className);
    }
  }

  /**
   * Get the lang metadata: this instance, a label naming the class,
   * or the NLS message for a property id.
   *
   * @param   int     propId
   */
  public Object getProp(int propId)
  throws PropertyException {
    if (propId == PR_ADMIN_LANG) {
      return this;
    }
    else if (propId == PR_DISPLAY_NAME && m_forClass != null) {
      return "Message Resources for " + m_forClass.getName();
    }
    else if (m_forLocale != null) {
      // A hex key absent from the bundle is looked up by its PR_ field name. If neither is
      // found, the lookup falls through to super.getProp.
      try {
        String idStr = Integer.toHexString(propId);
        String obj = null;
        try {
          obj = m_forLocale.getString(idStr);
        }
        catch (MissingResourceException e) {
        }
        if (obj == null && m_forClass != null) {
          // The class's public fields are fetched on the first fallback lookup and cached.
          if (m_flds==null) {
            m_flds = m_forClass.getFields();
          }
          for (int i=0; i<m_flds.length; i++) {
            String name = m_flds[i].getName();
            if (name.startsWith("PR_")) {
              try {
                // getInt(null) reads static int fields. Other PR_ fields throw; the trace is
                // printed and the scan goes on.
                if (m_flds[i].getInt(null) == propId) {
                  return m_forLocale.getString(name);
                }
              }
              catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
        if (obj != null) return obj;
      }
      catch (Exception e) {
        if (DEBUG) {
          System.out.println("No NLS message:   " +
                        "Class=" + m_forClass.getName() +
                        "  iPropId=" + Integer.toHexString(propId));

          System.out.println("        {\""+Integer.toHexString(propId)+
                            "\",       \""+super.getProp(propId)+"\"},");
        }
      }
    }
    else if (m_forClass != null) {
        if (DEBUG) {
          System.out.println("No Local:    " +
                        "Class=" + m_forClass.getName() +
                        "  iPropId=" + Integer.toHexString(propId));

          System.out.println("        {\""+Integer.toHexString(propId)+
                            "\",       \""+super.getProp(propId)+"\"},");
        }
    }
    else {
      if (DEBUG) System.out.println("Missing m_forClass");
    }
    return super.getProp(propId);
  }

  /**
   * Set the lang metadata.
   *
   * @param   int     propId
   */
  public void setProp(int propId, Object value)
  throws PropertyException {
    if (propId == PR_SET_ADMIN_LANG) {
      boolean shouldRegister = false;
	  // value must not be null, because its class is the table key.
	  AdminLang adminLang = (AdminLang)m_dbbyclass.get(value.getClass());
	  if (adminLang == null) {
        adminLang = new AdminLang(value.getClass());
        shouldRegister = true;
	    m_dbbyclass.put(value.getClass(), adminLang);
      }
	  try {
		// init admin lang
	    ((IAdminProp)value).setProp(PR_ADMIN_LANG, adminLang);

        // Only the instance that caused the lang to be created runs registerMessages. Later
        // instances of the same class skip it.
        if (shouldRegister && value instanceof AdminProp) {
          ((AdminProp)value).registerMessages();
        }
      } catch(PropertyException e) {
		System.out.println("AdminLang::setProp can't set the admin language of an instance of"+
		" class "+value.getClass().getName());
	  };
    }
    // The id and value also go to the superclass in every case, including PR_SET_ADMIN_LANG.
    super.setProp(propId, value);
  }
}
