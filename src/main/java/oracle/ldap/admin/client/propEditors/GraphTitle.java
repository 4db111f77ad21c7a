/*
 * Paints a title string centred across a GraphCanvas, 50 pixels below its location, in a large
 * bold font shared by every instance. The Graphics font is restored afterwards.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;

class GraphTitle {

	String m_title;
	static Font m_font;
	Font m_normalFont;
	GraphCanvas m_parent;

	public GraphTitle (String str, GraphCanvas parent) {
		this.m_parent = parent;
				this.m_title = str;
				if (m_font == null) {
						m_font = new Font ("TimesNewRoman",Font.BOLD, 35);
				}
	}

	public void paint (Graphics graphics) {


					// The first font seen is kept and restored after each paint.
					if (m_normalFont == null) {
							m_normalFont = graphics.getFont();
					}
					graphics.setFont(m_font );
					Point p = m_parent.getLocation();
					int w = m_parent.getSize().width;
					Font font = graphics.getFont();

					FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
               graphics.drawString (m_title , p.x + (w / 2) - (fm.stringWidth(m_title) / 2), p.y + 50);

					graphics.setFont(this.m_normalFont);

	}

}
