package oracle.ldap.admin.client;

/**
 * A panel holding the tool bar of the editors inside it (see AdminUtil.getToolbar).
 */
public interface IToolbarPanel
{
  public PropToolbar getToolbar();
}
