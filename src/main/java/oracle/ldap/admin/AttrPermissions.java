package oracle.ldap.admin;

public class AttrPermissions extends SelectAccessPermissions {
	/**
	 * Filled on the first registerMessages call and then shared by all instances.
	 */
	static String[] ROWS;

	/**
	 * Each negative word sits gap (5) places after its positive form, e.g. index 1 "search" and
	 * index 6 "nosearch".
	 */
	static String[] PARSEWORDS = {
		"read", "search", "write", "selfwrite", "compare",
		"noread", "nosearch", "nowrite", "noselfwrite", "nocompare"};
	static final int gap = 5;

	public void registerMessages() {
		super.registerMessages();
		if (ROWS == null) {
			ROWS = new String[5];
			ROWS[0] = LDAPLang.getStrAccessReadPlbl();
			ROWS[1] = LDAPLang.getStrAccessSearchPlbl();
			ROWS[2] = LDAPLang.getStrAccessWritePlbl();
			ROWS[3] = LDAPLang.getStrAccessSelfwritePlbl();
			ROWS[4] = LDAPLang.getStrAccessComparePlbl();
		}
	}

	public AttrPermissions(AccessItem parent, String propName) {
		super(parent, propName, PARSEWORDS, gap);
	}

	public AttrPermissions(StructAccessItem parent, String propName) {
		super (parent, propName, PARSEWORDS, gap);
	}

	public String[] getRows() {
		return ROWS;
	}
}
