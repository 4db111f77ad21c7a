package oracle.ldap.admin.client;

/**
 * A panel that commits the editors inside it. AdminUtil.notifyState tells every such ancestor of
 * an editor of its state: 2 modified, 4 unmodified.
 */
public interface ICommitPanel
{
  public void notifyState(int state, Object source);
}
