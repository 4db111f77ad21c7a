/*
 * Pairs an attribute name with its string values and can convert those values to ISO-8859-1 byte
 * buffers for binary use.
 */
package oracle.ldap.admin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

class LDAPAttributeNet8
{
  String 	m_attrName;
  String[] 	m_attrVals;

  public LDAPAttributeNet8(String attrName, String attrVal)
  {
    m_attrName = attrName;

    // A null single value gives a null array, not an empty one, so getValues and getNoUTF8Values
    // see null.
    if (attrVal == null)
      m_attrVals = null;
    else
      {
        m_attrVals = new String[1];
        m_attrVals[0] = attrVal;
      }
  }

  public LDAPAttributeNet8(String attrName, String[] attrVals)
  {
    m_attrName = attrName;
    // Keeps the caller's array as given, without copying it.
    m_attrVals = attrVals;
  }

  public String getType()
  {
    return m_attrName;
  }

  public String[] getValues()
  {
    return m_attrVals;
  }

  /**
   * Each value is encoded with ISO-8859-1, one byte per char. A null value array makes this throw
   * NullPointerException.
   */
  public ByteArrayOutputStream[] getNoUTF8Values()
  {
    ByteArrayOutputStream[] vals = null;

    vals = new ByteArrayOutputStream[m_attrVals.length];

    for (int i = 0; i < m_attrVals.length; i++)
      {
        // Characters above U+00FF cannot be mapped and are written as the charset's replacement
        // byte '?'.
        byte [] binValToByte = m_attrVals[i].getBytes(StandardCharsets.ISO_8859_1);
        vals[i] = new ByteArrayOutputStream();
        (vals[i]).write(binValToByte, 0, binValToByte.length);
      }
    return vals;
  }

}
