package oracle.ldap.admin.client.common;

import oracle.ewt.dTree.DTreeEvent;
import oracle.ewt.dTree.DTreeItem;

/**
 * The selection or expansion event of an AdminTree, handed to its adminTree* hooks. cancel()
 * vetoes the change the event announces.
 */
public class AdminTreeEvent
{
	DTreeEvent m_evt;

	public AdminTreeEvent(DTreeEvent evt)
	{
		m_evt = evt;
	}

	public void cancel()
	{
		m_evt.cancel();
	}

	public DTreeItem getItem()
	{
		return m_evt.getItem();
	}
}
