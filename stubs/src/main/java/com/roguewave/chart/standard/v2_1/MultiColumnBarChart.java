// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.standard.v2_1;

/** Bars: one group per column, one bar per row in each group. */
public class MultiColumnBarChart extends ChartType
{
  public MultiColumnBarChart()
  {
    super("Bar");
  }
}
