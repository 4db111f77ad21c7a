/*
 * Adapts a property object into a two-dimensional table source. Column 0 holds an image per row,
 * and each later column holds one row property, chosen from a list of property ids. Rows and
 * columns are fetched lazily and cached in m_rows and m_columns until refreshReal or reset clears
 * them. While rows are cached, this object listens to each row as well as to the owning property.
 * Owner changes drive refreshReal, which compares old and new row counts and sends events to the
 * table and its row header. Row appearance is reapplied lazily whenever m_needInitAppearance is
 * set, and refreshReal expects setTable to have been called first.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.util.Hashtable;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminTwoDDataSource;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

// 
//	 TableData 
//	 
//	 * This object holds data for a Table (@see Table)
//	 * 


class TableData extends AdminTwoDDataSource implements AdminPropertyChangeListener
{
	/**
	 * Owning property object; it supplies the separator, row list, column id list, list of values
	 * and row count.
	 */
	IAdminProp				m_ap = null;
	/**
	 * Joins array elements inside one cell in getData; it falls back to ", " when the separator
	 * prop changes to null.
	 */
	String					m_separator = ", ";
	Table					m_table;
	boolean					m_allowEdit = true;

	/**
	 * Table column c+1 shows property m_columns[c]; this stays null until getColumns succeeds.
	 */
	int [] 					m_columns;
	/**
	 * Indexed like m_columns; a Hashtable entry maps raw cell values to display values in getData.
	 */
	Object []			 	m_lov;
	boolean 				m_needInitAppearance = true;
	/**
	 * Each element is used as an IAdminProp; this object is registered as a listener on every
	 * element while it is cached here.
	 */
	Object[]                m_rows;
	/**
	 * Stays -1 until getRowCount first sees a non-null count prop.
	 */
	int                     m_itemCount = -1;

	/**
	 * Shared 13x13 gray image, built once for the case where the blank image file cannot be
	 * loaded.
	 */
	static 	Image			m_blankImg;
	/**
	 * Column classes are looked up on first use and cached for all instances.
	 */
	static Class			imageClass;
	static Class			stringClass;
	static Class			booleanClass;
	static Class			integerClass;

	static Class			longClass;
	static Class			dateClass;

	public TableData(IAdminProp ap)
	{
		String				s;

		// The listener is registered before the separator is read, so a failed read still leaves
		// this object listening and keeps ", ".
		m_ap = ap;
		AdminUtil.addAdminPropertyChangeListener(ap, this);
		try {
			if ((s = (String)ap.getProp(IAdminProp.PR_TABLE_LIST_COLUMN_SEPARATOR)) != null)
				m_separator = s;
		}catch (Exception e) {
				
			AdminProp.sUnexpectedException(e);	
		}
	}

	public void shutdown()
	{
		// Rows stay cached after this call; only the listeners are removed.
		AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
		setupListeners(false, m_rows);
	}

	

	//
	//	setTable
	//      

	public void setTable(Table t)
	{
		m_table = t;
	}
	
	//
	//	setEdit
	//      * sets whether or not table is editable
	//      
	public void setEdit(boolean b)
	{
		m_allowEdit = b;	
	}

	/**
	 * Events from m_ap refresh on a row list change, or on a separator change only when the value
	 * differs. Any other source is matched by identity against the cached rows, and a matching row
	 * i gets an event for row i with count 1 plus an appearance pass. The final initAppearance()
	 * does work only if a refresh flagged it.
	 */
	public void adminPropertyChange(AdminPropertyChangeEvent chEvent) {

		try {
			// An event may chain further events. Each is handled in turn until the chain ends or
			// yields null, and any exception ends the chain and is reported.
			do {
				if (chEvent.getSource() == m_ap) {
					switch (chEvent.getPropId()) {
						case IAdminProp.PR_TABLE_LIST_COLUMN_SEPARATOR:	// separator
							String	sep = (String) m_ap.getProp(IAdminProp.PR_TABLE_LIST_COLUMN_SEPARATOR);
							if (sep == null)
								sep = ", ";

							// Leaving here skips the refresh, so an unchanged separator causes no
							// repaint.
							if (sep.equals(m_separator)) {
								break;	
							}
							m_separator = sep;
							// a changed separator refreshes like a change of the rows
						case IAdminProp.PR_TABLE_ROW_LIST:	// rows
							try {
								refresh();	
							}catch (Exception e) {	
								unexpectedException(e);
							}
							break;
					}
				} else {	
					// notification is from one of my children
					Object[] c;
					// getRows may fetch the rows and attach listeners if the cache was cleared,
					// for example by reset.
					if ((c = getRows()) != null && c.length != 0) {
						Object src = chEvent.getSource();
						for (int i = 0; i < c.length; ++i) {
							if (c[i] == src) {	// row = 	i
								sendEvent(2006, 0, 0, i, 1);
								initAppearance(i);
							}
						}
					}
				}
			} while (chEvent.hasMoreElements() && (chEvent = (AdminPropertyChangeEvent) chEvent.nextElement()) != null);
		}catch (Exception e) {
			unexpectedException(e);

		}
		initAppearance();
	}

	//
	//	refresh
	//      

	public void refresh()
	{
		try {
			refreshReal();
		}catch (Exception ed) {
			// who cares
		}
	}

	/**
	 * Order matters: the old counts and the selection are captured before the cache is dropped,
	 * because afterwards the old row count is gone. Example: 3 old rows and 5 new rows send a
	 * growth event for rows 3 and 4 to this source and to the row header; 5 old and 3 new send a
	 * shrink event starting at row 3 with count 2.
	 */
	public void refreshReal()
	{
		Object[]			r;
		Object[]			oldR;
		int					oldCols = 0;
		int					firstLastSelected = 0;

		int					row;
		int					oldRows = 0;
		int					newRows = 0;

		if (m_columns != null)
			oldCols = m_columns.length;

		if (m_rows != null)
			oldRows = m_rows.length;

		if (m_table != null) {
			int		[] selected;

			if ((selected = m_table.getSelectedRows()) != null && selected.length > 0) {
				// With 4 old rows, this triggers when the first selected index is 3, so the
				// selection later follows the last row of the new list.
				if (selected[0] == oldRows-1) {
					firstLastSelected = 1;
				}
			}
		}

		oldR = m_rows;
		// Clearing the cache makes getRows fetch a fresh list and attach listeners to it; only
		// then are the old rows, kept in oldR, detached.
		m_rows = null;
		r = getRows();

		setupListeners(false, oldR);

		if (r != null)
			newRows = r.length;

		if (oldRows < newRows) {	
			sendEvent(2004, 0, 0, oldRows, newRows-oldRows);
			m_table.m_rows.sendEvent(2001, oldRows, newRows - oldRows);
		}
		else if (oldRows > newRows) {
			sendEvent(2005, 0, 0, newRows, oldRows-newRows);
			m_table.m_rows.sendEvent(2002, newRows, oldRows - newRows);
		}
		if (m_table != null)
			m_table.doSort();

		// Growth alone needs only the insert event unless an existing row changed identity.
		// Example: old [a,b] to new [a,b,c] sends no change event, but [a,x,c] does. Shrinking or
		// an equal count always sends a change event over the old column count and all new rows.
		if (oldRows < newRows) {	// if new rows - make sure no rows are changed
			for (row = 0; row < oldRows; ++row) {
				if (oldR[row] != r[row]) {
					sendEvent(2007, 0, oldCols, 0, newRows);
					break;
				}
			}
		} else {
			sendEvent(2007, 0, oldCols, 0, newRows);
		}

		m_needInitAppearance = true;

		// Column widths are set only on the move from an empty table to a non-empty one.
		if (oldRows == 0 && newRows != 0) {	// gotta init column widths
			m_table.setColumnWidths();	
		}

		// Re-selects the new last row when the old last row was selected first.
		if (firstLastSelected != 0 && newRows > 0) {
			m_table.setRowSelected(newRows-1, true);
			
		}


		m_table.updateCmdSelection(null);
	}

	/**
	 * Sends a change event over the current size and flags appearance for the next pass.
	 */
	public void repaint()
	{
		sendEvent(2007, 0, getColumnCount(), 0, getRowCount());
		m_needInitAppearance = true;
	}

	/**
	 * Column 0 is always Image. Other columns map the type of m_columns[col-1] to Integer, Long,
	 * Boolean or Date. String is used for other types, for missing columns or for an index past
	 * the list.
	 */
	public Class getColumnClass(int col)
	{
		if (col == 0)
			return imageClass == null ? (imageClass = classForName("java.awt.Image")) : imageClass;

		col--;
		int		[] cols;

		if ((cols = getColumns()) != null && col < cols.length) {
			switch (AdminProp.getPropType(cols[col])) {

				case 	IAdminProp.PT_INTEGER:	// integer
					return integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass;
				case 	IAdminProp.PT_LONG:	// Long
					return longClass == null ? (longClass = classForName("java.lang.Long")) : longClass;
				case 	IAdminProp.PT_BOOLEAN:	// bool
					return booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass;
				case 	IAdminProp.PT_DATE:	// date
					return dateClass == null ? (dateClass = classForName("java.util.Date")) : dateClass;

			}
		}
		return stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
	}

	/**
	 * Either every cell is editable or none is; setData further accepts only Boolean values.
	 */
	public boolean isCellEditable(int row, int col)
	{
		return m_allowEdit;
	}


	/**
	 * The list of values is loaded only here, together with the columns, and a failure reading it
	 * leaves m_lov unchanged. A failure reading the columns returns null and leaves m_columns
	 * null, so the next call retries.
	 */
	int[] getColumns() 
	{
		if (m_columns == null) {
			try {
				m_lov = (Object[]) m_ap.getProp(IAdminProp.PR_TABLE_PROPERTY_LIST_OF_VALUES);
			}catch (PropertyException pe) {}
			
			try {
				m_columns = (int[])m_ap.getProp(IAdminProp.PR_TABLE_COLUMN_PROP_LIST);
			}catch (PropertyException e) {
				return null;
			}
		}	
		return m_columns;
	}
	
	Object[] getLOV()
	{
		return m_lov;
	}

	/**
	 * One image column plus one per property id; for example, 3 ids give 4 columns. Without
	 * columns the count is 1.
	 */
	public int getColumnCount()
	{
		if (getColumns() == null)
			return 1;
		return m_columns.length+1;
	}

	/**
	 * Reads row color, font color, font style and row height from row in one getProps call and
	 * applies each to the table. Any exception is reported and skips the remaining steps for that
	 * row.
	 */
	void initAppearance(int row)
	{
		try {

			int			[] ids = new int[4];

			ids[0] = IAdminProp.PR_TABLE_ROW_COLOR;	// color
			ids[1] = IAdminProp.PR_FONT_COLOR;	// font color
			ids[2] = IAdminProp.PR_FONT_STYLE;	// font style
			ids[3] = IAdminProp.PR_TABLE_ROW_HEIGHT;	// row height

			Object 		[] vals;

			// Requires the rows to be cached and row to be in range; a failure lands in the catch
			// below.
			vals = ((IAdminProp)m_rows[row]).getProps(ids);

			String 		colorString;
			Color		color = null;

			// An explicit row color string wins. Without one, font color 0, 2 or 4 picks black and
			// 1 or 3 picks blue; other values leave no color.
			if ((colorString = (String)vals[0]) == null) {
				if (vals[1] != null) {
					switch ((Integer)vals[1]) {
						case 0:
						case 2:
						case 4:
							colorString = "black";
							break;
						case 1:
						case 3:
							colorString = "blue";
							break;
					}
				}
			}
			if (vals[2] != null) {
				Font 	font;
		
				font = m_table.getRowFont(row);
				if (font != null) {
					// Style 0 is plain, 1 bold, 2 italic, and any other value bold-italic. A font
					// is built only when the row's current style differs; otherwise font becomes
					// null and nothing is set.
					switch ((Integer)vals[2]) {
						case	0:	// plain
							if (font.isBold() || font.isItalic()) {
								font = new Font(font.getName(), Font.PLAIN, font.getSize());
							} else {
								font = null;	
							}
							break;
						case	1:	// bold
							if (!font.isBold() || font.isItalic()) {
								font = new Font(font.getName(), Font.BOLD, font.getSize());
							} else {
								font = null;	
							}
							break;
						case	2:	// italic
							if (font.isBold() || !font.isItalic()) {
								font = new Font(font.getName(), Font.ITALIC, font.getSize());
							} else {
								font = null;	
							}
							break;
						default:
							if (font.isBold() && font.isItalic()) {
								font = null;	
							} else {
								font = new Font(font.getName(), Font.BOLD|Font.ITALIC, font.getSize());
							}
								
							break;
					}
				}
				if (font != null)
					m_table.setRowFont(row, font);
				
			}
			if (vals[3] != null && m_table != null) {
				// The height is a multiple of the default row height, clamped to 1..30. For
				// example, 2 with a default of 16 gives 32, and 50 is treated as 30.
				int		height = (Integer)vals[3];

				if (height <=0)
					height = 1;
				else if (height > 30)
					height = 30;
				height *= m_table.getDefaultRowHeight();
				if (height > 0)
					m_table.setRowHeight(row, height);
			}
	
			// color names not listed here are decoded as numeric color strings
			if (colorString != null) {
				if ("green".equalsIgnoreCase(colorString))
					color = Color.green;
				else if ("red".equalsIgnoreCase(colorString))
					color = Color.red;
				else if ("blue".equalsIgnoreCase(colorString))
					color = Color.blue;
				else if ("gray".equalsIgnoreCase(colorString))
					color = Color.gray;
				else if ("lightgray".equalsIgnoreCase(colorString))
					color = Color.lightGray;
				else if ("darkgray".equalsIgnoreCase(colorString))
					color = Color.darkGray;
				else if ("black".equalsIgnoreCase(colorString))
					color = Color.black;
				else if ("yellow".equalsIgnoreCase(colorString))
					color = Color.yellow;
				else if ("orange".equalsIgnoreCase(colorString))
					color = Color.orange;
				else if ("pink".equalsIgnoreCase(colorString))
					color = Color.pink;
				else if ("pink".equalsIgnoreCase(colorString))
					color = Color.pink;
				else if ("cyan".equalsIgnoreCase(colorString))
					color = Color.cyan;
				else {
					// Color.decode accepts forms such as "#FF0000" or "0xFF0000". An unparsable
					// string throws, and the catch then skips the color reset below.
					color = Color.decode(colorString);
				}	
				if (color != null) {
					m_table.setRowColor(row, color);
				}
			}
			// Reached when neither prop gave a color, so an earlier row color is cleared.
			if (color == null && m_table != null) {
				m_table.resetRowColor(row);
			}
		}catch (Exception e) {
			unexpectedException(e);	
		}
	}

	/**
	 * The flag is cleared before looping, so one full pass runs per flag set. Without cached rows
	 * the flag stays set and a later call retries.
	 */
	void initAppearance()
	{
		if (!m_needInitAppearance) {
			return;	
		}

		if (m_rows != null) {
			m_needInitAppearance = false;
			for (int row = 0; row < m_rows.length; ++row) {
				initAppearance(row);
			}
		}
	}

	/**
	 * A failed fetch returns null and leaves the cache empty. A null list is cached as null, so
	 * the next call fetches again.
	 */
	Object[] getRows()
	{
		if (m_rows == null) {
			try {
				m_rows = (Object [])m_ap.getProp(IAdminProp.PR_TABLE_ROW_LIST); 
				setupListeners(true, m_rows);
			}catch (PropertyException e) {
				return null;
			}
		}	
		return m_rows;
	}

	public void setupListeners(boolean doAdd, Object[] rows)
	{
		if (rows == null) {
			return;	
		}

		// A null array is ignored, and every element must be an IAdminProp.
		for (int row = 0; row < rows.length; ++row) {
			if (doAdd) {
				AdminUtil.addAdminPropertyChangeListener((IAdminProp)rows[row], this);	
			} else {
				AdminUtil.removeAdminPropertyChangeListener((IAdminProp)rows[row], this);	
			}
		}
	}

	public int getRowCount()
	{
		try {
			Integer		tmp;

			// When the item count prop is 0, the real row count is used; otherwise the prop is
			// taken as is. Only the first call fetches the rows here; if none came, later calls give
			// 0 until a refresh loads some. A null prop or a failure gives 1.
			if ((tmp = (Integer)m_ap.getProp(IAdminProp.PR_TABLE_ROW_COUNT)) != null) {
				// By && precedence this reads (m_itemCount == -1) || (tmp == 0 && m_rows != null).
				if (m_itemCount == -1 || tmp == 0 && m_rows != null) {
					m_itemCount = tmp;
					if (m_itemCount == 0) {
						if (getRows() == null)
							return 1;
						m_itemCount = m_rows.length;
					}	
				} else {
					m_itemCount = tmp;
				}
				return m_itemCount;
			}
		}catch(PropertyException pe) {
			unexpectedException(pe);	
		}
		return 1;
	}

	/**
	 * The image name comes from the row's property 1638408. The result is null with no row or no
	 * name, and also when loading fails for any name other than "images/blank.gif", whose failure
	 * falls back to the shared gray image.
	 */
	public Image getImage(Object ap)
	{
		String	n = null;
		Image	img;

		if (ap != null) {
			try {
				n = (String)((IAdminProp)ap).getProp(1638408);
			}catch (Exception e){	
				unexpectedException(e);
			}
		}
		if (n == null) {
			return null;
		}
		if ((img = AdminUtil.loadImage(n, null)) == null && !n.equals("images/blank.gif")) {
			return null;
		}


		if (img == null) {
			if (m_blankImg == null) {
				int					width = 13, height = 13;
				int 				[] pixels =  new int [width * height];
				MemoryImageSource 	source;
	
				int i = 0;
	
				// Fills all 169 pixels with gray; the source uses offset 0 and a scan width of 13.
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						pixels[i++] = Color.gray.getRGB();
					}
				}
	
				source = new MemoryImageSource(width, height, pixels, 0, width);
	
				m_blankImg = Toolkit.getDefaultToolkit().createImage(source);
			}
			img = m_blankImg;
		}
	
		return img;
	}


	//
	//	getData
	//      

	public Object getData(int col, int row)
	{
		int 				[] cols;

		cols = getColumns();
		// The return value is not needed here, because getColumns has already loaded m_lov.
		getLOV();
		if (cols == null) {
			if (col == 0) {
				return getImage(null);	
			}
			return "No Columns";
		}
		Object 				[] r;

		if ((r = getRows()) == null) {
			if (col == 0) {
				return getImage(null);	
			}
			return "";
		}

		if (row >= r.length)  {
			if (col == 0) {
				return getImage(null);	
			}
			return "";
		}

		if (r[row] == null)  {
			if (col == 0) {
				return getImage(null);	
			}
			return "Null Rows";
		}

		if (col == 0) {
			return getImage(r[row]);
		}
		col--;
		if (col >= m_columns.length)  {
			return "Col # too large";
		}

		// Appearance is applied here so that styling exists once cells are first read.
		initAppearance();		// do it here since we need it	

		try {
			Object o = ((IAdminProp)r[row]).getProp(m_columns[col]);

			if (o == null)
				return " ";
			if (AdminProp.isPropArray(m_columns[col])) {
				if (AdminProp.getPropType(m_columns[col]) == IAdminProp.PT_ARR_INT) {	// int array
					int 		[] tmps = (int [])o;

					if (tmps.length == 0) {
						return "";
					}
					else if (tmps.length == 1) {
						return new Integer(tmps[0]).toString();
					} else {
						StringBuffer		sBuf = new StringBuffer();
						int 				i;

						for (i = 0; i < tmps.length;++i) {
							sBuf.append(new Integer(tmps[i]).toString());

							if (i != tmps.length-1)  {
								sBuf.append(m_separator);	
							}
						}
						return sBuf.toString();
					}
				}
				Object 		[] tmps = (Object [])o;

				if (tmps.length == 0) {
					return "";
				}
				else if (tmps.length == 1) {
					return tmps[0].toString();
				} else {
					StringBuffer		sBuf = new StringBuffer();
					int 				i;

					for (i = 0; i < tmps.length;++i) {
						sBuf.append(tmps[i].toString());

						if (i != tmps.length-1)  {
							sBuf.append(m_separator);	
						}
					}
					return sBuf.toString();
				}
			}
			if (AdminProp.getPropType(m_columns[col]) == 13631488) {	// command
				return "";
			}
			// col has already been shifted past the image column, so it indexes m_lov the same way
			// as m_columns.
			if (m_lov != null && col < m_lov.length && m_lov[col] instanceof Hashtable) {
				Hashtable	ht = (Hashtable)m_lov[col];

				Object mapped = ht.get(o);	
				if (mapped != null) {	// otherwise not in hashtable - return raw data
					o = mapped;
				}		
			}
			return o;
		}catch (Exception e) {
			unexpectedException(e);
		}
		return "No Data";
	}


	//
	//	setData
	//      

	public void setData(int col, int row, Object o)
	{
		if (!m_allowEdit)
			return;

		if (!(o instanceof Boolean)) {
			return;	// we only support setting booleans
		}

		if (getColumns() == null) {
			return;
		}

		Object 				[] r;

		if ((r = getRows()) == null) {
			return;
		}

		if (row >= r.length)  {
			return;
		}

		if (r[row] == null)  {
			return;
		}

		if (col == 0) {
			return;
		}
		col--;
		if (col >= m_columns.length)  {
			return;
		}

		try {
			int 	[] ids = new int[1];

			ids[0] = m_columns[col];
			Object 	[] vals = new Object[1];

			vals[0] = o;
			((IAdminProp)r[row]).setProps(ids, vals);
			((IAdminProp)r[row]).saveChanges(0);

		}catch (Exception e) {
			new ErrorAlert(AdminUtil.getFrame(m_table), e);
		}
	}

	void unexpectedException(Exception e)
	{
		// Alerts are shown over the navigator, not the table's frame.
		new ErrorAlert(AdminUtil.getNavigator(), e);
	}

	//
	//	reset
	//      

	void reset()
	{
		m_columns = null;
		setupListeners(false, m_rows);
		m_rows = null;
		m_needInitAppearance = true;
	}

	/**
	 * Turns ClassNotFoundException into the unchecked NoClassDefFoundError.
	 */
	static Class classForName(String s)
	{
		try {
			return Class.forName(s);
		}catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
