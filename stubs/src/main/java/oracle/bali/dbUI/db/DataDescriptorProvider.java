// Stand-in for the query-builder library's data descriptors, written from the project's calls
// (client/common/AdminSearchCriteria describes the searchable attributes with these).
package oracle.bali.dbUI.db;

/** Supplies the descriptors a constraint may choose from. */
public interface DataDescriptorProvider
{
  DataDescriptor[] getDataDescriptors();
}
