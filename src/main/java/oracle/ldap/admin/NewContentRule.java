/*
 * A content rule under construction in a subschema, with its own help topic, icon, title and
 * buttons while m_newObject is true. saveChanges copies the auxiliary, may and must lists into
 * props, validates, and calls saveNewContentRule. It then checks the parent's error message and
 * becomes an existing rule.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class NewContentRule extends ContentRule
{
    ContentRules m_container;
    boolean m_newObject = true;
    String m_title;

	public NewContentRule(ContentRules observer, SubSchema owner)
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
				return "ods_cs_New_Content_Rule_Dialog_Box";

			case 1638408:
				// row icon
				return "images/ldapobjcls.gif";

			case PR_MAIN_BUTTON_STATUS:
				return new Integer(12);

			case PR_EDITOR_TITLE:
				if (m_title == null)
					m_title = LDAPLang.getStrEditorTitle20();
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
		switch ( id ) {

			case PR_EDITOR_TITLE:
				m_title = (String)value;
				// The title is kept locally and not passed to the superclass.
				return;

			default:
				super.setProp(id, value);
		}
	}



    public void saveChanges(int flags)
		throws SaveChangeException
	{
		if (!m_newObject)
		{
			super.saveChanges(flags);
			return;
		}

     
         // The three lists are copied into props only outside command-line mode.
         if (!Root.isClientCommandLine())
         {
           setListProp(m_auxObjs,269496329);
   	   setListProp(m_mayObjs,PR_MAY);
           setListProp(m_mustObjs,PR_MUST);
         }

        // A false result abandons the save without an exception, and the rule stays new.
        if (!validate()) return;

        try
		{
			m_subSchema.saveNewContentRule(this);
        }
        catch (Exception exp) { throw new SaveChangeException(exp); }

        String errMsg = m_subSchema.getParent().getErrorMessage();
		// A non-blank error message from the subschema's parent counts as a failed save, and the
		// rule stays new.
		if (!errMsg.trim().equals(""))
			throw new SaveChangeException(errMsg);

		m_newObject = false;
        setOriginalString(toString());
        setExisting(true);
		// The working lists are dropped once the rule is saved.
		m_auxObjs = null;
		m_mayObjs = null;
		m_mustObjs = null;
	}

}
