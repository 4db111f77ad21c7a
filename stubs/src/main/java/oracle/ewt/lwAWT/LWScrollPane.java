// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Scrolls one component. The policy is the AWT scroll pane's: 0 bars as needed, 1 always,
 * 2 never.
 */
public class LWScrollPane extends LWComponent
{
  private final JScrollPane _pane = new JScrollPane();

  public LWScrollPane()
  {
    this(0);
  }

  public LWScrollPane(int scrollBarPolicy)
  {
    int v = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
    int h = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
    if (scrollBarPolicy == 1)
    {
      v = ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS;
      h = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
    }
    else if (scrollBarPolicy == 2)
    {
      v = ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
      h = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
    }
    _pane.setVerticalScrollBarPolicy(v);
    _pane.setHorizontalScrollBarPolicy(h);
    super.setLayout(new BorderLayout());
    super.add(_pane, BorderLayout.CENTER);
  }

  public void addScrollComponent(Component c)
  {
    _pane.setViewportView(c);
  }

  public Component getScrollComponent()
  {
    return _pane.getViewport().getView();
  }

  public Adjustable getVAdjustable()
  {
    return _pane.getVerticalScrollBar();
  }

  public Adjustable getHAdjustable()
  {
    return _pane.getHorizontalScrollBar();
  }
}
