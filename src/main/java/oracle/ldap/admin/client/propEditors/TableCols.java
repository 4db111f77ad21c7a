/*
 * Supplies the table's header row as a one-dimensional data source, where item 0 is a blank
 * top-left cell and item i shows column i-1. Column names and the column count come from the
 * property source passed to the constructor and are cached on first use. A property change from
 * that source clears only the cached count, while reset clears both caches. Names that begin with
 * "images/" are shown as images when the image loads, both through getData and through the
 * painters set on the parent table.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Image;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminOneDDataSource;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class TableCols extends AdminOneDDataSource implements AdminPropertyChangeListener {
    IAdminProp m_ap;
    Table m_parent;
    String [] m_columns;

    /**
     * Registers this object as a change listener on the source, so shutdown must be called to
     * remove it again.
     */
    public TableCols(IAdminProp ap) {
        m_ap = ap;
        AdminUtil.addAdminPropertyChangeListener(m_ap, this);
    }

    /**
     * The parent gets painter index i+1 because data item 0 is the blank corner, so an image name
     * in columns[0] puts a painter on column 1.
     */
    public void setItemPainters() {
        String[] columns;
        String column;
        Image image;
        // If the names are not loaded yet, getColumns loads them and calls back into this method;
        // that inner call does not recurse again because m_columns is assigned before it.
        columns = getColumns();
        if(columns != null && m_parent != null) {
            for(int i=0; i<columns.length; i++) {
                column = columns[i];
                if(column != null && column.startsWith("images/")) {
                    if((image = AdminUtil.loadImage(column, m_parent)) != null) {
                        m_parent.setColumnImagePainter(i+1);
                    }
                }
            }
        }
    }

    /**
     * Painters need a parent to load images against, so attaching the parent applies them at once.
     */
    public void setParent(Table p) {
        m_parent = p;
        setItemPainters();
    }

    public void shutdown() {
        AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
    }

    /**
     * Events arrive chained, and the loop walks the whole chain; any event whose source is m_ap
     * forces the count to be read again, while the column names stay cached until reset.
     */
    public void adminPropertyChange(AdminPropertyChangeEvent e) {
        for( ; ; ) {
            if(e.getSource() == m_ap) {
                m_gotColumnCount = false;
            }

            if(!e.hasMoreElements()) {
                break;
            }

            e  = (AdminPropertyChangeEvent) e.nextElement();
        }

    }

    int m_itemCount = 1;

    /**
     * Loads the names only while the cache is null, so a null property or a PropertyException,
     * which is reported in an alert, leaves the cache empty and the next call tries again.
     */
    String[] getColumns() {
        if(m_columns == null) {
            try {
                m_columns = (String []) m_ap.getProp(IAdminProp.PR_TABLE_COLUMN_NAME_LIST);
                if(m_columns != null) {
                    setItemPainters();
                    m_itemCount = m_columns.length;
                }
            }catch(PropertyException e) {
                unexpectedException(e);
            }
        }
        return m_columns;
    }


    public String[] getItemNames() {
        return getColumns();
    }

    /**
     * Item 0 is the blank corner, and item i maps to columns[i-1], so i=2 returns columns[1]; an
     * index past the end or a null entry gives the placeholder text.
     */
    public String getDataString(int i) {
        String[] columns = getColumns();
        if(i == 0) {
            return " "; // blank for top left
        }
        i--;
        if(columns != null && i < columns.length && columns[i] != null) {
            return columns[i];
        } else {
            return "No Column Data";
        }
    }

    /**
     * Same index mapping as getDataString, but an "images/" entry returns the loaded Image and
     * falls back to the path string when loading fails.
     */
    public Object getData(int i) {
        String[] columns = getColumns();
        if(i == 0) {
            return " "; // blank for top left
        }
        i--;
        if(columns != null && i < columns.length && columns[i] != null) {
            if(columns[i].startsWith("images/")) {
                Image image;
                if((image = AdminUtil.loadImage(columns[i], m_parent)) != null) {
                    return image;
                }
            }
            return columns[i];
        } else {
            return "No Column Data";
        }
    }

    public void setData(int i, Object data) {

    }

    boolean m_gotColumnCount = false;
    int m_columnCount = 0;
    /**
     * The result is the column count plus one for the corner, so a count of 3 gives 4 items. A
     * null count returns 1 without setting the flag, so the next call asks again; after a
     * PropertyException the alert is shown and the previously cached count plus one is returned.
     */
    public int getItemCount() {
        if(!m_gotColumnCount) {
            Integer count;
            try {
                count = (Integer)
                  m_ap.getProp(IAdminProp.PR_TABLE_COLUMN_COUNT);

                if(count == null) {
                    return 1;
                }
                m_gotColumnCount = true;
                m_columnCount = count.intValue();
                return m_columnCount + 1;
            } catch(PropertyException e) {
                unexpectedException(e);
            }
        }
        return m_columnCount + 1;
    }

    void unexpectedException(Exception e) {
        new ErrorAlert(AdminUtil.getNavigator(), e);
    }

    /**
     * Fetches the count again at once, while the names reload lazily on their next use.
     */
    void reset() {
        m_columns = null;
        m_gotColumnCount = false;
        m_columnCount = 0;
        getItemCount();
    }
}
