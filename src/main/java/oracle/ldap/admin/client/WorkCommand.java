/*
 * Wraps one command property as a unit of work with an integer status. doWork acts only when the
 * property is a CommandProp whose parent is an ICommandParent: it opens the run result in a
 * standalone editor, or, when there is none, shows a completion alert with the command's display
 * name.
 */
package oracle.ldap.admin.client;

import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

class WorkCommand implements IWorkCommand {

  IAdminProp  m_cmdProp;
  int         m_status;

  public WorkCommand(IAdminProp  prop ) {
    m_cmdProp = prop;
  }

  private void init() {
    m_cmdProp = null;
    m_status = 0;
  }

  /**
   * Gives null when no command property is held.
   */
  public String getName() throws PropertyException
  {
    if (m_cmdProp != null)
      return (String)m_cmdProp.getProp(IAdminProp.PR_DISPLAY_NAME);
    else
      return null;
  }

  public int getStatus( ) {
    return m_status;
  }

  public void setStatus(int s) {
    m_status = s;
  }

  public void doWork( ) throws PropertyException
  {
    if ( (( m_cmdProp instanceof CommandProp) && ( ((CommandProp) m_cmdProp).getParent()  instanceof ICommandParent)) ) {
      // A null run result means there is nothing to edit, so only the completion notice is shown.
      IAdminProp prop = (IAdminProp) m_cmdProp.getProp(IAdminProp.PR_RUN_RESULT);
      if(prop != null)
        AdminUtil.editStandalone(prop, m_cmdProp, AdminExec.getFrame());
      else
        new ErrorAlert(AdminExec.getFrame(), ClientLang.getStrBgCmdDone(), (String) m_cmdProp.getProp(IAdminProp.PR_DISPLAY_NAME),  2, 1);
    }
  }
}
