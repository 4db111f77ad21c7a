package oracle.ldap.admin.common;

/**
 * Link of the constant chain between the shuttle ids and the command-line ids. Persistence
 * counterparts of the ids are marked by (id & 0xF800) == 0x800, see AdminProp.isPersistenceProp.
 */
interface IAdminPropPersist extends IAdminPropShuttle {
}
