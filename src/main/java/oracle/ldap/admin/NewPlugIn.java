package oracle.ldap.admin;

import java.util.Vector;

import javax.naming.ldap.Rdn;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * A plugin entry that is not yet in the directory. It gathers values for the 'must' and 'may'
 * plugin attributes, builds its DN under PLUGIN_PARENT_DN and is added once on save.
 */
public class NewPlugIn extends PlugIn implements INewEntry

{

	/**
	 * True until saveChanges has added the entry; while true, getProp answers a few ids itself.
	 */
	boolean isNewObject = true;

	/**
	 * Holds the entry name, which becomes both the cn attribute and the first rdn of the DN.
	 */
	static final int PR_NEW_ENTRY_NAME = 1064961;

	static final String PLUGIN_PARENT_DN = "cn=plugin, cn=subconfigsubentry";

	//-- ctor
	//
	public NewPlugIn( Root root, PlugIns plugins)
	{
		//-- remember server access
		//
		m_parent = root;

		//-- holder is used to refresh the PlugIns part in the UI
		//
		m_holder = plugins;

		//-- setup properties
		//
		parseAttributes();

		//-- drop a property a new plugin does not have
		//
		unregisterProp( PR_ENTRY_NAME);

	}

	
	//--  register property string messages
	//
	public void registerMessages()
	{
		//-- super
		//
		super.registerMessages();

		//-- new
		//
		registerProp( PR_NEW_ENTRY_NAME, LDAPLang.getStrPlugInEntryName(),
		LDAPLang.getStrPlugInEntryName());

	}


	/**
	 * Get property from new plugin. Handles the extra properties of a new entry.
	 */
	public Object getProp( int prop_id) throws PropertyException
	{
		//-- are we an existing entry?
		//
		if ( !isNewObject)
		{
			// Once saved, the entry behaves like an existing plugin and the new-entry answers
			// below no longer apply.
			return super.getProp( prop_id);
		}

		//-- extra for a new PlugIn
		//
		switch ( prop_id)
		{
			// These ids get fixed answers only while the entry is new; every other id falls
			// through to the parent.
			case PR_HELP_TOPIC: return "ods_cs_New_Plug-in_Window";

			//-- no value for this one while the entry is new
			//
			case PR_COMMAND_LIST: return null;

			case PR_EDITOR_TITLE: return LDAPLang.getStrNewPlugIn();

			case PR_GRID_VIEW_SKIP_SAVECHANGE: return new Boolean( true);
		}

		//-- everything but the extra ones can be handled our parent
		//-- that should handle most of it
		//
		return super.getProp( prop_id);

	}

	//--  set mandatory property
	//
	public void setProp( int prop_id, Object value)
	throws PropertyException
	{
		super.setProp( prop_id, value);
	}


	//--  command handling
	//
	public IAdminProp doCommand( IAdminProp prop)
	throws PropertyException
	{
		//-- no command handling
		//
		return null;
	}


	//-- setup list of properties based on specs for this object type
	//
	public void parseAttributes()
	{
		// The parent's setup must run first, because the loop below overwrites its values with the
		// defaults of a new plugin.
		super.parseAttributes(null);

		// Any failure is reported and setup stops at that attribute, so later attributes keep the
		// parent's values.
		try
		{
			//---- these are attr name
			String attr_name;

			//-- for all the properties
			for( int h=0; h<2; h++)
			{
				//-- attribute name array
				String [] attr_name_array = null;
				int prop_id;
				
				if ( h==0)
				{
					//-- 'must' attributes
					attr_name_array = pluginmustattrs;
				}
				else
				{
					attr_name_array = pluginmayattrs;
				}
				//-- for each attribute in the group
				//
				for ( int i=0; i<attr_name_array.length; i++)
				{
					//-- get attribute name
					attr_name = attr_name_array[i];

					//-- map from attribute to property
					//
					prop_id = m_parent.getAttrPropId( attr_name);

					//-- default value
					String [][] value_array = null;

					// Names are matched ignoring case. Each mapped attribute defaults to the first
					// entry of its map (row 0, column 0), and the operation and timing defaults
					// are also kept in m_opVal and m_timeVal.
					if ( attr_name.equalsIgnoreCase( "orclplugintype"))
					{
						//-- map values
						value_array = typeMap;

					}
					else
					if ( attr_name.equalsIgnoreCase( "orclpluginkind"))
					{
						//-- map value
						value_array = kindMap;

					}
					else
					if ( attr_name.equalsIgnoreCase( "orclpluginenable"))
					{
						//-- map value
						value_array = enableMap;

					}
					else
					if ( attr_name.equalsIgnoreCase( "orclpluginldapoperation"))
					{
						//-- remember this prop
						m_operationId = prop_id;

						//-- map value
						value_array = opMap;


						//-- remember the default value
						m_opVal = value_array[ 0][ 0];

						//-- this is one of the display strings
						//
						setPropertyUpdatedSync( m_operationId, true, false);

					}
					else
					if ( attr_name.equalsIgnoreCase( "orclpluginTiming"))
					{
						//-- remember this prop
						m_timingId = prop_id;

						//-- map value
						value_array = timingMap;


						//-- remember the default value
						//
						m_timeVal = value_array[ 0][ 0];

						//-- this is one of the display strings
						//
						setPropertyUpdatedSync( m_timingId, true, false);


					}
					else
					if ( attr_name.equalsIgnoreCase( "orclpluginisreplace"))
					{

						//-- remember this prop
						m_replacementId = prop_id;

						//-- map
						value_array = replaceMap;

						//-- this is one of the display strings
						//
						setPropertyUpdatedSync( m_replacementId, true, false);

					}
					else
					if ( attr_name.equalsIgnoreCase( "orclPluginAttributeList"))
					{
						//-- remember this prop
						m_attrlistId = prop_id;

						//-- value is used as is and not set here
						//
					}
					else
					if ( attr_name.equalsIgnoreCase( "orclPluginResultCode"))
					{
						//-- remember this prop
						m_resultcodeId = prop_id;

						//-- value is used as is and not set here
						//

					}

					// Attributes without a map get no default, so a new plugin leaves them unset
					// until the user fills them in.
					if ( value_array != null)
					{
						setProp( prop_id, value_array[ 0][ 0]);
					}

				} // for each attribute in group

			} // for each attribute group
		}
		catch ( Exception ex)
		{
			//-- report
			//
			unexpectedException( ex);
		}
	}


	//-- get the attributes for the object
	public Object[] getAttributes()
	{
		try
		{
			//-- use a Vector to add attributes
			Vector vector = new Vector();

			//-- create 'objectclass' attributes
			//
			String[] value_array = PLUGIN_OBJCLASSES;
			// objectClass is always sent first; every other attribute is sent only when it has a
			// value, and arrays only when non-empty.
			Object attr_x = m_parent.m_serverAccess.createAttribute( "objectClass", value_array);

			//-- add to list
			vector.addElement( attr_x);

			//-- for all attribute groups
			for ( int h=0; h<2; h++)
			{
				//-- attribute name array
				String [] attr_name_array = null;

				if ( h==0)
				{
					//-- 'must' attributes
					attr_name_array = pluginmustattrs;
				}
				else
				{
					attr_name_array = pluginmayattrs;
				}

				//-- for each attribute in the group
				for ( int i=0; i<attr_name_array.length; i++)
				{

					//-- what property id represents this?
					//
					int prop_x = m_parent.getAttrPropId( attr_name_array[ i]);

					//-- is it an array?
					//
					if ( AdminProp.isPropArray( prop_x))
					{
						//-- get string array property
						//
						String[] val_array = ( String[]) getProp( prop_x);

						//-- if not null
						//
						if ( val_array != null && val_array.length > 0)
						{
							//-- create attribute
							attr_x = m_parent.m_serverAccess.createAttribute( attr_name_array[i], val_array);

							//-- add to this list
							vector.addElement( attr_x);
						}
					}
					else
					{
						//-- simple String property
						//
						String prop_val = ( String) getProp( prop_x);

						//-- for non-null value create attribute
						//
						if ( prop_val != null)
						{
							attr_x = m_parent.m_serverAccess.createAttribute( attr_name_array[i], prop_val);

							//-- add to this list
							vector.addElement( attr_x);
						}
					}
				}

			} // for each group


			//-- optionally pick up 'orclpluginsubscriberdnlist'
			//
			String [] dnlist = getSubscriberDNListVal();

			// The subscriber list is sent only when it is set.
			if ( dnlist != null)
			{

				//-- create this
				attr_x = m_parent.m_serverAccess.createAttribute( "orclpluginsubscriberdnlist", dnlist);

				//-- add to this list
				vector.addElement( attr_x);

			}

			//-- pick up the entry name as 'cn'
			//
			String entry_name = ( String) getProp( PR_NEW_ENTRY_NAME);

			// Without an entry name no cn is sent.
			if ( entry_name != null)
			{
				attr_x = m_parent.m_serverAccess.createAttribute( "cn", entry_name);

				//-- add to this list
				vector.addElement( attr_x);
			}

			//-- copy to Object array.
			//

			//-- get actual attribute count
			//
			int attr_count = vector.size();

			//-- make the array of the right size
			Object[] obj_array = m_parent.m_serverAccess.createAttributeArray( attr_count);


			//-- copy attributes
			//
			for ( int i=0; i<attr_count; i++)
			{
				//-- copy vector entry to array
				obj_array[ i] = vector.elementAt( i);
			}

			//-- return completed array
			//
			return obj_array;

		}
		catch ( Exception ex)
		{
			//-- report
			//
			unexpectedException( ex);
			// Callers get null rather than an exception, after it has been reported.
			return null;
		}
	}


	//-- get the dn for the object
	public String getDn()
	{
		String dn_val = null;
		//
		String entry_name = null;

		//-- try/catch
		try
		{
			//-- entry dn is "cn=<entry name>," followed by PLUGIN_PARENT_DN
			//
			//-- get new entry name
			entry_name = ( String) getProp( PR_NEW_ENTRY_NAME);
			if (entry_name != null)
				entry_name = Rdn.escapeValue( entry_name);


			// For an entry name "p1" this gives "cn=p1,cn=plugin, cn=subconfigsubentry"; validate
			// rejects a null or empty name before a save can use it.
			dn_val = "cn=" + entry_name + "," + PLUGIN_PARENT_DN;

			//-- this is it
			return dn_val;

		}
		catch ( Exception ex)
		{
			//-- report
			//
			unexpectedException( ex);
			return null;
		}
	}


	//-- check validity of this entry
	//--
	//---- OR if error, throw SaveChangeException
	//
	void validate() throws SaveChangeException
	{

		//--  Check the mandatory properties: all 'must' attributes
		//--  and the entry name

		//-- for all the mandatory names
		for ( int i=0; i < pluginmustattrs.length; i++)
		{
			//-- what property id?
			int property_id = m_parent.getAttrPropId( pluginmustattrs[ i]);

			//-- get value of property
			Object prop_value = null;

			//-- try/catch
			try
			{
				//-- get value of property
				//
				prop_value = getProp( property_id);

			}
			catch ( Exception ex)
			{
				//-- report
				unexpectedException( ex);
			}

			//-- if null then we throw SaveChangeException(
			//
			if ( prop_value == null)
			{
				// A property that could not be read is reported above and then rejected here as
				// missing.
				throw new SaveChangeException( LDAPLang.getStrMustPropIsRequired());
			}

			//-- if a String then blank means null
			//
			if ( prop_value instanceof String)
			{
				//-- too short? same as null
				String prop_value_string = ( String) prop_value;

				//-- is this a null
				if ( prop_value_string.length() == 0)
				{
					// Only String values are checked for emptiness; array values are only checked
					// for null.
					throw new SaveChangeException( LDAPLang.getStrMustPropIsRequired());
				}
			}
		}
			
		//-- the entry name property
		//
		int property_id = PR_NEW_ENTRY_NAME;
		String new_entry_name = null;
		
		//-- get new entry name from the hybrid property
		try
		{
			// The entry name is checked on its own because both the DN and the cn attribute are
			// built from it.
			new_entry_name = ( String) getProp( property_id);
		}
		catch ( Exception ex)
		{
			//-- report
			unexpectedException( ex);
		}

		//-- if null or empty
		//
		if ( new_entry_name == null || new_entry_name.length()==0)
		{
			throw new SaveChangeException( LDAPLang.getStrMustPropIsRequired());
		}

	}

	
	//-- saveChanges must be done so that we
	//-- add ourself to list, and refresh the holder
	//
	public void saveChanges( int service) throws SaveChangeException
	{

		//-- validate this entry
		//--
		//---- OR if error, throw SaveChangeException
		//
		validate();

		//- save changes
		//-- is this first step  to create a new entry
		//
		if ( isNewObject)
		{
			//-- try add this new entry
			//
			if ( m_parent.addEntry( this))
			{
				//-- refresh
				//
				try
				{

					//-- this should refresh the display "plugins"
					m_holder.refresh();
				}
				catch ( Exception ex)
				{
					//-- report
					//
					unexpectedException( ex);
				}

				//-- leave new object state
				//
				isNewObject = false;
			}
			else
			{
				//-- throw saveChange Exception
				//
				throw new SaveChangeException( m_parent.getErrorMessage());
			}
		}
	}


	public void cleanup()
	{
		super.cleanup();
	}

}
