/*
 * Gathers debug flag objects into one tab-view editor titled "Debug Flags": the client's own
 * navDebugFlags comes first, then each root child's PR_DEBUG_OBJ in child order.
 */
package oracle.ldap.admin.client;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class allDebugFlags extends AdminProp {

  public allDebugFlags(IAdminProp root) {
    Vector v = new Vector();

    v.addElement(new navDebugFlags());
    // Any exception while reading the children is caught and ignored, in which case
    // PR_TAB_OBJ_LIST is not set.
    try {
      IAdminProp[] clientlibs = (IAdminProp[]) root.getProp(PR_TREE_VIEW_CHILDREN_LIST);
      for (int i = 0; i < clientlibs.length; i++) {
	Object df = clientlibs[i].getProp(PR_DEBUG_OBJ);
	if (df != null)
	  v.addElement(df);
      }
      setProp(PR_TAB_OBJ_LIST, vectorToObjectArray(v));
    }
    catch (Exception npe) {
    }
  }

  /**
   * Tells the editor to show the collected objects as tabs.
   */
  public void initProps() throws PropertyException {
    setProp(PR_STATUS,      STATUS_USE_TAB_VIEW);
    setProp(PR_TAB_STATUS,          1);
    setProp(PR_EDITOR_TITLE,                "Debug Flags");
  }

  public void saveChanges(int reason) throws SaveChangeException {
  }
}
