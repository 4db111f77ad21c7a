/*
 * Property keys for a finder's object, searched property, selection, value and status, added on
 * top of the command constants of IAdminPropCommands.
 */
package oracle.ldap.admin.common;

interface IAdminPropFinder extends IAdminPropCommands {
  public static final int PR_FINDER_OBJ = 4260001;
  public static final int PR_FINDER_PROP = 2162850;
  public static final int PR_FINDER_SELECTION =
                            272695458;
  public static final int PR_FINDER_SELECTION_PROP =
                            2162855;
  public static final int PR_FINDER_VALUE = 7405739;
  public static final int PR_FINDER_STATUS = 2163785;
    /**
     * The only flag defined for PR_FINDER_STATUS; test it with status & 0x1.
     */
    public final int FINDER_STATUS_NOTIF_CLIENT_ONLY = 0x1;
}
