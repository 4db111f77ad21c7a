// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Paints an Image data value centred in the rectangle; other values paint nothing.
 * The int is the alignment: 0 centres, 1 aligns left.
 */
public class ImagePainter implements Painter
{
  private final int _alignment;

  public ImagePainter(int alignment)
  {
    _alignment = alignment;
  }

  public void paint(Component comp, Graphics g, Object data, int x, int y, int width, int height)
  {
    if (!(data instanceof Image))
      return;
    Image image = (Image)data;
    int w = image.getWidth(comp);
    int h = image.getHeight(comp);
    if (w < 0 || h < 0)
      return;
    int ix = (_alignment == 1) ? x : x + (width - w) / 2;
    g.drawImage(image, ix, y + (height - h) / 2, comp);
  }

  public Dimension getPreferredSize(Component comp, Object data)
  {
    if (!(data instanceof Image))
      return new Dimension(0, 0);
    Image image = (Image)data;
    return new Dimension(Math.max(0, image.getWidth(comp)), Math.max(0, image.getHeight(comp)));
  }
}
