package oracle.ldap.admin.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;

import oracle.ldap.admin.client.common.AdminPanel;

public class ToolBarPanel extends AdminPanel {
protected int thickness;
protected int gap;
protected DrawnRectangle border;
protected static int _defaultThickness = 2;
protected static int _defaultGap    = 0;


public ToolBarPanel(Component c) {
  this(c, _defaultThickness, _defaultGap);
}


public ToolBarPanel(Component c, int thickness) {
  this(c, thickness, _defaultGap);
}

/**
  Constructs a ToolBarPanel, with the given thickness and gap.
  */
public ToolBarPanel(Component c, int thickness, int gap) {
  super();

  this.thickness = thickness;
  this.gap       = gap;

  setLayout (new BorderLayout());
  add("Center", c);
  // Each side is inset by thickness plus gap, e.g. 2 + 0 leaves a 2-pixel margin around the
  // component.
  setInsets (thickness+gap, thickness+gap, thickness+gap, thickness+gap); 
}


/**
 * Paint the border 
 */
public void paint(Graphics g) {

        border().paintInset();

}


/**
 * Set the size/bounds of the panel, and the size of the border.
 */
public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    // Keeps the border the same size as the panel.
    border().setSize(width, height);
}


/**
 * Paint the border.
 */
public void paintBorder() {
    border().paintInset();
}

protected DrawnRectangle border() {
    // Created on first use, so setBounds and paint work in either order.
    if (border == null)
        border = new DrawnRectangle(this, thickness);
    return border;
}



}
