package oracle.ldap.admin.appserver;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * The root of the console started with -AppServer. Until the user logs on it is the logon object
 * of the profile repository and has no children; afterwards its children are the logged-on user's
 * tree, filtered by that user's profiles.
 */
public class AppServerRoot extends AppServer
{
  /**
   * The user's tree, built once on the first request after logon.
   */
  IAdminProp[] m_userKids;

  public AppServerRoot()
  {
    super();
  }

  public Object getProp(int propId)
    throws PropertyException
  {
    if (propId != PR_TREE_VIEW_CHILDREN_LIST)
      return super.getProp(propId);

    if (!isConnected() || m_user == null)
      return null;

    if (m_userKids == null)
    {
      Object[] kids = m_user.getRootChildren(getArgs());
      if (kids == null)
        return null;
      m_userKids = new IAdminProp[kids.length];
      System.arraycopy(kids, 0, m_userKids, 0, kids.length);
    }
    return m_userKids;
  }

  public void setProp(int id, Object val)
    throws PropertyException
  {
    // At shutdown the user's tree is told as well.
    if (id == PR_CLIENT_SHUTDOWN && m_user != null)
      m_user.setProp(id, val);
    super.setProp(id, val);
  }
}
