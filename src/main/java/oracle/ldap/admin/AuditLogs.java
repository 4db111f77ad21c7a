/*
 * Lists the audit log entries under cn=auditlog and drives their search. getAttributeNames
 * intersects the audit attribute names from AuditLog with the schema, and that result decides
 * which attributes can be searched, their types and operators, and whether the list is usable at
 * all. transformCriteria splits a search into criteria for the server and, when non-indexed
 * attributes are used, a second criteria tree kept in m_criteria; addChild then checks each
 * returned entry against that tree through the two match methods. Property ids go through
 * AuditLog.convertPropId so that they line up with the properties each AuditLog registers.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.Util;

public class AuditLogs extends Directory
{
    /**
     * Converted property ids of the audit attributes known to the schema. Each getAttributeNames
     * call rebuilds it, and match reads it, so it must not be null when match runs.
     */
    Vector m_indexedAttrIds;
    /**
     * Client-side criteria built by transformCriteria, or null when the search uses only indexed
     * attributes.
     */
    Object m_criteria;

    public AuditLogs(Root root)
    {
        super(root);
        m_basedn = "cn=auditlog";
        m_children = null;
    }

    public void registerMessages()
    {
        super.registerMessages();

        // The audit list has a fixed base, so the inherited search base and result count
        // properties are removed.
        unregisterProp(PR_SEARCH_BASE);
        unregisterProp(PR_RESULT_COUNT);
    }

    public void initProps() throws PropertyException
    {
        super.initProps();
        // The default filter matches every entry.
        setProp(PR_SEARCH_STRING, "(objectclass=*)");
    }

    public Object getProp(int id) throws PropertyException
    {
        switch (id)
        {
        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();

        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();

        case PR_HELP_TOPIC:
            return "auditlogmngmt";

        case 1638408:
            return "images/auditlog.gif";

        case PR_DISPLAY_NAME:
            return LDAPLang.getStrDisplayName22();

        case PR_TABLE_EDIT_BTN_LABEL:
            return LDAPLang.getStrViewProps();

        case PR_CRITERIA_OPT_STATUS:
            return new Boolean(false);

        case PR_TAB_OBJ_LIST:
            return null;

        case PR_TABLE_COMMAND_LIST:
            return null;

        case PR_COMMAND_LIST:
            return null;

        case PR_STATUS:
        {
            // When no audit attribute is known to the schema, the list records an error and
            // returns a status of 1; otherwise the status depends on whether the client runs from
            // the command line.
            String[] attrnames = getAttributeNames();

            if (attrnames == null || attrnames.length == 0)
            {
                setProp(PR_LAST_ERROR, LDAPLang.getStrNoAuditlogMgmt());
                return new Integer(1);
            }

            if (Root.isClientCommandLine())
            {
                return new Integer(3153924);
            }
            else
            {
                return new Integer(260);
            }
        }

        case PR_TABLE_COLUMN_COUNT:
        case PR_TABLE_COLUMN_NAME_LIST:
        case PR_TABLE_COLUMN_WIDTH_LIST:
        case PR_TABLE_COLUMN_PROP_LIST:
        {

            // The sample AuditLog is created once, on first need, and supplies the table's column
            // names, widths and property ids.
            if (getSampleChild() == null)
            {
                setSampleChild(new AuditLogSample((Root) getParent()));
            }

            return getTableProp(id, m_children, m_childrenArr, m_sampleChild);
        }
        case PR_TREE_VIEW_CHILDREN_LIST:
        {
            // answered by the superclass under another id
            id = PR_TABLE_ROW_LIST;
            break;
        }

        case PR_VISIBLE_PROPERTY_GBC_LIST:
        {
            // layout of the search pane; the remaining slots stay null
            int n = 0;
            // Holds six base slots plus six per search term. The filled ones are two label and
            // field rows at y 1 and 2, where only the field column takes horizontal weight, a null
            // at index 4, and a panel at y 3 that spans every column and takes all extra space.
            GridBagConstraints[] constraints = new GridBagConstraints[6 + 6 * m_termCount];
            GridBagConstraints c;

            constraints[n++] = c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 1;
            c.insets.top = 5;
            c.insets.right = 5;
            c.fill = GridBagConstraints.NONE;
            c.anchor = GridBagConstraints.WEST;
            c.gridwidth = 1;
            c.weightx = 0.0;
            c.weighty = 0.0;

            constraints[n++] = c = new GridBagConstraints();
            c.gridx = 1;
            c.gridy = 1;
            c.fill = GridBagConstraints.NONE;
            c.anchor = GridBagConstraints.WEST;
            c.insets.top = 5;
            c.gridwidth = 1;
            c.weightx = 1.0;
            c.weighty = 0.0;

            constraints[n++] = c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 2;
            c.insets.top = 5;
            c.insets.right = 5;
            c.fill = GridBagConstraints.NONE;
            c.anchor = GridBagConstraints.WEST;
            c.gridwidth = 1;
            c.weightx = 0.0;
            c.weighty = 0.0;

            constraints[n++] = c = new GridBagConstraints();
            c.gridx = 1;
            c.gridy = 2;
            c.fill = GridBagConstraints.NONE;
            c.anchor = GridBagConstraints.WEST;
            c.insets.top = 5;
            c.gridwidth = 1;
            c.weightx = 1.0;
            c.weighty = 0.0;

            constraints[n++] = null;

            constraints[n++] = c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 3;
            c.insets.left = 5;
            c.insets.right = 5;
            c.fill = GridBagConstraints.BOTH;
            c.anchor = GridBagConstraints.NORTHWEST;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets.top = 10;
            c.weightx = 1.0;
            c.weighty = 1.0;

            return constraints;
        }

        case PR_CRITERIA_ATTR_TYPES:
            return getIndexAttrTypes();

        case PR_CRITERIA_ATTR_OP_LIST:
            return getIndexAttrOpList();
        }

        return super.getProp(id);
    }

    /**
     * Builds a list parallel to getAttributeNames: for each schema-known name, the matching entry
     * of AuditLog.getAuditAttrTypes. If the schema lacks orclsequence, for example, the result has
     * five entries and starts with the Date class for orcleventtime. Returns null when no name
     * matches.
     */
    private Object[] getIndexAttrTypes()
    {
        String[] auditAttrs = AuditLog.getAuditAttributes();
        Object[] auditAttrTypes = AuditLog.getAuditAttrTypes();
        String[] attrnames = this.getAttributeNames();

        Vector list = new Vector();

        if (attrnames == null || attrnames.length == 0)
        {
            return null;
        }

        for (int i = 0; i < attrnames.length; i++)
        {
            for (int j = 0; j < auditAttrs.length; j++)
            {
                if (attrnames[i].equalsIgnoreCase(auditAttrs[j]))
                {
                    list.addElement(auditAttrTypes[j]);
                }
            }
        }

        if (list.size() == 0)
        {
            return null;
        }

        return vectorToObjectArray(list);
    }

    /**
     * Same walk as getIndexAttrTypes but picks each name's operator list, so the two results share
     * one order.
     */
    private Object[] getIndexAttrOpList()
    {
        String[] auditAttrs = AuditLog.getAuditAttributes();
        Object[] auditAttrOpList = AuditLog.getAuditAttrOpList();
        String[] attrnames = this.getAttributeNames();

        Vector list = new Vector();

        if (attrnames == null || attrnames.length == 0)
        {
            return null;
        }

        for (int i = 0; i < attrnames.length; i++)
        {
            for (int j = 0; j < auditAttrs.length; j++)
            {
                if (attrnames[i].equalsIgnoreCase(auditAttrs[j]))
                {
                    list.addElement(auditAttrOpList[j]);
                }
            }
        }

        if (list.size() == 0)
        {
            return null;
        }

        return vectorToObjectArray(list);
    }

    /**
     * Runs on every status, type and operator query. Each run refreshes the subschema from the
     * parent and rebuilds m_indexedAttributes and m_indexedAttrIds. The display name of the first
     * remaining attribute becomes the default criteria attribute. Returns null if the schema read
     * fails or the intersection is empty.
     */
    public String[] getAttributeNames()
    {
        this.setSubSchema(m_parent.getSubSchema());

        Vector rootAudit = objectArrayToVector(AuditLog.getAuditAttributes());

        Vector subSchemaAttrs = null;
        try
        {
            subSchemaAttrs = objectArrayToVector(getAttributeNames(null, false, true));
        }
        catch (PropertyException e)
        {
            return null;
        }

        if (rootAudit == null || subSchemaAttrs == null)
        {
            return null;
        }

        // rootAudit is reduced in place to the attributes known to the schema
        Util.intersect(rootAudit, subSchemaAttrs);

        m_indexedAttributes = rootAudit;

        m_indexedAttrIds = new Vector();
        int len = m_indexedAttributes.size();
        for (int i = 0; i < len; i++)
        {
            // Goes through this class's getAttrPropId, so these are the converted ids that match
            // compares against.
            m_indexedAttrIds.addElement(getAttrPropId(m_indexedAttributes.elementAt(i)));
        }

        String[] attrs = null;
        if (rootAudit.size() != 0)
        {
            attrs = vectorToStringArray(rootAudit);
            m_defaultAttr = m_parent.getAttrDisplayName(attrs[0]);

            return attrs;
        }

        return null;
    }

    /**
     * Same as the parent's lookup but passed through AuditLog.convertPropId, so an audit
     * attribute's id equals the id that its AuditLog entry registered.
     */
    public Integer getAttrPropId(Object name)
    {
        Integer iPropId = m_parent.getAttrPropId(name);

        return new Integer(AuditLog.convertPropId(((String) name), iPropId.intValue()));
    }

    public void addChild(Object id)
    {
        // filter only when the criteria use non-indexed attributes
        if (m_nonIndexPropUseCount == 0)
        {
            super.addChild(id);

            return;
        }

        // Entries that fail the client criteria are dropped without notice.
        if (match(m_criteria, (IAdminProp) id))
        {
            super.addChild(id);

            return;
        }
    }

    /**
     * Tests one property value against an operand for operator codes 1 to 8: 1 contains, 2 starts
     * with, 3 ends with, 4 equals, 5 at least, 6 at most, 7 value present, and 8 or any other code
     * always matches. Unknown property types also match.
     */
    public boolean match(int criteriaOp, Object propVal, String operand, final int prop_type)
    {
        String propValStr = propVal == null ? "" : propVal.toString();

        switch (prop_type)
        {
        case PT_STRING:
        {
            if (propValStr == null)
            {
                propValStr = "";
            }

            switch (criteriaOp)
            {
            case 1:
                // String tests ignore case, so the value "cn=Admin" with operand "ADMIN" matches
                // under code 1; codes 5 and 6 compare the lowercase text lexicographically.
                return propValStr.toLowerCase().indexOf(operand.toLowerCase()) >= 0;

            case 2:
                return propValStr.toLowerCase().startsWith(operand.toLowerCase());

            case 3:
                return propValStr.toLowerCase().endsWith(operand.toLowerCase());

            case 4:
                return operand.equalsIgnoreCase(propValStr);

            case 5:
                return propValStr.toLowerCase().compareTo(operand.toLowerCase()) >= 0;

            case 6:
                return propValStr.toLowerCase().compareTo(operand.toLowerCase()) <= 0;

            case 7:
                return propVal != null;

            case 8:
            default:
                return true;
            }
        }

        case PT_INTEGER:
        {
            Integer _propVal;

            if (propVal instanceof String)
            {
                _propVal = new Integer((String) propVal);
            }
            else
            {
                _propVal = (Integer) propVal;
            }

            // A missing value matches under every code except 7.
            if (_propVal == null)
            {
                return criteriaOp != 7;
            } // NULL

            Integer intVal = new Integer(0);

            try
            {
                // An operand that is not a number leaves intVal at 0, so under code 5 a value of 3
                // with operand "abc" gives 3 >= 0, which is true.
                intVal = Integer.valueOf(operand);
            }
            catch (Exception ex)
            {}

            switch (criteriaOp)
            {
            case 1:
            {
                return propValStr.toLowerCase().indexOf(operand.toLowerCase()) >= 0;
            }

            // Codes 2 and 3 compare the decimal text and, unlike code 1, keep case.
            case 2:
                return propValStr.startsWith(operand);

            case 3:
                return propValStr.endsWith(operand);

            case 4:
                return _propVal.equals(intVal);

            case 5:
                return _propVal.intValue() >= intVal.intValue();

            case 6:
                return _propVal.intValue() <= intVal.intValue();

            case 7:
                return propVal != null;

            case 8:
            default:
                return true;
            }
        }

        case PT_DATE:
        {
            Date _propVal = (Date) propVal;

            if (_propVal == null)
            {
                return criteriaOp != 7;
            } // NULL

            Date _date = null;

            try
            {
                // The operand is parsed with the default date-time format of the default locale;
                // if it cannot be parsed, the entry is kept.
                _date = DateFormat.getDateTimeInstance().parse(operand);
            }
            catch (Exception ex)
            {
                return true;
            }

            switch (criteriaOp)
            {
            case 1:
                return propValStr.toLowerCase().indexOf(operand.toLowerCase()) >= 0;

            case 2:
                return propValStr.startsWith(operand);

            case 3:
                return propValStr.endsWith(operand);

            case 4:
                return _propVal.equals(_date);

            case 5:
                return _propVal.after(_date) || _propVal.equals(_date);

            case 6:
                return _propVal.before(_date) || _propVal.equals(_date);

            case 7:
                return propVal != null;

            case 8:
            default:
                return true;
            }
        }

        default:
            return true;
        }
    }

    /**
     * Walks a criteria tree recursively. A node whose operator is an Integer is a leaf that holds
     * an attribute id or name and an operand; a String operator starting with &, | or ! joins its
     * children. Any node this code cannot judge counts as a match, so an entry is dropped only on
     * a definite failure.
     */
    public boolean match(Object eVal, IAdminProp entry)
    {
        if (criteriaGetOperator(eVal) instanceof Integer)
        {

            Integer iAttrId = null;
            Object oAttrId = criteriaGetOperand(eVal, 0);

            if (!(oAttrId instanceof Integer))
            {
                if (oAttrId instanceof String)
                {
                    iAttrId = getAttrPropId(oAttrId);
                }
                else
                {
                    // An attribute given as neither an id nor a name cannot be tested, so the leaf
                    // passes.
                    return true;
                }
            }
            else
            {
                iAttrId = (Integer) criteriaGetOperand(eVal, 0);
            }

            // The server search has already applied indexed attributes, so they pass here; for (&
            // A B) with A indexed, the result rests on B alone.
            if (m_indexedAttrIds.contains(iAttrId))
            {
                return true;
            }

            Integer operator = (Integer) criteriaGetOperator(eVal);
            String operand = (String) criteriaGetOperand(eVal, 1);

            Object target = null;
            try
            {
                target = entry.getProp(iAttrId.intValue());
            }
            catch (Exception e)
            {
                // If the entry cannot supply the property, the leaf passes.
                return true;
            }

            if (AuditLogs.this.match(operator.intValue(), target, operand, getPropType(iAttrId.intValue())))
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        if (criteriaGetOperator(eVal) instanceof String)
        {
            int arity = criteriaGetArity(eVal);

            String sOperator = ((String) criteriaGetOperator(eVal)).substring(0, 1);
            if (arity == 1 && // may be normalized
                        (sOperator.equals("&") || sOperator.equals("|")))
            {
                return match(criteriaGetOperand(eVal, 0), entry);
            }

            // & stops at the first failing child and | stops at the first passing one.
            if (sOperator.equals("&"))
            {
                for (int i = 0; i < arity; i++)
                {
                    if (!match(criteriaGetOperand(eVal, i), entry))
                    {
                        return false;
                    }
                }

                return true;
            }
            else if (sOperator.equals("|"))
            {
                for (int i = 0; i < arity; i++)
                {
                    if (match(criteriaGetOperand(eVal, i), entry))
                    {
                        return true;
                    }
                }

                return false;
            }
            else
            { // operator.equals("!")
                return !match(criteriaGetOperand(eVal, 0), entry);
            }
        }

        // Operators of any other type pass.
        return true;
    }

    /**
     * The counter and m_criteria are reset first so that values from an earlier search do not leak
     * in. The first transform gives the criteria returned for the server and sets
     * m_nonIndexPropUseCount; only when that count is non-zero is a second transform, with both
     * flags reversed, kept in m_criteria for addChild.
     */
    public Object transformCriteria(Object eVal, Root node) throws PropertyException
    {
        m_nonIndexPropUseCount = 0;
        m_criteria = null;

        Object realCriteria = transformCriteria(eVal, node, false, true);

        if (m_nonIndexPropUseCount != 0)
        {
            m_criteria = transformCriteria(eVal, node, true, false);
        }

        return realCriteria;
    }

    /**
     * Empties the id vector before dropping it and drops the client criteria; getAttributeNames
     * must then run again before match is used.
     */
    public void cleanup()
    {
        super.cleanup();

        if (m_indexedAttrIds != null)
        {
            m_indexedAttrIds.removeAllElements();
        }

        m_indexedAttrIds = null;
        m_criteria = null;
    }
}
