package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class WizardViewPage extends AdminPanel implements IEditor
{
    IEditor m_ieditor = null;
    IAdminProp m_ap;
    boolean    canFinish = false;
    String name  = "Unnamed Page";

    // Used when IAdminProp is not explicitly set. This is needed 
    // to ensure that for the single wizard page case, next is possible
    public  WizardViewPage() {
        AdminUtil.setBackground(this);
        setLayout(new BorderLayout());
    }

    /**
     * The property must be non-null, since its properties and class name are read here.
     */
    public  WizardViewPage(IAdminProp prop, EditorOwner owner) {
        m_ap  = prop;
        
        AdminUtil.setBackground(this);
    
        try {
            // The default name stays only if the lookup throws. An absent name replaces it with
            // null.
            name  = (String) prop.getProp(IAdminProp.PR_DISPLAY_NAME);
            Boolean b = (Boolean) prop.getProp(IAdminProp.PR_WIZARD_PAGE_CAN_FINISH);
            // An absent finish flag leaves canFinish false.
            if (b != null)
                canFinish = b.booleanValue();
        }
        catch (PropertyException pe) {
            AdminProp.sUnexpectedException(pe);
        }

        Component panel = EditorFactory.getEditor(prop, owner, true);
        // No editor exists for this property, so a label naming it takes the editor's place.
        if(panel == null)
        {
            AdminPanel p = new AdminPanel();
            p.setLayout(new BorderLayout());
            p.add("Center", 
                  new AdminLabel("No Editor "+name+" javaclass="+prop.getClass().getName()));
            panel = p;
        }
        else
        {
            // Editors may come wrapped in a scroll box; the inner component is what may carry the
            // IEditor methods.
            Component inner = AdminUtil.removeScrollBox(panel);
            if(inner instanceof IEditor)
            {
                try { 
                    m_ieditor = (IEditor)inner;
                }
                catch(Exception e)
                {
                    AdminProp.sUnexpectedException(e);
                }
            }
        }         
        
        this.setLayout(new BorderLayout());
        this.add("Center", panel);
    }

    public String getName() {
        return name;
    }
    
   public boolean getCanFinish() {
        return canFinish;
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
     * @return the property object of this page
     */
    
    public Object getObject()
    {
        return m_ap;
    }
    
    /**
     * Only the returned object changes; the editor built in the constructor stays bound to the
     * original property.
     */
    public void setAdminProp(IAdminProp ap)
    {
        m_ap = ap;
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
        
    public void setupToolbar(int mask)
    {
        //no toolbar here
    }

    /**
     * Check to see if the Property in the Editor
     * has been modified.
     */
    
    public boolean isModified(StringBuffer diffs)
    {
        // A page whose editor is not an IEditor always reports false, and its commit returns true.
        return((m_ieditor != null) && m_ieditor.isModified(diffs));
    }
    
    /**
     * Revert the state of this editor to the last "Update"
     */
    
    public void revert()
    {
        if(m_ieditor != null)
        {
            m_ieditor.revert();
        }
    }

    /**
     * Set the properties of this Object to the ones in this UI.
     */
    
    public boolean commit()
    {
        if(m_ieditor != null)
        {
            return m_ieditor.commit();
        }
        return true;
    }
    
    /**
     * This method is called when it may be the case that 
     * the UI is not consistent with the state of the property object.
     */
    
    public void update()
    {
        if(m_ieditor != null)
            m_ieditor.update();
    }
    
    /**
     * This method is called when when other commands on the properties	
     * in the properties object are requested.
     */
    
    public IAdminProp[] getCommandList()
    {
        return ((m_ieditor != null) ? m_ieditor.getCommandList(): null);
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
        if(m_ieditor != null)
            m_ieditor.shutdown();
    }
}// end class
