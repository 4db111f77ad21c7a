package oracle.ldap.admin;

/**
 * The same sample connector, under the name the Connectors list uses.
 */
class SampleProcConnector extends ProcConnectorSample
{
    public SampleProcConnector(Root root)
    {
        super(root);
    }
}
