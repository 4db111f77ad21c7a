package oracle.ldap.admin.client.propEditors;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * GridViewFieldProps is an AdminObject that represents a list of fields for a single page in
 *   a GridView.  It exports
 *   the list itself, as well as a command to update changes made to items in the list.
 */

class GridViewFieldProps extends AdminList implements ICommandParent
{
  GridView m_gv;
  String m_displayName = "Fields";

  public GridViewFieldProps(GridView gView)
  {
    super();
    m_gv = gView;
    try
    {
      IAdminProp ap = (IAdminProp)m_gv.getObject();
      // The following arrays run parallel to propIds and are indexed by field position, so each
      // must be at least as long as propIds, except an empty units array, which means no units.
      int[] propIds = (int[])ap.getProp(PR_VISIBLE_PROPERTY_LIST);
      String[] propKeys = ap.getPropNames(propIds);
      String[] propDescs = ap.getPropDescriptions(propIds);
      Object[] propValues = (Object[])ap.getProp(PR_VISIBLE_PROPERTY_LIST_OF_VALUES);
      String[] units = (String[])ap.getProp(PR_VISIBLE_PROPERTY_LIST_OF_UNITS);
      Object[] GBCs = (Object[])ap.getProp(PR_VISIBLE_PROPERTY_GBC_LIST);
      // constraints per field: label and editor, plus units when present
      int width = units == null || units.length == 0
          ? 2
          : 3;
      for (int i = 0; i < propIds.length; i++)
      {
        GridViewField field = new GridViewField(
            gView,
            ap,
            propIds[i],
            propKeys[i], propDescs[i],
            propValues != null ? propValues[i] : null,
            units != null && units.length != 0 ? units[i] : null,
            (GridBagConstraints)(GBCs != null ? GBCs[i * width] : null),
            (GridBagConstraints)(GBCs != null ? GBCs[i * width + 1] : null),
            (GridBagConstraints)(GBCs != null && units != null && units.length != 0 ? GBCs[i * width + 2] : null));
        addChild(field);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * One sample is shared by every instance; 276758684 answers with the sample's 276758675 value.
   */
  static GridBagConst gbcSample = new GridBagConst();

  public Object getProp(int prop) throws PropertyException
  {
    switch (prop)
    {
      case PR_DISPLAY_NAME:
        return m_displayName;
      case PR_TABLE_PROPERTY_LIST_OF_VALUES:
        return gbcSample.getProp(PR_VISIBLE_PROPERTY_LIST_OF_VALUES);
      case PR_COMMAND_LIST:
        IAdminProp[] res = new IAdminProp[1];
        // The single "Update" command calls back into doCommand on this object.
        res[0] = new CommandProp(this, 0, "Update", "Update property editor", 1, "images/update.gif");
        return res;
    }
    return super.getProp(prop);
  }

  public void saveChanges(int flags) throws SaveChangeException
  {
    // just a container.
  }

  /**
   * Applies each child's constraints to the panel's GridBagLayout, then lays the panel out again.
   * Any failure comes back as a PropertyException; the result is always null.
   */
  public IAdminProp doCommand(IAdminProp parentObj) throws PropertyException
  {
    try
    {
      GridViewPanel gPanel = m_gv.getPanel();
      GridBagLayout gbLayout = (GridBagLayout)gPanel.getLayout();
      for (int i = 0, count = countChildren(); i < count; i++)
      {
        GridBagConst gbc = (GridBagConst)nthChild(i);
        gbLayout.setConstraints(gbc.getComponent(), gbc.getConstraints());
      }
      gbLayout.layoutContainer(gPanel);
    }
    catch (Exception ex)
    {
      throw new PropertyException(ex);
    }
    return null;
  }

}
