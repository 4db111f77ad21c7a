/*
 * Lists the most recent change log entries of the directory server as ChangeLog children. Children
 * load lazily: m_children stays null until getProp asks for rows or tree children, and that call
 * triggers loadChangeLogs. loadChangeLogs first searches the empty base for lastchangenumber,
 * whose value setLastChangeNumber extracts from an attribute array. It then searches under
 * cn=changelog for entries within the last CHANGE_LOG_MAX_RESULTS change numbers. Error text that
 * the search leaves in the parent either sets the time or size limit flags or is raised as a
 * PropertyException. The refresh command discards the children and loads them again.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.ServerDownException;

public class ChangeLogs extends AdminList implements ICommandParent {
  static final String LAST_CHANGE_LOG_NUM_ATTR = "lastchangenumber";
  /**
   * Serves both as the size limit of the change log search and as the width of the changenumber
   * window in its filter.
   */
  static final int CHANGE_LOG_MAX_RESULTS = 20;

  /**
   * Text of the last change number. It stays null until setLastChangeNumber finds the attribute,
   * and a value once found is kept across reloads.
   */
  String m_lastChangeLogNum = null;

  /**
   * Both flags are reset at every load and set when the search error text marks a time or size
   * limit.
   */
  boolean m_sizeLimit_err = false;
  boolean m_timeLimit_err = false;

  public ChangeLogs() {
  }

  public ChangeLogs( Root m_parent, String strDisplayName,
                     String strDisplayNamePlural
                     , int iImage, int iImagePlural, String strHelpId ) {

    super( m_parent );

    setDisplayName( strDisplayName );

    init();
  }

  public ChangeLogs ( Root parent ) {
    super( parent );

    setDisplayName( LDAPLang.getStrChangeLogMgmt() );

    init();
  }

  void init() {
    setIconName( "images/changelogs.gif" );

    setSampleChild( new ChangeLog() );
    // Null, not empty, marks the list as not loaded yet; getProp relies on this to decide when to
    // call loadChangeLogs.
    m_children = null;
  }


  public void registerMessages() {
    super.registerMessages();
  }

  public Object getProp( int iPropId ) throws PropertyException {
    Object objRet = null;
    IAdminProp[] arrayProperties;
    int index = 0;

    switch ( iPropId ) {
      case PR_TABLE_COMMAND_LIST:
        arrayProperties = new IAdminProp[1];
        index = 0;

        arrayProperties[index++] = new CommandProp (this,
            -5, LDAPLang.getStrCmdRefresh(),
            LDAPLang.getStrCmdChangeLogRefresh() +
                "...", "images/refresh.gif" );

        arrayProperties[index -1].setProp( PR_CMD_STATUS,
                                           new Integer( 4 ) );

        objRet = arrayProperties;
        break;

      case PR_STATUS_MESSAGE:
        if ( m_children != null ) {
          // The count comes from the loaded children; before any load the message reads 0 entries.
          objRet = ( m_children.size() + " " + LDAPLang.getStrChangeLogEntries() );
        } else {
          objRet = ( "0 " + LDAPLang.getStrChangeLogEntries() );
        }
        break;

      case PR_TABLE_ROW_LIST:
      case PR_TREE_VIEW_CHILDREN_LIST:
        if ( m_children == null ) {
          try {
            loadChangeLogs();
          } catch ( PropertyException e ) {
            // A server-down failure is passed on unchanged. Any other failure becomes a no-entry
            // error only if nothing was loaded; otherwise the rows found so far are still
            // returned.
            Exception exception = e.getRealException();
            if ( exception instanceof ServerDownException )
              throw ( e );
            if ( m_children == null ) {
              throw new PropertyException(LDAPLang.getStrNoChangeLogEntry());
            }
          }
        }

        // An empty result leaves objRet null, so no row array is returned.
        if ( ( m_children != null ) && ( m_children.size() > 0 ) ) {
          try {
            AdminSort.qsort( m_children, PR_DISPLAY_NAME,
                             true );
          } catch ( Exception e ) {
            //should not happen
            throw new PropertyException( e );
          }
          objRet = vectorToObjectArray( m_children );
        }
        break;

      case PR_HELP_TOPIC:
        objRet = "ods_cs_Change_Log_Management_Window";
        break;

      case PR_HELP_BASE_FILE_NAME:
        objRet = RootList.getHelpBaseFileName();
        break;

      case PR_EM_HELP_BASE_FILE_NAME:
        objRet = RootList.getEMHelpBaseFileName();
        break;

      case PR_TABLE_EDIT_BTN_LABEL:
        objRet = LDAPLang.getStrViewProps();
        break;

      case PR_STATUS:
        objRet = new Integer( 3145796 );
        break;

      default:
        objRet = super.getProp( iPropId );
        break;
    }

    return objRet;
  }

  public void setProp( int iPropId, Object objPropVal ) throws
      PropertyException {
    super.setProp( iPropId, objPropVal );
  }


  public void setLastChangeNumber( Object[] objs )
  {
    setDebug( Root.debugChangeLogs );

    // objs must not be null. Attribute types are compared case-insensitively, only the first value
    // is kept, and an exception on one attribute is ignored so the loop can go on to the next.
    for (int i = 0; i < objs.length; i++) {
      try
      {
        String type = ((Root)m_parent).m_serverAccess.getType( objs[i] );
        debugMessageLn("type='"+type+"'");

        if( type.equalsIgnoreCase(LAST_CHANGE_LOG_NUM_ATTR) )
        {
          String vals[] = ((Root)m_parent).m_serverAccess.getValues(objs[i]);
          debugMessageLn("vals.length=" + vals.length);
          if(vals != null && vals[0] != null) m_lastChangeLogNum = vals[0];
        }
      }
      catch(Exception e)
      {
      }
    } // end for

  }

  public void loadChangeLogs() throws PropertyException {
    String[] attrs = new String[1];
    attrs[0] = LAST_CHANGE_LOG_NUM_ATTR;
    // The empty base is the root DSE. lastchangenumber is read before the filter is built, so the
    // read waits for its result also on the asynchronous access class.
    try
    {
      ( ( Root ) m_parent ).m_serverAccess.findObjectSync( "", attrs, this );
    }
    catch ( Exception e )
    {
      throw new PropertyException( e );
    }

    String filter = null;
    // With no known last number, 21 makes the filter below start at changenumber 2.
    int lastNum = 21;
    if(m_lastChangeLogNum != null) {
      // Text that is not a decimal integer makes the Integer constructor throw
      // NumberFormatException, and this method does not catch it.
      lastNum =  new Integer(m_lastChangeLogNum).intValue();
    }

    // Only the last CHANGE_LOG_MAX_RESULTS change log entries are requested.
    if(lastNum - CHANGE_LOG_MAX_RESULTS > 0) {
      // Example: a last number of 100 gives changenumber>=81, which covers 81 to 100. A last
      // number of 20 or less falls to changenumber>=0.
      filter = "(&(objectclass=changelogentry)(changenumber>=" + (lastNum - CHANGE_LOG_MAX_RESULTS+1) +"))";
    } else {
        filter = "(&(objectclass=changelogentry)(changenumber>=0))";
    }

    String[] aName = new String[1]; aName[0]="*";
    int maxResults = CHANGE_LOG_MAX_RESULTS;
    // The time limit is the shared static value from DirTree.
    int timeOut = DirTree.m_timeLimit;

    ( ( AdminProp ) m_parent ).setErrorMessage( "" );
    // The parent's error message was cleared just before this call, so any text read below was set
    // during this search.
    try
    {
      ( ( Root ) m_parent ).m_serverAccess.findEntry( filter, null, "cn=changelog",
        2, aName, this, maxResults, timeOut );
    }
    catch ( Exception e )
    {
      throw new PropertyException( e );
    }

    String error = ( ( AdminProp ) m_parent ).getErrorMessage();

    m_timeLimit_err = false;
    m_sizeLimit_err = false;

    // Without SSL, text containing "=3\n" sets the time flag. Otherwise "=4\n" sets the size flag.
    // Under SSL, any other text that lacks "=106\n" is thrown. Without SSL, text matching neither
    // marker is dropped. Because of the > 0 test, a marker at position 0 does not count.
    if ( !error.equals( "" ) )
    {
      if ( !( Root.SSLEnabled ) &&
        ( ( error.indexOf( "=3\n" ) > 0 ) ) )
      {
        m_timeLimit_err = true;
      }
      else if ( ( ( error.indexOf( "=4\n" ) > 0 ) ) )
      {
        m_sizeLimit_err = true;
      }
      else if ( Root.SSLEnabled )
      {
        if(error.indexOf("=106\n") < 0) {
          throw new PropertyException(error);
        }
      }
    }
  } // end load change logs()

  public IAdminProp doCommand( IAdminProp property ) throws PropertyException {
    int iCmd = ( ( Integer ) property.getProp (
        PR_CMD_ID ) ).intValue();

    switch ( iCmd ) {

      case -5:
        // Refresh is the only command handled; any other id returns null with no effect.
        refresh( property );
        break;
    }

    return null;
  }

  /**
   * The status-message events, null before and "finish" after, let the command's listeners bracket
   * the reload.
   */
  public void refresh( IAdminProp property ) throws PropertyException {
    ( ( CommandProp ) property ).sendAdminPropertyChangeEvents(
        PR_STATUS_MESSAGE, null );
    refresh();
    ( ( CommandProp ) property ).sendAdminPropertyChangeEvents(
        PR_STATUS_MESSAGE, "finish" );
  }

  public void refresh() throws PropertyException {

    // Each child is cleaned up before the vector is emptied. Setting m_children to null afterwards
    // makes the following load start from an unloaded list.
    if ( m_children != null ) {
      for ( int i = 0; i < m_children.size(); i++ ) {
        ( ( ChangeLog ) m_children.elementAt( i ) ).cleanup();
      }
      m_children.removeAllElements();
    }

    m_children = null;

    loadChangeLogs();

    update();

    Runtime.getRuntime().gc();
  }

  public void update() {
    super.update();

    // The found-count message is set only once children are loaded.
    if ( m_children != null ) {
      setStatusMessage( m_children.size() +
                        LDAPLang.getStrChangeLogsFound() );
    }

  }

  public void cleanup() {

    m_parent = null;

    for ( int i = 0; i < countChildren(); i++ ) {
      ( ( ChangeLog ) nthChild( i ) ).cleanup();
    }

    // After cleanup the list reads as unloaded again.
    m_children = null;

  }
}
