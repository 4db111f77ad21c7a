// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A group box: an etched frame round the content component, with the label component set into
 * the top edge as its caption.
 */
public class GroupBoxContainer extends LWComponent
{
  private static final int PAD = 6;
  private final Component _label;
  private final Component _content;

  public GroupBoxContainer(Component label, Component content)
  {
    _label = label;
    _content = content;
    super.setLayout(new Layout());
    super.addImpl(label, null, -1);
    super.addImpl(content, null, -1);
  }

  public Component getLabel()
  {
    return _label;
  }

  public Component getContent()
  {
    return _content;
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Insets in = getInsets();
    int top = in.top + _label.getPreferredSize().height / 2;
    int w = getWidth() - in.left - in.right, h = getHeight() - top - in.bottom;
    g.setColor(getBackground().darker());
    g.drawRect(in.left, top, w - 2, h - 2);
    g.setColor(getBackground().brighter());
    g.drawRect(in.left + 1, top + 1, w - 2, h - 2);
  }

  private class Layout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component comp) { }
    public void removeLayoutComponent(Component comp) { }

    public Dimension preferredLayoutSize(Container parent)
    {
      return size(_content.getPreferredSize());
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      return size(_content.getMinimumSize());
    }

    private Dimension size(Dimension content)
    {
      Insets in = getInsets();
      Dimension l = _label.getPreferredSize();
      return new Dimension(Math.max(content.width + 2 * PAD, l.width + 4 * PAD) + in.left + in.right,
                           l.height + content.height + PAD + in.top + in.bottom);
    }

    public void layoutContainer(Container parent)
    {
      Insets in = getInsets();
      Dimension l = _label.getPreferredSize();
      int w = getWidth() - in.left - in.right;
      _label.setBounds(in.left + 2 * PAD, in.top, Math.min(l.width, Math.max(0, w - 4 * PAD)), l.height);
      _content.setBounds(in.left + PAD, in.top + l.height, Math.max(0, w - 2 * PAD),
                         Math.max(0, getHeight() - in.top - in.bottom - l.height - PAD));
    }
  }
}
