/*
 * Holds one search entry's object name and its attribute array, both fixed at construction and
 * returned as stored, without copying.
 */
package oracle.ldap.admin;

class LDAPSearchEntryNet8 
{
  private String               m_objectName = null;
  private LDAPAttributeNet8[]  m_attributes = null;

  public LDAPSearchEntryNet8 (
                        String objectName,
                        LDAPAttributeNet8[]  attributes
                        )
  {
    m_objectName = objectName;
    m_attributes = attributes;
  }

  public String getName()
  {
    return m_objectName;
  }
  public LDAPAttributeNet8[] getAttributes()
  {
    return m_attributes;
  }
}
