/*
 * Represents one change log entry read from the directory as an Entry. The constructor hands the
 * raw attribute objects to parseAttributes. That method stores changenumber, changetype and
 * targetdn under fixed property ids, skips objectClass, and registers every other attribute under
 * the id the parent Root assigns to its type. getProp supplies the display name, icon, help
 * topics, editor title and status values, and it returns no command list. doCommand does nothing.
 * update(Object[]) swaps in new attributes and parses them again; ChangeLogs keeps these objects
 * as its children.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class ChangeLog extends Entry {
  /**
   * Property ids for the three attributes that parseAttributes stores under fixed ids instead of
   * ids assigned by the parent.
   */
  static final int PR_CHANGE_LOG_NUM = 1454081;
  static final int PR_CHANGE_LOG_OP = 1454082;
  static final int PR_TARGET_DN = 1454083;

  /**
   * parseAttributes compares these attribute names case-insensitively.
   */
  static final String STR_CHANGE_LOG_NUM_ATTR = "changenumber";
  static final String STR_CHANGE_LOG_OP_ATTR = "changetype";
  static final String STR_TARGET_DN_ATTR = "targetdn";

  /**
   * When this attribute maps to an array property, its values go through AdminProp.parseDate
   * instead of adaptString.
   */
  static final String STR_OPERATION_TIME_ATTR = "operationtime";

  /**
   * Returned as PR_DISPLAY_NAME, which is the property ChangeLogs sorts its rows by.
   */
  String m_displayname = null;

  ChangeLogs m_holder = null;

  public ChangeLog() {
  }

  public ChangeLog( Root parent, String strDn, String strDisplayName,
                    Object[] properties,
                    ChangeLogs object ) {

    // parseAttributes reads m_parent's server access and attribute maps, so it runs only after
    // this superclass call.
    super( parent, null, strDn, properties, false );

    m_displayname = strDisplayName;

    parseAttributes( properties );

    // After parsing, the property registered for the dn attribute is removed from this entry.
    unregisterProp( m_parent.getAttrPropId( "dn" ) );

    m_holder = object;
  }


  public void registerMessages() {
    super.registerMessages();

    // registerProp is configured to use LDAPMessages instead of
    // getDisplayName/getTreeName.
    registerProp( PR_CHANGE_LOG_NUM, LDAPLang.getStrChangeLogNumber(),
                  LDAPLang.getStrChangeLogNumber() );
    registerProp( PR_CHANGE_LOG_OP, LDAPLang.getStrChangeLogOperation(),
                  LDAPLang.getStrChangeLogOperation() );
    registerProp( PR_TARGET_DN, LDAPLang.getStrChangeLogTargetDN(),
        LDAPLang.getStrChangeLogTargetDN() );
  }

  /**
   * getProp answers PR_STATUS from its own switch case, so it does not return the status value
   * stored here.
   */
  public void initProps() throws PropertyException {
    setProp( PR_STATUS, new Integer( 16 ) );
    setProp( PR_GRID_VIEW_STATUS, new Integer( 2048 ) );
  }

  public Object getProp( int iPropId ) throws PropertyException {
    Object objRet = null;

    switch ( iPropId ) {
      case PR_GRID_VIEW_SKIP_SAVECHANGE:
        objRet = new Boolean( false );
        break;

      case PR_COMMAND_LIST:
        objRet = null;
        break;

      case PR_DISPLAY_NAME:
        objRet = this.m_displayname;
        break;

      case 1638408:
        objRet = "images/changelog.gif";
        break;

      case PR_HELP_BASE_FILE_NAME:
        objRet = RootList.getHelpBaseFileName();
        break;

      case PR_HELP_TOPIC:
        objRet = "ods_cs_Change_Number_Window";
        break;

      case PR_EM_HELP_BASE_FILE_NAME:
        objRet = RootList.getEMHelpBaseFileName();
        break;

      case PR_EDITOR_TITLE:
        objRet = LDAPLang.getStrChangeLog();
        break;

      case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
        objRet = new Integer( 10 );
        break;

      case PR_ACCESS:
        objRet = new Integer( 1 );
        break;

      case PR_STATUS:
        objRet = new Integer( 8192 );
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

  public IAdminProp doCommand( IAdminProp property ) throws PropertyException {
    return null;
  }

  /**
   * Each attribute's type and values come from the parent's server access. A PropertyException on
   * one attribute goes to unexpectedException, and the loop then moves on to the next attribute.
   */
  public void parseAttributes( Object[] attrs ) {
    boolean debug = Root.debugChangeLogs;
    setDebug( debug);

    debugMessageLn("parseAttributes() start...");

    int iPropId;
    String type = null;
    if ( attrs != null ) {
      for ( int i = 0; i < attrs.length; i++ ) {

        try {
          type = m_parent.m_serverAccess.getType( attrs[i] );
          debugMessageLn("type='"+type+"'");
          String strAttrName = m_parent.getAttrDisplayNameReal( type );
          iPropId = m_parent.getAttrPropId( type );

          debugMessageLn("iPropId=" + iPropId);

          String vals[] = m_parent.m_serverAccess.getValues( attrs[i] );

          debugMessageLn("vals.length=" + vals.length);

          if ( !type.equalsIgnoreCase( "objectClass" ) ) {
            if ( type.equalsIgnoreCase( STR_CHANGE_LOG_NUM_ATTR ) ) {
              // Only the first value is kept for each of the three fixed attributes.
              setProp( PR_CHANGE_LOG_NUM, vals[0] );
            } else if ( type.equalsIgnoreCase( STR_CHANGE_LOG_OP_ATTR ) ) {
              setProp( PR_CHANGE_LOG_OP, vals[0] );
            } else if ( type.equalsIgnoreCase( STR_TARGET_DN_ATTR ) ) {
              setProp( PR_TARGET_DN, vals[0] );
            } else {

              // Any other attribute gets a property registered under the parent's id for its type,
              // with the real display name used as both labels.
              registerProp( iPropId, strAttrName, strAttrName );

              if ( !AdminProp.isPropArray( iPropId ) ) {
                if ( debug ) {
                  debugMessageLn("property id is not for array value");
                }
                // A single-valued property keeps only the last value: for values {"a","b"} it
                // stores adaptString("b").
                setProp( iPropId, adaptString( vals[vals.length-1] ) );
              } else {
                if ( debug ) {
                  debugMessageLn("property id is for array value");
                }
                String[] valAdpt = new String[vals.length];
                for ( int k = 0; k < vals.length; k++ ) {

                  // operationtime values bypass both adaptString and the debug line.
                  if ( type.equalsIgnoreCase( STR_OPERATION_TIME_ATTR ) ) {
                    valAdpt[k] = AdminProp.parseDate( vals[k] );
                    continue;
                  }
                  if ( debug ) {
                    debugMessageLn("\tval["+k+"]='" + adaptString( vals[k] ) +"'");
                  }
                  valAdpt[k] = adaptString( vals[k] );
                }
                setProp( iPropId, valAdpt );
              } // end if
            } // end if not change number and operation
          } // end if not object class
        } catch ( PropertyException e ) {
          unexpectedException( e );
        }
      } // end for
    } // end if
  }


  /**
   * The new attributes go through the same setProp path as in the constructor, and then update()
   * runs. Properties registered by an earlier parse stay registered.
   */
  public void update( Object[] attrs ) {
    m_attributes = attrs;
    parseAttributes( m_attributes );
    update();
  }

  public void cleanup() {
    super.cleanup();
  }

}
