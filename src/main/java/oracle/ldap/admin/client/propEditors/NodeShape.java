package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import oracle.ldap.admin.client.AdminUtil;

/**
 * Node shape painter.
 */
class NodeShape implements Shape
{
  Shape m_shapePainter = null;
  GraphNode m_parent;
  Rubberband m_band;
  boolean m_fillValue;
  String m_imageName;
  Image m_image;

  /**
   * Constructor
   */
  public NodeShape(int shape, int fill, GraphNode p)
  {
    // The parent's canvas must already exist, because both the rubber band and image loading come
    // from it.
    m_parent = p;
    m_band = m_parent.getCanvas().getRubberband();

    // image name
    m_imageName = m_parent.getImage();

    // image
    if (m_imageName != null)
      m_image = AdminUtil.loadImage(m_imageName, m_parent.getCanvas());

    // 1 is solid fill
    if (fill == 1)
      m_fillValue = true;
    else
      m_fillValue = false;

    // default is no shape
    switch (shape)
    {
    // These shape codes match NodePort's: 1 is rectangle, 2 is oval.
    case 1: // rectangle
      m_shapePainter = new ShapeRect(m_fillValue, m_band);
      break;
    case 2: // oval
      m_shapePainter = new ShapeCircle(m_fillValue, m_band);
      break;
    // Code 3 falls back to a rectangle when there is no image name or loading returned null.
    case 3: // image
      // if image exists then let us show image
      // otherwise default to rectangle
      if (m_image != null)
	m_shapePainter = new ShapeImage(m_fillValue, m_band, m_image, m_parent);
      else
	m_shapePainter = new ShapeRect(m_fillValue, m_band);
      break;
    // Any other code, including 0, gets ShapeNone, which also needs the parent.
    default:
      m_shapePainter = new ShapeNone(m_fillValue, m_band, m_parent);
      break;
    }

  } // end of constructor

  /**
   * Get the parent of the node
   * @return GraphNode 
   */
  public GraphNode getParent()
  {
    return m_parent;
  }

  /**
   * Get the shape of the node
   * @return Shape
   */
  public Shape getShape()
  {
    return m_shapePainter;
  }

  /**
   * paints the shape
   * @param g
   */
  public void paint(Graphics g)
  {
    // Every branch of the constructor switch assigns m_shapePainter, so these delegations never
    // see null.
    m_shapePainter.paint(g);
  }

  /**
   * Get the orgin value
   * @return Point
   */
  public Point getOrigin()
  {
    return m_shapePainter.getOrigin();
  }

  /**
   * Get the dimension
   * @return Dimension
   */
  public Dimension getDimension()
  {
    return m_shapePainter.getDimension();
  }

  /**
   * Set the orgin value
   * @param p Point
   */
  public void setOrigin(Point p)
  {
    m_shapePainter.setOrigin(p);
  }

  /**
   * Set the dimension
   * @param d Dimension
   */
  public void setDimension(Dimension d)
  {
    m_shapePainter.setDimension(d);
  }

  /**
   * Set the orgin value
   * @param x Origin X
   * @param y Origin Y
   */
  public void setOrigin(int x, int y)
  {
    m_shapePainter.setOrigin(x, y);
  }

  /**
   * Set the dimension
   * @param x Dimension X
   * @param y Dimension Y
   */
  public void setDimension(int x, int y)
  {
    m_shapePainter.setDimension(x, y);
  }

  /**
   * Is mouse on 
   * @param x Point X
   * @param y Point Y
   * @return boolean
   */
  public boolean isMouseOn(int x, int y)
  {
    return m_shapePainter.isMouseOn(x, y);
  }

  /**
   * Draggable or not
   * @return boolean
   */
  public boolean isDraggable()
  {
    return m_shapePainter.isDraggable();
  }

  /**
   * Draw last shape 
   * @param g Graphics
   */
  public void drawLast(Graphics g)
  {
    m_shapePainter.drawLast(g);
  }

  /**
   * Draw next shape 
   * @param g Graphics
   */
  public void drawNext(Graphics g)
  {
    m_shapePainter.drawNext(g);
  }

} // end of NodeShape
