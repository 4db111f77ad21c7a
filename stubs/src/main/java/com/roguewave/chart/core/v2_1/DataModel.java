// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.core.v2_1;

import com.roguewave.chart.core.v2_1.events.DataUpdateListener;

/** The data of a chart: a table of values, rows by columns, with labels and a value range. */
public interface DataModel
{
  double getValue(int row, int column);

  /** The chart's title when none is set on the chart. */
  String getName();

  String getRowVariableName();

  String getColumnVariableName();

  String getRowLabel(int row);

  String getColumnLabel(int column);

  int getRowCount();

  int getColumnCount();

  /** The value range to draw; a range whose high is not above its low is worked out from the data. */
  double getRangeLow();

  double getRangeHigh();

  void addDataUpdateListener(DataUpdateListener listener);

  void removeDataUpdateListener(DataUpdateListener listener);
}
