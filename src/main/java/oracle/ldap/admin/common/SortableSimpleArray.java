package oracle.ldap.admin.common;

/**
 * A sortable array; each element is its own key. A map array, when given, is kept in step:
 * whatever is swapped in the array is swapped in the map too.
 */
class SortableSimpleArray implements Sortable {
    Object[] a;
    Object[] map;

    public SortableSimpleArray (Object[] a) {
      this(a, null);
    }

    public SortableSimpleArray (Object[] a, Object[] map) {
      this.a = a;
      this.map = map;
    }

    public int getLength() {
      return a.length;
    }

    public Object getKey(int i) {
      return a[i];
    }

    public void swap(int i, int j) {
      Object tmp = a[i];
      a[i] = a[j];
      a[j] = tmp;
      if (map != null) {
        tmp = map[i];
        map[i] = map[j];
        map[j] = tmp;
      }
    }
}
