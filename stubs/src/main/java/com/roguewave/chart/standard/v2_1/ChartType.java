// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.standard.v2_1;

/** The kind of drawing a Chart makes: "Bar", "Line" or "Pie". */
public abstract class ChartType
{
  private final String m_name;

  protected ChartType(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }
}
