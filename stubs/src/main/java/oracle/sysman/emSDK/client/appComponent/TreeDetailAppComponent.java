// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeMaster;

/**
 * An application component with a tree on the left and a detail panel on the right. Both are made
 * by initClient().
 */
public class TreeDetailAppComponent extends BaseAppComponent
{
  private TreeMaster m_master;
  private TreeDetailPanel m_detail;

  public TreeDetailAppComponent(WebApplication app)
  {
    super(app);
  }

  protected void initClient()
  {
    super.initClient();
    DataDrivenTree tree = new DataDrivenTree(this);
    m_master = new TreeMaster(tree);
    m_detail = new TreeDetailPanel();
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), m_detail);
    split.setDividerLocation(250);
    setLayout(new BorderLayout());
    add(split, BorderLayout.CENTER);
  }

  public TreeMaster getTreeMaster()
  {
    return m_master;
  }

  public TreeDetailPanel getTreeDetail()
  {
    return m_detail;
  }
}
