// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.awt.Image;

/**
 * A button that stays down while on; activating it flips its state.
 */
public class ToolBarCheck extends ToolBarButton
{
  private boolean _state;

  public ToolBarCheck(int id, Image icon)
  {
    super(id, icon);
  }

  public boolean getState()
  {
    return _state;
  }

  public void setState(boolean state)
  {
    _state = state;
    repaint();
  }

  boolean isDown()
  {
    return _state;
  }

  void activate()
  {
    setState(!_state);
    super.activate();
  }
}
