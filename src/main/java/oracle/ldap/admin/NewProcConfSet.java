package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * A configuration set not yet in the directory. It is added in two steps: the first CUTOFF
 * attributes go with the add and the rest follow as modifications.
 */
public class NewProcConfSet extends ProcConfSet  implements INewEntry

{

	//-- ctor
	//
	public NewProcConfSet( Root root,
						   Proc proc,
						   AdminList pcss,
						   Object[] new_object_filter_components,
						   String mask,
						   boolean fast,
						   String base_dn)
	{
		super( root, mask, base_dn, new_object_filter_components);

		//-- list of procsets
		//
		m_pcss = pcss;

		//-- hold ProcConfSet list
		//
		m_holder = pcss;

		//-- use the first subschema, if any
		//
		Vector subschemas = root.getSubSchemas();

		// Without a subschema the set keeps whatever the parent setup left.
		if ( subschemas != null && subschemas.size() != 0)
		{
			setSubSchema( (SubSchema)
				subschemas.elementAt( 0));
        }

		//-- grab the property ids for all the required attributes
		//
		m_objectClassPropId = m_parent.getAttrPropId( "objectClass");
		m_cnPropId = m_parent.getAttrPropId( "cn");

		// Used to detect whether the user gave these two ssl attributes; missing ones are
		// defaulted in getAttributes2.
		m_sslenablePropId = m_parent.getAttrPropId( "orclsslenable");
		m_sslauthPropId = m_parent.getAttrPropId( "orclsslauthentication");

		//-- unless fast, clear the values of the supported properties
		//

		if ( !fast)
		{
			try
			{
				//-- look at the array of property ids
				//
				int [] prop_id_array = ( int []) getProp( PR_VISIBLE_PROPERTY_LIST);

				//-- loop
				//
				for ( int i=0; i<prop_id_array.length; i++)
				{
					//-- if not something we always retain, then
					//-- reset to null.
					//
					if ( prop_id_array[ i] != m_objectClassPropId
						&& prop_id_array[ i] != PR_NAME
						&& getPropType( prop_id_array[ i]) != 4194304)
					{
						// A new set starts with every other supported property empty; objectClass,
						// the one fixed id and properties of the retained type keep their values.
						// With fast true, the parent's values are all kept.
						setProp( prop_id_array[ i], null);
					}
				}
			}
			catch ( Exception ex)
			{
				//-- signal
				unexpectedException( ex);
			}
		}

	}

	//-- get prop (from hybridized super class) on this object
	//
	public Object getProp( int prop_id) throws PropertyException
	{
		//-- are we an existing entry?
		//
		if ( !isNewObject)
		{
			// After the add, every id goes to the parent.
			return super.getProp( prop_id);
		}

		//-- either return super's answer or ours
		//
		switch ( prop_id)
		{

			// These ids get fixed answers only while the set is new.
			case PR_COMMAND_LIST:
			{
				return null;
			}

			case PR_MAIN_BUTTON_STATUS:
			{
				return new Integer( 12);
			}

			// The parent's value with the bit of value 2 added: 5 becomes 7 and 6 stays 6.
			case PR_STATUS:
			{
				//-- get integer from super/base
				//
				Integer state_info = ( Integer) super.getProp( prop_id);

				//-- OR in bit 2
				//

				return new Integer( state_info.intValue() | 2);
			}

			case PR_GRID_VIEW_SKIP_SAVECHANGE:
			{
				return new Boolean( true);
			}
		}

		//-- anything else
		//
		return  super.getProp( prop_id);
	}


	//-- supply the attributes beyond the initial ones as modifications
	//-- after addEntry()
	//
	public Object[] getMods()
	{
			//-- if not a newly entered object
			//
			if ( !isNewObject)
			{
					// After the add, mods are the normally captured changes.
					return super.getMods();
			}


			//-- get size of mods less 8
			//
			int mod_size = m_modAttrs.length - 8;

			//-- allocate mods array in m_parent space.
			//
			Object [] mod_array = m_parent.m_serverAccess.createModificationArray( mod_size);

			// m_modAttrs holds the full list captured by getAttributes, so this must run after it.
			// With 11 attributes, indexes 8 to 10 become mods 0 to 2.
			if ( Root.debugSaveEntry)
			{
					debugMessageLn( "\nNewProcConfSet.getMod(): mod remaining "
							+ mod_size);
			}

			//-- only supply mods for all *beyond* 8
			//
			for ( int i = 8; i < m_modAttrs.length; i++)
			{
				//-- get attribute for mod
				//
				Object mod_x = m_modAttrs[ i];

				//-- convert attribute to modification
				//
				mod_array[ i - 8] = m_parent.m_serverAccess.createModification(
									1, mod_x);

			}

			//-- return mods
			//

			return mod_array;
	}


	//-- get the attributes for this object
	//
	public Object[] getAttributes()
	{
		//-- extract attribs from super/base
		//
		Object [] attribs_base = getAttributes2();


		if ( attribs_base == null)
		{
			return null;
		}
		// CUTOFF must match the 8 used in getMods, since both split the same attribute array.
		int cutoff = CUTOFF;

		// Up to CUTOFF attributes fit in the add itself; m_modAttrs is then not set and
		// saveChanges skips the follow-up save.
		if ( attribs_base.length <= cutoff)
		{
			return attribs_base;
		}

		if ( Root.debugSaveEntry)
		{
			debugMessageLn( "\nNewProcConfSet.getAttributes(): init create 8 of " + attribs_base.length + " attributes.");
		}


		//-- make an array with only the first 'cutoff' attribs
		//

		Object[] init_attribs = m_parent.m_serverAccess.createAttributeArray( cutoff);


		//-- plunk the base object into this array
		//
		System.arraycopy( attribs_base, 0, init_attribs, 0, cutoff);

		//-- capture the modattrs array
		//
		m_modAttrs = attribs_base;

		//-- the rest is supplied later through getMods()
		//
		return init_attribs;

	}

	//--  get the attributes for this object
	//
	public Object[] getAttributes2()
	{
		//-- if not a newly entered object
		//
		if ( !isNewObject)
		{
			// After the add, the parent builds the attributes.
			return super.getAttributes();
		}

		if ( Root.debugSaveEntry)
		{
			//-- trace sub and sub-sub
			//
			setDebug( true);

			debugMessageLn( "\nNewProcConfSet.getAttributes(): Entered");
		}

		//-- return value
		//
		Object[] attrs = null;

		//-- has sslenable attribute a value?
		//
		boolean have_sslenable_attrib = false;

		//-- has sslAuth attribute a value?
		//
		boolean have_sslauth_attrib = false;

		//-- count of valid supported attribute properties
		//
		int attr_count = 0;

		//-- attrib count
		//
		int attrib_count = 0;


		//-- property ids to fetch: objectclass, cn, then the supported ones
		//
		int [] prop_id_array = null;

		//-- values of those properties
		//
		Object[] value_array = null;


		// Two passes over the supported ids: the first sizes the array exactly, the second fills
		// it, so both must apply the same validAttributePropId test.
		try
		{

			//-- this will give list "visible" props supported
			//
			int [] temp_prop_id_array = ( int[]) getProp( PR_VISIBLE_PROPERTY_LIST);

			//-- look at the array of property ids
			//
			for ( int i = 0; i < temp_prop_id_array.length; i++)
			{
				if ( m_parent.validAttributePropId( new Integer( temp_prop_id_array[ i]))
					&& temp_prop_id_array[ i] != m_objectClassPropId)
				{
					attr_count++;
				}
			}

			//-- allocate array with room for objectclass and cn
			//
			prop_id_array = new int[ attr_count + 2];

			//-- first 2 is objectclass, cn
			//
			int prop_id_array_counter = 2;
			// Slots 0 and 1 are reserved; the values getProps returns for them are replaced below
			// by getSampleObjectClasses and getCn.
			prop_id_array[ 0] = m_objectClassPropId;
			prop_id_array[ 1] = m_cnPropId;

			for ( int i = 0; i < temp_prop_id_array.length; i++)
			{
				//-- validate attribute
				//
				if ( m_parent.validAttributePropId( new Integer( temp_prop_id_array[ i]))
					&& temp_prop_id_array[ i] != m_objectClassPropId)
				{
					//-- put in new array
					prop_id_array[ prop_id_array_counter++] = temp_prop_id_array[ i];
				}
			}

			//-- send this array of property ids to super/base
			//
			value_array = getProps( prop_id_array);

		}
		catch ( Exception ex)
		{
			unexpectedException( ex);
		}


		//-- any props?
		//
		if ( value_array == null)
		{
			// A failure above leaves value_array null, and no attributes are returned.
			return null;
		}

		//-- set objectclass, cn...
		//
		value_array[ 0] = getSampleObjectClasses();

		// getCn may also strip a "cn=" prefix from m_cn.
		value_array[ 1] = getCn();

		//-- count values and look for the ssl attributes
		//
		attr_count = 0;

		//-- for each entry
		//
		for ( int i = 0; i < value_array.length; i++)
		{
			//-- has value
			//
			if ( value_array[ i] != null)
			{
				//-- non zero attribute
				//
				attr_count++;

				// prop_id_array and value_array are parallel, so index i names the property of
				// value i.
				int prop_id = prop_id_array[ i];

				if ( m_sslenablePropId == prop_id)
				{
					have_sslenable_attrib = true;
				}
				else
				if ( m_sslauthPropId == prop_id)
				{
					have_sslauth_attrib = true;
				}
			}
		}



		//-- any attribute?
		//
		if ( attr_count==0)
		{
			return null;
		}

		//-- get total count
		//
		attrib_count = attr_count;

		//-- room for the defaulted ssl attributes
		//
		if ( have_sslenable_attrib == false)
		{
			// One extra slot per defaulted ssl attribute: orclsslEnable when absent, or
			// orclsslauthentication when enable is given but authentication is not. Five values
			// including enable but not authentication give 6 slots.
			attrib_count++;
		}

		if ( have_sslenable_attrib)
		{
			if ( have_sslauth_attrib == false)
			{
				attrib_count++;
			}
		}


		//-- allocate attrbute array
		//
		attrs = m_parent.m_serverAccess.createAttributeArray( attrib_count);


		if ( isDebug())
		{
			debugMessageLn( "allocating attributes =" + attrib_count + "");
		}

		//-- next free slot
		//
		int m = 0;

		//-- for each
		//
		for ( int i = 0; i < value_array.length; i++)
		{
			// This pass must skip exactly the null values the counting pass skipped, or m would
			// run past attrib_count.
			if ( value_array[ i] != null)
			{
				int prop_id = prop_id_array[ i];
				String attrname = null;

				//-- is this 'objectclass' attribute?
				//
				if ( m_objectClassPropId == prop_id)
				{
					//-- then attr name is objectclass
					//
					attrname = "objectClass";
				}
				else
				if ( m_cnPropId == prop_id)
				{
					attrname = "cn";
				}
				else
				{
					//-- then attr name is "whatever"
					//
					attrname = super.getPropNameNormal( prop_id);
				}

				//-- all should be well
				//
				if ( attrname == null)
				{
					System.out.println( "didn't get attr for propid=" + prop_id);
					debugMessageLn( "NewEntry.getAttributes(): Returned\n");
					// A single property without a name drops the whole attribute list.
					return null;
				}

				if ( isDebug())
				{
					debugMessageLn( "attr='" + attrname + "' m=" + m);
				}


				//-- every attribute is taken
				//
				boolean do_it = true;

				if ( do_it)
				{
					//-- is this a split property?
					//
					if ( AdminProp.isPropArray( prop_id))
					{
						//-- get values
						//
						String [] val_array = ( String []) value_array[ i];

						if ( isDebug())
						{
							for ( int p = 0; p < val_array.length; p++)
							{
								debugMessageLn( "val[" + p + "]='" + val_array[ p] + "'");
							}
						}

						//-- create it
						//

						Object objx = m_parent.m_serverAccess.createAttribute( attrname, val_array);

						//-- add to list
						//
						attrs[ m++] = objx;

					}
					else
					{
						//-- get value
						//
						String val = value_array[ i].toString();

						if ( isDebug())
						{
							debugMessageLn( " val='" + val + "'");
						}

						//-- add to list
						//

						Object objx = m_parent.m_serverAccess.createAttribute( attrname, val);
							attrs[ m++] = objx;


					}
				}
			}
		}


		//-- defaulted ssl attribute name and value
		//
		String attrname_af = null;
		String attrval_af = null;

		//-- no orclsslenable value: default it
		//
		if ( have_sslenable_attrib == false)
		{
			attrname_af = "orclsslEnable";

			attrval_af = "0";

			//-- add it
			Object objx = m_parent.m_serverAccess.createAttribute( attrname_af, attrval_af);

			//-- add to array
			attrs[ m++] = objx;

			if ( isDebug())
			{
				debugMessageLn( "attr='" + attrname_af
						+ "' m=" + m);
			}

			if ( isDebug())
			{
				debugMessageLn( " val='" + attrval_af + "'");
			}

		}


		//-- orclsslenable present but no orclsslauthentication: default it
		//
		if ( have_sslenable_attrib)
		{
			// Authentication is defaulted only next to a user-given enable value; a defaulted
			// enable gets no authentication attribute.
			if ( have_sslauth_attrib == false)
			{
				attrname_af = "orclsslauthentication";

				attrval_af = "1";

				//-- add it
				Object objx = m_parent.m_serverAccess.createAttribute( attrname_af, attrval_af);

				//-- add to array
				attrs[ m++] = objx;

				if ( isDebug())
				{
					debugMessageLn( "attr='" + attrname_af
							+ "' m=" + m);
				}

				if ( isDebug())
				{
					debugMessageLn( " val='" + attrval_af + "'");
				}
			}
		}


		if ( Root.debugSaveEntry)
		{
				debugMessageLn( "NewProcConfSet.getAttributes(): Returned\n");

				//-- setDebug
				setDebug( false);
		}


		return( attrs);

	}

	//---- get the object classes for this entry
	//--
	public String[] getSampleObjectClasses()
	{
		//-- default object classes
		//
		String [] obcs = { "top"};

		//-- no other entries: use the default
		//
		if ( m_pcss == null || m_pcss.m_children == null || m_pcss.m_children.size() == 0)
		{
			//return array
			//
			return obcs;
		}

		//-- from zeroth entry
		//
		if ( ( ( ProcConfSet) m_pcss.m_children.elementAt( 0)).getSampleObjectClasses() != null)
		{
			//-- return them!
			//
			return ( ( ProcConfSet) m_pcss.m_children.elementAt( 0)).getSampleObjectClasses();
		}

		//-- return the default obcs (above)
		//
		return obcs;

	}

	//---- get the cn for this entry
	//--
	public String[] getCn()
	{
		String [] cn_array = new String[ 1];

		// Without a cn the name comes from the base number, so base number 5 gives "configset5".
		if ( m_cn == null)
		{
			cn_array[ 0] = "configset" + getBaseNum();
		}
		else
		{
			// validate stores m_cn with the "cn=" prefix taken from the DN; it is stripped here
			// and m_cn keeps the stripped form.
			if ( m_cn.startsWith( "cn="))
			{
				m_cn = m_cn.substring( 3);
			}
			cn_array[ 0] = m_cn;
		}

		//-- scram
		//
		return cn_array;
	}


	//-- validate entry
	//
	public void validate() throws SaveChangeException
	{
		//-- get handle on size of table
		//
		int procset_count = m_pcss.countChildren();

		ProcConfSet cs;

		//-- check for uniqueness among other entries
		for ( int i=0; i<procset_count; i++)
		{
			cs = ( ProcConfSet) m_pcss.m_children.elementAt( i);

			if ( cs == this)
			{
				continue;
			}

			if ( cs.getBaseNum() == getBaseNum() )
			{
				throw new SaveChangeException( "Duplication configuration set number are not allowed: "
							+ getBaseNum());
			}
		}


		// The set number is written into the DN here, so validate must run before the add reads
		// getDn and getCn.
		String dn_val = getDn().trim();

		//-- check length of starting dn
		//
		int index = dn_val.length();

		if ( Root.debugSaveEntry)
		{
			System.out.println( "dn starting = " + dn_val);
		}

		//-- put the set number into the first rdn: replace the first
		//-- run of digits, or insert it before the first space or comma
		//
		for ( int i=0; i<index; i++)
		{
			//-- is this character a digit?
			//
			if ( Character.isDigit( dn_val.charAt( i)))
			{
				//-- scan forward to the first non-digit
				//
				for ( int s=i+1; s<index; s++)
				{
					//-- if not a digit
					//
					if ( !Character.isDigit( dn_val.charAt( s)))
					{
						//-- capture the cn
						//
						m_cn  = ( dn_val.substring( 0, i)) + getBaseNum();

						//-- replace the number with the set number
						//
						dn_val = m_cn + dn_val.substring( s);

						// With base number 7, "cn=configset2,cn=x" becomes "cn=configset7,cn=x";
						// letters after the digit run are kept. If the digits run to the end of
						// the DN, no non-digit is found and the DN is left unchanged.
						setDn( dn_val);

						if ( Root.debugSaveEntry)
						{
							System.out.println( "dn ending = " + getDn());
						}

						break;
					}
				}

				//-- done with this
				break;

			}
			else
			if ( Character.isSpaceChar( dn_val.charAt( i))
				|| dn_val.charAt( i) == ',')
			{

				//-- capture the cn
				//
				m_cn = ( dn_val.substring( 0, i)) + getBaseNum();

				// With no digit before the first space or comma, the number is inserted there:
				// "cn=configset,cn=x" becomes "cn=configset7,cn=x".
				dn_val = m_cn + dn_val.substring( i);

				//-- set dn
				//
				setDn( dn_val);

				if ( Root.debugSaveEntry)
				{
					System.out.println( "dn ending = " + getDn());

				}

				break;
			}

		}

	}


	public void saveChanges( int service) throws SaveChangeException
	{

		//- save changes
		//-- is this first step  to create a new entry
		//
		if ( isNewObject)
		{
			// validate runs first because it sets the DN and m_cn that the add uses.
			validate();

			//-- try add this new entry
			//
			if ( m_parent.addEntry( this))
			{

				// Any failure after the add, including an interrupted wait, becomes a
				// SaveChangeException; m_pcss is then not updated and the set stays new.
				try
				{

					//-- then save the remaining attributes
					//
					if ( m_modAttrs != null)
                    {
                        // Sends the attributes beyond CUTOFF through getMods; on failure the entry
                        // just added is deleted so no partial set remains.
                        if ( m_parent.saveEntry( this) == false)
                        {

							//-- this is the bad case
							//
							//-- remove it
							//
							m_parent.deleteEntry( this);

							throw new SaveChangeException( m_parent.getErrorMessage());
                        }

                    }

					// The list size before the lookup; a change in size means the new set has
					// shown up.
					int detect_change = m_pcss.countChildren();

					//-- select this object *now*, so that we can see it
					//
					m_parent.findObject( getDn(), null, ( ( ProcBases)
							m_pcss).getQueryBase());

					// Up to 19 checks, each followed by a 600 ms wait when nothing changed, about
					// 11.4 s in all; when time runs out, saving goes on without error.
					int retry_counter = 0;

					//-- give up on the several-eth attempt
					//
					while ( ++retry_counter < 20)
					{
						//-- new children count
						//
                        int new_child_count = m_pcss.countChildren();

						//-- leave when children added
						//
                        if ( detect_change != new_child_count)
                        {
                            break;
                        }

						//-- wait for tree to catch up to reality
						//
                        Thread.sleep( 600);
                    }
				}
				catch ( Exception ex)
				{
					//-- pass on
					//
					throw new SaveChangeException( ex);

				}

				//-- refresh
				//
				m_pcss.update();

				//-- leave new object state
				//
				isNewObject = false;

				//-- discard mods
				//
				m_mods = new Vector();
			}
			else
			{
				//-- throw saveChange Exception
				//
				throw new SaveChangeException( m_parent.getErrorMessage());
			}
		}
		else
		{
			//-- captured mods to this point must be pushed
			//
			super.saveChanges( service);
			
			//-- refresh
			//
			m_pcss.update();

		}
	}


	//-- true until the entry has been added
	//
	boolean isNewObject = true;

	//--
	int m_objectClassPropId = 0;
	int m_cnPropId = 0;

	int m_sslenablePropId = 0;
	int m_sslauthPropId = 0;

	//-- list of ProcConfSets
	//
	AdminList m_pcss;

	//-- number of attributes sent with the initial add
	//
	static final int CUTOFF = 8;

	//-- this is where all the mods are stored
	//
	private Object[] m_modAttrs;

	//-- cn captured during validate()
	//
	String m_cn;

}
