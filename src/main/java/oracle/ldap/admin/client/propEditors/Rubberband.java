package oracle.ldap.admin.client.propEditors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Drags the outline of a Shape across a component. The outline is drawn in XOR mode, so drawing
 * it a second time at the same place erases it. bounds() is the current drag position and
 * lastBounds() the previous one; the shapes draw their outlines there.
 */
class Rubberband
{
    Component m_comp;
    Shape     m_shape;
    Point     m_anchor = new Point(0, 0);
    Point     m_last   = new Point(0, 0);
    Point     m_end    = new Point(0, 0);
    boolean   m_drawn  = false;  // an outline is showing at m_end

    public Rubberband(Component comp)
    {
        m_comp = comp;
    }

    /** Starts a drag of the shape at the point. */
    public void anchor(Point p, Shape s)
    {
        m_shape  = s;
        m_anchor = new Point(p);
        m_last   = new Point(p);
        m_end    = new Point(p);
        m_drawn  = false;
    }

    /** Moves the outline to the point. */
    public void stretch(Point p)
    {
        m_last = m_end;
        m_end  = new Point(p);
        Graphics g = xorGraphics();
        if (g == null)
            return;
        if (m_drawn)
            m_shape.drawLast(g);
        m_shape.drawNext(g);
        m_drawn = true;
        g.dispose();
    }

    /** Ends the drag at the point and erases the outline. */
    public void end(Point p)
    {
        if (m_drawn)
        {
            m_last = m_end;
            Graphics g = xorGraphics();
            if (g != null)
            {
                m_shape.drawLast(g);
                g.dispose();
            }
            m_drawn = false;
        }
        m_last = m_end;
        m_end  = new Point(p);
    }

    public Point getAnchor() { return m_anchor; }
    public Point getEnd()    { return m_end; }

    /** The current drag position. */
    public Point bounds()     { return m_end; }

    /** The previous drag position. */
    public Point lastBounds() { return m_last; }

    Graphics xorGraphics()
    {
        if (m_shape == null)
            return null;
        Graphics g = m_comp.getGraphics();
        if (g != null)
            g.setXORMode(m_comp.getBackground() != null ? m_comp.getBackground() : Color.white);
        return g;
    }
}
