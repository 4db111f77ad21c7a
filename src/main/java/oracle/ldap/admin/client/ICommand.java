package oracle.ldap.admin.client;

/**
 * A command as such; AdminExec.main declares one.
 */
interface ICommand
{
}
