// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT;

import java.awt.BorderLayout;

import javax.swing.JLabel;

/**
 * A line of text.
 */
public class LWLabel extends LWComponent
{
  private final JLabel _label;

  public LWLabel(String text)
  {
    _label = new JLabel(text);
    super.setLayout(new BorderLayout());
    super.add(_label, BorderLayout.CENTER);
  }

  public String getText()
  {
    return _label.getText();
  }

  public void setText(String text)
  {
    _label.setText(text);
  }
}
