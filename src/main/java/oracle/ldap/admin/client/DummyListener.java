package oracle.ldap.admin.client;

import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;

/**
 * A listener that ignores the events; registering it keeps a prop alive (AdminUtil.preserve).
 */
class DummyListener implements AdminPropertyChangeListener
{
  public void adminPropertyChange(AdminPropertyChangeEvent e)
  {
  }
}
