/*
 * Adds keys for a line's label text and label color to the line keys.
 */
package oracle.ldap.admin.common;

interface IAdminPropGraphLineLabel extends IAdminPropGraphLine {
  public static final int PR_LINE_LABEL = 7341062;
  public static final int PR_LINE_LABEL_COLOR = 12583955;
}
