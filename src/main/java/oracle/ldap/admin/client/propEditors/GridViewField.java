/*
 * Holds one grid field's label, description, units, list of values, three visibility flags and the
 * label, editor and units layout constraints, and exposes them as numbered properties through
 * getProp and setProp. Each visibility flag starts from whether its constraint was supplied. A
 * PR_TAB_OBJ_LIST request splits the field into a "General" view plus one GridBagConst per
 * constraint. setLov and saveChanges do nothing, so edits live only in these fields.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.GridBagConstraints;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * GridViewField is an AdminObject that represents an field in a GridView page.  It retrieves its information
 *   from a GridBagLayout and exports it as a list of objects that can be edited by the user using generic property editors.
 */

class GridViewField extends AdminProp
{
  static final int PR_LABEL = 1060864;
  static final int PR_DESC = 1060865;
  static final int PR_UNITS = 1060866;
  static final int PR_LOV = 269496323;
  static final int PR_LABEL_VIS = 8400900;
  static final int PR_EDITOR_VIS = 8400901;
  static final int PR_UNITS_VIS = 8400902;

  String m_label;
  String m_desc;
  String m_units;
  Object m_lov;
  boolean m_label_vis;
  boolean m_editor_vis;
  boolean m_units_vis;
  IAdminProp m_ap;
  int m_propId;
  GridBagConstraints m_labelGBC;
  GridBagConstraints m_editorGBC;
  GridBagConstraints m_unitsGBC;

  public GridViewField() {}


  public GridViewField(
      GridView gView, IAdminProp ap,
      int propId, String label, String desc, Object lov, String units,
      GridBagConstraints labelGBC,
      GridBagConstraints editorGBC,
      GridBagConstraints unitsGBC)
  {
    super();
    m_ap = ap;
    m_propId = propId;
    m_label = label;
    m_desc = desc;
    m_units = units;
    m_lov = lov;
    m_label_vis = labelGBC != null;
    m_editor_vis = editorGBC != null;
    // Units count as visible only when the editor does too: a units constraint with a null editor
    // constraint gives false.
    m_units_vis = unitsGBC != null && m_editor_vis;

    m_labelGBC = labelGBC;
    m_editorGBC = editorGBC;
    m_unitsGBC = unitsGBC;
  }

  public void registerMessages()
  {
    super.registerMessages();

    // The inherited registrations run first; each of the seven field property ids is then paired
    // with its name here.
    registerProp(PR_LABEL, "Label", "");
    registerProp(PR_DESC, "Description", "");
    registerProp(PR_UNITS, "Units", "");
    registerProp(PR_LOV, "LOV", "");
    registerProp(PR_LABEL_VIS, "Label Visible", "");
    registerProp(PR_EDITOR_VIS, "Editor Visible", "");
    registerProp(PR_UNITS_VIS, "Units Visible", "");
  }

  public Object getProp(int prop) throws PropertyException
  {
    switch (prop)
    {
      case PR_LABEL:
      // A display-name request falls through to the label, so the field is named by its label
      // text.
      case PR_DISPLAY_NAME:
        return m_label;
      case PR_DESC:
        return m_desc;
      case PR_UNITS:
        return m_units;
      case PR_STATUS:
        // The field itself reports tab-view status, while the "General" tab built below reports
        // grid-view status.
        return new Integer(STATUS_USE_TAB_VIEW);
      case PR_UNITS_VIS:
        // Visibility flags go out as Boolean objects, and setProp casts incoming values back to
        // Boolean.
        return m_units_vis ? Boolean.TRUE : Boolean.FALSE;
      case PR_EDITOR_VIS:
        return m_editor_vis ? Boolean.TRUE : Boolean.FALSE;
      case PR_LABEL_VIS:
        return m_label_vis ? Boolean.TRUE : Boolean.FALSE;
      case PR_LOV:
        return getLov();
      case PR_TAB_OBJ_LIST:
        // The result always has four entries in this order, and a null constraint for a hidden
        // part is still wrapped.
        IAdminProp[] res = new IAdminProp[4];
        res[0] = new AdminPropView(
            this,
            new int[] { PR_DISPLAY_NAME, PR_STATUS },
            new Object[] { "General", new Integer(STATUS_USE_GRID_VIEW) });
        res[1] = new GridBagConst(m_labelGBC, "Label Layout");
        res[2] = new GridBagConst(m_editorGBC, "Editor Layout");
        res[3] = new GridBagConst(m_unitsGBC, "Units Layout");
        return res;
    }
    // Any id not handled above falls through to AdminProp.
    return super.getProp(prop);
  }

  public void setProp(int property, Object value) throws PropertyException
  {
    switch (property)
    {
      case PR_LABEL:
        m_label = (String)value;
        break;
      case PR_DESC:
        m_desc = (String)value;
        break;
      case PR_UNITS:
        m_units = (String)value;
        break;
      case PR_UNITS_VIS:
        m_units_vis = ((Boolean)value).booleanValue();
        break;
      case PR_EDITOR_VIS:
        m_editor_vis = ((Boolean)value).booleanValue();
        break;
      case PR_LABEL_VIS:
        m_label_vis = ((Boolean)value).booleanValue();
        break;
      case PR_LOV:
        // The value is passed to setLov, which keeps nothing, so PR_LOV keeps returning the
        // constructor's list.
        setLov(value);
        break;
      default:
        super.setProp(property, value);
        break;
    }
  }

  void setLov(Object v) {}

  String[] getLov()
  {
    // No list of values gives null rather than an empty array.
    if (m_lov == null)
      return null;
    if (m_lov instanceof int[])
    { // just the bounds
      // An int[] is read as a minimum and maximum, and only its first two entries are used: {1,
      // 99} gives {"1", "99"}.
      int[] bounds = (int[])m_lov;
      return new String[] { String.valueOf(bounds[0]), String.valueOf(bounds[1]) };
    }
    else if (m_lov instanceof Hashtable)
    { // keys mapped to values, listed as "key -> value"
      Hashtable lovTable = (Hashtable)m_lov;
      String[] keyStringList = new String[lovTable.size()];
      int i = 0;
      for (Enumeration e = lovTable.keys(); e.hasMoreElements(); i++)
      {
        // Slots are filled from the end, so keys enumerated as a, b, c are listed as c, b, a.
        int idx = keyStringList.length - 1 - i;
        Object key = e.nextElement();
        keyStringList[idx] = key + " -> " + lovTable.get(key);
      }
      return keyStringList;
    }
    else
    {
      // Any other non-null value is cast to Object[], and each element becomes its toString text.
      Object[] lovList = (Object[])m_lov;
      String[] lovStringList = new String[lovList.length];
      for (int i = 0; i < lovList.length; i++)
        lovStringList[i] = lovList[i].toString();
      return lovStringList;
    }
  }

  /**
   * There is nothing to write back because every edit already sits in the fields.
   */
  public void saveChanges(int flags) throws SaveChangeException
  {
    // nothing to do, we're just a bean.
  }
}
