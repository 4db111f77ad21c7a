package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * An object class being created. Once saveChanges succeeds, it behaves as an ObjectClass.
 */
public class NewObjectClass extends ObjectClass
{
    ObjectClasses m_container;
    boolean m_newObject = true;
    String m_title;

	public NewObjectClass(ObjectClasses observer, SubSchema owner)
	{
		super();
		m_container = observer;
		m_subSchema = owner;
    }


	public Object getProp(int id)
		throws PropertyException
	{
		if (!m_newObject)
			return super.getProp(id);

		switch(id)
		{
			case PR_HELP_TOPIC:
				return "adding_new_object_classes";

			case PR_MAIN_BUTTON_STATUS:
				return new Integer(12);

			case PR_EDITOR_TITLE:
				if (m_title == null)
					m_title = LDAPLang.getStrEditorTitle19();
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
		// The title is kept locally and never reaches the superclass.
		if (id == PR_EDITOR_TITLE)
		{
			m_title = (String)value;
			return;
		}
		super.setProp(id, value);
	}


    public void saveChanges(int flags)
		throws SaveChangeException
	{
		if (!m_newObject)
		{
			super.saveChanges(flags);
			return;
		}

         // Outside the command-line client, the superior, may and must lists are copied into
         // their props before validation.
         if (!Root.isClientCommandLine())
         {
           setListProp(m_supObjs, 269496329);
           setListProp(m_mayObjs, PR_MAY);
           setListProp(m_mustObjs, PR_MUST);
         }

        // A failed validation returns without an error, and the class stays new.
        if (!validate()) return;

        try
		{
			m_subSchema.saveNewObjectClass(this);
        }
        catch (Exception exp) { throw new SaveChangeException(exp); }

        // A non-blank error message from the parent aborts the save; the class then stays new.
        String errMsg = m_subSchema.getParent().getErrorMessage();
		if (!errMsg.trim().equals(""))
			throw new SaveChangeException(errMsg);

		m_newObject = false;
        setOriginalString(toString());
        setExisting(true);
	}

}
