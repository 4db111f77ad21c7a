package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The welcome dialog shown at start-up while no server is connected: a read-only message in a modal
 * dialog, like the server list and logon that follow it. OK goes on to the server selection; a
 * cancel sets 2163220, which ends the client.
 */
class InitialScreen extends AdminProp
{
    static final int PR_DESCRIPTION = 1466369;

    public void registerMessages()
    {
        super.registerMessages();
        registerProp(PR_DESCRIPTION, "", "");
        setPropertyLabelHidden(PR_DESCRIPTION, true);
    }

    public Object getProp(int id) throws PropertyException
    {
        switch (id)
        {
        case PR_DESCRIPTION:
            return LDAPLang.getStrDescription();
        case 2031768:
            return LDAPLang.getStrLogonTitle1();
        case 1048745:
            return "logging_on";
        case 1049370:
            return RootList.getHelpBaseFileName();
        case 1639543:
            return "images/logo.gif";
        case 3081366:
            return new Integer(12);
        case 2686979:
            return new Integer(1);
        case 8978950:
            return Boolean.TRUE;
        default:
            return super.getProp(id);
        }
    }

    public void saveChanges(int level) throws SaveChangeException
    {
    }
}
