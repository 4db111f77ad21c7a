/*
 * Turns one LDAP entry's attributes into editable properties and offers create and delete commands
 * on that entry. parseAttributes shows the cn value as the entry name. It registers every other
 * attribute as a single or array property. It then registers any of the four names in
 * auconstraintattrs that the entry lacks. registerPropLOV attaches a fixed scope list to
 * orcluniquescope and an entry selector to orcluniquesubtree. delete removes the entry from the
 * server, then from the owning AUConstraints list.
 */
package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class AUConstraint extends Entry
{
    /**
     * Carries the cn value set in parseAttributes; registered with its label in registerMessages.
     */
    static final int PR_ENTRY_NAME = 0x163001;
    static final String [] AUCONSTRAINT_OBJECTCLASSES =
	new String [] { "orclUniqueConfig", "top"};

    static  final String CN_ATTR_TYPE = "cn";
    static  final String UNIQUEDN_ATTR_TYPE = "orcluniquesubtree";

    String m_entryname = null;
    /**
     * Owning list: delete removes this entry from it, and create hands it to NewAUConstraint.
     */
    AUConstraints m_holder = null;

    public AUConstraint()
    {
	super();
    }

    /**
     * The setProp calls made while parsing happen before m_bInitializing is cleared. m_holder is
     * not yet set during the parse.
     */
    public AUConstraint(Root parent, String dn, String rdn, Object [] attrs,
			AUConstraints holder)
    {
	super(parent, null, dn, attrs, false);
	parseAttributes(attrs);
	unregisterProp(m_parent.getAttrPropId("dn"));
	m_holder = holder;
	m_bInitializing = false;
    }

    int m_subscriberdnlistPropId;

    public void registerMessages()
    {
	super.registerMessages();
	registerProp(PR_ENTRY_NAME,
		     LDAPLang.getStrAUConstraintEntryName(),
		     LDAPLang.getStrAUConstraintEntryName());

    }

    public Object getProp(int id) throws PropertyException
    {
	switch (id)
	{
        case PR_DISPLAY_NAME:
	  return m_entryname;
	case PR_HELP_TOPIC: // help context
	  return "ods_cs_Attribute_Uniqueness_Constraint_Window";
	case PR_HELP_BASE_FILE_NAME:
	  return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME:
	  return RootList.getEMHelpBaseFileName();
	case 1638408: // icon
	  return "images/auniqconst.gif";
	case PR_EDITOR_TITLE: // title
	{
	    return LDAPLang.getStrAUConstraint();
	}
	case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
	    return new Integer(100);
	case PR_STATUS:
	    return new Integer(4096);
	// A single "General" page showing the display name, the status and this entry's command list.
	case PR_TAB_OBJ_LIST: // editor pages
	  IAdminProp [] editPages = new IAdminProp[1];
	  int pageid[] = new int[] { PR_DISPLAY_NAME, PR_STATUS,
				  PR_COMMAND_LIST};
	  Object pagevals[] = new Object[] { LDAPLang.getStrGeneral(),
					     new Integer(0x2000), null};
	  editPages[0] =  new AdminPropView(this, pageid,
					    pagevals);
	  return editPages;

	case PR_COMMAND_LIST: // commands
	  IAdminProp [] cmd = new  IAdminProp[2];
	  int index = 0;
	  cmd[index++] =
	    new CommandProp(this, -8, LDAPLang.getStrCreateLabel1(),
			    LDAPLang.getStrCreateDescp3(), "images/create.gif");
	  cmd[index++] =
	    new CommandProp(this,  -9, LDAPLang.getStrAccessDeletePlbl(),
                          LDAPLang.getStrDelDescp(), "images/delete.gif");
          // index-1 here is the delete command, so only delete asks for confirmation.
          cmd[index-1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete());
	  return cmd;
	default:
	  return super.getProp(id);
	}
    }

    public void setProp(int id, Object val) throws PropertyException
    {
	super.setProp(id, val);
    }


    /**
     * -9 deletes and returns null. -8 returns a new NewAUConstraint bound to the same root and
     * holder. Any other id returns null.
     */
    public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
    {
	int id = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();
	switch (id)
	{
	case -9: // delete
	  delete();
	  break;
	case -8: // create
	  return new NewAUConstraint(m_parent, m_holder);
	} // switch
        return (null);
    }

    /**
     * The position of each name is what presentIndexes records during parsing.
     */
    static  String []  auconstraintattrs =  {
	"orcluniqueattrname",
        "orcluniquescope",
	"orcluniquesubtree",
        "orcluniqueobjectclass"};

    /**
     * Each attribute's type and values come from the server access layer. Property-registration
     * failures for one attribute are reported and the loop moves on to the next. After the loop,
     * every constraint attribute not seen gets an empty registered property.
     */
    public void parseAttributes(Object [] attrs) {

	boolean debug = Root.debugAUConstraints;
	setDebug(debug);
	debugMessageLn("parseAttributes() start...");

	Vector presentIndexes = new Vector();
	String attrType, attrValArr[], attrDispNm;
	int propID;
	int len = auconstraintattrs.length;
	if (attrs != null)
	{
	    for (int x = 0; x < attrs.length; x++)
	    {
	      try
	      {
		attrType = m_parent.m_serverAccess.getType(attrs[x]);

		debugMessageLn("type='"+attrType+"'");
		attrDispNm = m_parent.getAttrDisplayNameReal(attrType);
		propID = m_parent.getAttrPropId(attrType);
		debugMessageLn("iPropId="+propID);
		attrValArr =  m_parent.m_serverAccess.getValues(attrs[x]);

		debugMessageLn("vals.length="+attrValArr.length);
		if (attrType.equalsIgnoreCase("objectClass"))
		    continue;
		if (attrType.equalsIgnoreCase(CN_ATTR_TYPE)) {
		    // Only the last value is kept: cn values ["a","b"] give the name "b".
		    m_entryname = adaptString(attrValArr[attrValArr.length -1]);
		    setProp(PR_ENTRY_NAME, m_entryname);
		}
		else {
		    int registeredId = registerPropLOV(propID,  attrType);
		    // Single-valued property ids take the last value. Array ids take every value, each
		    // passed through adaptString.
		    if (AdminProp.isPropArray(registeredId) == false) {
			if (debug) debugMessageLn("property id is not for array value");
			registerProp(registeredId, attrType, attrType);
			setProp(registeredId, adaptString(attrValArr[attrValArr.length-1]));
		    }
		    else {
			if (debug) debugMessageLn("property id is for array value");
			String [] xArray = new String[attrValArr.length];

			for (int y = 0; y < attrValArr.length; y++) {
			    if (debug) debugMessageLn("\tval["+ y +"]='"+adaptString(attrValArr[y])+"'");
			    xArray[y] = adaptString(attrValArr[y]);
			}
			registerProp(registeredId, attrType, attrType);
			setProp(registeredId, xArray);
		    }
		    for (int i=0; i<len ; i++) {
			// Matching is a substring test on the lowercased type. For example, "orclUniqueScope"
			// becomes "orcluniquescope" and records index 1.
			if (attrType.toLowerCase().indexOf(auconstraintattrs[i])>=0) {
			    presentIndexes.addElement(new Integer(i));
			}
		    }
		}
	      }
	      catch(PropertyException ex)
	      { unexpectedException(ex);  }
	    }
	}
	// register the constraint attributes the entry does not have yet
	for (int j=0; j<len; j++) {
	    // Example: an entry with only orcluniqueattrname leaves indexes 1 to 3 unfound, so those
	    // three are registered without values.
	    boolean bFound = false;
	    for (int k=0; k<presentIndexes.size(); k++) {
		int posn = ((Integer) presentIndexes.elementAt(k)).intValue();
		if (posn == j) {
		    bFound = true;
		    break;
		}
	    }
	    if (bFound == false) {
		int prop=0;
		prop=m_parent.getAttrPropId(auconstraintattrs[j]).intValue();

		prop=registerPropLOV(prop, auconstraintattrs[j]);

		registerProp(prop,    auconstraintattrs[j],
			     auconstraintattrs[j]);
	    }
	}
    }

    /**
     * Keys and values are identical, so the stored value is the shown scope word.
     */
    static  String [][] scopeMap = { {"base", "base"},
                          {"onelevel",  "onelevel"},
                          {"sub",  "sub"},};

    /**
     * Returns the id unchanged. It only adds a list of values for the scope and subtree
     * attributes. Any other type is returned without a list.
     */
    int registerPropLOV (int prop, String attrType) {
      if (attrType.equalsIgnoreCase("orcluniquescope")) {
            Hashtable scopeTable = new Hashtable();
            for (int i = 0; i < scopeMap.length; i++)
                scopeTable.put(scopeMap[i][0], scopeMap[i][1]);

            registerPropListOfValues(prop,  scopeTable);
	    return prop;
      }
      else if (attrType.equalsIgnoreCase("orcluniquesubtree")){
	// If configuring the selector fails, the failure is reported, and the selector is still
	// registered as the value list.
	EntrySelector dnArrayMap = new EntrySelector(m_parent);
        try {
	    dnArrayMap.setProp(PR_FINDER_STATUS, new Integer(1));
	    dnArrayMap.setProp(EntrySelector.PR_RESET_RESULTS, new Boolean(true));
        } catch (Exception ex) {
	    unexpectedException(ex);
	}
	registerPropListOfValues(prop,  dnArrayMap);
	return prop;
      }
      return prop;
    }

    /**
     * Replaces the stored attributes and reparses them before refreshing the display.
     */
    public void update(Object [] attrs)
    {
	m_attributes = attrs;
	parseAttributes(attrs);
	update();
    }


    /**
     * The server delete runs first. On failure it throws the root's error message, and the entry
     * stays in its holder. makeInvalid runs on success whether or not there is a holder.
     */
    public void delete() throws PropertyException {
        if (m_parent.deleteEntry(this) == false)
	  throw new PropertyException(m_parent.getErrorMessage());
	if (m_holder  != null)
	   m_holder.removeChild(this);
	   makeInvalid();
    }

    public boolean alwaysUseDisplayName() {
	return true;
    }

    public boolean validAttributePropId(Integer iProp)
    {
      return m_parent.validAttributePropId(iProp);
    }

    public void cleanup()
    {
	super.cleanup();
    }


} // AUConstraint
