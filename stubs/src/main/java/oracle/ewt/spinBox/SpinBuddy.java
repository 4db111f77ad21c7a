// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.spinBox;

/**
 * The part of a spin box that shows the value and lets the user type one. A buddy must be a
 * java.awt.Component.
 */
public interface SpinBuddy
{
  /** Shows value. */
  void setValue(Object value);

  /** What the user typed. */
  String getText();
}
