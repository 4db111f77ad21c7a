// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * The detail side: one property panel, banner or component at a time. A GuiObject shown before
 * is shut down when something else takes its place.
 */
public class TreeDetailPanel extends Container
{
  private GuiObject m_object;

  public TreeDetailPanel()
  {
    super.setLayout(new BorderLayout());
  }

  /**
   * Shows the object's property sheet, made with the hosting application as image loader, with
   * all its pages.
   */
  public void showPropertyPanel(GuiObject object)
  {
    ImageLoader loader = null;
    for (Container c = getParent(); c != null && loader == null; c = c.getParent())
      if (c instanceof ImageLoader)
        loader = (ImageLoader)c;
    PropertySheet sheet = object.createPropertySheet(loader);
    sheet.setGuiObject(object);
    show(sheet, object);
  }

  public void showBannerPanel(Image image, String text)
  {
    JLabel banner = new JLabel(text, image == null ? null : new ImageIcon(image),
                               SwingConstants.CENTER);
    banner.setVerticalTextPosition(SwingConstants.BOTTOM);
    banner.setHorizontalTextPosition(SwingConstants.CENTER);
    show(banner, null);
  }

  public void showComponent(Component component)
  {
    show(component, null);
  }

  private void show(Component component, GuiObject object)
  {
    if (m_object != null && m_object != object)
      m_object.shutdown();
    m_object = object;
    removeAll();
    if (component != null)
      add(component, BorderLayout.CENTER);
    validate();
    repaint();
  }
}
