package oracle.ldap.admin;

/**
 * A modification of one attribute. Operation codes are the NNFL ones: 1 add values, 2 delete,
 * 3 replace.
 */
class LDAPModificationNet8
{
  int                m_operation;
  LDAPAttributeNet8  m_attr;

  public LDAPModificationNet8(int operation, LDAPAttributeNet8 attr)
  {
    m_operation = operation;
    m_attr = attr;
  }

  public int getOperation()
  {
    return m_operation;
  }

  public LDAPAttributeNet8 getAttr()
  {
    return m_attr;
  }

}
