package oracle.ldap.admin.client.common;

import java.awt.Graphics;

/**
 * Menu item that shows a check mark while its state is on; a click turns the state over before
 * the ActionEvent is fired.
 */
public class AdminCheckboxMenuItem extends AdminMenuItem
{
	boolean m_state;

	public AdminCheckboxMenuItem(String label, boolean state)
	{
		super(label);
		m_state = state;
	}

	protected void itemClicked()
	{
		m_state = !m_state;
		repaint();
	}

	protected void paintMark(Graphics g, int x, int y)
	{
		if (!m_state)
			return;
		g.setColor(isEnabled() ? getForeground() : getBackground().darker());
		int[] xs = { x + 3, x + 6, x + 12 };
		int[] ys = { y + 8, y + 11, y + 4 };
		g.drawPolyline(xs, ys, 3);
		for (int i = 0; i < 3; i++)
			ys[i]++;
		g.drawPolyline(xs, ys, 3);
	}
}
