/*
 * Draws an interactive diagram of the admin objects in the property object's graph node list, and
 * lets the user move, open and expand them with the mouse. The constructor reads the node list,
 * title, layout type and background image from the property object. It builds one GraphNode per
 * item and lets a GraphLayout, which shares the node vector, set their positions. A mouse press
 * picks a node body, port or gauge and anchors the Rubberband; a drag stretches it, and a release
 * moves the chosen shape and resizes the panel. Property-change events for the node list rebuild
 * the nodes and rerun the layout.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.CommandPopupMenu;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
* Panel holding the Tree Diagram of Oracle Objects
*/

class GraphCanvas  extends AdminPanel
  implements MouseListener,
    AdminPropertyChangeListener, MouseMotionListener, IEditor {
  GraphView		m_parent;
  IAdminProp	m_ap;
  GraphLayout	m_layout;
  GraphTitle	m_graphTitle;
  Rubberband	m_rband;

  /**
   * This is the same Vector object that GraphLayout holds a reference to, so it is cleared and
   * refilled in place rather than replaced.
   */
  Vector		m_nodes = new Vector();

  IAdminProp[]	n_items = null;
  String		m_title;

  GraphNode	m_gNode;
  NodePort	m_gPort;
  NodeGauge	m_gGauge;
  Shape		gShape;
  
  /**
   * Holds the press point and the dragged object's origin at press time. For gauges it also holds
   * the parent node's origin and size. All of these are set in mousePressed and read in
   * mouseDragged and mouseReleased.
   */
  int startx,
      starty,
      objectx,
      objecty,
      parentx,
      parenty,
      height, 
      width;

  /**
   * These record which kind of object the current press hit; mouseReleased clears all three.
   */
  boolean	m_mouseOnNode;
  boolean	mouseOnGauge;
  boolean	mouseOnPort = false;
  boolean   isGaugeMovable = true;
  
  String		m_image;
  Image		m_bgImage = null;

  public GraphCanvas(IAdminProp ap, GraphView parent) {
    m_ap = ap;
    m_parent = parent;

    // Each property is read in its own try, so a failure only raises an alert; the field stays
    // null or at its default and construction goes on.
    try {
      n_items = (IAdminProp[])m_ap.getProp(IAdminProp.PR_GRAPH_NODE_LIST);
    }
    catch (PropertyException e)
    {
      new ErrorAlert (AdminUtil.getFrame(this),  e);
    }
    try {
      m_title = (String)m_ap.getProp(IAdminProp.PR_GRAPH_TITLE);
    }
    catch (PropertyException e)
    {
      new ErrorAlert (AdminUtil.getFrame(this),  e);
    }
    // Defaults to 1, the box layout, when the property is absent or cannot be read.
    int layoutType = 1;
    try {
      Integer i = (Integer)m_ap.getProp(IAdminProp.PR_GRAPH_LAYOUT);
      if (i != null)
	    layoutType = i.intValue();
    }
    catch (PropertyException e)
    {
      new ErrorAlert (AdminUtil.getFrame(this),  e);
    }
    // Created before createNodes fills m_nodes, so the layout pass run by its constructor sees an
    // empty vector; real nodes are positioned by later doLayout calls, such as the one in
    // adminPropertyChange.
    m_layout = new GraphLayout(this, layoutType);

    try {
      m_image = (String)m_ap.getProp(IAdminProp.PR_GRAPH_IMAGE);
    }
    catch (PropertyException e)
    {
      new ErrorAlert (AdminUtil.getFrame(this),  e);
    }

    m_rband = new Rubberband(this);
    createNodes();

    if (m_title!=null)
      m_graphTitle = new GraphTitle(m_title,  this);

    // Add ourselves to as a MouseListener
    addMouseListener(this);
    addMouseMotionListener(this);
    AdminUtil.addAdminPropertyChangeListener(m_ap, this);
    // Set the initial size of the panel
    super.setSize(680, 620);
    repaint();
  }

  //  Create Nodes Code
  private void createNodes() {
    // Cleared in place rather than reallocated, because GraphLayout keeps a reference to this
    // vector.
    if (m_nodes.size() > 0)
      m_nodes.removeAllElements();

    repaint();

    // With no items the canvas keeps an empty node list and draws no nodes.
    if (n_items == null)
      return;

    for (int i = 0; i < n_items.length; i++)
    {
      GraphNode tn = new GraphNode(n_items[i], this);
      m_nodes.addElement(tn);
    }

    // org chart layout creates lines when a port is clicked
    if (m_layout.getType() != 2)
      createLines();
  }

  // Create lines code
  private void createLines() {
    for (int i = 0; i < m_nodes.size(); i++)
    {
      GraphNode gn = (GraphNode)m_nodes.elementAt(i);
      gn.createLines();
    }
  }

  // Find the Node for an object
  public GraphNode findNode(Object item) {

    for (int i = 0; i < m_nodes.size(); i++)
    {
      // A String is matched against node names. Any other object is compared with equals against
      // the item at the same index, which lines up because createNodes adds one node per n_items
      // entry in order.
      if (item instanceof String) {
        if (item.equals(((GraphNode)m_nodes.elementAt(i)).getName()))
          return (GraphNode)m_nodes.elementAt(i);
      }
      else
      {
        if (n_items[i].equals((IAdminProp)item))
          return (GraphNode)m_nodes.elementAt(i);
      }
    }
    return null;
  }

  // Find the port of any node that holds the given item
  public NodePort findPort(IAdminProp item) {
    // Asks every port of every node to search for the item and returns the first hit; returns null
    // when no port holds it.
    for (int i = 0; i < m_nodes.size(); i++)
    {
      Vector v = new Vector();
      GraphNode gn = (GraphNode)m_nodes.elementAt(i);
      v = gn.getPorts();
      for (int ii=0; ii < v.size(); ii++) {
          NodePort gp = ((NodePort)v.elementAt(ii)).findNodePort(item);
          if (gp != null)
            return gp;
      }
    }
    return null;
  }

  // Request for the list of all the GraphNodes
  public Vector getNodes() {
    return m_nodes;
  }

  // Get only top level nodes
  public Vector getTopLevelNodes() {
    // Nodes come back in n_items order, each matched by identity between the item and the node's
    // object; returns null when no items were loaded.
    if (n_items == null)
      return null;
    Vector rs = new Vector();
    for (int i = 0; i < n_items.length; i++)
    {
      int size = m_nodes.size();
      for (int j = 0; j < size; j++)
      {
        GraphNode gn = (GraphNode)m_nodes.elementAt(j);
        if (gn.getObject() == n_items[i])
        {
          rs.addElement(gn);
          break;
        }
      }
    }
    return rs;
  }

  // Returns the Rubber Band Object
  public Rubberband getRubberband() {
    return m_rband;
  }

  // Returns the Layout Type
  public int getLayoutType() {
    return m_layout.getType();
  }

  // Image of the Graph
  public Image getImage() {
    return m_bgImage;
  }

  // ImageObserver imageUpdate method
  public boolean imageUpdate(Image img, int infoflags, int x, int y,  int width, int height)
  {
     // Returning true tells AWT to keep delivering image updates; no repaint is requested here.
     return true;
  } 

  public void paint(Graphics g) {
    // The background image is loaded lazily, on the first paint that has an image name but no
    // loaded image.
    if ((m_image != null) && (m_bgImage == null))
      m_bgImage = AdminUtil.loadImage(m_image,  this);
    Rectangle b = getBounds();

    if (m_bgImage != null)
      g.drawImage(m_bgImage, b.x, b.y, b.width, b.height, this);

    if (m_graphTitle != null)
      m_graphTitle.paint(g);

    // Drawn in layers: all node bodies, then all ports, then all lines. Lines therefore appear
    // over ports, and ports over nodes.
    for (int i = 0; i < m_nodes.size(); i++)
       ((GraphNode)m_nodes.elementAt(i)).paint(g);

    for (int i = 0; i < m_nodes.size(); i++) {
       Vector v = ((GraphNode)m_nodes.elementAt(i)).getPorts();
       for (int ii=0; ii < v.size(); ii++)
          ((NodePort)v.elementAt(ii)).paint(g);

    }

    for (int i = 0; i < m_nodes.size(); i++) {
       Vector v = ((GraphNode)m_nodes.elementAt(i)).getPorts();
       for (int ii=0; ii < v.size(); ii++) {
          Vector w = ((NodePort)v.elementAt(ii)).getLines();
          for (int iii=0; iii < w.size(); iii++)
             ((GraphLine)w.elementAt(iii)).paint(g);
       }
    }
  }

  public void resizeToPreferredSize()
  {
    Dimension d = getPreferredSize();
    setSize(d.width, d.height);
  }

  public Color getBackground()
  {
    return super.getBackground();
  }

  // the new size of the drawing surface.
  public Dimension getPreferredSize()
  {
    // The bounds start at 0, so the minimum only moves for a node left of or above the origin, and
    // then it takes a 20-pixel margin.
    int minx=0;
    int miny=0;
    int maxx=0;
    int maxy=0;
    for (int i = 0; i < m_nodes.size(); i++) {
      GraphNode gn = (GraphNode)m_nodes.elementAt(i);
      Point o = gn.getOrigin();
      Dimension d = gn.getDimension();
      int w = d.width;
      int h = d.height;

      int labelWidth = gn.getLabelWidth();
      // A label wider than the node body widens the space the node needs.
      if (w < labelWidth)
        w = labelWidth;

      if (minx > o.x)
        minx = o.x-20;
      if  (miny > o.y)
        miny = o.y-20;
      // Example: a node at (100,50), 60x30 with an 80-pixel label, gives maxx=200 and maxy=100.
      if (maxx < (o.x+w+20))
        maxx = o.x+w+20;
      if (maxy < (o.y+h+20))
        maxy = o.y+h+20;
    }
    int width = maxx - minx;
    int height = maxy - miny;

    // The drawing surface is never smaller than the enclosing GraphView.
    Dimension parentSize = m_parent.getSize();
    if (width < parentSize.width)
      width = parentSize.width;
    if (height < parentSize.height)
      height = parentSize.height;

    // Shift nodes with negative coordinates back into view
    if (minx<0 || miny<0)
    {
      for (int i = 0; i < m_nodes.size(); i++)
      {
        GraphNode gn = (GraphNode)m_nodes.elementAt(i);
        Point o = gn.getOrigin();
        gn.setOrigin(o.x-minx, o.y-miny);
      }
      // Adjust size of Panel
      Rectangle b = getBounds();
      b.x += minx;
      b.y += miny;
      b.width = width;
      b.height = height;
      setBounds(b);
    }
    // Continuing the example above inside a 680x620 parent, the result is 720x660.
    return new Dimension(width+40, height+40);
  }

  public void mouseClicked(java.awt.event.MouseEvent e) {
  }

  // MouseListener Interface Methods
  public void mousePressed(java.awt.event.MouseEvent e) {
	
	 // Nodes are tested in vector order. For each node the body is checked, then its ports, then
	 // its gauges, and the first hit handles the press and returns.
	 startx = e.getX();
     starty = e.getY();
    
    for (int i = 0; i < m_nodes.size(); i++)
    {
      m_gNode = (GraphNode)m_nodes.elementAt(i);
      IAdminProp ap = (IAdminProp)m_gNode.getObject();
      if (m_gNode.isMouseOn(startx, starty))
      {
        // A right press sets the meta bit of getModifiers() (newer Java's isMetaDown() reads only
        // the meta key).
        if ((e.getModifiers() & java.awt.event.InputEvent.META_MASK) != 0) {
          // The popup is only added and shown when the object supplies at least one command.
          CommandPopupMenu popupMenu = new CommandPopupMenu(ap);
          if (popupMenu.getItemCount() > 0)
          {
            add(popupMenu);
            popupMenu.show(this, startx,  starty);
          }
        }
        else if ((e.getClickCount() == 2) && (m_gNode.getCanEdit()))
        {
          // A double-click on an editable node opens the node's expand object if it has one,
          // otherwise the node's own object. A failed lookup falls back to the node object without
          // an alert.
          IAdminProp nap = null;
          try {
            nap = (IAdminProp)ap.getProp(IAdminProp.PR_NODE_EXPAND_OBJECT);
          }
          catch (PropertyException ex2) {}

          if (nap != null)
            AdminUtil.editStandalone(nap,  null,  this);
          else
            AdminUtil.editStandalone(ap,  null,  this);
        }
        else
        {
          // A plain press starts a drag: the rubberband is anchored at the node's origin with the
          // node's shape.
          m_mouseOnNode = true;
          gShape = m_gNode.getShape();
          objectx = m_gNode.getOrigin().x;
          objecty = m_gNode.getOrigin().y;
          m_rband.anchor(new Point(objectx,objecty), gShape);
        }
      return;
      }
      else
      {
        Vector v = m_gNode.getPorts();
        for (int ii=0; ii < v.size(); ii++) {
	      if (((NodePort)v.elementAt(ii)).isMouseOn(startx, starty))
          {
            m_gPort = (NodePort)v.elementAt(ii);
            IAdminProp iap = (IAdminProp)m_gPort.getObject();
            mouseOnPort = true;
            // In the org chart layout (type 2), a port click draws that port's children and builds
            // its lines, which createNodes skipped for this layout.
            if (m_layout.getType() == 2)
            {
              m_gNode.drawChildren(iap, m_layout.getType(), m_gPort);
              Vector ch = m_gNode.getChildren();
              for (int j = 0; j < ch.size(); j++) 
              {
                GraphNode child = (GraphNode)ch.elementAt(j);
	            m_gPort.createLines();
              }
            }
	      return;
          }
        }
      }
      // Determine if mouse is over a gauge
      Vector v = m_gNode.getGauges();
      for (int ii=0; ii < v.size(); ii++)
      {
        m_gGauge = (NodeGauge)v.elementAt(ii);
	    if (m_gGauge.isMouseOn(startx, starty))
        {
		  // mouse is ON Label
          mouseOnGauge = true;	
          objectx = m_gGauge.getOrigin().x;
          objecty = m_gGauge.getOrigin().y;
		  m_rband.anchor(new Point(objectx,objecty), m_gGauge);
          // The parent's origin and size are kept so that drag and release can hold the gauge
          // within 50 pixels of the parent box.
          parentx = m_gGauge.getParent().getOrigin().x;
          parenty = m_gGauge.getParent().getOrigin().y;
          width = m_gGauge.getParent().getDimension().width;
          height = m_gGauge.getParent().getDimension().height;
          return;
        }
      }
    }
  }

  public void mouseReleased(java.awt.event.MouseEvent e)
  {
    if (m_mouseOnNode || mouseOnGauge)
    {
      int x = e.getX();
      int y = e.getY();

      //Making sure the label doesn't go  beyond 50pix from parent
      if (mouseOnGauge) 
      {
        // The clamp applies to the pointer, not to the gauge origin. With parentx=100 and
        // width=60, x=250 is 90 pixels past the right edge and becomes 210.
        if (parentx - x > 50)
           x = parentx - 50;
        if (x - parentx - width > 50)
           x = parentx + width + 50;
        if (parenty - y > 50)
          y = parenty - 50;
        if (y - parenty - height > 50)
         y = parenty + height + 50;
      }

      // The end point is the object's original origin plus the pointer's offset since the press.
      m_rband.end(new Point(objectx+x-startx, objecty+y-starty));

      if (NavigatorFrame.DEBUG_CURSOR)
	System.out.println("mouseReleased():  DEFAULT_CURSOR");
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    // Read even when no drag is active; the values are only used in the branches below.
    Point anchor = m_rband.getAnchor();
    Point endpt = m_rband.getEnd();
	
    if (m_mouseOnNode) 
    {
      // dont change if we didnt actually move
      if ((anchor.x != endpt.x) || (anchor.y != endpt.y)) 
      {
         gShape.setOrigin(endpt.x, endpt.y);
      }
      gShape = null;
      //recalculate the boundaries of the parent node
      m_gNode.recalcOrigin();
    }

    // A gauge move is only applied while isGaugeMovable is set.
    if (mouseOnGauge && isGaugeMovable)
    {
      // dont change if we didnt actually move
      if ((anchor.x != endpt.x) || (anchor.y != endpt.y)) 
      {
         m_gGauge.setOrigin(endpt.x, endpt.y);
      }
      m_gGauge = null;
    }

    // A port click also reaches this reset, so the panel is resized after children were drawn.
    if (m_mouseOnNode || mouseOnGauge || mouseOnPort)
    {
      m_mouseOnNode = false;
      mouseOnGauge = false;
      mouseOnPort = false;

      // Resizes first, then revalidates the parent and the canvas so they lay out with the new
      // size before repainting.
      resizeToPreferredSize();
      m_parent.invalidate();
      m_parent.validate();
      invalidate();
      validate();
      repaint();
    }
  }

  public void mouseEntered(java.awt.event.MouseEvent e)
  {
  }

  public void mouseExited(java.awt.event.MouseEvent e)
  {
  }

  //MouseMotionListener Interface Methods
  public void mouseDragged(java.awt.event.MouseEvent e)
  {
    // Only active after mousePressed hit a node body or a gauge.
    if (m_mouseOnNode || mouseOnGauge)
    {
      int x = e.getX();
      int y = e.getY();

      if (NavigatorFrame.DEBUG_CURSOR)
        System.out.println("mouseDragged():  HAND_CURSOR");
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

      //Making sure the label doesn't go  beyond 50pix from parent
      if (mouseOnGauge) 
      {
        // Uses the same 50-pixel clamp as mouseReleased, so the rubberband preview matches the
        // final position.
        if (parentx - x > 50)
           x = parentx - 50;
        if (x - parentx - width > 50)
           x = parentx + width + 50;
        if (parenty - y > 50)
          y = parenty - 50;
        if (y - parenty - height > 50)
          y = parenty + height + 50;		
      }
      isGaugeMovable = true;
	  if (isGaugeMovable)
        m_rband.stretch(new Point(objectx+x-startx, objecty+y-starty));
    } 
  }

  public void mouseMoved(java.awt.event.MouseEvent e)
  {
  }
  // Implementation of AdminPropListener
  public void adminPropertyChange(AdminPropertyChangeEvent pC)
  {
    AdminPropertyChangeEvent pce = pC;
    IAdminProp ap = null;
    
    // The event is a chain: each linked event is handled, and nextElement advances until
    // hasMoreElements is false.
    while (true)
    {
      ap = (IAdminProp)pce.getSource();
      if (ap != null)
      {
        try {
          // Only a node-list change rebuilds the nodes and reruns the layout. Other ids still get
          // the resize and repaint below.
          switch (pce.getPropId()) {
            case IAdminProp.PR_GRAPH_NODE_LIST:
              n_items = (IAdminProp [])ap.getProp(IAdminProp.PR_GRAPH_NODE_LIST);
              createNodes();
              doLayout();
          }
        }
        catch (PropertyException e)
        {
          new ErrorAlert (AdminUtil.getFrame(this),  e);
        }
      }
      // Runs for every event in the chain, including one with a null source.
      resizeToPreferredSize();
      m_parent.invalidate();
      m_parent.validate();
      repaint();

      if (pce.hasMoreElements())
        pce = (AdminPropertyChangeEvent)pce.nextElement();
      else
        break;
    }
  }
	 
  public void doLayout()
  {
    // Overrides the container's doLayout, so validation positions nodes through GraphLayout rather
    // than a layout manager.
    m_layout.doLayout();
  }
  /* IEditor Method Implementations */
  public Object getObject()
  {
    return m_ap;
  }

  public boolean displayObject(Object item)
  {
    // Compares by identity with the property object the canvas was built for.
    return(getObject()==item);
  }

  public Object getHelpObject()
  {
    return getObject();
  }

  public boolean setObject(Object item)
  {
    // The graph is view-only: it refuses a new object, reports no modifications, and commit always
    // succeeds.
    return false;
  }

  public int getEditorType()
  {
    return(IAdminProp.STATUS_USE_GRAPH_VIEW);
  }

  public void setupToolbar(int type)
  {
    return;
  }

  public boolean isModified(StringBuffer reason)
  {
    return false;
  }

  public void revert()
  {
  }

  public boolean commit()
  {
    return true;
  }

  public void update()
  {
  }

  public void shutdown()
  {
  }

  public IAdminProp[] getCommandList()
  {
    return null;
  }

  public IAdminProp properties()
  {
    return null;
  }
}
