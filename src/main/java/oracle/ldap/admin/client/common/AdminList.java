package oracle.ldap.admin.client.common;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;

/**
 * List of text items, one per row, with a single or multiple selection. A press selects the row
 * under the mouse (with Ctrl held, in multiple mode, it toggles the row) and fires an ItemEvent;
 * select and deselect change the selection quietly. It shows within the scroll box of
 * getScrollPane. removeAll clears the items.
 */
public class AdminList extends LWComponent implements ItemSelectable
{
	Vector m_items = new Vector();
	Vector m_selected = new Vector();	// Integer indexes
	boolean m_multipleMode;
	ItemListener m_itemListener;

	public AdminList()
	{
		setBackground(java.awt.Color.white);
		setOpaque(true);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void add(String item)
	{
		add(item, -1);
	}

	/**
	 * An index below 0 or past the end appends. Selected rows at or after the index move down
	 * with their items.
	 */
	public void add(String item, int index)
	{
		if (index < 0 || index > m_items.size())
			index = m_items.size();
		m_items.insertElementAt(item, index);
		for (int i = 0; i < m_selected.size(); i++)
		{
			int s = ((Integer)m_selected.elementAt(i)).intValue();
			if (s >= index)
				m_selected.setElementAt(new Integer(s + 1), i);
		}
		changed();
	}

	public String getItem(int index)
	{
		return (String)m_items.elementAt(index);
	}

	public int getItemCount()
	{
		return m_items.size();
	}

	public void remove(int index)
	{
		m_items.removeElementAt(index);
		m_selected.removeElement(new Integer(index));
		for (int i = 0; i < m_selected.size(); i++)
		{
			int s = ((Integer)m_selected.elementAt(i)).intValue();
			if (s > index)
				m_selected.setElementAt(new Integer(s - 1), i);
		}
		changed();
	}

	public void removeAll()
	{
		m_items.removeAllElements();
		m_selected.removeAllElements();
		changed();
	}

	public void setMultipleMode(boolean multipleMode)
	{
		m_multipleMode = multipleMode;
	}

	/**
	 * In single mode the row replaces the selection; in multiple mode it is added to it.
	 */
	public void select(int index)
	{
		if (index < 0 || index >= m_items.size())
			return;
		if (!m_multipleMode)
			m_selected.removeAllElements();
		if (!m_selected.contains(new Integer(index)))
			m_selected.addElement(new Integer(index));
		repaint();
	}

	public void deselect(int index)
	{
		m_selected.removeElement(new Integer(index));
		repaint();
	}

	public int[] getSelectedIndexes()
	{
		int[] sel = new int[m_selected.size()];
		for (int i = 0; i < sel.length; i++)
			sel[i] = ((Integer)m_selected.elementAt(i)).intValue();
		java.util.Arrays.sort(sel);
		return sel;
	}

	public Object[] getSelectedObjects()
	{
		int[] sel = getSelectedIndexes();
		Object[] items = new Object[sel.length];
		for (int i = 0; i < sel.length; i++)
			items[i] = getItem(sel[i]);
		return items;
	}

	public synchronized void addItemListener(ItemListener l)
	{
		m_itemListener = AWTEventMulticaster.add(m_itemListener, l);
	}

	public synchronized void removeItemListener(ItemListener l)
	{
		m_itemListener = AWTEventMulticaster.remove(m_itemListener, l);
	}

	Component m_scrollPane;
	/**
	 * The scroll box showing this list; it is made on the first call.
	 */
	public Component getScrollPane()
	{
		if (m_scrollPane == null)
		{
			AdminScrollBox sb = new AdminScrollBox(this);
			sb.setLoweredFrameBorder(2);
			m_scrollPane = sb;
		}
		return m_scrollPane;
	}

	protected void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);
		if (e.getID() != MouseEvent.MOUSE_PRESSED || !isEnabled())
			return;
		int index = e.getY() / getRowHeight();
		if (index >= m_items.size())
			return;
		Integer row = new Integer(index);
		boolean selected;
		if (m_multipleMode && e.isControlDown() && m_selected.contains(row))
		{
			m_selected.removeElement(row);
			selected = false;
		}
		else
		{
			if (!(m_multipleMode && e.isControlDown()))
				m_selected.removeAllElements();
			m_selected.addElement(row);
			selected = true;
		}
		repaint();
		ItemListener l = m_itemListener;
		if (l != null)
			l.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, row,
											 selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	void changed()
	{
		invalidate();
		Component sp = m_scrollPane;
		if (sp != null)
			sp.validate();
		repaint();
	}

	int getRowHeight()
	{
		return getFontMetrics(getFont()).getHeight() + 2;
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont());
		int w = 100;
		for (int i = 0; i < m_items.size(); i++)
			w = Math.max(w, fm.stringWidth(getItem(i)) + 8);
		return new Dimension(w, Math.max(4, m_items.size()) * getRowHeight());
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		FontMetrics fm = g.getFontMetrics(getFont());
		int h = getRowHeight();
		g.setFont(getFont());
		for (int i = 0; i < m_items.size(); i++)
		{
			boolean sel = m_selected.contains(new Integer(i));
			if (sel)
			{
				g.setColor(java.awt.SystemColor.textHighlight);
				g.fillRect(0, i * h, getWidth(), h);
			}
			g.setColor(sel ? java.awt.SystemColor.textHighlightText
						   : isEnabled() ? getForeground() : java.awt.Color.gray);
			g.drawString(getItem(i), 4, i * h + 1 + fm.getAscent());
		}
	}
}
