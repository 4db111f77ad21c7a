/*
 * Builds a line chart inside a scroll pane from the chart properties of an IAdminProp and keeps it
 * in step when those properties change. The constructor runs init first, because setColor and
 * setLegend read the fields it fills (status, labels, legends, data items, colors). It then
 * registers for clicks and property changes. adminPropertyChange walks a chain of change events,
 * re-applies only the part of the chart each property affects, and repaints after each event. A
 * click on a chart column opens a standalone editor for the data item at that column.
 */
package oracle.ldap.admin.client.propEditors;

import com.roguewave.chart.core.v2_1.DataModel;
import com.roguewave.chart.core.v2_1.graphics.RelativePlacement;
import com.roguewave.chart.core.v2_1.graphics.RelativePosition;
import com.roguewave.chart.standard.v2_1.Chart;
import com.roguewave.chart.standard.v2_1.LineChart;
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

public class LineView
    extends AdminScrollPane
    implements
        RelativePlacement, ChartClickListener, AdminPropertyChangeListener
{
    /**
     * Data items in chart column order; chartClick indexes this array with the clicked column and
     * casts the entry to IAdminProp.
     */
    Object[] m_items;
    String[] legends, xLabels;
    int[] prop_list;
	/**
	 * prop_count is the x-label count and item_count the legend count; they bound the loops in
	 * setColor. c_status comes from PR_CHART_STATUS, and in setColor a value of 1 swaps the row
	 * and column indices.
	 */
	int item_count = 0, prop_count = 0, c_status = 0;
    Color[] colors = null;
    Integer CStatus;
    Chart component;

    public LineView(IAdminProp prop,DataModel model) {
        LineChart chart = new LineChart();
        if(model != null) {
            component = new Chart(chart, 2, model);
        }
        init(prop);
        component.addChartClickListener(this);
        setView(prop);
        setColor(prop);
        setLegend(prop);
        component.setDrawAreaInsets(new Insets(45, 25, 35, 50));
        component.setLabelColor(Color.black);
        component.setTitleColor(Color.blue);
        component.setTitleBackgroundColor(Color.cyan.darker());
        Font font = new Font("TimesNewRoman", Font.PLAIN, 11);
        component.setLegendItemFont(font);
        component.setLabelFont(font);
        component.setScale2DFont(font);
        component.setLegendPosition(new RelativePosition(0.5D,0.975D,-2,0,3));
        component.setLegendItemBoxSize(12D);
        AdminUtil.addAdminPropertyChangeListener(prop, this);
        addScrollComponent(component);

    }

	/**
	 * Any PropertyException leaves the remaining fields as they were before the call, so a failure
	 * part way through keeps a mix of old and new values.
	 */
	private void init(IAdminProp prop) {
        try {
            if((CStatus = (Integer)prop.getProp(IAdminProp.PR_CHART_STATUS)) != null)
                c_status = CStatus;
            xLabels = (String[])prop.getProp(IAdminProp.PR_CHART_XLABEL_LIST);
            legends = (String[])prop.getProp(IAdminProp.PR_CHART_LEGEND_NAME_LIST);
            m_items = (Object[])prop.getProp(IAdminProp.PR_CHART_DATA_ITEM_LIST);
            if(xLabels != null)
                prop_count = xLabels.length;
            if(legends != null)
                item_count = legends.length;
            resizeWidth("labels");
            resizeWidth("legends");
            colors = (Color[])prop.getProp(IAdminProp.PR_CHART_COLOR_NAME_LIST);
        }
        catch(PropertyException e) {
        }
	}

    /**
     * Widens the chart while the summed text width of the labels or legends (chosen by str) does
     * not fit. Example: string widths 50 and 60 on a 100-wide chart give running totals 50 and
     * 110; 110+30 > 100, so the width becomes 140. The size is read again on each pass, so each
     * string adds at most 40.
     */
    void resizeWidth(String str) {
        Graphics g = getGraphics();
        // AWT gives no Graphics before the pane is displayable, so no resizing happens in that
        // case.
        if(g == null) return;
        FontMetrics fm = g.getFontMetrics();
        fm.getHeight();
        int width = 0;
        Dimension d;
        int len;
        if(str.equals("labels"))
            len = xLabels != null ? xLabels.length : 0;
        else
            len = legends != null ? legends.length : 0;
        for(int i=0; i<len; i++) {
            if(str.equals("labels"))
                width += fm.stringWidth(xLabels[i]);
            else
                width += fm.stringWidth(legends[i]);
            d = component.getSize();
			if(width+30 > d.width)
				component.setSize(new Dimension(d.width+40,d.height));
        }
    }

    /**
     * getColumn(0) is the column of the clicked point and is used directly as an index into
     * m_items.
     */
    public void chartClick(ChartClickEvent chartevent) {
		AdminUtil.editStandalone((IAdminProp)m_items[chartevent.getColumn(0)],null,this);
    }

    /**
     * Colors are picked per legend entry j. With status 1 the cell is addressed as (i, j),
     * otherwise as (j, i), which matches the series orientation that status selects.
     */
    void setColor(IAdminProp prop) {
        if(colors != null) {
			for(int i=0;i<prop_count;i++) {
	            for(int j=0; j<item_count; j++)  {
					if(c_status == 1)
						component.setProperty("ForegroundColor",colors[j],i,j,1,1);
					else
						component.setProperty("ForegroundColor",colors[j],j,i,1,1);
	            }
			}
		}
    }

    /**
     * PR_CHART_VIEW equal to 1 maps to chart view mode 0; any other value, a missing value or a
     * read failure maps to mode 2.
     */
    void setView(IAdminProp prop) {
        int mode = 0;
		try {
            Integer chartProp;
            if((chartProp = (Integer)prop.getProp(IAdminProp.PR_CHART_VIEW)) != null)
                mode = chartProp.intValue();
		}
		catch(PropertyException e) {}
		if(mode == 1)
			component.setViewMode(0);
		else
			component.setViewMode(2);
    }

	/**
	 * init runs again so that the counts and colors match the new data before the new model is
	 * installed. The y-axis range is then applied again to the new data.
	 */
	void setData(IAdminProp prop) {
        init(prop);
		component.setData(new LineDataModel(prop));
        setRange(prop);
        resizeWidth("labels");
    }

    /**
     * A failed read leaves title null, and null is passed on to the chart.
     */
    void setTitle(IAdminProp prop) {
        String title=null;
        try {
            title = (String)prop.getProp(IAdminProp.PR_CHART_TITLE);
        }
        catch(PropertyException e) {
        }
        component.setTitle(title);
    }

    /**
     * The range is applied only when both bounds are present; otherwise the chart keeps whatever
     * range it had.
     */
    void setRange(IAdminProp prop) {
        Double[] rangeObj=null;
        try {
            rangeObj = (Double[])prop.getProp(IAdminProp.PR_CHART_Y_AXIS_RANGE);
        }
        catch(PropertyException e) {
        }
        boolean isRange;
        if(rangeObj != null && (isRange = (rangeObj[0]!=null)&(rangeObj[1]!=null)) == true)
            component.setDataRange(rangeObj[0],rangeObj[1]);
    }

	/**
	 * Uses the colors field as it stands, so the legend shows colors only when both the colors and
	 * the legend names are known; otherwise an empty legend is installed.
	 */
	void setLegend(IAdminProp prop) {
        String[] legendData = null;
        try {
            legendData = (String[])prop.getProp(IAdminProp.PR_CHART_LEGEND_NAME_LIST);
        }
        catch(PropertyException e) {
        }
		boolean toSet = true;
        if((toSet = ((colors!=null)&(legendData!=null))) == true)
        	component.setLegend(new SingleRowLegend(legendData, colors));
		else
	        component.setLegend(new SingleRowLegend());
        resizeWidth("legends");
    }

    public static Component createChart(IAdminProp prop, EditorOwner owner) {
		return new LineView(prop,new LineDataModel(prop));
    }

    /**
     * The event is also a link in a chain: after each event is handled and repainted, nextElement
     * gives the next one until hasMoreElements is false. Status, data item and data property
     * changes all rebuild the data through setData, while the other properties update only their
     * own part.
     */
    public void adminPropertyChange(AdminPropertyChangeEvent e) {
        while(true) {
            IAdminProp prop = (IAdminProp) e.getSource();
            switch(e.getPropId()) {
			case IAdminProp.PR_CHART_COLOR_NAME_LIST:
                    try {
                        colors = (Color[])prop.getProp(IAdminProp.PR_CHART_COLOR_NAME_LIST);
                    }
                    catch(PropertyException ex) {
                    }
                    setColor(prop);
                    break;
                case IAdminProp.PR_CHART_STATUS:
				case IAdminProp.PR_CHART_DATA_ITEM_LIST:
				case IAdminProp.PR_CHART_DATA_PROP_LIST:
                    setData(prop);
                    break;
				case IAdminProp.PR_CHART_LEGEND_NAME_LIST:
                    setLegend(prop);
                    break;

				case IAdminProp.PR_CHART_VIEW:
                    setView(prop);
                    break;
                case IAdminProp.PR_CHART_Y_AXIS_RANGE:
                    setRange(prop);
                    break;
                case IAdminProp.PR_CHART_TITLE:
                    setTitle(prop);
					break;
            }
            component.repaint();
            if(!e.hasMoreElements())
                break;
            e = (AdminPropertyChangeEvent) e.nextElement();
        }
    }

    void unexpectedException(Exception exception) {
        System.out.println((new StringBuffer()).append("Unexpected Exception ").append
            (exception).toString());
    }


}
