package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Syntax represents an OID that defines the matching and assertion values for
 * a specific type of directory object.
 */
public class Syntax extends SchemaObject
{

    /**
     * Register messages.
     */
    public void registerMessages()
    {
        super.registerMessages();
        
        registerProp(PR_OID, 
                     LDAPLang.getStrOidPlbl(),
                     LDAPLang.getStrOidPdsc());
        registerProp(PR_NAME, 
                     LDAPLang.getStrDescPlbl(), 
                     LDAPLang.getStrNamePdsc2());
    }
    
    /**
     * Constructor.
     */
    public Syntax()
    {
    }

    /**
     * Constructor with parameters.
     * 
     * @param oid Syntax OID.
     * @param descs Syntax descriptions.
     * @param subSchema Parent.
     */
    public Syntax(String oid, int[] descs, SubSchema subSchema)
    {
        super(oid, descs, subSchema);
	// Set again here so saveChanges and setProp always reach this subschema.
	m_subSchema = subSchema;
    }

    /**
     * Save changes to the parent Section.
     */
    public void saveChanges(int mod) throws SaveChangeException
    {
	// The mod flag is ignored. Saving one syntax saves all syntaxes of the subschema.
	m_subSchema.saveSyntaxes();
    }

    /**
     * Get a property.
     * 
     * @param id Property ID.
     * @return Property value.
     */
    public Object getProp(int id) throws PropertyException
    {
        Object ret;
        switch (id)
	{
            case 1638408:
                ret = "images/syntax.gif";
                break;

            case PR_EDITOR_TITLE:
                ret = LDAPLang.getStrSyntaxPlbl();
                break;

            case PR_HELP_TOPIC:
                ret = "schmamngmntsyntax";
                break;

            case PR_NAME:
                // the description is read from the inherited property
                id = PR_DESC;
                ret = super.getProp(id);
                break;

            case PR_VISIBLE_PROPERTY_LIST:
                // Display order: description first, then OID.
                ret = new int[] {PR_NAME, PR_OID} ;
                break;

	    case PR_ACCESS:
	        ret = new Integer(1);
                break;

            default:
                ret = super.getProp(id);
                break;
        }
        return(ret);
    }
    
    private boolean m_dnSyntaxId = false;
    private boolean m_directoryStringSyntaxId= false;

    /**
     * Set a property.
     * 
     * @param id Property ID.
     * @param value Property value.
     */
    public void setProp(int id, Object value) throws PropertyException
    {
        switch (id)
	{
	    case PR_DESC:
            case PR_NAME:
		// Both matches are case-insensitive and a null value matches neither. Once set, these
		// flags are never cleared.
		if ("DN".equalsIgnoreCase(((String)value)))
		{
		    m_dnSyntaxId = true;
		    m_subSchema.rememberDNSyntaxId(this);
		}
		if ("Directory String".equalsIgnoreCase(((String)value)))
		{
		    m_directoryStringSyntaxId = true;
		    m_subSchema.rememberDirectoryStringSyntaxId(this);
		}
		break;
	    case PR_OID:
		m_syntaxId = (String)value;
                break;
	    default:
		break;
	}			
	// Every id, recognised or not, is still passed on to the superclass.
	super.setProp(id, value);
    }
    
    public boolean isDNSyntaxId()
    {
	return m_dnSyntaxId;
    }

    public boolean isDirectoryStringSyntaxId()
    {
	return m_directoryStringSyntaxId;
    }

    public String getSyntaxId()
    {
	return m_syntaxId;
    }

    String m_syntaxId;
} // Syntax
