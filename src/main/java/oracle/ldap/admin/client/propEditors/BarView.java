/*
 * Shows an admin object's chart properties as a bar chart inside a scroll pane, and opens a
 * standalone editor for the item whose bar is clicked. The constructor wraps the data model in an
 * adaptor with blank column labels. It then calls init to cache the status, item list and property
 * list, and only after that runs the view, orientation, color and legend setters, which read those
 * cached values. As a property change listener, it re-applies only the setter that matches each
 * changed property id and repaints. Changes to the status or to either list rebuild the data
 * through setData, which reruns init first.
 */
package oracle.ldap.admin.client.propEditors;

import com.roguewave.chart.core.v2_1.DataModel;
import com.roguewave.chart.core.v2_1.graphics.RelativePlacement;
import com.roguewave.chart.core.v2_1.graphics.RelativePosition;
import com.roguewave.chart.core.v2_1.graphics.StandardColors;
import com.roguewave.chart.datamodels.v2_1.DataAdaptor;
import com.roguewave.chart.standard.v2_1.Chart;
import com.roguewave.chart.standard.v2_1.MultiColumnBarChart;
import com.roguewave.chart.standard.v2_1.events.ChartClickEvent;
import com.roguewave.chart.standard.v2_1.events.ChartClickListener;
import com.roguewave.chart.standard.v2_1.parts.SingleRowLegend;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.common.AdminScrollPane;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class BarView extends AdminScrollPane
  implements RelativePlacement, ChartClickListener, AdminPropertyChangeListener
{
  /**
   * Items from PR_CHART_DATA_ITEM_LIST; chartClick uses the clicked column number as an index into
   * this array.
   */
  Object [] m_items;
  /**
   * Cached PR_CHART_STATUS. The value 3 switches setColor to per-item colors and makes setLegend
   * install a legend. If the property is null or the read fails, the previous value is kept.
   */
  int c_status = 0;
  Color [] colors = null;
  Chart chart;
  Integer t_Status;
  int [] prop_list;
  /**
   * item_count and prop_count bound the color loops. init assigns them only when its list is
   * non-null, so a list that becomes null leaves the old count in place.
   */
  int item_count = 0;
  int prop_count = 0;

  
  public BarView(IAdminProp ap, DataModel dataModel)
  {
    // Create the MultiColumnBarChart
    MultiColumnBarChart barChart = new MultiColumnBarChart();
    if (dataModel != null) { 
      DataAdaptor adap = new DataAdaptor(dataModel);
      // Every column gets a single-space label, so no column names show under the bars.
      for (int i = 0; i < dataModel.getColumnCount(); ++i) {
        adap.setColumnLabel(" ",i); 
      }
      chart = new Chart(barChart, 2, adap);
    }

    // Must run before setColor and setLegend, because they read c_status, item_count and
    // prop_count.
    init(ap);
    // Add a chartListener to it.
    chart.addChartClickListener(this);
    setView(ap);
    setOrientation(ap);
    setColor(ap);
    setLegend(ap);

    // Now set some chart properties...

    //set area insets
    chart.setDrawAreaInsets(new Insets (50, 25, 25, 50));
    
    //set label and title colors
    chart.setLabelColor(Color.black);

    chart.setTitleColor(Color.blue);
    chart.setTitleBackgroundColor(Color.cyan.darker());

  Font tFont = new Font("TimesNewRoman", Font.PLAIN, 11);
    chart.setLegendItemFont(tFont);
    chart.setLabelFont(tFont);
    chart.setScale2DFont(tFont);

    // Place the legend near the bottom of the chart
    chart.setLegendPosition(new RelativePosition(0.5, 0.975, 
                                                 -2, 0, 3));
    chart.setLabelsShown(false);
    AdminUtil.addAdminPropertyChangeListener(ap, this);
    // Add the chart to this scroll pane.
    addScrollComponent(chart);
  }
  

  private void init(IAdminProp ap)
  {
    // Get the Status Property - it needs cached on our side 
    try 
    {
      if ((t_Status = (Integer)ap.getProp(IAdminProp.PR_CHART_STATUS)) != null) {
        c_status = t_Status.intValue();  
      } 

      // A PropertyException on any read skips the reads after it, so those fields keep their
      // earlier values.
      m_items = (Object [])ap.getProp(IAdminProp.PR_CHART_DATA_ITEM_LIST);

      prop_list = (int [])ap.getProp(IAdminProp.PR_CHART_DATA_PROP_LIST);

      if (prop_list != null) 
      {
        prop_count = prop_list.length;
      } 
        
      if (m_items != null) 
      { 
        item_count = m_items.length; 
      }
    }
    catch (PropertyException e)
    {
    }
  }


   // Handle clicks on the chart
  public void chartClick(ChartClickEvent event)
  {
    // What column was clicked?
    IAdminProp ap = (IAdminProp)m_items[event.getColumn(0)];
    // Opens the clicked item's own property editor in standalone mode.
    AdminUtil.editStandalone(ap, null, this);
  }


  void setOrientation(IAdminProp ap)
  {
    int orient = 0;

    try 
    {
      Integer value;
      if ((value = (Integer)ap.getProp(IAdminProp.PR_CHART_ORIENTATION)) != null) {
        orient = value.intValue();  
      }
    }
    catch (PropertyException e)
    {
    }

    // The value 1 sets the chart orientation to true; any other value, including a missing
    // property, sets it to false.
    switch (orient) 
    {
      case 1: {
        chart.setChartOrientation(true);
        break;
      } 
      
      default : {
        chart.setChartOrientation(false);
        break;
      }
    }
  }


  void setColor(IAdminProp ap)
  {
    // Get the colors property
    try 
    {
      colors = (Color [])ap.getProp(IAdminProp.PR_CHART_COLOR_NAME_LIST);
    }
    catch (PropertyException e) { }

    // With no color list and status 3, each item gets a standard palette color on row 0 only. For
    // example, with 4 items, items 0 to 3 get standardColors.color(0) to color(3).
    if (!(colors != null) & (c_status == 3)) 
    {      
      StandardColors standardColors = new StandardColors();

      for (int j = 0; j < item_count; j++)
      {
        switch (c_status) 
        {  
          case 3: 
          {
            chart.setProperty("ForegroundColor", standardColors.color(j), 0, j, 1, 1);
            break;
          }

          default : 
          {
            break;
          }
        }
      }
    }
    else if (colors != null)
    {
      // With a color list, status 3 colors each bar by its item (colors[j]); any other status
      // colors by property row (colors[i]). With 2 properties and 3 items at status 0, all three
      // bars of property 1 use colors[1]. The list needs at least item_count entries for status 3,
      // or prop_count entries otherwise.
      for (int i = 0; i < prop_count; i++)
      {
        for (int j = 0; j < item_count; j++)
        {
          switch (c_status) 
          {  
            case 3: 
            {
              chart.setProperty("ForegroundColor", colors[j], i, j, 1, 1);
              break;
            }

            default : 
            {
              chart.setProperty("ForegroundColor", colors[i], i, j, 1, 1);
              break;
            }
          }
        }
      }
    }
  }

  void setView(IAdminProp ap)
  {
    int orient = 0;

    try 
    {
      Integer value;
      if ((value = (Integer)ap.getProp(IAdminProp.PR_CHART_VIEW)) != null) {
        orient = value.intValue();  
      }
    }
    catch (PropertyException e)
    {
    }

    // The value 1 selects view mode 0; anything else, including a missing property, selects mode
    // 2.
    switch (orient) 
    {
      case 1: {
        chart.setViewMode(0);
        break;
      } 
      default : {
        chart.setViewMode(2);
        break;
      }
    }
  }


  void setLegend(IAdminProp ap)
  {
    String [] labels = null;

    try 
    {
      labels = (String [])ap.getProp(IAdminProp.PR_CHART_LEGEND_NAME_LIST);
      // Re-reads the colors into the field that setColor also uses, so this overwrites the earlier
      // value.
      colors = (Color [])ap.getProp(IAdminProp.PR_CHART_COLOR_NAME_LIST);
    }
    catch(PropertyException e) { }

    switch(c_status)
    {
      case 3: 
      {
        // A labelled legend needs both lists; otherwise an empty SingleRowLegend is installed.
        if ((colors != null) & (labels != null)) {
          chart.setLegend(new SingleRowLegend(labels, colors));
        } else {
          chart.setLegend(new SingleRowLegend());
        }
        break;
      }

      default :
      {
        break;
      }
    }
    // Runs for every status, even when no legend was set.
    resizeWidth(labels);
  }


  void resizeWidth(String[] l)
  {
    String [] labels = l;
    // getGraphics is null before the component is displayed, so resizing only happens once it is
    // shown.
    Graphics g = getGraphics();  // Get this components graphics
    if (g == null || labels == null) 
    {
      if (g != null) g.dispose();
      return; // it's not visible yet, or there is nothing to measure
    }
	  
    // Determine the height of our font
    FontMetrics fm = g.getFontMetrics();
	  int h = fm.getHeight();
    int sum = 0;
    // Determine the width of our string
    int w = 0;
    
    // Keeps a running sum of label widths plus a 30 px margin. Each label that pushes the sum past
    // the chart width widens the chart by 40 px. For example, widths 60 and 70 on a 100 px chart:
    // 90 does not exceed 100, then 160 does, so the chart becomes 140 px, one step per label.
    for(String s : labels) 
    { 
	    w = fm.stringWidth(s);
		  sum+=w;
	    Dimension d = chart.getSize();
		  if ((sum + 30) > d.width) {
	      chart.setSize(new Dimension(d.width + 40,d.height));
		  }
	  }
    // Releases the Graphics obtained from getGraphics.
    g.dispose();
  }


  void setData(IAdminProp ap)
  {
    // Refreshes the cached status and counts before the new model is built. setColor and setLegend
    // are not rerun here.
    init(ap);
    DataModel dataModel = new ChartDataModel(ap, this);
    if (dataModel != null) {
      DataAdaptor adap = new DataAdaptor(dataModel);
      for (int i = 0; i < dataModel.getColumnCount(); ++i) {
        adap.setColumnLabel(" ",i); 
      }
      chart.setData(adap);
      // The y-axis range is applied again after the data is replaced.
      setRange(ap);
    }
  }


  void setChartType(IAdminProp ap)
  {
    int ctype = 0;

    try 
    {
      Integer value;
      if ((value = (Integer)ap.getProp(IAdminProp.PR_CHART_TYPE)) != null) {
        ctype = value.intValue();  
      }
    }
    catch (PropertyException e)
    {
    }

    switch (ctype) 
    {
      // Only the bar type changes the chart; any other type leaves it as it is.
      case IAdminProp.CHART_TYPE_BAR: {
        chart.setChartType("Bar");
        break;
      }
      default : {
        break;
      }
    }
  }


  void setTitle(IAdminProp ap)
  {
    String title = null;

    try 
    {
      title = (String)ap.getProp(IAdminProp.PR_CHART_TITLE);
    }
    catch (PropertyException e) 
    {
    }
	// The title is null if the read failed.
	chart.setTitle(title);
  }


  void setRange(IAdminProp ap)
  {
    Double [] range = null;

    try 
    {
      range = (Double [])ap.getProp(IAdminProp.PR_CHART_Y_AXIS_RANGE);
    }
    catch (PropertyException e) { }

    // Both bounds must be present; the array needs at least two elements.
    if (range != null && (range[0] != null & range[1] != null))
    {
      chart.setDataRange(range[0].doubleValue(),range[1].doubleValue());
    }
  }

  public static Component createChart(IAdminProp ap, EditorOwner owner)
  {
    ChartDataModel model = new ChartDataModel(ap);
    BarView vw = new BarView(ap, model);
    // The model is created without a parent and linked to the view only after the view exists.
    model.setParent(vw);
    return vw;
  }


  /**
   * Got an Admin Property change event, update the chart and repaint
   */
  public void adminPropertyChange(AdminPropertyChangeEvent apce)
  {
    // Events can be chained, so each one is handled and the loop moves to nextElement until none
    // remain.
    while (true)
    {
      IAdminProp ap = (IAdminProp)apce.getSource();

      switch(apce.getPropId())
      {
        // Status and list changes all rebuild the data through setData.
        case IAdminProp.PR_CHART_STATUS: 
        case IAdminProp.PR_CHART_DATA_ITEM_LIST:
        case IAdminProp.PR_CHART_DATA_PROP_LIST: 
        { 
          setData(ap);
          break;
        }
        case IAdminProp.PR_CHART_ORIENTATION: 
        { 
          setOrientation(ap);
          break;
        }
        case IAdminProp.PR_CHART_COLOR_NAME_LIST : 
        {
          setColor(ap);
          break;
        }
        case IAdminProp.PR_CHART_TYPE: 
        { 
          setChartType(ap);
          break;
        }
        case IAdminProp.PR_CHART_TITLE: 
        { 
          setTitle(ap);
          break;
        }
        case IAdminProp.PR_CHART_LEGEND_NAME_LIST: 
        { 
          setLegend(ap);
          break;
        }
        case IAdminProp.PR_CHART_VIEW: 
        { 
          setView(ap);
          break;
        }
        case IAdminProp.PR_CHART_Y_AXIS_RANGE:
        { 
          setRange(ap);
          break;
        }
      }
      // Repaints after every event, including ids that match no case.
      chart.repaint();
      if (!apce.hasMoreElements())
      {
        return;
      }
      apce = (AdminPropertyChangeEvent)apce.nextElement();
    }
  }

  void unexpectedException(Exception e)
  {
    System.out.println("Unexpected Exception "+e);
  }
}
