/*
 * Builds a two-sided shuttle editor from one admin property object. PR_SHUTTLE_PROPS supplies two
 * property ids. The first fills the source picker: a ShuttleTree for a single admin object, or a
 * ShuttleList for array types. The second fills the destination list, and each side is headed by a
 * label with its property name. The pickers are also kept as editors, and the IEditor calls fan
 * out to them; commit writes the destination list back and then saves the whole object. The
 * constructor registers the view as a change listener, and shutdown removes it.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Component;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;

public class ShuttleView extends Shuttle implements IEditor, AdminPropertyChangeListener {

  IAdminProp m_ap;
  /**
   * These hold the source and destination pickers as editors. Either stays null when its property
   * type matches no case in init, and every delegating method checks for that.
   */
  IEditor m_fromHeader = null;
  IEditor m_toHeader = null;

  public ShuttleView(IAdminProp ap, EditorOwner owner) {
    m_ap = ap;
    AdminUtil.addAdminPropertyChangeListener(m_ap, this);

    init();
  }

  public void init() {
    try {
      boolean useSortBoxes = false;
      boolean useRemoveButtons = false;

      Integer shuttleMode = (Integer) m_ap.getProp(IAdminProp.PR_SHUTTLE_STATUS);

      if (shuttleMode != null) {
        int mode = shuttleMode.intValue();

        // Bit 0x1 of the status turns move mode on or off. When PR_SHUTTLE_STATUS is absent,
        // setMoveMode is not called at all.
        if ((mode & 0x00000001) != 0) {
          setMoveMode(true);
        }
        else {
          setMoveMode(false);
        }

        if ((mode & 0x00000002) != 0) {
          useRemoveButtons = true;
        }
        if ((mode & 0x00000004) != 0) {
          useSortBoxes = true;
        }
      }

      // Expects at least two ids. A missing or shorter array throws, the catch below reports it,
      // and any side not yet built stays unbuilt.
      int[] v = (int[]) m_ap.getProp(IAdminProp.PR_SHUTTLE_PROPS);

      setFromHeader(new AdminLabel(m_ap.getPropName(v[0]) + ":"));
      switch (AdminProp.getPropType(v[0])) {
      case IAdminProp.PT_ADMINOBJ:
        ShuttleTree fromTree;

        setFromPicker(fromTree = new ShuttleTree(m_ap, v[0]));
        m_fromHeader = fromTree;
        break;

      case IAdminProp.PT_ARR_STRING:
      case IAdminProp.PT_ARR_INTEGER:
      case IAdminProp.PT_ARR_ADMINOBJ: 
      case IAdminProp.PT_ARR_DOUBLE:
        ShuttleList fromList;
       
        setFromPicker(fromList = new ShuttleList(m_ap, v[0]));
        m_fromHeader = fromList;
        break;
      }

      setToHeader(new AdminLabel(m_ap.getPropName(v[1]) + ":"));
      switch (AdminProp.getPropType(v[1])) {
      case IAdminProp.PT_ARR_STRING:
      case IAdminProp.PT_ARR_INTEGER:
      case IAdminProp.PT_ARR_ADMINOBJ:
      case IAdminProp.PT_ARR_DOUBLE:
        ShuttleList toList;

        setToPicker(toList = new ShuttleList(m_ap, v[1]));
        m_toHeader = toList;
        break;
      }
    }
    catch (Exception ue) {
	    AdminProp.sUnexpectedException(ue);
    }
  }

  public void adminPropertyChange(AdminPropertyChangeEvent e) {
    // Every id falls to the default branch, so the loop only walks the chained events to their
    // end.
    while (true) {
      switch (e.getPropId()) {
      default:
        break;
      }

      if (!e.hasMoreElements()) {
        break;
      }
      e = (AdminPropertyChangeEvent) e.nextElement();
    }
  }

  /**
   * Standalone demo: registers two string-array properties, names them as the from and to sides,
   * sets status 1 to turn on move mode, and opens the object in a standalone editor.
   */
  public static void main(String argv[]) {
    AdminProp ap = new AdminProp();

    try {

      int fromProp = 269496320;
      int toProp = 269496321;
      int[] v = new int[2];
      v[0] = fromProp;
      v[1] = toProp;

      ap.registerProp(fromProp, "From", "");
      ap.setProp(fromProp, new String[] {"One", "Two", "Three"});
      ap.registerProp(toProp, "To", "");
      ap.setProp(toProp, new String[] {"Four", "Five", "Six"});
      ap.setProp(IAdminProp.PR_SHUTTLE_PROPS, v);
      ap.setProp(IAdminProp.PR_SHUTTLE_STATUS, new Integer(1));
      ap.setProp(IAdminProp.PR_STATUS, new Integer(IAdminProp.STATUS_USE_SHUTTLE_VIEW));
      ap.setProp(IAdminProp.PR_EDITOR_TITLE, "Test Shuttle");

      AdminUtil.editStandalone(ap, null);
    }
    catch (Exception ue) {
	    AdminProp.sUnexpectedException(ue);
    }
  }

  public static Component createShuttleView(IAdminProp ap, EditorOwner owner) {
    return new ShuttleView(ap, owner);
  }

 
  // IEditor Interface
  public boolean displayObject(Object ap) {
    return getObject() == ap;
  }

  // For getting help's context sensitive info.
  public Object getHelpObject() {
       return getObject();
  }

  public Object getObject() {
    return m_ap;
  }

  public boolean setObject(Object o) {

    return false;
  }

  public int getEditorType() {

    return IAdminProp.STATUS_USE_SHUTTLE_VIEW;
  }

  public void setupToolbar(int apn) {

  }

  /**
   * Only the destination list is asked, which matches commit, since commit writes back only that
   * side.
   */
  public boolean isModified(StringBuffer apn) {
    if (m_toHeader != null) {
      return m_toHeader.isModified(apn);
    }
    else {
      return false;
    }
  }

  public void revert() {
    if (m_fromHeader != null) {
      m_fromHeader.revert();
    }
    if (m_toHeader != null) {
      m_toHeader.revert();
    }
  }

  /**
   * The save runs even when the destination commit returned false. A save failure shows an error
   * dialog and returns false, whatever the commit gave.
   */
  public boolean commit() {
    boolean returnCode=true;

    if (m_toHeader != null) {

      returnCode=m_toHeader.commit();
    }

    try {
      // do a save changes
      m_ap.saveChanges(0);
    }
    catch (Exception ue) {

      new ErrorAlert(AdminUtil.getFrame(this), ue);
      return false;
    }
    return returnCode;
  }

  public void update() {
    if (m_fromHeader != null) {
      m_fromHeader.update();
    }
    if (m_toHeader != null) {
      m_toHeader.update();
    }
  }

  public IAdminProp[] getCommandList() {
    return null;
  }

  public IAdminProp properties() {
    return null;
  }

  public void shutdown() {
    if (m_fromHeader != null) {
      m_fromHeader.shutdown();
    }
    if (m_toHeader != null) {
      m_toHeader.shutdown();
    }
    AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
  }

}
