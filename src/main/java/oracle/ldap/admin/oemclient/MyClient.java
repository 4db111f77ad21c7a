package oracle.ldap.admin.oemclient;

/**
 * The client handed to the host's GuiObject by MyObject. It carries no state of its own.
 */
public class MyClient
{
   public MyClient()
   { }
}
