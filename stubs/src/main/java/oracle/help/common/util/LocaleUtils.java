// Stand-in for the help viewer library's LocaleUtils, written from the project's calls
// (help/AdminHelp: findLocalizedHelpSet("jar:file:<home>/odm_help", ".jar!/ldap/<book>.hs")).
package oracle.help.common.util;

import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class LocaleUtils
{
  /**
   * Returns the URL of the most specific variant of prefix + suffix for the default locale that
   * can be opened, trying prefix_ll_CC_VV, prefix_ll_CC, prefix_ll and then prefix; null if none
   * can. With the locale fr_FR, "jar:file:/h/odm_help" and ".jar!/ldap/a.hs" first try
   * "jar:file:/h/odm_help_fr_FR.jar!/ldap/a.hs".
   */
  public static URL findLocalizedHelpSet(String prefix, String suffix)
  {
    Locale l = Locale.getDefault();
    String[] tags = { "_" + l.getLanguage() + "_" + l.getCountry() + "_" + l.getVariant(),
                      "_" + l.getLanguage() + "_" + l.getCountry(), "_" + l.getLanguage(), "" };
    for (int i = 0; i < tags.length; i++)
    {
      if (tags[i].endsWith("_"))
        continue; // an empty language, country or variant
      try
      {
        URL url = new URL(prefix + tags[i] + suffix);
        URLConnection c = url.openConnection();
        c.setUseCaches(false);
        c.getInputStream().close();
        return url;
      }
      catch (Exception e)
      {
        // not there: try the next, less specific variant
      }
    }
    return null;
  }
}
