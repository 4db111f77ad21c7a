/*
 * Filters the rows of a table against a search criteria tree and publishes the matching rows as
 * this directory's children. The constructor takes the column property ids from the table data and
 * the column names from the column source; the leaf lookup in match pairs these two arrays by
 * index. getProp answers the criteria editor's questions about attributes, their types and the
 * operators, and sends help, display-name and command items to the parent property. Criteria
 * arrive through setProp. A save with a nonzero argument, or getSearchResults, clears the
 * children, re-adds each row that matches and calls update.
 */
package oracle.ldap.admin.client.propEditors;

import java.text.DateFormat;
import java.util.Date;

import oracle.ldap.admin.common.AdminDirectory;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class TableConfigFind extends AdminDirectory {

    static final int CONTAINS = 1;
    static final int BEGINSWITH = 2;
    static final int ENDSWITH = 3;
    static final int EXACTMATCH = 4;
    static final int GREATEROREQUAL = 5;
    static final int LESSOREQUAL = 6;
    static final int PRESENT = 7;
    static final int APPROXMATCH = 8;

    /**
     * The localized operator names shown to the user; entry j is translated to the id in
     * SEARCH_OP_IDS[j], so the two arrays must keep the same order and length.
     */
    static String[]
        SEARCH_OP_NAMES = {
            ClientLang.getStrBeginsWith(),
            ClientLang.getStrEndsWith(),
            ClientLang.getStrContains(),
            ClientLang.getStrExactMatch(),
            ClientLang.getStrGreaterOrEqual(),
            ClientLang.getStrLessOrEqual(),
            ClientLang.getStrNotNull()     };

    static int[] SEARCH_OP_IDS =
        { BEGINSWITH, ENDSWITH, CONTAINS, EXACTMATCH, GREATEROREQUAL,
          LESSOREQUAL, PRESENT };

    String[] m_propNames;
    Object m_criteria;
    int[] m_props;
    Table m_table;
    TableData m_data;
    TableCols m_cols;
    TableRows m_rows;
    IAdminProp m_ap;
    /**
     * Class objects are looked up lazily by getCriteriaAttrTypes and kept here for all instances.
     */
    static Class dateClass, integerClass, stringClass;

    public TableConfigFind(IAdminProp ap, Table table, TableData td,  TableCols tc) {

        // Call adminDirectory constructor
        super(ap, "", SEARCH_OP_NAMES[0]);

        m_ap = ap;

        m_data = td;
        m_cols = tc;
        m_table = table;
        // Both arrays are read once here; a column at index j has the name m_propNames[j] and the
        // property id m_props[j].
        m_props = m_data.getColumns();
        m_propNames = m_cols.getColumns();
    }

    public void registerMessages() {

        // Call adminDirectory registerMessages
        super.registerMessages();

        // The removal runs after the base registration so that the base call cannot add the id
        // back.
        unregisterProp(1061129);
    }

    public Object getProp(int item) throws PropertyException {
        Object ret = null;
        switch(item) {
            case PR_HELP_TOPIC:
                ret = m_ap.getProp(PR_TABLE_FIND_HELP_TOPIC);
                break;

            case PR_HELP_BASE_FILE_NAME:
                ret = m_ap.getProp(PR_TABLE_FIND_HELP_FILE);
                break;

            case PR_DISPLAY_NAME:
                // The display name is taken from the parent property unchanged.
                ret = m_ap.getProp(item);
                break;

            case PR_EDITOR_TITLE:
                ret = ClientLang.getStrFindTitle();
                break;

            case PR_CRITERIA_ATTR_TYPES:
                // Gives one Class per column, in column order, so the editor knows how to treat
                // each value.
                ret= getCriteriaAttrTypes(m_props);
                break;

            case PR_TABLE_COLUMN_NAME_LIST:
            case PR_CRITERIA_ATTRIBUTES:
                ret = m_propNames;
                break;

            case PR_CRITERIA_OPERATIONS:
                ret = SEARCH_OP_NAMES;
                break;

            case PR_TABLE_COLUMN_PROP_LIST:
                ret = m_props;
                break;

            case PR_TABLE_COLUMN_COUNT:
                // The count comes from the property id array, not from the name array.
                ret = new Integer(m_props.length);
                break;

            case PR_CRITERIA_RESULTS:
                ret = m_criteria;
                break;

            case PR_TABLE_STATUS:
                Integer select = (Integer)m_ap.getProp(item);
                if(select != null) {
                    // clear the 0x20000 flag from the parent's selection
                    ret = new Integer(select.intValue() & ~(0x00020000));
                } else {
                    // If the parent reports no table status, the base class value is used.
                    ret = super.getProp(item);
                }
                break;

            case PR_TABLE_COMMAND_LIST:
		    ret = m_ap.getProp(item);
		    break;

            default:
                ret = super.getProp(item);
        }

        return ret;
    }

    public void setProp(int item, Object val) throws PropertyException {
        switch(item) {
            case PR_CRITERIA_RESULTS:
                // The criteria are stored here and then still forwarded to the base class below.
                m_criteria = val;
                break;
        }
        super.setProp(item, val);
    }

    public void saveChanges(int i) throws SaveChangeException {
        // A zero argument is a plain save in the base class; any other value runs the search, and
        // failures are wrapped in SaveChangeException.
        if(i != 0) {
            try {
                getSearchResults();
            }catch(Exception e) {
                throw new SaveChangeException(e);
            }
        } else {
            super.saveChanges(i);
        }
    }

    /**
        Handle actual search here
    */
    public IAdminProp getSearchResults(IAdminProp button) throws PropertyException{
        CommandProp apcp = (CommandProp) button;

        // report status before the search
        apcp.sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,
                                           null);
        // A PropertyException from the search is dropped, so the "finish" status event is still
        // sent after it.
        try {
            getSearchResults();
        } catch(PropertyException e) {
        }

        // signal completion
        apcp.sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,
                                           "finish");
        return null;
    }

    /**
        Handle actual search here
    */
    public IAdminProp getSearchResults() throws PropertyException{
        // Reads the stored criteria, set earlier through setProp, at the time of the search.
        Object criteria = m_criteria;

        Object[] rows = m_data.getRows();
        // Old results are cleared first so that repeated searches do not pile up children.
        removeAllChildren();
        for(int i=0; i<rows.length; i++) {
            if(match(criteria, (IAdminProp)rows[i])) {
                super.addChild((IAdminProp)rows[i]);
            }
        }

        update();
        return null;
    }

    public boolean getUseCriteria() {
        return true;
    }

    /**
        Handle a single match.
        @param verb  Operator = | > >= etc
        @param dataO Object to be handled, or collection
        @param value  Search value
        @param type Property type
    */
    public boolean match(int verb, Object dataO, String value, int type) {
        String dataS;
        // For array types any element that matches makes the whole value match: int[] elements are
        // tested as integers, Object[] elements are tested with the array flag cleared and null
        // elements skipped, and any other value gives false.
        if(isPropArray(type)) {
            if(dataO instanceof int[]) {
                int[] ints = (int[])dataO;
                for(int i=0; i<ints.length; i++) {
                    if(match(verb, new Integer(ints[i]), value, PT_INTEGER)) {
                        return true;
                    }
                }
            } else if(dataO instanceof Object[]) {
                Object[] sub = (Object[])dataO;
                for(int i=0; i<sub.length; i++) {
                    if(sub[i] != null &&
                        match(verb, sub[i], value, type & ~PTF_IS_ARRAY)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            // A null value becomes an empty string here so that the text operators below can still
            // run.
            dataS = (dataO == null) ? "" :dataO.toString();
            switch(type) {
                case PT_INTEGER:
                    Integer dataI = (Integer) dataO;
                    if(dataI == null) {
                        // A missing value counts as a match for every operator except PRESENT.
                        return (verb != PRESENT);
                    }
                    Integer valueNI = new Integer(0);

                    try {
                        // A value that is not a number leaves the comparison value at 0, so data 5
                        // with greater-or-equal and value "abc" tests 5 >= 0 and matches.
                        valueNI = Integer.valueOf(value);
                    } catch(Exception e) {
                    }

                    switch(verb) {
                        case APPROXMATCH:       return true;
                        case PRESENT:           return (dataO != null);
                        // For numbers the text operators work on the decimal string; only CONTAINS
                        // ignores case.
                        case CONTAINS:          return dataS.toLowerCase().indexOf(value.toLowerCase()) >= 0;
                        case BEGINSWITH:        return dataS.startsWith(value);
                        case ENDSWITH:          return dataS.endsWith(value);
                        case EXACTMATCH:        return dataI.equals(valueNI);
                        case LESSOREQUAL:       return dataI.intValue() <= valueNI.intValue();
                        case GREATEROREQUAL:    return dataI.intValue() >= valueNI.intValue();
                        default:            return true;
                    }

                case PT_DATE:
                    Date dataD = (Date) dataO;
                    if(dataD == null) {
                        return (verb != PRESENT);
                    }
                    Date valueD = null;

                    try {
                        // Parses with the default locale date-time format, and any parse failure
                        // makes the row match whatever the operator is.
                        DateFormat df = DateFormat.getDateTimeInstance();
                        valueD = df.parse(value);
                    } catch(Exception e) {
                        return true;
                    }

                    switch(verb) {
                        case APPROXMATCH:       return true;
                        case PRESENT:           return (dataO != null);
                        case CONTAINS:          return dataS.toLowerCase().indexOf(value.toLowerCase()) >= 0;
                        case BEGINSWITH:        return dataS.startsWith(value);
                        case ENDSWITH:          return dataS.endsWith(value);
                        case EXACTMATCH:        return dataD.equals(valueD);
                        case LESSOREQUAL:       return dataD.before(valueD) || dataD.equals(valueD);
                        case GREATEROREQUAL:    return dataD.after(valueD) || dataD.equals(valueD);
                        default:            return true;
                    }

                case PT_LONG:
                    Long dataL = (Long) dataO;
                    if(dataL == null) {
                        return (verb != PRESENT);
                    }
                    Long valueL = new Long(0);

                    try {
                        // As for integers, a value that cannot be parsed compares as 0.
                        valueL = Long.valueOf(value);
                    } catch(Exception e) {
                    }

                    switch(verb) {
                        case APPROXMATCH:       return true;
                        case PRESENT:           return (dataO != null);
                        case CONTAINS:          return dataS.toLowerCase().indexOf(value.toLowerCase()) >= 0;
                        case BEGINSWITH:        return dataS.startsWith(value);
                        case ENDSWITH:          return dataS.endsWith(value);
                        case EXACTMATCH:        return dataL.equals(valueL);
                        case LESSOREQUAL:       return dataL <= valueL;
                        case GREATEROREQUAL:    return dataL >= valueL;
                        default:            return true;
                    }

                default:
                    if(dataS == null) {
                        dataS = "";
                    }
                    // Plain text compares with case ignored throughout, PRESENT means a non-empty
                    // string, and the ordering is lexicographic, so data "apple" is less-or-equal
                    // to value "B".
                    switch(verb) {
                        case APPROXMATCH:       return true;
                        case PRESENT:           return (dataS.length() > 0);
                        case CONTAINS:          return dataS.toLowerCase().indexOf(value.toLowerCase()) >= 0;
                        case BEGINSWITH:        return dataS.toLowerCase().startsWith(value.toLowerCase());
                        case ENDSWITH:          return dataS.toLowerCase().endsWith(value.toLowerCase());
                        case EXACTMATCH:        return value.equalsIgnoreCase(dataS);
                        case LESSOREQUAL:       return dataS.toLowerCase().compareTo(value.toLowerCase()) <= 0;
                        case GREATEROREQUAL:    return dataS.toLowerCase().compareTo(value.toLowerCase()) >= 0;
                        default:            return true;
                    }
            }
        }
    }


    /**
        Match on and or etc
    */
    public boolean match(Object criteria, IAdminProp ap) {
        // Walks the criteria tree recursively. An operator starting with "&" needs every operand
        // to match and stops at the first failure, "|" stops at the first match, and "!" negates
        // its first operand. Any other operator is a leaf of the form operator, attribute name,
        // value.
        String operator = (String) criteriaGetOperator(criteria);
        int i,c;

        if(operator.startsWith("&")) {
            c = criteriaGetArity(criteria);
            for(i=0; i<c; i++) {
                if(match(criteriaGetOperand(criteria,i), ap) == false) {
                    return false;
                }
            }
            return true;
        } else if(operator.startsWith("|")) {
            c = criteriaGetArity(criteria);

            for(i=0; i<c; i++) {
                if(match(criteriaGetOperand(criteria,i), ap) == true) {
                    return true;
                }
            }
            return false;
        } else if(operator.startsWith("!")) {
            return !(match(criteriaGetOperand(criteria,0), ap));
        }

        // Match a property / value pair
        // First get operand to int
        int j, op = 0;
        // Leaf operators are compared with the localized names case-insensitively, so criteria
        // must use the same labels that getProp offered.
        for(j=0; j<SEARCH_OP_NAMES.length; j++) {
            if(operator.equalsIgnoreCase(SEARCH_OP_NAMES[j])) {
                op = SEARCH_OP_IDS[j];
                break;
            }
        }
        if(op == 0) {
            // An unknown operator, an unknown attribute or a failed property read all count as a
            // match, so such a leaf never hides a row.
            return true;  // unknown operator - treat as match
        }

        // get property number
        int prop = 0;
        String propName = (String) criteriaGetOperand(criteria,0);
        // The attribute name is matched case-insensitively against the column names, and the
        // property id at the same index is used.
        for(j=0; j<m_propNames.length; j++) {
            if(propName.equalsIgnoreCase(m_propNames[j])) {
                prop = m_props[j];
                break;
            }
        }

        // handle error
        if(prop == 0) {
            return true;  // unknown property - treat as match
        }

        // get value
        String value = (String) criteriaGetOperand(criteria,1);

        // get property to match against
        Object data = null;
        try {
            data = ap.getProp(prop);
        }catch(Exception e) {
            return true; // failed to load property
        }

        // handle match
        if(match(op, data, value, getPropType(prop)) == true) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Integer and long columns both map to Integer, date and time columns map to Date, and every
     * other type maps to String. For example, a date column and then a name column give Date and
     * then String.
     */
    public static Object[] getCriteriaAttrTypes(int[] props){
        int i;

        Object[] objs = new Object[props.length];

        for(i=0;i<props.length;i++){

            switch(getPropType(props[i])){

                case PT_INTEGER:
                case PT_LONG:
                    objs[i] = (integerClass==null)? (integerClass = loadClass("java.lang.Integer")) : integerClass;
                    break;
                case PT_DATE:
                case PT_TIME:
                    objs[i] = (dateClass==null)?(dateClass = loadClass("java.util.Date")) : dateClass;
                    break;
                default:
                    objs[i] = (stringClass==null)?(stringClass = loadClass("java.lang.String")) : stringClass;
            }
        }
        return objs;
    }

    static Class loadClass(String className){
        try{
            // A class that cannot be found is turned into a NoClassDefFoundError, so callers need
            // no checked-exception handling.
            return Class.forName(className);
        }catch(ClassNotFoundException e){
           throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
