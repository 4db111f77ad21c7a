/*
 * Tree node that mirrors one IAdminProp: its label comes from the object's display name, and
 * whether it can expand comes from its status bits. It listens for changes on the object and
 * refreshes the tree data, the label and status, or the application's status bar, depending on
 * which property changed.
 */
package oracle.ldap.admin.oemclient;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;

public class MyTreeParentNode extends TreeParentNode
        implements AdminPropertyChangeListener {
    public static boolean DEBUG           = true;

    /**
     * Defaults to true, so a node whose status cannot be read stays expandable.
     */
    boolean               m_apHasChildren = true;
    TreeDataSource        m_tds;
    IAdminProp            m_ap;
    TreeProxy             m_tp;
    int                   m_status;
    String                m_label;

    public MyTreeParentNode(TreeDataSource ds, TreeProxy tp, String itemId,
            IAdminProp ap) {
        super(ds, tp, itemId);
        // Runs before m_tp and m_tds are set; only m_ap is used at this point.
        setAdminProp(ap);
        m_tp = tp;
        m_tds = ds;

        AdminUtil.addAdminPropertyChangeListener(m_ap, this);

        updateStatus();
    }

    public String getLabel() {
        if (m_label == null)
            return "";
        return m_label;
    }

    // set the IAdminProp of this TreeParentNode and refresh its label
    public void setAdminProp(IAdminProp ap) {
        m_ap = ap;
        updateStatus();
        // If the display name cannot be read the previous label is kept; getLabel turns a null
        // label into an empty string.
        try {
            m_label = (String) m_ap.getProp(IAdminProp.PR_DISPLAY_NAME);
        } catch (Exception ex) {
        }
    }

    // get the internal IAdminProp (used by RootProxy)
    public IAdminProp getAdminProp() {
        return m_ap;
    }

    void updateStatus() {
        try {
            m_status = ((Integer) m_ap.getProp(IAdminProp.PR_STATUS)).intValue();
            // Either bit of 0x300000 makes the node expandable; if reading the status fails, both
            // fields keep their previous values.
            if ((m_status & 0x300000) != 0)
                m_apHasChildren = true;
            else
                m_apHasChildren = false;
        } catch (Exception ex) {
        }
    }

    public void adminPropertyChange(AdminPropertyChangeEvent event) {
        int propId = event.getPropId();
        if (propId == IAdminProp.PR_TREE_VIEW_CHILDREN_LIST) {
            // A change in the children list reloads the whole data source, which is cast to
            // AdminTreeDataSource for that.
            if (m_tds != null)
                ((AdminTreeDataSource) m_tds).external_refreshData();
        } else if (propId == 1638408) {
            // We just need to reset the adminprop
            setAdminProp(m_ap);
        } else if (propId == IAdminProp.PR_DISPLAY_NAME) {
            // We just need to reset the adminprop
            setAdminProp(m_ap);
        } else if (propId == IAdminProp.PR_STATUS_MESSAGE) {
            // The status bar belongs to the TreeDetailApp that contains this tree's component; a
            // null message resets it to the localized Ready text.
            TreeDetailApp app = (TreeDetailApp) ((TreeDetailAppComponent) m_tp.getTree().getAppComponent()).getContainer();
            try {
                String msg = (String) m_ap.getProp(IAdminProp.PR_STATUS_MESSAGE);
                if (msg != null) {
                    AdminUtil.showSBMessage(app, msg);
                } else {
                    AdminUtil.showSBMessage(app, ClientLang.getStrReady());
                } // end if - else if
            } catch (PropertyException ex) {
                new ErrorAlert(app.getFrame(), ex);
            } // end try - catch
        }
    }

    public boolean isExpandable() {
        return m_apHasChildren;
    }

}
