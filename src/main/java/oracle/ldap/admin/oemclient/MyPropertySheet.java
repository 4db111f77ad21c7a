/*
 * Hosts an IEditor inside an EM property sheet and keeps the sheet's OK button and extra command
 * buttons in step with the edited IAdminProp. The constructor reads the object's button or command
 * list into m_cmdList, creates one button per named command, and listens for property changes on
 * the object and on each command. Modification state comes in through notifyState, which counts
 * flags per source and calls setState, and setState enables OK only in the modified state. OK,
 * Cancel and Revert act through the editor and the object, and OK and Cancel then call shutdown to
 * detach the listeners and close the frame.
 */
package oracle.ldap.admin.oemclient;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.ICommitPanel;
import oracle.ldap.admin.client.IFrame;
import oracle.ldap.admin.client.IToolbarPanel;
import oracle.ldap.admin.client.MenuAction;
import oracle.ldap.admin.client.PropToolbar;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.adminObj.client.GuiException;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class MyPropertySheet extends PropertySheet
        implements IToolbarPanel, ActionListener, AdminPropertyChangeListener,
        ICommitPanel {

    /**
     * Set only when the image loader is a BaseApp; otherwise it stays null, and
     * dismissPropertySheet then does nothing and returns false.
     */
    BaseApp      m_baseApp;
    IEditor      m_ieditor;
    Frame        _frame;
    Dialog       _dialog;
    MyPropertyPage _currentPage;
    IFrame       _iframe;
    IAdminProp   m_ap;
    /**
     * Runs parallel to m_cmdList: entry i holds the button for command i, or null for a separator,
     * a null command or a command without a display name, so indexOf on a clicked button gives the
     * command index.
     */
    Vector       m_extraButtons;
    IAdminProp   m_cmdList[];
    /**
     * Null unless the loader was a BaseApp; setState checks for null before enabling it.
     */
    PushButton   m_okBtn;

    public MyPropertySheet(ImageLoader loader, IAdminProp ap, IEditor ieditor) {
        super(loader);
        if (loader instanceof BaseApp) {
            // OK and Cancel buttons are added only for a BaseApp loader.
            m_okBtn = addOKButton();
            addCancelButton();
            m_baseApp = (BaseApp) loader;
        }
        m_ap = ap;
        m_ieditor = ieditor;
        // Buttons are built before this sheet listens to m_ap, and setupButtons sets the initial
        // state itself, so OK starts disabled unless the finder-object rule marks the sheet
        // modified.
        setupButtons();
        AdminUtil.addAdminPropertyChangeListener(m_ap, this);
    }

    public void setIFrame(IFrame iframe) {
        _iframe = iframe;
    }

    public void onOK() {
        // A failed commit keeps the sheet open, and so does an editor that still reports changes
        // after committing.
        if (!m_ieditor.commit())
            return;
        if (m_ieditor.isModified(null))
            return;

        // Teardown order is: close the BaseApp frame if there is one, stop the editor, detach this
        // sheet's listeners, then dispose the enclosing frame if it is still showing.
        dismissPropertySheet();
        m_ieditor.shutdown();
        shutdown();
        Frame frame = AdminUtil.getFrame(this);
        if (frame.isVisible()) {
            frame.dispose();
        }
    }

    public boolean dismissPropertySheet() {
        if (m_baseApp != null) {
            (m_baseApp.getFrame()).dispose();
            return true;
        }
        return false;
    }

    public void onCancel() {
        try {
            // The object is told about the cancel before anything closes; if setting the flag
            // throws, the error is shown and the sheet stays open.
            m_ap.setProp(IAdminProp.PR_EDITOR_CANCEL, new Integer(1));
        } catch (Exception ex) {
            new ErrorAlert(_frame, ex);
            return;
        }
        super.onCancel();
        dismissPropertySheet();
        m_ieditor.shutdown();
        shutdown();

        Frame frame = AdminUtil.getFrame(this);
        if (frame.isVisible()) {
            frame.dispose();
        }
    }

    public void onApply() {
        if (!m_ieditor.commit())
            return;
    }

    public void onRevert() {

        // The editor is reverted first and the object is then told through PR_EDITOR_REVERT; a
        // failure there is reported, with the frame looked up lazily if it is not yet known, but
        // it does not undo the editor's revert.
        m_ieditor.revert();

        try {
            m_ap.setProp(IAdminProp.PR_EDITOR_REVERT, new Integer(1));
        } catch (Exception ex) {
            if (_frame == null)
                _frame = AdminUtil.getFrame(this);
            new ErrorAlert(_frame, ex);
        }

    }

    protected void resetModified() {
        super.resetModified();
    }

    protected void updateObject() throws GuiException {
        super.updateObject();
    }

    protected boolean isModified() {
        // The check is left wholly to the editor, which gets null where a buffer for a description
        // could go.
        return (m_ieditor.isModified(null));
    }

    public void tabPanelSelectionChanged(TabPanelEvent e) {
        super.tabPanelSelectionChanged(e);
        // keep track of the current page
        // and serve its help information
        if ((e != null) && (e.getPage() != null)) {
            Component com = e.getPage().getContent();
            if (com instanceof MyPropertyPage) {
                _currentPage = (MyPropertyPage) com;
                // A null help book or topic leaves the previous setting in place, and any
                // exception from the page is ignored so the tab switch still completes.
                try {
                    String helpbook = _currentPage.getHelpBookName();

                    if (helpbook != null)
                        setHelpBook(helpbook);

                    String helptopic = _currentPage.getHelpTopic();

                    if (helptopic != null)
                        setHelpTopic(helptopic);
                } catch (Exception ex) {
                }
            }
        }
    }

    public void addHelpButton() {
        super.addHelpButton();

        // Seeds help from the edited object's help topic and help base file; read errors leave the
        // defaults in place.
        try {
            String helptopic = (String) m_ap.getProp(IAdminProp.PR_HELP_TOPIC);
            String helpbook = (String) m_ap.getProp(IAdminProp.PR_EM_HELP_BASE_FILE_NAME);
            if (helpbook != null)
                setHelpBook(helpbook);
            if (helptopic != null)
                setHelpTopic(helptopic);
        } catch (Exception ex) {
        }
    }

    public void actionPerformed(ActionEvent e) {
        // The owning dialog is looked up first and the frame only when there is no dialog; once
        // either is found it is cached and not searched again.
        if ((_dialog == null) && (_frame == null)) {
            _dialog = AdminUtil.getDialog(this);
        }
        if ((_dialog == null) && (_frame == null)) {
            _frame = AdminUtil.getFrame(this);
        }
        if (_dialog != null) {
            _dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        } else if (_frame != null) {
            _frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        // The wait cursor set above is restored in the finally block on every path, including the
        // early returns for help and extra commands.
        try {
            if (m_ieditor != null) {
                String cmd = e.getActionCommand();
                Component source = null;
                if (e != null)
                    source = (Component) e.getSource();
                // Help is recognised by comparing the action command, ignoring case, to the
                // localized Help label.
                if ((cmd != null)
                        && (cmd.equalsIgnoreCase(ClientLang.getStrHelp()))) {
                    MenuAction.doHelp(m_ieditor, _frame);
                    return;
                }
                if (m_cmdList != null) {
                    try {
                        // Because m_extraButtons is index-aligned with m_cmdList, a button's
                        // position picks its command; a standard button gives -1 and its event
                        // falls through to the superclass.
                        int srcidx = m_extraButtons.indexOf(source);
                        if (srcidx >= 0) {
                            PropToolbar.callCommand(m_cmdList[srcidx], _frame);
                            return;
                        }
                    } catch (Exception ex) {
                        new ErrorAlert(_frame, ex);
                        return;
                    }
                }
            }
            // Reached for every event not handled above, including all events when there is no
            // editor.
            super.actionPerformed(e);
        } finally {
            if (_dialog != null) {
                _dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } else if (_frame != null) {
                _frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    public Component getEditor() {
        return null;
    }

    public void setupButtons() {
        try {
            // The button command list takes priority; the general command list is used only when
            // the object has none.
            m_cmdList = (IAdminProp[]) m_ap.getProp(IAdminProp.PR_BUTTON_COMMAND_LIST);
            if (m_cmdList == null) {
                m_cmdList = (IAdminProp[]) m_ap.getProp(IAdminProp.PR_COMMAND_LIST);
            }
            if (m_cmdList != null) {
                // add buttons for child editor's customized commands, if any
                if (m_extraButtons == null)
                    m_extraButtons = new Vector();
                for (int i = 0; i < m_cmdList.length; i++) {
                    if (m_cmdList[i] != null
                            && (!PropToolbar.isSeparator(m_cmdList[i]))) {
                        // pick up the short and long name.
                        // insert the button in result Vector m_extraButtons.
                        String shortName = (String) m_cmdList[i].getProp(IAdminProp.PR_DISPLAY_NAME);
                        if (shortName == null) {
                            m_extraButtons.addElement(null);
                        } else {
                            PushButton button = addButton(shortName);
                            String longName = (String) m_cmdList[i].getProp(IAdminProp.PR_DESCRIPTION);
                            if ((longName != null)
                                    && (!(longName.equals(shortName)))
                                    && (!(longName.equals("")))) {
                                button.setToolTipValue(longName);
                            }
                            m_extraButtons.addElement(button);
                            // setup PropertyChangeListeners
                            button.setEnabled(((Boolean) m_cmdList[i].getProp(IAdminProp.PR_ENABLED)).booleanValue());
                            m_cmdList[i].addAdminPropertyChangeListener(this);
                        }
                    } else {
                        m_extraButtons.addElement(null);
                    }
                }
            }
        } catch (Exception ex) {
            // An exception here stops adding buttons, but the state setup below still runs.
            AdminProp.sUnexpectedException(ex);
        } // end try-catch

        // Starts in the unmodified state (4), which disables OK on a freshly built sheet.
        setState(4);
        // Editor types 64, 512 and 1024 skip the finder-object rule and stay unmodified.
        switch (m_ieditor.getEditorType()) {
        case 64:
        case 512:
        case 1024:
            break;
        default:
            // mark the sheet modified when the object carries this property
            try {
                // The sheet itself is the notifier key here, so this entry is separate from the
                // one checkModifiedStatus uses.
                if ((m_ap != null)
                        && (m_ap.getProp(IAdminProp.PR_FINDER_OBJ)) != null)
                    notifyState(2, this);
            } catch (Exception ex) {
                AdminProp.sUnexpectedException(ex);
            }
        } // end switch
    } // end setupButtons

    public void adminPropertyChange(AdminPropertyChangeEvent event) {
        // walk the chain of events carried by this one
        for (;; event = (AdminPropertyChangeEvent) event.nextElement()) {
            // Each event in the chain is handled by its source: the edited object reacts only to
            // PR_STATUS, while a PR_ENABLED change on a command toggles the button at the same
            // index.
            IAdminProp source = (IAdminProp) event.getSource();
            if (source == m_ap) {
                switch (event.getPropId()) {
                // id 3080204 is the mods tag
                case IAdminProp.PR_STATUS:
                    checkModifiedStatus();
                    break;
                }
            } else {
                // Without commands there is nothing to match, so only the rest of the chain is
                // walked.
                if (m_cmdList == null) {
                    if (!event.hasMoreElements())
                        return;
                    continue;
                }
                for (int i = 0; i < m_cmdList.length; i++) {
                    if (m_cmdList[i] == source) {
                        switch (event.getPropId()) {
                        case IAdminProp.PR_ENABLED:
                            PushButton button = (PushButton) m_extraButtons.elementAt(i);
                            if (button != null)
                                button.setEnabled(((Boolean) event.getNewValue()).booleanValue());
                            break;
                        } // end switch
                        // Stops at the first command that matches the source.
                        break;
                    } // end if
                } // end for
            }
            if (!event.hasMoreElements())
                return;
        }
    }

    public void checkModifiedStatus() {
        try {
            // Maps the object's status to a sheet state: with the STATUS_MODIFIED bit set it
            // reports modified (2), otherwise unmodified (4), and a null status counts as
            // unmodified.
            Integer mods = (Integer) m_ap.getProp(IAdminProp.PR_STATUS);
            if (mods != null && (mods.intValue() & IAdminProp.STATUS_MODIFIED) != 0) {
                // new Integer(1) equals every other Integer of value 1, so all calls from here
                // update one shared notifier entry rather than adding new ones.
                notifyState(2, new Integer(1));
            } else {
                notifyState(4, new Integer(1));
            }
        } catch (Exception ex) {
            AdminProp.sUnexpectedException(ex);
        }
    }

    public void setToolbar(IAdminProp ap) {
    }

    public PropToolbar getToolbar() {
        return null;
    }

    public Dimension getPreferredSize() {
        // Caps the superclass size at 800 by 600 and keeps smaller dimensions; for example, 1024
        // by 500 becomes 800 by 500.
        Dimension size = super.getPreferredSize();
        if (size.width > 800)
            size.width = 800;
        if (size.height > 600)
            size.height = 600;
        return size;
    }

    /**
     * Maps each notifier key to the last state flags it reported; the three counters hold how many
     * keys currently have each flag set.
     */
    Hashtable m_stateNotifiers = new Hashtable();
    int m_countModified = 0;
    int m_countReadonly = 0;
    int m_countUnmodified = 0;
    int m_state;

    // state flags: 1 read-only, 2 modified, 4 unmodified
    public void notifyState(int state, Object obj) {
        // The new state is stored before the unchanged check, so a repeated call changes nothing.
        // Example: key A reports 2 for the first time, so ostate is 0, only flag 2 differs,
        // m_countModified becomes 1 and the sheet state is 2; if A then reports 4, m_countModified
        // drops to 0 and m_countUnmodified rises to 1, which differs from m_countReadonly 0, so
        // the state becomes 4.
        Integer ostate = (Integer) m_stateNotifiers.get(obj);
        m_stateNotifiers.put(obj, new Integer(state));
        if (ostate == null)
            ostate = new Integer(0);
        if (ostate.intValue() == state)
            return;

        int ostateVal = ostate.intValue();
        int stateFlag = 1;
        int stateNew = state & stateFlag;
        int stateOld = ostateVal & stateFlag;
        if (stateNew != stateOld) {
            if (stateNew != 0)
                m_countReadonly++;
            else
                m_countReadonly--;
        }
        stateFlag = 2;
        stateNew = state & stateFlag;
        stateOld = ostateVal & stateFlag;
        if (stateNew != stateOld) {
            if (stateNew != 0)
                m_countModified++;
            else
                m_countModified--;
        }
        stateFlag = 4;
        stateNew = state & stateFlag;
        stateOld = ostateVal & stateFlag;
        if (stateNew != stateOld) {
            if (stateNew != 0)
                m_countUnmodified++;
            else
                m_countUnmodified--;
        }
        // Any modified key makes the sheet modified; otherwise equal unmodified and read-only
        // counts give read-only (1), including when both are zero, and anything else gives
        // unmodified (4).
        if (m_countModified > 0) {
            state = 2;
        } else if (m_countUnmodified == m_countReadonly) {
            state = 1;
        } else {
            state = 4;
        }
        setState(state);
    }

    protected void enableButtons() {
        super.enableButtons();
    }

    public void setState(int state) {
        // enableButtons runs on every call, even when the state is unchanged; only a real change
        // updates m_state and the OK button, which is enabled just in state 2.
        enableButtons();
        if (m_state == state)
            return;
        m_state = state;
        if (m_okBtn != null) {
            m_okBtn.setEnabled(state == 2);
        }
    }

    public void resetNotifiers() {
        // Forgets all notifier keys and counts; m_state 0 matches no flag value, so the next
        // setState with 1, 2 or 4 counts as a change.
        m_stateNotifiers = new Hashtable();
        m_countModified = 0;
        m_countReadonly = 0;
        m_countUnmodified = 0;
        m_state = 0;
    }

    public void shutdown() {
        if (m_ap != null) {
            AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
        }

        // Listeners were added only for commands that got a button, so only non-null entries are
        // detached; both lists are then cleared, and a second call finds no buttons to detach.
        if (m_extraButtons != null) {
            int nb = m_extraButtons.size();
            for (int i = 0; i < nb; i++) {
                Component compo = (Component) m_extraButtons.elementAt(i);
                if (compo != null) {
                    // there should only be a customized menu item.
                    m_cmdList[i].removeAdminPropertyChangeListener(this);
                }
            }
            m_cmdList = null;
            m_extraButtons.removeAllElements();
        }
    }
}
