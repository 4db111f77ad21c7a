// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * An item with a label, an icon and children. The tree places it: getX()/getY() is the top left
 * corner of its label box, in tree coordinates (the tree draws the icon and expand handle to the
 * left of it).
 */
public class DTreeSimpleParent implements DTreeItem
{
  private String _label;
  private Image _icon;
  private DTreeSimpleParent _parent;
  private final Vector _children = new Vector();
  private boolean _expanded;
  private DTree _tree;
  private int _x;
  private int _y;

  public DTreeSimpleParent(String label, Image icon)
  {
    _label = label;
    _icon = icon;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = label;
    _changed();
  }

  public Image getIcon()
  {
    return _icon;
  }

  public void setIcon(Image icon)
  {
    _icon = icon;
    _changed();
  }

  /** The tree this item is in, or null. */
  public DTree getTree()
  {
    return _tree;
  }

  public DTreeItem getParent()
  {
    return _parent;
  }

  public int getIndex()
  {
    return (_parent == null) ? -1 : _parent._children.indexOf(this);
  }

  public int getItemCount()
  {
    return _children.size();
  }

  public DTreeItem getItem(int index)
  {
    return (DTreeItem)_children.elementAt(index);
  }

  /** Appends a child (which must be one of this package's items). */
  public void addItem(DTreeItem item)
  {
    DTreeSimpleParent child = (DTreeSimpleParent)item;
    child._parent = this;
    child._attach(_tree);
    _children.addElement(child);
    _changed();
  }

  /** Removes count children from index start. */
  public void removeItems(int start, int count)
  {
    for (int i = 0; i < count; i++)
    {
      DTreeSimpleParent child = (DTreeSimpleParent)_children.elementAt(start);
      _children.removeElementAt(start);
      if (_tree != null)
        _tree.itemRemoved(child);
      child._parent = null;
      child._attach(null);
    }
    _changed();
  }

  /** By default an item can expand when it has children. */
  public boolean isExpandable()
  {
    return getItemCount() > 0;
  }

  public boolean isExpanded()
  {
    return _expanded;
  }

  /**
   * In a tree this fires the expanding/collapsing event (which a listener may cancel) and then
   * the expanded/collapsed event.
   */
  public void setExpanded(boolean expanded)
  {
    if (expanded == _expanded)
      return;
    if (_tree == null)
      _expanded = expanded;
    else
      _tree.changeExpansion(this, expanded);
  }

  public int getX()
  {
    return _x;
  }

  public int getY()
  {
    return _y;
  }

  /** The label box in tree coordinates. */
  public Rectangle getEditBounds()
  {
    if (_tree == null)
      return new Rectangle(_x, _y, 0, 0);
    FontMetrics fm = _tree.getFontMetrics(_tree.itemFont());
    return new Rectangle(_x, _y, _labelWidth(fm) + 4, fm.getHeight() + 4);
  }

  /** Draws the label; selected items get a filled box with white text. */
  public void paint(Graphics g)
  {
    if (_tree == null || getLabel() == null)
      return;
    FontMetrics fm = g.getFontMetrics();
    Color fg = g.getColor();
    if (_tree.isSelected(this))
    {
      g.setColor(new Color(0, 0, 128));
      g.fillRect(_x, _y, fm.stringWidth(getLabel()) + 4, fm.getHeight() + 4);
      g.setColor(Color.white);
    }
    g.drawString(getLabel(), _x + 2, _y + fm.getAscent() + fm.getLeading() + 2);
    g.setColor(fg);
  }

  /** A press that hit this item: passes it on to mousePressed(MouseEvent). */
  public void mousePressed(MouseEvent event, int x, int y)
  {
    mousePressed(event);
  }

  /** Selects the item; a double click also expands or collapses it. */
  public void mousePressed(MouseEvent event)
  {
    if (_tree == null)
      return;
    _tree.select(this);
    if (event.getClickCount() == 2 && isExpandable())
      setExpanded(!_expanded);
  }

  void setExpandedFlag(boolean expanded)
  {
    _expanded = expanded;
  }

  void setLocation(int x, int y)
  {
    _x = x;
    _y = y;
  }

  int _labelWidth(FontMetrics fm)
  {
    return (getLabel() == null) ? 0 : fm.stringWidth(getLabel());
  }

  void _attach(DTree tree)
  {
    _tree = tree;
    for (int i = 0; i < _children.size(); i++)
      ((DTreeSimpleParent)_children.elementAt(i))._attach(tree);
  }

  private void _changed()
  {
    if (_tree != null)
    {
      _tree.revalidate();
      _tree.repaint();
    }
  }
}
