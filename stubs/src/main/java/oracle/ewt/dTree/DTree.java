// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A tree of items below a hidden root. The tree draws the expand handles and icons and has each
 * visible item paint its label; a press on a handle expands or collapses the item, a press
 * elsewhere on a row goes to the item's mousePressed (which selects it). As if the items sat on
 * an inner canvas, only presses that hit no item reach the tree's mouse listeners. Selection
 * fires dTreeSelectionChanging (cancel keeps the old selection) and dTreeSelectionChanged (cancel
 * restores it); expansion fires expanding/collapsing (cancel vetoes) and then
 * expanded/collapsed. The tree is as big as its items: scroll it in a scroll box.
 */
public class DTree extends LWComponent
{
  private static final int INDENT = 16;
  private static final int MARGIN = 2;

  private final DTreeSimpleParent _root;
  private final Vector _selectionListeners = new Vector();
  private final Vector _expansionListeners = new Vector();
  private final Vector _rows = new Vector();
  private DTreeItem[] _selection = new DTreeItem[0];

  public DTree(DTreeItem root)
  {
    _root = (DTreeSimpleParent)root;
    _root._attach(this);
    _root.setExpandedFlag(true);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public void addSelectionListener(DTreeSelectionListener listener)
  {
    _selectionListeners.addElement(listener);
  }

  public void addExpansionListener(DTreeExpansionListener listener)
  {
    _expansionListeners.addElement(listener);
  }

  /** Where item coordinates start in this component (the tree does not scroll itself). */
  public Point getCanvasOrigin()
  {
    return new Point(0, 0);
  }

  /** Every expanded item, the root first. */
  public Enumeration getExpandedEnumeration()
  {
    Vector expanded = new Vector();
    _collectExpanded(_root, expanded);
    return expanded.elements();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    // tall enough for a few rows even while few items show
    Dimension d = _layoutItems();
    d.height = Math.max(d.height, 8 * _rowHeight(getFontMetrics(itemFont())) + 2 * MARGIN);
    return d;
  }

  protected void paintComponent(Graphics g)
  {
    paintOffTreeLock(g);
  }

  protected void paintContent(Graphics g)
  {
    g.setColor(getBackground() != null ? getBackground() : Color.white);
    g.fillRect(0, 0, getWidth(), getHeight());
    _layoutItems();
    Font font = itemFont();
    int rowHeight = _rowHeight(getFontMetrics(font));
    for (int i = 0; i < _rows.size(); i++)
    {
      DTreeSimpleParent item = (DTreeSimpleParent)_rows.elementAt(i);
      int top = MARGIN + i * rowHeight;
      int levelX = _levelX(item);
      if (item.isExpandable())
      {
        int hx = levelX + 3;
        int hy = top + rowHeight / 2 - 4;
        g.setColor(Color.gray);
        g.drawRect(hx, hy, 8, 8);
        g.setColor(Color.black);
        g.drawLine(hx + 2, hy + 4, hx + 6, hy + 4);
        if (!item.isExpanded())
          g.drawLine(hx + 4, hy + 2, hx + 4, hy + 6);
      }
      Image icon = item.getIcon();
      if (icon != null && icon.getHeight(this) > 0)
        g.drawImage(icon, levelX + INDENT, top + (rowHeight - icon.getHeight(this)) / 2, this);
      g.setFont(font);
      // The item paints in the current color: the highlight when selected.
      g.setColor(isSelected(item) ? new Color(0, 0, 128) : getForeground() != null ? getForeground() : Color.black);
      item.paint(g);
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      _layoutItems();
      int row = (e.getY() - MARGIN) / _rowHeight(getFontMetrics(itemFont()));
      if (e.getY() >= MARGIN && row < _rows.size())
      {
        DTreeSimpleParent item = (DTreeSimpleParent)_rows.elementAt(row);
        int levelX = _levelX(item);
        if (item.isExpandable() && e.getX() >= levelX && e.getX() < levelX + INDENT)
        {
          item.setExpanded(!item.isExpanded());
          return;
        }
        if (e.getX() >= levelX)
        {
          item.mousePressed(e, e.getX(), e.getY());
          return;
        }
      }
    }
    super.processMouseEvent(e);
  }

  Font itemFont()
  {
    Font font = getFont();
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  boolean isSelected(DTreeItem item)
  {
    for (int i = 0; i < _selection.length; i++)
      if (_selection[i] == item)
        return true;
    return false;
  }

  /** Makes item the selection, telling the selection listeners. */
  void select(DTreeItem item)
  {
    if (_selection.length == 1 && _selection[0] == item)
      return;
    DTreeItem[] items = { item };
    DTreeSelectionEvent event = new DTreeSelectionEvent(this, items);
    Object[] listeners = _selectionListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((DTreeSelectionListener)listeners[i]).dTreeSelectionChanging(event);
    if (event.isCanceled())
      return;
    DTreeItem[] old = _selection;
    _selection = items;
    repaint();
    event = new DTreeSelectionEvent(this, items);
    for (int i = 0; i < listeners.length; i++)
      ((DTreeSelectionListener)listeners[i]).dTreeSelectionChanged(event);
    if (event.isCanceled())
    {
      _selection = old;
      repaint();
    }
  }

  void changeExpansion(DTreeSimpleParent item, boolean expand)
  {
    DTreeItemEvent event = new DTreeItemEvent(this, item);
    Object[] listeners = _expansionListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      if (expand)
        ((DTreeExpansionListener)listeners[i]).dTreeItemExpanding(event);
      else
        ((DTreeExpansionListener)listeners[i]).dTreeItemCollapsing(event);
    }
    if (event.isCanceled() || item.isExpanded() == expand)
      return;
    item.setExpandedFlag(expand);
    revalidate();
    repaint();
    event = new DTreeItemEvent(this, item);
    for (int i = 0; i < listeners.length; i++)
    {
      if (expand)
        ((DTreeExpansionListener)listeners[i]).dTreeItemExpanded(event);
      else
        ((DTreeExpansionListener)listeners[i]).dTreeItemCollapsed(event);
    }
  }

  /** Drops a removed item (or its descendants) from the selection. */
  void itemRemoved(DTreeItem removed)
  {
    for (int i = 0; i < _selection.length; i++)
      for (DTreeItem p = _selection[i]; p != null; p = p.getParent())
        if (p == removed)
        {
          _selection = new DTreeItem[0];
          return;
        }
  }

  private Dimension _layoutItems()
  {
    _rows.removeAllElements();
    FontMetrics fm = getFontMetrics(itemFont());
    int[] width = { 0 };
    _layoutChildren(_root, 0, fm, width);
    return new Dimension(width[0] + MARGIN, _rows.size() * _rowHeight(fm) + 2 * MARGIN);
  }

  private void _layoutChildren(DTreeSimpleParent parent, int depth, FontMetrics fm, int[] width)
  {
    int rowHeight = _rowHeight(fm);
    for (int i = 0; i < parent.getItemCount(); i++)
    {
      DTreeSimpleParent item = (DTreeSimpleParent)parent.getItem(i);
      int x = MARGIN + depth * INDENT + INDENT + _iconSlot(item);
      item.setLocation(x, MARGIN + _rows.size() * rowHeight + (rowHeight - fm.getHeight() - 4) / 2);
      _rows.addElement(item);
      width[0] = Math.max(width[0], x + item._labelWidth(fm) + 6);
      if (item.isExpanded())
        _layoutChildren(item, depth + 1, fm, width);
    }
  }

  private int _rowHeight(FontMetrics fm)
  {
    return Math.max(fm.getHeight() + 4, 18);
  }

  private int _iconSlot(DTreeSimpleParent item)
  {
    Image icon = item.getIcon();
    return (icon == null) ? 0 : Math.max(icon.getWidth(this), 16) + 2;
  }

  private int _levelX(DTreeSimpleParent item)
  {
    return item.getX() - _iconSlot(item) - INDENT;
  }

  private void _collectExpanded(DTreeItem item, Vector expanded)
  {
    if (item.isExpanded())
      expanded.addElement(item);
    for (int i = 0; i < item.getItemCount(); i++)
      _collectExpanded(item.getItem(i), expanded);
  }
}
