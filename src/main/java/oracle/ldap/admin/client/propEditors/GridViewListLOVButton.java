package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.CenteredDialog;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminMenuItem;
import oracle.ldap.admin.client.common.AdminPopupMenu;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;

/**
 * GridViewListLOVButton - This is a button the user clicks to get a list of possible
 * choices. It changes depending on the property type and the values in the LOV. There
 * are several scenarios implemented:
 *              1) this is a 'list of buttons' (0..N) with an LOV - a button is used to
 *              popup a menu of choices. Once the user selects a choice, it is 'added' to
 *              the panel. If the user already had it picked, it is removed and added again.
 *              2) the LOV is supplied by an editor property. Clicking the button opens that
 *              editor, and the value picked there is taken over when the editor reports it.
 *              3) If there are 20 or more choices to pick from, a pop'up list instance is
 *              used to pick from.
 *
 */
class GridViewListLOVButton extends AdminButton
    implements GridViewItem, ActionListener, AdminPropertyChangeListener {
        GridView m_parent = null;
        IAdminProp m_ap;
		int m_propId;
		Object[] m_lov;
		String[] m_lovStrings;
		Object[] m_keys;
		GridViewList m_gvl;
		GridViewItem m_gvi;

		IAdminProp m_lovEditor;

	public GridViewListLOVButton(GridView parent, IAdminProp ap, int propId, 
		String label, Object h)
	{
		super (label);
        m_propId = propId;

		/* store original gridview */
		m_parent = parent;
		m_gvl = null;

		// A Hashtable is copied into the parallel arrays m_keys and m_lov, so m_lov[i] is the
		// value shown for key m_keys[i]. A pick is later mapped back to its key through this
		// shared index.
		if (h instanceof Hashtable) {
			Hashtable lov = (Hashtable) h;
			m_keys = new Object[lov.size()];
			m_lov = new Object[lov.size()];
			int i = 0;
			Enumeration keys = lov.keys();
			while (keys.hasMoreElements()) {
				// The arrays fill from the end. With 3 entries, the first key enumerated goes to
				// index 2, the next to 1 and the last to 0.
				int k = m_keys.length - 1 - i;
				m_keys[k] = keys.nextElement();
				m_lov[k] = lov.get(m_keys[k]);	
				i++;			
			}
		} else if (h instanceof IAdminProp) {
			// With an editor there is no local list: m_lov stays null and picks arrive through
			// adminPropertyChange. shutdown() removes this listener.
			m_lovEditor = (IAdminProp) h;
			m_lovEditor.addAdminPropertyChangeListener(this);
		} else {
			// Any other argument is cast to an array of values; another type throws
			// ClassCastException here.
			m_lov = (Object[]) h;
		}

		m_ap = ap;

		addActionListener(this);
	}

	/**
	 * A GridViewList target collects many values; any other component is treated as a single item
	 * whose value is replaced. A failed cast is reported and leaves the field unchanged.
	 */
	void setGVI(Component c) {
		if (c instanceof GridViewList) {
			try {
				m_gvl = (GridViewList) c;
			} catch (ClassCastException e) {
				AdminProp.sUnexpectedException(e);
			}
		} else {
			try {
				m_gvi = (GridViewItem) c;
			} catch (ClassCastException e) {
				AdminProp.sUnexpectedException(e);
			}
		}
	}

	/**
	 * The dialog is built once and reused. Later calls reset the picker with the current m_lov,
	 * which empties its list so the next activation refills it.
	 */
	public Dialog getPickerDialog() {

		if (m_dialog != null) {
			m_picker.reset(m_lov);
			return m_dialog;
		}

		CenteredDialog dialog;
		try {
			dialog = new CenteredDialog(
						AdminUtil.getFrame(m_parent), 
						ClientLang.getStrLovFor()  + 
								m_ap.getPropName(m_propId), true);
		} catch (ClassCastException e) {
			AdminProp.sUnexpectedException(e);
			dialog = new CenteredDialog(
						AdminUtil.getFrame(m_parent), 
						ClientLang.getStrLovFor() + 
								m_ap.getPropName(m_propId), true);
		}

		dialog.setLayout(new BorderLayout());
		dialog.setSize(300, 400);
		m_picker = new GridViewListOfValuePicker(m_lov, this);
		dialog.add("Center", m_picker);

		m_dialog = dialog;

		return dialog;
	}

	/**
	 * For a list target, each picked value is added as a string. It is removed first so an
	 * existing entry moves instead of appearing twice; remove throws IllegalArgumentException when
	 * it is absent, which is ignored. For a single item, an AdminProp passes through unchanged, an
	 * array gives only its first element, and an empty array does nothing.
	 */
	public void setPickedValue(Object s) {

		/* if gridviewlist, choose list of objects, else state of edited item */
		if (m_gvl != null) {
			/* extract list of objects */
			if (s instanceof Object[]) {
				Object oo[] = (Object[]) s;
				for (int i = 0; i < oo.length; i++) {
					String ss = oo[i].toString();
					/* don't duplicate */
					try {
						m_gvl.remove(ss);
					} catch (IllegalArgumentException e) {}

					m_gvl.internalAdd(ss);
				}
			} else {
				String ss = s.toString();
				/* don't duplicate */
				try {
					m_gvl.remove(ss);
				} catch (IllegalArgumentException e) {}

				m_gvl.internalAdd(ss);
			}
			m_parent.trackChange(m_gvl);
		} else if (m_gvi != null) {
			/* passing off to editor mode? let's hope it 
			   knows how to deal with this object . . . */
			if (s instanceof AdminProp) {
				m_gvi.setItemValue(s);
				m_parent.trackChange(m_gvi);
				return;
			}
			/* extract first object */
			else if (s instanceof Object[]) {
				Object oo[] = (Object[]) s;
				if (oo.length == 0) {
					return;
				}
				s = oo[0];
			}

			String ss = s.toString();

			// m_lovStrings is filled only by getPopupMenu, so before the menu exists the plain
			// string is set. If no label matches, nothing is set but the change is still tracked.
			if (m_lovStrings != null) {
				for (int i = 0; i < m_lovStrings.length; i++) {
					if (m_lovStrings[i] != null) {
						if (m_lovStrings[i].equals(ss)) {
							if (m_keys != null) {
								m_gvi.setItemValue(m_keys[i]);
							} else {
								m_gvi.setItemValue(m_lov[i]);
							}
							break;
						}
					}
				}
			} else {
				m_gvi.setItemValue(ss);
			}
				
			m_parent.trackChange(m_gvi);
		}
	}

	Dialog m_dialog;
	GridViewListOfValuePicker m_picker;

	public int getPropId() {
		return (m_propId);
	}


	public boolean setObject(Object o) {
		m_ap = (IAdminProp) o;
		update();
		return (true);
	}

	public Object getInitValue() { return null; }
	public void setInitValue(Object o) {}

    public void setItemValue(Object o)
    {};
    public Object getItemValue() { return (null); }

	/**
	 * Removes the listener added in the constructor so the editor stops calling back into this
	 * button.
	 */
	public void shutdown() { 
		System.out.println("shutdown of lov button is called");
		if (m_lovEditor != null) {
			m_lovEditor.removeAdminPropertyChangeListener(this);
		}
	}

	public boolean isModified(StringBuffer errmsg) {
		return (false);
	}

	public void revert() {}
	public void update() {}
	public void commit() {}

	AdminPopupMenu m_popupMenu = null;
	/**
	 * The menu is built once and cached. This also fills m_lovStrings with the same indexes as
	 * m_lov and m_keys. The menu is added to the parent container, so the button must already be
	 * in one.
	 */
	public AdminPopupMenu getPopupMenu() {

		if (m_popupMenu != null) {
			return m_popupMenu;
		}

		if (GridView.DEBUG) {
			System.out.println("menu lov for " + getLabel());
		}
		m_popupMenu = new AdminPopupMenu(ClientLang.getStrLov());
		m_lovStrings = new String[m_lov.length];
		for (int i = 0; i < m_lov.length; i++) {
			if (GridView.DEBUG) {
				System.out.println("\tlov[" + i + "] =" + m_lov[i].toString());
			}
			m_lovStrings[i] = m_lov[i].toString();
			AdminMenuItem mi = new AdminMenuItem(m_lovStrings[i]);
			mi.addActionListener(this);
			m_popupMenu.add(mi);
		}
		getParent().add(m_popupMenu);

		return m_popupMenu;
	}

	/**
	 * This handles the button itself and every menu item, since both report here. A null command
	 * from an AdminButton falls back to its label. The button's own label opens the editor, menu
	 * or dialog; any other command is taken as a menu item label.
	 */
	public void actionPerformed (ActionEvent e) {
		String cmdStr = e.getActionCommand();
		Component c = null;

		if (e.getSource() instanceof Component) {
			c = (Component) e.getSource();
		}

		if (c != null) {
			if (cmdStr == null) {
				if (c instanceof AdminButton) {
					cmdStr = ((AdminButton) c).getLabel();
				}
			}
		}

 		/* If the command string corresponds to the list of value label - then pop 
		   up the list of value items: */
		if (cmdStr == null && m_lovEditor != null
				|| cmdStr.equals(getLabel())) {

			/* fire off the editor */
			if (m_lovEditor != null) {

				// The editor receives the property object, the prop id and the target's current
				// value. adminPropertyChange later checks the same props. If any set fails, an
				// error is shown and the editor is not opened.
				try {
					m_lovEditor.setProp(IAdminProp.PR_FINDER_OBJ, m_ap);
					m_lovEditor.setProp(IAdminProp.PR_FINDER_PROP, 
										new Integer(m_propId));

					/* if there is an old value, then that must be added to
					   editor? */
					if (m_gvl != null) {
						m_lovEditor.setProp(IAdminProp.PR_FINDER_VALUE, 
									m_gvl.getItemValue()); 
					} else if (m_gvi != null) {
						m_lovEditor.setProp(IAdminProp.PR_FINDER_VALUE, 
									m_gvi.getItemValue()); 
					}
				} catch (Exception ee) {
					new ErrorAlert(
						AdminUtil.getFrame(m_parent), ee);
					return;
				}
				/* we're a go! */
				m_parent.setModified(m_propId);
				AdminUtil.editStandalone(m_lovEditor, null, m_parent);

				return;
			}

			// Fewer than 20 values use the popup menu; 20 or more use the scrolling picker dialog.
			if (m_lov.length < 20) {
				if (GridView.DEBUG) {
					System.out.println("m_lov.length=" + m_lov.length);
				}
				AdminPopupMenu popupMenu = getPopupMenu();
				Rectangle b = getBounds();
				popupMenu.show(this, b.width/2, b.height/2);
				return;
			} 

			/* pop up that bad boy! */
			Dialog dialog = getPickerDialog();
			// The dialog is reused, so each opening adds one more listener. setup() only fills an
			// empty list, so the extra calls leave it unchanged.
			dialog.addWindowListener(new windowListener(m_picker));
			Frame f = m_parent.getFrame();
			if (NavigatorFrame.DEBUG_CURSOR) {
				System.out.println("actionperformed():  WAIT_CURSOR");
			}
			// The dialog is modal, so setVisible blocks until the picker disposes it. The finally
			// block restores the cursor even if showing fails.
			f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try {
				dialog.setVisible(true);
			} finally {
				if (NavigatorFrame.DEBUG_CURSOR) {
					System.out.println("actionPerformed():  DEFAULT_CURSOR");
				}
				f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		/* otherwise find the item in the menu */
		} else if (m_gvl != null) {

			if (GridView.DEBUG) {
				System.out.println("cmd=" + cmdStr);
			}
			try {
				m_gvl.remove(cmdStr);
			} catch (IllegalArgumentException ee) {
				/* doesn't matter, added next */
				;
			}
			m_gvl.internalAdd(cmdStr);	

		} else if (m_gvi != null) {

			/* find index of the given label */
			for (int i = 0; i < m_lovStrings.length; i++) {
				if (m_lovStrings[i].equals(cmdStr)) {
					if (m_keys != null) {
						m_gvi.setItemValue(m_keys[i]);
					} else {
						m_gvi.setItemValue(m_lov[i]);
					}
					break;
				}
			}
		}
	}

	/* fills the picker's list when its dialog is activated */
	class windowListener implements WindowListener {

	GridViewListOfValuePicker m_picker;

		public windowListener(GridViewListOfValuePicker picker) {
			m_picker = picker;
		}

		public void windowOpened(WindowEvent e) {}
		public void windowClosing(WindowEvent e) {}
		public void windowClosed(WindowEvent e) {}
		public void windowIconified(WindowEvent e) {}
		public void windowDeiconified(WindowEvent e) {}
		public void windowActivated(WindowEvent e) {
			m_picker.setup();
		}
		public void windowDeactivated(WindowEvent e) {}
		}

	/* listen for this property change: if we see the propId of choice equals 
	   the prop we represent, then we can assume this is the prop they want 
       en masse. */
    public void adminPropertyChange(AdminPropertyChangeEvent e) {
		// Events form a chain that is walked to its end. An event applies only if it carries the
		// pick property, the editor's prop id equals m_propId, and its property object is the same
		// instance as m_ap. Inside do-while, continue jumps to the loop condition and so moves to
		// the next event.
		if (m_lovEditor == null) {
			return;
		} 
		do {
			if (e.getPropId() == IAdminProp.PR_FINDER_VALUE) {
				try {
					Integer i = (Integer) m_lovEditor.getProp(
											IAdminProp.PR_FINDER_PROP);
					if (i != null && i.intValue() == m_propId) {
						if (m_lovEditor.getProp(IAdminProp.PR_FINDER_OBJ) 
										!= m_ap) {
							continue;
						}
					} else {
						continue;
					}
					Object pick = m_lovEditor.getProp(
											IAdminProp.PR_FINDER_VALUE);
					if (pick != null) {
						setPickedValue(pick);
					}
				} catch (Exception ee) {
					AdminProp.sUnexpectedException(ee);
				}

			} 
		} while (e.hasMoreElements() && (e = (AdminPropertyChangeEvent) e.nextElement()) != null);
	} 
}
