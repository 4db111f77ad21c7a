/*
 * Builds a new purge configuration entry in the admin editor and adds it to the directory under
 * cn=purgeconfig,cn=subconfigsubentry. The constructor runs parseAttributes and replaces
 * PR_ENTRY_NAME with PR_NEW_ENTRY_NAME, which registerMessages registers. getDn and getAttributes
 * turn the editor's props into the entry's DN and attribute list. saveChanges runs validate,
 * passes the object to m_parent.addEntry, refreshes the holder and clears isNewObject, after which
 * getProp defers fully to the superclass.
 */
package oracle.ldap.admin;

import java.util.Vector;

import javax.naming.ldap.Rdn;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class NewGarbageColl extends GarbageColl
    implements INewEntry
{

    /**
     * Prop id for the typed entry name. It becomes the cn value in the DN and in the attributes.
     */
    final static int PR_NEW_ENTRY_NAME = 1064961;

    /**
     * Stays true until saveChanges adds the entry. While it is true, getProp supplies the
     * new-entry title and an empty command list.
     */
    boolean isNewObject = true; 
    
    public NewGarbageColl(Root parent, GarbageColls holder)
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
                     LDAPLang.getStrGarbageCollEntryName(),
                     LDAPLang.getStrGarbageCollEntryName());
}

    public Object getProp(int id)
        throws PropertyException
    {
        if (!isNewObject)
            return super.getProp(id);

        switch(id)
        {
            case PR_EDITOR_TITLE:
                    return LDAPLang.getStrNewGarbageColl();

            case PR_COMMAND_LIST:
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


            // Each attribute's prop id is looked up, but no value is set. An exception from a
            // lookup goes to unexpectedException.
            for (int i = 0; i < NewGarbageColl.garbagecollattrs.length; i++) {
                    String itemName = NewGarbageColl.garbagecollattrs[i];
                    Integer intId = m_parent.getAttrPropId(itemName);
                    int id = intId.intValue();
            }
        }
        catch (Exception exp) { unexpectedException(exp); }
    }


	public Object[] getAttributes() 
	{
    	try 
    	{
        	Vector vec = new Vector();
            // objectClass is always first. Each listed attribute follows only if it has a value.
            vec.addElement(m_parent.m_serverAccess.createAttribute("objectClass", GarbageColl.GARBAGECOLL_OBJECTCLASSES));
            
            for (int i = 0; i < GarbageColl.garbagecollattrs.length; i++) {
            	Integer intId = m_parent.getAttrPropId(GarbageColl.garbagecollattrs[i]);
            	int id = intId.intValue();
            	// Array props are sent only when non-empty. Single props are sent whenever they
            	// are non-null, including an empty string.
            	if (AdminProp.isPropArray(id)) {
                	String[] valArray = (String[])getProp(id);
                    if (valArray != null && valArray.length > 0) {
                    	vec.addElement( m_parent.m_serverAccess.createAttribute
                                (GarbageColl.garbagecollattrs[i], valArray) );
                    }
                } else {
                	String value = (String)getProp(id);
                    if (value != null) {
                    	vec.addElement( m_parent.m_serverAccess.createAttribute
                                (GarbageColl.garbagecollattrs[i], value) );
                    }
                }
            } 
              		      	
			// The cn comes from the typed entry name.
			String str = (String)getProp(PR_NEW_ENTRY_NAME);
            if (str != null)
            {
    	        vec.addElement( m_parent.m_serverAccess.createAttribute
        	        ("cn", str) );
            }
                      	
            int size = vec.size();
            // The vector is copied into an array made by server access. On any exception, null is
            // returned after unexpectedException.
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
            // Escapes DN special characters. For example, the name daily gives
            // cn=daily,cn=purgeconfig,cn=subconfigsubentry, and a,b becomes a\,b.
            if (entryName != null)
                entryName = Rdn.escapeValue(entryName);
            return "cn=" + entryName + "," + "cn=purgeconfig,cn=subconfigsubentry";
        }
        catch (Exception exp) { unexpectedException(exp); }

        return null;
    }


	/**
	 * Save is refused when orclpurgebase is null or empty, or when the entry name is null or
	 * empty. Each pass of the loop checks that same prop. If garbagecollattrs is empty, only the
	 * name is checked.
	 */
	void validate() throws SaveChangeException 
	{
		String str = null;		

		int j = 0; 		
		
		for(j=0;j<NewGarbageColl.garbagecollattrs.length;j++) {

        Integer intId = m_parent.getAttrPropId("orclpurgebase");
        int id = intId.intValue();
        Object OrclVal = null;
        try
        		{ 
                    OrclVal = getProp(id);
        }
        catch (Exception e1) {unexpectedException(e1);}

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
		// validate runs even when the entry is no longer new.
		validate();
		if (isNewObject)
		{			
		    // A false result from addEntry fails the save with the parent's error message, and the
		    // entry stays new.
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
