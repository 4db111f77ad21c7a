package oracle.ldap.admin.client.common;

/**
 * Group of AdminCheckboxes of which one at most is selected.
 */
public class AdminCheckboxGroup
{
	AdminCheckbox m_selected;

	public AdminCheckboxGroup()
	{
	}

	public AdminCheckbox getSelectedCheckbox()
	{
		return m_selected;
	}

	/**
	 * Selects the box and deselects the one selected before; null deselects all. A box of
	 * another group is ignored.
	 */
	public void setSelectedCheckbox(AdminCheckbox box)
	{
		if (box != null && box.m_group != this)
			return;
		AdminCheckbox old = m_selected;
		m_selected = box;
		if (old != null && old != box)
		{
			old.m_state = false;
			old.repaint();
		}
		if (box != null)
		{
			box.m_state = true;
			box.repaint();
		}
	}
}
