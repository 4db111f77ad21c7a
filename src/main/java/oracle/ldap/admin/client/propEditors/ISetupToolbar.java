package oracle.ldap.admin.client.propEditors;

/**
 * A GridView item that holds an editor of its own and passes the toolbar mode on to it.
 */
interface ISetupToolbar
{
    public void setupToolbar(int mode);
}
