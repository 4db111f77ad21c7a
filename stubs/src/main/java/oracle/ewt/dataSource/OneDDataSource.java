// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.dataSource;

/**
 * A list of items (header labels, tree children) that tells its listeners of changes.
 */
public interface OneDDataSource
{
  int getItemCount();

  Object getData(int index);

  void setData(int index, Object data);

  void addDataSourceListener(OneDDataSourceListener listener);

  void removeDataSourceListener(OneDDataSourceListener listener);
}
