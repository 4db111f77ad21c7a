package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * WizardAttrUser defines the user object returned
 * as a sub-property of WizardAttrAccessItem.
 * <p>
 * Overrides super class since the view UI in the parent property sheet page will 
 * use a standard label and HTML help which is different from that of the 
 * base class.
 * </p>
 */
class WizardAttrUser extends AttrUser
{
    /**
     * Constructor.
     *
     *
     * @param parent Parent CmdProp
     * @param _user String that defines the user.
     * @param _bindMode String that defines the bind mode
     */
    public WizardAttrUser(WizardAttrAccessItem parent, String _user, 
                          String _bindMode)
    {
        super(parent,_user,_bindMode);
    }

    /**
     * Get a property.
     * 
     * @param id Property ID.
     * @return Object.
     * @see #getProp
     */
    public Object getProp(int id) throws PropertyException
    {
        // Only the help topic id is overridden here; every other id goes to AttrUser.
        if (PR_HELP_TOPIC == id)
        {
	    return "acpwiz_contnt_aci_2";
	}
	else
	{
	    return super.getProp(id);
	}
    }
}
