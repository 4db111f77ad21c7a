/*
 * Draws a node's label as text centered under the node, working out its position from the parent
 * node on every call. Its size comes from the font of m_parent.m_parent when there is one, and
 * otherwise is 10 px per character by 10 px. The setters do nothing, so the label cannot be placed
 * or sized on its own. Hit tests use that size at the computed position, and the rubberband
 * outlines use it at the band's points.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;

class NodeLabel implements Shape
{
    // The label
    Object label = null;

    // The label's parent
    GraphNode m_parent;

    // The parent's rubberband
    Rubberband m_band;

    public NodeLabel(Object o, GraphNode parent)
    {
        label = o;
        m_parent = parent;
        m_band =  m_parent.getCanvas().getRubberband();
    }

    public int getWidth()
    {
        Font fParent = m_parent.m_parent.getFont();

        if (fParent == null)
        {
            // With no font, a five-character label is 50 px wide.
            return label.toString().length() * 10;
        }

        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(fParent);
        if (fm == null)
        {
            return label.toString().length() * 10;
        }

        return fm.stringWidth(label.toString());
    }

    public int getHeight()
    {
        Font fParent = m_parent.m_parent.getFont();
        if (fParent == null)
        {
            return 10;
        }

        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(fParent);
        if (fm == null)
        {
            return 10;
        }

        // Font line height less 2 px.
        return fm.getHeight() - 2;
    }

    public Dimension getDimension()
    {
        return new Dimension(getWidth(), getHeight());
    }

    public void paint(Graphics g)
    {
        Point      pt = getOrigin();
        Font       font = m_parent.getCanvas().getFont();
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics (font);


        // label must be a String here, while the size methods accept any object through toString.
        // The baseline sits one ascent below the origin, so the text's top lines up with the
        // parent's bottom.
        g.drawString((String)label, pt.x, pt.y + fm.getAscent() );
    }

    public Point getOrigin()
    {
        Font       font = m_parent.getCanvas().getFont();
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics (font);

        // x centers the text under the parent. A parent at x 100 that is 32 wide with text 40 wide
        // gives x = 100 + (32 - 40) / 2 = 96, so wider text overhangs both sides equally.
        Point p = m_parent.getOrigin();
        Dimension dim = m_parent.getDimension();

        // Figure out the correct offset, so it appears
        // underneath the Icon

        int x = p.x + (dim.width - fm.stringWidth (label.toString() )) / 2;
        int y = p.y + dim.height;

        return new Point(x, y);
    }

    /**
     * Ignored; position always follows the parent.
     */
    public void setOrigin(Point o)
    {
    }

    public void setDimension(Dimension d)
    {
    }

    public void setOrigin(int x, int y)
    {
    }

    public void setDimension(int w, int h)
    {
    }

    public boolean isDraggable()
    {
        return true;
    }

    public boolean isMouseOn(int x, int y)
    {
        Point     p = getOrigin();
        Dimension d = getDimension();

        int x1 = p.x;
        int y1 = p.y;
        int w1 = d.width;
        int h1 = d.height;

        return (x1 <= x && x <= x1 + w1) &&
               (y1 <= y && y <= y1 + h1);
    }

    // draws the shape at last postion of the mouse
    public void drawLast(Graphics g)
    {
        // Outlines the label's size at the rubberband's last point; drawNext does the same at its
        // current point.
        Point     p  = m_band.lastBounds();
        Dimension d  = getDimension();

        int x1 = p.x;
        int y1 = p.y;
        int w1 = d.width;
        int h1 = d.height;

        g.drawRect(x1,y1,w1,h1);
    }

    // draws the shape at next position of the mouse
    public void drawNext(Graphics g)
    {
        Point     p = m_band.bounds();
        Dimension d = getDimension();

        int x1 = p.x;
        int y1 = p.y;
        int w1 = d.width;
        int h1 = d.height;

        g.drawRect(x1,y1,w1,h1);
    }
}
