/*
 * Adds keys for a node's label text and label color to the node keys.
 */
package oracle.ldap.admin.common;

interface IAdminPropGraphNodeLabel extends IAdminPropGraphNode {
  public static final int PR_NODE_LABEL = 7341059;
  public static final int PR_NODE_LABEL_COLOR = 12583953;
}
