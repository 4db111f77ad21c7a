/*
 * Supplies the properties of a debug-settings tab for one directory entry, answering each integer
 * property id in getProp and passing unknown ids up to AdminProp. The card object list is built on
 * its first request from the entry and the four debug ids and flag values stored at construction.
 * cleanup drops the entry reference.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class DebugTab extends AdminProp {
	private Entry m_entry;
	private int m_debugFlagID;
	private int m_debugFlags;

	private int m_debugOpID;
	private int m_debugOpFlags;

	IAdminProp m_debugTab[];

	public DebugTab(Entry entry,
		int debugFlagID, int debugFlags,
		int debugOpID, int debugOpFlags)
	{
		m_entry = entry;
		m_debugFlagID = debugFlagID;
		m_debugFlags = debugFlags;
		m_debugOpID = debugOpID;
		m_debugOpFlags = debugOpFlags;

	}

	public Object getProp(int name)
		throws PropertyException 
	{
		switch (name) {

		case 1638408:
			return "images/msprpms.gif";

		case PR_HELP_TOPIC:
			return "debug_flags";

		case PR_DISPLAY_NAME:
			return LDAPLang.getStrDebugFlags();
			
		case PR_CARD_OBJ_LIST: 
		{
			// tabs for the debug flags and the debug operation flags
			if (m_debugTab == null) {
				// Built only once. Later requests return the same two child objects, the debug
				// flags view and the debug operation flags view, both made with the entry held at
				// first request.
				m_debugTab = new IAdminProp[2];
				m_debugTab[0] = new DebugFlags(m_entry, m_debugFlagID, m_debugFlags, false);
				m_debugTab[1] = new DebugOpFlags(m_entry, m_debugOpID, m_debugOpFlags);
			}
			return m_debugTab;
		}

		case PR_STATUS:
			return new Integer(4194308);

		case PR_GRID_VIEW_INSET_LEFT:
			return new Integer(100);

		case PR_HELP_BASE_FILE_NAME:
			return RootList.getHelpBaseFileName();
			
		default:
			return super.getProp(name);
		}
	}

	public void setProp(int id, Object val) throws PropertyException {
		switch (id) {

		default:
			super.setProp(id, val);
		}
	}

	public void editorCancel(boolean remove) {}

	public void cleanup() {
		m_entry = null;
	}
}
