package oracle.ldap.admin.common;

/**
 * Data that AdminSort can order: indexed keys that are compared, and elements that are swapped.
 */
public interface Sortable {
    public int getLength();
    public Object getKey(int i) throws Exception;
    public void swap(int i, int j);
}
