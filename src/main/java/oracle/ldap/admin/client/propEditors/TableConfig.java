/*
 * Groups the table's find editor and its sort/group editor under one property node. The
 * constructor builds both children from the same property, table, data and column sources. getProp
 * hands the children out as a tab list, together with a constant status and title, and defers
 * every other item to AdminProp.
 */
package oracle.ldap.admin.client.propEditors;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class TableConfig extends AdminProp {
    Table m_table;
    IAdminProp m_ap;
    Vector m_children = new Vector();

    public TableConfig(IAdminProp ap, Table table, TableData td,  TableCols tc) {
        m_table = table;
        m_children.addElement(new TableConfigFind(ap, table, td, tc));
        m_children.addElement(new TableConfigSortGroup(ap, table, td, tc));
    }

    public Object getProp(int item) throws PropertyException {
        Object ret = null;
        switch(item) {
            case PR_TAB_OBJ_LIST:
                ret = vectorToObjectArray(m_children);
                break;

            case PR_STATUS:
                // The status is a constant and does not depend on the state of the children.
                ret = new Integer(0x01004);
                break;

            case PR_EDITOR_TITLE: ret = "Table Properties";
                                break;

            default:
                ret = super.getProp(item);
        }
        return ret;
    }

    public void saveChanges(int i) throws SaveChangeException {
    }

}
