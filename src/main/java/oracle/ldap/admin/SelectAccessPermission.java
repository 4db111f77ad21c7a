/*
 * Models one access right as an action name with separate allow and deny flags, exposed through
 * the AdminProp property interface. The constructor registers the action, allow and deny
 * properties. getProp returns them together with display, help and grid-layout values. setProp
 * routes changes to the two flags through validate, which keeps them from both being true.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Each SelectAccessPermission represents a permission
 * user can grant in this  access control item.
 * It contains m_can and m_cannot boolean flags.
 * This class is part of SelectAccessPermissions.
 */

public class SelectAccessPermission extends AdminProp
{
  String  m_action;  /* Action */
  Boolean m_can;     /* Allow permission to this action. */
  Boolean m_cannot;  /* Deny permission to this action. */
  static final int PR_ACTION = 1519616;
  static final int PR_CAN    = 8400897;
  static final int PR_CANNOT = 8400898;

  /////////////// CONSTRUCTOR /////////////
  SelectAccessPermission(String action) {
    m_action = action;
    // Both flags start false, so the display name reads Undefined access to the action until one
    // of them is set.
    m_can = new Boolean(false);
    m_cannot = new Boolean(false);
    registerProp(PR_ACTION, LDAPLang.getStrAccessRightPlbl(), LDAPLang.getStrActionPdsc());
    registerProp(PR_CAN, LDAPLang.getStrCanPlbl(), LDAPLang.getStrCanPdsc());
    registerProp(PR_CANNOT, LDAPLang.getStrCannotPlbl(), LDAPLang.getStrCannotPdsc());
  }

  public Object getProp(int prop_id)
    throws PropertyException
  {
    switch (prop_id) {
    case PR_HELP_BASE_FILE_NAME:
      return RootList.getHelpBaseFileName();

    case PR_HELP_TOPIC:
      return "adding_and_modifying_user_permissions";

    case PR_GRID_VIEW_STATUS:
      return new Integer(2097152);

    case PR_EM_HELP_BASE_FILE_NAME:
      return RootList.getEMHelpBaseFileName();

    case PR_STATUS:
      return new Integer(8194);

    case PR_ACTION:
      return m_action;

    case PR_CAN:
      return m_can;

    case PR_CANNOT:
      return m_cannot;

    // Allow is checked before deny; for an action named read with only deny set, the label is
    // Cannot read.
    case PR_DISPLAY_NAME: {
      String prefix = "Undefined access to ";
      if (m_can.booleanValue()) {
        prefix = "Can ";
      } else if (m_cannot.booleanValue()) {
        prefix = "Cannot ";
      }
      return new StringBuffer().append(prefix).append(m_action).toString();
    }

    case PR_VISIBLE_PROPERTY_GBC_LIST:
    {
      // 2 columns, 1 rows
      GridBagConstraints[] layout = new GridBagConstraints[4];
      int index = 0;

      // Slots 0 and 2 stay null; slots 1 and 3 place cells in columns 1 and 2 of row 0, and the
      // second cell takes all spare width and height.
      layout[index++] = null;

      layout[index++] = new GridBagConstraints();
      layout[index-1].gridx = 1;
      layout[index-1].gridy = 0;
      layout[index-1].fill  = GridBagConstraints.HORIZONTAL;
      layout[index-1].anchor= GridBagConstraints.NORTHWEST;
      layout[index-1].gridwidth = 1;
      layout[index-1].weightx = 0.0;
      layout[index-1].weighty = 0.0;
      layout[index-1].insets.right = 5;

      layout[index++] = null;

      layout[index++] = new GridBagConstraints();
      layout[index-1].gridx = 2;
      layout[index-1].gridy = 0;
      layout[index-1].fill = GridBagConstraints.HORIZONTAL;
      layout[index-1].anchor= GridBagConstraints.NORTHWEST;
      layout[index-1].gridwidth = 1;
      layout[index-1].weightx = 1.0;
      layout[index-1].weighty = 1.0;

      return layout;
    }

    default:
      return super.getProp(prop_id);
    }
  }

  public void setProp(int prop_id, Object value)
    throws PropertyException
  {
    switch (prop_id) {
    // The value must be a Boolean; any other type throws ClassCastException.
    case PR_CAN:
      m_can = (Boolean)value;
      validate(PR_CAN);
      break;

    case PR_CANNOT:
      m_cannot = (Boolean)value;
      validate(PR_CANNOT);
      break;

    default:
      super.setProp(prop_id, value);
      break;
    }
  }

  /**
   * When both flags end up true, the one just set wins and the other is cleared, followed by a
   * PR_VISIBLE_PROPERTY_LIST change event. Example: with can true, setting cannot to true clears
   * can.
   */
  void validate(int prop_id) {
    if ((m_can.booleanValue()) && (m_cannot.booleanValue())) {
      if (prop_id == PR_CAN) {
        m_cannot = new Boolean(false);
      } else {
        m_can = new Boolean(false);
      }
      sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null);
    }
  }

  public void saveChanges(int prop_id) throws SaveChangeException {
  }
}
