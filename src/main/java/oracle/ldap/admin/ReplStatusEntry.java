/*
 * One row of the replication status table, holding a supplier, a consumer and the last applied
 * change number. The no-argument constructor only registers the three columns. The other
 * constructor parses a search result, either a change-status entry (supplier, consumer,
 * changenumber) or an agreement entry (orclreplicadn, orcllastappliedchangenumber), and derives
 * the supplier from the DN when none was read.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

class ReplStatusEntry extends ProcBase
{
  static final int PR_SUPPLIER = 0x163100;
  static final int PR_CONSUMER = 0x163101;
  static final int PR_LAST_CHGNUM = 0x163102;

  String m_supplier = null;
  String m_consumer = null;
  String m_lastChgnumber = null;

  public ReplStatusEntry()
  {
    registerProp(PR_SUPPLIER, LDAPLang.getStrSupplier(), "");
    registerProp(PR_CONSUMER, LDAPLang.getStrConsumer(), "");
    registerProp(PR_LAST_CHGNUM, LDAPLang.getStrLastAppldChg(), "");
  }

  public ReplStatusEntry(
             Root parent, String strDN, Object[] attrs)
  {
    super(parent, null, null, null);
    m_attrs = attrs;
    registerProp(PR_SUPPLIER, LDAPLang.getStrSupplier(), "");
    registerProp(PR_CONSUMER, LDAPLang.getStrConsumer(), "");
    registerProp(PR_LAST_CHGNUM, LDAPLang.getStrLastAppldChg(), "");
    parseAttributes();
    // Agreement results carry no supplier attribute, so the supplier comes from the DN.
    if (m_supplier == null) {
      m_supplier = getSupplier(strDN);
    }
  }

  /**
   * Skips the first RDN and returns the value of the next one if its type starts with
   * orclreplicaid. If Root.indexOf_DN finds the commas, 'cn=a,orclreplicaid=r1,cn=replication
   * configuration' gives 'r1'. A null DN, no separator after a non-empty first RDN, or another
   * type gives null.
   */
  public String getSupplier(String dn) {
    String value = dn;
    if (value == null) {
      return null;
    }
    int i = Root.indexOf_DN(value, ",");
    if (i <= 0) {
      return null;
    }
    value = value.substring(i+1, value.length());
    if (value == null) {
      return null;
    }
    i = value.indexOf("=");
    if (!value.substring(0, i).startsWith("orclreplicaid")) {
      return null;
    }
    int j = Root.indexOf_DN(value, ",");
    if (j < 0) {
      j = value.length();
    }
    return value.substring(i+1, j);
  }

  /**
   * Returns the value of the first RDN when the string starts with orclreplicaid, so
   * 'orclreplicaid=r2,cn=x' gives 'r2'; otherwise null.
   */
  public String getConsumer(String rDN) {
    String value = rDN;
    if (value== null) {
      return null;
    }
    if (!value.startsWith("orclreplicaid")) {
      return null;
    }
    int i = value.indexOf("=");
    int j = Root.indexOf_DN(value, ",");
    if (i <= 0) {
      return null;
    }
    if (j > 0) {
      return (value.substring(i+1, j));
    }
    else {
      return (value.substring(i+1, value.length()));
    }
  }

  /**
   * Only the first value of each attribute is used. Unknown types are ignored, and fields left
   * unset stay null.
   */
  public void parseAttributes() {
    if (m_attrs == null) return;
    String type = null;
    for (int i=0; i<m_attrs.length; i++) {
      type = m_parent.m_serverAccess.getType(m_attrs[i]);
      String val[] = m_parent.m_serverAccess.getValues(m_attrs[i]);
      if (type.equalsIgnoreCase("supplier")) {
        m_supplier = val[0];
      } else if (type.equalsIgnoreCase("consumer")) {
        m_consumer = val[0];
      } else if (type.equalsIgnoreCase("changenumber")) {
        m_lastChgnumber = val[0];
      } else if (type.equalsIgnoreCase("orclreplicadn")) {
        m_consumer = getConsumer(val[0]);
      } else if (type.equalsIgnoreCase("orcllastappliedchangenumber")) {
        m_lastChgnumber = val[0];
      }
    }
  }

  public Object getProp(int id)
    throws PropertyException {
    Object ret;

    switch (id) {
    // Rows have no editor and no commands.
    case PR_EDITOR:
        return null;
    case PR_COMMAND_LIST:
      ret = null;
      break;
    case PR_SUPPLIER:
      ret = m_supplier;
      break;
    case PR_CONSUMER:
      ret = m_consumer;
      break;
    case PR_LAST_CHGNUM:
      ret = m_lastChgnumber;
      break;
    default:
      ret = super.getProp(id);
      break;
    }
    return ret;
  }
}
