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
        case PR_EDITOR_TITLE:
            return LDAPLang.getStrLogonTitle1();
        case PR_HELP_TOPIC:
            return "logging_on";
        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
        case 1639543:
            return "images/logo.gif";
        case 3081366:
            return new Integer(12);
        case PR_ACCESS:
            return new Integer(1);
        case PR_MODAL:
            return Boolean.TRUE;
        default:
            return super.getProp(id);
        }
    }

    public void saveChanges(int level) throws SaveChangeException
    {
    }
}
