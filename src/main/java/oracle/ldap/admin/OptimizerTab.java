/*
 * Exposes one fixed directory configuration entry as an editable property page. The one-argument
 * constructor reads the entry at OPT_DN through the parent's server access, and parseAttributes
 * turns each returned attribute into a registered property. cn becomes PR_ENTRY_NAME, objectclass
 * is skipped, and every name in optimizeattrs that the server did not return is still registered.
 * setAttrs and update(Object[]) store and reparse a new attribute array.
 */
package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;

public class OptimizerTab extends Entry
{
	public OptimizerTab()
	{
		super();
		m_entryname = null;
	}

	/**
	 * Reads the entry at once. A failure goes to unexpectedException instead of being thrown, so
	 * the object is still built.
	 */
	public OptimizerTab(Root parent)
	{
		super(parent, null, OPT_DN, null, false);
		try
		{
			loadOptimizeEntry();
		}
		catch (Exception e)
		{
			unexpectedException(e);
		}
	}

	/**
	 * Builds from attributes that were already fetched, so no server read happens here.
	 * m_bInitializing is cleared only after parsing finishes.
	 */
	public OptimizerTab(Root parent, String dn, String name,
					  Object[] attrs) {
		super(parent, null, dn, attrs, false);
		m_entryname = null;
		parseAttributes(attrs);
		m_bInitializing = false;
	}

	public void registerMessages() {
		super.registerMessages();
		registerProp(PR_ENTRY_NAME, LDAPLang.getStrOptimizerTabEntryName(),
						LDAPLang.getStrOptimizerTabEntryName());
	}

	public Object getProp( int id) throws PropertyException
	{
		switch (id) {

			case 1638408:
				return "images/gccoll.gif";

			case PR_HELP_TOPIC:
				return "Query_Optimization_Tab_Page";

			case PR_EDITOR_TITLE:
				return LDAPLang.getStrOptimizerTab();

			case PR_STATUS :
				return new Integer(8192);

			case PR_DISPLAY_NAME :
				return LDAPLang.getStrOptimizerTab();


			// common prop for all help sets
			case PR_HELP_BASE_FILE_NAME :
				return RootList.getHelpBaseFileName();

			case PR_EM_HELP_BASE_FILE_NAME :
				return RootList.getEMHelpBaseFileName();

			default :
				return super.getProp(id);
		}
	}

	public void setProp(int id, Object val)
		throws PropertyException {

		super.setProp(id, val);
	}

	/**
	 * Single-valued properties keep the last value, so vals {"a","b"} stores "b". Array properties
	 * keep every value, each passed through adaptString. A PropertyException on one attribute is
	 * reported, and the loop goes on with the next attribute.
	 */
	public void parseAttributes(Object[] attrs)
	{
		int len = 0;
		int i,j,k;
		String type;
		int iPropId;
		String[] vals;
		len = optimizeattrs.length;
		Vector ids = new Vector();
		boolean DEBUG = Root.debugPwdMgmt;

		setDebug(DEBUG);
		debugMessageLn("parseAttributes() start...");

		if (attrs != null) {
			for (i=0; i < attrs.length; i++) {
				try {
					type = m_parent.m_serverAccess.getType(attrs[i]);
					debugMessageLn("type='"+type+"'");
					iPropId = m_parent.getAttrPropId(type);
					debugMessageLn("iPropId="+iPropId);
					vals = m_parent.m_serverAccess.getValues(attrs[i]);
					debugMessageLn("vals.length="+vals.length);

					if (!type.equalsIgnoreCase("objectclass")) {
						if (type.equalsIgnoreCase("cn")) {
							// cn fills PR_ENTRY_NAME rather than a property of its own.
							m_entryname = adaptString(vals[vals.length-1]);
							setProp(PR_ENTRY_NAME, m_entryname);
						}
					else {

						iPropId = registerPropLOV(iPropId, type);

						if (!AdminProp.isPropArray(iPropId)) {
							if (DEBUG)
								debugMessageLn("property id is not for array value");
							registerProp(iPropId, type, type);
							setProp(iPropId, adaptString(vals[vals.length-1]));
						} else {
							if (DEBUG)
								debugMessageLn("property id is for array value");
							String[] newVals = new String[vals.length];
							for (k=0 ; k < vals.length; k++) {
								if (DEBUG)
									debugMessageLn("\tval["+k+"]='"+adaptString(vals[k])+"'");
								newVals[k] = adaptString(vals[k]);
							}
							registerProp(iPropId, type, type);
							setProp(iPropId, newVals);
						}
						// Records which optimizeattrs entries were seen. The match is a substring
						// test on the lowercased type, so any type containing one of those names
						// counts.
						for (k=0; k < len; k++) {
							if (type.toLowerCase().indexOf(optimizeattrs[k]) >= 0) {
								ids.addElement(new Integer(k));
							}
						}

						parseAttributeUnits(type, iPropId);
					}
				}
				} catch (PropertyException e) {
					unexpectedException(e);
				}
			}
		}

		// Registers each expected name not seen above, with no value set. For example, if only
		// orclskewedattribute came back, the other two names are still registered and passed
		// through registerPropLOV.
		for (i=0;i < len; i++) {
			boolean found = false;
			for (j=0; j < ids.size(); j++) {
				int idVal = ((Integer)ids.elementAt(j)).intValue();
				if (idVal == i) {
					found = true;
					break;
				}
			}
			if (!found) {
				iPropId = m_parent.getAttrPropId(optimizeattrs[i]);
				iPropId = registerPropLOV(iPropId, optimizeattrs[i]);
				registerProp(iPropId, optimizeattrs[i], optimizeattrs[i]);
				parseAttributeUnits(optimizeattrs[i], iPropId);
			}
		}
	}

    public void parseAttributeUnits(String type, int propID)
    {
    }

	/**
	 * Only orcltlimitmode gets a list of values. It is built from tlimitMap, so stored codes "0"
	 * and "1" map to their display labels. Any other name returns propId unchanged.
	 */
	int registerPropLOV(int propId, String attrName) {

		if (attrName.equalsIgnoreCase("orcltlimitmode")){
			Hashtable hashtable = new Hashtable();
				for (int i = 0; i < tlimitMap.length; i++)
					hashtable.put(tlimitMap[i][0], tlimitMap[i][1]);
			registerPropListOfValues(propId, hashtable);
			return propId;

		}
		else
			return propId;
	}

    public void update(Object[] vals)
    {
    	m_attributes = vals;
    	parseAttributes(vals);
    	update();
    }

    public boolean alwaysUseDisplayName()
    {
    	// should order them according to the sequence in the attributes
    	// instead of the alphabetical sequence of attribute names
    	return true;
    }

    public boolean validAttributePropId(Integer propId)
    {
    	// if the property Id is already defined in the view, don't process as part of extra attributes
    	return m_parent.validAttributePropId(propId);
    }

    // clean up
    public void cleanup()
    {
        super.cleanup();
    }

	/**
	 * Clears the parent's error message first, so a message read afterwards comes from this
	 * lookup. A failed lookup is rethrown as a PropertyException.
	 */
	private void loadOptimizeEntry() throws PropertyException
	{
		boolean DEBUG = Root.debugPwdMgmt;

		debugMessageLn("loadOptimizeEntry()......  dn is "+m_dn);

		m_parent.setErrorMessage("");
		try {
		m_parent.m_serverAccess.findObject(m_dn, null, this);
		} catch (Exception e) {
			if (DEBUG)
				debugMessageLn(e.getMessage());
			throw new PropertyException(e);
		}

		String message = m_parent.getErrorMessage();
		if (!message.equals("") && DEBUG) {
			debugMessageLn(message);
		}
	}

	public void setAttrs(Object[] vals) {
		m_attributes = vals;
		parseAttributes(vals);
		m_bInitializing = false;
	}

	/**
	 * Sends null values for every visible property, and only for popup editors. Errors are
	 * ignored, so cancelling never fails.
	 */
	public void editorCancel(boolean bPopup) {
		// if any properties were modified, notify
		// of "cancel-set" for the user interface to
		// replace any display values

		if (bPopup) {
			try {
				int[] propIds = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
				sendAdminPropertyChangeEvents(propIds, null);
			} catch (Exception e) { }
		}
	}

	/**
	 * Attribute names that are registered whether or not the server returns them.
	 */
	static String[] optimizeattrs = {"orclskewedattribute" , "orclldapconntimeout","orclecachemaxentsize"};
	static final int PR_ENTRY_NAME = 1454081;
    private static final String OPT_DN="cn=dsaconfig,cn=configsets,"+
										"cn=oracle internet directory";

    static String[][] tlimitMap =
    {
        {"0",    LDAPLang.getStrAccurate()},
        {"1",    LDAPLang.getStrApproximate()}
    };

	String m_entryname;
}
