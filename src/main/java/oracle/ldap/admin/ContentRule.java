/*
 * Models one editable content rule in a subschema: a set of auxiliary object class names (PR_AUX)
 * and of mandatory (PR_MUST) and optional (PR_MAY) attribute names, all held as string arrays. In
 * GUI mode getProp builds a lazy AdminList view for each set, resolving each name through
 * m_subSchema. The list commands go to doCommand, which opens TableSelector dialogs whose picks
 * come back through setProp as PR_SELECT_* values. saveChanges copies the lists back into the
 * string properties, validates them, saves through the subschema and records the saved text.
 * Editor cancel and revert rebuild the lists from the stored strings.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.common.TableSelector;

/**
 * As ICommandParent it is passed as the parent of every CommandProp it creates, and doCommand
 * receives those commands back.
 */
public class ContentRule extends SchemaObject implements ICommandParent
{
	/**
	 * Ids given to the list commands and dispatched in doCommand. They must stay distinct from
	 * each other and from -9 and -10, which doCommand also handles.
	 */
	static final int CMD_CREATE_MAY		= 1;
	static final int CMD_DELETE_MAY		= 2;
	static final int CMD_EDIT_MAY		= 3;
	static final int CMD_CREATE_AUX		= 6;
	static final int CMD_DELETE_AUX		= 7;
	static final int CMD_EDIT_AUX		= 8;
	static final int CMD_CREATE_MUST	= 10;
	static final int CMD_DELETE_MUST	= 11;
	static final int CMD_EDIT_MUST		= 12;
	static final int CMD_MAKE_OPTIONAL	= 13;

	/**
	 * Both arrays hold only PR_OID. The first is returned for read-only rules and the second for
	 * existing rules. A new rule falls through to the superclass answer.
	 */
	static final int[] m_readOnlyProps = { PR_OID };
	static final int[] m_readOnlyProps2 = { PR_OID };


	/**
	 * Created on the first call and then shared by all instances. It serves as the sample child of
	 * the may and must lists.
	 */
	public static Attribute getSampleAttr()
	{
		if (m_sampleAttr == null) m_sampleAttr = new AttributeSample();
		return m_sampleAttr;
	}

	/**
	 * The PR_AUX_OBJS builder in getProp repeats this null check on m_sampleOC inline rather than
	 * calling this method.
	 */
	public static ObjectClass getSampleOC()
	{
		if (m_sampleOC == null) m_sampleOC = new ObjectClassSample();
		return m_sampleOC;
	}

	/**
	 * Static, so a sample set here is seen by every content rule.
	 */
	public static Attribute m_sampleAttr;
    public static ObjectClass m_sampleOC;

    /**
     * The superclass registers its properties first. The three branches below then pick the string
     * or list form of each set by client mode.
     */
    public void registerMessages()
    {
	    super.registerMessages();
		registerProp(1060864, LDAPLang.getStrStructuralObjClass(), LDAPLang.getStrStructuralObjClass());
		registerProp(PR_LABEL, LDAPLang.getStrLabel(), LDAPLang.getStrLabel());
		registerProp(PR_OID, LDAPLang.getStrOidPlbl(), LDAPLang.getStrOidPdsc());
		// Command-line mode edits the string properties PR_AUX, PR_MUST and PR_MAY directly. The GUI
		// hides them and shows the list properties PR_AUX_OBJS, PR_MUST_OBJS and PR_MAY_OBJS
		// instead. saveChanges copies those lists back into the hidden properties.
		if (Root.isClientCommandLine())
		{
			registerProp(PR_AUX, LDAPLang.getStrAuxPlbl1(), LDAPLang.getStrAuxPdsc2());
		}
		else
		{
			setPropHidden(PR_AUX, true, false);
			registerProp(PR_AUX_OBJS, LDAPLang.getStrAuxPlbl1(), LDAPLang.getStrAuxPdsc2());
			setPropertyLabelHidden(PR_AUX_OBJS, true, false);
		}

		if (Root.isClientCommandLine())
		{
			registerProp(PR_MUST, LDAPLang.getStrMustPlbl(), LDAPLang.getStrMustPdsc1());
		}
		else
		{
			setPropHidden(PR_MUST, true, false);
			registerProp(PR_MUST_OBJS, LDAPLang.getStrMustPlbl(), LDAPLang.getStrMustPdsc1());
			setPropertyLabelHidden(PR_MUST_OBJS, true, false);
		}

		if (Root.isClientCommandLine())
		{
			registerProp(PR_MAY, LDAPLang.getStrMayPlbl(), LDAPLang.getStrMayPdsc1());
		}
		else
		{
			setPropHidden(PR_MAY, true, false);
			registerProp(PR_MAY_OBJS, LDAPLang.getStrMayPlbl(), LDAPLang.getStrMayPdsc1());
			setPropertyLabelHidden(PR_MAY_OBJS, true, false);
		}
	}


	/**
	 * Each list stays null until the first getProp of its PR_*_OBJS property. cleanup sets it back
	 * to null, so a later getProp builds it again.
	 */
	AdminList m_auxObjs;
    AdminList m_mayObjs;
    AdminList m_mustObjs;
    /**
     * Each selector is built on its first create command and reused after that. Its choices are
     * therefore fixed when it is first built.
     */
    TableSelector m_maySelector;
    TableSelector m_mustSelector;
    TableSelector m_auxSelector;


	/**
	 * Keeps the definition text for getOriginalString. Every name lookup and every save goes
	 * through parent.
	 */
	public ContentRule(String szOriginalString, int[] parameters, SubSchema parent)
	{
		super(szOriginalString, parameters, parent);
		m_originalString = szOriginalString;
		m_subSchema = parent;
	}


	public ContentRule()
	{
	}


	public String getOriginalString()
	{
		return m_originalString;
	}


	/**
	 * The lists are copied into PR_AUX, PR_MAY and PR_MUST before validate runs, so validation
	 * checks what was edited in the GUI. validate either returns true or throws
	 * SaveChangeException with all messages joined together.
	 */
	public void saveChanges(int modOp) throws SaveChangeException
	{
		if(!Root.isClientCommandLine()) {
			setListProp(m_auxObjs, PR_AUX);
			setListProp(m_mayObjs, PR_MAY);
			setListProp(m_mustObjs, PR_MUST);
		}

		if (!validate())
			return;

		// Any failure from the subschema save is wrapped in a SaveChangeException, and
		// m_originalString is then left unchanged.
		try {
		m_subSchema.saveContentRule(this);
		}
		catch(Exception ex) {
			throw new SaveChangeException(ex);
		}

		// Runs only after a successful save, so getOriginalString returns the last saved form.
		m_originalString = toString();
	}

	public void setProp(int iProp, Object oPropVal) throws PropertyException
	{
		switch (iProp)
		{
		// PR_SELECT_MAY is the id given to the optional-attribute selector, so picks from that
		// selector arrive here. CMD_MAKE_OPTIONAL also uses it. A null selection is ignored. The
		// count comparison marks the rule modified only when addChildUnique actually added
		// something.
		case PR_SELECT_MAY:
			IAdminProp mayPicks[] = (IAdminProp[])oPropVal;
			if (mayPicks == null)
				return;
			// Example: the list holds 2 entries and 3 picks arrive, one already present.
			// addChildUnique skips that one, the count goes to 4, and the list is refreshed and
			// marked modified.
			int oldSize = m_mayObjs.countChildren();
			for (int j = 0; j < mayPicks.length; j++)
				m_mayObjs.addChildUnique(mayPicks[j]);

			int k = m_mayObjs.countChildren();
			if (oldSize != k)
			{
				m_mayObjs.update();
				setModified(true);
			}
			return;

		// Same handling as PR_SELECT_MAY, applied to the auxiliary object class list.
		case PR_SELECT_AUX:
			IAdminProp auxPicks[] = (IAdminProp[])oPropVal;
			if (auxPicks == null)
				return;
			oldSize = m_auxObjs.countChildren();
			for (int j = 0; j < auxPicks.length; j++)
				m_auxObjs.addChildUnique(auxPicks[j]);

			k = m_auxObjs.countChildren();
			if (oldSize != k)
			{
				m_auxObjs.update();
				setModified(true);
			}
			return;

		// Same handling as PR_SELECT_MAY, applied to the mandatory attribute list.
		case PR_SELECT_MUST:
			IAdminProp mustPicks[] = (IAdminProp[])oPropVal;
			if (mustPicks == null)
				return;
			oldSize = m_mustObjs.countChildren();
			for (int j = 0; j < mustPicks.length; j++)
				m_mustObjs.addChildUnique(mustPicks[j]);

			k = m_mustObjs.countChildren();
			if (oldSize != k)
			{
				m_mustObjs.update();
				setModified(true);
			}
			return;

		// Cancel on a rule that has never been saved leaves the lists as they are.
		case PR_EDITOR_CANCEL:
			if (!isExisting())
				return;
			// fall through: rebuild the lists from the stored values
		case PR_EDITOR_REVERT:
			if (m_auxObjs != null)
			{
				m_auxObjs.removeAllChildren();
				// PR_AUX is not handled in this class's getProp, so the stored array comes from
				// the superclass.
				String auxNames[] = (String[])getProp(PR_AUX);
				if (auxNames != null)
				{
					for (int j = 0; j < auxNames.length; j++)
					{
						// Unlike the getProp builders, a rebuild adds no placeholder for an
						// unknown name. Such a name is simply left out of the list.
						Object found[] = m_subSchema.findObjectClasses(PR_SHORT_NAME, auxNames[j]);
						if (found != null && found.length > 0)
							m_auxObjs.addChild(found[0]);
					}
				}
				// The list is refreshed only on revert. Cancel rebuilds it without refreshing.
				if (iProp == PR_EDITOR_REVERT)
					m_auxObjs.update();
			}
			if (m_mayObjs != null)
			{
				m_mayObjs.removeAllChildren();
				String mayNames[] = (String[])getProp(PR_MAY);
				if (mayNames != null)
				{
					for (int j = 0; j < mayNames.length; j++)
					{
						Object found[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME, mayNames[j]);
						if (found != null && found.length > 0)
							m_mayObjs.addChild(found[0]);
					}
				}
				if (iProp == PR_EDITOR_REVERT)
					m_mayObjs.update();
			}
			if (m_mustObjs != null)
			{
				m_mustObjs.removeAllChildren();
				String mustNames[] = (String[])getProp(PR_MUST);
				if (mustNames != null)
				{
					for (int j = 0; j < mustNames.length; j++)
					{
						Object found[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME, mustNames[j]);
						if (found != null && found.length > 0)
							m_mustObjs.addChild(found[0]);
					}
				}
				if (iProp == PR_EDITOR_REVERT)
					m_mustObjs.update();
			}
			// Both cancel and revert clear the modified flag once the lists match the stored
			// values.
			setModified(false);
			return;

		default:
			super.setProp(iProp, oPropVal);
			return;
		}
	} //setProp


	public Object getProp(int iProperty) throws PropertyException
	{
		switch (iProperty)
		{
		case PR_HELP_TOPIC:
			return "ods_cs_Content_Rule_Dialog_Box";

		case PR_EDITOR_TITLE:
			return LDAPLang.getStrContentRulePlbl();

		case 1638914:
			return "";

		case 1638408:
			return "images/ldapobjclsro.gif";

		// Neither case applies to a new, writable rule, so break hands the request to the
		// superclass.
		case PR_GRID_VIEW_PROP_DISABLE_LIST:
			if (isReadonly())
				return m_readOnlyProps;
			if (isExisting())
				return m_readOnlyProps2;
			break;

		// A rule deleted through command -9 reports 1. Otherwise the value is built from flags,
		// for example valid, modified and not listed in any rule's PR_AUX gives
		// 4|2|0x2000|0x200000 = 2105350. The flag 1048576 is added when some content rule lists
		// this rule's name in PR_AUX.
		case PR_STATUS:
			if (!m_bValid)
				return new Integer(1);

			return new Integer(4 | (isModified() ? 2 : 0) | 0x2000 |
				(m_subSchema.findContentRule(PR_AUX, getName()) != null ? 1048576 : 0) |
				0x200000);

		case PR_AUX_OBJS:
			if (m_auxObjs == null)
			{
				m_auxObjs = new AdminList(this, new Vector());
				if (m_sampleOC == null)
					m_sampleOC = new ObjectClassSample();
				m_auxObjs.setSampleChild(m_sampleOC);
				m_auxObjs.setDisplayNameProp(1060864);
				// Each name found among the object classes adds that class. An unknown name adds a
				// placeholder carrying the name and an unknown-class text, so the list has one row
				// per stored name.
				String[] auxNames = (String[])getProp(PR_AUX);
				if (auxNames != null)
					for (int i = 0; i < auxNames.length; i++)
					{
						Object found[] = m_subSchema.findObjectClasses(PR_SHORT_NAME, auxNames[i]);
						if (found != null && found.length > 0)
						{
							m_auxObjs.addChild(found[0]);
						} else
						{
							IAdminProp placeholder = m_subSchema.createObjectClass();
							placeholder.setProp(1060864, auxNames[i]);
							placeholder.setProp(1638914, LDAPLang.getStrUnknownObjclass());
							m_auxObjs.addChild(placeholder);
						}
                    }
				m_auxObjs.setProp(2032706, getPropName(iProperty));
				m_auxObjs.setProp(PR_TABLE_STATUS, 114688);
				CommandProp auxCmds[] = new CommandProp[3];
				int j = 0;
				auxCmds[j++] = new CommandProp(this, CMD_CREATE_AUX, LDAPLang.getStrAccessAddPlbl(),
					LDAPLang.getStrAddDesc1(), "images/create.gif");
				auxCmds[j++] = new CommandProp(this, CMD_DELETE_AUX, LDAPLang.getStrAccessDeletePlbl(),
					LDAPLang.getStrDeleteDesc5(), "images/delete.gif", 1, 0);
				// This is a confirmation prompt shown before the delete runs.
				auxCmds[j - 1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete1());
				// auxCmds[j - 1] is the delete command just created. Existing rules cannot
				// remove auxiliary classes.
				if (isExisting())
					auxCmds[j - 1].setEnabled(false);
				auxCmds[j++] = new CommandProp(this, CMD_EDIT_AUX, LDAPLang.getStrEditLabel(),
					LDAPLang.getStrEditDesc3(), "images/edit.gif", 1, 1);
				m_auxObjs.setCommandList(auxCmds);
			}
			return m_auxObjs;

		// Uses the same lookup as the PR_STATUS flag: the content rule that lists this rule's name
		// in PR_AUX.
		case PR_TREE_VIEW_CHILDREN_LIST:
			return m_subSchema.findContentRule(PR_AUX, getName());

		// Built like the auxiliary list but from attribute types, with unknown names shown as
		// placeholder attributes. Delete is disabled for existing rules.
		case PR_MAY_OBJS:
			if (m_mayObjs == null)
			{
				m_mayObjs = new AdminList(this, new Vector());
				m_mayObjs.setSampleChild(getSampleAttr());
				m_mayObjs.setDisplayNameProp(1060864);
				String[] mayNames = (String[])getProp(PR_MAY);
				if (mayNames != null)
					for (int k = 0; k < mayNames.length; k++)
					{
						Object found[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME, mayNames[k]);
						if (found != null && found.length > 0)
						{
							m_mayObjs.addChild(found[0]);
						} else
						{
							IAdminProp placeholder = m_subSchema.createAttribute();
							placeholder.setProp(1060864, mayNames[k]);
							placeholder.setProp(1638914, LDAPLang.getStrUnknownAttribute());
							m_mayObjs.addChild(placeholder);
						}
					}

				m_mayObjs.setProp(2032706, getPropName(iProperty));
				m_mayObjs.setProp(PR_TABLE_STATUS, 114688);
				CommandProp mayCmds[] = new CommandProp[3];
				int l = 0;
				mayCmds[l++] = new CommandProp(this, CMD_CREATE_MAY, LDAPLang.getStrAccessAddPlbl(),
					LDAPLang.getStrAddDesc3(), "images/create.gif");
				mayCmds[l++] = new CommandProp(this, CMD_DELETE_MAY, LDAPLang.getStrAccessDeletePlbl(),
					LDAPLang.getStrDeleteDesc6(), "images/delete.gif", 1, 0);
				mayCmds[l - 1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete1());
				if (isExisting())
					mayCmds[l - 1].setEnabled(false);
				mayCmds[l++] = new CommandProp(this, CMD_EDIT_MAY, LDAPLang.getStrEditLabel(),
					LDAPLang.getStrEditDesc4(), "images/edit.gif", 1, 1);
				m_mayObjs.setCommandList(mayCmds);
			}
			return m_mayObjs;

		// Built like the optional list. For existing rules the array gets a fourth slot for the
		// make-optional command.
		case PR_MUST_OBJS:
			if (m_mustObjs == null)
			{
				m_mustObjs = new AdminList(this, new Vector());
				m_mustObjs.setSampleChild(getSampleAttr());
				m_mustObjs.setDisplayNameProp(1060864);
				String[] mustNames = (String[])getProp(PR_MUST);
				if (mustNames != null)
					for (int i = 0; i < mustNames.length; i++)
					{
						Object found[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME, mustNames[i]);
						if (found != null && found.length > 0)
						{
							m_mustObjs.addChild(found[0]);
						} else
						{
							IAdminProp placeholder = m_subSchema.createAttribute();
							placeholder.setProp(1060864, mustNames[i]);
							placeholder.setProp(1638914, LDAPLang.getStrUnknownAttribute());
							m_mustObjs.addChild(placeholder);
						}
					}
				m_mustObjs.setProp(2032706, getPropName(iProperty));
				m_mustObjs.setProp(PR_TABLE_STATUS, 114688);
				CommandProp mustCmds[] = new CommandProp[isExisting() ? 4 : 3];
				int j = 0;
				mustCmds[j++] = new CommandProp(this, CMD_CREATE_MUST, LDAPLang.getStrAccessAddPlbl(),
					LDAPLang.getStrAddDesc2(), "images/create.gif");
				mustCmds[j++] = new CommandProp(this, CMD_DELETE_MUST, LDAPLang.getStrAccessDeletePlbl(),
					LDAPLang.getStrDeleteDesc6(), "images/delete.gif", 1, 0);
				mustCmds[j - 1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete1());
				mustCmds[j++] = new CommandProp(this, CMD_EDIT_MUST, LDAPLang.getStrEditLabel(),
					LDAPLang.getStrEditDesc4(), "images/edit.gif", 1, 1);
				// Here j is 3, so k runs over 0 and 1. This disables create and delete but
				// leaves edit enabled.
				if (isExisting())
				{
					for (int k = 0; k < j - 1; k++)
						mustCmds[k].setEnabled(false);

					// Handled in doCommand: the selection is added to the optional list and then
					// removed from this list.
					mustCmds[j++] = new CommandProp(this, CMD_MAKE_OPTIONAL, LDAPLang.getStrMakeOpt(),
						LDAPLang.getStrMakeOptDesc(), "images/makeoptional.gif", 1, 0);
					mustCmds[j - 1].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmMakeOpt());
				}
				m_mustObjs.setCommandList(mustCmds);
			}
			return m_mustObjs;

		// The only top-level command is "create like", id -10.
		case PR_COMMAND_LIST:
			CommandProp cmds[] = new CommandProp[1];
			int l = 0;
			cmds[l++] = new CommandProp(this, -10, LDAPLang.getStrCreateLikeLabel(),
				LDAPLang.getStrCreateLikeDesc3(), "images/createlike.gif");
			return cmds;
		}

		return super.getProp(iProperty);
	}

	/**
	 * Compares every pair case-insensitively and returns the first element of the earliest
	 * matching pair. For example {"cn","sn","CN"} returns "cn". An array with no duplicates, or an
	 * empty one, returns null.
	 */
	String hasDuplicates(String arg[])
	{
		for (int i = 0; i < arg.length; i++)
		{
			for (int j = i + 1; j < arg.length; j++)
				if (arg[i].equalsIgnoreCase(arg[j]))
					return arg[i];

		}
		return null;
	}

	/**
	 * Gathers every problem into one message instead of stopping at the first. A superclass error
	 * that contains the duplicate-name text is dropped, while any other superclass error is kept.
	 */
	public boolean validate() throws SaveChangeException
	{
		boolean bExists = false;
		try
		{
			bExists = getBoolean(PR_EXISTING);
		}
		catch(PropertyException _ex)
		{
			unexpectedException(_ex);
		}

		String szError = "";

		try
		{
			super.validate();
		}
		catch(SaveChangeException ex)
		{
			if (ex.toString().indexOf(LDAPLang.getStrDupName()) < 0)
			{
				szError += ex.toString();
				if (isDebug())
					debugMessageLn("super validate failed");
			}
		}

		try
		{
			String[] astrAux = (String[])getProp(PR_AUX);
			String szObjClass = (String)getProp(1060864);
			String szId = (String)getProp(PR_OID);

			if (astrAux != null)
			{
				String dup = null;
				if ((dup = hasDuplicates(astrAux)) != null)
				{
					szError += LDAPLang.getStrDupAux() + ": " + dup;
					if (isDebug())
						debugMessageLn("duplicate aux");
				}

				for (int i = 0; i < astrAux.length; i++)
				{
					if (isDebug())
					{
						if (szObjClass == null)
							debugMessageLn("objclass == null");
						if (astrAux == null)
							debugMessageLn("astrs == null");
						if (astrAux[i] == null)
							debugMessageLn("astrs[" + i + "] == null");
						if (szId == null)
							debugMessageLn("id == null");
					}

					// The lookup depends only on this rule's property 1060864, not on the aux
					// entry. If that class is missing or not structural, the message is appended
					// once for each aux name.
					ObjectClass oc = m_subSchema.findObjectClass(1060864, szObjClass);
					if (oc == null || !oc.isStructural())
					{
						szError += LDAPLang.getStrNotStructural() + ": " + szObjClass;
						if (isDebug())
							debugMessageLn("not structural object class");
					}
				}
			}
		}
		catch(PropertyException _ex)
		{
			unexpectedException(_ex);
		}

		try
		{
			String[] astrMust = (String[])getProp(PR_MUST);
			String dup = null;
			if (astrMust != null && (dup = hasDuplicates(astrMust)) != null)
			{
				szError += LDAPLang.getStrDupMust() + ": " + dup;
				if (isDebug())
					debugMessageLn("dup must");
			}

			String[] astrMay = (String[])getProp(PR_MAY);

			if (astrMay != null && (dup = hasDuplicates(astrMay)) != null)
			{
				szError += LDAPLang.getStrDupMay() + ": " + dup;
				if (isDebug())
					debugMessageLn("dup may");
			}

			// An existing rule does not report a must/may overlap as an error. It removes the
			// overlap from PR_MUST instead. For example, must {"cn","sn"} with may {"SN"} leaves
			// must {"cn"}.
			if (isExisting())
			{
				// an existing rule drops mandatory attributes that are also optional
				if (astrMay != null && astrMust != null)
				{
					Vector mu = objectArrayToVector(astrMust);
					boolean dropped = false;
					for (int i = 0; i < astrMay.length; i++)
						for (int j = 0; j < astrMust.length; j++)
							if (astrMay[i].equalsIgnoreCase(astrMust[j]))
							{
								mu.removeElement(astrMust[j]);
								dropped = true;
							}

					if (dropped)
						setProp(PR_MUST, vectorToStringArray(mu));
				}

			} else
			if (astrMay != null && astrMust != null)
				for (int i = 0; i < astrMay.length; i++)
				{
					for (int j = 0; j < astrMust.length; j++)
					{
						if (!astrMay[i].equalsIgnoreCase(astrMust[j]))
							continue;
						szError += LDAPLang.getStrDupMayMust();
						if (isDebug())
							debugMessageLn("dup may must");
						break;
					}

				}

		}
		catch(PropertyException _ex)
		{
			unexpectedException(_ex);
		}

		// An error string that is empty or only whitespace passes. This is the only path that
		// returns, so validate never returns false.
		if (!szError.trim().equals(""))
			throw new SaveChangeException(szError);

		else
			return true;
	}//validate

	/**
	 * Each aux name is looked up among content rules, not object classes, by property 1060864.
	 * Names with no match are skipped. A null PR_AUX or a property error yields an empty vector.
	 */
	public Vector getSuperClasses()
    {
		Vector v = new Vector();
		String[] astr;
		try
		{
			astr = (String[])getProp(PR_AUX);
			if (astr == null)
				return v;
		}
		catch(PropertyException _ex)
		{
			unexpectedException(_ex);
			return v;
		}

		for (int i = 0; i < astr.length; i++)
		{
			ContentRule cr = m_subSchema.findContentRule(1060864, astr[i]);
			if (cr != null)
				v.addElement(cr);
		}

		return v;
    }

	/**
	 * Dispatches on the command's PR_CMD_ID. Create commands return a selector for the caller to
	 * show, edit commands return the first selected row, and delete commands change the lists. An
	 * unknown id returns null.
	 */
	public IAdminProp doCommand(IAdminProp adminprop) throws PropertyException
	{
		try
		{
		switch (((Integer)adminprop.getProp(PR_CMD_ID)).intValue())
		{
		// Removes the rule from the subschema and marks it invalid, so PR_STATUS reports 1 from
		// then on. Listeners are told of that status.
		case -9:
			m_subSchema.deleteContentRule(this);
			m_bValid = false;
			sendAdminPropertyChangeEvents(PR_STATUS, new Integer(1));
			return null;

		//aux commands
		case CMD_CREATE_AUX:
			if (m_auxSelector == null)
			{
				// Only object classes matched on PR_TYPE by the auxiliary label are offered.
				Vector v = objectArrayToVector(m_subSchema.findObjectClasses(
							PR_TYPE,
							LDAPLang.getStrAuxiliaryPlbl1()));
				m_auxSelector = new TableSelector(this, v, PR_SELECT_AUX, LDAPLang.getStrAuxObjclassSelector(), null, null);
				m_auxSelector.setProp(PR_HELP_TOPIC, "super_class_selector");
				m_auxSelector.setProp(PR_HELP_BASE_FILE_NAME, RootList.getHelpBaseFileName());
				m_auxSelector.setProp(PR_EM_HELP_BASE_FILE_NAME, RootList.getEMHelpBaseFileName());
			}
			return m_auxSelector;

		case CMD_EDIT_AUX:
			// An empty or missing selection returns null, which leaves nothing to edit.
			IAdminProp auxSelection[] = (IAdminProp[])adminprop.getProp(PR_TABLE_SELECTION);
			if (auxSelection == null || auxSelection.length == 0)
				return null;
			return auxSelection[0];

		case CMD_DELETE_AUX:
			// The command prop itself is passed in, and the list removes its selected children.
			m_auxObjs.removeChildren(adminprop);
			setModified(true);
			return null;

		//must commands
		case CMD_CREATE_MUST:
			if (m_mustSelector == null)
			{
				m_mustSelector = new TableSelector(this, m_subSchema.getAttributeTypes(), PR_SELECT_MUST,
					LDAPLang.getStrManAttrSelector(), null, null);
				m_mustSelector.setProp(PR_HELP_TOPIC, "mandatory_attributes");
				m_mustSelector.setProp(PR_HELP_BASE_FILE_NAME, RootList.getHelpBaseFileName());
				m_mustSelector.setProp(PR_EM_HELP_BASE_FILE_NAME, RootList.getEMHelpBaseFileName());
			}
			return m_mustSelector;

		case CMD_EDIT_MUST:
			IAdminProp mustSelection[] = (IAdminProp[])adminprop.getProp(PR_TABLE_SELECTION);
			if (mustSelection == null || mustSelection.length == 0)
				return null;
			return mustSelection[0];

		case CMD_DELETE_MUST:
			m_mustObjs.removeChildren(adminprop);
			setModified(true);
			return null;

		case CMD_MAKE_OPTIONAL:
			// The order matters here: the selection is read and added to the optional list before
			// the same rows are removed from the mandatory list.
			setProp(PR_SELECT_MAY, adminprop.getProp(PR_TABLE_SELECTION));
			m_mustObjs.removeChildren(adminprop);
			setModified(true);
			return null;

		//optional commands
		case CMD_CREATE_MAY:
			if (m_maySelector == null)
			{
				m_maySelector = new TableSelector(this, m_subSchema.getAttributeTypes(), PR_SELECT_MAY,
					LDAPLang.getStrOptAttrSelector(), null, null);
				m_maySelector.setProp(PR_HELP_TOPIC, "optional_attribute_selector");
				m_maySelector.setProp(PR_HELP_BASE_FILE_NAME, RootList.getHelpBaseFileName());
				m_maySelector.setProp(PR_EM_HELP_BASE_FILE_NAME, RootList.getEMHelpBaseFileName());
			}
			return m_maySelector;

		case CMD_EDIT_MAY:
			IAdminProp maySelection[] = (IAdminProp[])adminprop.getProp(PR_TABLE_SELECTION);
			if (maySelection == null || maySelection.length == 0)
				return null;
			return maySelection[0];

		case CMD_DELETE_MAY:
			m_mayObjs.removeChildren(adminprop);
			setModified(true);
			return null;

		case -10:
			// Builds a new rule in the subschema's content rule holder and copies this rule's
			// properties into it. The copy's title names this rule's OID.
			IAdminProp contentRule = new NewContentRule(m_subSchema.m_contentRulesHolder, m_subSchema);
			copyTo(contentRule);
			contentRule.setProp(PR_EDITOR_TITLE, LDAPLang.getStrEditorTitle19() +
				": " + LDAPLang.getStrCreateLikeLabel() + " " + (String)getProp(PR_OID));
			return contentRule;
		}

		}catch (PropertyException pe)
		{
			throw pe;
		}catch(Exception ex)
		{
			throw new PropertyException(ex);
		}

		return null;
	}

	/**
	 * Returns every content rule of the subschema, this one included.
	 */
	public Vector getSiblings()
	{
		return m_subSchema.getContentRules();
	}

	/**
	 * Drops the lists and selectors, so the next getProp or create command builds them again from
	 * the current schema.
	 */
	public void cleanup()
	{
		super.cleanup();
        m_auxObjs		= null;
        m_mayObjs		= null;
        m_mustObjs		= null;
        m_maySelector	= null;
        m_mustSelector	= null;
        m_auxSelector	= null;
	}
}
