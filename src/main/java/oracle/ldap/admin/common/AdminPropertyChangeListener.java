package oracle.ldap.admin.common;

import java.util.EventListener;

/**
 * Told of property changes of the IAdminProp objects it is registered with. The event may be a
 * chain: the next events are read through its Enumeration.
 */
public interface AdminPropertyChangeListener extends EventListener {
    public void adminPropertyChange(AdminPropertyChangeEvent e);
}
