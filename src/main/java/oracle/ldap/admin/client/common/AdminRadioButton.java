package oracle.ldap.admin.client.common;

/**
 * A check box of an AdminCheckboxGroup: of the group's buttons one at most is selected.
 */
public class AdminRadioButton extends AdminCheckbox
{
	public AdminRadioButton(String label, AdminCheckboxGroup group, boolean state)
	{
		super(label, group, state);
	}
}
