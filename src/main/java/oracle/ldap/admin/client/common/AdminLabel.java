/*
 * Paints a light-weight text label of one or more lines, sizing itself to the widest line and the
 * number of lines. getLines splits the text anew for each size query and each paint, so setText
 * only has to invalidate and repaint.
 */
package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Text label. Each line of the text (lines are split at '\n') is placed by the alignment:
 * 1 left, 2 right, 3 centred. A press on the label moves the focus to the component it labels.
 */
public class AdminLabel extends LWComponent
{
	String m_text;
	int m_alignment;
	Component m_labelFor;

	public AdminLabel(String text)
	{
		this(text, 1);
	}

	public AdminLabel(String text, int alignment)
	{
		m_text = text;
		m_alignment = alignment;
		enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK);
	}

	public String getText()
	{
		return m_text;
	}

	public void setText(String text)
	{
		m_text = text;
		// Invalidating lets the layout pick up the new preferred size; setAlignment only repaints,
		// as the size does not depend on it.
		invalidate();
		repaint();
	}

	public void setAlignment(int alignment)
	{
		m_alignment = alignment;
		repaint();
	}

	public void setLabelFor(Component c)
	{
		m_labelFor = c;
	}

	protected void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);
		if (e.getID() == MouseEvent.MOUSE_PRESSED && m_labelFor != null)
			m_labelFor.requestFocus();
	}

	String[] getLines()
	{
		// Returning the delimiters lets runs of '\n' be seen. With last starting as '\n', "a\n\nb"
		// gives "a", "", "b", a leading '\n' gives an empty first line, and a trailing one adds
		// none.
		StringTokenizer st = new StringTokenizer(m_text == null ? "" : m_text, "\n", true);
		java.util.Vector lines = new java.util.Vector();
		String last = "\n";
		// A '\n' following another one stands for an empty line.
		while (st.hasMoreTokens())
		{
			String tok = st.nextToken();
			if (!tok.equals("\n"))
				lines.addElement(tok);
			else if (last.equals("\n"))
				lines.addElement("");
			last = tok;
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont());
		Insets in = getInsets();
		String[] lines = getLines();
		int w = 0;
		for (int i = 0; i < lines.length; i++)
			w = Math.max(w, fm.stringWidth(lines[i]));
		// An empty text still reserves one line of height; the 4 matches the 2 pixels of padding
		// painted on each side.
		return new Dimension(w + in.left + in.right + 4,
							 Math.max(1, lines.length) * fm.getHeight() + in.top + in.bottom);
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		FontMetrics fm = g.getFontMetrics(getFont());
		Insets in = getInsets();
		String[] lines = getLines();
		int width = getWidth() - in.left - in.right - 4;
		int y = in.top + fm.getAscent();
		g.setFont(getFont());
		g.setColor(isEnabled() ? getForeground() : getBackground().darker());
		for (int i = 0; i < lines.length; i++, y += fm.getHeight())
		{
			int x = in.left + 2;
			// Example: 100 pixels of room and a 40-pixel line start 60 pixels in when
			// right-aligned and 30 when centred.
			if (m_alignment == 2)
				x += width - fm.stringWidth(lines[i]);
			else if (m_alignment == 3)
				x += (width - fm.stringWidth(lines[i])) / 2;
			g.drawString(lines[i], x, y);
		}
	}
}
