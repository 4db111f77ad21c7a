package oracle.ldap.admin.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * A lowered 3-D frame of the given thickness drawn on the owner, along its edges.
 */
class DrawnRectangle
{
  protected Component owner;
  protected int thickness;
  protected int width;
  protected int height;

  public DrawnRectangle(Component owner, int thickness)
  {
    this.owner     = owner;
    this.thickness = thickness;
  }

  public void setSize(int width, int height)
  {
    this.width  = width;
    this.height = height;
  }

  /**
   * Draws the frame sunk into the owner: dark on the top and left, light on the bottom and right.
   */
  public void paintInset()
  {
    Graphics g = owner.getGraphics();
    if (g == null)
      return;
    Color bg = owner.getBackground();
    g.setColor(bg != null ? bg : Color.lightGray);
    for (int i = 0; i < thickness; i++)
      g.draw3DRect(i, i, width - 2*i - 1, height - 2*i - 1, false);
    g.dispose();
  }
}
