/*
 * Runs directory searches for the entry management table and keeps the table's column set. A
 * search starts in saveChanges(1) or doSearch. The criteria, or a filter string parsed by
 * writeStringToCriteria, are mapped by transformCriteria to attribute names and operator codes.
 * criteriaToString then writes them as an LDAP filter, which goes to Root's server access; the
 * server access fills this node's children. m_columns drives the column ids and labels that
 * getProp returns, and doCommand creates, copies, edits and deletes entries through Root. The
 * criteria helpers recurse over nested Object[] terms.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminDirectory;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The "Entry Management" node: a search of the directory with criteria, a table of the found
 * entries (DirTree children) with chosen result columns, and the creation of new entries.
 *
 * Criteria come in two forms. The editor form, as the criteria view and writeStringToCriteria
 * give it, has leaf terms {operator name, attribute display name, value}. The server form, as
 * transformCriteria gives it, has leaf terms {Integer operator code, attribute name, value},
 * with the codes 1 contains, 2 begins with, 3 ends with, 4 equals, 5 greater or equal, 6 less or
 * equal, 7 present, 8 approximate. Both forms group terms as {"&" | "|" | "!", term...}.
 */
public class Directory extends AdminDirectory implements ICommandParent
{
    /**
     * Operator names, in the order of their codes (index + 1).
     */
    public static String[] SEARCH_TYPE_LOV = {
        LDAPLang.getStrContains(), LDAPLang.getStrBeginsWith(), LDAPLang.getStrEndsWith(),
        LDAPLang.getStrExactMatch(), LDAPLang.getStrGrtOrEq(), LDAPLang.getStrLssOrEq(),
        LDAPLang.getStrPresent(), LDAPLang.getStrApproxMatch() };

    /**
     * Operator names that apply to dates.
     */
    public static String[] SEARCH_TYPE_LOV_DATE = {
        LDAPLang.getStrExactMatch(), LDAPLang.getStrGrtOrEq(), LDAPLang.getStrLssOrEq(),
        LDAPLang.getStrPresent() };

    /**
     * The operator names of the client's criteria editor, in the same order (it has no approximate).
     */
    static String[] CRITERIA_OP_NAMES = {
        ClientLang.getStrContains(), ClientLang.getStrBeginsWith(), ClientLang.getStrEndsWith(),
        ClientLang.getStrExactMatch(), ClientLang.getStrGreaterOrEqual(),
        ClientLang.getStrLessOrEqual(), ClientLang.getStrNotNull() };

    /**
     * Indexed by operator code - 1, and %s takes the escaped value. Code 2 with cn and "smi" gives
     * "smi*" and so "(cn=smi*)". Code 5 gives ">=5", which criteriaToString writes without an
     * added '=' as "(age>=5)". Code 7 ignores the value: "(cn=*)".
     */
    static final String[] FILTER_OPS = { "*%s*", "%s*", "*%s", "%s", ">=%s", "<=%s", "*", "~=%s" };

    /**
     * Property ids that registerMessages binds to m_basedn and m_resultCount.
     */
    static final int PR_SEARCH_BASE = 1061120;
    static final int PR_RESULT_COUNT = 1061122;

    Root m_parent;
    /**
     * Subtree base of the search; empty by default.
     */
    public String m_basedn = "";
    public String m_resultCount = "";
    /**
     * Attributes the server may filter on when transformCriteria runs with indexedOnly; null turns
     * that restriction off.
     */
    public Vector m_indexedAttributes;
    /**
     * The number of terms replaced under indexedOnly since the last two-argument transformCriteria
     * call.
     */
    public int m_nonIndexPropUseCount;
    SubSchema m_subSchema;
    /**
     * Set by initSearch and used only when the view supplies no criteria.
     */
    String m_filter;
    /**
     * Result columns as attribute names, compared ignoring case. The table's first column is
     * always the display name and is not kept here.
     */
    Vector m_columns = new Vector();

    public Directory(Root parent)
    {
        super(parent, "cn", LDAPLang.getStrBeginsWith());
        m_parent = parent;
        // The table starts with cn and objectclass as result columns.
        m_columns.addElement("cn");
        m_columns.addElement("objectclass");
        setDisplayName(LDAPLang.getStrDisplayName5());
    }

    public void registerMessages()
    {
        super.registerMessages();
        registerPropField(PR_SEARCH_BASE, LDAPLang.getStrSelectRootPath(),
                          LDAPLang.getStrSelectRootPath(), "m_basedn");
        registerPropField(PR_RESULT_COUNT, LDAPLang.getStrResultsPlbl(),
                          LDAPLang.getStrResultsPdsc(), "m_resultCount");
    }

    public boolean getUseCriteria()
    {
        return true;
    }

    public void setSubSchema(SubSchema ss)
    {
        m_subSchema = ss;
    }

    public SubSchema getSubSchema()
    {
        // The schema is fetched from Root on first use and cached, and setSubSchema can replace
        // it. The result is null when neither source has one.
        if (m_subSchema == null && m_parent != null)
            m_subSchema = m_parent.getSubSchema();
        return m_subSchema;
    }

    public String getStrBeginsWith()
    {
        return LDAPLang.getStrBeginsWith();
    }

    /**
     * Sets the filter that a search without criteria uses, as EntrySelector does for groups.
     */
    public void initSearch(String filter)
    {
        m_filter = filter;
    }

    //////////////////////////////////////////////////////
    //
    // attribute and operation names for the criteria
    //
    //////////////////////////////////////////////////////

    public String[] getAttributeNames() throws PropertyException
    {
        return getAttributeNames(null, false, false, false);
    }

    public String[] getAttributeNames(String first, boolean dnBased, boolean cataloged)
        throws PropertyException
    {
        return getAttributeNames(first, dnBased, cataloged, false);
    }

    public String[] getAttributeNames(String first, boolean dnBased, boolean cataloged,
                                      boolean dirStringBased) throws PropertyException
    {
        SubSchema ss = getSubSchema();
        // Without a schema there are no names; PR_STATUS then reports 1.
        if (ss == null)
            return null;
        return ss.getAttributeNames(first, dnBased, cataloged, dirStringBased);
    }

    public String[] getOperationNames()
    {
        return SEARCH_TYPE_LOV;
    }

    public Integer getAttrPropId(Object name)
    {
        return m_parent.getAttrPropId(name);
    }

    //////////////////////////////////////////////////////
    //
    // result table columns
    //
    //////////////////////////////////////////////////////

    public Vector getDeletableAttrs()
    {
        return m_columns;
    }

    /**
     * The schema's attributes that are not columns yet.
     */
    public Vector getAddableAttrs()
    {
        Vector v = new Vector();
        try {
            String[] names = getAttributeNames();
            // Names are compared ignoring case, so "CN" is not offered while "cn" is a column.
            for (int i = 0; names != null && i < names.length; i++)
                if (!vectorContainsIgnoreCase(m_columns, names[i]))
                    v.addElement(names[i]);
        } catch (PropertyException e) {
            unexpectedException(e);
        }
        return v;
    }

    public void removeAttr(String attr, boolean notify)
    {
        // i-- rechecks the same index after a removal, so every case-insensitive match is removed,
        // not only the first.
        for (int i = 0; i < m_columns.size(); i++)
            if (((String)m_columns.elementAt(i)).equalsIgnoreCase(attr))
                m_columns.removeElementAt(i--);
        // Listeners hear of the change only when notify is set; addAttr never notifies them.
        if (notify)
            sendAdminPropertyChangeEvents(PR_TABLE_COLUMN_PROP_LIST, null);
    }

    public void addAttr(String attr)
    {
        if (!vectorContainsIgnoreCase(m_columns, attr))
            m_columns.addElement(attr);
    }

    int[] getColumnIds()
    {
        // Slot 0 is the display name, then one id per column, mapped through Root. Columns [cn,
        // objectclass] give [PR_DISPLAY_NAME, id of cn, id of objectclass].
        int[] ids = new int[m_columns.size() + 1];
        ids[0] = PR_DISPLAY_NAME;
        for (int i = 0; i < m_columns.size(); i++)
            ids[i + 1] = m_parent.getAttrPropId(
                m_parent.getAttrInternalName((String)m_columns.elementAt(i))).intValue();
        return ids;
    }

    //////////////////////////////////////////////////////
    //
    // entries
    //
    //////////////////////////////////////////////////////

    public IAdminProp createChild()
    {
        return new NewEntry(m_parent, this, getSubSchema());
    }

    /**
     * A new entry saved on the server joins the results.
     */
    public void addNewChild(NewEntry entry)
    {
        String dn = entry.getDn();
        // The DirTree label is the part before the first comma: "cn=Ann,o=x" gives "cn=Ann". A dn
        // with no comma, or with one at index 0, is used whole.
        int commaIdx = dn.indexOf(",");
        addChild(new DirTree(m_parent, this, dn,
                             commaIdx > 0 ? dn.substring(0, commaIdx) : dn, entry.getAttributes(), true));
        update();
    }

    public Object getProp(int id) throws PropertyException
    {
        switch (id)
        {
        case PR_DISPLAY_NAME:
        case PR_EDITOR_TITLE:
            return LDAPLang.getStrDisplayName5();
        case 1638408:
            return "images/directory.gif";
        case PR_HELP_TOPIC:
            return "entrymngmnt";
        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();
        case PR_NEW_CHILD:
            return createChild();
        case PR_FINDER_SELECTION_PROP:
            return getAttrPropId("dn");
        case PR_TAB_OBJ_LIST:
            return null;
        case PR_STATUS:
        {
            // Bit 1 alone: no schema, so no attribute to search on.
            String[] names = getAttributeNames();
            if (names == null || names.length == 0)
                return new Integer(1);
            return super.getProp(id);
        }
        case PR_TABLE_COLUMN_PROP_LIST:
            return getColumnIds();
        case PR_TABLE_COLUMN_NAME_LIST:
        {
            // the found entries carry no attributes, so the column labels come from the names
            String[] names = (String[])super.getProp(id);
            // Label i belongs to column i - 1, because slot 0 is the display name. Labels beyond
            // m_columns are left as the base gave them.
            for (int i = 1; names != null && i < names.length && i <= m_columns.size(); i++)
                names[i] = m_parent.getAttrDisplayName((String)m_columns.elementAt(i - 1));
            return names;
        }
        case PR_TABLE_COMMAND_LIST:
        {
            // Ids -8 create, -10 create like, -51 edit, -9 delete, -8192 manage columns and -8193
            // manage attributes are the ones doCommand acts on.
            CommandProp[] cmds = new CommandProp[6];
            cmds[0] = new CommandProp(this, -8, LDAPLang.getStrCreateLabel1(),
                                      LDAPLang.getStrNewEntryDesc(), "images/create.gif");
            cmds[1] = new CommandProp(this, -10, LDAPLang.getStrCreateLikeLabel1(),
                                      LDAPLang.getStrNewLikeDesc(), "images/createlike.gif", 1, 1);
            cmds[2] = new CommandProp(this, -51, LDAPLang.getStrEditLabel(),
                                      LDAPLang.getStrEditDesc2(), "images/edit.gif", 1, 1);
            cmds[3] = new CommandProp(this, -9, LDAPLang.getStrAccessDeletePlbl(),
                                      LDAPLang.getStrDeleteDesc4(), "images/delete.gif", 1, 0);
            cmds[3].setProp(PR_CONFIRM_MESSAGE, LDAPLang.getStrConfirmDelete1());
            cmds[4] = new CommandProp(this, -8192, LDAPLang.getStrManTableColName(),
                                      LDAPLang.getStrManTableColDesc(), 1);
            cmds[5] = new CommandProp(this, -8193, LDAPLang.getStrManAttrLabel(),
                                      LDAPLang.getStrManAttrDescp(), "images/edit.gif", 1, 1);
            return cmds;
        }
        default:
            return super.getProp(id);
        }
    }

    public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
    {
        int cmdId = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();
        IAdminProp[] sel;
        // The first switch returns at once for commands that need no selection, returns null for
        // an empty selection and hands unknown ids to the base. The second switch therefore sees
        // only selection commands with at least one row.
        switch (cmdId)
        {
        case -8:
            return createChild();
        case -8192:
            return new ManageTableColumns(this);
        case -10:
        case -51:
        case -8193:
        case -9:
            sel = (IAdminProp[])cmd.getProp(PR_TABLE_SELECTION);
            if (sel == null || sel.length == 0)
                return null;
            break;
        default:
            return super.doCommand(cmd);
        }
        switch (cmdId)
        {
        case -10:
        {
            // Only the first selected entry is copied into the new entry.
            IAdminProp newEntry = createChild();
            ((AdminProp)sel[0]).copyTo(newEntry);
            return newEntry;
        }
        case -51:
            return sel[0];
        case -8193:
            return new ManageEntryAttr((Entry)sel[0]);
        default:
            // Every selected entry is deleted; the first failure stops and is reported.
            for (int i = 0; i < sel.length; i++)
            {
                if (!m_parent.deleteEntry((Entry)sel[i]))
                {
                    update();
                    throw new PropertyException(m_parent.getErrorMessage());
                }
                // Entries deleted before a failure are already gone from m_children, and update()
                // shows that before the error is thrown.
                m_children.removeElement(sel[i]);
            }
            update();
            return null;
        }
    }

    /**
     * A search command from the criteria view (type 1) searches; any other save hands the selected
     * entries on, as a list of values.
     */
    public void saveChanges(int level) throws SaveChangeException
    {
        if (level != 1)
        {
            super.saveChanges(level);
            return;
        }
        try {
            doSearch();
        } catch (PropertyException e) {
            throw new SaveChangeException(e);
        }
    }

    /**
     * Searches the subtree of m_basedn with the criteria (or the initial filter) and this node as
     * the listener: Root adds a DirTree per entry found.
     */
    public void doSearch() throws PropertyException
    {
        Object criteria = getProp(PR_CRITERIA_RESULTS);
        // Filter precedence: criteria from the view first, then the initSearch filter, then the
        // search string, then (objectclass=*) when both strings are empty.
        if (criteria == null)
        {
            String filter = m_filter;
            if (filter == null)
                filter = (String)getProp(PR_SEARCH_STRING);
            if (filter == null || filter.equals(""))
                filter = "(objectclass=*)";
            criteria = writeStringToCriteria(filter, m_parent);
        }
        // writeStringToCriteria returns null for a filter it cannot read, and that null stops the
        // search here.
        if (criteria == null)
            throw new PropertyException(LDAPLang.getStrNoCriteria());
        criteria = transformCriteria(criteria, m_parent);
        String filter = criteriaToString(criteria);
        if (filter == null)
            throw new PropertyException(LDAPLang.getStrInvalidCriteria());

        // Old results are dropped and Root's error text is cleared before the call, so the error
        // read afterwards belongs to this search only.
        removeAllChildren();
        m_parent.setErrorMessage("");
        try {
            // Root's size and time limits bound the search, and the found entries become children
            // of this node during the call.
            m_parent.m_serverAccess.findEntry(filter, criteria, m_basedn, 3, null, this,
                m_parent.getSizelimit(), m_parent.getTimelimit());
        } catch (Exception e) {
            throw new PropertyException(e);
        }
        update();
        int n = countChildren();
        // The count goes to both the field and its listeners, and the status text uses the
        // singular message for exactly one entry.
        m_resultCount = Integer.toString(n);
        sendAdminPropertyChangeEvents(PR_RESULT_COUNT, m_resultCount);
        setStatusMessage(n == 1 ? LDAPLang.getStrOneEntryFound() :
                         getMessage(LDAPLang.getStrXEntriesFound(), new Object[] {m_resultCount}));
        // An error that Root recorded during the search is thrown only after the partial results
        // have been shown and counted.
        String err = m_parent.getErrorMessage();
        if (err != null && !err.equals(""))
            throw new PropertyException(err);
    }

    //////////////////////////////////////////////////////
    //
    // criteria
    //
    //////////////////////////////////////////////////////

    public Object transformCriteria(Object criteria, Root r) throws PropertyException
    {
        // The counter resets here. This form keeps attribute names and applies no index
        // restriction.
        m_nonIndexPropUseCount = 0;
        return transformCriteria(criteria, r, false, false);
    }

    /**
     * Turns editor criteria into server criteria. With useIds the attribute becomes its property
     * id (Integer); with indexedOnly a term on an attribute outside m_indexedAttributes is counted
     * in m_nonIndexPropUseCount and replaced by a presence test on objectclass, so that the
     * server only filters on indexed attributes.
     */
    public Object transformCriteria(Object criteria, Root r, boolean useIds, boolean indexedOnly)
        throws PropertyException
    {
        Object op = criteriaGetOperator(criteria);
        if (op == null)
            return null;
        int arity = criteriaGetArity(criteria);
        Object[] out = new Object[arity + 1];
        String sop = op.toString();
        // A non-Integer operator starting with &, | or ! is a group. Only its first character is
        // kept, and each operand is transformed in turn.
        if (!(op instanceof Integer) &&
            (sop.startsWith("&") || sop.startsWith("|") || sop.startsWith("!")))
        {
            out[0] = sop.substring(0, 1);
            for (int i = 0; i < arity; i++)
                out[i + 1] = transformCriteria(criteriaGetOperand(criteria, i), r, useIds,
                                               indexedOnly);
            return out;
        }
        // An Integer operator is already a code. A name is looked up in both label lists at the
        // same index, so the begins-with label from either list gives 2. The loop does not stop at
        // a match, so a later match wins.
        int code = 0;
        if (op instanceof Integer)
            code = ((Integer)op).intValue();
        else
            for (int i = 0; i < SEARCH_TYPE_LOV.length; i++)
                if (SEARCH_TYPE_LOV[i].equalsIgnoreCase(sop) ||
                    (i < CRITERIA_OP_NAMES.length && CRITERIA_OP_NAMES[i].equalsIgnoreCase(sop)))
                    code = i + 1;
        Object attr = criteriaGetOperand(criteria, 0);
        Object value = criteriaGetOperand(criteria, 1);
        if (code == 0 || !(attr instanceof String))
            throw new PropertyException(LDAPLang.getStrInvalidCriteria());
        // Only presence (code 7) may have an empty value.
        if (code != 7 && (value == null || value.toString().equals("")))
            throw new PropertyException(getMessage(LDAPLang.getStrNoQueryGiven2(),
                new Object[] {LDAPLang.getStrNoQueryGiven(), attr, sop}));
        // The editor's display name becomes the attribute's internal name through Root.
        String name = r.getAttrInternalName((String)attr);
        if (indexedOnly && m_indexedAttributes != null &&
            !vectorContainsIgnoreCase(m_indexedAttributes, name))
        {
            m_nonIndexPropUseCount++;
            // The replacement matches any entry that has an objectclass, so inside an & group the
            // term no longer narrows the server filter.
            return new Object[] {new Integer(7), "objectclass", null};
        }
        out[0] = new Integer(code);
        // With useIds the attribute becomes Root's property id. criteriaToString does not accept
        // that form, because it needs a String attribute.
        out[1] = useIds ? (Object)getAttrPropId(name) : name;
        out[2] = value;
        return out;
    }

    /**
     * Server criteria to an LDAP filter string, or null if they cannot be written.
     */
    public String criteriaToString(Object criteria)
    {
        Object op = criteriaGetOperator(criteria);
        if (op == null)
            return null;
        int arity = criteriaGetArity(criteria);
        if (op instanceof Integer)
        {
            int code = ((Integer)op).intValue();
            Object attr = criteriaGetOperand(criteria, 0);
            Object value = criteriaGetOperand(criteria, 1);
            // An out-of-range code or a non-String attribute gives null, and that null makes the
            // whole filter null.
            if (code < 1 || code > 8 || !(attr instanceof String))
                return null;
            String v = FILTER_OPS[code - 1].replace("%s",
                value == null ? "" : escapeFilterValue(value.toString()));
            return "(" + attr + (v.startsWith(">") || v.startsWith("<") || v.startsWith("~") ?
                                 "" : "=") + v + ")";
        }
        // Groups keep the first character of the operator: {"&", {2,"cn","a"}, {4,"sn","b"}}
        // becomes "(&(cn=a*)(sn=b))".
        StringBuffer sb = new StringBuffer("(" + op.toString().substring(0, 1));
        for (int i = 0; i < arity; i++)
        {
            String s = criteriaToString(criteriaGetOperand(criteria, i));
            if (s == null)
                return null;
            sb.append(s);
        }
        return sb.append(")").toString();
    }

    /**
     * An LDAP filter string ("(&(cn=a*)(sn=b))", or a single term without parentheses) to editor
     * criteria, or null if it cannot be read.
     */
    public Object writeStringToCriteria(String filter, Root r)
    {
        if (filter == null)
            return null;
        filter = filter.trim();
        // A bare term such as "cn=a*" is first wrapped to "(cn=a*)".
        if (!filter.startsWith("("))
            filter = "(" + filter + ")";
        int[] pos = {0};
        try {
            Object c = parseFilter(filter, pos, r);
            // Text left over after the first complete filter makes the result null. Malformed
            // input that throws while parsing, such as a missing ')', also gives null.
            return pos[0] == filter.length() ? c : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    Object parseFilter(String f, int[] pos, Root r)
    {
        // Recursive descent over f. pos[0] is the cursor that all calls share, and each call
        // leaves it just past the ')' that closes the filter it read.
        if (f.charAt(pos[0]) != '(')
            throw new IllegalArgumentException(f);
        pos[0]++;
        char c = f.charAt(pos[0]);
        if (c == '&' || c == '|' || c == '!')
        {
            pos[0]++;
            Vector v = new Vector();
            // A group reads nested filters while the next character is '(', needs at least one of
            // them, and then needs its closing ')'.
            while (f.charAt(pos[0]) == '(')
                v.addElement(parseFilter(f, pos, r));
            if (f.charAt(pos[0]++) != ')' || v.size() == 0)
                throw new IllegalArgumentException(f);
            return criteriaCreate(String.valueOf(c), v);
        }
        // A term runs to the next ')' and splits at the first '='. A term without '=' throws here,
        // and the caller then returns null.
        int end = f.indexOf(')', pos[0]);
        String term = f.substring(pos[0], end);
        pos[0] = end + 1;
        int eq = term.indexOf('=');
        String attr = term.substring(0, eq);
        String value = term.substring(eq + 1);
        // An attribute ending in >, < or ~ gives code 5, 6 or 8. Otherwise a value of "*" is
        // presence with an empty value, "*x*" is contains, "x*" is begins with, "*x" is ends with,
        // and anything else is equals. For example, "(cn=smi*)" gives code 2 with value "smi".
        int code = 4;
        if (attr.endsWith(">") || attr.endsWith("<") || attr.endsWith("~"))
        {
            code = attr.endsWith(">") ? 5 : attr.endsWith("<") ? 6 : 8;
            attr = attr.substring(0, attr.length() - 1);
        }
        else if (value.equals("*"))
        {
            code = 7;
            value = "";
        }
        else if (value.length() > 1 && value.startsWith("*") && value.endsWith("*"))
        {
            code = 1;
            value = value.substring(1, value.length() - 1);
        }
        else if (value.endsWith("*"))
        {
            code = 2;
            value = value.substring(0, value.length() - 1);
        }
        else if (value.startsWith("*"))
        {
            code = 3;
            value = value.substring(1);
        }
        // The result is in editor form: the operator's label, the attribute's display name and the
        // unescaped value.
        return new Object[] {SEARCH_TYPE_LOV[code - 1], r.getAttrDisplayName(attr.trim()),
                             unescapeFilterValue(value)};
    }

    private static String escapeFilterValue(String s)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            // A backslash, a parenthesis or NUL becomes a backslash followed by two hex digits:
            // '(' gives \28 and NUL gives \00.
            if (ch == '\\' || ch == '(' || ch == ')' || ch == '\0')
                sb.append("\\").append(ch < 16 ? "0" : "").append(Integer.toHexString(ch));
            else
                sb.append(ch);
        }
        return sb.toString();
    }

    private static String unescapeFilterValue(String s)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            // The two characters after position i are read as hex. Only the four codes that
            // escapeFilterValue writes are turned back, e.g. \29 into ')'; any other backslash
            // sequence stays as written.
            int code = i + 2 < s.length() ?
                Character.digit(s.charAt(i + 1), 16) * 16 + Character.digit(s.charAt(i + 2), 16) : -1;
            if (ch == '\\' && "\\()\0".indexOf(code) >= 0)
            {
                sb.append((char)code);
                i += 2;
            }
            else
                sb.append(ch);
        }
        return sb.toString();
    }

    public void cleanup()
    {
        // The children are removed before the references are dropped; the static operator lists
        // are left untouched.
        if (m_children != null)
            m_children.removeAllElements();
        m_children = null;
        m_childrenArr = null;
        m_subSchema = null;
        m_indexedAttributes = null;
        m_parent = null;
    }
}
