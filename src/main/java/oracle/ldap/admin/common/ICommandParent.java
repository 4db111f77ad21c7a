package oracle.ldap.admin.common;

/**
 * Runs the commands (CommandProp) whose parent it is; the result is an object to edit, or null.
 */
public interface ICommandParent {
    public IAdminProp doCommand(IAdminProp source) throws PropertyException;
}
