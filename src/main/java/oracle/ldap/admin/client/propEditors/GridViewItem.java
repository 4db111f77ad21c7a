package oracle.ldap.admin.client.propEditors;

/**
 * One property editor inside a GridView. Every implementer is also a Component.
 */
interface GridViewItem
{
    /** The property id this item edits. */
    public int getPropId();

    /** The value shown now. */
    public Object getItemValue();
    public void setItemValue(Object value);

    /** The value the item was last loaded or committed with. */
    public Object getInitValue();
    public void setInitValue(Object value);

    /** Takes a new object and reloads the value from it. */
    public boolean setObject(Object ap);

    /** True if the shown value differs from the initial one; detail may be null. */
    public boolean isModified(StringBuffer detail);

    public void revert();

    /** Makes the shown value the new initial value. */
    public void commit();

    /** Reloads the value from the object. */
    public void update();

    public void shutdown();
}
