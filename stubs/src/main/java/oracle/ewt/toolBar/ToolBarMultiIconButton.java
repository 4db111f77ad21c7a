// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.awt.Image;

/**
 * A button with several icons, one shown at a time (chosen by setIconIndex).
 */
public class ToolBarMultiIconButton extends ToolBarButton
{
  private Image[] _icons;
  private int _index;

  public ToolBarMultiIconButton(int id, Image[] icons)
  {
    super(id, null);
    _icons = icons;
  }

  public void setIcons(Image[] icons)
  {
    _icons = icons;
    _index = 0;
    revalidate();
    repaint();
  }

  public void setIcon(Image icon)
  {
    setIcons(new Image[] { icon });
  }

  public Image getIcon()
  {
    return (_icons == null || _icons.length == 0) ? null : _icons[Math.min(_index, _icons.length - 1)];
  }

  public void setIconIndex(int index)
  {
    _index = index;
    repaint();
  }
}
