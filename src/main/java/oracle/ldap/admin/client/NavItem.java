/*
 * Represents one navigator tree node backed by an IAdminProp, which supplies its label, icon, font
 * style, colour and status-bar text, and listens for property changes so these can be refreshed.
 * NavHTree calls doSelect, which runs doSelect2 under a wait cursor and a reentrancy flag to
 * choose how the object is shown: an editor in tree view, the current TabView, a direct display, a
 * logon dialog, or an editor built by EditorFactory. Popup menus merge the prop's commands with a
 * tear-off command and are shown on a new thread. Flags set by property changes make getFont,
 * getColor and paint reread the prop lazily.
 */
package oracle.ldap.admin.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;

import oracle.ewt.dTree.DTreeItem;
import oracle.ldap.admin.client.common.AdminTreeItem;
import oracle.ldap.admin.client.common.AdminTreeRootItem;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.client.propEditors.TabView;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

public class NavItem extends AdminTreeItem
    implements EditorOwner, AdminPropertyChangeListener, ISelectionOwner
{

    /**
     * Uses "images/file.gif" as the fallback icon.
     */
    public NavItem(Component comp, IAdminProp prop)
    {
        this(prop, "images/file.gif", comp);
        _prop = prop;
        m_comp = comp;
    }

    /**
     * The icon comes from PR_ICON_NAME, falling back to defaultIcon when that name is null, its
     * image fails to load, or reading it throws; the failure is reported and the fallback is used.
     */
    public NavItem(IAdminProp prop, String defaultIcon, Component component)
    {
        super(AdminUtil.getLabel(prop), null);
        m_comp = component;
        String iconName = null;
        try
        {
            iconName = (String)prop.getProp(IAdminProp.PR_ICON_NAME);
        }
        catch(Exception exception)
        {
            AdminProp.sUnexpectedException(exception);
        }
        Image image = null;
        if(iconName != null)
            image = AdminUtil.loadImage(iconName, component);
        if(image == null)
            image = AdminUtil.loadImage(defaultIcon, component);
        setIcon(image);
        _prop = prop;
        AdminUtil.addAdminPropertyChangeListener(_prop, this);
    }

    /**
     * Uses the supplied image as it is, with no icon lookup, and leaves m_comp unset.
     */
    public NavItem(IAdminProp prop, Image image)
    {
        super(AdminUtil.getLabel(prop), image);
        _prop = prop;
        AdminUtil.addAdminPropertyChangeListener(_prop, this);
    }

    /**
     * Returns false when the item is not in a tree and true in tree view. Otherwise a modified
     * IEditor fills the buffer with a description, and the user's answer to the warning decides. A
     * missing or non-IEditor editor, or a ClassCastException, allows the change.
     */
    public boolean checkSelectionPermission()
    {
        NavHTree tree = (NavHTree)getAdminTree();
        if(tree == null)
            return false;
        if(tree.isUsingTreeView())
            return true;
        Object editor = AdminUtil.getEditor(m_comp);
        if(editor != null && (editor instanceof IEditor))
        {
            IEditor ieditor = (IEditor)editor;
            try
            {
                StringBuffer stringbuffer = new StringBuffer();
                if(!ieditor.isModified(stringbuffer) || AdminUtil.warnUserAboutEditorChange(AdminUtil.getFrame(m_comp), ieditor, stringbuffer.toString()))
                    return true;
                else
                    return false;
            }
            catch(ClassCastException classcastexception)
            {
                return true;
            }
        } else
        {
            return true;
        }
    }

    public void mousePressed(MouseEvent mouseevent, int x, int y)
    {
        super.mousePressed(mouseevent);
        // Converts the item-relative press position to tree coordinates. With origin (5,20), x=30
        // and y=4, the menu opens at (35,24). Clearing _point stops a pending selection from
        // showing the menu a second time. A right press sets the meta bit of getModifiers() (newer
        // Java's isMetaDown() reads only the meta key).
        if((mouseevent.getModifiers() & MouseEvent.META_MASK) != 0)
        {
            NavHTree tree = (NavHTree)getAdminTree();
            Point point = tree.getCanvasOrigin();
            point.x += x;
            point.y += y;
            showMenu(point);
            _point = null;
        }
    }

    // Shows the popup menu on the given tree from a separate thread.
    class ShowMenu implements Runnable
    {

        /**
         * Shows the menu at m_p, given in tree coordinates.
         */
        public void run()
        {
            m_menu.show(m_tree, m_p.x, m_p.y);
        }

        public ShowMenu(CommandPopupMenu commandpopupmenu, NavHTree navhtree, Point point)
        {
            m_menu = commandpopupmenu;
            m_tree = navhtree;
            m_p = point;
        }

        CommandPopupMenu m_menu;
        NavHTree m_tree;
        Point m_p;
    }

    /**
     * Wraps the item's prop so that the popup menu sees that prop's properties with one extra
     * tear-off command added to the command list.
     */
    static class SimpleWrapper extends AdminPropView
        implements ICommandParent
    {

        public Object getProp(int i)
            throws PropertyException
        {
            switch(i)
            {
            case PR_COMMAND_LIST: 
                // Appends the tear-off CommandProp to whatever list the wrapped prop returns.
                return AdminUtil.mergeCmdList((IAdminProp[])super.getProp(i), new IAdminProp[] {
                    new CommandProp(this, -21, ClientLang.getStrTearOff(), "", "images/tearOff.gif")
                });

            default:
                return super.getProp(i);
            }
        }

        /**
         * Returns the owning item's prop for any command passed in.
         */
        public IAdminProp doCommand(IAdminProp iadminprop)
        {
            return owner._prop;
        }

        public SimpleWrapper(NavItem navitem, IAdminProp iadminprop)
        {
            super(iadminprop);
            owner = navitem;
        }

        private final NavItem owner;
    }


    /**
     * Builds a menu from the wrapped prop and the current editor. An empty menu is never shown;
     * otherwise it is attached to the tree before being shown on a new thread.
     */
    protected synchronized void showMenu(Point point)
    {
        NavHTree tree = (NavHTree)getAdminTree();
        CommandPopupMenu commandpopupmenu = new CommandPopupMenu(new SimpleWrapper(this, _prop), AdminUtil.getEditor(m_comp));
        if(commandpopupmenu.getItemCount() > 0)
        {
            tree.add(commandpopupmenu);
            (new Thread(new ShowMenu(commandpopupmenu, tree, point))).start();
        }
    }

    /**
     * Called by NavHTree on a mouse press; any exception from building or showing the menu is
     * reported instead of propagating into the mouse handler.
     */
    public void showMenuBackground(Point point)
    {
        try
        {
            showMenu(point);
        }
        catch(Exception exception)
        {
            AdminProp.sUnexpectedException(exception);
        }
    }

    /**
     * For PR_DISPLAY_NAME both the if and its switch case run, which also marks the font and
     * colour caches for rereading. The status bars are refreshed for every property id, including
     * ones that match no case.
     */
    public void adminPropertyChange(AdminPropertyChangeEvent adminpropertychangeevent)
    {
        if(adminpropertychangeevent.getPropId() == IAdminProp.PR_DISPLAY_NAME)
        {
            reinitializeAppearance = true;
            setLabel(_prop);
        }
        switch(adminpropertychangeevent.getPropId())
        {
        case IAdminProp.PR_FONT_SIZE: 
        case IAdminProp.PR_FONT_NAME: 
        case IAdminProp.PR_FONT_STYLE: 
            m_initFont = true;
            reinitializeAppearance = true;
            setLabel(_prop);
            break;

        case IAdminProp.PR_DISPLAY_NAME: 
            reinitializeAppearance = true;
            m_initFont = true;
            m_initColor = true;
            setLabel(_prop);
            break;

        case IAdminProp.PR_FONT_COLOR: 
            m_initColor = true;
            reinitializeAppearance = true;
            setLabel(_prop);
            break;

        default:
            break;
        }
        setStatusBars();
    }

    /**
     * Replaces the backing prop, then relabels the item and refreshes the status bars from the new
     * prop.
     */
    public void setProp(IAdminProp iadminprop)
    {
        _prop = iadminprop;
        _addListener = true;
        setLabel(iadminprop);
        setStatusBars();
    }

    public IAdminProp getProp()
    {
        return _prop;
    }

    /**
     * A null status counts as valid. Failing to read the status shows an alert and returns false.
     */
    public boolean isValidObject()
    {
        Integer integer = null;
        try
        {
            integer = (Integer)_prop.getProp(IAdminProp.PR_STATUS);
        }
        catch(PropertyException propertyexception)
        {
            new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception);
            return false;
        }
        // With the invalid bits set, the last error is shown in an alert when one exists, and
        // false is returned either way.
        if(integer != null && (integer.intValue() & IAdminProp.STATUS_INVALID) == IAdminProp.STATUS_INVALID)
        {
            String s = null;
            try
            {
                s = (String)_prop.getProp(IAdminProp.PR_LAST_ERROR);
            }
            catch(PropertyException propertyexception1)
            {
                new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception1);
                return false;
            }
            if(s == null)
                return false;
            PropertyException propertyexception = new PropertyException(s);
            new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception);
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * A null status or a failed read returns false; a failed read also shows an alert.
     */
    public boolean isLogonObject()
    {
        Integer integer = null;
        try
        {
            integer = (Integer)_prop.getProp(IAdminProp.PR_STATUS);
        }
        catch(PropertyException propertyexception)
        {
            new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception);
            return false;
        }
        // Both bits of mask 0x6000 must be set. A value of 0x2000 gives false; 0x6000 gives true.
        if(integer != null && (integer.intValue() & IAdminProp.STATUS_USE_LOGON_VIEW) == IAdminProp.STATUS_USE_LOGON_VIEW)
            return true;
        else
            return false;
    }

    /**
     * With no component given, an editor from EditorFactory is passed to the logon dialog.
     */
    public void showLogonDialog(Component component)
    {
        if(component == null)
            component = EditorFactory.getEditor(_prop, this);
        AdminUtil.showLogonDialog(_prop, component);
    }

    /**
     * Returns the runtime class name, or the text "null".
     */
    static String identifyObject(Object obj)
    {
        if(obj == null)
            return "null";
        else
            return obj.getClass().getName();
    }

    /**
     * m_locked stops a nested call from running doSelect2 again; such a call returns false but
     * still records the selection. The finally block restores the default cursor and unlocks even
     * if doSelect2 throws.
     */
    public boolean doSelect()
    {
        boolean selected = false;
        if(!m_locked)
        {
            m_locked = true;
            Frame frame = AdminUtil.getFrame(m_comp);
            try
            {
                if(frame != null)
                {
                    if(NavigatorFrame.DEBUG_CURSOR)
                        System.out.println("doSelect():  WAIT_CURSOR");
                    frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                }
                selected = doSelect2();
            }
            finally
            {
                if(frame != null)
                {
                    if(NavigatorFrame.DEBUG_CURSOR)
                        System.out.println("doSelect():  DEFAULT_CURSOR");
                    frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
                m_locked = false;
            }
        }
        // Menus are reset only after a successful selection, using the topmost NavItem's prop.
        if(selected)
            resetMenu();
        setSelection(_prop);
        return selected;
    }

    boolean isConnected()
    {
        return AdminUtil.isConnected(_prop);
    }

    /**
     * The branches are tried in order and the first to succeed returns: tree view, then the
     * current TabView, then a direct display of a valid non-logon object. After that comes the
     * logon dialog, a Frame editor, an embedded editor, or an empty editor area. Every path
     * returns true.
     */
    public boolean doSelect2()
    {
        Frame frame = AdminUtil.getFrame(m_comp);
        // Both checks run before any branch and may each show an error alert.
        boolean isLogon = isLogonObject();
        boolean isValid = isValidObject();
        if(frame != null)
        {
            if(NavigatorFrame.DEBUG_CURSOR)
                System.out.println("doSelect2():  WAIT_CURSOR");
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        if(!isLogon)
        {
            if(((NavHTree)getAdminTree()).isUsingTreeView())
            {
                AdminUtil.showEditor(m_comp, null, _prop);
                return true;
            }
            try
            {
                Component currentEditor = AdminUtil.getEditor(m_comp);
                if(currentEditor != null && (currentEditor instanceof TabView))
                {
                    TabView tabview = (TabView)currentEditor;
                    // Marks the item selected and shows any pending menu before display is
                    // attempted, so both happen even when display returns false and selection
                    // falls through.
                    _selected = true;
                    if(_point != null)
                    {
                        showMenu(_point);
                        _point = null;
                    }
                    if(tabview.display(_prop))
                        return true;
                }
            }
            catch(ClassCastException classcastexception) { }
        }
        if(!isLogon && isValid && AdminUtil.displayObject(m_comp, _prop))
        {
            setStatusBars();
            _selected = true;
            if(_point != null)
            {
                showMenu(_point);
                _point = null;
            }
            return true;
        }
        // Invalid objects get no editor from EditorFactory, so the later branches clear the editor
        // area.
        Component editor = null;
        if(isValid)
            editor = EditorFactory.getEditor(_prop, this, m_comp);
        setStatusBars();
        if(isLogon)
        {
            // The cursor is set to default while the logon dialog is up and back to wait
            // afterwards.
            if(frame != null)
            {
                if(NavigatorFrame.DEBUG_CURSOR)
                    System.out.println("doSelect2():  DEFAULT_CURSOR");
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            showLogonDialog(editor);
            if(frame != null)
            {
                if(NavigatorFrame.DEBUG_CURSOR)
                    System.out.println("doSelect2():  WAIT_CURSOR");
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }
            // Only a successful logon shows an editor; otherwise the item gives up its selection
            // ownership.
            if(isConnected())
            {
                Component connectedEditor = EditorFactory.getEditor(_prop, this);
                AdminUtil.showEditor(m_comp, connectedEditor, _prop);
                AdminUtil.setEditorTitle(m_comp, getStringPath());
                init();
            } else
            {
                clearSelection2();
            }
        } else
        if(editor instanceof Frame)
        {
            // A Frame editor is shown as its own window; any exception from showing it is ignored.
            try
            {
                (((Frame) (editor))).setVisible(true);
            }
            catch(Exception exception) { }
        } else
        if(isValid)
        {
            AdminUtil.showEditor(m_comp, editor, _prop);
            AdminUtil.setEditorTitle(m_comp, getStringPath());
        } else
        {
            // An invalid object clears the editor area.
            AdminUtil.showEditor(m_comp, null, null);
        }
        // A pending menu point is used once, with the default cursor restored first, and then
        // cleared.
        _selected = true;
        if(_point != null)
        {
            if(frame != null)
            {
                if(NavigatorFrame.DEBUG_CURSOR)
                    System.out.println("doSelect2():  DEFAULT_CURSOR");
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            showMenu(_point);
            _point = null;
        }
        return true;
    }

    /**
     * Always returns true, so NavHTree never vetoes leaving an item on this account.
     */
    public boolean doDeselect()
    {
        _selected = false;
        removeSBMessage();
        clearSelection2();
        return true;
    }

    /**
     * Walks up parents while they are NavItems. With root, A and B, where root is not a NavItem,
     * starting from B stops at A, and A's prop resets the menus.
     */
    protected void resetMenu()
    {
        NavItem navitem = this;
        DTreeItem dtreeitem;
        for(; (dtreeitem = navitem.getParent()) instanceof NavItem; navitem = (NavItem)dtreeitem);
        AdminUtil.resetMenu(m_comp, navitem._prop);
    }

    /**
     * Removes the previous status message first, then shows the prop's status and logon state.
     */
    protected void setStatusBars()
    {
        removeSBMessage();
        setStatusSB();
        setLogonSB();
    }

    /**
     * Shows s in place of the prop's status message; s is not stored in _lastSBMessage.
     */
    protected void setStatusBars(String s)
    {
        removeSBMessage();
        AdminUtil.showSBMessage(m_comp, s);
        setLogonSB();
    }

    protected void setLogonSB()
    {
        if(_prop != null)
        {
            try
            {
                // Status bit 4 selects the logged-on label. A null status value counts as not logged on.
                Integer status = (Integer)_prop.getProp(IAdminProp.PR_STATUS);
                if(status != null && (status.intValue() & IAdminProp.STATUS_CONNECTED) != 0)
                    AdminUtil.showSBLogin(m_comp, "Logged-on");
                else
                    AdminUtil.showSBLogin(m_comp, "Not Logged-on");
            }
            catch(PropertyException propertyexception)
            {
                new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception);
            }
            return;
        } else
        {
            return;
        }
    }

    /**
     * Stores the message so that removeSBMessage can take it down later. A null message shows the
     * Ready text and leaves _lastSBMessage null. Read errors show an alert.
     */
    protected void setStatusSB()
    {
        if(_prop != null)
        {
            try
            {
                _lastSBMessage = (String)_prop.getProp(IAdminProp.PR_STATUS_MESSAGE);
                if(_lastSBMessage != null)
                    AdminUtil.showSBMessage(m_comp, _lastSBMessage);
                else
                    AdminUtil.showSBMessage(m_comp, ClientLang.getStrReady());
            }
            catch(PropertyException propertyexception)
            {
                new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception);
            }
            return;
        } else
        {
            return;
        }
    }

    protected void removeSBMessage()
    {
        AdminUtil.removeSBMessage(m_comp, _lastSBMessage);
    }

    public void setLabel(IAdminProp iadminprop)
    {
        super.setLabel(AdminUtil.getLabel(iadminprop));
    }

    public IAdminProp getAdminProp()
    {
        return _prop;
    }

    /**
     * The colour is cached until m_initColor is set again. Code 1 gives blue, code 4 gives gray,
     * and 0 or any other code gives null, the default colour.
     */
    public Color getColor()
    {
        int colorCode = 0;
        Color color = null;
        if(!m_initColor)
            return m_color;
        // The flag is cleared before reading, so a failed read is not retried on every call and
        // leaves m_color null.
        m_initColor = false;
        m_color = null;
        try
        {
            Integer integer = (Integer)_prop.getProp(IAdminProp.PR_FONT_COLOR);
            colorCode = integer == null ? 0 : integer.intValue();
        }
        catch(PropertyException propertyexception)
        {
            new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception);
            return null;
        }
        if(colorCode == 0)
            return null;
        switch(colorCode)
        {
        case 1:
            color = Color.blue;
            break;

        case 4:
            color = Color.gray;
            break;

        case 0:
        case 2:
        case 3:
        default:
            color = null;
            break;
        }
        return m_color = color;
    }

    /**
     * Until m_initFont is set again, returns the cached font, or the component's font if none is
     * cached. Code 1 gives bold and 2 gives italic; 0 returns null and other codes give plain.
     */
    public Font getFont()
    {
        int styleCode = 0;
        if(!m_initFont)
        {
            if(m_font != null)
                return m_font;
            else
                return m_comp.getFont();
        }
        m_initFont = false;
        try
        {
            Integer integer = (Integer)_prop.getProp(IAdminProp.PR_FONT_STYLE);
            styleCode = integer == null ? 0 : integer.intValue();
        }
        catch(PropertyException propertyexception)
        {
            new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception);
            return null;
        }
        if(styleCode == 0)
            return null;
        int style = 0;
        switch(styleCode)
        {
        case 1:
            style = Font.BOLD;
            break;

        case 2:
            style = Font.ITALIC;
            break;

        case 0:
        default:
            style = Font.PLAIN;
            break;
        }
        // An unchanged style reuses the cached Font instead of creating a new one.
        if(m_fontStyle == style && m_font != null)
            return m_font;
        // Keeps the component font's name and size. For example, Dialog 12 with code 2 becomes
        // Dialog italic 12.
        Font font = m_comp.getFont();
        m_fontStyle = style;
        return m_font = new Font(font.getName(), style, font.getSize());
    }

    /**
     * Paints directly, with no background clear first.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    /**
     * Computes newFont and fontColor for paint from the prop's style and colour codes, using the
     * same code mapping as getFont and getColor.
     */
    public void initializeAppearance(Graphics g)
    {
        int colorCode = 0;
        int styleCode = 0;
        // Cleared before reading, so a failed read is not retried on every paint.
        reinitializeAppearance = false;
        try
        {
            Integer integer = (Integer)_prop.getProp(IAdminProp.PR_FONT_STYLE);
            if(integer != null)
                styleCode = integer.intValue();
            integer = (Integer)_prop.getProp(IAdminProp.PR_FONT_COLOR);
            if(integer != null)
                colorCode = integer.intValue();
        }
        catch(PropertyException propertyexception)
        {
            new ErrorAlert(AdminUtil.getFrame(m_comp), propertyexception);
            return;
        }
        // With both codes 0, the earlier newFont and fontColor values are kept.
        if(styleCode == 0 && colorCode == 0)
            return;
        if(styleCode != 0)
        {
            Font font = g.getFont();
            int style = 0;
            switch(styleCode)
            {
            case 1:
                style = Font.BOLD;
                break;

            case 2:
                style = Font.ITALIC;
                break;

            case 0:
            default:
                style = Font.PLAIN;
                break;
            }
            newFont = new Font(font.getName(), style, font.getSize());
        }
        if(colorCode != 0)
        {
            switch(colorCode)
            {
            case 1:
                fontColor = Color.blue;
                break;

            case 4:
                fontColor = Color.gray;
                break;

            case 0:
            case 2:
            case 3:
            default:
                fontColor = null;
                break;
            }
        }
    }

    /**
     * Applies any font or colour override only while the item is drawn, then restores the saved
     * Graphics state. Drawing exceptions are printed so that the restore still happens.
     */
    public void paint(Graphics g)
    {
        Font font = null;
        Color color = null;
        if(reinitializeAppearance)
            initializeAppearance(g);
        if(newFont != null)
        {
            font = g.getFont();
            g.setFont(newFont);
        }
        if(fontColor != null)
        {
            color = g.getColor();
            g.setColor(fontColor);
        }
        try
        {
            DTreeExtendedItem_paint(g);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        if(font != null)
            g.setFont(font);
        if(color != null)
            g.setColor(color);
    }

    public boolean hasSelection()
    {
        return m_selection != null;
    }

    public IAdminProp getSelection()
    {
        return m_selection;
    }

    /**
     * Records the prop and registers this item as the component's selection owner.
     */
    public void setSelection(IAdminProp iadminprop)
    {
        m_selection = iadminprop;
        AdminUtil.setSelectionOwner(m_comp, this);
    }

    /**
     * Does nothing; clearSelection2 drops the selection and the ownership.
     */
    public void clearSelection()
    {
    }

    public void clearSelection2()
    {
        m_selection = null;
        AdminUtil.removeSelectionOwner(m_comp, this);
    }

    /**
     * Empty hook that doSelect2 calls after a successful logon.
     */
    public void init()
    {
    }

    /**
     * For root "Root", parent "A" and item "B", the result is "/Root/A/B". Starting from "B",
     * parent A makes it "A/B", root makes it "Root/A/B", and the final slash is added last. A null
     * label adds only its slash.
     */
    public String getStringPath()
    {
        StringBuffer stringbuffer = new StringBuffer(getLabel());
        DTreeItem dtreeitem = this;
        // Prepend parent labels up to and including the root item.
        while((dtreeitem = ((AdminTreeItem) dtreeitem).getParent()) != null)
        {
            boolean root = dtreeitem instanceof AdminTreeRootItem;
            String s = root ? ((AdminTreeRootItem) dtreeitem).getLabel() : ((AdminTreeItem) dtreeitem).getLabel();
            stringbuffer.insert(0, "/");
            if(s != null)
                stringbuffer.insert(0, s);
            if(root)
                break;
        }

        stringbuffer.insert(0, "/");
        return stringbuffer.toString();
    }

    Component m_comp;
    /**
     * Set while doSelect runs doSelect2, to block a nested selection.
     */
    boolean m_locked = false;
    /**
     * Starts true so that the first getColor call reads the prop.
     */
    boolean m_initColor = true;
    Color m_color;
    /**
     * Starts true so that the first getFont call reads the prop.
     */
    boolean m_initFont = true;
    Font m_font;
    int m_fontStyle;
    /**
     * Starts true so that the first paint computes newFont and fontColor.
     */
    boolean reinitializeAppearance = true;
    /**
     * Overrides applied by paint; null means the Graphics value is left as it is.
     */
    Color fontColor = null;
    Font newFont = null;
    IAdminProp m_selection;
    IAdminProp _prop;
    IAdminProp _cmdList[];
    String _lastSBMessage;
    /**
     * When non-null, doSelect2 shows a menu at this point once selection completes and then clears
     * it.
     */
    Point _point = null;
    boolean _selected = false;
    boolean _addListener = false;
    static final String _icon = "images/file.gif";
}
