/*
 * Represents a replication agreement entry that adds its own help topic and attribute lists to the
 * base agreement behaviour. Before parsing, it installs this class's lists of attributes to show
 * (mustAttrs) and to skip (noAttrs). Before saving, it checks the values of each modified
 * DN-valued property, so a malformed DN stops the base save from running.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class ASRAgreement extends ReplAgreement
{
  public ASRAgreement()
  {
        super();
  }

  public ASRAgreement(Root parent, String adsid, String rdn, Object [] attrs, Replica repl)
  {
    super(parent, adsid, rdn, attrs, repl);
  }

  public void registerMessages()
  {
    super.registerMessages();
  }

  public Object getProp(int n) throws PropertyException
  {
    switch(n)
    {
      case PR_HELP_TOPIC: // help context
        return "ods_cs_asr_agreement_tab_page_html";
      default:
        return super.getProp(n);
    }
  }

  public void setProp(int n, Object o)
        throws PropertyException
  {
    super.setProp(n, o);
  }

  /**
   * Assigned to allAttrs in parseAttributes; noAttrs below is assigned to skipAttrs in the same
   * call.
   */
  static String [] mustAttrs =
  {
    "orclupdateschedule",
    "orclhiqschedule",
    "orclexcludednamingcontexts",
    "orclldapconnkeepalive",
    "orcldirreplgroupdsas",
  };

  static String [] noAttrs =
  {
    "creatorsname",
    "createtimestamp",
    "modifiersname",
    "modifytimestamp",
    "orclreplicationprotocol",
    "orclreplicadn",
    "orclincludednamingcontexts",
    "orclreploraclecontext",
  };

  /**
   * Both lists are set on every call, just before delegating, so the base parse runs with this
   * class's lists.
   */
  public void parseAttributes(Object [] attrs)
  {
    allAttrs = mustAttrs;
    skipAttrs = noAttrs;
    super.parseAttributes(attrs);
  }

  /**
   * Walks m_mods, which holds Integer property ids. For each id it reads the real value and looks
   * up its attribute. Any read failure is rethrown as a SaveChangeException carrying only the
   * message. Only after every non-null DN-valued value has passed verifyDNInput does
   * super.saveChanges run.
   */
  public void saveChanges(int n) throws SaveChangeException
  {
    if (m_mods != null)
    {
      for (int x = 0; x < m_mods.size(); x++)
      {
        Integer prop = (Integer)m_mods.elementAt(x);
        Object oVal = null;
        try
        {
          oVal = getRealProp(prop);
        }
        catch (Exception ex)
        { throw new SaveChangeException(ex.getMessage()); }
        Attribute attr = m_parent.getAttributeByPropId(prop);
        if (oVal != null && attr.isDNValued())
        {
          verifyDNInput(oVal);
        }
      }
    }
    super.saveChanges(n);
  }

  /**
   * Accepts a String or a String[]; anything else fails the cast. A "*" value is skipped. For
   * {"*", "cn=a"}, only "cn=a" reaches verifyDN. Any exception is replaced by the generic
   * invalid-DN message.
   */
  void verifyDNInput(Object oVal)
    throws SaveChangeException
  {
    String [] dnVals = null;
    try
    {
      if (oVal instanceof String)
      {
        String curVal = (String)oVal;
        if (curVal.equals("*")) return;
        verifyDN(curVal);
      }
      else
      {
        dnVals = (String [])oVal;
        for (int x = 0; x < dnVals.length; x++)
        {
          if (dnVals[x].equals("*")) continue;
          verifyDN(dnVals[x]);
        }
      }
      return;
    }
    catch (Exception ex)
    { throw new SaveChangeException(LDAPLang.getStrInvalidDn()); }
  }
}
