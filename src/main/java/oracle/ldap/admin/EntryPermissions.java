/*
 * Entry-level access rights selector that passes the browse, add, delete and proxy words, their
 * "no" forms and gap 4 to SelectAccessPermissions. The localized row labels are filled once,
 * statically, in registerMessages.
 */
package oracle.ldap.admin;

public class EntryPermissions extends SelectAccessPermissions {
	static String[] ROWS;
	static String[] PARSEWORDS = {
		"browse", "add", "delete", "proxy",
		"nobrowse", "noadd", "nodelete", "noproxy"};
	/**
	 * Each "no" form sits 4 slots after its right in PARSEWORDS, e.g. "add" at 1 and "noadd" at 5.
	 */
	static final int gap = 4;

	public void registerMessages() {
		super.registerMessages();
		if (ROWS == null) {
			ROWS = new String[4];
			ROWS[0] = LDAPLang.getStrAccessBrowsePlbl();
			ROWS[1] = LDAPLang.getStrAccessAddPlbl();
			ROWS[2] = LDAPLang.getStrAccessDeletePlbl();
			ROWS[3] = LDAPLang.getStrAccessProxyPlbl();
		}
	}

	public EntryPermissions(AccessItem parent, String propName) {
		super(parent, propName, PARSEWORDS, gap);
	}

	public EntryPermissions(StructAccessItem parent, String propName) {
		super (parent, propName, PARSEWORDS, gap);
	}

	public String[] getRows() {
		return ROWS;
	}
}
