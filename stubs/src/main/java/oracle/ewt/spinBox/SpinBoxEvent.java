// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.spinBox;

import java.util.EventObject;

/**
 * Tells that a spin box's value changed; the source is the spin box.
 */
public class SpinBoxEvent extends EventObject
{
  private final Object _value;

  public SpinBoxEvent(Object source, Object value)
  {
    super(source);
    _value = value;
  }

  /** The new value. */
  public Object getValue()
  {
    return _value;
  }
}
