/*
 * Shows one property object's editor in its own top-level window and toggles it between a plain
 * editor view and a navigator view with a tree and a splitter. The constructor sets the title,
 * builds the editor panel and status bar through init, and registers the frame as a property
 * change listener. doCommand switches between the views. shutdown releases the editor and
 * unregisters the listener, while shutDown and showEditor also dispose the frame and end the
 * process once the window count drops to zero.
 */
package oracle.ldap.admin.client;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.util.Vector;

import oracle.ldap.admin.client.common.AdminScrollBox;
import oracle.ldap.admin.client.common.AdminSplitter;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.client.propEditors.TabView;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 * Used to create the single property object editor frames and dialogs.
 *
 * @see IEditor
 */
public class AdminPropFrame extends NavigatorFrame implements ICommandParent
{
    Frame       m_frameParent;

    public AdminPropFrame(IAdminProp prop, Frame parent, boolean modalFlag) {
        this(prop, parent, modalFlag, null);
    }

    public AdminPropFrame(IAdminProp prop, Frame parent, boolean modalFlag, java.awt.Component editor) {
        super();
        // The count rises here and falls in shutDown and showEditor, which call System.exit when
        // it reaches zero.
        m_windowCount++;
        m_frameParent = parent;
        setEditorTitle(prop);

        // Only the frame that brings the count to one registers itself as the navigator frame.
        if (m_windowCount == 1) {
            AdminUtil.setNavigatorFrame(this);
        }

        createToolbarHolder();

        _prop = prop;
        init(prop, editor);
        if (_prop != null)
            AdminUtil.addAdminPropertyChangeListener(_prop, this);


        AdminUtil.setBackground(this);

        // get Image
        setIconImage(AdminUtil.getRoot());
    }

    /**
     * The title joins the editor type and the display name. Type "Group" and name "admins" give
     * "Group: admins", while a type that already holds a colon, such as "Group:", is joined
     * directly as "Group:admins". A missing name leaves the type on its own.
     */
    public void setEditorTitle(IAdminProp prop) {
        String title;
        String type;
        try {
            title = (String) prop.getProp(IAdminProp.PR_DISPLAY_NAME);
            type  = (String) prop.getProp(IAdminProp.PR_EDITOR_TITLE);
            if (title == null) {
                title = type;
            } else if (type != null) {
                if (type.indexOf(":") < 0)
                    title = type + ": " + title;
                else
                    title = type + title;
            }
            setTitle(title);
        } catch (Exception e) {
            AdminProp.sUnexpectedException(e);
        }
    }

    /**
     * _editor keeps the unwrapped editor because shutdown checks that one for IEditor, even when a
     * TabView wraps it for display. If no editor results, the frame gets no panel, status bar or
     * window listener.
     */
    protected void init(IAdminProp prop, Component editor)
    {
        if (editor == null)
            editor = EditorFactory.getEditor(prop,null);

        _editor = editor;

        if (AdminUtil.usesPropertyEditor(prop))
            editor = TabView.createTabView(prop, null, editor);

        if (editor != null) {
            // Gives the frame a native peer before its panel is built, sized and packed.
            addNotify();

            RightNavPanel panel = m_rightSplitterPanel = new RightNavPanel(this);
            Dimension size;
            Integer num = null;

            try {
                num = (Integer)prop.getProp(IAdminProp.PR_STATUS);
            }
            catch (Exception ex) {;} // continue on if error

            panel.addEditor(editor, prop);
            size = panel.getSize();

            setSize(size);
            addContentComponent("Center", panel);
            pack();

            addWindowListener(new WAdapter(this));

            m_statusBar = new NavStatusBar();
            // The status bar is added after pack, so the packed size does not include it.
            addContentComponent("South", m_statusBar);
            m_statusBar.init();
            if (editor instanceof IEditor) {
                IEditor iEditor = (IEditor) editor;
                iEditor.setupToolbar(0);
            }
        }

    }

    /**
     * False shows the editor alone and true shows the tree and splitter. Each doCommand call flips
     * it.
     */
    boolean m_advancedMode = false;

    /**
     * Toggles the view whatever prop holds, and always returns null. Switching to navigator mode
     * wraps the existing right panel, and a tree rooted at this frame's property, in recessed
     * panes joined by a splitter; the toolbar, tree and menu are built only the first time.
     * Switching back removes the splitter, puts the right panel back as standalone and merges the
     * toolbars out of the menu.
     */
    @Override
    public IAdminProp doCommand(IAdminProp prop) throws PropertyException {
        try {
            boolean menuCreated = false;
            LayoutManager lm = getLayout();

            if (m_advancedMode) {
                m_advancedMode = false;
                try {
                    setMenuBar(null);
                } catch(Exception e) { e.printStackTrace(); }
                // Switch to simple mode.
                // Remove everything except the editor.
                lm.removeLayoutComponent(m_splitter);
                remove(m_splitter);
                m_rightSplitterPanel.setStandalone(true);
                addContentComponent("Center", m_rightSplitterPanel);
                m_leftPane = null;
                m_rightPane = null;
                if (m_menuBar != null) {
                    m_menuBar.mergeOut(_toolbar);
                    m_menuBar.mergeOut(_toolbar2);
                }
            } else {
                m_advancedMode = true;
                lm.removeLayoutComponent(m_rightSplitterPanel);

                if (_toolbar == null)
                    buildToolbar();

                // The tree holds a single folder item for this frame's property. It is created
                // collapsed and reused on later switches.
                if (m_leftSplitterPanel == null) {
                    m_htree = new NavHTree(new NavRootItem());
                    NavFolderItem item= new NavFolderItem(this, _prop);
                    m_htree.addFolderItem(null, item);
                    item.setExpanded(false);
                    m_treeItems = new NavFolderItem[1];
                    m_treeItems[0] = item;

                    AdminScrollBox asb = new AdminScrollBox(m_htree);
                    asb.setLoweredFrameBorder(2);
                    m_leftSplitterPanel = asb;
                }

                m_leftPane = new RecessedPane(this, m_leftSplitterPanel);
                m_rightPane = new RecessedPane(this, m_rightSplitterPanel);
                m_splitter = new AdminSplitter(m_leftPane, m_rightPane, false);

                this.addContentComponent("Center", m_splitter);
                m_rightSplitterPanel.setStandalone(false);
                if (m_menuBar == null) {
                    m_menuBar = new NavMenu(this);
                    m_menuBar.CreateMenu();
                    menuCreated = true;
                } else
                    setAdminMenuBar(m_menuBar.getMenuBar());

                if (m_menuBar != null) {
                    m_menuBar.mergeIn(_toolbar);
                    m_menuBar.mergeIn(_toolbar2);
                }
            }

            AdminUtil.fixup(this);
            doLayout();
            // A newly created menu bar is detached and then set again after the layout pass.
            if (menuCreated) {
                setAdminMenuBar(null);
                setAdminMenuBar(m_menuBar.getMenuBar());
            }

            invalidate(); doLayout();
            doLayout();
            doLayout();
            doLayout();
        } catch (Exception e) {
            AdminProp.sUnexpectedException(e);
        }
        return null;
    }

    public void exit() {;}


    // ########################################################
    public boolean shutdown(boolean force)
    {
        // Unless force is set, a modified editor makes the user confirm, and a refusal returns
        // false and leaves the frame open. Otherwise the property is told the edit was cancelled,
        // the editor is shut down and the listener is removed. A failure while setting the cancel
        // flag is printed but does not stop the shutdown.
        if (_editor != null && _editor instanceof IEditor) {
            try {
                IEditor editor = (IEditor)_editor;
                StringBuffer warning = new StringBuffer();
                if (!force && editor.isModified(warning)) {
                String msg = warning.toString();
                if (warnUserAboutEditorChange(editor, msg) == false)
                    return false;
                }
                try
                {
                    if (_prop != null)
                        _prop.setProp(
                            IAdminProp.PR_EDITOR_CANCEL,
                            new Integer(1));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.println("Unexpected Exception " + e);
                }
                editor.shutdown();
            } catch (ClassCastException ccEx) {
                // ClassCast is ok here.
            }
        }
        if (_prop != null)
            AdminUtil.removeAdminPropertyChangeListener(_prop, this);
        return true;
    }

    /**
     * Closes this frame and exits the application when it was the last one.
     */
    public void shutDown(){
        // Passing false lets a modified editor veto the close.
        if (shutdown(false))
        {
            m_windowCount--;
            dispose();
            if (m_windowCount == 0)
            {
                System.exit(0);
            }
        }
    }

    public void showEditor(Component editor, IAdminProp prop) {
        // An editor and a property that are both null mean this frame should close. The shutdown
        // is forced, so unsaved changes are dropped without asking.
        if (editor == null && prop == null) {
            if (shutdown(true)) {
                m_windowCount--;
                dispose();
                if (m_windowCount == 0)
                    System.exit(0);
            }
            return;
        }
        super.showEditor(editor, prop);
    }

    public boolean filterOutMainCommands() {
        return true;
    }

    public boolean useNavigatorToolbar() {
        return false;
    }

    public boolean useToolbar() {
        return false;
    }

    public Vector getGlobalCmdItems() {
        return null;
    }

}
