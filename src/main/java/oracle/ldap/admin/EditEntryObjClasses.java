/*
 * Edits the object classes of an existing directory entry on top of NewEntry. getProp lays out the
 * editor: a header view, a tab view, grid constraints and a lazily built object-class list with
 * add and edit commands. Once setInitializingState(false) is called, setProp records the first
 * change of each valid attribute id, and marks ids with no earlier value as additions. getMods
 * turns that record into server modifications. saveChanges validates, asks the parent to save this
 * entry and then sends a command to the original tree entry.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class EditEntryObjClasses extends NewEntry implements IEntry {
	/**
	 * Starts true so values loaded while the editor fills itself are not recorded as
	 * modifications.
	 */
	boolean m_bInitializing = true;

	DirTree m_orgEntry;
	/**
	 * The entry's original attributes, searched by caculateNewOCs for the old objectClass values.
	 */
	Object[] m_orgAttrs = null;
	String[] m_dnTypes = null;
	/**
	 * Replaced by the constructor argument. getMods reads old value arrays from it by attribute
	 * name for attributes listed in Entry.CACHED_ATTRS.
	 */
	Hashtable     m_cachedAttrs    = new Hashtable();


	public EditEntryObjClasses( Root parent, Directory directory, SubSchema subSchema,
		Object[] orgAttrs, Hashtable cachedAttrs, DirTree orgEntry )
	{
		super( parent, directory, subSchema );

		m_orgAttrs = orgAttrs;
		m_cachedAttrs = cachedAttrs;
		m_orgEntry = orgEntry;
	}

	public Object getProp(int id) throws PropertyException {
		switch (id) {

			case PR_EDITOR_TITLE:
				return LDAPLang.getStrEditEntryOCTitle() + " " + m_dn;

			case PR_GRID_PANEL_OBJ_LIST:
			case PR_SPLIT_PANEL_OBJ_LIST:
			{
				IAdminProp props[] = new IAdminProp[2];

				int headerIds[] = {PR_STATUS, PR_VISIBLE_PROPERTY_LIST, PR_VISIBLE_PROPERTY_LIST_OF_VALUES, PR_GRID_VIEW_STATUS, PR_DISPLAY_NAME};
				Object headerValues[] = new Object[headerIds.length];
				headerValues[0] = new Integer(8196);

				// In command-line client mode the header shows the first PR_OBJECT_CLASS property
				// with the class names as its values. Otherwise it shows PR_OBJCLASS_OBJ, which
				// this method serves as the AdminList below.
				NewEntry newEntry = (NewEntry)((Root.isClientCommandLine()) ?
								null : this);
				headerValues[1] = new int[] {
							(newEntry == null) ?
							PR_OBJECT_CLASS[0] :
							PR_OBJCLASS_OBJ
						};

				if (Root.isClientCommandLine())
					headerValues[2] = new Object[] {getObjectClassNames()};
				else  {
					headerValues[2] = null;
					headerValues[2] = new Object[]{ null };
				}

				headerValues[3] = new Integer(5244979);
				headerValues[4] = "Header Information";

				AdminPropView pev1 = new AdminPropView(this, headerIds, headerValues);
				props[0] = pev1;
				pev1.setSkipSaveChange(true);

				int tabIds[] = {PR_STATUS, PR_TAB_STATUS, PR_DISPLAY_NAME};
				Object tabValues[] = new Object[tabIds.length];
				tabValues[0] = new Integer(4100);
        		tabValues[1] = new Integer(5);
				tabValues[2] = "Property Information";
				AdminPropView pev2 = new AdminPropView(this, tabIds, tabValues);
				props[1] = pev2;
				return props;
			}

			case PR_VISIBLE_PROPERTY_GBC_LIST:
			{
				// Sized for 10 slots, but only indices 0 to 3 are filled. The Name constraints sit
				// at gridy 0 and the Object Classes constraints at gridy 1, each after a null
				// slot; the remaining slots stay null.
				GridBagConstraints[] gbc = new GridBagConstraints[4+6*1];	// maximum entries
				int ix = 0;

				// Name
				gbc[ix++] = null;
				gbc[ix++] = new GridBagConstraints();
				gbc[ix-1].gridx = 0;
				gbc[ix-1].gridy = 0;
				gbc[ix-1].insets.left = 5;
				gbc[ix-1].insets.right = 5;
				gbc[ix-1].fill = GridBagConstraints.BOTH;
				gbc[ix-1].anchor = GridBagConstraints.NORTHWEST;
				gbc[ix-1].gridwidth = GridBagConstraints.REMAINDER;
				gbc[ix-1].weightx = 1.0;
				gbc[ix-1].weighty = 1.0;

				// skip an empty row
				gbc[ix++] = null;

				// Object Classes
				gbc[ix++] = new GridBagConstraints();
				gbc[ix-1].gridx = 0;
				gbc[ix-1].gridy = 1;
				gbc[ix-1].insets.left = 5;
				gbc[ix-1].insets.right = 5;
				gbc[ix-1].fill = GridBagConstraints.BOTH;
				gbc[ix-1].anchor = GridBagConstraints.NORTHWEST;
				gbc[ix-1].gridwidth = GridBagConstraints.REMAINDER;
				gbc[ix-1].weightx = 1.0;
				gbc[ix-1].weighty = 1.0;

				return gbc;
			}

            case PR_OBJCLASS_OBJ: {
                // Created on first request and then reused. Each stored class name is looked up in
                // the subschema, only the first match is added, and names with no match are
                // skipped.
                if (m_objectClasses == null) {
					m_objectClasses = new AdminList(this,	// parent of properties
						new Vector());
					m_objectClasses.setSampleChild(ObjectClass.getSampleOC());
					m_objectClasses.setDisplayNameProp(1060864);
					if (m_objectClassNames != null) 
					for (int i=0; i<m_objectClassNames.length; i++) {
						Object ocv[] = m_subSchema.findObjectClasses(1060864, m_objectClassNames[i]);
						if (ocv != null && ocv.length > 0)
							m_objectClasses.addChild(ocv[0]);
					}
					m_objectClasses.setProp(2032706, getPropName(id));
					m_objectClasses.setProp(PR_TABLE_STATUS, new Integer(114688));
	
					// Two commands, add and edit. The edit command is built with the extra 1, 1
					// arguments of the longer constructor.
					CommandProp cmds[] = new CommandProp[2]; 
					int ix = 0;
					cmds[ix++] = new CommandProp(this, 6,
								LDAPLang.getStrAccessAddPlbl(),
								LDAPLang.getStrAddDesc1(),
								"images/create.gif");
					cmds[ix++] = new CommandProp(this, 8,
								LDAPLang.getStrEditLabel(),
								LDAPLang.getStrEditDesc3(),
								"images/edit.gif", 1, 1);
					m_objectClasses.setCommandList(cmds);
	
				}
				return m_objectClasses;
			}

			default:
				return super.getProp(id);
		}
	}


	 
	// Check if an attribute values for a PROP_ID in Hashtable is to be added/replaced
	// true -> add
	Hashtable m_addMods = new Hashtable();
	Vector m_mods = new Vector();
	/**
	 * True only when setProp found no value for the id before its first recorded change, so
	 * getMods adds instead of replacing.
	 */
	public boolean isAddModification( Integer i ){
		return m_addMods.get( i ) != null;
	}

	public boolean propertyIsModified( int PropId ){
		return m_mods.contains( new Integer(PropId) );
	}

	public void setProp(int id, Object val )
		throws PropertyException {
		// Register modification
		
		if( m_mods != null && !m_bInitializing ){
			Integer propId = new Integer( id );
			// Only the first change of an id is recorded, so the add marking is decided once.
			// getProp runs before super.setProp, so it sees the old value. Example: an absent
			// attribute set twice is marked as an addition and appears in m_mods once.
			if( !m_mods.contains( propId ) && validAttributePropId(propId)){
				// If this attribute has not been modified before and
				// if the attr is not in the entry, mark it with boolean true
				//  and the post set method will use this to add instead of
				//  simply replace modification
				if( m_addMods.get( propId ) == null && getProp(id) == null )
					m_addMods.put( propId, Boolean.TRUE );

				if (Root.debugSaveEntry) {
					String attrName = super.getPropName(id);
					if( attrName != null ){
						if( attrName.endsWith("ConfirmPassword")){
							System.out.print("########### " );
						}
						System.out.println("***************************************************");
						System.out.println("adding to mod list "+ propId.intValue() + " attrName ="+ attrName);
						System.out.println("***************************************************");
					}
				}

				m_mods.addElement( propId );
				if (Root.debugSaveEntry) {
					System.out.println("m_mods are :  ");
					int k=0;
					int size = m_mods.size();
					for( k=0; k<size; k++) {
						String attrName = super.getPropName( ((Integer)m_mods.elementAt( k )).intValue() );
						System.out.println("k = " + k + "  attr = " + attrName);
					}
					System.out.println("***********************************************");
				}

			}
			if (Root.debugSaveEntry) {
				System.out.println("setting attr "+ propId.intValue() + " attrName ="+ super.getPropName(id) );
			}
		}
		// Reached on every call, whether or not the change was recorded.
		super.setProp(id, val);
    }

	/**
	 * Example: with an RDN type, id 0x4 becomes 0x60004. The DN types are worked out once from
	 * m_dn.
	 */
	int setPropBits(int id, String type) {
		// Computed from m_dn on the first call and cached afterwards.
		if (m_dnTypes == null)
			m_dnTypes = Root.setDnTypes(m_dn);
		if (Root.isTypeAsRDN(type, m_dnTypes))
			id |= 0x60000;
		return id;
	}

	public void saveChanges(int saveChanges)
		throws SaveChangeException
	{
		// Called outside the try, so whatever it throws is not wrapped.
		validate();	
		try {
			// A failed save throws here, and the catch below wraps that exception in a new
			// SaveChangeException.
			if (!this.m_parent.saveEntry(this)) {
				throw new SaveChangeException(this.m_parent.getErrorMessage());
			}

			// send a command to the original entry
			AdminProp cmdProp = new AdminProp();
			// Sent only after the parent reports a successful save.
			cmdProp.setProp(PR_CMD_ID, new Integer(-8195));
			m_orgEntry.doCommand(cmdProp);

		} catch (Exception e) {
					throw new SaveChangeException(e);
		}
	}


   	/**
   	 * Walks m_mods in recording order and may emit several modifications per id. Codes 1, 2 and 4
   	 * go with this method's "adding", "replacing" and "deleting" messages. Any PropertyException
   	 * returns null for the whole batch.
   	 */
   	public Object[] getMods()
    {
        final int attrCount = m_mods.size();

		if (Root.debugSaveEntry) {
			System.out.println("\nEntry.getMods(): Entered\nm_mods.size()="+attrCount);
		}
	

        Vector mods = new Vector();

        for (int i = 0; i < attrCount; i++)
        {
            Integer PROP_ID = (Integer)m_mods.elementAt( i );
            int prop_id = PROP_ID.intValue();
            boolean addModification = isAddModification(PROP_ID);

            String attrName = super.getPropName(prop_id);

			if (attrName == null) {		// no property name: delete the attribute
				// Maps the id to an attribute id, and uses the schema name in property 1519616
				// when the type is found. Lookup failures are ignored and the raw id is kept.
				String attrId = m_parent.getPropIdAttr(new Integer(prop_id));

				try {
					Attribute attrType =
						m_parent.findAttributeType(
						1060883,
						attrId);
					if (attrType != null)
						attrId = (String)attrType.getProp(1519616);

				} catch (Exception ex) {
				}

				if (Root.debugSaveEntry) {
					System.out.println("deleting attribute ="+prop_id);
				}
				mods.addElement(m_parent.m_serverAccess.createModification(4, attrId));
			} else {

				if (Root.debugSaveEntry) {
					System.out.println("attr="+attrName);
				}
	
				try {
					// Multi-valued: a null array deletes the attribute, and an add-marked id adds
					// all values. Otherwise the values are diffed against the cache or replaced.
					if (AdminProp.isPropArray(prop_id))	 {
						String[] values = (String[])getProp( prop_id );
						if( values == null ){
							mods.addElement(m_parent.m_serverAccess.createModification(4, attrName));
							if (Root.debugSaveEntry) {
								System.out.println("didn't get value for propid="+prop_id);
								System.out.println("deleting attribute="+attrName);
							}
	
						} else if( addModification ){
							mods.addElement(m_parent.m_serverAccess.createModification(1, attrName, values));
							if (Root.debugSaveEntry) {
								System.out.println("adding");
								for (int j = 0; j < values.length; j++) {
									System.out.println("values["+j+"]="+values[j]);
								}
							}
						} else {
							boolean isCompositeAttr = false;
							// Diffed value by value. Example: cached {a, b} and new {b, c} give an
							// add of c and a delete of a.
							for ( int k = 0; k < Entry.CACHED_ATTRS.length; k++ )
							{

								// if attribute is modified
								// find the new members
								// compare it with the cached members
								if ( attrName.equalsIgnoreCase( Entry.CACHED_ATTRS[k] ))
								{
									isCompositeAttr = true;
									String[] cachedValues = (String[])m_cachedAttrs.get( attrName );
									// find out the numbers that exist in values
									// not in cachedValues, thos are addded mods
									for ( int m = 0; m < values.length; m++ )
										if( !Entry.isExisting( values[m], cachedValues)){

											mods.addElement(
												m_parent.m_serverAccess.createModification(
													1, attrName, values[m]));
											if (Root.debugSaveEntry) {
												System.out.println("adding: "+ values[m]);
											}
										}
									// find out the member that exists in cacedValues
									// not in values, those are deleted members
									for ( int m = 0; m < cachedValues.length; m++ )
										if( !Entry.isExisting( cachedValues[m], values)){

											mods.addElement(
												m_parent.m_serverAccess.createModification(
													4, attrName, cachedValues[m]));

											if (Root.debugSaveEntry) {
												System.out.println("deleting: "+ cachedValues[m]);
											}

										}

								}
							}

							// objectClass is never replaced. Only classes missing from the
							// original entry are added, so removing a class in the editor yields
							// no modification here.
							if( !isCompositeAttr ){
								String[] addedValues = null;
								boolean isObjectClass = attrName.equalsIgnoreCase("objectClass");
								if (isObjectClass) {
									addedValues = caculateNewOCs(values);
									// caculateNewOCs gives null when no class is new (classes were only removed)
									if (addedValues != null)
										mods.addElement(m_parent.m_serverAccess.createModification(1, attrName, addedValues));
								} else {
									mods.addElement(m_parent.m_serverAccess.createModification(2, attrName, values));
								}

								if (Root.debugSaveEntry) {
									if (isObjectClass) {
										System.out.println("adding");
										if (addedValues != null) {
											for (int j = 0; j < addedValues.length; j++) {
												System.out.println("addedOCs["+j+"]="+addedValues[j]);
											}
										}
									} else {
										System.out.println("replacing");
										for (int j = 0; j < values.length; j++) {
											System.out.println("values["+j+"]="+values[j]);
										}
									}
								}
							}
						}
					} else {
						// Single-valued: null deletes the attribute. A JPEG-syntax attribute
						// holding a JpegAttr sends its PR_IMAGE byte stream, a Calendar is
						// converted to a string, an Integer uses toString, and anything else is
						// cast to String.
						Object value = getProp( prop_id );
						if( value == null ){
							mods.addElement(
								m_parent.m_serverAccess.createModification(
								4, attrName));
	
							if (Root.debugSaveEntry) {
								System.out.println("didn't get value for propid="+prop_id);
								System.out.println("deleting attribute="+attrName);
							}

						} else {

							// Keeps this attribute's value out of the debug output.
							if (Root.debugSaveEntry && !attrName.equalsIgnoreCase("orclsupassword")) {
								System.out.println((addModification ? "adding" : "replacing") +
									" value="+value);
							}


							Attribute attrType = m_parent.getAttributeByPropId(PROP_ID);
							if (attrType != null &&
								attrType.hasJpegSyntax() &&
								(value instanceof JpegAttr)) {
								if (Root.debugSaveEntry) {
									System.out.println((addModification ? "adding" : "replacing") +
										" value is image byte data");
								}
								ByteArrayOutputStream os = (ByteArrayOutputStream)
								((AdminProp)value).getProp(PR_IMAGE);

								mods.addElement(
									m_parent.m_serverAccess.createModification(
									addModification ?
										1 :
										2, attrName, os));

							} else 
							
							if (value instanceof Calendar) {
								mods.addElement(
									m_parent.m_serverAccess.createModification(
									addModification ?
										1 :
										2, attrName,
										convertCalendar2String((Calendar)value)));
							} else  
							if (value instanceof Integer) {
								mods.addElement(
									m_parent.m_serverAccess.createModification(
									addModification ?
										1 :
										2, attrName,
										value.toString()));

							} else {
										
								mods.addElement(
									m_parent.m_serverAccess.createModification(
									addModification ?
										1 :
										2, attrName, (String)value));
							}
						}
					}
				} catch (PropertyException e) {
					//Show error message
					unexpectedException(e);
					if (Root.debugSaveEntry) {
						System.out.println("Entry.getMods(): Done\n");
					}
					return null;
				}
			}
        }

        if (Root.debugSaveEntry) {
			System.out.println("Entry.getMods(): Done\n");
        }

        // Return the modifications.
		int modsSize = mods.size();
		// The array comes from the server access layer and is filled in recording order.
		Object[] modifications = m_parent.m_serverAccess.createModificationArray(modsSize);
		for (int i = 0; i < modsSize; i++) {
			modifications[i] = mods.elementAt(i);
		}

        return modifications;
    }

	public boolean validAttributePropId( Integer propId ){
		return m_parent.validAttributePropId( propId );
	}

	void setInitializingState(boolean bInitializing) {
		m_bInitializing = bInitializing;
	}

	/**
	 * Returns the new values that are absent, compared case-insensitively, from the first
	 * objectClass attribute in m_orgAttrs. Example: old {top, person} and new {top, Person,
	 * inetOrgPerson} give {inetOrgPerson}.
	 */
	String[] caculateNewOCs(String newValues[]) {
		String oldValues[] = null;
		Vector vec = new Vector();

		for (int i = 0; i < m_orgAttrs.length; i++) {
			String type = m_parent.m_serverAccess.getType(m_orgAttrs[i]);
			if (type.equalsIgnoreCase("objectClass")) {
				oldValues = m_parent.m_serverAccess.getValues(m_orgAttrs[i]);
				break;
			}
		}

		for (int i = 0; i < newValues.length; i++) {
			boolean found = false;

			for (int j = 0; j < oldValues.length; j++) {
				if (newValues[i].equalsIgnoreCase(oldValues[j])) {
					found = true;
					break;
				}
			}

			if (!found)
				vec.addElement(newValues[i]);
		}

		// Returns null, not an empty array, when nothing is new; getMods then sends no objectClass
		// modification.
		if (vec.size() <= 0)
			return null;

		String[] newOCs = new String[vec.size()];
		for (int i = 0; i < vec.size(); i++)
			newOCs[i] = (String)vec.elementAt(i);

		return newOCs;
	}



}
