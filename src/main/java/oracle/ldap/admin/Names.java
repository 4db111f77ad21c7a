/*
 * Keeps the list of attribute names shown in the admin tree and table, each as a Name pairing the
 * raw attribute name with a readable display name. A display name comes from the defaults table,
 * whose hex codes are parsed into message ids, or, when no row matches, from addName, which
 * derives a capitalized, spaced form of the raw name. addAttributeList fills the list from
 * Attribute objects, and getPropNameReal and getAttrNameReal translate between the two kinds of
 * name. m_namesMap caches entries by attribute name, so addAttributeList adds each name once.
 * While the static USE_DISPLAY_NAME is false, getPropName and getAttrName return their input
 * unchanged.
 */
package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.PropertyException;

public class Names extends List {

public void registerMessages()
  {
 super.registerMessages();
 for (int iCounter = 0; iCounter < defaults.length; iCounter++ )
 {
   // Registers each hex code string under its parsed id, the same id that getMessage is later
   // called with.
   registerMessage(getPropId(defaults[iCounter][1]),defaults[iCounter][1]);
 }
  }

/**
 * Static, so the setting is shared by every Names instance.
 */
public static boolean USE_DISPLAY_NAME = false; /* control whether the name is replacable or not*/

/**
 * Keys are attribute names exactly as given, and Hashtable lookups are case-sensitive, so "cn" and
 * "CN" take separate keys.
 */
Hashtable		m_namesMap = new Hashtable();	// stores name -> Name as a cache
static final int	SEMICOLON = (int)';';






/**
 * Each row pairs an attribute name with a hex code that getPropId parses into a message id; for
 * example, "10405a" becomes 0x10405a. Lookups scan in order and stop at the first case-insensitive
 * match, so for "orclexcludednamingcontexts", which appears twice, the first row wins. Some rows
 * share a code.
 */
static final String [][] defaults = {


    	{"oc","104000"} , {"cn","104001"} , {"c","104002"} , {"dn","104003"} , {"st","104004"} ,
	{"postalcode","104005"} , {"altServer","104006"} , {"labeleduri","104007"} ,
	{"hometelephonenumber","104008"} , {"streataddress","104009"} , {"roomnumber","104010"} ,
    	{"userpassword","104011"} , {"telephonenubmer","104012"} , {"givenname","104013"} ,
	{"l","104014"} , {"sn","104015"} , {"accessdirective","104016"} , {"namingcontexts","104017"} ,
	{"subaclsubentry","104018"} , {"subschemasubentry","104019"} , {"orclSizeLimit","104020"} ,
    	{"orclGuName","104021"} , {"orclGuPassword","104022"} , {"orclGuConfirmPassword","104023"} ,
	{"orclsslAuthentication","104024"} , {"orclsslEnable","104025"} , {"orclsslWalletURL","104026"} ,
	{"orclsslWalletPasswd","104027"} , {"orclsslWalletConfirmPasswd","104028"} ,
	{"orclsslPort","104029"} , {"orclsslVersion","104030"} ,
    	{"orclDebugLevel","104031"} , {"orcldebugflag","104031"} , {"orclMaxCC","104032"} , {"orclDbType","104033"} , {"orclSuffix","104034"} , {"orclDitRoot","104035"} ,
    	{"orclSuName","104036"} , {"orclSuPassword","104037"} , {"orclSuConfirmPassword","104038"} , {"orclagreementdn","104039"} ,
    	{"orclchangeretrycount","104040"} , {"orclpurgeschedule","104041"} , {"Orclconfigset","104042"} , {"Orclhostname","104043"} , {"orclreplbinddn","104044"} ,
    	{"orclreplbindpassword","104045"} , {"orclreplagreements","104046"} , {"orclexcludednamingcontexts","104047"} , {"orclaci","104048"} , {"orclEntrylevelaci","104049"} ,
    	{"ou","104050"} , {"o","104051"} , {"internationalisdnnumber","104052"} , {"orclagreementid","104053"} ,
    	{"orclsupplierreference","104054"} , {"orclconsumerreference","104055"} , {"orcldirreplgroupDSAs","104056"} ,
    	{"orcldirreplgroupagreement","104057"} , {"orclreplicationprotocol","104058"} , {"orclupdateschedule","104059"} ,
    	{"orclconfigsetnumber","10405a"} , {"orclCatalogEntryDN","10405b"} , {"orclIndexedAttributes","10405c"} , {"orclIndexedAttribute","10405d"} ,
    	{"orclPrName","10405e"} , {"orclPrPassword","10405f"} , {"orclPrConfirmPassword","104060"} , {"orclserverprocs","104061"} ,
    	{"changelog","104070"} , {"changestatus","104071"} , {"orclservermode","104072"} ,{"orcltimelimit","104073"} ,{"orcluseencrypt","104074"},{"orclcryptoscheme","104074"},
      {"subconfigsubentry","104075"}, {"subregistrysubentry","104076"},{"orclthreadspersupplier","104077"},
      {"orclODIPConfigRefreshFlag","104080"},{"orclODIPSynchronizationStatus","104081"},{"orclODIPAgentPassword","104082"},{"orclODIPAgentConfigInfo","104083"},{"orclODIPAgentControl","104084"},
      {"orclODIPLastExecutionTime","104085"},{"orclODIPAttributeMappingRules","104086"},{"orclODIPAgentHostName","104087"},{"orclODIPSynchronizationMode","104088"},{"orclODIPSchedulingInterval","104089"},
      {"orclODIPSyncRetryCount","104090"},{"orclODIPSynchronizationErrors","104091"},{"orclODIPAgentName","104092"},{"orclODIPConDirAccessAccount","104093"},{"orclODIPConDirAccessPassword","104094"},
      {"orclODIPConfigDNs","104095"},{"orclODIPAgentExeCommand","104096"},{"orclODIPConDirLastAppliedChgNum","104097"},{"orclODIPConDirURL","104098"},
      {"orclODIPLastSuccessfulExecutionTime","104099"},{"orclODIPInterfaceType","104100"},{"orcllastappliedchangenumber","104101"},
      {"orclODIPConDirMatchingFilter","104102"},{"orclVersion","104103"},{"orclODIPOIDMatchingFilter","104104"},{"orclsubscriberdisable","104105"},{"orclodipprofiledebuglevel","104106"},
      {"orclnonsslport", "104112"}, {"pwdmaxage", "104113"}, {"pwdlockout", "104114"}, {"pwdlockoutduration", "104115"}, {"pwdmaxfailure", "104116"},{"pwdfailurecountinterval", "104117"},
      {"orcldirectoryversion", "104118"},{"orclupgradeinprogress", "104119"},{"pwdpolicyentry", "104120"},{"orclreplicaid", "104121"},
	{"supportedcontrol", "104122"},{"modifytimestamp", "104123"}, {"modifiersname", "104124"},{"pwdexpirewarning", "104125"}, {"orclChangeLogLife", "104126"},
	{"creatorsname", "104127"}, {"createtimestamp", "104128"},{"pwdaccountlockedtime", "104130"}, {"orclpwdalphanumeric", "104131"},
	{"pwdchangedtime", "104132"}, {"pwdchecksyntax", "104133"}, {"pwdexpirationwarned", "104134"}, {"pwdfailuretime", "104135"},
	{"pwdhistory", "104136"}, {"orclpwdillegalvalues", "104137"}, {"pwdminlength", "104138"}, {"pwdreset", "104139"},
	{"pwdsafemodify", "104140"}, {"orclpwdtoggle", "104141"},{"orclecacheenabled", "104142"}, {"orclecachemaxsize", "104143"},
	{"orclecachemaxentries","104144"}, {"owner","104145"}, {"orclappid","104146"},{"orclpwdverifierparams;authpassword","104147"},
	{"orclpwdverifierparams;orclpasswordverifier","104148"},{"orcldiprepository","104149"}, {"orclenablegroupcache","104150"},
	{"orclmatchdnenabled","104151"}, {"orclHIQSchedule","104152"}, {"orclstatsflag","104153"}, {"orclstatslevel","104154"},
	{"orclstatsperiodicity", "104155"},{"pwdgraceloginlimit", "104156"}, {"supportedldapversion", "104157"},
	{"orclanonymousbindsflag", "104158"},{"servername","104159"}, {"changes","104160"}, {"changenumber","104161"}, {"changetype","104162"},
	{"targetdn","104163"},{"orclpluginname","104164"},{"orclplugintype","104165"},{"orclpluginkind","104166"},{"orclpluginenable","104167"},
	{"orclpluginversion","104168"},{"orclpluginshareliblocation","104169"},{"orclpluginldapoperation","104170"},{"orclplugintiming","104171"},
	{"orclpluginisreplace","104172"},{"orclpluginsubscriberdnlist","104173"},{"orcluniqueattrname","104174"},{"orcluniquescope","104175"},
	{"orcluniquesubtree","104176"},{"orcluniqueobjectclass","104177"}, {"orclpurgebase","104178"}, {"orclpurgestart","104179"}, {"orclpurgeexpire","104180"},
        {"orclpurgeinterval","104181"},{"orclpurgefilter","104182"},{"orclpurgetargetage","104183"},{"orclpurgeenable","104184"},
	{"orclpurgetransize","104185"},{"orclreplicauri","104186"},{"orclreplicasecondaryuri","104187"},{"orclreplicastate","104188"},
	{"orclreplicaversion","104189"},{"orclreplicadn","104190"},{"orclldapconnkeepalive","104191"},{"orclreploraclecontext","104192"},
	{"orclincludednamingcontexts","104193"}, {"orclpwdiplockout","104194"},{"orclpwdiplockoutduration","104195"},{"orclpwdipmaxfailure","104196"},{"pwdinhistory","104197"},
	{"orclskewedattribute","104198"}, {"orclpurgefileloc","104199"}, {"orclpurgefilename","104200"}, {"orclpurgedebug","104201"}, {"orclpurgenow","104202"},
	{"orcltlimitmode","104203"}, {"orclpwdpolicyenable","104204"}, {"orclldapconntimeout","104205"}, {"orclecachemaxentsize","104206"}, {"orcleventlevel","104207"},
	{"orclmaxtcpidleconntime","104208"}, {"orclsimplemodchglogattributes","104209"},
{"orclsaslauthenticationmode","104210"},
{"orclsaslmechanism","104211"}, {"orclsaslcipherchoice","104212"},{"supportedextension","104213"}, {"supportedsaslmechanisms","104214"},
{"orclpluginattributelist","104215"}, {"orclpluginresultcode","104216"}, {"orclpluginentryproperties","104217"}, {"orclpluginrequestgroup","104218"},
{"orclodipbootstrapstatus","104219"},{"seealso","104220"}, {"orclpwdencryptionenable","104221"}, {"orclreplicatype","104222"}, {"orclexcludednamingcontexts","104223"},
{"orclexcludedattributes","104224"},{"orcllegacyoidsyncagent","104225"},{"orcldebugforceflush","104226"},{"operationtime","104227"},	{"pwdmustchange","104228"},
{"displayname","104229"}, {"orclsdumpflag","104230"} ,{"orclindexhints","104231"}

};

/**
 * Parses in base 16: "104000" yields 0x104000 = 1064960; a string that is not hex throws
 * NumberFormatException.
 */
private int getPropId(String s){
   return Integer.valueOf(s,16).intValue();
}
 /**
  * One shared Name, handed to setSampleChild by the constructor of every instance.
  */
 static Name m_sampleName = new Name();

    public Names(Root root, Vector children) {
        super(root, children);
        setSampleChild(m_sampleName);
        try {
            // A PropertyException here is passed to unexpectedException instead of leaving the
            // constructor.
            setProp(PR_DISPLAY_NAME, LDAPLang.getStrDisplayName8());
        } catch (PropertyException e) {
            unexpectedException(e);
        }
    }
    /* n = attribute name; its display name is derived from it */
    void addName(String n, Vector children, boolean bSort) {
	// Callers must also pass a non-empty name, because charAt(0) is read without a length check.
	if(n== null) return;
	StringBuffer 	name = new StringBuffer(n);

	int 		i;

		// Make sure first letter is uppercase if letter
		if (Character.isLowerCase(name.charAt(0)))
			name.setCharAt(0, Character.toUpperCase(name.charAt(0)));

		// Any transition from lowercase to uppercase is
		// assumed to be a word boundary. We insert a space
		// between
		for (i = 1; i < name.length(); ++i) {
			// Example: "orclSizeLimit" becomes "Orcl Size Limit", with a space inserted before the
			// S and before the L.
			if (Character.isUpperCase(name.charAt(i)) &&
				Character.isLowerCase(name.charAt(i - 1))
			) {
				// i++ steps past the inserted space, so the semicolon test and the next iteration
				// see the uppercase letter rather than the space.
				name.insert(i++, ' ');
			}
			// Everything from the first ';' onward is cut, so "orclpwdverifierparams;authpassword"
			// displays as "Orclpwdverifierparams"; the scan starts at index 1, so a ';' at index 0
			// is kept.
			if ((int)name.charAt(i) == SEMICOLON) {
				// Found ';'
				name.setLength(i);
				break;
			}
		}

		// Both branches record the entry in m_namesMap.
		if (!bSort || children.size() == 0) {
			// With sorting off, or when the vector is empty, the entry is appended at the end;
			// otherwise addSorted places it.
			Name newName = new Name(n, name.toString());
			children.addElement(newName);
			// The map key is the raw name n, not the derived display name.
			m_namesMap.put(n, newName);
		} else {
			Name newName = new Name(n, name.toString());
			addSorted(children, newName);
			m_namesMap.put(n, newName);
		}
	}
	void addAttributeList(Vector objs){
		// m_children is created on first use, so a later setChildren always receives a vector.
		if (m_children == null)
			m_children = new Vector();
		// A null objs gives n = 0, so nothing is added.
		for (int i = 0, n = objs != null ? objs.size() : 0; i < n; ++i) {
			Attribute attr = (Attribute)objs.elementAt(i);
			String name;

			try {
				name = attr.getName();
				// An attribute with no name is printed with a stack trace and skipped instead of
				// being added.
				if (name == null) {
					System.out.println("Object has no name i=" + i);
					attr.printDebug(System.out);
					(new Exception("")).printStackTrace();
					continue;
				}
			} catch (PropertyException ne) {
				// A failing getName is reported and only that attribute is skipped, so the rest
				// are still processed.
				unexpectedException(ne);
				continue;
			}

			// Make sure we didn't got it before
			if (m_namesMap.get(name) == null) {
				int	j;

				for (j = 0; j < defaults.length; ++j) {
					// The match ignores case, but the stored Name keeps the table's spelling while
					// the cache is keyed by the attribute's own spelling.
					if (defaults[j][0].equalsIgnoreCase(name)) {
						String nn = getMessage(getPropId(defaults[j][1]));
						Name name1 = new Name(defaults[j][0], nn);
						m_children.addElement(name1);
						m_namesMap.put(name, name1);
						break;
					}
				}

				// j reaching the end means no default matched. The derived name is appended
				// unsorted and cached in m_namesMap.
				if (j == defaults.length) {
					// Not found. Add to children and table
					addName(name, m_children, false);
				}
			}
		}
		// setChildren also fires the tree and table change events, so events are sent only when
		// the list is non-empty.
		if (m_children.size() != 0)
		  setChildren(m_children);
        }

public Object getProp(int propid) throws PropertyException {
    switch (propid) {
    case 1638408: return "images/ldapnames.gif";

    case PR_EDITOR_TITLE: return "Attribute Display Name List";
    case PR_HELP_BASE_FILE_NAME: return RootList.getHelpBaseFileName();
    case PR_HELP_TOPIC:
      return "changing_attribute_type_display_names";
    case PR_EM_HELP_BASE_FILE_NAME:
      return RootList.getEMHelpBaseFileName();

    case PR_ACCESS: return new Integer (3);

    case PR_STATUS:
	// The bits are OR-ed: 0x200000 and 0x40 are always set, 1048576 is added when there are
	// children, and 4 is added when the parent is connected; for example, a connected parent with
	// no children gives 0x200044.
	return new Integer(0x200000 | 0x40
		| (m_children == null || m_children.size() == 0 ? 0 : 1048576)
		| (m_parent.isConnected() ? 4 : 0)
	     );

	// Inherited values

  case PR_COMMAND_LIST: return null;

	}
	return super.getProp(propid);
}

// set values for properties
// propid	identifies the property
// val		value for the property; must be
//		of the same type as the property

public void setProp(int propid, Object val) throws PropertyException {
    switch (propid) {
	// PR_ACCESS and PR_STATUS are computed in getProp, so an attempt to set either is refused with
	// a PropertyException.
	case PR_ACCESS:
	case PR_STATUS:
		throw new PropertyException("Cannot modify a readonly property",
			1,
			propid,
			null);
	}
	super.setProp(propid, val);
}

    public  String  getPropName(int attrId) {
        // Turns the numeric id into an attribute name through the parent, then into its display
        // name through getPropName(String).
        return getPropName(m_parent.getPropIdAttr(new Integer(attrId)));
    }


    public String getAttrName(String attrName){
      if(USE_DISPLAY_NAME == false )
      {
        return attrName;
      }
      return getAttrNameReal(attrName);
    }

    /**
     * Reverse lookup from a display name to an attribute name. It checks the children's
     * m_replaceName ignoring case, then the default messages, and otherwise returns the input
     * unchanged. Unlike getPropNameReal, it never adds entries.
     */
    public String getAttrNameReal(String attrName){
	if(attrName == null)return null;
	// With no children yet, no translation is attempted and the name is returned as given.
	if (m_children == null)return attrName;
	for (int i = 0, n = m_children.size(); i < n; ++i) {
	    Name nn = (Name)m_children.elementAt(i);

	    if (nn.m_replaceName.equalsIgnoreCase(attrName)) {
	       return nn.m_name;
	    }
	}
        // Reached only when no child matched; each default's id is parsed again on every pass.
        for(int j = 0; j < defaults.length; j++){
         if(getMessage(getPropId(defaults[j][1])).equalsIgnoreCase(attrName))
		{
			return defaults[j][0];
		}
	}
      return attrName;
    }


    /**
     * Updates every child whose attribute name matches ignoring case, not only the first; a null
     * name or list leaves everything unchanged, and no change event is sent.
     */
    public void setPropName(String attrName, String pName){
	if(attrName == null)return;
	if (m_children == null)return;
	for (int i = 0, n = m_children.size(); i < n; ++i) {
	    Name nn = (Name)m_children.elementAt(i);

	    if (nn.m_name.equalsIgnoreCase(attrName)) {
	       nn.m_replaceName = pName;
	    }
	}
      return;
    }


    public String getPropName(String attrName){
      if(USE_DISPLAY_NAME == false) return attrName;
      return getPropNameReal(attrName);
    }

    /**
     * Forward lookup from an attribute name to its display name, which adds a Name to m_children
     * when none exists yet.
     */
    public String getPropNameReal(String attrName){
	if(attrName == null)return null;
	if (m_children != null) {
	    for (int i = 0, n = m_children.size(); i < n; ++i) {
		Name nn = (Name)m_children.elementAt(i);

		if (nn.m_name.equalsIgnoreCase(attrName)) {
		   return nn.m_replaceName;
		}
	    }
	}
	// A default row supplies the display name only when m_children exists and the message is
	// non-null; otherwise the break after the first matching row sends the name on to addName.
	for(int j = 0; j < defaults.length; j++){
		if (defaults[j][0].equalsIgnoreCase(attrName)) {
		    if (m_children != null) {
				String nn = getMessage(getPropId(defaults[j][1]));
				if(nn!= null){
		      	Name name1 = new Name(defaults[j][0], nn);
					m_children.addElement(name1);
					// Appended unsorted, in the same way addAttributeList adds defaults.
					m_namesMap.put(attrName, name1);
					return nn;
				}
	      	}
			break;
		}
	}
	// The derived name is stored, but attrName itself is returned. For example, the first call for
	// "employeeType" adds "Employee Type" and returns "employeeType"; a second call finds the
	// child and returns "Employee Type".
	if(m_children!=null)addName(attrName, m_children, true /*sort*/);
      return attrName;
    }


/**
 * Each replacement of the children notifies both the tree view and the table rows with the same
 * vector.
 */
public void setChildren(Vector children) {
	super.setChildren(children);
	sendAdminPropertyChangeEvents(
	    PR_TREE_VIEW_CHILDREN_LIST,
	    m_children);
        sendAdminPropertyChangeEvents(
            PR_TABLE_ROW_LIST,
            m_children);
}
public void cleanup(){
m_namesMap = null;
    // The child count is read and each Name cleared before m_children is nulled, because the loop
    // reads m_children.
    for (int i = 0, cnt = countChildren(); i < cnt; ++i) {
     ((Name)m_children.elementAt(i)).cleanup();
    }
    m_children = null;

    }
}
