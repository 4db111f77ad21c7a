// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.meter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A sunken bar filled in proportion to its model's value within the model's range.
 */
public class ProgressBar extends LWComponent
{
  private final BoundedRangeModelImpl _model;

  public ProgressBar(BoundedRangeModelImpl model)
  {
    _model = model;
    super.setBorder(BorderFactory.createLoweredBevelBorder());
    super.setForeground(new Color(0, 0, 160));
    model.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        repaint();
      }
    });
  }

  public BoundedRangeModelImpl getModel()
  {
    return _model;
  }

  public Dimension getPreferredSize()
  {
    return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(200, 20);
  }

  protected void paintComponent(Graphics g)
  {
    Insets in = getInsets();
    int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
    g.setColor(Color.white);
    g.fillRect(in.left, in.top, w, h);
    int span = _model.getMaximum() - _model.getMinimum();
    int done = (span <= 0) ? 0 : (int)((long)w * (_model.getValue() - _model.getMinimum()) / span);
    g.setColor(getForeground());
    g.fillRect(in.left, in.top, done, h);
  }
}
