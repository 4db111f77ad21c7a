/*
 * Wraps a lightweight text area in a scroll box inside an AdminPanel. Text, caret and selection
 * calls are forwarded to the inner area. A shared RedirectEvents object listens for key, mouse and
 * focus events on the inner area. It rebuilds each event with this panel as its source and
 * delivers it to listeners registered on the panel. Those listeners are held in RedirectEvents'
 * own lists rather than in AWT's.
 */
package oracle.ldap.admin.client.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextListener;
import java.util.Vector;

import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;

public class AdminTextArea extends AdminPanel {
    private ScrollBox m_scrollBox;
    private LWTextArea m_textarea;

    /**
     * The inner text area takes the input, so it is disabled along with the panel.
     */
    public void setEnabled(boolean state) {
		m_textarea.setEnabled(state);
        super.setEnabled(state);
    }
	/*----------------------------------------------------
	 * Constructor
	 *---------------------------------------------------*/
	public AdminTextArea() {
        // Every constructor uses the same order: build the text area, attach the redirector, call
        // setScrollBars(-1), which creates the scroll box, then add that box. add would receive
        // null if setScrollBars were not called first.
        m_textarea = new LWTextArea();
		initRedirectEvents(m_textarea, true);
        setScrollBars(-1);
        setLayout(new BorderLayout());
        add(m_scrollBox);
	}

    public void setToolTipValue(String string) {
        m_textarea.setToolTipValue(string);
    }

	public AdminTextArea(int rows, int columns) {
		m_textarea = new LWTextArea("", rows, columns);
        initRedirectEvents(m_textarea, true);
        setScrollBars(-1);
        setLayout(new BorderLayout());
        add(m_scrollBox);
	}

	public AdminTextArea(String txt) {
		m_textarea = new LWTextArea(txt);
        initRedirectEvents(m_textarea, true);
		setScrollBars(-1);
        setLayout(new BorderLayout());
        add(m_scrollBox);
	}

	public AdminTextArea(String txt, int rows, int columns) {
		m_textarea = new LWTextArea(txt, rows, columns);
        initRedirectEvents(m_textarea, true);
		setScrollBars(-1);
        setLayout(new BorderLayout());
        add(m_scrollBox);
	}

    /**
     * The scroll bar style is applied to both the horizontal and vertical policies; -1 behaves as
     * 0.
     */
    public AdminTextArea(String txt, int rows, int columns, int docScrollBars) {
        m_textarea = new LWTextArea(txt, rows, columns);
        initRedirectEvents(m_textarea, true);
        setScrollBars(docScrollBars);
        setLayout(new BorderLayout());
        add(m_scrollBox);
    }

    /**
     * Creates the scroll box on the first call and reuses it on later calls, applying one display
     * policy to both directions and setting the text area as its content again each time.
     */
    public void setScrollBars(int newStyle) {
        if (m_scrollBox == null) {
            m_scrollBox = new ScrollBox();
        }
        if (newStyle == -1) {
            newStyle = 0;
        }
        m_scrollBox.setHDisplayPolicy(newStyle);
        m_scrollBox.setVDisplayPolicy(newStyle);
        m_scrollBox.setContent(m_textarea);
    }

    public void setEditable(boolean value) {
        m_textarea.setEditable(value);
        // Only the read-only case changes the background; setting the area editable again leaves
        // the current color.
        if (!value) {
            m_textarea.setBackground(Color.lightGray);
        }
    }

    public void addTextListener(TextListener txtListener) {
        m_textarea.addTextListener(txtListener);
    }

    public void removeTextListener(TextListener txtListener) {
        m_textarea.removeTextListener(txtListener);
    }

	public int getCaretPosition () {
		return m_textarea.getCaretPosition();
	}
	/* add a String to this panel */
	public void append(String str) {
        m_textarea.append(str);
    }

	/* Returns the selected text contained in this TextComponent.*/
	public String getSelectedText() {
        return m_textarea.getSelectedText();
    }

	/* Returns the select end position */
	public synchronized int getSelectionEnd() {
        return m_textarea.getSelectionEnd();
    }

	/* Returns the select start position */
	public synchronized int getSelectionStart() {
        return m_textarea.getSelectionStart();
    }

	/* Returns the text contained in this textComponent.*/
	public String getText() {
        return m_textarea.getText();
    }

	public void setText(String txt) {
        m_textarea.setText(txt);
    }

	public boolean isEditable() {
        return m_textarea.isEditable();
    }

     public void removeNotify() {
        // The inner text area is notified explicitly before the panel itself.
        m_textarea.removeNotify();
        super.removeNotify();
    }

	public void select(int selectstart, int selectend) {
        m_textarea.select(selectstart, selectend);
    }

	/* Select all the text in this component. */
	public void selectAll() {
        m_textarea.selectAll();
    }

	/* Set the caret position */
	public void setCaretPosition(int position) {
        m_textarea.setCaretPosition(position);
    }

	/* Set the select end position */
	public void setSelectionEnd(int selectionEnd) {
        m_textarea.setSelectionEnd(selectionEnd);
    }

	public void setSelectionStart(int selectionStart) {
        m_textarea.setSelectionStart(selectionStart);
    }

	public int getRows() {
        return m_textarea.getRows();
    }

	public void setRows(int rows) {
        m_textarea.setRows(rows);
    }
	/**
	 * Width is the width of "m" plus 8 plus columns, and height is the line height times rows plus
	 * 8. For example, with "m" at 7 pixels, lines of 15 pixels, 2 rows and 20 columns, the size is
	 * 35 by 38. Without a font, 8 and 10 are used.
	 */
	public Dimension getPreferredSize(int rows, int columns) {
		Font f = this.getFont();
		int w = 8;
		int h2 = 10;
		if (f != null ) {
			FontMetrics fm = getFontMetrics(f);
			if (fm != null) {
				w = fm.stringWidth("m");
				h2 = fm.getHeight();
			}
		}
		w += 8 +columns;	// add some space for border etc.

		h2 = (h2 * rows) +8;	// add space for top and bottom border
		return new Dimension(w, h2);
	}

    /**
     * Both arguments are ignored; the result is always the preferred size for 1 row and 20
     * columns.
     */
    public Dimension getMinimumSize (int rows, int columns) {
		// here we go with 20 columns for now if columns is not set(called By LayouteManger)
		return getPreferredSize(1, 20);

	}


	RedirectEvents  m_redirectEvents;
	/**
	 * true attaches the one shared redirector to the component as key, mouse and focus listener,
	 * and false detaches it; the redirector is created on the first call.
	 */
	public void initRedirectEvents(Component c, boolean init) {
        if (m_redirectEvents == null) {
		    m_redirectEvents = new RedirectEvents(this);
        }

		if (init) {
			c.addKeyListener(m_redirectEvents);
			c.addMouseListener (m_redirectEvents);
			c.addFocusListener (m_redirectEvents);
		} else {
			c.removeKeyListener(m_redirectEvents);
			c.removeMouseListener (m_redirectEvents);
			c.removeFocusListener (m_redirectEvents);
		}
	}

	 /**
	  * Listeners added to the panel go into the redirector's lists, not AWT's, so they receive
	  * only events redirected from the inner text area.
	  */
	 public void addMouseListener(MouseListener l) {
		 m_redirectEvents.addMouseListener(l);
	}
	 public void removeMouseListener(MouseListener l) {
		 m_redirectEvents.removeMouseListener(l);
	}
	 public void addKeyListener(KeyListener l) {
		 m_redirectEvents.addKeyListener(l);
	}
	 public void removeKeyListener(KeyListener l) {
		 m_redirectEvents.removeKeyListener(l);
    }

	 public void addFocusListener(FocusListener l) {
		 m_redirectEvents.addFocusListener(l);
	}
	 public void removeFocusListener(FocusListener l) {
		 m_redirectEvents.removeFocusListener(l);
	}


	/**
	 * Re-sources events from the wrapped component to m_c and fans them out to the registered
	 * listeners by kind.
	 */
	class RedirectEvents implements KeyListener, MouseListener, FocusListener {
		public RedirectEvents(Component c) {
			m_c = c;
		}

		// mouselistener
		public void mouseClicked(MouseEvent e) {
             // Mouse codes are 1 click, 2 press, 3 release, 4 enter, 5 exit; key codes 1 typed, 2
             // pressed, 3 released; focus codes 1 gained, 2 lost.
             redirectEvent(e, 1);
         }
		 public void mousePressed(MouseEvent e) {
             redirectEvent(e, 2);
        }
		 public void mouseReleased(MouseEvent e) {
             redirectEvent(e, 3);
         }
		 public void mouseEntered(MouseEvent e) {
             redirectEvent(e, 4);
         }
		 public void mouseExited(MouseEvent e) {
             redirectEvent(e, 5);
        }

		//  keyListener
		public void keyTyped(KeyEvent e) {
             redirectEvent(e, 1);
        }
		public void keyPressed(KeyEvent e) {
             redirectEvent(e, 2);
         }
		public void keyReleased(KeyEvent e) {
            redirectEvent(e, 3);
        }

		//focusListener
		public void focusGained(FocusEvent e) {
             redirectEvent(e, 1);
         }
		public void focusLost(FocusEvent e) {
             redirectEvent(e, 2);
        }


		/**
		 * Vectors keep listeners in the order they were added and allow duplicates, so a listener
		 * added twice is called twice; removeElement drops one occurrence.
		 */
		Vector m_keyListeners = new Vector();
		public void addKeyListener(KeyListener c) {
			m_keyListeners.addElement(c);
		}
		public  void removeKeyListener(KeyListener c) {
			m_keyListeners.removeElement(c);
		}

		Vector m_focusListeners = new Vector();
		public void addFocusListener(FocusListener c) {
			m_focusListeners.addElement(c);
		}
		public  void removeFocusListener(FocusListener c) {
			m_focusListeners.removeElement(c);
		}

		Vector m_mouseListeners = new Vector();
		public void addMouseListener(MouseListener c) {
			m_mouseListeners.addElement(c);
		}
		public  void removeMouseListener(MouseListener c) {
			m_mouseListeners.removeElement(c);
		}

		public void redirectEvent(KeyEvent e, int eventID) {
            // re-create the event with this panel as its source
            KeyEvent newOne = new KeyEvent(m_c, e.getID(), e.getWhen(), e.getModifiers(), e.getKeyCode(), e.getKeyChar());
			// Listeners are called in the order they were added; a code outside 1 to 3 calls none
			// of them.
			int size = m_keyListeners.size();
			for (int i = 0; i < size; i++) {
				KeyListener l = (KeyListener)m_keyListeners.elementAt(i);
				switch (eventID) {
					case 1: l.keyTyped(newOne); break;
					case 2: l.keyPressed(newOne); break;
					case 3: l.keyReleased(newOne); break;
				}
			}
		}

		public void redirectEvent(MouseEvent e, int eventID) {

            // Copies id, time, modifiers, position, click count and popup flag; x and y are copied
            // as they are, still measured within the inner text area.
            MouseEvent newOne = new MouseEvent(m_c, e.getID(), e.getWhen(), e.getModifiers(), e.getX(), e.getY(), e.getClickCount(), e.isPopupTrigger());
			int size = m_mouseListeners.size();
			for (int i = 0; i < size; i++) {
				MouseListener l = (MouseListener)m_mouseListeners.elementAt(i);
				switch (eventID) {
					case 1://click
						l.mouseClicked(newOne); break;
					case 2://press
						l.mousePressed(newOne); break;
					case 3 ://release
						l.mouseReleased(newOne); break;
					case 4 ://enter
						l.mouseEntered(newOne); break;
					case 5 ://exit
						l.mouseExited(newOne); break;
				}
			}
		}
		public void redirectEvent(FocusEvent e, int eventID) {
            // Only the source and the event id are carried into the new focus event.
            FocusEvent newOne = new FocusEvent(m_c, e.getID());
			int size = m_focusListeners.size();
			for (int i = 0; i < size; i++) {
				FocusListener l = (FocusListener)m_focusListeners.elementAt(i);
				switch (eventID) {
					case 1:
						l.focusGained(newOne); break;
					case 2:
						l.focusLost(newOne); break;
				}
			}
		}

		Component m_c;
	}

    /**
     * Returns the character offset where line key starts, counting from 0, by skipping key
     * newlines. For "ab\ncd\nef" with key 1, the first newline at 2 moves j to 3; the next loop
     * sees i at 0 and stops, so the result is 3. Key 0 or a negative key returns 0. A key past the
     * last line returns the start of the last line.
     */
    public int getLineStartOffset(int key) {
        String txt = m_textarea.getText();
        int len = txt.length();
        int i = key;
        int j = 0;
        int index = -1;
        while ((index = txt.indexOf('\n', j)) >= 0) {
            if (i-- <= 0) {
                break;
            }
            // next line starts right after the newline
            j = index + 1;
            if (j >= len) {
                break;
            }
        }
        // When the text ends with a newline, an offset at the end is pulled back to len - 1; empty
        // text gives -1, which the next check raises to 0.
        if (j >= len) {
            j = len -1;
        }
        if (j < 0) {
            j = 0;
        }
        return j;
    }
}
