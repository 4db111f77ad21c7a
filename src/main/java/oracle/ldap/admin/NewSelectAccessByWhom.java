package oracle.ldap.admin;

import oracle.ldap.admin.common.SaveChangeException;

/**
 * Add a new entry to the active list of aci's.
 * Let the selection pane do most everything
 * but add the entry to the activelist once it is made.
 */

class NewSelectAccessByWhom extends SelectAccessByWhom {
	NewByWhomPermission m_container;

	public NewSelectAccessByWhom(AccessItem aci, 
			 NewByWhomPermission addTo, 
			 SelectAccessPermissions nextPage) {
		super(aci, 
			  null,
			  nextPage);
		m_container = addTo;
	}

	public void saveChanges(int how) throws SaveChangeException {
		// The new entry joins the active set only after the superclass save has completed without
		// throwing. Listeners are told after that.
		super.saveChanges(how);
		// In addition, add an entry to the active set
		m_container.addChild(this, m_permissions);
		m_aci.sendAdminPropertyChangeEvents(AccessItem.PR_LDIF, null);
	}
}
