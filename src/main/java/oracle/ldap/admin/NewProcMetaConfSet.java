package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
New configset entry.

When it is saved, it will write the DIT entry and add itself to its holder.

*/

public class NewProcMetaConfSet extends ProcMetaConfSet
  implements INewEntry {
  
  static final String STR_CONFSET   = "configset";   ///< cn prefix for configset
  
  boolean m_createLike = true;
  
  /**
  @param parent Root node
  @param dn DN of this node
  @param name Name of this node
  @param attrs Includes attrs from the agent node
  @param create_like create like an existing configset or as new?
  @param holder the Container for the holder
  */
  public NewProcMetaConfSet(Root parent, String dn, String name,
                      Object[] attrs,
                      boolean create_like,
                      AdminList holder) {
    
    // The node is marked new here, which makes getProp() and setProp() apply the overrides for an
    // unsaved entry.
    super(parent, dn, name, attrs);
    m_createLike = create_like;
    m_holder = holder;
    isNewObject = true;
    if (!m_createLike) {
		// A configset built from scratch starts with orclODIPConfigRefreshFlag set to "1". A
		// PropertyException here is ignored.
		try {
			int pId = parent.getAttrPropId("orclODIPConfigRefreshFlag");
			registerProp(pId, "orclODIPConfigRefreshFlag", "");
			setProp(pId, "1") ;
			
		} catch (PropertyException e) {
			 
		}
    }
    
  } // constructor
  
  // NewProcMetaConfSet --------------------------------------------------
  /**
  Get the property's value (that may be overriden)
  @param which property to retrieve
  @return Object the property
  @exception PropertyException if property is not associated with this node
  */
  
  public Object getProp(int which)  throws PropertyException {
    
    if (!isNewObject) {
      return super.getProp(which);
    }
    
    switch (which) {
		case PR_COMMAND_LIST: 
			return null;


      case PR_MAIN_BUTTON_STATUS:
        return new Integer(12);
        
      case PR_STATUS:
        Integer l_i = (Integer)super.getProp(which);
        int l_val = l_i.intValue() | 2;
        return new Integer(l_val);
        
      default:
        return super.getProp(which);
    }
    
  } // getProp
  
  public void setProp(int which, Object val) throws PropertyException {
    
    if (!isNewObject) {
      // Only the exception matters, thrown for an id this node lacks. The value read is thrown
      // away.
      super.getProp(which);
    }
    
    super.setProp(which, val);
  } // setProp
  
  
  public Object[] getAttributes() {
    
    try {
      int[] sattrs = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
      // The count is the properties, minus the one name property skipped below, plus cn,
      // objectclass and orclODIPConfigDNs. For example, 5 properties give 7 slots, or 6 when there
      // are no connectors. This relies on exactly one property having the name-label type.
      int cnt = sattrs.length - 1 + 3;
      if (m_connectors == null || m_connectors.countChildren() == 0) {
        cnt--;
      }
      
      Object[] attrs = m_parent.m_serverAccess.createAttributeArray(cnt);
      
      int attrset = 0;
      for (int i = 0; i < sattrs.length; i++) {
        
        String type = super.getPropNameNormal(sattrs[i]);
        
        if (type != null && type.equalsIgnoreCase(LDAPLang.getStrNamePlbl2())) {
          continue;
        }
        
        Object val = getProp(sattrs[i]);
        
        if (AdminProp.isPropArray(sattrs[i])) {
          String strval[] = (String[])val;
          attrs[attrset++] =
                  m_parent.m_serverAccess.createAttribute(type, strval);
        } else {
          String strval = (String)val;
          attrs[attrset++] =
                  m_parent.m_serverAccess.createAttribute(type, strval);
        }
      }
      
      // The base number picks the RDN, for example 3 gives "configset3". getDn() builds the same
      // value, so the two must stay in step.
      String l_suffix = new Integer(getBaseNum()).toString();
      
      attrs[attrset++] =
                  m_parent.m_serverAccess.createAttribute("cn", STR_CONFSET + l_suffix);
      String[]  l_objclasses = new String[2];
      l_objclasses[0] = "top";
      l_objclasses[1] = "orclODISConfig";
      attrs[attrset++] =
                  m_parent.m_serverAccess.createAttribute("objectclass", l_objclasses);
      
      if (m_connectors == null || m_connectors.countChildren() == 0) {
        return attrs;
      }
      
      
      // now add the member attributes.
      String vals[] = new String[m_connectors.countChildren()];
      
      for (int ii = 0; ii < m_connectors.countChildren(); ii++) {
        // The member values are the DNs of the child connectors, in child order.
        vals[ii] = ((ProcConnector)m_connectors.nthChild(ii)).getDn();
      }
      attrs[attrset++] = m_parent.m_serverAccess.createAttribute("orclODIPConfigDNs", vals);
	
      return attrs;
    } catch (PropertyException e) {
      return null;
    }
    
  } // getAttributes
  
  
  public String getDn() {
    
    String l_suffix = new Integer(getBaseNum()).toString();
    
    return new String("cn=" + STR_CONFSET + l_suffix + ","
                      + "cn=metadird, cn=configsets, cn=oracle internet directory");
    
  } // getDn
  
  
  public void saveChanges(int how) throws SaveChangeException {
    
    if (isNewObject) {
      if (!m_parent.addEntry(this)) {
        throw new SaveChangeException(m_parent.getErrorMessage());
      }
		// The node is added to the holder only after addEntry() succeeds, so a failed write leaves
		// the tree unchanged.
		m_holder.addChild(this);
		// add the node to the tree
		m_holder.update();

      isNewObject = false;

	  if(m_conn_holder != null)
	  {
		  m_conn_holder.setConfSetStatus(false);
	  } 

      if (m_mods.size()!= 0) {
        m_mods = new Vector();
        m_addMods = new Hashtable();
      }
    } else {
      super.saveChanges(how);
    }
  }
  
  
  
} // NewProcMetaConfSet
