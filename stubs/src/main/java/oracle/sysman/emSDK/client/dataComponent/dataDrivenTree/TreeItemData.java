// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

/**
 * The label and icon a data source gives for one of its items.
 */
public class TreeItemData
{
  private String m_label;
  private Image m_icon;

  public TreeItemData(String label, Image icon)
  {
    m_label = label;
    m_icon = icon;
  }

  public String getLabel()
  {
    return m_label;
  }

  public Image getIcon()
  {
    return m_icon;
  }
}
