// Stand-in for the chart library, written from the project's calls (client/propEditors BarView,
// LineView, PieView and their models ChartDataModel, LineDataModel).
package com.roguewave.chart.datamodels.v2_1;

import java.util.HashMap;
import java.util.Map;

import com.roguewave.chart.core.v2_1.DataModel;
import com.roguewave.chart.core.v2_1.events.DataUpdateListener;

/** A DataModel showing another one, with column labels that can be replaced. */
public class DataAdaptor implements DataModel
{
  private final DataModel m_data;
  private final Map<Integer, String> m_columnLabels = new HashMap<Integer, String>();

  public DataAdaptor(DataModel data)
  {
    m_data = data;
  }

  public void setColumnLabel(String label, int column)
  {
    m_columnLabels.put(column, label);
  }

  public String getColumnLabel(int column)
  {
    String label = m_columnLabels.get(column);
    return (label != null) ? label : m_data.getColumnLabel(column);
  }

  public double getValue(int row, int column) { return m_data.getValue(row, column); }
  public String getName() { return m_data.getName(); }
  public String getRowVariableName() { return m_data.getRowVariableName(); }
  public String getColumnVariableName() { return m_data.getColumnVariableName(); }
  public String getRowLabel(int row) { return m_data.getRowLabel(row); }
  public int getRowCount() { return m_data.getRowCount(); }
  public int getColumnCount() { return m_data.getColumnCount(); }
  public double getRangeLow() { return m_data.getRangeLow(); }
  public double getRangeHigh() { return m_data.getRangeHigh(); }
  public void addDataUpdateListener(DataUpdateListener l) { m_data.addDataUpdateListener(l); }
  public void removeDataUpdateListener(DataUpdateListener l) { m_data.removeDataUpdateListener(l); }
}
