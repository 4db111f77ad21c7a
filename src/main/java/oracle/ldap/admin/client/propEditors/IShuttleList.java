package oracle.ldap.admin.client.propEditors;

/**
 * The "from" side of a Shuttle: a list or a tree of objects that can be moved across.
 */
interface IShuttleList
{
    public void addObject(Object o);

    /** Inserts the object at the given index. */
    public void addObject(Object o, int index);

    public void removeObject(Object o);

    public void removeAll();

    public Object getObjectItem(int index);

    public Object[] getObjectItems();

    public Object[] getSelectedObjectItems();

    public int getItemCount();

    public int[] getSelectedIndexes();
}
