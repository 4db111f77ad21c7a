package oracle.ldap.admin.client.propEditors;

import com.roguewave.chart.core.v2_1.DataModel;
import com.roguewave.chart.core.v2_1.graphics.RelativePlacement;
import com.roguewave.chart.standard.v2_1.Chart;
import com.roguewave.chart.standard.v2_1.PieChart;
import com.roguewave.chart.standard.v2_1.events.ChartClickEvent;
import com.roguewave.chart.standard.v2_1.events.ChartClickListener;
import com.roguewave.chart.standard.v2_1.parts.SingleRowLegend;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/** This class represents the Pie view. */
public class PieView extends AdminPanel
  implements RelativePlacement, ChartClickListener, AdminPropertyChangeListener
{
  /**
   * item_count and prop_count mirror the lengths of m_items and prop_list. When an array is
   * missing they keep their previous value.
   */
  Object []m_items;
  String [] legends;
  int []prop_list;
  int item_count = 0;
  int prop_count = 0;
  int c_status = 0;
  int orient = 0;
  int view = 0;
  Color []colors = null;
  Chart component;
  Integer t_status;

  public PieView(IAdminProp ap, DataModel dm)
  {
    // create the view
    PieChart pie = new PieChart(false, 0);
    component = new Chart(pie, 2, dm);
    // init must run before setColor, because the color loop is sized by c_status and the counts
    // set here.
    init(ap);
    component.addChartClickListener(this);

    // View
    setView(ap);

    // Color
    setColor(ap);

    component.setDrawAreaInsets(new Insets(50, 25, 25, 50));
    component.setLabelColor(Color.black);
    component.setTitleColor(Color.blue);
    component.setTitleBackgroundColor(Color.cyan.darker());

    // Add Listener
    AdminUtil.addAdminPropertyChangeListener(ap, this);

    // define BorderLayout
    setLayout(new BorderLayout());
    add("Center", component);

  }

  private void init(IAdminProp ap)
  {
    try
    {
	// Reads run in order; a PropertyException silently skips the rest, so later fields keep their
	// old values.
	m_items = (Object []) ap.getProp(IAdminProp.PR_CHART_DATA_ITEM_LIST);
	prop_list =
	  (int [])ap.getProp(IAdminProp.PR_CHART_DATA_PROP_LIST);
	if (prop_list != null)
	  prop_count = prop_list.length;
      if (m_items != null)
	item_count = m_items.length;
      if ((t_status = (Integer) ap.getProp(IAdminProp.PR_CHART_STATUS)) !=
	  null)
      {
	c_status = t_status.intValue();
      }

    } catch (PropertyException pe) { }
  }

  /**
   * Chart Event
   * @param e click event
   */
  public void chartClick(ChartClickEvent e)
  {
    // c_status 3 maps the clicked row into m_items and 1 maps the clicked column. Other values
    // ignore clicks. The index must be within m_items.
    int index = -1;
    // now figure out which row or column was clicked and launch an editor
    if (c_status == 3)
    {
      index = e.getRow(0);
      AdminUtil.editStandalone((IAdminProp)m_items[index], null, this);
    }
    else
    if (c_status == 1)
    {
      index = e.getColumn(0);
      AdminUtil.editStandalone((IAdminProp)m_items[index], null, this);
    }
  }

  /**
   * Set Colors for the View
   * @param ap IAdminProp
   */
  void setColor(IAdminProp ap)
  {
    try
    {
      colors = (Color [])
	ap.getProp(IAdminProp.PR_CHART_COLOR_NAME_LIST);
    } catch (PropertyException ce) { }

    // colors needs at least prop_count (status 1) or item_count (status 3) entries, otherwise
    // indexing throws.
    if (colors != null)
    {
      if (c_status == 1)
      {
	// property
	for (int i = 0; i < prop_count; i++)
	  component.setProperty("ForegroundColor",
				colors[i], i, 0,
				1, 1);
      }
      else
      if (c_status == 3)
      {
	// object
	for (int i = 0; i < item_count; i++)
	  component.setProperty("ForegroundColor",
				colors[i], i, 0,
				1, 1);
      }
    }

  }

  /**
   * Set view mode for a given IAdminProp
   * @param ap IAdminProp
   */
  void setView(IAdminProp ap)
  {
    try
    {
      Integer tempv = (Integer) ap.getProp(IAdminProp.PR_CHART_VIEW);
      if (tempv != null)
	view = tempv.intValue();
    } catch (PropertyException pe) { }

    // The view field, read from ap, picks table (0) or chart (2) mode.
    if (view == 1)
      // table view
      component.setViewMode(0);
    else
      // chart view
      component.setViewMode(2);
  }

  /**
   * Set data for a given IAdminProp
   * @param ap IAdminProp
   */
  void setData(IAdminProp ap)
  {
    // init runs first so c_status and the counts match the new data.
    init(ap);
    component.setData(new ChartDataModel(ap, this));
  }

  /**
   * Set title for a given IAdminProp
   * @param ap IAdminProp
   */
  void setTitle(IAdminProp ap)
  {
    String title = null;
    try
    {
      title = (String) ap.getProp(IAdminProp.PR_CHART_TITLE);
    } catch (PropertyException pe) {  }
    component.setTitle(title);
  }

  /**
   * Set Legend for a given IAdminProp
   * @param ap IAdminProp
   */
  void setLegend(IAdminProp ap)
  {
    String []legends_name = null;
    try
    {
      legends_name = (String [])
	ap.getProp(IAdminProp.PR_CHART_LEGEND_NAME_LIST);
    } catch (PropertyException ce) {  }

    // Both operands are plain null checks, so & behaves like && here.
    if ((colors != null) & (legends_name != null))
      component.setLegend(new SingleRowLegend(legends_name, colors));
    else
      component.setLegend(new SingleRowLegend());
  }

  /**
   * Set chart type for a given IAdminProp
   * @param ap IAdminProp
   */
  void setChartType(IAdminProp ap)
  {
    int chart_type = 0;

    try
    {
      Integer tempct = (Integer)ap.getProp(IAdminProp.PR_CHART_TYPE);
      if (tempct != null)
	chart_type = tempct.intValue();
    }
    catch (oracle.ldap.admin.common.PropertyException ce) { }

    // Only code 2 switches to a bar chart; any other value leaves the current type.
    switch (chart_type)
    {
    case IAdminProp.CHART_TYPE_BAR:
      component.setChartType("Bar");
      break;
    default:
      break;
    }
  }

  public static Component createChart(IAdminProp ap, EditorOwner o)
  {
    // The model is created before the view and parented afterwards, because the PieView
    // constructor needs the model.
    ChartDataModel cdata = new ChartDataModel(ap);
    PieView v = new PieView(ap, cdata);
    cdata.setParent(v);
    return v;
  }

  /**
   * Adin Property Change Listener
   * @param pe property event
   */
  public void adminPropertyChange(AdminPropertyChangeEvent pe)
  {
    // Walks the chain of events, handling and repainting once per event until hasMoreElements is
    // false.
    IAdminProp ap;
    // see what has happened
    do
    {
      ap = (IAdminProp) pe.getSource();
      // some property change for this
      switch (pe.getPropId())
      {
        case IAdminProp.PR_CHART_TITLE:
	  setTitle(ap);
	  break;			    
        case IAdminProp.PR_CHART_VIEW:
	  setView(ap);
	  break;			    
        // Status, item list and property list changes all rebuild the data model.
        case IAdminProp.PR_CHART_STATUS:
        case IAdminProp.PR_CHART_DATA_ITEM_LIST:
        case IAdminProp.PR_CHART_DATA_PROP_LIST:
	  // simply set the data
	  setData(ap);
	  break;
        case IAdminProp.PR_CHART_COLOR_NAME_LIST:
	  setColor(ap);
	  break;
        case IAdminProp.PR_CHART_TYPE:
	  setChartType(ap);
	  break;
        case IAdminProp.PR_CHART_LEGEND_NAME_LIST:
	  setLegend(ap);
	  break;
      } // end of switch for property change
      component.repaint();
      if (!pe.hasMoreElements())
	break;
      pe = (AdminPropertyChangeEvent) pe.nextElement();
    } while (true);
  }

  void unexpectedException(Exception e)
  {
    System.out.println("Unexpected Exception " + e);
  }

} // end of PieView
