package oracle.ldap.admin;

/**
 * The sample server of the server list: its columns are the host, the port and whether the
 * server answers.
 */
class ServerSample extends Server
{
    public ServerSample()
    {
    }

    public void registerMessages()
    {
        super.registerMessages();
        registerProp(PR_AVAILABLE, LDAPLang.getStrAvailable(), LDAPLang.getStrAvailable());
    }
}
