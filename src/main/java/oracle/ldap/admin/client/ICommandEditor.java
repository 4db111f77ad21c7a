package oracle.ldap.admin.client;

import oracle.ldap.admin.common.IAdminProp;

/**
 * An editor offering commands; PropToolbar shows them as buttons.
 */
public interface ICommandEditor
{
  public IAdminProp[] getCommandList();
}
