// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.event;

import java.util.EventObject;

/**
 * Sent when the user asks a component for help.
 */
public class HelpEvent extends EventObject
{
  public HelpEvent(Object source)
  {
    super(source);
  }
}
