/*
 * Builds a new attribute-uniqueness entry in the admin editor and adds it to the directory. The
 * constructor fills defaults through parseAttributes and replaces PR_ENTRY_NAME with
 * PR_NEW_ENTRY_NAME, which registerMessages registers. getDn and getAttributes turn the editor's
 * props into the new entry's DN and attribute list. saveChanges runs validate, passes the object
 * to m_parent.addEntry and refreshes the holder. It then clears isNewObject, so getProp stops
 * supplying the new-entry title, help topic and empty command list.
 */
package oracle.ldap.admin;

import java.util.Vector;

import javax.naming.ldap.Rdn;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class NewAUConstraint extends AUConstraint
    implements INewEntry
{

    /**
     * Prop id for the name the user types. It becomes the cn value in both getDn and
     * getAttributes.
     */
    final static int PR_NEW_ENTRY_NAME = 1064961;
    /**
     * Parent under which getDn places every new uniqueness entry, after the escaped cn.
     */
    final static String AUCONST_PARENT_DN = "cn=unique,cn=common,cn=products,cn=oraclecontext";   

    /**
     * Stays true until saveChanges has added the entry. While it is true, getProp answers the
     * title, help topic and command list itself.
     */
    boolean isNewObject = true; 
    
    public NewAUConstraint(Root parent, AUConstraints holder)
    {
         // m_parent has to be set before parseAttributes, because that method looks up prop ids
         // through it.
         m_parent = parent;
         m_holder = holder;        
         parseAttributes();
         unregisterProp(PR_ENTRY_NAME);
    }

    public void registerMessages() 
    {
        super.registerMessages();

        registerProp(PR_NEW_ENTRY_NAME,
                     LDAPLang.getStrAUConstraintEntryName(),
                     LDAPLang.getStrAUConstraintEntryName());
}

    public Object getProp(int id)
        throws PropertyException
    {
        if (!isNewObject)
            return super.getProp(id);

        switch(id)
        {
            case PR_EDITOR_TITLE:
                return LDAPLang.getStrNewAUConstraint();

            case PR_HELP_TOPIC:
                return "ods_Creating_an_Attribute_Uniqueness_Entry";

            case PR_COMMAND_LIST:
                // A null command list means no commands are offered for an entry that does not
                // exist yet.
                return null;

            default:
                return super.getProp(id);
        }
    }

    public void setProp(int id, Object value)
        throws PropertyException
    {
        super.setProp(id, value);
    }

    public IAdminProp doCommand(IAdminProp prop)
        throws PropertyException
    {
        return null;
    }


    public void parseAttributes()
    {  
    	super.parseAttributes(null);
        try 
        { 


            // Only orcluniquescope gets a value here: the first scope in scopeMap. The other
            // attributes keep what parseAttributes(null) left.
            for (int i = 0; i < NewAUConstraint.auconstraintattrs.length; i++) {
                    String itemName = NewAUConstraint.auconstraintattrs[i];
                    Integer intId = m_parent.getAttrPropId(itemName);
                    int id = intId.intValue();
                    // a new entry starts with the first scope
                    if (itemName.equalsIgnoreCase("orcluniquescope"))
                    {
                    	setProp(id, NewAUConstraint.scopeMap[0][0]);
                    }
            }
        }
        catch (Exception exp) { unexpectedException(exp); }
    }


	public Object[] getAttributes() 
	{
    	try 
    	{
        	Vector vec = new Vector();
            // objectClass is always the first attribute. Each listed attribute follows only if it
            // has a value.
            vec.addElement(m_parent.m_serverAccess.createAttribute("objectClass", NewAUConstraint.AUCONSTRAINT_OBJECTCLASSES));
            
            for (int i = 0; i < NewAUConstraint.auconstraintattrs.length; i++) {
            	Integer intId = m_parent.getAttrPropId(NewAUConstraint.auconstraintattrs[i]);
            	int id = intId.intValue();
            	// Array props are sent only when non-empty. Single props are sent whenever they
            	// are non-null, so an empty string still produces an attribute.
            	if (AdminProp.isPropArray(id)) {
                	String[] valArray = (String[])getProp(id);
                    if (valArray != null && valArray.length > 0) {
                    	vec.addElement( m_parent.m_serverAccess.createAttribute
                                (NewAUConstraint.auconstraintattrs[i], valArray) );
                    }
                } else {
                	String value = (String)getProp(id);
                    if (value != null) {
                    	vec.addElement( m_parent.m_serverAccess.createAttribute
                                (NewAUConstraint.auconstraintattrs[i], value) );
                    }
                }
            } 
              		      	
			// The cn comes from the typed entry name, not from the attribute list.
			String str = (String)getProp(PR_NEW_ENTRY_NAME);
            if (str != null)
            {
    	        vec.addElement( m_parent.m_serverAccess.createAttribute
        	        ("cn", str) );
            }
                      	
            int size = vec.size();
            // The vector is copied into an array made by server access. Any exception along the
            // way goes to unexpectedException, and the method returns null.
            Object[] attrs = m_parent.m_serverAccess.createAttributeArray(size);
            for (int i = 0; i < size; i++)
            {
                attrs[i] = vec.elementAt(i);
            }
            return attrs; 
        }
        catch (Exception exp) { unexpectedException(exp); }
		return null;
	}


    public String getDn()
    {
        try 
        { 	           
            String entryName = (String)getProp(PR_NEW_ENTRY_NAME);
            if (entryName != null)
                entryName = Rdn.escapeValue(entryName);
            return "cn=" + entryName + "," + AUCONST_PARENT_DN;
        }
        catch (Exception exp) { unexpectedException(exp); }

        return null;
    }


	void validate() throws SaveChangeException 
	{
		String str = null;		

		int j = 0; 		
		
		// Each pass checks the same orcluniqueattrname prop, so the list length only decides
		// whether that check runs at all.
		for(j=0;j<NewAUConstraint.auconstraintattrs.length;j++) {

        Integer intId = m_parent.getAttrPropId("orcluniqueattrname");
        int id = intId.intValue();
        Object OrclVal = null;
        try
        		{ 
                    OrclVal = getProp(id);
        }
        catch (Exception e1) {unexpectedException(e1);}

        // A null value and an empty string both count as missing.
        if (OrclVal == null || ( OrclVal instanceof String && ((String)OrclVal).length() == 0 ))
   			throw new SaveChangeException(LDAPLang.getStrMustPropIsRequired());			
		}

		str = null;
        try		{ str = (String)getProp(PR_NEW_ENTRY_NAME); }
        catch (Exception e1) { unexpectedException(e1);}

        if (str == null || str.length() == 0)
   			throw new SaveChangeException(LDAPLang.getStrMustPropIsRequired());

			
	}


    public void saveChanges(int flags)
        throws SaveChangeException
    {
		// validate runs before the isNewObject test, so a save on an already added entry is still
		// validated.
		validate();
		if (isNewObject)
		{			
		    if (!m_parent.addEntry(this))
		        	throw new SaveChangeException(m_parent.getErrorMessage());

        		try {
           		// Refreshes the holder so it can show the new entry. A failure is reported but
           		// does not undo the add.
           		m_holder.refresh(); 
           	}
   			catch (Exception exp) { unexpectedException(exp); }   			

    		// From here on, getProp defers entirely to the superclass.
    		isNewObject = false;
    }    	
    }


    public void cleanup()
    {
    		super.cleanup();
    }
}
