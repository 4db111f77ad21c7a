package oracle.ldap.admin.client;

/**
 * Marks the owner of an editor (a tree item); the editor factories take it along with the object
 * to edit.
 */
public interface EditorOwner
{
}
