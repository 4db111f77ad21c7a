// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.core.v2_1.events;

/** A listener a DataModel keeps; the project's models store such listeners but never call them. */
public interface DataUpdateListener
{
}
