/*
 * Adapts a TreeView to the IShuttleList calls a shuttle uses, so a single admin-object property
 * can sit on one side of a shuttle. Only the tree's current selection is exposed as an item, and
 * the add and remove calls have empty bodies.
 */
package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;

class ShuttleTree extends TreeView implements IShuttleList {

  IAdminProp m_ap;
  int m_propId;

  public ShuttleTree(IAdminProp ap, int propId) {
    m_ap = ap;
    m_propId = propId;

    try {
      init((IAdminProp) m_ap.getProp(propId));
    }
    catch (Exception e) {
      // When the property can't be read, a blank AdminProp is shown instead, with the exception
      // text as its display name, so the tree still initialises.
      IAdminProp t = new AdminProp();

      try {
        // Show the failure text in place of the tree contents
        t.setProp(IAdminProp.PR_DISPLAY_NAME, e.toString());
      }
      catch (Exception ex) {
      }
      init(t);
    }
  }

  public Object[] getSelectedObjectItems() {
    IAdminProp ap = getSelectedItem();

    if (ap != null) {
      try {
        return new Object[] {ap};
      }
      catch (Exception e) {
      }
    }
    return new Object[] {};
  }

  public int[] getSelectedIndexes() {
    IAdminProp ap = getSelectedItem();
    if (ap != null) {
      // The selection is reported as index 0, which fits getObjectItem because that method ignores
      // its index and returns the selection.
      return new int[] {0};
    }
    else {
      return new int[] {};
    }
  }

  public void removeObject(Object ap) {
  }

  public void removeAll() {
  }

  public int getItemCount() {
    return 1;
  }

  public Object[] getObjectItems() {
    return getSelectedObjectItems();
  }

  public Object getObjectItem(int index) {
    return getSelectedItem();
  }

  public void addObject(Object ap, int index) {
  }

  public void addObject(Object ap) {
  }
}
