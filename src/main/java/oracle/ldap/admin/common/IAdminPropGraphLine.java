/*
 * Keys for a line's color and for the ports at its two ends, extending the node-label keys.
 */
package oracle.ldap.admin.common;

interface IAdminPropGraphLine extends IAdminPropGraphNodeLabel {
  public static final int PR_LINE_COLOR = 12583954;

  public static final int PR_LINE_FROM_PORT = 4195361;

  public static final int PR_LINE_TO_PORT = 4195362;

}
