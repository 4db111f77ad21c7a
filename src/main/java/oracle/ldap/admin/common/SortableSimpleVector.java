/*
 * Adapts a Vector to the Sortable interface. Each element serves as its own key, and swap
 * exchanges two positions in place through elementAt and setElementAt.
 */
package oracle.ldap.admin.common;

import java.util.Vector;

/**
 * A sortable <tt>Vector</tt>; each element is its own key.
 */
class SortableSimpleVector implements Sortable {
    Vector v;

    public SortableSimpleVector (Vector v) {
      this.v = v;
    }

    public int getLength() {
      return v.size();
    }

    public Object getKey(int i) {
      return v.elementAt(i);
    }

    public void swap(int i, int j) {
      Object tmp = v.elementAt(i);
      v.setElementAt(v.elementAt(j), i);
      v.setElementAt(tmp, j);
    }
}
