// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

/**
 * Plain lightweight container: a component with a layout (flow layout until one is set). It takes
 * no focus itself, so a request for it leaves the focus on the part inside that has it.
 */
public class LWContainer extends LWComponent
{
  public LWContainer()
  {
    super.setLayout(new FlowLayout());
    setFocusable(false);
  }

  private int _flowHeight;

  /** A flow that wraps at the width it was given asks for the height of all its rows. */
  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    if (!isPreferredSizeSet() && getLayout() instanceof FlowLayout)
      d.height = Math.max(d.height, _flowHeight);
    return d;
  }

  public void doLayout()
  {
    super.doLayout();
    if (!(getLayout() instanceof FlowLayout) || getWidth() <= 0)
      return;
    int bottom = 0;
    for (Component c : getComponents())
      if (c.isVisible())
        bottom = Math.max(bottom, c.getY() + c.getHeight());
    int height = bottom + ((FlowLayout)getLayout()).getVgap() + getInsets().bottom;
    // asked once for each new height, so a parent that keeps its own height ends the round
    if (height != _flowHeight && (_flowHeight = height) > getHeight())
      revalidate();
  }
}
