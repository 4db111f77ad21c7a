/*
 * Abstract table data source that keeps its own listener list and fans out change notifications.
 * Subclasses provide the data and call sendEvent with one of the ids below.
 */
package oracle.ldap.admin.client.common;

import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;

public abstract class AdminTwoDDataSource implements TwoDDataSource {
    /**
     * A duplicate listener is stored twice and notified twice. Removing it drops only the first
     * copy.
     */
    Vector listeners = new Vector();
    /**
     * Each id selects which listener method sendEvent calls.
     */
    public static final int COLUMNS_ADDED = 2001;
    public static final int COLUMNS_REMOVED = 2002;
    public static final int CELLS_INVALID = 2007;
    public static final int COLUMNS_INVALID = 2003;
    public static final int ROWS_INVALID = 2006;
    public static final int ROWS_ADDED = 2004;
    public static final int ROWS_REMOVED = 2005;

    /**
     * Dispatch runs over a clone, so listeners that add or remove listeners during a callback
     * change only the next round. A single event object is shared by all listeners. An id not
     * listed below builds the event but notifies nobody. For example, ROWS_ADDED calls rowsAdded
     * on every listener.
     */
    public void sendEvent(int id, int row, int col, int newRow, int newCol) {
        Vector snapshot = (Vector) listeners.clone();
        int size = snapshot.size();
        TwoDDataSourceEvent evt =
          new TwoDDataSourceEvent(this, id, row, col, newRow, newCol);
        for (int i=0; i < size; ++i) {
            TwoDDataSourceListener l =
              (TwoDDataSourceListener) snapshot.elementAt(i);
            switch(id) {
            case COLUMNS_ADDED:
                l.columnsAdded(evt);
                break;
            case COLUMNS_REMOVED:
                l.columnsRemoved(evt);
                break;
            case COLUMNS_INVALID:
                l.invalidateColumns(evt);
                break;
            case ROWS_INVALID:
                l.invalidateRows(evt);
                break;
            case ROWS_ADDED:
                l.rowsAdded(evt);
                break;
            case ROWS_REMOVED:
                l.rowsRemoved(evt);
                break;
            case CELLS_INVALID:
                l.invalidateCells(evt);
                break;
            }
        }
    }
    public void addDataSourceListener(TwoDDataSourceListener l) {
        listeners.addElement(l);
    }
    public void removeDataSourceListener(TwoDDataSourceListener l) {
        listeners.removeElement(l);
    }
}
