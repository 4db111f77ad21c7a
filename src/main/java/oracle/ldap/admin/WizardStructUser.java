/*
 * Specializes StructUser so that the help-topic property key yields a fixed topic string, while
 * every other key is answered by StructUser's getProp.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

class WizardStructUser extends StructUser {
    public WizardStructUser(WizardStructAccessItem accessItem, String dn, String privilege) {
        super(accessItem, dn, privilege);
    }

    @Override
    public Object getProp(int key) throws PropertyException {
        if (PR_HELP_TOPIC == key) {
            return "acpwiz_strct_aci_2";
        }
        return super.getProp(key);
    }
}
