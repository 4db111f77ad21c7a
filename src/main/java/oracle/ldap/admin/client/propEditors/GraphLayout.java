/*
 * Positions the canvas's GraphNodes by setting each node's origin according to a layout type. Type
 * 1 places all nodes in a grid, type 2 builds an org chart from the top-level nodes and their
 * children, and type 6 flows nodes in rows steered by per-node direction flags. Any other type
 * positions nothing. The layout holds the canvas's node vector itself, so later changes to that
 * vector are seen without a new GraphLayout. Every doLayout call ends by asking the canvas to
 * resize to its preferred size.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;
import java.util.Vector;
import oracle.ldap.admin.common.IAdminProp;

class GraphLayout {
    GraphCanvas   m_parent;
    Vector        m_nodes;
    int           m_type;

    public GraphLayout(GraphCanvas parent, int type) {
        m_parent = parent;
        m_nodes = m_parent.getNodes();
        m_type = type;
        // Lays out once during construction, using whatever the shared vector holds at that
        // moment.
        doLayout();
    }

    public int getType() {
        return m_type;    }

    public void doLayout() {
        m_parent.getSize();
        m_parent.getInsets();
        switch(m_type) {

            // box layout
            case 1:
                if (m_nodes!=null) {
                    int leftmargin = 75;
                    int topmargin = 75;
                    doBoxLayout(leftmargin, topmargin);
                }
            break;

            // directed layout
            case 6:
                if (m_nodes!=null) {
                    Vector v = m_parent.getTopLevelNodes();
                    if (v != null) {
                        int leftmargin = 20;
                        int topmargin = 20;
                        doDirectedLayout(v,  leftmargin,  topmargin);
                    }
                }
            break;

            // org chart layout
            case 2:
                if (m_nodes!=null) {
                    Vector v = m_parent.getTopLevelNodes();
                    if (v != null) {
                        int leftmargin = 20;
                        int topmargin = 75;
                        doOrgLayout(v, leftmargin,  topmargin);
                    }
                }
            break;
        }
        m_parent.resizeToPreferredSize();
    }

    // recursive to handle children
    public void doOrgLayout(Vector clist, int left, int top) {
        // Each node is centred over its subtree's total width, its children are laid out
        // recursively 40 pixels below it, and the next sibling starts after that width. Example:
        // siblings with total widths 200 and 100 and body width 60 get x offsets 70 and 220.
        int width = 0;
        int listsz = clist.size();
        for (int i =0; i < listsz; i++) {
            GraphNode g = (GraphNode)clist.elementAt(i);
            int gwidth = g.getTotalWidth();
            Dimension d = g.getDimension();
            g.setOrigin(left + width + (gwidth-d.width)/2, top);
            Vector children = g.getChildNodes();
            doOrgLayout(children, left+width, top+d.height+40);
            width += gwidth;
        }
    }

    public void doDirectedLayout(Vector clist, int left, int top) {
        int i = 0;
        int listsz = clist.size();
        // maxColumn stays at the starting left edge; each row break returns to it plus 20 pixels
        // per indent level.
        int maxColumn = left;
        int indent = 0;
        int maxHeight = 0;
        for (i =0; i < listsz; i++) {
            GraphNode g = (GraphNode)clist.elementAt(i);
            NodeLabel gl = g.getLabel();
            Dimension d;
            // Spacing uses the label's size, or zero when the node has no label.
            if (gl == null)
               d = new Dimension(0,0);
            else
               d = gl.getDimension();

            Integer flags = (Integer)g.getProp(IAdminProp.PR_NODE_DIRECTION);
            // Without a direction property the flags default to 1, which sets none of the tested
            // bits, so the node simply follows the previous one on the row.
            int iflags = 1;
            if (flags != null)
              iflags = flags.intValue();
            String flabel = "";

            // new line
            if ((iflags & 2) != 0) {
              flabel += "\\n";
              left = maxColumn;
              top += (maxHeight + 2);
              maxHeight = 0;
            }

            if (maxHeight < d.height)
              maxHeight = d.height;

            // indent right
            if ((iflags & 8) != 0) {
              flabel += "<";
              indent++;
              left += (20*indent);
            }

            // indent left
            if ((iflags & 0x10) != 0) {
              flabel += ">";
              indent--;
              left -= (20*indent);
            }

            if ((iflags & 0x40) != 0) {
              flabel += "{";
              if (indent != 0)
                left -= 20;
            }

            if ((iflags & 0x80) != 0) {
              flabel += "}";
              if (indent != 0)
                left -= 20;
            }
            // empty line
            if ((iflags & 0x200) != 0) {
              flabel += "<>";
              if (indent != 0)
                left -= 20;
            }
            if ((iflags & 0x20) != 0) {
              flabel += "(\\n>)";
            }
            // next line
            if ((iflags & 4) != 0) {
              flabel += "(+\\n)";
            }

            g.setOrigin(left, top);
            g.getOrigin();

            // After placement, bits 0x20, 0x40, 0x80 and 4 are tested in that order, and the first
            // one set starts a new row at the current indent. Before that row starts, 0x20 deepens
            // the indent, 0x40 raises it to at least 1, and 0x80 lowers it. With none of these
            // bits set, the next node goes one pixel past this label.
            if ((iflags & 0x20) != 0) {
              top += (maxHeight + 2);
              maxHeight = 0;
              indent++;
              left = maxColumn + 20*indent;
            }
            else if ((iflags & 0x40) != 0) {
              if (indent == 0)
                indent = 1;
              top += (maxHeight + 2);
              maxHeight = 0;
              left = maxColumn + 20*indent;
            }
            else if ((iflags & 0x80) != 0) {
              if (indent != 0)
                indent--;
              top += (maxHeight + 2);
              maxHeight = 0;
              left = maxColumn + 20*indent;
            }
            else if ((iflags & 4) != 0) {
              top += (maxHeight + 2);
              maxHeight = 0;
              left = maxColumn + 20*indent;
            }
            else
              left += (d.width + 1);
        }
    }

    public void doBoxLayout(int left, int top) {
        int listsz = m_nodes.size();
        int maxwidth = 0;
        int maxheight = 0;

        for (int i = 0; i < listsz; i++) {
            GraphNode g = (GraphNode)m_nodes.elementAt(i);
            Dimension d = g.getDimension();
            if(maxwidth < d.width)
                maxwidth = d.width;
            if(maxheight < d.height)
                maxheight = d.height;
        }
        // Adding a 20-pixel gap to the largest node size gives the size of each cell.
        maxwidth += 20;
        maxheight += 20;

        // Integer division runs before the square root: 9 nodes with 100x60 cells give sqrt(5), so
        // 2 columns.
        int nColumns = (int)Math.sqrt(listsz * maxheight / maxwidth);

        int startleft = left;
        for (int i = 0; i < listsz; i++) {
            GraphNode g = (GraphNode)m_nodes.elementAt(i);
            g.setOrigin(left, top);
            // The wrap test runs after node i is placed, so node 0 sits alone on the first row and
            // later rows hold nColumns nodes each; with 0 columns every node gets its own row.
            if ((nColumns == 0) || ((i % nColumns) == 0)) {
                left = startleft;
                top += maxheight;
            }
            else
                left += maxwidth;
        }
    }
}
