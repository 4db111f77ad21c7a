/*
 * Stores a list of strings as the text of a ListTextArea, one item per newline-terminated line,
 * and offers a Vector-like API over it. Each read parses the text. The parse is cached in m_size
 * (item count, -1 when unknown) and m_items (the item array, null when stale), and every method
 * that rewrites the text resets or adjusts them. The object also listens to keys on the area,
 * because user typing changes the text behind the cache; most keys therefore drop the cache, while
 * navigation and modifier keys keep it. Row and character-offset conversions support
 * ListTextArea's selection logic.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class MyItems implements KeyListener
{
	 public void deselect(int i) {
	 }
	 public void select(int index) {
	 }
    /**
     * When true, each operation prints a trace of its arguments and the resulting text to standard
     * output.
     */
    static boolean DEBUG = false;
    ListTextArea m_textArea;
	String m_items[];
	/**
	 * -1 means the count must be recounted from the text; any value of 0 or more is returned by
	 * size without parsing.
	 */
	int m_size = -1;

    public MyItems(ListTextArea textArea) {
		this.m_textArea = textArea;
		this.m_textArea.addKeyListener(this);
    }

	/**
	 * Ensures a non-blank last line ends with a newline, so that every item is newline-terminated.
	 * Example: "a\nb" becomes "a\nb\n", while "a\n" is returned unchanged. All-blank text is
	 * returned as it is, and a trailing line of only spaces is not terminated.
	 */
	public String getText() {
		String text = m_textArea.getText();
		if (text.trim().length() == 0)
			return text;
		int last = text.lastIndexOf("\n");
		if (last < 0)
			return text + "\n";
		last++;
		if (last < text.length()) {
			String substr = text.substring(last).trim();
			if (substr.length() != 0)
				return text + "\n";
		}
		return text;
	}
	
	public void addElement(Object obj) {
		String text = getText();
		m_textArea.setText(text + obj + "\n");
		if (DEBUG) System.out.println("MyItems.addElement " +
			  "elem='" + obj + "' becomes= '" + getText() + "'");
		// An unknown count stays unknown and is recounted later; a known count is incremented.
		if (m_size == -1) {
			m_size=-1;
		} else
			m_size++;
		m_items = null;

	}

	public int size() {
		if (m_size >=0) {
			if (DEBUG) 
				System.out.println("MyItems.size " +
				   "m_size='" + m_size + "' for= '" + getText() + "'");
			return m_size;
		}

		// Counts newline characters and stops once the scan reaches the end. Example: "a\nb\n"
		// gives 2. A cached array shorter than the new count is dropped so that it is rebuilt.
		String text = getText();
		int size=0;
		int start=0;
		int end=0;
		int len = text.length();
		while((end = text.indexOf("\n", start)) >= 0) {
			size++;
			start = end+1;
			if (start >= len)
				break;
		}
		if (DEBUG) 
			System.out.println("MyItems.size " +
					   "size='" + size + "' for= '" + text + "'");
		if (m_items != null && size > m_items.length)
			m_items = null;
		m_size = size;
		return size;
	}
	/**
	 * A cached array is copied as is, and itemCopies must be at least that long. Otherwise lines
	 * are parsed into the slots until they run out. If the text has more lines than a one-slot
	 * array, the whole text goes into slot 0. Empty text leaves the array untouched.
	 */
	public void copyInto(String[] itemCopies) {
		if (DEBUG) {
			String text = getText();
			System.out.println("MyItems.copyInto " +
			"size='" + itemCopies.length + "' for= '" + text + "'");
		}
		if (m_items != null) {
			for (int i=0; i < m_items.length; i++) {
				if (DEBUG) {
					System.out.println("MyItems.copyInto " +
						"m_item['" + i + "'] = '" +
						m_items[i] + "'");
				}
				itemCopies[i] = m_items[i];
			}
			return;
		}
		String text = getText();
		int nth = 0;
		int start=0;
		int end=0;
		int len = text.length();
		int itemCopiesLen = itemCopies.length;

		if (len == 0)
			return;
		while((end = text.indexOf("\n", start)) >= 0) {
			if (nth >= itemCopiesLen) {
				if (itemCopiesLen == 1)
					itemCopies[0] = text;
				break;
			}
			itemCopies[nth] = text.substring(start, end);
			if (DEBUG) {
				System.out.println("MyItems.copyInto " +
					"itemCopies['" + nth + "'] = '" +
					itemCopies[nth] + "'");
			}
			nth++;
			start = end+1;
			if (start >= len)
				break;
		}
	}
	/**
	 * Builds the cache lazily from size and copyInto. A count of 0 caches an empty array, so later
	 * calls skip parsing.
	 */
	String[] getItems() {
		if (m_items != null)
			return m_items;
		int count = size();
		if (count == 0)
			return m_items = new String[0];
		String[] items = new String[count];
		copyInto(items);
		m_items = items;
		return items;
	}
	/**
	 * An index out of range gives null rather than an exception; ListTextArea.getItem passes that
	 * null on.
	 */
	public Object elementAt(int nth) {
		String[] items = getItems();
		if (nth < 0 || nth >= items.length) {
			if (DEBUG) {
			System.out.println("MyItems.elementAt " +
				"nth=" + nth + " = '" +
				"null" + "'");
			}
			return null;
		}
		if (DEBUG) {
			System.out.println("MyItems.elementAt " +
				"nth=" + nth + " = '" +
				items[nth] + "'");
		}
		return items[nth];
	}
	
	/**
	 * Only the first equal item is removed. The text is rebuilt from the remaining items, each
	 * followed by a newline; if nothing matches, the text is left as it is.
	 */
	public void removeElement(Object obj) {
		String[] items = getItems();
		int index = 0;
		for (;index<items.length && 
				!(items[index].equals(obj)); index++)
			continue;
		if (index == items.length) {
			if (DEBUG) 
				System.out.println("MyItems.removeElement " +
					"elem='" + obj + "' at '" +
					"not found" + "'");
			return;
		}
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i < items.length; i++) {
			if (i == index)
				continue;
			buffer.append(items[i]);
			buffer.append("\n");
		}
		m_textArea.setText(buffer.toString());
		if (DEBUG) 
			System.out.println("MyItems.removeElement " +
				"elem='" + obj + "' at '" +
				index + "' leaves='" +
				getText() + "'");
		m_size--;
		m_items = null;
	}

	/**
	 * An index out of range leaves the text unchanged. Otherwise the text is rebuilt without that
	 * row, and the count is decremented in place of a recount.
	 */
	public void removeElementAt(int index) {
		String[] items = getItems();
		if (items.length <= index || index < 0) {
			if (DEBUG)
				System.out.println("MyItems.removeElementAt " +
					"index='" + index + "' " +
					"elem '" + "not found" + "'");
			return;
		}
		int removeIndex = index;
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i < items.length; i++) {
			if (i == removeIndex)
				continue;
			buffer.append(items[i]);
			buffer.append("\n");
		}
		m_textArea.setText(buffer.toString());
		if (DEBUG)
			System.out.println("MyItems.removeElementAt " +
				"elem='" + items[removeIndex] + "' at '" +
				removeIndex + "' leaves='" +
				getText() + "'");
		m_size--;
		m_items = null;
	}

	/**
	 * Writes obj before the item currently at index. A negative index, or one at or past the end,
	 * appends instead. Example: items a and b with index 1 give "a\nx\nb\n", and index 5 gives
	 * "a\nb\nx\n". A null obj adds nothing.
	 */
	public void insertElementAt(Object obj, int index) {
		if (obj == null)
			return;
		String[] items = getItems();
		StringBuffer buffer = new StringBuffer();
		int i;
		for (i=0; i < items.length; i++) {
			if (i == index) {
				buffer.append(obj.toString());
				buffer.append("\n");
			}
			buffer.append(items[i]);
			buffer.append("\n");
		}
		if (i <= index || index < 0)
		{
			buffer.append(obj.toString());
			buffer.append("\n");
		}
		m_textArea.setText(buffer.toString());
		if (DEBUG)
			System.out.println("MyItems.insertElementAt " +
				"elem='" + obj + "' at '" +
				index + "' leaves='" +
				getText() + "'");
		m_size++;
		m_items = null;
	
	}
	/**
	 * Sets the count to unknown instead of 0, so the next size call counts the empty text.
	 */
	public void removeAllElements() {
		if (DEBUG)
			System.out.println("MyItems.removeAllElements ");
		m_textArea.setText("");
		m_size = -1;
		m_items = null;
	}
	public int indexOf(Object obj) {
		if (obj == null)
			return -1;
		String[] items = getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(obj)) {
				if (DEBUG)
					System.out.println("MyItems.indexOf " +
						"elem='" + obj + "' at '" +
						i + "' " + "in='" +	getText() + "'");
				return i;
			}
		}
		if (DEBUG)
			System.out.println("MyItems.indexOf " +
				"elem='" + obj + "' at '" +
				"not found" + "' " +
				"in='" + getText() + "'");
		return -1;
	}
	public void keyTyped(KeyEvent e) {
	}
	public void keyReleased(KeyEvent e) {
	}
	/**
	 * Drops the cache on keys that may edit the text (Delete, Insert, Enter, Tab, and any key not
	 * listed), while arrow, paging and modifier keys keep it. Tab without Shift also moves focus
	 * out of the area.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE ) {
			m_size = -1; m_items = null;
		} else if (e.getKeyCode() == KeyEvent.VK_INSERT ) {
			m_size = -1; m_items = null;
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER ) {
			m_size = -1; m_items = null;
		} else if (e.getKeyCode() == KeyEvent.VK_TAB ) {
			m_size = -1; m_items = null;
			if (!e.isShiftDown())
				m_textArea.transferFocus();
		} else if (e.getKeyCode() == KeyEvent.VK_UP ) {
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN ) {
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT ) {
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP ) {
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN ) {
		} else if (e.getKeyCode() == KeyEvent.VK_SHIFT ) {
		} else if (e.getKeyCode() == KeyEvent.VK_ALT ) {
		} else if (e.getKeyCode() == KeyEvent.VK_CAPS_LOCK ) {
		} else if (e.getKeyCode() == KeyEvent.VK_CONTROL ) {
		} else if (e.getKeyCode() == KeyEvent.VK_SCROLL_LOCK ) {
		} else if (e.getKeyCode() == KeyEvent.VK_RIGHT ) {
		} else {
			m_size = -1; m_items = null;		
		}

	}
	/**
	 * Each row covers the offsets from its first character through its trailing newline. Example:
	 * for ab and cd, offsets 0 to 2 map to row 0 and 3 to 5 map to row 1. Offsets past the end map
	 * to the last row, and an empty list gives -1.
	 */
	public int indexToRowNumber(int index)
    {
        String itemTmp[] = getItems();
		int nth=0;
		int nthIndex = 0;
		for (nth=0; nth < itemTmp.length; nth++) {
			int itemLen = itemTmp[nth].length();
			if (nthIndex <= index && index <= (nthIndex+itemLen)) 
				return nth;
			nthIndex += (1 + itemLen);
		}
        return itemTmp.length - 1;
    }
	/**
	 * Returns the row's first offset, or the offset just past its newline when start is false.
	 * Example: row 1 of ab and cd gives 3 or 6. A row out of range gives -1.
	 */
	public int rowNumberToIndex(int rowNumber, boolean start)
    {
		String[] items = getItems();
		int nth=0;
		int nthIndex = 0;
        for(nth=0; nth < items.length; nth++) {
			int itemLen = items[nth].length();
			if(nth == rowNumber)
				return start ? nthIndex : nthIndex + itemLen  +1;
			nthIndex += (itemLen + 1);
		}

        return -1;
    }
}
