/*
 * Gives a multi-line text area a list-style API in which each line of the text is one item.
 * MyItems owns the item storage by reading and rewriting the area's text, so every add, remove and
 * lookup here goes through it. Selection is not kept separately: it is worked out from the text
 * selection's start and end character offsets, which MyItems turns into row numbers. The
 * constructors call listTextAreaInit, which creates the MyItems instance; no item method works
 * before that.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.ldap.admin.client.common.AdminTextArea;

class ListTextArea extends AdminTextArea
{

    static class mouseListener extends MouseAdapter {
		mouseListener(ListTextArea parent) {
		}
		public void mouseListener() {
		}
		public void mouseClicked(MouseEvent e) {
			if(e.getClickCount() == 2);
		}
    }
	/**
	 * MyItems registers itself as this area's key listener so that typing can invalidate its
	 * cached items.
	 */
	public void listTextAreaInit() {
		items = new MyItems(this);
		addMouseListener(new mouseListener(this));
	}
	public Component getScrollPane() {
		return this;
	}
	public void valueChanged(Object evt) {
	}

    public ListTextArea()
    {
        this(0, false);
    }

    public ListTextArea(int rows)
    {
        this(rows, false);
    }

    /**
     * A row count of 0 means DEFAULT_VISIBLE_ROWS (4), both for the text area's height and for the
     * stored rows field.
     */
    public ListTextArea(int rows, boolean multipleMode)
    {
        super(rows != 0 ? rows : DEFAULT_VISIBLE_ROWS, DEFAULT_COLUMNS);
        this.rows = 0;
        this.multipleMode = false;
        visibleIndex = -1;
        selected = new int[0];
        this.rows = rows != 0 ? rows : DEFAULT_VISIBLE_ROWS;
        this.multipleMode = multipleMode;
        listTextAreaInit();
    }

    public int getItemCount()
    {
        return items.size();
    }

    public String getItem(int index)
    {
        return (String)items.elementAt(index);
    }

    public synchronized String[] getItems()
    {
        String list[];
        items.copyInto(list = new String[items.size()]);
        return list;
    }

    public void add(String item)
    {
        addItem(item);
    }

    public void addItem(String item)
    {
        addItem(item, -1);
    }

    public synchronized void add(String item, int index)
    {
        addItem(item, index);
    }

    /**
     * Any index below -1 or at or past the end is turned into -1, which appends. Example: with 3
     * items, index 5 appends as a fourth item, as does index 3.
     */
    public synchronized void addItem(String item, int index)
    {
        if(index < -1 || index >= items.size())
            index = -1;
        if(index == -1)
            items.addElement(item);
        else
            items.insertElementAt(item, index);
    }

    /**
     * Removal comes first. When the last item is replaced, its index then equals the size, so add
     * appends and the new value lands in the same position.
     */
    public synchronized void replaceItem(String newValue, int index)
    {
        remove(index);
        add(newValue, index);
    }

    public synchronized void removeAll()
    {
        clear();
    }

    public synchronized void clear()
    {
        items.removeAllElements();
        selected = new int[0];
    }

    /**
     * Only the first line equal to item is removed; a missing item throws IllegalArgumentException
     * instead of being ignored.
     */
    public synchronized void remove(String item)
    {
        int index = items.indexOf(item);
        if(index < 0)
            throw new IllegalArgumentException((new StringBuffer()).append("item ").append
                (item).append(" not found in list").toString());
        else
            remove(index);
    }

    public synchronized void remove(int position)
    {
        delItem(position);
    }

    public synchronized void delItem(int position)
    {
        delItems(position, position);
    }

    /**
     * Returns -1 unless exactly one row is covered, so a selection spanning two lines counts as no
     * single selection.
     */
    public synchronized int getSelectedIndex()
    {
        int sel[] = getSelectedIndexes();
        return sel.length != 1 ? -1 : sel[0];
    }

    /**
     * Maps the selection's start and end character offsets to rows and returns every row in
     * between, so the result is always one contiguous run. It also stores that run in the selected
     * field. Example: items ab and cd (text "ab\ncd\n") with a selection from offset 1 to 4 give
     * rows 0 and 1. A bare caret (start equals end) yields the single row it sits in.
     */
    public synchronized int[] getSelectedIndexes()
    {
        int startpos = getSelectionStart();
        if(startpos < 0)
            return new int[0];
        int endpos = getSelectionEnd();
        if(endpos < 0)
            return new int[0];
        if(items.size() == 0)
            return new int[0];
        int startrow;
        int endrow;
        if(startpos != endpos)
        {
            startrow = items.indexToRowNumber(startpos);
            endrow = items.indexToRowNumber(endpos);
        } else
        {
            startrow = items.indexToRowNumber(startpos);
            endrow = startrow;
        }
        selected = new int[(endrow - startrow) + 1];
        for(int i = startrow; i <= endrow; i++)
            selected[i - startrow] = i;

        return selected;
    }

    public synchronized String getSelectedItem()
    {
        int i = getSelectedIndex();
        return i >= 0 ? getItem(i) : null;
    }

    public synchronized String[] getSelectedItems()
    {
        int sel[] = getSelectedIndexes();
        String str[] = new String[sel.length];
        for(int i = 0; i < sel.length; i++)
            str[i] = getItem(sel[i]);

        return str;
    }

    public Object[] getSelectedObjects()
    {
        return getSelectedItems();
    }

    public void select(int index)
    {
        synchronized(this)
        {
            items.select(index);
        }
    }

    public synchronized void deselect(int i)
    {
        items.deselect(i);
    }

    public boolean isIndexSelected(int index)
    {
        return isSelected(index);
    }

    /**
     * Recomputes the selection from the text on every call instead of reading a stored state.
     */
    public boolean isSelected(int index)
    {
        int sel[] = getSelectedIndexes();
        for(int i = 0; i < sel.length; i++)
            if(sel[i] == index)
                return true;

        return false;
    }

    public int getRows()
    {
        return super.getRows();
    }

    public boolean isMultipleMode()
    {
        return multipleMode;
    }

    public synchronized void setMultipleMode(boolean b)
    {
        multipleMode = b;
    }

    public int getVisibleIndex()
    {
        return visibleIndex;
    }

    public synchronized void makeVisible(int index)
    {
        visibleIndex = index;
    }

    public Dimension getPreferredSize(int rows)
    {
        return getPreferredSize(rows, DEFAULT_COLUMNS);
    }

    public Dimension getMinimumSize(int rows)
    {
        return getMinimumSize(rows, DEFAULT_COLUMNS);
    }

    public synchronized void addItemListener(ItemListener l)
    {
        itemListener = AWTEventMulticaster.add(itemListener, l);
    }

    public synchronized void removeItemListener(ItemListener l)
    {
        itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

    public synchronized void addActionListener(ActionListener l)
    {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    public synchronized void removeActionListener(ActionListener l)
    {
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }

    protected String paramString()
    {
        return (new StringBuffer()).append(super.paramString()).append(",selected=").append
            (getSelectedItem()).toString();
    }

    /**
     * Removes from end down to start, so each removal leaves the indices of the items still to be
     * removed unchanged.
     */
    public synchronized void delItems(int start, int end)
    {
        for(int i = end; i >= start; i--)
            items.removeElementAt(i);

    }

    MyItems items;
    /**
     * Holds the last run computed by getSelectedIndexes; clear resets it to empty.
     */
    int selected[];
    int rows;
    boolean multipleMode;
    int visibleIndex;
    static int DEFAULT_COLUMNS = 30;
    transient ActionListener actionListener;
    transient ItemListener itemListener;
    static final int DEFAULT_VISIBLE_ROWS = 4;

}
