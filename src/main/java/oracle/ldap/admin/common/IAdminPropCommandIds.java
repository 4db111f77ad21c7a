package oracle.ldap.admin.common;

/**
 * Root of the IAdminProp* constant chain. The menu classes implement it as well; their command
 * ids are the literals of NavMenu, so it holds no constant of its own.
 */
public interface IAdminPropCommandIds {
}
