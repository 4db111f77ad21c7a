package oracle.ldap.admin.client.propEditors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * A connection point drawn on the edge of a GraphNode as an 8x8 shape. It owns the GraphLines that
 * start from it.
 */
class NodePort implements Shape
{
  GraphNode m_parent;		// Node parent 
  IAdminProp m_portObj;		// property

  Vector m_lines;		// outgoing lines
  IAdminProp[] m_items;		// IAdminProp list for the lines.
  Point m_origin;		// NodePort origin
  Dimension m_dim;		// NodePort dimension
  String m_name;		// NodePort name
  Color m_color;		// NodePort Color

  int m_order;			// NodePort order
  int m_placement;		// NodePort placement
  int m_shape;			// NodePort shape
  int m_fill;		// NodePort fill value

  private final int port_width = 8;	// width 
  private final int port_height = 8;	// height 
  boolean isExpanded = false;

  // constructor
  public NodePort(IAdminProp portObj, GraphNode parent)
  {
    m_items = null;
    m_lines = new Vector(); // outgoing lines
    m_origin = new Point(0,0);
    m_dim = null;
    m_name = null;		// NodePort name
    m_color = null;		// NodePort Color

    m_portObj = portObj;	// object
    m_parent = parent;		// parent

    // Get name, color, order, placement, shape, fill
    try
    {
      // name
      m_name = (String) m_portObj.getProp(IAdminProp.PR_PORT_NAME);

      // color
      m_color = (Color)
	m_portObj.getProp(IAdminProp.PR_PORT_COLOR);

      // Order
      Integer iObj = (Integer) m_portObj.getProp(IAdminProp.PR_PORT_ORDER);
      // Order defaults to 1 when the property is absent.
      if (iObj != null)
	m_order = iObj.intValue();
      else
	m_order = 1;

      // placement, bottom by default
      iObj = (Integer) m_portObj.getProp(IAdminProp.PR_PORT_PLACEMENT);
      // The default placement is 4, which recalcOrigin treats as the bottom edge.
      if (iObj != null)
	m_placement = iObj.intValue();
      else
	m_placement = 4;

      // shape, rectangle by default
      iObj = (Integer) m_portObj.getProp(IAdminProp.PR_PORT_SHAPE);
      if (iObj != null)
	m_shape = iObj.intValue();
      else
	m_shape = 1;

      // fill, solid by default
      iObj = (Integer) m_portObj.getProp(IAdminProp.PR_PORT_DISPLAY);
      if (iObj != null)
	m_fill = iObj.intValue();
      else
	m_fill = 1;

    } catch (PropertyException e)
    {
      // If a read throws, the fields after it keep Java defaults (0 or null), not the fallbacks
      // above. For example, the shape stays 0 and paint then draws nothing.
      new ErrorAlert(AdminUtil.getFrame(m_parent.getCanvas()), e);      
    }
  }

  // set the color
  public void setColor(Color newcolor)
  {
    m_color = newcolor;
  }

  // Get name
  public String getName()
  {
    return m_name;
  }

  // Get orgin
  public Point getOrigin()
  {
    return m_origin;
  }

  // Get dimension and return it with given values
  public Dimension getDimension()
  {
    // Always 8x8, whatever the parent's size. setDimension is a no-op, so it cannot be resized.
    return new Dimension(port_width, port_height);
  }

  // Set Origin
  public void setOrigin(Point newOrigin)
  {
    // This stores the caller's Point itself. The int overload and recalcOrigin then write into
    // that same object.
    m_origin = newOrigin;
  }

  // Set Origin
  public void setOrigin(int x, int y)
  {
    m_origin.x = x;
    m_origin.y = y;
  }

  // Set Dimension
  public void setDimension(Dimension newDim)
  {
  }

  // Set Dimension
  public void setDimension(int newX, int newY)
  {
  }

  public boolean isMouseOn(int x, int y)
  {
    // Both edges are inclusive, so the hit area is 9x9 pixels.
    if (m_origin.x <= x && x <= (m_origin.x + port_width) &&
	m_origin.y <= y && y <= (m_origin.y + port_height))
      return true;

    return false;
  }

  public boolean isDraggable()
  {
    return false;
  }

  public void drawLast(Graphics g)
  {
    // override
  }

  public void drawNext(Graphics g)
  {
    // override
  }

  public boolean isExpanded()
  {
    return isExpanded;
  }

  public void setState(boolean state)
  {
    isExpanded = state;
  }

  // Get lines
  public Vector getLines()
  {
    return m_lines;
  }

  /**
   * Find a port for a given IAdminProp
   * @param p porp
   * @return NodePort
   */
  public NodePort findPort(IAdminProp p)
  {
    return m_parent.findPort(p);
  }

  /**
   * Find a port for a given IAdminProp
   * @param p porp
   * @return NodePort
   */
  public NodePort findNodePort(IAdminProp p)
  {
    // Matches by identity, not equals().
    if (p == m_portObj)
      return this;
    else
      return null;
  }

  // get placement
  public int getPlacement()
  {
    return m_placement;
  }

  // get parent
  public GraphNode getParent()
  {
    return m_parent;
  }

  // get object
  public Object getObject()
  {
    return m_portObj;
  }

  // set up toolbar
  public void setupToolbar (int m_level)
  {
  }

  /** Sets the object being viewed by this editor to a new object.
    * @param edObject the AD object to be edited  
    * @return true if the old edit object has changed. false, otherwise.
    */
  public boolean setObject(Object edObject)
  {
    return false;
  }

  public int getEditorType()
  {
    return IAdminProp.STATUS_USE_GRAPH_VIEW;
  }

  // Register a given line with this NodePort
  public void addLines(GraphLine l)
  {
    m_lines.addElement(l);
  }

  // Remove a given line from this NodePort
  public void removeLines(GraphLine l)
  {
    m_lines.removeElement(l);
  }

  // Remove Lines
  public void removeLines()
  {
    m_lines.removeAllElements();
  }
    
  // create lines for this NodePort
  public void createLines()
  {
    try
    {
      // Lines are appended without clearing m_lines, so calling this twice duplicates them unless
      // removeLines() runs first. If getProp throws, m_items keeps whatever it held before.
      m_items = (IAdminProp []) 
	m_portObj.getProp(IAdminProp.PR_PORT_LINE_LIST);
    } catch (PropertyException e)
    {
      new ErrorAlert(AdminUtil.getFrame(m_parent.getCanvas()), e);      
    }
    // create lines with each property
    if (m_items != null)
    {
      for(int aj=0; aj < m_items.length; aj++)
      {
	GraphLine newline = new GraphLine(m_items[aj], this);
	m_lines.addElement(newline);
      }
    }
  }

  // recalculate Origin after a move or something
  public Point recalcOrigin(Point orgn, int cnt, int lc, int fd)
  {
    // calculate the orgin to put it in the middle/center
    Point parentO = m_parent.getOrigin();
    // This holds the parent's dimension, not the port's.
    m_dim = m_parent.getDimension();

    // based on paralemnt's dimension, origin and items
    // setup origin of this port
    switch (m_placement)
    {
    case 1: // right
      orgn.x = parentO.x + m_dim.width;
      // Ports are spaced by integer division, so cnt must be nonzero. For example, height 60, cnt
      // 3, lc 1 gives y = parent.y + 20 - 4 = parent.y + 16. The -4 centres the 8-pixel port on
      // that point.
      orgn.y = parentO.y + ((m_dim.height/cnt)*lc) - 4;
      break;
    case 2: // left
      // The -8 puts the whole port just outside the parent's left border.
      orgn.x = parentO.x - 8;
      orgn.y = parentO.y + ((m_dim.height/cnt)*lc) - 4;
      break;
    case 3: // top
      orgn.x = parentO.x + ((m_dim.width/cnt)*lc) - 4;
      orgn.y = parentO.y - 8;
      break;
    case 4: // bottom
      orgn.x = parentO.x + ((m_dim.width/cnt)*lc) - 4;
      // fd plus 2 pushes the port below the parent's bottom edge.
      orgn.y = parentO.y + m_dim.height + fd + 2;
      break;
    // An unknown placement leaves orgn untouched, but it is still copied into m_origin below.
    default:
    }
      
    m_origin.x = orgn.x;
    m_origin.y = orgn.y;
      
    return orgn;  
  }

  // paint the port
  public void paint(Graphics g)
  {
    // The caller's color is restored after painting.
    Color c = g.getColor();
    if (m_color != null)
      g.setColor(m_color);
    // Only fill 2 draws an outline; every other fill value is solid. Shapes other than 1 and 2
    // draw nothing.
    if (m_fill == 2) // empty
    {
      if (m_shape == 2) // oval
	g.drawOval(m_origin.x, m_origin.y, port_width, port_height);
      else
      if (m_shape == 1) // rectangle
	g.drawRect(m_origin.x, m_origin.y, port_width, port_height);
    }
    else
    {
      if (m_shape == 2) // oval
	g.fillOval(m_origin.x, m_origin.y, port_width, port_height);
      else
      if (m_shape == 1) // rectangle
	g.fillRect(m_origin.x, m_origin.y, port_width, port_height);
    }

    if (m_color != null)
      g.setColor(c);
  }

}
