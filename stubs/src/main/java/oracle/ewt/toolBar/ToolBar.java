// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.ToolTipManager;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A row of tool bar items (the items are its children). Activating a button, check or radio
 * tells the action listeners with the item.
 */
public class ToolBar extends LWComponent
{
  private final Vector _listeners = new Vector();
  ToolBarToolTip _toolTip;

  public ToolBar()
  {
    super.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
  }

  public void addItem(ToolBarItem item)
  {
    super.add(item);
    _itemAdded(item);
  }

  /** Adds item before the item before (at the end when before is not on this bar). */
  public void addItem(ToolBarItem item, ToolBarItem before)
  {
    int index = -1;
    for (int i = 0; i < getComponentCount(); i++)
      if (getComponent(i) == before)
        index = i;
    super.add(item, index);
    _itemAdded(item);
  }

  public void removeItem(ToolBarItem item)
  {
    super.remove(item);
    revalidate();
    repaint();
  }

  /** The item at index, or null when there is none. */
  public ToolBarItem getItem(int index)
  {
    return (index >= 0 && index < getComponentCount()) ? (ToolBarItem)getComponent(index) : null;
  }

  /** The items, or null when there are none. */
  public ToolBarItem[] getItems()
  {
    Component[] children = getComponents();
    if (children.length == 0)
      return null;
    ToolBarItem[] items = new ToolBarItem[children.length];
    System.arraycopy(children, 0, items, 0, children.length);
    return items;
  }

  public int getItemCount()
  {
    return getComponentCount();
  }

  public void addToolBarActionListener(ToolBarActionListener listener)
  {
    _listeners.addElement(listener);
  }

  /** Shows each item's help text as its tooltip. */
  public void setToolTipValue(ToolBarToolTip toolTip)
  {
    _toolTip = toolTip;
  }

  void fireAction(ToolBarItem item)
  {
    ToolBarEvent event = new ToolBarEvent(this, item);
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ToolBarActionListener)listeners[i]).toolBarItemActionPerformed(event);
  }

  private void _itemAdded(ToolBarItem item)
  {
    ToolTipManager.sharedInstance().registerComponent(item);
    revalidate();
    repaint();
  }
}
