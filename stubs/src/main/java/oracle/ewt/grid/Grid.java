// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.ImmInsets;

/**
 * Cells of a two-dimensional data source (getData(column, row)), drawn row by row with each
 * row's appearance and each column's painter (text by default). A press selects the row (Ctrl
 * toggles it; a right press on a selected row keeps the selection) and goes to the column's
 * input handler, then to the mouse listeners.
 */
public class Grid extends LWComponent
{
  private static final int DEFAULT_WIDTH = 75;
  private static final Color SELECTED = new Color(184, 207, 229);

  private final TwoDDataSource _data;
  private final Hashtable _widths = new Hashtable();
  private final Hashtable _heights = new Hashtable();
  private final Hashtable _painters = new Hashtable();
  private final Hashtable _handlers = new Hashtable();
  private ComplexAppearanceManager _appearance = new ComplexAppearanceManager();
  private GridSelection _selection = new GridSelection();
  private boolean _vSeparators = true;
  private boolean _hSeparators = true;

  public Grid()
  {
    this(null);
  }

  public Grid(TwoDDataSource data)
  {
    _data = data;
    _appearance._grid = this;
    _selection._grid = this;
    if (data != null)
      data.addDataSourceListener(new TwoDDataSourceListener()
      {
        public void columnsAdded(TwoDDataSourceEvent e) { _dataChanged(); }
        public void columnsRemoved(TwoDDataSourceEvent e) { _dataChanged(); }
        public void invalidateColumns(TwoDDataSourceEvent e) { _dataChanged(); }
        public void rowsAdded(TwoDDataSourceEvent e) { _dataChanged(); }
        public void rowsRemoved(TwoDDataSourceEvent e) { _dataChanged(); }
        public void invalidateRows(TwoDDataSourceEvent e) { _dataChanged(); }
        public void invalidateCells(TwoDDataSourceEvent e) { _dataChanged(); }
      });
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public void setAppearanceManager(ComplexAppearanceManager manager)
  {
    _appearance = manager;
    manager._grid = this;
    _dataChanged();
  }

  public void setGridSelection(GridSelection selection)
  {
    _selection = selection;
    selection._grid = this;
    repaint();
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _vSeparators = visible;
    repaint();
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _hSeparators = visible;
    repaint();
  }

  public void setColumnPainter(int column, Painter painter)
  {
    _painters.put(Integer.valueOf(column), painter);
    repaint();
  }

  public void setColumnCellInputHandler(int column, BooleanInputHandler handler)
  {
    _handlers.put(Integer.valueOf(column), handler);
  }

  public int getColumnCount()
  {
    return (_data == null) ? 0 : _data.getColumnCount();
  }

  public void setColumnWidth(int column, int width)
  {
    _widths.put(Integer.valueOf(column), Integer.valueOf(width));
    _dataChanged();
  }

  private int _columnWidth(int column)
  {
    Integer w = (Integer)_widths.get(Integer.valueOf(column));
    return (w != null) ? w.intValue() : DEFAULT_WIDTH;
  }

  /** The height of a row drawn in the grid's own appearance. */
  public int getDefaultRowHeight()
  {
    Appearance a = _appearance.getAppearance();
    ImmInsets in = _insets(a);
    return getFontMetrics(_font(a)).getHeight() + in.top + in.bottom;
  }

  public void setRowHeight(int row, int height)
  {
    _heights.put(Integer.valueOf(row), Integer.valueOf(height));
    _dataChanged();
  }

  private int _rowHeight(int row)
  {
    Integer h = (Integer)_heights.get(Integer.valueOf(row));
    return (h != null) ? h.intValue() : getDefaultRowHeight();
  }

  /** The row at y (grid coordinates), or -1. */
  public int getRowAt(int y)
  {
    int top = 0;
    for (int row = 0, n = _rowCount(); row < n && y >= 0; row++)
    {
      top += _rowHeight(row);
      if (y < top)
        return row;
    }
    return -1;
  }

  /** Scrolls the enclosing viewport so that row is at the top. */
  public void setFirstRowOnScreen(int row)
  {
    int top = 0;
    for (int r = 0; r < row; r++)
      top += _rowHeight(r);
    JViewport vp = (JViewport)SwingUtilities.getAncestorOfClass(JViewport.class, this);
    int h = (vp != null) ? vp.getExtentSize().height : getHeight();
    scrollRectToVisible(new Rectangle(0, top, 1, Math.max(h, 1)));
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    int w = 0;
    int h = 0;
    for (int c = 0, n = getColumnCount(); c < n; c++)
      w += _columnWidth(c);
    for (int r = 0, n = _rowCount(); r < n; r++)
      h += _rowHeight(r);
    return new Dimension(w, h);
  }

  protected void paintComponent(Graphics g)
  {
    paintOffTreeLock(g);
  }

  protected void paintContent(Graphics g)
  {
    g.setColor(getBackground() != null ? getBackground() : Color.white);
    g.fillRect(0, 0, getWidth(), getHeight());
    Rectangle clip = g.getClipBounds();
    int columns = getColumnCount();
    int width = 0;
    for (int c = 0; c < columns; c++)
      width += _columnWidth(c);
    for (int row = 0, rows = _rowCount(), y = 0; row < rows; row++)
    {
      int h = _rowHeight(row);
      if (clip != null && (y + h <= clip.y || y >= clip.y + clip.height))
      {
        y += h;
        continue;
      }
      Appearance a = _appearance.appearanceOf(row);
      ImmInsets in = _insets(a);
      if (_selection.isRowSelected(row))
      {
        g.setColor(SELECTED);
        g.fillRect(0, y, width, h);
      }
      for (int col = 0, x = 0; col < columns; col++)
      {
        int w = _columnWidth(col);
        Graphics cg = g.create(x, y, w, h);
        cg.setFont(_font(a));
        cg.setColor(a.getForeground() != null ? a.getForeground() : Color.black);
        _paintCell(cg, _data.getData(col, row), col, in.left, in.top,
                   w - in.left - in.right, h - in.top - in.bottom);
        cg.dispose();
        x += w;
        if (_vSeparators)
        {
          g.setColor(Color.lightGray);
          g.drawLine(x - 1, y, x - 1, y + h - 1);
        }
      }
      if (_hSeparators)
      {
        g.setColor(Color.lightGray);
        g.drawLine(0, y + h - 1, width - 1, y + h - 1);
      }
      y += h;
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      int row = getRowAt(e.getY());
      int col = _columnAt(e.getX());
      if (row >= 0 && col >= 0)
      {
        GridSelection selection = _selection;
        if (e.isControlDown())
          selection.setRowSelected(row, !selection.isRowSelected(row));
        else if (!(e.isMetaDown() && selection.isRowSelected(row)))
        {
          // the new row first, so the selection is never empty on the way
          selection.setRowSelected(row, true);
          int[] selected = selection.getSelectedRows();
          for (int i = 0; i < selected.length; i++)
            if (selected[i] != row)
              selection.setRowSelected(selected[i], false);
        }
        BooleanInputHandler handler = (BooleanInputHandler)_handlers.get(Integer.valueOf(col));
        if (handler != null && !e.isMetaDown())
          handler.cellPressed(_data, col, row);
      }
    }
    super.processMouseEvent(e);
  }

  /**
   * Called around each change of the row selection: first with changing true, then (after the
   * change) with changing false. The table of the grid reports it to its listeners.
   */
  protected void rowSelectionChange(int row, boolean selected, boolean changing)
  {
  }

  private void _paintCell(Graphics g, Object value, int col, int x, int y, int w, int h)
  {
    Painter painter = (Painter)_painters.get(Integer.valueOf(col));
    if (painter != null)
      painter.paint(this, g, value, x, y, w, h);
    else if (value instanceof Image)
      g.drawImage((Image)value, x, y, this);
    else if (value != null)
    {
      FontMetrics fm = g.getFontMetrics();
      g.drawString(value.toString(), x, y + (h - fm.getHeight()) / 2 + fm.getAscent());
    }
  }

  private int _columnAt(int x)
  {
    int right = 0;
    for (int col = 0, n = getColumnCount(); col < n && x >= 0; col++)
    {
      right += _columnWidth(col);
      if (x < right)
        return col;
    }
    return -1;
  }

  private int _rowCount()
  {
    return (_data == null) ? 0 : _data.getRowCount();
  }

  private Font _font(Appearance a)
  {
    return (a.getFont() != null) ? a.getFont()
         : (getFont() != null) ? getFont() : new Font("Dialog", Font.PLAIN, 12);
  }

  private static ImmInsets _insets(Appearance a)
  {
    return (a.getInsets() != null) ? a.getInsets() : new ImmInsets(2, 2, 2, 2);
  }

  private void _dataChanged()
  {
    revalidate();
    repaint();
  }
}
