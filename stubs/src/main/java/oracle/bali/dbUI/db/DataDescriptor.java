// Stand-in for the query-builder library's data descriptors, written from the project's calls
// (client/common/AdminSearchCriteria describes the searchable attributes with these).
package oracle.bali.dbUI.db;

/** Describes one column or attribute that constraints can test. */
public interface DataDescriptor
{
  String getName();
}
