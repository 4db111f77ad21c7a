// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Shows one image, centred; its preferred size is the image's.
 */
public class ImageCanvas extends LWComponent
{
  private Image _image;

  public ImageCanvas(Image image)
  {
    _image = image;
  }

  public Image getImage()
  {
    return _image;
  }

  public void setImage(Image image)
  {
    _image = image;
    revalidate();
    repaint();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Insets in = getInsets();
    Image img = getImage();
    int w = (img == null) ? 0 : Math.max(0, img.getWidth(this));
    int h = (img == null) ? 0 : Math.max(0, img.getHeight(this));
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  /** Lays out again once a loading image knows its size. */
  public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h)
  {
    if ((flags & (WIDTH | HEIGHT)) != 0)
      revalidate();
    return super.imageUpdate(img, flags, x, y, w, h);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Image img = getImage();
    if (img == null)
      return;
    int w = img.getWidth(this), h = img.getHeight(this);
    if (w >= 0 && h >= 0)
      g.drawImage(img, (getWidth() - w) / 2, (getHeight() - h) / 2, this);
  }
}
