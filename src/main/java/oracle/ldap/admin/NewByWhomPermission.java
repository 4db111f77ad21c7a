package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * A user permission being added to an access item: the by-whom page (a NewSelectAccessByWhom)
 * followed by the permissions page. When the by-whom page is saved, the permission joins the
 * item's list.
 */
class NewByWhomPermission extends ByWhomPermission
{
  AccessItem m_aci;
  ByWhomPermissions m_holder;

  public NewByWhomPermission(AccessItem aci, ByWhomPermissions holder)
  {
    m_aci = aci;
    m_holder = holder;
    debug = Root.debugAccessItemEntry;
    if (aci.isEntry())
      m_access = new EntryPermissions(aci, null);
    else if (aci.isAttr())
      m_access = new AttrPermissions(aci, null);
    m_byWhom = new NewSelectAccessByWhom(aci, this, m_access);
  }

  public Object getProp(int id) throws PropertyException
  {
    switch (id)
    {
      case PR_EDITOR_TITLE:
      case PR_DISPLAY_NAME:
        return LDAPLang.getStrEditorTitle2();
      default:
        return super.getProp(id);
    }
  }

  /**
   * Adds the permission as edited to the holder, with the bind mode before the subject unless it
   * is None.
   */
  public void addChild(SelectAccessByWhom byWhom, SelectAccessPermissions perms)
  {
    try {
      String bindMode = ((String)byWhom.getProp(SelectAccessToWhat.PR_BIND_MODE)).trim();
      String whom = byWhom.toString();
      if (!bindMode.equalsIgnoreCase("None"))
        whom = "BindMode=" + bindMode + " " + whom;
      m_holder.addChild(new ByWhomPermission(m_aci, whom, perms.toString()));
      m_holder.m_change = true;
      m_holder.update();
    } catch (PropertyException e) {
      unexpectedException(e);
    }
  }
}
