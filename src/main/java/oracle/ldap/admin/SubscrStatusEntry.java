package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * SubscrStatusEntry represents the subscriber details retrieved from
 * by performing a search in replication supplier nodes under 
 * "cn=changelog subscriber,cn=oracle internet directory" container.
 */
class SubscrStatusEntry extends ProcBase
{

    // property IDs
    static final int PR_SUPPLIER	= 1454336;
    static final int PR_CONSUMER	= 1454337;
    static final int PR_LAST_CHGNUM	= 1454338;
    static final int PR_DISABLED	= 1454339;
    
    // current replication nodes name
    String 		m_supplier = null;
    
    // subscriber replication node name
    String 		m_consumer = null;
    
    // last applied change number
    String     		m_lastChgnumber = null;

    // corresponds to attr orclsubscriberdisable
    boolean		m_disable = true;

    /**
     * Constructor.
     */
    public SubscrStatusEntry()
    {
	// Sample-child constructor: registers the same four properties but has no parent and no
	// attributes.
	registerProp(PR_SUPPLIER, LDAPLang.getStrSupplier(), "");
	registerProp(PR_CONSUMER, LDAPLang.getStrConnector(), "");
	registerProp(PR_LAST_CHGNUM, LDAPLang.getStrLastAppldChg(), "");
	registerProp(PR_DISABLED, LDAPLang.getStrDisable(), "");
    }

    /**
     * Constructor
     * 
     * @param parent Parent.
     * @param agent Subscriber name used when the attributes give none.
     * @param attrs Entry attributes.
     */
    public SubscrStatusEntry(Root parent, String agent, Object [] attrs)
    {
	super(parent, null, null, null);
	m_attrs = attrs;
	registerProp(PR_SUPPLIER, LDAPLang.getStrSupplier(), "");
	registerProp(PR_CONSUMER, LDAPLang.getStrConnector(), "");
	registerProp(PR_LAST_CHGNUM, LDAPLang.getStrLastAppldChg(), "");
	registerProp(PR_DISABLED, LDAPLang.getStrDisable(), "");

	// Parsing runs first so the agent name is only a fallback. parseAttributes never assigns
	// m_consumer, so this always takes agent.
	parseAttributes();
	if ( m_consumer == null )
	    m_consumer = agent;
    }

    /**
     * Parses changelogsubscriber entry attributes
     */
    public void parseAttributes()
    {
	// Attribute names are matched case-insensitively, and only the first value of each is used.
	if (m_attrs != null)
	    for (int i = 0; i < m_attrs.length; i++)
	    {
		String attrName = m_parent.
		    m_serverAccess.getType(m_attrs[i]);
		String[] attrVal = m_parent.
		    m_serverAccess.getValues(m_attrs[i]);
		
		if( attrName.equalsIgnoreCase("orcllastappliedchangenumber") )
		{
		    m_lastChgnumber = attrVal[0];
		}
		else if( attrName.equalsIgnoreCase("orclsubscriberdisable") )
		{
		    // A value of "0" means enabled and sets m_disable to false; any other value sets it true.
		    if ( attrVal[0].equalsIgnoreCase("0") )
		    {
			m_disable = false;
		    }
		    else
		    {
		    	m_disable = true;
		    }
		}
	}

	// Set even when there are no attributes, so every entry names the local node as supplier.
	m_supplier = m_parent.getLocalReplicaNode() ;
    }

    /**
     * Get a property.
     * 
     * @param id Property ID.
     */
    public Object getProp(int id) throws PropertyException
    {
	Object ret;
        switch (id)
	{
            case PR_SUPPLIER:
                ret = m_supplier;
                break;

            case PR_CONSUMER:
                ret = m_consumer;
                break;

	    case PR_LAST_CHGNUM:
		ret = m_lastChgnumber;
		break;

	    case PR_DISABLED:
		ret = new Boolean(m_disable);
		break;
		
	    // the following lines are needed to override the input attrs
	    case PR_EDITOR: 
	    // These ids return null instead of the inherited value.
	    case PR_COMMAND_LIST:
                ret = null;
                break;

            default:
                ret = super.getProp(id);
        }
        return ret;
    }
    
} // SubscrStatusEntry
