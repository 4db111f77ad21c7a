/*
 * Builds one purge job entry's editor properties from the raw attributes read from the server,
 * first in the constructor and again in update(Object[]), both through parseAttributes. Each
 * attribute type is turned into a property ID by the parent Root's getAttrPropId. getProp answers
 * display, help and layout queries with a single General page and one create command. doCommand
 * turns that command into a NewGarbageColl that shares this entry's Root and holder.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Editor node for one garbage collector (purge job) entry under cn=purgeconfig. It is held by a
 * GarbageColls list.
 */
public class GarbageColl extends Entry
{
    /**
     * Property ID under which each parsed cn value is registered and stored; getProp answers
     * PR_DISPLAY_NAME from m_entryname, not from this property.
     */
    static final int PR_ENTRY_NAME = 0x163001;
    static final String [] GARBAGECOLL_OBJECTCLASSES =
	new String [] { "orclPurgeConfig", "top"};

    /**
     * Registered at the end of every parseAttributes call, even when attrs is null, so all
     * thirteen purge properties exist. Each name needs an ID from the parent's getAttrPropId,
     * because the result is unboxed with no null check.
     */
    static  String []  garbagecollattrs =  {
	"orclpurgebase", "orclpurgestart", "orclpurgeexpire", "orclpurgeinterval",
	"orclpurgefilter", "orclpurgetargetage", "orclpurgeenable", "orclpurgetransize",
	"orclpurgefileloc", "orclpurgefilename", "orclpurgedebug", "orclpurgenow",
	"orclpurgeschedule"};

    /**
     * Holds the last cn value parsed; it stays null until a cn attribute arrives and is returned
     * as the display name.
     */
    String m_entryname = null;
    GarbageColls m_holder = null;

    public GarbageColl()
    {
	super();
    }

    public GarbageColl(Root parent, String dn, String rdn, Object [] attrs,
			GarbageColls holder)
    {
	super(parent, null, dn, attrs, false);
	parseAttributes(attrs);
	// Drops the dn property that the Entry constructor set up, so it is not among this node's
	// properties.
	unregisterProp(m_parent.getAttrPropId("dn"));
	m_holder = holder;
	// Cleared only after parsing, so every setProp above runs while the entry is still marked as
	// initializing.
	m_bInitializing = false;
    }

    public void registerMessages()
    {
	super.registerMessages();
	registerProp(PR_ENTRY_NAME,
		     LDAPLang.getStrGarbageCollEntryName(),
		     LDAPLang.getStrGarbageCollEntryName());
    }

    public Object getProp(int id) throws PropertyException
    {
	switch (id)
	{
        case PR_DISPLAY_NAME:
	  return m_entryname;
	case PR_HELP_TOPIC: // help context
	  return "garbage_collection";
	case PR_HELP_BASE_FILE_NAME:
	  return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME:
	  return RootList.getEMHelpBaseFileName();
	case 1638408: // icon
	  return "images/garbagecoll.gif";
	case PR_EDITOR_TITLE: // title
	  return LDAPLang.getStrGarbageColl();
	case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
	    return new Integer(100);
	case PR_STATUS:
	    return new Integer(4096);
	case PR_TAB_OBJ_LIST: // editor pages
	  // Describes a single page, labelled General, that shows the display name, status and command
	  // list.
	  return new IAdminProp[] { new AdminPropView(this,
	      new int[] { PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST},
	      new Object[] { LDAPLang.getStrGeneral(), new Integer(0x2000), null}) };
	case PR_COMMAND_LIST: // commands
	  IAdminProp [] cmd = new  IAdminProp[1];
	  // The ID -8 is the only one doCommand acts on; any other command ID gives null.
	  cmd[0] = new CommandProp(this, -8, LDAPLang.getStrCreateLabel1(),
			    LDAPLang.getStrCreateDescp3(), "images/create.gif");
	  return cmd;
	default:
	  return super.getProp(id);
	}
    }

    public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
    {
	switch (((Integer)cmd.getProp(PR_CMD_ID)).intValue())
	{
	case -8: // create
	  return new NewGarbageColl(m_parent, m_holder);
	}
        return (null);
    }

    /**
     * objectClass is skipped and cn becomes the entry name; the other attributes are registered
     * as single or array properties. The purge attributes the entry lacks are registered without
     * a value.
     */
    public void parseAttributes(Object [] attrs) {
	setDebug(Root.debugGarbageColls);
	for (int x = 0; attrs != null && x < attrs.length; x++)
	{
	  try
	  {
	    String attrType = m_parent.m_serverAccess.getType(attrs[x]);
	    String[] vals = m_parent.m_serverAccess.getValues(attrs[x]);
	    debugMessageLn("type='"+attrType+"'");
	    if (attrType.equalsIgnoreCase("objectClass") || vals == null)
		continue;
	    if (attrType.equalsIgnoreCase("cn")) {
		// With several cn values the last one wins: values {a, b} give the entry name b.
		m_entryname = adaptString(vals[vals.length -1]);
		setProp(PR_ENTRY_NAME, m_entryname);
		continue;
	    }
	    int propID = m_parent.getAttrPropId(attrType).intValue();
	    registerProp(propID, attrType, attrType);
	    // Array properties keep every value in order, while single-valued ones keep only the last
	    // value, as cn does.
	    if (isPropArray(propID)) {
		String [] xArray = new String[vals.length];
		for (int y = 0; y < vals.length; y++)
		    xArray[y] = adaptString(vals[y]);
		setProp(propID, xArray);
	    }
	    else
		setProp(propID, adaptString(vals[vals.length-1]));
	  }
	  catch(PropertyException ex)
	  { unexpectedException(ex);  }
	}
	for (int j = 0; j < garbagecollattrs.length; j++) {
	    registerProp(m_parent.getAttrPropId(garbagecollattrs[j]).intValue(),
			 garbagecollattrs[j], garbagecollattrs[j]);
	}
    }

    public void update(Object [] attrs)
    {
	// Stored before reparsing, so the inherited update() that follows runs after m_attributes
	// holds the new array.
	m_attributes = attrs;
	parseAttributes(attrs);
	update();
    }

    public boolean alwaysUseDisplayName() {
	return true;
    }
} // GarbageColl
