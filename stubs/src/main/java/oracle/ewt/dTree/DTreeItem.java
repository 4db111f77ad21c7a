// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dTree;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * An item of a DTree. Items are not components: the tree lays them out and has each item paint
 * itself and handle the presses that hit it.
 */
public interface DTreeItem
{
  /** The parent item, or null for the root or a detached item. */
  DTreeItem getParent();

  /** The position among the parent's children, or -1. */
  int getIndex();

  String getLabel();

  int getItemCount();

  DTreeItem getItem(int index);

  /** True if the tree should show an expand handle (even before children are loaded). */
  boolean isExpandable();

  boolean isExpanded();

  void setExpanded(boolean expanded);

  /** Paints the item at its own position (getX(), getY()) in tree coordinates. */
  void paint(Graphics g);

  /** A press on the item; x and y are in tree coordinates. */
  void mousePressed(MouseEvent event, int x, int y);
}
