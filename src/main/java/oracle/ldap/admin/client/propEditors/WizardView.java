package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminFrame;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminWizard;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.help.AdminHelp;

public class WizardView extends AdminWizard  implements IEditor, AdminPropertyChangeListener
{
    // The Editor Owner
    EditorOwner   m_owner;
    // WizardView is a Vector of IAdminProps (Base WizardView)
    IAdminProp[]  m_apWizards;
    // In the case where a cached WizardView includes the base WizardView
    // and a plug-in, we just cache the plug-in here
    IAdminProp    m_apWizard;
    // Information regarding the WizardView
    int           wStatus;
    boolean       isHelpAvailable = false;
    boolean       canApply = false;
    // Vector of Wizard Pages
    Vector        m_vPages = new Vector();
    // Cached array of the pages as editors
    IEditor []    m_ieditors;

    IAdminProp    m_ap;

    // Pointers to current , previous page and its index
    WizardViewPage currPage = null;
    WizardViewPage prevPage = null;
    int pageindx = 0;
    int previndx = 0;

    public static boolean DEBUG = false;

    /**
    * WizardView class instantiation for IAdminProp display.
    * This has an image on the left and the Property Editor
    * on the right with buttons on the bottom.
    * @param prop property object tree
    *
    * @param owner Container which owns this object
    */

    /**
     * Create the WizardView Frame for displaying/editing a WizardView Style Property
     */

    public static Component createWizardView(IAdminProp prop, EditorOwner owner)
    {
        String title = null;
        WizardView view = new WizardView(prop, owner);

        try {
            // A failed title lookup is reported but still falls through to the default title.
            title = (String)prop.getProp(IAdminProp.PR_WIZARD_TITLE);
        } catch(PropertyException ex) {
            AdminProp.sUnexpectedException(ex);
        }
        
        //if no title, set default one
        if(title == null)
            title = "Untitled Wizard";
        // The frame takes the view's preferred size (800x420), not the 800x600 the constructor
        // sets.
        Frame frame = new AdminFrame(title);
        frame.setSize(view.getPreferredSize());
        frame.setLocation(50,50);
        frame.add("Center", view);
        return frame;
    }

    /**
     * Reads the wizard flags before building, because they pick the initWizard mode and whether
     * init loads a page array or a single plug-in page.
     */
    public WizardView(IAdminProp prop, EditorOwner owner)
    {
        this.setSize(800,600);
        try {
            Integer status;
            // An absent status counts as 1, which makes a base wizard with all pages; absent help
            // and apply flags count as false.
            wStatus=((status = (Integer)prop.getProp(IAdminProp.PR_WIZARD_STATUS))!= null ? status.intValue() : 1);

            Boolean helpStatus;
            isHelpAvailable=((helpStatus = (Boolean)prop.getProp(IAdminProp.PR_WIZARD_HELP_STATUS))!=null ? helpStatus.booleanValue() : false);

            Boolean applyStatus;
            canApply=((applyStatus = (Boolean)prop.getProp(IAdminProp.PR_WIZARD_APPLY_STATUS))!=null ? applyStatus.booleanValue() : false);
        } catch (PropertyException ex) {
            AdminProp.sUnexpectedException(ex);
        }

        if(isBaseWizard())
        {
            initWizard(0, isHelpAvailable, canApply);
        }
        else
        {
            initWizard(1, isHelpAvailable, canApply);
        }

        // These must be set before init, which reads m_ap and hands m_owner to every page.
        m_ap = prop;
        m_owner = owner;

        init(owner);
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(800, 420);
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    // used to shrink the image to, this jiggers with the
    // alignment of property sheet page with images.
    private Image getImage(IAdminProp prop, Component comp)
    {
        String  umiImage = null;
        try {
            umiImage = (String)prop.getProp(IAdminProp.PR_WIZARD_PAGE_IMAGE);
        } catch (PropertyException ex) {

            AdminProp.sUnexpectedException(ex);
        }
        if(umiImage == null)
        {
            umiImage = "images/logonBkgrnd.gif";
        }

        Image image = AdminUtil.loadImage(umiImage, comp);

        // Resize to 150x330
        if(image != null && ((image.getWidth(null) != 150) || (image.getHeight(null) != 330)))
        {
           image = image.getScaledInstance(150, 330, Image.SCALE_SMOOTH);
        }// end if

        this.repaint();

        return image;
    }

    /**
     * Rebuilds all pages from m_ap. It also runs on a change of the page-array property, so the
     * editor cache is cleared for getWizardViewPages to rebuild.
     */
    private void init(EditorOwner owner)
    {
        //start clean & with empty vector
        removeAllPages();
        m_vPages = new Vector();
        m_ieditors = null;
        try{
            if(hasAllPages())
                m_apWizards = (IAdminProp[])m_ap.getProp(IAdminProp.PR_WIZARD_OBJ_LIST);
            else
                m_apWizard  = (IAdminProp)m_ap.getProp(IAdminProp.PR_WIZARD_FIRST_OBJ);
        }
        catch(PropertyException e)
        {
            AdminProp.sUnexpectedException(e);
        }

        //get the entire Wizard vector
        if (m_apWizards != null & hasAllPages())
        {
            for(int i=0;i<m_apWizards.length;i++)
            {
                IAdminProp apWizard = m_apWizards[i];
                WizardViewPage wizardViewPage = new WizardViewPage(apWizard, owner);
                m_vPages.addElement(wizardViewPage);
                addPage(wizardViewPage, getImage(apWizard, this), wizardViewPage.getName());
            }

        }
        //just get the one plugin wizard
        else
        {
            WizardViewPage wizardViewPage = new WizardViewPage(m_apWizard, owner);

            m_vPages.addElement(wizardViewPage);
            // The image for a plug-in page is loaded against that page's own editor component, not
            // against this view.
            addPage(wizardViewPage, getImage((IAdminProp)wizardViewPage.getObject(), EditorFactory.getEditor(m_apWizard, owner, true)), wizardViewPage.getName());
            // For a single wizard page: if the page can finish, the wizard need
            // not go on to further pages; otherwise a blank page is added so that
            // "Next" is available.
            if ((wizardViewPage.getCanFinish()))
               setMustFinish(false);
            else {
               // Add a dummy page to ensure that at least next is available
               WizardViewPage vp = new WizardViewPage();
               addPage(vp, null, null);
               m_vPages.addElement(vp);
            }
        }

        // Both branches add at least one page, so element 0 exists here.
        currPage = (WizardViewPage)m_vPages.elementAt(0);
        restart();
    }

    /** Does this Wizard come from an entirely different definition or
     *  are we only one piece and are fitting ourselves into the vector for the
     *  base wizard
     */

    private boolean hasAllPages()
    {
        // True when either of the two low bits is set. With wStatus 2 this is true while
        // isBaseWizard is false, so the wizard loads the page array with initWizard mode 1. With
        // wStatus 0 only the one plug-in page is loaded.
        if((wStatus & 3) != 0)
            return true;
        return false;
    }

    /**
     * Only bit 1 matters here; a wizard can have all pages without being the base wizard.
     */
    private boolean isBaseWizard()
    {
        if((wStatus & 1) != 0)
            return true;
        return false;
    }

    /**
     * This method installs the plug-in in the gui.
     * It replaces the interactive area of the wizard page
     * with the editor for the given property.
     */

    private void replaceInteractiveArea(IAdminProp prop)
    {
        Image image	= null;
        String		title	= null;
        Component	editor	= EditorFactory.getEditor(prop, null, true);

        if (editor == null)
        {
            AdminPanel p = new AdminPanel();
            p.setLayout(new BorderLayout());
            p.add("Center", 
                  new AdminLabel("No Editor "+title+" javaclass="+prop.getClass().getName()));
            editor = p;
        }
        else
        {
            Component inner = AdminUtil.removeScrollBox(editor);
            if(inner instanceof IEditor)
            {
                try
                {
                    IEditor i = (IEditor)inner;
                }
                catch(Exception e)
                {
                    AdminProp.sUnexpectedException(e);
                }
            }
        }

        try	{
            image = getImage(prop, editor);
            title = (String)prop.getProp(IAdminProp.PR_DISPLAY_NAME);
        }       catch(PropertyException ex)	{}       refreshWizardPageContent((Container)editor, image, title);
        setFinishBtn(prop);
    }

    /**
     * Look for a parameter to see if
     * we should show the "Finish" button or not.
     */

    private void setFinishBtn(IAdminProp prop)
    {
        try { 
           Boolean b = (Boolean)prop.getProp(IAdminProp.PR_WIZARD_PAGE_CAN_FINISH);
           if (b != null)
               setMustFinish(!b.booleanValue());
        }
        catch (PropertyException ne) { 
            AdminProp.sUnexpectedException(ne);
        }
    }

    ////////////////////////////////////////////////////////////////////
    //                        callbacks from OUI
    ////////////////////////////////////////////////////////////////////
    /**
     * OUI Item selected
     * @param obj Object on the selection list that was selected
     */

    public void wizardViewSelectionChanged(Object obj)
    {
        IAdminProp pr = null;

        if (DEBUG)
        {
            System.out.println("SELECTION GetIndex() = " + getIndex());
            System.out.println("SELECTION pageindx = " + pageindx);
        }
        //the selection event fires after a selection change so try this
        //only good for binary selection wizard though.
        if (getIndex() < pageindx)
        {
            prevPage = (WizardViewPage)obj;
            previndx = getIndex();
            pr = (IAdminProp)prevPage.getObject();

            if (DEBUG)
            {
                System.out.println("Previous page= " + prevPage.getName());
            }
            try {
                 if (DEBUG)
                     System.out.println("Display name of Previous page:" + pr.getProp(IAdminProp.PR_DISPLAY_NAME));
            }catch (PropertyException pe) {}
            obj = currPage;
            currPage = prevPage;
            pageindx = getIndex();
        }
        else
        {
            currPage = (WizardViewPage)obj;
            pageindx = getIndex();
            pr = (IAdminProp)currPage.getObject();
            if (DEBUG)
                System.out.println("Current page= " + currPage.getName());

            // Show the "Finish" btn now as one may be available from this page
            // For eg, a Choice editor.
            if ((currPage.getCanFinish()))
               setMustFinish(false);

            try {
                 if (DEBUG)
                    System.out.println("Display name of Current page:"
                                        + pr.getProp(IAdminProp.PR_DISPLAY_NAME));
			}catch (PropertyException pe) {}
            // When moving forward, the page to commit is whatever a previous backward step
            // recorded; this may be null.
            obj = prevPage;
        }

        if (obj != null)
        {
            WizardViewPage prevPage = (WizardViewPage)obj;

            // Committed on leaving, because each page's editor holds its changes until commit.
            if ((prevPage != null) && (prevPage.isModified(null))) {
               // do a commit here too as the properties are held on to
               // in the object
               prevPage.commit();
            }
        }
        if( (obj != null) && ((WizardViewPage)obj).isModified(null))
        {
            this.selectPage((WizardViewPage)obj);
        }
    }

    /**
     * OUI Apply Button pressed
     */

    public void wizardViewApplyState()
    {
        commit();
    }

    /**
     * OUI Cancel Button Pressed
     */

    public void wizardViewCanceled()
    {
        //do whatever is necessary for all pages
        removeAllPages();
        AdminUtil.getFrame(this).dispose();
    }

    /**
     * OUI Finish Button Pressed
     */
    public boolean wizardViewFinished2()
    {
        // A failed commit leaves the wizard open so the user can correct it.
        if(this.commit() == false)
            return false;

        IAdminProp pg = (IAdminProp)currPage.getObject();
        try	{
            pg.setProp(IAdminProp.PR_WIZARD_FINISH, null);
            removeAllPages();
            AdminUtil.getFrame(this).dispose();
            return true;
        } catch(PropertyException ex)
        {
            new ErrorAlert(AdminUtil.getFrame(this), ex);
            revert();
            return false;
        }
    }

    public boolean wizardViewValidatePage()
    {
        IAdminProp pg = null;

        // One and only one of the below will hold
        if (prevPage != null)
           pg = (IAdminProp)prevPage.getObject();
        else if (currPage != null)
           pg = (IAdminProp)currPage.getObject();
        try	{
            if (DEBUG)
               System.out.println("Validating Page = " + pg.getProp(IAdminProp.PR_DISPLAY_NAME));

            pg.setProp(IAdminProp.PR_WIZARD_VALIDATE, null);

            } catch(PropertyException ex)
        {
            // in case we want to say no
            Toolkit.getDefaultToolkit().beep();
            new ErrorAlert(AdminUtil.getFrame(this), ex);
            return false;
        }

        // Editing an earlier page makes the later pages stale. The page after it is notified, then
        // every page after previndx is dropped.
        if ((prevPage != null) && prevPage.isModified(null))
        {
            IAdminProp lastPg =
              (IAdminProp)((WizardViewPage)m_vPages.elementAt(previndx+1)).getObject();
            
            try {
                 lastPg.setProp(IAdminProp.PR_WIZARD_PAGE_NULLIFY, null);
            } catch (PropertyException pe) {}

            // If the selection is changed because prev page as been modified, remove all
            // subsequent pages
            for(int i=this.getPageCount()-1;i > previndx;i--)
            {
                if (DEBUG)
                   System.out.println("Removing page " + i);

                removePage((WizardViewPage)m_vPages.elementAt(i));
                m_vPages.removeElementAt(i);
            }
            m_ieditors = null;

            //page index has to be reset
            pageindx = getIndex()+1;
        }

        // reset , wizard Reset Btn will be handled in the property sheet
        prevPage = null;
        // -1 marks that no backward step is pending.
        previndx = -1;

        return true;
    }

    /**
     * OUI Help Button Pressed
     */

    public void wizardViewHelpRequested()
    {
        String key = null;
        String filename = null;

        IAdminProp pg = (IAdminProp) currPage.getObject();
        try {
            key = (String)pg.getProp(IAdminProp.PR_HELP_BASE_FILE_NAME);
            filename = (String)pg.getProp(IAdminProp.PR_HELP_TOPIC);
        } catch(PropertyException ex) {}

        // Help is shown only when both the topic key and the file name are present; lookup
        // failures are silently ignored.
        if( (key != null) & (filename != null) )
        {
            AdminHelp.showTopic(filename, key);
        }
    }
    ////////////////////////////////////////////////////////////////////
    //                  IAdminProp Property Change Listener
    ////////////////////////////////////////////////////////////////////

    /**
     * Rebuild the pages when the wizard vector property changes
     */

    public void adminPropertyChange(AdminPropertyChangeEvent evt)
    {
        // The event may chain further events, and each one is examined. Only the page-array
        // property causes a rebuild.
        do
        {
            switch(evt.getPropId())
            {
                case IAdminProp.PR_WIZARD_OBJ_LIST:
                    removeAllPages();
                    this.init(m_owner);
                    AdminUtil.fixup(this);
                    break;

                default:
            }

            if(evt.hasMoreElements() == false)
                break;

            evt = (AdminPropertyChangeEvent)evt.nextElement();
        }
        while(true);
    }

    ////////////////////////////////////////////////////////////////////
    //                     IEditor methods.
    ////////////////////////////////////////////////////////////////////

    public static IEditor [] vectorToIEditorArray(Vector v)
    {
        if (v == null || v.size() == 0)
            return new IEditor[0];

        IEditor uv[] = new IEditor[v.size()];
        v.copyInto(uv);

        return uv;
    }

    /**
     * The array is cached until the pages change.
     */
    public IEditor [] getWizardViewPages()
    {
        if (m_ieditors != null)
            return m_ieditors;

        return m_ieditors = vectorToIEditorArray(m_vPages);
    }


    /**
     * Does this editor contain the Object
     */

    public boolean displayObject(Object object)
    {
        return (getObject() == object);
    }

    /**
     * This method is called for help purposes.
     * @return the object to use for help ids
     */

    public Object getHelpObject()
    {
        return getObject();
    }

    /**
     * This method is called to get a reference to the
     * object associated with this editor.
     * @return the property object of this wizard
     */

    public Object getObject()
    {
        return m_ap;
    }

    /**
     * This method is called to set the object.
     */

    public boolean setObject(Object object)
    {
        return false; //warn the caller that we didn't use the object
    }

    /**
     * Return the type of object that this editor is capable
     * of displaying/editing.
     * @return the class of objects that can be edited
     */

    public int getEditorType()
    {
        return IAdminProp.STATUS_USE_WIZARD_VIEW;
    }

    /**
     * Set up the toolbar so that commands against the current
     * selection will be handled
     */

    public void setupToolbar(int enable)
    {
        //WizardView does not use the Toolbar
    }

    /**
     * Check to see if this Property or Any Property in the Editor
     * has been modified.
     */

    public boolean isModified(StringBuffer diffs)
    {
        IEditor [] ieditors = getWizardViewPages();
        for(int i=0;i < ieditors.length;i++)
        {
            if(ieditors[i].isModified(diffs))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Revert the state of this editor to the last "Update"
     */

    public void revert()
    {
        IEditor [] ieditors = getWizardViewPages();
        for(int i=0;i < ieditors.length;i++)
        {
            ieditors[i].revert();
        }
    }

    /**
     * Set the properties of this Object to the ones in this UI.
     */

    public boolean commit()
    {
        IEditor [] ieditors = getWizardViewPages();
        boolean ret = true;
        for(int i=0;i < ieditors.length;i++)
        {
            if (ieditors[i].isModified(null))
            {
               if(ieditors[i].commit() == false)
                  ret = false;
            }
        }
        try {
            m_ap.saveChanges(0);
        }
        catch (Exception ne) {
            new ErrorAlert(AdminUtil.getFrame(this), ne);
            ret = false;
        }
        return ret;
    }

    /**
     * This method is called when it may be the case that
     * the UI is not consistent with the state of the property object.
     */

    public void update()
    {
        IEditor [] ieditors = getWizardViewPages();
        for(int i=0;i < ieditors.length;i++)
        {
            ieditors[i].update();
        }
    }

    /**
     * This method is called when when other commands on the properties
     * in the properties object are requested.
     */

    public IAdminProp[] getCommandList()
    {
        return null;
    }

    /**
     * This method is called when the user does "Properties" from
     * a menu; and the properties from the enclosed object is
     * desired.
     */
    
    public IAdminProp properties()
    {
        return null;
    }

    public void shutdown()
    {
        IEditor [] ieditors = getWizardViewPages();
        for(int i=0;i < ieditors.length;i++)
        {
             ieditors[i].shutdown();
        }
    }
}// end class
