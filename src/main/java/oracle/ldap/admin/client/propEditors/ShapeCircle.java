/*
 * Draws an oval, outlined or filled depending on the constructor flag, inside the box given by the
 * stored origin and size. During a drag, drawLast and drawNext draw the same full 0 to 360 degree
 * outline at the Rubberband's previous and current positions, leaving the stored origin unchanged.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

class ShapeCircle implements Shape{
	
	int x = 0, y = 0;
	int w = 0, h = 0;
	boolean fill_value;	
	private final int startAngle = 0;
	private final int endAngle = 360;
	Rubberband m_band;
	
	public ShapeCircle(boolean filled, Rubberband b){
		fill_value = filled;
		m_band = b;
	}

	public void paint(Graphics g){
		if(!fill_value)
			g.drawOval(x, y, w, h);
		else
			g.fillOval(x, y, w, h);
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
	 * The hit test uses the bounding box, not the oval itself. With x=10 and w=20, any mx from 10
	 * to 30 hits, but a my exactly on the top or bottom edge misses.
	 */
	public boolean isMouseOn(int mx, int my){
		return (x <= mx && mx <= x + w) 
				&& (y < my && my < y + h);
	}
	
	public boolean isDraggable(){
		return true;
	}
	
	public void drawLast(Graphics g){
		Point p = m_band.lastBounds();
		g.drawArc(p.x, p.y, w, h, startAngle, endAngle);		
	}	
	
	public void drawNext(Graphics g){
		Point p = m_band.bounds();
		g.drawArc(p.x, p.y, w, h, startAngle, endAngle);		
	}
}
