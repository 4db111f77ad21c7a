package oracle.ldap.admin.client.common;

/**
 * Label whose text runs over several lines, split at '\n'.
 */
public class AdminMultiLineLabel extends AdminLabel
{
	public AdminMultiLineLabel(String text)
	{
		super(text);
	}
}
