package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminSearchCriteria;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;

/**
* The class extends AdminSearchCriteria to add the functionalities of 
* adminisrative editor into the search criteria.
*/
public 
class CriteriaView 
		extends	AdminSearchCriteria
		implements IEditor, AdminPropertyChangeListener {
	public static boolean DEBUG = false;
	
	/**
	 * Baseline for isModified and dataConstraintChanged. It is reset by init, by a non-null
	 * constraint change, and after a commit that did not throw.
	 */
	Object m_currValue; // the initial search criteria object, used
					    // to compute isModified
	String m_defaultOp;

	/**
	* Constructs a new criteria view object from the searchCriteria property object,
	*/
	public CriteriaView(IAdminProp ap, EditorOwner owner) {
		// The listener is registered before init so that later property changes re-run init or
		// updateEnable. shutdown removes it.
		super(ap);
		m_ap.addAdminPropertyChangeListener(this);
		init();
		updateEnable();
	}

	public String[] getAttributeNames(Object obj) {
		if (obj instanceof IAdminProp) {
			try {
				return (String[])((IAdminProp)obj).getProp(IAdminProp.PR_CRITERIA_ATTRIBUTES);
			} catch (Exception ex) {
				return null;
			}
		}
		return null;
	}

	public Object[] getAttributeTypes(Object obj) {
		if (obj instanceof IAdminProp) {
			try {
				return (Object[])((IAdminProp)obj).getProp(IAdminProp.PR_CRITERIA_ATTR_TYPES);
			} catch (Exception ex) {
				return null;
			}
		}
		return null;
	}

	public Object[] getAttributeOpList(Object obj) {
		if (obj instanceof IAdminProp) {
			try {
				return (Object[])((IAdminProp)obj).getProp(IAdminProp.PR_CRITERIA_ATTR_OP_LIST);
			} catch (Exception ex) {
				return null;
			}
		}
		return null;
	}

	public void init() {
		String[] opnames = null, attrnames = null;
		Object[] attrtypes = null, attrops = null;
		String defattr = null, defop = null;
	
		try {
			opnames = (String[])m_ap.getProp(IAdminProp.PR_CRITERIA_OPERATIONS);
			attrnames = (String[])m_ap.getProp(IAdminProp.PR_CRITERIA_ATTRIBUTES);
			defattr = (String)m_ap.getProp(IAdminProp.PR_CRITERIA_DEFAULT_ATTR);
			defop = (String)m_ap.getProp(IAdminProp.PR_CRITERIA_DEFAULT_OP);
			attrtypes = (Object[])m_ap.getProp(IAdminProp.PR_CRITERIA_ATTR_TYPES);
			attrops = (Object[])m_ap.getProp(IAdminProp.PR_CRITERIA_ATTR_OP_LIST);
		} catch (Exception ex) {
			AdminProp.sUnexpectedException(ex);
			return;
		}
		// Both fallbacks assume non-empty name arrays. initState still receives the original
		// defop, which may be null. m_defaultOp keeps the fallback for uninitConstraint.
		if (defattr == null)
			defattr = attrnames[0];
		if (defop == null)
			m_defaultOp = opnames[0];
		else
			m_defaultOp = defop;
		initState(attrnames, defattr, opnames, defop, attrtypes, attrops);
		try {
			Object dc = m_ap.getProp(IAdminProp.PR_CRITERIA_RESULTS);
			if (dc != null) {
				setDataConstraint(dc);
			}
			// Set even when null, so a null baseline means no constraint was stored.
			m_currValue = dc;
		} catch (Exception ex) {
			AdminProp.sUnexpectedException(ex);
		}
	}

	public void updateEnable() {
		try {
			Object en = m_ap.getProp(IAdminProp.PR_ACCESS);
			if (en instanceof Integer) {
				// Enabled only when the flag value has bit 2 set. A non-Integer value leaves the
				// state unchanged.
				if ((((Integer)en).intValue()&IAdminProp.ACCESS_WRITE) == 0)
					setEnabled(false);
				else
					setEnabled(true);
			}
		} catch (Exception ex) {
			new ErrorAlert(AdminUtil.getFrame(this), ex);
		}
	}

	/**
	* Enable or disable the child components and its parent.
	* @param enable true to enable the componenet, false, otherwise
	*/
	public void setEnabled(boolean enable) {
		super.setEnabled(enable);

		// The parent, typically the bordered CriteriaPanel content, follows the same state.
		if (getParent() != null)
			getParent().setEnabled(enable);

		// set enable state of the children component
		Component children[] = getComponents();
		for (int i = 0; i < children.length; i++) 
			children[i].setEnabled(enable);
	}


	/**
	* Receives the property changes from editor object and update
	* the editor states according to the changes.
	*/
	public void adminPropertyChange(AdminPropertyChangeEvent apce) {
		// One event may carry a chain. Each element is handled in order, and ids not listed are
		// ignored.
		while (true) {
			switch (apce.getPropId()) {
			case IAdminProp.PR_CRITERIA_DEFAULT_ATTR:
			case IAdminProp.PR_CRITERIA_ATTRIBUTES:
			case IAdminProp.PR_CRITERIA_OPERATIONS:
				init();
				break;
				
			case IAdminProp.PR_ACCESS:
				updateEnable();
				break;
			
			case IAdminProp.PR_CRITERIA_RESULTS:
				try {
					Object dc = apce.getNewValue();
					// A null new value falls back to the stored property. If both are null, the
					// view and the baseline stay as they were.
					if (dc == null)
						dc = m_ap.getProp(IAdminProp.PR_CRITERIA_RESULTS);
					if (dc != null) {
						setDataConstraint(dc);
						m_currValue = dc;
					}
				} catch (Exception ex) {
					new ErrorAlert(AdminUtil.getFrame(this), ex);
				}
				break;
									
			}
			if (!apce.hasMoreElements())
				return;
			apce = (AdminPropertyChangeEvent)apce.nextElement();
		}
	}

	/**
	 * Commands commit with optype 1; the dispatcher's commit() uses 0.
	 */
	public void doCommand() {
		// we just call the main editor to commit.
		commit(1);

	}

	public void dataConstraintChanged() {
		if (DEBUG)	
			System.out.println("dataConstraintChanged");
		AdminUtil.notifyState(2, this);
	}

	public void dataConstraintChanged(Object dc) {
		if (DEBUG) {
			System.out.print("dataConstraintChanged dc = ");
			printDC(dc);
			System.out.println();
		}
		
		if (DEBUG) {
			System.out.print("              curr value = ");
			printDC(m_currValue);
			System.out.println();
		}
		
		// State 2 is reported when the constraint differs from the baseline, and 4 when it
		// matches.
		if (!compare(m_currValue, dc)) {
			if (DEBUG)
				System.out.println("              doesn't compare!");
			AdminUtil.notifyState(2, this);
		} else
			AdminUtil.notifyState(4, this);
	}

	public static Component createCriteriaView(IAdminProp ap, EditorOwner owner) {
		AdminPanel contents = new AdminPanel();
		contents.setLayout(new BorderLayout());
		CriteriaView c;
		// The returned component is the CriteriaPanel, which forwards editor calls to c.
		contents.add("Center", c = new CriteriaView(ap, owner));
		return new CriteriaPanel(contents, c, ap);
	}

	/**
	* Returns true if the object displayed in the editor.
	*/
	public boolean displayObject(Object obj) {
		// Identity comparison against the edited property object.
		return getObject() == obj;
	}

	/**
	* get the object or the object's name for context help
	*/
	public Object getHelpObject() {
		return getObject();
	}

	/**
	* Returns the editor object
	*/
	public Object getObject() {
		return m_ap;
	}

	/**
	* Sets the currently editored object
	*/
	public boolean setObject(Object obj) {
		return false;
	}

	/**
	* Return editor type for toolbar hint
	*/
	public int getEditorType() {
		return IAdminProp.STATUS_USE_CRITERIA_VIEW;
	}

	/**
	* Called from the editor dispatcher to setup the current menu and
	* toolbar command, depending on the scope to be either
	* ClientConst.EDITOR_MENU ClientConst.EDITOR_TOOLBAR.
	* CriteriaView doesn't have ok or cancel buttons and thus is not
	* taking care.
	*/
	public void setupToolbar(int scope){
	}
	
public void printDC(Object dc)
{
	if (dc instanceof Object[]) {
		Object[] arrDC = (Object[])dc;
		System.out.print("(");
		for (int i = 0; i < arrDC.length; i++) {
			printDC(arrDC[i]);
			if (i + 1 != arrDC.length)
				System.out.print(" ");
		}
		System.out.print(")");
	} else {
		System.out.print("'");
		System.out.print(dc);
		System.out.print("'");
	}
}
/**
 * A blank string counts as no constraint. So does a three-element array holding m_defaultOp, a
 * String attribute and a null or "" value, e.g. {m_defaultOp, "attr", ""}. The first array element
 * must be non-null.
 */
public boolean uninitConstraint(Object dc)
{
	if (dc instanceof String) 
		if(((String)dc).trim().length()==0)
			return true;
	if (dc instanceof Object[]) {
		Object[] arrDC = (Object[])dc;
		if (arrDC.length == 3 && arrDC[1] instanceof String && 
			arrDC[0].equals(m_defaultOp) && 
			(arrDC[2] == null || arrDC[2].equals("")))
			return true;
	}
	return false;
}

/**
 * Arrays compare element by element, recursively, and must have equal length. Other values use
 * equals, and two nulls are equal. An array against a non-array compares by identity.
 */
public boolean compare(Object dc1, Object dc2)
{
	if (dc1 instanceof Object[] && dc2 instanceof Object[]) {
		Object[] arrDC1 = (Object[])dc1;
		Object[] arrDC2 = (Object[])dc2;
		if (arrDC1.length != arrDC2.length)
			return false;
		for (int i = 0; i < arrDC1.length; i++)
			if (!compare(arrDC1[i], arrDC2[i]))
				return false;
		return true;
	} else {
		if (dc1 != null && dc2 != null)
			return dc1.equals(dc2);
		else
			// equal only when both are null
			return dc1 == dc2;
	}
}
	
	/**
	* Called from the editor dispatcher to query whether the editor was modified.
	*/
	public boolean isModified(StringBuffer conflicts){		
		// Querying has a side effect: the current constraint is written back to the property. An
		// empty form is normalized to null first, so it matches a null baseline.
		Object dc = getDataConstraint();
		if (uninitConstraint(dc)) {
			dc = null;
			if (DEBUG)
				System.out.println("dc is uninitialized m_currValue="+m_currValue);
		}
		try {
		m_ap.setProp(IAdminProp.PR_CRITERIA_RESULTS, dc);
		} catch (Exception ex) {
			new ErrorAlert(AdminUtil.getFrame(this), ex);
		}

		if (DEBUG) {
			System.out.print("isModified dc = ");
			printDC(dc);
			System.out.println();
		}

		if (DEBUG) {
			System.out.print("   curr value = ");
			printDC(m_currValue);
			System.out.println();
		}
		
		
		if (!compare(m_currValue, dc)) {
			if (DEBUG)
				System.out.println("   doesn't compare! Editor is modified.");
			if (conflicts != null)
				conflicts.append(ClientLang.getStrCriteriaModified());
			return true;
		} else {
			return false;
		}
	}
	/**
	* Called from the editor dispatcher
	*/
	public void revert(){
		/* do nothing */
	}
	/**
	* Called from the editor dispatcher.
	* Return TRUE to indicate that the action allow the editor to change.
	* CriteriaView assume alway TRUE
	*/
	public boolean commit(){
		return commit(0);
	}
	
	/**
	 * The baseline moves only if both setProp and saveChanges succeed. Failures are shown in an
	 * alert, yet the method still returns true.
	 */
	public boolean commit(int optype)
	{
		try {
			Object dc = getDataConstraint();
			if (DEBUG) {
				System.out.print("CriteriaView.commit: ");
				printDC(dc);
				System.out.println();
			}
			m_ap.setProp(IAdminProp.PR_CRITERIA_RESULTS, dc);
			m_ap.saveChanges(optype);
			m_currValue = uninitConstraint(dc) ? null : dc;

		} catch (Exception e) {
			new ErrorAlert(AdminUtil.getFrame(this), e);
		}
		return true;

	}
	
	/**
	* Called from the propery dispatcher to inform editor the object to be
	* displayed is changed. The editor needs to sets the fields according to
	* the info from the object, and alter the state of current command
	* --- the enable or disbleness.
	*/
	public void update(){
		/* we don't need to restore the search configuration */
	}
	/**
	* Return a list of available commands defined in the current editor.
	*/
	public IAdminProp[] getCommandList() {
		return null;
	}
	/**
	* Return the current property sheet
	*/
	public IAdminProp properties(){
		return null;
	}
	/**
	* Called in dispatcher's destroy() See doc of dispatcher
	*/
	public void shutdown() {
		m_ap.removeAdminPropertyChangeListener(this);
	}
}
