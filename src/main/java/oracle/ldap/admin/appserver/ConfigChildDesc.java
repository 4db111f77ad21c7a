package oracle.ldap.admin.appserver;

import java.io.Serializable;
import java.net.MalformedURLException;

import oracle.ldap.admin.common.AdminURL;

/**
 * Identifies the child a ChildFilter applies to, by the child's full URL.
 */
public class ConfigChildDesc
  implements Serializable
{
  /** The only kind of descriptor: the child is named by its URL. */
  public static final int CHILD_URL = 1;

  int m_kind;
  AdminURL m_url;

  public ConfigChildDesc(AdminURL url)
  {
    m_kind = CHILD_URL;
    m_url = url;
  }

  public ConfigChildDesc(int kind, String url)
    throws MalformedURLException
  {
    m_kind = kind;
    m_url = new AdminURL(url);
  }

  public AdminURL getURL()
  {
    return m_url;
  }

  /**
   * The last component of the URL without its modifier: "http://foo/A/B1(0x104f0005)" gives "B1".
   */
  public String getObjectName()
  {
    String url = m_url.toString();
    return AdminURL.getObjComponent(url.substring(url.lastIndexOf(AdminURL.PATH_SEPARATOR) + 1));
  }

  public String toString()
  {
    return m_url.toString();
  }

  /**
   * Descriptors are equal when their URLs are, ignoring case.
   */
  public boolean equals(ConfigChildDesc desc)
  {
    return desc != null && toString().equalsIgnoreCase(desc.toString());
  }
}
