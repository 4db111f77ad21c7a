/*
 * Holds one attribute's name together with the display name that replaces it, and exposes both as
 * administrative properties. getProp and setProp map property ids onto the two public fields, and
 * ids not handled here go to AdminProp. Names creates these objects and also reads or rewrites
 * their fields directly.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class Name extends AdminProp {

  public void registerMessages()
  {
    super.registerMessages();
    registerProp(PR_ATTR_NAME, LDAPLang.getStrAttrNamePlbl(),LDAPLang.getStrAttrNamePdsc());
    registerProp(PR_REPLACE_NAME, LDAPLang.getStrAttrDisplayNamePlbl(),LDAPLang.getStrReplaceNamePdsc());
  }



  static final int PR_ATTR_NAME		= 1454080;
  static final int PR_REPLACE_NAME	= 1060865;

  public 	String 	m_name;
  public 	String	m_replaceName;

  public String getName(){
    return m_name;
  }

  public String getReplaceName(){
    return m_replaceName;
  }

  public Name (){
  }

  /**
   * Either argument may be null, and getProp then returns null for the matching property.
   */
  public Name (String name, String replaceName){
    m_name = name;
    m_replaceName = replaceName;
  }

  public Object getProp(int propid) throws PropertyException {
    switch (propid) {
    case 1638408:
      return "images/ldapname.gif";

		// Local properties

    case PR_REPLACE_NAME:
      return m_replaceName;

    case PR_ATTR_NAME:
    // PR_DISPLAY_NAME reads the same field as PR_ATTR_NAME, and setProp treats it the same way.
    case PR_DISPLAY_NAME:
      return m_name;

		// Inherited values

    case PR_EDITOR_TITLE:
      return "Attribute Display Name";

    case PR_ACCESS:
      return new Integer (3);

    case PR_STATUS:
      return new Integer(8196);
    }
    return super.getProp(propid);
  }


  public void setProp(int propid, Object val) throws PropertyException {
    switch (propid) {
		// Local properties
    case PR_REPLACE_NAME:
       m_replaceName = (String) val;
	// Every new display name is also printed to standard output.
	System.out.println("replaceName="+m_replaceName);
	return;

     case PR_ATTR_NAME: case PR_DISPLAY_NAME:
       m_name = (String) val; return;
    }
    super.setProp(propid, val);
  }

  /**
   * Only prints a message; values set through setProp are already stored in the fields.
   */
  public void SaveChanges(int flags) throws SaveChangeException {
    System.out.println ("save changes called");
  }

  /**
   * Drops both strings, after which the getters and the matching properties return null.
   */
  public void cleanup(){
    m_name = null;
    m_replaceName = null;

  }
}
