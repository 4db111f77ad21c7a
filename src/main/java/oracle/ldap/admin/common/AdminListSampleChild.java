package oracle.ldap.admin.common;

/**
 * The sample child of an AdminList that has none of its own: a plain object whose registered
 * names (PR_DISPLAY_NAME is "Name") label the table columns.
 */
class AdminListSampleChild extends AdminProp {
    public AdminListSampleChild() {
    }
}
