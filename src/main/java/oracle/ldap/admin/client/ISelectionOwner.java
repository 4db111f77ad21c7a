package oracle.ldap.admin.client;

/**
 * Holds a selection. The frame keeps one owner at a time and clears the selection of the previous
 * owner when another takes over.
 */
public interface ISelectionOwner
{
  public void clearSelection();
}
