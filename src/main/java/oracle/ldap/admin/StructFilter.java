/*
 * Edits the filter part of an access item in one of two modes: reuse an existing filter string, or
 * build a new one from search criteria. Both constructors pick the mode from the incoming filter;
 * the two-argument one also stores the owning StructAccessItem and its Directory. initProps,
 * setStartWith and saveChanges use that Directory to turn filter strings into criteria objects and
 * back. Criteria are stored under PR_CRITERIA_RESULTS, and setStartWith also announces them
 * through property change events. saveChanges reads the mode, turns the current criteria into a
 * string and hands it to the access item through setFilter.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

//////////////////////////////////////////////////////////////////////////////////
public class StructFilter extends AdminProp
{
  /**
   * When true, initProps and setStartWith print the parsed criteria to standard output through
   * printIt.
   */
  public static boolean DEBUG = false;

  public static final int PR_USE_EXISTING  	= 8400896;
  public static final int PR_EXISTING      	= 1060865;
  public static final int PR_CREATE_NEW    	= 8400898;
  public static final int PR_START_WITH    	= 1060867;
  public static final int PR_CRITERIA_ACCESS   = 2109444;
  public static final int PR_FILTER_STRING   = 1060869;

  StructAccessItem m_aai;  // access item that we belong to
  String m_filter;
  String m_existing;
  String m_startWith;

  /**
   * Kept as the opposite of m_createNew by both constructors, both setters and a successful
   * saveChanges.
   */
  public boolean m_useExisting;
  public boolean m_createNew;
  Directory m_directory;

  //------------------------------------------------------------------------------
  public StructFilter(String filter) {
    m_useExisting = true;
    m_createNew = false;

    m_filter = filter;
    // A null or empty filter starts in create-new mode with m_existing and m_startWith unset. Any
    // other text, such as "(cn=a*)", becomes both the existing choice and the starting template.
    if (m_filter == null || m_filter.equals("")) {
      m_useExisting = false;
      m_createNew = true;
    } else {
      m_existing = m_filter;
      m_startWith = m_filter;
    }
  }

  //------------------------------------------------------------------------------
  public StructFilter(StructAccessItem aai, String filter)
  {
    this(filter);
    m_aai = aai;
    // With no filter given, the existing-filter choice defaults to the first of the access item's
    // existing filters. If that list is null or empty, m_existing stays null.
    if (m_filter == null || m_filter.equals("")) {
      String [] filters = m_aai.getExistingFilters();
      // Get the first item as default filter
      if ((filters != null) && (filters.length != 0))
      {
          m_existing = filters[0];
      }
    }

    // Every method that parses or writes criteria goes through this Directory and m_aai, so those
    // methods need an object built with this constructor.
    m_directory = m_aai.getRoot().getDirectory();
  }

  //--------------------------------------------------------------------------------
  public void printIt(Object o) {
    // Prints arrays recursively: each array goes in parentheses with its elements separated by
    // spaces, and any other value goes in double quotes. For example, {"a", {"b", "c"}} prints
    // ("a" ("b" "c")).
    if (o instanceof Object[]) {
      System.out.print("(");
      Object[] data = (Object[]) o;
      for (int i = 0; i < data.length; i++) {
        printIt(data[i]);
        if (i+1 != data.length)
          System.out.print(" ");
      }
      System.out.print(")");
    } else {
      System.out.print("\""+o+"\"");
    }
  }


  //--------------------------------------------------------------------------
  public void initProps() throws PropertyException {
    super.initProps();

    // A null or empty filter leaves PR_CRITERIA_RESULTS as the superclass set it. Otherwise the
    // parsed filter becomes the criteria offered for editing.
    if (m_filter != null && !m_filter.equals("")) {
      Object oCriteria = m_directory.writeStringToCriteria(m_filter, m_aai.getRoot());

      if (DEBUG) { System.out.println("StructFilter.initProps: "); printIt(oCriteria); System.out.println(); }

      setProp(PR_CRITERIA_RESULTS, oCriteria);
    }
  }
  
  //--------------------------------------------------------------------------------
  public Boolean getUseExisting()  {
    return m_useExisting ? Boolean.TRUE : Boolean.FALSE;
  }
  public void    setUseExisting(Boolean value)  {
    // Acts only on a real change. The PR_ACCESS event reaches the second panel view built under
    // PR_GRID_PANEL_OBJ_LIST, which lists PR_ACCESS as dynamic, so that view can re-read
    // PR_CRITERIA_ACCESS, whose value depends on m_useExisting.
    if (m_useExisting != value.booleanValue()) {
      m_useExisting = value.booleanValue();
      sendAdminPropertyChangeEvents(PR_ACCESS, null);
      m_createNew =  !m_useExisting;
    }
  }

  //--------------------------------------------------------------------------------
  public Boolean getCreateNew()  {
    return m_createNew ? Boolean.TRUE : Boolean.FALSE;
  }
  public void    setCreateNew(Boolean value)  {
    if (m_createNew != value.booleanValue()) {
      m_createNew = value.booleanValue();
      m_useExisting =  !m_createNew;
      // Switching to create-new reparses the current template so PR_CRITERIA_RESULTS and its
      // listeners reflect it. Unlike setUseExisting, no PR_ACCESS event is sent here.
      if (m_createNew)
        setStartWith(m_startWith);
    }
  }

  //--------------------------------------------------------------------------------
  public String getExisting()  {
    return m_existing;
  }
  public void   setExisting(String value)  {
    m_existing = value;
  }

  //--------------------------------------------------------------------------------
  public String getStartWith()  {
    return m_startWith;
  }
  public void   setStartWith(String value)  {
    // m_startWith takes the new value even when the parsing below yields nothing or throws.
    m_startWith = value;

    try {
      Object oCriteria = m_directory.writeStringToCriteria(value, m_aai.getRoot());
      // Fall back to an empty cn filter when the value yields no criteria.
      if (oCriteria == null) {
        oCriteria = m_directory.writeStringToCriteria("(cn=)", m_aai.getRoot());
      }

      // Listeners are notified only when some criteria were produced. Any exception from parsing
      // is dropped, leaving the earlier PR_CRITERIA_RESULTS in place.
      if (oCriteria != null) {
        if (DEBUG) { System.out.println("StructFilter.setStartWith: "); printIt(oCriteria); System.out.println(); }

        setProp(PR_CRITERIA_RESULTS, oCriteria);
        sendAdminPropertyChangeEvents(PR_CRITERIA_RESULTS, oCriteria);
      }
    } catch (Exception e) {
    }
  }


//------------------------------------------------------------------------------
  public void registerMessages() {
    super.registerMessages();

    // Each property is bound to a getter and setter named by string, so renaming those methods
    // means updating these names too.
    registerProp(PR_USE_EXISTING,
           LDAPLang.getStrUseExistingPlbl(), LDAPLang.getStrEmptyString(), "getUseExisting", "setUseExisting");
    registerProp(PR_CREATE_NEW,
           LDAPLang.getStrCreateNewPlbl(), LDAPLang.getStrEmptyString(), "getCreateNew", "setCreateNew");
    registerProp(PR_EXISTING,
           LDAPLang.getStrExistingPlbl(), LDAPLang.getStrEmptyString(), "getExisting",  "setExisting");
    registerProp(PR_START_WITH,
           LDAPLang.getStrStartWithPlbl(), LDAPLang.getStrEmptyString(), "getStartWith",  "setStartWith");

    // The free-text filter property is registered only for command-line clients; in that mode
    // saveChanges reads it instead of the criteria editor's results.
    if(Root.isClientCommandLine())
    {
      registerProp(PR_FILTER_STRING,
           LDAPLang.getStrFilter(), LDAPLang.getStrFilterStringPdsc());
    }
  }

  //------------------------------------------------------------------------------
  public Object getProp(int code) throws PropertyException
  {
    switch(code) {
    case PR_HELP_BASE_FILE_NAME:
      return RootList.getHelpBaseFileName();
    case PR_EM_HELP_BASE_FILE_NAME:
      return RootList.getEMHelpBaseFileName();
    case PR_HELP_TOPIC:
      return "structural_access";

    case PR_DISPLAY_NAME:
      return LDAPLang.getStrFilterPlbl1();

    case PR_CRITERIA_DEFAULT_ATTR:
      return "Common Name";

    case PR_CRITERIA_GROUP_TITLE:
      return LDAPLang.getStrCriteriaGroupTitle();

    case PR_GRID_VIEW_STATUS:
      return new Integer(2230272);

    case PR_CRITERIA_OPERATIONS:
      // The operations and attribute names offered in the criteria editor come from the owning
      // access item.
      return m_aai.getOperationNames();
    case PR_CRITERIA_ACCESS:
      // The value depends only on the mode: 1 when reusing an existing filter, 3 when creating a
      // new one.
      return m_useExisting ? new Integer(1) : new Integer(3);
    case PR_CRITERIA_ATTRIBUTES:
      return m_aai.getAttributeNames(null/* all properties */, false/* sschema */, true/* nosubtypes */);

   	case PR_STATUS:
          // The status differs between command-line and graphical clients.
          if(Root.isClientCommandLine())
          {
            return new Integer(8192);
          }
          else
          {
            return new Integer(32768);
          }
    case PR_USE_EXISTING:
      return m_useExisting ? new Boolean(true) : new Boolean(false);
    case PR_GRID_VIEW_PROP_DISABLE_LIST:       {
      String[] createLike   = m_aai.getCreateLikeFilters();
      String[] existing     = m_aai.getExistingFilters();
      // When exactly one create-like filter and one existing filter are available, the
      // existing-filter properties are reported as disabled. Otherwise the break leads to the
      // superclass result.
      if (createLike.length == 1 && existing.length == 1) {
        return new int[]{PR_EXISTING, PR_USE_EXISTING};
        }
      break;
      }
    case PR_VISIBLE_PROPERTY_LIST_OF_VALUES:
      // Refreshes the value lists for the existing and start-with choices from the access item on
      // each request, then still returns the superclass result.
      String[] existing     = m_aai.getExistingFilters();
      registerPropListOfValues(PR_EXISTING,   existing);
      String[] createLike   = m_aai.getCreateLikeFilters();
      registerPropListOfValues(PR_START_WITH, createLike);
      break;

    case PR_GRID_PANEL_OBJ_LIST:       {
      // Builds two views over this object, a filter selector and a criteria panel. Only the second
      // lists PR_ACCESS as dynamic and PR_CRITERIA_ACCESS for enabling.
      int[] code1  = new int[]{PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST};
      Object[] val1 = new Object[]{"Filter Selector", new Integer(8192), null};
      int[] code2  = new int[]{PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST};
      Object[] val2 = new Object[]{"Filter Criteria", new Integer(8), null};
      int[] dynamic =  new int[]{PR_ACCESS};
      int[] enab =  new int[]{PR_CRITERIA_ACCESS};
      return new IAdminProp[] {new AdminPropView(this, code1, val1), new AdminPropView(this, code2, val2, dynamic, enab)};
    }
    case PR_VISIBLE_PROPERTY_GBC_LIST: {
      // Eight slots are filled in order through index. Slots 0, 2 and 4 stay null, and the others
      // place items on rows 0 to 3. The last two share row 3: a fixed-size cell beside one that
      // takes all remaining horizontal and vertical space.
      GridBagConstraints[] gbcList = new GridBagConstraints[8];
      GridBagConstraints gbc;
      int index = 0;

      gbcList[index++] = null;
      gbcList[index++] = gbc = new GridBagConstraints();
      gbc.gridx       = 0; gbc.gridy =  0;
      gbc.insets.left = 20;
      gbc.fill    = GridBagConstraints.HORIZONTAL;
      gbc.anchor    = GridBagConstraints.NORTHWEST;
      gbc.gridwidth  = GridBagConstraints.REMAINDER;
      gbc.weightx    = 1; gbc.weighty =  0;

      gbcList[index++] = null;
      gbcList[index++] = gbc = new GridBagConstraints();
      gbc.gridx       = 0; gbc.gridy =  1;
      gbc.insets.left = 30; gbc.insets.right = 35;
      gbc.fill    = GridBagConstraints.HORIZONTAL;
      gbc.anchor    = GridBagConstraints.NORTHWEST;
      gbc.gridwidth  = GridBagConstraints.REMAINDER;
      gbc.weightx    = 1; gbc.weighty =  0;

      gbcList[index++] = null;
      gbcList[index++] = gbc = new GridBagConstraints();
      gbc.gridx       = 0; gbc.gridy =  2;
      gbc.insets.left = 20;
      gbc.fill    = GridBagConstraints.HORIZONTAL;
      gbc.anchor    = GridBagConstraints.NORTHWEST;
      gbc.gridwidth  = GridBagConstraints.REMAINDER;
      gbc.weightx    = 1; gbc.weighty =  0;

          gbcList[index++] = gbc = new GridBagConstraints();
      gbc.gridx       = 0; gbc.gridy =  3;
      gbc.insets.left = 30; gbc.insets.right =  5;
      gbc.fill    = GridBagConstraints.NONE;
      gbc.anchor    = GridBagConstraints.NORTHWEST;
      gbc.gridwidth  = GridBagConstraints.RELATIVE;
      gbc.weightx    = 0; gbc.weighty =  0;

      gbcList[index++] = gbc = new GridBagConstraints();
      gbc.gridx       = 1; gbc.gridy =  3;
      gbc.insets.left = 0; gbc.insets.right =  35;
      gbc.fill    = GridBagConstraints.HORIZONTAL;
      gbc.anchor    = GridBagConstraints.NORTHWEST;
      gbc.gridwidth  = GridBagConstraints.REMAINDER;
      gbc.weightx    = 1; gbc.weighty =  1;

    return gbcList;
    }

    default:
    }
    return super.getProp(code);
  }




  //------------------------------------------------------------------------------
  public void setProp(int code, Object value) throws PropertyException {
    super.setProp(code, value);
  }

  /**
   * Returns true only for a criterion left in its initial state. That is a three-element array
   * whose first element equals the directory's begins-with operator, whose second is a String, and
   * whose third is null or "", such as {beginsWith, "Common Name", ""}. The first element must be
   * non-null for this test.
   */
  public boolean uninitConstraint(Object data) {
    if (data instanceof Object[]) {
      Object[] oldConstraint = (Object[]) data;
      if (oldConstraint.length == 3 &&
        oldConstraint[1] instanceof String &&
        oldConstraint[0].equals(m_directory.getStrBeginsWith())) {
        if (oldConstraint[2] == null ||
          oldConstraint[2].equals("")) {
          return true;
        }
      }
    }
    return false;
  };

  //------------------------------------------------------------------------------
  public void setFilter(String filter)
  {
      // Writes the filter string straight into the owning access item.
      m_aai.setFilter(filter);
  }

  //------------------------------------------------------------------------------
  public void saveChanges(int options)  throws SaveChangeException
  {
    try {
      // In existing mode, the chosen filter becomes the template and is saved as is, without
      // touching any criteria.
      if (m_useExisting) {
        m_startWith = m_existing;
        setFilter(m_startWith);
        return;
      }

      Object data = null;

      if( Root.isClientCommandLine()) 
      {
        String strData = (String)getProp(PR_FILTER_STRING);
        // With no filter string, nothing is saved. Text that does not parse raises an
        // invalid-criteria error.
        if( strData == null ) return;
        data = m_directory.writeStringToCriteria(strData, m_aai.getRoot());
        if( data == null )
          throw new PropertyException( LDAPLang.getStrInvalidCriteria());
      }
      else
      {
        data     = getProp(PR_CRITERIA_RESULTS);
      }

      // No criteria, or an untouched begins-with criterion, clears the filter: both strings become
      // "" and the access item gets an empty filter.
      if (data == null || uninitConstraint(data)) {
        m_startWith = "";
        m_existing  = "";
        setFilter(m_startWith);
        return;
      }

      // The criteria are transformed against the root before being written as a filter string. A
      // null string counts as invalid criteria.
      data = m_directory.transformCriteria(data, m_aai.getRoot());
      String argument = m_directory.criteriaToString(data);

      if (argument == null) {
        throw new PropertyException(LDAPLang.getStrInvalidCriteria());
      }

      // After a successful save, the new filter becomes the existing choice and the mode flips to
      // use-existing. A second save then sends the same string without reparsing.
      m_startWith = argument;
      m_existing = m_startWith;
      setFilter(m_startWith);
      m_useExisting = true;
      m_createNew = false;
    }
    catch (Exception e) {
      // Every failure reaches the caller wrapped in SaveChangeException, including the
      // PropertyExceptions raised above.
      throw new SaveChangeException(e);
    }
  }

};/////////////////////////////////End of class StructFilter/////////////////////////////
