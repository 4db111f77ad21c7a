/*
 * Wraps a tree widget and forwards each selection and expand/collapse callback to an empty admin
 * hook, passing it an AdminTreeEvent built from the original event. After each hook it stores the
 * raw event. getSelectedItems answers from that stored event and not from the tree. Items are
 * appended under a given parent or, when none is given, under the root.
 */
package oracle.ldap.admin.client.common;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeEvent;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleRoot;

public class AdminTree extends DTree implements
                                            DTreeSelectionListener,
                                            DTreeExpansionListener {

  /**
   * The root item, used for adding and removing top-level items. The other field holds the last
   * selection or item event received.
   */
  DTreeSimpleRoot    m_root;
  DTreeEvent         m_evt;

  public AdminTree(AdminTreeRootItem root) {
    super(root);

    m_root = root;
    addSelectionListener(this);
    addExpansionListener(this);
  }

  /**
   * With a null parent the item becomes a top-level child of the root; otherwise it is appended to
   * the parent's children.
   */
  public void addItem(AdminTreeItem parent, AdminTreeItem newItem,
                      AdminTreeItem sibling) {

    if (parent == null) {
      m_root.addItem(newItem);
    }
    else {
      parent.addItem(newItem);
    }
  }

  /**
   * The item is removed from its parent by its current index. A parent that is the root item goes
   * through m_root.
   */
  public void removeItem(AdminTreeItem item) {
    DTreeItem parent = item.getParent();
    if (parent instanceof AdminTreeRootItem) {
       m_root.removeItems(item.getIndex(), 1);
    }
    else {
      ((AdminTreeItem) parent).removeItems(item.getIndex(), 1);
    }
  }

  public void adminTreeSelectionChanging(AdminTreeEvent event) {}

  public void dTreeSelectionChanging(DTreeSelectionEvent evt) {
    adminTreeSelectionChanging(new AdminTreeEvent(evt));

    // The hook runs before the event is stored, so inside any hook getSelectedItems still reflects
    // the previous event.
    m_evt = evt;
  }

  public void adminTreeSelectionChanged(AdminTreeEvent event) {}

  public void dTreeSelectionChanged(DTreeSelectionEvent evt) {
    adminTreeSelectionChanged(new AdminTreeEvent(evt));

    m_evt = evt;
  }

  public void adminTreeItemExpanding(AdminTreeEvent event) {}

  public void dTreeItemExpanding(DTreeItemEvent evt) {
    adminTreeItemExpanding(new AdminTreeEvent(evt));

    m_evt = evt;
  }

  public void adminTreeItemExpanded(AdminTreeEvent event) {}

  public void dTreeItemExpanded(DTreeItemEvent evt) {
    adminTreeItemExpanded(new AdminTreeEvent(evt));

    m_evt = evt;
  }

  public void adminTreeItemCollapsing(AdminTreeEvent event) {}

  public void dTreeItemCollapsing(DTreeItemEvent evt) {
    adminTreeItemCollapsing(new AdminTreeEvent(evt));

    m_evt = evt;
  }

  public void adminTreeItemCollapsed(AdminTreeEvent event) {}

  public void dTreeItemCollapsed(DTreeItemEvent evt) {
    adminTreeItemCollapsed(new AdminTreeEvent(evt));

    m_evt = evt;
  }

  /**
   * A selection event yields its new selection. An expand or collapse event yields a one-element
   * array holding that item. Before any event has arrived it returns null.
   */
  public DTreeItem[] getSelectedItems() {
    
    if (m_evt instanceof DTreeSelectionEvent) {
      return ((DTreeSelectionEvent) m_evt).
        getNewSelectionRanges().getItems();
    }
    else if (m_evt instanceof DTreeItemEvent) {
      DTreeItem[] selItems = new DTreeItem[1];
      selItems[0] = ((DTreeItemEvent) m_evt).getItem();
      return selItems;
    }
    else {
      return null;
    }
  }

  /**
   * The result has the same length as the selection, and entries that are not AdminTreeItem become
   * null rather than being dropped.
   */
  public AdminTreeItem[] getSelectedAdminTreeItems() {

    DTreeItem[] items = getSelectedItems();

    if (items != null) {
      AdminTreeItem[] adminItems = new AdminTreeItem[items.length];
      for (int i = 0; i < items.length; i++) {
        if (items[i] instanceof AdminTreeItem) {
          adminItems[i] = (AdminTreeItem) items[i];
        }
        else {
          adminItems[i] = null;
        }
      }
      return adminItems;
    }
    else {
      return null;
    }
  }

}
