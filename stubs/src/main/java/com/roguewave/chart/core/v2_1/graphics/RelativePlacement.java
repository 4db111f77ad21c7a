// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.core.v2_1.graphics;

/** Marker for classes that place chart parts by RelativePosition; it has no members. */
public interface RelativePlacement
{
}
