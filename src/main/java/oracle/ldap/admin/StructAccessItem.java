package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
  * Module:  StructAccessItem.java <BR>
  * Package:  <BR>
  * Description: Property Object for cn=cat acl.<BR>
  * <PRE>
  * Data Model
  * <ul>
  * <li>From a distinguished name point of view, a structural acl cn=cat acl is owned by
  * another object, which can be 1) any existing cn=cat container (e.g. cn=users, o=us)
  * or 2) any newly created cn=cat container (using acl like syntax).
  * <li>The structural acl data model provides a set of JavaBean getters and setters.
  * </ul>
  * </PRE>
  */

public class StructAccessItem extends AdminProp
{
  // Properties
  static final int PR_FILTER           = 1060864;		// "Attributes Filter";
  static final int PR_ADDEDOBJ_FILTER  = 1060865;		// "New Entry Filter";
  static final int PR_USER             = 1060866; 		// "Imposed by";
  static final int PR_BIND_MODE        = 1060867; 		// "Bind Modes"

  // Access Rights
  static final int PR_ATTR_OP          = 1060868;
  static final int PR_ATTRIBUTE        = 1060869;
  static final int PR_RIGHTS           = 1060870;

  // EntryPermission
  static final int PR_ACCESS_BROWSE    = 1061120;
  static final int PR_ACCESS_ADD       = 1061121;
  static final int PR_ACCESS_DELETE    = 1061122;
  static final int PR_ACCESS_PROXY     = 1061123;

  // Link
  ACPStructList m_ai;

  String m_filter;
  String m_addedObjfilter;
  String m_user;
  String m_accessRights;
  String m_bindMode;

  // Attributes
  int m_status = 0 ;

  // local embedded prop
  StructFilter m_filterObj  = null;
  AddedObjStructFilter m_addedObjfilterObj  = null;
  StructUser   m_userObj    = null;
  EntryPermissions m_entryPermObj = null;

  public boolean isDirty()
  {
	return m_status == 2;
  }

  // bit 2 of m_status is the dirty flag
  public void setDirty(boolean b)
  {
    // The change event fires only when the flag actually flips, so repeated calls with the same
    // value stay silent.
    if (b && (m_status & 2) == 0)
	{
	  m_status |= 2;
	  sendAdminPropertyChangeEvents( PR_STATUS, null );
	}
	else if (!b && (m_status & 2) != 0)
	{
	  m_status &= ~2;
	  sendAdminPropertyChangeEvents( PR_STATUS, null );
	}
  }

	public StructAccessItem() {
	}

  public StructAccessItem(ACPStructList ai, String filter, String user, String bindMode, String accessRights)
  {
    m_ai = ai;
    m_filter   = filter;
    m_user     = user;
    m_bindMode = bindMode;
    m_accessRights = accessRights;
  }

    public StructAccessItem(ACPStructList ai, String filter, String addedObjFilter, String user, String bindMode, String accessRights)
    {
      m_ai = ai;
      m_filter    = filter;
      m_addedObjfilter = addedObjFilter;
      m_user      = user;
      m_bindMode = bindMode;
      m_accessRights = accessRights;
    }

/** Sets the relentry of the user (imposed by).
  * @param user, the user (imposed by).
 */
  public void setUser(String user)
  {
    m_user = user;
    // m_ai is null for an item built by the no-argument constructor, so the container is marked
    // dirty only when linked.
    if (m_ai != null) m_ai.setDirty(true);
    sendAdminPropertyChangeEvents( PR_USER, user );
  }

/** Sets the filter.
  * @param filter, the filter.
 */
  public void setFilter(String filter)
  {
    m_filter = filter;
    if (m_ai != null) m_ai.setDirty(true);
    sendAdminPropertyChangeEvents( PR_FILTER, filter );
  }

/** Sets the added obj entry filter.
  * @param addedObjFilter, the added obj entry filter.
 */
  public void setAddedObjFilter(String addedObjFilter)
  {
    m_addedObjfilter = addedObjFilter;
    if (m_ai != null) m_ai.setDirty(true);
    sendAdminPropertyChangeEvents( PR_ADDEDOBJ_FILTER, addedObjFilter );
  }

/** Sets the access rights.
  * @param accessRights, the access rights.
 */
  public void setAccessRights(String accessRights)
  {
    this.m_accessRights = accessRights;
    if (m_ai != null) m_ai.setDirty(true);
    // The four access columns are derived from m_accessRights, so each one is refreshed instead of
    // PR_RIGHTS.
    sendAdminPropertyChangeEvents( PR_ACCESS_BROWSE, null );
    sendAdminPropertyChangeEvents( PR_ACCESS_ADD,    null );
    sendAdminPropertyChangeEvents( PR_ACCESS_DELETE, null );
    sendAdminPropertyChangeEvents( PR_ACCESS_PROXY,  null );
  }

/** Gets the relative entry. Note that a StructAccessItem is a "virtual" object that
  * corresponds to a set of entries/attribute/value pairs in the underlying data storage.
  * From a distinguished name point of view, sometimes it's actually an entry, sometimes
  * its an attribute, and sometimes its an value.
  * @return the relative entry.
 */
  public Entry getThisACP()
  {
	return m_ai.getThisACP();
  }

/** Gets an entry String
  * @return the entry String
 */
  public String getThisEntry()
  {
	return m_ai.getThisEntry();
  }

/** Gets the ACP list object - which is the container object of this object.
 */
  public ACPStructList getAccessList()
  {
    return m_ai;
  }

/** Gets the filter.
  * @return the filter.
 */
  public String getFilter()
  {
    return m_filter;
  }

    public String getAddedObjFilter()
  {
    return m_addedObjfilter;
  }

/** Gets the relentry of the user (imposed by above).
  * @return the user (imposed by above).
 */
  public String getUser()
  {
    return m_user;
  }

/** Gets the bind mode.
  * @return the bind mode.
 */
  public String getBindMode()
  {
    return m_bindMode;
  }

/** Sets the bind mode.
  * @param bindMode, the bind mode.
 */
  public void setBindMode(String bindMode)
  {
    this.m_bindMode = bindMode;
    if (m_ai != null) m_ai.setDirty(true);
    sendAdminPropertyChangeEvents( PR_BIND_MODE, bindMode );
  }

/** Gets the access rights.
  * @return the access rights.
 */
  public String getAccessRights()
  {
    return m_accessRights;
  }

/** Gets the root object - container's container.
 */
  public Root getRoot()
  {
	return m_ai.getRoot();
  }

/** Gets a string array of attribute names from a container object's container (root).
 */
  public String[] getAttributeNames()
    throws PropertyException
  {
	return getRoot().getAttributeNames();
  }

/** Gets a string array of attribute names from a container object's container (root).
  * With some filter to set the attribute names be returned
  * @param objectclass Object Class.
  * @param bSupportOnly  Indicate if return support only attributes.
  * @param bPsaOnly Indicate if return psa attributes
  * @exception PropertyException Exception occurred while getting the Attribute Name List
 */
  public String[] getAttributeNames(String objectclass, boolean bSupportOnly, boolean bPsaOnly )
    throws PropertyException
  {
	return getRoot().getAttributeNames(objectclass, bSupportOnly, bPsaOnly);
  }

/** Gets a string array of attribute names from a container object's container (root).
  * With some filter to set the attribute names be returned
  * @param objectclass Object Class.
  * @param bSelfOnly Indicate only return the class's own attributes
  * @param bSupportOnly Indicate if return support only attributes.
  * @param bPsaOnly Indicate if return psa attributes
  * @exception PropertyException Exception occurred while getting the Attribute Name List
 */
  public String[] getAttributeNames(String objectclass, boolean bSelfOnly, boolean bSupportOnly, boolean bPsaOnly)
    throws PropertyException
  {
	return getRoot().getAttributeNames(objectclass, bSelfOnly, bSupportOnly, bPsaOnly);
  }

/** Gets a string array of operation names from a container object's container (root).
 */
  public String[] getOperationNames()
  {
	return getRoot().getOperationNames();
  }

/** Gets a list of filters from other cn=cats.
 */
  public String[] getExistingFilters()
  {
	return m_ai.getExistingFilters();
  }

/** Gets a list of filters from other cn=cats to create like.
 */
  public String[] getCreateLikeFilters()
  {
	return m_ai.getCreateLikeFilters();
  }

  public String getAccessColumn(String accessRights, String denyToken,
    String grantToken)
  {
    // The deny check must come first because "nobrowse" also contains "browse". "none" denies
    // every column. Example: "nobrowse" gives Denied, "browse" gives Granted, "add" gives
    // Unspecified for the browse column.
    if (accessRights.indexOf(denyToken) >= 0 ||
        accessRights.indexOf("none") >= 0)
      return LDAPLang.getStrDenied();
    if (accessRights.indexOf(grantToken) >= 0)
      return LDAPLang.getStrGranted();
    return LDAPLang.getStrUnspecified1();
  }

/** Registers all Messages.
  * Call when Registry is not available in the current Locale.
 */
	public void registerMessages()
	{
		super.registerMessages();
		registerProp( PR_FILTER, LDAPLang.getStrFilterPlbl1(), LDAPLang.getStrToWhatPdsc());
		registerProp( PR_ADDEDOBJ_FILTER, LDAPLang.getStrAddedObjectFilterPlbl(), LDAPLang.getStrToWhatPdsc());
		registerProp( PR_USER, LDAPLang.getStrByWhomPlbl(), LDAPLang.getStrUserRightsPdsc());
		registerProp( PR_BIND_MODE, LDAPLang.getStrBindmodesPlbl(), LDAPLang.getStrBindModePdsc1() );
	}

/** Returns the value associated with the property Id.
  * @param propId The property id.
  * @return Value The value associated with the property Id.
  * @exception PropertyException Allowed to be thrown when error
  * occurs getting propId.
 */
	public Object getProp( int propId ) throws PropertyException
	{
		switch ( propId )
		{
			case PR_FILTER		: return m_filter;
			case PR_ADDEDOBJ_FILTER : return m_addedObjfilter;
			case PR_USER		:
				// "*" is shown as the localized everyone label. Any other value, including null,
				// is returned unchanged.
				if (m_user != null && m_user.equals("*"))
					return LDAPLang.getStrEveryone1();
				return m_user;
			case PR_BIND_MODE	:
				// Null and "" both show the no-bind label.
				if (m_bindMode != null && !m_bindMode.equals(""))
					return m_bindMode;
				return LDAPLang.getStrBindNone();
			case PR_RIGHTS		: return m_accessRights;
			case PR_ACCESS_BROWSE : return getAccessColumn(m_accessRights, "nobrowse", "browse");
			case PR_ACCESS_ADD    : return getAccessColumn(m_accessRights, "noadd", "add");
			case PR_ACCESS_DELETE : return getAccessColumn(m_accessRights, "nodelete", "delete");
			case PR_ACCESS_PROXY  : return getAccessColumn(m_accessRights, "noproxy", "proxy");
			case PR_DISPLAY_NAME		:
				// Null fields appear as the text "null" in this summary.
				return m_filter + " " + m_addedObjfilter + " " + m_user + " " + m_accessRights;
			case 1638408	: return "images/ldapaci.gif";
			case PR_EDITOR_TITLE   : return LDAPLang.getStrTitle();
			case PR_TAB_STATUS  : return new Integer(0xd);
			case PR_TABLE_ROW_HEIGHT : return null;
			case PR_STATUS		: return new Integer( 0x1002 | m_status );

			case PR_TAB_OBJ_LIST: // editor
				int[] fieldIds = new int[] { PR_DISPLAY_NAME, 2032706 };
				Object[] c = new Object[] { LDAPLang.getStrAccessRightPlbl(), null };
				// Editor sub-objects are built once, from the field values at first request. They
				// are reused after that, so edits made in them survive later requests.
				if (m_filterObj == null) m_filterObj = new StructFilter(this, m_filter);
                if (m_addedObjfilterObj == null) m_addedObjfilterObj = new AddedObjStructFilter(this, m_addedObjfilter);
				if (m_userObj   == null) m_userObj   = new StructUser  (this, m_user, m_bindMode);
				if (m_entryPermObj     == null) m_entryPermObj     = new EntryPermissions(this, m_accessRights);

				AdminPropView avpv = new AdminPropView(m_entryPermObj, fieldIds, c);
				// The editor expects filter, added-object filter, user, and then the permissions
				// view, in this order.
				return new IAdminProp[] { m_filterObj, m_addedObjfilterObj, m_userObj, avpv };

			default             : return super.getProp( propId );
		}
	}

/** Makes current entry persistent.
  * @param flags Action to be performed
  * @exception SaveChangeException Allowed to be thrown when an error
  * occurs saving changes
 */
	public void saveChanges( int flags ) throws SaveChangeException
	{
		// find conflicts
        //
        if (m_ai.checkDuplicates(this))
          throw new SaveChangeException(LDAPLang.getStrDupError());

        // Duplicates are reported before conflicts. Nothing is added or saved when either check
        // fails.
        if (m_ai.checkConflicts(this))
          throw new SaveChangeException(LDAPLang.getStrConflictError());

        // do the work
        //
        boolean exist = m_ai.existChild(this);
        // The item is added only if not already present. The value of exist decides how a failed
        // save is undone.
        if (!exist) m_ai.addChildUnique(this);

        // Saving the owning entry writes every item of the list, including this one.
        try {
		  getThisACP().saveChanges(0);
        } catch (SaveChangeException ex) {
          // A newly added item is taken out again. An existing item gets the values from the last
          // backup(), so backup() must be called before editing.
          if (!exist) m_ai.removeChild(this);
              else recover();
          throw ex;
        }

        // The list is refreshed only after a successful save.
        m_ai.update();
	}

/** Compare two strings.
  * Allows null values.
  */
  public boolean compare(String s1, String s2)
  {
	// Null equals only null. Non-null strings are compared ignoring case.
	if (s1 == null && s2 == null) return true;
	if (s1 == null) return false;
	if (s2 == null) return false;
    return s1.equalsIgnoreCase(s2);
  }

/** Checks if this object equals to another `StructAccessItem' object.
 */
  public boolean equals(Object o)
  {
    if (o instanceof StructAccessItem) {
      StructAccessItem ai = (StructAccessItem)o;
      // Every field takes part, all compared ignoring case and null-aware.
      return (compare(ai.getFilter(), getFilter()) &&
             compare(ai.getAddedObjFilter(), getAddedObjFilter()) &&
             compare(ai.getUser(), getUser()) &&
             compare(ai.getBindMode(), getBindMode()) &&
             compare(ai.getAccessRights(), getAccessRights()));
    }
    return false;
  }

  /*
  ** This conflict map is a 2-D array of conflicting pairs.
  *  [][0] ----> [][1]
  *  conflicts : m_structConflicts[i][0] != m_structConflicts[i][1]
  */
  static final String[][] m_structConflicts = {
    {"add",     "noadd"},
    {"delete",  "nodelete"},
    {"browse",  "nobrowse"},
  };


/** Checks whether acrs1 contains token0 but not token1 while acrs2 contains token1.
  * @param acrs1 list of access rights.
  * @param acrs2 list of access rights.
  * @param token0 the granting token.
  * @param token1 the denying token.
 */
  public boolean conflicts(String acrs1, String acrs2, String token0, String token1)
  {
    // Because "noadd" contains "add", the denying token is tested first. Without that, a denial
    // would count as a grant.
    int pos1 = acrs1.indexOf(token1);
    if (pos1 >= 0)
       return false;

    int pos0 = acrs1.indexOf(token0);
    if (pos0 >= 0)
    {
      pos1 = acrs2.indexOf(token1);
      if (pos1 >= 0)
        return true;
    }
    return false;
  }

/** Finds the conflicts and returns the information.
  * @param s1 list of access rights.
  * @param s2 list of access rights.
  * @param structConflicts 2D array of conflicting string pairs.
  * @return true if they conflict else return false
 */
  public boolean conflicts(String s1, String s2, String[][]structConflicts)
  {
    // ignore cases
    //
    s1 = s1.toLowerCase();
    // Both sides are lowercased so tokens match in any case.
    s2 = s2.toLowerCase();

    String token0, token1;

	// One conflicting pair is enough. Each pair is tested in both directions, since either side
	// may be the granting one.
	for (int i = 0; i < structConflicts.length; i++)
	{
		token0 = structConflicts[i][0];
		token1 = structConflicts[i][1];

        // token0 : allowed
        // token1 : denial
		if ( conflicts(s1, s2, token0, token1) || conflicts(s2, s1, token0, token1) )
            return true;
	}
	return false;
  }

/** Checks if the object has the same filters, user and bind mode as the current one
  * but conflicting access rights.
 */
  public boolean conflicts(Object o)
  {
    if (o instanceof StructAccessItem) {
      StructAccessItem ai = (StructAccessItem)o;

      // Same identity fields as equals, but instead of equal rights this needs rights that
      // conflict.
      return (compare(ai.getFilter(), getFilter()) &&
             compare(ai.getAddedObjFilter(), getAddedObjFilter()) &&
             compare(ai.getUser(), getUser()) &&
             compare(ai.getBindMode(), getBindMode()) &&
             conflicts(ai.getAccessRights(), getAccessRights(), m_structConflicts));

    }
    return false;
  }

/** Checks if the object has the same user information as the current one.
 */
  public boolean hasSameUserInfo(StructAccessItem ai)
  {
	// Filters are ignored; only user, bind mode and rights must match.
	return compare(ai.getUser(), getUser()) &&
		compare(ai.getBindMode(), getBindMode()) &&
		compare(ai.getAccessRights(), getAccessRights());
  }

/** Gets a cononical filter to perform filter manipulation.
  * Cononical filter: the filter trimmed and converted to lower case.
*/
  public String getCononicalFilter()
  {
	// Null is treated as "", so the result is never null.
	String f = getFilter();
	if (f == null) f = "";
	return f.trim().toLowerCase();
  }

    public String getCononicalAddedObjFilter()
    {
	String f = getAddedObjFilter();
	if (f == null) f = "";
	return f.trim().toLowerCase();
    }

    int m_status_backup = 0 ;
    StructFilter m_filterObj_backup  = null;
    AddedObjStructFilter m_addedObjfilterObj_backup  = null;
    StructUser   m_userObj_backup    = null;
    EntryPermissions m_entryPermObj_backup = null;
    String m_filter_backup;
    String m_addedObjfilter_backup;
    String m_user_backup;
    String m_accessRights_backup;
    String m_bindMode_backup;

/** Backup a copy of the object.
 */
    public void backup()
    {
	// The backup is shallow: the editor objects are shared, not copied, so later changes made
	// inside them are not undone by recover().
	m_filter_backup      = m_filter ;
	m_addedObjfilter_backup  = m_addedObjfilter ;
	m_user_backup        = m_user ;
	m_accessRights_backup  = m_accessRights ;
	m_bindMode_backup    = m_bindMode ;

	m_status_backup     = m_status ;
	m_filterObj_backup      = m_filterObj ;
        m_addedObjfilterObj_backup  = m_addedObjfilterObj ;
	m_userObj_backup        = m_userObj ;
	m_entryPermObj_backup         = m_entryPermObj ;
    }

/** Recover from the backup copy of the object.
 */
     public void recover()
     {
	m_filter      = m_filter_backup ;
	m_addedObjfilter  = m_addedObjfilter_backup ;
	m_user        = m_user_backup ;
	m_accessRights        = m_accessRights_backup ;
	m_bindMode    = m_bindMode_backup ;

	// The status, and with it the dirty flag, is restored directly, without firing a change event.
	m_status      = m_status_backup ;
	m_filterObj      = m_filterObj_backup ;
        m_addedObjfilterObj  = m_addedObjfilterObj_backup ;
	m_userObj        = m_userObj_backup ;
	m_entryPermObj         = m_entryPermObj_backup ;
     }
};
