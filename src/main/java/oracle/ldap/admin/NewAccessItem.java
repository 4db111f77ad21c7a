/*
 * An access item under construction in an access list, with its own editor title, icon, command
 * list and button status. update routes a first item through the list's saveNewAccessItem and
 * joins any other item to the list before the normal update.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * Access item that is being created. If its access list has no children
 * yet, it is saved through AccessList.saveNewAccessItem.
 */
public class NewAccessItem extends AccessItem 
{
    public NewAccessItem (AccessList parent, Root ds)
    {
    	super (ds, parent);
		try {
            // A new item starts with "*" in PR_BY_WHOM.
            setProp(PR_BY_WHOM, "*");
        } catch (PropertyException exp) { unexpectedException(exp); }
    }


    public Object getProp(int id)
        throws PropertyException
    {
        switch(id)
        {
            case PR_EDITOR_TITLE:
                return LDAPLang.getStrEditorTitle();

            case 1638408:
                return "images/ldapaci.gif";

            case PR_COMMAND_LIST:
                return null;

            case PR_MAIN_BUTTON_STATUS:
                return new Integer(12);

            default:
                return super.getProp(id);
        }
    }

    public void update() throws PropertyException 
    {
        try {
    	    // When the list has no items yet, it saves this item itself. A property-change event
    	    // on PR_TAB_OBJ_LIST then tells the owning entry that its list changed.
    	    if (m_accessList.countChildren() <= 0) {
        		m_accessList.saveNewAccessItem(this);
                m_accessList.getEntry().sendAdminPropertyChangeEvents(PR_TAB_OBJ_LIST, null);      		
        	}    	    	
    	    else {
        		// The item joins the list before super.update runs.
        		m_accessList.addChildUnique(this);
        		super.update();
    		}
        } catch (PropertyException exp) { throw exp; } 
          catch (Exception exp) { throw new PropertyException(exp); }
    }
}
