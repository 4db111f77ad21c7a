package oracle.ldap.admin.common;

/**
 * Adds the Card view property ids on top of the help property interfaces.
 */
interface IAdminPropCard extends IAdminPropHelp {
    //
    // PR_CARD_OBJ_LIST - objects shown in the Card view
    //
    static final int PR_CARD_OBJ_LIST =         272696422;
    //
    // PR_CARD_LABEL - label for an entry in the Card view
    //
    static final int PR_CARD_LABEL =            1115239;

    //
    // PR_CARD_GROUP_LABEL - label for a group in the Card view
    //
    static final int PR_CARD_GROUP_LABEL =      1115240;
}
