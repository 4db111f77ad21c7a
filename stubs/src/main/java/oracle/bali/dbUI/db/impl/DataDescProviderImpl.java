// Stand-in for the query-builder library's data descriptors, written from the project's calls
// (client/common/AdminSearchCriteria describes the searchable attributes with these).
package oracle.bali.dbUI.db.impl;

import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;

public class DataDescProviderImpl implements DataDescriptorProvider
{
  private final DataDescriptor[] m_descriptors;

  public DataDescProviderImpl(DataDescriptor[] descriptors)
  {
    m_descriptors = descriptors.clone();
  }

  public DataDescriptor[] getDataDescriptors()
  {
    return m_descriptors.clone();
  }
}
