// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.core.v2_1.graphics;

import java.awt.Color;

/** The default colours of a chart's rows; they repeat after the last. */
public class StandardColors
{
  private static final Color[] COLORS = { Color.blue, Color.red, Color.green.darker(), Color.orange,
    Color.magenta, Color.cyan.darker(), Color.yellow.darker(), Color.gray, Color.pink, Color.black };

  public StandardColors()
  {
  }

  public Color color(int index)
  {
    return COLORS[Math.abs(index) % COLORS.length];
  }
}
