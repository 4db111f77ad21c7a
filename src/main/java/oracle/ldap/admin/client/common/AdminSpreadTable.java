/*
 * Adapts a spreadsheet-style table to a two-dimensional data source with one-dimensional row and
 * column sources. The data-source constructor configures the grid, the appearance manager and both
 * headers. It keeps them in fields that every later call goes through. Row fonts and colors are
 * read from and written back to the appearance manager row by row. Table, header and mouse events
 * arrive through the listener methods and are passed on to simpler hooks that subclasses override.
 * By default those hooks do nothing.
 */
package oracle.ldap.admin.client.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderSelectListener;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.util.ImmInsets;
import oracle.ldap.admin.client.AdminUtil;

/*
 * Virtual table
*/
public class AdminSpreadTable extends SpreadTable
implements TableRowSelectListener, HeaderSelectListener, MouseListener {

	/**
	 * Leaves m_g, m_cam, the headers and m_selection unset; only the data-source constructor
	 * assigns the grid, appearance manager and headers, so the methods that read them depend on
	 * that constructor.
	 */
	public AdminSpreadTable() {
		super();
		AdminUtil.setBackground(this);
	}

	// get the surrounding scroll pane
	public Component getScrollPane() {
		// Each call builds a new scroll box around this table with a lowered frame border of width
		// 2; nothing is cached.
		AdminScrollBox sb = new AdminScrollBox(this);
        sb.setLoweredFrameBorder(2);
		return sb;
	}


	/**
	 * Gets the grid and headers from the superclass once and keeps them in fields that every
	 * delegating method below uses.
	 */
	public AdminSpreadTable( AdminTwoDDataSource source,
	    AdminOneDDataSource rowSource, AdminOneDDataSource columnSource ) {
	    super(source, rowSource, columnSource);
        AdminUtil.setBackground(this);
	    // The row header is made 20 pixels wide.
	    setRowHeaderWidth(20);

	    m_g = super.getGrid();
	    // The manager is kept in m_cam so that the per-row font and color methods can read and
	    // write the same row appearances.
	    m_g.setAppearanceManager( m_cam = new ComplexAppearanceManager() );
	    // Presses on the grid reach mousePressed(MouseEvent), which unpacks them into the
	    // plain-argument hook.
	    m_g.addMouseListener(this);
        m_colHeader =getColumnHeader();
        // The column header gets a multiple-item selection, and its selections are reported to the
        // itemSelected methods below.
        m_colHeader.setHeaderSelection(new MyMultipleItemSelection());
        m_colHeader.addSelectListener(this);
	    m_rowHeader = getRowHeader();
        // getRowHeader can return null, so the row header is guarded here and in every later use.
        if (m_rowHeader != null) {
            m_rowHeader.setHeaderSelection(new MyMultipleItemSelection());
        }
        m_g.setVerticalSeparatorsVisible(false);
        m_g.setHorizontalSeparatorsVisible(false);
    	// The default appearance is read, its insets are widened by 5 pixels on both the left and
    	// the right, and it is stored back; left and right insets of 2 become 7 and 7.
    	Appearance aper = m_cam.getAppearance();
    	ImmInsets insets = aper.getInsets();
   		aper.setInsets(new ImmInsets(insets.top, insets.left+5, insets.bottom, insets.right+5));
    	m_cam.setAppearance(aper);
	    // The table listens to its own row selection so that rowSelected and rowDeselected reach
	    // the no-argument hooks.
	    addRowSelectListener(this);
	}

	/**
	 * Does nothing unless the grid is an AdminGrid.
	 */
	protected void repaintRow(int r) {
		if (m_g instanceof AdminGrid) {
			((AdminGrid)m_g).doRepaintRow(r);
		}
	}

	/**
	 * Replaces only the grid reference used by the delegating methods; the listener and appearance
	 * manager set in the constructor stay on the grid they were installed on.
	 */
	public void setAdminGrid(AdminGrid g) {
		m_g = g;
	}

	/**
	 * Returns null when the current grid is not an AdminGrid.
	 */
	public AdminGrid getAdminGrid() {
		if (m_g instanceof AdminGrid) {
			return (AdminGrid)m_g;
		}
		return null;
	}


	public Font getRowFont(int r) {
		Appearance apr = m_cam.getRowAppearance(r);
		return apr.getFont();
	}

	/**
	 * A read-modify-write of the row's appearance; the change takes effect only once
	 * setRowAppearance stores it.
	 */
	public void setRowFont(int r, Font f) {
		Appearance apr = m_cam.getRowAppearance(r);
		apr.setFont(f);
		m_cam.setRowAppearance(r, apr);
	}

	/**
	 * Returns zero when the table has no row header.
	 */
	public int getRowHeaderItemCount() {
		if (m_rowHeader != null) {
			return m_rowHeader.getItemCount();
		}
		return 0;
	}

	/**
	 * The row listener is removed while fresh row-header and grid selections are installed and
	 * added back afterwards, so this table's own row hooks are not notified during the swap.
	 */
	public void resetSelection() {
		removeRowSelectListener(this);
		if (m_rowHeader != null) {
			m_rowHeader.setHeaderSelection(new MyMultipleItemSelection());
		}
		// m_selection is assigned only here, so getSelectedRows, isSomethingSelected and
		// setRowSelected rely on resetSelection having run; only deselectAll checks for null.
		m_selection = new MyMultipleRowSelection();
		m_g.setGridSelection(m_selection);
		addRowSelectListener(this);
	}

	protected void processRowSelectEvent(TableEvent event) {
		super.processRowSelectEvent(event);
	}

	public void setVerticalSeparatorsVisible(boolean bool) {
		m_g.setVerticalSeparatorsVisible(bool);
	}

	public void setHorizontalSeparatorsVisible(boolean bool) {
		m_g.setHorizontalSeparatorsVisible(bool);
	}

	public void setHeaderItemSize(int i, int size) {
		m_colHeader.setItemSize(i, size);
	}

	public int getHeaderItemCount() {
		return m_colHeader.getItemCount();
	}

	public void setColumnImagePainter(int col) {
		m_g.setColumnPainter(col, new ImagePainter(0));
	}

	public void setColumnTextCellPainter(int col) {
	}

	public void setColumnCellBooleanInputHandler(int col) {
		// Sets only how the cells take input; how they are drawn comes from the column painter,
		// for example setColumnCheckCellPainter.
		m_g.setColumnCellInputHandler(col, BooleanInputHandler.getCellInputHandler());
	}

	public void setColumnCheckCellPainter(int col) {
		m_g.setColumnPainter(col, CheckPainter.getPainter());
	}

	public void setColumnWidth(int col, int w) {
			m_g.setColumnWidth(col, w);
	}

	public int getColumnCount() {
		return m_g.getColumnCount();
	}

	public void setColumnImageCellPainter(int col) {
		m_g.setColumnPainter(col, new ImagePainter(0));
	}

	public int getRowAt(int y) {
		return m_g.getRowAt(y);
	}

	public void setFirstRowOnScreen(int i) {
		m_g.setFirstRowOnScreen(i);
	}

	public void repaintHeaderItem(int i) {
	}

	/**
	 * Clears the column header's selection only; row selection is left as it is.
	 */
	public void deselectAllHeaders() {
        m_colHeader.getHeaderSelection().deselectAll();
    }

	public int[] getSelectedRows() {
		return m_selection.getSelectedRows();
	}

	public boolean isSomethingSelected() {
		return m_selection.isSomethingSelected();
	}

	public void deselectAll() {
		if (m_selection != null) {
			m_selection.deselectAll();
		}
	}

	public void setRowSelected(int r, boolean bool) {
		m_selection.setRowSelected(r, bool);
	}

	public int getDefaultRowHeight() {
		return super.getDefaultRowHeight() ;
	}

	public void setRowHeight(int r, int H) {
		super.setRowHeight(r, H);
	}

	/**
	 * Captured from the first row ever recolored and used afterwards as the restore color for
	 * every row.
	 */
	Color m_defaultColor;
	public void setRowColor(int r, Color clr) {
		Appearance apr = m_cam.getRowAppearance(r);
		if (m_defaultColor == null) {
			m_defaultColor = apr.getForeground();
		}
		apr.setForeground(clr);
		m_cam.setRowAppearance(r, apr);
	}

	public void resetRowColor(int r) {
		Appearance apr = m_cam.getRowAppearance(r);
		// Nothing is written when no row was ever recolored or when the row already shows the
		// captured default.
		if (m_defaultColor != null && !(m_defaultColor.equals(apr.getForeground()))) {
			apr.setForeground(m_defaultColor);
			m_cam.setRowAppearance(r, apr);
		}
	}

	public int getColumnHeaderHeight() {
		return super.getColumnHeaderHeight();
	}


	/**
	 * The event form forwards to the no-argument hook that subclasses override; the same pattern
	 * holds for rowDeselected.
	 */
	public void rowSelected(TableEvent e) {
        rowSelected();
	}
	public void rowSelected() {
	}

	public void rowDeselected(TableEvent e) {
        rowDeselected();
	}
	public void rowDeselected() {
	}

	public void rowSelecting(TableEvent e) {
	}
	public void rowDeselecting(TableEvent e) {
	}
	public void mouseClicked(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent e) {
	}
	public void mouseExited(MouseEvent e) {
	}
    /**
     * Plain-argument press hook that does nothing by default.
     */
    public void mousePressed(boolean isMetaDown, int x, int y, int clickCount) {
	}
    /**
     * The event is unpacked so that subclasses can override the plain-argument form. A right press
     * sets the meta bit of getModifiers() (newer Java's isMetaDown() reads only the meta key).
     */
    public void mousePressed(MouseEvent e) {
        boolean metaDown = (e.getModifiers() & MouseEvent.META_MASK) != 0;
		mousePressed(metaDown, e.getX(), e.getY(), e.getClickCount());
	}
	public void mouseReleased(MouseEvent e) {
	}

	public void itemSelecting(HeaderEvent he) {
	}
	public void itemDeselecting(HeaderEvent he) {
	}
	public void itemDeselected(HeaderEvent he) {
	}
	public void itemSelected(int i) {
	}
	public void itemSelected(HeaderEvent he) {
		// The header item index from the event is handed to the itemSelected(int) hook.
		itemSelected(he.getHeaderItem());
	}
    /**
     * The default reports SORT_NONE for every object; an override can return SORT_ASC or SORT_DES.
     */
    public int getSortState(Object o) {
        return SORT_NONE;
    }
    public static final int SORT_ASC = 0;
    public static final int SORT_DES = 1;
    public static final int SORT_NONE = 2;

	MyMultipleRowSelection m_selection;
	ComplexAppearanceManager m_cam;
	Header m_rowHeader, m_colHeader;
	Grid m_g;

}
