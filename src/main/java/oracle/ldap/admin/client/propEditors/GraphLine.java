package oracle.ldap.admin.client.propEditors;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * A line from a NodePort to the port named by the line object's PR_LINE_TO_PORT. The target port
 * is looked up on every paint, because nodes move and org chart children appear later; a line
 * whose target is not drawn is not painted.
 */
class GraphLine
{
    IAdminProp     m_lineObj;   // line properties
    NodePort       m_from;      // port the line starts at
    IAdminProp     m_toObj;     // port object the line ends at
    Color          m_color;     // line color
    Color          m_labelColor;
    GraphLineLabel m_label;

    public GraphLine(IAdminProp lineObj, NodePort fromPort)
    {
        m_lineObj = lineObj;
        m_from    = fromPort;
        try
        {
            m_toObj      = (IAdminProp) m_lineObj.getProp(IAdminProp.PR_LINE_TO_PORT);
            m_color      = (Color) m_lineObj.getProp(IAdminProp.PR_LINE_COLOR);
            m_labelColor = (Color) m_lineObj.getProp(IAdminProp.PR_LINE_LABEL_COLOR);
            m_label      = new GraphLineLabel(m_lineObj.getProp(IAdminProp.PR_LINE_LABEL), this);
        } catch (PropertyException e)
        {
            new ErrorAlert(AdminUtil.getFrame(m_from.getParent().getCanvas()), e);
        }
    }

    NodePort getToPort()
    {
        return (m_toObj == null) ? null : m_from.findPort(m_toObj);
    }

    // centre of a port
    static Point center(NodePort p)
    {
        Point o = p.getOrigin();
        return new Point(o.x + p.getDimension().width/2, o.y + p.getDimension().height/2);
    }

    public Point getStartPoint()
    {
        return center(m_from);
    }

    /** The centre of the target port, or the start point when it is not drawn. */
    public Point getEndPoint()
    {
        NodePort to = getToPort();
        return (to == null) ? getStartPoint() : center(to);
    }

    public void paint(Graphics g)
    {
        if (getToPort() == null)
            return;
        // The caller's color is restored after painting.
        Color c = g.getColor();
        Point sp = getStartPoint();
        Point ep = getEndPoint();
        if (m_color != null)
            g.setColor(m_color);
        g.drawLine(sp.x, sp.y, ep.x, ep.y);
        g.setColor(m_labelColor != null ? m_labelColor : c);
        if (m_label != null)
            m_label.paint(g);
        g.setColor(c);
    }
}
