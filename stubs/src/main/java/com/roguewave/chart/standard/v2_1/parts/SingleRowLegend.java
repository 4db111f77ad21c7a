// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.standard.v2_1.parts;

import java.awt.Color;

/**
 * A legend drawn as one row of coloured boxes with labels. Made without labels, it shows the
 * data's row labels in the rows' colours.
 */
public class SingleRowLegend
{
  private final String[] m_labels;
  private final Color[] m_colors;

  public SingleRowLegend()
  {
    this(null, null);
  }

  public SingleRowLegend(String[] labels, Color[] colors)
  {
    m_labels = labels;
    m_colors = colors;
  }

  /** The labels, or null to use the data's row labels. */
  public String[] getLabels()
  {
    return m_labels;
  }

  /** The colour of entry i, or null when it has none of its own. */
  public Color getColor(int i)
  {
    return (m_colors != null && i < m_colors.length) ? m_colors[i] : null;
  }
}
