/*
 * Shows a property's array value as list rows, keeping a Vector of the backing objects aligned
 * index for index with the rows so callers such as Shuttle can move real objects, not just text.
 * init loads the property and keeps that array as a snapshot; isModified compares the rows against
 * the snapshot, revert restores it, and commit writes the rows back and reloads. Property change
 * events for the same property id clear and reload the list.
 */
package oracle.ldap.admin.client.propEditors;

import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;

class ShuttleList extends AdminList
  implements IEditor, AdminPropertyChangeListener, IShuttleList {

  public ShuttleList(final IAdminProp ap, final int propId) {
    m_ap = ap;
    m_propId = propId;
    // Registration happens before the first load; shutdown removes it.
    AdminUtil.addAdminPropertyChangeListener(m_ap, this);
    init();
  }

  public void init() {

    try {

      // init only appends, so each caller that reloads (adminPropertyChange, update) clears the
      // rows first, or items would appear twice.
      m_list = (Object[]) m_ap.getProp(m_propId);
      if (m_list != null) {
        for (int i = 0; i < m_list.length; i++) {
          addObject(m_list[i]);
        }
      }
    }
    catch (Exception e) {
      AdminProp.sUnexpectedException(e);
    }
  }

  public void adminPropertyChange(AdminPropertyChangeEvent e) {
    // An event can chain further events through hasMoreElements/nextElement; each one with this
    // property id triggers a full reload.
    for (;;) {
      if (e.getPropId() == m_propId) {
        removeAll();
        init();
      }
      if (!e.hasMoreElements()) {
        break;
      }
      e = (AdminPropertyChangeEvent) e.nextElement();
    }
  }

  public boolean displayObject(final Object o) {
    return getObject() == o;
  }

  public Object getHelpObject() {
    return getObject();
  }

  public Object getObject() {
    return m_ap;
  }

  public boolean setObject(final Object o) {
    return false;
  }

  public int getEditorType() {
    return IAdminProp.STATUS_USE_SHUTTLE_VIEW;
  }

  public void setupToolbar(int numPicks) {
  }
  //
  //  test for modified
  //
  public boolean isModified(StringBuffer detail) {
    // A different length is a change. Otherwise IAdminProp entries must be the same instances in
    // the same place, and other entries must match the row text by toString. Example: snapshot
    // ["a","b"] shown as rows "b","a" fails at index 0, so reordering counts as modified.
    int sz = 0;
    if (m_list != null) {
      sz = m_list.length;
    }

    if (sz != getItemCount()) {
      return true;
    }

    for (int i = 0; i < sz; i++) {
      if (m_list[i] instanceof IAdminProp) {
        if (m_list[i] != getObjectItem(i)) {
          return true;
        }
      }
      else if (!m_list[i].toString().equals(getItem(i))) {
        return true;
      }
    }

    return false;
  }

  public void revert() {
    removeAll();
    if (m_list != null) {
      for (int i = 0; i < m_list.length; i++) {
        addObject(m_list[i]);
      }
    }
  }

  public boolean commit() {
    if (!isModified(null)) {
      return true;
    }

    try {
      // Property types outside these four cases write nothing, but update still reloads and
      // discards the edits.
      int len = getItemCount();
      // write the list back according to the property's array type
      switch (AdminProp.getPropType(m_propId)) {

          case IAdminProp.PT_ARR_STRING: {
          String sl[] = new String[len];
          for (int i = 0; i < len; i++) {
            sl[i] = getItem(i);
          }
          m_ap.setProp(m_propId, sl);
        }
          break;

          case IAdminProp.PT_ARR_INTEGER: {
          Integer il[] = new Integer[len];
          for (int i = 0; i < len; i++) {
            Object o = getObjectItem(i);
            if (o instanceof Integer) {
              il[i] = (Integer) o;
            }
            else {
              // A row whose text is not a number throws here; the catch reports it and returns
              // false without setting the property.
              il[i] = Integer.valueOf(getItem(i));
            }
          }
          m_ap.setProp(m_propId, il);
        }
          break;

          case IAdminProp.PT_ARR_DOUBLE: {
          Double dl[] = new Double[len];
          for (int i = 0; i < len; i++) {
            Object o = getObjectItem(i);
            if (o instanceof Double) {
              dl[i] = (Double) o;
            }
            else {
              dl[i] = Double.valueOf(getItem(i));
            }
          }
          m_ap.setProp(m_propId, dl);
        }
          break;

          case IAdminProp.PT_ARR_ADMINOBJ: {
          IAdminProp ialst[] = new IAdminProp[len];
          for (int i = 0; i < len; i++) {
            // A row object that is not an IAdminProp throws ClassCastException and takes the same
            // failure path.
            ialst[i] = (IAdminProp) getObjectItem(i);
          }
          m_ap.setProp(m_propId, ialst);
        }
          break;
      }
      // Reloading makes the committed value the new snapshot, so isModified turns false.
      update();
    }
    catch (Exception e) {
      AdminProp.sUnexpectedException(e);
      return false;
    }
    return true;
  }

  public void update() {
    removeAll();
    init();
  }

  public IAdminProp[] getCommandList() {
    return null;
  }

  public IAdminProp properties() {
    return null;
  }

  public void shutdown() {
    AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
  }

  Object[] m_list;
  int m_propId;
  IAdminProp m_ap;

  // Objects backing the displayed list items
  Vector m_objects = new Vector();

  public Object[] getSelectedObjectItems() {
    int[] ix = getSelectedIndexes();
    // Null from getSelectedIndexes passes through as null and an empty selection gives an empty
    // array; Shuttle checks for both.
    if (ix == null) {
      return null;
    }
    else if (ix.length == 0) {
      return new Object[0];
    }
    Object[] members = new Object[ix.length];
    for (int i = 0; i < ix.length; i++) {
      members[i] = getObjectItem(ix[i]);
    }
    return members;
  }

  public void removeObject(final Object o) {
    int ix;
    // Strings are found by equals through indexOf; other objects go through
    // AdminProp.vectorIndexOf. Only the first match is removed, and no match does nothing.
    if (o instanceof String) {
      ix = m_objects.indexOf(o);
    }
    else {
      ix = AdminProp.vectorIndexOf(m_objects, o);
    }
    if (ix >= 0) {
      m_objects.removeElementAt(ix);
      // The same index is used for the row because rows and m_objects stay aligned.
      remove(ix);
    }
  }

  public void removeAll() {
    // The backing objects go with the rows, so both stay aligned.
    super.removeAll();
    m_objects.removeAllElements();
  }

  public Object[] getObjectItems() {
    return AdminProp.vectorToObjectArray(m_objects);
  }

  public Object getObjectItem(final int index) {
    return m_objects.elementAt(index);
  }

  public void addObject(final Object o, final int index) {
    // The object and its row are inserted at the same index. The label comes from PR_DISPLAY_NAME,
    // and falls back to toString when that is null or reading it throws.
    m_objects.insertElementAt(o, index);
    String name = null;
    if (o instanceof IAdminProp) { 
      try {
        // display name of the property object
        name = (String) ((IAdminProp) o).getProp(IAdminProp.PR_DISPLAY_NAME);
      }
      catch (Exception e) {
      }
    }
    if (name == null) {
      name = o.toString();
    }
    super.add(name , index);
  }

  public void addObject(final Object o) {
    // Appending version of the insert above, with the same label rules.
    m_objects.addElement(o);
    String name = null;
    if (o instanceof IAdminProp) { 
      try {
        // display name of the property object
        name = (String) ((IAdminProp) o).getProp(IAdminProp.PR_DISPLAY_NAME);
      }
      catch (Exception e) {
      }
    }
    if (name == null) {
      name = o.toString();
    }
    super.add(name);
  }
}
