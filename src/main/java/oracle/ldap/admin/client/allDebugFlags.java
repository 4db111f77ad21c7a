package oracle.ldap.admin.client;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class allDebugFlags extends AdminProp {

  public allDebugFlags(IAdminProp root) {
    Vector v = new Vector();

    // The client flags come first, followed by the debug-flags object of each client library that
    // has one.
    v.addElement(new navDebugFlags());
    // Any exception, such as a null root or client list, is swallowed and leaves the list property
    // unset.
    try {
      IAdminProp[] clientlibs = (IAdminProp[]) root.getProp(273612805);
      for (int i = 0; i < clientlibs.length; i++) {
	Object df = clientlibs[i].getProp(5178518);
	if (df != null)
	  v.addElement(df);
      }
      setProp(272695330, vectorToObjectArray(v));
    }
    catch (Exception npe) {
    }
  }

  public void initProps() throws PropertyException {
    setProp(3080204,      ((int) 0x1000));
    setProp(2162846,          1);
    setProp(2031768,                "Debug Flags");
  }

  public void saveChanges(int reason) throws SaveChangeException {
  }
}
