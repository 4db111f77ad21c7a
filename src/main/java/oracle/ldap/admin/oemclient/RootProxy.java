/*
 * Connects tree selection to the detail pane and the right-click menu. Selecting a
 * MyTreeParentNode passes its IAdminProp to editObject, which guards against unsaved changes and
 * logon objects, then shows either a property panel or an editor and records the object and editor
 * in m_ap and m_editor. Right-click menus are built from those two fields by merging command lists
 * into _cmdList. Menu clicks are matched back to a command by display name and run through
 * PropToolbar.callCommand.
 */
package oracle.ldap.admin.oemclient;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.PropToolbar;
import oracle.ldap.admin.client.RightNavPanel;
import oracle.ldap.admin.client.SplashCanvas;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuListener;

/**
 * This class extends TreeProxy and implements TreeNodeSelectionListener.
 */
public class RootProxy extends TreeProxy
        implements TreeNodeSelectionListener,
        PopupMenuListener, ActionListener, ItemListener {

    RightNavPanel          m_rightNavPanel;
    /**
     * The first proxy created for a tree is cached in these shared fields; getProxy returns it for
     * that tree and builds an uncached proxy for any other tree.
     */
    static DataDrivenTree  m_tree;
    static RootProxy       m_proxy;
    Component              m_editor;
    IAdminProp             m_ap ;
    IAdminProp[]           _cmdList;

    public RootProxy(DataDrivenTree tree) {
        super(tree);
        // Registers this proxy to build the tree's right-mouse menus.
        tree.addRMouseListener(this);
        if (m_proxy == null) {
            m_proxy = this;
            m_tree = tree;
        }
    }

    public RootProxy() {
        super();
    }

    public static RootProxy getProxy(DataDrivenTree tree) {
        if (m_tree == tree) {
            return m_proxy;
        }
        if (m_tree == null) {
            m_tree = tree;
            m_proxy = new RootProxy(tree);
            return m_proxy;
        }
        return new RootProxy(tree);
    }

    public void treeSelectionChanging(DTreeSelectionEvent e, TreeItem item) {
    }

    public void editObject(Component peditor, IAdminProp ap) {
        // Compares by reference, so reselecting the same object leaves the current editor
        // untouched.
        if (m_ap == ap) return; // do not do the following if we are on the
                                // same editor object

        TreeDetailAppComponent comp = (TreeDetailAppComponent) getTree().getAppComponent();
        TreeDetailApp app = (TreeDetailApp) comp.getContainer();
        Frame frame = app.getFrame();
        try {
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // Replace the current page in the right-nav
            if (m_editor != null) {
                StringBuffer sbuff = new StringBuffer();
                IEditor ieditor = (IEditor) m_editor;
                // If the current editor has unsaved changes the user is warned, and declining
                // leaves the current object and editor in place.
                if (ieditor.isModified(sbuff)) {
                    if (!AdminUtil.warnUserAboutEditorChange(app.getFrame(),
                            ieditor, sbuff.toString()))
                        return;
                }
            }

            // Check to see if the ap is a LogonOn object.
            if (ap != null) {
                // For a logon object the logon dialog is shown first; if the object still carries
                // the logon bits afterwards, the selection is dropped without touching m_ap.
                if (isLogonObject(ap)) {
                    showLogonDialog(ap, null);
                    if (isLogonObject(ap))
                        return;
                }
            }
            // m_ap is updated only after both guards have passed.
            m_ap = ap;

            // The right-nav panel is created once and reused for later editors.
            if (m_rightNavPanel == null) {
                m_rightNavPanel = new RightNavPanel(frame);
                m_rightNavPanel.setIFrame(app);
            }

            if (ap == null) {
                m_editor = null;
                m_rightNavPanel.addEditor(null, null);
                comp.getTreeDetail().showBannerPanel(SplashCanvas.getBannerImage(),
                        SplashCanvas.getVersion());
            } else {
                MyObject propSheet = null;
                if (peditor != null) {
                    m_editor = peditor;
                } else if (ap != null) {
                    // objects flagged for a property sheet or wizard get one
                    try {
                        // Status bit 0x1000 or 0x2000 selects a MyObject property panel; if the
                        // status cannot be read, the object falls through to a regular editor.
                        int status = ((Integer) ap.getProp(IAdminProp.PR_STATUS)).intValue();
                        if (((status & 0x1000) != 0)
                                || ((status & 0x2000) != 0)) {
                            propSheet = new MyObject(ap);
                        }
                    } catch (Exception ex) {
                    }
                }
                if (propSheet == null) {
                    // The right-nav editor is obtained from EditorFactory for the object and
                    // becomes the recorded m_editor.
                    m_editor = EditorFactory.getEditor(ap, null, null);
                    m_rightNavPanel.addEditor(m_editor, ap);
                    comp.getTreeDetail().showComponent(m_rightNavPanel);
                    app.setEditAdminProp(m_editor, ap, this);
                } else {
                    // With a property panel there is no recorded editor, so the right-click menu
                    // uses only the object's own command lists.
                    m_editor = null;
                    comp.getTreeDetail().showPropertyPanel(propSheet);
                    app.setEditAdminProp(propSheet, ap, this);
                }
            }
        } finally {
            // set cursor back to done
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void treeSelectionChanged(DTreeSelectionEvent e, TreeItem item) {
        Object comp = getTree().getAppComponent();
        // Only MyTreeParentNode items carry an object to edit; any other selection clears the
        // current object and editor and shows the banner, without the unsaved-changes check that
        // editObject makes.
        if (item instanceof MyTreeParentNode) {
            MyTreeParentNode parentNode = (MyTreeParentNode) item;
            editObject(null, parentNode.getAdminProp());
        } else if (comp instanceof TreeDetailAppComponent) {
            m_editor = null;
            m_ap = null;
            ((TreeDetailAppComponent) comp).getTreeDetail().showBannerPanel(
                    SplashCanvas.getBannerImage(), SplashCanvas.getVersion());
        }
    }

    // ----------------------------------------------------------------------------------
    //
    // methods to deal with EditorPanel logon capability
    //
    // isLogonObject - check if the AdminProp supports logon
    // showLogonDialog - show the logon dialog
    //
    // ----------------------------------------------------------------------------------

    public boolean isLogonObject(IAdminProp ap) {
        // both logon bits of the object state must be set
        Integer feature = null;
        try {
            // A status read failure is reported and treated as not a logon object, and a null
            // status also gives false.
            feature = (Integer) ap.getProp(IAdminProp.PR_STATUS);
        } catch (PropertyException ex) {
            new ErrorAlert(AdminUtil.getFrame(null), ex);
            return false;
        }
        // Every bit of STATUS_USE_LOGON_VIEW must be set, not just one of them.
        if ((feature != null)
                && ((feature.intValue() & IAdminProp.STATUS_USE_LOGON_VIEW) == IAdminProp.STATUS_USE_LOGON_VIEW))
            return true;
        else
            return false;
    }

    public void showLogonDialog(IAdminProp ap, Component peditor) {
        if (peditor == null) {
            // When no editor is given, one is created from the object for the logon dialog.
            peditor = EditorFactory.getEditor(ap, null);
        }
        AdminUtil.showLogonDialog(ap,peditor);
    }

    // ----------------------------------------------------------------------------------
    //
    // methods to support customization of RMouse menu
    //
    // ----------------------------------------------------------------------------------

    // This method is a Hook for FreeTree event handling(mousePressed on
    // tree with mouse right button).
    public void buildRMouseMenu(PopupCommandMenu menu) {
        // The menu reflects whatever object and editor editObject last recorded.
        init(menu, m_ap, m_editor);
    }

    // builds the popup menu from the merged command lists
    protected void init(PopupCommandMenu menu, IAdminProp ap, Component editor) {
        IAdminProp cmdList[] = null;
        IAdminProp cmdListEditor[] = null;
        // With only an editor, the object is taken from the editor. Commands are merged in this
        // order: the object's command list, the editor's own commands, then the object's button
        // commands, and the result is kept in _cmdList for dispatchCmd.
        try {
            // Add the system commands
            if (editor != null && ap == null)
                ap = (IAdminProp) ((IEditor) editor).getObject();
            if (ap != null)
                cmdList = AdminUtil.getCommandList(ap, IAdminProp.PR_COMMAND_LIST);
            // Add the custom editor commands
            if (editor != null && editor instanceof IEditor) {
                cmdListEditor = ((IEditor) editor).getCommandList();
            }
            IAdminProp mergedAP[] = AdminUtil.mergeCmdList(cmdList, cmdListEditor);

            // Add the objectspecific commands
            if (ap != null)
                mergedAP = AdminUtil.mergeCmdList(mergedAP, AdminUtil.getCommandList(ap,
                        IAdminProp.PR_BUTTON_COMMAND_LIST));
            _cmdList = mergedAP;
            if (_cmdList != null) {
                for (int index = 0; index < _cmdList.length; index++) {
                    Integer customType = (Integer) _cmdList[index].getProp(IAdminProp.PR_COMMAND_TYPE);
                    String menuName = (String) _cmdList[index].getProp(IAdminProp.PR_DISPLAY_NAME);
                    // Separators become menu separators and CMD_BUTTON commands become menu items;
                    // other command types get no menu entry but stay in _cmdList.
                    if (customType.intValue() == CommandProp.CMD_SEPARATOR) {
                        menu.addSeparator();
                    } else
                        switch (customType.intValue()) {
                        case CommandProp.CMD_BUTTON:
                            MenuItem item;
                            // append command action listeners here
                            item = new MenuItem(menuName);
                            item.setEnabled(isPropEnabled(_cmdList[index]));
                            item.addActionListener(this);
                            menu.add(item);

                            break;
                        default:
                            break;
                        } // end switch
                } // end for
            }
        } catch (Exception ex) {
            // Any failure stops adding items, and entries already added stay in the menu.
            AdminProp.sUnexpectedException(ex);
        }
    }

    private boolean isPropEnabled(IAdminProp ap) {
        // A command whose enabled flag cannot be read is treated as enabled.
        boolean bval = true;
        try {
            bval = ((Boolean) ap.getProp(IAdminProp.PR_ENABLED)).booleanValue();
        } catch (PropertyException ex) {
        }
        return bval;
    }

    public void actionPerformed(ActionEvent e) {
        // An AWT MenuItem with no explicit action command reports its label, which here is the
        // command's display name.
        String menuName = e.getActionCommand();
        dispatchCmd(menuName);
    }

    public void itemStateChanged(ItemEvent e) {
        String menuName = (String) e.getItem();
        dispatchCmd(menuName);
    }

    void dispatchCmd(String menuName) {
        try {
            // run the command whose menu name matches
            for (int i = 0; i < _cmdList.length; i++) {
                // Commands are matched by display name and the first match runs, so of two
                // commands sharing a name only the earlier one in _cmdList is reachable; a name
                // with no match does nothing, and property read errors are ignored.
                if (menuName.equals((String) _cmdList[i].getProp(IAdminProp.PR_DISPLAY_NAME))) {
                    TreeDetailApp app = (TreeDetailApp) ((TreeDetailAppComponent) getTree().getAppComponent()).getContainer();
                    PropToolbar.callCommand(_cmdList[i], app.getFrame());
                    return;
                }
            }
        } catch (PropertyException ex) {
        }
    }
}
