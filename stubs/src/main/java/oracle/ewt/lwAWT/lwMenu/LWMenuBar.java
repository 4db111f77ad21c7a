// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;

/**
 * A row of menus along the top of a window. The menus live in the content container;
 * components added to the bar go there.
 */
public class LWMenuBar extends LWComponent
{
  private final LWContainer _content = new LWContainer();

  public LWMenuBar()
  {
    _content.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    super.setLayout(new BorderLayout());
    super.addImpl(_content, BorderLayout.CENTER, -1);
    setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, java.awt.Color.gray));
  }

  public Container getContent()
  {
    return _content;
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    _content.add(comp, index);
  }

  public void remove(Component comp)
  {
    if (comp.getParent() == _content)
      _content.remove(comp);
    else
      super.remove(comp);
  }
}
