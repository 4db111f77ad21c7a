/*
 * Exposes an entry's DN and its modifications as an untyped object array.
 */
package oracle.ldap.admin;

public interface IEntry
{
  public Object[] getMods();
  public String getDn();
}
