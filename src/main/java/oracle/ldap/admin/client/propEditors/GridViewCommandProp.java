package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * A button command of a GridView that carries a status (2687264). Reading its result
 * (PR_RUN_RESULT, 4784643) goes through GridView.doCommand, which runs the save, cancel, revert,
 * update or rebuild the status bits ask for around the command. Everything else, events
 * included, passes to the wrapped command.
 */
class GridViewCommandProp extends AdminPropView
{
    int      m_status;
    GridView m_gv;

    public GridViewCommandProp(Integer status, IAdminProp cmd, GridView gv)
    {
        super(cmd);
        m_gv = gv;
        setStatus(status);
    }

    public IAdminProp getCommandProp()
    {
        return m_ap;
    }

    /** Wraps another command; the event forwarding moves to it. */
    public void setCommandProp(IAdminProp cmd)
    {
        m_ap.removeAdminPropertyChangeListener(this);
        m_ap = cmd;
        if (m_adminPropertyChangeListener != null && m_adminPropertyChangeListener.size() != 0)
            m_ap.addAdminPropertyChangeListener(this);
    }

    public int getStatus()
    {
        return m_status;
    }

    public void setStatus(Integer status)
    {
        m_status = (status == null) ? 0 : status.intValue();
    }

    public Object getProp(int propId) throws PropertyException
    {
        if (propId == PR_RUN_RESULT)
            return m_gv.doCommand(this);
        return super.getProp(propId);
    }
}
