// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.core.v2_1.graphics;

/**
 * A point given as fractions of the chart's width and height: (0.5, 0.975) is the middle of the
 * bottom edge. The chart centres its legend on the point, with the legend's bottom on it. The
 * project passes (-2, 0, 3) for the three ints, which this stand-in does not use.
 */
public class RelativePosition
{
  private final double m_x, m_y;

  public RelativePosition(double x, double y, int a, int b, int c)
  {
    m_x = x;
    m_y = y;
  }

  public double getX()
  {
    return m_x;
  }

  public double getY()
  {
    return m_y;
  }
}
