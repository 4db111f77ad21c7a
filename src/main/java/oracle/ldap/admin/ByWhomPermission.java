/*
 * Pairs a by-whom selector with an entry or attribute permission set for one access item and
 * exposes both as editor properties. init picks the permission type from the item, builds the
 * selector around it and records the original bind mode and subject. toString joins the current
 * values into a by clause.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 This class handles the permission for Access Control
*/
class ByWhomPermission extends AdminProp 
{				
   /**
    * Property ids answered by getProp and labelled in registerMessages.
    */
   static final int PR_BYWHOM		= 0x183000;  
   static final int PR_BINDMODE  	= 0x193002; 
   static final int PR_PERMISSION	= 0x183001; 
   static final int PR_ADDEDOBJ_FILTER	= 0x183003; 
	
  SelectAccessByWhom		m_byWhom;
  SelectAccessPermissions	m_access;

  String m_orgByWhom;
  String m_orgPermission;
  String m_orgBindMode;

  boolean debug;

  /**
   * If the item is neither an entry item nor an attribute item, m_access stays null and the
   * selector is built with null. The original subject and bind mode are read back from the
   * selector after it is built; if that fails, the error is reported and both stay null.
   */
  void init(AccessItem entry, String org_byWhom, String org_permission)
  { 
      debug = Root.debugAccessItemEntry;
      if(debug)
        setDebug(true);
      m_orgPermission = org_permission;
      if (entry.isEntry())
      {
	  m_access = new EntryPermissions(entry, org_permission);      
      }
      else if (entry.isAttr())
      {
	  m_access = new AttrPermissions(entry, org_permission);
      }

      m_byWhom = new SelectAccessByWhom(entry,org_byWhom,m_access);
      
      try {
	  m_orgBindMode = (String) m_byWhom.getProp(SelectAccessToWhat.PR_BIND_MODE);
          m_orgByWhom   = m_byWhom.getByWhoWithoutBindMode();
	  } 
      catch (Exception e) 
      {
           unexpectedException(e);
      }
  }
  
  
	  public void registerMessages()
	  {
	    super.registerMessages();
	    registerProp(PR_BYWHOM, LDAPLang.getStrBywhomPlbl(), LDAPLang.getStrBywhomPdsc() );
	    registerProp(PR_PERMISSION, LDAPLang.getStrPermissionPlbl(), LDAPLang.getStrPermissionPdsc());
	    registerProp(PR_BINDMODE, LDAPLang.getStrBindmodesPlbl(), LDAPLang.getStrEmptyString());
	    registerProp(PR_ADDEDOBJ_FILTER, LDAPLang.getStrAddedObjectFilterPlbl(), LDAPLang.getStrAddedObjectFilterPdsc());
	    
	  }

public ByWhomPermission() 
{ 
}

public ByWhomPermission(AccessItem entry) 
{ 
	init(entry,null,null);
}

public ByWhomPermission(AccessItem entry, String org_byWhom, String org_permission)
{ 
	init(entry,org_byWhom,org_permission); 
}

  public Object getProp(int id) throws PropertyException 
  {
    switch (id)
      {
      case PR_EDITOR_TITLE:		      return LDAPLang.getStrEditorTitle3();
      case PR_HELP_BASE_FILE_NAME:
        return RootList.getHelpBaseFileName();
      case PR_HELP_TOPIC:	      return "adding_and_modifying_user_permissions";

      // Returns the two sub-editors in fixed order, by-whom first.
      case PR_SPLIT_PANEL_OBJ_LIST:                 return new IAdminProp[] {m_byWhom,m_access};
      
      case 1638408:		      return "images/ldapaci.gif";
      // Built from the values captured in init, so it does not follow later edits in the
      // selectors.
      case PR_DISPLAY_NAME:		      return new StringBuffer().append(m_orgByWhom).append(" ").append(m_orgPermission).toString();
	
      case PR_STATUS:	      return new Integer(131078);
      case PR_BYWHOM:  
              return m_byWhom.toString();

      case PR_BINDMODE:    return m_byWhom.getProp(SelectAccessToWhat.PR_BIND_MODE);
      case PR_PERMISSION:  return m_access.toString();      
      case PR_ADDEDOBJ_FILTER: return m_byWhom.getAddedObjFilter(); 
      }
    return super.getProp(id);
  }
	  public void saveChanges(int dialogId)
		    throws SaveChangeException
	  {
	  }

	  
	  /**
	   * Writes "by ", then "BindMode=" and the trimmed mode unless that mode is blank or None in
	   * any case, then a space, the subject, a space and the permission. With mode None the result
	   * has two spaces after "by". Returns null if the bind mode cannot be read.
	   */
	  public String toString()
	  {
	      try
	      {
		  String sByWhom = m_byWhom.toString();
		  String sPermission = m_access.toString();
		  String sBindMode = (String)m_byWhom.getProp(SelectAccessToWhat.PR_BIND_MODE);

		  StringBuffer sb = new StringBuffer();		  
		  sb.append("by ");
		  
		  String trimmedBindMode = sBindMode.trim();
		  
		  if(!trimmedBindMode.equalsIgnoreCase("None") && trimmedBindMode.length() > 0)
		    sb.append("BindMode=" + trimmedBindMode);
		  
		  sb.append(" "+sByWhom + " " + sPermission);
		  if(debug)
		    debugMessageLn("ByWhomPermissions::toString():   val=" + sb);
		  return sb.toString();
	      }
	      catch(PropertyException pe)
	      {
		  unexpectedException(pe);
		  return null;
	      }
	  }


	  /**
	   * Reports which permission type init chose; both checks are false when m_access is null.
	   */
	  boolean isEntryPermission()
	  {
	      return (m_access instanceof EntryPermissions);	      
	  }

	  boolean isAttrPermission()
	  {
	      return (m_access instanceof AttrPermissions);
	  }	  
}
