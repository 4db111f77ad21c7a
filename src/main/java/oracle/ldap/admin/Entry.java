/*
 * Turns a directory entry's raw search result into AdminProp properties and builds the navigation
 * card and the complete-entry card from them. parseSearchResult registers each attribute, collects
 * the object classes and fills two access lists; setupAllPropIds then registers, as unset, the
 * attributes those classes allow but the entry lacks. Once initialization ends, setProp records
 * each changed attribute id once and keeps the set and unset name lists in step. saveChanges
 * writes dirty access lists back into their ACI properties and asks the Root to save; getMods
 * turns the recorded ids into modifications and diffs member attributes against a cache that is
 * refreshed after each save. loadAttrs can fetch the attributes again and waits until
 * update(Object[]) delivers them.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminLang;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

// ldapentry for navigation card and complete entry card

public class Entry extends AdminProp implements ICommandParent, IEntry {
	/**
	 * Help topic returned for PR_HELP_TOPIC; setProp(PR_HELP_TOPIC) replaces it, so a caller can
	 * point help at another page.
	 */
	String m_helpTopic = "entry_properties";
	Directory m_directory;
	LocalDirectory m_localDirectory;
  /**
   * Cleared only by delete(); once false, PR_STATUS reports 1 instead of the computed status
   * flags.
   */
  boolean m_bValid = true;
  Root			m_parent;
	String 				m_dn;
	DirTree 		m_dirTreeParent = null;
	/**
	 * Access lists built in init over the orclaci and orclentrylevelaci attributes of this DN;
	 * parseSearchResult fills them through addOrclACI and addOrclEntryACI, so they must exist
	 * before any parsing.
	 */
	AccessList	m_orclACI;
	AccessList	m_orclEntryACI;
	/**
	 * Editable views over m_orclACI (m_structList, m_attrList) and over m_orclEntryACI
	 * (m_entryStructList, m_entryAttrList). Each is created lazily by the access-control child
	 * builders, and saveChanges turns their strings back into the ACI properties when they are
	 * dirty.
	 */
	ACPStructList	m_structList;
	ACPAttrList		m_attrList;
	ACPAttrList		m_entryAttrList;
	ACPStructList		m_entryStructList;

  /**
   * Set at the start of parseSearchResult; PR_TAB_OBJ_LIST checks it together with m_attributes to
   * parse lazily when init was told not to parse.
   */
  boolean m_parseAttr = false;
  Object[]  m_attributes = null;
  /**
   * Track whether orclACI and orclEntryLevelACI are currently registered on this entry;
   * parseSearchResult sets them when the server returns the type, and updateAccessInfo flips them
   * as access strings are added or all removed.
   */
  boolean m_hasACIAttrType = false;
  boolean m_hasEntryACIAttrType = false;
  /**
   * Property id of objectClass, looked up once in init; setProp compares against it to trigger
   * changeObjectClasses after a new value is stored.
   */
  int m_objClassPropId;
  /**
   * Status bits merged into PR_STATUS; setDirty and update(boolean) toggle bit 2 and raise a
   * PR_STATUS change event only when the bit actually changes.
   */
  int m_status = 0;
  /**
   * Number of sheets in PR_CARD_OBJ_LIST when the schema is reachable; init raises it to 3 for
   * servers newer than 2.0.6, which adds the AttrOptions sheet.
   */
  int m_suppAttrOpt = 2;

  /**
   * Command ids matched in doCommand; -10, the create-like command, has no named constant.
   */
  static final int CMD_DEL = -9;
  static final int CMD_CREATE_ACI = 2;
  static final int CMD_CREATE_ENTRY_ACI = 3;
  static final int PR_DESC = 1060864;
  static final int PR_NAME = 1458176;
  public static final int PR_DN = 1458177;
  static final int PR_DN_WRITABLE = 1064961;
  static final String DISPLAY_NAME_ATTR_TYPE = "cn";
  static final String OBJECT_CLASS_ATTR_TYPE = "objectClass";
  static final String ORACLE_ACI_ATTR_TYPE = "orclACI";
  static final String ORACLE_ENTRY_ACI_ATTR_TYPE = "orclEntryLevelACI";
  static final String EXTENSIBLEOBJECT = "extensibleObject";
  static final String AGREEMENT_DN_ATTR_TYPE = "orclDirReplGroupAgreement";
  static final String COFIG_SET_NUM_ATTR_TYPE = "Orclconfigsetnumber";

  /**
   * True until the first parseSearchResult finishes. While true, setProp stores values without
   * recording modifications or moving names between the set and unset lists, so loading the entry
   * is not treated as an edit.
   */
  boolean m_bInitializing = true;
  /**
   * Selectors shared by every DN-valued or JPEG property in getEntryLOV; each is created on first
   * need and reused.
   */
  Directory m_lookupDir;
  ImageSelector m_lookupImage;

  public String getName() {
		return m_dn;
	}
  public String getDn() {
		return m_dn;
	}
  public Directory getDirectory() {
    return m_directory;
  }
	/**
	 * Only the field changes: the dn property registered in init keeps its old value, and
	 * m_dnTypes, once built by isTypeAsRDN, still reflects the old DN.
	 */
	public void setDn(String dn) {
		m_dn = dn;
	}
	public void setDirTreeParent(DirTree dirTree) {
		m_dirTreeParent = dirTree;
	}
  public ACPStructList getACPStructList() {
    return m_structList;
  }
  public ACPAttrList getACPAttrList() {
    return m_attrList;
  }
	public void setACPStructList(ACPStructList s) {
		m_structList = s;
	}
	public void setACPAttrList(ACPAttrList a) {
		m_attrList = a;
	}

/**
 * Leaves the entry unbound; init must run before any method that dereferences m_parent.
 */
public Entry() {
}
/**
 * Parses the attributes at once only when parseAcs is true; otherwise they are kept and parsed on
 * the first PR_TAB_OBJ_LIST request.
 */
public Entry(Root parent, Directory directory, String dn, Object[] attributes, boolean parseAcs) {
	init(parent, directory, dn, attributes, parseAcs);
}
/**
 * Same as the five-argument form with parseAcs true.
 */
public Entry(Root parent, Directory directory, String dn, Object[] attributes) {
	init(parent, directory, dn, attributes, true);
}
/**
 * Binds the entry to its Root and directory, registers the dn and display-name properties and
 * optionally parses the search result. Only the Root's first subschema is used. Most steps sit
 * inside one try, so an exception logged by unexpectedException skips the steps after it, and a
 * failed AdminLang setup returns from init before any property is registered, skipping even the
 * server version check.
 */
void init(Root parent, Directory directory, String dn, Object[] attributes, boolean parseAcs) {
  m_parent = parent;
	m_directory = directory;
  m_dn = dn;
  Vector subSchemas = m_parent.getSubSchemas();
  if ((subSchemas != null) && (subSchemas.size() != 0)) {
    setSubSchema((SubSchema)(subSchemas.elementAt(0)));
  }
	m_objClassPropId = m_parent.getAttrPropId(OBJECT_CLASS_ATTR_TYPE);
	
	setPropertyDisabled(m_objClassPropId, true, false);
	try {
		// The lists must exist before parseSearchResult runs, since it adds each orclACI and
		// orclEntryLevelACI value to them.
		m_orclACI = new AccessList(m_parent, m_dn, "orclaci", this);
		m_orclEntryACI = new AccessList(m_parent, m_dn, "orclentrylevelaci", this);
    try {
      // Messages are registered before any property; a failure here returns early and leaves the
      // entry with no dn or display-name property.
      setProp(PR_ADMIN_LANG, new AdminLang(getClass()));
      registerMessages();
    } catch (PropertyException e) {
      unexpectedException(e);
      return;
    }
		registerProp(PR_DISPLAY_NAME,   LDAPLang.getStrDisplayNamePlbl1(), LDAPLang.getStrEmptyString());
		if (m_dn != null) {
			// The dn is exposed as an ordinary property under the id the Root assigns to the name
			// dn, and also becomes the initial display name; a cn value parsed later replaces the
			// display-name property.
			Integer propId = m_parent.getAttrPropId("dn");
			registerProp(propId.intValue(), "dn", "dn");
			registerPropLength(propId,  10);
			registerPropWidth(propId,  10);
			try {
				setProp(propId.intValue(), m_dn);
			} catch (PropertyException e) {
				unexpectedException(e);
			}
			try {
				setProp(PR_DISPLAY_NAME, m_dn);
			} catch (PropertyException e) {
				unexpectedException(e);
			}
		}
    // The raw result is kept even when it is not parsed now, so getProp(PR_TAB_OBJ_LIST) can parse
    // it later.
    m_attributes = attributes;
    if (parseAcs)
      parseSearchResult(attributes);
	} catch (Exception e) {
		unexpectedException(e);
	}
  // Outside the try, so it still runs when property setup threw, though not after the early return
  // above.
  if (m_parent.isServerGreaterThan("2.0.6"))
    m_suppAttrOpt = 3;
}
public Root getRoot() {
    return m_parent;
}
public Object[] getEntryLOV(int[] plist) {
  return getEntryLOV(plist, null);
}
/**
 * Builds a list-of-values array parallel to plist: a DN-valued attribute gets the shared
 * EntrySelector, a JPEG attribute the shared ImageSelector, and any other or read-only property
 * keeps what refEObjs held at that index, or null in a new array. refEObjs is reused only when its
 * length equals plist's. For three ids where only the second is DN-valued, a new array comes back
 * as {null, selector, null}. Returns null without a Root or when bit 2 of m_access is clear.
 */
public Object[] getEntryLOV(int[] plist, Object[] refEObjs) {
  if (m_parent == null)
    return null;
  if ((m_access.intValue() & 2) == 0)
    return null;
  Object[] emlov = refEObjs;
	if ((emlov == null) || (emlov.length != plist.length))
	  emlov = new Object[plist.length];
  for(int i=0; i<plist.length; i++) {
    if (isPropReadonly(plist[i])) // no LOV if property is readonly
      continue;
    String name = super.getPropName(plist[i]);
    // The property's registered name is looked up as an attribute type to learn its syntax.
    Attribute adt =
      m_parent.findAttributeType(1060864, name);
    if ((adt != null) && adt.isDNValued()) {
      if (m_lookupDir == null) {
        // Created and configured once; later properties and later calls receive the same selector.
        m_lookupDir = new EntrySelector(m_parent);
        try {
          m_lookupDir.setProp(PR_FINDER_STATUS, new Integer(1));
					m_lookupDir.setProp(EntrySelector.PR_RESET_RESULTS, new Boolean(true));
        } catch (Exception e) {
          unexpectedException(e);
        }
      }
      emlov[i] = m_lookupDir;
    } else if ((adt != null) && adt.hasJpegSyntax()) {
      if (m_lookupImage == null) {
        m_lookupImage = new ImageSelector();
        try {
          m_lookupImage.setProp(PR_FINDER_STATUS, new Integer(1));
        } catch (Exception e) {
          unexpectedException(e);
        }
      }
      emlov[i] = m_lookupImage;
    }
  }
  return emlov;
}
	/**
	 * Access flags, default 3, replaced whole by setProp(PR_ACCESS); bit 2 gates the list of
	 * values and the command list.
	 */
	Integer	m_access = new Integer(3);
	/**
	 * Stored with 0x100000 already OR-ed in by setProp; getProp ORs it again, which changes
	 * nothing, and returns 0x100000 alone when nothing was set.
	 */
	Integer	m_gridViewStatus = null;

  /**
   * One-entry cache for getGroupNameList: the last input id list, the group names computed for it
   * and the reordered ids.
   */
  int[] m_plInput;
  String[] m_groupOutput;
  int[] m_plOutput;
  /**
   * Cache for sortPropertiesByName: the last unsorted input and its sorted result; registerProp
   * clears m_sortPropList to force a fresh sort.
   */
  int[] m_sortPropList;
  int[] m_sortPropInput;

	/**
	 * ObjectClass objects for this entry's objectClass values, each once; built by addObjectClass,
	 * rebuilt by changeObjectClasses, and null until the first class is added.
	 */
	Vector m_objectClasses;

/**
 * Answers view and card properties computed from the entry's state and passes every other id,
 * including attribute values, to AdminProp.
 */
public Object getProp(int propId) throws PropertyException {
	switch(propId) {
  case PR_HELP_TOPIC:
			return m_helpTopic;
  case PR_HELP_BASE_FILE_NAME:
    return RootList.getHelpBaseFileName();
  case PR_EM_HELP_BASE_FILE_NAME:
		return RootList.getEMHelpBaseFileName();
		case PR_DISPLAY_NAME:
			return m_dn;
		case PR_ACCESS:
			return m_access;
		case 1638408:
			return "images/ldapentry.gif";
    case PR_CARD_LABEL:
      return LDAPLang.getStrCardLabel();
    case PR_EDITOR_TITLE:
      return LDAPLang.getStrCompleteEntry();
		case PR_GRID_VIEW_STATUS:
      if (m_gridViewStatus != null)
        return new Integer(m_gridViewStatus.intValue() | 0x100000);
      else
        return new Integer(0x100000);
    case PR_TAB_STATUS:
      return new Integer(5);
		// A deleted entry reports only 1; otherwise 4 is combined with m_status and with 8192 when
		// no Directory is attached, or 4096 when one is.
		case PR_STATUS:
      if (m_bValid == false)
        return new Integer(1);
			return new Integer(4 | m_status |
        ((m_directory==null) ? 8192 : 4096)
        );
    case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
      return new Integer(100);
    case PR_TAB_OBJ_LIST:
      {
      // Builds the navigation card: a summary view, the LocalDirectory when the schema is
      // reachable, then the subtree (orclACI) and local (orclEntryLevelACI) access cards, so the
      // array holds four sheets or three. Deferred attributes are parsed here before any sheet
      // reads them.
      boolean canAccessSubschema = canAccessSchema();
			// navigation card in directory tree:
      // show all attributes as a single property list
      if ((m_parseAttr == false) && (m_attributes != null))
        parseSearchResult(m_attributes);
			int index = 0;
      int size = canAccessSubschema ? 4 : 3;
      IAdminProp[] propSheets = new IAdminProp[size];
      int[] pIds = {
				PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST,
      };
			Object[] propValue = {
				LDAPLang.getStrProperties(), new Integer(4194308),
					null, // just a placeholder
			};
			propSheets[index++] = new AdminPropView(this, pIds, propValue);
			// Already created by canAccessSchema above; kept for later calls even when it is not
			// shown.
			if (m_localDirectory == null)
				m_localDirectory = new LocalDirectory(m_parent, this);
      if (canAccessSubschema)
        propSheets[index++] = m_localDirectory;
			{	// subtree access card
				int[] pList = 
				{ PR_HELP_TOPIC, PR_HELP_BASE_FILE_NAME, PR_EM_HELP_BASE_FILE_NAME, PR_DISPLAY_NAME, PR_STATUS, 
					PR_COMMAND_LIST,
          PR_GRID_PANEL_GBC_LIST, PR_GRID_PANEL_OBJ_LIST
				};
				Object[] pVal = 
				{ "subtree_access", RootList.getHelpBaseFileName(), RootList.getEMHelpBaseFileName(), 
          LDAPLang.getStrOrclAci(),
					new Integer(32768),
					null, // just a placeholder
					getAccessCntrlLayout(false), getAccessCntrlChildren(false)
				};
				propSheets[index++] = new AdminPropView(this, pList, pVal);
			}
			{	// local access card
				int[] pList = 
				{ PR_HELP_TOPIC, PR_HELP_BASE_FILE_NAME, PR_EM_HELP_BASE_FILE_NAME, PR_DISPLAY_NAME, PR_STATUS, 
					PR_COMMAND_LIST,
					PR_GRID_PANEL_GBC_LIST, PR_GRID_PANEL_OBJ_LIST
				};
				Object[] pVal = 
				{ "local_access", RootList.getHelpBaseFileName(), RootList.getEMHelpBaseFileName(), 
          LDAPLang.getStrOrclEntryAci(),
					new Integer(32768),
					null, // just a placeholder
					getAccessCntrlLayout(false), getEntryAccessCntrlChildren(false)
				};
				propSheets[index++] = new AdminPropView(this, pList, pVal);
			}
			return propSheets;
      }
    case PR_CARD_OBJ_LIST:
      {
      // Builds the complete-entry card. The first sheet lists only properties that hold a value;
      // when the schema is reachable it is followed by an all-properties view and, when
      // m_suppAttrOpt is 3, an AttrOptions sheet over the writable properties.
      boolean canAccessSubschema = canAccessSchema();
      // show set and unset attributes in two separate list views
      int index = 0;
      int size = canAccessSubschema ? m_suppAttrOpt : 2;
      IAdminProp[] propSheets = new IAdminProp[size];
      {	// set attr list
        int[] pList = { 
          PR_DISPLAY_NAME, PR_STATUS, PR_VISIBLE_PROPERTY_LIST, 
          PR_COMMAND_LIST, PR_VISIBLE_PROPERTY_LIST_OF_VALUES,
          PR_GROUP_NAME_LIST
        };
        int[] plist = getSetPropertyList();
        Object[] pValues = {LDAPLang.getStrSetProps(),
                            new Integer(8196),
                            plist,
                            null,
                            getEntryLOV(plist, null),
                            null
        };
        propSheets[index++] = new AdminPropView(this, pList, pValues);
      }
      if (!canAccessSubschema)
        return propSheets;
      {
				int[] pList = { PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST };
				Object[] pValues = {LDAPLang.getStrAllProps(), new Integer(8196),
				null};

        propSheets[index++] = new AdminPropView(this, pList, pValues);
      }
      if (m_suppAttrOpt == 3) {
        int[] plist = getWritablePropList();
        propSheets[index++] = new AttrOptions(plist, this, m_parent);
      }
      return propSheets;
      }
		case PR_COMMAND_LIST:
			{	// child list for complete entry card
        // With bit 2 of m_access clear, the break falls through to AdminProp's own command list.
        boolean bEnabled = ((m_access.intValue() & 2) != 0);
				if (!bEnabled)
					break;
				IAdminProp[] aProps = new IAdminProp[2];
				int index = 0;
				aProps[index++] = new CommandProp(this, -10,
					LDAPLang.getStrCreateLikeLabel1(), LDAPLang.getStrCreateLikeDescp3(), "images/createlike.gif");
				// Create-like stays in the list but is disabled when hasSubSchema is false.
				if (!hasSubSchema())
					aProps[index - 1].setProp(PR_ENABLED, new Boolean(false));
				aProps[index++] = new CommandProp(this, CMD_DEL,
          LDAPLang.getStrAccessDeletePlbl(), LDAPLang.getStrDelDescp(), "images/delete.gif");
        aProps[index - 1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete());
				return aProps;
		  }
		case PR_VISIBLE_PROPERTY_LIST_OF_VALUES:
			// Recomputed on every read from the sorted visible list, passing the stored array as
			// refEObjs so its length decides whether a new array is made.
			return getEntryLOV((int[])getProp(PR_VISIBLE_PROPERTY_LIST), (Object[])super.getProp(propId));

		case PR_VISIBLE_PROPERTY_LIST:
			{
        // The list is sorted in place by display name before it is returned, going through the
        // sort cache.
        int[] pl = (int[])super.getProp(propId);
        if (pl == null) return null;
        sortPropertiesByName(pl);
				return pl;
			}
	}
  return super.getProp(propId);
}

  /**
   * Reports whether the LocalDirectory status has bit 1 clear. It also creates m_localDirectory on
   * first use, which the navigation card then reuses.
   */
  boolean canAccessSchema() throws PropertyException {
    if (m_localDirectory == null)
      m_localDirectory = new LocalDirectory(m_parent, this);
  	if ((((Integer)m_localDirectory.getProp(
        PR_STATUS)).intValue() & 1) == 
      1)  {
      return false;
		} else {
      return true;
    }
  }

  /**
   * Reorders groupNames in place so equal names become adjacent, moving each propIds entry with
   * its name so the pairs stay aligned. Members of a group keep their relative order, and groups
   * appear in order of first occurrence. For names {A,B,A,C,A} with ids {1,2,3,4,5} the result is
   * names {A,A,A,B,C} and ids {1,3,5,2,4}. A null name is pulled forward only while i is still 0.
   */
  public void consolidateGroups(String[] groupNames,
                       int[] propIds)
      throws PropertyException {
    for(int i=0; i<groupNames.length; i++) {
      final String curr = groupNames[i];
      if (curr == null)
        continue;
      // j ends at the first later index whose name is non-null and differs from curr; i moves to j
      // - 1 so the outer loop resumes from there.
      int j = i+1;
      for(; j<groupNames.length; j++)
        if ((groupNames[j] != null) && !curr.equals(groupNames[j])) {
          i = j - 1;
          break;
        }
      for(int k=j + 1; k<groupNames.length; k++) {
        boolean bMove = false;
        String name = groupNames[k];
        if ((name == null) && (i == 0))
          bMove = true;
        else if ((name != null) && (curr.equals(name)))
          bMove = true;
        // A match is shifted into slot j, pushing entries j to k - 1 one place right, and j
        // advances so the next match lands after it. With {A,B,A,...}, k = 2 puts A at index 1 and
        // B at index 2.
        if (bMove) {
          // reshuffle the queue
          int n = propIds[k];
          int g = k;
          while(g > j) {
            groupNames[g] = groupNames[g - 1];
            propIds[g] = propIds[g - 1];
            g--;
          }
          groupNames[j] = name;
          propIds[j] = n;
          i = j;
          j++;
        }
      }
    }
  }
  /**
   * Returns the group name for each id and reorders propIds in place to match, serving a repeat of
   * the previous input from a one-entry cache. A null propIds falls back to the stored visible
   * list; null comes back without a Root or before any object class is known. On a hit the cached
   * order is copied into propIds and the cached names array itself is returned, so callers share
   * it.
   */
  public String[] getGroupNameList(int[] propIds)
        throws PropertyException {
    if (propIds == null)
      propIds = (int[])super.getProp(PR_VISIBLE_PROPERTY_LIST);
    if (propIds == null)
      return null;
    if ((m_parent == null) || (m_objectClasses == null))
      return null;
    // buffer input and output

    // check input cache
    if ((m_plInput != null) && (propIds.length == m_plInput.length)) {
      int i = 0;
      for(; i<propIds.length; i++)
        if (propIds[i] != m_plInput[i])
          break;
      if (i == propIds.length) { // success cache hit
        for(int k=0; k<propIds.length; k++)
          propIds[k] = m_plOutput[k];
        return m_groupOutput;
      }
    }
    // cache miss - perform work and fill cache
    if ((m_plInput == null) || (propIds.length != m_plInput.length))
      m_plInput = new int[propIds.length];
    for(int i=0; i<propIds.length; i++)
      m_plInput[i] = propIds[i];
    String[] groupNames = null;
    try {
      groupNames = getGroupNameListUncached(propIds);
    } catch (PropertyException e) {
      // Zeroing the first cached id makes the next lookup miss unless that list also starts with
      // 0, so a failed computation is not served from the cache.
      m_plInput[0] = 0;
      throw e;
    } catch (Exception e) {
      m_plInput[0] = 0;
      throw new PropertyException(e);
    }
    // update output cache
    if ((m_plOutput == null) || (propIds.length != m_plOutput.length))
      m_plOutput = new int[propIds.length];
    for(int i=0; i<propIds.length; i++)
      m_plOutput[i] = propIds[i];
    if ((m_groupOutput == null) ||
        (groupNames.length != m_groupOutput.length))
      m_groupOutput = new String[groupNames.length];
    for(int i=0; i<groupNames.length; i++)
      m_groupOutput[i] = groupNames[i];
    return groupNames;
  }
  /**
   * Assigns each property to an object class whose attribute lists name it, then groups them.
   * propIds is first sorted by display name and the classes are sorted through AdminSort; when two
   * classes list the same attribute, the later class in that order wins because Hashtable.put
   * replaces. Ids no class names fall into the general group, and consolidateGroups then brings
   * equal groups together while keeping name order inside each.
   */
  public String[] getGroupNameListUncached(int[] propIds)
        throws PropertyException {
    sortPropertiesByName(propIds);
    // Cloned so sorting does not reorder m_objectClasses.
    Vector related = (Vector)getObjectClasses().clone();
    try {
      AdminSort.qsort(related, 1060864, false);
    } catch (Exception e) {
      unexpectedException(e);
    }

    int nClasses = related.size();
    Hashtable htAttrOCMap = new Hashtable();
    for(int i=0; i<nClasses; i++)  {
      ObjectClass curr = (ObjectClass)related.elementAt(i);
      String ocName = curr.getName();
      for(int j=0; j<2; j++) {
        String[] attrLists = (String[])curr.getProp(
          (j == 0) ? 269496330 : 269496331);
        if (attrLists != null) {
          for(int k=0; k<attrLists.length; k++) 
            htAttrOCMap.put(m_parent.getAttrPropId(attrLists[k]), ocName);
        }
      }
    }
    String[] orgNames = new String[propIds.length];
    for(int i=0; i<propIds.length; i++) {
      orgNames[i] = (String)htAttrOCMap.get(new Integer(propIds[i]));
      if (orgNames[i] == null)
        orgNames[i] = LDAPLang.getStrGeneral();
    }
    consolidateGroups(orgNames, propIds);
    return orgNames;
  }
  /**
   * A new registration can change names, so the cached sort result is dropped and the next
   * sortPropertiesByName recomputes.
   */
  public void registerProp(int propId, String propToMap, String propDesc) {
    super.registerProp(propId,  propToMap, propDesc);
    m_sortPropList = null;
  }
  /**
   * The result is cached and reused for a later list with the same ids in the same order until
   * registerProp clears it. Names and ids are sorted together, so each id stays paired with its name.
   */
  public void sortPropertiesByName(int[] plist) {
    if ((m_sortPropList != null) &&
        Arrays.equals(m_sortPropInput, plist)) {
      System.arraycopy(m_sortPropList, 0, plist, 0, plist.length);
      return;
    }
    // The input is copied before sorting because plist is reordered in place below.
    m_sortPropInput = plist.clone();
    String[] strLists = getPropNames(plist);
    Integer[] propLists = new Integer[plist.length];
    try {
      for(int i=0; i<propLists.length; i++)
        propLists[i] = new Integer(plist[i]);
      // Names and Integer ids are sorted as parallel arrays; if the sort throws, plist keeps its
      // original order.
      AdminSort.qsort(strLists, propLists, false);
      for(int i=0; i<propLists.length; i++)
        plist[i] = propLists[i].intValue();
    } catch (Exception e) {
      unexpectedException(e);
    }
    m_sortPropList = plist.clone();
  }
  /**
   * Copies the first length ids; length must not exceed prevList.length.
   */
  int[] copyIntArray(int[] prevList, int length) {
    int[] nList = new int[length];
    for(int i=0; i<length; i++)
      nList[i] = prevList[i];
    return nList;
  }

  /**
   * Filters the visible list to properties whose current value is non-null, compacting in place
   * within the array AdminProp returned. If nothing is dropped, that array comes back unsorted;
   * otherwise a trimmed copy is sorted by name. Ids {a,b,c} with b unset become {a,c,c} in place,
   * then the copy {a,c} is sorted. When the visible list cannot be read, only PR_DISPLAY_NAME is
   * returned.
   */
  int[] getSetPropertyList() {
    int count;
    int[] pl;
    try {
      pl = (int[])super.getProp(PR_VISIBLE_PROPERTY_LIST);
      count = 0;
    } catch (PropertyException e) {
      unexpectedException(e);
      return new int[] {PR_DISPLAY_NAME};
    }
    for(int i=0; i<pl.length; i++)
      try {
        if (getProp(pl[i]) != null) {
          if (count != i)
            pl[count] = pl[i];
          count++;
        }
      } catch (PropertyException e) {
        unexpectedException(e);
      }
    if (count == pl.length) {
      return pl;
    } else {
      int[] nList = copyIntArray(pl, count);
      sortPropertiesByName(nList);
      return nList;
    }
  }
  /**
   * Same compaction as getSetPropertyList but keeps ids that are not read-only; the result feeds
   * the AttrOptions sheet.
   */
  int[] getWritablePropList() {
    int count;
    int[] pl;
    try {
      pl = (int[])super.getProp(PR_VISIBLE_PROPERTY_LIST);
      count = 0;
    } catch (PropertyException e) {
      unexpectedException(e);
      return new int[] {PR_DISPLAY_NAME};
    }
    for(int i=0; i<pl.length; i++)
      if (!isPropReadonly(pl[i])) {
        if (count != i)
          pl[count] = pl[i];
        count++;
      }
    if (count == pl.length) {
      return pl;
    } else {
      int[] nList = copyIntArray(pl, count);
      sortPropertiesByName(nList);
      return nList;
    }
  }
  /**
   * Resolves a class name through the Root and appends it once; a name the Root does not know is
   * skipped, with a note printed only when save debugging is on.
   */
  void addObjectClass(String ocName) {
    ObjectClass oc = m_parent.findObjectClass(
      1060864, ocName);
    if (oc == null) {
    	if (Root.debugSaveEntry)
      	errorMessageLn("Didn't get expected object class=" + ocName);
      return;
    }
    if (m_objectClasses == null)
      m_objectClasses = new Vector();
    if (!vectorContains(m_objectClasses, oc))
      m_objectClasses.addElement(oc);
  }
  public Vector getObjectClasses() {
    return m_objectClasses;
  }
  /**
   * Wraps one orclACI value in an AccessItem owned by m_orclACI, with a property list holding the
   * single id 0.
   */
  void addOrclACI( String aciStr) {
	  int[] propList = new int[1];
  	propList[0] = 0;
    AccessItem acItem = new AccessItem(m_parent, aciStr, propList, m_orclACI);
    m_orclACI.addAccessItem(acItem);
	}
	/**
	 * While true, getMods returns one removal of orclACI and nothing else.
	 */
	boolean m_removeOrclACI = false;
	/**
	 * Saves the entry with the flag raised; the finally block lowers it even when saveEntry
	 * throws, so later saves return to normal modification lists. A false result from saveEntry
	 * becomes a PropertyException carrying the Root's error message.
	 */
	void removeOrclACI() throws PropertyException {
		m_removeOrclACI = true;
		boolean saved;
		try {
			saved = m_parent.saveEntry(this);
		} finally {
			m_removeOrclACI = false;
		}
		if (saved) {
			if (Root.debugSaveEntry)
				System.out.println("saveEntry() Done");
		} else {
			if (Root.debugSaveEntry)
				System.out.println("saveEntry() not Done");
			String error = m_parent.getErrorMessage();
			throw new PropertyException(error);
		}
  }
  public AccessList getOrclACI() {
    return m_orclACI;
  }
  void addOrclEntryACI( String aciStr) {
		int[] propList = new int[1];
		propList[0] = 0;
    AccessItem acItem = new AccessItem(m_parent, aciStr, propList, m_orclEntryACI);
    m_orclEntryACI.addAccessItem(acItem);        
 	}
	boolean m_removeOrclEntryACI = false;
	/**
	 * Same as removeOrclACI for orclEntryLevelACI, using m_removeOrclEntryACI.
	 */
	void removeOrclEntryACI() throws PropertyException {
		m_removeOrclEntryACI = true;
		boolean saved;
		try {
			saved = m_parent.saveEntry(this);
		} finally {
			m_removeOrclEntryACI = false;
		}
		if (saved) {
			if (Root.debugSaveEntry)
				System.out.println("saveEntry() Done");
		} else {
			if (Root.debugSaveEntry)
				System.out.println("saveEntry() not Done");
			String error = m_parent.getErrorMessage();
			throw new PropertyException(error);
		}
	}
  public AccessList getOrclEntryACI() {
    return m_orclEntryACI;
  }
	int m_lastSetPropId = 0;
  /**
   * Lowercased names of attributes the entry's classes allow but that hold no value; each is also
   * registered as a property so it can be shown and filled in.
   */
  Vector m_unsetAttrNames;
  /**
   * Cuts the name at any NUL, stores it lowercased only when no case-insensitive match exists, and
   * registers its property under the Root's id with the original spelling. Adding CN after cn does
   * nothing.
   */
  void addUnsetAttrName(String attrName) {
  	attrName = adaptString(attrName);
    if (m_unsetAttrNames == null)
      m_unsetAttrNames = new Vector();
		if (!vectorContainsIgnoreCase(m_unsetAttrNames, attrName)) {
      m_unsetAttrNames.addElement(attrName.toLowerCase());
      registerProp(m_parent.getAttrPropId(attrName).intValue(), attrName, attrName);
		}
  }
  /**
   * Lowercases before removing because entries are stored lowercased; the property stays
   * registered, and a missing vector is created so removal never fails on null.
   */
  void removeUnsetAttrName(String attrName) {
  	attrName = adaptString(attrName);
    if (m_unsetAttrNames == null)
      m_unsetAttrNames = new Vector();
		attrName = attrName.toLowerCase();
    m_unsetAttrNames.removeElement(attrName);
  }
	Vector getUnsetAttrNames() {
	  return m_unsetAttrNames;
	}
	void emptyUnsetAttrName() {
		if (m_unsetAttrNames != null)
			m_unsetAttrNames.removeAllElements();
	}
  /**
   * Adds each listed name that does not appear, ignoring case, in setAttrList; a null setAttrList
   * adds every name. Elements of strLists must be Strings.
   */
  void saveUnsetAttrNames(Object[] strLists, String[] setAttrList) {
    if (strLists == null)
      return;
    for(int k=0; k<strLists.length; k++) {
    	if (setAttrList == null) {
	    	addUnsetAttrName((String)strLists[k]);
	    	continue;
		  }
	  	int j = 0;
  		for(; j<setAttrList.length; j++)
  			if ( setAttrList[j].equalsIgnoreCase( (String)strLists[k]) )
				  break;
	  	if ( j == setAttrList.length )
	   	  addUnsetAttrName((String)strLists[k]);
    }
  }
	/**
	 * Names are stored lowercased and once each; getSetAttrNames turns an empty vector into null.
	 */
	Vector	m_setAttrNames = new Vector(); // an attr can be set in two object classes for example "cn" of groupOfUniqueNames and inetOrgPerson
  Vector getSetAttrNamesVector() {
    return m_setAttrNames;
  }
  String[] getSetAttrNames() {
    if (m_setAttrNames.size() == 0)
      return null;
    return vectorToStringArray(m_setAttrNames);
  }
  void addSetAttrName(String attrName) {
		attrName = attrName.toLowerCase();
		if (!m_setAttrNames.contains(attrName))
			m_setAttrNames.addElement(attrName);
  }
  void removeSetAttrName(String attrName) {
		attrName = attrName.toLowerCase();
    m_setAttrNames.removeElement(attrName);
  }
	void emptySetAttrName() {
		m_setAttrNames.removeAllElements();
	}
	Vector circleV = new Vector(); // object classes already processed by setupAllPropIds

	/**
	 * Must be called before setupAllPropIds is meant to revisit classes, because circleV is kept
	 * across calls and classes already in it are skipped.
	 */
	void	emptyCircleV() {
		circleV = new Vector();
	}
  /**
   * Walks the given classes and, recursively, their superclasses, adding each listed attribute
   * that is not already set to the unset list. A class is handled once: its string from property
   * 1060883 is compared, ignoring case, with those of the classes already in circleV, which also
   * ends recursion on repeated superclasses. Names come both from the class's property lists and
   * from getCRAttrList.
   */
  void setupAllPropIds(Vector ocs) {
		if ((ocs == null) || (ocs.size() == 0))
	    return;
		String[] setAttrList = getSetAttrNames();
	  int n = ocs.size();
    boolean redundant = false;
		for (int i=0; i<n; i++) {
      int[] propList = {
        269496331, 269496330
      };
      ObjectClass oc = (ObjectClass)ocs.elementAt(i);
			// skip object classes that have been processed before
			redundant = false;
			try {
			if ((circleV != null) || (circleV.size() > 0))
			{
				String oid = (String)oc.getProp(1060883);
				for (int j=0; j<circleV.size(); j++)
					if ( ((String)((ObjectClass)circleV.elementAt(j)).getProp(1060883)).
						 equalsIgnoreCase(oid) ) {
						redundant = true;
						break;
						}
			}
      if (redundant == true)
				continue;
			// Recorded before the superclass recursion below, so a class reached again through
			// another path is skipped.
			circleV.addElement(oc);
			} catch (PropertyException e) {
        	unexpectedException(e);
      }

      for(int j=0; j<propList.length; j++)
        try {
			    Object[] oldList = (Object[])oc.getProp(propList[j]);
            if ((oldList != null) && (oldList.length != 0))
              saveUnsetAttrNames(oldList, setAttrList);
        } catch (PropertyException e) {
        	unexpectedException(e);
        }
      String[] mustList = oc.getCRAttrList(269496330);
      Object[] mustOList = new Object[mustList.length];
      for(int j=0; j<mustList.length; j++)
        mustOList[j] = mustList[j];
      saveUnsetAttrNames(mustOList, setAttrList);
      String[] mayList = oc.getCRAttrList(269496331);
      Object[] mayOList = new Object[mayList.length];
      for(int j=0; j<mayList.length; j++)
        mayOList[j] = mayList[j];
      saveUnsetAttrNames(mayOList, setAttrList);

      Vector superTypes = oc.getSuperClasses();
			setupAllPropIds(superTypes);
		}
		return;
  }
  /**
   * Returns a copy of the set attribute names minus every name in the 269496330 list of the
   * entry's classes and their superclasses, and minus the three internal names; the 269496331 list
   * is not subtracted. Set names {cn, sn, mail} on a class whose 269496330 list holds cn and sn
   * leave {mail}.
   */
  public Vector getDeletableAttrs() {
    boolean debugDeletableAttrs = isDebug() || Root.debugSaveEntry;
    if (debugDeletableAttrs)
      System.out.println("getDeletableAttrs");
    Vector allSetAttrs = (Vector)getSetAttrNamesVector().clone();
    if (debugDeletableAttrs)
      printVector("all set attrs", allSetAttrs);
    removeAttrsGivenObjectClasses(getObjectClasses(), allSetAttrs, false);
    if (debugDeletableAttrs)
      printVector("all optional attrs", allSetAttrs);
    // can't delete objectclass and internal attributes
    final String[] internalA = {"createtimestamp", "creatorsname", "objectclass"};
    for(int i=0; i<internalA.length; i++)
      allSetAttrs.removeElement(internalA[i]);
    return allSetAttrs;
  }
  /**
   * True when any class of the entry, or a superclass reached through addSuperClassObjects, is
   * named extensibleObject, ignoring case. Works on a clone so m_objectClasses is not expanded; a
   * null element or an exception reading a name is passed over.
   */
  boolean isExtensible() {
    boolean bExtensible = false;
				if (getObjectClasses() == null)
			{
					return bExtensible;
			}
    Vector related = (Vector)getObjectClasses().clone();
		if (related == null)
		{
					return bExtensible;
		}
    addSuperClassObjects(related);
    int n = related.size();
    for(int i=0; i<n; i++) {
      ObjectClass curr = (ObjectClass)related.elementAt(i);
      try {
        if (curr == null)
          continue;
        String ocName = curr.getName();
          if (EXTENSIBLEOBJECT.equalsIgnoreCase(ocName)) {
              bExtensible = true;
              break;
          }
      } catch (Exception e) {
      }
    }

      return bExtensible;
  }   
  /**
   * Starts from every attribute name the Root knows when the entry is extensible, otherwise from
   * the unset names. It then removes every name in either list of the entry's classes and
   * superclasses, and finally removes the set names through subtract.
   */
  public Vector getAddableAttrs() {
    
    boolean printDebugMessages = isDebug();

    if (printDebugMessages)
    	System.out.println("getAttableAttrs");
    Vector allAdded = null;
    if (isExtensible()) {
      allAdded = m_parent.getAllAttrNames();
    } else {
  		allAdded= getUnsetAttrNames();
		if (allAdded == null)
            allAdded = new Vector();
    }
    if (printDebugMessages)
      printVector("all attrs", allAdded);
    removeAttrsGivenObjectClasses(getObjectClasses(), allAdded, true);
    if (printDebugMessages)
    	printVector("addable attrs", allAdded);
    Vector allSetAttrs = getSetAttrNamesVector();
    if (printDebugMessages)
    	printVector("set attrs", allSetAttrs);
    subtract(allAdded, allSetAttrs);
    if (printDebugMessages)
    	printVector("final addable attrs", allAdded);
    return allAdded;
  }
  void printVector(String title, Vector v) {
  	System.out.println(title);
  	int n = v.size();
		for(int i=0; i<n; i++)
			System.out.println("\t" + i + ": " +v.elementAt(i));
    System.out.println("Done");
  }
  /**
   * Lowercases each name before removal because the vectors here hold lowercased names; a name
   * absent from allList is ignored.
   */
  public void removeAttrNames(String[] strLists, Vector allList) {
    if (strLists == null)
      return;
    for(int i=0; i<strLists.length; i++)
	    allList.removeElement(strLists[i].toLowerCase());
  }
  /**
   * Removes from allAttrs the 269496330 list, and with bOptional also the 269496331 list, of each
   * class and recursively of its superclasses. Stops early once allAttrs is empty; a class whose
   * lists cannot be read is skipped together with its superclasses.
   */
  public void removeAttrsGivenObjectClasses(Vector related, Vector allAttrs,
                                    boolean bOptional) {
    if ((related == null) || (related.size() == 0))
      return;
    int n = related.size();
    for(int i=0; i<n; i++) {
      ObjectClass curr = (ObjectClass)related.elementAt(i);
      try {
        String[] requiredA = (String[])curr.getProp(269496330);
        if ((requiredA != null) && (requiredA.length != 0))
          removeAttrNames(requiredA, allAttrs);
        if (bOptional) {
          String[] optionalA = (String[])curr.getProp(269496331);
          if ((optionalA != null) && (optionalA.length != 0))
            removeAttrNames(optionalA, allAttrs);
        }
      } catch (PropertyException e) {
        unexpectedException(e);
        continue;
      }
      if(allAttrs.size() == 0)
        break;
      removeAttrsGivenObjectClasses(curr.getSuperClasses(), allAttrs, bOptional);
    }
  }
  // cut the string at the first NUL character
  String adaptString(String in) {
		// A string without NUL is returned unchanged; "ab\0cd" becomes "ab".
		int i = in.indexOf('\0');
		if (i != -1)
			return in.substring(0, i);
		return in;
	}
  /**
   * Turns each attribute of a raw search result into a registered property and, on the way, fills
   * the object classes, both access lists and the set-name list; setupAllPropIds then registers
   * each unfilled attribute of the classes as unset. Types and values are read through the Root's
   * server access object. A non-array id keeps one value, an array id keeps all of them, and JPEG
   * attributes are stored as JpegAttr. A null results array parses nothing but still runs the
   * final setup and ends initialization.
   */
  public void parseSearchResult(Object[] results) {
    // Set first so a lazy PR_TAB_OBJ_LIST read does not parse the same result again.
    m_parseAttr = true;

	  boolean printDebugMessages = Root.debugAccessItemEntry;
    if (printDebugMessages)
      setDebug(true);
		if (printDebugMessages)
			debugMessageLn("Search for Entry completed");
    for(int i=0; results != null && i<results.length; i++) {
      String type = m_parent.m_serverAccess.getType(results[i]);
      if (Character.isDigit(type.charAt(0))) { // attr is an oid
        if (printDebugMessages)
          debugMessageLn("looking attribute by oid");
        // When the Root has a name for the oid, that name replaces it; otherwise the oid stays as
        // the type and the property name.
        Attribute attrib =
            m_parent.findAttributeType(1060883, type);
        if (attrib != null) {
          if (printDebugMessages)
            debugMessageLn("got attribute");
          try {
            String strTemp = null;
            if ((strTemp = attrib.getName()) != null) {
              if (printDebugMessages)
                debugMessageLn("translated type=" + type + "to name=" + strTemp);
              type = strTemp;
            }
          } catch (PropertyException e) {
            unexpectedException(e);
          }
        }
      }
      if (printDebugMessages)
        debugMessageLn("type='" + type + "'");
      boolean isObjectClass = type.equalsIgnoreCase(OBJECT_CLASS_ATTR_TYPE);
      boolean isOrclACI = type.equalsIgnoreCase(ORACLE_ACI_ATTR_TYPE);
      boolean isOrclEntryACI = type.equalsIgnoreCase(ORACLE_ENTRY_ACI_ATTR_TYPE);
			// Property id the Root assigns to this type; objAtt may be null for a type without
			// schema, in which case the JPEG branches are skipped.
			Integer iPropId = m_parent.getAttrPropId(type);
			Attribute objAtt = m_parent.getAttributeByPropId(iPropId);
      int iPropIdCopy = iPropId;
      if (isTypeAsRDN(type))
        iPropIdCopy |= 0x60000; // readonly for RDNs
      if (printDebugMessages)
        debugMessageLn(" type=" + type + "  iPropId=" + iPropIdCopy);
  		String[] vals = m_parent.m_serverAccess.getValues(results[i]);

      // let the real "property names" be stored in set attrs
      addSetAttrName(type);
      if (printDebugMessages)
        debugMessageLn("vals.length=" + vals.length);

      if (isOrclACI)
  			m_hasACIAttrType = true;
      if (isOrclEntryACI)
  			m_hasEntryACIAttrType = true;

		if (Root.debugSaveEntry &&
          (isOrclACI)
        ) {
			try {
				System.out.println("\nOld access Info is:");
				if (vals != null) {
					for (int k=0; k<vals.length; k++) {
						System.out.println("[" + k + "] =" + vals[k]);
					}
				}
				System.out.println("Done.\n");
			} catch (Exception e) {
			}
		}


      // Ids without the array flag hold one value; orclACI and orclEntryLevelACI are not
      // registered here, only passed to the access lists below.
      if (!AdminProp.isPropArray(iPropIdCopy)) {
        if (printDebugMessages)
          debugMessageLn("property id is not for array value");
        try {
            if ( isOrclACI || isOrclEntryACI) {
              //ignore. can be single ACI or multi-valued acis
            }
            else if (vals.length == 1) {
              if (printDebugMessages)
                debugMessageLn("val='" + adaptString(vals[0]) + "'");
							registerProp(iPropIdCopy, adaptString(type), type);
                  if (objAtt != null && objAtt.hasJpegSyntax()) {
                    ByteArrayOutputStream[] binaryVals =
                      m_parent.m_serverAccess.getNoUTF8Values(results[i]);
                    setProp(iPropIdCopy, new JpegAttr(binaryVals[0]));
                  } else if (
                    (type.equalsIgnoreCase("modifytimestamp") ||
                    (type.equalsIgnoreCase("createtimestamp")) ||
                   (type.equalsIgnoreCase("pwdchangedtime")) ||
                   (type.equalsIgnoreCase("pwdaccountlockedtime"))
                  ) && (vals[0] != null) ) {
										setProp(iPropIdCopy, parseDate(vals[0]));
								} else {
                  setProp(iPropIdCopy, adaptString(vals[0]));
								}
            } else if (vals.length != 0) {
              if (printDebugMessages) {
                debugMessageLn("value is multivalued! inconsistent w/ propId");
              }
              if (printDebugMessages)
                debugMessageLn("val='" + adaptString(vals[0]) + "'");
              if (type.equalsIgnoreCase("authpassword")||
                  type.equalsIgnoreCase("orclpasswordverifier")) {
                String[] nList = new String[vals.length];
                for(int k=0; k<vals.length; k++) {
                  if (printDebugMessages)
                    debugMessageLn("\tval[" + k + "]='" + adaptString(vals[k]) + "'");
                  nList[k] = adaptString(vals[k]);
                }
                iPropIdCopy |= 0x10000000;
                registerProp(iPropIdCopy, adaptString(type), type);
                setProp(iPropIdCopy, nList);
              } else {
                registerProp(iPropIdCopy, adaptString(type), type);
                setProp(iPropIdCopy, adaptString(vals[vals.length - 1]));
              }
            }
            // After storing, cn also sets PR_DISPLAY_NAME from its first value, and the first
            // value of objectClass or of an ACI type goes to the matching list.
            if ( type.equalsIgnoreCase("cn") ) {
                setProp(PR_DISPLAY_NAME, adaptString(vals[0]));
            } else if (isObjectClass) {
                addObjectClass(adaptString(vals[0]));
            } else if (isOrclACI) {
                addOrclACI(adaptString(vals[0]));//to populate acis
            } else if (isOrclEntryACI) {
                addOrclEntryACI(adaptString(vals[0]));//to populate EntryLevelacis
            }
        } catch (PropertyException e) {
          unexpectedException(e);
        }
      } else if (objAtt != null && objAtt.hasJpegSyntax()) {
        ByteArrayOutputStream[] binaryVals =
          m_parent.m_serverAccess.getNoUTF8Values(results[i]);
        try {
					registerProp(iPropIdCopy, type, type);
          setProp(iPropIdCopy, new JpegAttr(binaryVals));
        } catch (PropertyException e) {
          unexpectedException(e);
        }
      } else { // is a vector attribute
        if (printDebugMessages)
          debugMessageLn("property id is for array value");
        try {
          // member and uniquemember values are kept in m_cachedAttrs under the type as returned,
          // so getMods can later send only the values added or removed.
          for(int k=0; k<CACHED_ATTRS.length; k++) {
            if (type.equalsIgnoreCase(CACHED_ATTRS[k])) {
              m_cachedAttrs.put(type, vals);
  		      }
		      }
          String[] strList = new String[vals.length];
          for(int k=0; k<vals.length; k++) {
            if (printDebugMessages)
              debugMessageLn("\tval[" + k + "]='" + adaptString(vals[k]) + "'");
            strList[k] = adaptString(vals[k]);
            if (isObjectClass)
              addObjectClass(strList[k]);
            else if (isOrclACI)
              addOrclACI(strList[k]); //to populate Orclaci items
            else if (isOrclEntryACI)
              addOrclEntryACI(strList[k]); //to populate orclentrylevelaci items
          }
          registerProp(iPropIdCopy, type, type);
          // pwdfailuretime and pwdgraceusetime are stored as dates converted by parseDate; every
          // other array is stored as the trimmed strings.
          if ((type.equalsIgnoreCase("pwdfailuretime") ||
               (type.equalsIgnoreCase("pwdgraceusetime"))
              ) && (vals != null)   ) {
              String[] timeList = new String[vals.length];
              for (int k=0; k<vals.length; k++) {
                timeList[k] = parseDate(vals[k]);
              }
              setProp(iPropIdCopy, timeList);
            } else {
                setProp(iPropIdCopy, strList);
            }
          if ( type.equalsIgnoreCase("cn") ) {
            setProp(PR_DISPLAY_NAME, strList[0]);
          } else if (isObjectClass) {
            addObjectClass(adaptString(vals[0]));
          }
        } catch (PropertyException e) {
          unexpectedException(e);
        }
      }
    }
    // Runs after every attribute is parsed, so attributes already set are not added as unset; only
    // then does initialization end and setProp begin recording changes.
    setupAllPropIds(m_objectClasses);
    m_bInitializing = false;// set initialization status
		if (printDebugMessages)
			debugMessageLn("Done");
  }

String[] m_dnTypes = null;
/**
 * The RDN type list is built from m_dn on first use and kept, so a later setDn does not change it.
 */
private boolean isTypeAsRDN(String type) {
    if (m_dnTypes == null)
      m_dnTypes = Root.setDnTypes(m_dn);
    return Root.isTypeAsRDN(type, m_dnTypes);
}

  
  /**
   * Ids whose first recorded change found no current value; getMods sends these as additions
   * instead of replacements.
   */
  Hashtable m_addMods = new Hashtable();
  /**
   * Ids changed since the last save, each once, in order of first change; saveChanges replaces it
   * with an empty vector after a successful save.
   */
  Vector m_mods = new Vector();
  public boolean isAddModification(Integer pr) {
    return m_addMods.get(pr) != null;
  }
  public boolean propertyIsModified(int pr) {
    return m_mods.contains(new Integer(pr));
  }
  /**
   * Attributes diffed value by value in getMods instead of being replaced whole.
   */
  static final String[] CACHED_ATTRS = {"uniquemember","member"};
  Hashtable m_cachedAttrs = new Hashtable();
  /**
   * Builds the modification array for this entry. While a remove flag is raised it returns a
   * single removal of that ACI type. Otherwise each id in m_mods yields one or more modifications,
   * using the codes the debug output names adding (1), replacing (2) and deleting (4). Any
   * PropertyException while reading a value makes the whole result null.
   */
  public Object[] getMods() {
	if (m_removeOrclACI) {
			if (Root.debugSaveEntry)
				System.out.println("remove OrclACI " + "orclACI");
			Object[] rmods = m_parent.m_serverAccess.createModificationArray(1);
			rmods[0] = m_parent.m_serverAccess.createModification(4,
				"orclACI");
			return rmods;//currently proiority to delete acis
	}
	if (m_removeOrclEntryACI) {
			if (Root.debugSaveEntry)
				System.out.println("remove OrclEntryACI " + "orclEntryLevelACI");
			Object[] rmods = m_parent.m_serverAccess.createModificationArray(1);
			rmods[0] = m_parent.m_serverAccess.createModification(4,
				"orclEntryLevelACI");
			return rmods;//currently proiority to delete acis
	}
    int propId;
    int size = m_mods.size();
    if (Root.debugSaveEntry)
      System.out.println("\nEntry.getMods(): Entered\nm_mods.size()=" + size);
    Vector modList = new Vector();
    for(int i=0; i<size; i++) {
      Integer iProp = (Integer)m_mods.elementAt(i);
      propId = iProp.intValue();
      boolean bAddMod = isAddModification(iProp);
      String attrName = super.getPropName(propId);
      // No registered name means the property was unregistered, as removeAttr and updateAccessInfo
      // do; the attribute is deleted under the name the Root maps the id to, resolved through an
      // oid lookup when possible.
      if (attrName == null) {
        attrName = m_parent.getPropIdAttr(new Integer(propId));
        if (m_parent != null)
			try {
				Attribute atype = m_parent.findAttributeType(
					1060883, attrName);
				if (atype != null)
					attrName = (String)atype.getProp(1519616);
			} catch (Exception e) { // do nothing if this extra work fails
			}
        if (Root.debugSaveEntry)
          System.out.println("deleting attribute =" + propId);
        modList.addElement(m_parent.m_serverAccess.createModification(4, attrName));
      } else {
        if (Root.debugSaveEntry)
          System.out.println("attr=" + attrName);
	  		try {
          // Array values: null deletes the attribute, an addition sends all values, member and
          // uniquemember are diffed against the cached values, and any other attribute is replaced
          // whole.
          if (AdminProp.isPropArray(propId)) {
	          String[] values = (String[])getRealProp(propId);
          	if ( values == null)
          	{
              modList.addElement(m_parent.m_serverAccess.createModification(4, attrName));
          		if (Root.debugSaveEntry) {
          			System.out.println("didn't get value for propid=" + propId);
          			System.out.println("deleting attribute=" + attrName);
          		}
							continue;
          	} else if (bAddMod) {
				modList.addElement(m_parent.m_serverAccess.createModification(1, attrName, values));
						if (Root.debugSaveEntry) {
							System.out.println("adding");
							for(int j=0; j<values.length; j++)
								System.out.println("values[" + j + "]=" + values[j]);
						}
						continue;
						}
					// modifying attribute and have values
					// "member" and "uniqueMember" are updated value by value
              boolean bFound = false;
              // Diff for cached attributes, comparing normalized DNs ignoring case: with cached
              // {a, b} and current {b, c}, c is added, a is deleted and b yields nothing.
              for (int k=0; k<CACHED_ATTRS.length; k++) {
                if (attrName.equalsIgnoreCase(CACHED_ATTRS[k])) {
                  bFound = true;
                  String[] oldValue = (String[])m_cachedAttrs.get(attrName);
									for(int j=0; j<values.length; j++) {
                    if (!isExisting(values[j], oldValue)) {
											modList.addElement(m_parent.m_serverAccess.createModification(1, attrName, values[j]));
	                        	if (Root.debugSaveEntry) {
  		                  	  System.out.println("adding: " + values[j]);
    		            		}
									}
                  }
                    for(int j=0; j<oldValue.length; j++) {
                        if (!isExisting(oldValue[j], values)) {
        											modList.addElement(m_parent.m_serverAccess.createModification(4, attrName, oldValue[j]));
											if (Root.debugSaveEntry) {
  		                  	  System.out.println("deleting: " + oldValue[j]);
    		            		}
										}
									}
                }
              }
              if (!bFound) {
								modList.addElement(m_parent.m_serverAccess.createModification(2, attrName, values));
	                      if (Root.debugSaveEntry) {
								  System.out.println("replacing");
								  for(int j=0; j<values.length; j++)
								  	System.out.println("values[" + j + "]=" + values[j]);
								}
                  }
          } else {
	          // A single value is sent by its Java type: JpegAttr as its image bytes, Calendar
	          // through convertCalendar2String, Integer as decimal text, Boolean as 1 or 0,
	          // anything else cast to String. A null value deletes the attribute.
	          Object oValue = getRealProp(propId);
            if (oValue != null) {
            Object objValue = oValue;
            Attribute objAtt =
              m_parent.getAttributeByPropId(new Integer(propId));
              // orclsupassword values are kept out of the debug output.
              if (Root.debugSaveEntry && !attrName.equalsIgnoreCase("orclsupassword"))
                System.out.println( (bAddMod ? "adding" : "replacing") + " value=" + oValue);
                if (objAtt != null && objAtt.hasJpegSyntax() &&
                  objValue instanceof JpegAttr) {
                  if (Root.debugSaveEntry)
                    System.out.println( (bAddMod ? "adding" : "replacing") +
                      " value is image byte data");
                  ByteArrayOutputStream binValue =
                    (ByteArrayOutputStream)((AdminProp)objValue).getProp(PR_IMAGE);
                  modList.addElement(m_parent.m_serverAccess.createModification(
                    bAddMod ? 1 : 2,
                    attrName, binValue));
                } else if (objValue instanceof Calendar) {
                  modList.addElement(m_parent.m_serverAccess.createModification(
                    bAddMod ? 1 : 2,
                        attrName,
										convertCalendar2String((Calendar)objValue)));
								} else if (objValue instanceof Integer) {
									modList.addElement(m_parent.m_serverAccess.createModification(
                    bAddMod ? 1 : 2,
                        attrName, objValue.toString()));
								} else if (objValue instanceof Boolean) {
									modList.addElement(m_parent.m_serverAccess.createModification(
                    bAddMod ? 1 : 2,
                        attrName, (((Boolean)objValue).booleanValue() ? "1" : "0")));
                } else {
               	modList.addElement(m_parent.m_serverAccess.createModification(
                          bAddMod ? 1 : 2,
                  			  attrName,
                  			  (String)objValue));
              }
            } else {
              modList.addElement(m_parent.m_serverAccess.createModification(4, attrName));
        			if (Root.debugSaveEntry) {
        				System.out.println("didn't get value for propid=" + propId);
        				System.out.println("deleting attribute=" + attrName);
        			}
  						continue;
            }
          }
        } catch (PropertyException e) {
          unexpectedException(e);
			if (Root.debugSaveEntry)
				System.out.println("Entry.getMods(): Done\n");
          return null;
        }
      }
    }
    if (Root.debugSaveEntry)
      System.out.println("Entry.getMods(): Done\n");
    int n = modList.size();
    Object[] mods = m_parent.m_serverAccess.createModificationArray(n);
    for(int i=0; i<n; i++)
      mods[i] = modList.elementAt(i);
    return mods;
  }
  /**
   * Case-insensitive membership test after Root.normalizeDN on both sides; a null or empty list
   * never contains the value.
   */
  static boolean isExisting(String value, String[] aValue) {
		if ((aValue == null) || (aValue.length == 0))
			return false;
		value = Root.normalizeDN(value);
    for (int i=0; i<aValue.length; i++) {
        if (value.equalsIgnoreCase(Root.normalizeDN(aValue[i]))) {
            return true;
        }
  }
  return false;
}
  /**
   * After a save, stores a copy of each modified member or uniquemember array as the baseline for
   * the next diff, or an empty array when the value was removed. It must run before m_mods is
   * cleared, since it walks m_mods.
   */
  private void refreshCachedAttrs() throws PropertyException {
    for(int i=0; i<m_mods.size(); i++) {
      int propId = ((Integer)m_mods.elementAt(i)).intValue();
      String attrName = super.getPropName(propId);
      if ((attrName == null) || !AdminProp.isPropArray(propId))
        continue;
      for(int k=0; k<CACHED_ATTRS.length; k++)
        if (attrName.equalsIgnoreCase(CACHED_ATTRS[k])) {
          String[] values = (String[])getRealProp(propId);
          m_cachedAttrs.put(attrName, (values == null) ? emptyStringArray : values.clone());
        }
    }
  }
  /**
   * Writes the access lists back into their ACI properties first, because that goes through
   * setProp and may add to m_mods. Only when something changed does it ask the Root to save; then
   * it refreshes the member caches, clears the modification records, fires an update and calls
   * updateBackup on each access list that exists. Every failure, including a failed save, reaches
   * the caller as SaveChangeException.
   */
  public void saveChanges(int dlgType) throws SaveChangeException {
    try {
			updateEntryAccessInfo();
			updateSubtreeAccessInfo();
      if (Root.debugSaveEntry)
			  System.out.println("Calling Entry.saveChanges() mod_size=" + m_mods.size());
    	if (m_mods.size() != 0) {
        if (Root.debugSaveEntry) {
  				System.out.println("Object " + m_dn + " needs saving.");
        }
				if (m_parent.saveEntry(this)) {
				} else {
					String error = m_parent.getErrorMessage();
					throw new SaveChangeException(error);
				}
			// Order matters: refreshCachedAttrs reads m_mods, so the vectors are replaced only
			// after it.
			refreshCachedAttrs();
			m_mods = new Vector();
			m_addMods = new Hashtable();

			update();
			//set access control info
      if (m_structList != null)
			  m_structList.updateBackup();
      if (m_attrList != null)
		    m_attrList.updateBackup();
      if (m_entryStructList != null)
			  m_entryStructList.updateBackup();
      if (m_entryAttrList != null)
		    m_entryAttrList.updateBackup();
    }
    } catch (Exception e) {
      throw new SaveChangeException(e);
    }
  }
  /**
   * Four view ids are handled locally and never stored. For other ids, once initialization has
   * ended, the first change of a valid attribute id is recorded in m_mods, and the set and unset
   * name lists follow the new value: null makes the name unset, anything else makes it set.
   * AdminProp then stores the value, and an objectClass change rebuilds the class list afterwards,
   * so changeObjectClasses sees the stored value.
   */
  public void setProp(int propId, Object value) throws PropertyException {
	if (propId == PR_ACCESS) {
		m_access = (Integer)value;
		return;
	} else if (propId == PR_GRID_VIEW_STATUS) {
		m_gridViewStatus = new Integer(((Integer)value).intValue() | 0x100000);
		return;
// call from gridview/portview to cancel changes
	} else if ((propId == PR_EDITOR_REVERT) ||
				(propId == PR_EDITOR_CANCEL)) {
		// Each existing access list is told whether this is a revert or a cancel; the entry's own
		// attribute values are not touched here.
		if (m_structList != null)
		m_structList.editorCancel(propId == PR_EDITOR_REVERT);
		if (m_attrList != null)
			m_attrList.editorCancel(propId == PR_EDITOR_REVERT);
		if (m_entryAttrList != null)
			m_entryAttrList.editorCancel(propId == PR_EDITOR_REVERT);
		if (m_entryStructList != null)
			m_entryStructList.editorCancel(propId == PR_EDITOR_REVERT);
	  return;
	} else if (propId == PR_HELP_TOPIC) {
	  m_helpTopic = (String)value;
	  return;
	}

  if ((m_mods != null) && !m_bInitializing) {

  	Integer iProp = new Integer(propId);
				// make sure a property is modified only once
      if (!m_mods.contains(iProp ) && validAttributePropId(iProp)) {
        // Checked before super.setProp stores the new value, so getProp still returns the old one
        // and an id that had no value is marked as an addition; addAttr storing "" on an empty
        // attribute is one such case.
        if ((m_addMods.get(iProp) == null) && (getProp(propId) == null))
          m_addMods.put(iProp, Boolean.TRUE);
        if (Root.debugSaveEntry) {
          String attrName = super.getPropName(propId);
	        if (attrName != null) {
	          if ( attrName.endsWith("ConfirmPassword") )
                System.out.print("########### ");
	          System.out.println("adding to mod list " + iProp + " attrName =" + attrName);
	        }
	      }
        m_mods.addElement(iProp);
      }
	if (Root.debugSaveEntry) {
		System.out.println("setting attr " + propId + " attrName =" + super.getPropName(propId));
	}

    	// Only ids the Root maps to an attribute move between the set and unset lists.
    	if (m_parent.getPropIdAttr(iProp) != null) {
    		String atype = super.getPropName(propId);
			if (atype != null) {
				if (value == null) {
					if (Root.debugSaveEntry) {
						System.out.println("removing from set attr " + atype);
					}
    				removeSetAttrName(atype);//using the property name instead of attribute name
    				addUnsetAttrName(atype);//using the property name instead of attribute name
				} else {
					if (Root.debugSaveEntry) {
						System.out.println("adding to set attr " + atype);
					}
    				addSetAttrName(atype);//using the property name instead of attribute name
    				removeUnsetAttrName(atype);//using the property name instead of attribute name
				}
				if (Root.debugSaveEntry) {
					System.out.println("   set attrs = " + getSetAttrNamesVector());
				}
			}
    	}
	}


    super.setProp(propId, value);
    if (!m_bInitializing && (propId == m_objClassPropId)) {
      if (Root.debugSaveEntry) {
        System.out.println("\nchanging object classes");
      }
      changeObjectClasses(value);
    }
  }
	public boolean validAttributePropId(Integer iProp) {
		return m_parent.validAttributePropId(iProp);
	}
  /**
   * Rebuilds m_objectClasses from the new objectClass value, a String or String[]; any other
   * value, including null, leaves no classes. Names in both the old and new attribute sets stay,
   * names only in the old set are unregistered through removeAttr, and names only in the new set
   * become unset. Old {cn, sn, mail} and new {cn, uid} remove sn and mail and add uid. If the
   * entry stops being extensible, visible properties outside the new set go too, except the
   * display name and dn.
   */
  public void changeObjectClasses(Object value) throws PropertyException {
    boolean bWasExtensible = isExtensible();
		// Collected before m_objectClasses is replaced, since the old classes are needed for the
		// difference.
		Vector oldAttributes = getAllAttributes(m_objectClasses);
    m_objectClasses = new Vector();
    if (value instanceof String[])
    {
      String[] strList = (String[])value;
      for(int i=0; i<strList.length; i++)
        addObjectClass(strList[i]);
    }
    else if (value instanceof String)
    {
        addObjectClass((String)value);
    }
    // get all new attributes
    Vector newAttributes = getAllAttributes(m_objectClasses);
    Vector newAttributeCopy = (Vector)newAttributes.clone();
    int newSize = newAttributes.size();

    // remove all old attributes that existed on new list
    for(int i=0; i<newSize; i++) {
    	String curr = (String)newAttributes.elementAt(i);
    	if (oldAttributes.contains(curr)) {
    		// remove from both lists
    		oldAttributes.removeElement(curr);
    		newAttributes.removeElementAt(i);
    		i--;
    		newSize--;
  }
      if (oldAttributes.size() == 0)
    		break;
    	}
    // release removed attributes
    int m = oldAttributes.size();
    if (Root.debugSaveEntry)
    	System.out.println("removing attrs = " + oldAttributes);
    for(int i=0; i<m; i++)
      removeAttr((String)oldAttributes.elementAt(i), false, true, false);
    // add all new attributes
    m = newAttributes.size();
    if (Root.debugSaveEntry)
    	System.out.println("adding attrs = " + newAttributes);
    for(int i=0; i<m; i++)
      addUnsetAttrName((String)newAttributes.elementAt(i));
    boolean bIsExtensible = isExtensible();
    if (bWasExtensible && !bIsExtensible) {
      // need to remove undefined attributes
      int[] pl = (int[])super.getProp(PR_VISIBLE_PROPERTY_LIST);
      if (pl != null) {
        int dnPr = m_parent.getAttrPropId("dn").intValue();
        for(int i=0; i<pl.length; i++) {
          if ((pl[i] == PR_DISPLAY_NAME) || (pl[i] == dnPr))
            continue;
          String attrName = super.getPropName(pl[i]);
          if (newAttributeCopy.contains(attrName))
            continue;
          if (Root.debugSaveEntry)
            System.out.println("unregisting extensible attr="+attrName);
          m_parent.getAttrPropId(attrName).intValue();
          removeAttr(attrName, false, true, false);
        }
      }
    }
    if (Root.debugSaveEntry)
    	System.out.println("sending change event\n");
    update();
  }
  /**
   * True when adtName appears, ignoring case, in either attribute list of any class or superclass
   * of the entry; false when the entry has no classes.
   */
  public boolean isKnownAttribute(String adtName) {
    Vector allAttributes = getObjectClasses();
    if ((allAttributes == null) || (allAttributes.size() == 0))
		  return false;
    allAttributes = (Vector)getObjectClasses().clone();
    addSuperClassObjects(allAttributes);
    int n = allAttributes.size();
    for(int i=0; i<n; i++) {
      ObjectClass curr = (ObjectClass)allAttributes.elementAt(i);
      try {
        for(int j=0; j<2; j++) {
          String[] strList = (String[])curr.getProp(
            (j == 0) ? 269496330 : 269496331);
          if (strList != null)
            for(int k=0; k<strList.length; k++)
              if (strList[k].equalsIgnoreCase(adtName))
			  return true;
        }
      } catch (Exception e) {
        unexpectedException(e);
        continue;
      }
    }
    return false;
  }
  /**
   * Collects the lowercased names from both attribute lists of the classes returned by
   * getObjectClasses() and their superclasses, each once; a null or empty objClasses returns an
   * empty vector.
   */
  public Vector getAllAttributes(Vector objClasses) throws PropertyException {
    Vector result = new Vector();
  	
		if ((objClasses == null) || (objClasses.size() == 0))
			return result;
		Vector allAttributes = (Vector)getObjectClasses().clone();
		addSuperClassObjects(allAttributes);
		int n = allAttributes.size();
		for(int i=0; i<n; i++) {
			ObjectClass curr = (ObjectClass)allAttributes.elementAt(i);
      for(int j=0; j<2; j++) {
        String[] strList = (String[])curr.getProp(
          j == 0 ? 269496330 : 269496331);
		if (strList != null) {
			  for(int k=0; k<strList.length; k++)
			  {
			  	String attrLowerCase = strList[k].toLowerCase();
			  	if (!result.contains(attrLowerCase))
			    	result.addElement(attrLowerCase);
  }
  }
  }
		}
		return result;
  }

  /**
   * Returns the registered name without the display-name mapping that getPropName applies.
   */
  public String getPropNameNormal(int prId) {
    return super.getPropName(prId);
  }

  Names m_adminNames;

  /**
   * Maps the registered name through the Root's Names table, fetched on the first call;
   * alwaysUseDisplayName chooses getPropNameReal over getPropName. With no Root, no table or no
   * mapping, the registered name is returned.
   */
  public String getPropName(int prId) {
    if (m_parent == null)
      return super.getPropName(prId);
    if (m_adminNames == null)
      m_adminNames = m_parent.getAdminNames();
    String attrName = super.getPropName(prId);
    if (m_adminNames != null) {
      String defName;
    if (alwaysUseDisplayName())
        defName = m_adminNames.getPropNameReal(attrName);
    else
        defName = m_adminNames.getPropName(attrName);
      if (defName == null)
        return attrName;
      else
        return defName;
    } else {
      return attrName;
    }
  }
  public boolean alwaysUseDisplayName() {
    return false;
  }
  /**
   * getMods and refreshCachedAttrs read values through this method rather than through getProp.
   */
  public Object getRealProp(int propId) throws PropertyException {
	return getProp(propId);
  }
	/**
	 * Deletes on the server first; only when that succeeds is the entry removed from its Directory
	 * and DirTree and marked invalid. On failure nothing local changes and the Root's error
	 * message is thrown.
	 */
	public void delete() throws PropertyException {
		if (m_parent.deleteEntry(this)) {
		} else {
			String msg = m_parent.getErrorMessage();
			throw new PropertyException(msg);
		}
		if (m_directory != null)
			m_directory.removeChild(this);
		if (m_dirTreeParent != null)
			m_dirTreeParent.removeChild(this);
				m_bValid = false;
				makeInvalid();
	}
	/**
	 * -10 copies this entry into a NewEntry with the same DN. CMD_CREATE_ACI and
	 * CMD_CREATE_ENTRY_ACI create access items on the subtree list and the entry-level list.
	 */
	public IAdminProp doCommand(IAdminProp command) throws PropertyException {
		final int cmd;
		try {
			cmd = ((Integer)command.getProp(PR_CMD_ID)).intValue();
			switch (cmd) {
			case CMD_DEL:
				delete();
				return null;
			case -10:
				{
				// create like
		  		if (m_parent == null)
		  			return null;
		  		// Without an attached Directory the Root's is used and kept; the copy gets that
		  		// directory's subschema and this entry's DN.
		  		if (m_directory == null)
		  			m_directory = m_parent.getDirectory();
					if (m_directory == null)
						return null;
		  		NewEntry newEntry = new NewEntry(m_parent, m_directory, m_directory.getSubSchema());
		  		copyTo(newEntry);
		  		newEntry.setDn(getDn());
	    		return newEntry; }
			case CMD_CREATE_ACI:
				return new NewAccessItem(m_orclACI, m_parent);
			case CMD_CREATE_ENTRY_ACI:
				return new NewAccessItem(m_orclEntryACI, m_parent);
			default:
				return null;
			}
		} catch (PropertyException e) {
			throw e;
		} catch (Exception e) {
			throw new PropertyException(e);
		}
	}
  /**
   * Drops the name from the set list, then unregisters the property when changeOCObject is true or
   * no class lists the name; for a known attribute it stores null through setProp instead, which
   * also records the change and marks the name unset. With reportToServer the id enters m_mods
   * once so getMods deletes it, and partialRemoval fires an update.
   */
  public void removeAttr(String attrName, boolean partialRemoval, boolean changeOCObject,
                         boolean reportToServer) {

    if (Root.debugSaveEntry)
      System.out.println("removeAttr attr= "+attrName);
    removeSetAttrName(attrName);
    Integer attrProp = m_parent.getAttrPropId(attrName);
    int prop = attrProp.intValue();
    if (Root.debugSaveEntry)
      System.out.println("removeAttr propId= "+prop);
    if (changeOCObject) {
      unregisterProp(prop);
    } else if (isKnownAttribute(attrName)) {
      try {
        setProp(prop, null);
      } catch (Exception e) {
      }
    } else {
      unregisterProp(prop);
    }
    if (Root.debugSaveEntry) {
      try {
        System.out.println("removeAttr old value?= " + getProp(prop));
        System.out.println("removeAttr still set?= " + m_Properties.containsKey(prop));
      } catch (Exception e) {}
    }
    if (reportToServer && !m_mods.contains(attrProp) &&
      validAttributePropId(attrProp)) {
      if (Root.debugSaveEntry) {
		String attrName2 = super.getPropName(prop);
	    if (attrName2 != null) {
	      if ( attrName2.endsWith("ConfirmPassword") )
            System.out.print("########### ");
	      System.out.println("adding to mod list " + attrProp + " attrName =" + attrName2);
	    }
      }
		m_mods.addElement(attrProp);
    }
    if (partialRemoval)
      update();
  }
/**
 * Shared empty array used as the value of new array attributes and as the cached value of removed
 * member lists.
 */
static String[] emptyStringArray = new String[0];
  SubSchema m_subSchema;
  
  /**
   * Adds an attribute with an empty value: "" for single ids, an empty array for array ids. An
   * attribute that already holds a value is left alone. Once initialization has ended, the setProp
   * call records the change, so the next save sends an addition.
   */
  public void addAttr(String attrName, boolean partialAddition) {
    try {
      int attrProp = m_parent.getAttrPropId(attrName).intValue();
      if (getProp(attrProp) != null) // do not override existing property
          return;
      addSetAttrName(attrName);
      registerProp(attrProp, attrName, attrName);
      if (AdminProp.isPropArray(attrProp)) {
        setProp(attrProp, emptyStringArray);
      } else {
        setProp(attrProp, "");
      }
    } catch (Exception e) {
      unexpectedException(e);
  }
    if (partialAddition)
      update();
  }

  /**
   * Adds each name without a per-attribute update and fires at most one update at the end.
   */
  public void addAttrs(Vector attrNames, boolean partialAddition) {
    int n = attrNames.size();
    for(int i=0; i<n; i++)
      addAttr((String)attrNames.elementAt(i), false);
    if (partialAddition)
      update();
  }

/**
 * Appends to ocNames, once each ignoring case, the names listed under property 269496329 of each
 * class the subschema resolves. The loop rereads ocNames.size() on every pass, so appended names
 * are expanded too and the whole chain is collected. m_subSchema must be set.
 */
public void addSuperClasses(Vector ocNames) {
    for(int i=0; i<ocNames.size(); i++) {
      ObjectClass oc = null;
      String ocName = (String)ocNames.elementAt(i);
      oc = m_subSchema.findObjectClass(PR_DISPLAY_NAME, ocName);
      if (oc == null)
        continue;
      String[] values = null;
      try {
        values = (String[])oc.getProp(269496329);
      } catch (Exception e) {
        unexpectedException(e);
        continue;
      }
      if (values != null) {
        for(int j=0; j<values.length; j++) {
          int k=0;
          int n = ocNames.size();
          while(k<n) {
            if (values[j].equalsIgnoreCase((String)ocNames.elementAt(k)))
              break;
            k++;
          }
          if (k != n)
            continue;
          ocNames.addElement(values[j]);

        }
      }
    }

  }

/**
 * Expands ocs in place: a String element is replaced by its ObjectClass when the Root resolves it,
 * and names under 269496329 of each class are appended when they resolve to a class not already in
 * the vector. Appended names are converted on later passes because the loop rereads the size. The
 * subschema is searched first, the Root only when there is none.
 */
public void addSuperClassObjects(Vector ocs) {
    ObjectClass oc = null;
    for(int i=0; i<ocs.size(); i++) {
      oc = null;
			Object o = ocs.elementAt(i);
			if (o instanceof String)
			{
				oc = m_parent.findObjectClass(PR_DISPLAY_NAME, (String)o);
				if (oc != null)
				{
					// Inserting and then removing keeps the replaced element at the same index.
					ocs.insertElementAt(oc, i);
					ocs.removeElementAt(i + 1);// remove string
			}
			} else
				oc = (ObjectClass)o;
      if (oc == null)
        continue;
      String[] values = null;
      try {
        values = (String[])oc.getProp(269496329);
      } catch (Exception e) {
        unexpectedException(e);
        continue;
        }
      if (values != null) {
        for(int j=0; j<values.length; j++) {
          oc = null;// explicitly clear the pointer
					if (m_subSchema != null)
						oc = m_subSchema.findObjectClass(
            					PR_DISPLAY_NAME, values[j]);
					else if (m_parent != null)
                        oc = m_parent.findObjectClass(
                              PR_DISPLAY_NAME, values[j]);
          if (oc == null)
            continue;
					if (vectorContains(ocs, oc))
                		continue;
          ocs.addElement(values[j]);
        }
      }
    }
  }

  /**
   * Announces a PR_TAB_OBJ_LIST change to listeners.
   */
  public void update() {
    sendAdminPropertyChangeEvents(PR_TAB_OBJ_LIST, null);
  }
  /**
   * Also sets the dirty bit, announcing PR_STATUS only when the bit was not yet set.
   */
  public void update(boolean bUpdate) {
    update();
    if (bUpdate && ((m_status & 2) == 0)) {
      m_status |= 2;
      sendAdminPropertyChangeEvents(PR_STATUS, null);
    }
  }
  /**
   * Completion path for loadAttrs: clearing m_loadingAttrs ends its polling loop. The attributes
   * are parsed and an update fired only when loadAttrs was called with repaint; otherwise they are
   * only kept.
   */
  public void update(Object[] attributes) {
    // complete initialization
    m_loadingAttrs = false;
    m_attributes = attributes;
    if (m_repaint) {
      parseSearchResult(attributes);
      update();
    }
  }
  public void setSubSchema(SubSchema subSchema) {
    m_subSchema = subSchema;
  }
  public SubSchema getSubSchema() {
    return m_subSchema;
  }
	/**
	 * Requires a subschema with at least one child.
	 */
	public boolean hasSubSchema() {
	  if ((m_subSchema == null) || (m_subSchema.countChildren() == 0))
	  	return false;
  	return true;
  }
  /**
   * Checks a DN by a synchronous lookup with this entry as receiver. The Root's error message is
   * cleared first, so any non-empty message afterwards means the lookup failed; both that and an
   * exception become PropertyException.
   */
  void verifyDN(String dn) throws PropertyException {
		m_parent.setErrorMessage("");
		try {
			m_parent.m_serverAccess.findObjectSync(dn, null, this);
    } catch (Exception e) {
			if (Root.debugSaveEntry)
        		System.out.println(e.getMessage());
			throw new PropertyException(e.getMessage());
    }
    String errMsg = m_parent.getErrorMessage();
		if (!errMsg.equals("")) {
			if (Root.debugSaveEntry)
  			  System.out.println(errMsg);
      throw new PropertyException(errMsg);
		}
  }
	/**
	 * Grid constraints, one per child from the access-control builders: with bUseAttrList a header
	 * at row 0 plus rows 1 and 2, otherwise rows 1 and 2 only. Row 1 gets a 20-pixel top gap only
	 * under a header; row 2 always does. Only rows 1 and 2 stretch vertically.
	 */
	GridBagConstraints[] getAccessCntrlLayout(boolean bUseAttrList) {
		GridBagConstraints[] gPropList =
			new GridBagConstraints[bUseAttrList ? 3 : 2];
		int j = 0;
		if (bUseAttrList) {
			GridBagConstraints g = gPropList[j++] = new GridBagConstraints();
			g.gridx = 0;
			g.gridy = 0;
			g.fill = GridBagConstraints.HORIZONTAL;
			g.anchor = GridBagConstraints.NORTHEAST;
			g.gridwidth = 1;
			g.weightx = 1.0;
			g.weighty = 0.;
		}
		GridBagConstraints g = gPropList[j++] = new GridBagConstraints();
		g.gridx = 0;
		g.gridy = 1;
		g.fill = GridBagConstraints.BOTH;
		g.anchor = GridBagConstraints.NORTHEAST;
		if (bUseAttrList)
			g.insets.top = 20;
		g.gridwidth = 1;
		g.weightx = 1.0;
		g.weighty = 1.0;

		g = gPropList[j++] = new GridBagConstraints();
		g.gridx = 0;
		g.gridy = 2;
		g.insets.top = 20;
		g.fill = GridBagConstraints.BOTH;
		g.anchor = GridBagConstraints.NORTHEAST;
		g.gridwidth = 1;
		g.weightx = 1.0;
		g.weighty = 1.0;
		return gPropList;
	}

  /**
   * Header properties for the optional header view: only PR_DN.
   */
  public int[] getVisibleProps() {
		int[] propList = {
			PR_DN,
		};
		return propList;
  }
	public Object[] getVisiblePropListOfValues() {
		return null;
  }

  /**
   * Builds the structure and content views of the subtree access card over m_structList and
   * m_attrList, both backed by m_orclACI. The lists are created once and reused, so their edits
   * survive rebuilding the card. With bUseAttrList a header view comes first, and the array length
   * always matches getAccessCntrlLayout for the same flag.
   */
  IAdminProp[] getAccessCntrlChildren(boolean bUseAttrList) {
		IAdminProp[] childList = new IAdminProp[bUseAttrList ? 3 : 2];
		int j = 0;
		if (bUseAttrList) {
			int[] propId = { PR_STATUS, PR_VISIBLE_PROPERTY_LIST,
												PR_DISPLAY_NAME, PR_VISIBLE_PROPERTY_LIST_OF_VALUES};
			Object[] propValue = new Object[propId.length];
			propValue[0] = new Integer(8196);
			propValue[1] = getVisibleProps();
			propValue[2] = "Header Information";
			propValue[3] = getVisiblePropListOfValues();
			childList[j++] = new AdminPropView(this, propId, propValue);
		}
		int[] pl = { PR_HELP_TOPIC, PR_DISPLAY_NAME, PR_STATUS,
                       PR_COMMAND_LIST,
                       2032706 };
		Object[] pv = { "structural_access",
										LDAPLang.getStrStructAccessItem(),
										new Integer(68),
										null, // just a placeholder
										LDAPLang.getStrStructAccessItem() };
		if (m_structList == null) {
			m_structList = new ACPStructList(m_orclACI, this);
		}
		childList[j++] = new AdminPropView(m_structList, pl, pv);
		int[] pl2 = { PR_HELP_TOPIC, PR_DISPLAY_NAME, PR_STATUS,
                        PR_COMMAND_LIST, 
                        2032706};
		Object[] pv2 = { "content_access",
										LDAPLang.getStrContentAccessItem(),
										new Integer(68),
										null, // just a placeholder
										LDAPLang.getStrContentAccessItem() };
		if (m_attrList == null) {
			m_attrList = new ACPAttrList(m_orclACI, this);
		}
		childList[j++] = new AdminPropView(m_attrList, pl2, pv2);

    return childList;
  }
    /**
     * Same layout for the local access card over m_entryStructList and m_entryAttrList, backed by
     * m_orclEntryACI; these views set no help topic and use status 64 instead of 68.
     */
    IAdminProp[] getEntryAccessCntrlChildren(boolean bUseAttrList) {
		IAdminProp[] childList = new IAdminProp[bUseAttrList ? 3 : 2];
		int j = 0;
		if (bUseAttrList) {
                int[] propId = { PR_STATUS, PR_VISIBLE_PROPERTY_LIST,
                                                         PR_DISPLAY_NAME, PR_VISIBLE_PROPERTY_LIST_OF_VALUES};
                Object[] propValue = new Object[propId.length];
                propValue[0] = new Integer(8196);
                propValue[1] = getVisibleProps();
                propValue[2] = "Header Information";
                propValue[3] = getVisiblePropListOfValues();
                childList[j++] = new AdminPropView(this, propId, propValue);
        }
        int[] pl = { PR_DISPLAY_NAME, PR_STATUS,
                                     PR_COMMAND_LIST,
                                2032706 };
                Object[] pv = {
                                                LDAPLang.getStrStructAccessItem(),
                                                new Integer(64),
                                                null, // just a placeholder
                                                LDAPLang.getStrStructAccessItem() };
                if (m_entryStructList == null) {
                        m_entryStructList = new ACPStructList(m_orclEntryACI, this);
                }
                childList[j++] = new AdminPropView(m_entryStructList, pl, pv);
                int[] pl2 = { PR_DISPLAY_NAME, PR_STATUS,
                                     PR_COMMAND_LIST, 
                                     2032706};
                Object[] pv2 = {
                                                LDAPLang.getStrContentAccessItem(),
                                                new Integer(64),
                                                null, // just a placeholder
                                                LDAPLang.getStrContentAccessItem() };
                if (m_entryAttrList == null) {
                        m_entryAttrList = new ACPAttrList(m_orclEntryACI, this);
                }
                childList[j++] = new AdminPropView(m_entryAttrList, pl2, pv2);

		return childList;


    }

	/**
	 * When either entry-level list is dirty, rewrites orclEntryLevelACI from both lists and clears
	 * both dirty flags, so the next save does not rewrite it again; both lists must exist at that
	 * point.
	 */
	public void updateEntryAccessInfo() throws PropertyException {
		
		if (	((m_entryAttrList != null) && m_entryAttrList.isDirty()) || 
			((m_entryStructList != null) && m_entryStructList.isDirty())) {

			m_hasEntryACIAttrType = updateAccessInfo(m_entryStructList.toStrings(), 
													 m_entryAttrList.toStrings(),
													 ORACLE_ENTRY_ACI_ATTR_TYPE,
													 m_hasEntryACIAttrType);
			m_entryAttrList.setDirty(false);
			m_entryStructList.setDirty(false);

		}

	}
	
	/**
	 * Same as updateEntryAccessInfo for the subtree lists and orclACI.
	 */
	public void updateSubtreeAccessInfo() throws PropertyException {
		
		if (	((m_attrList != null) && m_attrList.isDirty()) || 
			((m_structList != null) && m_structList.isDirty())) {

			m_hasACIAttrType = updateAccessInfo(m_structList.toStrings(), 
	                                    m_attrList.toStrings(), 
										ORACLE_ACI_ATTR_TYPE,
										m_hasACIAttrType);
			m_attrList.setDirty(false);
			m_structList.setDirty(false);

		}

	}

/**
 * Rewrites one ACI property from the structure strings followed by the content strings and returns
 * whether the property is now registered. With both empty and hasType true, the value is set to
 * null and the property unregistered; with both empty and hasType false, nothing happens.
 * Otherwise the property is registered when needed and set to the non-empty side, or to both
 * joined, so two structure strings and one content string give three elements in that order. The
 * setProp calls record the change for getMods.
 */
public boolean updateAccessInfo(String[] structStrings, String[] contentStrings, 
                                String orclTypeName, boolean hasType)
       throws PropertyException {

		
                int propId = m_parent.getAttrPropId(orclTypeName).intValue();
				if ((structStrings == null) || (structStrings.length == 0)) {
                                 if ((contentStrings == null) || (contentStrings.length == 0)) {
				   if (hasType) {
					if (Root.debugSaveEntry) {
						debugMessageLn("remove access info");
                                        }
					setProp(propId, null);
					unregisterProp(propId);
					hasType = false;
                                    }
                                 } else {
					if (!hasType) {
						if (Root.debugSaveEntry) {
							debugMessageLn("add access info");
						}
						registerProp(propId, orclTypeName, orclTypeName);
						hasType = true;
					}
					setProp(propId, contentStrings);
				}
				} else {
								if ((contentStrings == null) || (contentStrings.length == 0)) {
					if (!hasType) {
						if (Root.debugSaveEntry) {
							debugMessageLn("add access info");
						}
						registerProp(propId, orclTypeName, orclTypeName);
						hasType = true;
					}
								setProp(propId, structStrings);
                                } else {
					String[] concatStrings =
                                                        new String[structStrings.length + contentStrings.length];
                                System.arraycopy(structStrings, 0, concatStrings, 0, structStrings.length);
                                System.arraycopy(contentStrings, 0, concatStrings, structStrings.length, contentStrings.length);
					if (!hasType) {
						if (Root.debugSaveEntry) {
							debugMessageLn("add access info");
                				}
						registerProp(propId, orclTypeName, orclTypeName);
						hasType = true;
            			}
					setProp(propId, concatStrings);
				}
			}
			return hasType;

}
	
	public boolean isDirty() {
		return m_status == 2;
	}
	/**
	 * Sets or clears bit 2 of m_status and announces PR_STATUS only when the bit actually changes.
	 */
	public void setDirty(boolean dirty) {
		if (dirty && ((m_status & 2) == 0)) {
			m_status |= 2;
      sendAdminPropertyChangeEvents(PR_STATUS, null);
    } else if (!dirty && ((m_status & 2) != 0)) {
        m_status &= ~2;
      sendAdminPropertyChangeEvents(PR_STATUS, null);
    }
  }
	/**
	 * Raised by loadAttrs and cleared by update(Object[]); the polling loop waits on it.
	 */
	boolean m_loadingAttrs = false;
	boolean m_repaint = false;
	public boolean isEntryRefreshed() {
		return m_refreshEntry;
	}
	/**
	 * Set once loadAttrs has been called and not cleared by any code here.
	 */
	boolean m_refreshEntry = false;
	/**
	 * Starts a lookup of this DN with the entry as receiver, then sleeps in 500 ms steps, at most
	 * 30 times, until update(Object[]) clears m_loadingAttrs. If the attributes arrive during
	 * findObjectSync the loop is skipped. Returns true when they arrive within about 15 seconds
	 * and false on timeout; an interrupt or lookup error becomes PropertyException.
	 */
	public boolean loadAttrs(boolean repaint) throws PropertyException {
		try {
			m_refreshEntry = true;
			m_loadingAttrs = true;
			m_repaint = repaint;
			int iRetry = 0;
			m_parent.m_serverAccess.findObjectSync(m_dn, null, this);
			// wait up to 30 times 500 ms for the attributes
			for(; m_loadingAttrs && (iRetry++ < 30); ) {
				if (Root.debugDirTree)
					System.out.println(".9");
				Thread.sleep(500L);
			}
			if (!m_loadingAttrs) {
        return true;
			} else {
				if (Root.debugDirTree)
					System.out.println("DirTree.getProp(PR_TAB_OBJ_LIST): (TIMEOUT) Returned");
				return false;
		}
		} catch (Exception e) {
			throw new PropertyException(e);
  }
    }
  /**
   * Drops the references to the tree, schema, access lists and cached state, and cleans up both
   * AccessLists first. Most methods dereference m_parent or these vectors, so the entry cannot be
   * used afterwards.
   */
  public void cleanup() {
		m_directory = null;
		m_localDirectory = null;
		m_parent = null;
		m_dirTreeParent = null;
		if (m_orclACI != null)
			m_orclACI.cleanup(); 
		m_orclACI = null;
		if (m_orclEntryACI != null)
			m_orclEntryACI.cleanup();
		m_orclEntryACI = null;
		m_attrList = null;
		m_entryAttrList = null;
		m_entryStructList = null;
		m_attributes = null;
		m_lookupDir = null;
		m_objectClasses = null;
		m_unsetAttrNames = null;
		m_setAttrNames = null;
		m_addMods = null;
		m_mods = null;
		m_adminNames = null;
		m_subSchema = null;
		m_cachedAttrs.clear();
		m_cachedAttrs = null;
	if (m_orclACI != null)
		m_orclACI.cleanup();
	m_orclACI = null;
	if (m_orclEntryACI != null)
		m_orclEntryACI.cleanup();
	m_orclEntryACI = null;

  }
}
