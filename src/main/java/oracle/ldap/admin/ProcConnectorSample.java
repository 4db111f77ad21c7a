package oracle.ldap.admin;

/**
 * The sample connector of the connector tables: its properties are the table columns.
 */
class ProcConnectorSample extends ProcConnector
{
    public ProcConnectorSample(Root root)
    {
        super(root);
    }
}
