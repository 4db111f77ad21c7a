/*
 * Shows the directory tree with no commands so the user can pick one DN. The dn attribute's
 * property id serves as the finder selection property, and saving hands the chosen tree node to
 * the list-of-values handler.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class PathSelector extends DirTree
{
	// constructor
	public PathSelector(Root parent)
	{
		super(parent);
		m_dnPropId = m_parent.getAttrPropId("dn");
	}

	public PathSelector(Root parent, boolean lookUp)
	{
		super(parent);
		m_dnPropId = m_parent.getAttrPropId("dn");
		// lookUp only changes which bind failure message is returned.
		m_isForLogonLookUp = lookUp;
	}

	@Override
	public Object getProp(int propId) throws PropertyException
	{
		switch (propId)
		{
			case PR_COMMAND_LIST:
				return null;

			case PR_EDITOR_TITLE:
				return LDAPLang.getStrSelectDnPath();

			case PR_FINDER_SELECTION_PROP:
				return m_dnPropId;

			case PR_STATUS:
				return new Integer(32);

			default:
				return super.getProp(propId);
		}
	}

	@Override
	public void saveChanges(int order) throws SaveChangeException
	{
		try
		{
			IAdminProp[] retVals;

			retVals = new IAdminProp[1];
			retVals[0] = (IAdminProp) getProp(PR_TREE_VIEW_SELECTION);
			// With nothing selected, the table selection is left as it was. Any exception is
			// dropped, so saveChanges never throws.
			if (retVals[0] != null)
			{
				setProp(PR_TABLE_SELECTION, retVals);
				handleLOVNotification(this, false);
			}
		}
		catch (Exception ex)
		{
		}
	}

	String getBindFailedMessage()
	{
		if (m_isForLogonLookUp)
			return LDAPLang.getStrAnonymousBindFailure();
		else
			return super.getBindFailedMessage();
	}

	Integer m_dnPropId;
	//
	// data members
	//
	boolean m_isForLogonLookUp = false;
}
