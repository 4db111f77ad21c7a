/*
 * Exposes one GridBagConstraints, plus the component it lays out when one is given, as an
 * AdminProp so the property framework can show and edit each constraint field by numeric id.
 * registerMessages names every id and attaches the anchors, fills and sizes tables as value
 * translations. getProp boxes the matching field and setProp unboxes into it, and both pass
 * unknown ids to the superclass. Edits land directly on m_gbc, which getConstraints returns. The
 * component constructor works on a clone of the given constraints, while the name constructor
 * keeps the caller's object.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.util.Hashtable;

import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class GridBagConst extends AdminProp {

	// properties
	static final int PR_TYPE		= 1454080;
	static final int PR_ANCHOR		= 2109441;
	static final int PR_FILL		= 2109442;
	static final int PR_GX			= 2109443;
	static final int PR_GY			= 2109444;
	static final int PR_WX			= 5255173;
	static final int PR_WY			= 5255174;
	static final int PR_GH			= 2109447;
	static final int PR_GHSIZE		= 2109448;
	static final int PR_GW			= 2109449;
	static final int PR_GWSIZE		= 2109456;
	static final int PR_IX			= 2109457;
	static final int PR_IY			= 2109458;
	static final int PR_INL			= 2109459;
	static final int PR_INR			= 2109460;
	static final int PR_INT			= 2109461;
	static final int PR_INB			= 2109462;
	static final int PR_DESC		= 11546647;

	/**
	 * Only the no-argument constructor leaves this null: the component constructor clones its
	 * argument, and the name constructor replaces null with fresh constraints. With a null value,
	 * getProp and setProp on constraint ids throw NullPointerException.
	 */
	GridBagConstraints m_gbc;
	String m_displayName;
	Component m_c;

	public Component getComponent() {
		return m_c;
	}

	public GridBagConstraints getConstraints() {
		return m_gbc;
	}

	public GridBagConst() {
	}

	/**
	 * The display name depends on the component's kind. A label with text Host becomes L'Host',
	 * and a button gets a B'...' prefix. A GridViewItem takes the property name that bp's object
	 * gives for its id, and any other component uses its fully qualified class name. Cloning gbc
	 * means later setProp calls change this copy only.
	 */
	public GridBagConst(GridBagConstraints gbc, Component c, GridView bp) {
		m_gbc = (GridBagConstraints) gbc.clone();
		try {
			if (c instanceof AdminLabel) {
				m_displayName = "L'" + ((AdminLabel) c).getText() + "'";
			} else if (c instanceof AdminButton) {
				m_displayName = "B'" + ((AdminButton) c).getLabel() + "'";
			} else if (c instanceof GridViewItem) {
				// get name from GridView object
				int i = ((GridViewItem) c).getPropId();
				IAdminProp ap = (IAdminProp) bp.getObject();
				m_displayName = ap.getPropName(i);
			} else {
				m_displayName = c.getClass().getName();

			}
		} catch (Exception ex) {
			// Any failure, such as a null bp with a GridViewItem, is reported and leaves
			// m_displayName null; m_c is still assigned below.
			sUnexpectedException(ex);
		}
		m_c = c;
	}

	public GridBagConst(GridBagConstraints gbc, String name) {

		// Stored without cloning, so setProp edits the caller's constraints object. No component
		// is kept, so Type and AWT Size read as empty.
		m_gbc = gbc;
		if (m_gbc == null)
			m_gbc = new GridBagConstraints();

		m_displayName = name;
	}

	/**
	 * Anchor, Fill, Height and Width get translation tables so their integers show as the labels
	 * in anchors, fills and sizes. Grid Height and Height both map to gridheight, one as a plain
	 * number and one through sizes; Grid Width and Width do the same for gridwidth.
	 */
	public void registerMessages() {
		super.registerMessages();
		// Runtime Properties
		registerProp(PR_NAME, "Name", "");
		registerProp(PR_TYPE, "Type", "");

		registerProp(PR_ANCHOR, "Anchor", "This field is used when the component is smaller than its display area.");
		registerPropTranslations(PR_ANCHOR, anchors);

		registerProp(PR_FILL, "Fill", "This field is used when the component's display area is larger than the component's requested size.");
		registerPropTranslations(PR_FILL, fills);

		registerProp(PR_GX, "Grid X", "");
		registerProp(PR_GY, "Grid Y", "");
		registerProp(PR_GH, "Grid Height", "");
		registerProp(PR_GHSIZE, "Height", "");
		registerPropTranslations(PR_GHSIZE, sizes);

		registerProp(PR_GW, "Grid Width", "");
		registerProp(PR_GWSIZE, "Width", "");
		registerPropTranslations(PR_GWSIZE, sizes);

		registerProp(PR_WX, "Weight X", "");
		registerProp(PR_WY, "Weight Y", "");

		registerProp(PR_IX, "Pad X", "");
		registerProp(PR_IY, "Pad Y", "");

		registerProp(PR_INL, "Inset Left", "");
		registerProp(PR_INR, "Inset Right", "");
		registerProp(PR_INT, "Inset Top", "");
		registerProp(PR_INB, "Inset Bottom", "");

		registerProp(PR_DESC, "AWT Size", "");

	}

	public Object getProp(int propId) throws PropertyException {
		Object ret;
		switch (propId) {
			case PR_NAME :
			case PR_DISPLAY_NAME :
				ret = m_displayName;
				break;

			case PR_TYPE : // Type field
				if (m_c != null) {
					String nm = m_c.getClass().getName();
					// Returns the simple class name at once, bypassing ret: javax.swing.JLabel
					// gives JLabel. A class with no dot in its name is returned whole.
					int ind = nm.lastIndexOf('.');
					if (ind < 0)
						return nm;
					return nm.substring(ind + 1);
				}
				ret = "";
				break;

			case PR_ANCHOR :
				ret = new Integer(m_gbc.anchor);
				break;

			case PR_FILL :
				ret = new Integer(m_gbc.fill);
				break;

			case PR_GX :
				ret = new Integer(m_gbc.gridx);
				break;

			case PR_GY :
				ret = new Integer(m_gbc.gridy);
				break;

			case PR_GH :
			// Both ids read the same field, so the plain and the translated views always agree.
			case PR_GHSIZE :
				ret = new Integer(m_gbc.gridheight);
				break;

			case PR_GW :
			case PR_GWSIZE :
				ret = new Integer(m_gbc.gridwidth);
				break;

			case PR_IX :
				ret = new Integer(m_gbc.ipadx);
				break;

			case PR_IY :
				ret = new Integer(m_gbc.ipady);
				break;

			case PR_INL :
				ret = new Integer(m_gbc.insets.left);
				break;

			case PR_INR :
				ret = new Integer(m_gbc.insets.right);
				break;

			case PR_INT :
				ret = new Integer(m_gbc.insets.top);
				break;

			case PR_INB :
				ret = new Integer(m_gbc.insets.bottom);
				break;

			case PR_WX :
				ret = new Double(m_gbc.weightx);
				break;

			case PR_WY :
				ret = new Double(m_gbc.weighty);
				break;

			case PR_DESC : {
				// Gives bounds, preferred size, then one line per ancestor class from the nearest
				// parent up to the root. Without a component, as with the name constructor, it is
				// an empty string, like Type.
				if (m_c == null) {
					ret = "";
					break;
				}
				String desc = "Bounds( " + m_c.getBounds().toString() + ")\nPreferredSize( " + m_c.getPreferredSize().toString() + ")";
				for (Container cn = m_c.getParent(); cn != null; cn = cn.getParent()) {
					desc += "\n" + cn.getClass().getName();
				}
				ret = desc;
				break;
			}

			// Any id not listed above, including the inherited ones, is answered by the
			// superclass.
			default :
				ret = super.getProp(propId);
				break;

		}
		return ret;

	}

	/**
	 * Integer is expected for every integer field and Double for the two weights. Another type
	 * throws ClassCastException, and null throws NullPointerException. Name, Type and AWT Size are
	 * not handled here and go to the superclass.
	 */
	public void setProp(int propId, Object value) throws PropertyException {

		switch (propId) {
			case PR_ANCHOR :
				m_gbc.anchor = ((Integer) value).intValue();
				break;

			case PR_FILL :
				m_gbc.fill = ((Integer) value).intValue();
				break;

			case PR_GX :
				m_gbc.gridx = ((Integer) value).intValue();
				break;

			case PR_GY :
				m_gbc.gridy = ((Integer) value).intValue();
				break;

			case PR_GH :
				m_gbc.gridheight = ((Integer) value).intValue();
				break;

			// 0 and -1, the REMAINDER and RELATIVE constants, are stored as given. Any other
			// choice does not copy the number; it only turns a current REMAINDER or RELATIVE into
			// 1. For example, gridheight -1 with Three chosen becomes 1, while gridheight 2 with
			// Four chosen stays 2.
			case PR_GHSIZE :
				switch (((Integer) value).intValue()) {
					case 0 :
					case -1 :
						m_gbc.gridheight = ((Integer) value).intValue();
						break;
					default :
						switch (m_gbc.gridheight) {
							case 0 :
							case -1 :
								m_gbc.gridheight = 1;
								break;
						}
						break;

				}
				break;

			case PR_GW :
				m_gbc.gridwidth = ((Integer) value).intValue();
				break;

			// Same rule as Height, applied to gridwidth.
			case PR_GWSIZE :
				switch (((Integer) value).intValue()) {
					case 0 :
					case -1 :
						m_gbc.gridwidth = ((Integer) value).intValue();
						break;
					default :
						switch (m_gbc.gridwidth) {
							case 0 :
							case -1 :
								m_gbc.gridwidth = 1;
								break;
						}
						break;

				}
				break;

			case PR_IX :
				m_gbc.ipadx = ((Integer) value).intValue();
				break;

			case PR_IY :
				m_gbc.ipady = ((Integer) value).intValue();
				break;

			case PR_INL :
				m_gbc.insets.left = ((Integer) value).intValue();
				break;

			case PR_INR :
				m_gbc.insets.right = ((Integer) value).intValue();
				break;

			case PR_INT :
				m_gbc.insets.top = ((Integer) value).intValue();
				break;

			case PR_INB :
				m_gbc.insets.bottom = ((Integer) value).intValue();
				break;

			case PR_WX :
				m_gbc.weightx = ((Double) value).doubleValue();
				break;

			case PR_WY :
				m_gbc.weighty = ((Double) value).doubleValue();
				break;

			default :
				super.setProp(propId, value);
				break;
		}
	}

	/**
	 * setProp already writes into m_gbc, and this method adds no further step.
	 */
	public void saveChanges(int propId) throws SaveChangeException {
	}

	// helpers


	static void hashput(Hashtable hh, Object num, String desc) {
		hh.put(num, desc);
	}

	/**
	 * Maps each anchor constant to its label for the Anchor translation. It is filled by the
	 * static block below at class initialization, so the table is complete before any
	 * registerMessages call.
	 */
	static Hashtable anchors = new Hashtable();
	static {
		// static hashtables
		hashput(anchors, new Integer(GridBagConstraints.CENTER							), "CENTER");
		hashput(anchors, new Integer(GridBagConstraints.NORTH							), "NORTH");
		hashput(anchors, new Integer(GridBagConstraints.NORTHEAST						), "NORTHEAST");
		hashput(anchors, new Integer(GridBagConstraints.EAST							), "EAST");
		hashput(anchors, new Integer(GridBagConstraints.SOUTHEAST						), "SOUTHEAST");
		hashput(anchors, new Integer(GridBagConstraints.SOUTH							), "SOUTH");
		hashput(anchors, new Integer(GridBagConstraints.SOUTHWEST						), "SOUTHWEST");
		hashput(anchors, new Integer(GridBagConstraints.WEST							), "WEST");
		hashput(anchors, new Integer(GridBagConstraints.NORTHWEST						), "NORTHWEST");
	}
	
	/**
	 * Labels for the four fill constants, used by the Fill translation.
	 */
	static Hashtable fills = new Hashtable();
	static {
		// static hashtables
		hashput(fills, new Integer(GridBagConstraints.NONE			), "NONE");
		hashput(fills, new Integer(GridBagConstraints.HORIZONTAL	), "HORIZONTAL");
		hashput(fills, new Integer(GridBagConstraints.VERTICAL		), "VERTICAL");
		hashput(fills, new Integer(GridBagConstraints.BOTH			), "BOTH");
	}
	/**
	 * Offers 1 to 4 plus REMAINDER and RELATIVE; a value outside these keys, such as 5, has no
	 * label here.
	 */
	static Hashtable sizes = new Hashtable();
	static {
		// static hashtables
		hashput(sizes, new Integer(1							), "One");
		hashput(sizes, new Integer(2							), "Two");
		hashput(sizes, new Integer(3							), "Three");
		hashput(sizes, new Integer(4							), "Four");
		hashput(sizes, new Integer(GridBagConstraints.REMAINDER	), "REMAINDER");
		hashput(sizes, new Integer(GridBagConstraints.RELATIVE	), "RELATIVE");
	}

}
