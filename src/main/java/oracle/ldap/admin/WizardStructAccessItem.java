package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * WizardStructAccessItem represents an Oracle Internet Directory ACI. It handles
 * editing and validation of ACIs.
 * <p>
 * This class defines the sub-property information needed for the Wizard version 
 * of the ACL Editor.
 * </p>
 *
 * @see StructAccessItem
 */
public class WizardStructAccessItem extends StructAccessItem
{
    /**
     * Empty constructor
     */
    public WizardStructAccessItem() 
    {
        super();
    }

    /**
     * Constructor with strings that define acc part of ACI
     */
    public WizardStructAccessItem(ACPStructList parent, String filter, 
                                   String addedObjfilter,  
                                   String user, String accessRights) 
    {
        super(parent, filter, addedObjfilter, user, accessRights);
    }

    /**
     * Flags that the components of WizardStructAccessItem have been accepted by user.
     */
    boolean passFilter = false;
    boolean passAddedObjFilter = false;
    boolean passUser = false;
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
        Object ret = null;
        
        switch (id)
	{
	    case PR_HELP_TOPIC:
	        // The same topic is returned by WizardStructFilter and WizardAddedObjStructFilter.
	        ret = "acpwiz_strct_aci_1";
		break;

	    case PR_HELP_BASE_FILE_NAME:
	        ret = "odm";
		break;
		    
	    case PR_EM_HELP_BASE_FILE_NAME:
	        ret = "ods";
		break;

	    case PR_HELP_TITLE:
                ret = LDAPLang.getStrHelpTitle();
                break;

            case PR_WIZARD_TITLE:
            case PR_EDITOR_TITLE:
                ret = LDAPLang.getStrTitle();
                break;
 
            case 1638408:
                ret = "images/ldapaci.gif";
                break;
		
            case PR_WIZARD_HELP_STATUS:
                ret = new Boolean(true);
                break;		
		
            case PR_STATUS:
                ret = new Integer(262144);
                break;
		
            case PR_WIZARD_STATUS:
                ret = new Integer(3);
		break;

	    case PR_DISPLAY_NAME:
                // Fields are joined with single spaces; a null field shows as "null".
                ret = m_filter + " " + m_addedObjfilter + " " + 
                      m_user + " " + m_accessRights;
                break;

            case PR_WIZARD_OBJ_LIST:
                // Make sure all sub-sub-properties are non-null
                if (null == m_filterObj) 
                    m_filterObj =   
                        new WizardStructFilter(this, m_filter);
                if (null == m_addedObjfilterObj) 
                    m_addedObjfilterObj =   
                        new WizardAddedObjStructFilter(this, m_addedObjfilter);
                if (null == m_userObj) 
                    m_userObj = 
                        new WizardStructUser(this, m_user, m_bindMode);
                if (null == m_entryPermObj) 
                    m_entryPermObj =   
                        new WizardEntryPermissions(this, m_accessRights);

		// Change the name of the view
		int[] propIds = new int[]{PR_DISPLAY_NAME, 
			                  2032706};
		Object[] propVals = new Object[]{LDAPLang.getStrAccessRightPlbl(), null};

		// Return the view and its children
                IAdminProp[] list = 
                      new IAdminProp[]{m_filterObj, m_addedObjfilterObj,
                                       m_userObj, 
                                       new AdminPropView(m_entryPermObj,
                                                         propIds, 
                                                         propVals)};
		ret = list;
                break;
	    
            default:
                ret = super.getProp(id);
                break;
        }
        
        return(ret);
    }    
} // WizardStructAccessItem
