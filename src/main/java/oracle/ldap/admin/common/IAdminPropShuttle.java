/*
 * Shuttle keys for its property list, status bits, apply status and a sample child on each side,
 * extending the wizard keys.
 */
package oracle.ldap.admin.common;

interface IAdminPropShuttle extends IAdminPropWizard {
  public static final int PR_SHUTTLE_PROPS =
      281085184;

  public static final int PR_SHUTTLE_STATUS = 2098433;

    /**
     * The status bits 0x1, 0x2 and 0x4 can be ORed together; for example MOVE_MODE | USE_TREE =
     * 0x5.
     */
    public static final int SHUTTLE_STATUS_MOVE_MODE  = 0x1;
    public static final int SHUTTLE_STATUS_USE_TABLE  = 0x2;
    public static final int SHUTTLE_STATUS_USE_TREE   = 0x4;

  public static final int PR_SHUTTLE_APPLY_STATUS = 8389892;

  public static final int PR_SHUTTLE_TO_SAMPLE_CHILD = 4195589;
  public static final int PR_SHUTTLE_FROM_SAMPLE_CHILD = 4195590;
}
