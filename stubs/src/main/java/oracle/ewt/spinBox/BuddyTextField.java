// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.spinBox;

import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * A text field as spin-box buddy: it shows the value as text.
 */
public class BuddyTextField extends LWTextField implements SpinBuddy
{
  public BuddyTextField()
  {
  }

  public void setValue(Object value)
  {
    setText((value == null) ? "" : value.toString());
  }
}
