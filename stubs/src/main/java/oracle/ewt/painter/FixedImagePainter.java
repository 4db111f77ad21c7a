// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Paints one fixed image whatever the data: mode 2 tiles it over the rectangle, any other mode
 * draws it once at the top left.
 */
public class FixedImagePainter implements Painter
{
  private final Image _image;
  private final int _mode;

  public FixedImagePainter(Image image, int mode)
  {
    _image = image;
    _mode = mode;
  }

  public void paint(Component comp, Graphics g, Object data, int x, int y, int width, int height)
  {
    int w = _image.getWidth(comp);
    int h = _image.getHeight(comp);
    if (w <= 0 || h <= 0)
      return;
    if (_mode != 2)
    {
      g.drawImage(_image, x, y, comp);
      return;
    }
    Graphics clip = g.create(x, y, width, height);
    for (int ty = 0; ty < height; ty += h)
      for (int tx = 0; tx < width; tx += w)
        clip.drawImage(_image, tx, ty, comp);
    clip.dispose();
  }

  public Dimension getPreferredSize(Component comp, Object data)
  {
    return new Dimension(Math.max(0, _image.getWidth(comp)), Math.max(0, _image.getHeight(comp)));
  }
}
