/*
 * Tree node that stores its own colour and font values and paints its label as a filled highlight
 * box with text over it. getAdminChildren exposes the children typed as AdminTreeItem. Painting
 * does nothing until the node belongs to a tree.
 */
package oracle.ldap.admin.client.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.dTree.DTreeSimpleParent;

public class AdminTreeItem extends DTreeSimpleParent {

  /**
   * Only stored and returned by the accessors below.
   */
  Color      m_color;
  Font       m_font;

  public AdminTreeItem (java.lang.String label, Image icon) {
    super (label, icon);
  }

  public void setColor(Color c) {
    m_color = c;
  }

  public Color getColor() {
    return m_color;
  }

  public void setFont(Font f) {
    m_font = f;
  }

  public Font getFont() {
    return m_font;
  }

  public void setIcon(Image newVal) {
    super.setIcon (newVal);
  }

  public void setLabel(String newVal) {
    super.setLabel (newVal);
  }

  public AdminTree getAdminTree() {
    return (AdminTree)super.getTree();
  }

  /**
   * True as soon as the node has at least one child.
   */
  public boolean hasChildren() {
    if (this.getItemCount() > 0) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Delegates the drawing to DTreeItem_paint.
   */
  public void DTreeExtendedItem_paint(Graphics g) {

    
    int extra = 0;

    DTreeItem_paint(g);

      if (extra != 0) {
        g.translate(-extra, 0);
    }
  }

  public void DTreeItem_paint(Graphics g) {

      // A node not yet attached to a tree paints nothing.
      if (getTree() == null) {
        return;
    }

      FontMetrics fm = g.getFontMetrics(g.getFont());

      getIcon();
    String    label = getLabel();

      // The box is 4 pixels taller than the font; with a 12-pixel font it is 16 high, leaving 2
      // pixels above and below the text.
      int       hthFontMetrics = fm.getHeight() + 4;
    int       hthImage       = 0;

      int       wthImage       = 0;


      int       xLabel         = getX() + wthImage;
    int       yLabel         = getY();

    if (hthImage <= hthFontMetrics)
      {
        yLabel = getY();
    }
    else
      {
        yLabel = getY() + (hthImage - hthFontMetrics)/2;
    }

    if (label != null)
    {
        Color fg                  = g.getColor();

        // the label is always painted as selected
        boolean selectedLabel     = true;

        // Two pixels of padding on each side, matching the x offset of 2 used when the text is
        // drawn.
        int       wthLabel      = fm.stringWidth(label) + 4;

          if (selectedLabel)
        {
            Color col = g.getColor();
          // A pure white current colour is replaced by black before the fill, so the box does not
          // vanish on a white background.
          if (col.getRed() == 0xff && col.getGreen() == 0xff &&
             col.getBlue() == 0xff)
          {
                g.setColor( Color.black );
            }
            g.fillRect(xLabel, yLabel, wthLabel, hthFontMetrics);
        }
        Color col = g.getColor();

          if (selectedLabel)
          {
                // White text is drawn over the filled box.
                g.setColor( Color.white );
          }
          else {
            if (col.getRed() == 0xff && col.getGreen() == 0xff &&
               col.getBlue() == 0xff)
            {
                  g.setColor( Color.black );
              }
          }

          g.drawString (label,
                        xLabel + 2,
                        yLabel + fm.getAscent() + fm.getLeading() + 2);

        // The caller's colour is restored so painting that follows is not affected by the colour
        // changes above.
        g.setColor(fg);
    }
  }

  /**
   * Returns null rather than an empty array when there are no children. A child that is not an
   * AdminTreeItem makes the cast throw.
   */
  public AdminTreeItem[] getAdminChildren() {

    int count = this.getItemCount();

    if (count > 0) {
      AdminTreeItem[] items = new AdminTreeItem[count];

      for(int i=0; i<count; i++) {
        items[i] = (AdminTreeItem)this.getItem(i);
      }

      return items;
    }
    else {
      return null;
    }
  }

  // returns the label the node was created with
  public String getAccessibleType() {
      return this.getLabel();
  }
    
}
