package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminOneDDataSource;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Row header data source of a Table: one item per row object (273219601), labelled with its row
 * number. TableData sends the add and remove notices through it when the rows are reloaded.
 */
class TableRows extends AdminOneDDataSource implements AdminPropertyChangeListener {
    IAdminProp m_ap;

    public TableRows(IAdminProp ap) {
        m_ap = ap;
        AdminUtil.addAdminPropertyChangeListener(m_ap, this);
    }

    public void shutdown() {
        AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
    }

    public void adminPropertyChange(AdminPropertyChangeEvent e) {
        // Walks the chained events; a change of the rows forces the count to be re-read.
        for( ; ; ) {
            if(e.getSource() == m_ap && e.getPropId() == IAdminProp.PR_TABLE_ROW_LIST) {
                m_gotRowCount = false;
            }
            if(!e.hasMoreElements()) {
                break;
            }
            e = (AdminPropertyChangeEvent) e.nextElement();
        }
    }

    boolean m_gotRowCount = false;
    int m_rowCount = 0;
    public int getItemCount() {
        if(!m_gotRowCount) {
            try {
                Object[] rows = (Object[]) m_ap.getProp(IAdminProp.PR_TABLE_ROW_LIST);
                m_rowCount = (rows == null) ? 0 : rows.length;
                m_gotRowCount = true;
            } catch(PropertyException e) {
                // On failure the previously cached count is used.
                new ErrorAlert(AdminUtil.getNavigator(), e);
            }
        }
        return m_rowCount;
    }

    public Object getData(int i) {
        return String.valueOf(i + 1);
    }

    public void setData(int i, Object data) {
    }

    void reset() {
        m_gotRowCount = false;
    }
}
