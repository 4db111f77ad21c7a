/*
 * Routes menu selections in an admin client window either to command props or to built-in actions.
 * Menu items and their command props are stored in one two-way table. actionPerformed first looks
 * for a prop for the source item, falling back to the nav menu, and runs it through PropToolbar;
 * only when no prop is found does it switch on the numeric id that the nav menu gives for the
 * action command. As the change listener on each associated prop, the class keeps every item's
 * enabled state in step with that prop's PR_ENABLED value. doHelp is a static helper that the help
 * case also uses.
 */
package oracle.ldap.admin.client;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import oracle.ldap.admin.client.common.AdminMenuItem;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.IAdminPropCommandIds;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.help.AdminHelp;

public class MenuAction implements ActionListener, IAdminPropCommandIds,
        AdminPropertyChangeListener {
    /**
     * Debug switches read only in the about-dialog case; when set, the window tree or the
     * preferred sizes are dumped before the dialog opens.
     */
    public static boolean DUMP_WINDOWS = false;

    public static boolean DUMP_PREF_SIZE = false;

    /**
     * Supplies the fallback command for items with no table entry and turns action command strings
     * into ids.
     */
    NavMenu m_NavMenu;

    /**
     * Owner for dialogs and standalone editors; it is also where the current editor is looked up
     * and what is shut down on exit.
     */
    Frame m_frame;

    public MenuAction(Frame frame, NavMenu menu) {
        m_frame = frame;
        m_NavMenu = menu;
    }

    // Maps menu items to their command props and command props back to menu items
    Hashtable m_mapToCmdProp = new Hashtable();

    /**
     * asssociate command prop with menu item
     */
    public void associateCommandProp(AdminMenuItem c, IAdminProp prop) {
        // Both directions share one table, so a single get answers either lookup; the key's type
        // alone decides which way the caller is asking.
        m_mapToCmdProp.put(c, prop);
        m_mapToCmdProp.put(prop, c);
        // Registering here is what routes this prop's events to adminPropertyChange, which is then
        // able to find the item through the table entry made above.
        prop.addAdminPropertyChangeListener(this);
        // PR_ENABLED must read back as a Boolean; any failure, including a null value, is reported
        // and leaves the item's enabled state unchanged.
        try {
            // update the state of the menuitem
            Boolean isenabled = (Boolean) prop.getProp(IAdminProp.PR_ENABLED);
            c.setEnabled(isenabled.booleanValue());
        } catch (Exception e) {
            AdminProp.sUnexpectedException(e);
        }
    }

    /**
     * removes association between command and menu
     */
    public void disassociateCommandProp(AdminMenuItem c, IAdminProp prop) {
        // Both keys are removed so that the table stays symmetric; the same pair passed to
        // associateCommandProp must be passed here.
        m_mapToCmdProp.remove(c);
        m_mapToCmdProp.remove(prop);
        prop.removeAdminPropertyChangeListener(this);
    }

    /**
     * get menu item associated with command
     */
    public AdminMenuItem getMenuItem(IAdminProp prop) {
        return (AdminMenuItem) m_mapToCmdProp.get(prop);
    }

    /**
     * get command associated with menu item
     */
    public IAdminProp getCommandProp(AdminMenuItem component) {
        return (IAdminProp) m_mapToCmdProp.get(component);
    }

    public void actionPerformed(ActionEvent ev) {
        String cmd = ev.getActionCommand();
        // An item that was never associated gives null here, and the nav menu is asked for its
        // command instead.
        IAdminProp prop = (IAdminProp) m_mapToCmdProp.get(ev.getSource());
        if (prop == null) {
            prop = m_NavMenu.getCommand((AdminMenuItem) ev.getSource());
        }
        if (prop != null) {
            // Once a prop is found the command runs and the id switch is skipped, so prop-backed
            // items never reach the built-in cases.
            PropToolbar.callCommand(prop, AdminUtil.getFrame(m_frame));
            return;
        }

        // Ids not listed below fall through to default and do nothing.
        switch (m_NavMenu.getId(cmd)) {
        // A navigator frame shuts itself down; any other frame ends the VM with status 0.
        case -11:
            if (m_frame instanceof NavigatorFrame) {
                ((NavigatorFrame) m_frame).shutDown();
            } else
                System.exit(0);
            break;
        case -48:
            if (DUMP_WINDOWS) {
                AdminUtil.dumpWindows(m_frame, "");
            }
            if (DUMP_PREF_SIZE) {
                AdminUtil.dumpPrefSize(m_frame, "");
            }
            SplashCanvas.showAboutDialog(m_frame);
            break;
        case -52:
            if (m_frame instanceof NavigatorFrame)
                ((NavigatorFrame) m_frame).showDebugFlags();
            break;
        case -42:
            AdminHelp.showContents();
            break;
        case -43:
            AdminHelp.showSearch();
            break;
        case -44:
            // With no editor shown, help silently does nothing; otherwise the scroll-box wrapper
            // is removed and the inner editor is passed to doHelp.
            Component edComp = AdminUtil.getEditor(m_frame);
            if (edComp == null)
                break;
            doHelp((IEditor) AdminUtil.removeScrollBox(edComp), m_frame);
            break;
        case -24:
            // Opens the selected editor's own properties in a standalone editor owned by this
            // frame; an editor that is not an IEditor raises ClassCastException, which is absorbed
            // so the command does nothing.
            try {
                IEditor selected = (IEditor) AdminUtil
                        .removeScrollBox(AdminUtil.getEditor(m_frame));
                if (selected != null) {
                    IAdminProp editAP = selected.properties();
                    if (editAP != null) {
                        AdminUtil.editStandalone(editAP, null, m_frame);
                    }
                }
            } catch (ClassCastException notSupportedEd) {
            }
            break;
        case -21:
            // Edits the object shown in the editor rather than the editor's properties, passing no
            // owner; the same catch absorbs an editor or object of the wrong type.
            try {
                IEditor selected = (IEditor) AdminUtil
                        .removeScrollBox(AdminUtil.getEditor(m_frame));
                if (selected != null) {
                    Object editedObject = selected.getObject();
                    if (editedObject != null)
                        AdminUtil
                                .editStandalone((IAdminProp) editedObject,
                                        null);
                }
            } catch (ClassCastException notSupportedEd) {
            }
            break;
        default:
            break;
        }

    }

    /**
     * Finds a help topic and keywords, first from the editor's help object, then from the editor's
     * object; a null one is skipped. Both must be non-empty, or a "no help" alert is shown. Only
     * PropertyException is absorbed, so a help object that is not an IAdminProp throws.
     */
    public static void doHelp(IEditor aEditor, Frame aFrame) {
        String topic = null;
        String keywords = null;

        // 1st try asking editor what keywords to include
        IAdminProp helpProps = (IAdminProp) aEditor.getHelpObject();
        // A null help object skips straight to the second try; a PropertyException keeps whatever
        // was read before it.
        if (helpProps != null)
        try {
            topic = (String) helpProps.getProp(IAdminProp.PR_HELP_TOPIC);
            keywords = (String) helpProps.getProp(IAdminProp.PR_HELP_BASE_FILE_NAME);
            if (AdminHelp.DEBUG) {
                String dumpInfo = "MenuAction.doHelp: " + "/" + helpProps
                        + "/" + " helpTopic=" + "/" + topic + "/"
                        + " baseName=" + keywords;
                System.out.println(dumpInfo);
                AdminUtil.showSBMessage(aFrame, dumpInfo);
            }
        } catch (PropertyException e) {
        }
        // The fallback runs when either value is still null and overwrites both on success, so a
        // topic from the first try can be replaced.
        if (topic == null || keywords == null) {
            // 2nd try, asking editor's object what keywords to include
            Object po = aEditor.getObject();
            IAdminProp props = (IAdminProp) po;
            if (props != null)
            try {
                topic = (String) props.getProp(IAdminProp.PR_HELP_TOPIC);
                keywords = (String) props.getProp(IAdminProp.PR_HELP_BASE_FILE_NAME);
                if (AdminHelp.DEBUG)
                    System.out.println("MenuAction.doHelp: 2 props=" + props
                            + " helpTopic=" + topic + " baseName=" + keywords);
            } catch (PropertyException e) {
            }
        }

        // Empty strings count as missing, e.g. topic "x" with keywords "" still shows the no-help
        // alert.
        if (keywords == null || keywords.length() == 0 || topic == null
                || topic.length() == 0) {
            Frame frame = aFrame; // frame to display in..
            if (frame == null)
                frame = AdminUtil.getNavigator();
            new ErrorAlert(frame, ClientLang.getStrNoHelp());
        } else {
            // Any failure while the topic is shown becomes an error alert instead of propagating
            // to the menu handler.
            try {
                AdminHelp.showTopic(topic, keywords);
            } catch (Exception fe) {
                Frame frame = aFrame; // frame to display in..
                if (frame == null)
                    frame = AdminUtil.getNavigator();
                new ErrorAlert(frame, fe);
            }
        }
    }

    // Property change events
    public void adminPropertyChange(AdminPropertyChangeEvent changeEv) {
        // The event can chain further events; the loop walks the chain until it meets one whose
        // source maps to a menu item, handles that one and returns, so later events are not
        // examined. Unmapped sources, and exceptions during handling, move on to the next event.
        while (true) {
            IAdminProp sourceProp = (IAdminProp) changeEv.getSource();
            try {
                AdminMenuItem c = (AdminMenuItem) m_mapToCmdProp.get(sourceProp);
                if (c != null) {
                    // Only PR_ENABLED changes the item, but any id from a mapped source still ends
                    // the loop.
                    switch (changeEv.getPropId()) {
                    case IAdminProp.PR_ENABLED:
                        // update the enabled state of the menu item
                        Boolean isEnabled = (Boolean) sourceProp
                                .getProp(IAdminProp.PR_ENABLED);
                        c.setEnabled(isEnabled.booleanValue());
                        break;
                    }
                    return;
                }
            } catch (Exception e) {
                AdminProp.sUnexpectedException(e);
            }
            if (!changeEv.hasMoreElements())
                return;
            changeEv = (AdminPropertyChangeEvent) changeEv.nextElement();
        }
    }

}
