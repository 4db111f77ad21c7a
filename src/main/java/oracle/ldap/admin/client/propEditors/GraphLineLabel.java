/*
 * Draws a text label at the midpoint of a GraphLine, choosing a form from the line's direction.
 * The label goes 15 pixels above a nearly horizontal line, as a column of characters beside a
 * nearly vertical line, and as plain text beside a diagonal line. A label that does not fit along
 * a horizontal or vertical line is cut and ends in dots.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;

class GraphLineLabel {
  String  m_label = null;
  GraphLine m_parent;

  public GraphLineLabel(Object obj, GraphLine parent) {
    if (obj != null)
	m_label = obj.toString();
    m_parent = parent;
  }
  
  public void paint(Graphics g) {
    if (m_label == null)
	  return;
    Font font = g.getFont();
    FontMetrics fmetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);

    int totalchars = m_label.length();
    int width = fmetrics.stringWidth(m_label);
    int height = fmetrics.getAscent()+fmetrics.getDescent();
    int totalheight = height*totalchars;
    char[] cArray = new char[totalchars];
    m_label.getChars(0, m_label.length(), cArray, 0);

    Point sp = m_parent.getStartPoint();
    Point ep = m_parent.getEndPoint();
	int h = sp.y-ep.y;
	if (h < 0)
	  h = -h;
	int w = sp.x-ep.x;
	if (w < 0)
	  w = -w;
	// Nearly horizontal means the endpoints differ by less than 10 pixels vertically.
	if (h < 10)			// horiz
	{
      if (w < width)
      {
        width += fmetrics.stringWidth("...");
        int i=totalchars-1;
        // Drops characters from the end until the text plus the width of "..." fits. The dots then
        // overwrite the array from the cut point, and the drawn length is capped at the original
        // length.
        while ((i > 0) && (w < width))
          width -= fmetrics.charWidth(m_label.charAt(i--));
        totalchars = i+1;
        // write '...' after the chars that will fit
        for (i=totalchars; i < cArray.length; i++)
          cArray[i] = '.';
        totalchars += 3;
        if (totalchars > cArray.length)
          totalchars = cArray.length;
        width = fmetrics.charsWidth(cArray, 0, totalchars);
      }

      g.drawChars(cArray, 0, totalchars, (sp.x+ep.x)/2-width/2, (sp.y+ep.y)/2-15);
	} 
	else if (w < 10)	// vertical
	{
      if (h < totalheight)
      {
        // Example: a 100-pixel line with 15-pixel rows keeps 3 characters, followed by three dots.
        totalchars = (h/height)-3;
        if (totalchars < 0)
          totalchars = 0;
        // write '...' after the chars that will fit
        for (int i=totalchars; i < cArray.length; i++)
          cArray[i] = '.';
        totalchars += 3;
        if (totalchars > cArray.length)
          totalchars = cArray.length;
      }
      // draw one char per row
      for (int i=0; i < totalchars; i++)
        g.drawChars(cArray, i, 1, (sp.x+ep.x)/2+15, (sp.y+ep.y)/2-(height*totalchars)/2+i*height);
	} 
	else 			// diagonal
      g.drawString(m_label, (sp.x+ep.x)/2, (sp.y+ep.y)/2-15);
  }
}
