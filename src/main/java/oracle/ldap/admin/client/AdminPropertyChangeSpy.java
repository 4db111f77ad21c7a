/*
 * Wraps another property change listener and intercepts a few kinds of notification before they
 * reach it. A request to edit an object opens it in the navigator or standalone, a progress object
 * goes to the command progress display, and an internal error or debug message goes to the status
 * bar. These events are consumed, and any other event is forwarded to the wrapped listener. addref
 * and release keep a reference count, and release returns the new value.
 */
package oracle.ldap.admin.client;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;

class AdminPropertyChangeSpy implements AdminPropertyChangeListener {
    AdminPropertyChangeListener m_apcl;

    /**
     * Strips the package, so "a.b.Listener" becomes "Listener". A name with no dot, or whose only
     * dot is its first character, is returned whole.
     */
    public String getClassName(Class clazz) {
        String className = clazz.getName();
        int lastDot = className.lastIndexOf(".");
        if (lastDot > 0)
            return className.substring(lastDot+1);
        return className;
    }
    public String toString() {
        return getClassName(getClass()) + " for " +
            getClassName(m_apcl.getClass());
    }

    public AdminPropertyChangeSpy(AdminPropertyChangeListener apcl) {
        m_apcl = apcl;
    }

    /**
     * Returns true when the event was handled here and must not be forwarded. An exception is
     * reported and yields false, so the event then goes on to the wrapped listener.
     */
    boolean checkForEditRequest(AdminPropertyChangeEvent event) {
        try {
            int propId = event.getPropId();
            Object obj;

            boolean newTab = false;
            switch(propId) {
                case IAdminProp.PR_EDIT_OBJ_IN_NAVIGATOR:
                case IAdminProp.PR_EDIT_OBJ_STANDALONE:
                    newTab = (propId == IAdminProp.PR_EDIT_OBJ_STANDALONE);
                    // The used flag marks an edit request that has already been acted on, so when
                    // several spies see the same event object, only the first one opens the
                    // editor.
                    if (event.isUsed())
                        return true;
                    event.setUsed(true);
                    obj = event.getNewValue();
                    // When the event carries no new value, the object is read from the source's
                    // property with the same id.
                    if (obj == null)
                        obj = (IAdminProp)((IAdminProp)event.getSource()).getProp(propId);
                    if (obj != null) {
                        if (newTab)
                            oracle.ldap.admin.client.AdminUtil.editStandalone((IAdminProp)obj, null);
                        else
                            oracle.ldap.admin.client.AdminUtil.edit((IAdminProp)obj);
                    }
                    return true;

                case IAdminProp.PR_PROGRESS_OBJECT:
                    obj = event.getNewValue();
                    if (obj == null)
                        obj = (IAdminProp)((IAdminProp)event.getSource()).getProp(propId);
                    PropToolbar.showCommandProgress((IAdminProp)obj, AdminUtil.getNavigator());
                    return true;

                case IAdminProp.PR_INTERNAL_ERROR_MESSAGE:
                case IAdminProp.PR_INTERNAL_DEBUG_MESSAGE:
                    obj = event.getNewValue();
                    // A null message is still consumed, just not shown.
                    if (obj != null) {
                        oracle.ldap.admin.client.AdminUtil.showSBMessage(null, (String)obj);
                    }
                    return true;
            }
        } catch (Exception e) {
            AdminProp.sUnexpectedException(e);
        }
        return false;
    }

    public void adminPropertyChange(AdminPropertyChangeEvent event) {
        IAdminProp ap = (IAdminProp)event.getSource();
        int propId    = event.getPropId();

        if (oracle.ldap.admin.client.AdminUtil.DEBUG_NOTIFICATIONS)
            System.out.println("\nadminPropertyChange called on " +
                ap.getPropName(propId) + " " + this);

        if (checkForEditRequest(event)) {
            if (oracle.ldap.admin.client.AdminUtil.DEBUG_NOTIFICATIONS)
                System.out.println("adminPropertyChange not propagated.\n");
            return;
        }

        if (m_apcl != null)
            m_apcl.adminPropertyChange(event);

        if (oracle.ldap.admin.client.AdminUtil.DEBUG_NOTIFICATIONS)
            System.out.println("adminPropertyChange handled.\n");
    }

    /**
     * Nothing in this class acts when the count reaches zero. Callers read the value that release
     * returns.
     */
    int refCount = 0;
    public void addref() {
        refCount += 1;
    }
    public int release() {
        refCount -= 1;
        return refCount;
    }
}
