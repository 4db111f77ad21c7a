/*
 * Holds the schema's attribute types as a table under a SubSchema and turns the table's commands
 * into schema changes. getProp supplies the command list, help, status and column widths, and
 * doCommand carries out create, create like, delete and refresh. Deletions go through the owning
 * SubSchema and are mirrored in m_children. Delete is guarded twice: enableOnSelection disables it
 * when a read-only attribute is selected, and the delete loop skips read-only ones anyway. After a
 * delete, update() is called whether it succeeded or failed.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 * Represents a list of Attribute (attribute type) objects.
 * @see Attribute
 */
public class Attributes extends AdminList implements ICommandParent, CommandProp.SelectionEnableFilter
{
	/**
	 * A null attrTypes becomes an empty Vector, so the base list always starts with one. m_parent
	 * must be set before getProp(PR_STATUS) or a delete, since both call through it.
	 */
	public Attributes(SubSchema parent, Vector attrTypes)
	{
		// The owning SubSchema is kept in m_parent, not handed to the base list.
		super(null, attrTypes == null ? new Vector() : attrTypes);
		// The sample child is the single static Attribute that every Attributes list shares.
		setSampleChild(m_sampleAttribute);
		m_parent = parent;
		setDisplayName(LDAPLang.getStrEditorTitle7());
	}

	public Object getProp(int id) throws PropertyException
	{
		switch (id)
		{
			case PR_TABLE_COMMAND_LIST:
			{
				// Ids -8, -10 and -9 are the ones doCommand dispatches on; the CommandProp objects
				// are built again on each request.
				CommandProp[] cmdList = new CommandProp[3];
				cmdList[0] = new CommandProp(this, -8, LDAPLang.getStrCreateLabel1(),
						LDAPLang.getStrCreateDescp1(), "images/create.gif");
				cmdList[1] = new CommandProp(this, -10, LDAPLang.getStrCreateLikeLabel1(),
						LDAPLang.getStrCreateLikeDescp2(), "images/createlike.gif", 1, 1);
				cmdList[2] = new CommandProp(this, -9, LDAPLang.getStrAccessDeletePlbl(),
						LDAPLang.getStrDeleteDescp2(), "images/delete.gif", 1, 0);
				// The read-only filter and the delete confirmation apply only to Delete.
				cmdList[2].setSelectionEnableFilter(this);
				cmdList[2].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete1());
				return cmdList;
			}
			case PR_TABLE_FIND_BTN_LABEL:
				return LDAPLang.getStrFindAttributes();
			case 1638408:
				return "images/ldapattr.gif";
			case PR_TABLE_FIND_HELP_TOPIC:
				return "find_attributes";
			case PR_TABLE_FIND_HELP_FILE:
			case PR_HELP_BASE_FILE_NAME:
				return RootList.getHelpBaseFileName();
			case PR_EM_HELP_BASE_FILE_NAME:
				return RootList.getEMHelpBaseFileName();
			case PR_HELP_TOPIC:
				return "schmamngmntattr";
			case PR_ACCESS:
				return new Integer(35);
			case PR_STATUS:
			{
				// The base mask is always set. 1048576 is added when the list has children, and 4
				// when the owning SubSchema reports a connection.
				int retVal = 0x200000 | 0x40;
				if ((m_children != null) && (m_children.size() != 0))
					retVal |= 1048576;
				if (m_parent.isConnected())
					retVal |= 4;
				return new Integer(retVal);
			}
			case PR_TABLE_COLUMN_WIDTH_LIST:
				return getTableColumnWidthList();
			case PR_EDITOR_TITLE:
				return LDAPLang.getStrEditorTitle7();
			case PR_NEW_CHILD:
				return createChild();
			default:
				return super.getProp(id);
		}
	}

	public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
	{
		try
		{
			// The command id arrives as an Integer. Refresh (-5) is handled here even though it is
			// not in the command list, and unknown ids fall through to return null.
			switch (((Integer) cmd.getProp(PR_CMD_ID)).intValue())
			{
				case -8:
					return (IAdminProp) getProp(PR_NEW_CHILD);
				case -10:
				{
					// Create Like copies only the first selected attribute into a fresh
					// NewAttribute and titles the editor after it, e.g. "<title>: <create like>
					// cn".
					IAdminProp[] attrList = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);
					if (attrList == null || attrList.length == 0)
						return null;
					IAdminProp retVal = (IAdminProp) getProp(PR_NEW_CHILD);
					((AdminProp) attrList[0]).copyTo(retVal);
					retVal.setProp(PR_EDITOR_TITLE, LDAPLang.getStrEditorTitle17() + ": " + LDAPLang.getStrCreateLikeLabel() + " " + (String) attrList[0].getProp(PR_DISPLAY_NAME));
					return retVal;
				}
				case -9:
				{
					IAdminProp[] delObjs = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);
					if (delObjs == null || delObjs.length == 0)
						return null;
					// Example: with [a, b, c] where b is read-only and the schema refuses c, a is
					// removed from the schema and from the list, and b is skipped. c then throws
					// with the SubSchema's error message if it has one, else with the generic
					// cannot-delete text.
					try
					{
						// Read-only attributes are skipped; the first failed removal throws.
						for (int i = 0; i < delObjs.length; i++)
						{
							Attribute attr = (Attribute) delObjs[i];
							if (attr.isReadonly())
								continue;
							if (!m_parent.removeAttributeType(attr.getOriginalString()))
							{
								String message = m_parent.getErrorMessage();
								if ((message != null) && (!message.equals("")))
								{
									Object[] objects = { attr.getName(), message };
									throw new PropertyException(getMessage(LDAPLang.getStrCannotDelete2(), objects));
								}
								Object[] objects = { attr.getName() };
								throw new PropertyException(getMessage(LDAPLang.getStrCannotDelete(), objects));
							}
							m_children.removeElement(delObjs[i]);
						}
						// update() runs on success and on both failure paths, so rows removed
						// before a failure leave the table too.
						update();
					}
					catch (PropertyException e)
					{
						update();
						throw e;
					}
					catch (Exception e)
					{
						update();
						throw new PropertyException(e);
					}
					break;
				}
				case -5:
					m_parent.doRefresh(cmd);
					break;
			}
		}
		catch (PropertyException e)
		{
			// PropertyExceptions pass through unchanged. Any other exception, e.g. a
			// ClassCastException from the selection cast, is wrapped.
			throw e;
		}
		catch (Exception ex)
		{
			throw new PropertyException(ex);
		}
		return null;
	}

	public void setProp(int id, Object val) throws PropertyException
	{
		switch (id)
		{
			case PR_STATUS:
			case PR_ACCESS:
				// These two ids are computed in getProp(), so writing them is refused.
				throw new PropertyException(LDAPLang.getStrCannotModify(), 1, id, null);
			default:
				super.setProp(id, val);
		}
	}

	// A single read-only attribute in the selection disables the command.
	public boolean enableOnSelection(Object selection_, Object commandID_)
	{
		// A null selection enables the command. Every element must be an Attribute, or the cast
		// fails.
		IAdminProp[] selection = (IAdminProp[]) selection_;
		if (selection != null)
			for (int i = 0; i < selection.length; i++)
				if (((Attribute) selection[i]).isReadonly())
					return false;
		return true;
	}

	public Attribute createChild()
	{
		// The NewAttribute gets both this list and the SubSchema. getProp(PR_NEW_CHILD), Create
		// and Create Like all obtain new rows here.
		return new NewAttribute(this, m_parent);
	}

	public void cleanup()
	{
		// Each child is cleaned before the vector is dropped. Only the reference to the static
		// sample attribute is cleared; the shared object itself is left as it is.
		for (int i = 0; i < countChildren(); i++)
			((Attribute) nthChild(i)).cleanup();
		m_children = null;
		m_childrenArr = null;
		m_sampleChild = null;
		m_cmdList = null;
		m_parent = null;
	}

	/**
	 * Column widths in percent: 7 for boolean columns, 20 otherwise, computed once.
	 */
	public int[] getTableColumnWidthList() throws PropertyException
	{
		// The array is cached on the first call and returned unchanged afterwards, even if the
		// column list changes. It has one slot more than there are columns: columns [name, boolean
		// flag] give [20, 7, 0], and no columns give [40].
		int[] allProps = (int[]) getProp(PR_TABLE_COLUMN_PROP_LIST);
		if (m_tableWidthList != null)
			return m_tableWidthList;
		m_tableWidthList = new int[allProps.length + 1];
		if (allProps.length == 0)
			m_tableWidthList[0] = 40;
		for (int i = 0; i < allProps.length; i++)
			m_tableWidthList[i] = getPropType(allProps[i]) == PT_BOOLEAN ? 7 : 20;
		return m_tableWidthList;
	}

	SubSchema m_parent;
	/**
	 * Shared by every instance; each constructor passes it to setSampleChild.
	 */
	static Attribute m_sampleAttribute = new Attribute();
	int[] m_tableWidthList;
}
