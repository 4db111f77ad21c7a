package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Something drawn on a GraphCanvas: a node, its shape, label, port or gauge. drawLast and
 * drawNext draw its outline at the Rubberband's previous and current drag position.
 */
interface Shape
{
    public void paint(Graphics g);

    public Point getOrigin();
    public void setOrigin(Point p);
    public void setOrigin(int x, int y);

    public Dimension getDimension();
    public void setDimension(Dimension d);
    public void setDimension(int width, int height);

    /** True if the point lies on the shape. */
    public boolean isMouseOn(int x, int y);

    public boolean isDraggable();

    public void drawLast(Graphics g);
    public void drawNext(Graphics g);
}
