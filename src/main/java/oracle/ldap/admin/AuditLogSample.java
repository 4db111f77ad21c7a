package oracle.ldap.admin;

/**
 * The sample audit log entry of the audit log table: its properties are the audit columns.
 */
class AuditLogSample extends AuditLog
{
    public AuditLogSample(Root p)
    {
        init(p);
    }
}
