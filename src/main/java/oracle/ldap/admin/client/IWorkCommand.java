package oracle.ldap.admin.client;

import oracle.ldap.admin.common.PropertyException;

/**
 * A command queued on AdminExec. Status 1 is queued, 2 running.
 */
interface IWorkCommand
{
  public String getName() throws PropertyException;
  public int getStatus();
  public void setStatus(int s);
  public void doWork() throws PropertyException;
}
