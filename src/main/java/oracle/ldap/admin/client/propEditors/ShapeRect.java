/*
 * Draws a rectangle, outlined or filled depending on the constructor flag, at the stored origin
 * and size. During a drag, drawLast and drawNext outline the same size at the Rubberband's
 * previous and current positions, leaving the stored origin unchanged.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

class ShapeRect implements Shape{
	
	int x = 0, y = 0;
	int w = 0, h = 0;
	boolean fill_value;	
	Rubberband m_band;
	
	public ShapeRect(boolean filled, Rubberband b){
		fill_value = filled;
		m_band = b;
	}

	public void paint(Graphics g){
		if(!fill_value)
			g.drawRect(x, y, w, h);
		else
			g.fillRect(x, y, w, h);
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
		h = d.height;
		w = d.width;
	}
	
	public void setDimension(int width, int height){
		h = height;
		w = width;
	}

	public Dimension getDimension(){
		return new Dimension(w,h);
	}

	/**
	 * All four edges count as hits. With x=5 and w=10, any mx from 5 to 15 is inside.
	 */
	public boolean isMouseOn(int mx, int my){
		return (x <= mx && mx <= x + w) && (y <= my && my <= y + h);
	}
	
	public boolean isDraggable(){
		return true;
	}
	
	public void drawLast(Graphics g){
		Point p = m_band.lastBounds();
		g.drawRect(p.x, p.y, w, h);		
	}	
	
	public void drawNext(Graphics g){
		Point p = m_band.bounds();
		g.drawRect(p.x, p.y, w, h);		
	}
}
