package oracle.ldap.admin.client.common;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Two components side by side (vertical false) or one above the other (vertical true), parted by
 * a bar the user drags. The splitter position is the offset of the bar along the split; a
 * negative one gives the first component its preferred size. Every change of the position goes
 * through setSplitterPosition, also when the splitter is resized, and is announced as the
 * property "splitterPosition".
 */
public class AdminSplitter extends LWContainer
{
	static final int BAR = 5;

	Component m_first;
	Component m_second;
	boolean m_vertical;
	int m_position = -1;
	Dimension m_laidOutSize = new Dimension();
	boolean m_dragging;

	public AdminSplitter(Component first, Component second, boolean vertical)
	{
		m_first = first;
		m_second = second;
		m_vertical = vertical;
		super.setLayout(null);
		addImpl(first, null, -1);
		addImpl(second, null, -1);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public void setSplitterPosition(int position)
	{
		int old = m_position;
		m_position = position;
		layoutChildren();
		firePropertyChange("splitterPosition", old, position);
	}

	/**
	 * The share of the first component in the length of the split.
	 */
	public double getSizeRatio()
	{
		int length = m_vertical ? getHeight() : getWidth();
		return length <= 0 ? 0.5 : (double)getBarOffset() / length;
	}

	int getBarOffset()
	{
		int length = m_vertical ? getHeight() : getWidth();
		int pos = m_position;
		if (pos < 0)
		{
			Dimension pref = m_first.getPreferredSize();
			pos = m_vertical ? pref.height : pref.width;
		}
		return Math.max(0, Math.min(pos, length - BAR));
	}

	public void doLayout()
	{
		if (!getSize().equals(m_laidOutSize))
		{
			m_laidOutSize = getSize();
			setSplitterPosition(m_position);
		}
		layoutChildren();
	}

	void layoutChildren()
	{
		int w = getWidth(), h = getHeight(), bar = getBarOffset();
		if (m_vertical)
		{
			m_first.setBounds(0, 0, w, bar);
			m_second.setBounds(0, bar + BAR, w, Math.max(0, h - bar - BAR));
		}
		else
		{
			m_first.setBounds(0, 0, bar, h);
			m_second.setBounds(bar + BAR, 0, Math.max(0, w - bar - BAR), h);
		}
		m_first.validate();
		m_second.validate();
		repaint();
	}

	public Dimension getPreferredSize()
	{
		Dimension d1 = m_first.getPreferredSize(), d2 = m_second.getPreferredSize();
		if (m_vertical)
			return new Dimension(Math.max(d1.width, d2.width), d1.height + BAR + d2.height);
		return new Dimension(d1.width + BAR + d2.width, Math.max(d1.height, d2.height));
	}

	protected void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
			m_dragging = true;
		else if (e.getID() == MouseEvent.MOUSE_RELEASED)
			m_dragging = false;
		else if (e.getID() == MouseEvent.MOUSE_ENTERED)
			setCursor(Cursor.getPredefinedCursor(m_vertical ? Cursor.N_RESIZE_CURSOR : Cursor.W_RESIZE_CURSOR));
		else if (e.getID() == MouseEvent.MOUSE_EXITED && !m_dragging)
			setCursor(null);
	}

	protected void processMouseMotionEvent(MouseEvent e)
	{
		super.processMouseMotionEvent(e);
		if (m_dragging && e.getID() == MouseEvent.MOUSE_DRAGGED)
			setSplitterPosition(Math.max(0, m_vertical ? e.getY() : e.getX()));
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		int bar = getBarOffset();
		g.setColor(getBackground());
		if (m_vertical)
			g.fill3DRect(0, bar, getWidth(), BAR, true);
		else
			g.fill3DRect(bar, 0, BAR, getHeight(), true);
	}
}
