package oracle.ldap.admin.client.propEditors;

import java.awt.Component;

/**
 * An enum editor (checkbox or radio button) that enables the fields after it while it is on.
 */
interface IEnableField
{
    /** Adds a field, and its lov button (may be null), to be enabled with this editor. */
    public void addEnabledFields(Component field, Component lovButton);
}
