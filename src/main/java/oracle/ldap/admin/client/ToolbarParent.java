/*
 * Handles toolbar commands for a frame: the command id selects the help index (9), an alert naming
 * the command as not implemented (0, 2, 3, 5, 6, 7), or nothing, and doCommand always returns
 * null.
 */
package oracle.ldap.admin.client;

import java.awt.Frame;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.help.AdminHelp;

public class ToolbarParent extends AdminProp implements ICommandParent {

    Frame m_frame;

  public ToolbarParent(Frame f) {
    m_frame = f;
  }

  /**
   * PR_CMD_ID must hold a non-null Integer, since the switch unboxes it.
   */
  public IAdminProp doCommand(IAdminProp prop) throws PropertyException {
    // dispatch on the toolbar icon id of the command
    switch ((Integer)prop.getProp(PR_CMD_ID)) {

      case 9:
        AdminHelp.showIndex();
        break;

    case 0:
    case 2:
    case 3:
    case 5:
    case 6:
    case 7:
      String m = ((String)prop.getProp (PR_DISPLAY_NAME)  +
                 " not yet implemented");
      new ErrorAlert (AdminUtil.getFrame(m_frame), m);
    }
    return null;
  }
}
