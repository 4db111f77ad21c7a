// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.standard.v2_1.events;

import java.util.EventObject;

/** The data cells under a click, the topmost first: getRow(0)/getColumn(0) is the one clicked. */
public class ChartClickEvent extends EventObject
{
  private final int[] m_rows, m_columns;

  public ChartClickEvent(Object source, int[] rows, int[] columns)
  {
    super(source);
    m_rows = rows.clone();
    m_columns = columns.clone();
  }

  public int getRow(int i)
  {
    return m_rows[i];
  }

  public int getColumn(int i)
  {
    return m_columns[i];
  }
}
