/*
 * Backs a shuttle editor for an Entry's optional attributes. On the "from" side are the addable
 * attributes; on the "to" side are the deletable ones that are already present. Both lists are
 * taken once, at construction. Setting PR_TO_LIST compares the user's choice with the existing
 * list, removes and adds attributes on the entry directly, then calls the entry's update with
 * whether anything changed.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class ManageEntryAttr extends AdminProp
{
  static final int PR_FROM_LIST = 269496320;
  static final int PR_TO_LIST = 269496321;

  Vector m_existingAttrs;
  Vector m_availableAttrs;
  Entry m_entry;

  public void registerMessages() 
  {
    super.registerMessages();
    registerProp(PR_TO_LIST,   LDAPLang.getStrToListPlbl1(),   LDAPLang.getStrToListPdsc1());
    registerProp(PR_FROM_LIST, LDAPLang.getStrFromListPlbl1(), LDAPLang.getStrFromListPdsc1());
  }

  public ManageEntryAttr(Entry parent)
  {
    super();
    m_entry = parent;
    // Snapshots both lists from the entry. Later changes to the entry are not reflected in what
    // this editor shows.
    m_existingAttrs = m_entry.getDeletableAttrs();
    m_availableAttrs = m_entry.getAddableAttrs();
  }

  public Object getProp(int vid)
    throws PropertyException
  {
    switch(vid)
      {
      case PR_FROM_LIST:
        return vectorToObjectArray(m_availableAttrs);

      case PR_TO_LIST:
        return vectorToObjectArray(m_existingAttrs);

      case PR_SHUTTLE_STATUS:
        return new Integer(1);

      case PR_STATUS: 
        return new Integer(2048);

      case PR_SHUTTLE_PROPS:
        int cols[] = new int[2];
        cols[0] = PR_FROM_LIST;
        cols[1] = PR_TO_LIST;
        return cols;

      case PR_EDITOR_TITLE: 
        return LDAPLang.getStrEditorTitle11();

      case PR_HELP_TOPIC: 
        return "managing_optional_attributes";

      case PR_HELP_BASE_FILE_NAME: 
        return RootList.getHelpBaseFileName();

      case PR_EM_HELP_BASE_FILE_NAME: 
        return RootList.getEMHelpBaseFileName();

      case PR_DISPLAY_NAME: 
        return m_entry.getProp(PR_DISPLAY_NAME);

      default:
        return super.getProp(vid);
      }
  }

  public void setProp(int vid, Object vval)
    throws PropertyException
  {
    switch(vid)
      {
      case PR_TO_LIST:
        String[] selectedAttrs = (String [])vval; 
        // A null selection counts as empty, which removes every existing attribute.
        if (selectedAttrs == null)
          selectedAttrs = new String[0];

        int existingSize = m_existingAttrs.size();
        boolean updateEntry = false; 

        // remove the unchecked attributes
        for (int i = 0; i < existingSize; i++) {
          String attrname = (String)m_existingAttrs.elementAt(i);

          // search for attrname in selectedAttrs
          int j;
          // Attribute names are compared ignoring case here. Reaching the end of the loop means
          // the attribute was deselected and must be removed.
          for (j = 0; j < selectedAttrs.length; j++) 
            if (selectedAttrs[j].equalsIgnoreCase(attrname))
              break;

          if (j == selectedAttrs.length) {
            m_entry.removeAttr(attrname, false, false, true);

            updateEntry = true;
          }
        }

        // add the newly checked attrs
        for (int i = 0; i < selectedAttrs.length; i++) {
          // This check uses Vector.contains, which compares exactly. For example, existing {mail,
          // title} with selection {mail, phone} removes title, adds phone, and calls update(true).
          if (!m_existingAttrs.contains(selectedAttrs[i])) {
            m_entry.addAttr(selectedAttrs[i], false);
            
            updateEntry = true;
          }
        }

        m_entry.update(updateEntry);
        break;
      }
      // Runs for every property, including PR_TO_LIST, after any attribute changes.
      super.setProp(vid, vval);
  }
  
  /**
   * Nothing to save here, since setProp already applied the attribute changes to the entry.
   */
  public void saveChanges(int editMode)
    throws SaveChangeException
    {
    }
}
