package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * MatchingRule represents an OID that defines how values of a given syntax
 * are compared.
 */
public class MatchingRule extends SchemaObject
{

    /**
     * Register messages.
     */
    public void registerMessages()
    {
        super.registerMessages();

        registerProp(PR_NAME,
                     LDAPLang.getStrDisplayNamePlbl(),
                     LDAPLang.getStrNamePdsc2());
        registerProp(PR_OID,
                     LDAPLang.getStrOidPlbl(),
                     LDAPLang.getStrOidPdsc());
        registerProp(PR_SYNTAX,
                     LDAPLang.getStrSyntaxPlbl(),
                     LDAPLang.getStrSyntaxPdsc());
    }

    /**
     * Constructor.
     */
    public MatchingRule()
    {
    }

    /**
     * Constructor with parameters.
     *
     * @param definition Matching rule definition.
     * @param cursor Parse cursor.
     * @param subSchema Parent.
     */
    public MatchingRule(String definition, int[] cursor, SubSchema subSchema)
    {
        super(definition, cursor, subSchema);
        m_subSchema = subSchema;
    }

    /**
     * Save changes to the parent Section.
     */
    public void saveChanges(int mod) throws SaveChangeException
    {
        // Saving one matching rule saves all matching rules of the subschema.
        m_subSchema.saveMatchingRules();
    }

    /**
     * Get a property.
     *
     * @param id Property ID.
     * @return Property value.
     */
    public Object getProp(int id) throws PropertyException
    {
        switch (id)
        {
            case 1638408:
                return "images/syntax.gif";

            case PR_EDITOR_TITLE:
                return LDAPLang.getStrDisplayName7();

            case PR_HELP_TOPIC:
                return "schmamngmntmatchrule";

            case PR_VISIBLE_PROPERTY_LIST:
                // Display order: name, OID, then syntax.
                return new int[] {PR_NAME, PR_OID, PR_SYNTAX};

            case PR_ACCESS:
                return new Integer(1);

            default:
                return super.getProp(id);
        }
    }
} // MatchingRule
