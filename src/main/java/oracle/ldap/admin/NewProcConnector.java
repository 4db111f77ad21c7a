package oracle.ldap.admin;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
New connector (integration profile) entry.

Users can create a new connector like an existing one (copying its
attributes) or create it from scratch.

When it is saved, it will write the DIT entry and add itself to the
configset node.

*/

public class NewProcConnector extends ProcConnector
  implements INewEntry {
  
  /**
   * Property id for the editable connector name. It is used only until fixup() runs after the
   * first save.
   */
  static final int PR_NEW_CONN_NAME    = 1061120;
  
  static final String STR_CONN_NAME 	= "orclODIPAgentName";
  
  boolean	m_createLike = true;
  boolean m_createservice = false;
  
  Connectors m_holder;	///< Connectors holder (action)
  String m_metaconnbindpasswd = null;
  ProcMetaConfSet  m_confSet;	///< configset node
  boolean isConfigSetNew = false;
  String[] importObjClass = {
          "top",
          "orclODIProfile"};

  String[] exportObjClass = {
          "top",
          "orclODIProfile",
          "orclchangesubscriber"};
  
  /**
  @param parent Root node
  @param displayName Name of this node
  @param dn DN of this node
  @param attrs Includes attrs from the agent node
  @param create_like create connectors USING an existing one or as new?
  @param confSet the configset node for this connector
  @param holder the Connectors holder (action in the tree)
  @param isConfigSetNew whether the configset is saved as a new entry
  */
  public NewProcConnector(Root parent, String displayName, String dn,
                             Object[] attrs,
                             boolean create_like,
                             ProcMetaConfSet confSet,
                             Connectors holder,
			     						boolean isConfigSetNew ) 
													{ 
                             
    super(parent, displayName, dn, attrs, confSet, true);
	 
	this.isConfigSetNew = isConfigSetNew ;
	
    m_createLike = create_like;
    m_confSet = confSet;
    m_holder = holder;
    
    // for a new entry the connector name is editable
    unregisterProp(1454336);
    // Only the name typed by the user is kept (in m_connRDN). Property 1454336 is registered again
    // by fixup() once the entry exists.
    registerProp(PR_NEW_CONN_NAME, STR_CONN_NAME, "" );
    
    //
    // Reset the per-run status attributes copied from the template
    //
    if (m_createLike) {
      // Only a connector copied from a template carries status values from an earlier run. A
      // connector built from scratch has nothing to reset.
      unsetRuntimeProps();
    }
    
  } // constructor
  
  void init() {
    super.init();
  } // init
  
  /**
  Reset the status properties that belong to a previous run of the
  template connector.
  */
  
  public void unsetRuntimeProps() {
    if (m_attrs != null) {
      String       tval;
      int          i;
      String       val[];
      int          l_propid;
      
      // Attributes that have no values are skipped, so their status properties are left unset
      // rather than reset. A failed setProp is reported and the loop goes on with the next
      // attribute.
      for (i = 0; i < m_attrs.length; i++) {
        // Get the attribute type
        tval = m_parent.m_serverAccess.getType(m_attrs[i]);
        
        // Map the string to a Property
        l_propid = m_parent.getAttrPropId(tval);
        
        val = m_parent.m_serverAccess.getValues(m_attrs[i]);
        
        if (val == null) {
          continue;
        }
        
        String STR_INIT_VAL = null;
        if (tval.equalsIgnoreCase( "orclODIPSynchronizationStatus" ) )
		  {
		    STR_INIT_VAL="YET TO BE EXECUTED";
		  }else if (tval.equalsIgnoreCase( "orclODIPConDirLastAppliedChgNum" ) )
		  {
		    STR_INIT_VAL="0";
		  }
        
        //
        // Try to initialize it based on the values
        //
        try
        {
          if (STR_INIT_VAL != null) {
            setProp(l_propid, STR_INIT_VAL);
          }
        }
        catch (PropertyException e)
        {
          unexpectedException(e);
        }
        
        //
        // If certain properties then they must be initialized.
        //
        if (tval.equalsIgnoreCase( "orcllastappliedchangenumber" )) {
          try
          {
            setProp(l_propid, (new Integer(0)));
          }
			 catch (PropertyException e)
          {
            unexpectedException(e);
          }
        }
		  else if (tval.equalsIgnoreCase( "orclODIPLastExecutionTime" ) || 
		  			tval.equalsIgnoreCase( "orclODIPLastSuccessfulExecutionTime" ) 
					)
		  {
				// A new GregorianCalendar holds the current time, so both execution times start
				// out as "now".
				GregorianCalendar cal = new GregorianCalendar();
				try
				{
				  setProp(l_propid, cal);
				}
				catch (PropertyException e)
				{
				  unexpectedException(e);
				}
			 
			 
		  }
		  
		  else if (tval.equalsIgnoreCase( "orclODIPSynchronizationErrors" )) 
		  {
				// The error list is reset to a single empty string, not to an empty array.
				val = new String[1];
				val[0] = "";
				try {
					setProp(l_propid, (Object[])val);
				} catch (PropertyException e) {
					unexpectedException(e);
				}
			
		  }
      } // end for
    } // end if (m_attrs)
    
  } // unsetRuntimeProps
  
  // NewProcConnector --------------------------------------------------
  /**
  Get the property's value (that may be overriden)
  @param which property to retrieve
  @return Object the property
  @exception PropertyException if property is not associated with this node
  */
  
  public Object getProp(int which)  throws PropertyException {
    
    // The overrides below apply only before the first save. Once saveChanges() clears isNewObject,
    // every id goes to the superclass.
    if (!isNewObject) {
      return super.getProp(which);
    }
    
    // overrides that apply only while the entry is not saved yet
    switch (which) {
		case PR_COMMAND_LIST: 
			return null;
      case PR_STATUS:
        Integer l_i = (Integer)super.getProp(which);
        // Bit 2 is forced on and all other bits are kept. For example, 5 gives 7, and 2 stays 2.
        int l_val = l_i.intValue() | 2;
        return new Integer(l_val);
        
      case PR_GRID_VIEW_SKIP_SAVECHANGE:
        return new Boolean(true);
        
      case PR_NEW_CONN_NAME:
        return m_connRDN;
        
      case PR_MAIN_BUTTON_STATUS:
        return new Integer(12);
        
      default:
        return super.getProp(which);
    }
    
  } // getProp
  
  public void setProp(int which, Object val) throws PropertyException {
    
    if (!isNewObject) {
      // Only the PropertyException matters here, thrown for an id this node lacks. The value read
      // is thrown away.
      super.getProp(which);
    }
    
    switch (which) {
      
      case PR_NEW_CONN_NAME:
        // The name is held in m_connRDN instead of the property store. getDn() and fixup() read it
        // from there.
        m_connRDN = (String)val;
        break;
      default:
        super.setProp(which, val);
    }
    
  } // setProp
  
  /**
   * Returns true for attributes that must not be written as they stand: a null name, any
   * password type, or a null or blank value. It is run twice for every attribute by
   * getAttributes(). Its side effects, which capture the agent password and the name, give the
   * same result each time.
   */
  boolean skip(String name, Object value) {
    if (name == null) return true;
    if (name.equalsIgnoreCase("userpassword")) return true;
    if (name.startsWith("authpassword")) return true;
    if (value == null) return true;
    
    if (value instanceof String) {
      String val = (String)value;
      if (val.trim().length() == 0) return true;
    }
    
    if (name.equalsIgnoreCase("orclODIPAgentPassword")) {
      // The agent password is written later under "userpassword", so the attribute itself is left
      // out.
      m_metaconnbindpasswd = new String((String)value);
      return true;
    }
    
    if (name.equalsIgnoreCase(STR_CONN_NAME)) {
      m_connRDN = new String((String)value);
    }
    
    return false;
  } // skip()
  
  /**
   * In "import" mode, attributes listed in m_saveExportAttrs are dropped, compared without case.
   * Every other mode drops nothing.
   */
  boolean excludeImportAttrs(String name, String mode) {
    if (mode.equalsIgnoreCase("import"))  {
      int numelems = m_saveExportAttrs.length;
      
      for (int ii = 0; ii < numelems; ii++) {
        if (m_saveExportAttrs[ii].equalsIgnoreCase(name)) {
          return true;
        }
      }
      return false;
    }
    return false;
  } // excludeImportAttrs
  
  public Object[] getAttributes() {

	  Object l_objMvMapRule = null;
    try {
      //
      // Find out the number of attributes in the entry.
      //
		 String mode = getOperationModeval();
		
      // Two passes run over the same properties. The first counts the slots and the second fills
      // them, so both must apply the same skip() and excludeImportAttrs() tests, or the array will
      // not match.
      int[] sattrs = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
      int cnt = 0;
      
      for (int i = 0; i < sattrs.length; i++) {
        
        String type = super.getPropNameNormal(sattrs[i]);
        Object l_obj = getProp(sattrs[i]);
        
        if (skip(type, l_obj)) {
          continue;
        }
        if ( excludeImportAttrs(type, mode) ) {
          continue;
        }
        cnt++;
      }
      
      //
      // User password and objectclass attributes are added explicitly
      //
      cnt++;
      // One slot each for userpassword and objectclass, which are always appended after the loop.
      cnt ++;
  
      Object[] attrs = m_parent.m_serverAccess.createAttributeArray(cnt);
      
      int attrset = 0;
		String strval;
      for (int i = 0; i < sattrs.length; i++) {
        
        String type = super.getPropNameNormal(sattrs[i]);
        Object l_obj = getProp(sattrs[i]);	
        int l_id = sattrs[i];       
        
        if (skip(type, l_obj)) {
          continue;	// skip
        }
        
        //
        // In the import mode, leave out the attributes that are saved only
        // for the export mode.
        //
        if ( excludeImportAttrs(type, mode) ) {
          continue;	// skip
        }
        
        if( AdminProp.isPropArray( l_id ) ) {
          //
          // Do we have an array of attributes?. If so walk through the array and
          // indicate how many values exist in the array.
          //
          String l_strarr[] = (String[])l_obj;
          
          if( isDebug() ) {
            for( int l_i = 0; l_i < l_strarr.length; l_i++ ) {
              debugMessageLn( "val[" + l_i + "]='" + l_strarr[l_i] + "'" );
            }
          }
          
          attrs[attrset++] =
                  m_parent.m_serverAccess.createAttribute(type, l_strarr);
        } else if (type.equalsIgnoreCase( "orclODIPLastSuccessfulExecutionTime" )) {
			  strval = convertCalendar2String ( (Calendar) l_obj );
			  attrs[attrset++] = m_parent.m_serverAccess.createAttribute(type, strval);
		  } else if (type.equalsIgnoreCase( "orcllastappliedchangenumber" )) {
			  strval = l_obj.toString();
			  attrs[attrset++] = m_parent.m_serverAccess.createAttribute(type, strval);
		  }else if (type.equalsIgnoreCase( "orclODIPSchedulingInterval" )) {
			  strval = l_obj.toString();
			  attrs[attrset++] = m_parent.m_serverAccess.createAttribute(type, strval);
        }else if (type.equalsIgnoreCase( "orclODIPLastExecutionTime" )) {
			  strval = convertCalendar2String ( (Calendar) l_obj );
			  attrs[attrset++] = m_parent.m_serverAccess.createAttribute(type, strval);
        }else if (type.equalsIgnoreCase( "orclODIPSyncRetryCount" )) {
			  strval = l_obj.toString();
			  attrs[attrset++] = m_parent.m_serverAccess.createAttribute(type, strval);
        }else if (type.equalsIgnoreCase( "orclodipprofiledebuglevel" )) {
			  strval = l_obj.toString();
			  attrs[attrset++] = m_parent.m_serverAccess.createAttribute(type, strval);
        } else if (type.equalsIgnoreCase( "orclODIPSynchronizationStatus" )) {
			  // The status is always written as "3", whatever value the property holds.
			  attrs[attrset++] = m_parent.m_serverAccess.createAttribute(type, "3");
		  } else if ( type.equalsIgnoreCase( "orclODIPAttributeMappingRules") || type.equalsIgnoreCase( "orclODIPAgentConfigInfo") ) {
				
				l_objMvMapRule = l_obj;
				String strFinalMVRule = "";
			
				if(l_objMvMapRule !=null) {
					Object strUnitMvRule[] = (Object[]) l_objMvMapRule;
					// The values are joined into one string with newlines. For example, {"a","b"}
					// becomes "a\nb".
					strFinalMVRule = strUnitMvRule[0].toString();
					for ( int l_j=1 ; l_j< strUnitMvRule.length ; l_j++ ) {
						strFinalMVRule += "\n" + (strUnitMvRule[l_j].toString()) ;
					}
                
					attrs[attrset++] =
					m_parent.m_serverAccess.createAttribute(type, strFinalMVRule);
				} // if end of mapping rules are not empty.
            
			} else {
            //
            // Is it a single valued attribute? Great, this is simple. Just like
            // the normal getAttributes code.
            //
            attrs[attrset++] =
                        m_parent.m_serverAccess.createAttribute(type, (String) l_obj);
          }
      }
		// userpassword is always the last attribute but one, and objectclass is always the last.
		attrs[attrset++] = m_parent.m_serverAccess.createAttribute("userpassword", m_metaconnbindpasswd);

		// An import profile gets its object classes without orclchangesubscriber.
		if ( mode.equalsIgnoreCase("import") ) {
			attrs[attrset++] =
				m_parent.m_serverAccess.createAttribute("objectclass", importObjClass);
		} else {
			attrs[attrset++] =
				m_parent.m_serverAccess.createAttribute("objectclass", exportObjClass);
		}

      return attrs;
    } catch (PropertyException e) {
      // Any property failure returns null instead of a partly filled array.
      return null;
    }
    
  } // getAttributes
  
  // NewProcConnector --------------------------------------------------
  /**
  Get the distinguished name used in creating this entry
  @return String object DN of the new metaconnector entry
  */
  
  public String getDn() {
    // For example, the name "abc" gives "orclODIPAgentName=abc,cn=subscriber profile,cn=changelog
    // subscriber, cn=oracle internet directory".
    return new String(STR_CONN_NAME + "="
                      + m_connRDN + ","
                      + "cn=subscriber profile,cn=changelog subscriber, cn=oracle internet directory" );
  } // getDn
  
  // NewProcConnector --------------------------------------------------
  /**
  Turn the editable name into the RDN property once the entry exists.
  */
  void fixup() throws PropertyException {

	// Property 1454336 must be registered again before it can be set. The value is the full RDN,
	// for example "orclODIPAgentName=abc".
	registerProp(1454336, STR_CONN_NAME, "");
    setProp(1454336, STR_CONN_NAME+"="+m_connRDN);
    m_displayName = m_connRDN;
	 unregisterProp(PR_NEW_CONN_NAME);
  } // fixup
  
  /**
   * Character.isSpaceChar matches Unicode space, line and paragraph separators, but not a tab. A
   * null value counts as having no space.
   */
  boolean isSpaceCharPresent(String val) {
	if(val == null)
		return false;

	int len = val.length();


	for ( int j =0 ; j< len ; j++ ) {
		if ( Character.isSpaceChar( val.charAt(j) ) ) {
			return true;
		}
	}

	return false;

  }	// End

  public void saveChanges(int how) throws SaveChangeException {
    
	 if (isNewObject) {
		// The name checks come before addEntry(), so a rejected name writes nothing to the
		// directory.
		if ( (m_connRDN == null) || (m_connRDN.equals("") )) {
			throw new SaveChangeException(LDAPLang.getStrAgentNameErr());
		}
		if (isSpaceCharPresent(m_connRDN) ) {
			throw new SaveChangeException(LDAPLang.getStrNoSpaceAllowed());
		}	



		if (!m_parent.addEntry(this)) {
			throw new SaveChangeException(m_parent.getErrorMessage());
		}
	
	
		// From here on the directory entry already exists. A failure below throws without removing
		// it.
		try {
			// change the name
			fixup();
		} catch (PropertyException e) {
			throw new SaveChangeException(e);
		}
		// add the connector to the configset list
		m_confSet.addChild(this);
		 
		try {

			// If the save returns false, the connector is taken back out of the configset list,
			// but its own entry stays written.
			if ( m_confSet.save(isConfigSetNew) ) {

				// Update the configset now with the new info
				m_confSet.update();
			} else {
				// saving failed: take the connector out of the configset again
				m_confSet.removeChild(this);
				throw new SaveChangeException(m_parent.getErrorMessage());
			}


		} catch (PropertyException e) {			 
			throw new SaveChangeException(e);
			
		}
		// reset the mods
		if (m_mods.size()!= 0) {
			m_mods = new Vector();
			m_addMods = new Hashtable();
		}
    
		// This is cleared before the mode is read, so getProp() below takes the superclass path.
		isNewObject = false;
	
		try {
			String l_mode = (String) getProp(getOperationMode());
			if ( l_mode.equalsIgnoreCase( "import" ) )
			{
				// Only an import profile is added as a member of the configset.
				m_confSet.addMember( getDn() );
			}
		}
		catch (PropertyException e) {
			throw new SaveChangeException(e);
		}

	 } else {
		 super.saveChanges(how);
	 }
  }	// saveChanges
  
} // NewProcConnector
