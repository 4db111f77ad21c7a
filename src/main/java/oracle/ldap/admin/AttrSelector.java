package oracle.ldap.admin;

import java.awt.GridBagConstraints;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Edits one attribute and operator pair of an access item; the item changes only when saveChanges
 * runs.
 */
public class AttrSelector extends AdminProp {
   public static final int PR_ATTRIBUTE = 0x103000;
   public static final int PR_OPERATOR = 0x103001;

   AttrAccessItem m_aai;
   static String[] m_ops;

   String m_attr;
   String m_op;
  /**
   * Constructor.
   * @param aai the filter item
   * @param attr the filter attr
   */
   public AttrSelector(AttrAccessItem aai, String attr) {
      m_aai = aai;
      m_attr = attr;
      m_op = LDAPLang.getStrEqual();
      try {
         // If listing the names fails, no value list is registered for PR_ATTRIBUTE, but the
         // selector is still built.
         registerPropListOfValues(PR_ATTRIBUTE, m_aai.getAttributeNames("*", false, false));
      } catch (PropertyException e) {
      }
   }

   /**
   * Constructor.
   * @param aai the filter item
   * @param attr the filter attr
   * @param op the filter operator, "=" or another value for not equal
   */
   public AttrSelector(AttrAccessItem aai, String attr, String op) {
      // This registers the attribute list and sets the equal default, which the branch below then
      // replaces.
      this(aai, attr);
      // Only null or "=" gives equal; any other text, "!=" or not, gives not equal.
      if ((op == null) || (op.equals("="))) {
         m_op = LDAPLang.getStrEqual();
      } else {
         m_op = LDAPLang.getStrNotEqual();
      }
    }

   /**
   * Register the names and descriptions of the properties
   * of this object
   */
   public void registerMessages() {
      super.registerMessages();
      registerProp(PR_ATTRIBUTE, LDAPLang.getStrPartialEntry(), LDAPLang.getStrAttributePdsc1());
      registerProp(PR_OPERATOR, LDAPLang.getStrAttrOpPlbl2(), LDAPLang.getStrOperatorPdsc());
      // m_ops is static, so the first call builds the labels and every later instance reuses that
      // array.
      if (m_ops == null) {
         m_ops = new String[2];
         m_ops[0] = LDAPLang.getStrEq();
         m_ops[1] = LDAPLang.getStrNeq();
      }
      registerPropListOfValues(PR_OPERATOR, m_ops);
   }

	/**
	* Return the properties of this object
	* @param propId Property ID
	* @return Value the value that corresponds to the propId,
	* The return of this depends on the return type of the propId
	*/
   public Object getProp(int propId) throws PropertyException {
      switch(propId) {

         case PR_GRID_PANEL_OBJ_LIST : {
            IAdminProp[] views = new IAdminProp[1];
            // Ids and values pair up by index, so both arrays must keep the same length and order.
            int[] propIds = new int[] {PR_DISPLAY_NAME, PR_STATUS, PR_COMMAND_LIST};
            Object[] propVals = new Object[] {"Attribute selector", new Integer(8192), null};
            views[0] = new AdminPropView(this, propIds, propVals);
            return views;
         }
         case PR_HELP_BASE_FILE_NAME : {
            return RootList.getHelpBaseFileName();
         }
         case PR_EM_HELP_BASE_FILE_NAME : {
            return RootList.getEMHelpBaseFileName();
         }
         case PR_HELP_TOPIC : {
            return "content_access_attribute";
         }
         case PR_VISIBLE_PROPERTY_GBC_LIST : {
            // Entries are ordered by slot, not column: gridx runs 1, 3, 2, and the third slot
            // stays null.
            GridBagConstraints[] gbcs = new GridBagConstraints[4];
            int i = 0;
            gbcs[i++] = new GridBagConstraints();
            gbcs[i-1].gridx = 1;
            gbcs[i-1].gridy = 0;
            gbcs[i-1].weighty = 0.0;
            gbcs[i-1].weightx = 0.0;
            gbcs[i-1].fill = GridBagConstraints.NONE;
            gbcs[i-1].anchor = GridBagConstraints.NORTHWEST;
            gbcs[i-1].gridwidth = 1;
            gbcs[i-1].gridheight = 1;
            gbcs[i-1].insets.left = 5;
            gbcs[i-1].insets.right = 5;
            gbcs[i++] = new GridBagConstraints();
            gbcs[i-1].gridx = 3;
            gbcs[i-1].gridy = 0;
            gbcs[i-1].weighty = 1.0;
            gbcs[i-1].weightx = 1.0;
            gbcs[i-1].fill = GridBagConstraints.HORIZONTAL;
            gbcs[i-1].anchor = GridBagConstraints.NORTHWEST;
            gbcs[i-1].gridwidth = GridBagConstraints.REMAINDER;
            gbcs[i-1].gridheight = 1;
            gbcs[i-1].insets.right = 25;
            gbcs[i++] = null;
            gbcs[i++] = new GridBagConstraints();
            gbcs[i-1].gridx = 2;
            gbcs[i-1].gridy = 0;
            gbcs[i-1].weighty = 0.0;
            gbcs[i-1].weightx = 0.0;
            gbcs[i-1].fill = GridBagConstraints.NONE;
            gbcs[i-1].anchor = GridBagConstraints.NORTHWEST;
            gbcs[i-1].gridwidth = GridBagConstraints.RELATIVE;
            gbcs[i-1].gridheight = 1;
            gbcs[i-1].insets.right = 5;
            return gbcs;
         }

         case PR_DISPLAY_NAME : {
            return LDAPLang.getStrPartialEntry();
         }
         case PR_STATUS : {
            return new Integer (32768);
         }
         case PR_ATTRIBUTE : {
            return m_attr;
         }
         case PR_OPERATOR : {
            return m_op;
         }
         default : {
            return super.getProp(propId);
         }
      }
   }

	/**
	* Set the properties of this object
	* @param propId Property ID
	* @param value the value that corresponds to the propId,
	* The type of this value depends on the return type of the propId
	*/
   public void setProp(int propId, Object value) throws PropertyException {
      switch(propId) {
         case PR_ATTRIBUTE : {
            // A value that is not a String throws ClassCastException here.
            m_attr = (String)value;
            break;
         }
         case PR_OPERATOR : {
            m_op = (String)value;
            break;
         }
         default : {
            super.setProp(propId, value);
            break;
         }
      }
   }

	/**
	* Save changes of this dialog.
	* Writes the selected attribute and operator ("=" or "!=")
	* to the access item.
	* @param iCmd command flag
	*/
   public void saveChanges(int iCmd) throws SaveChangeException {
      // A null operator or the getStrEq label saves "="; any other value, including text that is
      // neither label, saves "!=".
      m_aai.setAttribute(m_attr, (m_op != null && !m_op.equals(LDAPLang.getStrEq())) ? "!=" : "=");
   }
}
