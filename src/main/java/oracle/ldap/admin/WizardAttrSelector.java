package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * WizardAttrSelector defines the attribute selector object returned
 * as a sub-property of WizardAttrAccessItem.
 * <p>
 * Overrides super class since the view UI in the parent property sheet page will 
 * use a standard label and HTML help which is different from that of the 
 * base class.
 * </p>
 */
class WizardAttrSelector extends AttrSelector
{
    /**
     * Constructor that defines the parent CmdProp whose child this
     * object will be.
     *
     * @param parent Parent CmdProp
     * @param _attr String that defines the attributes.
     * @param _op String that defines the operator.
     */
    public WizardAttrSelector(WizardAttrAccessItem parent, String _attr, 
    String _op)
    {
        super(parent,_attr,_op);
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
        // Only the help topic id is overridden here; every other id goes to AttrSelector.
        if (PR_HELP_TOPIC == id)
        {
	    return "acpwiz_contnt_aci_3";
	}
	else
	{
	    return super.getProp(id);
	}
    }
}
