/*
 * While m_newObject is true, the attribute offers a writable catalog flag and fixed new-object
 * values for help, icon, title and buttons. saveChanges validates, saves through the subschema,
 * catalogs the attribute if asked, and swaps PR_IS_CATALOGED_WRITABLE back to PR_IS_CATALOGED. It
 * then marks itself existing, so later calls go straight to the superclass.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Attribute type that is being created; on save it is added to the
 * subschema as a new attribute.
 */
public class NewAttribute extends Attribute
{
    Attributes m_container;
    /**
     * True until a save succeeds. After that, getProp and saveChanges delegate fully.
     */
    boolean m_newObject = true;
    String m_title;

	//Default usage for new Attributes
	public NewAttribute(Attributes observer, SubSchema owner)
	{
		super();

		m_container = observer;
		m_subSchema = owner;
		// A new attribute starts uncataloged, with the first entry of ATTRIBUTEUSAGES as its
		// usage.
		setCataloged(false);

		try {
			setProp (PR_USAGE,ATTRIBUTEUSAGES[0]);
		} catch (Exception exp) { unexpectedException(exp); }
    }

    public void registerMessages() 
    {
        super.registerMessages();

        // While the attribute is new, PR_IS_CATALOGED_WRITABLE on the Advanced tab replaces PR_IS_CATALOGED.
        // saveChanges swaps them back.
        unregisterProp(PR_IS_CATALOGED);
        setPropTabPages(PR_IS_CATALOGED, null);
        registerPropOnTabPage(PR_IS_CATALOGED_WRITABLE,
                         LDAPLang.getStrIsCatalogedPlbl(),
                         LDAPLang.getStrIsCatalogedPdsc(),
                         LDAPLang.getStrAdvanced()
                         );
    }


	public Object getProp(int id)
		throws PropertyException
	{
		if (!m_newObject)
			return super.getProp(id);

		switch(id)
		{
			case PR_HELP_TOPIC:
				return "adding_new_attribute_types";

			case 1638408:
				// row icon
				return "images/ldapattr.gif";

			case PR_MAIN_BUTTON_STATUS:
				return new Integer(12);

			case PR_EDITOR_TITLE:
				// A title set through setProp takes precedence. Otherwise the default title is
				// fetched once and kept.
				if (m_title == null)
					m_title = LDAPLang.getStrEditorTitle17();
				return m_title;

			case PR_COMMAND_LIST:
				return null;

			default:
				return super.getProp(id);
		}
	}


	public void setProp(int id, Object value)
		throws PropertyException
	{
		// Only the title is kept here. PR_IS_CATALOGED_WRITABLE updates the catalog flag and also goes on to the
		// superclass.
		boolean handled = true;
		switch ( id ) {

			case PR_EDITOR_TITLE:
				m_title = (String)value;
				break;
			case PR_IS_CATALOGED_WRITABLE:
				handled = false;
				setCataloged(((Boolean)value));
				break;
		    default:
		        handled = false;
		}

		if (handled) return;

		super.setProp(id, value);
	}


	public boolean validate() throws SaveChangeException
    {
       	if (!super.validate())
   			return false;

		String catIndex = null;
		try {
			Boolean bVal = (Boolean)getProp(PR_IS_CATALOGED_WRITABLE);
			// An uncataloged attribute needs no equality rule. A cataloged one needs a non-blank
			// PR_EQUALITY. For example, cataloged with an equality of "  " makes the method throw
			// the cannot-index message.
			if (bVal.booleanValue() == false)
				return true;

			catIndex = (String)getProp(PR_EQUALITY);
		} catch (PropertyException pexp) { unexpectedException(pexp); }

		if (catIndex != null && !catIndex.trim().equals(""))
			return true;

		throw new SaveChangeException( LDAPLang.getStrCannotIndex()+"\n");
   	}


    public void saveChanges(int flags)
		throws SaveChangeException
	{
		if (!m_newObject)
		{
			super.saveChanges(flags);
			return;
		}

       // Outside command-line mode, the superior list in m_supObjs is written into its list prop
       // before validation.
       if (!Root.isClientCommandLine())
         setListProp(m_supObjs, 269496329);

        // A false result from validate ends the save quietly and leaves the attribute new.
        try  { if (!validate()) return; }
        catch (SaveChangeException sexp) { throw new SaveChangeException(sexp); }

        try
		{
			m_subSchema.saveNewAttribute(this);
			// The subschema reports failure through its parent's error message, so a non-blank
			// message aborts before cataloging.
			String saveErr = m_subSchema.getParent().getErrorMessage();
			if (!saveErr.trim().equals(""))
				throw new SaveChangeException(saveErr);

			String attid = (String)getProp(PR_NAME);
			Boolean bVal = (Boolean)getProp(PR_IS_CATALOGED_WRITABLE);
			// Cataloging happens only after the attribute itself was saved.
			if (bVal.booleanValue())
				m_subSchema.CatalogeAttr(attid, true);

			unregisterProp(PR_IS_CATALOGED_WRITABLE);
			setPropTabPages(PR_IS_CATALOGED_WRITABLE, null);
			registerPropOnTabPage(PR_IS_CATALOGED,
					  LDAPLang.getStrIsCatalogedPlbl(),
					  LDAPLang.getStrIsCatalogedPdsc(),
					  LDAPLang.getStrAdvanced());

            sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null);
        }
        catch (SaveChangeException sexp) { throw sexp; }
        catch (Exception exp) { throw new SaveChangeException(exp); }

        // Checked again so that an error from cataloging also fails the save.
        String errMsg = m_subSchema.getParent().getErrorMessage();
		if (!errMsg.trim().equals(""))
			throw new SaveChangeException(errMsg);

		m_newObject = false;
		// Records the saved text as the original string and flags the attribute as existing. Later
		// saves then take the superclass path.
		setOriginalString(toString());
        setExisting(true);
        m_supObjs = null;
	}

	public boolean isNew()
    {
		return m_newObject;
	}

}
