/*
 * Represents a single password verifier profile entry as a directory Entry node. The constructor
 * passes the raw search attributes to parseAttributes. That method turns OID-named types into
 * schema names, registers and sets one property per attribute, and notes which names from
 * allVerifierAttrs appeared; each missing name is then registered with no value, so each verifier
 * shows that full set of fields. getProp supplies the display name, DN, help, icon, one tab view
 * and one Refresh command, and refresh re-reads the entry from the server by its DN.
 * validAttributePropId accepts only property ids whose attribute name is in allVerifierAttrs.
 */
package oracle.ldap.admin;

import java.util.Locale;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class PwdVerifier extends Entry
{
    /**
     * Property ids registered in registerMessages for the path and entry columns; getProp answers
     * them from m_dn and m_displayname.
     */
    static final int PR_PWD_VERIFIER_DN = 1454081;
    static final int PR_PWD_VERIFIER_NAME = 1454082;
    static final int PR_OWNER = 1454083;
    static final int PR_PARAMS_AUTH_PWD = 1454084;
    static final int PR_PARAMS_ORCL_PWD = 1454085;
    /**
     * Stays null for the sample child built by the no-argument constructor, which changes the
     * PR_STATUS answer.
     */
    String m_displayname = null;

    public PwdVerifier()
    {
        super();
    }

    /**
     * m_displayname is set before parseAttributes runs, and m_bInitializing is cleared only after
     * all attributes have been parsed and set.
     */
    public PwdVerifier(Root parent, String dn, String name, Object[] attrs)
    {
        super(parent, null, dn, attrs, false);
        m_displayname = name;
        parseAttributes(attrs);
        m_bInitializing = false;
        // this is any way null, so we don't want count it in.
        unregisterProp(m_parent.getAttrPropId("dn"));
    }

    public void registerMessages()
    {
        super.registerMessages();
        registerProp(PR_PWD_VERIFIER_DN, 
                     LDAPLang.getStrPwdVerifierPath(),
                     LDAPLang.getStrPwdVerifierPath());
        registerProp(PR_PWD_VERIFIER_NAME, 
                     LDAPLang.getStrPwdVerifierEntry(),
                     LDAPLang.getStrPwdVerifierEntry());
    }

    public void initProps() throws PropertyException
    {
        setProp(PR_STATUS, 
                 Integer.valueOf(16));
        setProp(PR_GRID_VIEW_STATUS, 
                 Integer.valueOf(2048));
    }


    public Object getProp(int propId) throws PropertyException
    {
        switch (propId) {
            case PR_HELP_TOPIC:
            return "passwdverifier";

            case PR_STATUS:
            // An entry with no display name, such as the sample child, reports 32*256; a named
            // entry reports 16*256.
            if (m_displayname == null)
                return new Integer(32*256);
            else
                return new Integer(16*256);
       

            case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
            
            case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();

	    case PR_PWD_VERIFIER_DN:
	        return m_dn;
            
            case PR_DISPLAY_NAME:
	    case PR_PWD_VERIFIER_NAME:
            return m_displayname;

            case PR_TAB_OBJ_LIST:	      
            IAdminProp[] childTypes = new IAdminProp[1];
	    int tCount = 0;
	    // The single tab's label width comes from extraLabelSize, which the static block computes
	    // from the locale.
	    childTypes[tCount] = new AdminPropView(this, new int[] 
            {
		  PR_DISPLAY_NAME,
                  PR_STATUS,
                  PR_GRID_VIEW_EXTRA_LABEL_SIZE,
                  PR_COMMAND_LIST

	        },
                new Object[]
	        {
		    LDAPLang.getStrPwdVerifierProfile(),
                    new Integer(32*256),
                    new Integer(extraLabelSize),
		    null
                }
            );

	    return childTypes;

	    case PR_COMMAND_LIST:
	    IAdminProp[] cmdRef = new IAdminProp[1];
	    tCount = 0;
	    cmdRef[tCount++] = new CommandProp(this, -5,
			LDAPLang.getStrCmdRefresh(),
			LDAPLang.getStrCmdPwdVerifierRefresh2()+"...",
			"images/refresh.gif");
	    cmdRef[tCount - 1].setProp(PR_CMD_STATUS, 
			new Integer(4));
	    return cmdRef;

	    case PR_EDITOR_TITLE:
	    return LDAPLang.getStrPwdVerifierMgmt();

	    case 1638408:
	    return "images/pwdver.gif";

	    default:
	    return super.getProp(propId);
	}
    }

    public void setProp(int propId, Object value) throws PropertyException
    {
        super.setProp(propId, value);
    }

    public IAdminProp doCommand(IAdminProp adminProp)
			throws PropertyException
    {
    	// As in the list node, only -5 is handled; other ids return null.
    	int cmd = ((Integer)(adminProp.getProp(
			PR_CMD_ID))).intValue();

    	switch (cmd)
    	{
            case -5:
            refresh(adminProp);
            return null;

    	}

    	return null;
    }

    /**
     * Returns true only when the property id maps, directly or after one adjustment, to an
     * attribute named in allVerifierAttrs.
     */
    public boolean validAttributePropId(Integer propId_)
    {
	String name;
	name = m_parent.getPropIdAttr(propId_);
	if (name == null)
	{
            int adjPropId;
            // & binds tighter than |, so the bits 0x10100000 are cleared and 0x00D00000 is set;
            // for example 0x10000001 becomes 0x00D00001.
            adjPropId = propId_.intValue() & 0xEFEFFFFF | 0xD00000;
            propId_ = new Integer(adjPropId);
	    name = m_parent.getPropIdAttr(propId_);
	}

	if (name == null)
	{
	    return false;
	}

	// A name starting with a digit is treated as an OID and swapped for its schema name; if the
	// lookup throws, the OID name is kept.
	if (Character.isDigit(name.charAt(0)))
	{
	    Attribute atrType=m_parent.findAttributeType(SchemaObject.PR_OID, name);
	    if (atrType != null)
	    {
	        try
	        {
	            name = atrType.getName();
	        }
	        catch(Exception e)
	        {
	        }
	    }
	}

	if (name == null)
	{
	    return false;
	}

	// Matching here is exact and case-insensitive, unlike the substring match in parseAttributes.
	for (int i = 0 ; i < allVerifierAttrs.length; i++)
	{
	    if (name.toLowerCase().equalsIgnoreCase(allVerifierAttrs[i]))
	    return true;
	}

	return false;
    }


    /**
     * parseAttributes records positions in this array, so its order defines the indexes kept in
     * supportedAttrs.
     */
    static String[] allVerifierAttrs =
    {
	"owner",
       	"displayname",
	"orclcommonverifierenable",
        "orclpwdverifierparams;orclpasswordverifier",
        "orclpwdverifierparams;authpassword"
    };

    static int extraLabelSize = 0;

    /**
     * The default locale is lowercased first, so es_ES gives 300, pt_BR gives 200, and pt_PT or
     * en_US give 100.
     */
    static
    {
        String thisLocale = Locale.getDefault().toString().toLowerCase();

        if (thisLocale.startsWith("es"))
        {
            extraLabelSize = 300;
        } else if (thisLocale.startsWith("de") ||
               thisLocale.startsWith("it") ||
               thisLocale.startsWith("fr") ||
               thisLocale.startsWith("ja") ||
               thisLocale.startsWith("pt_br"))
        {
            extraLabelSize = 200;
        } else
        {
            extraLabelSize = 100;
        }
    }


    public void parseAttributes(Object[] rawAttrs)
    {
	boolean showProps = Root.debugPwdMgmt;

	debugMessageLn("parseAttributes() start...");

        Vector<Integer> supportedAttrs = new Vector<Integer>();

        if (rawAttrs != null)
        {
    	    for (int i = 0; i < rawAttrs.length; i++)
    	    {
                String type = m_parent.m_serverAccess.getType(rawAttrs[i]);
	
		// A type starting with a digit is resolved through the schema by OID; if no attribute is
		// found, the OID string is used as the type.
		if (Character.isDigit(type.charAt(0)))
		{
		    if (showProps) debugMessageLn("looking attribute by oid");
		    Attribute atrType = m_parent.findAttributeType(SchemaObject.PR_OID, type);
		    if (atrType != null)
		    {
			if (showProps) debugMessageLn("got attribute");
			try
			{
		    	    String attrName;
		    	    attrName = atrType.getName();
			    if (attrName != null)
			    {
				if (showProps) debugMessageLn("translated type=" + type + 
				    "to name=" + attrName);
			    	type = attrName;
			    }
			}
			catch(PropertyException e)
			{
		    	    unexpectedException(e);
			}
		    }
		}
		
		if (showProps) debugMessageLn("type='"+type+"'");

                int iPropId = m_parent.getAttrPropId(type).intValue();

		if (showProps) debugMessageLn("iPropId="+iPropId);

                // The overload below decides between an array value and a single value for this
                // attribute.
                parseAttributes(type, 
                        m_parent.m_serverAccess.getValues(rawAttrs[i]),
			iPropId);

	        // Substring match, so a type containing an array entry counts as present; an index may
	        // be added more than once, which is harmless because only its presence is checked.
	        for (int j = 0; j < allVerifierAttrs.length; j++)
  	        {
		    if (type.toLowerCase().indexOf(allVerifierAttrs[j]) >= 0)
	            {
		        supportedAttrs.addElement(new Integer(j));
	            }
	        }

            }
        }


	// now add a blank attribute for any unsupported verifier attribute.

	boolean found = false;
	// Each array name never seen in the search result is registered with no value, so the view
	// still lists it.
	for (int i = 0; i < allVerifierAttrs.length; i++)
	{
	    found = false;
	    for (int j = 0; j < supportedAttrs.size(); j++)
	    {
		int elem = (supportedAttrs.elementAt(j)).intValue();
		if (elem == i)
		{
		    found = true;
		    break;
		}
	    }

	    if (!found)
	    {
		int propId = m_parent.getAttrPropId(allVerifierAttrs[i]).intValue(); 
						
		registerProp(propId, allVerifierAttrs[i], allVerifierAttrs[i]);
	    }
	}
    }

    public void parseAttributes(String tag, String[] vals, int iPropId)
    {
        boolean showProps = Root.debugPwdMgmt;
        boolean debugVals = true;

        if (debugVals) 
            debugMessageLn("vals.length=" + vals.length);
         
        // Verifier params and any array property id keep every value, each cut at its first NUL
        // character.
        if (tag.toLowerCase().indexOf("orclpwdverifierparams") >= 0 ||
            AdminProp.isPropArray(iPropId))
        {
            // pwd verifier params are multi-valued
            if (debugVals) debugMessageLn("property id is for array value");

            try
            {
                String[] stringArr = new String[vals.length];
                for (int i = 0; i < vals.length; i++)
                {
                    if (debugVals)
                    {
                        // values may hold password verifiers, so they are not logged
                        debugMessageLn("\tval[" + i + "]='***'");
                    }
                    stringArr[i] = adaptString(vals[i]);
                }
		// cn and objectClass values are converted but never registered or set.
		if (tag.equalsIgnoreCase("cn"))
                {
                    return;
                }
		else
		if (tag.equalsIgnoreCase("objectClass"))
		{
		    return;
		}
                else
                {
    		    registerProp(iPropId, tag, tag);
                    setProp(iPropId, stringArr);
                }

            } catch (PropertyException e)
            {
                unexpectedException(e);
            }
        }
        else
        {
            if (debugVals) debugMessageLn("property id is not for array value");

	    if (tag.equalsIgnoreCase("objectClass")) 
	    { 
                // don't need to set the property
		return;
	    }

	    // Like objectClass, pwdpolicyentry is skipped without registering a property.
	    if (tag.equalsIgnoreCase("pwdpolicyentry")) 
	    { 
		return;
	    }
			
	    registerProp(iPropId, tag, tag);
	    try
	    {
    	        // Only the last value is kept; for example, values {"a", "b"} set "b".
    	        setProp(iPropId, adaptString(vals[vals.length-1]));
	    }
	    catch(PropertyException e)
	    {
                // ignored
	    }
        }

    }

    /**
     * For example, "abc" followed by a NUL character and "def" returns "abc"; a string with no NUL
     * is returned unchanged.
     */
    String adaptString(String s)
    {

	int pos;
    	if ((pos = s.indexOf((char)0)) != -1)
	{
	    // truncate it, there is a null char inside
	    return s.substring(0, pos);
	}
	else
	{
	    return s;
       	}
     }

    public void editorCancel(boolean update)
    {
        // When update is false, cancelling the editor does nothing.
        if (update) 
        {
            try  {
                
                // Re-announces every property id listed under PR_VISIBLE_PROPERTY_LIST with a null value. Any
                // failure is ignored.
                sendAdminPropertyChangeEvents(((int[])getProp(PR_VISIBLE_PROPERTY_LIST)), null);
            }
            catch (Exception ep) {
            }
            
        }
    }

    /**
     * Re-reads this entry by m_dn, passing itself to the server lookup. A non-empty error message
     * afterwards is only logged in debug mode and never thrown.
     */
    void loadPwdVerifier() throws PropertyException
    {
        boolean showDebugInfo = Root.debugPwdMgmt;

        m_parent.setErrorMessage("");

        try
        {
            m_parent.m_serverAccess.findObject(m_dn, null, this);
        }
        catch (Exception e)
        {
            if (showDebugInfo) debugMessageLn(e.getMessage());
            throw new PropertyException(e);
        }

        String lastErr = m_parent.getErrorMessage();
        if (!lastErr.equals("") && showDebugInfo)
            debugMessageLn(lastErr);
    }

    public void refresh(IAdminProp adminProp) throws PropertyException
    {
        ((CommandProp)adminProp).sendAdminPropertyChangeEvents(
                       PR_STATUS_MESSAGE, null);
	// The tree and table child lists are announced as null before the reload, and the "finish"
	// status follows only if loadPwdVerifier does not throw.
	sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
	sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, null);
	loadPwdVerifier();
        ((CommandProp)adminProp).sendAdminPropertyChangeEvents(
                       PR_STATUS_MESSAGE, "finish");
    }

    public void saveChanges(int how) throws SaveChangeException
    {
        super.saveChanges(how);
    }

    public void cleanup()
    {
    }


    /**
     * This method is to indicate if GUI should always use the display name
     * rather than dn to be used as the label for the node.
     *
     * @return true
     */
    public boolean alwaysUseDisplayName()
    {
        return true;
    }

    /**
     * Leaves the properties in their given order.
     * @param prop property Ids to sort
     */
    public void sortPropertiesByName(int[] prop)
    {
    }

}
