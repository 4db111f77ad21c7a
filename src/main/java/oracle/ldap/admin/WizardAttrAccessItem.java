package oracle.ldap.admin;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * WizardAttrAccessItem represents an Oracle Internet Directory ACI. It handles
 * editing and validation of attribute ACIs, such as those that apply to Entry objects.
 * <p>
 * This class defines the sub-property information needed for the Wizard version 
 * of the ACL Editor.
 * </p>
 */
public class WizardAttrAccessItem extends AttrAccessItem
{
    /**
     * Empty constructor
     */
    public WizardAttrAccessItem() 
    {
        super();
    }

    /**
     * Constructor with strings that define attribute part of ACI
     */
    public WizardAttrAccessItem(ACPStructList parent, String filter, 
                                String op, String attr, String user, 
                                String bindMode, String accessRights) 
    {
        super(parent, filter, op, attr, user, bindMode, accessRights);
    }

    /**
     * Flags that the components of WizardAttrAccessItem have been accepted by user.
     */
    boolean passFilter = false;
    /**
     * All flags start false and are not set by this class.
     */
    boolean passUser = false;
    boolean passAttr = false;
    boolean passPerm = false;

    /**
     * Get a property.
     *
     * @param id Property ID.
     * @return Property value.
     */
    public Object getProp(int id) 
                 throws PropertyException
    {
        Object ret;
        
        switch (id)
	{
            case 1638408:
                ret = "images/ldapaci.gif";
                break;
		
            case PR_WIZARD_HELP_STATUS:
                ret = new Boolean(true);
                break;		
               
            case PR_WIZARD_TITLE:
            case PR_EDITOR_TITLE:
                ret = LDAPLang.getStrTitle1();
                break;

            case PR_DISPLAY_NAME:
                // Fields are joined with single spaces; a null field shows as "null".
                ret = m_filter + " " + m_op + " " + m_attr 
                            + " " + m_user + " " + m_accessRights;
                break;

            case PR_STATUS:
                ret = new Integer(262144);
                break;
		
            case PR_WIZARD_OBJ_LIST:
                // The four sub-objects are created once and then reused on later calls, so edits
                // made through them persist.
                if (null == m_filterObj) m_filterObj =   
                    new WizardAttrFilter(this, m_filter);
                if (null == m_userObj) m_userObj = 
                    new WizardAttrUser(this, m_user, m_bindMode);
                if (null == m_attrSelectObj) m_attrSelectObj =  
                    new WizardAttrSelector(this, m_attr, m_op);
                if (null == m_attrPermObj) m_attrPermObj =   
                    new WizardAttrPermissions(this, m_accessRights);
                // Order is filter, user, attribute selector, permissions.
                IAdminProp[] list = 
                      new IAdminProp[]{m_filterObj, m_userObj,
                                       m_attrSelectObj, m_attrPermObj};
                ret = list;
                break;
		
            case PR_WIZARD_STATUS:
                ret = new Integer(3);
		break;
	 
            default:
                ret = super.getProp(id);
                break;
        }
        return(ret);
    }
    
} // WizardAttrAccessItem
