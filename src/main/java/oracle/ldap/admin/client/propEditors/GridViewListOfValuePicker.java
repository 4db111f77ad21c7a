/*
 * A search field, a multi-select list and OK/Cancel buttons let the user pick from a long list of
 * values, and each pick is handed back to the owning LOV button through setPickedValue. Each key
 * release, or Enter, in the field selects the first value that starts with the typed text,
 * ignoring case. The list fills lazily in setup(), which loads rows only while the list is empty,
 * so reset() or setup(Object[]) must empty it before new values appear. Every action then tries to
 * dispose the enclosing window.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.List;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminTextField;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.ClientLang;

/* this is the component that lets you pick from a 'long' list of values */
class GridViewListOfValuePicker extends AdminPanel
		implements ActionListener, KeyListener {
	AdminButton m_pickBtn = new AdminButton(ClientLang.getStrOk());
	AdminButton m_cancelBtn = new AdminButton(ClientLang.getStrCancel()); 
	AdminPanel m_buttons = new AdminPanel();

	AdminTextField m_text; List m_list;
	GridViewListLOVButton m_button;
    Object[] m_lov;

	public GridViewListOfValuePicker(Object lov[], GridViewListLOVButton from)
	{
		/* save to pick from */
		m_lov = lov; m_button = from;

		/* layout */
		setLayout(new BorderLayout());

		/* make components */
		m_text = new AdminTextField();
		add("North", m_text);
		m_text.addActionListener(this);
		m_text.addKeyListener(this);

		m_list = new List();
		m_list.setMultipleMode(true);
		add("Center", m_list);

		add("South", m_buttons);

		m_buttons.setLayout(new FlowLayout(FlowLayout.RIGHT));
		m_buttons.add(m_pickBtn);
		m_buttons.add(m_cancelBtn);

		/* add listeners */
		m_pickBtn.addActionListener(this);
		m_cancelBtn.addActionListener(this);
	}

	public void findIndex(String s)
	{
		int i;
		for (i = 0; i < m_lov.length; i++) {
			// This is a case-insensitive prefix test: "ab" matches "Abc", a search text longer
			// than the value never matches, and empty text matches the first value.
			if (m_lov[i].toString().regionMatches(true, 0, s, 0, s.length())) {
				/* remove pre-emptory selections */
				int indices[] = m_list.getSelectedIndexes();
				if (indices != null) {
					for (int j = 0; j < indices.length; j++) {
						m_list.deselect(indices[j]);
					}
				}
				/* pick the one the user wants */
				m_list.makeVisible(i);
				m_list.select(i);
				break;
			}
		}
		// i reaches the length only when the loop ends without a break, meaning no match, so the
		// first row is chosen instead.
		if (i == m_lov.length) {
			/* remove pre-emptory selections */
			int indices[] = m_list.getSelectedIndexes();
			if (indices != null) {
				for (int j = 0; j < indices.length; j++) {
					m_list.deselect(indices[j]);
				}
			}
			m_list.makeVisible(0);
			m_list.select(0);
		}
	}

    public void actionPerformed (ActionEvent e) {
            String cmdStr = e.getActionCommand();
            Component c = null;

			if (e != null) {
				c = (Component) e.getSource();
			}

            if (c != null) {
                if (cmdStr == null) {
                    if (c instanceof AdminButton) {
                        cmdStr = ((AdminButton) c).getLabel();
                    }
                } 
            }

			Container parent = getParent();

			// Enter in the text field searches again and then picks just as OK does; Cancel skips
			// both steps and only closes the window.
			if (e.getSource() == m_text) {
				findIndex(m_text.getText());
				/* fall through to pick item */
			}

			if (e.getSource() == m_text
					|| e.getSource() == m_pickBtn) {
				int items[] = m_list.getSelectedIndexes();
				// Each selected row is passed on separately, so a multi-row pick calls
				// setPickedValue once per row.
				for (int i = 0; i < items.length; i++) {
					/* get jist of item picked */
					m_button.setPickedValue(m_lov[items[i]]);
				}
			}

			/* its alway the window, today */
			try {
				((Window) parent).dispose();
			} catch (ClassCastException ee) {
				AdminProp.sUnexpectedException(ee);
			}

			return;
    }

	/**
	 * Unlike reset(), this fills the list right away.
	 */
	public void setup(Object lov[]) {
		m_lov = lov;
		m_list.removeAll();
		setup();
	}

	public void setup()
	{
		/* initialize contents of list */
		if (m_list.getItemCount() == 0) {
			// The wait cursor is set on the owning frame while the rows are added and restored in
			// finally, even if toString throws.
			Frame f = AdminUtil.getFrame(this);

			if (f != null) {
				if (NavigatorFrame.DEBUG_CURSOR) {
					System.out.println("setup():  WAIT_CURSOR");
				}
				f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
			try {
				Object a[] = m_lov;
				for (int i = 0; i < a.length; i++) {
					m_list.add(a[i].toString());
				}
			} finally {
				if (f != null) {
					if (NavigatorFrame.DEBUG_CURSOR) {
						System.out.println("setup():  DEFAULT_CURSOR");
					}
					f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		}
	}

	/**
	 * Rows are not reloaded here; the button's window listener calls setup() when the dialog is
	 * activated.
	 */
	public void reset(Object lov[]) {
		m_lov = lov;
		m_list.removeAll();
	}
	public void keyTyped(KeyEvent e) { }
	public void keyPressed(KeyEvent e) { }
	/**
	 * The key release is used, not the key press, so getText already includes the typed key.
	 */
	public void keyReleased(KeyEvent e) {
		findIndex(m_text.getText());
	}
}
