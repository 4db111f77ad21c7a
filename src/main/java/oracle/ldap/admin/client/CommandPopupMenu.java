/*
 * Builds a popup menu from a property object's commands, merged with those its editor supplies and
 * with the object's button commands. Each command becomes a separator, a plain item or a check
 * item, enabled and checked according to the command's own properties. The menu listens to every
 * item it adds, and a chosen item is matched back to its command by label and run through
 * PropToolbar with the frame that holds the parent component.
 */
package oracle.ldap.admin.client;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import oracle.ldap.admin.client.common.AdminCheckboxMenuItem;
import oracle.ldap.admin.client.common.AdminMenuItem;
import oracle.ldap.admin.client.common.AdminPopupMenu;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
  * Popup menu built from the commands of a property object and its editor.
  */

public class CommandPopupMenu extends AdminPopupMenu
        implements ActionListener, ItemListener{

    /**
     * The merged commands in menu order, kept so that dispatchCmd can find the command behind a
     * chosen label.
     */
    IAdminProp[]       _cmdList;
    Component               m_parent;
    /**
     * Counts plain and check items only, not separators, so getItemCount can differ from the
     * number of entries added.
     */
    int                     m_itemCount = 0;

    public CommandPopupMenu(IAdminProp prop) {
        this(prop, null);
    }

    /**
     * Gives a blank title when the property has no display name or reading it fails.
     */
    static String getName(IAdminProp prop)
    {
        try {
            String rv = (String)prop.getProp(IAdminProp.PR_DISPLAY_NAME);
            if (rv == null) rv = "";
            return rv;
        }
        catch (Exception e) {
        }
        return "";
    }

    public CommandPopupMenu(IAdminProp prop, Component parent) {
        super(getName(prop));
        // init runs before m_parent is assigned, so it has to use its parent argument.
        init(prop, parent);
        m_parent = parent;
    }

    protected void init(IAdminProp prop, Component parent) {

        IAdminProp[] propCmdList = null;
        IAdminProp[] editorCmdList = null;

        try {
            if (prop != null)
            {
                propCmdList = AdminUtil.getCommandList(prop, IAdminProp.PR_COMMAND_LIST);
            }

            if (parent!=null && parent instanceof IEditor) {
                IEditor ieditor = (IEditor) parent;
                editorCmdList = ieditor.getCommandList();
            }

            // The property's command list comes first, then the editor's, then the property's
            // button commands.
            IAdminProp[] tmpCmdList = AdminUtil.mergeCmdList(propCmdList, editorCmdList);
            if (prop != null)
            {
                IAdminProp[] miscOPCmdList = AdminUtil.getCommandList(prop, IAdminProp.PR_BUTTON_COMMAND_LIST);
                tmpCmdList = AdminUtil.mergeCmdList(tmpCmdList, miscOPCmdList);
            }
            _cmdList = tmpCmdList;

            // A null merged list leaves the menu empty.
            if (_cmdList != null) {
                for (int i = 0; i < _cmdList.length; ++i) {
                    Integer itype;
                    String  label;
                    Image img = null;
                    itype = (Integer)_cmdList[i].getProp(IAdminProp.PR_COMMAND_TYPE);
                    // itype is unboxed to an int, so a command with no type throws here, and the
                    // handler below ends the build, keeping the items already added.
                    if (itype.intValue() == CommandProp.CMD_SEPARATOR) {
                        addSeparator();
                    } else {
                        label = (String)_cmdList[i].getProp(IAdminProp.PR_DISPLAY_NAME);
                        String imageName = (String)_cmdList[i].getProp(IAdminProp.PR_ICON_NAME);
                        if (imageName != null) {
                            img = AdminUtil.loadImage(imageName, null);
                        }
                        switch(itype) {
                            case CommandProp.CMD_BUTTON:
                                m_itemCount += 1;
                                    AdminMenuItem mi =  new AdminMenuItem(label);
                                    if (!isPropEnabled(_cmdList[i])){
                                        mi.setEnabled(false);
                                    }

                                    if (img != null) {
                                        int imageWidth = img.getWidth(this);
                                        // Images twice as high as wide are cropped to their top square.
                                        if ((imageWidth*2) == img.getHeight(this)) {
                                            // createImage needs a native peer, so a menu not yet
                                            // in a component is briefly added to a hidden Frame
                                            // and given peers, then removed after the crop, and
                                            // the Frame is disposed. For example, a 16 by 32 image
                                            // becomes its 16 by 16 top part.
                                            Frame tmpframe = null;
                                            if (this.getParent() == null) {
                                                tmpframe = new Frame();
                                                tmpframe.add(this);
                                                tmpframe.addNotify();
                                                this.addNotify();
                                            }
                                            img = createImage(new FilteredImageSource(img.getSource(),
                                                new CropImageFilter(0, 0, imageWidth, imageWidth)));
                                            if (tmpframe != null) {
                                                tmpframe.remove(this);
                                                tmpframe.dispose();
                                            }
                                        }
                                    }

                                    // Plain and check items both send action events to this menu,
                                    // and dispatchCmd handles them by label.
                                    mi.addActionListener(this);
                                    this.add(mi);
                                break;

                            case CommandProp.CMD_CHECKBUTTON:
                            case CommandProp.CMD_RADIOBUTTON:
                                m_itemCount += 1;
                                    AdminCheckboxMenuItem mif = new AdminCheckboxMenuItem(
                                        label, isPropSelected(_cmdList[i]));
                                    mif.addActionListener(this);
                                    if (!isPropEnabled(_cmdList[i]))
                                    {
                                        mif.setEnabled(false);
                                    }
                                    this.add(mif);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AdminProp.sUnexpectedException(e);
        }
    }

    public int getItemCount() {
        return m_itemCount;
    }


    /**
     * A selection or enabled state that cannot be read because of a PropertyException defaults to
     * true.
     */
    private boolean isPropSelected(IAdminProp prop) {
        boolean isSelected = true;
        try {
            isSelected = ((Boolean)prop.getProp(IAdminProp.PR_SELECTED)).booleanValue();
        }
        catch (PropertyException ope) {
        }
        return isSelected;
    }

    private boolean isPropEnabled(IAdminProp prop) {
        boolean isEnabled = true;
        try {
            isEnabled = ((Boolean)prop.getProp(IAdminProp.PR_ENABLED)).booleanValue();
        }
        catch (PropertyException ope) {
        }
        return isEnabled;
    }

    /**
     * Returns the stored description, which may be null. The empty string remains only when
     * reading the description throws.
     */
    private String getPropDesc(IAdminProp prop) {
        String desc = new String();
        try {
            desc = (String)prop.getProp(IAdminProp.PR_DESCRIPTION);
        }
        catch (PropertyException ope) {
        }
        return desc;
    }
  
    //****************************************************************************
    // ActionListener Interface Method
    public void actionPerformed (ActionEvent e){
        dispatchCmd(e.getActionCommand());
    }

    //****************************************************************************
    // ItemListener Interface Method
    public void itemStateChanged(ItemEvent e){
        // The item of a checkbox menu item event is its label, so it is cast to String for the
        // same lookup.
        dispatchCmd((String)e.getItem());
    }

    void dispatchCmd(String cmdLabel) {
        String label;
        try {
            // The first command whose display name equals the label is run, so with duplicate
            // labels only the earliest is reached. A PropertyException while reading names ends
            // the search without running anything.
            for (int i = 0; i<_cmdList.length;i++){
                label = (String)_cmdList[i].getProp(IAdminProp.PR_DISPLAY_NAME);
                if (cmdLabel.equals(label)){
                    PropToolbar.callCommand(
                            _cmdList[i], AdminUtil.getFrame(m_parent));
                    return;
                }
            }
        } catch (PropertyException e) {
        }
    }
}
