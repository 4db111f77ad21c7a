/*
 * Attribute access item whose property list drops the rights and added-object filter properties of
 * the base class and shows the attribute operation plus separate read, search, write, self-write
 * and compare access properties, each labelled through LDAPLang with an empty default.
 */
package oracle.ldap.admin;

class SampleAttrAccessItem extends AttrAccessItem
{
    public SampleAttrAccessItem()
    {
    }
    public void registerMessages()
    {
        // Runs first so the two unregister calls can remove properties from the base
        // registrations.
        super.registerMessages();
        unregisterProp(PR_RIGHTS);
        unregisterProp(PR_ADDEDOBJ_FILTER);
        registerProp(PR_ATTR_OP, LDAPLang.getStrAttrOpPlbl(), LDAPLang.getStrEmptyString());
        registerProp(PR_ACCESS_READ, LDAPLang.getStrAccessReadPlbl(), LDAPLang.getStrEmptyString());
        registerProp(PR_ACCESS_SEARCH, LDAPLang.getStrAccessSearchPlbl(), LDAPLang.getStrEmptyString());
        registerProp(PR_ACCESS_WRITE, LDAPLang.getStrAccessWritePlbl(), LDAPLang.getStrEmptyString());
        registerProp(PR_ACCESS_SELFWRITE, LDAPLang.getStrAccessSelfwritePlbl(), LDAPLang.getStrEmptyString());
        registerProp(PR_ACCESS_COMPARE, LDAPLang.getStrAccessComparePlbl(), LDAPLang.getStrEmptyString());
    }
}
