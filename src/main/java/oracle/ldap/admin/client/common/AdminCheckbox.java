/*
 * Draws and drives a light-weight check box or, when given a group, a radio button. The state
 * lives in m_state, but a group also writes it directly through setSelectedCheckbox, so the box
 * and its group share one selection: the box asks the group to select it, and the group turns off
 * the box selected before. A mouse click is handled later on the event queue, where toggle flips
 * the state through setState and then tells the item listeners.
 */
package oracle.ldap.admin.client.common;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Check box with a label. In an AdminCheckboxGroup it is drawn round and acts as a radio button:
 * a click selects it and deselects the group's other box. Only a click fires an ItemEvent;
 * setState changes the state quietly.
 */
public class AdminCheckbox extends LWComponent implements ItemSelectable
{
	/**
	 * Side of the square or circle in pixels; GAP separates it from the label and pads the right
	 * end.
	 */
	static final int BOX = 13;
	static final int GAP = 4;

	String m_label;
	boolean m_state;
	AdminCheckboxGroup m_group;
	ItemListener m_itemListener;

	public AdminCheckbox()
	{
		this(null, null, false);
	}

	public AdminCheckbox(String label)
	{
		this(label, null, false);
	}

	public AdminCheckbox(String label, AdminCheckboxGroup group, boolean state)
	{
		m_label = label;
		// The group must be set before selecting, since the group ignores a box whose m_group is
		// another group.
		m_group = group;
		if (state && group != null)
			group.setSelectedCheckbox(this);
		m_state = state;
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public boolean getState()
	{
		return m_state;
	}

	public void setState(boolean state)
	{
		// Turning off the group's selected box also clears the group's pointer to it, so
		// getSelectedCheckbox returns null; turning off any other box leaves the group alone.
		if (m_group != null && state)
			m_group.setSelectedCheckbox(this);
		else if (m_group != null && m_group.m_selected == this)
			m_group.m_selected = null;
		m_state = state;
		repaint();
	}

	public Object[] getSelectedObjects()
	{
		return m_state ? new Object[] { m_label } : null;
	}

	public synchronized void addItemListener(ItemListener l)
	{
		m_itemListener = AWTEventMulticaster.add(m_itemListener, l);
	}

	public synchronized void removeItemListener(ItemListener l)
	{
		m_itemListener = AWTEventMulticaster.remove(m_itemListener, l);
	}

	protected void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);
		if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled())
			requestFocus();	// a pressed box takes the focus, as the editors' change tracking expects
		// A selected radio button ignores clicks, so a click cannot leave its group with nothing
		// selected.
		if (e.getID() != MouseEvent.MOUSE_CLICKED || !isEnabled() || (m_group != null && m_state))
			return;
		// the focus asked for on the press comes as a later event: toggle after it
		EventQueue.invokeLater(new Runnable() { public void run() { toggle(); } });
	}

	void toggle()
	{
		setState(!m_state);
		// Reading the listener once keeps the call on the same multicaster even if a listener is
		// removed meanwhile.
		ItemListener l = m_itemListener;
		if (l != null)
			l.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, m_label,
											 m_state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont());
		// Example: a label 50 pixels wide gives 13 + 4 + 50 + 4 = 71; with no label the width is
		// 13 + 4 = 17.
		int w = m_label == null ? 0 : GAP + fm.stringWidth(m_label);
		return new Dimension(BOX + w + GAP, Math.max(BOX, fm.getHeight()) + 2);
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		int y = (getHeight() - BOX) / 2;
		g.setColor(isEnabled() ? java.awt.Color.white : getBackground());
		if (m_group != null)
		{
			g.fillOval(0, y, BOX - 1, BOX - 1);
			g.setColor(getForeground());
			g.drawOval(0, y, BOX - 1, BOX - 1);
			if (m_state)
				g.fillOval(3, y + 3, BOX - 7, BOX - 7);
		}
		else
		{
			g.fillRect(0, y, BOX - 1, BOX - 1);
			g.setColor(getForeground());
			g.drawRect(0, y, BOX - 1, BOX - 1);
			if (m_state)
			{
				// Two strokes a pixel apart draw a tick two pixels thick.
				g.drawLine(3, y + 6, 5, y + 9);
				g.drawLine(5, y + 9, 9, y + 3);
				g.drawLine(3, y + 5, 5, y + 8);
				g.drawLine(5, y + 8, 9, y + 2);
			}
		}
		if (m_label == null)
			return;
		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		g.setColor(isEnabled() ? getForeground() : getBackground().darker());
		g.drawString(m_label, BOX + GAP, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
	}
}
