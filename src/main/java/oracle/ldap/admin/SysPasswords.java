package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * SysPasswords manages the values of passwords set on
 * system objects.
 */
class SysPasswords extends AdminProp
{

    /**
     * Register messages.
     */
    public void registerMessages()
    {
        super.registerMessages();
    }

    /**
     * Constructor.
     * 
     * @param parent Parent.
     * @param entry Entry.
     * @param properties The properties.
     * @param propIds Property IDs.
     * @param vals Values.
     * @param hasListOfValues List of values.
     */
    public SysPasswords(Root parent, Entry entry, String[] properties, 
	int[] propIds, String[] vals, boolean[] hasListOfValues)
    {
        m_entry = entry;
	m_attrs = properties;
	m_propIds = propIds;
	m_vals = vals;

	// backup these values
	updateBackup();
	EntrySelector es = new EntrySelector(parent);
	
	for (int i = 0; i < m_propIds.length; i++)
	{
	    // Properties are registered only for non-null values. Failures while setting them are
	    // ignored.
	    if( m_vals[i] != null )
	    {
		registerProp(m_propIds[i], properties[i], 
			LDAPLang.getStrEmptyString());
		if( hasListOfValues[i] )
                    registerPropListOfValues(m_propIds[i], es);
		try
		{
                    setProp(m_propIds[i], m_vals[i]);
		}
		catch(PropertyException e) {}
	    }
        }
    }

    /**
     * Update backup copy to revert when cancelled.
     */
    public void updateBackup()
    {
        m_backupVals = new String[m_vals.length];
        for (int i = 0; i < m_vals.length; i++)
            m_backupVals[i] = m_vals[i];
    }

    /**
     * Notifies if the Editor is cancelled.
     * 
     * @param isCancel Flag indicating if Editor is cancelled or not.
     * <UL>
     * <LI>TRUE = The Editor is cancelled.
     * <LI>FALSE = The Editor is not cancelled.
     * </UL>
     */
    public void editorCancel(boolean isCancel)
    {
        m_vals = m_backupVals.clone();

        if (isCancel)
	{
	    try
	    {
                sendAdminPropertyChangeEvents(
			(int[])getProp(PR_VISIBLE_PROPERTY_LIST), null);
            }
	    catch (Exception e) {}
	}
    }

    /* Initialize properties using inherited member function and then 
     * set up the state property.
     */
    public void initProps() throws PropertyException
    {
	super.initProps();
	setProp(PR_GRID_VIEW_STATUS, new Integer(2048));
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
            case PR_DISPLAY_NAME:
                ret = LDAPLang.getStrSystemPasswords();
                break;

            case 1638408:
                ret = "images/msroles.gif";
                break;

            case PR_HELP_TOPIC:
                ret = "passwords";
                break;

            case PR_HELP_BASE_FILE_NAME:
		ret = RootList.getHelpBaseFileName();
                break;

            case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
                ret = new Integer(70);
                break;

	    case PR_GRID_VIEW_STATUS:
		ret = new Integer(1048576);
		break;
	
	    case PR_STATUS:
                ret = new Integer(8196);
                break;

            default:
                ret = super.getProp(id);
                break;
        }
        return(ret);
    }


    /**
     * Set a property.
     * 
     * @param id Property ID.
     * @param value Property value.
     */
    public void setProp(int id, Object value) throws PropertyException
    {
	if (m_propIds != null && m_propIds.length != 0)
	{
	    for (int i = 0; i < m_propIds.length; i++)
	    {
		// Every index holding this id is updated, not just the first.
		if (id == m_propIds[i])
		{
		    m_vals[i] = (String)value;
		}
	    }
	}
	super.setProp(id, value);
    }

    /**
     * Update sys password.
     */
    public void update() throws PropertyException
    {
        // Only values that differ from the backup are written to the entry.
        for (int i = 0; i < m_vals.length; i++)
            if (!m_vals[i].equals(m_backupVals[i]))
                m_entry.setProp(m_propIds[i], m_vals[i]);
    }

    /**
     * Save changes to the parent Section.
     */
    public void saveChanges(int mod) throws SaveChangeException
    {
	try {
	    // The order is update, save the entry, then refresh the backup.
	    update();
	    m_entry.saveChanges(mod);
	    // update password backup after saving LDEs
	    updateBackup();
	} catch (Exception e) {
	    // Revert password backup
	    m_vals = new String[m_backupVals.length];
	    // On failure m_vals is rebuilt as copies of the backup before the error is rethrown as a
	    // SaveChangeException.
	    for (int i = 0; i < m_vals.length; i++)
		m_vals[i] = new String(m_backupVals[i]);

	    throw new SaveChangeException(e);
	}
	
	// Perform backup after successfully saving
    	m_backupVals = new String[m_vals.length];
    	for (int i = 0; i < m_vals.length; i++)
   	    m_backupVals[i] = new String(m_vals[i]);
    }

    /**
     * Cleanup vars.
     */
    public void cleanup()
    {
	// m_propIds is left in place; the other arrays and the entry are released.
	m_entry = null;
	m_attrs = null;
	m_vals = null;
	m_backupVals = null;
    }

    Entry		m_entry;  // original entry object
    String[]		m_attrs;
    int[] 		m_propIds;
    String[]		m_vals;
    String[]		m_backupVals;
} // SysPasswords
