package oracle.ldap.admin.oemclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import org.junit.Test;

import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ldap.admin.DirectoryFixture;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;

/**
 * The hosted console, started as the host's example does it: the tree shows the plug-in's nodes,
 * a selected node shows its property sheet, and the right-mouse menu offers the node's commands.
 */
public class HostedConsoleJobsTest extends DirectoryFixture
{
    @Test
    public void hostedConsoleShowsThePluginTree() throws Exception
    {
        WebApplication app = (WebApplication) Class.forName("oracle.ldap.admin.oemclient.TreeDetailApp")
            .getDeclaredConstructor().newInstance();
        app.setCommandLineArgs(new String[] { "-AdminRoot", "-AdminRoot:Start", "-ldap", "-AdminRoot:End",
            "-LDAPRoot:Start", "-host", "127.0.0.1", "-port", String.valueOf(port),
            "-user", standin.DirectoryServer.ADMIN_DN, "-password", standin.DirectoryServer.ADMIN_PASSWORD,
            "-logon", "-LDAPRoot:End" });
        app.init();
        app.start();
        try
        {
            // the navigator's menus took the place of the host's File menu
            LWMenu first = (LWMenu) app.getMenuBar().getContent().getComponent(0);
            assertEquals("File", first.getLabel());
            assertTrue(first != app.getFileMenu());
            TreeDetailComponent tdc = (TreeDetailComponent) ((Container) app.getComponent(1)).getComponent(0);
            DataDrivenTree tree = tdc.getTreeMaster().getTree();
            // the first expanded item is the tree's root, whose first item is the plug-in's node
            DTreeSimpleParent top = (DTreeSimpleParent) tree.getExpandedEnumeration().nextElement();
            MyTreeParentNode servers = (MyTreeParentNode) top.getItem(0);
            servers.setExpanded(true);
            MyTreeParentNode root = (MyTreeParentNode) servers.getItem(0);
            assertEquals("cn=orcladmin@127.0.0.1:" + port, root.getLabel());
            root.setExpanded(true);
            MyTreeParentNode schema = null;
            for (int i = 0; i < root.getItemCount(); i++)
                if ("Schema Management".equals(((MyTreeParentNode) root.getItem(i)).getLabel()))
                    schema = (MyTreeParentNode) root.getItem(i);

            // selecting the node shows its property sheet; its right-mouse menu offers its commands
            RootProxy proxy = RootProxy.getProxy(tree);
            proxy.treeSelectionChanged(null, schema);
            assertTrue(tdc.getTreeDetail().getComponent(0) instanceof MyPropertySheet);
            PopupCommandMenu menu = new PopupCommandMenu();
            proxy.buildRMouseMenu(menu);
            assertEquals("Refresh", menu.getItem(0).getLabel());

            // an item without an admin object, as the data source makes for a child it cannot
            // read, shows the banner; selecting the node again shows its sheet again
            TreeParentNode other = new TreeParentNode(new AdminTreeDataSource(tree, null), proxy, "oracle_ldap_admin");
            proxy.treeSelectionChanged(null, other);
            assertFalse(tdc.getTreeDetail().getComponent(0) instanceof MyPropertySheet);
            proxy.treeSelectionChanged(null, schema);
            assertTrue(tdc.getTreeDetail().getComponent(0) instanceof MyPropertySheet);
        }
        finally
        {
            app.getFrame().dispose();
        }
    }
}
