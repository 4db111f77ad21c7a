/*
 * Builds a replication naming context entry that is new, placed under a replication agreement, and
 * writes it to the directory once. The constructor derives the parent DN from the agreement and
 * swaps the fixed RDN property for an editable name property. While the entry is unsaved, getProp
 * overrides a few display properties. getAttributes turns the properties into directory attributes
 * and getDn builds the new DN. saveChanges validates them, adds the entry through the Root node,
 * refreshes the agreement and then marks the object as saved.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
New replication naming context entry (objectclass orclReplNameCtxConfig)
with included and excluded naming contexts.
*/

public class NewReplNamingCtx extends ReplNamingCtx
  implements INewEntry {
  
  /**
   * Property id of the editable cn value. registerMessages registers it, and getAttributes, getDn
   * and validate read it.
   */
  static final int PR_NEW_ENTRY_NAME = 1064961;
  
  static final String CN_ATTR_TYPE = "cn";

  static final String NAMINGCTX_OBJCLASSES[] = {
    "orclReplNameCtxConfig",
    "top" 
  };
  
  String m_parentDN = null;
  boolean isNewObject = true;
  /**
  @param parent Root node
  @param holder the Repl agreement
  */
  public NewReplNamingCtx(Root parent, ReplAgreement holder) {
    this.m_parent = parent;
    this.m_holder = holder;
    m_isLocal = (holder != null ? holder.isLocal() : false);
    
    // Example: an agreement DN "X" gives "cn=replication namecontext,X", which getDn then prefixes
    // with "cn=<name>,".
    m_parentDN = new StringBuffer("cn=replication namecontext,").append(
      holder.getDn() ).toString();
    
    parseAttributes(null);
    
    // this is a new entry. unregister RDN property
    unregisterProp(PR_ENTRY_NAME);
    
  } // constructor
  
  /**
   * Adds the editable name property on top of the properties that the parent class registers.
   */
  public void registerMessages() {

    super.registerMessages();
	// CN attribute value
	registerProp(PR_NEW_ENTRY_NAME, LDAPLang.getStrReplNamingCtxID(), 
		LDAPLang.getStrReplNamingCtxID());                      
    
  } // registerMessages
  
  
  public Object getProp(int which)  throws PropertyException {
    
    // Once the entry is saved, none of the overrides below apply.
    if (!isNewObject) {
      return super.getProp(which);
    }
    
    switch (which) {
      
      case PR_EDITOR_TITLE:
        return LDAPLang.getStrNewReplNamingCtx();
        
      case PR_HELP_TOPIC:
        return "ods_cs_replica_naming_context_tab_page_html";
        
      // An unsaved entry offers no commands.
      case PR_COMMAND_LIST:
        return null;
        
      default:
        return super.getProp(which);
    }
    
  } // getProp
  
  public void setProp(int which, Object val) throws PropertyException {
    
    super.setProp(which, val);
    
  } // setProp
  
  public IAdminProp doCommand(IAdminProp inputparams) throws PropertyException {
    return null;
  } // doCommand
  
  public Object[] getAttributes() {
    
    try {
      // Uses a Vector because the number of attributes that get written is only known after each
      // value has been checked.
      Vector attributes = new Vector();
      attributes.addElement(m_parent.m_serverAccess.createAttribute("objectClass", NAMINGCTX_OBJCLASSES));
      
      for (int i = 0; i < allAttrs.length; i++) {
        int attrtype = m_parent.getAttrPropId(allAttrs[i]);
        
        if (AdminProp.isPropArray(attrtype)) {
          String values[] = (String[])getProp( attrtype );
          // Array properties are written only when they have at least one value, and single values
          // only when they are non-null.
          if (values != null && values.length > 0) {
            attributes.addElement(m_parent.m_serverAccess.createAttribute(allAttrs[i], values));
          }
        } else {
          String value = ( String )getProp( attrtype );
          if (value != null) {
            attributes.addElement(m_parent.m_serverAccess.createAttribute( allAttrs[i] , value));
          }
        }
        
      }
      
      String cn_value = (String)getProp( PR_NEW_ENTRY_NAME );
      
      if (cn_value != null) {
        attributes.addElement(m_parent.m_serverAccess.createAttribute(CN_ATTR_TYPE, cn_value));
      }
      
      // Copies the collected attributes into an array of exactly the collected size, created by
      // the server access layer.
      Object[] attrs = m_parent.m_serverAccess.createAttributeArray(attributes.size());
      
      for (int ii = 0; ii < attrs.length; ii++) {
        attrs[ii] = attributes.elementAt(ii);
      }
      
      return attrs;
          
    } catch (Exception e) {
      // Any failure is reported and leads to a null return instead of an exception.
      unexpectedException(e);
    }
    
    return null;
  } // getAttributes
  
  public String getDn() {
    
    try {
      String cn_value = (String)getProp( PR_NEW_ENTRY_NAME );
      
      // Example: the name "nc1" gives "cn=nc1,cn=replication namecontext,X".
      return new StringBuffer("cn=").append(
        cn_value).append(",").append(
        m_parentDN).toString();
          
    } catch (Exception e) {
      unexpectedException(e);
    }
    
    return null;
  } // getDn
  
  /**
   * The checks run in a fixed order: the included contexts are required and must pass the DN
   * check, the name is required, and the excluded contexts are DN-checked only when they are
   * present and non-empty.
   */
  void validate() throws SaveChangeException {
    
    //mandatory
    int inc_namectx_prop_id = m_parent.getAttrPropId("orclincludednamingcontexts");
    Object value = null;
    
    try {
      value = getProp(inc_namectx_prop_id);
    } catch (Exception e) {      
      unexpectedException(e);
    }
    
    // Because && binds more tightly than ||, this rejects a null value or an empty string.
    if ( value == null || value instanceof String && ((String)value).length() == 0) {
      throw new SaveChangeException(LDAPLang.getStrMustPropIsRequired());
    }
    
    super.verifyDNInput(value);
    
    //mandatory
    value = null;
    
    try {
      value = (String)getProp(PR_NEW_ENTRY_NAME);
    } catch (Exception e) {
      unexpectedException(e);
    }
    
    if ( value == null || value instanceof String && ((String)value).length() == 0) {
      throw new SaveChangeException(LDAPLang.getStrMustPropIsRequired());
    }
    
    //optional
    int exc_namectx_prop_id = m_parent.getAttrPropId("orclexcludednamingcontexts");
    value = null;
    
    try {
      value = getProp(exc_namectx_prop_id);
    } catch (Exception e) {
      unexpectedException(e);
    }
    
    if (value != null && !(value instanceof String && ((String)value).length() == 0)) {
      super.verifyDNInput(value);
    }
              
  } // validate
  
  public void saveChanges(int how) throws SaveChangeException {
    
    // Validation runs before the new-object check, so it also runs for an already saved entry,
    // which then does nothing more.
    validate();
    
    if (isNewObject) {      
      boolean retval = m_parent.addEntry(this);
      
      if (!retval) {
        throw new SaveChangeException(m_parent.getErrorMessage());
      }
      
      try {
        // A failed refresh is only reported, so the entry stays added and isNewObject is still
        // cleared.
        m_holder.refresh();
      } catch (Exception e) {
        unexpectedException(e);
      }
      
      isNewObject = false;
    }
    
  } // saveChanges
  
  public void cleanup() {
    super.cleanup();
  } // cleanup
  
} // NewReplNamingCtx
