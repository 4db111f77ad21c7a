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
		// The DN property id is looked up once and returned for property 2162855.
		m_dnPropId = m_parent.getAttrPropId("dn");
	}

	public PathSelector(Root parent, boolean lookUp)
	{
		super(parent);
		m_dnPropId = m_parent.getAttrPropId("dn");
		m_isForLogonLookUp = lookUp;
	}

	@Override
	public Object getProp(int propId) throws PropertyException
	{
		switch (propId)
		{
			case 273613313:
				return null;

			case 2031768:
				return LDAPLang.getStrSelectDnPath();

			case 2162855:
				return m_dnPropId;

			case 3080204:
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
			// The chosen entry is stored as a one-element selection and value-list listeners are
			// notified. With no selection nothing changes. Errors are ignored, so saving never
			// fails.
			retVals[0] = (IAdminProp) getProp(4194830);
			if (retVals[0] != null)
			{
				setProp(273220105, retVals);
				handleLOVNotification(this, false);
			}
		}
		catch (Exception ex)
		{
		}
	}

	String getBindFailedMessage()
	{
		// Logon lookup runs an anonymous bind, so it uses that failure message.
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
