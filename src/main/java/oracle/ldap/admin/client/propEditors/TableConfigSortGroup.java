package oracle.ldap.admin.client.propEditors;

import java.util.Hashtable;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Sort page of the table properties dialog, shown as a grid view: the column to sort by and the
 * order. Saving applies them to the table as a click on the column header would: state 0 sorts
 * ascending, 1 descending and 2 leaves the rows unsorted.
 */
class TableConfigSortGroup extends AdminProp {
    static final int PR_SORT_COLUMN = 1060896;
    static final int PR_SORT_ORDER = 2109472;

    IAdminProp m_ap;
    Table m_table;
    TableData m_data;
    TableCols m_cols;
    String m_column;
    Integer m_order;

    public TableConfigSortGroup(IAdminProp ap, Table table, TableData td,  TableCols tc) {
        m_ap = ap;
        m_table = table;
        m_data = td;
        m_cols = tc;
        // Start from the table's current sort.
        m_column = table.m_singleSortedColumn;
        // with no sorted column the chooser shows the first one
        if (m_column == null && tc.getColumns() != null && tc.getColumns().length > 0)
            m_column = tc.getColumns()[0];
        m_order = new Integer(table.getSortState(m_column));
    }

    public void registerMessages() {
        super.registerMessages();

        registerProp(PR_SORT_COLUMN, "Sort by", "");
        registerProp(PR_SORT_ORDER, "Order", "");
    }

    public Object getProp(int item) throws PropertyException {
        switch(item) {
            case PR_DISPLAY_NAME: return "Sort";
            case PR_STATUS: return new Integer(STATUS_USE_GRID_VIEW);
            // help topic and book of the table
            case PR_HELP_TOPIC: return m_ap.getProp(PR_TABLE_FIND_HELP_TOPIC);
            case PR_HELP_BASE_FILE_NAME: return m_ap.getProp(PR_TABLE_FIND_HELP_FILE);
            case PR_VISIBLE_PROPERTY_LIST: return new int[] { PR_SORT_COLUMN, PR_SORT_ORDER };
            case PR_VISIBLE_PROPERTY_LIST_OF_VALUES: {
                Hashtable orders = new Hashtable();
                orders.put(new Integer(0), "Ascending");
                orders.put(new Integer(1), "Descending");
                orders.put(new Integer(2), "Unsorted");
                return new Object[] { m_cols.getColumns(), orders };
            }
            case PR_SORT_COLUMN: return m_column;
            case PR_SORT_ORDER: return m_order;
        }
        return super.getProp(item);
    }

    public void setProp(int item, Object val) throws PropertyException {
        switch(item) {
            case PR_SORT_COLUMN: m_column = (String)val; break;
            case PR_SORT_ORDER: m_order = (Integer)val; break;
            default: super.setProp(item, val);
        }
    }

    public void saveChanges(int i) throws SaveChangeException {
        String[] columns = m_cols.getColumns();
        if (columns == null || m_column == null || m_order == null)
            return;
        int col = 0;
        while (col < columns.length && !m_column.equals(columns[col]))
            col++;
        if (col == columns.length)
            return;
        if (m_table.m_colSorting == null)
            m_table.m_colSorting = new Hashtable();
        if (m_table.m_singleSortedColumn != null)
            m_table.m_colSorting.remove(m_table.m_singleSortedColumn);
        m_table.m_colSorting.put(m_column, m_order);
        m_table.m_singleSortedColumn = m_column;
        m_table.m_singleSortedColumnNum = col;
        // Reloads the rows in their own order, then applies the sort.
        m_data.refresh();
    }
}
