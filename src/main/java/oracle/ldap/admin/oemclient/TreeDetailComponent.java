/*
 * Supplies the tree-detail pane for TreeDetailApp. The constructor sets the status bar to "Ready".
 * initClient runs the superclass setup first, then shows the banner image and version on the
 * detail side and roots the master tree in an AdminTreeDataSource.
 */
package oracle.ldap.admin.oemclient;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.SplashCanvas;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;

public class TreeDetailComponent extends TreeDetailAppComponent
{

  public TreeDetailComponent(WebApplication app)
  {
    super(app);

    app.showStatus(ClientLang.getStrReady());
  }

  protected void initClient()
  {
    super.initClient();

    getContainer();

    /* Display a static banner on the left hand pane. */
    IAdminProp root = AdminUtil.getRoot();
    getTreeDetail().showBannerPanel(
          SplashCanvas.getBannerImage(), SplashCanvas.getVersion());

    // Create the data provider for the left hand data tree
    DataDrivenTree tree = getTreeMaster().getTree();
    // The data source pairs the master's own tree with AdminUtil's admin root, the same root that
    // TreeDetailApp.getRoot returns.
    getTreeMaster().setTreeRoot(new AdminTreeDataSource(tree, root));
  }
}
