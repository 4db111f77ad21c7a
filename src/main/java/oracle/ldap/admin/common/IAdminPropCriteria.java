/*
 * Adds criteria property IDs to the card-view IDs of IAdminPropCard: lists of attributes,
 * operations and attribute types, a default attribute and default op, a group title, results and
 * PR_CRITERIA_OPT_STATUS.
 */
package oracle.ldap.admin.common;

interface IAdminPropCriteria extends IAdminPropCard {
  static final int PR_CRITERIA_ATTRIBUTES =                        270468175;
  static final int PR_CRITERIA_OPERATIONS =                        270468192;
  static final int PR_CRITERIA_DEFAULT_ATTR =                      2032737;
  static final int PR_CRITERIA_DEFAULT_OP =                        2032740;
  static final int PR_CRITERIA_GROUP_TITLE =                       2032738;
  static final int PR_CRITERIA_RESULTS =                           8324195;
  static final int PR_CRITERIA_ATTR_TYPES =                        276759696;
  static final int PR_CRITERIA_ATTR_OP_LIST =                      276759697;
  static final int PR_CRITERIA_OPT_STATUS =                        8389727;
}
