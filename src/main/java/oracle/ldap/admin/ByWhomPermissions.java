/*
 * Keeps the by-whom permission rows of one AccessItem as a list of ByWhomPermission children.
 * getProp describes the table for the UI: create and delete commands, the by-whom and permission
 * columns, help, labels and a Show LDIF button. doCommand carries out create and delete. Both
 * record the change in m_change, and delete also notifies the access item that its PR_LDIF
 * property changed. isChanged, hasEntryPermissions and hasAttrPermissions let the owner query the
 * list without walking the children itself.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class ByWhomPermissions extends AdminList implements ICommandParent {
  /**
   * Access item these rows belong to; it is handed to each create object and notified after
   * deletes.
   */
  AccessItem m_aci = null;

  /**
   * Set by create and delete and never cleared in this class; read through isChanged.
   */
  boolean m_change = false;

  public ByWhomPermissions( Root parent, AccessItem aci ) {
    super( parent );

    m_aci = aci;

    setSampleChild( new ByWhomPermission() );
  }

  public Object getProp( int iPropId ) throws PropertyException {
    Object objRet = null;

    switch ( iPropId ) {
      // Create and delete commands.
      case PR_TABLE_COMMAND_LIST:

        int index = 0;
        IAdminProp[] arrayProperties = new IAdminProp[2];

        arrayProperties [ index++ ] = new CommandProp ( this,
          -8, LDAPLang.getStrCreateLabel1(),
          LDAPLang.getStrCreateDesc1(), "images/create.gif" );

        arrayProperties [ index++ ] = new CommandProp ( this,
          -9, LDAPLang.getStrDeleteLabel3(),
          LDAPLang.getStrDeleteDesc2(), "images/delete.gif" );

        // index - 1 addresses the delete command just stored, so only delete asks the user to
        // confirm.
        arrayProperties [ index - 1 ].setProp (
          PR_CONFIRM_MESSAGE,
          LDAPLang.getStrConfirmDelete() );

        objRet = arrayProperties;
        break;

      case PR_TABLE_COLUMN_PROP_LIST:
        // The table shows its columns in this order: by-whom first, then permission.
        int[] arrayIds = {
          ByWhomPermission.PR_BYWHOM,
          ByWhomPermission.PR_PERMISSION,
        };

        objRet = arrayIds;
        break;

      case PR_HELP_TOPIC:
        objRet = "adding_and_modifying_user_permissions";
        break;

      case PR_HELP_BASE_FILE_NAME:
        objRet = RootList.getHelpBaseFileName();
        break;

      case PR_DISPLAY_NAME:
        objRet = LDAPLang.getStrUserGroupsPerm();
        break;

      case 2032706:
        objRet = LDAPLang.getStrUsersGroupsPerm();
        break;

      case PR_TABLE_DESCRIPTION:
        objRet = LDAPLang.getStrAllAccessRules();
        break;

      case PR_BUTTON_COMMAND_LIST:
        IAdminProp[] arrayProperties1 = new IAdminProp[1];
        int index1 = 0;

        arrayProperties1 [ index1++ ] = new CommandProp ( this,
          -42, "Show LDIF", " ",
          "images/context.gif" );

        objRet = arrayProperties1;

        break;

      default:
        objRet = super.getProp( iPropId );
        break;
    }

    return objRet;
  }

  public IAdminProp doCommand( IAdminProp property ) 
    throws PropertyException {
    int iCmd = ( ( Integer ) property.getProp (
      PR_CMD_ID ) ).intValue();

    switch ( iCmd ) {
      case -8: {
        // The list is marked changed as soon as the create object is returned, before any row is
        // actually added.
        m_change = true;

        return new NewByWhomPermission( m_aci, this );
      }

      case -9: {
        IAdminProp[] objs = (IAdminProp[] ) property.getProp (
          PR_TABLE_SELECTION );
        // A missing or empty selection returns at once and leaves m_change untouched.
        if ((objs == null) || (objs.length == 0)) {
          return null;
        }

        for (int i = 0; i < objs.length; i++) {
          removeChild( objs[i] );
        }
        // update runs once after all removals, not once per removed row.
        update();

        m_change = true;
        // Listeners on the access item's PR_LDIF property are told that its rules changed.
        m_aci.sendAdminPropertyChangeEvents(
          AccessItem.PR_LDIF, null );
      }
    }


    return null;
  }

  /**
   * Does nothing at any stage; the list exposes its change state only through isChanged.
   */
  public void saveChanges( int iStage ) throws SaveChangeException {
  }

  boolean isChanged() {
    return m_change;
  }


  /**
   * Returns true as soon as one child reports isEntryPermission, and false for an empty list.
   * Every child must be a ByWhomPermission, or the cast throws.
   */
  boolean hasEntryPermissions() {
    int iCount = countChildren();
    if (iCount <= 0) {
      return false;
    }

    ByWhomPermission byWhom = null;
    for (int i = 0; i < iCount; i++) {
      byWhom = ( ByWhomPermission )nthChild( i );
      if (byWhom.isEntryPermission()) {
        return true;
      }
    }

    return false;
  }


  /**
   * Same scan as hasEntryPermissions, but it tests isAttrPermission instead.
   */
  boolean hasAttrPermissions() {
    int iCount = countChildren();
    if (iCount <= 0) {
      return false;
    }

    ByWhomPermission byWhom = null;
    for (int i = 0; i < iCount; i++) {
      byWhom = ( ByWhomPermission )nthChild( i );
      if (byWhom.isAttrPermission()) {
        return true;
      }
    }

    return false;
  }
}
