/*
 * Draws an Image at the stored origin, scaled to the stored width and height, with the parent
 * GraphNode's canvas as the image observer. The size comes from the image itself whenever one is
 * present. initDimension runs before painting, hit tests, size queries and drag outlines, so a
 * size that is unknown at first is filled in once the image reports it. Drag outlines are
 * rectangles at the Rubberband's previous and current positions.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

class ShapeImage implements Shape{
	
	int x = 0, y = 0;
	int w = 0, h = 0;
	Rubberband m_band;
	Image m_image;
	GraphNode m_parent;
	
	public ShapeImage(boolean filled, Rubberband b, Image i, GraphNode parent){
		m_parent = parent;
		m_band = b;
		m_image = i;
	}

	public void paint(Graphics g){		
		initDimension();
		if(m_image != null)
			g.drawImage(m_image, x, y, w, h, m_parent.getCanvas());
	}
	
	/*
	 * Always asks for further updates of the image.
	 */
	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height){
		return true;
	}

	public Image getImage(){
		return m_image;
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
		this.setDimension(d.width, d.height);						
	}
	
	public void setDimension(int width, int height){
		// Explicit sizes apply only when there is no image. Otherwise they are ignored and the
		// image's own size is read, which AWT reports as -1 until the image has loaded.
		if(m_image == null){
			h = height;
			w = width;
		}else{
			h = m_image.getHeight(m_parent.getCanvas());
			w = m_image.getWidth(m_parent.getCanvas());
		}		
	}

	/**
	 * The image size is fetched only while either side is still zero or not yet known, so a size already set is
	 * kept.
	 */
	public void initDimension(){
		if((w <= 0 || h <= 0) && m_image != null){
			h = m_image.getHeight(m_parent.getCanvas());
			w = m_image.getWidth(m_parent.getCanvas());	
		}
	}
	
	public Dimension getDimension(){
		initDimension();
		return new Dimension(w, h);
	}

	public boolean isMouseOn(int mx, int my){
		initDimension();
		return (x <= mx && mx <= x + w) 
				&& (y <= my && my <= y + h);
	}
	
	public boolean isDraggable(){
		return true;
	}
	
	public void drawLast(Graphics g){
		Point p = m_band.lastBounds();
		initDimension();
		g.drawRect(p.x, p.y, w, h);		
	}	
	
	public void drawNext(Graphics g){
		Point p = m_band.bounds();
		initDimension();
		g.drawRect(p.x, p.y, w, h);		
	}
	
}
