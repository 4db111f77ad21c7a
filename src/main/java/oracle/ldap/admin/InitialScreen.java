package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The welcome dialog shown at start-up while no server is connected. Cancelling it sets 2163220,
 * which ends the client; OK goes on to the server selection.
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
        case 1049370:
            return RootList.getHelpBaseFileName();
        case 1639543:
            return "images/logo.gif";
        case 3081366:
            return new Integer(12);
        default:
            return super.getProp(id);
        }
    }

    public void saveChanges(int level) throws SaveChangeException
    {
    }
}
