// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.standard.v2_1.events;

import java.util.EventListener;

public interface ChartClickListener extends EventListener
{
  /** A data cell (bar, point, slice or table cell) was clicked. */
  void chartClick(ChartClickEvent event);
}
