// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.awt.Image;

/**
 * A check of which one per tool bar is on: activating it turns it on and the other radios off.
 */
public class ToolBarRadio extends ToolBarCheck
{
  public ToolBarRadio(int id, Image icon)
  {
    super(id, icon);
  }

  void activate()
  {
    ToolBar bar = getToolBar();
    for (int i = 0; bar != null && i < bar.getComponentCount(); i++)
      if (bar.getComponent(i) instanceof ToolBarRadio && bar.getComponent(i) != this)
        ((ToolBarRadio)bar.getComponent(i)).setState(false);
    setState(true);
    if (bar != null)
      bar.fireAction(this);
  }
}
