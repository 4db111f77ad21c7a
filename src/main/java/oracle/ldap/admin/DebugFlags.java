package oracle.ldap.admin;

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
}
