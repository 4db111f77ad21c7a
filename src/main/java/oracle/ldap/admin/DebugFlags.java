package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The server debug flags (orcldebugflag) of the root DSE, edited as check boxes. The editor
 * itself is ProcDebugFlags.
 */
public class DebugFlags extends ProcDebugFlags
{
  public DebugFlags(Entry entry, int propId, int flags, boolean isReadonly)
  {
    super(entry, propId, flags, isReadonly);
  }

  public Object getProp(int id) throws PropertyException
  {
    // the card's label beside the debug operation flags
    if (id == PR_DISPLAY_NAME)
      return LDAPLang.getStrDebugFlags();
    return super.getProp(id);
  }

  /**
   * The flags are written to the root DSE at once, as the system passwords page does.
   */
  public void saveChanges(int flags) throws SaveChangeException
  {
    super.saveChanges(flags);
    m_entry.saveChanges(flags);
  }
}
