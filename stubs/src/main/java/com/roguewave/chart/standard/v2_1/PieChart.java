// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.standard.v2_1;

/**
 * Pies: one pie per column, one slice per row. The project passes (false, 0), which this
 * stand-in does not use.
 */
public class PieChart extends ChartType
{
  public PieChart(boolean flag, int option)
  {
    super("Pie");
  }
}
