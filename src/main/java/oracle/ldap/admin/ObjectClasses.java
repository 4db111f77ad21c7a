package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 * Represents a list of ObjectClass objects.
 * @see ObjectClass
 */
public class ObjectClasses extends AdminList implements ICommandParent, CommandProp.SelectionEnableFilter
{
	//
	// constructor
	//

	public ObjectClasses(SubSchema parent, Vector objClsNames)
	{
		// The list's own parent argument is null; the owning SubSchema is kept separately in
		// m_parent.
		super(null, objClsNames);

		// set sample child
		setSampleChild(m_sampleObjectClass);

		m_parent = parent;

		// set display name
		setDisplayName(LDAPLang.getStrObjclassObjPlbl());
   	}

  public void registerMessages()
  {
    super.registerMessages();

  }
	public Object getProp(int id) throws PropertyException
	{
		switch (id)
		{
			case PR_TABLE_COMMAND_LIST:
			{
				// Sized for exactly the three commands below. Adding a command means enlarging
				// this array.
				CommandProp[] cmdList = new CommandProp[3];

				int count = 0;

				// Create
				cmdList[count++] = new CommandProp(this, -8,
												   LDAPLang.getStrCreateLabel1(),
												   LDAPLang.getStrCreateDescp2(),
												   "images/create.gif");

				// Create Like
				cmdList[count++] = new CommandProp(this, -10,
												   LDAPLang.getStrCreateLikeLabel1(),
												   LDAPLang.getStrCreateLikeDescp4(),
												   "images/createlike.gif", 1, 1);

				// Delete
				cmdList[count++] = new CommandProp(this, -9,
												   LDAPLang.getStrAccessDeletePlbl(),
												   LDAPLang.getStrDeleteDescp3(),
												   "images/delete.gif", 1, 0);
				// count - 1 is the entry just added, so the read-only filter and the delete
				// confirmation apply only to Delete. These two lines must stay right after it.
				cmdList[count - 1].setSelectionEnableFilter(this);
				cmdList[count - 1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete1());

				return cmdList;
			}

			case PR_TABLE_STATUS:
			{
				// Adds flag 0x20000 to whatever the base class reports. With no base value, the
				// result is 0x20000 alone.
				Integer retVal = (Integer) super.getProp(id);
				if (retVal != null)
					return new Integer(retVal.intValue() | 0x20000);

				return new Integer(0x20000);
			}

			case PR_TABLE_FIND_BTN_LABEL:
			{
				return LDAPLang.getStrFindObjectClasses();
			}

			case 1638408:
			{
				return "images/ldapobjclss.gif";
			}

			case PR_TABLE_FIND_HELP_TOPIC:
			{
				return "find_object_classes";
			}

			case PR_TABLE_FIND_HELP_FILE:
			{
				return RootList.getHelpBaseFileName();
			}

			case PR_HELP_TOPIC:
			{
				return "schmamngmntobjclss";
			}

			case PR_HELP_BASE_FILE_NAME:
			{
				return RootList.getHelpBaseFileName();
			}

			case PR_EM_HELP_BASE_FILE_NAME:
			{
				return RootList.getEMHelpBaseFileName();
			}

			case PR_ACCESS:
			{
				return new Integer(35);
			}

			case PR_STATUS:
			{
				int retVal = 0;

				// Check if there are children
				if ((m_children != null) && (m_children.size() != 0))
					retVal |= 1048576;

				// this page is a list page
				retVal |= 0x200000;

				// This is a table page, all children are leaves
				retVal |= 0x40;

				// Requires m_parent, which cleanup() sets to null. Flag 4 is set only while the
				// schema is connected.
				boolean isConnected = m_parent.isConnected();

				if (isConnected)
					retVal |= 4;

				// return the value
				return new Integer(retVal);
			}

			case PR_TABLE_COLUMN_WIDTH_LIST:
			{
				return getTableColumnWidthList();
			}

			case PR_EDITOR_TITLE:
			{
				return LDAPLang.getStrEditorTitle22();
			}

			case PR_NEW_CHILD:
			{
				// return objclass
				return createChild();
			}

			default:
			{
				return super.getProp(id);
			}
		}
	}

	public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
	{
		int cmdType;

		try
		{
			cmdType = ((Integer) cmd.getProp(PR_CMD_ID)).intValue();

			switch (cmdType)
			{
				case -8:
				{
					// Create returns a new, unsaved child. It is not added to m_children here.
					return (IAdminProp) getProp(PR_NEW_CHILD);
				}

				case -10:
				{
					IAdminProp[] objClsList = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);

					// Create Like with nothing selected returns null. Only the first selected
					// entry is copied; the rest are ignored.
					if (objClsList == null || objClsList.length == 0)
						return null;

					IAdminProp retVal = (IAdminProp) getProp(PR_NEW_CHILD);

					AdminProp curObjCls = (AdminProp) objClsList[0];
					curObjCls.copyTo(retVal);

					// The title becomes "<editor title>: <create-like label> <name>". This cast
					// requires the selection to hold ObjectClass instances.
					retVal.setProp(PR_EDITOR_TITLE,LDAPLang.getStrEditorTitle19() + ": " + LDAPLang.getStrCreateLikeLabel() + " " + (String) ((ObjectClass) curObjCls).getProp(PR_DISPLAY_NAME));

					return retVal;
				}

				case -9:
				{
					IAdminProp[] delObjs = (IAdminProp[]) cmd.getProp(PR_TABLE_SELECTION);

					if (delObjs == null || delObjs.length == 0)
						return null;

					try
					{
						// Read-only entries are skipped silently. The first failed removal throws,
						// and entries removed before it stay removed. update() runs on both the
						// success and the failure path.
						for (int i = 0; i < delObjs.length; i++)
						{
							ObjectClass curObjectClass = (ObjectClass) delObjs[i];

							if (curObjectClass.isReadonly())
								continue;

							// An entry leaves m_children only after the schema accepts its
							// removal, so the list never drops an entry the server still has.
							if (!m_parent.removeObjectClass(curObjectClass.getOriginalString()))
							{
								String message = m_parent.getErrorMessage();
								// Uses the message that includes the server's reason only when
								// that reason is non-empty.
								if ((message != null) && (!message.equals("")))
								{
									Object[] objects = { curObjectClass.getName(), message };
									throw new PropertyException(getMessage(LDAPLang.getStrCannotDelete2(), objects));
								}
								else
								{
									Object[] objects = { curObjectClass.getName() };
									throw new PropertyException(getMessage(LDAPLang.getStrCannotDelete1(), objects));
								}
							}

							// everything is right.
							// Search through our list and delete it
							m_children.removeElement(delObjs[i]);
						}

						// update
						update();
					}
					catch (PropertyException e)
					{
						// update
						update();

						// rethrow exception
						throw e;
					}
					catch (Exception e)
					{
						// update
						update();

						// rethrow exception
						throw new PropertyException(e);
					}

					break;
				}

				case -5:
				{
					m_parent.doRefresh(cmd);
					break;
				}

				default:
				{
					break;
				}
			}
		}
		catch (PropertyException e)
		{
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
			{
				// These two ids are computed in getProp(), so writing them is refused.
				throw new PropertyException(LDAPLang.getStrCannotModify(), 1, id, null);
			}

			default:
			{
				// rethrow to parent
				super.setProp(id, val);
				return;
			}
		}
	}

	// Implementation that allows the parent to determine if each (ICommandParent) command should be enabled for each selection.
	// Parameter selection_ is an array of ObjectClass.
	public boolean enableOnSelection(Object selection_, Object commandID_)
	{
		IAdminProp[] selection = (IAdminProp[]) selection_;

		if (selection != null)
		{
			// A single read-only entry disables the command. A null or empty selection leaves it
			// enabled.
			for (int i = 0; i < selection.length; i++)
				// If user selected one read-only objectclass, then disable the command
				if (((ObjectClass) selection[i]).isReadonly())
					return false;
		}

		// Return true if doesn't find any read-only object class
		return true;
	}

	public ObjectClass createChild()
	{
		return new NewObjectClass(this, m_parent);
	}

	public void cleanup()
	{
		ObjectClass curChild;

		// iterate through each child
		for (int i = 0; i < countChildren(); i++)
		{
			// Each child is cleaned before the list is dropped. After this the object is unusable,
			// because getProp() needs m_parent.
			curChild = (ObjectClass) nthChild(i);
			curChild.cleanup();
		}

		// empty children
		m_children = null;
		m_childrenArr = null;
		m_sampleChild = null;
		m_cmdList = null;
		m_parent = null;
	}

	/**
  * Method used to get the table width list
  * @return int[] the list of column size in percentage
  */
	public int[] getTableColumnWidthList() throws PropertyException
	{
		// Property ids are fetched on every call, even when the cached list is returned. The cache
		// is never reset.
		int[] allProps = (int[]) getProp(PR_TABLE_COLUMN_PROP_LIST);
		int count = allProps.length;

		// return the pre-defined list
		if (m_tableWidthList != null)
			return m_tableWidthList;

		// calculate list
		m_tableWidthList = new int[count + 1];

		// The array has count + 1 slots, and the extra last slot stays 0. Example: three
		// properties whose second has type 8388608 give {20, 7, 20, 0}. With no properties the
		// result is {40}.
		if (count == 0)
		{
			m_tableWidthList[0] = 40;
		}

		for (int i = 0; i < count; i++)
		{
			if (getPropType(allProps[i]) == PT_BOOLEAN)
				m_tableWidthList[i] = 7;
			else
				m_tableWidthList[i] = 20;

		}

		return m_tableWidthList;
	}

	//
	// data members
	//
	SubSchema m_parent;
	/**
	 * Static, so every ObjectClasses instance shares one sample child.
	 */
	static ObjectClass m_sampleObjectClass = new ObjectClass();
  	int[] m_tableWidthList; // list of column size (in percent)

}
