/*
 * Edits an access control point that is not yet in the directory. While m_newObject is true, only
 * the writable DN prop is visible, with an EntrySelector as its value list. Setting that DN
 * rejects duplicates among m_container's children, verifies and stores the DN, and derives PR_NAME
 * from it. saveChanges defers to the superclass. Once the point has structure or attribute
 * children, it is added to the container and stops being new.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class NewAccessCtrlPoint extends AccessCtrlPoint
{

    /**
     * While true, getProp, setProp, getVisibleProps and getVisiblePropListOfValues use the
     * new-object behaviour instead of the superclass's.
     */
    boolean m_newObject = true;
    boolean debug;


    public NewAccessCtrlPoint(Root parent, AccessCtrlPoints defPC)
    {
         super (parent, null, null, null, false, defPC);

         m_bInitializing = false;

         debug = Root.debugAccessItemEntry;
         if (debug)
            setDebug(true);
    }


    public void registerMessages() 
    {
        super.registerMessages();

        registerProp(PR_DN_WRITABLE,
                         LDAPLang.getStrDnPlbl1(),
                         LDAPLang.getStrDnPdsc()
                         );
    }


	public Object getProp(int id)
	    throws PropertyException 
	{
		if (!m_newObject)
			return super.getProp(id);
			
		switch (id)
		{
		case PR_HELP_TOPIC:
			return "new_access_control_point";
           	
        case PR_DISPLAY_NAME:
            return null;

        case PR_COMMAND_LIST:
        	if (m_newObject)
            	return null;

        // component flags of the super class with the ACI flags added
        case PR_GRID_VIEW_STATUS:
			// Adds two flag bits to the superclass flags, or uses them alone when the superclass
			// returns null. For example, 0x4 becomes 0x100804.
			Integer acId = (Integer)super.getProp(id);
			if (acId != null)
                return new Integer(acId.intValue() | 0x100000 | 0x800);
            else
            	return new Integer(0x100000 | 0x800);

        case PR_MAIN_BUTTON_STATUS:
            return new Integer(12);

        case PR_DN_WRITABLE:
            return m_dn;

		case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
    
        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();
    
        case PR_EDITOR_TITLE:
			// Once a DN is set, the title adds the create-like label and that DN.
			if (m_dn != null)
				return LDAPLang.getStrEditorTitle15() + ": " +
				LDAPLang.getStrCreateLikeLabel() + " " + m_dn;
			else
				return LDAPLang.getStrEditorTitle15();

        default:
            return super.getProp(id);
		}
    }


    public String getPropName(int id)
    {
	    String name = super.getPropName(id);
	    if (name == null) {
	    	// This label is used only when the superclass has no name for the prop.
	    	if (id == PR_DN_WRITABLE)
	    		return "Path To Entry ";
	    		
	    }	
	    return name;    
    }


	public void setProp(int id, Object value)
	    throws PropertyException 
	{
		if (!m_newObject)
		{
			super.setProp(id, value);
			return;
		}

		String val;
		int index;

		switch ( id ) {

		// Cancel and revert are ignored while the point is new.
		case PR_EDITOR_CANCEL:
		case PR_EDITOR_REVERT:
			break;
			
		case PR_DN_WRITABLE:
			val = (String)value;
			if (val != null && val.length() > 0) {
				// The duplicate test runs before verifyDN, so a DN already in the container is
				// refused before it is verified.
				if (doesExist(val))
					throw new PropertyException(LDAPLang.getStrDuplicateAcp());
				verifyDN(val);
				setDn(val);
				
				// PR_NAME is set to the text before the index Root.indexOf_DN returns. When that
				// index is 0 or less, the whole DN is used.
				index = Root.indexOf_DN(m_dn, ",");
				if (index > 0) 	val = m_dn.substring(0,index);
				else val = m_dn;
				setProp(PR_NAME, val);
			}
			break;	

		    default:
		        super.setProp(id, value);
		}
		return;
	}


	public void saveChanges(int flags) 
	    throws SaveChangeException 
	{
		super.saveChanges(flags);

        // A point with no structure or attribute children is not added to the container and stays
        // new, so a later save can add it.
        if ( (m_structList!=null && m_structList.countChildren()>0) ||
        	 (m_attrList!=null && m_attrList.countChildren()>0) ) {

        	// Stops a later save from adding the same point a second time.
        	if (!m_newObject) return;

	    	m_newObject = false;
	    	m_container.addChildUnique(this);
	    	m_container.update();
		}
	}
	
	boolean doesExist(String dn) throws PropertyException
	{
		// Both sides are trimmed and compared ignoring case, so " CN=X " matches "cn=x".
		dn = dn.trim();
		String child;
		int count = m_container.countChildren();
		
		for (int i = 0;i < count;i++)
		{
			child = ((AccessCtrlPoint)(m_container.nthChild(i))).getDn().trim();
			if (child.equalsIgnoreCase(dn))
				return true;
		}
		return false;
	}


public int[] getVisibleProps()
{
    if (!m_newObject)
        return super.getVisibleProps();

    int[] visibleProps =
    { 
        PR_DN_WRITABLE
    };

    return visibleProps;
}


    public Object[] getVisiblePropListOfValues()
    {
        if (!m_newObject)
            return super.getVisiblePropListOfValues();

        return new Object[] {new EntrySelector(m_parent)};
    }

}
