// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.PopupMenu;

/**
 * The right-mouse menu of a data-driven tree, filled by its PopupMenuListeners. An item's action
 * command is its label.
 */
public class PopupCommandMenu extends PopupMenu
{
}
