// Stand-in for the query-builder library's data descriptors, written from the project's calls
// (client/common/AdminSearchCriteria describes the searchable attributes with these).
package oracle.bali.dbUI.db.impl;

import oracle.bali.dbUI.db.DataDescriptor;

/**
 * A descriptor with a name and a label (shown in choosers). This stand-in treats every value
 * as text, so the type is not used; neither are the last two arguments (the project passes false
 * and null).
 */
public class DataDescriptorImpl implements DataDescriptor
{
  private final String m_name, m_label;

  public DataDescriptorImpl(Class type, String name, String label, boolean flag, Object extra)
  {
    m_name = name;
    m_label = label;
  }

  public String getName()
  {
    return m_name;
  }

  public String toString()
  {
    return m_label != null ? m_label : m_name;
  }
}
