package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * A command of a Table. Reading its result (PR_RUN_RESULT, 4784643) goes through
 * Table.doCommand, which first hands the selected rows to the command. Everything else, events
 * included, passes to the wrapped command.
 */
class TableCommandProp extends AdminPropView
{
    int   m_status;
    Table m_table;

    public TableCommandProp(int status, IAdminProp cmd, Table table)
    {
        super(cmd);
        m_status = status;
        m_table  = table;
    }

    public IAdminProp getCommandProp()
    {
        return m_ap;
    }

    public Object getProp(int propId) throws PropertyException
    {
        if (propId == PR_RUN_RESULT)
            return m_table.doCommand(this);
        return super.getProp(propId);
    }
}
