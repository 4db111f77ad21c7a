// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A wizard page with an image on its left, a title above and an interactive area.
 */
public class ImageWizardPage extends WizardPage
{
  private final JLabel _image = new JLabel();
  private final JLabel _title = new JLabel();
  private Component _area;

  public ImageWizardPage(Component area, Image image, String label)
  {
    super(area);
    _area = area;
    _image.setVerticalAlignment(SwingConstants.TOP);
    _image.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 8));
    _title.setFont(new Font("Dialog", Font.BOLD, 14));
    _title.setBorder(BorderFactory.createEmptyBorder(4, 0, 8, 0));
    _image.setIcon((image == null) ? null : new ImageIcon(image));
    _title.setText(label);
    super.add(_image, BorderLayout.WEST);
    super.add(_title, BorderLayout.NORTH);
  }

  public void setImage(Image image)
  {
    _image.setIcon((image == null) ? null : new ImageIcon(image));
  }

  public void setLabel(String label)
  {
    _title.setText(label);
  }

  /** Puts area in place of the current interactive area. */
  public void setInteractiveArea(Component area)
  {
    if (_area != null)
      super.remove(_area);
    _area = area;
    if (area != null)
      super.add(area, BorderLayout.CENTER);
    revalidate();
    repaint();
  }
}
