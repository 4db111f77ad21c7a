// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWComponent;

/**
 * An item of a tool bar, known by its id. The mouse entering or leaving it calls mouseEntered /
 * mouseExited (x, y relative to the item); its help text is its tooltip when the bar has one.
 */
public class ToolBarItem extends LWComponent
{
  private final int _id;
  private String _helpText;

  public ToolBarItem(int id)
  {
    _id = id;
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public int getID()
  {
    return _id;
  }

  public String getHelpText()
  {
    return _helpText;
  }

  public void setHelpText(String text)
  {
    _helpText = text;
  }

  /** Called when the mouse enters the item; true means handled. */
  public boolean mouseEntered(MouseEvent event, int x, int y)
  {
    return false;
  }

  /** Called when the mouse leaves the item; true means handled. */
  public boolean mouseExited(MouseEvent event, int x, int y)
  {
    return false;
  }

  public String getToolTipText(MouseEvent event)
  {
    ToolBar bar = getToolBar();
    return (bar == null || bar._toolTip == null) ? null : bar._toolTip.getToolTipText(this);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_ENTERED)
      mouseEntered(e, e.getX(), e.getY());
    else if (e.getID() == MouseEvent.MOUSE_EXITED)
      mouseExited(e, e.getX(), e.getY());
    super.processMouseEvent(e);
  }

  ToolBar getToolBar()
  {
    return (getParent() instanceof ToolBar) ? (ToolBar)getParent() : null;
  }
}
