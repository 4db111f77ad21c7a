// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.event;

import java.util.EventListener;

/**
 * Told when help is asked for.
 */
public interface HelpListener extends EventListener
{
  void helpRequested(HelpEvent event);
}
