// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.standard.v2_1;

/** Lines: one line per row through its values in column order. */
public class LineChart extends ChartType
{
  public LineChart()
  {
    super("Line");
  }
}
