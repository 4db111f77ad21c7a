/*
 * Backs a two-list shuttle editor for choosing which of a directory's attributes appear as table
 * columns. The constructor takes the directory's deletable attributes as the "to" list and its
 * addable attributes as the "from" list, and getProp hands both out as arrays. Setting PR_TO_LIST
 * compares the new selection with the starting list, removes and adds attributes on the directory,
 * and then fires one column-list change event. Edits take effect inside setProp itself, so
 * saveChanges has nothing left to do.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class ManageTableColumns extends AdminProp {

  public void registerMessages()
  {
    super.registerMessages();
    registerProp(PR_FROM_LIST, LDAPLang.getStrFromListPlbl(),LDAPLang.getStrFromListPdsc());
    registerProp(PR_TO_LIST, LDAPLang.getStrToListPlbl(),LDAPLang.getStrToListPdsc());
  }

  static final int PR_FROM_LIST = 269496320;
  static final int PR_TO_LIST = 269496321;

  Vector m_existingAttrs;
  Vector m_availableAttrs;
  Directory m_directory;

  public ManageTableColumns(Directory directory) {
    m_directory = directory;
    // Vector.clone makes a shallow copy, so later changes to the directory's own deletable list do
    // not alter this list; m_availableAttrs, by contrast, is the same Vector object the directory
    // returned.
    m_existingAttrs =
      (Vector)m_directory.getDeletableAttrs().clone();
    m_availableAttrs = m_directory.getAddableAttrs();
  }

  public Object getProp(int propid) throws PropertyException {
    switch (propid) {
      // Local properties
    case PR_FROM_LIST:
      return vectorToObjectArray(m_availableAttrs);

    case PR_TO_LIST:
      return vectorToObjectArray(m_existingAttrs);

    // Tells the shuttle editor which two property ids hold its source and destination lists.
    case PR_SHUTTLE_PROPS:
      return new int [] {PR_FROM_LIST, PR_TO_LIST};

      // Inherited properties
    case PR_HELP_TOPIC:
      return "managing_search_results";

    case PR_HELP_BASE_FILE_NAME:
      return RootList.getHelpBaseFileName();

    case PR_DISPLAY_NAME:
      return m_directory.getProp(PR_DISPLAY_NAME);

    case PR_EDITOR_TITLE:
      return LDAPLang.getStrEditorTitle10();

    case PR_SHUTTLE_STATUS:
      return new Integer(1);
    case PR_STATUS:
      return new Integer (2048);
    }
    return super.getProp(propid);
  }

    // set values for properties
    // propid       identifies the property
    // val          value for the property; must be
    //              of the same type as the property

    public void setProp(int propid, Object val) throws PropertyException {
	switch (propid) {
	default:
	    super.setProp(propid, val);
	    return;

	case PR_TO_LIST:
	    String [] selected = (String [])val;
	    // A null selection is treated as empty, so every existing attribute is then removed.
	    if (selected == null)
		selected = new String [0];
	    // Remove the existing attributes that are no longer selected
	    for (int i = 0, n = m_existingAttrs.size(); i < n; ++i) {
		// Removal matches names ignoring case; for example, an existing "cn" is kept when the
		// selection contains "CN".
		String attr = (String)m_existingAttrs.elementAt(i);
		int j;
		for (j = 0; j < selected.length; ++j)
		    if (selected[j].equalsIgnoreCase(attr))
			break;
		if (j == selected.length)
		    m_directory.removeAttr(attr, false /*don't notify*/);
	    }
	    // Check if new items are added to the list
	    for (int i = 0; i < selected.length; ++i) {
		// Vector.contains uses equals, so this test is case-sensitive, unlike the removal loop
		// above.
		if (!m_existingAttrs.contains(selected[i]))
		    m_directory.addAttr(selected[i]);
	    }
	    // The removals above passed false to suppress per-attribute notification, so listeners
	    // learn of the whole change through this single event.
	    m_directory.sendAdminPropertyChangeEvents(
		    PR_TABLE_COLUMN_PROP_LIST, null);
	    break;
	}
	// Reached only for PR_TO_LIST, after the directory has been updated; every other id returns
	// from the default branch before getting here.
	super.setProp(propid, val);
}

    public void saveChanges(int flags) throws SaveChangeException
    {
    }
}
