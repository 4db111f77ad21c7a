/*
 * Draws one component of a graph view as a node on its parent canvas. The node's name, shape,
 * colour, label, flash state, editability, ports and gauges come from an IAdminProp. After
 * construction the node listens for property changes, so later changes to shape, colour, flash
 * state or editability update it; shutdown unregisters it and stops its flashing thread.
 * drawChildren toggles a port: it creates child nodes in a row below and adds them to both the
 * canvas's node list and m_childNodes, and a second call removes them recursively. Geometry is
 * delegated to the NodeShape that setShape builds.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Implements Shape by forwarding origin, dimension, dragging and drawing calls to m_shape.
 */
class GraphNode implements AdminPropertyChangeListener, Shape {

IAdminProp m_prop; // the property sheet for this component
GraphCanvas m_parent; //the parent canvas
IAdminProp[] p_items = null; // ports
IAdminProp[] g_items = null; // gauges
Vector m_ports, m_gauges; // the ports and gauges of this component


NodeLabel m_label;
NodeShape m_shape; //the shape of the icon, i.e. rectangle, box etc


Color n_color;
String  m_name; // node name

String  m_imageName;
/**
 * Shape code handed to NodeShape; 1 when the property is absent.
 */
int tshape;
/**
 * Display mode handed to NodeShape, from PR_NODE_DISPLAY; 1 when absent.
 */
int display;

/**
 * The running flasher thread, or null; cleared by stopme and by flashMe(false).
 */
Nodeflasher nf = null;

Boolean f_state;
/**
 * True during the "on" half of each flash cycle, when paint draws the canvas image region instead
 * of the shape.
 */
boolean flashOn = false;
Boolean is_editable;
boolean m_edit = true;

Vector m_childNodes; // used to store children components


  /**
   * Toggles the owner's flashOn every 500 ms and repaints, until m_running is cleared or the
   * thread is interrupted. On exit it leaves flashOn false and repaints once more, so the node
   * ends in its normal look.
   */
  static class Nodeflasher extends Thread {
			
		 boolean m_running;

		 private final GraphNode owner;

		 public Nodeflasher(GraphNode owner) {
		     super("NodeFlasher");
		     this.owner = owner;
				 m_running = false;
		 }
		 public void start() {
		 	 // Set before super.start so the first check in run already sees true.
		 	 m_running = true;
			 super.start();
		 }

		 public void stopme() {
		 	 m_running = false;
			 // Clearing the owner's reference makes a later flashMe(true) create a fresh thread
			 // instead of resuming this one.
			 owner.nf = null;
			 super.stop();
		 }

		 public void run() {
				while (m_running) {
					 owner.flashOn = true;
					 owner.repaint();
					 try {
					 		sleep(500);
					 } catch (InterruptedException e) {
					 		break;
					 }
					 owner.flashOn = false;
					 owner.repaint();
					 try {
					 		sleep(500);
					 } catch (InterruptedException e) {
					 		break;
					 }
				}
				owner.flashOn = false;
				owner.repaint();
		 }
	}

	public GraphNode (IAdminProp prop, GraphCanvas parent) {
		m_childNodes = new Vector();
		Object o = null;
		this.m_ports = new Vector();
		this.m_gauges = new Vector();
		this.m_prop = prop;
		this.m_parent = parent;
		try {
				m_name = (String) prop.getProp(IAdminProp.PR_DISPLAY_NAME);

				// The display mode must be read before setShape, because NodeShape is built from
				// both tshape and display.
				Integer i = (Integer) prop.getProp(IAdminProp.PR_NODE_DISPLAY);
				if (i != null) {
					display = i.intValue();
				} else {
					display = 1;
				}
				m_imageName = (String) prop.getProp(IAdminProp.PR_NODE_IMAGE);
				this.setShape ((Integer) prop.getProp(IAdminProp.PR_GRAPH_NODE_SHAPE));
				o = prop.getProp(IAdminProp.PR_NODE_LABEL);
				if (o == null) {
						System.out.println("node " + prop.getClass().getName() + " node label is null");
				}
				n_color = (Color) prop.getProp(IAdminProp.PR_NODE_COLOR);
				f_state = (Boolean) prop.getProp(IAdminProp.PR_NODE_FLASH_STATE);
				// A null flash state leaves the node not flashing.
				if (f_state != null) {
					flashOn = f_state.booleanValue();
					flashMe(f_state.booleanValue());
				}
				is_editable = (Boolean) prop.getProp(IAdminProp.PR_ISEDITABLE);
				if (is_editable != null) {
					m_edit = is_editable.booleanValue();
				}

		} catch (PropertyException e) {
				// A property error skips the remaining reads; construction goes on with the
				// defaults already set.
				new ErrorAlert (AdminUtil.getFrame(m_parent), e);
		}

		if (o != null) {
		 m_label = new NodeLabel (o,this);
	 }
	 // Ports and gauges are created even if reading the properties above failed.
	 createPorts();
	 createGauges();


	AdminUtil.addAdminPropertyChangeListener (m_prop, this);
	// Child nodes built by drawChildren run this constructor too, so auto-expansion repeats down
	// the tree.
	doAutoExpand();
}

/**
 * When PR_GRAPH_NODE_AUTO_EXPAND is true, expands each port once through drawChildren and then
 * draws its lines. Any exception silently stops the expansion.
 */
public void doAutoExpand() {
	try{Boolean val = (Boolean)m_prop.getProp(IAdminProp.PR_GRAPH_NODE_AUTO_EXPAND);
      if (val != null && val.booleanValue()) {
         Vector ports = getPorts();
         if(ports != null) {
           int size =	ports.size();
           for(int i = 0 ; i < size; i ++) {
            NodePort p = (NodePort)ports.elementAt(i);
            drawChildren((IAdminProp)p.getObject(), 0, p);
            p.createLines();
           }
         }
      }
   }
   catch(Exception e) {
   }



}


public void createLines () {

		for (int i = 0; i < m_ports.size(); i++) {
					NodePort p = (NodePort) m_ports.elementAt(i);
					p.createLines();
		}
}

	/**
	 * Adds one NodePort per entry of PR_NODE_PORT_LIST, in list order. A null list or a failed
	 * fetch leaves p_items null and no ports.
	 */
	private void createPorts () {
		try {
			p_items = (IAdminProp[]) m_prop.getProp(IAdminProp.PR_NODE_PORT_LIST);

		} catch (PropertyException e) {
				new ErrorAlert (AdminUtil.getFrame(m_parent), e);
		}
				if (p_items != null) {
						for (int i = 0; i < p_items.length; i++) {
								NodePort port = new NodePort (p_items[i],this);
								m_ports.addElement(port);
						}
				}

	}

	private void createGauges () {
		try {
			g_items = (IAdminProp[]) m_prop.getProp(IAdminProp.PR_NODE_GAUGE_LIST);

		} catch (PropertyException e) {
				new ErrorAlert (AdminUtil.getFrame(m_parent), e);
		}
				if (g_items != null) {
						for (int i = 0; i < g_items.length; i++) {
							 NodeGauge gauge = new NodeGauge(g_items[i],this);
							 m_gauges.addElement(gauge);
						}
				}
	}


	public String getImage() {
				return m_imageName;
	}

	public Shape getShape() {
			return m_shape.getShape();
	}

	public GraphCanvas getCanvas() {
			return this.m_parent;
	}
	public String getName() {
			return m_name;
	}
	public Vector getPorts () {
				return m_ports;
	}
	public Vector getGauges() {
			return m_gauges;
	}
	/**
	 * Returns a new vector of the ports whose placement equals port, in m_ports order; it is empty
	 * if none match.
	 */
	public Vector getPorts (int port) {
		Vector p = new Vector();
		for (int i = 0; i < m_ports.size(); i++) {

					NodePort pr = (NodePort) m_ports.elementAt(i);
					if (pr.getPlacement() == port) {
						 p.addElement(pr);
					}
		}
			return p;
	}

	public NodePort findPort (IAdminProp prop) {
			// The lookup is delegated to the parent canvas rather than made in m_ports.
			return this.m_parent.findPort(prop);

	}

	public boolean isMouseOn (int x, int y) {
			// A hit on either the shape or the label counts.
			return (m_shape.isMouseOn(x,  y) || ((m_label != null) && (m_label.isMouseOn(x,  y))));
	}

	public void setColor (Color c) {
			this.n_color = c;
	}

	public void setShape (Integer i) {
		// default shape is 1

		if (i != null) {
				this.tshape = i.intValue();

		} else {
			this.tshape = 1;

		}
			this.m_shape = new NodeShape(this.tshape, this.display, this);


	}

	/**
	 * For each port, the ports that share its placement are passed num = j + 1 and size = count +
	 * 1. For example, three ports on one side get num 1, 2 and 3 with size 4. labelHeight is 0
	 * when there is no label.
	 */
	public void recalcOrigin () {
		int labelHeight = (m_label != null) ? m_label.getHeight() : 0;
		for (int i = 0; i < this.m_ports.size(); i++) {
					NodePort p = (NodePort) m_ports.elementAt(i);
					Vector v = getPorts(p.getPlacement());
					int size = v.size() + 1;

					for(int j = 0; j < v.size(); j++) {
						NodePort p1 = (NodePort) v.elementAt(j);
						int num = j + 1;
						Point pt = p1.recalcOrigin(p1.getOrigin(),size,num,labelHeight);
						p1.setOrigin(pt);
					}
		}
	}

	/**
	 * true starts the flasher or resumes it; false stops it only if the thread is alive. false
	 * with no flasher does nothing.
	 */
	public void flashMe (boolean b) {

				if ((this.nf == null) && b) {
					this.nf = new Nodeflasher (this);
					this.nf.start();
				} else if ((this.nf != null) && b) {
					this.nf.resume();
				} else if ((this.nf != null) && b == false) {
					if (this.nf.isAlive()) {
					// The interrupt wakes the run loop out of sleep; it then exits, clears flashOn
					// and repaints.
					this.nf.interrupt();
					this.nf = null;
					}
				}
	}

	public boolean getCanEdit() {
			return m_edit;
	}

	/**
	 * Draws straight onto the canvas Graphics, outside the normal paint cycle, and is called from
	 * the flasher thread as well. In the flash-on phase it first clears the node's rectangle to
	 * the background. Nothing is drawn when the canvas has no Graphics.
	 */
	public void repaint() {
			Graphics g = this.getCanvas().getGraphics();
			if (g != null && this.flashOn) {
					g.setColor(this.getCanvas().getBackground());
					if (g != null) {
							g.fillRect(this.getOrigin().x, this.getOrigin().y, this.getDimension().width, this.getDimension().height);
					}
			}
			if (g != null) {
			this.update (g);
			g.dispose();
			}
	}


	public void update (Graphics g) {
			paint(g);
	}


	/**
	 * The node colour applies only to the shape; the label is drawn in black. In the flash-on
	 * phase the matching rectangle of the canvas image replaces the shape, so the node seems to
	 * blink. Port origins are recomputed on every paint, and gauges are painted last.
	 */
	public void paint (Graphics g) {
				Color col = g.getColor();
			  if (this.n_color != null) {
			     g.setColor(this.n_color);
				}
				if (!this.flashOn) {
						m_shape.paint(g);
				} else {
						if (this.m_parent.getImage() != null) {
					 g.drawImage(this.m_parent.getImage(), this.getOrigin().x, this.getOrigin().y, this.getDimension().width + this.getOrigin().x, this.getDimension().height + this.getOrigin().y, this.getOrigin().x, this.getOrigin().y, this.getDimension().width + this.getOrigin().x, this.getDimension().height + this.getOrigin().y, this.m_parent);
				} }
				g .setColor (Color.black);
				if (m_label != null) {
				m_label.paint(g);
				}
				recalcOrigin();

				for (int i = 0; i < m_gauges.size(); i++) {
						NodeGauge gauge = (NodeGauge) m_gauges.elementAt(i);
						gauge.paint (g);
				}

	}




	/**
	 * Walks the chained events through hasMoreElements and nextElement, handling each one whose
	 * source is non-null. Property ids not listed in the switch are ignored.
	 */
	public void adminPropertyChange (AdminPropertyChangeEvent event) {
			 boolean repaintNeeded = false;
		do {
			IAdminProp prop = (IAdminProp) event.getSource();
			if (prop != null) {
						try {
						 switch (event.getPropId()) {
									case IAdminProp.PR_GRAPH_NODE_SHAPE:
													// The new value is read back from the event's
													// source, not taken from the event.
													Integer t = (Integer) prop.getProp(IAdminProp.PR_GRAPH_NODE_SHAPE);
													this.setShape (t);
													repaintNeeded = true;
													break;
									case IAdminProp.PR_NODE_COLOR:
													Color n_col = (Color) prop.getProp(IAdminProp.PR_NODE_COLOR);
													this.setColor (n_col);
													repaintNeeded = true;
													break;
									case IAdminProp.PR_NODE_FLASH_STATE:
													f_state = (Boolean) prop.getProp(IAdminProp.PR_NODE_FLASH_STATE);
													if (f_state != null) {
														flashOn = f_state.booleanValue();
														this.flashMe (f_state.booleanValue());
													}
													repaintNeeded = true;
													break;
									case IAdminProp.PR_ISEDITABLE:
													is_editable = (Boolean) prop.getProp(IAdminProp.PR_ISEDITABLE);
													if (is_editable != null) {
															m_edit = is_editable.booleanValue();
													}
													break;

						 }
						} catch (PropertyException e) {
												new ErrorAlert (AdminUtil.getFrame(m_parent), e);
						}
						// repaintNeeded is never reset inside the loop, so once one event changes shape,
						// colour or flash state, every later event in the chain also repaints.
						// Editability changes alone never repaint.
						if (repaintNeeded) {
								this.repaint();
							}
			}
			if (event.hasMoreElements())
				 event = (AdminPropertyChangeEvent) event.nextElement();
			else
				 break;
	}
			 while (true);
}


		public Object getObject() {
			return m_prop;
		}

		public boolean displayObject(Object obj) {
			// Compares by identity, not equals.
			return(getObject() == obj);
		}
	    /**
	     * Gets the object for which we should display help.
	     * @return The object for which help should be displayed.
	     */
	    public Object getHelpObject() {
		return getObject();
	    }

		/**
		 * Set the object parameter and assign it to be displayed
		 * in this editor.
		 *
		 * @param target The object parameter to be displayed
		 * @return true if object load was successful
		 */

		public boolean setObject( Object target) {
		   return false;
		}

		public int getEditorType() {
		  return IAdminProp.STATUS_USE_GRAPH_VIEW;
		}
		public void setupToolbar( int type) {}

		public boolean isModified (StringBuffer errMsg) {
			return false;
		}

		public void revert() {}
		public boolean commit() {
			return true;
		}
		public void update() {}
		/**
		 * Must be called when the node is removed, or it stays registered and a live flasher keeps
		 * repainting.
		 */
		public void shutdown() {
		AdminUtil.removeAdminPropertyChangeListener (m_prop, this);
		if (this.nf != null) {
			 if (this.nf.isAlive()) {
			 this.nf.stopme();
			 }
		}
		}

		Vector getChildNodes() {
		 return this.m_childNodes;
		}

		/**
		 * Sums the children's total widths recursively with 20 between siblings, then raises the
		 * result to at least the node width or label width plus 20. For example, children of 100
		 * and 80 give 200, and a leaf 60 wide with a 90-wide label gives 110.
		 */
		int getTotalWidth() {
			int size = this.m_childNodes.size();
			int total = 0;
			for (int i = 0; i < size; i++) {
					GraphNode n = (GraphNode) m_childNodes.elementAt(i);
					total = total + n.getTotalWidth();
					if (i != 0) {
							total = total + 20;
					}

			}

			Dimension d = getDimension();

			if (total < d.width) {
				 total = d.width + 20;
			}

			int w = getLabelWidth();

			if (total < w) {
					total = w + 20;
			}
			return total;
		}

		/**
		 * Inner children count their full total width. The first and last child count their
		 * visible width plus half the surplus of their subtree. For example, a first child 60 wide
		 * with a total of 200 adds 200 - 70 = 130. A single child returns only its visible width.
		 */
		int getNextLevelWidth() {

			int total = 0;
			int size = m_childNodes.size();
			for (int i = 0; i < size; i++) {
					GraphNode n = (GraphNode) m_childNodes.elementAt(i);
					// inner children count with their whole subtree width
					if ((i != 0) && ((i + 1) != size)) {
					 total = total + n.getTotalWidth();
					} else {
					 // first and last children count only half of the extra subtree width
					 int width = n.getDimension().width;
					 int w = n.getLabelWidth();
					 if (width < w) {
					 		width = w;
					 }

					 if (size == 1) {
					 		// return the width of the child node
					 	 	return width;
					 }
					 int tw = n.getTotalWidth();
					 if (width < tw) {
					 	 total = total + n.getTotalWidth() - (((n.getTotalWidth() - width)) / 2);
					 } else {
					 		total = total + n.getTotalWidth();
					 }
				}
		}

			return total;

		}

	  int getLabelWidth () {
	   	if (this.m_label == null) {
					return 0;
			}
				return this.m_label.getWidth();
	  }

		public NodeLabel getLabel() {
			return this.m_label;
		}

	  /**
	   * Returns null both when the property is absent and when reading it throws.
	   */
	  public Object getProp (int type) {
			try {
			return this.m_prop.getProp(type);
			} catch (Exception e) {

			}

				return null;
		}
public IAdminProp[] getCommandList() { return null;}

public IAdminProp properties() { return null;}

/**
 * Toggles one port. A wait cursor and status message cover the fetch of PR_PORT_CHILDREN_LIST from
 * prov. A null or empty list colours the port blue and returns without changing its expanded
 * state.
 */
public void drawChildren(IAdminProp prov, int count,  NodePort port) {
	IAdminProp[] p = null;
	try {
	 		if (NavigatorFrame.DEBUG_CURSOR)
				 	 System.out.println("drawChildren():  WAIT_CURSOR");
		 	this.m_parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        	AdminUtil.showSBMessage(this.m_parent,
                                ClientLang.getStrExpanding());

		p = (IAdminProp[]) prov.getProp(IAdminProp.PR_PORT_CHILDREN_LIST);
	} catch (PropertyException e) {
		this.m_parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		new ErrorAlert (AdminUtil.getFrame(m_parent), e);
		return;
	}
 	 	// A failed fetch has reset the cursor and returned above.
 	 	if (NavigatorFrame.DEBUG_CURSOR)
			 	 System.out.println("drawChildren():  DEFAULT_CURSOR");
		this.m_parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	    if (p == null || p.length == 0) {
				port.setColor(Color.blue);
				AdminUtil.showSBMessage(this.m_parent,
                                ClientLang.getStrNoChildren());
					return;
			}
    		if(p.length == 1) {
        	AdminUtil.showSBMessage(this.m_parent,
                                ClientLang.getStr1Child());
         	} else {
        	AdminUtil.showSBMessage(this.m_parent,
                                ""+p.length+" "+ClientLang.getStrChildren());
         	}


			Point origin = this.getOrigin ();
			Dimension dim = this.getDimension ();
			int width = 10;
			int height = 40;

			// expand: lay out the children in a row below this node
			if (!port.isExpanded()) {
					m_childNodes = new Vector();
					// Starts at this node's centre and moves left by half of each child's visible
					// width plus 5, but only half of the last child's width, so the row is centred
					// below this node. For example, two children 60 wide give next = centre - 65
					// for a row 130 wide.
					int next = origin.x + (dim.width / 2);
					int newy = origin.y + dim.height + height;
					GraphNode nodes[] = new GraphNode[p.length];
					for (int i = 0; i < p.length; i++) {
						nodes [i] = new GraphNode(p[i],this.m_parent);
						GraphNode n = nodes [i];

						// Each child takes this node's size.
						n.setDimension(new Dimension (dim.width, dim.height));
						int width1 = n.getDimension().width;
						int w = n.getLabelWidth();
						if (width1 < w) {
						 	width1 = w;
						}

						 if ((i + 1) == p.length) {
								next = next - (width1 / 2);
						 } else {
						 		next = next - ((width1 + width) / 2);
						 }
					}

					for (int i = 0; i < p.length; i++) {
							GraphNode n = nodes [i];
							Dimension dim1 = n.getDimension();
							int iorg = 0;
							int width1 = dim1.width;
							int w = n.getLabelWidth();
							if (width1 < w) {
									// A label wider than the shape shifts the shape right by half
									// the difference, so it sits centred over its label.
									iorg = ((w - width1) / 2);
									width1 = w;
							}

							n.setOrigin (next + iorg, newy);
							next = next + width1 + width;
							// Children are kept in both lists so that a later collapse can remove
							// them from the canvas.
							this.m_parent.getNodes().addElement(n);
						 	this.m_childNodes.addElement(n);
					}
					m_parent.doLayout();
			} else {

					// Before a child is removed, each of its ports that has lines goes back
					// through drawChildren, so its own children are removed first.
					for (int j = 0; j < this.m_childNodes.size(); j++) {

							GraphNode entry = (GraphNode) this.m_childNodes.elementAt(j);

							Vector ports = entry.getPorts();
							for (int i = 0; i < ports.size(); i++) {
								NodePort pt = (NodePort) ports.elementAt(i);
							Vector lines  = pt.getLines();
																if (lines.size() != 0) {

								entry.drawChildren ((IAdminProp) pt.getObject(), count, pt);

								 }
							}
								if (entry != null) {
								m_parent.getNodes().removeElement(entry);
								entry.shutdown();
								}
						// here the children of the node _in_ entry are deleted
					}

					this.m_childNodes.removeAllElements();
					port.removeLines();

		}
			 port.setState(!port.isExpanded());

}
	public Vector getChildren() {
			return this.m_childNodes;
	}
	public Point getOrigin () {
			 return m_shape.getOrigin();
	 }

	public Dimension getDimension () {
			return m_shape.getDimension();
	}

	public void setOrigin (Point point) {
				m_shape.setOrigin (point);
	}

	public void setDimension (Dimension dim) {
			m_shape.setDimension(dim);
	}

	public void setOrigin (int x, int y) {
			m_shape.setOrigin (x,y);
	}

	public void setDimension (int x, int y) {
			m_shape.setDimension(x,y);
	}
	public boolean isDraggable() {
			return m_shape.isDraggable();
	}

	public void drawLast (Graphics g) {
			m_shape.drawLast(g);
	}
	public void drawNext (Graphics g) {
			m_shape.drawNext(g);
	}

}
