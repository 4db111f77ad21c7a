// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * A node of a data-driven tree, as selection listeners get it.
 */
public interface TreeItem
{
}
