/*
 * Lays out the items left to right with a two-pixel gap after each. Each item gets its own width,
 * with negative widths counted as zero, and the stretching items split any room left over.
 */
package oracle.ldap.admin.client.common;

import java.awt.Dimension;
import java.awt.FontMetrics;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Status bar: a row of AdminStatusBarTextItems, the first item at the left.
 */
public class AdminStatusBar extends LWContainer
{
	static final int GAP = 2;

	public AdminStatusBar()
	{
		// With no layout manager, doLayout alone places the items.
		super.setLayout(null);
	}

	public void addItem(AdminStatusBarTextItem item)
	{
		add(item);
		invalidate();
	}

	public AdminStatusBarTextItem getAdminItem(int index)
	{
		// The cast expects every child to be an AdminStatusBarTextItem.
		return (AdminStatusBarTextItem)getComponent(index);
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont());
		int w = 0;
		for (int i = 0; i < getComponentCount(); i++)
			w += Math.max(0, getAdminItem(i).m_width) + GAP;
		return new Dimension(w, fm.getHeight() + 6);
	}

	/**
	 * Items keep their widths; the room left over is shared by the stretching items.
	 */
	public void doLayout()
	{
		int n = getComponentCount(), fixed = 0, stretching = 0;
		for (int i = 0; i < n; i++)
		{
			AdminStatusBarTextItem item = getAdminItem(i);
			fixed += Math.max(0, item.m_width) + GAP;
			if (item.m_stretch)
				stretching++;
		}
		// For example, a 300-pixel bar with 201 fixed pixels and two stretching items gives 49
		// each; integer division leaves one pixel unused.
		int extra = stretching == 0 ? 0 : Math.max(0, getWidth() - fixed) / stretching;
		int x = 0;
		for (int i = 0; i < n; i++)
		{
			AdminStatusBarTextItem item = getAdminItem(i);
			int w = Math.max(0, item.m_width) + (item.m_stretch ? extra : 0);
			item.setBounds(x, 0, w, getHeight());
			x += w + GAP;
		}
	}
}
