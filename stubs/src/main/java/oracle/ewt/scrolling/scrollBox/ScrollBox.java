// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.scrolling.scrollBox;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Scrolls one content component. Display policies: 0 a bar as needed, 1 always, 2 never.
 */
public class ScrollBox extends LWComponent
{
  private final JScrollPane _pane = new JScrollPane();

  public ScrollBox()
  {
    super.setLayout(new BorderLayout());
    super.addImpl(_pane, BorderLayout.CENTER, -1);
  }

  public ScrollBox(Component content)
  {
    this();
    _pane.setViewportView(content);
  }

  public void setContent(Component content)
  {
    _pane.setViewportView(content);
  }

  public Component getContent()
  {
    return _pane.getViewport().getView();
  }

  public void setHDisplayPolicy(int policy)
  {
    _pane.setHorizontalScrollBarPolicy(policy == 1 ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS
                                       : policy == 2 ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
                                       : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  }

  public void setVDisplayPolicy(int policy)
  {
    _pane.setVerticalScrollBarPolicy(policy == 1 ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
                                     : policy == 2 ? ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER
                                     : ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
  }
}
