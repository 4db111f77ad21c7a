package oracle.ldap.admin.common;

import java.util.Vector;

/**
 * A sortable <tt>AdminVector</tt>.<p>
 * Presumes that the data contains <tt>IAdminProp</tt> objects,
 * uses <tt>IAdminProp.getProp</tt> to obtain the key; if a <tt>String</tt>,
 * it is always lowercased for comparison.
 */
class SortableAdminVector extends SortableSimpleVector {
    int propId;

    public SortableAdminVector (Vector v, int propId) {
      super(v);
      this.propId = propId;
    }
    
    /**
     * A key that fails to read becomes null. Strings are lowercased so that ordering ignores case,
     * e.g. "Bob" and "bob" compare equal.
     */
    public Object getKey(int i) {
      IAdminProp val= (IAdminProp)v.elementAt(i);
      try {
        Object obj= val.getProp(propId);
        if (obj instanceof String) {
          return ((String)obj).toLowerCase();
        }
        return obj;
      } catch (Exception ex) {
        return null;
      }
    }
}
