package oracle.ldap.admin.common;

import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Enumerates the components of an AdminURL path: the non-empty Strings between the
 * PATH_SEPARATORs, e.g. "/AdminRoot/Msging" gives "AdminRoot", then "Msging".
 */
class URLEnumerator implements Enumeration {
    StringTokenizer m_tokens;

    public URLEnumerator(String path) {
      m_tokens = new StringTokenizer(path, AdminURL.PATH_SEPARATOR);
    }

    public boolean hasMoreElements() {
      return m_tokens.hasMoreTokens();
    }

    public Object nextElement() {
      return m_tokens.nextToken();
    }
}
