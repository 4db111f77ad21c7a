package oracle.ldap.admin.common;

/**
 * A sortable array of <tt>IAdminProp</tt> objects, keyed by one of their properties.
 */
class SortableAdminArray extends SortableSimpleArray {
    int propId;

    public SortableAdminArray (IAdminProp[] a, int propId) {
      super(a);
      this.propId = propId;
    }

    /**
     * As in SortableAdminVector: a key that fails to read becomes null, and Strings are
     * lowercased so that ordering ignores case.
     */
    public Object getKey(int i) {
      try {
        Object obj= ((IAdminProp)a[i]).getProp(propId);
        if (obj instanceof String) {
          return ((String)obj).toLowerCase();
        }
        return obj;
      } catch (Exception ex) {
        return null;
      }
    }
}
