package oracle.ldap.admin;

class SampleAttrAccessItem extends AttrAccessItem
{
    public SampleAttrAccessItem()
    {
    }
    /**
     * Inherited properties are registered first so two can be removed; the rest get read, search,
     * write, selfwrite and compare labels with an empty default.
     */
    public void registerMessages()
    {
        super.registerMessages();
        unregisterProp(1060870);
        unregisterProp(1060865);
        registerProp(1060868, LDAPLang.getStrAttrOpPlbl(), LDAPLang.getStrEmptyString());
        registerProp(1061120, LDAPLang.getStrAccessReadPlbl(), LDAPLang.getStrEmptyString());
        registerProp(1061121, LDAPLang.getStrAccessSearchPlbl(), LDAPLang.getStrEmptyString());
        registerProp(1061122, LDAPLang.getStrAccessWritePlbl(), LDAPLang.getStrEmptyString());
        registerProp(1061123, LDAPLang.getStrAccessSelfwritePlbl(), LDAPLang.getStrEmptyString());
        registerProp(1061124, LDAPLang.getStrAccessComparePlbl(), LDAPLang.getStrEmptyString());
    }
}
