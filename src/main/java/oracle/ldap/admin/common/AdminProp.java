package oracle.ldap.admin.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;

/**
 * AdminProp provides the basic class structure for an LDAPAdmin object.  
 * The objective of AdminProp is to
 * provide a convenience class for objects.<BR>It mainly provides
 * extended properties to assist in the naming, manipulation, consistency, and error checking
 * of objects that are within the Delegated Administration and LDAPAdmin suites.<BR>
 */
public class AdminProp implements IAdminProp
{
	/**
	 * If true, admin prop event notifications are displayed on the console as debugging information.
	 * <c>false</c> by default.
	 */
	public static boolean DEBUG_NOTIFICATIONS = false;
     
    // Status codes
    public static final int PR_STR_NOT_CONNECTED = 1065984;
    public static final int PR_STR_CONNECTED = 1065985;
    public static final int PR_STR_CONNECT_FAILED = 1065986;
    public static final int PR_STR_CONNECTING = 1065989;
    public static final int PR_STR_INITIALIZING = 1065987;
    public static final int PR_STR_INIT_FAILED = 1065988;
    public static final int PR_STR_BINDING = 1065990;
    public static final int PR_STR_BINDING_FAILED = 1065991;
    public static final int PR_STR_SHUTING_DOWN = 1065992;
    public static final int PR_STR_SAVING = 1065993;
    public static final int PR_STR_SAVE_FAILED = 1065994;
    public static final int PR_STR_READY = 1065995;
    public static final int PR_STR_LOGGING_OFF = 1065996;
    public static final int PR_STR_SEARCHING = 1065997;

	// Window titles
	public static final int PR_STR_LOGON_TITLE = 1066016;
    public static final int PR_STR_EDITOR_TITLE = 1066017;
    
    // This dummy instance is used to denote a NULL value for a stored key/value pair.
    // The Hashtable does not allow null values
   private static final NullValue m_null_value = new NullValue();

    /**
     * Never handed out: every read maps it back to null.
     */
    private static class NullValue
    {
        private NullValue()
        {
        }
    }

    /**
     * Maps property id to value. Every registered id has an entry, which is the sentinel while the
     * property is unset.
     */
    protected IntHashtable m_Properties;

	protected AdminLang m_lang;

	public boolean m_bModified = false;
	
	public String m_errorMessage = "";
	public String m_statusMessage = "";

	static final int[] initCachePropList =
		{
			PR_ACCESS,
			PR_STATUS,
			PR_DISPLAY_NAME,
			PR_CLASS_NAME,
			PR_CACHE_LEVEL};

	static final int[] initCacheTablePropList =
		{
			PR_TABLE_COLUMN_NAME_LIST,
			PR_TABLE_COLUMN_WIDTH_LIST,
			PR_TABLE_COLUMN_PROP_LIST,
			PR_TABLE_COLUMN_COUNT };

	 /**
	 * List of adminPropertyChange listeners.
	 */
	protected Vector m_adminPropertyChangeListener;
	
	 private int[] m_disabledProperties;
	 private int[] m_groupTitleProperties;
	 private int[] m_syncUpdatedProperties;
	 private int[] m_propertiesWithHiddenLabel;
	 private int[] m_propertiesHidden;
	 
	// Table mapping read access methods to propIds
	private IntHashtable m_readAccessMethods;
	// Table mapping write access methods to propIds
	private IntHashtable m_writeAccessMethods;
	// Parameter list for registered read methods, used internally in register.
	final Class[] m_readMethodParamTypes = new Class[0];
	// table mapping proid to vertical display
	IntHashtable m_dpyHeight;
	IntHashtable m_dpyLength;
	IntHashtable m_dpyWidth;
	// table mapping property to tab pages
	IntHashtable m_propTabPages;
	Vector m_registerTabPages;
	// Table nameing property group
	IntHashtable m_propGroups;
	// Table containing user objects used in layout for property groups
	Hashtable m_groupLayout;
	// Table containing strings for the unites  property is represented in.
	IntHashtable m_units;
	// Contact url
	String m_url;
	// Contains table of list of values registered
	IntHashtable m_lovs;
	// Table of list of affected properties when some property has changed.
	IntHashtable m_affectedPropList;

	/**
	 * Flag used to prevent recursive calls in toString
	 */
	private boolean lockAccessTo_toString = false;

	// Debug state flag
	boolean m_bDebug = false;
	
	static Class integerClass;
	static Class stringClass;
	static Class longClass;
	static Class doubleClass;
	static Class dateClass;
	static Class adminPropInterfaceClass;
	static Class booleanClass;

	public boolean isModified()
	{
		return m_bModified;
	}

	public void setModified(boolean mod)
	{
		m_bModified = mod;
	}

	// Error message information
	public String getErrorMessage()
	{
		return m_errorMessage;
	}

	public void setErrorMessage(String sMessage)
	{
		m_errorMessage = sMessage;
		// The event is fired on every call, even when the message is unchanged.
		sendAdminPropertyChangeEvents(PR_ERROR_MESSAGE, sMessage);
	}

	// Status message information
	public String getStatusMessage()
	{
		return m_statusMessage;
	}

	public void setStatusMessage(String sMessage)
	{
		m_statusMessage = sMessage;
		sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, sMessage);
	}

	public AdminProp()
	{
		m_Properties = new IntHashtable();

		// If this is a AdminLang object, any access to default values will result in a infinte loop.
		if (this instanceof AdminLang)
		{
			return;
		}

		// This runs before registerMessages, which writes through m_lang.
		try
		{
			AdminLang.db.setProp(PR_SET_ADMIN_LANG, this);
		}
		catch (PropertyException e)
		{
			System.out.println("AdminProp::Constructor"
				+ " cannot set  admin language of an object");
		}

		// registerMessages and initProps are overridable and are called from this constructor. An
		// override therefore runs before its own subclass's field initializers have run.
		registerMessages();
		try
		{
			initProps();
		}
		catch (Exception e)
		{
			unexpectedException(e);
		}
	}

	/**
	* Initializes default values of properties.
	*/
	public void initProps() throws PropertyException
	{
	}

	/**
	 * Registers the various basic error message strings
	 */
	public void registerMessages()
	{
		registerProp(PR_PROPERTY_LIST, "PR_PROPERTY LIST", "List of properties available form this object");
		registerProp(PR_VISIBLE_PROPERTY_LIST, "PR_VISIBLE_PROPERTY_LIST", "List of user visible properties available form this object");

		registerProp(PR_ADMIN_LANG, "PR_ADMIN_LANG", "NLS string lookup object");
		registerProp(PR_ACCESS, "PR_ACCESS", "The access bits for this object");
		registerProp(PR_STATUS, "PR_STATUS", "The status bits for this object");
		registerProp(PR_DISPLAY_NAME, "Name", "The user visible names used of this object");

		registerProp(
			PR_TREE_VIEW_CHILDREN_LIST,
			"PR_TREE_VIEW_CHILDREN_LIST",
			"The list of children which should be shown in tree view windows");
		registerProp(PR_TABLE_COLUMN_PROP_LIST, "PR_TABLE_COLUMN_PROP_LIST", "Maximun list of column property ids.");

		registerProp(
			PR_INIT_CACHE_PROP_LIST,
			 "InitCachePropList",
			 "The list of property initially to be cached in client end");
		registerProp(
			PR_INIT_CACHE_TABLE_PROP_LIST,
			 "InitCacheTablePropList",
			 "The list of table property initially to be cached in client end");

		registerProp(PR_CONFIG_PROP_LIST, "Configuration Properties", "The list of properties needed to configure an object.");
		registerProp(PR_ADMPROP_URL, "URL", "The AdminProp URL component of an object.");

		// Status messages
		registerMessage(PR_STR_NOT_CONNECTED, "Not connected");
		registerMessage(PR_STR_CONNECTED, "Connected");
		registerMessage(PR_STR_CONNECT_FAILED, "Connect failed");
		registerMessage(PR_STR_CONNECTING, "Connecting");
		registerMessage(PR_STR_INITIALIZING, "Initializing");
		registerMessage(PR_STR_INIT_FAILED, "Initialization failed");
		registerMessage(PR_STR_BINDING, "Binding");
		registerMessage(PR_STR_BINDING_FAILED, "Bind failed");
		registerMessage(PR_STR_SHUTING_DOWN, "Shutting down");
		registerMessage(PR_STR_SAVING, "Saving");
		registerMessage(PR_STR_SAVE_FAILED, "Save failed");
		registerMessage(PR_STR_READY, "Ready");
		registerMessage(PR_STR_LOGGING_OFF, "Logging off");
		registerMessage(PR_STR_SEARCHING, "Searching");

	}

	/*
	 * Convenience functions to allow retrieve of basic
	 * types without need to release the objectss
	 */
	public boolean getBoolean(int propId) throws PropertyException
	{
		// An unset property reads false; a value of another type throws ClassCastException.
		Boolean obj = (Boolean)getProp(propId);
		if (obj == null)
			return false;
		return obj.booleanValue();
	}

	public int getInt(int propId) throws PropertyException
	{
		// An unset property reads 0; a value of another type throws ClassCastException.
		Integer iobj = (Integer)getProp(propId);
		if (iobj == null)
			return 0;
		return iobj.intValue();
	}

	/**
	 * Return true if the vector contains object.
	 */
	public static boolean vectorContains(Vector vecptr, Object obj)
	{
		return Util.vectorContains(vecptr,obj);
	}

	/**
	 * Return index of object in specified Vector
	 */
	public static int vectorIndexOf(Vector vecptr, Object obj)
	{
		return Util.vectorIndexOf(vecptr,obj);
	}

	/**
	 * Return true if the vector contains object based on ignore case compare
	 */
	public static boolean vectorContainsIgnoreCase(Vector vecptr, String obj)
	{
		return Util.vectorContainsIgnoreCase(vecptr,obj);
	}

	/**
	 * Remove all entries in vecptr which are in vecsub.
	 */
	public static void subtract(Vector vecptr, Vector vecsub)
	{
		Util.subtract(vecptr,vecsub);
	}

	/**
	 * Remove all entries in vecptr which are not in vecinter.
	 */
	public static void intersect(Vector vecptr, Vector vecinter)
	{
		Util.intersect(vecptr,vecinter);
	}

	/**
	 * Case insensitive string compare.
	 */
	public static int compareToIgnoreCase(String src, String dest)
	{
		return Util.compareToIgnoreCase(src,dest);
	}

	public static int addSortedCmp(Object a, Object b)
	{
		return Util.addSortedCmp(a,b);
	}

	public static void addSorted(Vector ptr, IAdminProp dir, int propid)
	{
		Util.addSorted(ptr, dir, propid);
	}

	// Default version to compare  the name property
	public static void addSorted(Vector ptr, IAdminProp dir)
	{
		Util.addSorted(ptr, dir, PR_DISPLAY_NAME);
	}


	/**
	 * Count the number of entries matching the criteria
	 */
	public static int count(Vector ptr, int propid, Object valueObj, int options)
	{
		return Util.count(ptr,propid, valueObj, options);
	}

	public static Object[] findObjects(Vector ptr, int propid, Object valueObj)
	{
		return Util.findObjects(ptr, propid, valueObj);
	}

	/**
	* Retrieve all objects with a given property with
	* a certain value.
	*/
	public static Object[] findObjects(IAdminProp[] ptr, int propid, Object valueObj)
	{
		return Util.findObjects(ptr, propid, valueObj);
	}

	public static Object findObject(Vector ptr, int propid, Object valueObj)
	{
		return Util.findObject(ptr,propid,valueObj);
	}

	/**
	* Retrieve the first objects with a given property with
	* according to the indicated value.
	*/
	public static Object findObject(IAdminProp[] ptr, int propid, Object valueObj)
	{
		return Util.findObject(ptr,propid,valueObj);
	}

	/**
	 * Return true if the IAdminProp keyid propid has a value of valueObj.
	 */
	static boolean keyEqualsValue(IAdminProp ptr, Object valueObj, int propid)
	{
		return Util.keyEqualsValue(ptr,valueObj,propid);
	}

	/**
	 * Sets the object to an invalid state.  The class may have to test for this
	 * before allowing certain actions to proceed.
	 */
	public void makeInvalid()
	{
		// Only an event is sent; nothing is stored under PR_OBJECT_VALID.
		sendAdminPropertyChangeEvents(PR_OBJECT_VALID , Boolean.FALSE);
	}

	/**
	 * This utility method is called to handle changes in the values of a widget
	 * when the widget is to be used in the registeredPropListOfValues.  This
	 * function takes the selection list and stores it in the property of the
	 * object to be set, which is given by the finder prop of finderObj.  Admin
	 * prop values are stored as is; for any other value type the name property
	 * of the selected objects (or the finder value property, if set) is stored.
	 */
	public static void handleLOVNotification(IAdminProp finderObj, boolean bDebug)
		throws SaveChangeException
	{
		handleLOVNotification(finderObj, bDebug, PR_TABLE_SELECTION);
	}

	/**
	 * The selection is written to setObj's PR_FINDER_SELECTION before the finder prop is checked. The value
	 * type is taken from the original finder prop even when the target is redirected. Any
	 * exception, including a failed cast, is rethrown as a SaveChangeException that carries only
	 * the message.
	 */
	public static void handleLOVNotification(IAdminProp finderObj, boolean bDebug, int selectionProp)
		throws SaveChangeException
	{
		try
		{
			// if this is the selection done notification, we have to save the
			// changes made to the given value property.
			IAdminProp[] selection = (IAdminProp[])finderObj.getProp(selectionProp);
			if (selection == null || selection.length == 0)
			{
				if (bDebug)
					System.out.println("AdminDirectory.saveChanges: Selection is null");
				return;
			}

			IAdminProp setObj = (IAdminProp)finderObj.getProp(PR_FINDER_OBJ);
			if (setObj == null)
			{
				if (bDebug)
					System.out.println("AdminDirectory.saveChanges: finder obj is null");
				return;
			}
			// Written before the finder prop is read, so it is stored even when the method returns
			// early below.
			setObj.setProp(PR_FINDER_SELECTION, selection);

			Integer curProp = (Integer)finderObj.getProp(PR_FINDER_PROP);
			if (curProp == null)
			{
				if (bDebug)
					System.out.println("AdminDirectory.saveChanges: finder prop is null");
				return;
			}
			int setProp = curProp.intValue();
			int cbProp = setProp;
			// When the low bit of this flag is set, only the finder object itself is notified
			Integer value = (Integer)finderObj.getProp(PR_FINDER_STATUS);
			if (value != null && (value.intValue() & FINDER_STATUS_NOTIF_CLIENT_ONLY) != 0)
			{
				// After this redirection the write goes to the finder itself under PR_FINDER_VALUE. cbProp
				// keeps the original id for the array decision in the default case.
				setObj = finderObj;
				setProp = PR_FINDER_VALUE;
				if (bDebug)
					System.out.println("AdminDirectory.saveChanges: notif client only");
			}

			int[] propIds = new int[1];
			propIds[0] = setProp;
			// Switches on the type of the original finder prop, not on setProp.
			switch (getPropType(curProp.intValue()))
			{
				case PT_ARR_ADMINOBJ :
					{
						if (bDebug)
							System.out.println("AdminDirectory.saveChanges: val type is adminobj[]");
						IAdminProp[] curVal = (IAdminProp[])setObj.getProp(setProp);

						if (curVal == null || curVal.length == 0)
						{
							if (bDebug)
								System.out.println("AdminDirectory.saveChanges: current vals null");
							setObj.setProps(propIds, new Object[]{selection});
						}
						else
						{
							// count the selected items not already in the current values;
							// for now only compare by pointer values
							int i,j,cnt = 0;
							// Matching is by identity. For example, current [A, B] and selection
							// [B, C] give cnt 1 and the result [A, B, C]. An object listed twice
							// in the selection and absent from the current values is counted and
							// appended twice.
							for (i=0; i< selection.length; i++)
							{
								for (j=0; j< curVal.length && curVal[j] != selection[i]; j++)
								{}
								if (j == curVal.length)
								{
									cnt++;
								}
							}
							// Nothing is written when every selected object is already present.
							if (cnt > 0)
							{
								int m;
								IAdminProp[] newVal = new IAdminProp[cnt+ curVal.length];
								for (i=0; i < curVal.length; i++)
								{
									newVal[i] = curVal[i];
								}
								// This repeats the test of the first pass, so exactly cnt slots
								// are filled, in selection order after the existing values.
								for (j = 0, i=0; i < selection.length; i++)
								{
									for (m=0; m < curVal.length && curVal[m] != selection[i]; m++)
									{}
									if (m == curVal.length)
									{
										newVal[curVal.length + j++] = selection[i];
									}
								}
								setObj.setProps(propIds, new Object[]{newVal});
							}

						}
					}
					break;

				case PT_ADMINOBJ :
					{
						if (bDebug)
							System.out.println("AdminDirectory.saveChanges: val type is adminobj");
						// Each selected object is written in turn. The last one is the value left,
						// and one round of change events fires per object.
						for (int i=0; i < selection.length; i++)
						{
							setObj.setProps(propIds, new Object[]{selection[i]});
						}
					}
					break;

				default :
					{
						if (bDebug)
							System.out.println("AdminDirectory.saveChanges: val type is unknown");
						// This is the property read from each selected object; it is the name when
						// the finder does not say otherwise.
						Integer fnameProp = (Integer)finderObj.getProp(PR_FINDER_SELECTION_PROP);
						if (fnameProp == null)
						{
							fnameProp = new Integer(PR_DISPLAY_NAME);
						}

						Object[] newVal = null;
						// An array value is built when the target is an array, or when the write
						// is redirected, the original is an array and more than one object is
						// selected. Otherwise only the first selected object is used.
						if (isPropArray(setProp)
								|| ((setProp == PR_FINDER_VALUE)
									 && isPropArray(cbProp) && selection.length>1))
						{
							if (bDebug)
								System.out.println("AdminDirectory.saveChanges: setting array finder objs prop");
							newVal = new Object[selection.length];
							Object[] values = new Object[1];
							values[0] = newVal;

							for (int i=0; i < selection.length; i++)
							{
								newVal[i] = selection[i].getProp(fnameProp);
								if (bDebug)
									System.out.println(
										"AdminDirectory.saveChanges: setting finder obj prop "
											+ i
											+ " "
											+ newVal[i]);
							}
							setObj.setProps(propIds, values);
						}
						else
						{
							newVal = new Object[1];
							newVal[0] = selection[0].getProp(fnameProp);
							if (bDebug)
								System.out.println("AdminDirectory.saveChanges: setting finder obj prop " + newVal[0]);
							// newVal already has exactly one slot, so it serves directly as the
							// values array for the single id.
							setObj.setProps(propIds, newVal);
						}
						break;
					}
			}

		}
		catch (Exception e)
		{
			throw new SaveChangeException(e.getMessage());
		}
	}

	/*
	 * Function to populate a hash table with the normal
	 * nls messages used by an AdminProp Object. The messages
	 * are referenced by class name and propid within the
	 *  class.
	 */
	public void registerProp(int propid, String pname, String pdesc)
	{
		if (m_Properties.get(propid) == null)
		{
			// This dummy entry allows us to avoid the
			// NPE hassles of null
			m_Properties.put(propid, m_null_value);
		}

		// Default names
		try
		{
			// Names and descriptions live in m_lang under the id with 0x20000000 or 0x40000000
			// added. getPropName, getPropDescription and unregisterProp use the same keys. m_lang
			// must be set by now, because only PropertyException is caught here.
			m_lang.setProp(propid | PTF_NAME_LOOKUP, pname);
			m_lang.setProp(propid | PTF_DESC_LOOKUP, pdesc);
		}
		catch (PropertyException e)
		{
			System.out.println(
				"AdminProp::registerProp"
					+ " failed class = "
					+ this.getClass().getName()
					+ " PropId = 0x"
					+ Integer.toHexString(propid)
					+ " name='"
					+ pname
					+ "'"
					+ " desc='"
					+ pdesc
					+ "'");
		}
	}

	/**
	 * Register a property and assign it to a property group.
	 */

	public void registerProp(
		int propid,
		String pname,
		String pdesc,
		String pgroup)
	{
		registerProp(propid, pname, pdesc);
		setPropGroup(propid, pgroup);
	}

	public void registerPropOnTabPage(int propId, String propName, String propDesc, String tabPage)
	{
		registerProp(propId, propName, propDesc);
		setPropTabPages(propId, tabPage);
	}

	/*
	 * Function which can be used to remove a property from the AdminProp instance.
	 */
	public void unregisterProp(int propid)
	{
		try
		{
			// For a mandatory id, deleteProp throws before the m_lang entries are deleted, so the
			// name and description stay.
			deleteProp(propid);
			m_lang.deleteProp(propid | PTF_NAME_LOOKUP);
			m_lang.deleteProp(propid | PTF_DESC_LOOKUP);
		}
		catch (PropertyException e)
		{
			System.out.println(
				"AdminProp::unregisterProp"
					+ " failed class = "
					+ this.getClass().getName()
					+ " PropId = 0x"
					+ Integer.toHexString(propid));
		}
	}

	/**
	 * Maps a property to a public field of this object, which is then used
	 * both for reading and for writing the property.
	 */
	public void registerPropField(int propid, String fname)
	{
		if (fname == null)
			return;

		Field f = null;
		try
		{
			// getField finds public fields only, including inherited ones. The same Field serves
			// reads and writes and replaces any read or write method registered earlier for this
			// id.
			f = this.getClass().getField(fname);
		}
		catch (Exception e)
		{
			System.out.println("Didn't get field " + fname + " e=" + e);
		}

		if (f != null)
		{
			if (m_readAccessMethods == null)
				m_readAccessMethods = new IntHashtable();
			m_readAccessMethods.put(propid, f);

			if (m_writeAccessMethods == null)
				m_writeAccessMethods = new IntHashtable();
			m_writeAccessMethods.put(propid, f);
		}
	}

	public void registerPropField(int propid, String pname, String pdesc, String fname)
	{
		registerProp(propid, pname, pdesc);
		registerPropField(propid, fname);
	}

	public void registerPropReadMethod(int propid, String methName)
	{
		if (methName == null)
			return;

		Method m = null;
		try
		{
			// The read method must be public and take no parameters.
			m = this.getClass().getMethod(methName, m_readMethodParamTypes);
		}
		catch (Exception e)
		{
			System.out.println("didn't get read method " + methName + " e=" + e);
		}

		if (m != null)
		{
			if (m_readAccessMethods == null)
				m_readAccessMethods = new IntHashtable();
			m_readAccessMethods.put(propid, m);
		}
	}

	public void registerPropWriteMethod(int propid, String methName)
	{
		if (methName == null)
			return;

		Class[] types = new Class[1];

		// The parameter type of the write method follows from the property type
		switch (getPropType(propid))
		{
			case PT_STRING :
			case PT_TEXT :
			case PT_PASSWORD :
				if (stringClass == null)
					stringClass = classForName("java.lang.String");
				types[0] = stringClass;
				break;

			case PT_INTEGER :
				if (integerClass == null)
					integerClass = classForName("java.lang.Integer");
				types[0] = integerClass;
				break;

			case PT_DATE :
				if (dateClass == null)
					dateClass = classForName("java.util.Date");
				types[0] = dateClass;
				break;

			case PT_ADMINOBJ :
				if (adminPropInterfaceClass == null)
					adminPropInterfaceClass = classForName("oracle.ldap.admin.common.IAdminProp");
				types[0] = adminPropInterfaceClass;
				break;

			case PT_DOUBLE :
				if (doubleClass == null)
					doubleClass = classForName("java.lang.Double");
				types[0] = doubleClass;
				break;

			case PT_BOOLEAN :
				if (booleanClass == null)
					booleanClass = classForName("java.lang.Boolean");
				types[0] = booleanClass;
				break;

			case PT_LONG :
				if (longClass == null)
					longClass = classForName("java.lang.Long");
				types[0] = longClass;
				break;

			// Array types use the array class itself. The admin-object array type looks for an
			// AdminProp[] parameter, while the single admin-object type looks for IAdminProp.
			case PT_ARR_STRING :
				types[0] = new String[0].getClass();
				break;

			case PT_ARR_INTEGER :
				types[0] = new Integer[0].getClass();
				break;

			case PT_ARR_ADMINOBJ :
				types[0] = new AdminProp[0].getClass();
				break;

			case PT_ARR_DOUBLE :
				types[0] = new Double[0].getClass();
				break;

			case PT_ARR_INT :
				types[0] = new int[0].getClass();
				break;

			case PT_ARR_LONG :
				types[0] = new Long[0].getClass();
				break;

			default :
				break;
		}

		// Types not listed above leave types[0] null, and no write method is registered.
		if (types[0] != null)
		{
			Method m = null;
			try
			{
				// getMethod finds public methods only, and the parameter type must match exactly.
				// A setter taking Object, or int for an Integer property, is not found.
				m = this.getClass().getMethod(methName, types);
			}
			catch (Exception e)
			{
				m = null;
			}

			if (m != null)
			{
				if (m_writeAccessMethods == null)
					m_writeAccessMethods = new IntHashtable();
				m_writeAccessMethods.put(propid, m);
			}
			else
			{
				System.out.println(
					"AdminProp.registerProp(): Couldn't find write method\n    "
						+ this.getClass().getName()
						+ "."
						+ methName
						+ "("
						+ types[0]
						+ ");");
			}
		}
		else
		{
			System.out.println(
				"AdminProp.registerProp(): Couldn't determine write method signiture\n    "
					+ this.getClass().getName()
					+ "."
					+ methName
					+ "(?);");
		}
	}

	public void registerProp(
		int propid,
		String pname,
		String pdesc,
		String rgetMethod,
		String rputMethod)
	{
		registerProp(propid, pname, pdesc);
		registerPropReadMethod(propid, rgetMethod);
		registerPropWriteMethod(propid, rputMethod);
	}

	/**
	 * Function which looks up the propid for a property name, first through the
	 * names registered with the AdminLang, then through the PR_ fields of the class.
	 */
	public int getPropIdFromName(String pname)
	{
		try
		{
			// Names match by prefix after canonicalisation. The first visible property, in
			// property-number order, whose registered name starts with the query wins, so a short
			// query matches the first longer name that begins with it. PR_ fields are tried only
			// after that. 0 means not found.
			String compname = getConnonicalPropName(pname);
			Field[] fields = null;
			if (m_lang != null)
			{
				int[] visibleList = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
				if (visibleList != null)
				{
					for (int i=0; i < visibleList.length; i++)
					{
						String langstrName;
						langstrName = (String)m_lang.getProp(visibleList[i] | PTF_NAME_LOOKUP);
						if (langstrName != null)
						{
							langstrName = getConnonicalPropName(langstrName);

							if (langstrName.startsWith(compname))
							{
								return visibleList[i];
							}
						}
					}
				}
			}
			fields = getClass().getFields();
			// this is a potential default find
			for (int i=0; i < fields.length; i++)
			{
				String name = fields[i].getName();
				if (name.startsWith("PR_"))
				{
					try
					{
						if (getConnonicalPropName(name).startsWith(compname))
						{
							// getInt fails for PR_ fields that are not int-compatible, and those
							// are skipped.
							return fields[i].getInt(this);
						}
					}

					catch (Exception e)
					{
					}
				}
			}
		}
		catch (PropertyException e)
		{
		}

		return 0;
	}

	/**
	 * Returns the canonical form of a property name: the PR_ prefix, underscores
	 * and spaces are removed and the name is converted to lower case.
	 */
	public static String getConnonicalPropName(String pname)
	{
		// For example, "PR_TABLE_COLUMN_PROP_LIST" gives "tablecolumnproplist", and "Configuration
		// Properties" gives "configurationproperties". Only an upper-case "PR_" prefix is
		// stripped. isSpaceChar covers Unicode space separators but not tabs or line breaks.
		StringBuffer retBuf = new StringBuffer();
		if (pname.startsWith("PR_"))
		{
			pname = pname.substring(3);
		}
		int i, len = pname.length();
		// remove spaces, the _ and convert to lower case
		pname = pname.toLowerCase();
		char ch;
		for (i=0; i < len ; i++)
		{
			ch = pname.charAt(i);
			if (ch != '_' && !Character.isSpaceChar(ch))
			{
				retBuf.append(ch);
			}
		}

		return retBuf.toString();
	}

	/**
	 * Retrieve the human named property
	 */
	public Object getProp(String sPropId) throws PropertyException
	{
		System.out.println("sPropId = " + sPropId);
		int propId = getPropIdFromName(sPropId);
		if (propId != 0)
		{
			return getProp(propId);
		}
		return null;
	}

	// Set human named property
	public void setProp(String sPropId, Object value) throws PropertyException
	{
		int propId = getPropIdFromName(sPropId);
		if (propId != 0)
		{
			// Convert generic object arrays to the array type the property expects
			switch (getPropType(propId))
			{
				case PT_ARR_INT :
					if (!(value instanceof int[]) && value instanceof Object[])
					{
						int i;
						Object[] objs = (Object[])value;
						int[] ints = new int[objs.length];
						for (i=0; i< objs.length; i++)
						{
							// Every element must be an Integer; a null or any other element
							// throws.
							ints[i] = ((Integer)objs[i]).intValue();
						}
						value = ints;
					}
					break;

				case PT_ARR_INTEGER :
					if (!(value instanceof Integer[]) && value instanceof Object[])
					{
						int i;
						Object[] objs = (Object[])value;
						Integer[] ints = new Integer[objs.length];
						for (i=0; i< objs.length; i++)
						{
							ints[i] = (Integer)objs[i];
						}
						value = ints;
					}
					break;

				case PT_ARR_ADMINOBJ :
					if (!(value instanceof IAdminProp[]) && value instanceof Object[])
					{
						int i;
						Object[] objs = (Object[])value;
						IAdminProp[] props = new IAdminProp[objs.length];
						for (i=0; i< objs.length; i++)
						{
							props[i] = (IAdminProp)objs[i];
						}
						value = props;
					}
					break;

				case PT_ARR_STRING :
					if (!(value instanceof String[]) && value instanceof Object[])
					{
						int i;
						Object[] objs = (Object[])value;
						String[] props = new String[objs.length];
						for (i=0; i< objs.length; i++)
						{
							// toString is used, so elements need not be strings, but they must not
							// be null.
							props[i] = objs[i].toString();
						}
						value = props;
					}
					break;

				default :
					break;
			}

			setProp(propId, value);
		}
	}

	/**
	 * Returns the property associated with a propId.
	 * @param propId The property to be retrieved.
	 * @return The value of the property, null if the property has not been set.
	 */
	public Object getProp(int propId) throws PropertyException
	{
		return ___getProp(propId);
	}

	/**
	 * used to get a property associated with a column of a table
	 */
	public Object getTableProp(int propId, Vector columnDirs) throws PropertyException
	{
		return getTableProp(propId,  columnDirs, null);
	}

	public Object getTableProp(int propId, IAdminProp[] rows, IAdminProp firstRow)
			throws PropertyException
	{
		return getTableProp(propId, null, rows, firstRow);
	}

	public Object getTableProp(int propId, Vector columnDirsVec, IAdminProp firstRow)
			throws PropertyException
	{
		return getTableProp(propId, columnDirsVec, null, firstRow);
	}

	/**
	 * Get a column propery from a table
	 * @param propId The property to be retrieved.
	 * @param columnDirsVec  A vector of columns in the table. Only one of columnsDirs& rows
	 * may be specified.
	 * @param columnDirs An array of columns in the table. Only one of columnsDirs& rows
	 * may be specified.
	 * @param firstRow  This row is used to get the list of columns.
	 * @return The value of the property, null if the property has not been set.
	 */
	public Object getTableProp(int propId, Vector columnDirsVec, IAdminProp[] columnDirs, IAdminProp firstRow)
			throws PropertyException
	{
		// When no first row is given, the first column entry stands in for it.
		if (firstRow == null && columnDirsVec != null && columnDirsVec.size() != 0)
			firstRow = (IAdminProp)columnDirsVec.elementAt(0);
		if (firstRow == null && columnDirs != null && columnDirs.length != 0)
			firstRow = columnDirs[0];

		switch (propId)
		{
			// Get the count based on the input.
			case PR_TABLE_ROW_COUNT :
			{
				int cnt = 0;
				// The array wins over the vector when both are given.
				if (columnDirs != null)
					cnt = columnDirs.length;
				else
					cnt = (columnDirsVec == null? 0 : columnDirsVec.size());

				return new Integer(cnt);
			}

			case PR_TABLE_COLUMN_COUNT :
			{
				int cnt = 0;
				int[] columnProps = (int[])getProp(PR_TABLE_COLUMN_PROP_LIST);
				if (columnProps == null)
				{
					return new Integer(0);
				}
				cnt = columnProps.length;
				return new Integer(cnt);
			}

			// Column names
			case PR_TABLE_COLUMN_NAME_LIST :
			{
				int[] columnProps = (int[])getProp(PR_TABLE_COLUMN_PROP_LIST);
				if (columnProps == null)
					return null;
				if (firstRow != null)
					return firstRow.getPropNames(columnProps);
				return getPropNames(columnProps);
			}

			case PR_TABLE_ROW_LIST :
				 return getProp(PR_TREE_VIEW_CHILDREN_LIST);

			// Column widths
			case PR_TABLE_COLUMN_WIDTH_LIST :
			{
				int[] widths = null;

				// if the prefered width properties are there and none is 0 use them
				int[] widthVals = null;
				if (firstRow != null)
				{
					// The first row's preferred widths are returned as they are only if none is 0.
					// Otherwise they still supply the non-zero entries below, provided their count
					// matches the names.
					widths = widthVals =
						(int[])firstRow.getProp(PR_VISIBLE_PROPERTY_LIST_OF_WIDTH);
					if ((widths != null) && (widths.length != 0))
					{
						for (int i1=0; i1< widths.length; i1++)
						{
							if (widths[i1] == 0)
							{
								widths = null;
								break;
							}
						}
						if (widths != null)
						{
							return widths;
						}
					}
				}

				// Read through getProp, so these are the stored or default names, not the ones
				// built in the PR_TABLE_COLUMN_NAME_LIST case of this method.
				String[] names = (String[])getProp(PR_TABLE_COLUMN_NAME_LIST);
				if (names == null)
					return null;
				if (widthVals != null && names.length != widthVals.length)
					widthVals = null;

				widths = new int[names.length];
				// base width on the names, unless names
				// are somehow not initialized, then
				// use the minimum length stored for
				// the lable lengths.
				for (int a=0; a< names.length; a++)
				{
					if (names[a] == null)
					{
						// Starting widths: a null name gives 4 and a name starting with "images/"
						// gives 2. Any other name gives its preferred width, or the name's length.
						widths[a] = 4;
					}
					else
					if (names[a].startsWith("images/"))
					{
						// graphic based names are 2 characters in length
						widths[a] = 2;
					}
					else
					{
						if (widthVals != null && widthVals[a] != 0)
						{
							widths[a] = widthVals[a];
						}
						else
						{
							widths[a] = names[a].length();
						}
					}
				}

				// now check to see that the rest of the entries
				// are the same length. If not pick a better size
				// Its ok if its larger, but not smaller
				Object dir;
				// Rows come from the array, else the vector, else this object's tree children.
				if (columnDirs != null)
					dir = columnDirs;
				else if (columnDirsVec != null)
					dir = vectorToObjectArray(columnDirsVec);
				else
					dir = getProp(PR_TABLE_ROW_LIST);

				Object[]dirs = (Object[])dir;

				int[] columnProps = (int[])getProp(PR_TABLE_COLUMN_PROP_LIST);

				if (dirs != null && dirs.length != 0 && columnProps != null)
				{
					IAdminProp adir;
					int i,j;
					for (i=0; i< columnProps.length; i++)
					{
						for (j=0; j< dirs.length; j++)
						{
							int curwidth = 0;

							adir = (IAdminProp)dirs[j];
							Object vobj = adir.getProp(columnProps[i]);

							if (vobj != null)
							{
								// Booleans count 2. An int array counts its digits plus 2 per
								// separator, so {12, 345} gives 2 + 2 + 3 = 7. Other arrays are
								// counted the same way, skipping null elements. Any other value
								// counts its first line only.
								if (getPropType(columnProps[i]) == PT_BOOLEAN)
								{
									curwidth = 2;
								}
								else if (getPropType(columnProps[i]) == PT_ARR_INT)
								{
									int k;
									int[]arr = (int[])vobj;
									for (k=0; k < arr.length; k++)
									{
										curwidth += Integer.toString(arr[k]).length();
										if (k != arr.length-1)
											curwidth += 2;	// additional , space
									}

								}
								else if (isPropArray(columnProps[i]))
								{
									int k;
									Object oarr[] = (Object[])vobj;
									for (k=0; k < oarr.length; k++)
									{
										if (oarr[k] == null)
											continue;

										curwidth += oarr[k].toString().length();
										if (k != oarr.length-1)
											curwidth += 2;
									}
								}
								else
								{
									// Make sure that it is only
									// the length of the first line
									String oval = vobj.toString();

									int brInd = oval.indexOf('\n');
									// A newline at position 0 does not cut the value, so such a
									// value counts in full.
									if (brInd > 0)
									{
										oval = oval.substring(0, brInd);
									}
									curwidth = oval.length();
								}
								// Values over 50 wide are capped at 40, so a 60-character value
								// gives 40 while a 45-character one keeps 45. A column's width
								// only ever grows.
								if (curwidth > 50)
								{
									curwidth = 40;
								}

								if (widths[i] < curwidth)
								{
									widths[i] = curwidth;
								}
							}
						}
					}
				}
				return widths;
			}

			case PR_TABLE_COLUMN_PROP_LIST :
			{
				if (firstRow == null)
					return getProp(PR_VISIBLE_PROPERTY_LIST);

				// Create a list not containing properties of type 0xD00000
				int[] visibleList = (int[])firstRow.getProp(PR_VISIBLE_PROPERTY_LIST);
				if (visibleList == null)
					return visibleList;
				int i,j,cnt = 0;
				for (i=0; i < visibleList.length; i++)
				{
					if (getPropType(visibleList[i]) == PT_PASSWORD)
					{
						cnt++;
					}
				}
				// With nothing to filter, the first row's own array is returned, not a copy.
				if (cnt == 0)
					return visibleList;
				int[] columnProps = new int[visibleList.length - cnt];
				for (i=0, j=0; i < visibleList.length; i++)
				{
					if (getPropType(visibleList[i]) != PT_PASSWORD)
					{
						columnProps[j++] = visibleList[i];
					}
				}
				return columnProps;
			}

			default :
				return ___getProp(propId);
		}
	}

	/**
	 * Retrieve a collection of properties at one time from an object.
	 * @param propIds  An array of property ids to fetch.
	 * @return An array of values for each of the properties specified,  null is returned if a property has not been assigned.
	 */
	public Object[] getProps(Object[] propIds) throws PropertyException
	{
		int[] intids = new int[propIds.length];
		for (int i=0; i< intids.length; i++)
		{
			// A name that matches nothing becomes 0, which reads back as null.
			intids[i] = getPropIdFromName(propIds[i].toString());
		}
		return getProps(intids);
	}

	/**
	 * Built-in implementations of getProps.
	 * Implementations of IAdminProp may wish to override this
	 * method to provide more efficient methods of bulk fetches.
	 */
	public Object[] getProps(int[] propIds) throws PropertyException
	{
		Object[] vals = new Object[propIds.length];
		for (int i=0; i< vals.length; i++)
		{
			vals[i] = getProp(propIds[i]);
		}
		return vals;
	}

	/**
	 * Function called by getProp to process the default values of a property.
	 */
	private final Object ___getProp(int propId) throws PropertyException
	{
		Object returnValue;
		// Registered read methods and fields take precedence over stored values
		if (m_readAccessMethods != null)
		{
			Object accessor = m_readAccessMethods.get(propId);

			if (accessor instanceof Method)
			{
				Method m = (Method)accessor;
				if (m != null)
				{
					try
					{
						// Read methods were looked up with no parameter types, so they are invoked
						// with no arguments. Any failure, including one thrown inside the method,
						// comes back wrapped in a PropertyException.
						returnValue = m.invoke(this, null);
						return returnValue;
					}
					catch (Exception e)
					{
						throw new PropertyException(e);
					}
				}
			}
			else
			{
				// An id with no entry in the table gives null. That fails the Method test and
				// casts to a null Field, so the lookup falls through to the stored values.
				Field f = (Field)accessor;
				if (f != null)
				{
					try
					{
						returnValue = f.get(this);
						return returnValue;
					}
					catch (Exception e)
					{
						throw new PropertyException(e);
					}
				}
			}
		}

		// Stored values count only when no read method or field is registered for the id. The
		// sentinel for a null value reads back as null, so an id that was set to null still falls
		// through to the defaults below. For example, after setProp(PR_ACCESS, null), getProp
		// returns Integer 3.
		returnValue = m_Properties.get(propId);

		if (returnValue == m_null_value)
		{
			returnValue = null;
		}

		if (returnValue != null)
		{
			return returnValue;
		}

		// Default values
		switch (propId)
		{
			case PR_CLASS_NAME :
				return this.getClass().getName();

			case PR_STATUS_MESSAGE :
				return getStatusMessage();

			case PR_ERROR_MESSAGE :
				return getErrorMessage();

			case PR_ADMPROP_URL :
				return getAdmPropURL();

			case 2034837 :
				return null;

			case PR_ACCESS :
				returnValue = new Integer(3);
				return returnValue;

			case PR_STATUS :
				returnValue = new Integer(4);
				return returnValue;

			case PR_CACHE_LEVEL :
				return new Integer(31);

			case 3082279 :
				return null;

			case PR_ADMIN_LANG :
				return m_lang;

			case PR_GROUP_GBC_LIST :
				return getGroupLayout();

			case PR_GROUP_NAME_LIST :
				return getPropGroups();

			case PR_GRID_VIEW_TAB_NAME_LIST :
				return getTabNameList();

			case PR_GRID_VIEW_TAB_PROP_LIST :
				return getPropTabPages();

			case PR_GRID_VIEW_PROP_GROUP_TITLE_LIST :
				return getPropGroupTitleList();

			case PR_VISIBLE_PROPERTY_LIST_OF_UNITS :
				return getVisiblePropertyListOfUnits();

			case PR_VISIBLE_PROPERTY_LIST_OF_VALUES :
				return getVisiblePropertyListOfValues();

			case PR_INIT_CACHE_PROP_LIST :
				// The static array itself is returned, so a caller that changes it changes it for
				// every object.
				return initCachePropList;

			case PR_INIT_CACHE_TABLE_PROP_LIST :
				return initCacheTablePropList;

			case 281085992 :
			case 281085993 :
				return null;

			case PR_COPY_PROPERTY_LIST :
				return getProp(PR_VISIBLE_PROPERTY_LIST);

			case PR_GRID_VIEW_PROP_DISABLE_LIST :
				return getPropertiesOnDisabledList();

			case PR_GRID_VIEW_PROPS_WITH_HIDDEN_LABELS :
				return getPropertiesWithHiddenLabel();

			case PR_GRID_VIEW_SYNC_PROPS_LIST :
				return getPropertiesUpdatedSynchronously();

			case PR_GRID_VIEW_PROPS_HIDDEN :
				return getPropertiesHidden();

			case 281610263 :
				return null;

			case PR_PROPERTY_LIST :
				return getPropList();

			// Visible properties are the ones without the hidden bit
			case PR_VISIBLE_PROPERTY_LIST :
				return getPropListByType(PF_HIDDEN, true);

			case PR_VISIBLE_PROPERTY_LIST_OF_LENGTH :
				return getVisiblePropertyListOfLength();

			case PR_VISIBLE_PROPERTY_LIST_OF_WIDTH :
				return getVisiblePropertyListOfWidth();

			case PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT :
				return getVisiblePropertyListOfHeight();

			case PR_CONFIG_PROP_LIST :
				return getAppServerConfigPropList();

			case 282004628 :
				return null;

			default :
				// An AdminLang instance never takes this redirection. Clearing the flag bit leaves
				// (id & 0xf800) at zero, so the redirected lookup can never be redirected again.
				// For example, 0x111001 reads the value of 0x110001 (1114113).
				if( !(this instanceof AdminLang) ) {
					if (isCommandLineProp(propId))
					{
						returnValue = getProp(getNormalPropFromCmdLineProp(propId));
					}
					else if (isPersistenceProp(propId))
					{
						returnValue = getProp(getNormalPropFromPersistenceProp(propId));
					}
				}
				return returnValue;
		}
	}

	/**
	 * This is the default method used to cache properties for an attribute
	 * within an AdminProp Object.
	 */
	private final void ___setProp(int propId, Object value)
		throws PropertyException
	{
		Method m;

		// The status, error and language ids bypass registered write methods and the table. Status
		// and error go through their setters, which fire one change event each. The language id
		// only sets m_lang.
		switch (propId)
		{
			case PR_STATUS_MESSAGE :
				setStatusMessage((String)value);
				return;

			case PR_ERROR_MESSAGE :
				setErrorMessage((String)value);
				return;

			case PR_ADMIN_LANG :
				m_lang = (AdminLang)value;
				return;

			default :
			{
				if (m_writeAccessMethods != null)
				{
					Object accessor = m_writeAccessMethods.get(propId);
					if (accessor instanceof Method)
					{
						m = (Method)accessor;
						if (m != null)
						{
							Object[] args = { value };
							try
							{
								m.invoke(this,args);
								return;
							}
							catch (Exception e)
							{
								throw new PropertyException(e);
							}
						}
					}
					else
					{
						Field f = (Field)accessor;
						if (f != null)
						{
							try
							{
								f.set(this, value);
								return;
							}
							catch (Exception e)
							{
								throw new PropertyException(e);
							}
						}
					}
				}
				// Reached only when no write method or field is registered for the id. Null is
				// stored as the sentinel so the id stays listed by getPropList.
				if (value == null)
					value = m_null_value;
				m_Properties.put(propId, value);
			}

		}

	}

	// Set the property for a given property id
	public void setProp(int propId, int intValue)
		throws PropertyException
	{
		setProp(propId, new Integer(intValue));
	}	

	// Set the property for a given property id
	public void setProp(int propId, boolean booleanValue)
		throws PropertyException
	{
			setProp(propId, (booleanValue)?Boolean.TRUE:Boolean.FALSE);
	}

			// Set the property for a given property id
	public void setProp(int propId, Object value)
		throws PropertyException
	{
			// Sends no change events; only setProps does.
			___setProp(propId, value);
	}

	public void setProps(Object[] propIds, Object[] values)
			throws PropertyException {
		int[] intids = new int[propIds.length];
		for (int i=0; i< intids.length; i++)
		{
			intids[i] = getPropIdFromName(propIds[i].toString());
		}
		setProps(intids, values);
	}

	/**
	 * Track the errors which occurr, but continue to process at a time.
	 */

	public void setProps(int[] propIds, Object[] values)
			throws PropertyException {
		PropertyException headException = null;
		PropertyException curException = null;
		// values must have at least as many entries as propIds. Every id is attempted, even after
		// an earlier one failed.
		for (int i = 0; i < propIds.length; i++)
		{
			try
			{
				setProp(propIds[i], values[i]);
			}
			catch (PropertyException e)
			{
				if (headException == null)
				{
					headException = e;
					curException = e;
				}
				else
				{
					curException.SetNext(e);
					curException = e;
				}
			}
			catch (Exception e)
			{
				PropertyException pe = new PropertyException(e);
				if (headException == null)
				{
					headException = pe;
					curException = pe;
				}
				else
				{
					curException.SetNext(pe);
					curException = pe;
				}
			}
		}
		// One failing id suppresses all change notifications, including those for ids that were
		// set successfully. Failures are chained through SetNext in the order they occurred, and
		// the first one is thrown.
		if (headException != null) 
		{
			throw headException;
		}
		// Send out notification that the property has been set
		// and one may want to do something.
		sendAdminPropertyChangeEvents(propIds, values);
		// Affected properties are announced after the directly set ones, with null values.
		int[] propsToNotify = getAffectedPropList(propIds);
		if (propsToNotify != null)
		{
			sendAdminPropertyChangeEvents(propsToNotify, null);
		}


	}

	//    Support for accessing a property along with its type
	//    The PropValue structure includes a 32 bit prop name,
	//    and the property value

	public PropValue getPropValue(int propId)
		throws PropertyException
	{
		return new PropValue(propId, getProp(propId));
	}

	/**
	 * Retireve a collection of property values at one time from an object.
	 * @param propIds   The list of property id's tot be fetched at one time.
	 * @return An array of values for each of the properties specified,  null is returned if a property has not been assigned.
	 */
	public PropValue[] getPropValues(int[] propIds)
			throws PropertyException {
		Object[] objs = getProps(propIds);
		if (objs == null)
			return null;
		PropValue[] pvs = new PropValue[objs.length];
		for (int i=0; i< objs.length; i++)
		{
			pvs[i] = new PropValue(propIds[i], objs[i]);
		}
		return pvs;
	}

	public void setPropValue(PropValue pv)
			throws PropertyException {
		setProp(pv.getPropId(), pv.getValue());
	}

	public void setPropValues(PropValue[] pvs)
			throws PropertyException {
		int[] propIds = new int[pvs.length];
		Object[] objs = new Object[pvs.length];
		for (int i=0; i< pvs.length; i++)
		{
			propIds[i] = pvs[i].getPropId();
			objs[i] = pvs[i].getValue();
		}
		setProps(propIds, objs);
	}

	/*
	 * A general purpose destructor function is not present within Java since an Object
	 * doesn't know when the last refernce to that object has gone away, however deleteProp
	 * allows users to manually delete properties from a Java AdminProp object.
	 */
	public void deleteProp(int propId)
			throws PropertyException {
		// Mandatory properties cannot be deleted
		if ((propId & PF_CANNOT_DELETE) != 0)
		{
			throw new PropertyException(
				"AdminProp::deleteProp called on manditory property "
					+ getClass().getName()
					+ ".propID="
					+ Integer.toHexString(propId),
					 PropertyException.CANNOT_DELETE_ERROR,
					 propId,
					 null);
		}
		// Removing an id that is not present is not an error.
		m_Properties.remove(propId);
	}

	public void deleteProps(int[] propIds)
			throws PropertyException {
		for (int i = 0; i < propIds.length; i++)
		{
			deleteProp(propIds[i]);
		}
	}

	/*
	 * Returns the properties needed to configure an object.
	 */

	public int[] getAppServerConfigPropList()
	{
		// Mask 0xF0000 with zeros keeps only ids that have none of the bits tested by
		// isPropHidden, isPropReplacible, isPropEditable and deleteProp.
		int[] propList = getPropListByType(PM_PROP_FLAG, true);
		// remove any properties from the list which are adminprops or own
		// explicitly requested properties
		int i, cnt=0;
		if (propList != null)
		{
			for (i=0; i < propList.length; i++)
			{
				switch(propList[i])
				{
				case PR_CONFIG_PROP_LIST:
					cnt++;
					break;
				default:
					break;
				}

				// No id is counted twice, because the list id itself is not of either admin-object
				// type.
				switch (propList[i] & PM_PROP_TYPE)
				{
				case PT_ADMINOBJ: case PT_ARR_ADMINOBJ:
					cnt++;
					break;

				default:
					break;
				}
				
			}
		}
		// The counting pass and the copying pass must exclude exactly the same ids, or the new
		// array has the wrong size.
		if (cnt == 0)
			return propList;

		int j=0;
		int[] newPropList = new int[propList.length - cnt];
		for (i=0; i < propList.length; i++)
		{
			switch(propList[i])
			{
			case PR_CONFIG_PROP_LIST:
				continue;

			default:
				break;
			}

			switch (propList[i] & PM_PROP_TYPE)
			{
			case PT_ADMINOBJ: case PT_ARR_ADMINOBJ:
				continue;


			default:
				break;
			}
			// if we reach this point add
			newPropList[j++] = propList[i];
		}
		// copy to new list not containing properties previously discussed
		return newPropList;
	}

/**
 * Function used to get a list of properties in the class.
 */
	public int[] getPropList()
	{
		int[] propList;

		Enumeration e = m_Properties.keys();
		int size = m_Properties.size();

		// An empty table gives null rather than an empty array. The order is the Hashtable's and
		// is not defined.
		if (e == null || size==0)
		{
			return null;
		}

		propList = new int[size];

		int i=0;
		while (e.hasMoreElements())
		{
			propList[i++] = ((Integer)e.nextElement()).intValue();
		}

		return propList;
	}

	/**
	 * Returns the value type bits of a propId
	 */
	public static int getPropType(int propId)
	{
		// Keeps the array bit and the value-type bits. For example, 1114113 (0x110001) has type
		// 0x100000 = 1048576. 269549601 (0x10110021) has type 0x10100000 = 269484032, which is the
		// same type bits plus the array bit. Their property numbers, the low 16 bits, are 1 and
		// 0x21.
		return (propId & PM_PROP_TYPE);
	}

	public static int getPropNumber(int propId)
	{
		return (propId & PM_PROP_NUM);
	}

	/**
	 * Helper function to determin if the going to be of type array
	 */
	public static boolean isPropArray(int propId)
	{
		return ((propId & PTF_IS_ARRAY) != 0);
	}

	/**
	 * helper function to determine if the property was intended
	 * as a command line property.
	 */
	public static boolean isCommandLineProp(int propId)
	{
		// The bits under 0xf800 must equal exactly 0x1000, so 0x1800 or 0x3000 does not count. The
		// persistence test below works the same way with 0x800.
		return ((propId & 0xf800) == CMDLINE_PROP_MARK);
	}

	public static int getNormalPropFromCmdLineProp(int propId)
	{
		return (propId & ~CMDLINE_PROP_MARK);
	}

	/**
	 * helper function to determine if the property was intended
	 * as a persistence property.
	 */
	public static boolean isPersistenceProp(int propId)
	{
		return ((propId & 0xf800) == 0x800);
	}

	public static int getNormalPropFromPersistenceProp(int propId)
	{
		return (propId & ~0x800);
	}

	/**
	 * Does the specified property id have the readonly bits set ?
	 */
	public static boolean isPropReadonly(int propId)
	{
		// Read-only needs both 0x20000 and 0x40000, so a read-only id is neither replaceable nor
		// editable by the two tests below.
		return ((propId & PF_READONLY) == PF_READONLY);
	}

	/**
	 * This property is replacable ?
	 */
	public static boolean isPropReplacible(int propId)
	{
		return ((propId & PF_NOT_REPLACIBLE) == 0);
	}

	/**
	 * This property can be edited using a dialog window?
	 */
	public static boolean isPropEditable(int propId)
	{
		return ((propId & PF_NOT_EDITABLE) == 0);
	}

	/**
	 * Does the specified property id have the hidden bit set ?
	 */
	public static boolean isPropHidden(int propId)
	{
		return ((propId & PF_HIDDEN) != 0);
	}
	/**
	 * Does the specified property support encription?
	 */
	public static boolean isEncripted(int propId)
	{
		return ((propId & PF_ENCRYPT) != 0);
	}

	/**
	 * Retrieve the human readable name of a property
	 */
	public String getPropName(String propName)
	{
		int propId = getPropIdFromName(propName);
		if (propId != 0)
			return getPropName(propId);
		return null;
	}

	/**
	 * Retrieve the human readable description of a property
	 */
	public String getPropDescription(String propName)
	{
		int propId = getPropIdFromName(propName);
		if (propId != 0)
			return getPropDescription(propId);
		return null;
	}


	public String getPropName(int propId)
	{
		try
		{
			String retName = null;
			if (m_lang != null)
				retName = (String)m_lang.getProp(propId | PTF_NAME_LOOKUP);

			// Falls back to the name of a PR_ field whose int value equals the id, e.g.
			// "PR_STR_READY" for 1065995.
			if (retName == null)
			{
				Field[] fields = getClass().getFields();
				for (int i=0; i < fields.length; i++)
				{
					String name = fields[i].getName();
					if (name.startsWith("PR_"))
					{
						try
						{
							if (fields[i].getInt(this) == propId)
							{
								return name;
							}
						}

						catch (Exception e)
						{
						}
					}
				}
			}
			return retName;

		}
		catch (PropertyException e)
		{
			return null;
		}
	}

	public String[] getPropNames()
	{
		try
		{
			int[] propIds = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
			return getPropNames(propIds);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public String[] getPropNames(int[] propIds)
	{
		if (propIds == null)
			return null;

		String[] names = new String[propIds.length];
		for (int i=0; i< propIds.length; i++)
		{
			names[i] = getPropName(propIds[i]);
		}
		return names;
	}

	public String getPropDescription(int propId)
	{
		try
		{
			return (String)m_lang.getProp(propId | PTF_DESC_LOOKUP);
		}
		catch (PropertyException e)
		{
			return null;
		}
	}

	public String[] getPropDescriptions(int[] propIds)
	{
		if (propIds == null || propIds.length == 0)
			return null;

		String[] descs = new String[propIds.length];
		for (int i=0; i< propIds.length; i++)
		{
			descs[i] = getPropDescription(propIds[i]);
		}
		return descs;
	}

	// This function does not do any thing.  It is provided so that AdminProp objects can override
	// it when the need to.
	public void saveChanges(int notifyType)
		throws SaveChangeException
	{
		System.out.println(this.getClass().getName() + " has no 'public void saveChanges(int)' function.");
	}

	/**
	 * Add a property change listener.
	 */
	public void addAdminPropertyChangeListener(
		AdminPropertyChangeListener listener)
	{
		if (m_adminPropertyChangeListener == null)
		{
			m_adminPropertyChangeListener = new Vector();
		}
		m_adminPropertyChangeListener.addElement(listener);
	}

	/**
	 * Remove a property change listener.
	 */
	public void removeAdminPropertyChangeListener(
		AdminPropertyChangeListener listener)
	{
		if (m_adminPropertyChangeListener == null)
		{
			return;
		}
		m_adminPropertyChangeListener.removeElement(listener);
	}

	public void printListeners()
	{
		if (m_adminPropertyChangeListener == null)
		{
			return;
		}
		 for (int i=0; i<m_adminPropertyChangeListener.size(); i ++) {
        AdminPropertyChangeListener apcl = (AdminPropertyChangeListener) m_adminPropertyChangeListener.elementAt(i);
        System.out.println("listener=" + apcl.getClass().getName());
		 }
	}

	/**
	 * Send property change event
	 */
	synchronized public void sendAdminPropertyChangeEvents(int[] propIds, Object[] newValues)
	{
		// Nothing to do when there are no listeners.
		if (m_adminPropertyChangeListener == null || m_adminPropertyChangeListener.size()==0)
			return;

		// The listener list is copied so a listener may add or remove listeners while this event
		// is being delivered.
		Vector listeners = (Vector) m_adminPropertyChangeListener.clone();
		try
		{
			AdminPropertyChangeEvent event=null,curEvent=null;
			// No ids means all visible properties. Nothing is sent when there are none.
			if (propIds == null)
			{
				propIds = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
				if (propIds == null)
					return;
			}

			for (int i=0; i< propIds.length; i++)
			{
				Object value = null;
				// Admin prop values are not passed along with the event
				if (newValues != null)
					switch (propIds[i] & PM_PROP_TYPE)
					{
						case PT_ADMINOBJ:
						case PT_ARR_ADMINOBJ:
							value = null;
							break;
						default:
							value = newValues[i];
							break;
					}
				
				// Events for all ids are chained, and every listener receives the head of the same
				// chain.
				if (event==null)
					event = curEvent = new AdminPropertyChangeEvent(this, propIds[i], null, value);
				else
				{
					curEvent.setNext(new AdminPropertyChangeEvent(this, propIds[i], null, value));
					curEvent = curEvent.getNext();
				}
			}

			if (event != null)
			{
				if (DEBUG_NOTIFICATIONS) {
					System.out.println("AdminProp.sendAdminPropertyChangeEvents start count =" + listeners.size());
					for (int i=0; i < listeners.size(); i++) {
						AdminPropertyChangeListener curLis = (AdminPropertyChangeListener)listeners.elementAt(i);
						System.out.println("   Listener "+i + " "+ curLis);
					}
				}

				// A listener that throws ends this loop, so later listeners miss the event. The
				// exception goes to unexpectedException.
				for (int i=0; i < listeners.size(); i++) 
				{
					AdminPropertyChangeListener curLis = (AdminPropertyChangeListener)listeners.elementAt(i);
					curLis.adminPropertyChange(event);
				}
				if (DEBUG_NOTIFICATIONS) 
					System.out.println("AdminProp.sendAdminPropertyChangeEvents end count =" + listeners.size());
			}
		}
		catch (Exception e)
		{
			unexpectedException(e);
		}
	}

	/**
	 * send an arbitrary notification that something has changed.
	 */
	public void sendAdminPropertyChangeEvents()
	{
		sendAdminPropertyChangeEvents(null, null);
	}

	public void sendAdminPropertyChangeEvents(int propId, Object newValue)
	{
		int[] propIds = new int[1];
		Object[] newValues = new Object[1];
		propIds[0] = propId;
		newValues[0] = newValue;
		sendAdminPropertyChangeEvents(propIds, newValues);
	}

	/**
	 *	Returns the propids within this object which are visibly disabled
	*/
	public int[] getPropertiesOnDisabledList()
	{
		return m_disabledProperties;
	}

	/**
	 * Returns the same array when nothing changes, a new array otherwise, and null after removing
	 * the last entry. Adding never duplicates an id. For example, [3, 5] plus 7 gives [3, 5, 7],
	 * [3, 5] plus 5 gives the same array, and [7] minus 7 gives null.
	 */
	public int[] manageListOfIntegers(int[] vec, int val, boolean set)
	{
		int[] list = null;
		if (set)
		{
			if (vec == null)
			{
				list = new int[1];
				list[0] = val;
				return list;
			}
			int i=0;
			for (i=0; i< vec.length; i++)
			{
				if (vec[i] == val)
				{
					return vec;
				}
			}
			list = new int[vec.length+1];
			for (i=0; i< vec.length; i++)
			{
				list[i] = vec[i];
			}
			list[list.length-1] = val;
		}
		else
		{
			if (vec == null)
				return null;

			int i,j;
			for (i=0; i< vec.length && vec[i] != val; i++) {}

			if (i == vec.length)
				return vec;

			if (vec.length == 1)
				return null;

			list = new int[vec.length-1];

			for (i=0, j=0; i< vec.length; i++)
			{
				if (vec[i] != val)
					list[j++] = vec[i];
			}
		}

		return list;
	}

	/**
	 *	Returns the propids which this class wants to treat as a title
	 */

	public int[] getPropGroupTitleList()
	{
		return m_groupTitleProperties;
	}

	/**
	 * Sets the propId from a list of properties which begin a group.
	 */
	public void setPropertyGroupTitle(int propId, boolean set, boolean bNotify)
	{
		m_groupTitleProperties = manageListOfIntegers(m_groupTitleProperties, propId, set);
		if (bNotify) sendAdminPropertyChangeEvents(PR_GRID_VIEW_PROP_GROUP_TITLE_LIST , null);
	}

	/**
	 * Sets the propId from a list of properties which begin a group.
	 */
	public void setPropertyGroupTitle(int propId, boolean set)
	{
		setPropertyGroupTitle(propId, set, true);
	}

	/**
	 *	Returns the propids within this object which require synchronous updating
	 */
	public int[] getPropertiesUpdatedSynchronously()
	{
		return m_syncUpdatedProperties;
	}

	/**
	 * Sets the property to be on a list of properties which must be visibly updated synchronously
	 */
	public void setPropertyUpdatedSync(int propId, boolean set, boolean bNotify)
	{
		m_syncUpdatedProperties = manageListOfIntegers(m_syncUpdatedProperties, propId, set);
		if (bNotify) sendAdminPropertyChangeEvents(PR_GRID_VIEW_SYNC_PROPS_LIST , null);
	}

	/**
	 * Sets the property to be on a list of properties which must be visibly updated synchronously
	 */
	public void setPropertyUpdatedSync(int propId, boolean set)
	{
		setPropertyUpdatedSync(propId, set, true);
	}


	/**
	 * Sets the property to be on a list of properties which must be visibly disabled
	 */
	public void setPropertyDisabled(int propId, boolean set, boolean bNotify)
	{
		m_disabledProperties = manageListOfIntegers(m_disabledProperties, propId, set);
		if (bNotify) sendAdminPropertyChangeEvents(PR_GRID_VIEW_PROP_DISABLE_LIST , null);
	}

	/**
	 * Sets the property to be on a list of properties which must be visibly disabled
	 */
	public void setPropertyDisabled(int propId, boolean set)
	{
		setPropertyDisabled(propId, set, true);
	}

	/**
	 *	Returns the propids of properties which do not have a visible label
	 */
	public int[] getPropertiesWithHiddenLabel()
{
		return m_propertiesWithHiddenLabel;
	}

	/**
	 * Allows this object to mark a given property as having no visible label
	 */
	public void setPropertyLabelHidden(int propId, boolean set, boolean bNotify)
{
		m_propertiesWithHiddenLabel = manageListOfIntegers(m_propertiesWithHiddenLabel, propId, set);
		if (bNotify) sendAdminPropertyChangeEvents(PR_GRID_VIEW_PROPS_WITH_HIDDEN_LABELS , null);
	}

	/**
	 * Allows this object to mark a given property as having no visible label
	 */
	public void setPropertyLabelHidden(int propId, boolean set)
	{
		setPropertyLabelHidden(propId, set, true);
	}

	/**
	 * Returns the propids of properties marked as hidden.
	 */
	public int[] getPropertiesHidden()
	{
		return m_propertiesHidden;
	}

	/**
	 * Allows this object to mark a given property as hidden.
	 */
	public void setPropHidden(int propId, boolean set, boolean bNotify)
	{
		m_propertiesHidden = manageListOfIntegers(m_propertiesHidden, propId, set);
		if (bNotify) sendAdminPropertyChangeEvents(PR_GRID_VIEW_PROPS_HIDDEN , null);
	}
	/**
	 * Allows this object to mark a given property as hidden.
	 */
	public void setPropHidden(int propId, boolean set)
	{
		setPropHidden(propId, set, true);
	}

	/**
	 * Registers a minimum and maximum value for a property as its list of values.
	 */
	public void registerPropRange(int propId, int min, int max)
	{
		// A range is stored as {min, max} in the same table as lists of values and translations,
		// so registering one replaces the other for that id.
		int[] range = new int[2];
		range[0] = min;
		range[1] = max;
		registerPropListOfValues(propId, range);
		sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST_OF_VALUES, null);
	}

	public void registerPropHeight(int propId, int height)
	{
		if (m_dpyHeight == null)
			m_dpyHeight = new IntHashtable();
		m_dpyHeight.put(propId, new Integer(height));
	}

	public int[] getVisiblePropertyListOfHeight()
			throws PropertyException
	{
		return getListOfHeight((int[])getProp(PR_VISIBLE_PROPERTY_LIST));
	}

	public int[] getListOfHeight(int[] propIds)
			throws PropertyException
	{
		return getListOfInt(propIds, m_dpyHeight);
	}

	public void registerPropWidth(int propId, int width)
	{
		if (m_dpyWidth == null)
			m_dpyWidth = new IntHashtable();
		m_dpyWidth.put(propId, new Integer(width));
	}

	public int[] getVisiblePropertyListOfWidth()
			throws PropertyException
	{
		return getListOfWidth((int[])getProp(PR_VISIBLE_PROPERTY_LIST));
	}

	public int[] getListOfWidth(int[] propIds)
			throws PropertyException
	{
		return getListOfInt(propIds, m_dpyWidth);
	}

	public void registerPropLength(int propId, int length)
	{
		if (m_dpyLength == null)
			m_dpyLength = new IntHashtable();
		m_dpyLength.put(propId, new Integer(length));
	}

	public int[] getVisiblePropertyListOfLength()
			throws PropertyException
	{
		return getListOfLength((int[])getProp(PR_VISIBLE_PROPERTY_LIST));
	}

	public int[] getListOfLength(int[] propIds)
			throws PropertyException
	{
		return getListOfInt(propIds, m_dpyLength);
	}

	/**
	 * Looks up the int registered in the table for each propId; 0 where none is registered.
	 */
	public int[] getListOfInt(int[] propIds, IntHashtable table)
			throws PropertyException
	{
		// Without a table this returns null, and ids without an entry read 0. propIds must not be
		// null.
		if (table == null)
			return null;

		int[] vals = new int[propIds.length];
		for (int i=0; i< propIds.length; i++)
		{
			Object val = table.get(propIds[i]);
			if (val != null)
				vals[i] = ((Integer)val).intValue();
		}
		return vals;
	}

	public void setPropTabPages(int propId, String tabPage)
	{
		if (m_propTabPages == null)
			m_propTabPages = new IntHashtable();
		if (tabPage == null)
			m_propTabPages.remove(propId);
		else
			m_propTabPages.put(propId, tabPage);
	}

	public String[] getPropTabPages(int[] propIds)
			throws PropertyException
	{
		if (m_propTabPages == null)
			return null;

		String[] pages = new String[propIds.length];
		for (int i=0; i< propIds.length; i++)
		{
			pages[i] = (String)m_propTabPages.get(propIds[i]);
		}
		return pages;
	}

	public String[] getPropTabPages()
			throws PropertyException
	{
		return getPropTabPages((int[])getProp(PR_VISIBLE_PROPERTY_LIST));
	}

	/**
	 * Registers a tab page at the given position; a negative position puts it first.
	 */
	public void registerTabPage(String tabPage, int pos)
	{
		if (m_registerTabPages == null)
			m_registerTabPages = new Vector();
		if (pos < 0)
			m_registerTabPages.insertElementAt(tabPage, 0);
		else
		{
			if (pos >= m_registerTabPages.size())
				m_registerTabPages.setSize(pos + 1);
			m_registerTabPages.setElementAt(tabPage, pos);
		}
	}

	/**
	 * Returns the distinct tab page names, the registered ones first followed by
	 * those only used by properties.
	 */
	public String[] getTabNameList()
	{
		Vector tabPages = m_registerTabPages;
		int cnt = 0;
		if (tabPages == null || tabPages.size() == 0)
		{
			try
			{
				String[] propTabPages = getPropTabPages();
				if (propTabPages == null)
					return null;
				tabPages = new Vector();
				for (int i=0; i< propTabPages.length; i++)
				{
					if (propTabPages[i] != null && !tabPages.contains(propTabPages[i]))
						tabPages.addElement(propTabPages[i]);
				}
				if (tabPages.size() == 0)
					return null;
			}
			catch (Exception e)
			{
				unexpectedException(e);
			}
		}
		else
		{
			try
			{
				String[] propTabPages = getPropTabPages();
				if (propTabPages != null)
				{
					// The registered list is copied before pages are added to it
					Vector merged = tabPages;
					for (int i=0; i< propTabPages.length; i++)
					{
						if (propTabPages[i] != null && !merged.contains(propTabPages[i]))
						{
							// The copy is made on the first addition only, so m_registerTabPages
							// itself never gains property pages.
							if (merged == tabPages)
								merged = (Vector)tabPages.clone();
							merged.addElement(propTabPages[i]);
						}
					}
					tabPages = merged;
				}
			}
			catch (Exception e)
			{
				unexpectedException(e);
			}
		}

		int size = tabPages.size();
		for (int i=0; i< size; i++)
		{
			Object page = tabPages.elementAt(i);
			// Keeps the first occurrence of each non-null page, in list order. Both passes use the
			// same test, so cnt matches the slots filled.
			if (page != null && tabPages.indexOf(page) == i)
				cnt++;
		}
		if (cnt == 0)
			return null;

		String[] names = new String[cnt];
		int j = 0;
		for (int i=0; i< size; i++)
		{
			Object page = tabPages.elementAt(i);
			if (page != null && tabPages.indexOf(page) == i)
				names[j++] = (String)tabPages.elementAt(i);
		}
		return names;
	}

	public void setPropGroup(int propId, String group)
	{
		if (m_propGroups == null)
			m_propGroups = new IntHashtable();
		if (group == null)
			m_propGroups.remove(propId);
		else
			m_propGroups.put(propId, group);
	}

	public String[] getPropGroups()
			throws PropertyException
	{
		return getPropGroups((int[])getProp(PR_VISIBLE_PROPERTY_LIST));
	}

	public String[] getPropGroups(int[] propIds)
			throws PropertyException
	{
		if (m_propGroups == null)
			return null;

		String[] groups = new String[propIds.length];
		for (int i=0; i< propIds.length; i++)
		{
			groups[i] = (String)m_propGroups.get(propIds[i]);
		}
		return groups;
	}

	public void setGroupLayout(String group, Object layout)
	{
		if (layout == null)
		{
			if (m_groupLayout != null)
				m_groupLayout.remove(group);
		}
		else
		{
			if (m_groupLayout == null)
				m_groupLayout = new Hashtable();
			m_groupLayout.put(group, layout);
		}
	}

	public Hashtable getGroupLayout()
	{
		return m_groupLayout;
	}

	public void registerPropUnits(int propId, int units)
	{
	}

	public void registerPropUnits(int propId, String units)
	{
		if (m_units == null)
			m_units = new IntHashtable();
		if (units == null)
			m_units.remove(propId);
		else
			m_units.put(propId, units);
		sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST_OF_UNITS, null);
	}

	public String[] getVisiblePropertyListOfUnits()
			throws PropertyException
	{
		return getVisiblePropertyListOfUnits((int[])getProp(PR_VISIBLE_PROPERTY_LIST));
	}

	public String[] getVisiblePropertyListOfUnits(int[] propIds)
			throws PropertyException
	{
		if (m_units == null)
			return null;

		String[] units = new String[propIds.length];
		for (int i=0; i< propIds.length; i++)
		{
			units[i] = (String)m_units.get(propIds[i]);
		}
		return units;
	}

	/**
	 * Registers a translation table for a property as its list of values.
	 */
	public void registerPropTranslations(int propId, Hashtable lov)
	{
		registerPropListOfValues(propId, lov);
	}

	/**
	 * Registers a message string with the AdminLang object.
	 */
	public void registerMessage(int propId, String message)
	{
		try
		{
			// Messages are keyed by the raw id, unlike names and descriptions, which add a high
			// bit.
			m_lang.setProp(propId, message);
		}
		catch (PropertyException e)
		{
			System.out.println(
				"AdminProp::registerMessage"
					+ " failed class = "
					+ this.getClass().getName()
					+ " PropId = 0x"
					+ Integer.toHexString(propId)
					+ " message = "
					+ message
			);
		}
	}

	/**
	 * Fetch a list of properties associated with the specified object, maskVal is matched according to the matchZeros parameter
	 */
	public int[] getPropListByType(int maskVal, boolean matchZeros)
	{
		int[] fullPropList = getPropList();
		if (fullPropList == null)
			return null;

		int cnt = 0;
		for (int i=0; i < fullPropList.length; i++)
		{
			// For example, with mask 0x10000 and matchZeros true, 1056768 (0x102000) is kept.
			// 282001422 (0x10CF000E) is dropped because it has the 0x10000 bit.
			int test = fullPropList[i] & maskVal;
			if (matchZeros)
			{
				if (test == 0)
					cnt++;
			}
			else
			{
				if (test != 0)
					cnt++;
			}
		}

		if (cnt == 0)
			return null;

		int[] ids = new int[cnt];
		for (int i=0, j=0; i< fullPropList.length; i++)
		{
			int test = fullPropList[i] & maskVal;
			if (matchZeros)
			{
				if (test == 0)
					ids[j++] = fullPropList[i];
			}
			else
			{
				if (test != 0)
					ids[j++] = fullPropList[i];
			}
		}

		// Sort by property number
		for (int i=0; i< ids.length; i++)
		{
			// Sorted by property number, the low 16 bits. Ids that share a number end up in no
			// defined order.
			for (int j=i+1; j < ids.length; j++)
			{
				if ((ids[i] & PM_PROP_NUM) > (ids[j] & PM_PROP_NUM))
				{
					int t = ids[i];
					ids[i] = ids[j];
					ids[j] = t;
				}
			}
		}
		return ids;
	}

	/*
	 * Retrieve message String for a Message ID
	 */

	public String getMessage(int propId)
	{
		try
		{
			return (String)m_lang.getProp(propId);
		}
		catch (PropertyException e)
		{
			System.out.println(
				"AdminProp::getMessage"
					+ " failed Class = "
					+ this.getClass().getName()
					+ " PropId = 0x"
					+ Integer.toHexString(propId));
			return "Unknown message "
				+ " Class = "
				+ this.getClass().getName()
				+ " PropId = 0x"
				+ Integer.toHexString(propId);
		}
	}

	/**
	 * Retrieve formated string based on propid and aList of attrs for formatting
	 */
	public String getMessage(int propId, Object[] vals)
			throws PropertyException
	{
		String fmt = (String)m_lang.getProp(propId);
		return getMessage(fmt, vals);
	}

	/**
	 * directly allow formatting to occurr on a given msg string and attrs
	 */
	public String getMessage(String sMsg, Object[] vals)
	{
		StringBuffer fmtBuf = new StringBuffer();

		// MessageFormat rules apply: {0} is replaced by vals[0], and a single quote starts a
		// quoted section, so a literal apostrophe must be doubled.
		MessageFormat mf = new MessageFormat(sMsg);

		mf.format(vals,fmtBuf, null);

		return fmtBuf.toString();
	}

	public String getAdmPropURL()
			throws PropertyException
	{
		// The first non-null name read is kept, so later changes to the name do not show here.
		if (m_url != null)
			return m_url;
		m_url = (String)getProp(PR_DISPLAY_NAME);
		return m_url;
	}

	/**
	 * Registers a list of values for a property; a null list removes it.
	 */
	public void registerPropListOfValues(int propId, Object lov)
	{
		if (m_lovs == null)
		{
			m_lovs = new IntHashtable();
		}
		if (lov == null)
			m_lovs.remove(propId);
		else
			m_lovs.put(propId, lov);
	}

	public void unregisterPropListOfValues(int propId)
	{
		if (m_lovs == null)
			return;
		m_lovs.remove(propId);
	}

	public void unregisterPropRange(int propId)
	{
		unregisterPropListOfValues(propId);
	}

	public Object[] getVisiblePropertyListOfValues()
			throws PropertyException
	{
		int[] visible = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
		return getVisiblePropertyListOfValues(visible);
	}

	public Object[] getVisiblePropertyListOfValues(int[] visible)
		throws PropertyException
	{
		if (m_lovs == null)
			return null;

		Object[] vals = new Object[visible.length];
		for (int i=0; i< vals.length; i++)
			vals[i] = m_lovs.get(visible[i]);

		return vals;
	}

	/**
	 * Registers the properties to be notified as changed when the given property changes.
	 */
	public void registerAffectedPropList(int propId, int[] affected)
	{
		if (m_affectedPropList == null)
			m_affectedPropList = new IntHashtable();
		if (affected == null)
			m_affectedPropList.remove(propId);
		else
			m_affectedPropList.put(propId, affected);
	}

	public void unregisterAffectedPropList(int propId)
	{
		if (m_affectedPropList == null)
			return;
		m_affectedPropList.remove(propId);
	}

	/**
	 * Returns the distinct properties affected by changes to the given properties.
	 */
	public int[] getAffectedPropList(int[] propIds)
	{
		if (m_affectedPropList == null)
			return null;

		Vector affected = null;
		for (int i=0; i< propIds.length; i++)
		{
			int[] list = (int[])m_affectedPropList.get(propIds[i]);
			if (list != null && list.length != 0)
			{
				if (affected == null)
					affected = new Vector();
				// Each id is collected once, in first-seen order.
				for (int j=0; j< list.length; j++)
				{
					Integer id = new Integer(list[j]);
					if (!affected.contains(id))
						affected.addElement(id);
				}
			}
		}
		// Null when none of the ids has a list.
		if (affected == null)
			return null;

		int size = affected.size();
		int[] ids = new int[size];
		for (int i=0; i< size; i++)
		{
			ids[i] = ((Integer)affected.elementAt(i)).intValue();
		}
		return ids;
	}

	public void registerPropMaxLength(int propId, int maxSize)
	{
	}

	/**
	 * This self-test prints a line only for a failed check, besides the start and end lines. The
	 * constructor has already registered properties, so the list holds more than the four test
	 * ids.
	 */
	public static void main(String[] args)
	{
		AdminProp db;
		db = new AdminProp();
		int pid1 = 1056768;
		int pid2 = 2105345;
		int pid3 = 1056770;
		int pid4 = 2105347;
		int[] propIds;
		int[] vectorIds;
		Object[] vals;
		String s = "Test";
		Integer I = new Integer(10);

		System.out.print("Starting tests of AdminProp\n");
		try
		{
			db.setProp(pid1, s);
			if (!db.getProp(pid1).equals(s))
				System.out.print("test1: Simple get props failed\n");
		}
		catch (PropertyException e)
		{
			System.out.print(
				"test1: Property operation failed type="
					+ e.GetType());
			return;
		}

		try
		{
			db.setProp(pid2, I);
			if (!db.getProp(pid2).equals(I))
				System.out.print("test2: Simple get props failed");
		}
		catch (PropertyException e)
		{
			System.out.print(
				"test2: Property operation failed type="
					+ e.GetType());
			return;
		}

		propIds = new int[2];
		propIds[0] = pid1;
		propIds[1] = pid2;
		try
		{
			vals = db.getProps(propIds);
			if (vals.length != 2)
			{
				System.out.print(
					"test3: Multiple property get produces unexpected number of values. "
						+ "expected=2, got="
						+ vals.length);
			}
			if (!vals[0].equals(s) || !vals[1].equals(I))
				System.out.print("test3: Simple get props failed");
		}
		catch (PropertyException e)
		{
			System.out.print(
				"test3: Property operation failed type="
					+ e.GetType());
		}

		propIds[0] = pid3;
		propIds[1] = pid4;
		Object[] objs = new Object[2];
		objs[0] = s;
		objs[1] = I;
		try
		{
			db.setProps(propIds, objs);
		}
		catch (PropertyException e)
		{
			System.out.print(
				"test3: Property operation failed type="
					+ e.GetType());
		}

		vectorIds = db.getPropList();
		if (vectorIds.length < 4)
		{
			System.out.print("test4: Property list is smaller than expected\n");
		}
		int cnt = 0, match = 0;
		for (int i = 0; i < vectorIds.length; i++)
		{
			if (vectorIds[i] == pid1)
			{
				++cnt;
				match |= 1;
			}
			else
				if (vectorIds[i] == pid2)
				{
					++cnt;
					match |= 2;
				}
				else
					if (vectorIds[i] == pid3)
					{
						++cnt;
						match |= 4;
					}
					else
						if (vectorIds[i] == pid4)
						{
							++cnt;
							match |= 8;
						}
		}
		if ((cnt != 4) || ((~match & 0xf) !=0))
		{
			System.out.print("test4: PropertList seems incomplete\n");
		}

		try
		{
			// delete the basic properties used in this test
			db.deleteProp(pid1);
			if (db.getProp(pid1) != null)
			{
				System.out.print("test5: delete property failed\n");
			}
		}
		catch (PropertyException e)
		{
			System.out.print(
				"test5: Property operation failed type="
					+ e.GetType());
		}

		vectorIds = db.getPropList();
		if (vectorIds.length < 3)
		{
			System.out.print("test5a: Property list is smaller than expected\n");
		}
		for (int i = 0; i < vectorIds.length; i++)
		{
			if (vectorIds[i] == pid1)
			{
				System.out.print("test5a: Delete of property didn't change property list.\n");
			}
		}

		try
		{
			db.deleteProps(propIds);
			if (db.getProp(pid3) != null)
			{
				System.out.print("test6: delete property failed\n");
			}
			if (db.getProp(pid4) != null)
			{
				System.out.print("test6: delete property failed\n");
			}
		}
		catch (PropertyException e)
		{
			System.out.print(
				"test6: Property operation failed type="
					+ e.GetType());
		}

		try
		{
			db.setProp(PR_PROPERTY_LIST, null);
			System.out.print("test7: was able to set readonly property\n");
		}
		catch (PropertyException e)
		{
		}

		try
		{
			db.saveChanges(0);
		}
		catch (SaveChangeException e)
		{
			System.out.print("test8: unable to call saveChanges\n");
		}

		// Do registerProp test
		String sName = "String1";
		String sDesc = "This is a test string 1";
		db.registerProp(pid1, sName, sDesc);
		db.registerProp(pid2, "Integer1", "This is a test integer 1");
		db.registerProp(pid3, "String2", "This is a test string 2");
		db.registerProp(pid4, "Integer2", "This is a test integer 2");

		if (!db.getPropName(pid1).equals(sName))
			System.out.print("test9: Unable to get name of register prop\n");
		if (!db.getPropDescription(pid1).equals(sDesc))
			System.out.print("test9: Unable to get name of register prop\n");

		// Now unregister them
		db.unregisterProp(pid1);
		db.unregisterProp(pid2);
		db.unregisterProp(pid3);
		db.unregisterProp(pid4);

		try
		{
			int[] propList = (int[])db.getProp(PR_PROPERTY_LIST);
			int[] visibleList = (int[])db.getProp(PR_VISIBLE_PROPERTY_LIST);

			if (propList == null)
			{
				System.out.println("test10: propList is null");
			}
			if (visibleList == null)
			{
				System.out.println("test10: visiblePropList is null");
			}
			else if (propList.length == visibleList.length)
			{
				System.out.println("test10: visible property list equal to total "
					+ "property list is unexpected");
			}
			else
			{
				for (int i=0; i< visibleList.length;i++)
				{
					if ((visibleList[i] & PF_HIDDEN) != 0)
						System.out.println("test10: visible property list  has non-visible member");

				}

				for (int i = 0; i< propList.length; i++)
				{
					if ((propList[i] & PF_HIDDEN)!= 0)
						continue;
					int j;
					for (j=0; j< visibleList.length && visibleList[j] != propList[i]; j++) {}
					if (j == visibleList.length)
						System.out.println("test10: found visible property not included in "
							+ "PR_VISIBLE_PROPERTY_LIST");
				}
			}
		}
		catch (PropertyException e)
		{
			System.out.println("test10: property exeception prevented test");
		}
		System.out.print("Ending tests of AdminProp\n");
	}

	public static Vector objectArrayToVector(Object[] dirs)
	{

		return Util.objectArrayToVector(dirs);
	}

	public static Object[] vectorToObjectArray(java.util.Vector v)
	{
		return Util.vectorToObjectArray(v);
	}

	public static String[] vectorToStringArray(Vector v)
	{
		return Util.vectorToStringArray(v);
	}

	/**
	 * this function creates a clone of the AdminProp array.
	 */
	public static Object[] cloneAdminPropArray(AdminProp[] orig)
	{
		return Util.cloneAdminPropArray(orig);
	}

	/**
	 * Methods to help debug AdminPro objects print out their property lists
	 * Properties which are hidden are printed out with an * in their left column
	 */
	public void printDebug(java.io.PrintStream out)
	{
		printDebug(out, true, true, false);
	}

	/**
	 * Methods to help debug AdminPro objects print out their property lists
	 */
	public static void printDebug
	(
		java.io.PrintStream out,
		Vector dirs,
		boolean showHidden, // properties which are hidden
		boolean showNullValues,
		boolean printPropIds )
	{
		if (dirs == null)
			return;

		int vSize = dirs.size();
		for (int i=0; i < vSize; i++)
		{
			try
			{
				AdminProp vobj = (AdminProp)dirs.elementAt(i);
				out.println("Element[" + i + "] = " + vobj.getClass().getName());
				vobj.printDebug(out, showHidden, showNullValues, printPropIds);
			}
			catch (ClassCastException e)
			{
				sUnexpectedException(e);
			}
		}
	}

	/**
	 * Methods to help debug AdminPro objects print out their property lists
	 */
	public static void printDebug
	(
		java.io.PrintStream out,
		AdminProp dirs[],
		boolean showHidden, // properties which are hidden
		boolean showNullValues,
		boolean printPropIds )
	{
		if (dirs == null)
			return;

		for (int i=0; i < dirs.length; i++)
		{
			try
			{
				AdminProp vobj = dirs[i];
				out.println("Element[" + i + "] = " + vobj.getClass().getName());
				vobj.printDebug(out, showHidden, showNullValues, printPropIds);
			}
			catch (ClassCastException e)
			{
				sUnexpectedException(e);
			}
		}
	}

	/**
	 * Method to help debug AdminPro objects print out property
	 */
	public static void printDebugValue
	(
		java.io.PrintStream out,
		int propId,
		Object vals,
		String pname,
		boolean showHidden, // properties which are hidden
		boolean showNullValues,
		boolean printPropIds )
	{
		if (!showNullValues && vals == null )
		{
			return;
		}

		if (isPropHidden(propId)) {
			if (!showHidden)
				return;
			out.print("*");
		}
		else
		{
			out.print(" ");
		}

		String s = (pname==null?"<noname>":pname) + " ";

		if (printPropIds) {
			s +=  "0x" + Integer.toHexString(propId)+" ";
		}

		out.print(s);
		// Pads the name and id to a 20-character column.
		if (s.length() < "                    ".length()) {
		out.print("                    ".substring(s.length()));
		}

		if (isPropArray(propId)&& vals != null)
		{
			if (getPropType(propId) == PT_ARR_INT)
			{
				int[] ival = (int[])vals;
				for (int i=0; i< ival.length; i++)
				{
					out.print("[" + i + "] ");
					out.println(ival[i] + " /* 0x"+Integer.toHexString(ival[i]) + " */");
					if (i != ival.length-1)
					{
						out.print(" ");
		out.print("                    ");
					}
				}
			}
			else
			{
				Object[] oval = null;
				try
				{
					oval = (Object[])vals;
				}
				catch (ClassCastException e)
				{
					System.out.println("objarr class=" + vals.getClass().getName());
					e.printStackTrace();
				}

				if (oval != null) {
				for (int i=0; i< oval.length; i++)
				{
					out.print("[" + i + "] ");

					if (oval[i] instanceof Object[])
					{
						Object[] oarr = (Object[])oval[i];
						out.print("(");
						for (int j=0; j < oarr.length; j++)
						{
							if (oarr[j] instanceof String)
							out.print("\"");
							if (oarr[j] instanceof IAdminProp)
							{
								try {
									out.println(((IAdminProp)oarr[j]).getProp(PR_DISPLAY_NAME));
								}
								catch (Exception e)
								{
								}
							}
							else
							{
							out.print((oarr[j] == null?"<novalue>":oarr[j].toString()));
							}
							if (oarr[j] instanceof String)
							out.print("\"");
							if (j+1<oarr.length)
							{
								out.print(", ");
							}
						}
						out.println(")");
					}
					else if (oval[i] instanceof int[])
					{
						int[] iarr = (int[])oval[i];
						out.print("(");
						for (int j=0; j < iarr.length; j++)
						{
							out.print(iarr[j]);
							if (j+1<iarr.length)
							{
								out.print(", ");
							}
						}
						out.println(")");
					}
					else if (oval[i] instanceof IAdminProp)
					{
							try {
							out.println(((IAdminProp)oval[i]).getProp(PR_DISPLAY_NAME));
							}
							catch (Exception e)
							{
							}
					}
					else
					out.println(oval[i] == null?"<novalue>":oval[i].toString());
					if (i != oval.length-1)
					{
						out.print(" ");
		out.print("                    ");
					}
				}
				}
			}
		}
		else
		if (propId == PR_STATUS)
		{
			if ( !(vals instanceof Integer))
			{
				out.println(vals == null? "<novalue>":("0x"+Integer.toHexString(((Integer)vals).intValue())));
			}
			else
			{
				// Print the names of the STATUS_ constants whose bits are set
				int bits = ((Integer)vals).intValue();

				if (adminPropInterfaceClass == null)
					adminPropInterfaceClass = classForName("oracle.ldap.admin.common.IAdminProp");
				Field[] fields = adminPropInterfaceClass.getFields();
				AdminProp ap = new AdminProp();
				for (int i=0; i < fields.length; i++)
				{
					String name = fields[i].getName();
					if (name.startsWith("STATUS_"))
					{
						try {
							// The STATUS_ fields are static, so the instance passed to getInt is
							// ignored.
							int val = fields[i].getInt(ap);
							if (val != 0)
							{
								if ((bits & val) == val)
								{
									// Matched bits are cleared, so a later constant whose bits
									// have already been printed is not printed again.
									bits &= ~val;
									out.print(name);
									out.print("|");
								}
							}
						}
						catch (Exception e)
						{
						}
					}
				}
				out.println();
			}
		}
		else
		if (vals instanceof IAdminProp)
		{
			try {
				out.println(((IAdminProp)vals).getProp(PR_DISPLAY_NAME));
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			out.println(vals == null?"<novalue>":(vals.toString()));
		}
	}

	public void printDebug(java.io.PrintStream out, boolean showHidden, boolean showNullValues, boolean printPropIds)
	{
		int[] subList = getPropList();
		if (subList == null)
		{
			out.println("No property list!!");
			return;
		}

		Object[] vobjs;

		try
		{
			vobjs = getProps(subList);
		}
		catch (PropertyException e)
		{
			out.println("Couldn't get property values");
			e.printStackTrace();
			return;
		}

		if (vobjs == null)
		{
			out.println("No value list!!");
			return;
		}

		String[] pnames = getPropNames(subList);
		if (pnames == null) {
			out.println("No name list!!");
			return;
		}

		// Display the property values idx the specified output file.
		for (int i=0; i< subList.length; i++)
		{
			printDebugValue(out, subList[i], vobjs[i], pnames[i], showHidden,
				showNullValues,printPropIds);
		}
	}

	public void printDebugTraverse(java.io.PrintStream out, boolean showHidden, boolean showNullValues, boolean printPropIds)
	{
		try
		{
			out.println("----- " + getProp(PR_DISPLAY_NAME) + "-----");
		}
		catch (PropertyException e)
		{
			unexpectedException(e);
		}
		printDebug(out, showHidden, showNullValues, printPropIds);
		try
		{
			IAdminProp[] members = (IAdminProp[])getProp(PR_TREE_VIEW_CHILDREN_LIST);
			if (members != null)
			{
				members = members.clone();
				out.println("{ Children");
				for (int i=0; i < members.length; i++)
				{
					((AdminProp)members[i]).printDebugTraverse(out, showHidden, showNullValues, printPropIds);
					members[i] = null;
				}
				out.println("}");
			}
		}
		catch (PropertyException e)
		{
			unexpectedException(e);
		}

	}

	public String toString()
	{
		// Reading the name may lead back into toString, for instance through a read method. The
		// flag makes that inner call use Object.toString instead.
		if (lockAccessTo_toString)
			return super.toString();

		lockAccessTo_toString = true;
		try
		{
			String name = (String)getProp(PR_DISPLAY_NAME);
			lockAccessTo_toString = false;
			if (name != null)
				return name;
		}
		catch (PropertyException e)
		{
		}

		lockAccessTo_toString = false;
		return super.toString();
	}

	// Called to set the debug flag
	public void setDebug(boolean bDebug)
	{
		m_bDebug = bDebug;
	}

	public boolean isDebug()
	{
		return m_bDebug;
	}

	public void debugMessage(String sMessage)
	{
		if (m_bDebug)
			sDebugMessage(sMessage);
	}

	public void debugMessageLn(String sMessage)
	{
		if (m_bDebug)
			sDebugMessageLn(sMessage);

		sendAdminPropertyChangeEvents(PR_INTERNAL_DEBUG_MESSAGE, sMessage);
	}

	public static void sDebugMessage(String sMessage)
	{
		System.out.print(sMessage);
	}

	public static void sDebugMessageLn(String sMessage)
	{
		System.out.println(sMessage);
	}

	public static void errorMessage(String sMessage)
	{
		System.out.print(sMessage);
	}

	public static void errorMessageLn(String sMessage)
	{
		System.out.println(sMessage);
	}

	/**
	 * Compare for equality.  First check for reference equality then for
	 * equality of all properties in the compare list, or else in the property list.
	 * @param obj The test object.
	 * @return True if the object is defined to be equal to "this" object.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;

		if (obj == null || obj.getClass() != this.getClass())
			return super.equals(obj);

		try {
			AdminProp testObj = (AdminProp)obj;
			// When the compare list PR_COMPARE_PROPERTY_LIST is set, only its ids are compared.
			int[] subList = (int[])getProp(PR_COMPARE_PROPERTY_LIST);
			if (subList == null)
				subList = getPropList();

			if (subList == null)
				return super.equals(obj);

			for (int i = 0; i < subList.length; i++)
			{
				Object val1  = getProp(subList[i]);
				Object val2 = testObj.getProp(subList[i]);

				if (val1 != val2)
				{
					// AdminProp values count as equal only when they are the same object; nested
					// objects are never compared property by property.
					if ((val1 != null) != (val2 != null))
						return false;
					// Disallow recursive checks which could cause stack overflows.
					else if (val1 instanceof AdminProp)
						return false;

					if (!(val1.equals(val2)))
						return false;
				}
			}
		}
		catch (PropertyException e) {
			unexpectedException(e);
			return super.equals(obj);
		}
		return true;
	}

	public void copyTo(IAdminProp target, int[] propIds)
		throws PropertyException
	{
		PropertyException currentPE = null;
		PropertyException headException = null;
		if (propIds == null)
			propIds = getPropList();

			if (propIds == null)
				return ;

		// Every id is copied even after a failure. Failures are chained, and the first is thrown
		// at the end.
		for (int i = 0; i < propIds.length; i++)
		{
			try
			{
				Object curValue = getProp(propIds[i]);
				target.setProp(propIds[i], curValue);
			}
			catch (PropertyException e)
			{
				if (headException == null)
				{
					currentPE = headException = e;
				}
				else
				{
					currentPE.SetNext(e);
					currentPE = e;
				}
			}
		}

		if (headException != null)
		{
			throw headException;
		}

	}

	public void copyTo(IAdminProp target)
			throws PropertyException {
		// PR_COPY_PROPERTY_LIST defaults to the visible property list.
		copyTo(target, (int[])getProp(PR_COPY_PROPERTY_LIST));
	}

	public void unexpectedException(Exception exception)
	{
		sUnexpectedException(exception);
	}

	public static void sUnexpectedException(Exception exception)
	{
		// A server-down cause is shown in an ErrorAlert, whether it arrives directly or wrapped in
		// a PropertyException. Any other PropertyException is dropped without output, and
		// everything else prints a stack trace.
		if (exception instanceof PropertyException)
		{
			PropertyException e = (PropertyException)exception;
			if (e.getRealException() instanceof ServerDownException)
			{
				new ErrorAlert(AdminUtil.getNavigator(), exception);
			}
		}
		else if (exception instanceof ServerDownException)
		{
			new ErrorAlert(AdminUtil.getNavigator(), exception);
		}
		else
		{
			exception.printStackTrace();
			AdminProp.errorMessageLn("Unexpected Exception " + exception);
		}
	}

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// Formats a yyyyMMddHHmmss string as a long UTC date and time; null if it cannot be parsed.
	public static String parseDate(String dateStr)
	{
		String s = dateStr;
		TimeZone utc = TimeZone.getTimeZone("UTC");
		java.text.DateFormat dateFmt = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG,java.text.DateFormat.LONG);
		String retvalue = "";
		java.util.GregorianCalendar date=null;

		try
		{
			// Fixed positions: 0-3 year, 4-5 month, 6-7 day, 8-9 hour, 10-11 minute, 12-13 second.
			// Characters past 14 are ignored. The month is reduced by one because Calendar months
			// start at 0. A string shorter than 14 characters, or with non-digits, throws and
			// gives null. The calendar is lenient, so an out-of-range field rolls over instead of
			// failing.
			date = new java.util.GregorianCalendar(
			Integer.parseInt(dateStr.substring(0,4)),
			Integer.parseInt(dateStr.substring(4,6))-1,
			Integer.parseInt(dateStr.substring(6,8)),
			Integer.parseInt(dateStr.substring(8,10)),
			Integer.parseInt(dateStr.substring(10,12)),
			Integer.parseInt(dateStr.substring(12,14))
			);

			// The calendar and the formatter share the UTC zone.
			date.setTimeZone(utc);
			dateFmt.setTimeZone(utc);
			retvalue = dateFmt.format(date.getTime());
		}
		catch (Exception e)
		{
			retvalue = null;
		}

		return retvalue;
	}

	// Parses a yyyyMMddHHmmss string into a calendar; null if it cannot be parsed.
	public static java.util.Calendar parseCalendar(String dateStr)
	{
	java.util.GregorianCalendar date=null;
		try
		{
			 // Same layout as parseDate, but read in the default time zone.
			 date = new java.util.GregorianCalendar(
			Integer.parseInt(dateStr.substring(0,4)),
			Integer.parseInt(dateStr.substring(4,6))-1,
			Integer.parseInt(dateStr.substring(6,8)),
			Integer.parseInt(dateStr.substring(8,10)),
			Integer.parseInt(dateStr.substring(10,12)),
			Integer.parseInt(dateStr.substring(12,14))
			);
		}
		catch (Exception e)
		{
			 date=null;
		}

		return date;
	}

	public static String convertCalendar2String(java.util.Calendar calendar)
	{

		String fullCal = "";
		try
		{
			//Order matters.
			String year = new Integer(calendar.get(java.util.Calendar.YEAR)).toString();

			// The month is shifted back to 1-12. The other fields are padded to two digits but the
			// year is not, so a year below 1000 gives fewer than 14 characters and does not parse
			// back with parseCalendar.
			String month = new Integer(calendar.get(java.util.Calendar.MONTH)+1).toString();
			if (month.length()==1)
			month="0" + month;

			String date = new Integer(calendar.get(java.util.Calendar.DATE)).toString();
			if (date.length()==1)
			date="0" + date;

			String hour = new Integer(calendar.get(java.util.Calendar.HOUR_OF_DAY)).toString();
			if (hour==null || hour.length()==0) {hour="00";}
			else
			{
				if (hour.length()==1) {hour="0" + hour;}
			}

			String minute = new Integer(calendar.get(java.util.Calendar.MINUTE)).toString();
			if (minute==null || minute.length()==0) {minute="00";}
			if (minute.length()==1) {minute="0" + minute;}

			String sec = new Integer(calendar.get(java.util.Calendar.SECOND)).toString();
			if (sec==null || sec.length()==0) {sec="00";}
			if (sec.length()==1) {sec="0" + sec; }

			fullCal = year+month+date+hour+minute+sec;
		}
		catch (Exception e)
		{
			 // A null calendar ends up here and yields null.
			 fullCal=null;
		}

		return fullCal;
	}
}
