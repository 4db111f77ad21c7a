package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Lists the grid bag constraints of every component in a grid view
 * panel as children, and applies edited constraints on the 'update' command.
 *
 */
class GridViewPanelProperties extends AdminList
	implements ICommandParent
{
	String m_displayName = "Layouts";
	GridView m_gv;
	public GridViewPanelProperties(GridView gv)
	{
		/* one child for every component in the panel */
		m_gv = gv;
		GridViewPanel panel = m_gv.getPanel();
		Component items[] = panel.getComponents();
		// An empty panel gives a list with no children.
		if (items == null || items.length == 0) {
			return;
		}

		// The panel must use GridBagLayout; any other layout throws ClassCastException.
		GridBagLayout l = (GridBagLayout) panel.getLayout();
		int i = 0;
		GridBagConstraints gbc;
		for ( ; i < items.length; i++) {
			// GridBagLayout.getConstraints returns a copy, so editing a child does not move its
			// component until doCommand writes the constraints back.
			gbc = l.getConstraints(items[i]);
			if (gbc != null) {
				addChild(new GridBagConst(gbc, items[i], m_gv));
			}
		}
	}

	static GridBagConst gbcSample = new GridBagConst();
    public Object getProp(int id)
		throws PropertyException
    {
        // This id is answered by a shared GridBagConst under a different id.
        if (id == PR_TABLE_PROPERTY_LIST_OF_VALUES) {
            return (gbcSample.getProp(PR_VISIBLE_PROPERTY_LIST_OF_VALUES));
        }

		switch (id) {
		case PR_DISPLAY_NAME:
			return (m_displayName);
		case PR_COMMAND_LIST:
			/* there is one possible command: 'update' */
			IAdminProp a[] = new IAdminProp[1];
			a[0] = new CommandProp(this, 
						0, 
						"Update",
						"Update property editor",
						1,
						"images/update.gif");
			return (a);
		default:
			return (super.getProp(id));
		}
	}

	public void saveChanges(int id)
		throws SaveChangeException 
	{
		/* do nothing */
	}
    public IAdminProp doCommand(IAdminProp command)
		throws PropertyException
    {
        /* apply the edited constraints and lay the panel out again */
        try {
            GridViewPanel panel = m_gv.getPanel();
            GridBagLayout l = (GridBagLayout) panel.getLayout();
            GridBagConst gbc;
            // Every child must be a GridBagConst. setConstraints stores a copy, and
            // layoutContainer then lays out the panel at once. Any failure surfaces as a
            // PropertyException.
            for (int i = 0, j = countChildren(); i < j; i++) {
                gbc = (GridBagConst) nthChild(i);
                l.setConstraints(gbc.getComponent(), gbc.getConstraints());
            }
            l.layoutContainer(panel);
            return (null);
        } catch (Exception e) {
            throw new PropertyException(e);
        }
    }
}
