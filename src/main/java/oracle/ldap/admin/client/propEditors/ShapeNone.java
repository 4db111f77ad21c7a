/*
 * Defines a shape with no body of its own: painting does nothing and the size setters are ignored,
 * so its extent is taken from the parent GraphNode's label. Hit tests and the drag outlines use
 * the label's dimension, with the stored origin as the top-left corner. The outlines are drawn at
 * the Rubberband's previous and current positions.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

class ShapeNone implements Shape{	
	int x = 0, y = 0;

	boolean fill_value;	
	Rubberband m_band;


	GraphNode m_parent;
	
	public ShapeNone(boolean filled, Rubberband b, GraphNode parent){
		fill_value = filled;
		m_band = b;
		m_parent = parent;
	}

	public void paint(Graphics g){
		return;
	}
	
	public Point getOrigin(){
		return new Point(x,y);
	}

	public void setOrigin(Point p){
		this.x = p.x;
		this.y = p.y;
	}
	
	public void setOrigin(int x, int y){
		this.x = x;
		this.y = y;
	}
	
	public void setDimension(Dimension d){
		return;
	}
	
	public void setDimension(int width, int height){
		return;
	}

	public Dimension getDimension(){
		// The reported height is 0 and the width is the label's, while isMouseOn and the drag
		// outlines still use the label's full height.
		return new Dimension(m_parent.getLabel().getWidth(), 0);
	}

	public boolean isMouseOn(int mx, int my){
		Dimension d = m_parent.getLabel().getDimension();
		int w = d.width;
		int h = d.height;		
		return (x <= mx && mx <= x + w) 
				&& (y < my && my < y + h);
	}
	
	public boolean isDraggable(){
		return true;
	}
	
	public void drawLast(Graphics g){
		Point p = m_band.lastBounds();
		Dimension d = m_parent.getLabel().getDimension();
		int w = d.width;
		int h = d.height;
		g.drawRect(p.x, p.y, w, h);		
	}	
	
	public void drawNext(Graphics g){
		Point p = m_band.bounds();
		Dimension d = m_parent.getLabel().getDimension();
		int w = d.width;
		int h = d.height;
		g.drawRect(p.x, p.y, w, h);		
	}
}
