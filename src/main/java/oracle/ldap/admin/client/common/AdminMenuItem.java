/*
 * Paints and runs one light-weight menu entry: a 16-pixel mark area, then the label. Entering the
 * item arms it for a highlight and leaving disarms it; a release inside the item calls the
 * itemClicked hook and then the action listeners. Subclasses change what is drawn in the mark area
 * through paintMark and react to a click through itemClicked.
 */
package oracle.ldap.admin.client.common;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Item of an AdminMenu or AdminPopupMenu: an optional image, then the label with its mnemonic
 * underlined. A click fires an ActionEvent whose command is the label.
 */
public class AdminMenuItem extends LWComponent
{
	static final int IMAGE_WIDTH = 16;
	static final int GAP = 4;

	String m_label;
	Image m_image;
	char m_mnemonic;
	/**
	 * True while the mouse is over the item; the highlight is painted only when the item is also
	 * enabled.
	 */
	boolean m_armed;
	ActionListener m_actionListener;

	public AdminMenuItem(String label)
	{
		m_label = label;
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public String getLabel()
	{
		return m_label;
	}

	public void setLabel(String label)
	{
		m_label = label;
		invalidate();
		repaint();
	}

	public void setImage(Image image)
	{
		m_image = image;
		repaint();
	}

	public void setMnemonicChar(char c)
	{
		m_mnemonic = c;
		repaint();
	}

	public synchronized void addActionListener(ActionListener l)
	{
		m_actionListener = AWTEventMulticaster.add(m_actionListener, l);
	}

	public synchronized void removeActionListener(ActionListener l)
	{
		m_actionListener = AWTEventMulticaster.remove(m_actionListener, l);
	}

	/**
	 * Called when the item is clicked, before the listeners hear of it.
	 */
	protected void itemClicked()
	{
	}

	protected void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);
		switch (e.getID())
		{
		case MouseEvent.MOUSE_ENTERED:
		case MouseEvent.MOUSE_EXITED:
			m_armed = e.getID() == MouseEvent.MOUSE_ENTERED;
			repaint();
			break;
		case MouseEvent.MOUSE_RELEASED:
			// A release outside the item does nothing, so dragging off it cancels the click.
			if (isEnabled() && contains(e.getPoint()))
			{
				m_armed = false;
				itemClicked();
				ActionListener l = m_actionListener;
				if (l != null)
					l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, m_label));
			}
			break;
		}
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont());
		int w = m_label == null ? 0 : fm.stringWidth(m_label);
		// Example: a label 60 pixels wide gives 4 + 16 + 4 + 60 + 12 = 96; the height is the
		// larger of 16 and the font height, plus 4.
		return new Dimension(GAP + IMAGE_WIDTH + GAP + w + 3*GAP,
							 Math.max(IMAGE_WIDTH, fm.getHeight()) + GAP);
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (m_armed && isEnabled())
		{
			g.setColor(getBackground().darker());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		paintMark(g, GAP, (getHeight() - IMAGE_WIDTH) / 2);
		if (m_label == null)
			return;
		FontMetrics fm = g.getFontMetrics(getFont());
		int x = GAP + IMAGE_WIDTH + GAP;
		int y = (getHeight() - fm.getHeight()) / 2 + fm.getAscent();
		g.setFont(getFont());
		g.setColor(isEnabled() ? getForeground() : getBackground().darker());
		g.drawString(m_label, x, y);
		// The mnemonic matches its first occurrence in the label regardless of case, and the char
		// 0 means none. With label "Open" and 'p', m is 1, and a line as wide as 'p' is drawn one
		// pixel below the baseline, starting after the width of "O".
		int m = m_mnemonic == 0 ? -1 : m_label.toLowerCase().indexOf(Character.toLowerCase(m_mnemonic));
		if (m >= 0)
		{
			int mx = x + fm.stringWidth(m_label.substring(0, m));
			g.drawLine(mx, y + 1, mx + fm.charWidth(m_label.charAt(m)) - 1, y + 1);
		}
	}

	/**
	 * Paints the image in the IMAGE_WIDTH square before the label.
	 */
	protected void paintMark(Graphics g, int x, int y)
	{
		if (m_image != null)
			g.drawImage(m_image, x, y, IMAGE_WIDTH, IMAGE_WIDTH, this);
	}
}
