package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * A password policy entry (objectclass pwdpolicy): the default policy shown as a tab of the
 * root DSE, or one row of the password policies list.
 */
public class PwdMgmt extends Entry
{
	static final int PR_ENTRY_NAME = 1454081;

	String m_entryname;
	PwdMgmts m_holder;

	public PwdMgmt()
	{
		super();
	}

	/**
	 * The DSE tab: the entry is read from the server, and Root hands its attributes to setAttrs.
	 * Failures are reported, so the tab can come up empty.
	 */
	public PwdMgmt(Root parent, String dn)
	{
		super(parent, null, dn, null, false);
		m_entryname = LDAPLang.getStrDefPwdPolicy();
		parent.setErrorMessage("");
		try {
			m_parent.m_serverAccess.findObject(m_dn, null, this);
		} catch (Exception e) {
			unexpectedException(e);
		}
	}

	public PwdMgmt(Root parent, String dn, String name, Object[] attrs, PwdMgmts holder)
	{
		super(parent, null, dn, attrs, false);
		m_entryname = name;
		m_holder = holder;
		setAttrs(attrs);
	}

	public void registerMessages() {
		super.registerMessages();
		registerProp(PR_ENTRY_NAME, LDAPLang.getStrPwdPolicyEntry(),
						LDAPLang.getStrPwdPolicyPath());
	}

	public Object getProp(int id) throws PropertyException
	{
		switch (id) {
			case 1638408:
				return "images/pwdmgmt.gif";
			case PR_HELP_TOPIC:
				return "password_policy_management";
			case PR_EDITOR_TITLE:
				return LDAPLang.getStrPwdMgmt();
			case PR_STATUS :
				return new Integer(8192);
			case PR_DISPLAY_NAME :
				return m_entryname == null ? LDAPLang.getStrPwdMgmt() : m_entryname;
			case PR_ENTRY_NAME :
				return m_dn;
			case PR_HELP_BASE_FILE_NAME :
				return RootList.getHelpBaseFileName();
			case PR_EM_HELP_BASE_FILE_NAME :
				return RootList.getEMHelpBaseFileName();
			default :
				return super.getProp(id);
		}
	}

	/**
	 * Every attribute but objectclass becomes a property, single or array valued.
	 */
	public void setAttrs(Object[] attrs)
	{
		m_attributes = attrs;
		setDebug(Root.debugPwdMgmt);
		for (int i = 0; attrs != null && i < attrs.length; i++) {
			try {
				String type = m_parent.m_serverAccess.getType(attrs[i]);
				String[] vals = m_parent.m_serverAccess.getValues(attrs[i]);
				debugMessageLn("type='"+type+"'");
				if (type.equalsIgnoreCase("objectclass") || vals == null)
					continue;
				int iPropId = m_parent.getAttrPropId(type).intValue();
				registerProp(iPropId, type, type);
				if (isPropArray(iPropId)) {
					String[] newVals = new String[vals.length];
					for (int k = 0; k < vals.length; k++)
						newVals[k] = adaptString(vals[k]);
					setProp(iPropId, newVals);
				} else
					setProp(iPropId, adaptString(vals[vals.length-1]));
			} catch (PropertyException e) {
				unexpectedException(e);
			}
		}
		m_bInitializing = false;
	}

	public boolean alwaysUseDisplayName()
	{
		return true;
	}

	public void editorCancel(boolean bPopup) {
		// On cancel every property is re-announced with a null value, so the user interface
		// replaces edited display values.
		if (bPopup) {
			try {
				sendAdminPropertyChangeEvents((int[])getProp(PR_VISIBLE_PROPERTY_LIST), null);
			} catch (Exception e) { }
		}
	}

	public void cleanup()
	{
		super.cleanup();
		m_holder = null;
	}
}
