package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * WizardAttrPermissions defines the permissions object returned
 * as a sub-property of WizardAttrAccessItem.
 * <p>
 * Overrides super class since the view UI in the parent property sheet page will 
 * use a standard label and HTML help which is different from that of the 
 * base class.
 * </p>
 */
class WizardAttrPermissions extends AttrPermissions
{
    /**
     * Constructor that defines the parent CmdProp whose child this
     * object will be.
     *
     * @param parent Parent CmdProp
     * @param _accessRights String that defines the access rights.
     */
    public WizardAttrPermissions(WizardAttrAccessItem parent, 
    String _accessRights)
    {
        super(parent,_accessRights);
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
        // Only the help topic id is overridden here; every other id goes to AttrPermissions.
        if (PR_HELP_TOPIC == id)
        {
	    return "acpwiz_contnt_aci_4";
	}
	else
	{
	    return super.getProp(id);
	}
    }
}
