// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.spinBox;

import java.util.EventListener;

/**
 * Told when a spin box's value changes.
 */
public interface SpinBoxListener extends EventListener
{
  void spinBoxValueChanged(SpinBoxEvent event);
}
