// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.standard.v2_1;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import com.roguewave.chart.core.v2_1.DataModel;
import com.roguewave.chart.core.v2_1.graphics.RelativePosition;
import com.roguewave.chart.core.v2_1.graphics.StandardColors;
import com.roguewave.chart.standard.v2_1.events.ChartClickEvent;
import com.roguewave.chart.standard.v2_1.events.ChartClickListener;
import com.roguewave.chart.standard.v2_1.parts.SingleRowLegend;

/**
 * A chart drawn with Graphics from the rows and columns of a DataModel: bars (one group per
 * column, one bar per row), lines (one per row) or pies (one per column, one slice per row); in
 * view mode 0 a table of the values instead. A title band on top, a legend, a value scale, and
 * colours per cell (the property "ForegroundColor"; rows default to StandardColors). A click on a
 * bar, point, slice or cell sends a ChartClickEvent with its row and column.
 */
public class Chart extends JComponent
{
  private String m_type;
  private int m_viewMode;
  private DataModel m_data;
  private boolean m_horizontal, m_labelsShown = true;
  private String m_title;
  private Color m_titleColor = Color.black, m_titleBackground, m_labelColor = Color.black;
  private Font m_labelFont, m_scaleFont, m_legendFont;
  private SingleRowLegend m_legend;
  private double m_legendBoxSize = 10;
  private RelativePosition m_legendPosition = new RelativePosition(0.5, 0.975, 0, 0, 0);
  private Insets m_insets = new Insets(50, 50, 40, 30);
  private double m_low, m_high; // used when m_high > m_low
  private final Map<String, Object> m_properties = new HashMap<String, Object>();
  private final List<ChartClickListener> m_listeners = new ArrayList<ChartClickListener>();
  private final List<Shape> m_hitShapes = new ArrayList<Shape>(); // as last drawn
  private final List<int[]> m_hitCells = new ArrayList<int[]>();
  private final StandardColors m_colors = new StandardColors();

  /** viewMode as in setViewMode. */
  public Chart(ChartType type, int viewMode, DataModel data)
  {
    m_type = type.getName();
    m_viewMode = viewMode;
    m_data = data;
    setFont(new Font("Dialog", Font.PLAIN, 12));
    setBackground(Color.white);
    setOpaque(true);
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) { click(e.getX(), e.getY()); }
    });
  }

  public void setData(DataModel data) { m_data = data; repaint(); }
  /** "Bar", "Line" or "Pie". */
  public void setChartType(String type) { m_type = type; repaint(); }
  /** 0 shows a table of the values; any other mode the chart. */
  public void setViewMode(int mode) { m_viewMode = mode; repaint(); }
  /** true: bars run from left to right. */
  public void setChartOrientation(boolean horizontal) { m_horizontal = horizontal; repaint(); }
  /** null shows the data's name. */
  public void setTitle(String title) { m_title = title; repaint(); }
  public void setTitleColor(Color c) { m_titleColor = c; repaint(); }
  public void setTitleBackgroundColor(Color c) { m_titleBackground = c; repaint(); }
  /** Colour of labels, scale and axes. */
  public void setLabelColor(Color c) { m_labelColor = c; repaint(); }
  /** Font of the row and column labels. */
  public void setLabelFont(Font f) { m_labelFont = f; repaint(); }
  /** Whether values are written on bars, points and slices. */
  public void setLabelsShown(boolean shown) { m_labelsShown = shown; repaint(); }
  /** Font of the value scale. */
  public void setScale2DFont(Font f) { m_scaleFont = f; repaint(); }
  /** null: no legend. */
  public void setLegend(SingleRowLegend legend) { m_legend = legend; repaint(); }
  public void setLegendItemFont(Font f) { m_legendFont = f; repaint(); }
  public void setLegendItemBoxSize(double size) { m_legendBoxSize = size; repaint(); }
  /** The point the legend's bottom centre is put on. */
  public void setLegendPosition(RelativePosition p) { m_legendPosition = p; repaint(); }
  /** Margins between the component's edges and the plot. */
  public void setDrawAreaInsets(Insets insets) { m_insets = (Insets)insets.clone(); repaint(); }
  /** The value range drawn, instead of the data's own. */
  public void setDataRange(double low, double high) { m_low = low; m_high = high; repaint(); }

  /** Sets a property of a block of cells; "ForegroundColor" (a Color) is the one drawn. */
  public void setProperty(String name, Object value, int row, int column, int rows, int columns)
  {
    for (int r = row; r < row + rows; r++)
      for (int c = column; c < column + columns; c++)
        m_properties.put(name + "@" + r + "," + c, value);
    repaint();
  }

  public void addChartClickListener(ChartClickListener l)
  {
    m_listeners.add(l);
  }

  /** At least 400 by 300, and never below a size set on it (a scroll pane shows the rest). */
  public Dimension getPreferredSize()
  {
    return new Dimension(Math.max(getWidth(), 400), Math.max(getHeight(), 300));
  }

  protected void paintComponent(Graphics g0)
  {
    Graphics2D g = (Graphics2D)g0.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    m_hitShapes.clear();
    m_hitCells.clear();
    Rectangle p = new Rectangle(m_insets.left, m_insets.top,
      Math.max(1, getWidth() - m_insets.left - m_insets.right),
      Math.max(1, getHeight() - m_insets.top - m_insets.bottom));
    if (m_data != null && m_data.getRowCount() > 0 && m_data.getColumnCount() > 0)
    {
      if (m_viewMode == 0)
        drawTable(g, p);
      else if ("Pie".equals(m_type))
        drawPies(g, p);
      else if ("Line".equals(m_type))
        drawLines(g, p);
      else
        drawBars(g, p);
    }
    drawTitle(g);
    drawLegend(g);
    g.dispose();
  }

  private void drawBars(Graphics2D g, Rectangle p)
  {
    int rows = m_data.getRowCount(), cols = m_data.getColumnCount();
    double[] range = range();
    int len = m_horizontal ? p.width : p.height;
    double slot = (m_horizontal ? p.height : p.width) / (double)cols;
    int bar = (int)Math.max(1, slot * 0.8 / rows);
    int base = scale(0, range, len);
    drawScale(g, p, range, m_horizontal);
    for (int c = 0; c < cols; c++)
    {
      for (int r = 0; r < rows; r++)
      {
        double value = m_data.getValue(r, c);
        int v = scale(value, range, len), along = (int)(slot * (c + 0.1)) + bar * r;
        Rectangle b = m_horizontal
          ? new Rectangle(p.x + Math.min(base, v), p.y + along, Math.abs(v - base), bar)
          : new Rectangle(p.x + along, p.y + p.height - Math.max(base, v), bar, Math.abs(v - base));
        g.setColor(color(r, c));
        g.fill(b);
        hit(b, r, c);
        if (m_labelsShown)
          text(g, number(value), m_scaleFont, m_horizontal ? b.x + b.width + 2 : b.x,
               m_horizontal ? b.y + b.height : b.y - 2);
      }
      String label = m_data.getColumnLabel(c);
      int mid = (int)(slot * (c + 0.5));
      FontMetrics fm = g.getFontMetrics(font(m_labelFont));
      if (m_horizontal)
        text(g, label, m_labelFont, p.x - 4 - fm.stringWidth(label), p.y + mid + fm.getAscent() / 2);
      else
        text(g, label, m_labelFont, p.x + mid - fm.stringWidth(label) / 2, p.y + p.height + fm.getAscent() + 4);
    }
  }

  private void drawLines(Graphics2D g, Rectangle p)
  {
    int rows = m_data.getRowCount(), cols = m_data.getColumnCount();
    double[] range = range();
    drawScale(g, p, range, false);
    FontMetrics fm = g.getFontMetrics(font(m_labelFont));
    for (int c = 0; c < cols; c++)
    {
      String label = m_data.getColumnLabel(c);
      text(g, label, m_labelFont, x(p, c, cols) - fm.stringWidth(label) / 2, p.y + p.height + fm.getAscent() + 4);
    }
    g.setStroke(new BasicStroke(2));
    for (int r = 0; r < rows; r++)
    {
      int px = 0, py = 0;
      for (int c = 0; c < cols; c++)
      {
        double value = m_data.getValue(r, c);
        int x = x(p, c, cols), y = p.y + p.height - scale(value, range, p.height);
        g.setColor(color(r, c));
        if (c > 0)
          g.drawLine(px, py, x, y);
        Rectangle mark = new Rectangle(x - 3, y - 3, 7, 7);
        g.fill(mark);
        hit(mark, r, c);
        if (m_labelsShown)
          text(g, number(value), m_scaleFont, x + 4, y - 4);
        px = x;
        py = y;
      }
    }
  }

  private void drawPies(Graphics2D g, Rectangle p)
  {
    int rows = m_data.getRowCount(), cols = m_data.getColumnCount();
    FontMetrics fm = g.getFontMetrics(font(m_labelFont));
    int slot = p.width / cols;
    int d = Math.max(10, Math.min(slot, p.height - (cols > 1 ? fm.getHeight() : 0)) - 10);
    for (int c = 0; c < cols; c++)
    {
      double total = 0;
      for (int r = 0; r < rows; r++)
        total += Math.abs(m_data.getValue(r, c));
      int x = p.x + slot * c + (slot - d) / 2, y = p.y;
      double start = 90;
      for (int r = 0; r < rows && total > 0; r++)
      {
        double value = Math.abs(m_data.getValue(r, c)), extent = 360 * value / total;
        Arc2D slice = new Arc2D.Double(x, y, d, d, start, -extent, Arc2D.PIE);
        g.setColor(color(r, c));
        g.fill(slice);
        hit(slice, r, c);
        if (m_labelsShown)
        {
          double mid = Math.toRadians(start - extent / 2);
          text(g, number(m_data.getValue(r, c)), m_scaleFont,
               (int)(x + d / 2 + Math.cos(mid) * d * 0.3), (int)(y + d / 2 - Math.sin(mid) * d * 0.3));
        }
        start -= extent;
      }
      if (cols > 1)
      {
        String label = m_data.getColumnLabel(c);
        text(g, label, m_labelFont, x + d / 2 - fm.stringWidth(label) / 2, y + d + fm.getAscent() + 2);
      }
    }
  }

  private void drawTable(Graphics2D g, Rectangle p)
  {
    int rows = m_data.getRowCount(), cols = m_data.getColumnCount();
    FontMetrics fm = g.getFontMetrics(font(m_labelFont));
    int w = p.width / (cols + 1), h = fm.getHeight() + 6;
    for (int r = -1; r < rows; r++)
      for (int c = -1; c < cols; c++)
      {
        Rectangle cell = new Rectangle(p.x + w * (c + 1), p.y + h * (r + 1), w, h);
        String s = (r < 0 && c < 0) ? "" : (r < 0) ? m_data.getColumnLabel(c)
                   : (c < 0) ? m_data.getRowLabel(r) : number(m_data.getValue(r, c));
        g.setColor(r < 0 || c < 0 ? Color.lightGray : color(r, c));
        g.fillRect(cell.x, cell.y, 6, cell.height);
        g.setColor(m_labelColor);
        g.drawRect(cell.x, cell.y, cell.width, cell.height);
        text(g, s, m_labelFont, cell.x + 10, cell.y + 3 + fm.getAscent());
        if (r >= 0 && c >= 0)
          hit(cell, r, c);
      }
  }

  /** Axes, with five steps of the value scale along the value axis (bottom or left). */
  private void drawScale(Graphics2D g, Rectangle p, double[] range, boolean horizontal)
  {
    g.setColor(m_labelColor);
    g.drawLine(p.x, p.y, p.x, p.y + p.height);
    g.drawLine(p.x, p.y + p.height, p.x + p.width, p.y + p.height);
    FontMetrics fm = g.getFontMetrics(font(m_scaleFont));
    for (int i = 0; i <= 5; i++)
    {
      double v = range[0] + (range[1] - range[0]) * i / 5;
      String s = number(v);
      if (horizontal)
      {
        int x = p.x + scale(v, range, p.width);
        g.drawLine(x, p.y + p.height, x, p.y + p.height + 3);
        text(g, s, m_scaleFont, x - fm.stringWidth(s) / 2, p.y + p.height + 4 + fm.getAscent());
      }
      else
      {
        int y = p.y + p.height - scale(v, range, p.height);
        g.drawLine(p.x - 3, y, p.x, y);
        text(g, s, m_scaleFont, p.x - 5 - fm.stringWidth(s), y + fm.getAscent() / 2);
      }
    }
  }

  private void drawTitle(Graphics2D g)
  {
    String title = (m_title != null) ? m_title : (m_data != null) ? m_data.getName() : null;
    if (title == null)
      return;
    Font f = font(null).deriveFont(Font.BOLD, 14f);
    FontMetrics fm = g.getFontMetrics(f);
    if (m_titleBackground != null)
    {
      g.setColor(m_titleBackground);
      g.fillRect(0, 0, getWidth(), fm.getHeight() + 8);
    }
    g.setColor(m_titleColor);
    g.setFont(f);
    g.drawString(title, (getWidth() - fm.stringWidth(title)) / 2, 4 + fm.getAscent());
  }

  private void drawLegend(Graphics2D g)
  {
    if (m_legend == null || m_data == null)
      return;
    String[] labels = m_legend.getLabels();
    int n = (labels != null) ? labels.length : m_data.getRowCount();
    FontMetrics fm = g.getFontMetrics(font(m_legendFont));
    int box = (int)m_legendBoxSize, h = Math.max(box, fm.getHeight()), width = 0;
    String[] texts = new String[n];
    for (int i = 0; i < n; i++)
    {
      texts[i] = (labels != null) ? labels[i] : m_data.getRowLabel(i);
      width += box + 4 + fm.stringWidth(String.valueOf(texts[i])) + 12;
    }
    int x = (int)(m_legendPosition.getX() * getWidth() - width / 2.0);
    int y = (int)(m_legendPosition.getY() * getHeight()) - h;
    for (int i = 0; i < n; i++)
    {
      Color c = m_legend.getColor(i);
      g.setColor(c != null ? c : color(i, 0));
      g.fillRect(x, y + (h - box) / 2, box, box);
      text(g, String.valueOf(texts[i]), m_legendFont, x + box + 4, y + (h + fm.getAscent() - fm.getDescent()) / 2);
      x += box + 4 + fm.stringWidth(String.valueOf(texts[i])) + 12;
    }
  }

  /** The range set, else the data's, else from the data's values (and 0). */
  private double[] range()
  {
    if (m_high > m_low)
      return new double[] { m_low, m_high };
    if (m_data.getRangeHigh() > m_data.getRangeLow())
      return new double[] { m_data.getRangeLow(), m_data.getRangeHigh() };
    double low = 0, high = 0;
    for (int r = 0; r < m_data.getRowCount(); r++)
      for (int c = 0; c < m_data.getColumnCount(); c++)
      {
        low = Math.min(low, m_data.getValue(r, c));
        high = Math.max(high, m_data.getValue(r, c));
      }
    return new double[] { low, (high > low) ? high : low + 1 };
  }

  /** Pixels from the value axis's start to a value, kept inside the range. */
  private static int scale(double v, double[] range, int length)
  {
    v = Math.max(range[0], Math.min(range[1], v));
    return (int)Math.round((v - range[0]) / (range[1] - range[0]) * length);
  }

  private static int x(Rectangle p, int column, int columns)
  {
    return p.x + (int)(p.width * (column + 0.5) / columns);
  }

  private static String number(double v)
  {
    return (v == Math.rint(v) && Math.abs(v) < 1e15) ? String.valueOf((long)v) : String.format("%.2f", v);
  }

  private Color color(int row, int column)
  {
    Object c = m_properties.get("ForegroundColor@" + row + "," + column);
    return (c instanceof Color) ? (Color)c : m_colors.color(row);
  }

  private Font font(Font f)
  {
    return (f != null) ? f : getFont();
  }

  private void text(Graphics2D g, String s, Font f, int x, int y)
  {
    if (s == null)
      return;
    g.setColor(m_labelColor);
    g.setFont(font(f));
    g.drawString(s, x, y);
  }

  private void hit(Shape s, int row, int column)
  {
    m_hitShapes.add(s);
    m_hitCells.add(new int[] { row, column });
  }

  private void click(int x, int y)
  {
    List<int[]> hits = new ArrayList<int[]>();
    for (int i = m_hitShapes.size() - 1; i >= 0; i--)
      if (m_hitShapes.get(i).contains(x, y))
        hits.add(m_hitCells.get(i));
    if (hits.isEmpty())
      return;
    int[] rows = new int[hits.size()], columns = new int[hits.size()];
    for (int i = 0; i < rows.length; i++)
    {
      rows[i] = hits.get(i)[0];
      columns[i] = hits.get(i)[1];
    }
    ChartClickEvent e = new ChartClickEvent(this, rows, columns);
    for (ChartClickListener l : new ArrayList<ChartClickListener>(m_listeners))
      l.chartClick(e);
  }
}
