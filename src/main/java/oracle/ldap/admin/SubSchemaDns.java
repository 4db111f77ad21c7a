/*
 * Presents the subschema subentries as a list node whose answers come partly from fixed values and
 * partly from its first child. getProp serves table, help and status queries and hands status, tab
 * objects and commands to the first child. PR_LAST_ERROR reuses the computed status to decide
 * whether to throw, and doCommand runs the refresh command listed in the table command list.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 * SubSchemaDns represents the list of subschema subentries.
 */
public class SubSchemaDns extends List implements ICommandParent
{

    /**
     * Register the SubSchemaDns specific messages.
     */
    public void registerMessages()
    {
	super.registerMessages();
    }

    /**
     * Sample child for the list. All subschema subentries are SubSchema objects.
     */
    static SubSchema m_sampleSubSchema = new SubSchema();

    /**
     * Constructor.
     * 
     * @param parent Parent of this subschema DNs list.
     * @param children List of subschemaDN objects.
     */
    public SubSchemaDns(Root parent, Vector children)
    {
        super(parent, children);

        setSampleChild(m_sampleSubSchema);
        try
	{
            // A PropertyException here goes to unexpectedException instead of propagating, so
            // construction always completes.
            setProp(PR_DISPLAY_NAME,LDAPLang.getStrDisplayName20());
	}
        catch (PropertyException p_exception)
	{
	    unexpectedException (p_exception);
	}
    }

    /**
     * Get a property.
     * 
     * @param id Property id.
     * @return Property value.
     */
    public Object getProp (int id) throws PropertyException
    {
        Object ret = null;

        switch (id)
        {
            case PR_EDITOR_TITLE:
                ret = LDAPLang.getStrEditorTitle();
                break;

            case PR_TAB_SUB_TITLE:
                ret = LDAPLang.getStrTabSubTitle();
                 break ;

            case PR_HELP_TOPIC:
                ret = "understanding_directory_schema";
                break;

            case PR_HELP_BASE_FILE_NAME:
                ret = RootList.getHelpBaseFileName();
                break;

            case PR_EM_HELP_BASE_FILE_NAME:
                ret = RootList.getEMHelpBaseFileName();
                break;

            case 1638408:
                ret = "images/schemamgmnt.gif";
                break;

            case PR_TAB_STATUS:
                return new Integer(1);

            case PR_STATUS:
                // No children gives 1, and exactly one child that has children of its own gives
                // 4100; any other case returns the first child's status, so for example three
                // children defer to element 0.
                if (m_children == null || m_children.size() == 0) {
		    ret = new Integer(1);
		} 
		else if ((m_children != null) && (m_children.size() == 1) &&
		    ((List)m_children.elementAt(0)).countChildren() > 0)
		{
                    ret = new Integer(4100);
		}
		else
                {
                    return ((IAdminProp)m_children.elementAt(0)).getProp (id);
		}
	    break;

            case PR_MAIN_BUTTON_STATUS:
                ret = new Integer(12);
	    break;

            case PR_LAST_ERROR:
                // Reject when the child count flags mark insufficient access
                if ((((Integer)getProp(PR_STATUS)).intValue() & 1) == 1)
                {
                    // With no children the status is 1, whose low bit is set, so this throws; 4100
                    // has the low bit clear and falls through to the inherited value.
                    PropertyException e = new PropertyException(
                        LDAPLang.getStrErrInsufficientAccessRights());
                    e.setReminder();
                    throw e;
                }
                ret = super.getProp (id);
                break;

            case PR_TAB_OBJ_LIST:
                // The first child is read directly, so this case expects at least one child.
                ret = ((IAdminProp)m_children.elementAt(0)).getProp (PR_TAB_OBJ_LIST);
		break;

            case PR_TABLE_COLUMN_PROP_LIST:
		ret = new int[] {PR_DISPLAY_NAME};
	    break;

            case PR_TABLE_COLUMN_NAME_LIST:
                ret = new String [] { LDAPLang.getStrAdminPoint() };
            break;

            case PR_TABLE_COMMAND_LIST:
	    {
                IAdminProp cmds[] = 
		    new IAdminProp[1];
                // The array has one slot and i advances as each command is added, so another
                // command needs a larger array.
                int i = 0;

                // refresh
                cmds[i++] = new CommandProp(this,
                        -5,
                        LDAPLang.getStrCmdRefresh(),
                        LDAPLang.getStrRefreshDescp7(),
                        "images/refresh.gif", 1, 0) ;
                // The id -5 given to the refresh command is the code doCommand switches on.
                ret = cmds;
		break;
	    }

            case PR_COMMAND_LIST:
                // Commands come from the only child when there is exactly one; with zero or
                // several children no command list is offered.
                if (m_children == null || m_children.size() != 1) {
                    ret = null;
		} 
		else
                {
                    ret = ((IAdminProp)(m_children.elementAt(0))).getProp (id);
		}
            break;

            default:
                ret = super.getProp (id);
                break;
        }

        return ret;
    }

    /**
     * Execute a command.
     * 
     * @param prop Command object.
     * @return Execution return value.
     */
    public IAdminProp doCommand (IAdminProp prop) throws PropertyException
    {
        IAdminProp ret = null;
        try
        {
            // Any failure here, including a bad cast, is wrapped into a PropertyException by the
            // catch below.
            int cmdCode = ((Integer)prop.getProp
                (PR_CMD_ID)).intValue();

            switch (cmdCode)
            {
            case -5:
                // Each selected item must be a SubSchema; an empty or absent selection does
                // nothing.
                IAdminProp args[] = (IAdminProp[])prop.getProp (PR_TABLE_SELECTION);
		if ((args == null) || (args.length == 0))
		    break;
		for (int i = 0; i < args.length; i++)
                // There should only be one item in the list and that
                // may be a sentinel.
        	    ((SubSchema)args[i]).update();
		break;
	    }
        }
        catch (Exception e)
	{
            throw new PropertyException(e);
	}
        // ret is never assigned, so this returns null.
        return ret;
    }
} // SubSchemaDns
