package oracle.ldap.admin;

/**
 * An entry not yet on the server: Root.addEntry adds it under its DN with its attributes.
 */
public interface INewEntry
{
    public String getDn();
    public Object[] getAttributes();
}
