package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * WizardStructFilter defines the filter object returned
 * as a sub-property of WizardStructAccessItem.
 * <p>
 * Overrides super class since the view UI in the parent property sheet page will 
 * use a standard label and HTML help which is different from that of the 
 * base class.
 * </p>
 */
class WizardStructFilter extends StructFilter
{
    /**
     * Constructor that defines the parent CmdProp whose child this
     * object will be.
     *
     * @param parent Parent CmdProp
     * @param _filter String that defines the filter.
     */
    public WizardStructFilter(WizardStructAccessItem parent, String _filter)
    {
        super(parent,_filter);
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
        // Only the help topic id is overridden here; every other id goes to StructFilter.
        if (PR_HELP_TOPIC == id)
        {
	    return "acpwiz_strct_aci_1";
	}
	else
	{
	    return super.getProp(id);
	}
    }
}
