/*
 * Structure access item that drops the base rights property, narrows the attribute operation
 * column to 4, and shows separate browse, add, delete and proxy access properties labelled through
 * LDAPLang.
 */
package oracle.ldap.admin;

class SampleStructAccessItem extends StructAccessItem
{
    public SampleStructAccessItem()
    {
    }
    public void registerMessages()
    {
        // Runs first so PR_RIGHTS can be removed from the base registrations and PR_ATTR_OP
        // resized.
        super.registerMessages();
        unregisterProp(PR_RIGHTS);
        registerPropWidth(PR_ATTR_OP, 4);
        registerProp(PR_ACCESS_BROWSE, LDAPLang.getStrAccessBrowsePlbl(), LDAPLang.getStrEmptyString());
        registerProp(PR_ACCESS_ADD, LDAPLang.getStrAccessAddPlbl(), LDAPLang.getStrEmptyString());
        registerProp(PR_ACCESS_DELETE, LDAPLang.getStrAccessDeletePlbl(), LDAPLang.getStrEmptyString());
        registerProp(PR_ACCESS_PROXY, LDAPLang.getStrAccessProxyPlbl(), LDAPLang.getStrEmptyString());
    }
}
