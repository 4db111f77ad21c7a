package oracle.ldap.admin.client.common;

import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A field of an AdminStatusBar showing one line of text in a lowered box. It is the given width
 * wide; a stretching item also takes a share of the room the bar has left over.
 */
public class AdminStatusBarTextItem extends LWComponent
{
	String m_text;
	int m_width;
	boolean m_stretch;

	public AdminStatusBarTextItem(String text, int width, boolean stretch)
	{
		m_text = text;
		m_width = width;
		m_stretch = stretch;
	}

	public void setText(String text)
	{
		m_text = text;
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.setColor(getBackground());
		g.draw3DRect(0, 0, getWidth() - 1, getHeight() - 1, false);
		if (m_text == null)
			return;
		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		g.setColor(getForeground());
		g.drawString(m_text, 4, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
	}
}
