/*
 * Keeps the subschema's MatchingRule children in a list whose sample child is one MatchingRule
 * shared by all instances. getProp works out the status flags on each call from whether the list
 * has children and whether the owning SubSchema is connected. setProp rejects access and status
 * because both are computed. Refresh is passed on to the SubSchema, and cleanup releases each
 * child and every reference the list holds.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 * Matching rules of a subschema: a read-only list.
 */
public class MatchingRules extends AdminList implements ICommandParent
{
    /**
     * Constructor.
     *
     * @param p The parent.
     * @param c The children; null (no Matching rules read yet) gives an empty list.
     */
    public MatchingRules(SubSchema subSchema, Vector children)
    {
        super(null, children == null ? new Vector() : children);
        setSampleChild(m_sampleMatchingRule);
        m_parent = subSchema;
        setDisplayName(LDAPLang.getStrDisplayName7());
    }

    public Object getProp(int propId) throws PropertyException
    {
        switch (propId)
        {
        case PR_EDITOR_TITLE:
            return LDAPLang.getStrDisplayName7();
        case 1638408:
            return "images/syntax.gif";
        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();
        case PR_HELP_TOPIC:
            return "schmamngmntmatchrule";
        case PR_ACCESS:
            return new Integer(1);
        case PR_STATUS:
            // With children and a connected subschema the result is 0x200000 | 0x40 | 0x100000 | 4
            // = 0x300044. With an empty list and no connection it is 0x200040.
            int pvalue = 0x200000 | 0x40;
            if (m_children != null && m_children.size() != 0)
                pvalue |= 1048576;
            return new Integer(pvalue | (m_parent.isConnected() ? 4 : 0));
        default:
            return super.getProp(propId);
        }
    }

    public void setProp(int propId, Object val) throws PropertyException
    {
        switch (propId) {
        // These two values are computed in getProp, so setting them always throws.
        case PR_ACCESS:
        case PR_STATUS:
            throw new PropertyException(LDAPLang.getStrCannotModify(), 1, propId, null);
        default:
            super.setProp(propId, val);
        }
    }

    /**
     * Only refresh (-5) applies to this list.
     */
    public IAdminProp doCommand(IAdminProp command) throws PropertyException
    {
        // Any other command ID is ignored, and null is returned in every case.
        if (((Integer)command.getProp(PR_CMD_ID)).intValue() == -5)
            m_parent.doRefresh(command);
        return null;
    }

    public void cleanup()
    {
        // Each child is cast to MatchingRule, so the list must hold only MatchingRule objects; the
        // children are cleaned up before the references to them are dropped.
        for ( int i = 0; i < countChildren(); i++ )
            ((MatchingRule) nthChild(i)).cleanup();
        m_children = null;
        m_childrenArr = null;
        m_sampleChild = null;
        m_parent = null;
    }

    SubSchema   m_parent;
    /**
     * Static, so every MatchingRules list shares this single sample.
     */
    static MatchingRule   m_sampleMatchingRule = new MatchingRule();
}
