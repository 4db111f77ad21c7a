/*
 * Exposes the static debug switches of Root as Boolean properties so that a property-based admin
 * view can show and change them. Each PR_DEBUG key maps to one Root field in both getProp, which
 * wraps the current value, and setProp, which writes it, and registerMessages gives each key its
 * label; all other keys go to AdminProp. Because the state lives in static fields, a change made
 * through any instance takes effect at once for all code reading those flags, and saveChanges has
 * nothing to store.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * <P>
 * This class is used to store and display the Debug Flags.
 * <P>
 */
class ldapDebugFlags extends AdminProp
{
	/**
	 * Thirteen consecutive keys, 8400896 through 8400908; adding a flag means adding a case to
	 * getProp and setProp and a registerProp call in registerMessages.
	 */
	static final int PR_DEBUG_ALL = 8400896;
	static final int PR_DEBUG_DIRTREE = 8400897;
	static final int PR_DEBUG_SERVERACCESS = 8400898;
	static final int PR_DEBUG_LOADSCHEMA = 8400899;
	static final int PR_DEBUG_SAVEENTRY = 8400900;
	static final int PR_DEBUG_DELETEENTRY = 8400901;
	static final int PR_DEBUG_CONFMGMT = 8400902;
	static final int PR_DEBUG_ACCESSITEMENTRY = 8400903;
	static final int PR_DEBUG_SAVEATTRIBUTE = 8400904;
	static final int PR_DEBUG_SAVEOBJECTCLASS = 8400905;
	static final int PR_DEBUG_SEARCHENTRY = 8400906;
	static final int PR_DEBUG_SAVEACI = 8400907;
	static final int PR_DEBUG_AUDITLOG = 8400908;
 
	
	public ldapDebugFlags ()
	{
		super ();
	}

	/**
	 * Initializes this object's properties
	 */
	public void initProps () throws PropertyException
	{
		
		// None of these keys is a debug key, so each call takes the default branch to
		// super.setProp; the int literals are boxed to Integer.
		this.setProp (PR_STATUS, 8192);

		this.setProp(PR_DISPLAY_NAME, "OID");
		this.setProp (PR_GRID_VIEW_INSET_LEFT, 100);
		
	}

	/**
	 * This method is used to save changes to the property 
	 */
	public void saveChanges (int reason)  throws SaveChangeException 
	{

	}

	
	/**
	 * Returns the value of the object's property
	 * 
	 */
	public Object getProp (int prop) throws PropertyException 
	{
	 Object value = null;
		switch (prop)
		{
			case PR_DEBUG_ALL:
				// The ternary yields the shared Boolean constants rather than new objects, and the
				// flag is read at call time, so the result reflects any change made elsewhere
				// since.
				value = (oracle.ldap.admin.Root.DEBUG? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_DIRTREE:
				value = (oracle.ldap.admin.Root.debugDirTree? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_SERVERACCESS:
				value = (oracle.ldap.admin.Root.debugServerAccess? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_LOADSCHEMA:
				value = (oracle.ldap.admin.Root.debugLoadSchema? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_SAVEENTRY:
				value = (oracle.ldap.admin.Root.debugSaveEntry? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_DELETEENTRY:
				value = (oracle.ldap.admin.Root.debugDeleteEntry? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_CONFMGMT:
				value = (oracle.ldap.admin.Root.debugConfMgmt? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_ACCESSITEMENTRY:
				value = (oracle.ldap.admin.Root.debugAccessItemEntry? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_SAVEATTRIBUTE:
				value = (oracle.ldap.admin.Root.debugSaveAttribute? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_SAVEOBJECTCLASS:
				value = (oracle.ldap.admin.Root.debugSaveObjectClass? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_SEARCHENTRY:
				value = (oracle.ldap.admin.Root.debugSearchEntry? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_SAVEACI:
				value = (oracle.ldap.admin.Root.debugSaveACI? Boolean.TRUE:Boolean.FALSE);
				break;
			case PR_DEBUG_AUDITLOG:
				value = (oracle.ldap.admin.Root.debugAuditLog? Boolean.TRUE:Boolean.FALSE);
				break;
			default:
				// Unknown keys, including the status and display-name keys set in initProps, are
				// answered by AdminProp.
				value = super.getProp(prop);
		}

		return (value);
	}

	/**
	 * Assigns a value to the object's property.
	 * 
	 * @param prop the property code.
	 */
	public void setProp (int prop, Object value) throws PropertyException
	{
		switch (prop)
		{
			case PR_DEBUG_ALL:
				// The value must be a Boolean: null throws NullPointerException and another type
				// ClassCastException. Example: setProp(PR_DEBUG_SAVEACI, Boolean.TRUE) sets
				// Root.debugSaveACI, and getProp on that key then returns Boolean.TRUE from any
				// instance.
				oracle.ldap.admin.Root.DEBUG = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_DIRTREE:
				oracle.ldap.admin.Root.debugDirTree = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_SERVERACCESS:
				oracle.ldap.admin.Root.debugServerAccess = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_LOADSCHEMA:
				oracle.ldap.admin.Root.debugLoadSchema = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_SAVEENTRY:
				oracle.ldap.admin.Root.debugSaveEntry = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_DELETEENTRY:
				oracle.ldap.admin.Root.debugDeleteEntry = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_CONFMGMT:
				oracle.ldap.admin.Root.debugConfMgmt = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_ACCESSITEMENTRY:
				oracle.ldap.admin.Root.debugAccessItemEntry = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_SAVEATTRIBUTE:
				oracle.ldap.admin.Root.debugSaveAttribute = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_SAVEOBJECTCLASS:
				oracle.ldap.admin.Root.debugSaveObjectClass = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_SEARCHENTRY:
				oracle.ldap.admin.Root.debugSearchEntry = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_SAVEACI:
				oracle.ldap.admin.Root.debugSaveACI = ((Boolean)value).booleanValue();
				break;
			case PR_DEBUG_AUDITLOG:
				oracle.ldap.admin.Root.debugAuditLog = ((Boolean)value).booleanValue();
				break;
			default:
				super.setProp (prop,value);
		}
	}

	/**
	 * Registers the object's messages
	 * 
	 */
	public void registerMessages()
	{
		// Parent messages are registered first; each flag then gets its short label and an empty
		// description.
		super.registerMessages ();
		registerProp (PR_DEBUG_ALL, "General", "");
		registerProp (PR_DEBUG_DIRTREE, "DirTree", "");
		registerProp (PR_DEBUG_SERVERACCESS, "ServerAccess", "");
		registerProp (PR_DEBUG_LOADSCHEMA, "LoadSchema", "");
		registerProp (PR_DEBUG_SAVEENTRY, "SaveEntry", "");
		registerProp (PR_DEBUG_DELETEENTRY, "DeleteEntry", "");
		registerProp (PR_DEBUG_CONFMGMT, "ConfMgmt", "");
		registerProp (PR_DEBUG_ACCESSITEMENTRY, "AccessItemEntry", "");
		registerProp (PR_DEBUG_SAVEATTRIBUTE, "SaveAttribute", "");
		registerProp (PR_DEBUG_SAVEOBJECTCLASS, "SaveObjectClass", "");
		registerProp (PR_DEBUG_SEARCHENTRY, "SearchEntry", "");
		registerProp (PR_DEBUG_SAVEACI, "SaveACI", "");
		registerProp (PR_DEBUG_AUDITLOG, "AuditLog", "");

	}
}
