// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

/**
 * Fills the right-mouse menu of a data-driven tree before it is shown.
 */
public interface PopupMenuListener
{
  void buildRMouseMenu(PopupCommandMenu menu);
}
