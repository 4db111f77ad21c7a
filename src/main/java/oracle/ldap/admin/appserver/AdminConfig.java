/*
 * Holds the configuration of one administered object as a set of properties: a string key, an
 * AdminList of ConfigPropValue children, and three optional ConfigFilterList objects for
 * properties, children and commands. Callers read and write these through the integer-keyed
 * getProp and setProp switches, and unknown keys pass to AdminProp. The constructor must run init
 * before initConfigProps, since init clears every field and registers labels and messages, and
 * initConfigProps then creates the list. Serialization keeps the key, the list and the filters but
 * not the profile or the transformer owner, and that owner is the only object saveChanges
 * notifies.
 */
package oracle.ldap.admin.appserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class AdminConfig extends AdminProp
	implements Serializable
{
	/** the name of the object to be configured */
	public static final int PR_OBJECT_KEY = 1052928;
	
	/** the list of the object's configuration properties */
	public static final int PR_CONFIG_PROPS = 4722946;
	
	/** The filters applied to the object's properties */
	public static final int PR_PROP_FILTER_LIST = 4264196;

	/** The filters applied to the object's children */
	public static final int PR_CHILD_FILTER_LIST = 4264197;

	/** The filters applied to the object's commands */
	public static final int PR_COMMAND_FILTER_LIST = 4264198;

	/**
	 * Message keys registered in init and looked up through getMessage; CONFIG_TAB_NAME supplies
	 * the text returned for PR_DISPLAY_NAME.
	 */
	static final int CONFIG_TAB_NAME = 10;
	static final int MSG_SAVE_CHANGE_FAILED = 11;
	
	/**
	 * Class-wide count of constructions, raised by each constructor call; being static it is never
	 * serialized, and toString prints the current total rather than a per-object number.
	 */
	transient static int m_objSerialNumber = 0;

	/**
	 * Object key returned by getObjKey and PR_OBJECT_KEY; setObjKey and setProp with PR_OBJECT_KEY
	 * or PR_DISPLAY_NAME overwrite it.
	 */
	String					m_url;
	AdminList m_configprops;
	ConfigFilterList		m_propfilters;
	ConfigFilterList		m_childfilters;
	ConfigFilterList		m_commandfilters;

	/**
	 * Not serialized, so both are null after readObject until set again; the owner receives the
	 * event in saveChanges and is handed to the filter lists by setTransformerOwner.
	 */
	transient AdminProp		m_transformerOwner;
	transient UserProfile	m_profile;

	
	/**
	 * Mutable static switch that gates the console output of debugDumpConfigObj and writeObject.
	 */
	static boolean DEBUG = false;

	/**
	 * Constructs a new AdminConfig object
	 */
	public AdminConfig (UserProfile profile, String url)	
	{
		this(profile, url, null);
	}

	/**
	 * Constructs a new AdminConfig object
	 */
	public AdminConfig (UserProfile profile,
						String url,
						AdminProp transformerOwner)	
	{
		m_objSerialNumber++;
		// init nulls m_url, m_profile and m_transformerOwner, so the arguments are assigned only
		// after init and initConfigProps; assigning them first would have them erased.
		init();
		initConfigProps();
		m_url = url;
		m_profile = profile;
		m_transformerOwner = transformerOwner;
	}


	// called from constructor and readObject
	private void init()
	{
		m_url = null;
		m_profile = null;
		m_transformerOwner = null;
		m_childfilters = null;
			
		m_commandfilters = null;
		
		m_propfilters = null;
		
		// Left null here; in the constructor initConfigProps creates the list right after, while
		// in readObject defaultReadObject restores it from the stream.
		m_configprops = null;
		// Registration runs on both construction and deserialization, because defaultReadObject
		// does not call this class's constructor.
		registerProp(PR_OBJECT_KEY, "Object Name", 
					 "The DisplayName of Object to be configured");
		registerProp(PR_CONFIG_PROPS, 
					 "Configuration Properties", 
					 "The list of properties used to configure the object" );
		registerProp(PR_PROP_FILTER_LIST, "Property Filters", 
					 "The list of filters to apply to the object's properties" );
		registerProp(PR_CHILD_FILTER_LIST, "Child Filters", 
					 "The list of filters to apply to the object's children" );
		registerProp(PR_COMMAND_FILTER_LIST, "Command Filters", 
					 "The list of filters to apply to the object's commands" );
		registerMessage(CONFIG_TAB_NAME, "Configuration");
		registerMessage(MSG_SAVE_CHANGE_FAILED, "Failed to save changes for configuration.");

	}


	/**
	 * This method is used to initialize the configuration properties list
	 */
	public void initConfigProps()
	{

		m_configprops = new AdminList(this);

		try
		{
			m_configprops.setProp(PR_TABLE_STATUS,
								  new Integer(256));
			m_configprops.setDisplayName("AdminList");
			m_configprops.setSampleChild(new ConfigPropValue(this, 0, null));
		}
		catch(PropertyException e)
		{
			// A PropertyException is reported through sUnexpectedException and not rethrown, so
			// construction goes on with the list already created.
			sUnexpectedException(e);
		}
	}


	
	/**
	 * Retrieves the object's key name.
	 * 
	 * @return the object's key name
	 *
	 */
	public String getObjKey()
	{
		return m_url;
	}

	
	public void setTransformerOwner(AdminProp transformerOwner) 
		throws PropertyException
	{
		// Only filter lists already present receive the new owner; a list installed later through
		// a setter or setProp is not updated here.
		m_transformerOwner = transformerOwner;
		if (null != m_propfilters) 
			m_propfilters.setTransformerOwner(transformerOwner);
		if (null != m_childfilters) 
			m_childfilters.setTransformerOwner(transformerOwner);
		if (null != m_commandfilters) 
			m_commandfilters.setTransformerOwner(transformerOwner);
	}
	

	public ConfigPropValue[] getConfigProps()
	{
		// Returns null when there is no list or no child Vector, otherwise a new array in the
		// list's order; a child that is not a ConfigPropValue makes the cast throw
		// ClassCastException.
		if (null == m_configprops) return null;
		Vector children = m_configprops.getChildren();

		if (null == children) return null;

		ConfigPropValue[] props = new ConfigPropValue[children.size()];

		for (int i = 0; i < children.size(); i++)
		{
			props[i] = (ConfigPropValue)children.elementAt(i);
		}

		return props;

	}


	public ConfigFilterList getPropFilters()
	{
		return m_propfilters;
	}

	
	public ConfigFilterList getChildFilters()
	{
		return m_childfilters;
	}

	
	public ConfigFilterList getCommandFilters()
	{
		return m_commandfilters;
	}
	
	
	public void setObjKey(String objKey)
	{
		m_url = objKey;
		// Marking the object modified changes the PR_STATUS value that getProp reports.
		setModified(true);
	}
	

	public void setConfigProps(ConfigPropValue[] props)
	{
		

		Vector children = null;

		// A null array hands null children to the list and an empty array an empty Vector; either
		// way the object is marked modified, and the list must exist, which the constructor
		// provides.
		if (null == props) children = null;
		else
		{
			children = new Vector();
			
			for (int i = 0; i < props.length; i++)
			{
				children.addElement(props[i]);
			}
		}
		
		m_configprops.setChildren(children);
		setModified(true);
	}
	
	/**
	 * Unlike setObjKey and setConfigProps, the three filter setters neither mark the object
	 * modified nor pass on the transformer owner.
	 */
	public void setPropFilters(ConfigFilterList filters)
	{
		m_propfilters = filters;
	}
	
	
	
	public void setChildFilters(ConfigFilterList filters)
	{
		m_childfilters = filters;
	}
	
	public void setCommandFilters(ConfigFilterList filters)
	{
		m_commandfilters = filters;
	}
	
	public void debugDumpConfigObj()
	{

		// Every print is guarded by DEBUG, so with it false the method only walks the lists and
		// prints nothing.
		if(DEBUG)
			System.out.println("* Configuration: " + this.getObjKey() + " *");

		Vector children = m_configprops.getChildren();

		if (null != children)
		{
			if(DEBUG)
				System.out.println("Configuration Properties:");
			for (int i = 0; i < children.size(); i++)
			{
				if(DEBUG)
					System.out.println(children.elementAt(i));
			}
		}
		if (null != m_propfilters)
		{
			for (int i = 0; i < m_propfilters.size(); i++)
			{
				if(DEBUG)
				    System.out.println(m_propfilters.getFilterAt(i));
			}
		}
		if (null != m_childfilters)
		{
			for (int i = 0; i < m_childfilters.size(); i++)
			{
				if(DEBUG)
					System.out.println(m_childfilters.getFilterAt(i));
			}
		}
		if (null != m_commandfilters)
		{		
			for (int i = 0; i < m_commandfilters.size(); i++)
			{
				if(DEBUG)
					System.out.println(m_commandfilters.getFilterAt(i));
			}
		}
	}

	public Object getProp(int propID) throws PropertyException
	{
		Object obj = null;

		switch(propID)
			{
			// display name
			case PR_DISPLAY_NAME:
				obj = getMessage(CONFIG_TAB_NAME);
				break;
			// number of tabs
			case PR_ACCESS:
				obj = new Integer(3);
				break;
			case PR_OBJECT_KEY:
				obj = getObjKey();
				break;
			case PR_CONFIG_PROPS:
				obj = m_configprops;
				break;
			// modification state flags
			case PR_STATUS:
				// Bit 0x1000 is always set and 2 is added only when unmodified: an unmodified
				// object reports 4098, a modified one 4096.
				obj = new Integer(0x1000 |
								(isModified() ? 0 : 2));
				break;
			case PR_PROP_FILTER_LIST:
				obj = getPropFilters();
				break;
			case PR_CHILD_FILTER_LIST:
				obj = getChildFilters();
				break;
			case PR_COMMAND_FILTER_LIST:
				obj = getCommandFilters();
				break;
			// property tabs
			case PR_TAB_OBJ_LIST:
			{

				// The four entries have a fixed order: the view, then the property, child and
				// command filter lists. A list that is null is reported below with size 0.
				IAdminProp[] props = new IAdminProp[4];
				int i = 0;

				// The view wraps this object and lists only PR_STATUS, paired with a four-slot
				// value array whose first slot holds 8196.
				props[i++] = new AdminPropView(this,
											   new int[] {PR_STATUS},
											   new Object[] {new Integer(8196), null, null, null});

				// filter lists
				props[i++] = getPropFilters();
				debugMessageLn("AdminConfig::Displaying PropFilters " + (null == m_propfilters ? 0 : m_propfilters.size()));
				
				props[i++] = getChildFilters();	
				debugMessageLn("AdminConfig::Displaying ChildFilters " + (null == m_childfilters ? 0 : m_childfilters.size()));

				props[i++] = getCommandFilters();	
				debugMessageLn("AdminConfig::Displaying CommandFilters " + (null == m_commandfilters ? 0 : m_commandfilters.size()));
				
				obj = props;
				break;
			}
			default:
				obj = super.getProp (propID);
			}
		return obj;
	}



	public void setProp(int propID, Object value) throws PropertyException
	{
		switch (propID)
		{
			case PR_OBJECT_KEY:
			// Setting the display name writes the object key, while reading PR_DISPLAY_NAME
			// returns the tab message; setProp(PR_DISPLAY_NAME, "x") makes getObjKey return "x"
			// but leaves the display name read back unchanged.
			case PR_DISPLAY_NAME:
				setObjKey((String)value);
				break;
			case PR_CONFIG_PROPS:
				// Expects a ConfigPropValue array, not the AdminList that getProp returns for this
				// key; another type throws ClassCastException.
				setConfigProps((ConfigPropValue[])value);
				break;
			case PR_PROP_FILTER_LIST:
				m_propfilters = (ConfigFilterList) value;
				break;
			case PR_CHILD_FILTER_LIST:
				m_childfilters = (ConfigFilterList) value;
				break;
			case PR_COMMAND_FILTER_LIST:
				m_commandfilters = (ConfigFilterList) value;
				break;
			default:
				super.setProp(propID, value);
		}
	}


	
	public void saveChanges (int saveDepth) throws SaveChangeException
	{
		// saveDepth is ignored and nothing is stored; the only effect is a change event on the
		// transformer owner, and the modified flag is left as it is.
		if(m_transformerOwner != null)
		{
			m_transformerOwner.sendAdminPropertyChangeEvents(
				PR_TREE_VIEW_CHILDREN_LIST, null);
		}
	}


	public static void main(String[] args)
	{
	}

	public String toString()
	{
		// Shows the shared construction count, so every instance prints the same text at a given
		// moment.
		return "<AdminConfig." + m_objSerialNumber +":" + ">";
	}

	private void writeObject(ObjectOutputStream stream)
	    throws IOException
	{
		if (DEBUG) 
			System.out.print("serializing " + getClass().getName() + "...");
		// Writes the non-transient fields: the key, the property list and the three filter lists.
		stream.defaultWriteObject();
		if (DEBUG) System.out.println("done");
	}

	private void readObject(ObjectInputStream stream)
	    throws IOException, ClassNotFoundException
	{
		// init runs first so labels and messages are registered and transient fields are null;
		// defaultReadObject then overwrites the non-transient fields with the stream's values.
		init();
		stream.defaultReadObject();
	}
}
