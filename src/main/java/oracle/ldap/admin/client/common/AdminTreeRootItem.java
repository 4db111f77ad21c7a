package oracle.ldap.admin.client.common;

import oracle.ewt.dTree.DTreeSimpleRoot;

/**
 * Root node type that AdminTree's constructor requires.
 */
public class AdminTreeRootItem extends DTreeSimpleRoot {

  // returns the label of the root node
  public String getAccessibleType() {
      return this.getLabel();
  }
}
