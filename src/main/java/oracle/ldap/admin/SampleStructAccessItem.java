package oracle.ldap.admin;

class SampleStructAccessItem extends StructAccessItem
{
    public SampleStructAccessItem()
    {
    }
    /**
     * After the inherited set, one property is dropped, one narrowed to width 4, and browse, add,
     * delete and proxy labels are added.
     */
    public void registerMessages()
    {
        super.registerMessages();
        unregisterProp(1060870);
        registerPropWidth(1060868, 4);
        registerProp(1061120, LDAPLang.getStrAccessBrowsePlbl(), LDAPLang.getStrEmptyString());
        registerProp(1061121, LDAPLang.getStrAccessAddPlbl(), LDAPLang.getStrEmptyString());
        registerProp(1061122, LDAPLang.getStrAccessDeletePlbl(), LDAPLang.getStrEmptyString());
        registerProp(1061123, LDAPLang.getStrAccessProxyPlbl(), LDAPLang.getStrEmptyString());
    }
}
