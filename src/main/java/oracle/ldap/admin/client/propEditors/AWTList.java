/*
 * Presents a ListTextArea, shown in its scroll pane, as an AdminPanel list and passes most list
 * calls straight to it. curr_row records the row the user last reached, and the move-up, move-down
 * and delete buttons act on that row. Focus handling adds a blank placeholder row to an empty list
 * and drops a trailing blank row again. Mouse, key and focus listeners registered on this panel go
 * to a RedirectEvents forwarder attached to the inner list, which re-sends the list's events with
 * this panel as source. setRows rebuilds the inner list and keeps the items, the selection and the
 * forwarder.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.common.AdminImageButton;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminProp;

public class AWTList extends AdminPanel 
    implements WindowListener,
KeyListener, 
MouseListener,
FocusListener,
TextListener,
ItemSelectable,
ActionListener,
ItemListener

{
    /**
     * Starts at 0 and is reset from getSelectedIndex after each key or mouse release, so it can
     * become -1 when nothing is selected.
     */
    private int curr_row;
    public void setToolTipValue(String tip){
        list.setToolTipValue(tip);
    }

    Vector m_itemListeners = new Vector();
    public void addItemListener(ItemListener l)    
    { 
	m_itemListeners.addElement(l); 
    }
   
    public void removeItemListener(ItemListener l) 
    { 
	m_itemListeners.removeElement(l);
    }
  
    /**
     * Re-entrancy guard: if a listener causes another sendItemStateChanged while the loop runs,
     * the nested call returns at once.
     */
    boolean sentItemStateChangedLock = false;
    void sendItemStateChanged(ItemEvent e)
    {  
	if (sentItemStateChangedLock) 
	    return;
	
	sentItemStateChangedLock = true;
	// An exception from a listener is reported and skips the remaining listeners, but the guard
	// below is still cleared.
	try {
	    int n = m_itemListeners.size();
	    for (int i = 0; i < n; i++) 
		((ItemListener)(m_itemListeners.elementAt(i))).itemStateChanged(e);
	} catch (Exception e1) {
	    AdminProp.sUnexpectedException(e1);
	}
	sentItemStateChangedLock = false;
    }

    /**
     * If a ClassCastException occurs, the selection is fetched again and copied element by element
     * into a plain Object array; a null selection yields null.
     */
    public Object[] getSelectedObjects() { 
	try {
	    // Assume that getSelectedItems() will return a non-null
	    // value
	    //
	    return getSelectedItems();  
	}
	catch (java.lang.ClassCastException e) {
	    AdminProp.sUnexpectedException(e);
	    String s[] = getSelectedItems();
	    if (s == null) 
		return null;
	    Object obj[] = new Object[s.length];
	    for (int i = 0; i < s.length; i++) 
		obj[i] = s[i];
	    return obj;
	}
    }
    boolean m_addedDummyItem = false;
    /**
     * If nothing is current but items exist, row 0 becomes current. An empty list gets a blank row
     * so there is something to select. Example: empty list with curr_row 0 gets "", the count
     * becomes 1, and row 0 is selected.
     */
    public void focusGained(FocusEvent e) 
    { 
	m_focused = true;
	if (curr_row < 0 && getItemCount() > 0) 
	    curr_row = 0;
	  // add a dummy item if the list is empty
	  // 
	  if (getItemCount() == 0) 
	      add("");
	  if (curr_row >= 0 && curr_row < getItemCount()) 
	      select(curr_row);
    }

    /**
     * Only a last item that is blank after trimming is removed, which drops the focusGained
     * placeholder. Removal goes through delItem, so for a one-row list curr_row becomes -1 and the
     * deselect below is skipped. Item listeners are then told, with this panel as both source and
     * item.
     */
    public void focusLost(FocusEvent e)   
    { 
	m_focused = false;
	  // remove the last item if it is blank
	  //
	  int n = getItemCount();
	  if (n != 0) {
	      String s = getItem(n - 1);
	      if (s != null && s.trim().equals("")) 
		  remove(n - 1);
	  } 
	  
	  if (curr_row >= 0) 
	      deselect(curr_row);
	  
	  sendItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, ItemEvent.SELECTED));
    }

    public void windowOpened(WindowEvent e)      { }
    public void windowClosing(WindowEvent e)     { }
    public void windowClosed(WindowEvent e)      { }
    public void windowIconified(WindowEvent e)   { }
    public void windowDeiconified(WindowEvent e) { }
    public void windowActivated(WindowEvent e)   { }
    public void windowDeactivated(WindowEvent e) { }
    
    public void keyTyped(KeyEvent e)    { }
    public void keyPressed(KeyEvent e)  { }
    public void keyReleased(KeyEvent e) 
    {
	curr_row = getSelectedIndex();
    }
    
    /**
     * Set by the focus handlers; the mouse handlers request focus only while this is false, so
     * focusGained runs on the first click.
     */
    boolean m_focused = false;
    AdminPanel btns;
    AdminImageButton m_moveUp;
    AdminImageButton m_moveDown;
    AdminImageButton m_delete;

    public void mouseClicked(MouseEvent e)  
    { 
	if (!m_focused) 
	    requestFocus();
    }
    
    public void mousePressed(MouseEvent e)  
    { 
	if (!m_focused) 
	    requestFocus();
    }
    
    public void mouseReleased(MouseEvent e) 
    {
	curr_row = getSelectedIndex();
    }

    public void mouseEntered(MouseEvent e)  { }
    public void mouseExited(MouseEvent e)   { }
    
    public void textValueChanged(TextEvent e) { }
    
    /**
     * The inner list, replaced by setRows; always reach it through this field rather than a cached
     * reference.
     */
    private ListTextArea list;
    
    /**
     * Each constructor reaches createList, either directly or through this(...), so layout and
     * listeners are always in place before items are added.
     */
    public AWTList()
    { 
	list = new ListTextArea();
	createList(); 
    }
    
    public AWTList(int rows) 
    {
	list = new ListTextArea(rows);
	createList();
    }

    public AWTList(int rows, boolean multipleMode) {
	this(rows);
	setMultipleMode(multipleMode);
    }

    public AWTList(String items[]) 
    {
	this();
	for (int i = 0; i < items.length; i++) 
	    list.add(items[i]);
    }

    public AWTList(String items[], int rows) 
    {
	this(rows);
	for (int i = 0; i < items.length; i++) 
	    list.add(items[i]);
    }

    public AWTList(String items[], int rows, boolean multipleMode) 
    {
	this(items, rows);
	setMultipleMode(multipleMode);
    }

    /**
     * The inner list must be switched too, since it is the component that takes user input.
     */
    public void setEnabled(boolean enable) 
    {
	list.setEnabled(enable); 
	super.setEnabled(enable);
     }

    
    /**
     * Works on curr_row alone, held as one-element arrays. Move up: [a,b,c] with row 1 gives
     * [b,a,c] and selects 0, and row 0 wraps to give [b,c,a] and selects 2. Move down: row 1 gives
     * [a,c,b], and row 2 wraps to give [c,a,b]. Removal goes through delItem, which may move the
     * selection and curr_row first; the select calls after it overwrite that.
     */
    public void actionPerformed(ActionEvent e)
    {
	if (curr_row < 0 || getItemCount() == 0)
	    return;
	
	
	Object o = e.getSource();
	
	
	String[] tmpSelectedItems = {getItem(curr_row)};
	int[] 	tmpSelectedIndexes = {curr_row};
	int tmpCurRow = 0;
	// Offset for the insert position of later array entries once one has wrapped to the other end.
	int add = 0;
	
	if (o == m_moveUp){
	    
	    for(int i = 0; i < tmpSelectedItems.length; i++){	
		remove(tmpSelectedIndexes[i]);
		if (tmpSelectedIndexes[i] == 0){
		    add(tmpSelectedItems[i]); // adds to end
		    add = -1;
		} else
		    add(tmpSelectedItems[i],
			tmpSelectedIndexes[i] - 1 + add);
	    }
	    
	   
	    int n = getItemCount() - 1; // last index
	    for(int i = 0; i < tmpSelectedItems.length; i++){	
		if (tmpSelectedIndexes[i] == 0){
		    curr_row = n;
		    select(n);
		}
		else {
		    tmpCurRow = tmpSelectedIndexes[i] - 1;
		    curr_row = tmpCurRow;
		    select(tmpCurRow);
		}
	    }
	    
	}
	
	else if (o == m_moveDown) {

	    // The last index is taken before the removal, so a row equal to it counts as the bottom
	    // row and wraps to the top.
	    int n = getItemCount() - 1; // last index
	    for(int i = 0; i < tmpSelectedItems.length; i++){	
		remove(tmpSelectedIndexes[i]);
		if (tmpSelectedIndexes[i] == n){
		    add(tmpSelectedItems[i], 0); // adds to beginning
		    add = 1;
		} else
		    add(tmpSelectedItems[i],
			tmpSelectedIndexes[i] + 1 + add);
	    }

	   
	    for(int i = 0; i < tmpSelectedItems.length; i++){
		if (tmpSelectedIndexes[i] == n){
		    curr_row = 0;
		    select(0);
		}
		else {
		    tmpCurRow = tmpSelectedIndexes[i] + 1;
		    curr_row = tmpCurRow;
		    select(tmpCurRow);
		}
	    }
	    
	} else if (o == m_delete) {
	    for(int i = 0; i < tmpSelectedIndexes.length; i++)
		deselect(tmpSelectedIndexes[i]);
	    
	    for(int i = 0; i < tmpSelectedItems.length; i++)
		remove(tmpSelectedIndexes[i]);
	    
	    // After deleting a row other than the first, the row above becomes current. After deleting
	    // row 0, delItem has already selected the item that moved into row 0.
	    if(tmpSelectedIndexes[0] != 0){
		tmpCurRow = tmpSelectedIndexes[0] - 1;
		curr_row = tmpCurRow;
		select(tmpCurRow);
	    }
	}
	
	// A null event only refreshes the button states, without notifying item listeners.
	itemStateChanged(null);
    }
    
    
    /**
     * The buttons are enabled only when the list has items and at least one selected index. Unlike
     * sendItemStateChanged, forwarding here has no re-entrancy guard.
     */
    public void itemStateChanged(ItemEvent e) 
    {
	boolean b = true;
	if (getItemCount() != 0) {
	    int[] si = getSelectedIndexes();
	    if (si != null && si.length != 0)
		b = false;
	}

	m_moveUp.setEnabled(!b);
	m_moveDown.setEnabled(!b);
	m_delete.setEnabled(!b);

	if (e == null) 
	    return;
	
	// propagate the event to registered change listeners
	//
	try {
	    int n = m_itemListeners.size();
	    for (int i = 0; i < n; i++) 
		((ItemListener)(m_itemListeners.elementAt(i))).itemStateChanged(e);
	} catch (Exception e1) {
	    AdminProp.sUnexpectedException(e1);
	}
    }
    
    /**
     * Keeps the layout from being reset when createList runs again from setRows after removeAll.
     */
    boolean once = false;

    RedirectEvents m_redirectEvents;

    /**
     * Puts the list's scroll pane in the center and wires the forwarder and this panel as
     * listeners. select(0) then deselect(0) leaves no row selected, and both do nothing on an
     * empty list because of their range checks.
     */
    private void createList() 
    {
	if (!once) {
	    once = true;
	    setLayout(new BorderLayout());
	}
	  
	add(BorderLayout.CENTER, list.getScrollPane());
	  
	initRedirectEvents(list, true);
	list.addKeyListener(this);
	list.addMouseListener(this);
	list.addFocusListener(this);
	list.addItemListener(this);
	
	select(0);
	deselect(0);
    }

    /**
     * Depth-first search: direct children are checked before any nested container is searched;
     * null if no ListTextArea is found.
     */
    private ListTextArea getListFromContainer(Container parent) {
	Component[] comps = parent.getComponents();
	if (comps == null) {
	    return null;
	}

	// Obtain ListTextArea
	for (int i = 0; i < comps.length; i ++) {
	    if (comps[i] instanceof ListTextArea) {
		return (ListTextArea)comps[i];
	    }
	}

	// Crawl deeper
	for (int i = 0; i < comps.length; i ++) {
	    if (comps[i] instanceof Container) {
		ListTextArea l = getListFromContainer
		    ((Container)comps[i]);
		if (l != null) {
		    return l;
		}
	    }
	}
	return null;
    }
    public void add(final String item)              { list.add(item); 
    }
    public void add(final String item, int i) 
    {
	list.add(item, i);
    }
    public void addItem(final String item)         { add(item); }
    public void addItem(final String item, int i)  { add(item, i); }
    public void addNotify() 
    { 
	super.addNotify(); 
    }
    
    /**
     * Deletes from the highest selected index down, so earlier deletions don't shift indexes still
     * to be deleted; a selection [1,3] removes 3 and then 1. Requires at least one selected index.
     */
    public void delItems() 
    {
	int[] si = getSelectedIndexes();
	int first = si[0];
	int last = si[si.length - 1];
	for(int i = si.length - 1; i >= 0; i--)
	    list.delItem(si[i]);
    }
    
    /**
     * Deleting the last row first moves the selection and curr_row to the row above; for a single
     * row that is -1, which select ignores. Otherwise the item that slides into row i is selected.
     */
    public void delItem(int i) 
    {
	if (getItemCount() > 0 & i < getItemCount()){
	    if(i == getItemCount() - 1){
		select(i-1);
		curr_row = i - 1;
		list.delItem(i);
	    }    
	    else{
		list.delItem(i);
		select(i);
	    }
	}
    }
    
    /**
     * Returns null for any index at or past the end.
     */
    public String getItem(int n) 
    { 
	if (n < getItemCount()) {
	    return list.getItem(n);
	}
	else
	    return null;
    }

    /**
     * Two passes, one to count non-null items and one to copy them, so the result has no gaps.
     */
    public String[] getItems() 
    {
	int nItems = getItemCount();
	int nNonNullItems = 0;
	int i;
	for (i = 0; i < nItems; i++) 
	    if (getItem(i) != null) 
		nNonNullItems++;
	
	String[] result = new String[nNonNullItems];
	int n = 0;
	for (i = 0; i < nItems; i++) 
	    if (getItem(i) != null)
		result[n++] = getItem(i);
	return result;
    }

    public Dimension getMinimumSize()   { return super.getMinimumSize(); }
    public Dimension getPreferredSize() { return super.getPreferredSize(); }
    public int getRows()                { return list.getRows(); }
    /**
     * The row count is fixed when a ListTextArea is built, so a new list is made. Items and
     * selected indexes are saved, the old list is detached, and the new one is filled, wired up by
     * createList and given the old selection back. An unchanged row count returns at once.
     */
    public void setRows(int rows)
    { 
	if (rows == getRows()) {
	    return;
	}
        
	String[] items = getItems();
	int[] selItems = getSelectedIndexes();
	if (selItems != null) {
	    for (int i = 0; i < selItems.length; i++) {
		list.deselect(selItems[i]);
	    }
	}

	removeAll();

	// Detaching first stops the discarded list from forwarding events into this panel.
	initRedirectEvents(list, false);
	list.removeKeyListener(this);
	list.removeMouseListener(this);
	list.removeFocusListener(this);
	list.removeItemListener(this);

	list = new ListTextArea(rows);

	if (items != null) {
	    int n = items.length;
	    for (int i = 0; i < n; i++) {
		list.add(items[i]);
	    }
	}

	createList();
	AdminUtil.fixup(this);
	list.requestFocus();
	if (selItems != null) {
	    for (int i = 0; i < selItems.length; i++) {
		list.select(selItems[i]);
	    }
	}
    }

    public void removeAllItems()             { list.removeAll(); }
    public int getSelectedIndex()                { return list.getSelectedIndex(); }
    public int[] getSelectedIndexes() 
    {
	int indexes[] = list.getSelectedIndexes();
	return indexes;
    }

    /**
     * Returns null when the selected index lies past the last item.
     */
    public String getSelectedItem() 
    {
	if(getSelectedIndex() > (getItemCount()-1))
	    return null;
	else 
	    return list.getSelectedItem(); 
    }

    public String[] getSelectedItems()    
    {
	return list.getSelectedItems(); 
    }

    public boolean isIndexSelected(int i)        { return list.isIndexSelected(i); }
    public boolean isMultipleMode()              { return list.isMultipleMode(); }

    /**
     * Indexes out of range are ignored, so callers may pass -1 or a stale curr_row.
     */
    public void deselect(int n)                  
    { 
	if(n >= 0 && n < list.getItemCount())
	    list.deselect(n); 
     }

    public int getItemCount()                    { return list.getItemCount(); }

    public void remove(int i)                    { delItem(i); }
    /**
     * Compares by reference, so only the same String instance matches, and only its first
     * occurrence is removed.
     */
    public void remove(String item) 
    { 
	String[] items = getItems();
	for (int i = 0; i < items.length; i++) {
	    if (items[i] == item) {
		delItem(i);
		break;
	    }
	}
    }
    
    /**
     * An index of -1 is treated as row 0, and the replaced row is then selected.
     */
    public void replaceItem(final String item, int i) 
    { 
	if (i < getItemCount()){
	    if(i == -1)
		i = 0;
	  list.replaceItem(item, i); 
	  select(i);
	}
    }
    
    public void select(int n) 
    { 
	if(n >= 0 && n < list.getItemCount()) {
	    list.select(n); 
	}
	
	
    }

    public void setMultipleMode(boolean s) { list.setMultipleMode(s); }

    /* Attach or detach the forwarder that re-sends the component's events with this list as source */
  public void initRedirectEvents(Component c, boolean addListeners)
  {
  	// Created on the first call and kept across setRows, so listeners registered on the forwarder
  	// still receive events from the rebuilt list.
  	if(m_redirectEvents == null)
		m_redirectEvents = new RedirectEvents(this);
			
		if(addListeners)
		{	
			c.addKeyListener(m_redirectEvents);
			c.addMouseListener(m_redirectEvents);
			c.addFocusListener(m_redirectEvents); 
		}
		else
		{
			c.removeKeyListener(m_redirectEvents);
			c.removeMouseListener(m_redirectEvents);
			c.removeFocusListener(m_redirectEvents); 
		}
  }
  
  /**
   * Once the forwarder exists, listeners go to it and receive the inner list's events with this
   * panel as source. Before that they fall back to the component's own registration.
   */
  public void addMouseListener(MouseListener l)
  {
  	if(m_redirectEvents != null)
  		m_redirectEvents.addMouseListener(l);
  	else
  		super.addMouseListener(l);
  }
  
  public void removeMouseListener(MouseListener l)
  {
  	if(m_redirectEvents != null)
  		m_redirectEvents.removeMouseListener(l);
  	else
  		super.removeMouseListener(l);
  }
  
  public void addKeyListener(KeyListener l)
  {
  	if(m_redirectEvents != null)
  		m_redirectEvents.addKeyListener(l);
  	else
  		super.addKeyListener(l);
  }
  
  public void removeKeyListener(KeyListener l)
  {
  	if(m_redirectEvents != null)
  		m_redirectEvents.removeKeyListener(l);
  	else
  		super.removeKeyListener(l);
  }
  
  public void addFocusListener(FocusListener l)
  {
  	if(m_redirectEvents != null)
  		m_redirectEvents.addFocusListener(l);
  	else
  		super.addFocusListener(l);
  }
   
  public void removeFocusListener(FocusListener l)
  {
  	if(m_redirectEvents != null)
  		m_redirectEvents.removeFocusListener(l);
  	else
  		super.removeFocusListener(l);
  }
  
  /**
   * Keeps its own listener vectors. Each callback builds a copy of the event with m_c as source
   * and passes it to every registered listener of that kind. The number passed with it picks the
   * handler: 1 is typed, clicked or gained; 2 is pressed or lost; 3 is released; 4 and 5 are mouse
   * entered and exited.
   */
  class RedirectEvents implements KeyListener, MouseListener, FocusListener
  { 
  	Component m_c;
  	
  	public RedirectEvents(Component comp)
  	{
  		m_c = comp;
  	}
  	
  	public void mouseClicked(MouseEvent e) { redirectEvent(e,1); }
    public void mousePressed(MouseEvent e) { redirectEvent(e,2); }
    public void mouseReleased(MouseEvent e){ redirectEvent(e,3); }
    public void mouseEntered(MouseEvent e) { redirectEvent(e,4); }
    public void mouseExited(MouseEvent e)  { redirectEvent(e,5); }

	  public void keyTyped(KeyEvent e)   { redirectEvent(e,1); }
	  public void keyPressed(KeyEvent e)	{	redirectEvent(e,2);	}
	  public void keyReleased(KeyEvent e)	{	redirectEvent(e,3);	}
    
    public void focusGained(FocusEvent e) { redirectEvent(e,1); }
    public void focusLost(FocusEvent e)	{ redirectEvent(e,2);	}
    
    Vector m_keyListeners = new Vector();
    public void addKeyListener(KeyListener l)    
    { 
			m_keyListeners.addElement(l); 
    }
   
    public void removeKeyListener(KeyListener l) 
    { 
			m_keyListeners.removeElement(l);
    }
    
    Vector m_focusListeners = new Vector();
    public void addFocusListener(FocusListener l)    
    { 
			m_focusListeners.addElement(l); 
    }
   
    public void removeFocusListener(FocusListener l) 
    { 
			m_focusListeners.removeElement(l);
    } 
    
    Vector m_mouseListeners = new Vector();
    public void addMouseListener(MouseListener l)    
    { 
			m_mouseListeners.addElement(l); 
    }
   
    public void removeMouseListener(MouseListener l) 
    { 
			m_mouseListeners.removeElement(l);
    }
		
		public void redirectEvent(KeyEvent e, int type)
		{
			KeyEvent redirectedEvent = new KeyEvent(m_c, e.getID(), e.getWhen(), e.getModifiers(), e.getKeyCode(), e.getKeyChar());
			
			int n = m_keyListeners.size();
	    for (int i = 0; i < n; i++)
			{
				KeyListener l = (KeyListener)m_keyListeners.elementAt(i); 
		    switch(type)
	      {
	        case 1: l.keyTyped(redirectedEvent);	break;
	        case 2: l.keyPressed(redirectedEvent);	break;
	        case 3: l.keyReleased(redirectedEvent);	break;
	      } // switch
	    }
		}

		public void redirectEvent(MouseEvent e, int type)
		{
			// Coordinates are copied unchanged, so they stay relative to the component that
			// produced the event, not to m_c.
			MouseEvent redirectedEvent = new MouseEvent(m_c, e.getID(),e.getWhen(),e.getModifiers(),e.getX(),e.getY(),e.getClickCount(), e.isPopupTrigger());
			int n = m_mouseListeners.size();
	    for (int i = 0; i < n; i++)
			{
				MouseListener l = (MouseListener) m_mouseListeners.elementAt(i);
				switch(type)
	      {
	    		case 1: l.mouseClicked(redirectedEvent);	break;
					case 2: l.mousePressed(redirectedEvent); break;
					case 3:	l.mouseReleased(redirectedEvent);	break;
					case 4:	l.mouseEntered(redirectedEvent); break;
					case 5:	l.mouseExited(redirectedEvent); break;
	      } // switch
	    }
	  }

		public void redirectEvent(FocusEvent e, int type)
		{
			// Only the event id is carried over, so the copy is always a non-temporary focus
			// event.
			FocusEvent redirectedEvent = new FocusEvent(m_c, e.getID());
			
			int n = m_focusListeners.size();
	    for (int i = 0; i < n; i++)
			{
				FocusListener l = (FocusListener)m_focusListeners.elementAt(i); 
		    switch(type)
	      {
	        case 1: l.focusGained(redirectedEvent);	break;
	        case 2: l.focusLost(redirectedEvent);	break;
	      } // switch
	    }
	  }
	}

}
