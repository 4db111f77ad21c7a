package oracle.ldap.admin.appserver;

import java.io.Serializable;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * One configuration property of an object as a profile records it: the property id and the value
 * to preset. The owner is the live object the value was read from, so it is not serialized.
 */
public class ConfigPropValue extends AdminProp
  implements Serializable
{
  int m_propid;
  Object m_value;
  transient IAdminProp m_owner;

  public ConfigPropValue(IAdminProp owner, int propid, Object value)
  {
    m_owner = owner;
    m_propid = propid;
    m_value = value;
  }

  public int getPropId()
  {
    return m_propid;
  }

  public Object getPropValue()
  {
    return m_value;
  }

  public void setPropValue(Object value)
  {
    m_value = value;
  }

  public String toString()
  {
    return "[ConfigPropValue: id=0x" + Integer.toHexString(m_propid) + " Value=" + m_value + "]";
  }

  public Object getProp(int propid)
    throws PropertyException
  {
    switch (propid)
    {
      // display name: the owner's name of the property, or its id once the owner is gone
      case PR_DISPLAY_NAME:
        if (m_owner != null)
          return m_owner.getPropName(m_propid);
        return "0x" + Integer.toHexString(m_propid);
      default:
        return super.getProp(propid);
    }
  }
}
