/*
 * Base for one-dimensional data sources that holds a listener list and fans events out to it;
 * after changing their data, subclasses call sendEvent with one of the three ITEMS_ codes and each
 * listener gets the matching callback.
 */
package oracle.ldap.admin.client.common;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

public abstract class AdminOneDDataSource implements OneDDataSource
{
    
	/**
	 * Duplicates are kept, so a listener added twice is notified twice, and removeElement drops
	 * only its first copy.
	 */
	Vector listeners = new Vector();

	public static final int ITEMS_INVALID = 2003;
	public static final int ITEMS_REMOVED = 2002;
	public static final int ITEMS_ADDED = 2001;

	public void sendEvent(int id, int index, int numItems)
	{
		int size = listeners.size();
		OneDDataSourceEvent ev =
			new OneDDataSourceEvent(this,id,index,numItems);
		for(int i=0;i<size;i++)
		{
			OneDDataSourceListener dsl = (OneDDataSourceListener)listeners.elementAt(i);
			// An id other than the three codes still builds the event but calls no listener.
			switch(id)
			{
				case ITEMS_ADDED:
					dsl.itemsAdded(ev);
					break;
				case ITEMS_REMOVED:
					dsl.itemsRemoved(ev);
					break;
				case ITEMS_INVALID:
					dsl.invalidateItems(ev);
					break;
			}
		}
					
	}

    public void addDataSourceListener(OneDDataSourceListener dsl)
	{
		listeners.addElement(dsl);
	}

	public void removeDataSourceListener(OneDDataSourceListener dsl)
	{
		listeners.removeElement(dsl);
	}
}
